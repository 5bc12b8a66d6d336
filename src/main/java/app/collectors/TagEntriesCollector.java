package app.collectors;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.ui.CommonActivity;

import app.ui2.ShareImageFragment;
import app.ui2.TagDiariesFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import toast.ToastHelper;

/**
 * Receives the entries of the tag to share as an image (kind 4). Only the first emission counts:
 * with no entries a toast says so, otherwise the share screen opens for the tag and its date
 * range.
 */
public final class TagEntriesCollector implements FlowCollector<Object> {
    public final int kind;
    public final View view;
    public final TagDiariesFragment fragment;
    public boolean handled;

    public TagEntriesCollector(int kind, View view, TagDiariesFragment fragment) {
        this.kind = kind;
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        if (handled) {
            return Unit.INSTANCE;
        }
        handled = true;
        Context context = view.getContext();
        if (((List) value).isEmpty()) {
            ToastHelper.showShort(R.string.no_diary_to_share);
            return Unit.INSTANCE;
        }
        Bundle bundle = new Bundle();
        bundle.putString("lid", fragment.tagId);
        bundle.putString("dataRange", fragment.pageRequest.first + "," + fragment.pageRequest.second);
        CommonActivity.launch(context, context.getString(R.string.share), ShareImageFragment.class, bundle);
        return Unit.INSTANCE;
    }
}
