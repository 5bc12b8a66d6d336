package dropdown;

/**
 * Told whether a dropdown popup is shown (TaskRunnable kinds 1 and 2).
 */
public interface PopupDismissListener {
    void setShown(boolean shown);
}
