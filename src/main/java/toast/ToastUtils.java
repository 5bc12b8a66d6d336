package toast;

/** The tree's other name for ToastHelper (thin forwarder). */
public final class ToastUtils {
    public static void showShort(int resId) {
        ToastHelper.showShort(resId);
    }
}
