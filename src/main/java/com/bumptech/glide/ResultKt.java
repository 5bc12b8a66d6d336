package com.bumptech.glide;

/** The tree's name for kotlin.ResultKt (thin forwarder). */
public final class ResultKt {
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
