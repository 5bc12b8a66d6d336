package com.google.android.material.datepicker;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;

/**
 * Date text watcher state read by u1660_2 kind 1: the input layout that shows the error (㹒),
 * the expected date format (Ỉ) and the hook run after an invalid date (ᓴ).
 */
public abstract class u403c_2 {
    public final TextInputLayout 㹒;
    public final DateFormat Ỉ;

    public u403c_2(TextInputLayout textInputLayout, DateFormat dateFormat) {
        this.㹒 = textInputLayout;
        this.Ỉ = dateFormat;
    }

    public abstract void ᓴ();
}
