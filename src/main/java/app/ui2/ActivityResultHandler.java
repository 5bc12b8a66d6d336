/*
 * Routes results from several activity-result launchers and one permission flow back into the
 * diary edit screen, with mode choosing how the untyped result is read. Photo capture results add
 * a file-backed image to the edit view model. Picks of one or many URIs go to owner.showImages. A
 * full ActivityResult carries the selected label ids into the view model's labelIds. When
 * PermissionX reports permissions that need the settings screen, the same object builds the dialog
 * texts and hands them back to the scope.
 */
package app.ui2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.mad.android.minimaldaily.R;

import app.diary.async.EditImageModel;

import j$.util.Objects;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import viewtools.ViewFinder;

import app.diary.async.DiaryEditViewModel;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ForwardScope;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class ActivityResultHandler implements ActivityResultCallback, ForwardToSettingsCallback {
    /**
     * Chooses the branch in onActivityResult: 0 reads a Boolean, 1 and 5 a URI list, 2 and 3 a
     * single nullable Uri, and any other value an ActivityResult. A result of the wrong type for
     * the mode fails its cast with ClassCastException.
     */
    public final int mode;
    /**
     * Fragment that receives every result; it also supplies photoFile, maxImages, the edit view
     * model and the dialog message string.
     */
    public final EditDiaryFragment owner;

    public ActivityResultHandler(EditDiaryFragment editDiaryFragment, int i) {
        this.mode = i;
        this.owner = editDiaryFragment;
    }

    /**
     * The Kotlin null check throws when scope is null. The message comes from the fragment's
     * resources, while both button labels come through ViewFinder.getString.
     */
    public void showPermissionDialog(ForwardScope chainScope, List permissions) {
        Intrinsics.checkNotNullParameter(chainScope, "scope");
        String message = owner.getString(R.string.open_permission_settings);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        String positiveText = ViewFinder.getString(R.string.settings);
        String negativeText = ViewFinder.getString(android.R.string.cancel);
        // PermissionX shows its default dialog, which cannot be cancelled by back or outside
        // taps; with nothing left to request it continues at once.
        chainScope.showForwardToSettingsDialog(permissions, message, positiveText, negativeText);
    }

    /**
     * PermissionX calls this (mode 4) when the camera permission was denied for good.
     */
    @Override
    public void onForwardToSettings(ForwardScope scope, List deniedList) {
        this.showPermissionDialog(scope, deniedList);
    }

    @Override
    public void onActivityResult(Object obj) {
        // Stays null unless the label extra is present, so a RESULT_OK intent without
        // selectedLabelIds sets labelIds to null rather than leaving it as it was.
        List list = null;
        EditDiaryFragment editDiaryFragment = this.owner;
        switch (this.mode) {
            case 0:
                Boolean isSuccess = (Boolean) obj;
                Intrinsics.checkNotNullParameter(isSuccess, "result");
                if (isSuccess.booleanValue() && editDiaryFragment.photoFile != null) {
                    File file = editDiaryFragment.photoFile;
                    if (file != null) {
                        // Captures of 1024 bytes or less are treated as failed and dropped; for
                        // example an 800-byte file adds nothing, while a 50 KB file continues.
                        if (!(file.length() > 1024)) {
                            file = null;
                        }
                        if (file != null) {
                            // The current list is changed in place and then set back on images so
                            // the change is published; a null value starts a fresh list.
                            List repList2 = (List) editDiaryFragment.getEditViewModel().images.getValue();
                            if (repList2 == null) {
                                repList2 = new ArrayList();
                            }
                            // The cap is strict: with maxImages 9 and nine images already present,
                            // the new photo is discarded without notice.
                            if (repList2.size() < editDiaryFragment.maxImages) {
                                EditImageModel model = new EditImageModel(file.getAbsolutePath(), file.getAbsolutePath(), false);
                                repList2.add(model);
                                editDiaryFragment.getEditViewModel().images.setValue(repList2);
                            }
                        }
                    }
                }
                // Cleared on every path of this branch, failure included, so a later result cannot
                // pick up a stale file.
                editDiaryFragment.photoFile = null;
                return;
            // Modes 1 and 5 pass the whole URI list to showImages unchanged; an empty list is
            // passed through as well.
            case 1:
                List list2 = (List) obj;
                Intrinsics.checkNotNullParameter(list2, "uriList");
                list2.toString();
                editDiaryFragment.showImages(list2);
                return;
            // A cancelled single pick arrives as null and is ignored; otherwise the Uri is wrapped
            // in a one-item list for showImages. Mode 3 below does the same.
            case 2: {
                Uri uri = (Uri) obj;
                Objects.toString(uri);
                if (uri != null) {
                    editDiaryFragment.showImages(CollectionsKt.listOf(new Uri[]{uri}));
                }
                return;
            }
            case 3: {
                Uri uri = (Uri) obj;
                Objects.toString(uri);
                if (uri != null) {
                    editDiaryFragment.showImages(CollectionsKt.listOf(new Uri[]{uri}));
                }
                return;
            }
            case 5:
                List list3 = (List) obj;
                Intrinsics.checkNotNullParameter(list3, "uriList");
                list3.toString();
                editDiaryFragment.showImages(list3);
                return;
            default:
                ActivityResult it = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(it, "result");
                // Any other code leaves labelIds unchanged.
                if (it.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = it.getData();
                    if (intent != null) {
                        String[] array = intent.getStringArrayExtra("selectedLabelIds");
                        DiaryEditViewModel editViewModel = editDiaryFragment.getEditViewModel();
                        if (array != null) {
                            list = ArraysKt.toList(array);
                        }
                        editViewModel.labelIds.setValue(list);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
