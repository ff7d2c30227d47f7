/*
 * Hosts an editable dynamic form. On start it reads launch extras, then loads the field
 * definitions from one of three endpoints, chosen by which ids are present. It inflates them
 * through FormLayoutController and attaches a submit-button layout and a post-result handler that
 * are picked per module. Submitting or saving a draft first uploads any pending images one at a
 * time, recording their results in a shared map, and only then sends the values. Every REST
 * request carries one of the REST_* ids, and the single mRestCallBack switches on that id to drive
 * the progress view, button state, draft flags and dialogs. The controller is rebuilt whenever a
 * replaced form is reloaded, so anything holding it must read mFormLayoutController afresh.
 */
package com.taltevo.android.modual.form.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.custom.ActivityCallback;
import com.taltevo.android.modual.form.custom.OnRequestForResultListener;
import com.taltevo.android.modual.form.custom.button.BasePostFormButtonLayout;
import com.taltevo.android.modual.form.custom.button.PostFormButtonLayoutMapping;
import com.taltevo.android.modual.form.custom.post.BasePostFormHandler;
import com.taltevo.android.modual.form.custom.post.PostFormCallbackMapping;
import com.taltevo.android.modual.form.rest.CheckGeneralFormLimitRequest;
import com.taltevo.android.modual.form.rest.GetGeneralFormByIdRequest;
import com.taltevo.android.modual.form.rest.GetGeneralFormValueByIdRequest;
import com.taltevo.android.modual.form.rest.PostGeneralFormDraftValuesRequest;
import com.taltevo.android.modual.form.rest.PostGeneralFormValuesRequest;
import com.taltevo.android.modual.form.rest.ReplaceGeneralFormRequest;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.punch.bean.PunchFormV2Parameter;
import com.taltevo.android.sdk.widget.TopTip;
import com.taltevo.android.sdk.widget.dialog.ZlInputDialog;
import com.taltevo.android.sdk.widget.panel.dialog.ActionPanelDialog;
import com.taltevo.android.sdk.widget.panel.dialog.OnActionPanelItemClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.workflow.rest.GetCurrentNodeFormRequest;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.storage.UploadedUri;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.flow.GetCurrentNodeFormFieldsCommand;
import com.taltevo.rest.flow.GetCurrentNodeFormRestResponse;
import com.taltevo.rest.generalformv2.CheckGeneralFormLimitCommand;
import com.taltevo.rest.generalformv2.CheckGeneralFormLimitResponse;
import com.taltevo.rest.generalformv2.CheckGeneralFormLimitRestResponse;
import com.taltevo.rest.generalformv2.GeneralFormDTO;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.GeneralFormSupportDraftType;
import com.taltevo.rest.generalformv2.GeneralFormValueDTO;
import com.taltevo.rest.generalformv2.GetGeneralFormByIdWithBusinessDataRestResponse;
import com.taltevo.rest.generalformv2.GetGeneralFormDraftValueCommand;
import com.taltevo.rest.generalformv2.GetGeneralFormValueByIdCommand;
import com.taltevo.rest.generalformv2.GetGeneralFormValueByIdRestResponse;
import com.taltevo.rest.generalformv2.PostGeneralFormDraftValuesCommand;
import com.taltevo.rest.generalformv2.PostGeneralFormDraftValuesRestResponse;
import com.taltevo.rest.generalformv2.PostGeneralFormValuesCommand;
import com.taltevo.rest.generalformv2.PostGeneralFormValuesRestResponse;
import com.taltevo.rest.generalformv2.ReplaceGeneralFormCommand;
import com.taltevo.rest.generalformv2.ReplaceGeneralFormRestResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Acts as the form's listener for input-validity changes, as the retry target for the UiProgress
 * error and blocked states, and as the callback that finally sends PostGeneralFormValuesRequest
 * when the button layout asks for a submit.
 */
public class FormEditActivity extends BaseFragmentActivity implements FormLayoutController.OnFormListener, UiProgress.Callback, BasePostFormButtonLayout.OnPostGeneralFormValuesCallback {

    /**
     * These ids are set on each request with setId and are the only way mRestCallBack tells
     * responses apart, so every new request type needs its own unique value here.
     */
    public static final int REST_GET_FORM = 0;
    public static final int REST_GET_FORM_VALUE = 1;//根据表单项的值的ID获取表单值
    public static final int REST_POST_FORM = 2;
    public static final int REST_GET_CURRENT_NODE_FORM = 3;
    public static final int REST_POST_FORM_DRAFT = 4;//临时保存
    public static final int REST_REPLACE_FORM = 5;//更新表单
    public static final int REST_CHECK_FORM_LIMIT = 6;//表单提交前检测

    private FormLayoutController mFormLayoutController;//表单控制器

    private UiProgress mProgress;
    private ScrollView mScrollView;
    private View mLayoutUpdateFormTip;
    private TextView mTvUpdateForm;

    private BasePostFormButtonLayout mPostFormButtonLayout;
    private BasePostFormHandler mPostFormHandler;

    private OnRequestForResultListener mOnRequestForResultListener;

    /**
     * Holds the fields of the currently displayed form; updateFormValueDTO clears it before
     * refilling, while the two form-definition paths only append to it.
     */
    private List<GeneralFormFieldDTO> mComponents = new ArrayList(); //表单组件列表
    private Long mFormId;
    private Long mFormValueId;
    /**
     * Keeps the formId extra as given at launch, while mFormId is overwritten by the server's id;
     * the value-fetch and replace requests send this launch value as the target form.
     */
    private Long mReplaceFormId;
    private String mBusinessData;
    /**
     * Defaults to 0 in parseArguments; only a value of 1 stops getGeneralFormValue from asking for
     * the latest form version.
     */
    private Byte mFlowFormFlag;
    private Long mModuleId;
    private String mModuleType;
    private Long mOrganizationId;
    private Long mFlowCaseId;
    private Byte mFormRouteType;
    private Byte mFormReplaceType;
    private Byte mSupportDraftType;//是否支持草稿, byte
    /**
     * True between saveDraft and the draft response, so that when the upload chain ends it posts a
     * draft instead of a full submission.
     */
    private boolean isSavingDraft;//是否保存草稿
    /**
     * Set by setPostFormValuesSuccess; once true, isCanSaveDraft is false, so leaving the screen
     * no longer offers a draft.
     */
    private boolean isPostFormSuc;//是否提交成功

    /**
     * Maps an image's local urlPath to its upload result; uploadAttachments skips paths already
     * present, so a second submit after a partial failure re-uploads only the missing files.
     */
    private Map<String, UploadedUri> mAttachmentUriUrlMaps = new HashMap<>();
    /**
     * FIFO queue of pending uploads; the head is started immediately and each completion pops and
     * starts the next, so uploads run strictly one after another.
     */
    private List<UploadRequest> mUploadRequestList = new ArrayList();

    /**
     * Asks for a form id in an input dialog, then opens the editor with only that id, so the
     * form-by-id path is taken.
     */
    public static void actionActivity(Context context) {
        ZlInputDialog zlInputDialog = new ZlInputDialog(context);
        zlInputDialog.setTitle("请输入FormId：")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    Intent intent = new Intent();
                    intent.setClass(context, FormEditActivity.class);
                    long formId;
                    try {
                        formId = Long.parseLong(dialog.getContent());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        // Non-numeric input falls back to 0, which still launches the activity;
                        // getGeneralFormById is then called with id 0.
                        formId = 0L;
                    }
                    intent.putExtra("formId", formId);
                    context.startActivity(intent);
                }).show();
    }

    public static void actionActivity(Context context, long formId, String name, String businessData) {
        Intent intent = new Intent();
        intent.setClass(context, FormEditActivity.class);
        intent.putExtra("displayName", name);// 表单标题
        intent.putExtra("formId", formId); // 表单id
        intent.putExtra("businessData", businessData); //传递额外数据
        context.startActivity(intent);
    }

    /**
     * Launch for a result in flow-form mode; null arguments are simply left out of the intent, so
     * parseArguments then reads them as 0.
     */
    public static void actionActivityForResult(int requestCode, Activity activity, Long formId, Long formValueId, String displayName, Long sourceId) {
        Intent intent = new Intent(activity, FormEditActivity.class);
        if (displayName != null) {
            intent.putExtra("displayName", displayName);// 表单标题
        }
        // Only positive ids are passed; with formId 0 or null, the formId extra is absent and
        // mReplaceFormId reads as 0.
        if (formId != null && formId > 0) {
            intent.putExtra("formId", formId);
        }
        if (formValueId != null) {
            intent.putExtra("formValueId", formValueId);
        }
        // Marks the launch as a flow form, which suppresses the latest-version flag in
        // getGeneralFormValue.
        intent.putExtra("flowFormFlag", (byte)1);
        PunchFormV2Parameter punchFormV2Parameter = new PunchFormV2Parameter();
        if (sourceId != null) {
            punchFormV2Parameter.setSourceId(sourceId);
        }
        // The business data is the JSON of a PunchFormV2Parameter, holding sourceId when one is
        // given and empty otherwise, and it is forwarded unchanged in every later request.
        intent.putExtra("businessData", GsonHelper.toJson(punchFormV2Parameter));
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_edit);

        // Arguments must be parsed before the first request, and the views (including mProgress
        // and mScrollView) must exist before any response arrives.
        parseArguments();
        initViews();

        // The controller is created before the fetch because every response handler and
        // onBackPressed dereference it.
        mFormLayoutController = new FormLayoutController(this);
        mFormLayoutController.setOnFormListener(this);

        getFormFieldsRequest();
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        int id = item.getItemId();
        // Routing the toolbar home button through onBackPressed makes it pass through the same
        // controller and draft-saving checks as the system back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The form controller gets first chance to consume back, for example when one of its own
        // views needs the key; the draft logic runs only if it declines.
        if (mFormLayoutController.onBackPressed()) {
            return;
        }

        //特殊情况不予显示
        if (!isCanSaveDraft()) {
            super.onBackPressed();
        } else {
            // In this branch isCanSaveDraft has already ruled out a null or
            // NO_TOOLTIPS_AND_NO_SAVE type, so only the two saving variants are left to handle.
            GeneralFormSupportDraftType supportDraftType = GeneralFormSupportDraftType.fromCode(mSupportDraftType);
            switch (supportDraftType) {
                case HAS_TOOLTIPS_AND_ASK_TO_SAVE:
                    //有提示语，并且需要询问是否要保存
                    AlertDialog alertDialog = new AlertDialog.Builder(this)
                            .setMessage("将此次编辑保留？")
                            .setPositiveButton("保留", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The activity stays open here; it remains until the user
                                    // leaves again or the post handler acts on the draft result.
                                    saveDraft();
                                }
                            })
                            .setNegativeButton("不保留", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Calls the base implementation directly to finish without
                                    // re-entering this override, which would show the same dialog
                                    // again.
                                    FormEditActivity.super.onBackPressed();
                                }
                            })
                            .create();
                    alertDialog.show();
                    break;
                case NO_TOOLTIPS_AND_SAVE_DIRECTLY:
                    //无提示语，直接执行保存
                    saveDraft();
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are offered first to the form controller, then to whichever listener last called
        // requestForResult, and only then to the base class.
        if (mFormLayoutController.onActivityResult(requestCode, resultCode, data)) {
            return;
        }
        if (null != mOnRequestForResultListener
                && mOnRequestForResultListener.onActivityResult(requestCode, resultCode, data)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (mFormLayoutController.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // The controller is always non-null here since onCreate builds it and updateFormValueDTO
        // replaces it immediately; the optional helpers are released and cleared so late callbacks
        // find null.
        mFormLayoutController.onDestroy();
        if (null != mPostFormHandler) {
            mPostFormHandler.onDestroy();
            mPostFormHandler = null;
        }
        if (null != mPostFormButtonLayout) {
            mPostFormButtonLayout.onDestroy();
            mPostFormButtonLayout = null;
        }
        mOnRequestForResultListener = null;
        super.onDestroy();
    }

    private void parseArguments() {
        // If the intent has no extras, every id field stays null; with extras, Bundle.getLong
        // returns 0 for missing keys, which is why later checks test both null and 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mReplaceFormId = bundle.getLong("formId");
            mFormValueId = bundle.getLong("formValueId");
            mBusinessData = bundle.getString("businessData");
            mFlowFormFlag = bundle.getByte("flowFormFlag", (byte) 0);
            mFlowCaseId = bundle.getLong("flowCaseId");
            mFormRouteType = bundle.getByte("formRouteType");
            // mFormId starts as the requested id and is replaced by the id the server returns once
            // a form loads.
            mFormId = mReplaceFormId;
        }
    }

    private void initViews() {
        if (Utils.isNullString(mActionBarTitle)) {
            setTitle("表单编辑");
        } else {
            setTitle(mActionBarTitle);
        }
        setSupportHomeButtonFinish(false);

        mScrollView = (ScrollView) findViewById(R.id.scrollView);
        mLayoutUpdateFormTip = findViewById(R.id.layout_update_form_tip);
        mTvUpdateForm = (TextView) findViewById(R.id.tv_update_form);
        initTvUpdateForm();


        final FrameLayout rootLayout = (FrameLayout) findViewById(R.id.layout_root);
        final RelativeLayout contentLayout = (RelativeLayout) findViewById(R.id.layout_content);
        // The progress view wraps the content layout and starts in the loading state, which lasts
        // until the first response calls loadingSuccess, apiError or networkblocked.
        mProgress = new UiProgress(this, this);
        mProgress.attach(rootLayout, contentLayout);
        mProgress.loading();
    }

    /**
     * Replaces the plain links in the update tip so that tapping one asks for confirmation and
     * then calls replaceForm, instead of opening a URL.
     */
    private class UrlSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            new ActionPanelDialog.Builder(FormEditActivity.this)
                    .setConfirmTypeItem(ActionPanelDialog.createConfirmTypeItem("更新", ActionPanelDialog.Item.OperationStyle.WARN))
                    .setTitle("更新将删除已填写的内容，确定更新吗？")
                    .setDismissAfterClick(true)
                    .setItemClickListener(new OnActionPanelItemClickListener() {
                        @Override
                        protected void onMildClick(ActionPanelDialog.Item item) {
                            replaceForm();
                        }
                    })
                    .show();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Colours the link text and drops the underline so it reads as an inline action.
            ds.setColor(getResources().getColor(R.color.sdk_color_099));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Renders the HTML tip text, then swaps each URLSpan it produced for an UrlSpan over the same
     * character range.
     */
    private void initTvUpdateForm() {
        mTvUpdateForm.setText(Html.fromHtml(getString(R.string.form_update_tip_title)));
        mTvUpdateForm.setMovementMethod(LinkMovementMethod.getInstance());
        // The transparent highlight hides the default pressed background that LinkMovementMethod
        // draws on a tapped span.
        mTvUpdateForm.setHighlightColor(getResources().getColor(android.R.color.transparent));
        CharSequence text = mTvUpdateForm.getText();
        if (text instanceof Spannable) {
            int e = text.length();
            Spannable spannable = (Spannable) mTvUpdateForm.getText();
            URLSpan urlSpans[] = spannable.getSpans(0, e, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            // Clearing removes the copied URLSpans (and any other HTML styling spans) so only the
            // new UrlSpan objects respond to taps.
            style.clearSpans();//should clear old spans
            for (URLSpan urlspan : urlSpans) {
                UrlSpan mySpan = new UrlSpan();
                // Each UrlSpan uses the start and end of the URLSpan it replaces, read from the
                // original Spannable because the builder's spans have just been cleared.
                style.setSpan(mySpan, spannable.getSpanStart(urlspan), spannable.getSpanEnd(urlspan), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            mTvUpdateForm.setText(style);
        }
    }

    /**
     * Handed to the button layout and the post handler so they can run and cancel requests, toggle
     * the progress dialog and start activities for results through this activity.
     */
    private ActivityCallback mActivityCallback = new ActivityCallback() {
        @Override
        public void call(Request request) {
            FormEditActivity.this.executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            FormEditActivity.this.executeCancel(request);
        }

        @Override
        public void progressShow(String hint) {
            showProgress(hint);
        }

        @Override
        public void progressHide() {
            hideProgress();
        }

        @Override
        public void requestForResult(OnRequestForResultListener listener, Intent intent, int requestCode) {
            // The listener is stored before starting the activity so onActivityResult can pass the
            // result back; each call replaces the previous listener.
            mOnRequestForResultListener = listener;
            FormEditActivity.this.startActivityForResult(intent, requestCode);
        }
    };

    //根据情况初始化相应的按钮
    private void initButtonLayout() {
        // Built once, with the module id and type known at that moment, and reused afterwards; a
        // reload through updateFormValueDTO keeps the same instance.
        if (null == mPostFormButtonLayout) {
            mPostFormButtonLayout = PostFormButtonLayoutMapping.getMapping().getPostFormButtonLayout(
                    this,
                    mFormLayoutController,
                    mFlowCaseId,
                    mModuleId,
                    mModuleType,
                    mBusinessData,
                    this,
                    mActivityCallback);
        }
        if (null != mPostFormButtonLayout && null != mPostFormButtonLayout.getView()) {
            FrameLayout btnLayout = (FrameLayout) findViewById(R.id.layout_button);
            // The container is emptied first so that calling this again after a form replacement
            // does not stack a second button view.
            btnLayout.removeAllViews();
            btnLayout.addView(mPostFormButtonLayout.getView());
        }
    }

    //根据情况初始化相应的postGeneralFormValues结果处理器
    private void initPostFormHandler() {
        // Lazily created the first time a post or draft result arrives, since the mapping needs
        // the module id and type that only the loaded form provides.
        if (null == mPostFormHandler) {
            mPostFormHandler = PostFormCallbackMapping.getMapping().getPostFormHandler(
                    this,
                    mFlowCaseId,
                    mModuleId,
                    mModuleType,
                    mActivityCallback);
        }
    }

    /**
     * Picks the source by priority: a non-zero flow case id wins, then a non-zero form value id,
     * else the form definition; for example flowCaseId 0, formValueId 0 and formId 12 loads form
     * 12 by id.
     */
    private void getFormFieldsRequest() {
        if (null != mFlowCaseId && mFlowCaseId != 0) {
            getCurrentNodeForm();
        } else if (null != mFormValueId && mFormValueId != 0) {
            getGeneralFormValue();
        } else {
            getGeneralFormById();
        }
    }

    //获取当前节点的表单
    private void getCurrentNodeForm() {
        GetCurrentNodeFormFieldsCommand cmd = new GetCurrentNodeFormFieldsCommand();
        cmd.setFlowCaseId(mFlowCaseId);
        GetCurrentNodeFormRequest request = new GetCurrentNodeFormRequest(this, cmd);
        request.setRestCallback(mRestCallBack);
        request.setId(REST_GET_CURRENT_NODE_FORM);
        executeRequest(request.call());
    }

    //获取表单
    private void getGeneralFormById() {
        GetGeneralFormDraftValueCommand cmd = new GetGeneralFormDraftValueCommand();
        cmd.setFormId(mFormId);
        cmd.setBusinessData(mBusinessData);
        cmd.setBusinessVariableFillFlag((byte) 1);
        GetGeneralFormByIdRequest request = new GetGeneralFormByIdRequest(this, cmd);
        request.setRestCallback(mRestCallBack);
        request.setId(REST_GET_FORM);
        executeRequest(request.call());
    }

    //获取已填报表单内容
    private void getGeneralFormValue() {
        GetGeneralFormValueByIdCommand cmd = new GetGeneralFormValueByIdCommand();
        cmd.setFormValueId(mFormValueId);
        cmd.setBusinessData(mBusinessData);
        cmd.setBusinessVariableFillFlag((byte) 1);

        // 若已经选择要替换为新表单，则显示新表单的样式
        if (mReplaceFormId != null && mReplaceFormId != 0) {
            cmd.setFormId(mReplaceFormId);
        }

        // Only non-flow launches ask for the latest form version; a flag of exactly 1 leaves the
        // stored version.
        if (mFlowFormFlag == null || mFlowFormFlag != 1) {
            cmd.setLatestVersionFlag((byte) 1);
        }

        GetGeneralFormValueByIdRequest request = new GetGeneralFormValueByIdRequest(this, cmd);
        request.setRestCallback(mRestCallBack);
        request.setId(REST_GET_FORM_VALUE);
        executeRequest(request.call());
    }

    /**
     * Asks the server to move the filled values onto the form given at launch; a returned value
     * goes through updateFormValueDTO, and an error, a null value or a quit ends in
     * replaceFormFailed.
     */
    private void replaceForm() {
        ReplaceGeneralFormCommand cmd = new ReplaceGeneralFormCommand();
        if (mReplaceFormId != null && mReplaceFormId != 0) {
            cmd.setFormId(mReplaceFormId);
        }

        if (mFormValueId != null && mFormValueId != 0) {
            cmd.setFormValueId(mFormValueId);
        }

        cmd.setBusinessData(mBusinessData);
        cmd.setBusinessVariableFillFlag((byte) 1);

        ReplaceGeneralFormRequest request = new ReplaceGeneralFormRequest(this, cmd);
        request.setId(REST_REPLACE_FORM);
        request.setRestCallback(mRestCallBack);
        executeRequest(request.call());
    }

    //表单提交前检测
    private void checkFormLimitRequest(Long ownerId, String ownerType, Long projectId, String projectType) {
        // Sent only after a form definition loads, and uses the module and organization ids that
        // response just stored; a TRUE flag in the reply closes the editor.
        CheckGeneralFormLimitCommand cmd = new CheckGeneralFormLimitCommand();
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        cmd.setBusinessData(mBusinessData);
        cmd.setModuleId(mModuleId);
        cmd.setModuleType(mModuleType);
        cmd.setOrganizationId(mOrganizationId);
        cmd.setOwnerId(ownerId);
        cmd.setOwnerType(ownerType);
        cmd.setProjectId(projectId);
        cmd.setProjectType(projectType);
        CheckGeneralFormLimitRequest request = new CheckGeneralFormLimitRequest(this, cmd);
        request.setId(REST_CHECK_FORM_LIMIT);
        request.setRestCallback(mRestCallBack);
        executeRequest(request.call());
    }

    /**
     * Single callback for every REST request here; each method switches on request.getId(), and
     * ids with no case fall through to the defaults.
     */
    private RestCallback mRestCallBack = new RestCallback() {
        @Override
        public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
            int id = request.getId();
            switch (id) {
                // A failed limit check is not handled here, so the form stays usable.
                case REST_CHECK_FORM_LIMIT:
                    return false;
                case REST_GET_FORM:
                case REST_GET_CURRENT_NODE_FORM:
                case REST_GET_FORM_VALUE:
                    mProgress.apiError();
                    return false;

                case REST_POST_FORM:
                    if (null != mPostFormButtonLayout) {
                        // The submit button is restored with state 1, the same value used after a
                        // successful submit.
                        mPostFormButtonLayout.updateBtnSubmit(1);
                    }
                    // Marking the post as failed keeps isCanSaveDraft possible and keeps the
                    // uploaded attachments in the map for a retry.
                    setPostFormValuesSuccess(false);
                    hideProgress();
                    initPostFormHandler();
                    if (null != mPostFormHandler) {
                        mPostFormHandler.onPostFormError(errorCode, errorDescription);

                    } else {
                        // Without a handler the error is reported as unhandled by returning false.
                        return false;
                    }
                    break;

                case REST_POST_FORM_DRAFT:
                    // Clearing the flag means the next completed upload chain will submit rather
                    // than save a draft, unless saveDraft runs again.
                    isSavingDraft = false;
                    initPostFormHandler();
                    if (null != mPostFormHandler) {
                        mPostFormHandler.onPostFormDraftError(errorCode, errorDescription);
                    } else {
                        return false;
                    }
                    break;

                case REST_REPLACE_FORM:
                    replaceFormFailed();
                    break;

                default:
                    return false;
            }
            // Only the paths that reach here are reported as handled; every early return above
            // reports false.
            return true;
        }

        @Override
        public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
            int id = request.getId();
            switch (id) {
                case REST_CHECK_FORM_LIMIT:
                    CheckGeneralFormLimitResponse checkGeneralFormLimitResponse = ((CheckGeneralFormLimitRestResponse) response).getResponse();
                    // A null response or any flag other than TRUE lets editing continue and shows
                    // no dialog.
                    if (null != checkGeneralFormLimitResponse && TrueOrFalseFlag.fromCode(checkGeneralFormLimitResponse.getFlag()) == TrueOrFalseFlag.TRUE) {
                        AlertDialog dialog = new AlertDialog.Builder(FormEditActivity.this)
                                .setMessage(Utils.isNullString(checkGeneralFormLimitResponse.getContent()) ? "当前提交次数已达上限" : checkGeneralFormLimitResponse.getContent())
                                .setCancelable(false)
                                .setPositiveButton(R.string.forum_know, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The dialog cannot be cancelled, so this button is the
                                        // only way out and it closes the editor; the isFinishing
                                        // check avoids finishing twice.
                                        if (!isFinishing()) {
                                            finish();
                                        }
                                    }
                                }).create();
                        if (!Utils.isNullString(checkGeneralFormLimitResponse.getTitle())) {
                            dialog.setTitle(checkGeneralFormLimitResponse.getTitle());
                        }
                        dialog.show();
                    }
                    break;
                case REST_GET_FORM:
                    GeneralFormDTO general = ((GetGeneralFormByIdWithBusinessDataRestResponse) response).getResponse();
                    if (general != null) {
                        mModuleId = general.getModuleId();
                        mModuleType = general.getModuleType();
                        // With no fields, the empty state is shown and no button layout is
                        // created, so there is nothing to submit.
                        if (CollectionUtils.isEmpty(general.getFormFields())) {
                            //表单受控页对可编辑行列进行了限制 未配置可编辑的行列
                            mProgress.loadingSuccessButEmpty("管理员没有配置表单");
                            return true;
                        }

                        mOrganizationId = general.getOrganizationId();
                        mFormId = general.getId();
                        mFormValueId = general.getFormValueId();
                        // Fields are appended, not replaced; this path runs once per successful
                        // load because the retry only follows an apiError that added nothing.
                        mComponents.addAll(general.getFormFields());
                        mSupportDraftType = general.getSupportDraftType();
                        FormLayoutController.Config config = new FormLayoutController.Config();
                        config.isEditMode = true;
                        // The layout is vertical only when the edit layout type is exactly 1; null
                        // or any other value keeps the default.
                        config.isVerticalViewer = null != general.getEditLayoutType() && general.getEditLayoutType().byteValue() == 1;
                        config.orgId = general.getOrganizationId();
                        View view = mFormLayoutController.inflateLayout(mComponents, config);
                        mScrollView.addView(view);
                        initButtonLayout();
                        if (null != mPostFormButtonLayout) {
                            // Button state is 1 when checkRequireInput is true and 0 otherwise;
                            // later changes arrive through onRequireInputCheck.
                            mPostFormButtonLayout.updateBtnSubmit(mFormLayoutController.checkRequireInput() ? 1 : 0);
                        }
                        mProgress.loadingSuccess();
                        // The limit check runs only on this form-definition path and is skipped
                        // when the controller reports that the app must be updated for this form.
                        if (!mFormLayoutController.isNeedUpdateApp()) {
                            checkFormLimitRequest(general.getOwnerId(), general.getOwnerType(), general.getProjectId(), general.getProjectType());
                        }
                    } else {
                        mProgress.apiError();
                    }
                    break;

                case REST_GET_CURRENT_NODE_FORM:
                    // This path reads the same DTO type as REST_GET_FORM but never sets
                    // isVerticalViewer, and it runs no limit check.
                    general = ((GetCurrentNodeFormRestResponse) response).getResponse();
                    if (general != null) {
                        mModuleId = general.getModuleId();
                        mModuleType = general.getModuleType();
                        if (CollectionUtils.isEmpty(general.getFormFields())) {
                            //表单受控页对可编辑行列进行了限制 未配置可编辑的行列
                            mProgress.loadingSuccessButEmpty("管理员没有配置表单");
                            return true;
                        }

                        mOrganizationId = general.getOrganizationId();
                        mFormId = general.getId();
                        mFormValueId = general.getFormValueId();
                        mComponents.addAll(general.getFormFields());
                        mSupportDraftType = general.getSupportDraftType();
                        FormLayoutController.Config config = new FormLayoutController.Config();
                        config.isEditMode = true;
                        config.orgId = general.getOrganizationId();
                        View view = mFormLayoutController.inflateLayout(mComponents, config);
                        mScrollView.addView(view);
                        initButtonLayout();
                        if (null != mPostFormButtonLayout) {
                            mPostFormButtonLayout.updateBtnSubmit(mFormLayoutController.checkRequireInput() ? 1 : 0);
                        }
                        mProgress.loadingSuccess();
                    } else {
                        mProgress.apiError();
                    }
                    break;
                case REST_GET_FORM_VALUE:
                    GeneralFormValueDTO generalFormValue = ((GetGeneralFormValueByIdRestResponse) response).getResponse();
                    if (generalFormValue != null) {
                        updateFormValueDTO(generalFormValue);
                    } else {
                        mProgress.apiError();
                    }
                    break;

                case REST_POST_FORM:
                    // The post is marked successful before the handler runs, which clears the
                    // attachment map and disables draft saving on back.
                    hideProgress();
                    setPostFormValuesSuccess(true);//提交成功

                    if (null != mPostFormButtonLayout) {
                        mPostFormButtonLayout.updateBtnSubmit(1);
                    }
                    mAttachmentUriUrlMaps.clear();
                    PostGeneralFormValuesRestResponse r = (PostGeneralFormValuesRestResponse) response;
                    GeneralFormValueDTO formValueDTO = r.getResponse();
                    initPostFormHandler();
                    if (null != mPostFormHandler) {
                        mPostFormHandler.onPostFormSuccess(formValueDTO);
                    }
                    break;

                case REST_POST_FORM_DRAFT:
                    // The draft flag is cleared on success as well as on error, so a later submit
                    // takes the normal path.
                    isSavingDraft = false;
                    PostGeneralFormDraftValuesRestResponse draftResponse = (PostGeneralFormDraftValuesRestResponse) response;
                    GeneralFormValueDTO draftValueDTO = draftResponse.getResponse();
                    initPostFormHandler();
                    if (null != mPostFormHandler) {
                        mPostFormHandler.onPostFormDraftSuccess(draftValueDTO);
                    }
                    break;

                case REST_REPLACE_FORM:
                    ReplaceGeneralFormRestResponse r1 = (ReplaceGeneralFormRestResponse) response;
                    GeneralFormValueDTO formValueDTO1 = r1.getResponse();
                    if (formValueDTO1 != null) {
                        // A replacement returns the whole new form value, so the screen is rebuilt
                        // in place just as after a value fetch.
                        updateFormValueDTO(formValueDTO1);
                    } else {
                        replaceFormFailed();
                    }
                    break;
            }
            return true;
        }

        @Override
        public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            switch (request.getId()) {
                case REST_GET_FORM: {
                    switch (state) {
                        case RUNNING:
                            mProgress.loading();
                            break;
                        case QUIT:
                            mProgress.networkblocked();
                            break;
                        case DONE:
                            break;
                    }
                    break;
                }
                case REST_GET_CURRENT_NODE_FORM: {
                    switch (state) {
                        case RUNNING:
                            mProgress.loading();
                            break;
                        case QUIT:
                            mProgress.networkblocked();
                            break;
                        case DONE:
                            break;
                    }
                    break;
                }
                case REST_GET_FORM_VALUE:
                    switch (state) {
                        case RUNNING:
                            mProgress.loading();
                            break;
                        case QUIT:
                            mProgress.networkblocked();
                            break;
                        case DONE:
                            break;
                    }
                    break;

                case REST_POST_FORM:
                    switch (state) {
                        case RUNNING:
                            // While a submit runs, the progress dialog is shown and the button is
                            // put in state 2; DONE or QUIT puts it back to state 1.
                            showProgress();
                            if (null != mPostFormButtonLayout) {
                                mPostFormButtonLayout.updateBtnSubmit(2);
                            }
                            break;
                        case DONE:
                        case QUIT:
                            hideProgress();
                            if (null != mPostFormButtonLayout) {
                                mPostFormButtonLayout.updateBtnSubmit(1);
                            }
                            break;
                    }
                    break;
                case REST_POST_FORM_DRAFT:
                case REST_CHECK_FORM_LIMIT:
                    switch (state) {
                        case RUNNING:
                            showProgress();
                            break;
                        case DONE:
                        case QUIT:
                            hideProgress();
                            break;
                    }
                    break;
                case REST_REPLACE_FORM:
                    switch (state) {
                        case RUNNING:
                            mProgress.loading();
                            break;
                        case QUIT:
                            // A replace that quits is treated like a failure, which takes the page
                            // out of the loading state that RUNNING set.
                            replaceFormFailed();
                            break;
                        case DONE:
                            break;
                    }
                    break;
            }
        }
    };

    /**
     * Rebuilds the whole form from a filled value, used both on first load by value id and after a
     * replacement.
     */
    private void updateFormValueDTO(GeneralFormValueDTO formValueDTO) {
        mModuleId = formValueDTO.getModuleId();
        mModuleType = formValueDTO.getModuleType();
        mFormReplaceType = formValueDTO.getFormReplaceType();

        // The update tip, with its UrlSpan, is shown only when the server marks the value as
        // replaceable; its visibility is set before the empty check, so it also shows over an
        // empty form.
        if (TrueOrFalseFlag.fromCode(mFormReplaceType) == TrueOrFalseFlag.TRUE) {
            mLayoutUpdateFormTip.setVisibility(View.VISIBLE);
        } else {
            mLayoutUpdateFormTip.setVisibility(View.GONE);
        }

        // On empty fields the return comes before the ids are updated, so mFormId and mFormValueId
        // keep their previous values.
        if (CollectionUtils.isEmpty(formValueDTO.getFormFields())) {
            //表单受控页对可编辑行列进行了限制 未配置可编辑的行列
            mProgress.loadingSuccessButEmpty("管理员没有配置表单");
            return;
        }
        mOrganizationId = formValueDTO.getOrganizationId();
        mFormId = formValueDTO.getFormId();
        mFormValueId = formValueDTO.getId();
        // Clearing is required because a replace call runs this again on a form that is already
        // displayed.
        mComponents.clear();
        mComponents.addAll(formValueDTO.getFormFields());

        FormLayoutController.Config config = new FormLayoutController.Config();
        config.isEditMode = true;
        config.isVerticalViewer = formValueDTO.getEditLayoutType() != null && formValueDTO.getEditLayoutType() == 1;
        config.orgId = formValueDTO.getOrganizationId();

        mScrollView.removeAllViews();

        // A new controller is created instead of reusing the old one, so no state from the
        // previous form survives; the old one is destroyed first to release what it holds.
        if (null != mFormLayoutController) {
            mFormLayoutController.onDestroy();
            mFormLayoutController = null;
        }
        mFormLayoutController = new FormLayoutController(this);
        mFormLayoutController.setOnFormListener(this);

        View view = mFormLayoutController.inflateLayout(mComponents, config);
        mScrollView.addView(view);

        // The existing button layout is kept and its view re-attached, and its submit state is
        // then recomputed from the new controller.
        initButtonLayout();

        if (null != mPostFormButtonLayout) {
            mPostFormButtonLayout.updateBtnSubmit(mFormLayoutController.checkRequireInput() ? 1 : 0);
        }
        mProgress.loadingSuccess();
    }

    /**
     * Drives the sequential upload chain started by uploadAttachments and, once the queue is
     * empty, resumes the submit or draft that started it.
     */
    private UploadRestCallback mUploadRestCallback = new UploadRestCallback() {
        @Override
        public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
            // A null response records nothing for that path, but the chain still moves on.
            if (response.getResponse() != null) {
                mAttachmentUriUrlMaps.put(request.getKey(), response.getResponse());
            }
            if (CollectionUtils.isNotEmpty(mUploadRequestList)) {
                // With three queued uploads, each completion pops the next, so the third
                // completion finds the queue empty and moves to the posting branch.
                UploadRequest uploadRequest = mUploadRequestList.remove(0);
                if (uploadRequest != null) {
                    uploadRequest.call();
                }
            } else {//上传附件完毕
                // The controller gets the full path-to-upload map so the values it builds can use
                // the uploaded references instead of local paths.
                mFormLayoutController.setAttachmentUriUrlMaps(mAttachmentUriUrlMaps);
                //上传完图片后，可以直接提交
                if (isSavingDraft) {
                    postGeneralFormDraftValues();
                } else {
                    if (null != mPostFormButtonLayout) {
                        mPostFormButtonLayout.postGeneralFormValues(getPostGeneralFormValuesCommand());
                    }
                }
            }
        }

        @Override
        public void onUploadFailed(UploadRequest request, String message) {
            // Only the progress is cleared and a toast shown; the user must submit or save again,
            // and paths already in the map are not re-sent.
            hideProgress();
            ToastManager.show(FormEditActivity.this, "图片上传失败，请重试！");
        }
    };

    @Override
    public void onRequireInputCheck(boolean isAllValid) {
        if (null != mPostFormButtonLayout) {
            mPostFormButtonLayout.onRequireInputCheck(isAllValid);
        }
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {
        // Both retry actions repeat the full load, so the source is chosen again from the current
        // ids.
        getFormFieldsRequest();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        getFormFieldsRequest();
    }

    @Override
    public void submit() {
        isSavingDraft = false;
        if (!mFormLayoutController.checkInput(true).isValid) {
            return;
        }
        TopTip.dismiss();
        List<Image> images = mFormLayoutController.getWaitingUploadImages();
        // When uploads were started, posting is deferred until the last one completes.
        if (uploadAttachments(images)) {
            return;
        }
        if (null != mPostFormButtonLayout) {
            mPostFormButtonLayout.postGeneralFormValues(getPostGeneralFormValuesCommand());
        }
    }

    @Override
    public void postGeneralFormValues(PostGeneralFormValuesCommand command) {
        PostGeneralFormValuesRequest request = new PostGeneralFormValuesRequest(this, command);
        request.setId(REST_POST_FORM);
        request.setRestCallback(mRestCallBack);
        executeRequest(request.call());
    }

    @Override
    public void setPostFormValuesSuccess(boolean isPostFormSuc) {
        this.isPostFormSuc = isPostFormSuc;
        if (isPostFormSuc) {
            mAttachmentUriUrlMaps.clear();
        }
    }

    //是否能保存草稿
    private boolean isCanSaveDraft() {
        // A draft is allowed only when nothing has been submitted yet, at least one input is
        // filled and the form's draft type allows saving; for example, mSupportDraftType null maps
        // to NO_TOOLTIPS_AND_NO_SAVE and yields false.
        boolean isCanSaveDraft;
        GeneralFormSupportDraftType supportDraftType =
                null == mSupportDraftType ? GeneralFormSupportDraftType.NO_TOOLTIPS_AND_NO_SAVE : GeneralFormSupportDraftType.fromCode(mSupportDraftType);
        isCanSaveDraft = !isPostFormSuc
                && !mFormLayoutController.isEmptyAllInput()
                && null != supportDraftType
                && supportDraftType != GeneralFormSupportDraftType.NO_TOOLTIPS_AND_NO_SAVE;
        return isCanSaveDraft;
    }

    private void saveDraft() {
        // Rechecked here because the dialog may have been open while the state changed.
        if (!isCanSaveDraft()) {
            return;
        }
        // Set before uploads start so that the upload callback knows to finish with a draft post.
        isSavingDraft = true;
        List<Image> images = mFormLayoutController.getWaitingUploadImages();
        if (uploadAttachments(images)) {
            return;
        }
        postGeneralFormDraftValues();
    }

    //如果返回false 表示不需要上传图片
    //如果返回true  表示需要上传图片
    private boolean uploadAttachments(List<Image> images) {
        // Queues only images with a non-empty local path that are not yet in the map; with three
        // images of which one is mapped, two uploads are queued and the first starts at once.
        for (Image image : images) {
            if (!Utils.isNullString(image.urlPath) && !mAttachmentUriUrlMaps.containsKey(image.urlPath)) {
                UploadRequest uploadRequest = new UploadRequest(this, image.urlPath, mUploadRestCallback);
                uploadRequest.setNeedCompress(image.needCompress);
                // Setting the limit to Integer.MAX_VALUE means no practical size ceiling for the
                // upload.
                uploadRequest.setLimitSize(Integer.MAX_VALUE);
                uploadRequest.setKey(image.urlPath);
                mUploadRequestList.add(uploadRequest);
            }
        }

        if (CollectionUtils.isNotEmpty(mUploadRequestList)) {
            //开始上传
            showProgress("正在上传文件");
            // Only the head is started here; the rest are started one by one from
            // onUploadComplete.
            UploadRequest request = mUploadRequestList.remove(0);
            request.call();
            return true;
        }
        return false;
    }

    /**
     * Zero or null ids are left out of the command, so a brand-new form is sent without a form
     * value id.
     */
    private PostGeneralFormValuesCommand getPostGeneralFormValuesCommand() {
        PostGeneralFormValuesCommand cmd = new PostGeneralFormValuesCommand();
        if (mFormId != null && mFormId != 0) {
            cmd.setFormId(mFormId);
        }

        if (mFormValueId != null && mFormValueId != 0) {
            cmd.setFormValueId(mFormValueId);
        }

        // The route type is sent only along with a flow case id.
        if (mFlowCaseId != null && mFlowCaseId != 0) {
            cmd.setFlowCaseId(mFlowCaseId);
            cmd.setFormRouteType(mFormRouteType);
        }

        cmd.setBusinessData(mBusinessData);
        // Reads the current inputs when called, so after uploads it includes the attachment map
        // set by the upload callback.
        cmd.setFormFields(mFormLayoutController.getInputs());
        cmd.setModuleId(mModuleId);
        cmd.setModuleType(mModuleType);
        cmd.setOrganizationId(mOrganizationId);
        return cmd;
    }

    /**
     * Builds the draft command with the same id rules as the submit command but takes its fields
     * from getDraftDataInputs, and sends it with id REST_POST_FORM_DRAFT.
     */
    private void postGeneralFormDraftValues() {
        PostGeneralFormDraftValuesCommand cmd = new PostGeneralFormDraftValuesCommand();
        if (null != mFormId && mFormId != 0) {
            cmd.setFormId(mFormId);
        }
        if (null != mFormValueId && mFormValueId != 0) {
            cmd.setFormValueId(mFormValueId);
        }
        if (null != mFlowCaseId && mFlowCaseId != 0) {
            cmd.setFlowCaseId(mFlowCaseId);
            cmd.setFormRouteType(mFormRouteType);
        }
        cmd.setFormFields(mFormLayoutController.getDraftDataInputs());
        cmd.setModuleId(mModuleId);
        cmd.setModuleType(mModuleType);

        PostGeneralFormDraftValuesRequest draftRequest = new PostGeneralFormDraftValuesRequest(this, cmd);
        draftRequest.setId(REST_POST_FORM_DRAFT);
        draftRequest.setRestCallback(mRestCallBack);
        executeRequest(draftRequest.call());
    }

    private void replaceFormFailed() {
        // Takes the page out of the loading state so the form still on screen stays editable, then
        // shows a non-pinned top tip.
        mProgress.loadingSuccess();
        TopTip.Param param = new TopTip.Param();
        param.message = "更新失败";
        param.pin = false;
        TopTip.show(this, param);
    }
}
