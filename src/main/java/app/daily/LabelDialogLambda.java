/*
 * Runs one of three actions for a LabelSelectDialog, chosen by the mode given at construction.
 * Mode 0 opens a text-entry dialog for a new label, mode 1 obtains the dialog's
 * LabelSelectViewModel, and any other mode shows the pro dialog. Only mode 1 returns something
 * other than Unit. invoke and get give the same result, so one object serves both as a Kotlin
 * Function0 and as a Supplier.
 */
package app.daily;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.mad.android.minimaldaily.LabelSelectDialog;
import com.mad.android.minimaldaily.R;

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
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import util.functions.Supplier;

public final class LabelDialogLambda implements Supplier, Function0<Object> {
    public final LabelSelectDialog dialog;
    public final int mode;

    public LabelDialogLambda(LabelSelectDialog labelSelectDialog, int i) {
        this.mode = i;
        this.dialog = labelSelectDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return get();
    }

    @Override // util.functions.Supplier
    public final Object get() {
        switch (this.mode) {
            case 0:
                Context contextRequireContext = this.dialog.requireContext();
                LabelSelectDialog labelSelectDialog = this.dialog;
                String string = labelSelectDialog.getString(R.string.new_label);
                Checks.checkNotNullExpressionValue(string, "getString(...)");
                // The entered text goes to a LabelDialogObserver built with mode 7 for the same
                // dialog.
                AppUtils.showEditDialog(contextRequireContext, string, new LabelDialogObserver(labelSelectDialog, 7));
                break;
            case 1:
                Fragment fragment = this.dialog;
                Checks.checkNotNullParameter(fragment, "owner");
                ViewModelStore store = fragment.getViewModelStore();
                ViewModelProvider.Factory factory = fragment.getDefaultViewModelProviderFactory();
                CreationExtras extras = fragment.getDefaultViewModelCreationExtras();
                Checks.checkNotNullParameter(factory, "factory");
                // Store, factory and extras all come from the dialog, so the ViewModel lives as
                // long as the dialog's ViewModelStore.
                ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
                KClass classRef = Reflection.getOrCreateKotlinClass(LabelSelectViewModel.class);
                String qualifiedName = classRef.getQualifiedName();
                // A class with no qualified name cannot form the key below, so it is rejected.
                if (qualifiedName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                // The key is the fixed prefix plus the qualified class name, so each call on the
                // same dialog returns the one instance kept in its store.
                return (LabelSelectViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), classRef);
            default:
                FragmentManager fragmentManager = this.dialog.getChildFragmentManager();
                Checks.checkNotNullExpressionValue(fragmentManager, "getChildFragmentManager(...)");
                // Modes 2 and up, and negative modes, land here with the tag "label".
                Navigator.showProDialog(fragmentManager, "label");
                break;
        }
        return Unit.INSTANCE;
    }
}
