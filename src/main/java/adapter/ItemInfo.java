package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;

import java.util.List;

import viewbinding.BindingRoot;

/**
 * The tree's name for FastAdapter's AbstractBindingItem (thin base): its members forward to the
 * library's under the names the items use. The int given to the constructor is not used.
 */
public abstract class ItemInfo extends AbstractBindingItem<ViewBinding> {

    public ItemInfo(int unused) {
    }

    public abstract int getLayoutId();

    public abstract BindingRoot onCreateViewHolder(LayoutInflater inflater, ViewGroup parent);

    public void onBindViewHolder(BindingRoot binding, List payloads) {
        super.bindView(binding, payloads);
    }

    @Override
    public int getType() {
        return getLayoutId();
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return onCreateViewHolder(inflater, parent);
    }

    @Override
    public void bindView(ViewBinding binding, List payloads) {
        onBindViewHolder((BindingRoot) binding, payloads);
    }
}
