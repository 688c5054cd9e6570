/*
 * Holds one draw result as four public String fields with accessors. The getter for the jackpot is
 * the only one that changes the value it returns.
 */
package com.gs.ic7.network.entity;

import android.text.TextUtils;

public class DrawHistoryEntity {

    public String drawDetail;
    public String drawNum;
    /**
     * Only getJackpot trims the text. Reading the public field directly, or storing through
     * setJackpot, keeps the raw value such as "1500.00".
     */
    public String jackpot;
    public String period;

    public String getDrawDetail() {
        return drawDetail;
    }

    public void setDrawDetail(String drawDetail) {
        this.drawDetail = drawDetail;
    }

    public String getDrawNum() {
        return drawNum;
    }

    public void setDrawNum(String drawNum) {
        this.drawNum = drawNum;
    }

    /**
     * Removes a trailing ".00" only: "1500.00" gives "1500", and "100.005" stays as it is. A null
     * or empty value is returned unchanged.
     */
    public String getJackpot() {
        if (!TextUtils.isEmpty(jackpot)) {
            // In a Java regex, $ also matches before a final line terminator, so "1500.00\n"
            // becomes "1500\n".
            return jackpot.replaceAll("\\.00$", "");
        }
        return jackpot;

    }

    public void setJackpot(String jackpot) {
        this.jackpot = jackpot;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }
}
