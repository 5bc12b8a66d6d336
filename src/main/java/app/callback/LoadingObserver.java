package app.callback;

import app.ui2.AccountFragment;
import kotlin.Unit;
import util.functions.UnaryFunction;

/**
 * Watches the main view model's reload flag on the account sheet: when a reload starts (the
 * stored membership may have changed), the membership views are shown again from the stored
 * values.
 */
public final class LoadingObserver implements UnaryFunction {
    public final int kind;
    public final AccountFragment fragment;

    public LoadingObserver(int kind, AccountFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        if (Boolean.TRUE.equals(value) && this.fragment.getView() != null) {
            this.fragment.showMembershipStatus();
        }
        return Unit.INSTANCE;
    }
}
