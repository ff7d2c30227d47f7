/*
 * Hosts the organization contacts screen. On create it reads the organization and app ids from
 * extras and fires three REST requests: the admin check, the watermark info and the member tree.
 * If the organization cache already has data, it adds OAContactsFragment at once; otherwise it
 * covers the screen with a loading view. All responses arrive in onRestComplete and are told apart
 * by response type. Admin and watermark results are posted on EventBus. The tree is written into
 * the organization, contact and label caches on a background task, and back on the UI thread it
 * either adds the fragment (first load) or posts a data-changed event. The isInitData flag, shared
 * across these callbacks, decides whether failures show on the cover.
 */
package com.taltevo.android.oa.contacts.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.navigationbar.BaseToolbar;
import com.taltevo.android.cache.OAContactLabelCache;
import com.taltevo.android.cache.OAContactsCache;
import com.taltevo.android.cache.OAOrganizationCache;
import com.taltevo.android.contacts.ContactHelper;
import com.taltevo.android.contacts.rest.CheckContactAdminRequest;
import com.taltevo.android.contacts.rest.GetRelevantContactInfoRequest;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.contacts.OAContactsConstants;
import com.taltevo.android.oa.contacts.bean.OAContactAdminEvent;
import com.taltevo.android.oa.contacts.bean.OAContactNotifyDataSetChangedEvent;
import com.taltevo.android.oa.contacts.bean.OAWaterMarkText;
import com.taltevo.android.oa.contacts.fragment.OAContactsFragment;
import com.taltevo.android.oa.contacts.rest.FetchOrganizationMemberTreeRequest;
import com.taltevo.android.oa.contacts.utils.ListUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.neworganization.FetchOrganizationMemberTreeCommand;
import com.taltevo.rest.neworganization.FetchOrganizationMemberTreeResponse;
import com.taltevo.rest.neworganization.FetchOrganizationMemberTreeRestResponse;
import com.taltevo.rest.neworganization.LabelDTO;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;
import com.taltevo.rest.neworganization.OrganizationMemberTreeDataType;
import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.rest.ui.user.CheckContactAdminCommand;
import com.taltevo.rest.ui.user.CheckContactAdminResponse;
import com.taltevo.rest.ui.user.GetRelevantContactInfoCommand;
import com.taltevo.rest.ui.user.SceneContactV2DTO;
import com.taltevo.rest.ui.user.UserCheckContactAdminRestResponse;
import com.taltevo.rest.ui.user.UserGetRelevantContactInfoRestResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the RestCallback for all three requests and as the UiProgress callback whose retry hooks
 * refetch the tree.
 */
public class OAContactsActivity extends BaseFragmentActivity implements RestCallback, UiProgress.Callback {

    /**
     * 是否为企业管理员
     */
    private static final int CHECK_CONTACT_ADMIN = 0;
    private LinearLayout mllContainer;
    private FrameLayout mFlContainer;
    private FrameLayout mFlContent;
    private UiProgress mProgress;

    /**
     * Defaults to the workbench organization and is replaced by the "organizationId" extra when
     * one is present.
     */
    private long mOrganizationId = WorkbenchHelper.getOrgId();

    /**
     * Stays 0 until the admin response arrives. The fragment receives whatever value is held when
     * initFragment runs, so a later admin result reaches it only through the posted
     * OAContactAdminEvent.
     */
    private byte mIsAdmin;
    private long mAppID;
    private final static int FETCH_ORGANIZATION_MEMBER_TREE = 1;//获取组织架构
    private final static int GET_RELEVANT_CONTACT_INFO_REQUEST = 2;//获取水印信息
    /**
     * True while no cached organization exists, meaning the loading cover is shown and no fragment
     * has been added yet.
     */
    private boolean isInitData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_contacts);
        initialize();
    }


    private void initialize() {
        // Order matters. parseArgument sets mOrganizationId before any request uses it, and
        // initView creates mProgress before initData may call loading() on it.
        parseArgument();
        initView();
        initlistener();
        initData();
    }


    private void parseArgument() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
            mAppID = bundle.getLong("appId", 0);

        }
    }

    private void initlistener() {


    }

    private void initView() {
        mllContainer = (LinearLayout) findViewById(R.id.ll_container);
        initToolbar();
        mFlContainer = (FrameLayout) findViewById(R.id.fl_container);
        mFlContent = (FrameLayout) findViewById(R.id.fl_content);
        mProgress = new UiProgress(this, this);
        // mProgress switches between content and the loading, error and network-blocked states
        // inside the two frames.
        mProgress.attach(mFlContainer, mFlContent);


    }

    private void initToolbar() {
        BaseToolbar mToolbar = new BaseToolbar(this);
        mToolbar.getView(mllContainer);
        mToolbar.setTitle("通讯录");
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_transparent));
    }

    private void initData() {
        checkContactAdmin();
        getCurrentContactRealInfo();
        // Looks up the cache with the organization id for both arguments. A null result marks this
        // as a first load.
        isInitData = OAOrganizationCache.query(OAContactsActivity.this, mOrganizationId, mOrganizationId) == null;
        // The tree is always refetched to refresh the cache. With cached data the cover is skipped
        // and the fragment shows cached data at once.
        fetchOrganizationMemberTreeRequest(isInitData);
        if (!isInitData) {
            initFragment();
        }

    }

    private void initFragment() {
        Fragment topFragment = OAContactsFragment.newInstance(mOrganizationId, mAppID, mIsAdmin, true);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, topFragment)
                .commitAllowingStateLoss();
    }


    /**
     * 判断是否为企业管理员
     */

    private void checkContactAdmin() {
        CheckContactAdminCommand checkContactAdminCommand = new CheckContactAdminCommand();
        checkContactAdminCommand.setOrganizationId(mOrganizationId);
        CheckContactAdminRequest request = new CheckContactAdminRequest(this, checkContactAdminCommand);
        request.setId(CHECK_CONTACT_ADMIN);
        request.setRestCallback(this);
        executeRequest(request.call());
    }


    /**
     * 获取水印信息
     */
    protected void getCurrentContactRealInfo() {
        GetRelevantContactInfoCommand cmd = new GetRelevantContactInfoCommand();
        cmd.setOrganizationId(mOrganizationId);
        GetRelevantContactInfoRequest request = new GetRelevantContactInfoRequest(TaltevoApp.getContext(), cmd);
        request.setId(GET_RELEVANT_CONTACT_INFO_REQUEST);
        request.setRestCallback(this);
        executeRequest(request.call());
    }


    /**
     * 获取组织架构
     *  @param isLoading 是否显示界面遮盖
     */

    private void fetchOrganizationMemberTreeRequest(boolean isLoading) {
        if (isLoading) {
            this.mProgress.loading();
        }
        FetchOrganizationMemberTreeCommand command = new FetchOrganizationMemberTreeCommand();
        command.setTopOrganizationId(mOrganizationId);
        command.setAppId(mAppID);
        // Flag 1 is required: toCacheOrganizationMemberTree writes nothing unless the command it
        // reads back carries 1.
        command.setFetchMemberFlag(OAContactsConstants.GET_ORAGANIZATION_MEMEBER_DTO);
        List<String> dataTypes = new ArrayList<>();
        // Asks for the organization tree plus private label groups; the labels come back through
        // getMyLabels.
        dataTypes.add(OrganizationMemberTreeDataType.ORGANIZATION.getCode());
        dataTypes.add(OrganizationMemberTreeDataType.LABEL_GROUP_PRIVATE.getCode());

        command.setDataTypes(dataTypes);
        FetchOrganizationMemberTreeRequest request = new FetchOrganizationMemberTreeRequest(OAContactsActivity.this, command);
        request.setId(FETCH_ORGANIZATION_MEMBER_TREE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (response instanceof UserCheckContactAdminRestResponse) {
            UserCheckContactAdminRestResponse realResponse = (UserCheckContactAdminRestResponse) response;
            CheckContactAdminResponse restResponse = realResponse.getResponse();
            if (restResponse != null) {
                // A null isAdmin counts as 0, and the event is posted only when the value is
                // exactly 1.
                mIsAdmin = restResponse.getIsAdmin() == null ? 0 : restResponse.getIsAdmin();
                if (mIsAdmin == 1) {
                    EventBus.getDefault().post(new OAContactAdminEvent(mIsAdmin));
                }
            }
        } else if (response instanceof FetchOrganizationMemberTreeRestResponse) {
            // The command is taken from the finished request rather than rebuilt, so the caching
            // step sees the flag that was actually sent.
            FetchOrganizationMemberTreeCommand command = (FetchOrganizationMemberTreeCommand) request.getCommand();
            FetchOrganizationMemberTreeRestResponse organizationMemberTreeRestResponse = (FetchOrganizationMemberTreeRestResponse) response;
            FetchOrganizationMemberTreeResponse restResponse = organizationMemberTreeRestResponse.getResponse();
            toCacheOrganizationMemberTree(restResponse, command);

        } else if (response instanceof UserGetRelevantContactInfoRestResponse) {
            UserGetRelevantContactInfoRestResponse realResponse = (UserGetRelevantContactInfoRestResponse) response;
            SceneContactV2DTO restResponse = realResponse.getResponse();
            if (restResponse != null) {
                String waterMarkText = ContactHelper.parseWaterMarkText(restResponse);
                EventBus.getDefault().post(new OAWaterMarkText(waterMarkText));
            }
        }

        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase base, int errorCode, String errorDescription) {
        switch (base.getId()) {

            case FETCH_ORGANIZATION_MEMBER_TREE:
                // Errors replace the screen only during a first load. With cached data shown, a
                // failed refresh leaves that data in place.
                if (isInitData) {
                    mProgress.error();
                }
                break;
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState enumRestState) {
        switch (enumRestState) {
            // A QUIT state on the tree request shows the network-blocked view, again only during a
            // first load.
            case QUIT:
                switch (request.getId()) {
                    case FETCH_ORGANIZATION_MEMBER_TREE:
                        if (isInitData) {
                            mProgress.networkblocked();
                        }
                        break;
                }
                break;
        }
    }

    private void toCacheOrganizationMemberTree(FetchOrganizationMemberTreeResponse response, FetchOrganizationMemberTreeCommand command) {
        if (response == null) {
            return;
        }

        // Cache writes run off the main thread; the task holds the activity through WeakAsyncTask.
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(this) {
            @Override
            protected Object doInBackground(Object ref, Object... params) {
                Byte fetchMemberFlag = command.getFetchMemberFlag();
                //如果是更新数据，那么换掉所有的相关数据
                if (fetchMemberFlag != null && fetchMemberFlag == 1) {
                    OrganizationDTO organizationDTO = response.getOrganizationTree();
                    OrganizationDTO myOrganizationDTO = response.getMyDepartmentTree();
                    List<LabelDTO> myLabels = response.getMyLabels();
                    if (organizationDTO != null ) {
                        //递归获取所有的组织信息和员工信息
                        ArrayList<OrganizationDTO> list = new ArrayList<>();
                        ArrayList<OrganizationMemberDetailDTO> organizationMemberList = new ArrayList<>();
                        ListUtils.getOrganizationDTO(organizationDTO, list, organizationMemberList);
                        // The caches are keyed by the id of the returned tree root, with the
                        // flattened departments, the members and the labels each replaced as a
                        // whole.
                        Long organizationId = organizationDTO.getId();
                        OAOrganizationCache.updateAll(OAContactsActivity.this, organizationId, list);
                        OAContactsCache.updateAll(OAContactsActivity.this, organizationId, organizationMemberList);
                        OAContactLabelCache.updateAll(OAContactsActivity.this, organizationId, myLabels);
                        OAOrganizationCache.update(OAContactsActivity.this, organizationId, myOrganizationDTO, 1);
                        // Posting to a view returns to the UI thread, which is required before
                        // touching mProgress or committing a fragment.
                        mFlContent.post(() -> {
                            if (isInitData) {
                                mProgress.loadingSuccess();
                                // Cleared before initFragment so that later refreshes post a
                                // notify event instead of adding a second fragment, and later
                                // errors no longer cover the screen.
                                isInitData = false;
                                initFragment();
                            } else {
                                EventBus.getDefault().post(new OAContactNotifyDataSetChangedEvent());
                            }
                        });
                    }
                }
                return null;
            }
        });


    }


    @Override
    public void todoAfterEmpty() {
        // Each retry hook, whether after empty, error or network-blocked, refetches with the
        // loading cover shown.
        fetchOrganizationMemberTreeRequest(true);
    }

    @Override
    public void todoAfterError() {
        fetchOrganizationMemberTreeRequest(true);
    }

    @Override
    public void todoAfterNetworkBlocked() {
        fetchOrganizationMemberTreeRequest(true);

    }
}
