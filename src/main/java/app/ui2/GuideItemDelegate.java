/*
 * Renders one page of a guide as a FastAdapter binding item: a video from the app's external
 * guide_videos folder, a title, an optional description and a button. createBinding inflates
 * layout_guide_item into a VideoBinding. bindView then fills that binding from the fields set at
 * construction and tags the root with the page position.
 */
package app.ui2;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.ui.GuideActivity;

import java.io.File;
import java.util.List;

import app.ui.binding.VideoBinding;
import items.ItemInfo;
import kotlin.jvm.internal.Intrinsics;
import viewext.ViewVisibilityUtils;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import viewtools.ViewFinder;

public final class GuideItemDelegate extends AbstractBindingItem {
    public final GuideActivity activity;
    public final String videoName;
    public final int titleRes;
    /**
     * Null means no description; tvSecond is then left untouched and keeps whatever text it
     * already had.
     */
    public final Integer descriptionRes;
    /**
     * Controls only the button: true shows it, false hides it.
     */
    public final boolean centered;
    public final int position;

    /**
     * i is a default-argument mask: bit 16 drops descriptionRes to null and bit 32 forces centered
     * to false. So i = 48 applies both defaults, while i = 0 keeps the passed values.
     */
    public GuideItemDelegate(GuideActivity activity, int position, String videoName, int titleRes, Integer descriptionRes, boolean centered, int i) {
        Integer num2 = (i & 16) != 0 ? null : descriptionRes;
        boolean z2 = (i & 32) != 0 ? false : centered;
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.position = position;
        this.videoName = videoName;
        this.titleRes = titleRes;
        this.descriptionRes = num2;
        this.centered = z2;
    }

    @Override
    public final int getType() {
        // The layout id doubles as the item's view type, so all instances share one view type and
        // can reuse each other's views.
        return R.layout.layout_guide_item;
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View inflate = inflater.inflate(R.layout.layout_guide_item, container, false);
        // i tracks the id being looked up so the exception below names the first missing view;
        // e.g. a layout without tip_subtitle fails with that resource name.
        int i = R.id.cover;
        final View findView = ViewFinder.findView(inflate, R.id.cover);
        if (findView != null) {
            i = R.id.start;
            final MaterialButton findView2 = (MaterialButton) ViewFinder.findView(inflate, R.id.start);
            if (findView2 != null) {
                i = R.id.text;
                final TextView findView3 = (TextView) ViewFinder.findView(inflate, R.id.text);
                if (findView3 != null) {
                    i = R.id.tip_subtitle;
                    final TextView findView4 = (TextView) ViewFinder.findView(inflate, R.id.tip_subtitle);
                    if (findView4 != null) {
                        i = R.id.videoLayout;
                        final MaterialCardView findView5 = (MaterialCardView) ViewFinder.findView(inflate, R.id.videoLayout);
                        // videoLayout must exist for the binding to succeed, even though
                        // VideoBinding keeps no reference to it.
                        if (findView5 != null) {
                            i = R.id.videoView;
                            final VideoView videoView = (VideoView) ViewFinder.findView(inflate, R.id.videoView);
                            if (videoView != null) {
                                return new VideoBinding((ConstraintLayout) inflate, findView, findView2, findView3, findView4, videoView);
                            }
                        }
                    }
                }
            }
        }
        final String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bindView(ViewBinding viewBinding, List payloads) {
        final VideoBinding videoBinding = (VideoBinding) viewBinding;
        Intrinsics.checkNotNullParameter(videoBinding, "binding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        super.bindView(videoBinding, payloads);
        final TextView tvFirst = videoBinding.tvFirst;
        // The file is resolved against getExternalFilesDir("guide_videos") of the binding's
        // context, and nothing checks that it exists before it reaches the VideoView.
        final File file = new File(tvFirst.getContext().getExternalFilesDir("guide_videos"), this.videoName);
        tvFirst.setText(this.titleRes);
        final Integer descriptionRes = this.descriptionRes;
        if (descriptionRes != null) {
            final int intValue = descriptionRes;
            videoBinding.tvSecond.setText(intValue);
        }
        videoBinding.videoView.setOnPreparedListener(new LoopingPlayerListener());
        videoBinding.videoView.setOnInfoListener(new FadeOnRenderListener(this, videoBinding));
        // The cover is set fully opaque on every bind so a reused view starts from the same state
        // before the info listener, built with this binding, reacts to playback.
        videoBinding.view.setAlpha(1.0f);
        videoBinding.videoView.setVideoURI(Uri.fromFile(file));
        videoBinding.videoView.stopPlayback();
        videoBinding.videoView.start();
        final View button = videoBinding.button;
        if (this.centered) {
            ViewVisibilityUtils.show(button);
        } else {
            ViewVisibilityUtils.hide(button);
        }
        button.setOnClickListener(new com.google.android.material.datepicker.u1e81_2(10, this));
        videoBinding.rootLayout.setTag(this.position);
    }
}
