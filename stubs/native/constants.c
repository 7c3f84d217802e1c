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

JNIEXPORT jint JNICALL
Java_com_selvavo_pikapika_ui_splash_SplashScreenActivity_getSignatureValid(JNIEnv *env, jobject self) {
    return 0;
}

JNIEXPORT jstring JNICALL
Java_com_selvavo_pikapika_ui_splash_SplashScreenActivity_getLocationApiKey(JNIEnv *env, jobject self) {
    return setting(env, "PIKA_LOCATION_API_KEY");
}

JNIEXPORT jstring JNICALL
Java_com_selvavo_pikapika_ui_launcher_BaseLauncherActivity_getAesKey(JNIEnv *env, jobject self) {
    return setting(env, "PIKA_AES_KEY");
}

JNIEXPORT jstring JNICALL
Java_com_selvavo_pikapika_ui_launcher_BaseLauncherActivity_getApiKey(JNIEnv *env, jobject self) {
    return setting(env, "PIKA_API_KEY");
}

JNIEXPORT jstring JNICALL
Java_com_selvavo_pikapika_ui_onboarding_OnBoardingActivity_getAesKey(JNIEnv *env, jobject self) {
    return setting(env, "PIKA_AES_KEY");
}

JNIEXPORT jstring JNICALL
Java_com_selvavo_pikapika_ui_onboarding_OnBoardingActivity_getApiKey(JNIEnv *env, jobject self) {
    return setting(env, "PIKA_API_KEY");
}

JNIEXPORT jstring JNICALL
Java_com_selvavo_pikapika_ui_onboarding_OnBoardingActivity_getLocationApiKey(JNIEnv *env, jobject self) {
    return setting(env, "PIKA_LOCATION_API_KEY");
}

JNIEXPORT jstring JNICALL
Java_com_selvavo_pikapika_ui_parent_ParentalControlActivity_getAesKey(JNIEnv *env, jobject self) {
    return setting(env, "PIKA_AES_KEY");
}

JNIEXPORT jstring JNICALL
Java_com_selvavo_pikapika_ui_parent_ParentalControlActivity_getApiKey(JNIEnv *env, jobject self) {
    return setting(env, "PIKA_API_KEY");
}
