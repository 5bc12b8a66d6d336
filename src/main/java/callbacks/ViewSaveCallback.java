package callbacks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.mad.android.minimaldaily.R;

import app.ui2.ShareImageFragment;
import kotlin.Unit;
import toast.ToastHelper;
import util.functions.UnaryFunction;

/**
 * Result of the share screen's Share button (kind 11): the saved image is offered to other apps.
 */
public final class ViewSaveCallback implements UnaryFunction {
    public final int kind;
    public final View view;
    public final ShareImageFragment fragment;

    public ViewSaveCallback(int kind, View view, ShareImageFragment fragment) {
        this.kind = kind;
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        if (value == null) {
            ToastHelper.showShort(R.string.save_image_fail);
            return Unit.INSTANCE;
        }
        Context context = view.getContext();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, (Uri) value);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)));
        return Unit.INSTANCE;
    }
}
