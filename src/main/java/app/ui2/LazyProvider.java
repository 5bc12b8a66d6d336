/*
 * Supplies one of two objects for BackupDateSelectionFragment, chosen by kind: kind 0 yields the
 * fragment's ProViewModel, and any other kind yields a loading dialog the user cannot cancel. Each
 * call asks the provider again for the view model or builds a new dialog.
 */
package app.ui2;

import app.color.ViewModelProviderImpl;
import app.creation.MutableExtras;
import app.dialog.AlertDialogBuilder;
import app.fragment.FragmentBase;
import com.mad.android.minimaldaily.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import ui.insets.AlertDialogParams;

public final class LazyProvider implements Function0 {

    public final int kind;

    public final BackupDateSelectionFragment owner;

    public LazyProvider(BackupDateSelectionFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Only 0 has its own branch; every other value, negatives included, takes the dialog
        // branch.
        switch (kind) {
            case 0: {
                FragmentBase fragment = owner;
                androidx.lifecycle.ViewModelStore store = fragment.getViewModelStore();
                androidx.lifecycle.ViewModelProvider.Factory factory = fragment.getDefaultViewModelProviderFactory();
                androidx.lifecycle.viewmodel.CreationExtras extras = fragment.getDefaultViewModelCreationExtras();
                ViewModelProviderImpl provider = new ViewModelProviderImpl(store, factory, extras);
                // The provider is built from the fragment's own store, factory and extras, so the
                // view model is scoped to this fragment, not its activity.
                KClass modelClass = Reflection.getOrCreateKotlinClass(ProViewModel.class);
                String name = modelClass.getQualifiedName();
                if (name == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                // The key joins the androidx default-key prefix with the qualified name, e.g.
                // androidx.lifecycle.ViewModelProvider.DefaultKey:app.ui2.ProViewModel, the same
                // form the default ViewModelProvider key takes.
                return (ProViewModel) provider.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
            }
            default: {
                FragmentBase fragment = owner;
                AlertDialogBuilder builder = new AlertDialogBuilder(fragment.requireActivity());
                String title = fragment.getString(R.string.loading);
                AlertDialogParams params = (AlertDialogParams) builder.params;
                params.title = title;
                params.message = fragment.getString(R.string.waiting);
                // The dialog is marked non-cancelable, so it stays until code dismisses it.
                params.cancelable = false;
                return builder.create();
            }
        }
    }
}
