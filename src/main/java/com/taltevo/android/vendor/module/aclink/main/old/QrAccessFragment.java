package com.taltevo.android.vendor.module.aclink.main.old;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.common.AclinkQrDisplayType;
import com.taltevo.android.vendor.module.aclink.main.common.model.QrKey;
import com.taltevo.android.vendor.module.aclink.main.common.model.QrkeyCache;
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl;
import com.taltevo.android.vendor.module.aclink.main.old.controller.QrLayoutController;
import com.taltevo.android.volley.vendor.RestRequestBase;

import java.util.ArrayList;

/**
 * QR-code open page: shows the user's QR keys as swipeable codes (QrLayoutController), first from
 * the cache, then from the server each time the page resumes. Without arguments the display type
 * follows the app config (Lingling or Zuolin codes).
 */
public class QrAccessFragment extends BaseFragment implements QrLayoutController.OnRequestResult, UiProgress.Callback {

    private static final String ARG_DISPLAY_TYPE = "display_type";
    private static final String ARG_HIGHLIGHT = "highlight";

    private final ArrayList<QrKey> mData = new ArrayList<>();
    private QrLayoutController mLayoutController;
    private UiProgress mProgress;

    public static QrAccessFragment newInstance(AclinkQrDisplayType type, int highlight) {
        QrAccessFragment fragment = new QrAccessFragment();
        Bundle args = new Bundle();
        // A null type is stored as null, and displayType then falls back to the app config.
        args.putString(ARG_DISPLAY_TYPE, type == null ? null : type.name());
        args.putInt(ARG_HIGHLIGHT, highlight);
        fragment.setArguments(args);
        return fragment;
    }

    private AclinkQrDisplayType displayType() {
        Bundle args = getArguments();
        String name = args == null ? null : args.getString(ARG_DISPLAY_TYPE);
        if (name != null) {
            // valueOf throws for a name that is not in the enum. Names written by newInstance
            // always match.
            return AclinkQrDisplayType.valueOf(name);
        }
        // With no base config the page counts as not Lingling and shows Zuolin codes.
        return TaltevoApp.getBaseConfig() != null && TaltevoApp.getBaseConfig().isAclinkLingling()
                ? AclinkQrDisplayType.QR_DISPLAY_LINGLING : AclinkQrDisplayType.QR_DISPLAY_ZUOLIN;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.aclink_fragment_qr_access, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FrameLayout layoutContainer = view.findViewById(R.id.layout_container);
        mLayoutController = new QrLayoutController(getActivity(), mData, displayType());
        mLayoutController.setOnRequestResult(this);
        layoutContainer.addView(mLayoutController.layout(), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mProgress = new UiProgress(getContext(), this);
        mProgress.attach(view.findViewById(R.id.container), layoutContainer);

        // Cached codes are shown at once. With no usable cache mData stays empty, and the first
        // loadData then shows the loading state.
        QrkeyCache cache = CacheAccessControl.loadCacheQrkey(getContext());
        if (cache != null && cache.getDataList() != null && !cache.getDataList().isEmpty()) {
            mData.addAll(cache.getDataList());
            mLayoutController.setIntroUrl(cache.getIntroUrl());
        }
        // This is called even when nothing came from the cache.
        mLayoutController.notifySetDataChanged();
    }

    private void loadData() {
        // The spinner shows only while nothing is on screen. With cached codes the refresh runs
        // behind them.
        if (mData.isEmpty()) {
            mProgress.loading();
        }
        mLayoutController.loadData(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume follows onViewCreated, so mProgress and mLayoutController exist here. Every
        // resume fetches again from the server.
        loadData();
        mLayoutController.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mLayoutController.onPause();
    }

    @Override
    public void onRestComplete(ArrayList<QrKey> datas) {
        // This judges by the list the server returned, not by mData.
        if (datas == null || datas.isEmpty()) {
            mProgress.loadingSuccessButEmpty(getString(R.string.aclink_qr_empty_hint));
        } else {
            mProgress.loadingSuccess();
        }
    }

    @Override
    public void onRestError(int errorCode, String description) {
        // The error page shows only when nothing is shown. If a refresh fails, cached or earlier
        // codes stay visible.
        if (mData.isEmpty()) {
            mProgress.error(description);
        }
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
    }

    @Override
    public void todoAfterEmpty() {
        // Empty, error and blocked-network retries all rerun the same load.
        loadData();
    }

    @Override
    public void todoAfterError() {
        loadData();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        loadData();
    }
}
