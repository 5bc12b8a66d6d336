package listeners;

/**
 * Told the raw screen position of the finger while the floating button is dragged.
 */
public interface OnDragFabListener {
    void onDrag(float rawX, float rawY);
}
