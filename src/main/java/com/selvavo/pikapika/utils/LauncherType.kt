/*
 * Three results of getLauncherType's check of which app resolves the home intent.
 */
package com.selvavo.pikapika.utils

enum class LauncherType {
    NO_DEFAULT, IS_DEFAULT, OTHER_DEFAULT
}
