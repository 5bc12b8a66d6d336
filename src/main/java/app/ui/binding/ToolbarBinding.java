/*
 * Exposes only the linear layout root, which getRoot returns; code that needs the toolbar has to
 * find it through that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;

import binding.BindingRoot;

public final class ToolbarBinding implements BindingRoot {

    @NonNull
    public final LinearLayout rootLayout;

    // The toolbar is accepted but not kept.
    public ToolbarBinding(@NonNull LinearLayout rootLayout, @NonNull MaterialToolbar toolbar) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
