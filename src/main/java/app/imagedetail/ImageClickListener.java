/*
 * Click handler for an image item in an EditDiaryFragment, whose action code chooses between
 * opening the image full screen and deleting it. Opening passes the item's URL to Navigator as a
 * one-element array with start index 0. Deleting updates three places in order: the adapter row,
 * then the matching entries in the view model's image list, then the fragment's shown images
 * through refreshImages.
 */
package app.imagedetail;

import android.content.Context;
import android.view.View;

import com.mad.android.minimaldaily.ui.ImageDetailActivity;

import j$.util.Collection$_EL;

import java.util.List;

import jvm.Intrinsics;

import app.ui2.EditDiaryFragment;
import app.ui2.FunctionPredicate;
import app.ui2.Navigator;
import adapter.ItemAdapter;
import matchers.ItemMatcher;

public final class ImageClickListener implements View.OnClickListener {
    public final int action;
    public final ImageUrlItemDelegate item;

    public ImageClickListener(ImageUrlItemDelegate item, int action) {
        this.action = action;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // 0 opens the image viewer, any other action removes the image
        switch (this.action) {
            case 0:
                Navigator navigator = ImageDetailActivity.companion;
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                String str = this.item.model.url;
                navigator.getClass();
                Intrinsics.checkNotNullParameter(str, "url");
                Navigator.openImageDetail(context, new String[]{str}, 0);
                return;
            default:
                ImageUrlItemDelegate imageItem = this.item;
                EditDiaryFragment editDiaryFragment = imageItem.fragment;
                ItemAdapter adapter = editDiaryFragment.adapter;
                adapter.removeAt(adapter.items.list.indexOf(imageItem));
                List list = (List) editDiaryFragment.getViewModel().images.getValue();
                // The view model may not hold an image list yet; in that case only the adapter
                // removal and the refresh run.
                if (list != null) {
                    // removeIf drops every entry the ItemMatcher built from this item accepts, not
                    // just the first.
                    ItemMatcher itemMatcher = new ItemMatcher(5, imageItem);
                    Collection$_EL.removeIf(list, new FunctionPredicate(itemMatcher));
                }
                editDiaryFragment.refreshImages();
                return;
        }
    }
}
