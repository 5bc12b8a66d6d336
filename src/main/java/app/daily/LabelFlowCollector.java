/*
 * Wraps the upstream flow in action so that each collection passes its values through a
 * LabelWidgetRefresher. The refresher is built with the shared items list, the display options
 * owner and the main view model before the values reach the downstream collector.
 */
package app.daily;

import com.mad.android.minimaldaily.viewmodel.MainViewModel;

import java.util.ArrayList;

import diary.DiaryAction;
import intrinsics.SuspendState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class LabelFlowCollector implements Flow {

    public final Flow action;
    public final ArrayList items;
    public final DisplayOptionsViewModel owner;
    public final MainViewModel viewModel;

    public LabelFlowCollector(Flow action, ArrayList items, DisplayOptionsViewModel owner, MainViewModel viewModel) {
        this.action = action;
        this.items = items;
        this.owner = owner;
        this.viewModel = viewModel;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        DisplayOptionsViewModel owner = this.owner;
        MainViewModel viewModel = this.viewModel;
        ArrayList items = this.items;

        // Each collect call builds its own refresher, but all of them receive the same items list
        // instance.
        LabelWidgetRefresher refresher = new LabelWidgetRefresher(flowCollector, items, owner, viewModel, 0);
        Object result = this.action.collect(refresher, continuation);

        // If upstream suspends, COROUTINE_SUSPENDED goes back to the caller unchanged; any
        // completed result is replaced by Unit.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
