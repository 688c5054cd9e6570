/*
 * Groups a list of CountBean entries under a month string, with getters for both. Each CountBean
 * holds one balance change: its name, payType, orderTime, amount and status.
 */
package com.gs.ic7.network.entity;

import java.util.List;

/**
 * One day of balance changes in the transaction records.
 */
public class OrderEntity {

    public String month;
    public List<CountBean> count;

    public String getMonth() {
        return month;
    }

    public List<CountBean> getCount() {
        return count;
    }

    /**
     * A static nested class, so it can be built without an OrderEntity; payType is an int and
     * status a string, so they are compared differently.
     */
    public static class CountBean {
        public String orderName;
        public int payType;
        public long orderTime;
        public double amount;
        public String status;

        public String getOrderName() {
            return orderName;
        }

        public int getPayType() {
            return payType;
        }

        public long getOrderTime() {
            return orderTime;
        }

        public double getAmount() {
            return amount;
        }

        public String getStatus() {
            return status;
        }
    }
}
