// Stand-in for BaseRecyclerViewAdapterHelper 2.x (MultipleItemRvAdapter): not served on Maven
// Central with this API. Written from the app's callers.
package com.chad.library.adapter.base;

import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.util.ProviderDelegate;

import java.util.List;

/**
 * An adapter whose rows come in several kinds: getViewType(item) picks the kind, and the provider
 * registered for it (in registerItemProvider, run by finishInitialize) gives layout and binding.
 */
public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {

    protected ProviderDelegate mProviderDelegate = new ProviderDelegate();

    public MultipleItemRvAdapter(@Nullable List<T> data) {
        super(data);
    }

    /** The view type of an item; it must equal the viewType() of a registered provider. */
    protected abstract int getViewType(T t);

    /** Registers the providers into mProviderDelegate. */
    public abstract void registerItemProvider();

    /** Call once from the subclass constructor, after super(data). */
    public void finishInitialize() {
        registerItemProvider();
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = getItem(position);
        return item == null ? 0 : getViewType(item);
    }

    @Override
    protected V onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseItemProvider provider = findProvider(viewType);
        return createBaseViewHolder(mLayoutInflater.inflate(provider.layout(), parent, false));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void convert(V helper, T item) {
        BaseItemProvider<T, V> provider = findProvider(helper.getItemViewType());
        provider.mContext = helper.itemView.getContext();
        provider.mData = mData;
        int position = helper.getAdapterPosition();
        // Taps on a row never reach the provider here; the library also calls the provider's
        // onClick and onLongClick.
        provider.convert(helper, item, position != RecyclerView.NO_POSITION ? position : helper.getLayoutPosition());
    }

    private BaseItemProvider findProvider(int viewType) {
        BaseItemProvider provider = mProviderDelegate.getItemProviders().get(viewType);
        if (provider == null) {
            throw new IllegalStateException("No item provider registered for view type " + viewType);
        }
        return provider;
    }
}
