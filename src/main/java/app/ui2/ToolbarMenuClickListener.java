/*
 * Handles toolbar menu clicks for several screens, with mode deciding both the action and the type
 * owner is cast to. Mode 0 saves the diary in an EditDiaryFragment, and mode 1 saves the current
 * image of an ImageDetailActivity. Mode 2 passes a help page and title to a helper with the
 * Toolbar's context. Any other mode writes a fixed WebDAV address into preferences and into a
 * WebdavFragment's input. Every branch returns true, so the click counts as handled.
 */
package app.ui2;

import android.content.Context;
import android.os.Build;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.ui.HelpActivity;
import com.mad.android.minimaldaily.ui.ImageDetailActivity;
import com.mad.android.minimaldaily.util.SpUtils;

import app.imagedetail.ImageDetailAdapterItem;
import app.image.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import toast.ToastHelper;
import viewext.RequestCallbacks;

public final class ToolbarMenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final int mode;
    /**
     * Cast in each branch without a check, so an owner of the wrong type for mode throws
     * ClassCastException.
     */
    public final Object owner;

    public ToolbarMenuClickListener(int i, Object obj) {
        this.mode = i;
        this.owner = obj;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        final Object obj = this.owner;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(it, "it");
                // The vibration runs before saveDiary, so it fires whether or not the save
                // succeeds.
                AppUtils.vibrateIfEnabled();
                ((EditDiaryFragment) obj).saveDiary();
                return true;
            case 1:
                final ImageDetailActivity imageDetailActivity = (ImageDetailActivity) obj;
                final Navigator navigator = ImageDetailActivity.companion;
                Intrinsics.checkNotNullParameter(it, "it");
                try {
                    // Reads the URL of the page shown in the pager. A null URL makes the click do
                    // nothing, and any exception here or in the save is swallowed without
                    // feedback.
                    final String url = ((ImageDetailAdapterItem) imageDetailActivity.items.getAdapterItem(imageDetailActivity.getBinding().pager.getCurrentItem())).imageUrl;
                    if (url != null) {
                        // Below API 29 the save waits for WRITE_EXTERNAL_STORAGE through the
                        // request object and RequestCallbacks with mode 4. From API 29 on, it
                        // saves at once and shows a success or failure toast.
                        if (Build.VERSION.SDK_INT < 29) {
                            final u3fa6.u3c44_2 permissionRequest = new u3fa6.u3c44_2(9, false);
                            permissionRequest.㩍 = imageDetailActivity;
                            permissionRequest.ᙠ("android.permission.WRITE_EXTERNAL_STORAGE")
                                    .ᗧ(new RequestCallbacks(4, imageDetailActivity, url));
                        }
                        else if (imageDetailActivity.saveImage(url)) {
                            ToastHelper.showShort(imageDetailActivity.getString(R.string.save_image_succ));
                        }
                        else {
                            ToastHelper.showShort(imageDetailActivity.getString(R.string.save_image_fail));
                        }
                    }
                }
                catch (final Exception ex) {}
                return true;
            case 2:
                KProperty[] delegatedProperties = WebdavFragment.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(it, "it");
                final int default1 = HelpActivity.initialIndex;
                final Context context = ((Toolbar) obj).getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                com.bumptech.glide.u723_2.ࡔ(context, "https://docs.example/cloud-sync-guide", "云同步使用教程");
                return true;
            default:
                delegatedProperties = WebdavFragment.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(it, "it");
                // The same address is stored under webdav_url and shown in the input, so the
                // preference and the field agree.
                SpUtils.save("webdav_url", "https://dav.jianguoyun.com/dav/");
                final WebdavFragment webdavFragment = (WebdavFragment)obj;
                webdavFragment.getBinding3().urlInput.setText((CharSequence)"https://dav.jianguoyun.com/dav/");
                return true;
        }
    }
}
