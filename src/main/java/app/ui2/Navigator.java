/*
 * Static entry points for opening other screens. Each method checks its required argument and then
 * does one of three things: it opens a fragment inside CommonActivity with a Bundle of arguments,
 * starts ImageDetailActivity with intent extras, or shows the account dialog.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.mad.android.minimaldaily.AppIns;
import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.ui.CommonActivity;
import com.mad.android.minimaldaily.ui.ImageDetailActivity;
import androidx.fragment.app.FragmentManager;
import runtime.RuntimeChecks;

public final class Navigator {
    public static void showProDialog(FragmentManager fragmentManager, String source) {
        RuntimeChecks.requireParam(source, "source");

        AppIns.instance.taskQueue.getClass();

        AccountFragment accountFragment = new AccountFragment();
        // The source string is stored on the fragment before it is shown, so it is available once
        // the fragment's view exists.
        accountFragment.source = source;

        // The class name doubles as the fragment manager tag.
        accountFragment.display(fragmentManager, AccountFragment.class.getName());
    }

    public static void openShare(Context context, String time) {
        RuntimeChecks.requireParam(time, "time");

        String title = context.getString(R.string.share);
        Bundle bundle = new Bundle();
        // The time string travels to the share screen in the bundle under the key "time", with the
        // localized share text as the title.
        bundle.putString("time", time);
        CommonActivity.open(context, title, ShareImageFragment.class, bundle);
    }

    // The share-image screen under the name CopyIdMenuListener calls.
    public static void start(Context context, String time) {
        openShare(context, time);
    }

    public static void openImageDetail(Context context, String[] urlList, int index) {
        RuntimeChecks.requireParam(urlList, "urlList");
        Intent intent = new Intent(context, ImageDetailActivity.class);
        intent.putExtra("urlList", urlList);
        // urlIndex selects which of urlList's entries is shown first; it is not range-checked
        // here.
        intent.putExtra("urlIndex", index);
        context.startActivity(intent);
    }

    public static void openLabelDetail(Context context, String lid) {
        RuntimeChecks.requireParam(lid, "lid");

        Bundle bundle = new Bundle();
        bundle.putString("lid", lid);

        // The tag screen opens with an empty title, and the label id goes in under "lid".
        CommonActivity.open(context, "", TagDiariesFragment.class, bundle);
    }
}
