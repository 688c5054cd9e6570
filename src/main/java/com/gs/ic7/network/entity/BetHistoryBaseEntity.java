/*
 * Pairs a page of BetHistoryDetailEntity records, wrapped in ListBaseEntity, with a count and
 * three summed amounts sent alongside it.
 */
package com.gs.ic7.network.entity;

import com.gs.ic7.network.base.ListBaseEntity;

public class BetHistoryBaseEntity{

    /**
     * ListBaseEntity is one of the wrapper types registered on ResponseParser. Here it holds the
     * detail records of the page.
     */
    public ListBaseEntity<BetHistoryDetailEntity> pageInfo;
    /**
     * An int sent by the server, stored without comparison to the records in pageInfo.
     */
    public int totalCount;//总条数
    /**
     * The totals are doubles kept exactly as received, with no rounding or recomputation here.
     */
    public double totalBetAmount;//总下注
    public double totalResultAmount;//反水金额
    public double totalBetflow;//总投注量

    public ListBaseEntity<BetHistoryDetailEntity> getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(ListBaseEntity<BetHistoryDetailEntity> pageInfo) {
        this.pageInfo = pageInfo;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public double getTotalBetAmount() {
        return totalBetAmount;
    }

    public void setTotalBetAmount(double totalBetAmount) {
        this.totalBetAmount = totalBetAmount;
    }

    public double getTotalResultAmount() {
        return totalResultAmount;
    }

    public void setTotalResultAmount(double totalResultAmount) {
        this.totalResultAmount = totalResultAmount;
    }

    public double getTotalBetflow() {
        return totalBetflow;
    }

    public void setTotalBetflow(double totalBetflow) {
        this.totalBetflow = totalBetflow;
    }



}
