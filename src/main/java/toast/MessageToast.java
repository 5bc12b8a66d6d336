/*
 * A toast whose setText writes into a TextView found in the view it is given, so custom layouts
 * still accept text updates. setView must run before setText, because messageView stays null until
 * then.
 */
package toast;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

public final class MessageToast extends Toast {
	
	public TextView messageView;
	
	public MessageToast(Context context) {
		super(context);
	}
	
	@Override
	public final void setText(CharSequence s) {
		messageView.setText(s);
	}
	
	@Override
	public final void setView(View view) {
		super.setView(view);
		TextView textView;
		// Checks the view itself first, then the child with id android.R.id.message, then the
		// first TextView in depth-first order; a layout with none of these throws.
		if (view instanceof TextView) {
			textView = (TextView) view;
		} else if (view.findViewById(android.R.id.message) instanceof TextView) {
			textView = view.findViewById(android.R.id.message);
		} else if (!(view instanceof ViewGroup) || (textView = findTextView((ViewGroup) view)) == null) {
			throw new IllegalArgumentException("The layout must contain a TextView");
		}
		messageView = textView;
	}
	
	// Depth-first search for the first TextView in the hierarchy
	public static TextView findTextView(ViewGroup group) {
		// Children are checked in index order, and each nested group is searched fully before its
		// later siblings; null means there is no TextView anywhere.
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child instanceof TextView) {
				return (TextView) child;
			} else if (child instanceof ViewGroup) {
				TextView textView = findTextView((ViewGroup) child);
				if (textView != null) {
					return textView;
				}
			}
		}
		return null;
	}
	
}
