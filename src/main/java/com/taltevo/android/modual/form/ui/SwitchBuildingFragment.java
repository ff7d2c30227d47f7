/*
 * Lets the user pick a building in one community, then chains into an apartment picker and hands
 * that picker's OK result back as this screen's own result. The launch helpers put the community
 * id into the arguments. onViewCreated reads that id, builds the list, shows a loading state and
 * requests the community's buildings. The REST callback refills mBuildings in place, notifies the
 * adapter and switches UiProgress between loading, content, empty, error and blocked states. The
 * error and network-blocked retry hooks re-issue the same request. Tapping a building opens
 * SwitchApartmentFragment with request code 0. An OK result from it copies the extras and finishes
 * the host activity.
 */
package com.taltevo.android.modual.form.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.form.adapter.BuildingAdapter;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.rest.community.ListBuildingRequest;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.BuildingDTO;
import com.taltevo.rest.community.ListBuildingCommand;
import com.taltevo.rest.community.ListBuildingCommandResponse;
import com.taltevo.rest.community.ListBuildingsRestResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 选择楼栋
 */
public class SwitchBuildingFragment extends BaseFragment implements UiProgress.Callback {

    /**
     * Root container that UiProgress attaches its loading, empty and error overlays to.
     */
    private FrameLayout mRoot;
    private RecyclerView mRecyclerView;
    private UiProgress mUiProgress;

    private BuildingAdapter mBuildingAdapter;
    /**
     * Created once and given to the adapter; it is cleared and refilled in place, never
     * reassigned.
     */
    private List<BuildingDTO> mBuildings = new ArrayList<>();

    /**
     * Stays null when the fragment has no arguments; it is sent as-is in every building request
     * and in the apartment picker's params.
     */
    private Long mCommunityId;// 园区ID

    public static void launchForResult(Fragment fragment, int requestCode, Long communityId) {
        Bundle args = new Bundle();
        // communityId must be non-null: putLong takes a primitive long, so a null Long fails while
        // unboxing.
        args.putLong("communityId", communityId);
        FragmentLaunch.launchForResult(fragment, SwitchBuildingFragment.class.getName(), args, requestCode);
    }

    public static void launchForResult(Activity activity, int requestCode, Long communityId) {
        Bundle args = new Bundle();
        args.putLong("communityId", communityId);
        FragmentLaunch.launchForResult(activity, SwitchBuildingFragment.class.getName(), args, requestCode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_switch_building, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: requestData reads mCommunityId, so arguments are parsed first, and
        // initListeners needs the adapter that initViews creates.
        parseArguments();
        initViews();
        initListeners();
        requestData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked, so any OK result ends this screen. In practice that is the
        // apartment picker started with code 0. Canceled results leave the user on the building
        // list.
        if (resultCode == Activity.RESULT_OK) {
            returnResult(data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void parseArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // Bundle.getLong returns 0 if the key is absent, so a Bundle without "communityId"
            // yields 0 rather than null.
            mCommunityId = args.getLong("communityId");
        }
    }

    private void initViews() {
        setTitle("选择楼栋");
        mRoot = (FrameLayout) findViewById(R.id.layout_root);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                TaltevoApp.getContext(),
                LinearLayoutManager.VERTICAL,
                ContextCompat.getDrawable(TaltevoApp.getContext(), R.drawable.layer_list_divider_with_leftright_margin_xl),
                false);
        // Sets the divider thickness from a dimension resource, separately from the drawable used
        // for the divider.
        itemDecoration.setHeight(TaltevoApp.getContext().getResources().getDimensionPixelOffset(R.dimen.divider_tiny));
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBuildingAdapter = new BuildingAdapter(mBuildings);
        mRecyclerView.setAdapter(mBuildingAdapter);

        mUiProgress = new UiProgress(getContext(), this);
        // Wraps the recycler view inside mRoot so UiProgress can swap it for status views. The
        // loading state stays up until the REST callback reports an outcome.
        mUiProgress.attach(mRoot, mRecyclerView);
        mUiProgress.loading();
    }

    private void initListeners() {
        mBuildingAdapter.setOnItemClickListener(mOnItemClickListener);
    }

    /**
     * Passes the community and the clicked building's id and name to the apartment picker. Its
     * result comes back through onActivityResult.
     */
    private BuildingAdapter.OnItemClickListener mOnItemClickListener = model -> {
        SwitchApartmentFragment.Param param = new SwitchApartmentFragment.Param();
        param.communityId = mCommunityId;
        param.buildingId = model.getId();
        param.buildingName = model.getBuildingName();
        SwitchApartmentFragment.launchForResult(this, 0, param);
    };

    private void returnResult(Intent data) {
        // Does nothing when the fragment is detached, the activity is already finishing, or no
        // data came back.
        if (getActivity() != null && !getActivity().isFinishing() && data != null) {
            Intent intent = new Intent();
            // Copies every extra, so whatever the apartment picker returned reaches this screen's
            // caller unchanged.
            if (data.getExtras() != null) {
                intent.putExtras(data.getExtras());
            }
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    @Override
    public void todoAfterError() {
        // Retry simply sends the same request again. The RUNNING state then puts the loading view
        // back.
        requestData();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        requestData();
    }

    @Override
    public void todoAfterEmpty() {

    }

    private void requestData() {
        ListBuildingCommand cmd = new ListBuildingCommand();
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        cmd.setCommunityId(mCommunityId);
        ListBuildingRequest request = new ListBuildingRequest(getContext(), cmd);
        request.setRestCallback(mRestCallback);
        executeRequest(request.call());
    }

    private RestCallback mRestCallback = new RestCallback() {
        @Override
        public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
            // Cleared first so that a retry replaces the previous list instead of appending
            // duplicates. If the response is null, the list stays empty and the empty state is
            // shown.
            mBuildings.clear();
            ListBuildingsRestResponse restResponse = (ListBuildingsRestResponse) response;
            if (restResponse != null) {
                ListBuildingCommandResponse listBuildingCommandResponse = restResponse.getResponse();
                mBuildings.addAll(listBuildingCommandResponse.getBuildings());
            }

            mBuildingAdapter.notifyDataSetChanged();

            // Decides between the empty view and the content view from the refilled list. For
            // example, zero buildings leads to loadingSuccessButEmpty.
            if (CollectionUtils.isEmpty(mBuildings)) {
                mUiProgress.loadingSuccessButEmpty();
            } else {
                mUiProgress.loadingSuccess();
            }

            return true;
        }

        @Override
        public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
            mUiProgress.error();
            return true;
        }

        @Override
        public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            // Only RUNNING and QUIT change the UI. RUNNING shows loading again, which covers
            // retries. QUIT shows the network-blocked view, whose retry hook calls requestData.
            // Other states are ignored.
            switch (state) {
                case RUNNING:
                    mUiProgress.loading();
                    break;
                case QUIT:
                    mUiProgress.networkblocked();
                    break;
            }
        }
    };
}
