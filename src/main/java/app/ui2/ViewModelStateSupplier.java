/*
 * Supplies one part of a OneDayFragment's state triple chosen by position, calling getState()
 * afresh on each invoke: 0 gives the first, 1 the second, 2 the third, and any other position the
 * fragment itself.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStateSupplier extends Lambda implements Function0 {

    public final int position;
    public final OneDayFragment dayFragment;

    public ViewModelStateSupplier
            (OneDayFragment dayFragment ,int position) {
        // super(0) declares arity zero, matching Function0.
        super(0);
        this.position = position;
        this.dayFragment = dayFragment;
    }

    @Override
    public final Object invoke() {
        switch (position) {
            case 0:
                return dayFragment.getState().getFirst();
            case 1:
                return  dayFragment. getState(
                        ). getSecond( );
            case 2:
                return dayFragment.
                        getState().getThird();
                default:
                    return dayFragment;
        }
    }
}
