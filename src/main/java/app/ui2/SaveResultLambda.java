package app.ui2;

import util.functions.UnaryFunction;

/**
 * Hands the saved image's Uri on to action (the share screen's save result).
 */
public final class SaveResultLambda implements UnaryFunction {
    public final int kind;
    public final UnaryFunction action;

    public SaveResultLambda(int kind, UnaryFunction action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object uri) {
        return action.invoke(uri);
    }
}
