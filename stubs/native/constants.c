/*
 * Stand-in for the app's native library "constants" (System.loadLibrary("constants")), written
 * from its callers: the private external functions of SplashScreenActivity, BaseLauncherActivity,
 * OnBoardingActivity and ParentalControlActivity.
 *
 * - getSignatureValid always answers 0, so the app's signature check stays in force.
 * - The key getters answer the value of an environment variable of the running process, or ""
 *   when it is not set:
 *     PIKA_API_KEY           getApiKey
 *     PIKA_AES_KEY           getAesKey
 *     PIKA_LOCATION_API_KEY  getLocationApiKey
 */
#include <jni.h>
#include <stdlib.h>

static jstring setting(JNIEnv *env, const char *name) {
    const char *value = getenv(name);
    return (*env)->NewStringUTF(env, value != NULL ? value : "");
}

/* one key getter: the JNI name of <class under com.selvavo.pikapika>.<function> */
#define KEY_GETTER(class_path, function, variable)                                               \
    JNIEXPORT jstring JNICALL                                                                    \
    Java_com_selvavo_pikapika_##class_path##_##function(JNIEnv *env, jobject self) {             \
        return setting(env, variable);                                                           \
    }

JNIEXPORT jint JNICALL
Java_com_selvavo_pikapika_ui_splash_SplashScreenActivity_getSignatureValid(JNIEnv *env, jobject self) {
    return 0;
}

KEY_GETTER(ui_splash_SplashScreenActivity, getLocationApiKey, "PIKA_LOCATION_API_KEY")
KEY_GETTER(ui_launcher_BaseLauncherActivity, getAesKey, "PIKA_AES_KEY")
KEY_GETTER(ui_launcher_BaseLauncherActivity, getApiKey, "PIKA_API_KEY")
KEY_GETTER(ui_onboarding_OnBoardingActivity, getAesKey, "PIKA_AES_KEY")
KEY_GETTER(ui_onboarding_OnBoardingActivity, getApiKey, "PIKA_API_KEY")
KEY_GETTER(ui_onboarding_OnBoardingActivity, getLocationApiKey, "PIKA_LOCATION_API_KEY")
KEY_GETTER(ui_parent_ParentalControlActivity, getAesKey, "PIKA_AES_KEY")
KEY_GETTER(ui_parent_ParentalControlActivity, getApiKey, "PIKA_API_KEY")
