package com.selvavo.pikapika.data.local.prefs

import com.selvavo.pikapika.data.models.User

interface PreferencesHelper {

    /**
     * Derives the combination from the email, user list and index; the other overload stores a
     * given combination at the index as is.
     */
    fun storeUserPinCombination(email: String, users: List<User>, index: Int)
    /**
     * The combination may be null; getUserPinCombination reads it back by the same index.
     */
    fun storeUserPinCombination(combination: String?, index: Int)
    fun setSecurityAnswer(answer: String?)
    fun getSecurityAnswer(): String?
    fun setAuthenticatingState(authenticatingState: Boolean)
    fun getAuthenticatingState(): Boolean
    fun setDayOfWeek(dayOfWeek: Int)
    fun setTempUserConverting(converting: Boolean)
    fun getTempUserConverting(): Boolean
    fun getDayOfWeek(): Int
    fun setUserCountry(country: String)
    fun getUserCountry(): String?
    fun setConvertingGuestToReal(converting: Boolean)
    fun getConvertingGuestToReal(): Boolean
    fun setIdreamClass(classIndex: Int)
    fun getIdreamClass(): String?
    fun getUserPinCombination(index: Int): String?
    fun haveChildren(): Boolean
    fun setHaveChildren(haveChildren: Boolean)
    fun setLockState(lockState: Boolean)
    fun getLockState(): Boolean
    fun setFreeTrialExpiryTimeStamp(timestamp: Long)
    fun getFreeTrialExpiryTimeStamp(): Long
    fun setGroupName(groupName: String?)
    fun getGroupName(): String?
    fun setUserType(type: String?)
    fun getUserType(): String?
    fun setFirebaseAnalyticsBlock(block: Boolean)
    fun getFirebaseAnalyticsBlocked(): Boolean
    fun setCurrentVersionCode(versionCode: Int)
    fun getCurrentVersionCode(): Int
    fun setLockPin(pin: String?)
    fun getLockPin(): String?
    fun setLockPinIdream(pin: String?)
    fun getLockPinIdream(): String?
    fun setPlayStoreFreeTrialEnabled(enabled: Boolean)
    fun getPlayStoreFreeTrialEnabled(): Boolean
    fun setTempUserId(uid: String?)
    fun getTempUserId(): String?
    fun setTempAge(age: Int)
    fun getTempAge(): Int

    fun getNotificationBlocker(): Boolean
    fun setNotificationBlocker(enabled: Boolean)

    fun getParentEmail(): String?
    fun setParentEmail(email: String?)

    /**
     * Keyed by eventName, so each event keeps its own uploaded flag.
     */
    fun getEventUploadState(eventName: String): Boolean
    fun setEventUploadState(eventName: String, uploaded: Boolean)

    fun setPikaPikaRunning(running: Boolean)
    fun getPikaPikaRunning(): Boolean
    fun isVerySlowDevice(): Boolean
    fun setVerySlowDevice(go: Boolean)

    fun isOnBoardingComplete(): Boolean
    fun setOnBoardingComplete(complete: Boolean)
    fun isShortOnBoardingComplete(): Boolean
    fun setShortOnBoardingComplete(complete: Boolean)

    fun setRegisteredForFcmBroadcast(registered: Boolean)
    fun getRegisteredForFcmBroadcast(): Boolean

    fun getRateUsEligibilityLastChecked(): Long
    fun setRateUsEligibilityLastChecked(timestamp: Long)
    fun setUserRateUsResponse(response: Int)
    fun getUserRateUsResponse(): Int

    fun getShowSystemWallpaper(): Boolean
    fun setShowSystemWallpaper(enabled: Boolean)

    fun getPeepulLastSyncTime(): Long
    fun setPeepulLastSyncTime(timestamp: Long)

    fun getAppUid(): String?
    fun setAppUid(uid: String?)

    /**
     * Unlike most string getters here, this one is non-null.
     */
    fun getContactProvided(): String
    fun setContactProvided(stored: String)

    fun isRemoteEnabled(): Boolean
    fun setRemoteEnabled(enabled: Boolean)

    fun isShortOnBoardingEnabled(): Boolean
    fun setShortOnBoardingEnabled(enabled: Boolean)

    fun getRebootLockState(): Boolean
    fun setRebootLockState(enabled: Boolean)

    fun getSubscriberType(): Int
    fun setSubscriberType(type: Int)

    /**
     * Keyed by subscriptionName; the return is non-null, unlike most string getters.
     */
    fun getSubscriptionStatus(subscriptionName: String): String
    fun setSubscriptionStatus(subscriptionName: String, lastValidated: String)

    /**
     * Session validity is kept per userId, not once for the whole app.
     */
    fun getUserSessionValid(userId: String): Boolean
    fun setUserSessionValid(userId: String, valid: Boolean)

    fun getAppInstalledTimestamp(): Long
    fun setAppInstalledTimestamp(timestamp: Long)

    /**
     * The last-sent time is kept separately for each notificationId.
     */
    fun getNotificationLastSent(notificationId: Int): Long
    fun setNotificationLastSent(notificationId: Int, timestamp: Long)

    fun getCurrentSessionTime(): Long
    fun setCurrentSessionTime(sessionTimeInMillis: Long)

    fun getAppSyncEnabled(): Boolean
    fun setAppSyncEnabled(enable: Boolean)

    fun setMissedNotificationPackages(packages: String?)
    fun getMissedNotificationPackages(): String?

    fun enablePikaRecents(enable: Boolean)
    fun isPikaRecentsEnabled(): Boolean

    fun setFcmToken(fcmToken: String?)
    fun getFcmToken(): String?

    fun getModel(): String?

    fun setModel(model: String?)

    fun getSerial(): String?

    fun getAndroidId(): String?

    fun setSerial(serial: String?)

    fun setAndroidId(androidId: String?)

    fun isNotificationAccessGranted(): Boolean

    fun isUsageAccessGranted(): Boolean

    fun isOverlayAccessGranted(): Boolean

    fun isLoggedIn(): Boolean

    fun setUsageAccessGranted(granted: Boolean)

    fun setNotificationAccessGranted(granted: Boolean)

    fun setOverlayAccessGranted(granted: Boolean)

    fun setLoggedIn(isLoggedIn: Boolean)

}
