/*
 * Holds four values for one bet request, all set once through the constructor.
 */
package com.gs.ic7.network.entity;

public class BettingPushBean {
    /**
     * 下注彩种类型
     */
    public String lotteryType;
    /**
     * 下注倍率
     */
    public int betAmount;
    /**
     * 下注期号
     */
    public String period;
    /**
     * 下注号码
     */
    public String betNum;


    /**
     * Arguments come in the order period, betAmount, betNum, lotteryType, which differs from the
     * field order.
     */
    public BettingPushBean(String period,int betAmount, String betNum, String lotteryType) {
        this.betAmount = betAmount;
        this.period = period;
        this.betNum = betNum;
        this.lotteryType = lotteryType;
    }
}
