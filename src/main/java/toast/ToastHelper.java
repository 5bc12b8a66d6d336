/*
 * Shows one styled toast at a time, from any thread. showShort and showLong call showToast
 * directly on the main thread and otherwise post a ToastTask to the main handler, so currentToast
 * is only read and written on the main looper. showToast cancels the previous toast, then builds
 * and shows a new one whose view is a dark, rounded TextView. Below API 26 it uses a MessageToast
 * whose internal handler is swapped for a SafeHandler through reflection.
 */
package toast;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.mad.android.minimaldaily.AppIns;

import java.lang.reflect.Field;

import ui.insets.SafeHandler;
import util.ViewFinder;

public abstract class ToastHelper {
	
	public static final Handler mainHandler = new Handler(Looper.getMainLooper());
	public static Toast currentToast;
	
	/**
	 * Resolves the text through the application instance, so AppIns.instance must be set before
	 * any toast is shown.
	 */
	public static void showShort(int resId) {
		CharSequence text = AppIns.instance.getResources().getText(resId);
		showShort(text);
	}
	
	public static void showLong(int resId) {
		CharSequence text = AppIns.instance.getResources().getText(resId);
		showLong(text);
	}
	
	public static void showShort(CharSequence text) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			showToast(Toast.LENGTH_SHORT, text);
		} else mainHandler.post(new ToastTask(Toast.LENGTH_SHORT, text));
	}
	
	public static void showLong(CharSequence text) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			showToast(Toast.LENGTH_LONG, text);
		} else mainHandler.post(new ToastTask(Toast.LENGTH_LONG, text));
	}
	
	public static void showToast(int duration, CharSequence text) {
		if (currentToast != null) {
			currentToast.cancel();
		}
		
		if (Build.VERSION.SDK_INT < 26) {
			MessageToast toast = new MessageToast(AppIns.instance);
			// Replace the toast's internal handler with a wrapping handler
			try {
				// Any failure in these lookups lands in the empty catch, which leaves the toast
				// with its original handler.
				Field tnField = Toast.class.getDeclaredField("mTN");
				tnField.setAccessible(true);
				Object tn = tnField.get(toast);
				Field handlerField = tnField.getType().getDeclaredField("mHandler");
				handlerField.setAccessible(true);
				Handler oldHandler = (Handler) handlerField.get(tn);
				//noinspection ConstantConditions
				handlerField.set(tn, new SafeHandler(oldHandler));
			} catch (Exception ignored) {
			}
			currentToast = toast;
		} else {
			currentToast = new Toast(AppIns.instance);
		}
		// Centered on screen and shifted 200dp along the y axis.
		currentToast.setGravity(Gravity.CENTER, 0, ViewFinder.dpToPx(200));
		
		Context context = AppIns.instance;
		Toast toast = currentToast;
		GradientDrawable drawable = new GradientDrawable();
		drawable.setColor(0xE0000000);
		int paddingDp = 8;
		// With 8dp of padding, the corner radius is 0.375 × 8dp = 3dp, the horizontal padding is
		// 32dp and the vertical padding is 12dp.
		int paddingPx = ViewFinder.dpToPx(paddingDp);
		drawable.setCornerRadius(0.375f * paddingPx);
		
		TextView view = new TextView(context);
		view.setId(android.R.id.message);
		view.setTextColor(0xE0FFFFFF);
		view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
		view.setPadding(paddingPx * 4, (int) (1.5f * paddingPx), paddingPx * 4, (int) (1.5f * paddingPx));
		view.setLayoutParams(new ViewGroup.LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		view.setBackground(drawable);
		view.setText(text);
		
		// On the MessageToast path, setView also records this TextView as the target of later
		// setText calls.
		toast.setView(view);
		currentToast.setDuration(duration);
		currentToast.show();
	}
	

	/** The tree's other name for showShort(int) (BackupClickListener). */
	public static void show(int resId) {
		showShort(resId);
	}
}
