/*
 * Handles the positive button of confirmation dialogs. action picks the job, and target must be
 * the matching object: a DiaryItem for 0, a LabelEditDelegate for 1, and a SettingsFragment for
 * any other value. Actions 0 and 1 start a background task in the MainViewModel's coroutine scope;
 * the last opens a document picker.
 */
package app.diary.ui;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.model.Diary;
import com.mad.android.minimaldaily.model.Label;
import com.mad.android.minimaldaily.ui.LabelManagerFragment;
import com.mad.android.minimaldaily.viewmodel.MainViewModel;

import coroutines.CoroutineBuilders;

import app.diary.async.DiarySetFlagTask;
import app.diary.async.LabelClearTask;
import app.diary.db.BackgroundAction;
import app.diary.db.QueryFunction;
import app.ui2.SettingsFragment;

import toast.ToastHelper;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {

    public final int action;
    public final Object target;

    public DialogConfirmListener(int value, Object object) {
        this.action = value;
        this.target = object;
    }

    @Override
    // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // A target of the wrong type for its action throws ClassCastException at the cast.
        switch (this.action) {
            case 0:
                DiaryItem diaryItem = (DiaryItem) this.target;
                MainViewModel mainViewModel = diaryItem.mainViewModel;
                // With no view model, or with no fragment in case 1, the click is dropped and no
                // task is launched.
                if (mainViewModel != null) {
                    QueryFunction queryFunction = new QueryFunction(12);
                    Diary diary = diaryItem.model;
                    CoroutineBuilders.launch(ViewModelKt.getViewModelScope(mainViewModel), null, 0, new DiarySetFlagTask(queryFunction, mainViewModel, diary, null), 3);
                }
                break;
            case 1:
                LabelEditDelegate labelEditDelegate = (LabelEditDelegate) this.target;
                LabelManagerFragment labelManagerFragment = labelEditDelegate.fragment;
                if (labelManagerFragment != null) {
                    Label label = labelEditDelegate.label;
                    MainViewModel viewModel = labelManagerFragment.getViewModel();
                    // The fragment and label are passed both to the BackgroundAction and to the
                    // clear task, which runs in the view model's scope.
                    BackgroundAction backgroundAction = new BackgroundAction(5, labelManagerFragment, label);
                    CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new LabelClearTask(backgroundAction, viewModel, label, null), 3);
                }
                break;
            default:
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                // Opens a document chooser that accepts any MIME type, then shows the restore hint
                // at once, before the user has picked anything.
                settingsFragment.createDocumentLauncher.launch("*/*");
                ToastHelper.showShort(R.string.restore_tip);
                break;
        }
    }
}
