package viewcompat;

/** The tree's name for androidx OnApplyWindowInsetsListener (thin alias, no members of its own). */
public interface WindowInsetsListener extends androidx.core.view.OnApplyWindowInsetsListener {
}
