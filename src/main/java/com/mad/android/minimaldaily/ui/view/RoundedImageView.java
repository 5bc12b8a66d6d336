package com.mad.android.minimaldaily.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * Image view whose corners are rounded. roundedCorners is a mask: 1 top left, 2 top right,
 * 4 bottom right, 8 bottom left (15 all four).
 */
public class RoundedImageView extends ShapeableImageView {
    public float cornerRadius;
    public int roundedCorners = 15;

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Applies the current radius and mask to the view's shape.
    public final void init() {
        float r = this.cornerRadius;
        int mask = this.roundedCorners;
        setShapeAppearanceModel(ShapeAppearanceModel.builder()
                .setTopLeftCorner(CornerFamily.ROUNDED, (mask & 1) != 0 ? r : 0f)
                .setTopRightCorner(CornerFamily.ROUNDED, (mask & 2) != 0 ? r : 0f)
                .setBottomRightCorner(CornerFamily.ROUNDED, (mask & 4) != 0 ? r : 0f)
                .setBottomLeftCorner(CornerFamily.ROUNDED, (mask & 8) != 0 ? r : 0f)
                .build());
    }

    // No rounding on any corner until a radius is set.
    public final void applyDefaults() {
        this.cornerRadius = 0f;
        this.roundedCorners = 15;
        init();
    }

    public final void setCornerRadius(float radius) {
        this.cornerRadius = radius;
        init();
    }

    public final void setRoundedCorners(int mask) {
        this.roundedCorners = mask;
        init();
    }
}
