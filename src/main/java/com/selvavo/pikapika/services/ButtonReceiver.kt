/*
 * Reacts to the system broadcast sent when system dialogs close, branching on its reason extra. A
 * recents-key reason either sends the user home through HomeUtil on a few device models or
 * schedules repeated attempts to open PikaRecentsActivity. A home-key reason is passed on to every
 * registered HomeButtonListener. The companion keeps one shared instance, so the object the
 * service registers is the same one whose onRecentFocusChanged flips isRecentsInFocus, and that
 * flag ends any pending launch attempts.
 */
package com.selvavo.pikapika.services

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper
import com.selvavo.pikapika.ui.recents.PikaRecentsActivity
import com.selvavo.pikapika.utils.HomeUtil
import dagger.android.DaggerBroadcastReceiver
import javax.inject.Inject

class ButtonReceiver : DaggerBroadcastReceiver(), PikaRecentsActivity.RecentsLifecycleCallbacks {

    companion object Instance {
        private const val SYSTEM_DIALOG_REASON_KEY = "reason"
        private const val SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps"
        private const val SYSTEM_DIALOG_REASON_HOME_KEY = "homekey"

        @JvmStatic
        fun getInstance(): ButtonReceiver {
            // Created lazily on first call, and every later call returns that same object. Because
            // it is built with a plain constructor, ButtonService sets prefHelper on it by hand.
            if(sharedReceiver == null) {
                sharedReceiver = ButtonReceiver()
            }

            return sharedReceiver!!
        }

        private var sharedReceiver: ButtonReceiver? = null
    }

    fun interface HomeButtonListener {
        fun onHomeButtonPressed()
    }

    private val listeners = ArrayList<HomeButtonListener>()
    /**
     * Milliseconds between a passing focus check and the startActivity call.
     */
    private var recentsLaunchDelay: Long = 100
    /**
     * Written only by onRecentFocusChanged. Once true, the next scheduled check cancels the rest
     * of the retry chain.
     */
    private var isRecentsInFocus = false
    private val recentsFocusHandler = Handler(Looper.getMainLooper())

    fun setOnHomeButtonPressedListener(listener: HomeButtonListener) = listeners.add(listener)
    fun removeHomeButtonPressedListener(listener: HomeButtonListener) = listeners.remove(listener)

    @Inject
    lateinit var prefHelper: PreferencesHelper

    override fun onReceive(context: Context?, intent: Intent?) {
        // DaggerBroadcastReceiver performs injection here, so this call must come before
        // prefHelper is read.
        super.onReceive(context, intent)

        intent?.let {
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS == it.action) {
                val reason = it.getStringExtra(SYSTEM_DIALOG_REASON_KEY)
                if (reason != null) {
                    if (reason.equals(SYSTEM_DIALOG_REASON_RECENT_APPS, true)) {
                        // For these four exact model strings (case-insensitive), the recents key
                        // acts like a home press and no recents screen is opened.
                        if (prefHelper.model.equals("DOMO Slate SS4 (32GB Edition)", true)) {
                            context?.let {
                                HomeUtil.handleHomeButton(it, prefHelper.rebootLockState)
                            }
                            return
                        }

                        if (prefHelper.model.equals("Lenovo TB-7305X", true)) {
                            context?.let {
                                HomeUtil.handleHomeButton(it, prefHelper.rebootLockState)
                            }
                            return
                        }

                        if (prefHelper.model.equals("Lenovo TB-7305F", true)) {
                            context?.let {
                                HomeUtil.handleHomeButton(it, prefHelper.rebootLockState)
                            }
                            return
                        }

                        if (prefHelper.model.equals("Lenovo TB-7504X", true)) {
                            context?.let {
                                HomeUtil.handleHomeButton(it, prefHelper.rebootLockState)
                            }
                            return
                        }

                        // Posts ten checks at 0, 250, 500 … 2250 ms. Each check that finds recents
                        // not yet focused may start the activity again. For example, if focus
                        // arrives at 600 ms, the check at 750 ms clears all remaining posts.
                        for(i in 0..9 ) {
                            recentsFocusHandler.postDelayed({
                                launchRecentsIfNotInFocus(context)
                            }, (250 * i).toLong())
                        }
                        return
                    }

                    // A home-key press only notifies listeners and does not touch the retry chain.
                    if (reason.equals(SYSTEM_DIALOG_REASON_HOME_KEY, true)) {
                        for (listener in listeners) {
                            listener.onHomeButtonPressed()
                        }
                    }
                }
            }
        }
    }

    private fun launchRecentsIfNotInFocus(context: Context?) {
        if(isRecentsInFocus) {
            // Passing null removes every pending runnable on this handler, which includes the
            // remaining retries posted from onReceive.
            recentsFocusHandler.removeCallbacksAndMessages(null)
            return
        }

        if (prefHelper.isPikaRecentsEnabled) {
            val recentsIntent = Intent(context, PikaRecentsActivity::class.java).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_HISTORY
            )
            // Uses a fresh handler, so clearing recentsFocusHandler does not cancel a launch that
            // is already queued here.
            Handler(Looper.getMainLooper()).postDelayed({
                context?.startActivity(recentsIntent)
            }, recentsLaunchDelay)
        } else {
            // With custom recents disabled, listeners are notified only when both rebootLockState
            // and pikaPikaRunning are true.
            if (prefHelper.rebootLockState) {
                if (prefHelper.pikaPikaRunning) {
                    for (listener in listeners) {
                        listener.onHomeButtonPressed()
                    }
                }
            }
        }
    }

    override fun onRecentFocusChanged(hasFocus: Boolean) {
        isRecentsInFocus = hasFocus
    }
}
