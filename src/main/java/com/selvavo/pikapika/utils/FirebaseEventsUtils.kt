/*
 * Sends named custom events to Firebase Analytics, at most once per event name unless the caller
 * forces a resend. logFirebaseCustomEvent first checks the preferences helper for a global block
 * and for the event's sent flag. It then asks getFirebaseAnalytics for an instance, logs the event
 * name with the user type appended, and marks the plain name as sent. The analytics instance and
 * the class name it was fetched for live in this singleton and are shared by all callers. A call
 * with a different class name, or with no cached instance, fetches a new one, which needs a
 * non-null context.
 */
package com.selvavo.pikapika.utils

import android.content.Context
import android.os.Bundle
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper
import com.google.firebase.analytics.FirebaseAnalytics

object FirebaseEventsUtils {

    /**
     * Class name the cached instance was last fetched for; it starts as "unknown" so the first
     * call with a real class name fetches an instance.
     */
    var previousClassName = "unknown"
    var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Returns the cached instance only when one exists and the class name matches the previous one
     * ignoring case, e.g. "HomeFragment" after "homefragment". Otherwise it refetches and updates
     * both fields, or returns null without touching them if the context is null.
     */
    private fun getFirebaseAnalytics(context: Context?, className: String): FirebaseAnalytics? {

        return if (firebaseAnalytics != null && className.isNullOrEmpty().not()
            && className.equals(previousClassName, ignoreCase = true)
        ) {
            System.out.println("debugfce re-using analytics instance because it's not null and class is same")
            firebaseAnalytics
        } else if (context != null) {
            System.out.println("debugfce re-instantiating analytics instance because class changed to $className")
            previousClassName = className
            firebaseAnalytics = FirebaseAnalytics.getInstance(context)
            firebaseAnalytics
        } else {
            System.out.println("debugfce failed to get analytics instance for class $className because context is null")
            null
        }
    }

    fun logFirebaseCustomEvent(
        eventName: String,
        userType: String,
        className: String,
        alsoSendIfAlreadySent: Boolean,
        context: Context?,
        helper: PreferencesHelper
    ) {
        try {
            // The block flag wins over everything, including alsoSendIfAlreadySent.
            if (helper.firebaseAnalyticsBlocked) {
                System.out.println("debugfce ignoring event because analytics blocked")
                return
            } else if (helper.getEventUploadState(eventName) && !alsoSendIfAlreadySent) {
                System.out.println("debugfce ignoring event $eventName because it's already sent")
                return
            }

            getFirebaseAnalytics(context, className)?.also { analytics ->
                val fEventName = "${eventName}_$userType"
                System.out.println("debugfce successfully pushed event $fEventName")
                // The event carries no parameters; only its name, e.g.
                // "onboarding_otp_verified_guest", tells user types apart.
                analytics.logEvent(fEventName, Bundle())
                // Marked only after logEvent returns; if logging throws, the catch below leaves
                // the flag unset so a later call can send the event again.
                helper.setEventUploadState(eventName, true)
            } ?: System.out.println("debugfce failed to push event because analytics instance is NULL")
        } catch (e: java.lang.Exception) {
            System.out.println("debugfce something went wrong $e")
        }
    }

    /**
     * Base event names passed as eventName; the user-type suffix is appended only at log time.
     */
    object Events {

        const val EVENT_APPLOCK_PERMISSIONS_SET = "applock_permissions_granted"
        const val EVENT_ONBOARDING_SPLASH_START = "onboarding_splash_started"
        const val EVENT_ONBOARDING_SPLASH_END = "onboarding_splash_ended"
        const val EVENT_ONBOARDING_LOGIN_REQUEST_SENT = "onboarding_login_req_sent"
        const val EVENT_ONBOARDING_GUEST_LOGIN_REQUEST_SENT = "onboarding_guest_login_req_sent"
        const val EVENT_ONBOARDING_OTP_VERIFIED = "onboarding_otp_verified"
        const val EVENT_HOME_APPLOCK_PIN_SQ_CHILD_SET = "home_applock_pin_sq_all_set"
        const val EVENT_ONBOARDING_CHILD_SELECTED = "onboarding_child_selected"
        const val EVENT_HOME_PERMISSION_SET = "home_permission_granted"
        const val EVENT_FORGOT_PASSWORD_CLICKED = "forgot_password_clicked"
        const val EVENT_ONBOARDING_APPS_SET = "onboarding_apps_set"
        const val EVENT_ONBOARDING_PIN_SET = "pin_setup_done"
        const val EVENT_FREE_TRIAL_NOTIFICATION_CLICKED = "free_trial_notif_clicked"
        const val EVENT_ONBOARDING_INCOMPLETE_NOTIFICATION_CLICKED = "onb_incomplete_notif_clicked"
        const val EVENT_PERMISSIONS_INCOMPLETE_NOTIFICATION_CLICKED =
            "perm_incomplete_notif_clicked"
        const val EVENT_ONBOARDING_SECURITY_QUESTION_SET = "sq_setup_done"
        const val EVENT_GENERIC_PUSH_NOTIFICATION_CLICKED = "generic_push_notif_clicked"
        const val EVENT_PARENT_ACCEPTS_EMAIL_CORRECT_SUGGESTION = "parent_accepted_email_correction"
        const val EVENT_PARENT_REJECTS_EMAIL_CORRECT_SUGGESTION = "parent_rejected_email_correction"
        const val EVENT_PARENT_CONVERTING_FROM_GUEST_LOGIN_REQ_SENT = "guest_real_login_req_sent"
        const val EVENT_PARENT_CONVERTING_FROM_GUEST_OTP_VERIFIED = "guest_real_login_req_otp_verified"
        const val EVENT_PARENT_TURNED_ON_APP_SYNC = "parent_turned_on_app_sync"
        const val EVENT_PARENT_PRESSES_SURE_ON_RATING = "parent_will_rate_us_now"
        const val EVENT_PARENT_PRESSES_LATER_ON_RATING = "parent_will_rate_us_later"
        const val EVENT_PARENT_PRESSES_NEVER_ON_RATING = "parent_will_never_rate_us"
        const val EVENT_ONBOARDING_SUBSCRIPTION_SUBSCRIBED = "onboarding_subs_subscribed"
        const val EVENT_ONBOARDING_SUBSCRIPTION_ALREADY_HAVE = "onboarding_subs_already_have"
        const val EVENT_USER_TYPE = "user_location_type"
        const val EVENT_PARENT_LOGGED_OUT = "parent_logged_out"
        const val EVENT_OPEN_REPORT_CARD = "open_report_card_from_pcf"
        const val EVENT_OPEN_CHILD_SELECTION = "open_child_selection_from_pcf"
    }
}
