/*
 * Wraps a response made of an int code, a message, an untyped status and a list of DataBean rows,
 * each a name with a target amount and a valid amount. All fields are public with matching getters
 * and setters and no logic.
 */
package com.gs.ic7.network.entity;

import java.util.List;

public class SimpleData {

    public int code;
    public String msg;
    /**
     * Declared as Object, so it holds whatever value is assigned and callers must check its
     * runtime type before casting.
     */
    public Object status;
    /**
     * Null until set, so callers should check before iterating.
     */
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public Object getStatus() {
        return status;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    /**
     * Static nested class, so a DataBean can be created without any SimpleData instance.
     */
    public static class DataBean {

        public String bonusName;
        public double targetAmount;
        public double validAmount;

        public String getBonusName() {
            return bonusName;
        }

        public double getTargetAmount() {
            return targetAmount;
        }

        public double getValidAmount() {
            return validAmount;
        }

        public void setBonusName(String bonusName) {
            this.bonusName = bonusName;
        }

        public void setTargetAmount(double targetAmount) {
            this.targetAmount = targetAmount;
        }

        public void setValidAmount(double validAmount) {
            this.validAmount = validAmount;
        }
    }
}
