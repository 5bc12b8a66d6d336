package ui.insets;

/**
 * The tree's name for FragmentActivity.
 */
public abstract class HostActivity extends androidx.fragment.app.FragmentActivity {
}
