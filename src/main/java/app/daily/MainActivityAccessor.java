/*
 * Zero-argument accessor into MainActivity, chosen by kind: 0 returns its view model, 1 its
 * display options and any other value its repository. invoke forwards to get, so one instance
 * serves as a Kotlin Function0 or as a Supplier.
 */
package app.daily;

import com.mad.android.minimaldaily.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import util.functions.Supplier;

public final class MainActivityAccessor extends Lambda<Object> implements Supplier, Function0<Object> {

    public final MainActivity activity;

    public final int kind;

    public MainActivityAccessor(MainActivity activity, int i) {
        super(0);
        this.kind = i;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return get();
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return this.activity.getViewModel();
            case 1:
                return this.activity.getDisplayOptions();
            default:
                return this.activity.getRepository();
        }
    }

}
