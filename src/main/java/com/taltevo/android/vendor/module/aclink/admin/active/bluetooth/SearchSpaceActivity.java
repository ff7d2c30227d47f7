package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.aclink.rest.aclink.ListBuildingsForAppRequest;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ChooseBuildingEvent;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.BuildingStatisticsForAppDTO;
import com.taltevo.rest.community.ListBuildingsForAppCommand;
import com.taltevo.rest.community.ListBuildingsForAppResponse;
import com.taltevo.rest.community.ListBuildingsForAppRestResponse;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a space of a community (extra "communityId"): its buildings, filtered by the search box,
 * then a floor of the chosen building. The choice is posted as a ChooseBuildingEvent and returned
 * with RESULT_OK under "buildingName" and "floorName".
 */
public class SearchSpaceActivity extends BaseFragmentActivity implements RestCallback {

    /**
     * While buildings are listed, mShown and mRows run in parallel, and a row position indexes
     * both. A null mChosenBuilding means building mode; a non-null one means the floors of that
     * building are listed.
     */
    private final List<BuildingStatisticsForAppDTO> mBuildings = new ArrayList<>();
    private final List<BuildingStatisticsForAppDTO> mShown = new ArrayList<>();
    private final List<String> mRows = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private EditText mEtSearch;
    private TextView mTvTitle;
    private BuildingStatisticsForAppDTO mChosenBuilding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_search_space);
        mEtSearch = findViewById(R.id.et_search);
        mTvTitle = findViewById(R.id.tv_title);
        ListView listView = findViewById(R.id.list_view);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mRows);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onRowClick(position));
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showBuildings();
            }
        });
        // A missing "communityId" requests community 0.
        loadBuildings(getIntent().getLongExtra("communityId", 0L));
    }

    private void loadBuildings(long communityId) {
        showProgress();
        ListBuildingsForAppCommand cmd = new ListBuildingsForAppCommand();
        cmd.setCommunityId(communityId);
        ListBuildingsForAppRequest request = new ListBuildingsForAppRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Returns to building mode. Runs after loading, on every search edit and on back from the
     * floor list, and the current key is reapplied each time.
     */
    private void showBuildings() {
        mChosenBuilding = null;
        mEtSearch.setVisibility(View.VISIBLE);
        mTvTitle.setText(R.string.aclink_click_choose_building_hint);
        String key = mEtSearch.getText().toString().trim();
        mShown.clear();
        mRows.clear();
        for (BuildingStatisticsForAppDTO dto : mBuildings) {
            // A null building name counts as "" and matches only an empty key.
            String name = dto.getBuildingName() == null ? "" : dto.getBuildingName();
            if (key.isEmpty() || name.contains(key)) {
                mShown.add(dto);
                mRows.add(name);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private String floorName(int floor) {
        return getString(R.string.aclink_bluetooth_active_floor_no, floor);
    }

    /**
     * Rows are floors 1 through getFloorNumber(). A null or zero count gives an empty list, and 3
     * gives rows for floors 1, 2 and 3.
     */
    private void showFloors(BuildingStatisticsForAppDTO building) {
        mChosenBuilding = building;
        mEtSearch.setVisibility(View.GONE);
        mTvTitle.setText(R.string.aclink_click_choose_floor_hint);
        int count = building.getFloorNumber() == null ? 0 : building.getFloorNumber();
        mRows.clear();
        for (int floor = 1; floor <= count; floor++) {
            mRows.add(floorName(floor));
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * In building mode, position indexes mShown. In floor mode, row p stands for floor p + 1.
     */
    private void onRowClick(int position) {
        if (mChosenBuilding == null) {
            if (position < mShown.size()) {
                showFloors(mShown.get(position));
            }
            return;
        }
        int floor = position + 1;
        String buildingName = mChosenBuilding.getBuildingName();
        long buildingId = mChosenBuilding.getBuildingId() == null ? 0L : mChosenBuilding.getBuildingId();
        // The event gets "" and 0 for a missing name or id. The result Intent carries the building
        // name as it is.
        EventBus.getDefault().post(new ChooseBuildingEvent(buildingName == null ? "" : buildingName, buildingId, floor));
        Intent data = new Intent();
        data.putExtra("buildingName", buildingName);
        // Built with the same format as the floor rows, so the returned label matches the row
        // tapped.
        data.putExtra("floorName", floorName(floor));
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back from the floor list goes back to the buildings instead of closing the screen.
        if (mChosenBuilding != null) {
            showBuildings();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Overriding finish gives every exit, including the one after a choice, the bottom-exit
     * animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.aclink_activity_close_enter, R.anim.aclink_activity_bottom_exit);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        hideProgress();
        // A response of another type, or one with null results, leaves the building list empty.
        // Returning true marks the response as handled.
        ListBuildingsForAppResponse res = response instanceof ListBuildingsForAppRestResponse
                ? ((ListBuildingsForAppRestResponse) response).getResponse() : null;
        mBuildings.clear();
        if (res != null && res.getResults() != null) {
            mBuildings.addAll(res.getResults());
        }
        showBuildings();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        hideProgress();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Progress is also hidden when the request quits without a result, so the spinner does not
        // stay up.
        if (state == RestRequestBase.RestState.QUIT) {
            hideProgress();
        }
    }
}
