package com.mad.android.minimaldaily;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ApplicationProvider;

import org.robolectric.Robolectric;

/** Drives the app as a user would: the launcher intent, taps, and the activities they start. */
public final class AppDriver {
    private AppDriver() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the app from its launcher intent, as the home screen would. */
    public static MainActivity launch() {
        Context context = ApplicationProvider.getApplicationContext();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        idle();
        return activity;
    }

    public static DialogFragment consent(MainActivity activity) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("privacy");
    }

    /** Starts the app and accepts the privacy consent: the home screen. */
    public static MainActivity home() {
        MainActivity activity = launch();
        consent(activity).requireDialog().findViewById(R.id.btnOK).performClick();
        idle();
        return activity;
    }

    /** Runs work off the main thread (Room refuses the main thread), as the app's IO dispatcher does. */
    public static <T> T background(java.util.concurrent.Callable<T> work) {
        java.util.concurrent.ExecutorService thread = java.util.concurrent.Executors.newSingleThreadExecutor();
        try {
            return thread.submit(work).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            thread.shutdown();
        }
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** Builds and resumes the activity that the last tap started. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A next() {
        Application app = ApplicationProvider.getApplicationContext();
        Intent intent = shadowOf(app).getNextStartedActivity();
        try {
            Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
            A activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
