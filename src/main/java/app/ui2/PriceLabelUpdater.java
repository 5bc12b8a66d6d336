/*
 * Coroutine body that fills one price tier of the account screen's binding with its _cn string
 * resources, choosing the tier by state. State 0 sets the monthly price and name, 1 sets the
 * yearly price, name and description, and 2 sets the lifetime price and name. Any other state
 * changes nothing. The body never suspends and always returns Unit.
 */
package app.ui2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mad.android.minimaldaily.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/* ============================================================
 * PriceLabelUpdater – 为 AccountFragment 设置中文价格和标签的简单任务
 * ============================================================ */
public final class PriceLabelUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountFragment f;
    public final int state;
    /**
     * Arity 2 matches Function2: the coroutine scope plus the continuation.
     */
    public PriceLabelUpdater(int state, @NonNull AccountFragment fragment, @Nullable Continuation completion) { super(2, completion); this.state = state; this.f = fragment; }
    @Override public final Object invokeSuspend(@NonNull Object $result) {
        try {
            switch (state) {
                case 0:
                    f.getBinding().monthlyPrice.setText(f.getString(R.string.price_monthly_cn));
                    f.getBinding().monthlyName.setText(f.getString(R.string.name_monthly_cn));
                    break;
                case 1:
                    f.getBinding().yearlyPrice.setText(f.getString(R.string.price_yearly_cn));
                    f.getBinding().yearlyName.setText(f.getString(R.string.name_yearly_cn));
                    f.getBinding().yearlyDesc.setText(f.getString(R.string.desc_yearly_cn));
                    break;
                case 2:
                    f.getBinding().lifetimePrice.setText(f.getString(R.string.price_lifetime_cn));
                    f.getBinding().lifetimeName.setText(f.getString(R.string.name_lifetime_cn));
                    break;
            }
        } catch (Exception e) { e.printStackTrace(); }
        return Unit.INSTANCE;
    }
    /**
     * Each invocation builds a fresh instance through create and runs its body immediately with
     * Unit as the resumed result.
     */
    @Override public final Object invoke(Object value, Object completion) { return ((PriceLabelUpdater) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE); }
    /**
     * The new instance keeps the same state and fragment and takes the new continuation, so every
     * start runs its own copy.
     */
    @Override @NonNull public final Continuation create(@Nullable Object value, @NonNull Continuation<?> completion) { return new PriceLabelUpdater(state, f, completion); }
}
