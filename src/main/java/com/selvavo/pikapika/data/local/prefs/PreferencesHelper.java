/*
 * Declares the reads and writes of the app's persisted settings, mostly as getter and setter pairs
 * for one value each. Some pairs take a key, such as an event name, subscription name, user id or
 * notification id, so each key holds its own value. All storage lives in the implementing class.
 */
package com.selvavo.pikapika.data.local.prefs;

import com.selvavo.pikapika.data.models.User;

import java.util.List;

/**
 * The app's stored settings. A Java interface, so Kotlin callers can use its getters and setters
 * as properties as well as calls.
 */
public interface PreferencesHelper {

    /**
     * Two ways to store a PIN combination at an index: derived from an email and a user list, or
     * given directly; getUserPinCombination reads back by the same index.
     */
    void storeUserPinCombination(String email, List<User> users, int index);
    void storeUserPinCombination(String combination, int index);
    void setSecurityAnswer(String answer);
    String getSecurityAnswer();
    void setAuthenticatingState(boolean authenticatingState);
    boolean getAuthenticatingState();
    void setDayOfWeek(int dayOfWeek);
    void setTempUserConverting(boolean converting);
    boolean getTempUserConverting();
    int getDayOfWeek();
    void setUserCountry(String country);
    String getUserCountry();
    void setConvertingGuestToReal(boolean converting);
    boolean getConvertingGuestToReal();
    /**
     * The setter takes an int index, but the getter returns a String, so callers cannot read the
     * stored int back directly.
     */
    void setIdreamClass(int classIndex);
    String getIdreamClass();
    String getUserPinCombination(int index);
    boolean haveChildren();
    void setHaveChildren(boolean haveChildren);
    void setLockState(boolean lockState);
    boolean getLockState();
    void setFreeTrialExpiryTimeStamp(long timestamp);
    long getFreeTrialExpiryTimeStamp();
    void setGroupName(String groupName);
    String getGroupName();
    void setUserType(String type);
    String getUserType();
    /**
     * The setter and getter names differ (Block versus Blocked), but the two methods read and
     * write the same flag.
     */
    void setFirebaseAnalyticsBlock(boolean block);
    boolean getFirebaseAnalyticsBlocked();
    void setCurrentVersionCode(int versionCode);
    int getCurrentVersionCode();
    void setLockPin(String pin);
    String getLockPin();
    void setLockPinIdream(String pin);
    String getLockPinIdream();
    void setPlayStoreFreeTrialEnabled(boolean enabled);
    boolean getPlayStoreFreeTrialEnabled();
    void setTempUserId(String uid);
    String getTempUserId();
    void setTempAge(int age);
    int getTempAge();

    boolean getNotificationBlocker();
    void setNotificationBlocker(boolean enabled);

    String getParentEmail();
    void setParentEmail(String email);

    /**
     * Upload state is stored per event name, so marking one event as uploaded does not affect the
     * others.
     */
    boolean getEventUploadState(String eventName);
    void setEventUploadState(String eventName, boolean uploaded);

    void setPikaPikaRunning(boolean running);
    boolean getPikaPikaRunning();
    boolean isVerySlowDevice();
    void setVerySlowDevice(boolean go);

    boolean isOnBoardingComplete();
    void setOnBoardingComplete(boolean complete);
    boolean isShortOnBoardingComplete();
    void setShortOnBoardingComplete(boolean complete);

    void setRegisteredForFcmBroadcast(boolean registered);
    boolean getRegisteredForFcmBroadcast();

    long getRateUsEligibilityLastChecked();
    void setRateUsEligibilityLastChecked(long timestamp);
    void setUserRateUsResponse(int response);
    int getUserRateUsResponse();

    boolean getShowSystemWallpaper();
    void setShowSystemWallpaper(boolean enabled);

    long getPeepulLastSyncTime();
    void setPeepulLastSyncTime(long timestamp);

    String getAppUid();
    void setAppUid(String uid);

    String getContactProvided();
    void setContactProvided(String stored);

    boolean isRemoteEnabled();
    void setRemoteEnabled(boolean enabled);

    boolean isShortOnBoardingEnabled();
    void setShortOnBoardingEnabled(boolean enabled);

    boolean getRebootLockState();
    void setRebootLockState(boolean enabled);

    int getSubscriberType();
    void setSubscriberType(int type);

    /**
     * Keyed by subscription name; the String stored is the value passed as lastValidated.
     */
    String getSubscriptionStatus(String subscriptionName);
    void setSubscriptionStatus(String subscriptionName, String lastValidated);

    /**
     * Session validity is kept per user id, so several users can each hold their own flag.
     */
    boolean getUserSessionValid(String userId);
    void setUserSessionValid(String userId, boolean valid);

    long getAppInstalledTimestamp();
    void setAppInstalledTimestamp(long timestamp);

    /**
     * The last-sent time is stored per notification id, one timestamp for each id.
     */
    long getNotificationLastSent(int notificationId);
    void setNotificationLastSent(int notificationId, long timestamp);

    long getCurrentSessionTime();
    void setCurrentSessionTime(long sessionTimeInMillis);

    boolean getAppSyncEnabled();
    void setAppSyncEnabled(boolean enable);

    void setMissedNotificationPackages(String packages);
    String getMissedNotificationPackages();

    /**
     * Toggle and query for the same recents setting, named enable and isEnabled rather than set
     * and get.
     */
    void enablePikaRecents(boolean enable);
    boolean isPikaRecentsEnabled();

    void setFcmToken(String fcmToken);
    String getFcmToken();

    String getModel();

    void setModel(String model);

    String getSerial();

    String getAndroidId();

    void setSerial(String serial);

    void setAndroidId(String androidId);

    /**
     * The three access flags are read here, and the matching setters below only record the values
     * the caller gives.
     */
    boolean isNotificationAccessGranted();

    boolean isUsageAccessGranted();

    boolean isOverlayAccessGranted();

    boolean isLoggedIn();

    void setUsageAccessGranted(boolean granted);

    void setNotificationAccessGranted(boolean granted);

    void setOverlayAccessGranted(boolean granted);

    void setLoggedIn(boolean isLoggedIn);

}
