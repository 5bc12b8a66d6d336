package callbacks;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.ui2.TagDiariesFragment;
import app.wrapper.TaggedDelegate;

/**
 * Toolbar menu of TagDiariesFragment (kind 5): share the tag's diaries as an image, pick a date
 * range, or go back to all dates.
 */
public final class Callback implements Toolbar.OnMenuItemClickListener {
    public final int kind;
    public final TagDiariesFragment fragment;
    public final View view;

    public Callback(int kind, TagDiariesFragment fragment, View view) {
        this.kind = kind;
        this.fragment = fragment;
        this.view = view;
    }

    /** The menu's work is TaggedDelegate's kind 15, which reads this listener's fragment and view. */
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        return new TaggedDelegate(15, this).onMenuItemClick(null, menuItem);
    }
}
