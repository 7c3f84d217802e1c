/*
 * Holds two public mutable statics; the time starts at -1.
 */
package com.selvavo.pikapika.utils;

public class IdreamUtil {
    public static long whiteListUntilTime = -1;
    public static String tempWhitelistPackage = "com.android.vending";
}
