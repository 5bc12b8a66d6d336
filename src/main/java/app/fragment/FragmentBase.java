package app.fragment;

/** The tree's name for androidx Fragment (thin alias; fragment.FragmentBase extends it). */
public abstract class FragmentBase extends androidx.fragment.app.Fragment {
}
