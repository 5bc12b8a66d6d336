/* Stand-in for the app's native library "minimaldaily", not the real library: JNI bodies for the tree's native declarations. */
#include <jni.h>

static void run(JNIEnv *env, jobject runnable) {
    jclass c = (*env)->GetObjectClass(env, runnable);
    (*env)->CallVoidMethod(env, runnable, (*env)->GetMethodID(env, c, "run", "()V"));
}

JNIEXPORT void JNICALL Java_com_mad_android_minimaldaily_ui_MainFragment_exec(JNIEnv *env, jobject self, jobject ctx, jobject r) { run(env, r); }
JNIEXPORT void JNICALL Java_com_mad_android_minimaldaily_ui_LabelManagerFragment_exec(JNIEnv *env, jobject self, jobject ctx, jobject r) { run(env, r); }
JNIEXPORT void JNICALL Java_com_mad_android_minimaldaily_LabelSelectDialog_exec(JNIEnv *env, jobject self, jobject ctx, jobject r) { run(env, r); }

/* Sets JsonUtils.requestPermissionCode to a non-zero value (callers divide by it). */
JNIEXPORT void JNICALL Java_com_mad_android_minimaldaily_viewmodel_MainViewModel_loadModel(JNIEnv *env, jobject self, jobject ctx) {
    jclass c = (*env)->FindClass(env, "com/mad/android/minimaldaily/util/JsonUtils");
    if (c) (*env)->SetStaticIntField(env, c, (*env)->GetStaticFieldID(env, c, "requestPermissionCode", "I"), 1);
}

/* No paid order. */
JNIEXPORT jboolean JNICALL Java_com_mad_android_minimaldaily_viewmodel_MainViewModel_availableStr(JNIEnv *env, jobject self, jstring s) { return JNI_FALSE; }

JNIEXPORT void JNICALL Java_com_android_apk_game_mad_SignatureUtils_signatureVerify(JNIEnv *env, jclass c, jobject ctx) {}
JNIEXPORT jstring JNICALL Java_com_android_apk_game_mad_utils_Amd_getAmd(JNIEnv *env, jclass c, jobject ctx) { return (*env)->NewStringUTF(env, ""); }
JNIEXPORT void JNICALL Java_np_dcc_protect_EntryPoint_stub(JNIEnv *env, jclass c, jint flag) {}
