package com.google.android.material.datepicker;

import gesture.VerticalGestureListener;

/**
 * CheckVerticalScrollLayout's gesture listener: ℊ is the MainFragment whose top panel and day
 * pages follow the drag.
 */
public final class ue1c_2 implements VerticalGestureListener {
    public final Object ℊ;

    public ue1c_2(Object ℊ) {
        this.ℊ = ℊ;
    }
}
