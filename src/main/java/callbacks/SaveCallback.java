package callbacks;

import com.mad.android.minimaldaily.R;

import kotlin.Unit;
import toast.ToastHelper;
import util.functions.UnaryFunction;

/**
 * Result of the share screen's Save button (kind 15): a Uri means the image is in the gallery.
 */
public final class SaveCallback implements UnaryFunction {
    public final int kind;

    public SaveCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object uri) {
        ToastHelper.showShort(uri != null ? R.string.save_image_succ : R.string.save_image_fail);
        return Unit.INSTANCE;
    }
}
