package shape;

import android.content.Context;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * The tree's name for Material's ShapeableImageView (thin subclass, no logic of its own).
 */
public class ShapedImageView extends ShapeableImageView {
    public ShapedImageView(Context context) {
        super(context);
    }
}
