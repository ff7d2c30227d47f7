package com.taltevo.android.vendor.modual.community.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.rest.community.ListCommunitiesBySceneRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.address.CommunityDTO;
import com.taltevo.rest.ui.community.CommunityListCommunitiesBySceneRestResponse;
import com.taltevo.rest.ui.organization.ListCommunitiesBySceneCommand;
import com.taltevo.rest.ui.organization.ListCommunitiesBySceneResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Choose the community (project) to use: the communities of the current scene; the chosen one
 * becomes the current community and goes back as "communityId" and "community" (its model) with RESULT_OK.
 */
public class CommunitySwitchActivity extends BaseFragmentActivity implements RestCallback, UiProgress.Callback {

    /**
     * These are the keys of the result Intent returned with RESULT_OK.
     */
    public static final String KEY_COMMUNITY_ID = "communityId";
    public static final String KEY_COMMUNITY = "community";

    private final List<CommunityDTO> mCommunities = new ArrayList<>();
    /**
     * mNames is kept parallel to mCommunities. They are filled together, so a list position
     * indexes both.
     */
    private final List<String> mNames = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private UiProgress mProgress;

    /**
     * The choice comes back only through onActivityResult with this request code.
     */
    public static void actionActivityForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, CommunitySwitchActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This reuses the attachment list layout, so the list and root ids are the attachment
        // ones.
        setContentView(R.layout.activity_attachment_list);
        setTitle(R.string.community_switch_title);
        ListView listView = (ListView) findViewById(R.id.list_attachments);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mNames);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mCommunities because the adapter shows mNames, which is
                // filled in step with it.
                CommunityDTO community = mCommunities.get(position);
                // The scene's community need not be in CommunityCache yet: it is stored as a model,
                // and goes back as "community" too, which DataInitialFragment.setCurrentCommunity reads.
                CommunityModel model = new CommunityModel();
                model.setId(community.getId());
                model.setName(community.getName());
                model.setCommunityJson(GsonHelper.toJson(community));
                // The current community is set before finishing, so it is already current when the
                // caller gets the result.
                CommunityHelper.setCurrent(model);
                Intent data = new Intent();
                data.putExtra(KEY_COMMUNITY_ID, community.getId());
                // This overload compiles only because CommunityModel is Parcelable or
                // Serializable.
                data.putExtra(KEY_COMMUNITY, model);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
        mProgress = new UiProgress(this, this);
        mProgress.attach((FrameLayout) findViewById(R.id.layout_attachments_root), listView);
        load();
    }

    private void load() {
        mProgress.loading();
        ListCommunitiesBySceneCommand cmd = new ListCommunitiesBySceneCommand();
        // The scene token is read on every load, so a retry uses the current scene.
        cmd.setSceneToken(SceneHelper.getToken());
        ListCommunitiesBySceneRequest request = new ListCommunitiesBySceneRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ListCommunitiesBySceneResponse data = ((CommunityListCommunitiesBySceneRestResponse) response).getResponse();
        mCommunities.clear();
        mNames.clear();
        if (data != null && data.getDtos() != null) {
            for (CommunityDTO community : data.getDtos()) {
                // Communities without an id are skipped, so every row has an id to return.
                if (community != null && community.getId() != null) {
                    mCommunities.add(community);
                    mNames.add(community.getName());
                }
            }
        }
        // The adapter holds mNames, so it is notified after both lists are refilled.
        mAdapter.notifyDataSetChanged();
        // A null reply, or one with no usable community, shows the empty state.
        if (mCommunities.isEmpty()) {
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
        // Only a request that quits with a network error code shows the blocked state.
        if (state == RestRequestBase.RestState.QUIT && request.getErrCode() == RestRequestBase.ERROR_CODE_NETWORK) {
            mProgress.networkblocked();
        }
    }

    @Override
    public void todoAfterError() {
        // Every retry reloads with the scene token current at that time.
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
