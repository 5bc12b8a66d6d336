/*
 * Supplies stack-widget collection views by building a new StackRemoteViewsFactory on each call,
 * from the application context and the requesting intent.
 */
package com.android.apk.game.mad.widget;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViewsService;

import appwidgets.StackRemoteViewsFactory;

import intrinsics.Intrinsics;

public final class StackWidgetService extends RemoteViewsService {
    @Override
    public final RemoteViewsFactory onGetViewFactory(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        // The application context is passed rather than the service itself.
        Context applicationContext = this.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        StackRemoteViewsFactory _this = new StackRemoteViewsFactory(applicationContext, intent);

        return _this;
    }
}
