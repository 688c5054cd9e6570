/*
 * Collects the tags chosen for one bet and turns them into a bet number string and a total amount.
 * getCount is the step that fills betNum, minBet and amount. Until it runs they stay at their
 * defaults: null, 0 and 0.
 */
package com.gs.ic7.network.entity;

import android.content.Context;

import com.gs.ic7.R;

import java.util.List;

public class BettingCheckBean {
    /**
     * 被选中的 tag
     */
    public List<String> data;
    /**
     * 倍率
     */
    public int buyNum = 1;
    /**
     * 总计金额
     */
    public int amount;

    /**
     * 是否展示快速下注
     */
    public boolean showKey;

    /**
     * 下注号码
     */
    public String betNum;

    public int minBet;

    /**
     * Stores the list reference as given, so later changes to that list show up in getCount and
     * toString.
     */
    public BettingCheckBean(List<String> data) {
        this.data = data;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getCount(Context context,int count) {
        StringBuilder bet = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            String item = data.get(i);
            // Tags are compared to the localized strings from the given Context, so they must come
            // from the same resources.
            if (item.equals(context.getString(R.string.red))) {
                bet.append("10");
            } else if (item.equals(context.getString(R.string.yellow))) {
                bet.append("11");
            } else if (item.equals(context.getString(R.string.blue))) {
                bet.append("12");
            } else {
                // Any other tag is appended as is, with no separator; for example ["3", red, "7"]
                // gives "3107".
                bet.append(item);
            }

        }
        // The total is the multiplier times count, so buyNum 3 and count 2 give 6. Count is also
        // stored as minBet.
        int c= buyNum * count;
        setMinBet(count);
        setBetNum(bet.toString());
        setAmount(c);
        return c;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public boolean isShowKey() {
        return showKey;
    }

    public void setShowKey(boolean showKey) {
        this.showKey = showKey;
    }

    public String getBetNum() {
        return betNum;
    }

    public void setBetNum(String betNum) {
        this.betNum = betNum;
    }

    public int getMinBet() {
        return minBet;
    }

    public void setMinBet(int minBet) {
        this.minBet = minBet;
    }

    @Override
    public String toString() {
        return "BettingCheckBean{" +
                "data=" + data.toString() +
                '}';
    }
}
