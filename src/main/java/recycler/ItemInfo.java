package recycler;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;

import java.util.List;

/**
 * The tree's generic name for FastAdapter's AbstractBindingItem (thin base): its members forward
 * to the library's under the names the items use. The int given to the constructor is not used.
 */
public abstract class ItemInfo<B extends ViewBinding> extends AbstractBindingItem<B> {

    public ItemInfo(int unused) {
    }

    public abstract int getLayoutId();

    public abstract B onCreateViewHolder(LayoutInflater inflater, ViewGroup parent);

    public void onBindViewHolder(B binding, List<Object> payloads) {
        super.bindView(binding, payloads);
    }

    @Override
    public int getType() {
        return getLayoutId();
    }

    @Override
    public B createBinding(LayoutInflater inflater, ViewGroup parent) {
        return onCreateViewHolder(inflater, parent);
    }

    @Override
    public void bindView(B binding, List<?> payloads) {
        onBindViewHolder(binding, (List<Object>) payloads);
    }
}
