/*
 * Adapts a one-argument callback to UnaryFunction: the incoming value is cast to Uri, handed to
 * the wrapped function, and Unit is returned.
 */
package app.ui2;

import android.net.Uri;

import kotlin.jvm.functions.Function1;
import util.functions.UnaryFunction;

public final class UriCallbackAdapter implements UnaryFunction {
    public final int kind;

    public final Function1 $onCropError;

    public UriCallbackAdapter(int kind, Function1 $onCropError) {
        this.kind = kind;
        this.$onCropError = $onCropError;
    }

    @Override
    public final Object invoke(Object value) {
        Uri uri = (Uri) value;
        // Both branches forward the uri to the same function in the same way, so every kind
        // behaves alike; a non-Uri value throws ClassCastException at the cast.
        switch (kind) {
            case 0: {
                $onCropError.invoke(uri);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                $onCropError.invoke(uri);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
