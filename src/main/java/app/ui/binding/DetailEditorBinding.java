/*
 * Holds typed references to the views of an editor screen: two text inputs, a toolbar, a list, a
 * panel and a footer, nine icons and four labels. Instances are built only through the
 * constructor, which stores each argument in the field of the same position without checking it.
 * getRoot hands back the outer ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import core.BindingRoot;

public final class DetailEditorBinding implements BindingRoot {
    public final ConstraintLayout root;
    public final EditText titleInput;
    public final EditText contentInput;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final ImageView iconFour;
    public final ImageView iconFive;
    public final ImageView iconSix;
    public final ImageView iconSeven;
    public final ImageView iconEight;
    public final ConstraintLayout panel;
    public final RecyclerView recyclerView;
    public final ConstraintLayout footer;
    public final ImageView iconNine;
    public final Toolbar toolbar;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;

    /**
     * Twenty arguments are taken by position, and many share a type: nine ImageViews, four
     * TextViews and three ConstraintLayouts, counting root. Swapping two arguments of the same
     * type still compiles but binds the wrong widget.
     */
    public DetailEditorBinding(ConstraintLayout root, EditText titleInput, EditText contentInput, ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour, ImageView iconFive, ImageView iconSix, ImageView iconSeven, ImageView iconEight, ConstraintLayout panel, RecyclerView recyclerView, ConstraintLayout footer, ImageView iconNine, Toolbar toolbar, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour) {
        this.root = root;
        this.titleInput = titleInput;
        this.contentInput = contentInput;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
        this.iconEight = iconEight;
        this.panel = panel;
        this.recyclerView = recyclerView;
        this.footer = footer;
        this.iconNine = iconNine;
        this.toolbar = toolbar;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }

    @Override
    public View getRoot() {
        // Returns the same object that was passed as root.
        return this.root;
    }
}
