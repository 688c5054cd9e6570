/*
 * Describes one member of a team listing: the user id and account, a string flag for whether the
 * user is a promoter, the promoter's id and account, a team count and a bet flow total. Each value
 * is a public field with a plain getter and setter.
 */
package com.gs.ic7.network.entity;

public class TeamListEntity {


    public int userId;
    /**
     * A String rather than a boolean, so callers compare its text; getIsPromote keeps the "is" as
     * part of the field name.
     */
    public String isPromote;
    public int promoteId;
    public String userAccount;
    public String promoteAccount;
    public int teamCount;
    public double betflow;

    public double getBetflow() {
        return betflow;
    }

    public String getIsPromote() {
        return isPromote;
    }

    public String getPromoteAccount() {
        return promoteAccount;
    }

    public int getPromoteId() {
        return promoteId;
    }

    public int getTeamCount() {
        return teamCount;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public int getUserId() {
        return userId;
    }

    public void setBetflow(double betflow) {
        this.betflow = betflow;
    }

    public void setIsPromote(String isPromote) {
        this.isPromote = isPromote;
    }

    public void setPromoteAccount(String promoteAccount) {
        this.promoteAccount = promoteAccount;
    }

    public void setPromoteId(int promoteId) {
        this.promoteId = promoteId;
    }

    public void setTeamCount(int teamCount) {
        this.teamCount = teamCount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
