package app.callback;

import popup.PopupDismissListener;

/**
 * Has a single method, so a lambda can serve as the Callback.
 */
public interface Callback {
    void accept(PopupDismissListener popupDismissListener);
}
