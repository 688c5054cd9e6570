/*
 * Carries two counts, todayNew and totalCount, as public ints with plain getters and setters. Both
 * default to 0, and nothing checks that todayNew stays at or below totalCount.
 */
package com.gs.ic7.network.entity;

public class TotalInfoEntity {


    public int todayNew;
    public int totalCount;

    public int getTodayNew() {
        return todayNew;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTodayNew(int todayNew) {
        this.todayNew = todayNew;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
