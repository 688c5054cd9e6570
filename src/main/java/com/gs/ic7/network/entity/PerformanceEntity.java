/*
 * Plain holder of three bet sums for one day; the getters return the public fields as they are,
 * with no checks or derived values.
 */
package com.gs.ic7.network.entity;

/**
 * Bet amounts of a day: all, the user's own and the team's.
 */
public class PerformanceEntity {

    public double totalBetAmount;
    public double selfBetAmount;
    public double teamBetAmount;

    public double getTotalBetAmount() {
        return totalBetAmount;
    }

    public double getSelfBetAmount() {
        return selfBetAmount;
    }

    public double getTeamBetAmount() {
        return teamBetAmount;
    }
}
