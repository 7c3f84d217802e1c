/*
 * Adapts PermissionsUtil.isUserAccessGranted for ctx into a no-argument Boolean check, evaluated
 * on each call.
 */
package com.selvavo.pikapika.ui.launcher.kid

import android.content.Context

import com.selvavo.pikapika.utils.PermissionsUtil

internal class UacGrantedCheck(private val ctx: Context) : () -> Boolean {
    override fun invoke(): Boolean {
        return PermissionsUtil.isUserAccessGranted(ctx)
    }
}
