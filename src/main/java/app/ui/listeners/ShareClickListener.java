/*
 * Backs three click targets with one class: each constructor fixes the type and fills up to three
 * slots, and onClick casts them back by type. Type 0 forwards an image tile and its string to the
 * grid's sizeListener. Type 1 opens the share screen for a diary entry, and type 2 sets the
 * emotion on the entry being edited.
 */
package app.ui.listeners;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import androidx.lifecycle.LifecycleOwnerKt;

import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.ui.CommonActivity;
import com.mad.android.minimaldaily.ui.view.GridImagesLayout;
import com.mad.android.minimaldaily.ui.view.RoundedImageView;

import app.diary.ui.DiaryItem;
import app.diary.ui.DiaryViewHolder;
import app.ui2.EditDiaryFragment;
import app.ui2.Navigator;
import app.ui2.ShareImageFragment;

import checks.NullChecks;
import util.functions.BiFunction;

public final class ShareClickListener implements View.OnClickListener {

    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    public ShareClickListener(GridImagesLayout gridImagesLayout, RoundedImageView roundedImageView, String str) {
        this.type = 0;
        this.first = gridImagesLayout;
        this.second = roundedImageView;
        this.third = str;
    }

    public ShareClickListener(PopupWindow popupWindow, DiaryItem diaryItem, DiaryViewHolder diaryViewHolder, Context context) {
        this.type = 1;
        this.first = popupWindow;
        this.second = diaryItem;
        this.third = context;
    }

    /**
     * Here third holds the string that becomes the emotion and second holds the popup, unlike the
     * slot order in the other constructors.
     */
    public ShareClickListener(EditDiaryFragment editDiaryFragment, String str, PopupWindow popupWindow) {
        this.type = 2;
        this.first = editDiaryFragment;
        this.third = str;
        this.second = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                BiFunction biFunction = ((GridImagesLayout) this.first).sizeListener;
                // When no sizeListener is set, the tap is ignored.
                if (biFunction != null) {
                    biFunction.apply2((RoundedImageView) this.second, (String) this.third);
                    return;
                }
                return;
            case 1:
                ((PopupWindow) this.first).dismiss();
                DiaryItem diaryItem = (DiaryItem) this.second;
                Navigator navigator = ShareImageFragment.companion;
                String id = diaryItem.model.getId();
                navigator.getClass();
                Context context = (Context) this.third;
                NullChecks.checkParameter(context, "context");
                // Both the context and the diary id are checked before use. The id travels in the
                // bundle under "did", and the share string is the screen title.
                NullChecks.checkParameter(id, "did");
                String string = context.getString(R.string.share);
                Bundle bundle = new Bundle();
                bundle.putString("did", id);
                CommonActivity.launch(context, string, ShareImageFragment.class, bundle);
                return;
            default:
                EditDiaryFragment editDiaryFragment = (EditDiaryFragment) this.first;
                // Sets the entry's emotion to the tile's emoji, then closes the popup within the
                // fragment's lifecycle scope.
                editDiaryFragment.getEditViewModel().emotion.setValue((String) this.third);
                EditDiaryFragment.observePopup((PopupWindow) this.second, LifecycleOwnerKt.getLifecycleScope(editDiaryFragment));
                return;
        }
    }
}
