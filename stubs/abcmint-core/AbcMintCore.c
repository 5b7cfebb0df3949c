/*
 * Small working replacement for the native library AbcMintCore, which can't be had here. The JNI
 * side is this file; the work is done by the Java class beside it,
 * com.cyrenex.wallet.abcmint.core.AbcMintCore (java/...). Each function below forwards its
 * arguments to the static method of the same name and signature there; a Java exception stays
 * pending and so propagates to the caller. Only these seven natives of AbcMintWallet are provided.
 */
#include <jni.h>

#define BEAN "Lcom/cyrenex/wallet/abcmint/bean/"

/* The class holding the Java method, with *method set; NULL (exception pending) if not found. */
static jclass core(JNIEnv *env, const char *name, const char *signature, jmethodID *method) {
    jclass cls = (*env)->FindClass(env, "com/cyrenex/wallet/abcmint/core/AbcMintCore");
    if (cls == NULL) {
        return NULL;
    }
    *method = (*env)->GetStaticMethodID(env, cls, name, signature);
    return *method == NULL ? NULL : cls;
}

JNIEXPORT jobject JNICALL Java_com_cyrenex_wallet_abcmint_AbcMintWallet_getSupportedKeyTypes(JNIEnv *env, jclass self) {
    jmethodID m;
    jclass c = core(env, "getSupportedKeyTypes", "()Ljava/util/List;", &m);
    return c == NULL ? NULL : (*env)->CallStaticObjectMethod(env, c, m);
}

JNIEXPORT jobject JNICALL Java_com_cyrenex_wallet_abcmint_AbcMintWallet_createKey(JNIEnv *env, jclass self, jbyteArray seed, jint keyType) {
    jmethodID m;
    jclass c = core(env, "createKey", "([BI)" BEAN "Key;", &m);
    return c == NULL ? NULL : (*env)->CallStaticObjectMethod(env, c, m, seed, keyType);
}

JNIEXPORT jboolean JNICALL Java_com_cyrenex_wallet_abcmint_AbcMintWallet_validateAddress(JNIEnv *env, jclass self, jstring address) {
    jmethodID m;
    jclass c = core(env, "validateAddress", "(Ljava/lang/String;)Z", &m);
    return c == NULL ? JNI_FALSE : (*env)->CallStaticBooleanMethod(env, c, m, address);
}

JNIEXPORT jobject JNICALL Java_com_cyrenex_wallet_abcmint_AbcMintWallet_selectCoinsForTargets2(JNIEnv *env, jclass self,
        jobject targets, jobject unspentOuts, jlong feeRate, jboolean isLoopByIndex, jint maxOutput) {
    jmethodID m;
    jclass c = core(env, "selectCoinsForTargets2", "(Ljava/util/List;Ljava/util/List;JZI)" BEAN "CoinsSelection;", &m);
    return c == NULL ? NULL : (*env)->CallStaticObjectMethod(env, c, m, targets, unspentOuts, feeRate, isLoopByIndex, maxOutput);
}

JNIEXPORT jobject JNICALL Java_com_cyrenex_wallet_abcmint_AbcMintWallet_createTransactionForTargets(JNIEnv *env, jclass self,
        jobject targets, jobject unspentOuts, jobject senderKey, jlong feeRate, jint version) {
    jmethodID m;
    jclass c = core(env, "createTransactionForTargets", "(Ljava/util/List;Ljava/util/List;" BEAN "Key;JI)" BEAN "CreateTxResult;", &m);
    return c == NULL ? NULL : (*env)->CallStaticObjectMethod(env, c, m, targets, unspentOuts, senderKey, feeRate, version);
}

JNIEXPORT jobject JNICALL Java_com_cyrenex_wallet_abcmint_AbcMintWallet_signMessage2(JNIEnv *env, jclass self, jstring msg, jobject key) {
    jmethodID m;
    jclass c = core(env, "signMessage2", "(Ljava/lang/String;" BEAN "Key;)" BEAN "SignMessageResult;", &m);
    return c == NULL ? NULL : (*env)->CallStaticObjectMethod(env, c, m, msg, key);
}

JNIEXPORT jobject JNICALL Java_com_cyrenex_wallet_abcmint_AbcMintWallet_verifyMessage2(JNIEnv *env, jclass self,
        jstring defAddress, jstring defMsg, jstring defSignMsgBase64Hex) {
    jmethodID m;
    jclass c = core(env, "verifyMessage2", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)" BEAN "VerifySignatureResult;", &m);
    return c == NULL ? NULL : (*env)->CallStaticObjectMethod(env, c, m, defAddress, defMsg, defSignMsgBase64Hex);
}
