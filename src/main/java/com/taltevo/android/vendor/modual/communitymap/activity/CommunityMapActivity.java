package com.taltevo.android.vendor.modual.communitymap.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.vendor.modual.communitymap.ParkMapHandler;
import com.taltevo.android.vendor.modual.communitymap.model.SearchResultDTO;
import com.taltevo.android.vendor.modual.communitymap.rest.GetCommunityMapInitDataRestResponse;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community_map.CommunityMapBuildingDTO;
import com.taltevo.rest.community_map.CommunityMapGeoType;
import com.taltevo.rest.community_map.CommunityMapInitDataDTO;
import com.taltevo.rest.community_map.CommunityMapSearchContentType;

import java.util.ArrayList;
import java.util.List;

/**
 * The community map (routes community-map/main, community-map/index): the buildings of the
 * community, each opening its detail, with a search action. Opened with a search result (JSON
 * under "json"), it goes straight to that enterprise's or building's detail.
 */
public class CommunityMapActivity extends BaseFragmentActivity implements UiProgress.Callback {

    /**
     * This extra holds a SearchResultDTO as JSON. When it names something openable, this activity
     * only forwards to that detail and finishes.
     */
    public static final String KEY_JSON = "json";
    private static final int MENU_SEARCH = 1;

    /**
     * mBuildings and mNames are index-aligned, and row n's display name becomes the title of
     * building n's detail.
     */
    private final List<CommunityMapBuildingDTO> mBuildings = new ArrayList<>();
    private final List<String> mNames = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private UiProgress mProgress;
    private ParkMapHandler mHandler;

    public static void actionActivity(Context context, String json) {
        Intent intent = new Intent(context, CommunityMapActivity.class);
        intent.putExtra(KEY_JSON, json);
        context.startActivity(intent);
    }

    /**
     * Any "json" key among the params takes the same search-result path as the other overload.
     */
    public static void actionActivity(Context context, Bundle params) {
        Intent intent = new Intent(context, CommunityMapActivity.class);
        if (params != null) {
            intent.putExtras(params);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before setContentView, so a forwarded open never builds the list or starts a
        // load. It finishes and returns at once.
        if (openSearchResult(getIntent().getStringExtra(KEY_JSON))) {
            finish();
            return;
        }
        setContentView(R.layout.activity_attachment_list);
        setTitle(TextUtils.isEmpty(mActionBarTitle) ? getString(R.string.community_map_title) : mActionBarTitle);
        ListView listView = (ListView) findViewById(R.id.list_attachments);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mNames);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CommunityMapBuildingDTO building = mBuildings.get(position);
                // The shown name, which is the alias when one is set, is passed as the detail
                // title.
                BuildingDetailActivity.actionActivity(CommunityMapActivity.this, building.getId(), mNames.get(position));
            }
        });
        mProgress = new UiProgress(this, this);
        mProgress.attach((FrameLayout) findViewById(R.id.layout_attachments_root), listView);
        mHandler = new ParkMapHandler(this) {
            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                // Only a network failure that ends the request shows the blocked state; other
                // failures go through onError.
                if (state == RestRequestBase.RestState.QUIT && request.getErrCode() == RestRequestBase.ERROR_CODE_NETWORK) {
                    mProgress.networkblocked();
                }
            }

            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                executeCancel(request);
            }

            @Override
            public void progressShow() {
            }

            @Override
            public void progressHide() {
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                showBuildings(((GetCommunityMapInitDataRestResponse) response).getResponse());
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                mProgress.error();
                return true;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
            }
        };
        load();
    }

    /**
     * Opens the detail a search result names; false when there is none to open.
     */
    private boolean openSearchResult(String json) {
        // Without JSON this is a plain map open, so the list is shown.
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        SearchResultDTO result = GsonHelper.fromJson(json, SearchResultDTO.class);
        // A result without an id cannot open a detail, so the map is shown instead.
        if (result == null || result.id == null) {
            return false;
        }
        // Content types other than ORGANIZATION and BUILDING fall through to false and show the
        // map.
        CommunityMapSearchContentType type = CommunityMapSearchContentType.fromCode(result.contentType);
        if (type == CommunityMapSearchContentType.ORGANIZATION) {
            OrganizationDetailActivity.actionActivity(this, result.id, result.subject);
            return true;
        }
        if (type == CommunityMapSearchContentType.BUILDING) {
            BuildingDetailActivity.actionActivity(this, result.id, result.subject);
            return true;
        }
        return false;
    }

    private void load() {
        mProgress.loading();
        // Each load asks for the whole init data again, and the reply's buildings replace the
        // current list.
        mHandler.getCommunityMapInitData(SceneHelper.getToken(), null, CommunityMapGeoType.GAO_DE.getCode());
    }

    private void showBuildings(CommunityMapInitDataDTO data) {
        mBuildings.clear();
        mNames.clear();
        // Null data, a null building list or only null entries give the empty state.
        if (data != null && data.getBuildings() != null) {
            for (CommunityMapBuildingDTO building : data.getBuildings()) {
                if (building == null) {
                    continue;
                }
                mBuildings.add(building);
                // A non-empty alias wins. Otherwise the plain name is used, which may itself be
                // null.
                mNames.add(TextUtils.isEmpty(building.getAliasName()) ? building.getName() : building.getAliasName());
            }
        }
        mAdapter.notifyDataSetChanged();
        if (mBuildings.isEmpty()) {
            mProgress.loadingSuccessButEmpty();
        } else {
            mProgress.loadingSuccess();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The search action always shows in the action bar and opens SearchActivity.
        menu.add(Menu.NONE, MENU_SEARCH, Menu.NONE, R.string.search_hint).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_SEARCH) {
            SearchActivity.actionActivity(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Every retry path reloads the whole map data.
     */
    @Override
    public void todoAfterError() {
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
