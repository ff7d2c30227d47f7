/*
 * Shows the approval forms a user may start, in groups, loaded from the server into a
 * swipe-to-refresh list, and opens the right form screen when a row is tapped. Each REST request
 * is tagged with an id (first load, refresh, or form reminder check), and the callbacks switch on
 * that id to choose between the list, empty, error and network-blocked states shown by UiProgress.
 * The reminder check stores the chosen approval in dto, and its response either opens the form at
 * once or shows a confirm dialog that opens it. EventBus registration spans onCreate to onDestroy
 * so that an ApprovalListChangedEvent can trigger a refresh.
 */
package com.taltevo.android.oa.approval.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.approval.adapter.ApprovalListAdapter;
import com.taltevo.android.oa.approval.event.ApprovalListChangedEvent;
import com.taltevo.android.oa.approval.rest.GetGeneralFormReminderRequest;
import com.taltevo.android.oa.approval.rest.ListAvailableEnterpriseApprovals;
import com.taltevo.android.oa.punch.bean.PunchFormV2Parameter;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.EntityType;
import com.taltevo.rest.enterpriseApproval.EnterpriseApprovalDTO;
import com.taltevo.rest.enterpriseApproval.EnterpriseApprovalGroupDTO;
import com.taltevo.rest.enterpriseApproval.GeneralApprovalFormFlagType;
import com.taltevo.rest.enterpriseApproval.ListEnterpriseApprovalsResponse;
import com.taltevo.rest.enterpriseApproval.ListEnterpriseApprovalsRestResponse;
import com.taltevo.rest.general_approval.GeneralApprovalAttribute;
import com.taltevo.rest.general_approval.GeneralFormReminderCommand;
import com.taltevo.rest.general_approval.GeneralFormReminderDTO;
import com.taltevo.rest.general_approval.GeneralFormSourceType;
import com.taltevo.rest.general_approval.ListGeneralApprovalCommand;
import com.taltevo.rest.general_form.GetGeneralFormReminderRestResponse;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ApprovalListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, UiProgress.Callback, RestCallback {

    /**
     * 常量
     * */
    private static final int LIST_AVAILABLE_ENTERPRISE_APPROVALS_FIRST = 0;
    private static final int LIST_AVAILABLE_ENTERPRISE_APPROVALS_REFRESH = 1;
    private static final int CECHK_ARCHIVES_APPROVAL = 2;

    /**
     * Read from WorkbenchHelper when the fragment is constructed; initData replaces it with the
     * "organizationId" argument, and the owner id falls back to it.
     */
    private long mOrganizationId = WorkbenchHelper.getOrgId(); // 组织ID
    private long mOwnerId = mOrganizationId; // 拥有者ID
    private String mOwnerType = EntityType.ORGANIZATIONS.getCode();  // 拥有者Type
    /**
     * Module and project ids use -1 for "not given" once initData has read arguments, and such
     * values are left off the list command.
     */
    private long mModuleId; // 应用ID
    private String mModuleType; // 应用Type
    private long mProjectId; // 项目ID
    private String mProjectType; // 项目Type
    /**
     * Uses (byte) -1 for "no status filter"; only listGeneralApproval sends it.
     */
    private byte mStatus;

    private static final String KEY_OWNER_ID ="ownerId";
    private static final String KEY_OWNER_TYPE ="ownerType";
    private static final String KEY_MODULE_ID ="moduleId";
    private static final String KEY_MODULE_TYPE ="moduleType";
    private static final String KEY_PROJECT_ID ="projectId";
    private static final String KEY_PROJECT_TYPE ="projectType";
    private static final String KEY_STATUS = "status";

    /**
     * View
     * */
    private FrameLayout mContainer;
    private ViewGroup mContentContainer;
    private SwipeRefreshLayout mSrlRefreshLayout;
    private UiProgress mProgress;
    private ViewGroup mRootView;
    private RecyclerView mRvApprovalList;

    private ApprovalListAdapter mApprovalListAdapter;

    /**
     * 变量
     * */
    private List<EnterpriseApprovalGroupDTO> mGroupsList;

    // 记录向后台请求是否需要填写表单状态
    private EnterpriseApprovalDTO dto;

    /**
     * Passes this class name and the bundle to FragmentLaunch instead of returning an instance;
     * the bundle becomes the arguments read in initData.
     */
    public static void newInstance(Context context, Bundle bundle) {
        FragmentLaunch.launch(context, ApprovalListFragment.class.getName(), bundle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's own layout_* attributes from the XML are not
        // applied.
        mRootView = (ViewGroup) inflater.inflate(R.layout.fragment_approval_list, null);
        initialize();
        return mRootView;
    }

    @Override
    public void onResume() {
        // The guard covers a resume with no adapter; otherwise rows are redrawn so changes made
        // while away are shown.
        if(mApprovalListAdapter != null){
            mApprovalListAdapter.notifyDataSetChanged();
        }
        super.onResume();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check matters because EventBus throws if the same subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    private void initialize() {
        // Order matters: initViews assigns the views initListeners uses, and initData starts a
        // request whose callbacks touch mSrlRefreshLayout and mProgress.
        initViews();
        initListeners();
        initData();
    }

    private void initViews() {
        mSrlRefreshLayout = (SwipeRefreshLayout) mRootView.findViewById(R.id.srl_refresh_layout);
        mSrlRefreshLayout.setColorSchemeResources(R.color.sdk_color_theme);

        mContainer = (FrameLayout) mRootView.findViewById(R.id.container);
        mContentContainer = (ViewGroup) mRootView.findViewById(R.id.content_container);

        mRvApprovalList = (RecyclerView) mRootView.findViewById(R.id.recycler_view_approval_list);

        mProgress = new UiProgress(getContext(), this);
        // UiProgress takes over mContainer and mContentContainer, and loading() shows the loading
        // state until the first response picks another.
        mProgress.attach(mContainer, mContentContainer);
        mProgress.loading();
    }

    private void initListeners() {
        mSrlRefreshLayout.setOnRefreshListener(this);
        mRvApprovalList.setLayoutManager(new LinearLayoutManager(getContext()));
        mApprovalListAdapter = new ApprovalListAdapter();
        mRvApprovalList.setAdapter(mApprovalListAdapter);
        mApprovalListAdapter.setOnItemClickListener(new ApprovalListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, EnterpriseApprovalDTO data) {
                // Abnormal-punch approvals open the punch exception screen with only the
                // organization id; every other attribute goes to the form screen.
                if(data.getApprovalAttribute().equals(GeneralApprovalAttribute.ABNORMAL_PUNCH.getCode())) {
                    FragmentLaunch.launch(getContext(), PunchExceptionApprovalFragment.class.getName(), getBundle());
                } else {
                    startApprovalCreate(data);
                }
            }
        });
    }

    private Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putLong("organizationId", mOrganizationId);
        return bundle;
    }

    // 获取后台是否可发起
    private void getGeneralFormReminderRequest(EnterpriseApprovalDTO createDTO) {
        dto = createDTO;
        long formId;
        // A null approval id is sent as source id 0.
        if (createDTO.getId() != null){
            formId = createDTO.getId().longValue();
        }else {
            formId = 0 ;
        }
        GeneralFormReminderCommand command = new GeneralFormReminderCommand();
        command.setSourceId(formId);
        command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        command.setCurrentOrganizationId(mOwnerId);
        command.setOwnerId(mOwnerId);
        command.setOwnerType(mOwnerType);
        command.setSourceType(GeneralFormSourceType.GENERAL_APPROVE.getCode());
        GetGeneralFormReminderRequest request = new GetGeneralFormReminderRequest(getContext(), command);
        // This id makes RUNNING show a blocking "loading" progress and makes QUIT or an error hide
        // it.
        request.setId(CECHK_ARCHIVES_APPROVAL);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void startApprovalCreate(EnterpriseApprovalDTO dto) {
        // Only the 2.0 flag takes the first branch; an unknown code gives null from fromCode,
        // TWO_POINT_ZERO.equals(null) is false, and the 1.0 route is used.
        GeneralApprovalFormFlagType formFlagType = GeneralApprovalFormFlagType.fromCode(dto.getFormFlag());
        Long formId = dto.getFormId();
        Route route;
        if (GeneralApprovalFormFlagType.TWO_POINT_ZERO.equals(formFlagType)){//调用表单2.0
            // The 2.0 form receives source and owner ids as a JSON businessData string, not as
            // separate parameters like the 1.0 route.
            PunchFormV2Parameter parameter = new PunchFormV2Parameter();
            parameter.setSourceId(dto.getId());
            parameter.setOwnerId(dto.getOwnerId());
            route = new Route.Builder(getContext())
                    .path("zl://form/second/submit")
                    .withParam("formId", formId)
                    .withParam("displayName", dto.getApprovalName())
                    .withParam("title", dto.getApprovalName())
                    .withParam("businessData", GsonHelper.toJson(parameter))
                    .build();
        }else {//调用表单1.0
            route = new Route.Builder(getContext())
                    .path("zl://form/create")
                    .withParam("ownerId", dto.getOwnerId())
                    .withParam("ownerType", dto.getOwnerType())
                    .withParam("sourceId", dto.getId())
                    .withParam("sourceType", GeneralFormSourceType.GENERAL_APPROVE.getCode())
                    .withParam("displayName", dto.getApprovalName())
                    .build();
        }

        Router.open(route);
    }

    private void initData() {

        Bundle bundle = getArguments();
        if (bundle != null) {
            // mOwnerId defaults to the updated organization id, so arguments with only
            // organizationId 5 give owner id 5 as well.
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
            mOwnerId = bundle.getLong(KEY_OWNER_ID, mOrganizationId);
            String ownerType = bundle.getString(KEY_OWNER_TYPE);
            if (ownerType != null) {
                mOwnerType = ownerType;
            }
            // Without arguments this block is skipped, so module id, project id and status keep 0
            // rather than -1 and are sent as 0.
            mModuleId = bundle.getLong(KEY_MODULE_ID, -1);
            mModuleType = bundle.getString(KEY_MODULE_TYPE);
            mProjectId = bundle.getLong(KEY_PROJECT_ID, -1);
            mProjectType = bundle.getString(KEY_PROJECT_TYPE);
            mStatus = bundle.getByte(KEY_STATUS, (byte)-1);
        }

        // true marks the first load, whose failure replaces the page with an error state.
        loadData(true);
    }

    @Override
    public void onRefresh() {
        // false marks a refresh, whose failure keeps the list already shown.
        loadData(false);
    }


    public void loadSuccess(){
        // Swipe refresh is enabled only when a list is shown; the empty and error states disable
        // it, so retrying goes through the UiProgress button instead.
        mSrlRefreshLayout.setEnabled(true);
        mProgress.loadingSuccess();
    }

    public void loadSuccessButEmpty(){
        mSrlRefreshLayout.setEnabled(false);
        mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "无可提交的申请", null);
    }


    public void netwrokBlock(){
        mSrlRefreshLayout.setEnabled(false);
        mProgress.networkblocked(R.drawable.uikit_blankpage_no_wifi_icon, "网络链接异常，请稍后再试", "重试");

    }

    public void error() {
        mSrlRefreshLayout.setEnabled(false);
        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, "网络链接异常，请稍后再试", "重试");
    }

    @Override
    public void todoAfterError() {
        // The retry button on the error and network-blocked pages reloads as a first load, so
        // another failure shows the full page again.
        loadData(true);
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterNetworkBlocked() {
        loadData(true);
    }


    public void loadData(boolean flag){
        listGeneralApproval(flag);
    }

    /**
     * Builds the same command as listGeneralApproval except for status, only to read the request's
     * API key; no request is sent.
     */
    public String getApiKey(){
        ListGeneralApprovalCommand cmd = new ListGeneralApprovalCommand();
        cmd.setOwnerId(mOwnerId);
        cmd.setOwnerType(mOwnerType);
        if(mModuleId != -1){
            cmd.setModuleId(mModuleId);
        }
        cmd.setModuleType(mModuleType);
        if(mProjectId != -1){
            cmd.setProjectId(mProjectId);
        }
        cmd.setProjectType(mProjectType);
        ListAvailableEnterpriseApprovals request = new ListAvailableEnterpriseApprovals(TaltevoApp.getContext(), cmd);
        return request.getApiKey();
    }

    public void listGeneralApproval(boolean flag) {
        ListGeneralApprovalCommand cmd = new ListGeneralApprovalCommand();
        cmd.setOwnerId(mOwnerId);
        cmd.setOwnerType(mOwnerType);
        if(mModuleId != -1){
            cmd.setModuleId(mModuleId);
        }
        cmd.setModuleType(mModuleType);

        if(mProjectId != -1){
            cmd.setProjectId(mProjectId);
        }
        cmd.setProjectType(mProjectType);

        if(mStatus != (byte)-1){
            cmd.setStatus(mStatus);
        }
        ListAvailableEnterpriseApprovals request = new ListAvailableEnterpriseApprovals(TaltevoApp.getContext(), cmd);
        request.setId(flag ? LIST_AVAILABLE_ENTERPRISE_APPROVALS_FIRST : LIST_AVAILABLE_ENTERPRISE_APPROVALS_REFRESH);
        request.setRestCallback(this);
        // The request is queued under this fragment's toString() as its tag.
        RestRequestManager.addRequest(request.call(), toString());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Clearing the callback keeps further callbacks for this request from reaching the
        // fragment.
        request.setRestCallback(null);
        if (response instanceof ListEnterpriseApprovalsRestResponse){
            ListEnterpriseApprovalsResponse generalApprovalVal = ((ListEnterpriseApprovalsRestResponse) response).getResponse();
            mSrlRefreshLayout.setRefreshing(false);
            // Any null response, null groups or zero groups shows the empty page, even on a
            // refresh that had a list before.
            if((generalApprovalVal != null) && (generalApprovalVal.getGroups() != null) &&
                    (generalApprovalVal.getGroups().size() > 0)){
                updateData(generalApprovalVal);
                loadSuccess();
            }else{
                loadSuccessButEmpty();
            }
            // 获取表单是否可提交申请
        }else if (response instanceof GetGeneralFormReminderRestResponse){
            hideProgress();
            GeneralFormReminderDTO reminderDTO = ((GetGeneralFormReminderRestResponse) response).getResponse();
            // With a null reminder DTO the progress is hidden and nothing else happens.
            if (reminderDTO != null){
                // A null flag counts as 0; only 0 opens the form directly, and any other value
                // shows the dialog with title and content, empty text replacing null.
                byte flag = reminderDTO.getFlag() != null ? reminderDTO.getFlag(): 0;//flag未填写或为0时，用户允许填写表单
                if (flag == 0){
                    startApprovalCreate(dto);//创建申请
                }else {
                    String title = TextUtils.isEmpty(reminderDTO.getTitle()) ? "" : reminderDTO.getTitle();
                    String content = TextUtils.isEmpty(reminderDTO.getContent()) ? "" : reminderDTO.getContent();
                    showDialog(title, content);
                }
            }
        }
        return true;
    }

    private void updateData(ListEnterpriseApprovalsResponse generalApprovalVal) {
        // Kept so that a refresh ending in QUIT can tell whether a list is still there to show.
        mGroupsList = generalApprovalVal.getGroups();
        mApprovalListAdapter.setData(mGroupsList);
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        request.setRestCallback(null);
        switch (request.getId()){
            case LIST_AVAILABLE_ENTERPRISE_APPROVALS_FIRST:
                error();
                break;
            case LIST_AVAILABLE_ENTERPRISE_APPROVALS_REFRESH:
                mSrlRefreshLayout.setRefreshing(false);
                break;
            case CECHK_ARCHIVES_APPROVAL:
                hideProgress();
                break;
        }
        // Returns false here, while onRestComplete returns true.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {

            // Only the reminder check shows a progress dialog while running; list loads rely on
            // UiProgress or the swipe spinner.
            case RUNNING:
                //show progress bar
                switch (request.getId()){
                    case CECHK_ARCHIVES_APPROVAL:
                        showProgress("加载中");
                        break;
                }
                break;

            // QUIT always stops the swipe spinner; a first load then shows the network-blocked
            // page, and a refresh does too unless an earlier list holds at least one group, which
            // is redisplayed instead.
            case QUIT:
                //hide progress bar
                request.setRestCallback(null);
                mSrlRefreshLayout.setRefreshing(false);
                switch (request.getId()){
                    case LIST_AVAILABLE_ENTERPRISE_APPROVALS_FIRST:
                        netwrokBlock();
                        break;
                    case LIST_AVAILABLE_ENTERPRISE_APPROVALS_REFRESH:
                        if(mGroupsList != null && mGroupsList.size()>0){
                            mApprovalListAdapter.notifyDataSetChanged();
                            loadSuccess();
                        }else{
                            netwrokBlock();
                        }
                        break;
                    case CECHK_ARCHIVES_APPROVAL:
                        hideProgress();
                        break;
                }
                break;
        }
    }

    // 弹出对话框，提示用户是否仍要提交表单
    private Dialog showDialog(String title, String msg) {
        // The dialog can be dismissed; "cancel" just closes it, and the positive button opens the
        // form for dto without another reminder check.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(title);
        builder.setCancelable(true);
        builder.setMessage(msg);
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.setPositiveButton("仍要提交", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startApprovalCreate(dto);
            }
        });
        return builder.show();
    }

    /**
     * 更新列表
     * */
    @Subscribe
    public void getApprovalListChangedEvent(ApprovalListChangedEvent event){
        // The spinner is turned on by hand because onRefresh is called directly, not through a
        // swipe; it then reloads with the refresh id.
        mSrlRefreshLayout.setRefreshing(true);
        onRefresh();
    }
}
