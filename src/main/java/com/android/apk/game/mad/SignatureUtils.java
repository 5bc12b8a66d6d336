/*
 * Exposes one native method, whose library loads once at class initialisation.
 */
package com.android.apk.game.mad;

import android.content.Context;

public abstract class SignatureUtils {
    public static native void signatureVerify(Context context);


    static {
        System.loadLibrary("minimaldaily");
    }
}
