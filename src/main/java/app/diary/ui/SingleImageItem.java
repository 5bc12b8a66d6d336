/*
 * List item that shows one image from a URL. onCreateViewHolder inflates the row and wraps its iv
 * image view in an ImageItemBinding, and onBindViewHolder loads imageUrl into that view.
 */
package app.diary.ui;

import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.image.AppUtils;
import app.ui.binding.ImageItemBinding;

import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.ui.view.RoundedImageView;

import java.util.List;

import adapter.ItemInfo;
import viewbinding.BindingRoot;
import viewutil.ViewFinder;

public final class SingleImageItem extends ItemInfo {
    /**
     * Passed straight to the image loader; nothing here checks it for null or blank.
     */
    public final String imageUrl;

    public SingleImageItem(String url) {
        super(0);
        this.imageUrl = url;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_single_image;
    }

    @Override
    public final BindingRoot onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_single_image, parent, false);
        // A layout without the iv id throws a NullPointerException that names the resource, so
        // layout mistakes fail at inflation.
        RoundedImageView imageView = (RoundedImageView) ViewFinder.findChildViewById(view, R.id.iv);
        if (imageView == null) {
            String resourceName = view.getResources().getResourceName(R.id.iv);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ImageItemBinding((ConstraintLayout) view, imageView);
    }

    @Override
    public final void onBindViewHolder(BindingRoot binding, List list) {
        ImageItemBinding imageBinding = (ImageItemBinding) binding;
        super.onBindViewHolder(imageBinding, list);
        // Runs on every bind, including payload-only updates, and requests the image at 160 by
        // 160.
        AppUtils.loadImage(imageBinding.image, imageUrl, new Size(160, 160));
    }
}
