package common;

import android.text.format.DateFormat;

import androidx.core.util.Pair;
import androidx.lifecycle.LifecycleOwnerKt;

import app.ui.binding.DialogBinding;
import app.ui2.BackupDateSelectionFragment;
import app.ui2.ResultPublisher;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import util.functions.UnaryFunction;

/**
 * Observer body of the export screen's range (kind 8): shows the range on the date text and
 * counts what that range would export (ResultPublisher fills the file info).
 */
public final class ProStatusAction implements UnaryFunction {
    public final int kind;
    public final BackupDateSelectionFragment fragment;

    public ProStatusAction(int kind, BackupDateSelectionFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        Pair range = (Pair) value;
        DialogBinding binding = this.fragment.binding;
        if (range == null || range.first == null || range.second == null || binding == null) {
            return Unit.INSTANCE;
        }
        long start = (Long) range.first;
        long end = (Long) range.second;
        binding.tvFirst.setText(DateFormat.format("yyyy/MM/dd", start) + " - " + DateFormat.format("yyyy/MM/dd", end));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new ResultPublisher(this.fragment, start, end).run(continuation));
        return Unit.INSTANCE;
    }
}
