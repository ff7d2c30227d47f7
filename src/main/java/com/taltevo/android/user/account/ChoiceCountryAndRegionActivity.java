/*
 * Shows a list of country and region codes fetched from the server, grouped into sections by first
 * letter with the hot entries first, and returns the one the user taps to the caller as JSON.
 * onCreate builds the views and adapter, then starts the request. onRestComplete groups the
 * response and hands it to the adapter. The REST state and error callbacks drive mUiProgress
 * through loading, empty, error and blocked states, and its retry callbacks reload the list. A tap
 * on a non-null item ends the activity with RESULT_OK.
 */
package com.taltevo.android.user.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.lettersectionslistview.LetterSectionsListView;
import com.taltevo.android.sdk.widget.pinnedsectionlistview.IndexBarView;
import com.taltevo.android.user.account.adapter.CountryAndRegionAdapter;
import com.taltevo.android.user.account.rest.ListRegionCodesRequest;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.region.ListRegionCodesRestResponse;
import com.taltevo.rest.region.RegionCodeDTO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChoiceCountryAndRegionActivity extends BaseFragmentActivity implements RestCallback ,CountryAndRegionAdapter.OnItemListener, UiProgress.Callback {
    /**
     * Extra key under which returnResult stores the chosen RegionCodeDTO as JSON, so the caller
     * reads it from the result Intent with this key.
     */
    public static final String KEY_REGION_JSON = "region_json";
    /**
     * Section header given to entries whose hot flag is 1; onRestComplete always puts this section
     * before every letter section.
     */
    private static final String INDEX_HOTSPOT = "热门";
    private CountryAndRegionAdapter mAdapter;
    private LetterSectionsListView mListView;
    private IndexBarView mIndexBarView;
    private View mPreviewTextView;
    private FrameLayout mTopLayout;
    private UiProgress mUiProgress;
    private LayoutInflater mInflater;

    /**
     * The caller's onActivityResult gets requestCode, and RESULT_OK with the JSON extra when an
     * item is picked.
     */
    public static void actionActivityForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ChoiceCountryAndRegionActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as the Activity variant, but the result goes to the fragment's onActivityResult.
     */
    public static void actionActivityForResult(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ChoiceCountryAndRegionActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * The order is required: initViews creates mAdapter and mUiProgress before initListeners and
     * the request callbacks use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_choice_region);
        initViews();
        initListeners();
        loadDataFromRemote();
    }

    private void initViews(){
        mInflater = LayoutInflater.from(this);
        mTopLayout = findViewById(R.id.top_layout);
        mListView = findViewById(R.id.listView);
        // Inflated with the list as parent only for layout params (attach is false); the list view
        // is handed these views and hosts them itself.
        mIndexBarView = (IndexBarView) mInflater.inflate(R.layout.layout_index_bar_view, mListView, false);
        mPreviewTextView = mInflater.inflate(R.layout.layout_sectionlistview_preview, mListView, false);
        mListView.setIndexBarView(mIndexBarView);
        mListView.setPreviewView(mPreviewTextView);
        mListView.setIndexBarVisibility(true);

        mUiProgress = new UiProgress(this, this);
        mUiProgress.attach( mTopLayout, mListView);

        mAdapter = new CountryAndRegionAdapter(this, mListView, mIndexBarView);
        mListView.setAdapter(mAdapter);
    }

    private void initListeners(){
        mAdapter.setOnItemListener(this);
    }
    @Override
    public void onItemClick(RegionCodeDTO regionDTO) {
        // A null item is ignored and the screen stays open.
        if (regionDTO != null){
            returnResult(regionDTO);
        }
    }

    @Override
    public void onItemLongClick(RegionCodeDTO regionDTO) {

    }

    /**
     * Each call sends a fresh request; the retry callbacks below call it again after an error or a
     * blocked network.
     */
    private void loadDataFromRemote(){
        ListRegionCodesRequest request = new ListRegionCodesRequest(this);
        request.setRestCallback(this);
        executeRequest(request.call());
    }
    private void returnResult(RegionCodeDTO regionCodeDTO){
        Intent intent = new Intent();
        String region = GsonHelper.toJson(regionCodeDTO);
        intent.putExtra(KEY_REGION_JSON, region);
        // Leaving without a pick never reaches here, so the caller gets Android's default
        // cancelled result with no extra.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ListRegionCodesRestResponse restResponse = (ListRegionCodesRestResponse) response;
        List<RegionCodeDTO> list = restResponse.getResponse();
        if (list != null){
            // LinkedHashMaps keep the server's order of first appearance. Example: C-entry, hot
            // A-entry, A-entry gives hot [A-entry], then C [C-entry], then A [A-entry], because
            // putAll appends the letter sections after the hot section.
            Map<String, List<RegionCodeDTO>> headerToValue = new LinkedHashMap<>();
            Map<String, List<RegionCodeDTO>> otherHeadToValue = new LinkedHashMap<>();
            for (RegionCodeDTO dto : list){
                // setFirstLetter changes the DTO itself, so a hot entry shows only under the hot
                // header and not under its own letter.
                if (dto.getHotFlag() != null && (dto.getHotFlag().byteValue() == 1)){
                    dto.setFirstLetter(INDEX_HOTSPOT);
                }
                // An entry whose first letter is judged null by Utils.isNullString goes into no
                // section and is left out of the list.
                if (!Utils.isNullString(dto.getFirstLetter())) {
                    if (dto.getFirstLetter().equals(INDEX_HOTSPOT)) {
                        if (!headerToValue.containsKey(dto.getFirstLetter())) {
                            headerToValue.put(dto.getFirstLetter(), new ArrayList<>());
                        }
                        headerToValue.get(dto.getFirstLetter()).add(dto);
                    } else {
                        if (!otherHeadToValue.containsKey(dto.getFirstLetter())) {
                            otherHeadToValue.put(dto.getFirstLetter(), new ArrayList<>());
                        }
                        otherHeadToValue.get(dto.getFirstLetter()).add(dto);
                    }
                }
            }
            headerToValue.putAll(otherHeadToValue);
            mAdapter.setData(headerToValue);
            mAdapter.notifyDataSetChanged();
        }
        // The empty state also shows when the response list is null or every entry was dropped by
        // the grouping.
        if (mAdapter == null || mAdapter.getCount() <= 0) {
            mUiProgress.loadingSuccessButEmpty();
        } else {
            mUiProgress.loadingSuccess();
        }

        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int i, String s) {
        mUiProgress.apiError();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {
        // Only RUNNING and QUIT change the UI; any other state is ignored.
        switch (restState) {
            case RUNNING:
                mUiProgress.loading();
                break;
            case QUIT:
                mUiProgress.networkblocked();
                break;
        }
    }

    @Override
    public void todoAfterError() {
        loadDataFromRemote();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        loadDataFromRemote();
    }

    /**
     * The empty state has no follow-up action, so no reload happens from it.
     */
    @Override
    public void todoAfterEmpty() {

    }
}
