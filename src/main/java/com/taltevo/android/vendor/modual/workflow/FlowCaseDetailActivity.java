package com.taltevo.android.vendor.modual.workflow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.vendor.modual.task.event.UpdateWorkflowEvent;
import com.taltevo.android.vendor.modual.workflow.event.UpdateFlowCaseUserRoleEvent;
import com.taltevo.android.vendor.modual.workflow.independent.CaseInfoViewMapping;
import com.taltevo.android.vendor.modual.workflow.independent.listener.BaseOnWorkflowButtonListener;
import com.taltevo.android.vendor.modual.workflow.independent.view.BaseCaseInfoView;
import com.taltevo.android.vendor.modual.workflow.module.FlowCaseFireBean;
import com.taltevo.android.vendor.modual.workflow.rest.GetFlowCaseDetailByIdV2Request;
import com.taltevo.android.vendor.modual.workflow.view.FlowLaneLogView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FlowButtonDTO;
import com.taltevo.rest.flow.FlowCaseDetailDTOV2;
import com.taltevo.rest.flow.FlowCaseSearchType;
import com.taltevo.rest.flow.FlowStepType;
import com.taltevo.rest.flow.FlowUserType;
import com.taltevo.rest.flow.GetFlowCaseDetailByIdV2Command;
import com.taltevo.rest.flow.GetFlowCaseDetailByIdV2RestResponse;
import com.taltevo.rest.generaltask.GeneralTaskRelationType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Detail of one flow case: the module's case view (CaseInfoViewMapping picks it by module id) over
 * the lanes and logs of the case, loaded with /flow/getFlowCaseDetailByIdV2 as seen by one user
 * role. A screen started for a result reports RESULT_OK once a step changed the case.
 */
public class FlowCaseDetailActivity extends BaseFragmentActivity implements RestCallback, UiProgress.Callback {

    public static final String KEY_FLOW_CASE_ID = "flowCaseId";
    public static final String KEY_FLOW_USER_TYPE = "flowUserType";
    public static final String KEY_MODULE_ID = "moduleId";
    public static final String KEY_FLOW_CASE_STATUS = "flowCaseStatus";
    public static final String KEY_NEED_EVALUATE = "needEvaluate";
    public static final String KEY_TITLE = "title";
    public static final int REQUEST_CODE_FLOW_CASE_DETAIL = 10;

    private static final int REST_ID_DETAIL = 1;

    private long mFlowCaseId;
    private String mFlowUserType;
    private long mModuleId;
    private byte mFlowCaseStatus;
    private byte mNeedEvaluate;

    private FlowCaseDetailDTOV2 mDetail;
    private UiProgress mUiProgress;
    private LinearLayout mCaseInfoContainer;
    private LinearLayout mLogContainer;
    private LinearLayout mButtonContainer;
    private BaseCaseInfoView mCaseInfoView;
    private FlowLaneLogView mFlowLaneLogView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Opened from a task list; relationType is a GeneralTaskRelationType code, which decides the
     * role the case is shown in.
     */
    public static void actionActivity(Context context, Long flowCaseId, byte relationType, long moduleId,
                                      byte flowCaseStatus, byte needEvaluate) {
        Intent intent = new Intent(context, FlowCaseDetailActivity.class);
        intent.putExtras(getFlowCaseDetailBundle(flowCaseId == null ? 0 : flowCaseId,
                userTypeOfRelation(relationType), moduleId, flowCaseStatus, needEvaluate));
        context.startActivity(intent);
    }

    /**
     * Opened from an approval or flow case list; searchType is a FlowCaseSearchType code, which
     * decides the role the case is shown in.
     */
    public static void actionActivityForResult(Activity activity, Long flowCaseId, byte searchType, long moduleId,
                                               byte flowCaseStatus, byte needEvaluate) {
        actionActivityForResult(activity, getFlowCaseDetailBundle(flowCaseId == null ? 0 : flowCaseId,
                userTypeOfSearch(searchType), moduleId, flowCaseStatus, needEvaluate));
    }

    public static void actionActivityForResult(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, FlowCaseDetailActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, REQUEST_CODE_FLOW_CASE_DETAIL);
    }

    public static Bundle getFlowCaseDetailBundle(long flowCaseId, String flowUserType, Long moduleId,
                                                 byte flowCaseStatus, byte needEvaluate) {
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_FLOW_CASE_ID, flowCaseId);
        bundle.putString(KEY_FLOW_USER_TYPE, flowUserType);
        bundle.putLong(KEY_MODULE_ID, moduleId == null ? 0 : moduleId);
        bundle.putByte(KEY_FLOW_CASE_STATUS, flowCaseStatus);
        bundle.putByte(KEY_NEED_EVALUATE, needEvaluate);
        return bundle;
    }

    private static String userTypeOfSearch(byte searchType) {
        FlowCaseSearchType type = FlowCaseSearchType.fromCode(searchType);
        if (type == FlowCaseSearchType.APPLIER) {
            return FlowUserType.APPLIER.getCode();
        } else if (type == FlowCaseSearchType.SUPERVISOR) {
            return FlowUserType.SUPERVISOR.getCode();
        }
        return FlowUserType.PROCESSOR.getCode();
    }

    private static String userTypeOfRelation(byte relationType) {
        GeneralTaskRelationType type = GeneralTaskRelationType.fromCode(relationType);
        if (type == GeneralTaskRelationType.APPLY) {
            return FlowUserType.APPLIER.getCode();
        } else if (type == GeneralTaskRelationType.CARBON_COPY) {
            return FlowUserType.SUPERVISOR.getCode();
        }
        return FlowUserType.PROCESSOR.getCode();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flow_case_detail);
        parseArguments();
        mCaseInfoContainer = (LinearLayout) findViewById(R.id.layout_case_info_container);
        mLogContainer = (LinearLayout) findViewById(R.id.layout_flow_log_container);
        mButtonContainer = (LinearLayout) findViewById(R.id.layout_button_container);
        mUiProgress = new UiProgress(this, this);
        mUiProgress.attach((FrameLayout) findViewById(R.id.layout_root), findViewById(R.id.nested_scrollview));
        EventBus.getDefault().register(this);
        refresh();
    }

    private void parseArguments() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        mFlowCaseId = extras.getLong(KEY_FLOW_CASE_ID, 0);
        mFlowUserType = extras.getString(KEY_FLOW_USER_TYPE);
        if (FlowUserType.fromCode(mFlowUserType) == null) {
            // Routed links carry no role; the case is then shown as to its processor.
            mFlowUserType = FlowUserType.PROCESSOR.getCode();
        }
        mModuleId = extras.getLong(KEY_MODULE_ID, 0);
        mFlowCaseStatus = extras.getByte(KEY_FLOW_CASE_STATUS, (byte) 0);
        mNeedEvaluate = extras.getByte(KEY_NEED_EVALUATE, (byte) 0);
    }

    /** Reloads the case now. */
    public void refresh() {
        GetFlowCaseDetailByIdV2Command cmd = new GetFlowCaseDetailByIdV2Command();
        cmd.setFlowCaseId(mFlowCaseId);
        cmd.setFlowUserType(mFlowUserType);
        GetFlowCaseDetailByIdV2Request request = new GetFlowCaseDetailByIdV2Request(this, cmd);
        request.setId(REST_ID_DETAIL);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /** Reloads the case after a delay, giving the server time to take a change in. */
    public void refresh(long delayMillis) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    refresh();
                }
            }
        }, delayMillis);
    }

    /** What a screen started from here needs to know about the case (ids, role, title). */
    public Bundle getBaseInfo() {
        Bundle bundle = getFlowCaseDetailBundle(mFlowCaseId, mFlowUserType, mModuleId, mFlowCaseStatus, mNeedEvaluate);
        if (mDetail != null) {
            bundle.putString(KEY_TITLE, mDetail.getTitle());
        }
        return bundle;
    }

    private void bindDetail(FlowCaseDetailDTOV2 detail) {
        mDetail = detail;
        if (detail.getTitle() != null) {
            setTitle(detail.getTitle());
        }
        if (detail.getModuleId() != null) {
            mModuleId = detail.getModuleId();
        }

        if (mCaseInfoView != null) {
            mCaseInfoView.onDestroy();
        }
        mCaseInfoContainer.removeAllViews();
        Bundle arguments = getBaseInfo();
        mCaseInfoView = CaseInfoViewMapping.newInstanceView(CaseInfoViewMapping.fromCode(mModuleId), this, arguments);
        if (mCaseInfoView == null) {
            // Modules without a view of their own list the case content the default way.
            mCaseInfoView = CaseInfoViewMapping.newInstanceView(CaseInfoViewMapping.DEFAULT, this, arguments);
        }
        if (mCaseInfoView != null) {
            View view = mCaseInfoView.getView();
            if (view != null) {
                mCaseInfoContainer.addView(view);
            }
            mCaseInfoView.bindData(detail, null);
        }

        mLogContainer.removeAllViews();
        if (detail.getLanes() != null && !detail.getLanes().isEmpty()) {
            mFlowLaneLogView = new FlowLaneLogView(this, mFlowCaseId, mFlowUserType);
            View logView = mFlowLaneLogView.getView();
            if (logView != null) {
                mLogContainer.addView(logView);
                mFlowLaneLogView.setLogNode(detail.getLanes());
            }
        }

        // the buttons the case offers the user in this role
        mButtonContainer.removeAllViews();
        if (detail.getButtons() != null) {
            for (final FlowButtonDTO flowButton : detail.getButtons()) {
                Button button = new Button(this);
                button.setText(flowButton.getButtonName());
                button.setOnClickListener(v -> onFlowButtonClick(flowButton));
                mButtonContainer.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
    }

    /**
     * The case's module handles the button first (CaseInfoViewMapping's listener); when it leaves
     * the button alone, FireButtonActivity takes the step.
     */
    private void onFlowButtonClick(FlowButtonDTO flowButton) {
        BaseOnWorkflowButtonListener listener = CaseInfoViewMapping.newIntanceListener(CaseInfoViewMapping.fromCode(mModuleId));
        if (listener != null && listener.onWorkflowButtonClick(this, flowButton, mDetail) != 0) {
            return;
        }
        FlowStepType type = FlowStepType.fromCode(flowButton.getFlowStepType());
        if (type == null) {
            return;
        }
        FlowCaseFireBean bean = new FlowCaseFireBean();
        bean.setFlowCaseId(mFlowCaseId);
        bean.setOrganizationId(mDetail.getOrganizationId());
        bean.setButtonId(flowButton.getId());
        bean.setStepCount(mDetail.getStepCount());
        bean.setFlowStepType(type);
        bean.setNeedProcessor(flowButton.getNeedProcessor());
        bean.setNeedSubject(flowButton.getNeedSubject());
        bean.setFlowUserType(mFlowUserType);
        bean.setNeedSelectBranch(flowButton.getNeedSelectBranch());
        bean.setConditionNodeId(flowButton.getConditionNodeId());
        bean.setSubjectRequiredFlag(flowButton.getSubjectRequiredFlag());
        bean.setGotoNodeType(flowButton.getGotoNodeType());
        bean.setGotoNodeName(flowButton.getGotoNodeName());
        bean.setModuleId(mModuleId);
        FireButtonActivity.actionActivityForResult(this, flowButton.getButtonName(), type, bean);
    }

    @Subscribe
    public void onUpdateFlowCaseUserRoleEvent(UpdateFlowCaseUserRoleEvent event) {
        if (event == null || event.getFlowUserType() == null) {
            return;
        }
        mFlowUserType = event.getFlowUserType().getCode();
        refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // A step was taken on the case: show its new state and let lists reload.
            setResult(Activity.RESULT_OK);
            EventBus.getDefault().post(new UpdateWorkflowEvent(mFlowCaseId));
            refresh();
        }
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        if (mCaseInfoView != null) {
            mCaseInfoView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (request.getId() == REST_ID_DETAIL) {
            FlowCaseDetailDTOV2 detail = ((GetFlowCaseDetailByIdV2RestResponse) response).getResponse();
            if (detail == null) {
                mUiProgress.loadingSuccessButEmpty();
            } else {
                mUiProgress.loadingSuccess();
                bindDetail(detail);
            }
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        if (request.getId() == REST_ID_DETAIL) {
            mUiProgress.error(errorDescription);
            return true;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        if (request.getId() != REST_ID_DETAIL) {
            return;
        }
        switch (state) {
            case RUNNING:
                if (mDetail == null) {
                    mUiProgress.loading();
                }
                break;
            case QUIT:
                if (mDetail == null) {
                    mUiProgress.networkblocked();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void todoAfterEmpty() {
        refresh();
    }

    @Override
    public void todoAfterError() {
        refresh();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        refresh();
    }
}
