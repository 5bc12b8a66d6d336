package com.bumptech.glide;

import android.view.View;

/** The tree's name for Glide.with(View) (thin forwarder). */
public final class u4174_2 {
    public static u1660_2 ܣ(View view) {
        return new u1660_2(Glide.with(view), view.getContext());
    }
}
