package ui.insets;

/**
 * The tree's name for FragmentActivity.
 */
public abstract class InsetsActivity extends androidx.fragment.app.FragmentActivity {
}
