package com.bumptech.glide;

import android.content.Context;

/** The tree's name for a RequestManager (thin holder): 㹒 is it, 㩍 its context. */
public final class u1660_2 {
    public final RequestManager 㹒;
    public final Context 㩍;

    public u1660_2(RequestManager requestManager, Context context) {
        this.㹒 = requestManager;
        this.㩍 = context;
    }
}
