/*
 * Plain stand-in for the native library XmrCore, a wallet core for another coin that can't be
 * had here. callMyMoneroJNI answers every call with a JSON object whose err_msg says that the
 * methodId is not available in this stand-in.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

JNIEXPORT jstring JNICALL Java_com_torratra_TorraTra_callMyMoneroJNI(JNIEnv *env, jclass cls, jstring methodId, jstring json) {
    const char *id = methodId == NULL ? "" : (*env)->GetStringUTFChars(env, methodId, NULL);
    size_t size = strlen(id) + 96;
    char *answer = malloc(size);
    snprintf(answer, size, "{\"err_msg\":\"methodId %s is not available in this stand-in\"}", id);
    if (methodId != NULL) {
        (*env)->ReleaseStringUTFChars(env, methodId, id);
    }
    jstring result = (*env)->NewStringUTF(env, answer);
    free(answer);
    return result;
}
