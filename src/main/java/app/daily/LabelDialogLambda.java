package app.daily;

import android.content.Context;

import androidx.lifecycle.u1b2c_2;
import androidx.lifecycle.u2c36_2;

import com.mad.android.minimaldaily.LabelSelectDialog;
import com.mad.android.minimaldaily.R;

import app.base.Unit;
import app.creation.Extras;
import app.fragments.BaseFragment;
import app.fragments.BaseFragmentManager;
import app.image.AppUtils;
import app.runtime.Checks;
import app.runtime.ClassLookup;
import app.runtime.ClassRef;
import app.ui2.DialogFactory;
import app.ui2.Navigator;
import app.viewmodel.ModelProvider;

import util.functions.Supplier;

/**
 * Supplier whose mode picks the action: 0 opens the new-label editor, 1 builds the
 * LabelSelectViewModel, and any other value opens the pro dialog. Only mode 1 returns something
 * other than Unit.
 */
public final class LabelDialogLambda implements Supplier {
    public final LabelSelectDialog dialog;
    public final int mode;

    public LabelDialogLambda(LabelSelectDialog labelSelectDialog, int i) {
        this.mode = i;
        this.dialog = labelSelectDialog;
    }

    @Override // util.functions.Supplier
    public final Object get() {
        switch (this.mode) {
            case 0:
                Context contextRequireContext = this.dialog.requireContext();
                LabelSelectDialog labelSelectDialog = this.dialog;
                String string = labelSelectDialog.getString(R.string.new_label);
                Checks.checkNotNullExpressionValue(string, "getString(...)");
                // The editor's result is passed to LabelDialogObserver in mode 7.
                AppUtils.showEditDialog(contextRequireContext, string, new LabelDialogObserver(labelSelectDialog, 7));
                break;
            case 1:
                BaseFragment fragment = this.dialog;
                Checks.checkNotNullParameter(fragment, "owner");
                u2c36_2 store = fragment.ܣ();
                u1b2c_2 factory = fragment.ⶃ();
                Extras extras = fragment.ᓴ();
                Checks.checkNotNullParameter(factory, "factory");
                // The store, factory and extras all come from the dialog, so the model is scoped
                // to this dialog.
                ModelProvider provider = new ModelProvider(store, factory, extras);
                ClassRef classRef = ClassLookup.getKotlinClass(LabelSelectViewModel.class);
                String qualifiedName = classRef.getQualifiedName();
                // A class with no qualified name cannot form a key, so it is rejected before any
                // lookup.
                if (qualifiedName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                // Example key: for class x.Y this is
                // "androidx.lifecycle.ViewModelProvider.DefaultKey:x.Y".
                return (LabelSelectViewModel) provider.get(classRef, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
            default:
                DialogFactory.INSTANCE.getClass();
                BaseFragmentManager fragmentManager = this.dialog.getChildFragmentManager();
                Checks.checkNotNullExpressionValue(fragmentManager, "getChildFragmentManager(...)");
                // The "label" tag identifies where the pro dialog was opened from.
                Navigator.showProDialog(fragmentManager, "label");
                break;
        }
        return Unit.INSTANCE;
    }
}
