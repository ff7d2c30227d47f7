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
import com.taltevo.android.modual.form.adapter.ApartmentAdapter;
import com.taltevo.android.modual.form.rest.ListApartmentsByBuildingNameCommand;
import com.taltevo.android.modual.form.rest.ListApartmentsByBuildingNameRequest;
import com.taltevo.android.modual.form.rest.ListApartmentsByBuildingNameRestResponse;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.ApartmentBriefInfoDTO;

import org.apache.commons.collections4.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择门牌: second step of the address picker (after SwitchBuildingFragment). Lists the
 * apartments of the chosen building and returns the picked one as "apartment" (JSON of
 * ApartmentBriefInfoDTO) together with "buildingId".
 */
public class SwitchApartmentFragment extends BaseFragment implements UiProgress.Callback {

    /**
     * What the building step hands on.
     */
    public static class Param {
        /**
         * Any field may be null; the request is then sent with that field null.
         */
        public Long communityId;
        public Long buildingId;
        public String buildingName;
    }

    private FrameLayout mRoot;
    private RecyclerView mRecyclerView;
    private UiProgress mUiProgress;
    private ApartmentAdapter mAdapter;
    private final List<ApartmentBriefInfoDTO> mApartments = new ArrayList<>();
    private Param mParam;

    /**
     * Param travels as JSON under "param"; parseArguments reads it back.
     */
    public static void launchForResult(Fragment fragment, int requestCode, Param param) {
        Bundle args = new Bundle();
        args.putString("param", GsonHelper.toJson(param));
        FragmentLaunch.launchForResult(fragment, SwitchApartmentFragment.class.getName(), args, requestCode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the building page's layout, which must provide layout_root and recycler_view.
        return inflater.inflate(R.layout.fragment_switch_building, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initViews needs mParam for the title, and the request's callback needs
        // mAdapter and mUiProgress.
        parseArguments();
        initViews();
        requestData();
    }

    private void parseArguments() {
        Bundle args = getArguments();
        if (args != null) {
            try {
                mParam = GsonHelper.fromJson(args.getString("param"), Param.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mParam == null) {
            mParam = new Param();
        }
    }

    private void initViews() {
        setTitle(mParam.buildingName == null ? "选择门牌" : mParam.buildingName);
        mRoot = (FrameLayout) findViewById(R.id.layout_root);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                TaltevoApp.getContext(),
                LinearLayoutManager.VERTICAL,
                ContextCompat.getDrawable(TaltevoApp.getContext(), R.drawable.layer_list_divider_with_leftright_margin_xl),
                false);
        itemDecoration.setHeight(TaltevoApp.getContext().getResources().getDimensionPixelOffset(R.dimen.divider_tiny));
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ApartmentAdapter(mApartments);
        mAdapter.setOnItemClickListener(this::returnResult);
        mRecyclerView.setAdapter(mAdapter);

        mUiProgress = new UiProgress(getContext(), this);
        // Covers the list with the loading, empty or error state until the reply arrives.
        mUiProgress.attach(mRoot, mRecyclerView);
        mUiProgress.loading();
    }

    private void returnResult(ApartmentBriefInfoDTO apartment) {
        // A tap after the activity starts finishing does nothing, so the result is set only once.
        if (apartment == null || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // A null building name from the server is filled from Param, so the returned JSON names
        // the building whenever Param did.
        if (apartment.getBuildingName() == null) {
            apartment.setBuildingName(mParam.buildingName);
        }
        Intent intent = new Intent();
        // A missing building id is returned as 0, so the receiver always finds a long extra.
        intent.putExtra("buildingId", mParam.buildingId == null ? 0L : mParam.buildingId);
        intent.putExtra("apartment", GsonHelper.toJson(apartment));
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    private void requestData() {
        ListApartmentsByBuildingNameCommand cmd = new ListApartmentsByBuildingNameCommand();
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        cmd.setCommunityId(mParam.communityId);
        cmd.setBuildingId(mParam.buildingId);
        cmd.setBuildingName(mParam.buildingName);
        ListApartmentsByBuildingNameRequest request = new ListApartmentsByBuildingNameRequest(getContext(), cmd);
        request.setRestCallback(mRestCallback);
        executeRequest(request.call());
    }

    @Override
    public void todoAfterError() {
        // Retries with the same Param after an error.
        requestData();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        // Retries with the same Param after the network was blocked.
        requestData();
    }

    /**
     * An empty list is a final answer; nothing is retried.
     */
    @Override
    public void todoAfterEmpty() {
    }

    private final RestCallback mRestCallback = new RestCallback() {
        @Override
        public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
            // The list is replaced as a whole; a null reply counts as empty.
            mApartments.clear();
            List<ApartmentBriefInfoDTO> list = ((ListApartmentsByBuildingNameRestResponse) response).getResponse();
            if (list != null) {
                mApartments.addAll(list);
            }
            mAdapter.notifyDataSetChanged();
            if (CollectionUtils.isEmpty(mApartments)) {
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
            switch (state) {
                case RUNNING:
                    mUiProgress.loading();
                    break;
                case QUIT:
                    mUiProgress.networkblocked();
                    break;
                default:
                    break;
            }
        }
    };
}
