/*
 * Defines two public string constants, "Horizontal" and "Vertical", for shared use.
 */
package com.lordano.adblockwebview.util;

public class constants {
    public static final String HORIZONTAL = "Horizontal";
    public static final String VERTICAL = "Vertical";
}
