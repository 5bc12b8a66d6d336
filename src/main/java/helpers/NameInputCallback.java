package helpers;

import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.ui.LabelManagerFragment;

import kotlin.Unit;
import kotlin.text.StringsKt;
import textutil.BrowserUtils;
import toast.ToastHelper;
import util.functions.UnaryFunction;

/**
 * Receives the name typed in the label manager's "new label" dialog (kind 6) and creates the
 * label the way the create row does: a blank name is ignored, a name wider than 20 is refused.
 */
public final class NameInputCallback implements UnaryFunction {
    public final int kind;
    public final LabelManagerFragment fragment;

    public NameInputCallback(int kind, LabelManagerFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        String name = StringsKt.trim((CharSequence) String.valueOf(value)).toString();
        if (StringsKt.isBlank(name)) {
            return Unit.INSTANCE;
        }
        if (BrowserUtils.INSTANCE.textWidth(name) > 20) {
            ToastHelper.showShort(this.fragment.getString(R.string.tag_name_max_length));
        } else {
            this.fragment.exec(this.fragment.getContext(), new androidx.lifecycle.u1660_2(15, this.fragment, name));
        }
        return Unit.INSTANCE;
    }
}
