/* Stand-in for the game's native library: the C++ game is not rebuilt. It receives the pay result
 * that MainActivity hands back and puts it into the Android log under the tag "cocos2dcpp". */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_cn_lorrador_waterwars_egame_MainActivity_paySucceed(
        JNIEnv *env, jclass cls, jint status, jint itemId, jint delegateId) {
    char message[96];
    snprintf(message, sizeof message, "paySucceed status=%d itemId=%d delegateId=%d",
             (int) status, (int) itemId, (int) delegateId);
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "cocos2dcpp"),
                                (*env)->NewStringUTF(env, message));
}
