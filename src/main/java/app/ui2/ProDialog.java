package app.ui2;

/**
 * The Pro sheet's companion under the name ViewClickListener reads (ProFragment.navigator).
 */
public final class ProDialog {
    public static final Navigator companion = ProFragment.navigator;

    private ProDialog() {
    }
}
