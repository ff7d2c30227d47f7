package com.taltevo.android.modual.region;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.region.adapter.RegionListAdapter;
import com.taltevo.android.rest.region.ListChildRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.region.ListRegionCommand;
import com.taltevo.rest.region.RegionDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The districts of the city picked in RegionActivity (/region/listChild with the city as parent);
 * a pick ends the screen with RESULT_OK and "sub_region_name" / "sub_region_id".
 */
public class RegionSubActivity extends BaseFragmentActivity implements RestCallback {

    private static final String KEY_PARENT_ID = "parent_id";

    private final List<RegionDTO> mRegions = new ArrayList<>();
    private RegionListAdapter mAdapter;

    /**
     * Starts this screen for a result. parentId is the city whose districts are listed, and the
     * pick comes back in onActivityResult under requestCode.
     */
    public static void request(Activity activity, long parentId, int requestCode) {
        Intent intent = new Intent(activity, RegionSubActivity.class);
        intent.putExtra(KEY_PARENT_ID, parentId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_region_sub);
        ListView listView = findViewById(R.id.list_sub_region);
        mAdapter = new RegionListAdapter(this, mRegions);
        listView.setAdapter(mAdapter);
        // A region without an id is returned as 0, so the caller always gets a long.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            RegionDTO region = mAdapter.getItem(position);
            Intent data = new Intent();
            data.putExtra("sub_region_name", region.getName());
            data.putExtra("sub_region_id", region.getId() == null ? 0L : region.getId());
            setResult(RESULT_OK, data);
            finish();
        });
        // A missing parent id is sent as 0.
        ListRegionCommand command = new ListRegionCommand();
        command.setParentId(getIntent().getLongExtra(KEY_PARENT_ID, 0L));
        ListChildRequest request = new ListChildRequest(this, command);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The list is refilled in place because the adapter reads this same list instance. clear
        // and addAll followed by notifyDataSetChanged are what make it show the new rows.
        mRegions.clear();
        // Only the ListChildRequest started in onCreate reports here, so this cast holds.
        mRegions.addAll(((ListChildRequest) request).getRegionDTOs());
        mAdapter.notifyDataSetChanged();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Progress shows while running and hides on DONE or QUIT.
        if (state == RestRequestBase.RestState.RUNNING) {
            showProgress();
        } else if (state == RestRequestBase.RestState.DONE || state == RestRequestBase.RestState.QUIT) {
            hideProgress();
        }
    }
}
