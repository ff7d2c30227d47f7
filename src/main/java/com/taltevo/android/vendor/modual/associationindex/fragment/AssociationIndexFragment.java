package com.taltevo.android.vendor.modual.associationindex.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.rest.launchpad.GetLastLaunchPadLayoutByVersionCodeRequest;
import com.taltevo.android.rest.launchpadbase.ListAllAppsRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.zltablayout.ZLTabLayout;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.associationindex.AssociationUtils;
import com.taltevo.android.vendor.modual.associationindex.adapter.AssociationIndexAdapter;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.GetLastLaunchPadLayoutByVersionCodeRestResponse;
import com.taltevo.rest.launchpad.LaunchPadLayoutDTO;
import com.taltevo.rest.launchpad.ListAllAppsCommand;
import com.taltevo.rest.launchpad.ListAllAppsResponse;
import com.taltevo.rest.launchpad.ListAllAppsRestResponse;
import com.taltevo.rest.launchpadbase.ItemGroupDTO;
import com.taltevo.rest.ui.launchpad.GetLaunchPadLayoutBySceneCommand;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Association (community) index (route association/main): the launch pad layout named by
 * "layoutName" gives a Tab group, whose apps become the tabs; each tab shows the page its
 * router names (AssociationIndexAdapter).
 */
public class AssociationIndexFragment extends BaseFragment implements RestCallback, UiProgress.Callback {

    /**
     * Request ids that tell the two responses apart in onRestComplete.
     */
    private static final int REST_GET_LAUNCHPAD_LAYOUT = 1;
    private static final int REST_LIST_ALL_APPS = 2;
    private static final String TAB_WIDGET = "Tab";

    /**
     * Used when the arguments name no layout.
     */
    private String mLayoutName = "AssociationLayout";
    /**
     * Stays null unless the arguments carry versionCode. Null is then sent in the layout request.
     */
    private Long mVersionCode;
    private Long mGroupId;
    private final List<LaunchPadApp> mApps = new ArrayList<>();

    private ZLTabLayout mTabLayout;
    private ViewPager mViewPager;
    private UiProgress mProgress;

    public static void actionActivity(Context context, Bundle params) {
        FragmentLaunch.launch(context, AssociationIndexFragment.class.getName(), params);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_association_index, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // Without arguments the default layout name applies and the page title is left as it is.
        if (args != null) {
            mLayoutName = args.getString("layoutName", mLayoutName);
            if (args.containsKey("versionCode")) {
                mVersionCode = args.getLong("versionCode");
            }
            String displayName = args.getString("displayName");
            if (!Utils.isNullString(displayName)) {
                setTitle(displayName);
            }
        }
        mTabLayout = (ZLTabLayout) view.findViewById(R.id.association_tabs);
        mViewPager = (ViewPager) view.findViewById(R.id.association_pager);
        mProgress = new UiProgress(getContext(), this);
        mProgress.attach((FrameLayout) view.findViewById(R.id.association_root), view.findViewById(R.id.association_content));
        loadLayout();
    }

    /**
     * First step of two: load the layout, find its Tab group, then list that group's apps. Every
     * retry starts again from here.
     */
    private void loadLayout() {
        // Also puts a retried page back into the loading state. The app request that follows
        // doesn't set it again.
        mProgress.loading();
        GetLaunchPadLayoutBySceneCommand cmd = new GetLaunchPadLayoutBySceneCommand();
        cmd.setVersionCode(mVersionCode);
        cmd.setName(mLayoutName);
        cmd.setSceneToken(SceneHelper.getToken());
        GetLastLaunchPadLayoutByVersionCodeRequest request = new GetLastLaunchPadLayoutByVersionCodeRequest(getContext(), cmd);
        request.setRestCallback(this);
        request.setId(REST_GET_LAUNCHPAD_LAYOUT);
        executeRequest(request.call());
    }

    private void loadApps() {
        ListAllAppsCommand command = new ListAllAppsCommand();
        command.setGroupId(mGroupId);
        command.setContext(ContextHelper.getAppContext());
        ListAllAppsRequest request = new ListAllAppsRequest(getContext(), command);
        request.setRestCallback(this);
        request.setId(REST_LIST_ALL_APPS);
        executeRequest(request.call());
    }

    /**
     * The group id of the layout's Tab group, or null when it has none.
     */
    private static Long tabGroupId(LaunchPadLayoutDTO layout) {
        if (layout == null || Utils.isNullString(layout.getLayoutJson())) {
            return null;
        }
        JsonObject json = GsonHelper.fromJson(layout.getLayoutJson(), JsonObject.class);
        JsonElement groupsJson = json == null ? null : json.get("groups");
        if (groupsJson == null) {
            return null;
        }
        Type type = new TypeToken<List<ItemGroupDTO>>() {
        }.getType();
        List<ItemGroupDTO> groups = GsonHelper.newGson().fromJson(groupsJson.toString(), type);
        if (groups != null) {
            for (ItemGroupDTO group : groups) {
                if (group != null && TAB_WIDGET.equals(group.getWidget())) {
                    return group.getGroupId();
                }
            }
        }
        return null;
    }

    private void showApps() {
        AssociationIndexAdapter adapter = new AssociationIndexAdapter(getActivity(), getChildFragmentManager(), mApps);
        mViewPager.setAdapter(adapter);
        // Keeps every tab page alive while switching, never less than 1.
        mViewPager.setOffscreenPageLimit(Math.max(1, adapter.getCount()));
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabItems(AssociationUtils.wrap(mApps));
        mTabLayout.setOnTabListener(new ZLTabLayout.OnTabListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // A single app gets no tab bar, just its page.
        mTabLayout.setVisibility(mApps.size() > 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // A response that arrives after the fragment is gone is consumed without touching views.
        if (isFinishing() || !isAdded()) {
            return true;
        }
        switch (request.getId()) {
            case REST_GET_LAUNCHPAD_LAYOUT:
                // No Tab group in the layout shows the empty state, and no app request is made.
                mGroupId = tabGroupId(((GetLastLaunchPadLayoutByVersionCodeRestResponse) response).getResponse());
                if (mGroupId == null) {
                    mProgress.loadingSuccessButEmpty();
                } else {
                    loadApps();
                }
                return true;
            case REST_LIST_ALL_APPS:
                ListAllAppsResponse data = ((ListAllAppsRestResponse) response).getResponse();
                // Cleared before refilling so a retry doesn't add the apps twice.
                mApps.clear();
                if (data != null && data.getDefaultDtos() != null) {
                    mApps.addAll(LaunchPadApp.wrap(data.getDefaultDtos()));
                }
                if (mApps.isEmpty()) {
                    mProgress.loadingSuccessButEmpty();
                } else {
                    showApps();
                    mProgress.loadingSuccess();
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Any error shows the error state, and the error is always reported as handled.
        if (!isFinishing() && isAdded()) {
            mProgress.error();
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only a request that quit on a network error shows the network-blocked state.
        if (state == RestRequestBase.RestState.QUIT && request.getErrCode() == RestRequestBase.ERROR_CODE_NETWORK
                && !isFinishing() && isAdded()) {
            mProgress.networkblocked();
        }
    }

    @Override
    public void todoAfterError() {
        loadLayout();
    }

    @Override
    public void todoAfterEmpty() {
        loadLayout();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        loadLayout();
    }
}
