/*
 * Plain holder of one rebate level; the getters return the public fields unchanged, and nothing
 * here orders the levels or checks their ranges.
 */
package com.gs.ic7.network.entity;

/**
 * A rebate level (api/userPromote/queryPromoteLevelList): from minBetAmount of a day's team bets,
 * the commission is rebateRatio percent of them.
 */
public class RebateRatioEntity {

    public int level;
    public double minBetAmount;
    public double rebateRatio;

    public int getLevel() {
        return level;
    }

    public double getMinBetAmount() {
        return minBetAmount;
    }

    public double getRebateRatio() {
        return rebateRatio;
    }
}
