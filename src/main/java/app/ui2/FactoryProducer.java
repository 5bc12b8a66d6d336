package app.ui2;

import app.daily.ViewModelFactoryLambda;

import kotlin.Lazy;

/** The factory producer of TagDiariesFragment's viewModels() under the name it uses (see ViewModelFactoryLambda). */
public final class FactoryProducer extends ViewModelFactoryLambda {
    public FactoryProducer(TagDiariesFragment fragment, Lazy owner, int kind) {
        super(kind, fragment, owner);
    }
}
