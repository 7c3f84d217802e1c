/*
 * Keeps app settings and per-user flags in one injected SharedPreferences file, as typed getter
 * and setter pairs over fixed key constants. Each getter supplies its own fallback when a key is
 * absent, so callers never seed defaults. A few fallbacks are computed: the current time, a
 * generated temporary id, and a default PIN chosen by the stored class name. Several keys are
 * built at call time from caller values such as user ids, event names, indexes, notification ids
 * and subscription names, and all of them share one key namespace. The app uid falls back to the
 * temporary id, and setIdreamClass decides which default PIN getLockPinIdream returns.
 */
package com.selvavo.pikapika.data.local.prefs

import android.content.SharedPreferences
import com.selvavo.pikapika.data.models.User
import java.util.UUID
import javax.inject.Inject

/**
 * Every accessor reads or writes this single SharedPreferences instance on each call and keeps no
 * cached copy. A getter therefore sees a value written by an earlier apply() at once, even before
 * that value reaches disk.
 */
class PreferencesHelperImpl @Inject constructor(
        private val prefs: SharedPreferences
) : PreferencesHelper {

    /**
     * The string values are what is saved on devices. Renaming a constant is harmless, but
     * changing its string makes existing installs lose the saved value, because the getter then
     * falls back to its default. PREF_AUTHENTICATING_STATE, PREF_PARENT_EMAIL and
     * PREF_RATE_US_USER_RESPONSE are stored under strings that differ from their constant names.
     */
    companion object {
        private const val PREF_APP_UID = "PREF_APP_UID"
        private const val PREF_USER_LOGGED_IN = "PREF_USER_LOGGED_IN"
        private const val PREF_ONBOARDING_COMPLETE = "PREF_ONBOARDING_COMPLETE"
        private const val PREF_USAGE_ACCESS_GRANTED = "PREF_USAGE_ACCESS_GRANTED"
        private const val PREF_NOTIFICATION_ACCESS_GRANTED = "PREF_NOTIFICATION_ACCESS_GRANTED"
        private const val PREF_OVERLAY_ACCESS_GRANTED = "PREF_OVERLAY_ACCESS_GRANTED"
        private const val PREF_LOCK_STATE = "PREF_LOCK_STATE"
        private const val PREF_PLAY_STORE_FT_ENABLED = "PREF_PLAY_STORE_FT_ENABLED"
        private const val PREF_AUTHENTICATING_STATE = "PREF_PASSWORD_RESET"
        private const val PREF_NOTIFICATION_BLOCKER = "PREF_NOTIFICATION_BLOCKER"
        private const val PREF_BLOCK_RECENTS = "PREF_BLOCK_RECENTS"
        private const val PREF_MISSED_NOTIFICATIONS = "PREF_MISSED_NOTIFICATIONS"
        private const val PREF_REBOOT_LOCK_STATE = "PREF_REBOOT_LOCK_STATE"
        private const val PREF_CURRENT_SESSION_TIME = "PREF_CURRENT_SESSION_TIME"
        private const val PREF_SECURITY_ANSWER = "PREF_SECURITY_ANSWER"
        private const val PREF_DAY_OF_WEEK = "PREF_DAY_OF_WEEK"
        private const val PREF_REMOTE_ENABLED = "PREF_REMOTE_ENABLED"
        private const val PREF_LOCK_PIN = "PREF_LOCK_PIN"
        private const val PREF_PARENT_EMAIL = "PARENT_EMAIL"
        private const val PREF_DEVICE_VERY_SLOW = "PREF_DEVICE_VERY_SLOW"
        private const val PREF_ANDROID_ID = "PREF_ANDROID_ID"
        private const val PREF_FCM_TOKEN = "PREF_FCM_TOKEN"
        private const val PREF_HAVE_CHILDREN = "PREF_HAVE_CHILDREN"
        private const val PREF_VERSION_CODE = "PREF_VERSION_CODE"
        private const val PREF_EMAIL_PIN_COMBO = "PREF_EMAIL_PIN_COMBO"
        private const val PREF_REGISTERED_FOR_FCM_BROADCAST = "PREF_REGISTERED_FOR_FCM_BROADCAST"
        private const val PREF_FREE_TRIAL_EXPIRY_TIMESTAMP = "PREF_FREE_TRIAL_EXPIRY_TIMESTAMP"
        private const val PREF_SET_PIKAPIKA_RUNNING = "PREF_SET_PIKAPIKA_RUNNING"
        private const val PREF_USER_COUNTRY = "PREF_USER_COUNTRY"
        private const val PREF_SHORT_ONBOARDING_COMPLETE = "PREF_SHORT_ONBOARDING_COMPLETE"
        private const val PREF_RATE_US_USER_RESPONSE = "PREF_RATE_US_RESPONSE"
        private const val PREF_RATE_US_LATER_LAST_CHECKED = "PREF_RATE_US_LATER_LAST_CHECKED"
        private const val PREF_SHORT_ONBOARDING_ENABLED = "PREF_SHORT_ONBOARDING_ENABLED"
        private const val PREF_CONVERTING_GUEST_TO_REAL_USER = "PREF_CONVERTING_GUEST_TO_REAL_USER"
        private const val PREF_APP_SYNC_ENABLED = "PREF_APP_SYNC_ENABLED"
        private const val PREF_SHOW_SYSTEM_WALL = "PREF_SHOW_SYSTEM_WALL"
        private const val PREF_USER_TYPE = "PREF_USER_TYPE"
        private const val PREF_FIREBASE_ANALYTICS_BLOCKED = "PREF_FIREBASE_ANALYTICS_BLOCKED"
        private const val PREF_SUBSCRIBER_TYPE = "PREF_SUBSCRIBER_TYPE"
        private const val PREF_TEMP_UID = "PREF_TEMP_UID"
        private const val PREF_TEMP_AGE = "PREF_TEMP_AGE"
        private const val PREF_TEMP_USER_CONVERTING = "PREF_TEMP_USER_CONVERTING"
        private const val PREF_CONTACT_PROVIDED = "PREF_CONTACT_PROVIDED"
        private const val PREF_MODEL = "PREF_MODEL"
        private const val PREF_SERIAL_NO = "PREF_SERIAL_NO"
        private const val PREF_LOCK_PIN_IDREAM = "PREF_LOCK_PIN_IDREAM"
        private const val IDREAM_CLASS_NAME = "IDREAM_CLASS_NAME"
        private const val PREF_APP_INSTALLED_TIMESTAMP = "PREF_APP_INSTALLED_TIMESTAMP"
        private const val PREF_PEEPUL_LAST_SYNC_TIME = "PREF_PEEPUL_LAST_SYNC_TIME"
        private const val PREF_GROUP_NAME = "PREF_GROUP_NAME"
    }

    /**
     * apply() updates the in-memory map at once and writes to disk in the background, so a read
     * right after this call already returns the new uid.
     */
    override fun setAppUid(uid: String) {
        prefs.edit().putString(PREF_APP_UID, uid).apply()
    }

    /**
     * The default argument getTempUserId() is evaluated on every call, so reading the uid can
     * create and store a temporary id as a side effect. With no uid stored, the temporary id is
     * returned. With "" stored and the user logged out, the temporary id is returned. With ""
     * stored and the user logged in, "" is returned.
     */
    override fun getAppUid(): String {
        val uid = prefs.getString(PREF_APP_UID, getTempUserId()).orEmpty()
        if(uid.isEmpty() && !isLoggedIn()) return getTempUserId()
        // The default is non-null, so the key is absent or holds a real string, and the !! holds
        // in both cases.
        return prefs.getString(PREF_APP_UID, getTempUserId())!!
    }

    override fun setLoggedIn(isLoggedIn: Boolean) {
        prefs.edit().putBoolean(PREF_USER_LOGGED_IN, isLoggedIn).apply()
    }

    override fun isLoggedIn() : Boolean {
        return prefs.getBoolean(PREF_USER_LOGGED_IN, false)
    }

    override fun setOnBoardingComplete(complete: Boolean) {
        prefs.edit().putBoolean(PREF_ONBOARDING_COMPLETE, complete).apply()
    }

    override fun isOnBoardingComplete(): Boolean {
        return prefs.getBoolean(PREF_ONBOARDING_COMPLETE, false)
    }

    override fun setUsageAccessGranted(granted: Boolean) {
        prefs.edit().putBoolean(PREF_USAGE_ACCESS_GRANTED, granted).apply()
    }

    override fun isUsageAccessGranted(): Boolean {
        return prefs.getBoolean(PREF_USAGE_ACCESS_GRANTED, false)
    }

    override fun setNotificationAccessGranted(granted: Boolean) {
        prefs.edit().putBoolean(PREF_NOTIFICATION_ACCESS_GRANTED, granted).apply()
    }

    override fun isOverlayAccessGranted(): Boolean {
        return prefs.getBoolean(PREF_OVERLAY_ACCESS_GRANTED, false)
    }

    override fun setOverlayAccessGranted(granted: Boolean) {
        prefs.edit().putBoolean(PREF_OVERLAY_ACCESS_GRANTED, granted).apply()
    }

    override fun isNotificationAccessGranted(): Boolean {
        return prefs.getBoolean(PREF_NOTIFICATION_ACCESS_GRANTED, false)
    }

    /**
     * commit() writes to disk synchronously on the calling thread, so the lock flag is saved
     * before this method returns. Its Boolean result is ignored, so a failed write goes
     * unreported.
     */
    override fun setLockState(lockState: Boolean) {
        prefs.edit().putBoolean(PREF_LOCK_STATE, lockState).commit()
    }

    override fun getLockState(): Boolean {
        return prefs.getBoolean(PREF_LOCK_STATE, false)
    }

    override fun setAuthenticatingState(authenticatingState: Boolean) {
        prefs.edit().putBoolean(PREF_AUTHENTICATING_STATE, authenticatingState).apply()
    }

    override fun getAuthenticatingState(): Boolean {
        return prefs.getBoolean(PREF_AUTHENTICATING_STATE, false)
    }

    /**
     * Uses commit() like setLockState, so the blocker flag is on disk when the call returns.
     */
    override fun setNotificationBlocker(enabled: Boolean) {
        prefs.edit().putBoolean(PREF_NOTIFICATION_BLOCKER, enabled).commit()
    }

    override fun getNotificationBlocker(): Boolean {
        return prefs.getBoolean(PREF_NOTIFICATION_BLOCKER, false)
    }

    /**
     * Passing null to putString removes the key, and the getter then returns "".
     */
    override fun setMissedNotificationPackages(packages: String?) {
        prefs.edit().putString(PREF_MISSED_NOTIFICATIONS, packages).apply()
    }

    /**
     * An absent key yields "" from the default rather than null, although the return type allows
     * null.
     */
    override fun getMissedNotificationPackages(): String? {
        return prefs.getString(PREF_MISSED_NOTIFICATIONS, "")
    }

    /**
     * Also written with commit(), so the flag is saved synchronously.
     */
    override fun setRebootLockState(enabled: Boolean) {
        prefs.edit().putBoolean(PREF_REBOOT_LOCK_STATE, enabled).commit()
    }

    override fun getRebootLockState(): Boolean {
        return prefs.getBoolean(PREF_REBOOT_LOCK_STATE, false)
    }

    override fun setCurrentSessionTime(sessionTimeInMillis: Long) {
        prefs.edit().putLong(PREF_CURRENT_SESSION_TIME, sessionTimeInMillis).apply()
    }

    /**
     * When nothing has been stored, this returns the current time, so any elapsed time computed
     * from it starts at about zero.
     */
    override fun getCurrentSessionTime(): Long {
        return prefs.getLong(PREF_CURRENT_SESSION_TIME, System.currentTimeMillis())
    }

    override fun setSecurityAnswer(answer: String?) {
        prefs.edit().putString(PREF_SECURITY_ANSWER, answer).apply()
    }

    override fun getSecurityAnswer(): String? {
        return prefs.getString(PREF_SECURITY_ANSWER, null)
    }

    override fun setDayOfWeek(dayOfWeek: Int) {
        prefs.edit().putInt(PREF_DAY_OF_WEEK, dayOfWeek).apply()
    }

    /**
     * -1 means no day has been stored yet.
     */
    override fun getDayOfWeek(): Int {
        return prefs.getInt(PREF_DAY_OF_WEEK, -1)
    }

    override fun setRemoteEnabled(enabled: Boolean) {
        prefs.edit().putBoolean(PREF_REMOTE_ENABLED, enabled).apply()
    }

    override fun isRemoteEnabled(): Boolean {
        return prefs.getBoolean(PREF_REMOTE_ENABLED, false)
    }

    override fun setLockPin(pin: String) {
        prefs.edit().putString(PREF_LOCK_PIN,pin).apply()
    }

    override fun getLockPin(): String {
        // orEmpty() keeps the return non-null, so an unset PIN reads as "" and callers must treat
        // an empty string as "no PIN".
        return prefs.getString(PREF_LOCK_PIN, "").orEmpty()
    }

    override fun setParentEmail(email: String) {
        prefs.edit().putString(PREF_PARENT_EMAIL,email).apply()
    }

    override fun getParentEmail(): String {
        return prefs.getString(PREF_PARENT_EMAIL, "").orEmpty()
    }

    override fun setVerySlowDevice(go: Boolean) {
        prefs.edit().putBoolean(PREF_DEVICE_VERY_SLOW,go).apply()
    }

    override fun isVerySlowDevice(): Boolean {
        return prefs.getBoolean(PREF_DEVICE_VERY_SLOW, false)
    }

    /**
     * The caller's subscription name is used directly as the key. It must therefore differ from
     * every other key in this file, or it will overwrite that key's value.
     */
    override fun setSubscriptionStatus(subscriptionName:String, lastValidated: String) {
        prefs.edit()
                .putString(subscriptionName, lastValidated)
                .apply()
    }

    /**
     * When the named key has never been set, the fixed string is returned. The elvis operator
     * repeats the same fallback so the result stays non-null.
     */
    override fun getSubscriptionStatus(subscriptionName:String): String {
        return prefs.getString(subscriptionName, "BC682B41A16FDA38A55A759B2ED8ECE3")
                ?: "BC682B41A16FDA38A55A759B2ED8ECE3"
    }

    override fun enablePikaRecents(enable: Boolean) {
        prefs.edit()
                .putBoolean(PREF_BLOCK_RECENTS, enable)
                .apply()
    }

    override fun isPikaRecentsEnabled(): Boolean {
        return prefs.getBoolean(PREF_BLOCK_RECENTS, false)
    }

    /**
     * With the key absent, the "" default is returned, not "Unknown".
     */
    override fun getAndroidId(): String {
        return prefs
                .getString(PREF_ANDROID_ID, "")
                ?: "Unknown"
    }

    override fun setAndroidId(androidId: String) {
        prefs.edit().putString(PREF_ANDROID_ID, androidId)
                .apply()
    }

    override fun getFcmToken(): String? {
        return prefs.getString(PREF_FCM_TOKEN, null)
    }

    override fun setFcmToken(fcmToken: String?) {
        prefs.edit().putString(PREF_FCM_TOKEN, fcmToken)
                .apply()
    }

    /**
     * The key is "<userId>_is_valid", so user "abc" uses "abc_is_valid". A user with no stored
     * entry counts as valid because the default is true.
     */
    override fun getUserSessionValid(userId: String): Boolean {
        return prefs.getBoolean("${userId}_is_valid", true)
    }

    override fun setUserSessionValid(userId: String, valid: Boolean) {
        prefs.edit()
                .putBoolean("${userId}_is_valid", valid).apply()
    }

    /**
     * The key is "event_uploaded_<eventName>", so an event never marked reads as not uploaded.
     */
    override fun getEventUploadState(eventName: String): Boolean {
        return prefs.getBoolean("event_uploaded_$eventName", false)
    }

    override fun setEventUploadState(eventName: String, uploaded: Boolean) {
        prefs.edit().putBoolean("event_uploaded_$eventName", uploaded).apply()
    }

    override fun haveChildren(): Boolean {
        return prefs.getBoolean(PREF_HAVE_CHILDREN, false)
    }

    override fun setHaveChildren(haveChildren: Boolean) {
        prefs.edit().putBoolean(PREF_HAVE_CHILDREN, haveChildren).apply()
    }

    override fun setCurrentVersionCode(versionCode: Int) {
        prefs.edit().putInt(PREF_VERSION_CODE, versionCode)
                .apply()
    }

    /**
     * -1 means no version code has been saved yet.
     */
    override fun getCurrentVersionCode(): Int {
        return prefs.getInt(PREF_VERSION_CODE, -1)
    }

    /**
     * The key is the combo prefix, an underscore and the index, so index 2 reads
     * "PREF_EMAIL_PIN_COMBO_2". An unused index returns "".
     */
    override fun getUserPinCombination(index: Int): String {
        return prefs.getString("$PREF_EMAIL_PIN_COMBO"+"_"+"$index", "").orEmpty()
    }

    /**
     * Writes the same indexed key as the overload below, so the most recent call for a given index
     * replaces the earlier value.
     */
    override fun storeUserPinCombination(combination: String, index: Int) {
        prefs.edit()
                .putString("$PREF_EMAIL_PIN_COMBO"+"_"+"$index",combination)
                .apply()
    }

    // Stores the e-mail followed by the comma-separated ids of the given users
    override fun storeUserPinCombination(email: String, users: List<User>?, index: Int) {
        val userId = StringBuilder(email)
        users?.forEach { user ->
            userId.append(",").append(user.userId)
        }
        prefs.edit()
                .putString("$PREF_EMAIL_PIN_COMBO"+"_"+"$index",userId.toString())
                .apply()
    }

    /**
     * The key is only the decimal id, so notification 12 uses "12". -1 means it was never sent.
     */
    override fun getNotificationLastSent(notificationId: Int): Long {
        return prefs.getLong("$notificationId",-1L)
    }

    override fun setNotificationLastSent(notificationId: Int, timestamp: Long) {
        prefs.edit()
                .putLong("$notificationId",timestamp)
                .apply()
    }

    override fun getRegisteredForFcmBroadcast(): Boolean {
        return prefs.getBoolean(PREF_REGISTERED_FOR_FCM_BROADCAST, false)
    }

    override fun setRegisteredForFcmBroadcast(registered: Boolean) {
        prefs.edit().putBoolean(PREF_REGISTERED_FOR_FCM_BROADCAST, registered).apply()
    }

    /**
     * -2L is returned when no expiry has been stored, so callers must test for it before comparing
     * times.
     */
    override fun getFreeTrialExpiryTimeStamp(): Long {
        return prefs.getLong(PREF_FREE_TRIAL_EXPIRY_TIMESTAMP, -2L)
    }

    override fun setFreeTrialExpiryTimeStamp(timestamp: Long) {
        prefs.edit().putLong(PREF_FREE_TRIAL_EXPIRY_TIMESTAMP, timestamp).apply()
    }

    override fun getPikaPikaRunning(): Boolean {
        return prefs.getBoolean(PREF_SET_PIKAPIKA_RUNNING, false)
    }

    override fun setPikaPikaRunning(running: Boolean) {
        prefs.edit().putBoolean(PREF_SET_PIKAPIKA_RUNNING, running).apply()
    }

    override fun getUserCountry(): String {
        return prefs.getString(PREF_USER_COUNTRY, "").orEmpty()
    }

    override fun setUserCountry(country: String) {
        prefs.edit().putString(PREF_USER_COUNTRY, country).apply()
    }

    override fun isShortOnBoardingComplete(): Boolean {
        return prefs.getBoolean(PREF_SHORT_ONBOARDING_COMPLETE, false)
    }

    override fun setShortOnBoardingComplete(complete: Boolean) {
        prefs.edit()
                .putBoolean(PREF_SHORT_ONBOARDING_COMPLETE, complete).apply()
    }

    /**
     * Defaults to true, so short onboarding counts as enabled until it is explicitly turned off.
     */
    override fun isShortOnBoardingEnabled(): Boolean {
        return prefs.getBoolean(PREF_SHORT_ONBOARDING_ENABLED, true)
    }

    override fun setShortOnBoardingEnabled(enabled: Boolean) {
        prefs.edit().putBoolean(PREF_SHORT_ONBOARDING_ENABLED, enabled).apply()
    }

    /**
     * 0 is returned until a response is stored.
     */
    override fun getUserRateUsResponse(): Int {
        return prefs.getInt(PREF_RATE_US_USER_RESPONSE, 0)
    }

    override fun setUserRateUsResponse(response: Int) {
        prefs.edit().putInt(PREF_RATE_US_USER_RESPONSE, response).apply()
    }

    /**
     * -1 means the check has never been recorded.
     */
    override fun getRateUsEligibilityLastChecked(): Long {
        return prefs.getLong(PREF_RATE_US_LATER_LAST_CHECKED, -1)
    }

    override fun setRateUsEligibilityLastChecked(timestamp: Long) {
        prefs.edit().putLong(PREF_RATE_US_LATER_LAST_CHECKED, timestamp).apply()
    }

    override fun getConvertingGuestToReal(): Boolean {
        return prefs.getBoolean(PREF_CONVERTING_GUEST_TO_REAL_USER, false)
    }

    override fun setConvertingGuestToReal(converting: Boolean) {
        prefs.edit().putBoolean(PREF_CONVERTING_GUEST_TO_REAL_USER, converting)
                .apply()
    }

    override fun getAppSyncEnabled(): Boolean {
        return prefs.getBoolean(PREF_APP_SYNC_ENABLED, false)
    }

    override fun setAppSyncEnabled(enable: Boolean) {
        prefs.edit().putBoolean(PREF_APP_SYNC_ENABLED, enable).apply()
    }

    override fun getPlayStoreFreeTrialEnabled(): Boolean {
        return prefs.getBoolean(PREF_PLAY_STORE_FT_ENABLED, false)
    }

    override fun setPlayStoreFreeTrialEnabled(enabled: Boolean) {
        prefs.edit().putBoolean(PREF_PLAY_STORE_FT_ENABLED, enabled).apply()
    }

    /**
     * Defaults to true, so the system wallpaper is shown until it is disabled.
     */
    override fun getShowSystemWallpaper(): Boolean {
        return prefs.getBoolean(PREF_SHOW_SYSTEM_WALL,true)
    }

    override fun setShowSystemWallpaper(enabled: Boolean) {
        prefs.edit().putBoolean(PREF_SHOW_SYSTEM_WALL, enabled).apply()
    }

    override fun getUserType(): String {
        // An unset type reads as "U". The elvis operator only repeats that fallback.
        return prefs.getString(PREF_USER_TYPE,"U") ?: "U"
    }

    override fun setUserType(type: String) {
        prefs.edit().putString(PREF_USER_TYPE,type).apply()
    }

    override fun getFirebaseAnalyticsBlocked(): Boolean {
       return prefs.getBoolean(PREF_FIREBASE_ANALYTICS_BLOCKED, false)
    }

    override fun setFirebaseAnalyticsBlock(block: Boolean) {
        prefs.edit().putBoolean(PREF_FIREBASE_ANALYTICS_BLOCKED, block).apply()
    }

    override fun getSubscriberType(): Int {
        // -1 means no subscriber type has been stored.
        return prefs.getInt(PREF_SUBSCRIBER_TYPE, -1)
    }

    override fun setSubscriberType(type: Int) {
        prefs.edit().putInt(PREF_SUBSCRIBER_TYPE, type).apply()
    }

    // Generates and stores a temporary id on first access
    override fun getTempUserId():String {
        // A null check tells "never created" apart from a stored value. The generated value is a
        // random UUID with "_tmp" appended.
        if(prefs.getString(PREF_TEMP_UID,null) == null)
            setTempUserId("${UUID.randomUUID()}_tmp")
        // setTempUserId uses apply(), which updates memory before returning, so this read finds
        // the id stored just above.
        return prefs.getString(PREF_TEMP_UID,"")!!
    }

    override fun setTempUserId(uid: String) {
        prefs.edit().putString(PREF_TEMP_UID, uid).apply()
    }

    override fun getTempAge(): Int {
        // -1 means no age has been stored.
        return prefs.getInt(PREF_TEMP_AGE, -1)
    }

    override fun setTempAge(age: Int) {
        prefs.edit().putInt(PREF_TEMP_AGE, age).apply()
    }

    override fun getTempUserConverting(): Boolean {
        return prefs.getBoolean(PREF_TEMP_USER_CONVERTING, false)
    }

    override fun setTempUserConverting(converting: Boolean) {
        prefs.edit().putBoolean(PREF_TEMP_USER_CONVERTING, converting).apply()
    }

    override fun getContactProvided(): String {
        return prefs.getString(PREF_CONTACT_PROVIDED,"").orEmpty()
    }

    override fun setContactProvided(stored: String) {
        prefs.edit().putString(PREF_CONTACT_PROVIDED,stored).apply()
    }

    override fun setModel(model: String) {
        prefs.edit().putString(PREF_MODEL, model).apply()
    }

    override fun getModel(): String {
        return prefs.getString(PREF_MODEL, "") ?: ""
    }

    override fun setSerial(serial: String) {
        prefs.edit().putString(PREF_SERIAL_NO, serial).apply()
    }

    override fun getSerial(): String {
        return prefs.getString(PREF_SERIAL_NO, "") ?: ""
    }

    override fun setLockPinIdream(pin: String) {
        prefs.edit().putString(PREF_LOCK_PIN_IDREAM,pin).apply()
    }

    // The default PIN depends on the stored iDream class
    override fun getLockPinIdream(): String {
        // The class name is compared case-insensitively against the same five strings that
        // setIdreamClass stores. getIdreamClass is re-read for each branch until one matches.
        // "None" and any other value fall through to the last PIN.
        val defaultPin = when {
            getIdreamClass().equals("VI", true) -> "6418"
            getIdreamClass().equals("VII", true) -> "4537"
            getIdreamClass().equals("VIII", true) -> "3297"
            getIdreamClass().equals("IX", true) -> "8124"
            getIdreamClass().equals("X", true) -> "3902"
            else -> "4951"
        }
        // A PIN saved with setLockPinIdream always takes precedence. The class-based default is
        // only used while that key is absent.
        return prefs.getString(PREF_LOCK_PIN_IDREAM, defaultPin) ?: defaultPin
    }

    override fun setAppInstalledTimestamp(timestamp: Long) {
        prefs.edit().putLong(PREF_APP_INSTALLED_TIMESTAMP,timestamp).apply()
    }

    override fun getAppInstalledTimestamp(): Long {
        // 0L is returned when no install time has been recorded.
        return prefs.getLong(PREF_APP_INSTALLED_TIMESTAMP,0L)
    }

    override fun setIdreamClass(classIndex: Int) {
        // Indexes 1 to 5 map to the five class names. Any other index, such as 0 or 6, stores
        // "None", which makes getLockPinIdream fall back to its last default.
        val className = when (classIndex) {
            1-> "VI"
            2-> "VII"
            3-> "VIII"
            4-> "IX"
            5-> "X"
            else -> "None"
        }
        prefs.edit().putString(IDREAM_CLASS_NAME, className).apply()
    }

    override fun getIdreamClass(): String {
        // "None" is returned until setIdreamClass has run, the same value stored for an unknown
        // index.
        return prefs.getString(IDREAM_CLASS_NAME, "None") ?: "None"
    }

    override fun setGroupName(groupName: String) {
        prefs.edit().putString(PREF_GROUP_NAME,groupName).apply()
    }

    override fun getGroupName(): String {
        return prefs.getString(PREF_GROUP_NAME,"") ?: ""
    }

    override fun getPeepulLastSyncTime(): Long {
        // 0 is returned until a sync time is recorded, so a first sync sees every timestamp as
        // newer.
        return prefs.getLong(PREF_PEEPUL_LAST_SYNC_TIME, 0)
    }

    override fun setPeepulLastSyncTime(timestamp: Long) {
        prefs.edit().putLong(PREF_PEEPUL_LAST_SYNC_TIME, timestamp).apply()
    }
}
