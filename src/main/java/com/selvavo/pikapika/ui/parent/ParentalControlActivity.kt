/*
 * Hosts the parental control navigation graph and hands it the launching intent's extras as start
 * arguments. On creation it gets the Firebase Analytics instance, and when the intent marks a
 * notification launch it logs an event chosen by the FRAGMENT_ID extra before the graph is set.
 * Touches with more than one pointer are dropped before dispatch. Two native functions from the
 * library loaded in the companion object are reachable through public wrappers.
 */
package com.selvavo.pikapika.ui.parent

import android.os.Bundle
import android.view.MotionEvent

import androidx.navigation.findNavController

import com.selvavo.pikapika.R
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper
import com.selvavo.pikapika.databinding.ActivityParentalControlBinding
import com.selvavo.pikapika.ui.base.BaseActivity
import com.selvavo.pikapika.utils.FirebaseEventsUtils
import com.google.firebase.analytics.FirebaseAnalytics

import javax.inject.Inject

class ParentalControlActivity : BaseActivity<ParentalControlViewModel, ActivityParentalControlBinding>() {

    @Inject lateinit var helper: PreferencesHelper

    lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun provideViewModelClass() = ParentalControlViewModel::class.java

    override fun provideLayout() = R.layout.activity_parental_control

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Returning false without calling super keeps multi-finger gestures from reaching any view
        // in the window.
        if (event != null && event.pointerCount > 1) { return false }
        return super.dispatchTouchEvent(event)
    }

    /**
     * A native method that is implemented by the 'constants' native library.
     */
    private external fun getAesKey(): String

    /**
     * A native method that is implemented by the 'constants' native library.
     */
    private external fun getApiKey(): String

    fun getAesKeyForPrefs(): String = getAesKey()

    fun getApiKeyFromNdk(): String = getApiKey()

    companion object {
        // Loads the 'constants' native library when the class is loaded.
        init {
            System.loadLibrary("constants")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned here because it is lateinit, so reading it before onCreate throws.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Missing extras or a missing flag never equal true, so ordinary launches skip the
        // logging.
        if(intent.extras?.getBoolean("launched_from_notification", false) == true){
            // FRAGMENT_ID defaults to 0, which matches neither button id, so nothing is logged
            // when it is absent.
            if(intent.extras?.getInt("FRAGMENT_ID", 0) == R.id.btnSecurity){
                FirebaseEventsUtils.logFirebaseCustomEvent(
                    "perm_incomplete_notif_clicked", helper.userType, ParentalControlActivity::class.qualifiedName?: "", true, this, helper)
            }else if(intent.extras?.getInt("FRAGMENT_ID", 0) == R.id.btnSubscribeNow){
                FirebaseEventsUtils.logFirebaseCustomEvent(
                    "free_trial_notif_clicked", helper.userType, ParentalControlActivity::class.qualifiedName?: "", true, this, helper)
            }
        }
        // The same extras become the start destination's arguments and may be null.
        findNavController(R.id.parental_control_nav_host_frag).setGraph(R.navigation.parental_control_graph, intent.extras)
    }
}
