package app.daily;

import com.mad.android.minimaldaily.viewmodel.MainViewModel;

import java.util.ArrayList;

import async.Continuation;
import diary.DiaryAction;
import flow.Flow;
import flow.FlowCollector;
import intrinsics.SuspendState;
import runtime.Unit;

/**
 * Flow whose collection runs the stored action with a refresher bound to this collector's items,
 * owner and view model.
 */
public final class LabelFlowCollector implements Flow {

    public final DiaryAction action;
    public final ArrayList items;
    public final DisplayOptionsViewModel owner;
    public final MainViewModel viewModel;

    public LabelFlowCollector(DiaryAction action, ArrayList items, DisplayOptionsViewModel owner, MainViewModel viewModel) {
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

        LabelWidgetRefresher refresher = new LabelWidgetRefresher(flowCollector, items, owner, viewModel, 0);
        Object result = this.action.run(refresher, continuation);

        // A suspended action passes the suspension marker back so the caller can resume later. Any
        // other result completes as Unit.
        if (result == SuspendState.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
