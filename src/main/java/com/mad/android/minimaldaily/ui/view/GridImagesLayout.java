package com.mad.android.minimaldaily.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Size;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

import util.ViewFinder;

import app.ui.listeners.GridLayoutChangeListener;
import app.ui.listeners.ShareClickListener;

import util.functions.BiFunction;

import app.daily.DailyActionLambda;

import app.image.AppUtils;

/**
 * GridImagesLayout.kt
 * Image grid for 1–9 photos.
 *
 * ## Layout rules
 * | Count | Pattern                              |
 * |-------|--------------------------------------|
 * |   1   | Single image                         |
 * |   2   | 1 row × 2 columns (equal halves)     |
 * |   3   | 1 row × 3 columns                    |
 * |   4   | 2 × 2                                |
 * |   5   | row of 2 + row of 3                  |
 * |   6   | 2 rows × 3 columns                   |
 * |   7   | 2 × 2 + row of 3                     |
 * |   8   | row of 2 + 2 × 3                     |
 * |   9   | 3 × 3                                |
 * |  >9   | First 9 shown, 3 × 3 layout          |
 *
 * ## Sizing
 * Width  : cells are derived from this view's own [getWidth].
 * Height : a single image is sized from the given ratio or the image's dimensions and rotation;
 *          once all [addImageView] calls are done, [BiFunction.apply2] receives the width and
 *          the computed height.
 */
public final class GridImagesLayout extends FrameLayout {
    public BiFunction sizeListener;
    /**
     * Used both as the index of the first path and as the zero offset for the first row and
     * column.
     */
    public static final int DEFAULT_INDEX = 0;

    public GridImagesLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Adds one [RoundedImageView] to the layout at the given pixel coordinates.
     *
     * Images are requested at ≤ 900 px on the longest edge.
     * Each view has a rounded corner radius and an OnClickListener.
     *
     * @param url    Image location passed to [AppUtils.loadImage].
     * @param width  View width in pixels.
     * @param height View height in pixels.
     * @param left   Left margin within the [FrameLayout.LayoutParams].
     * @param top    Top margin within the [FrameLayout.LayoutParams].
     */
    public final void addImageView(String url, int width, int height, int left, int top) {
        Context context = getContext();
        RoundedImageView imageView = new RoundedImageView(context);
        imageView.init();
        imageView.applyDefaults();
        imageView.setMaxWidth(width);
        imageView.setMaxHeight(height);
        imageView.setCornerRadius(ViewFinder.dpToPx(8));
        imageView.setRoundedCorners(15);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int maxSize = 900;
        int requestWidth = width;
        int requestHeight = height;
        // Downscales the load request so its longer edge is 900 px, keeping the aspect ratio. For
        // example, a 1200×800 cell is requested at 900×600 and an 800×1200 cell at 600×900. Only
        // the request shrinks; the view keeps its full cell size.
        if (width > 900 || height > 900) {
            if (width > height) {
                requestWidth = maxSize;
                requestHeight = (int) ((float) maxSize * height / width);
            } else {
                requestWidth = (int) ((float) maxSize * width / height);
                requestHeight = maxSize;
            }
        }
        AppUtils.loadImage(imageView, url, new Size(requestWidth, requestHeight));
        // The click listener receives the same url the image was loaded from.
        imageView.setOnClickListener(new ShareClickListener(this, imageView, url));
        // Each cell is given its exact pixel size. The margins act as absolute offsets from the
        // top-left corner inside the FrameLayout.
        LayoutParams layoutParams = new LayoutParams(width, height);
        layoutParams.leftMargin = left;
        layoutParams.topMargin = top;
        addView(imageView, layoutParams);
    }

    /**
     * Layout grid based on image count, then call [BiFunction.apply2] with the final
     * grid dimensions.
     *
     * @param ratio         Image ratio (width/height) for a single image, or <= 0 to compute it from [paths].
     * @param listener      Size callback invoked after all views are placed.
     * @param sizeListener  Callback stored in [sizeListener].
     * @param paths         List of image locations.
     */
    public final void layoutGrid(float ratio, BiFunction listener, BiFunction sizeListener, List paths) {
        int imageSize;

        // Clears views from any earlier call so repeated layouts do not stack images. The stored
        // sizeListener is replaced on every call.
        removeAllViews();
        this.sizeListener = sizeListener;
        // All multi-image cells are derived from this width, so the view must already be measured.
        // showImagesWhenReady$default waits for that.
        int totalWidth = getWidth();
        int padding = ViewFinder.dpToPx(8);

        switch (paths.size()) {
            case 1: {
                int imageWidth = ViewFinder.dpToPx(100);

                // A positive ratio builds a size 1000 tall with width 1000 × ratio, so only the
                // proportion matters. For example, 1.5 gives 1500×1000. Otherwise the size is read
                // from the first path.
                Size imageDimensions = ratio > 0 ? new Size(Math.round(1000 * ratio), 1000) : AppUtils.getImageSize((String) paths.get(DEFAULT_INDEX));

                int rotation = AppUtils.getExifRotation((String) paths.get(DEFAULT_INDEX));
                // With EXIF rotation 90 or 270 the stored pixels lie sideways, so width and height
                // are swapped to match the displayed orientation.
                if (rotation == 90 || rotation == 270) {
                    imageDimensions = new Size(imageDimensions.getHeight(), imageDimensions.getWidth());
                }

                int imageHeight;
                // If either dimension is not positive, the image falls back to a 100 dp square.
                if (imageDimensions.getWidth() > 0 && imageDimensions.getHeight() > 0) {
                    // The longer edge is fixed at 192 dp and the other edge is scaled. For
                    // example, 4000×3000 gives 192 dp × 144 dp. Equal sides take the else branch
                    // and give a 192 dp square.
                    if (imageDimensions.getWidth() > imageDimensions.getHeight()) {
                        imageWidth = ViewFinder.dpToPx(192);
                        imageHeight = (int) (imageWidth * 1.0f * imageDimensions.getHeight() / imageDimensions.getWidth());
                    } else {
                        imageHeight = ViewFinder.dpToPx(192);
                        imageWidth = (int) (imageHeight * 1.0f * imageDimensions.getWidth() / imageDimensions.getHeight());
                    }
                } else {
                    imageHeight = imageWidth;
                }

                addImageView((String) paths.get(DEFAULT_INDEX), imageWidth, imageHeight, DEFAULT_INDEX, DEFAULT_INDEX);
                imageSize = imageHeight;
                break;
            }
            case 2:
                // Two cells share the width minus one gap. For example, a width of 1080 and a
                // padding of 24 give (1080 − 24) / 2 = 528.
                int twoHalf = (totalWidth - padding) / 2;
                addImageView((String) paths.get(DEFAULT_INDEX), twoHalf, twoHalf, DEFAULT_INDEX, DEFAULT_INDEX);
                addImageView((String) paths.get(1), twoHalf, twoHalf, twoHalf + padding, DEFAULT_INDEX);
                imageSize = twoHalf;
                break;
            case 3:
                // Three cells share the width minus two gaps. For example, (1080 − 48) / 3 = 344.
                // Integer division may leave up to 2 px unused at the right edge.
                int threeHalf = (totalWidth - padding * 2) / 3;
                addImageView((String) paths.get(DEFAULT_INDEX), threeHalf, threeHalf, DEFAULT_INDEX, DEFAULT_INDEX);
                addImageView((String) paths.get(1), threeHalf, threeHalf, threeHalf + padding, DEFAULT_INDEX);
                addImageView((String) paths.get(2), threeHalf, threeHalf, (threeHalf * 2) + (padding * 2), DEFAULT_INDEX);
                imageSize = threeHalf;
                break;
            case 4:
                int fourHalf = (totalWidth - padding) / 2;
                addImageView((String) paths.get(DEFAULT_INDEX), fourHalf, fourHalf, DEFAULT_INDEX, DEFAULT_INDEX);
                addImageView((String) paths.get(1), fourHalf, fourHalf, fourHalf + padding, DEFAULT_INDEX);
                addImageView((String) paths.get(2), fourHalf, fourHalf, DEFAULT_INDEX, fourHalf + padding);
                addImageView((String) paths.get(3), fourHalf, fourHalf, fourHalf + padding, fourHalf + padding);
                imageSize = fourHalf * 2 + padding;
                break;
            case 5:
                int fiveHalf = (totalWidth - padding) / 2;
                addImageView((String) paths.get(DEFAULT_INDEX), fiveHalf, fiveHalf, DEFAULT_INDEX, DEFAULT_INDEX);
                addImageView((String) paths.get(1), fiveHalf, fiveHalf, fiveHalf + padding, DEFAULT_INDEX);

                // The second row uses thirds while the first row uses halves. It starts one
                // half-cell plus a gap down.
                int rowFiveThird = (totalWidth - padding * 2) / 3;
                addImageView((String) paths.get(2), rowFiveThird, rowFiveThird, DEFAULT_INDEX, fiveHalf + padding);
                addImageView((String) paths.get(3), rowFiveThird, rowFiveThird, rowFiveThird + padding, fiveHalf + padding);
                addImageView((String) paths.get(4), rowFiveThird, rowFiveThird, (rowFiveThird * 2) + (padding * 2), fiveHalf + padding);
                imageSize = fiveHalf + padding + rowFiveThird;
                break;
            case 6:
                int rowSixThird = (totalWidth - padding * 2) / 3;

                // sixHalf is one cell plus a gap. It serves both as the x of the middle column and
                // as the y of the second row.
                int sixHalf = rowSixThird + padding;
                addImageView((String) paths.get(DEFAULT_INDEX), rowSixThird, rowSixThird, DEFAULT_INDEX, DEFAULT_INDEX);
                addImageView((String) paths.get(1), rowSixThird, rowSixThird, sixHalf, DEFAULT_INDEX);
                addImageView((String) paths.get(2), rowSixThird, rowSixThird, (rowSixThird * 2) + (padding * 2), DEFAULT_INDEX);
                addImageView((String) paths.get(3), rowSixThird, rowSixThird, DEFAULT_INDEX, sixHalf);
                addImageView((String) paths.get(4), rowSixThird, rowSixThird, sixHalf, sixHalf);
                addImageView((String) paths.get(5), rowSixThird, rowSixThird, (rowSixThird * 2) + (padding * 2), sixHalf);
                imageSize = sixHalf + rowSixThird;
                break;
            case 7:
                int rowSevenHalf = (totalWidth - padding) / 2;
                addImageView((String) paths.get(DEFAULT_INDEX), rowSevenHalf, rowSevenHalf, DEFAULT_INDEX, DEFAULT_INDEX);
                addImageView((String) paths.get(1), rowSevenHalf, rowSevenHalf, rowSevenHalf + padding, DEFAULT_INDEX);
                addImageView((String) paths.get(2), rowSevenHalf, rowSevenHalf, DEFAULT_INDEX, rowSevenHalf + padding);
                addImageView((String) paths.get(3), rowSevenHalf, rowSevenHalf, rowSevenHalf + padding, rowSevenHalf + padding);

                int rowThreeThird = (totalWidth - padding * 2) / 3;
                // The row of thirds starts below two rows of halves and their two gaps.
                int threeYPos = rowSevenHalf + rowSevenHalf + padding + padding;
                addImageView((String) paths.get(4), rowThreeThird, rowThreeThird, DEFAULT_INDEX, threeYPos);
                addImageView((String) paths.get(5), rowThreeThird, rowThreeThird, rowThreeThird + padding, threeYPos);
                addImageView((String) paths.get(6), rowThreeThird, rowThreeThird, (rowThreeThird * 2) + (padding * 2), threeYPos);
                imageSize = threeYPos + rowThreeThird;
                break;
            case 8:
                int twoByTwoImageSize = (totalWidth - padding) / 2;
                addImageView((String) paths.get(DEFAULT_INDEX), twoByTwoImageSize, twoByTwoImageSize, DEFAULT_INDEX, DEFAULT_INDEX);
                addImageView((String) paths.get(1), twoByTwoImageSize, twoByTwoImageSize, twoByTwoImageSize + padding, DEFAULT_INDEX);

                int eightThreeImageSize = (totalWidth - padding * 2) / 3;
                // threeImageSize is the y offset of the first row of thirds, just below the row of
                // halves.
                int threeImageSize = twoByTwoImageSize + padding;
                addImageView((String) paths.get(2), eightThreeImageSize, eightThreeImageSize, DEFAULT_INDEX, threeImageSize);
                addImageView((String) paths.get(3), eightThreeImageSize, eightThreeImageSize, eightThreeImageSize + padding, threeImageSize);
                addImageView((String) paths.get(4), eightThreeImageSize, eightThreeImageSize, (eightThreeImageSize * 2) + (padding * 2), threeImageSize);
                addImageView((String) paths.get(5), eightThreeImageSize, eightThreeImageSize, DEFAULT_INDEX, threeImageSize + eightThreeImageSize + padding);
                addImageView((String) paths.get(6), eightThreeImageSize, eightThreeImageSize, eightThreeImageSize + padding, threeImageSize + eightThreeImageSize + padding);
                addImageView((String) paths.get(7), eightThreeImageSize, eightThreeImageSize, (eightThreeImageSize * 2) + (padding * 2), threeImageSize + eightThreeImageSize + padding);
                imageSize = threeImageSize + eightThreeImageSize + padding + eightThreeImageSize;
                break;
            // Handles 9 or more paths, and only indices 0–8 are shown. paths must hold at least
            // one entry, because an empty list also lands here and paths.get fails on the missing
            // index.
            default:
                int nineThirdImageSize = (totalWidth - padding * 2) / 3;
                addImageView((String) paths.get(DEFAULT_INDEX), nineThirdImageSize, nineThirdImageSize, DEFAULT_INDEX, DEFAULT_INDEX);
                addImageView((String) paths.get(1), nineThirdImageSize, nineThirdImageSize, nineThirdImageSize + padding, DEFAULT_INDEX);
                addImageView((String) paths.get(2), nineThirdImageSize, nineThirdImageSize, (nineThirdImageSize * 2) + (padding * 2), DEFAULT_INDEX);

                int nineImageYPos = nineThirdImageSize + padding;
                addImageView((String) paths.get(3), nineThirdImageSize, nineThirdImageSize, DEFAULT_INDEX, nineImageYPos);
                addImageView((String) paths.get(4), nineThirdImageSize, nineThirdImageSize, nineThirdImageSize + padding, nineImageYPos);
                addImageView((String) paths.get(5), nineThirdImageSize, nineThirdImageSize, (nineThirdImageSize * 2) + (padding * 2), nineImageYPos);

                int extraNineImageYPos = nineImageYPos + nineThirdImageSize + padding;
                addImageView((String) paths.get(6), nineThirdImageSize, nineThirdImageSize, DEFAULT_INDEX, extraNineImageYPos);
                addImageView((String) paths.get(7), nineThirdImageSize, nineThirdImageSize, nineThirdImageSize + padding, extraNineImageYPos);
                addImageView((String) paths.get(8), nineThirdImageSize, nineThirdImageSize, (nineThirdImageSize * 2) + (padding * 2), extraNineImageYPos);
                imageSize = extraNineImageYPos + nineThirdImageSize;
                break;
        }

        // listener may be null. Calls made through showImagesWhenReady$default always pass null
        // here, so their callback only ends up in sizeListener.
        if (listener != null) {
            listener.apply2(totalWidth, imageSize);
        }
    }

    /**
     * Fills the grid with [paths], waiting for a layout pass when the width is not yet known.
     *
     * Behaviour:
     * 1. If [getWidth] > 0, or the view is already [isLaidOut] with no layout requested → calls [layoutGrid] inline.
     * 2. Otherwise registers a [GridLayoutChangeListener] via [addOnLayoutChangeListener]
     *    so that [layoutGrid] is triggered once the view has been laid out.
     *
     * @param ratio         Image ratio (width/height) for a single image, or <= 0 to compute it from [paths].
     * @param listener      Callback forwarded to [layoutGrid] and stored in [sizeListener].
     * @param mask          Default-argument mask; bit 8 replaces [listener] with null.
     * @param paths         List of image locations to display.
     */
    public static void showImagesWhenReady$default(GridImagesLayout gridImagesLayout, List paths, float ratio, DailyActionLambda listener, int mask) {
        // Bit value 8 in the mask means the caller omitted listener, so it is cleared to null.
        if ((mask & 8) != 0) {
            listener = null;
        }

        // The width is already known, so the grid is laid out at once.
        if (gridImagesLayout.getWidth() > 0) {
            gridImagesLayout.layoutGrid(ratio, null, listener, paths);
        } else if (!gridImagesLayout.isLaidOut() || gridImagesLayout.isLayoutRequested()) {
            gridImagesLayout.addOnLayoutChangeListener(new GridLayoutChangeListener(gridImagesLayout, ratio, null, listener, paths));
        } else {
            gridImagesLayout.layoutGrid(ratio, null, listener, paths);
        }
    }
}
