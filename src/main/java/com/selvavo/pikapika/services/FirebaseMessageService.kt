/*
 * Handles incoming push messages by reading the string under the "default" data key and choosing
 * one action for it: refreshing user app preferences for the app uid, rescheduling the periodic
 * notification work, broadcasting a password-reset intent, or posting a heads-up notification.
 * Dependencies are injected in onCreate, so they are set before any message is handled. Messages
 * without that key, and unmatched values without "::", are ignored.
 */
package com.selvavo.pikapika.services

import android.content.Intent
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper
import com.selvavo.pikapika.data.repos.UserAppPrefsRepository
import com.selvavo.pikapika.utils.AppUtils
import com.selvavo.pikapika.utils.NotificationUtil
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.android.AndroidInjection
import java.util.Collections
import javax.inject.Inject

class FirebaseMessageService : FirebaseMessagingService() {

    @Inject
    lateinit var helper: PreferencesHelper

    @Inject lateinit var userAppPrefsRepo: UserAppPrefsRepository

    override fun onCreate() {
        super.onCreate()
        // Injection fills the lateinit fields; reading helper or userAppPrefsRepo before this
        // would throw UninitializedPropertyAccessException.
        AndroidInjection.inject(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        println("debugfcm got push message")
        val push = remoteMessage.data.get("default")
        push?.let {
            when(it){
                "data_updated" -> {
                    println("debugapps FMS fetching and updating apps because push notification came")
                    val appsWithVersionMap = Collections.singletonMap<String, Int>(helper.appUid, 0)
                    userAppPrefsRepo.fetchAndUpdateUserAppPreferences(appsWithVersionMap ,false)
                }

                "restart_work_manager" -> {
                    AppUtils.schedulePeriodicNotificationWorkRequest(applicationContext)
                }

                "reset_password" -> {
                    val resetPassIntent = Intent("ACTION_RESET_PIKA_PIKA_PASSWORD")
                    sendBroadcast(resetPassIntent)
                }

                else -> {
                    // Generic pushes arrive as "title::message"
                    if (it.contains("::")){
                        val split = it.split("::")
                        // Only the first two pieces are used, so "a::b::c" shows title "a" and
                        // message "b".
                        NotificationUtil.createGenericNotification(this, split[0], split[1], isHeadsUp = true)

                    }
                }
            }
        }

    }
}
