package com.selvavo.pikapika;

/**
 * Build constants, as the Android build would generate them for the "full" flavour's release
 * build (Kotlin module app_fullRelease). Only the field that the code reads.
 */
public final class BuildConfig {
  public static final String FLAVOR = "full";
}
