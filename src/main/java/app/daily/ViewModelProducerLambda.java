package app.daily;

import androidx.fragment.app.Fragment;

import kotlin.Lazy;

/** The factory producer of a fragment's viewModels() under the name its caller uses (see ViewModelFactoryLambda). */
public final class ViewModelProducerLambda extends ViewModelFactoryLambda {
    public ViewModelProducerLambda(int kind, Fragment fragment, Lazy owner) {
        super(kind, fragment, owner);
    }
}
