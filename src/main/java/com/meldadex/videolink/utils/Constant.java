/*
 * Holds a single compile-time boolean flag, ENABLE_GOOGLEADS, set to true.
 */
package com.meldadex.videolink.utils;

public class Constant {
    public static final boolean ENABLE_GOOGLEADS = true;
}
