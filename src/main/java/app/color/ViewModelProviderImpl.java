/*
 * Resolves view models from a store through a factory and creation extras, and adds a lookup that
 * takes a Kotlin class together with a key.
 */
package app.color;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** The tree's name for ViewModelProvider (thin): getViewModel(class, key) = get(key, class). */
public final class ViewModelProviderImpl extends ViewModelProvider {
    public ViewModelProviderImpl(ViewModelStore store, ViewModelProvider.Factory factory, CreationExtras extras) {
        super(store, factory, extras);
    }

    public ViewModel getViewModel(KClass modelClass, String key) {
        // The Kotlin class becomes its Java class because the inherited get takes a Java class,
        // with the key as its first argument.
        return get(key, JvmClassMappingKt.getJavaClass(modelClass));
    }
}
