/*
 * Sends the user to the store page of an app picked in the update dialog. It builds a VIEW intent
 * for that package's store URL, limited to com.android.vending. It sets
 * IdreamUtil.whiteListUntilTime 6000 ms ahead and shows a hint toast. It starts the store after
 * 500 ms, calls HomeUtil.handleHomeButton after 5500 ms, and dismisses the dialog at once.
 */
package com.selvavo.pikapika.ui.launcher.kid

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.selvavo.pikapika.R
import com.selvavo.pikapika.data.models.AllowedAppLocal
import com.selvavo.pikapika.utils.AppUtils
import com.selvavo.pikapika.utils.HomeUtil
import com.selvavo.pikapika.utils.IdreamUtil

//handles click of update item in dialog
class IdreamUpdateClickCallback(private val ctx: Context,
                                private val dialog: AlertDialog) : UpdateAppsAdapter.ClickCallback {
    override fun onUpdateItemClick(app: AllowedAppLocal) {
        val updateIntent = Intent(Intent.ACTION_VIEW)
        updateIntent.data =
            Uri.parse("https://play.google.com/store/apps/details?id=" + app.packageName)
        updateIntent.setPackage("com.android.vending")
        updateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // The home call at 5500 ms still falls inside this 6000 ms window.
        IdreamUtil.whiteListUntilTime = System.currentTimeMillis() + 6000
        AppUtils.showPikaPikaToast(ctx, ctx.getString(R.string.press_update_button), Toast.LENGTH_LONG)
        // Handler() without a Looper binds to the calling thread's looper, so this click must
        // arrive on a thread that has one.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                ctx.startActivity(updateIntent)
            }
        }, 500)
        Handler().postDelayed(object : Runnable {
            override fun run() {
                HomeUtil.handleHomeButton(ctx, true)
            }
        }, 5500)
        dialog.dismiss()
    }
}
