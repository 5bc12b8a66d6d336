package fragment;

/** The tree's name for androidx Fragment (thin alias). */
public abstract class FragmentBase extends app.fragment.FragmentBase {
}
