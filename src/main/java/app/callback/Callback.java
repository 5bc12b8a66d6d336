/*
 * Single-method callback interface that hands a PopupDismissListener to its implementer.
 */
package app.callback;

import dropdown.PopupDismissListener;

public interface Callback {
    void accept(PopupDismissListener popupDismissListener);
}
