/*
 * Shows a settings row from item_backup_setting whose title, subtitle and pro button switch
 * between two sets of text. isProVisible keeps the chosen state, so a call to updateProBanner made
 * before the row is bound is applied once onBindViewHolder finds the views.
 */
package com.mad.android.minimaldaily.ui.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.mad.android.minimaldaily.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ProPreference
extends Preference {
    public TextView btnPro;
    public boolean isProVisible = true;
    public TextView tvSubtitle;
    public TextView tvTitle;

    public ProPreference(Context context) {
        this(context, null, 0, 6, null);
    }

    public ProPreference(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    /**
     * mask follows Kotlin default arguments: bit 2 replaces attributeSet with null and bit 4
     * replaces defStyleAttr with 0. ProPreference(context) passes 6, so both are defaulted.
     */
    public ProPreference(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public ProPreference(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        setLayoutResource(R.layout.item_backup_setting);
    }

    /**
     * Before the first bind the views are null and only the flag is stored. When visible, the
     * button shows (0 is VISIBLE) with the pro banner texts; otherwise it is GONE (8) and the
     * unlock texts show.
     */
    public final void updateProBanner(boolean visible) {
        this.isProVisible = visible;
        if (visible) {
            View view = this.btnPro;
            if (view != null) {
                view.setVisibility(0);
            }
            TextView title = this.tvTitle;
            if (title != null) {
                title.setText(R.string.pro_banner_title);
            }
            TextView subtitle = this.tvSubtitle;
            if (subtitle != null) {
                subtitle.setText(R.string.pro_banner_subtitle);
            }
        } else {
            View view = this.btnPro;
            if (view != null) {
                view.setVisibility(8);
            }
            TextView title = this.tvTitle;
            if (title != null) {
                title.setText(R.string.pro_banner_title_unlock);
            }
            TextView subtitle = this.tvSubtitle;
            if (subtitle != null) {
                subtitle.setText(R.string.pro_banner_subtitle_unlock);
            }
        }
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        View view = holder.itemView;
        // Views are looked up on every bind, since the holder's item view may differ between
        // binds; the stored state is then applied to them.
        this.btnPro = view != null ? (TextView) view.findViewById(R.id.btn_pro) : null;
        this.tvTitle = view != null ? (TextView) view.findViewById(R.id.tvTitle) : null;
        this.tvSubtitle = view != null ? (TextView) view.findViewById(R.id.tvSubtitle) : null;
        this.updateProBanner(this.isProVisible);
    }
}
