/*
 * Relays the new-diary broadcast to the main activity. It ignores any other action, then starts
 * the activity in a new task, clearing activities above an existing instance, with the same action
 * and the param extra.
 */
package com.android.apk.game.mad.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mad.android.minimaldaily.MainActivity;

import j$.util.Objects;

import intrinsics.Intrinsics;

public final class ActionReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context photodetail_input, Intent input) {
        Objects.toString(photodetail_input);
        Objects.toString(input);
        // A null intent counts as a null action, so it returns here before input is dereferenced.
        if (!Intrinsics.areEqual(input != null ? input.getAction() : null, "com.mad.android.minimaldaily.ACTION_NEW_DIARY"))
            return;
        Intent intent = new Intent(photodetail_input, MainActivity.class);
        intent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setAction("com.mad.android.minimaldaily.ACTION_NEW_DIARY");
        intent.putExtra("param", input.getStringExtra("param"));
        // A null context skips the launch.
        if (photodetail_input != null)
            photodetail_input.startActivity(intent);
    }
}
