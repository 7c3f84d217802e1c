/*
 * Cancels notifications from apps not on the user's allowed list while the lock and
 * notification-blocker flags are both on, and records each blocked package in a comma-separated
 * preference. Each posted notification starts its own database query, which runs on an IO thread
 * and is handled on the main thread. Its observer is added to a shared CompositeDisposable and
 * removes itself on success or error, so the set does not grow. Disposing the set in onDestroy
 * drops any results still pending.
 */
package com.selvavo.pikapika.services

import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.text.TextUtils
import com.selvavo.pikapika.data.local.db.AllowedAppsDao
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper
import com.selvavo.pikapika.data.models.AllowedAppLocal
import dagger.android.AndroidInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class NotificationBlockerService : NotificationListenerService() {
    @Inject lateinit var helper: PreferencesHelper
    @Inject lateinit var appDao: AllowedAppsDao
    private val disposable = CompositeDisposable()

    override fun onCreate() {
        super.onCreate()
        AndroidInjection.inject(this)
    }

    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        super.onNotificationPosted(sbn)
        if (helper.lockState && helper.notificationBlocker) {
            println("onNotificationPosted() called with: sbn = [$sbn]")
            // firstOrError takes only the first emitted list, so one query answers one
            // notification even if the DAO source keeps emitting; a source that completes empty
            // ends in onError.
            disposable.add(appDao.getAllowedAppsForUser(helper.appUid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .firstOrError()
                    .subscribeWith(object : DisposableSingleObserver<List<AllowedAppLocal?>>() {
                        // Starts true, so a notification is cancelled unless a match below clears
                        // this flag.
                        var cancelNotification = true

                        override fun onSuccess(allowedApps: List<AllowedAppLocal?>) {
                            disposable.delete(this)
                            // A null sbn cancels every active notification.
                            if (sbn != null) {

                                for (allowedApp in allowedApps) {
                                    if (allowedApp!!.packageName == sbn.packageName) {
                                        cancelNotification = false
                                    }
                                }

                                // packageName is this service's own package, so the app's own
                                // notifications are never cancelled.
                                if (packageName == sbn.packageName)
                                    cancelNotification = false
                                if (cancelNotification) {
                                    cancelNotification(sbn.key)
                                    helper.missedNotificationPackages?.let {
                                        // Empty pieces are dropped, so a stored empty string gives
                                        // an empty list. For example, "p1,p2" plus a notification
                                        // from p3 is saved as "p1,p2,p3", while a repeat from p2
                                        // leaves it unchanged. A null preference records nothing.
                                        val packages = ArrayList<String>(it.split(",").filter { p -> p.isNotEmpty() })
                                        if (!packages.contains(sbn.packageName)) {
                                            packages.add(sbn.packageName)
                                            helper.missedNotificationPackages = TextUtils.join(",", packages)
                                        }
                                    }
                                }
                            } else cancelAllNotifications()
                        }

                        override fun onError(e: Throwable) {
                            disposable.delete(this)
                            e.printStackTrace()
                        }
                    }))
        }
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification) {
        super.onNotificationRemoved(sbn)
        println("onNotificationRemoved() called with: sbn = [$sbn]")
    }

    override fun onListenerConnected() {
        super.onListenerConnected()
        println("onListenerConnected() called")
    }

    override fun onListenerDisconnected() {
        super.onListenerDisconnected()
        println("onListenerDisconnected() called")
    }

    override fun getActiveNotifications(): Array<StatusBarNotification?> {
        println("getActiveNotifications() called")
        return super.getActiveNotifications()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops pending queries so their callbacks cannot run after the service is gone.
        disposable.dispose()
        println("onDestroy() called")
    }
}
