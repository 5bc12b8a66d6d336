/*
 * Handles three kinds of clicks, chosen by the index given at construction. Index 0 opens the
 * search screen, index 1 shows the user agreement page, and any other index starts a WebDAV sync
 * in the background.
 */
package app.ui2;

import android.content.Context;
import android.view.View;

import app.image.WebDavSyncTask;
import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.ui.CommonActivity;
import com.mad.android.minimaldaily.ui.HelpActivity;
import com.mad.android.minimaldaily.ui.MainFragment;
import coroutines.CoroutineBuilders;
import coroutines.DispatchersHolder;
import coroutines.GlobalTaskScope;
import kotlin.reflect.KProperty;
import props.MenuItemArray;
import resources.ViewFinder;
import runtime.RuntimeChecks;

public final class MenuClickListener implements View.OnClickListener {
    public final int index;

    public MenuClickListener(int index) {
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                Navigator searchNavigator = SearchFragment.navigator;
                Context searchContext = view.getContext();
                RuntimeChecks.requireValue(searchContext, "getContext(...)");
                searchNavigator.getClass();
                // The search screen opens with an empty title and no arguments.
                CommonActivity.open(searchContext, "", SearchFragment.class, null);
                return;
            case 1:
                Navigator proNavigator = ProFragment.navigator;
                int helpIndex = HelpActivity.initialIndex;
                Context helpContext = view.getContext();
                RuntimeChecks.requireValue(helpContext, "getContext(...)");
                // ProFragment binds index 1 to its tvNinth view, and the page title comes from the
                // user_agreement string resource.
                com.bumptech.glide.u723_2.ࡔ(helpContext,
                        "https://docs.example/user-agreement",
                        ViewFinder.string(R.string.user_agreement));
                return;
            default:
                KProperty[] webdavProperties = WebdavFragment.propertyRefs;
                // The sync task is launched in GlobalTaskScope on the background dispatcher, not
                // in a scope tied to the clicked view.
                CoroutineBuilders.launch(GlobalTaskScope.INSTANCE, DispatchersHolder.background, 0, new WebDavSyncTask(2, null), 2);
                return;
        }
    }
}
