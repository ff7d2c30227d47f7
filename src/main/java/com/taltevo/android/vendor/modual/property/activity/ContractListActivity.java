/*
 * Shows a list of contracts, passed in as a JSON array in the intent, in a vertical RecyclerView.
 * The adapter is attached before any data is parsed. It is handed a list only when the extra is
 * non-empty and parses without error.
 */
package com.taltevo.android.vendor.modual.property.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.modual.property.adapter.ContractListAdapter;
import com.taltevo.android.vendor.modual.property.model.ContractItem;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ContractListActivity extends BaseFragmentActivity {

    private RecyclerView mRvList;
    /**
     * Intent extra key for the contract list serialised as JSON.
     */
    public static final String CONTRACT_LIST = "contract_list";
    /**
     * Serialises the list with GsonHelper so it travels as a single string extra.
     */
    public static void actionActivity(Context context, String displayName, List<ContractItem> contractList) {
        Intent intent = new Intent(context, ContractListActivity.class);
        intent.putExtra("displayName", displayName);
        intent.putExtra(CONTRACT_LIST,GsonHelper.toJson(contractList));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_list);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        // A RecyclerView lays out no rows until it has a layout manager; this one stacks rows
        // vertically.
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        ContractListAdapter contractListAdapter = new ContractListAdapter();
        mRvList.setAdapter(contractListAdapter);

        Intent intent = getIntent();
        String displayName = intent.getStringExtra("displayName");
        String contractListJson = intent.getStringExtra(CONTRACT_LIST);
        if (displayName != null) {
            setTitle(displayName);
        }
        if(!TextUtils.isEmpty(contractListJson)) {
            try {
                // The anonymous TypeToken subclass keeps the element type List<ContractItem>,
                // which erasure would otherwise lose, so Gson builds ContractItem objects rather
                // than generic maps.
                List<ContractItem> list = GsonHelper.fromJson(contractListJson, new TypeToken<List<ContractItem>>(){}.getType());
                contractListAdapter.setList(list);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
