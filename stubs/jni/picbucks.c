/*
 * Stand-in for the app's native library "picbucks", whose real values stay unknown.
 * Each method answers from a Java system property: picbucks.url (the stand-in server's
 * address, set when that server starts) and picbucks.token, picbucks.iv, picbucks.key
 * (the stand-in server's own values, set from the pom).
 */
#include <jni.h>

static jstring setting(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty,
            (*env)->NewStringUTF(env, name), (*env)->NewStringUTF(env, ""));
}

JNIEXPORT jstring JNICALL Java_com_app_picbucks_Utils_PIC_1ConstantsValues_getUrl(JNIEnv *env, jclass c) {
    return setting(env, "picbucks.url");
}

JNIEXPORT jstring JNICALL Java_com_app_picbucks_Utils_PIC_1ConstantsValues_getToken(JNIEnv *env, jclass c) {
    return setting(env, "picbucks.token");
}

JNIEXPORT jstring JNICALL Java_com_app_picbucks_Utils_PIC_1ConstantsValues_getMiv(JNIEnv *env, jclass c) {
    return setting(env, "picbucks.iv");
}

JNIEXPORT jstring JNICALL Java_com_app_picbucks_Utils_PIC_1ConstantsValues_getMkey(JNIEnv *env, jclass c) {
    return setting(env, "picbucks.key");
}
