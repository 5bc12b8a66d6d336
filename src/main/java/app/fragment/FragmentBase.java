package app.fragment;

/** The tree's name for androidx Fragment (thin alias; fragment.FragmentBase extends it). */
public abstract class FragmentBase extends androidx.fragment.app.Fragment {
    /** The tree's name for getContext() (thin). */
    public final android.content.Context 㩍() {
        return getContext();
    }
}
