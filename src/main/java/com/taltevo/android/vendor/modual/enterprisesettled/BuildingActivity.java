package com.taltevo.android.vendor.modual.enterprisesettled;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.rest.community.ListBuildingRequest;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.communitymap.activity.BuildingDetailActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.BuildingDTO;
import com.taltevo.rest.community.ListBuildingCommand;
import com.taltevo.rest.community.ListBuildingCommandResponse;
import com.taltevo.rest.community.ListBuildingsRestResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The buildings of a community open for settlement (route park-service/settle-building-list with
 * "communityId" and "categoryId"); a tap opens the building's detail.
 */
public class BuildingActivity extends BaseFragmentActivity implements RestCallback, UiProgress.Callback {

    /**
     * mBuildings and mNames are parallel lists: index i in each is the same building. The click
     * handler reads both at the tapped position, so they must always be filled and cleared
     * together.
     */
    private final List<BuildingDTO> mBuildings = new ArrayList<>();
    private final List<String> mNames = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private UiProgress mProgress;
    private long mCommunityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attachment_list);
        // The title given by the route wins, and the default title is used only when none was
        // given.
        setTitle(Utils.isNullString(mActionBarTitle) ? getString(R.string.enterprise_building_list_title) : mActionBarTitle);
        Intent intent = getIntent();
        // A missing communityId extra gives 0, which is still sent as the community.
        mCommunityId = intent.getLongExtra("communityId", 0L);
        ListView listView = (ListView) findViewById(R.id.list_attachments);
        // The adapter wraps mNames itself, so mNames is changed in place and never replaced.
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mNames);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BuildingDetailActivity.actionActivity(BuildingActivity.this, mBuildings.get(position).getId(), mNames.get(position));
            }
        });
        mProgress = new UiProgress(this, this);
        // UiProgress swaps the list for loading, empty, error or network views inside the root
        // frame.
        mProgress.attach((FrameLayout) findViewById(R.id.layout_attachments_root), listView);
        load();
    }

    private void load() {
        // Every load, including each retry, starts from the loading view.
        mProgress.loading();
        ListBuildingCommand cmd = new ListBuildingCommand();
        cmd.setCommunityId(mCommunityId);
        ListBuildingRequest request = new ListBuildingRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // This cast holds because ListBuildingRequest is the only request this activity sends.
        ListBuildingCommandResponse data = ((ListBuildingsRestResponse) response).getResponse();
        // A reply replaces the rows and never adds to them, so repeated retries do not duplicate
        // buildings.
        mBuildings.clear();
        mNames.clear();
        if (data != null && data.getBuildings() != null) {
            for (BuildingDTO building : data.getBuildings()) {
                // Null buildings are left out of both lists, which keeps the two lists aligned.
                if (building != null) {
                    mBuildings.add(building);
                    // The building name is preferred, and name is used when the building name is
                    // empty.
                    mNames.add(TextUtils.isEmpty(building.getBuildingName()) ? building.getName() : building.getBuildingName());
                }
            }
        }
        // The list is refreshed before the state view changes, so a success view never shows stale
        // rows.
        mAdapter.notifyDataSetChanged();
        if (mBuildings.isEmpty()) {
            mProgress.loadingSuccessButEmpty();
        } else {
            mProgress.loadingSuccess();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        mProgress.error();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only a network failure that ends the request shows the network view. Other errors arrive
        // in onRestError.
        if (state == RestRequestBase.RestState.QUIT && request.getErrCode() == RestRequestBase.ERROR_CODE_NETWORK) {
            mProgress.networkblocked();
        }
    }

    @Override
    public void todoAfterError() {
        // Each retry path (error, empty, network) simply reloads.
        load();
    }

    @Override
    public void todoAfterEmpty() {
        load();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        load();
    }
}
