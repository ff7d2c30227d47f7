/*
 * Feeds a RecyclerView with AclinkModel key entries and picks a row layout for each one.
 * getViewType returns the model's item type, and that number is matched against the viewType of
 * the four providers registered here: 1 top, 2 near, 3 other and 4 top-near. The matching provider
 * then binds its own layout.
 */
package com.taltevo.android.vendor.module.aclink.main.key.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.taltevo.android.vendor.module.aclink.main.key.adapter.provider.NearItemProvider;
import com.taltevo.android.vendor.module.aclink.main.key.adapter.provider.OtherItemProvider;
import com.taltevo.android.vendor.module.aclink.main.key.adapter.provider.TopItemProvider;
import com.taltevo.android.vendor.module.aclink.main.key.adapter.provider.TopNearItemProvider;
import com.taltevo.android.vendor.module.aclink.main.key.model.AclinkModel;

import java.util.List;

public class MyNewKeyAdapter extends MultipleItemRvAdapter<AclinkModel, BaseViewHolder> {
    public MyNewKeyAdapter(List<AclinkModel> data) {
        super(data);
        // Runs the library's multi-type setup, which uses the providers from registerItemProvider;
        // it comes after super(data) so the data list is already set.
        finishInitialize();
    }

    @Override
    protected int getViewType(AclinkModel entity) {
        return entity.getItemType();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new TopItemProvider());
        mProviderDelegate.registerProvider(new NearItemProvider());
        mProviderDelegate.registerProvider(new OtherItemProvider());
        mProviderDelegate.registerProvider(new TopNearItemProvider());
    }
}
