/*
 * Carries a toast request onto the main thread, where run hands it to ToastHelper.showToast.
 */
package toast;

import android.widget.Toast;

public final class ToastTask implements Runnable {
	
	public final int duration;
	public final CharSequence text;
	
	public ToastTask(int duration, CharSequence text) {
		this.duration = duration;
		this.text = text;
	}
	
	@Override
	public final void run() {
		// Any duration other than LENGTH_SHORT is shown as LENGTH_LONG.
		switch (duration) {
			case Toast.LENGTH_SHORT:
				ToastHelper.showToast(Toast.LENGTH_SHORT, text);
				break;
			default:
				ToastHelper.showToast(Toast.LENGTH_LONG, text);
				break;
		}
	}
	
}
