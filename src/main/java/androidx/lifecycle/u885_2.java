package androidx.lifecycle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The owner producers of fragment-ktx viewModels(): built on a fragment it returns that fragment,
 * built on another producer it returns what that producer gives. kind only names the call site.
 */
public final class u885_2 extends Lambda implements Function0 {
    public final int kind;
    public final Object source;

    public u885_2(int kind, Object source) {
        super(0);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        if (this.source instanceof Function0) {
            return ((Function0) this.source).invoke();
        }
        return this.source;
    }
}
