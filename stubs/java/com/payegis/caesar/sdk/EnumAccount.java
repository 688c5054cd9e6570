package com.payegis.caesar.sdk;

/** Stand-in for the Payegis tracking SDK's account kind: own phone number or another account. */
public enum EnumAccount {
    OWN_ACC,
    OTH_ACC
}
