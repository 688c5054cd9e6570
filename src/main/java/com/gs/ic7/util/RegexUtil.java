/*
 * Checks form input against fixed patterns. Every check returns false for null and needs the whole
 * text to match, not just part of it.
 */
package com.gs.ic7.util;

import java.util.regex.Pattern;

public class RegexUtil {

    /**
     * The patterns are compiled once when the class loads and reused by every call.
     */
    private static final Pattern ACCOUNT = Pattern.compile("^[A-Za-z0-9]{6,16}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    /**
     * One leading letter plus 1 to 49 more characters gives the length of 2 to 50; digits are
     * rejected.
     */
    private static final Pattern NAME = Pattern.compile("^[A-Za-z][A-Za-z .]{1,49}$");
    /**
     * Letters must be upper case, so "abcd0123456" does not match while "ABCD0123456" does.
     */
    private static final Pattern IFSC = Pattern.compile("^[A-Z]{4}0[A-Z0-9]{6}$");

    /** An account name: 6 to 16 letters or digits. */
    public static boolean checkAccount(String account) {
        return account != null && ACCOUNT.matcher(account).matches();
    }

    /** A new account name follows the same rule as a login account. */
    public static boolean registerAccount(String account) {
        return checkAccount(account);
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /** A card holder's name: letters, spaces and dots, 2 to 50 long, starting with a letter. */
    public static boolean nameRegex(String name) {
        return name != null && NAME.matcher(name).matches();
    }

    /** An Indian bank branch code: four letters, a zero, then six letters or digits. */
    public static boolean isIFSCCode(String code) {
        return code != null && IFSC.matcher(code).matches();
    }
}
