/*
 * Collects what one workflow button press needs (handler, branch, reject target, remark text and
 * attachments) and sends it to the server as a fire-button command. The launcher passes a
 * FlowCaseFireBean. parseArgument copies it into fields, and initData decides from the need flags
 * and step type which rows to show; some cases fire at once. Row clicks open chooser screens.
 * Their results come back through onActivityResult or the EventSelectionData event and are kept in
 * shared fields such as mProcessor, mChoosenSel and mChoosenNodeId. submit validates those fields,
 * uploads attachments first when there are any, and fireButton then builds the command. The REST
 * callbacks close the screen or show dialogs, keyed by the request ids.
 */
package com.taltevo.android.vendor.modual.workflow;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.OnRequest;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.editor.EditAttachments;
import com.taltevo.android.oa.contacts.activity.OAContactsSelectActivity;
import com.taltevo.android.oa.contacts.bean.OAContactsSelectParamenter;
import com.taltevo.android.oa.contacts.bean.OAContactsSelected;
import com.taltevo.android.oa.contacts.utils.ListUtils;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.org.FindArchivesContactRequest;
import com.taltevo.android.sdk.widget.GridImageContainer;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.workflow.fragment.ChooseAheadFlowNodeFragment;
import com.taltevo.android.vendor.modual.workflow.model.ChoosenStaff;
import com.taltevo.android.vendor.modual.workflow.model.ChoosenStaffData;
import com.taltevo.android.vendor.modual.workflow.model.EventSelectionData;
import com.taltevo.android.vendor.modual.workflow.model.FlowUserSelectionCheck;
import com.taltevo.android.vendor.modual.workflow.module.FlowCaseFireBean;
import com.taltevo.android.vendor.modual.workflow.rest.FireButtonRequest;
import com.taltevo.android.vendor.modual.workflow.rest.ListAheadFlowNodesRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.archives.ArchivesContactDTO;
import com.taltevo.rest.flow.FireButtonRestResponse;
import com.taltevo.rest.flow.FlowEntitySel;
import com.taltevo.rest.flow.FlowEntityType;
import com.taltevo.rest.flow.FlowFireButtonCommand;
import com.taltevo.rest.flow.FlowNodeDTO;
import com.taltevo.rest.flow.FlowNodeRejectType;
import com.taltevo.rest.flow.FlowStepType;
import com.taltevo.rest.flow.FlowUserSelectionType;
import com.taltevo.rest.flow.ListAheadFlowNodesCommand;
import com.taltevo.rest.flow.ListAheadFlowNodesRestResponse;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.neworganization.FindArchivesContactCommand;
import com.taltevo.rest.neworganization.FindArchivesContactRestResponse;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;
import com.taltevo.rest.user.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as callback target for plain REST calls, attachment uploads, start-activity requests from
 * the attachment editor and permission results, so all replies arrive in this one object.
 */
public class FireButtonActivity extends BaseFragmentActivity
        implements RestCallback, OnRequest, UploadRestCallback, PermissionUtils.PermissionListener {

    /**
     * Intent extra keys that the branch and reject-node chooser screens fill; onActivityResult
     * reads them back into mChoosenNodeId, mChoosenNodeName and mChoosenNodeLevel.
     */
    public static final String EXTRA_CHOOSE_NODE_ID = "choose_node_id";
    public static final String EXTRA_CHOOSE_NODE_NAME = "choose_node_name";
    public static final String EXTRA_CHOOSE_NODE_LEVEL = "choose_node_level";
    private static final String TAG = FireButtonActivity.class.getSimpleName();

    private static final String TITLE = "title";
    private static final String KEY_FLOWCASE_FIRE_BEAN = "key_flowcase_fire_bean";

    /**
     * Request codes for the three chooser screens this activity starts itself; other codes are
     * passed on to the attachment editor's listener.
     */
    private final int REQUEST_CODE_CHOOSE_NODE = 4;
    private final int REQUEST_CODE_CHOOSE_AHEAD_NODE = 5;
    private final int REQUEST_CODE_CHOOSE_PROCESSOR = 6;

    /**
     * Ids set on each REST request so the shared callbacks can tell which call a reply or state
     * change belongs to.
     */
    private final int REST_LIST_AHEAD_FLOW_NODES = 1;
    private final int REST_FIRE_BUTTON = 2;
    private final int REST_FIND_ARCHIVES_CONTACT = 3;

    private Activity mActivity;
    private String mTitle;
    /**
     * JSON of the last EventSelectionData, passed back to NextSectionHandllerActivity so it can
     * start from the earlier choice.
     */
    private String mJsonData;

    /* 流程相关属性 */
    private FlowCaseFireBean mFlowCaseFireBean;
    /**
     * Single handler picked through the contacts selector on a transfer step; its target id
     * becomes the command's entity id.
     */
    private OrganizationMemberDetailDTO mProcessor;
    private Long mDetailId; // 当前用户档案 detailId
    /**
     * Copied from the bean; fireButton sends 0 for any value not above 0.
     */
    private long mStepCount;
    /**
     * Step type of the pressed button; it picks the hint, the handler row title, the click
     * behaviour and the entity type sent.
     */
    private FlowStepType mType;

    /* 想当于 FlowCaseFireBean 中属性 */
    private long mFlowCaseId;
    private long mOrganizationId;
    private long mButtonId;
    /**
     * Byte flags read from the bean: a value above 0 means a handler or a subject is needed, and
     * any nonzero branch value shows the branch row.
     */
    private byte mNeedProcessor;
    private byte mNeedSubject;
    private String mFlowUserType;
    private byte mNeedSelectBranch;
    private long mConditionNodeId;
    /**
     * Only the value 1 makes the subject text mandatory (for comments, text or an attachment); see
     * submit.
     */
    private byte mSubjectRequiredFlag;

    private LinearLayout mHandlerContainer;
    private TextView mHandlerTitle;
    private TextView mHandlerName;
    private LinearLayout mHandlerSkipContainer; // 分支选择跳转容器
    private TextView mHandlerSkipTitle;
    private TextView mHandlerSkipName; // 可选跳转分支
    private LinearLayout mEditContainer;
    private EditText mEtEditText;
    private TextView mTvInputLimit;

    private FrameLayout mLayoutAttachment;
    private EditAttachments mEditAttachments;
    private GridImageContainer mGridImageContainer;
    private LinearLayout mLayoutMediaShowcase;
    private ImageView mMediaTypeChooser;
    private LinearLayout mAudioShowcase;
    /**
     * Holds the attachment editor and the views found inside its inflated layout.
     */
    private LinkedHashMap<Integer, AttachmentDTO> mRealImageMap;

    // 选中的下一节点
    private Long mChoosenNodeId;
    /**
     * Holds one chosen node for both the branch chooser and the reject-node chooser; only one of
     * those rows applies to a given step, so they do not clash in practice.
     */
    private String mChoosenNodeName;
    private int mChoosenNodeLevel;

    private View mHandlerRejectContainer;
    private TextView mHandlerRejectTitle;
    private TextView mHandlerRejectNode;

    /**
     * Handler selections built by onEvent for an approve step; sent as the command's entity
     * selection.
     */
    private ArrayList<FlowEntitySel> mChoosenSel;

    /**
     * Listener from the attachment editor's last onRequest call; it gets the next activity result
     * once and is then cleared.
     */
    private OnRequestListener mOnRequestListener;
    /**
     * Maps the random id of each upload in the current batch to its attachment; onUploadComplete
     * counts only ids found here.
     */
    private HashMap<Integer, AttachmentDTO> attachMap = new HashMap<>();
    /**
     * Server URIs of finished uploads, appended in the order uploads complete and sent as the
     * command's images.
     */
    private List<String> attachments = new ArrayList<>();
    /**
     * Uploads still running in the current batch; fireButton runs when it drops to 0.
     */
    private volatile int attacmentCount = 0;
    private List<FlowNodeDTO> mAheadFlowNodeDTOS;  // 可驳回的节点列表
    // 驳回节点是否可由处理人选择
    private boolean mRejectNodeSelectEnable = true;

    /**
     * Uses the step type's ordinal as the request code, so the caller's onActivityResult can tell
     * which kind of step came back.
     */
    public static void actionActivityForResult(Activity activity, String title, FlowStepType type, FlowCaseFireBean flowCaseFireBean) {
        Intent intent = new Intent(activity, FireButtonActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putSerializable(KEY_FLOWCASE_FIRE_BEAN, flowCaseFireBean);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, type.ordinal());
    }

    /**
     * Builds the screen, then registers for EventBus only if not yet registered, which keeps a
     * second register call from throwing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_managment_firebutton);
        mActivity = this;
        init();
        // its @Subscribe handler (the handlers NextSectionHandllerActivity picks)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the activity is torn down so events no longer reach a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Order matters: fields must be parsed before views are set up, and listeners and data need
     * the views to exist.
     */
    private void init() {
        parseArgument();
        initView();
        initListener();
        initData();
    }

    private void parseArgument() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            mTitle = bundle.getString(TITLE);
            mFlowCaseFireBean = (FlowCaseFireBean) bundle.getSerializable(KEY_FLOWCASE_FIRE_BEAN);
        }
        // A missing bean is replaced by an empty one, so the getters below still run; every field
        // then takes the bean's default values.
        if (mFlowCaseFireBean == null) {
            mFlowCaseFireBean = new FlowCaseFireBean();
        }

        // Copies the bean into fields; later code reads these copies, except that the reject and
        // ahead-node logic reads the bean directly.
        mStepCount = mFlowCaseFireBean.getStepCount();
        mType = mFlowCaseFireBean.getFlowStepType();
        mFlowCaseId = mFlowCaseFireBean.getFlowCaseId();
        mOrganizationId = mFlowCaseFireBean.getOrganizationId();
        mButtonId = mFlowCaseFireBean.getButtonId();
        mNeedProcessor = mFlowCaseFireBean.getNeedProcessor();
        mNeedSubject = mFlowCaseFireBean.getNeedSubject();
        mFlowUserType = mFlowCaseFireBean.getFlowUserType();
        mNeedSelectBranch = mFlowCaseFireBean.getNeedSelectBranch();
        mConditionNodeId = mFlowCaseFireBean.getConditionNodeId();
        mSubjectRequiredFlag = mFlowCaseFireBean.getSubjectRequiredFlag();
    }

    private void initView() {
        mHandlerContainer = (LinearLayout) findViewById(R.id.handler_container);
        mHandlerTitle = (TextView) findViewById(R.id.handler_title);
        mHandlerName = (TextView) findViewById(R.id.handler_name);

        mHandlerSkipContainer = (LinearLayout) findViewById(R.id.handler_skip_container);
        mHandlerSkipTitle = (TextView) findViewById(R.id.handler_skip_title);
        mHandlerSkipName = (TextView) findViewById(R.id.handler_skip_name);

        mEditContainer = (LinearLayout) findViewById(R.id.edit_container);

        mEtEditText = (EditText) findViewById(R.id.et_edit_text);
        mTvInputLimit = (TextView) findViewById(R.id.tv_input_limit);

        mLayoutAttachment = (FrameLayout) findViewById(R.id.layout_attachment);

        mHandlerRejectContainer = findViewById(R.id.handler_reject_container);
        mHandlerRejectTitle = (TextView) findViewById(R.id.handler_reject_title);
        mHandlerRejectNode = (TextView) findViewById(R.id.handler_reject_node);


        // The attachment editor is created with audio turned off. It reports start-activity
        // requests back through onRequest, and its view goes into the attachment frame with 6 dp
        // padding on each side.
        LayoutInflater inflater = LayoutInflater.from(this);
        mEditAttachments = new EditAttachments("", false);
        mEditAttachments.setAudioEnable(false);
        mEditAttachments.setOnEditViewRequest(this);
        View editView = mEditAttachments.getView(inflater, mLayoutAttachment);
        int padding = DensityUtils.dp2px(this, 6);
        editView.setPadding(padding, padding, padding, padding);
        mLayoutAttachment.addView(editView);
        // These lookups search inside the editor's inflated view, not the activity layout, since
        // the ids belong to the editor's layout.
        mGridImageContainer = (GridImageContainer) editView.findViewById(R.id.image_showcase);
        mLayoutMediaShowcase = (LinearLayout) editView.findViewById(R.id.layout_media_showcase);
        mMediaTypeChooser = (ImageView) editView.findViewById(R.id.media_type_chooser);
        mAudioShowcase = (LinearLayout) editView.findViewById(R.id.audio_showcase);

    }

    private void initListener() {
        mEtEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //获取输入字数
                int textLength = s.toString().length();
                // Shows the current length against a limit of 500 through a format string, for
                // example 12 typed characters give the values "12" and "500"; nothing here cuts
                // the text.
                mTvInputLimit.setText(getString(R.string.formater_text_limit, String.valueOf(textLength), "500"));
            }
        });

        // All three rows share one click listener that dispatches on the view id.
        mHandlerContainer.setOnClickListener(mMildClickListener);
        mHandlerSkipContainer.setOnClickListener(mMildClickListener);
        mHandlerRejectContainer.setOnClickListener(mMildClickListener);
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.handler_container) {
                switch (mType) {
                    case APPROVE_STEP: {
                        // For approve steps the id of the current single processor is passed on,
                        // or 0 when there is none or its target id is null. It is narrowed to int
                        // for the selection screen, together with the last saved selection JSON.
                        Long processorId = mProcessor != null ? mProcessor.getTargetId() : 0;
                        processorId = processorId == null ? 0 : processorId;
                        NextSectionHandllerActivity.actionActivityForResult(FireButtonActivity.this, mButtonId, mFlowCaseId, mFlowUserType, processorId.intValue(), mJsonData);
                        break;
                    }
                    case TRANSFER_STEP: {
                        // For transfer steps the user's own archive detail id is needed first; the
                        // first click fetches it and the reply calls transferProcessor, while
                        // later clicks go straight to the selector.
                        if (mDetailId == null) {
                            findArchivesContact();
                        } else {
                            transferProcessor();
                        }
                        break;
                    }
                }
            } else if (v.getId() == R.id.handler_skip_container){
                // Passes the current choice (0 if none) so the branch chooser can mark it; the
                // result comes back under REQUEST_CODE_CHOOSE_NODE.
                ChooseNextBranchActivity.actionActivityForResult(FireButtonActivity.this, mFlowCaseId,
                        mConditionNodeId, mChoosenNodeId == null ? 0 : mChoosenNodeId, REQUEST_CODE_CHOOSE_NODE);
            } else if (v.getId() == R.id.handler_reject_container){
                // If the ahead nodes were not loaded (or came back empty), the chooser gets the
                // whole bean to work from; otherwise it gets the cached list. Either way the
                // current node id is passed along.
                if (CollectionUtils.isEmpty(mAheadFlowNodeDTOS)) {
                    ChooseAheadFlowNodeFragment.actionActivityForResult(FireButtonActivity.this, REQUEST_CODE_CHOOSE_AHEAD_NODE,
                            mFlowCaseFireBean, mChoosenNodeId);
                } else {
                    ChooseAheadFlowNodeFragment.actionActivityForResult(FireButtonActivity.this, REQUEST_CODE_CHOOSE_AHEAD_NODE,
                            mAheadFlowNodeDTOS, mChoosenNodeId);
                }
            }
        }
    };

    private void initData() {

        // Chooses row visibility from the two need flags: a value above 0 shows the handler row or
        // the text area, so for example processor 1 and subject 0 show only the handler row.
        if (mNeedProcessor > 0 && mNeedSubject > 0) {
            mHandlerContainer.setVisibility(View.VISIBLE);
            mEditContainer.setVisibility(View.VISIBLE);
        } else if (mNeedProcessor > 0 && mNeedSubject <= 0) {
            mHandlerContainer.setVisibility(View.VISIBLE);
            mEditContainer.setVisibility(View.GONE);
        } else if (mNeedSubject > 0 && mNeedProcessor <= 0) {
            mHandlerContainer.setVisibility(View.GONE);
            mEditContainer.setVisibility(View.VISIBLE);
        } else {
            mHandlerContainer.setVisibility(View.GONE);
            mEditContainer.setVisibility(View.GONE);
            // Nothing to enter and no branch to pick, so the button is fired straight away; the
            // reply closes the screen with its result, and an error is shown on it.
            if (mNeedSelectBranch == 0) {
                fireButton();
            }
        }
        // The branch row is independent of the four cases above and shows for any nonzero branch
        // flag.
        if (mNeedSelectBranch != 0) {
            mHandlerSkipContainer.setVisibility(View.VISIBLE);
        } else {
            mHandlerSkipContainer.setVisibility(View.GONE);
        }


        // Sets per-type titles and hints; only the reject case changes behaviour. Types not listed
        // keep the layout defaults.
        switch (mType) {
            case APPROVE_STEP:
                mHandlerTitle.setText(R.string.my_task_selected_handler);
                mEtEditText.setHint(R.string.my_task_remarks);
                break;
            case TRANSFER_STEP:
                mHandlerTitle.setText(R.string.my_task_transfer);
                mEtEditText.setHint(R.string.my_task_remarks);
                break;
            case COMMENT_STEP:
                mEtEditText.setHint(R.string.my_task_reason);
                break;
            case REJECT_STEP:
                mHandlerRejectContainer.setVisibility(View.VISIBLE);

                // The handler may pick the reject target only when the bean's goto node type
                // equals the PROCESSOR_CHOOSE code; a null type counts as no choice.
                mRejectNodeSelectEnable = (mFlowCaseFireBean.getGotoNodeType() != null && mFlowCaseFireBean.getGotoNodeType() == FlowNodeRejectType.PROCESSOR_CHOOSE.getCode());
                mEtEditText.setHint(R.string.my_task_reason);

                // When the choice is open, the earlier nodes are loaded and the reply preselects
                // one. Otherwise the row is made inert and shows the fixed target name with its
                // compound drawables removed, and fireButton later sends no node.
                if (mRejectNodeSelectEnable) {
                    listAheadFlowNodes();
                } else {
                    mHandlerRejectContainer.setOnClickListener(null);
                    mHandlerRejectNode.setText(mFlowCaseFireBean.getGotoNodeName());
                    mHandlerRejectNode.setCompoundDrawables(null, null, null, null);
                }
                break;
            case ABSORT_STEP:
                mEtEditText.setHint(R.string.my_task_reason);
                break;
            case REMINDER_STEP:
            case SUPERVISE:
                mEtEditText.setHint(R.string.my_task_reason);
                break;
        }
        // The title comes from the launcher; it is null when the intent had no extras.
        setTitle(mTitle);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_submit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Hides the keyboard before validation so any toast or progress dialog is not covered.
        if (item.getItemId() == R.id.menu_action_submit) {
            hideSoftInputFromWindow();
            submit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Checks run in this order, and the first failure shows a toast and stops: handler, reject
     * node, then subject text. On success, attachments are uploaded first and the button is fired
     * from the upload callback, or it is fired at once when there is nothing to upload.
     */
    private void submit() {

        // A handler counts as chosen if either the single transfer processor or at least one
        // approve selection exists.
        if (mNeedProcessor > 0
                && mProcessor == null
                && (mChoosenSel == null || mChoosenSel.size() == 0)) {
            ToastManager.toast(mActivity, "未选中处理人!");
            return;
        }

        // 驳回的节点未选中
        if ((mType == FlowStepType.REJECT_STEP) && mRejectNodeSelectEnable && (mChoosenNodeId == null)) {
            // Only applies when the reject target is the handler's to pick; a fixed target needs
            // no choice.
            ToastManager.toast(mActivity, "未设置驳回节点!");
            return;
        }

        // Subject checks only apply when a subject is needed; otherwise any text, even empty, is
        // accepted.
        String content = mEtEditText.getText().toString();
        if (mNeedSubject > 0) {
            if (mSubjectRequiredFlag == 1) {
                //评论的时候可以评论为空，但是必须有附件
                if (mType == FlowStepType.COMMENT_STEP) {
                    // With the required flag on, a comment passes with text alone, with
                    // attachments alone, or with both; e.g. empty text plus one image passes.
                    if (TextUtils.isEmpty(content)) {
                        if (mEditAttachments.getAttachments() == null || mEditAttachments.getAttachments().size() == 0) {
                            ToastManager.toast(mActivity, "内容或附件不能为空!");
                            return;
                        }
                    }
                } else {
                    // With the required flag on, every other step type needs text, whatever
                    // attachments there are.
                    if (TextUtils.isEmpty(content)) {
                        ToastManager.toast(mActivity, "内容不能为空!");
                        return;
                    }
                }
            } else {
                // With the flag off, comments still need text, while other types may be empty.
                if (mType == FlowStepType.COMMENT_STEP){
                    if (TextUtils.isEmpty(content)) {
                        ToastManager.toast(mActivity, "内容不能为空!");
                        return;
                    }
                }
            }
        }

        // attachTransaction returning true means uploads were started and fireButton will be
        // called from onUploadComplete, so firing here too would send the command twice.
        if (!attachTransaction()) {
            fireButton();
        }
    }

    /*
     * 附件上传
     */
    private boolean attachTransaction() {
        // Starts one upload per attachment and returns true, or returns false when there is
        // nothing to upload. The batch state is reset first so results from an earlier attempt are
        // not counted.
        ArrayList<AttachmentDTO> attachments = mEditAttachments.getAttachments();
        if (attachments == null || attachments.size() == 0) {
            return false;
        }

        UploadRequest uploadRequest;
        showProgress(getString(R.string.uploading));
        this.attachments.clear();
        // The counter is set to the full batch size before any upload starts, so an early callback
        // cannot bring it to 0 too soon.
        this.attacmentCount = attachments.size();
        this.attachMap.clear();
        for (AttachmentDTO imageAttachment : attachments) {
            // Each upload gets a random int id used as the map key; the callback's request id is
            // looked up in the map to check that it belongs to this batch.
            int compoundId = UUID.randomUUID().hashCode();
            attachMap.put(compoundId, imageAttachment);

            // A local content URI is uploaded when present; otherwise the attachment's URL is
            // used.
            if (!TextUtils.isEmpty(imageAttachment.getContentUri())) {
                uploadRequest = new UploadRequest(mActivity, imageAttachment.getContentUri(), this);
            } else {
                uploadRequest = new UploadRequest(mActivity, imageAttachment.getContentUrl(), this);
            }
            uploadRequest.setId(compoundId);
            uploadRequest.call();
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are dropped before anything else, including the editor
        // listener, so it is not cleared on cancel.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // The data intent is read without a null check; the chooser screens are expected to return
        // extras with RESULT_OK.
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE_NODE:
                // Branch choice: the name replaces the row text only when non-empty, so an unnamed
                // node leaves the old text.
                mChoosenNodeId = data.getExtras().getLong(EXTRA_CHOOSE_NODE_ID);
                mChoosenNodeName = data.getExtras().getString(EXTRA_CHOOSE_NODE_NAME);
                if (!TextUtils.isEmpty(mChoosenNodeName)) {
                    mHandlerSkipName.setText(mChoosenNodeName);
                }
                break;
            case REQUEST_CODE_CHOOSE_AHEAD_NODE:
                // Reject choice also brings the node level, which fireButton sends with the node
                // id.
                mChoosenNodeId = data.getExtras().getLong(EXTRA_CHOOSE_NODE_ID);
                mChoosenNodeName = data.getExtras().getString(EXTRA_CHOOSE_NODE_NAME);
                mChoosenNodeLevel = data.getExtras().getInt(EXTRA_CHOOSE_NODE_LEVEL);
                if (!TextUtils.isEmpty(mChoosenNodeName)) {
                    mHandlerRejectNode.setText(mChoosenNodeName);
                }
                break;
            case REQUEST_CODE_CHOOSE_PROCESSOR:
                // The contacts selector returns its choice through the static ListUtils list
                // rather than the intent; only the first entry is used as the processor.
                if (ListUtils.selectedStaticList != null && !ListUtils.selectedStaticList.isEmpty()) {
                    OAContactsSelected selected = ListUtils.selectedStaticList.get(0);
                    if (selected != null) {
                        mProcessor = selected.getDetailDTO();
                    }
                }

                // If the list was empty, the earlier processor stays and its name is shown again.
                if (mProcessor != null) {
                    String name = mProcessor.getContactName();
                    if (!TextUtils.isEmpty(name)) {
                        mHandlerName.setText(name);
                    }
                }
                break;
        }

        // Any result, whatever its code, is also given to the attachment editor's pending listener
        // once, which is then dropped.
        if (mOnRequestListener != null) {
            mOnRequestListener.onActivityResult(requestCode, resultCode, data);
            mOnRequestListener = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Asks for the nodes this case can be rejected to, built from the bean's flow ids and current
     * node; the reply is handled in onRestComplete.
     */
    private void listAheadFlowNodes() {
        ListAheadFlowNodesCommand cmd = new ListAheadFlowNodesCommand();

        cmd.setFlowCaseId(mFlowCaseFireBean.getFlowCaseId());
        cmd.setFlowMainId(mFlowCaseFireBean.getFlowMainId());
        cmd.setFlowVersion(mFlowCaseFireBean.getFlowVersion());
        cmd.setCurrentNodeId(mFlowCaseFireBean.getCurrentNodeId());
        cmd.setModuleId(mFlowCaseFireBean.getModuleId());
        cmd.setModuleType(mFlowCaseFireBean.getModuleType());

        // This request shows no progress, because onRestStateChanged ignores its id.
        ListAheadFlowNodesRequest request = new ListAheadFlowNodesRequest(this, cmd);
        request.setRestCallback(this);
        request.setId(REST_LIST_AHEAD_FLOW_NODES);
        executeRequest(request.call());
    }

    /**
     * Builds the command from the current field values, so every choice and the upload results
     * must be in place before this runs.
     */
    private void fireButton() {
        FlowFireButtonCommand command = new FlowFireButtonCommand();
        command.setFlowCaseId(mFlowCaseId);
        command.setButtonId(mButtonId);
        command.setContent(mEtEditText.getText().toString());
        command.setImages(attachments);
        command.setStepCount(mStepCount <= 0 ? 0 : mStepCount);
        // Only the transfer processor fills the entity id; approve selections travel in the entity
        // selection list instead.
        command.setEntityId(mProcessor == null ? null : mProcessor.getTargetId());
        // Carries either the branch choice or the reject target, whichever the step set; the
        // reject case below may clear it.
        command.setNextNodeId(mChoosenNodeId);

        // Sets type-specific parts; other step types send no entity type.
        switch (mType) {
            case APPROVE_STEP:
                command.setFlowEntityType(FlowEntityType.FLOW_SELECTION.getCode());
                if (mChoosenSel != null) {
                    command.setEntitySel(mChoosenSel);
                }
                break;
            case TRANSFER_STEP:
                command.setFlowEntityType(FlowEntityType.FLOW_USER.getCode());
                break;
            // A fixed reject target sends neither node id nor level, even if a node id was set by
            // an earlier branch choice.
            case REJECT_STEP:
                // 驳回节点可选时带上节点层级，否则不指定节点
                if (mRejectNodeSelectEnable) {
                    command.setNextNodeLevel(mChoosenNodeLevel);
                } else {
                    command.setNextNodeId(null);
                    command.setNextNodeLevel(null);
                }
                break;
        }

        FireButtonRequest request = new FireButtonRequest(mActivity, command);
        // The step type is stored on the request so onRestError can tell a failed reject apart
        // from other failures.
        request.setFlowStepType(mType);
        request.setId(REST_FIRE_BUTTON);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Looks up the current user's archive record in the bean's organization, using the locally
     * stored user id.
     */
    private void findArchivesContact() {
        FindArchivesContactCommand cmd = new FindArchivesContactCommand();
        cmd.setOrganizationId(mOrganizationId);
        cmd.setUserId(LocalPreferences.getUid(this));

        FindArchivesContactRequest request = new FindArchivesContactRequest(this, cmd);
        request.setId(REST_FIND_ARCHIVES_CONTACT);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Opens the contacts selector. The list is preloaded with the current processor (if any) and
     * with the current user, who is given select status 2, and both carry this organization as top
     * organization. The chosen contact comes back under REQUEST_CODE_CHOOSE_PROCESSOR.
     */
    private void transferProcessor() {
        List<OAContactsSelected> contactsSelectedList = new ArrayList<>();
        if (mProcessor != null) {
            OrganizationMemberDetailDTO detailDTO = new OrganizationMemberDetailDTO();
            detailDTO.setTargetId(mProcessor.getTargetId());
            detailDTO.setDetailId(mProcessor.getDetailId());
            detailDTO.setContactName(mProcessor.getContactName());
            detailDTO.setTopOrganizationId(mOrganizationId);
            OAContactsSelected selected = new OAContactsSelected(detailDTO);
            selected.setCreateTimes(System.currentTimeMillis());
            contactsSelectedList.add(selected);
        }
        // The current user's entry needs the cached user info and the fetched detail id; without
        // cached info only the processor entry is passed.
        UserInfo userInfo = UserCacheSupport.get(this);
        if (userInfo != null) {
            OrganizationMemberDetailDTO detailDTO = new OrganizationMemberDetailDTO();
            detailDTO.setTargetId(userInfo.getId());
            detailDTO.setDetailId(mDetailId);
            detailDTO.setContactName(userInfo.getNickName());
            detailDTO.setTopOrganizationId(mOrganizationId);
            OAContactsSelected selected = new OAContactsSelected(detailDTO);
            selected.setCreateTimes(System.currentTimeMillis());
            selected.setSelectStatus(2);
            contactsSelectedList.add(selected);
        }

        OAContactsSelectParamenter paramenter = new OAContactsSelectParamenter();
        paramenter.setOrganizationId(mOrganizationId);
        // Selector settings: select type 1, no unregistered contacts, and the request code used to
        // route the result back.
        paramenter.setSelectType(1);
        paramenter.setPreprocessList(contactsSelectedList);
        paramenter.setCanChooseUnSignup(false);
        paramenter.setRequestCode(REQUEST_CODE_CHOOSE_PROCESSOR);
        OAContactsSelectActivity.actionActivityForResult(this, paramenter);
    }

    /**
     * Handles successful replies by request id and always returns true.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_LIST_AHEAD_FLOW_NODES:
                ListAheadFlowNodesRestResponse aheadFlowNodesRestResponse = ((ListAheadFlowNodesRestResponse) response);
                if (CollectionUtils.isNotEmpty(aheadFlowNodesRestResponse.getResponse())) {
                    // Keeps the full list for later chooser openings; an empty reply leaves no
                    // preselection, so submit will ask for a node.
                    mAheadFlowNodeDTOS = aheadFlowNodesRestResponse.getResponse();
                    // 默认选中最后一个
                    FlowNodeDTO flowNodeDTO = mAheadFlowNodeDTOS.get(mAheadFlowNodeDTOS.size() - 1);
                    if (flowNodeDTO != null) {
                        mChoosenNodeId = flowNodeDTO.getId();
                        mChoosenNodeName = flowNodeDTO.getNodeName();
                        mChoosenNodeLevel = flowNodeDTO.getNodeLevel();
                        if (!TextUtils.isEmpty(mChoosenNodeName)) {
                            mHandlerRejectNode.setText(mChoosenNodeName);
                        }
                    }
                }
                break;
            case REST_FIRE_BUTTON:
                FireButtonRestResponse fireButtonRestResponse = (FireButtonRestResponse) response;
                // The OK result is set before the type is checked, so the caller sees success even
                // if the screen stays open (for example after a supervise dialog or an unknown
                // type).
                setResult(Activity.RESULT_OK);
                // Follow-up is chosen from the step type the server returns: reminder shows a
                // dialog that closes the screen, supervise shows a dialog and keeps the screen
                // open, reject closes quietly, and all others toast and close.
                FlowStepType type = FlowStepType.fromCode(fireButtonRestResponse.getResponse().getFlowStepType());
                if (type != null) {
                    switch (type) {
                        case REMINDER_STEP:
                            new AlertDialog.Builder(mActivity)
                                    .setTitle(R.string.my_task_reminder_success)
                                    .setMessage(R.string.my_task_reminder_message)
                                    .setPositiveButton(R.string.my_task_confirm, (dialog, which) -> finish())
                                    .show();
                            break;
                        case SUPERVISE:
                            new androidx.appcompat.app.AlertDialog.Builder(mActivity)
                                    .setTitle("督办成功")
                                    .setMessage("督办信息已收到，我们会尽快处理")
                                    .setPositiveButton(R.string.my_task_confirm, (dialog, which) -> {
                                    })
                                    .show();
                            break;
                        case REJECT_STEP:
                            finish();
                            break;
                        default:
                            ToastManager.toast(mActivity, R.string.my_task_submit_success);
                            finish();
                            break;
                    }
                }
                break;

            // The detail id fetched here is cached in mDetailId, so the lookup runs once; after it
            // the selector opens. A reply without a detail id opens nothing.
            case REST_FIND_ARCHIVES_CONTACT:
                FindArchivesContactRestResponse findArchivesContactRestResponse = (FindArchivesContactRestResponse) response;
                ArchivesContactDTO archivesContactDTO = findArchivesContactRestResponse.getResponse();
                if (archivesContactDTO != null) {
                    mDetailId = archivesContactDTO.getDetailId();
                    if (mDetailId != null) {
                        transferProcessor();
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Errors arriving while the screen is closing are swallowed, so no dialog is shown on a
        // finishing activity.
        if (FireButtonActivity.this.isFinishing()) {
            return true;
        }
        switch (request.getId()) {
            case REST_LIST_AHEAD_FLOW_NODES:
                break;
            // For fire errors the progress is hidden first. Codes 10010 with error scope "flow",
            // 10008, and 100015 on a reject each get their own dialog and return early; any other
            // error falls through to a toast.
            case REST_FIRE_BUTTON:
                hideProgress();
                // 10010 only gets the dialog when the server response names the scope "flow";
                // otherwise it falls through to the checks and the toast below.
                if(errorCode == 10010){
                    RestResponseBase response = request.getRestResponse();
                    if(null != response && null != response.getErrorScope()
                            && response.getErrorScope().equals("flow")){
                          new AlertDialog.Builder(mActivity)
                                .setTitle(R.string.my_task_reminder_limit)
                                .setPositiveButton(R.string.my_task_know, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                })
                                .show();
                        return true;
                    }
                }
                // This dialog sets the OK result before closing, so the caller refreshes as if the
                // action had gone through.
                if (errorCode == 10008) {
                    new androidx.appcompat.app.AlertDialog.Builder(mActivity)
                            .setTitle(R.string.dialog_title_hint)
                            .setMessage("该节点任务已被处理")
                            .setPositiveButton(R.string.my_task_know, (dialog, which) -> {
                                setResult(Activity.RESULT_OK);
                                finish();
                            })
                            .show();
                    return true;
                } else if (errorCode == 100015 && ((FireButtonRequest) request).getFlowStepType() == FlowStepType.REJECT_STEP ) {
                    // Only reject requests get this dialog, read from the step type stored on the
                    // request; the screen stays open so another node can be picked.
                    new androidx.appcompat.app.AlertDialog.Builder(this)
                            .setTitle(R.string.work_flow_reject_failed)
                            .setMessage(R.string.work_flow_reject_node_not_enter_error)
                            .setPositiveButton(R.string.known, null).create().show();
                    return true;
                }
                // Shows the server's description, or a default message when it is null or empty.
                ToastManager.toast(mActivity, Utils.isNullString(errorDescription) ? getString(R.string.my_task_submit_error)
                        : errorDescription);
                break;
            // Unlike the other ids, a failed archive lookup returns false.
            case REST_FIND_ARCHIVES_CONTACT:
                return false;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Progress and quit toasts are shown only for the fire and archive lookup calls; the
        // ahead-node list loads silently.
        switch (request.getId()) {
            case REST_LIST_AHEAD_FLOW_NODES:
                break;
            case REST_FIRE_BUTTON:
            case REST_FIND_ARCHIVES_CONTACT:
                switch (state) {
                    case QUIT:
                        hideProgress();
                        ToastManager.toast(mActivity, R.string.my_task_submit_quit);
                        break;
                    case RUNNING:
                        showProgress();
                        break;
                    case DONE:
                        hideProgress();
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequest(OnRequestListener listener, Intent intent, int requestCode) {
        // Only one pending listener is kept; a second request before a result replaces the first.
        mOnRequestListener = listener;
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        // A null reply only hides the progress; the counter is left as it is.
        if (response == null) {
            hideProgress();
            return;
        }

        // Uploads whose id is not in the current batch map, for example from a batch cleared by a
        // failure, are ignored.
        if (attachMap != null && attachMap.containsKey(request.getId())) {
            // The decrement is done under the activity's lock.
            synchronized (FireButtonActivity.this) {
                --attacmentCount;
            }
            attachments.add(response.getResponse().getUri());
            // The last upload of the batch fires the command; e.g. with 3 attachments the third
            // completion takes the count from 1 to 0 and calls fireButton with all three URIs.
            if (attacmentCount == 0) {
                fireButton();
            }
        }
    }

    @Override
    public void onUploadFailed(UploadRequest request, String errorDescription) {
        hideProgress();
        // Any failure drops the whole batch, so the next submit uploads every attachment again.
        attachMap.clear();
        attachments.clear();
        attacmentCount = 0;
        ToastManager.toast(this, R.string.upload_failed);
    }

    /**
     * Receives the approve-step handler choice posted over EventBus and turns it into mChoosenSel
     * and a comma-joined name on the handler row.
     */
    @Subscribe
    public void onEvent(EventSelectionData event) {
        if (event == null) {
            return;
        }
        // An event with no selection checks leaves the earlier choice as it was.
        if (event.getSelectionChecks() == null || event.getSelectionChecks().size() <= 0) {
            return;
        }
        // 保存选择结果，供再次打开处理人选择页时使用
        mJsonData = GsonHelper.toJson(event);
        // Collects one ChoosenStaff per chosen item; only checked entries count.
        ChoosenStaffData choosenStaffData = new ChoosenStaffData();
        ArrayList<ChoosenStaff> choosenList = new ArrayList<>();
        choosenStaffData.setChoosenList(choosenList);
        for (int i = 0; i < event.getSelectionChecks().size(); i++) {
            FlowUserSelectionCheck obj = event.getSelectionChecks().get(i);
            if (!obj.isCkeck()) {
                continue;
            }
            // Manager and position selections may carry a sub-choice. With everything chosen, or
            // with no extra at all, the selection itself is added as one FLOW_SELECTION entry;
            // otherwise the extra's chosen staff are added one by one with their own types.
            if (FlowUserSelectionType.MANAGER.getCode().equals(obj.getDto().getSelectType())
                    || FlowUserSelectionType.POSITION.getCode().equals(obj.getDto().getSelectType())) {
                ChoosenStaffData extra = obj.getExtra();
                if (extra != null) {
                    if (extra.isChoosenAll()) {
                        ChoosenStaff choosenStaff = new ChoosenStaff();
                        choosenStaff.setType(FlowEntityType.FLOW_SELECTION.getCode());
                        choosenStaff.setName(obj.getDto().getSelectionName());
                        choosenStaff.setId(obj.getDto().getId());
                        choosenList.add(choosenStaff);
                    } else {
                        choosenList.addAll(extra.getChoosenList());
                    }
                }else {
                    ChoosenStaff  choosenStaff = new ChoosenStaff();
                    choosenStaff.setId(obj.getDto().getId());
                    choosenStaff.setName(obj.getDto().getSelectionName());
                    choosenStaff.setType(FlowEntityType.FLOW_SELECTION.getCode());
                    choosenList.add(choosenStaff);
                }
            } else {
                // All other selection types are added as one FLOW_SELECTION entry.
                ChoosenStaff choosenStaff = new ChoosenStaff();
                choosenStaff.setId(obj.getDto().getId());
                choosenStaff.setName(obj.getDto().getSelectionName());
                choosenStaff.setType(FlowEntityType.FLOW_SELECTION.getCode());
                choosenList.add(choosenStaff);
            }
        }
        // 重建提交用的处理人列表，并拼接显示名称
        if (mChoosenSel == null) {
            // The list is rebuilt from scratch each time, so the latest event fully replaces the
            // earlier choice.
            mChoosenSel = new ArrayList<>();
        } else {
            mChoosenSel.clear();
        }

        // Entries map one to one to FlowEntitySel, and names are joined with commas and no
        // trailing comma; e.g. A chosen whole plus staff C and D gives [A, C, D] and "A,C,D".
        String nameStr = "";
        for (int i = 0; i < choosenStaffData.getChoosenList().size(); i++) {
            FlowEntitySel flowEntitySel = new FlowEntitySel();
            flowEntitySel.setEntityId(choosenStaffData.getChoosenList().get(i).getId());
            flowEntitySel.setFlowEntityType(choosenStaffData.getChoosenList().get(i).getType());
            mChoosenSel.add(flowEntitySel);
            if (i != choosenStaffData.getChoosenList().size() - 1) {
                nameStr = nameStr + choosenStaffData.getChoosenList().get(i).getName() + ",";
            } else {
                nameStr = nameStr + choosenStaffData.getChoosenList().get(i).getName();
            }
        }
        // If nothing was checked the list ends up empty but the row keeps its old text.
        if (!TextUtils.isEmpty(nameStr)) {
            mHandlerName.setText(nameStr);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results are first offered to PermissionUtils, which calls onPermissionGranted
        // or onPermissionDenied; only when it returns false does the base class handle them.
        if((PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this))){
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // Grants are passed to the attachment editor, which made the request, so it can continue.
        mEditAttachments.onPermissionGranted(requestCode);
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        // A denial opens a dialog from PermissionUtils, using the app name and the same request
        // code.
        PermissionUtils.showPermissionDialog(R.string.flavor_app_name, this, requestCode);
    }

}
