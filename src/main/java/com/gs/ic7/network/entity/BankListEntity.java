/*
 * Holds a bank's name and code in snake_case public fields with matching getters; both stay null
 * until they are set.
 */
package com.gs.ic7.network.entity;

/**
 * A bank that a withdrawal card can belong to.
 */
public class BankListEntity {

    public String bank_name;
    public String bank_code;

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_code() {
        return bank_code;
    }
}
