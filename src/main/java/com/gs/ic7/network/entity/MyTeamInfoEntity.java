/*
 * Holder with public fields and one getter each for the team page figures: the invite code, two
 * counts and three amounts. The amounts are doubles, so sums of them can carry binary rounding;
 * for example, 0.1 + 0.2 gives 0.30000000000000004, so round them when formatting for display.
 */
package com.gs.ic7.network.entity;

/**
 * The signed-in user's team summary (api/userPromote/queryMyTeamInfo), shown on the team page.
 * Counts and amounts read 0 when the server leaves them out.
 */
public class MyTeamInfoEntity {

    /** The user's own invite (referral) code. */
    public String inviteCode;
    /** Everyone in the user's team, direct affiliates included. */
    public int teamCount;
    /** Players who registered with the user's invite code. */
    public int directCount;
    public double todayCommission;
    public double totalCommission;
    /** Commission not yet withdrawn (what withdrawMyPromoteAmount can take out). */
    public double promoteAmount;

    public String getInviteCode() {
        return inviteCode;
    }

    public int getTeamCount() {
        return teamCount;
    }

    public int getDirectCount() {
        return directCount;
    }

    public double getTodayCommission() {
        return todayCommission;
    }

    public double getTotalCommission() {
        return totalCommission;
    }

    public double getPromoteAmount() {
        return promoteAmount;
    }
}
