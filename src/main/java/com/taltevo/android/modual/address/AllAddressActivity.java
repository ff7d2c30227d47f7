package com.taltevo.android.modual.address;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.modual.address.adapter.AllAddressAdapter;
import com.taltevo.android.modual.address.fragment.AddAddressFragment;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.sdk.widget.MildClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's addresses (companies and families) as cached on the device, with a button to add
 * one. Reached through {@link AddressOpenHelper}.
 */
public class AllAddressActivity extends BaseFragmentActivity {

    /**
     * The same key as the route parameter "displayName", so routes can set the title directly.
     */
    public static final String KEY_TITLE = "displayName";

    private AllAddressAdapter mAdapter;
    private TextView mTvEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_address);
        String title = getIntent().getStringExtra(KEY_TITLE);
        setTitle(TextUtils.isEmpty(title) ? getString(R.string.address_my_addresses) : title);

        RecyclerView recyclerView = findViewById(R.id.rv_list);
        mTvEmpty = findViewById(R.id.tv_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty. onResume fills it, and onResume runs after onCreate.
        mAdapter = new AllAddressAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(mAdapter);
        findViewById(R.id.btn_add).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                AddAddressFragment.showDialog(AllAddressActivity.this);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so addresses added elsewhere show on return. A null result is
        // treated as no addresses.
        List<AddressModel> addresses = AddressCache.getAll(this);
        if (addresses == null) {
            addresses = new ArrayList<>();
        }
        mAdapter.setAddressModels(addresses);
        // The empty text shows only when the cache holds no address.
        mTvEmpty.setVisibility(addresses.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
