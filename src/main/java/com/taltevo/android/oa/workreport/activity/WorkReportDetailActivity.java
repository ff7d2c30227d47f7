/*
 * Shows one work report in full (header, receivers, form values and comments) and lets the user
 * step to the previous or next report of a list handed over by the opening screen. The launch
 * extras are parsed in onCreate, then a detail request is sent; every REST answer comes back
 * through onRestComplete, onRestError or onRestStateChanged and is routed by the request id. The
 * fields list, position, hasNext and listWorkReportsValCommand together drive paging: moving past
 * the last loaded item fetches the next page, appends it and opens the next report. Comments are
 * loaded and sent through a CommentPresent whose list the recycler holder shares, and on destroy
 * the grown list is posted back on the EventBus.
 */
package com.taltevo.android.oa.workreport.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.comment.CommentPresent;
import com.taltevo.android.comment.CommentRecycleViewHolder;
import com.taltevo.android.comment.ICommentPresent;
import com.taltevo.android.comment.ICommentView;
import com.taltevo.android.comment.entity.CommentDTOWrapper;
import com.taltevo.android.contacts.fragment.ContactInfoFragment;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.base.view.OACaseInfoViewGroup;
import com.taltevo.android.oa.workreport.dialog.WorkReportForumInputDialog;
import com.taltevo.android.oa.workreport.event.WorkReportDelectedEvent;
import com.taltevo.android.oa.workreport.event.WorkReportListDataEvent;
import com.taltevo.android.oa.workreport.event.WorkReportWriteReportEvent;
import com.taltevo.android.oa.workreport.fragment.WorkReportFormV2EditFragment;
import com.taltevo.android.oa.workreport.fragment.WorkReportWriteReportFragment;
import com.taltevo.android.oa.workreport.rest.DeleteWorkReportValRequest;
import com.taltevo.android.oa.workreport.rest.GetWorkReportValDetailRequest;
import com.taltevo.android.oa.workreport.rest.ListReceivedWorkReportsValRequest;
import com.taltevo.android.oa.workreport.rest.ListSubmittedWorkReportsValRequest;
import com.taltevo.android.oa.workreport.utils.WorkReportDateUtil;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.comment.ContentType;
import com.taltevo.rest.general_approval.GeneralFormFieldDTO;
import com.taltevo.rest.general_approval.GeneralFormFieldType;
import com.taltevo.rest.general_approval.GeneralFormSubFormValue;
import com.taltevo.rest.general_approval.GeneralFormSubFormValueDTO;
import com.taltevo.rest.workReport.GetWorkReportValDetailRestResponse;
import com.taltevo.rest.workReport.ListReceivedWorkReportsValRestResponse;
import com.taltevo.rest.workReport.ListSubmittedWorkReportsValRestResponse;
import com.taltevo.rest.workReport.ListWorkReportsValCommand;
import com.taltevo.rest.workReport.ListWorkReportsValResponse;
import com.taltevo.rest.workReport.WorkReportReceiverDTO;
import com.taltevo.rest.workReport.WorkReportValDTO;
import com.taltevo.rest.workReport.WorkReportValIdCommand;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Method;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkReportDetailActivity extends BaseFragmentActivity implements ICommentView
        , SwipeRefreshLayout.OnRefreshListener, AppBarLayout.OnOffsetChangedListener, RestCallback, UiProgress.Callback {
    private static final String TAG = WorkReportDetailActivity.class.getSimpleName();
    /**
     * Request ids set on each outgoing request so the shared callbacks can tell the detail, delete
     * and list answers apart.
     */
    private static final int REQUEST_GET_WORKREPORT_VAL_DETAIL = 1;
    private static final int REQUEST_DELETE_WORKREPORT_VAL = 2;
    private static final int REQUEST_LIST_WORKREPORTS_VAL = 3;

    private Activity mActivity;
    private SwipeRefreshLayout mSrlWorkReportRefresh;
    private FrameLayout mContainer;
    private CoordinatorLayout mContentContainer;
    private AppBarLayout mAblWorkReportDetailAppBarLayout;
    private LinearLayout mLlWorkReportDetailTitleContainer;
    private LinearLayout mLlWorkReportDetailInfoContainer;
    private TextView mTvWorkReportDetailReportTitle;
    private TextView mTvWorkReportDetailReportTime;
    private Toolbar mTbWorkReportDetailToolbar;
    private TextView mTvWorkReportDetailToolbarTitle;

    private CircleImageView mCivWorkReportDetailReporterAvator;
    private TextView mTvWorkReportDetailReporterName;
    private TextView mTvWorkReportDetailReporterWriteTimeLabel;
    private TextView mTvWorkReportDetailReporterWriteTime;
    private TextView mTvWorkReportDetailUpdateTime;
    private TextView mTvWorkReportDetailReporterMore;
    private ImageView mIvWorkReportDetailReporterMoreArrow;
    private RelativeLayout mRlWorkReportReciverListContainer;
    private TextView mTvWorkReportDetailReciverListLabel;
    private TextView mTvWorkReportDetailReciverList;

    private LinearLayout mLlWorkReportDetailContainer;
    //评论
    private NestedScrollView mNsvContainer;
    private LinearLayout mllCommentTitleBar1;
    private TextView mTvWorkReportDetailCommentCount1;
    private ImageView mIvWorkReportDetailComment1;
    private LinearLayout mllCommentTitleBar2;
    private TextView mTvWorkReportDetailCommentCount2;
    private ImageView mIvWorkReportDetailComment2;
    private FrameLayout mFlWorkReportDetailCommentContainer;
    private ICommentPresent mCommentPresent;
    private CommentRecycleViewHolder mCommentViewHolder;
    private WorkReportForumInputDialog mForumInputDialog;
    private InputMethodManager mInputMethodManager;


    /**
     * Starts as the workbench organization and is replaced only by a positive "organizationId"
     * extra.
     */
    private long mOrganizationId = WorkbenchHelper.getOrgId();
    /**
     * Report and value ids of the report on screen; 0 stands for "absent" and is sent to the
     * server as null.
     */
    private long mReportId;
    private long mReportValId;
    private String gsonTag;
    private String commandTag;
    /**
     * True while the server may hold more reports beyond the end of list; set from the presence of
     * a list command at launch and from nextPageOffset after each page.
     */
    private boolean hasNext;
    private Integer nextPageOffset;
    /**
     * Index of the shown report in list, or -1 when it is not in the list or the toggle bar is
     * hidden; the toggle clicks and the delete flow both step from it.
     */
    private int position;

    private Drawable mDivideDrawable;
    private LinearLayout mllToggleContainer;
    private TextView mTvToggleLast;
    private TextView mTvToggleNext;
    private View mToggleDivide;
    /**
     * Paging command of the list screen; its page offset is advanced after every page fetched here
     * so the next fetch continues where the last ended.
     */
    private ListWorkReportsValCommand listWorkReportsValCommand;
    private List<WorkReportValDTO> list;//附带的上个界面的数据列表

    private FormLayoutController mFormLayoutController;
    private UiProgress mProgress;
    /**
     * True only when a non-empty list came with the launch; then onDestroy posts the list back.
     */
    private boolean isListReport;
    /**
     * True when the report's applier id equals the cached current user id; gates the edit and
     * delete menu items.
     */
    private boolean isMySelf = false;
    /**
     * Set when the detail carries v2 form values; decides which edit fragment the edit menu item
     * opens.
     */
    private boolean isFormV2;
    private MenuItem mMenuActionWorkReportDetailEdit;
    private MenuItem mMenuActionWorkReportDetailDelete;
    private WorkReportValDTO mWorkReportValDTO;
    /**
     * Chooses the list request used for paging: 2 uses the submitted list, any other value the
     * received list; defaults to 1.
     */
    private int mReportType;
    private BottomDialog mBottomDialog;

    /**
     * Packs the report ids, the whole list as JSON and the optional list command into extras and
     * starts this screen; null ids become 0 so parseArgument can read them back with getLong.
     */
    public static void actionActivity(Context context, long organizationId, WorkReportValDTO valDTO, List<WorkReportValDTO> list, ListWorkReportsValCommand listCommand, int reportType) {
        Gson gson = GsonHelper.newGson();
        String gsonStr = gson.toJson(list);
        Bundle bundle = new Bundle();
        bundle.putLong("reportId", valDTO.getReportId() == null ? 0 : valDTO.getReportId());
        bundle.putLong("reportValId", valDTO.getReportValId() == null ? 0 : valDTO.getReportValId());
        bundle.putString("key_report_val_list", gsonStr);
        bundle.putLong("organizationId", organizationId);
        bundle.putInt("workreport_type", reportType);
        if (listCommand != null) {
            bundle.putString("key_report_val_command", gson.toJson(listCommand));
        }
        Intent intent = new Intent(context, WorkReportDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Starts this screen with a caller-built bundle, which must use the same keys parseArgument
     * reads.
     */
    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, WorkReportDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workreport_detail);
        mActivity = this;
        parseArgument();
        initViews();
        initListener();
        initData();
    }

    /**
     * Reads the extras and rebuilds the list and paging command from their JSON; with no list
     * extra, list stays null and isListReport false, so the toggle bar never shows.
     */
    private void parseArgument() {
        mInputMethodManager = (InputMethodManager) TaltevoApp.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        Intent intent = getIntent();
        Bundle data = intent.getExtras();
        if (data != null) {
            mReportId = data.getLong("reportId", 0);
            mReportValId = data.getLong("reportValId", 0);
            gsonTag = data.getString("key_report_val_list");
            commandTag = data.getString("key_report_val_command");
            long tempOrgId = data.getLong("organizationId", 0);
            mOrganizationId = (tempOrgId > 0) ? tempOrgId : mOrganizationId;
            mReportType = data.getInt("workreport_type", 1);
        }
        if (!Utils.isNullString(gsonTag)) {
            list = GsonHelper.newGson().fromJson(gsonTag, new TypeToken<List<WorkReportValDTO>>() {
            }.getType());
            isListReport = (list != null && list.size() > 0);
        }
        if (!Utils.isNullString(commandTag)) {
            listWorkReportsValCommand = GsonHelper.newGson().fromJson(commandTag, ListWorkReportsValCommand.class);
            // A present list command means the opening list may have more pages, so next stays
            // enabled at the list's end.
            hasNext = true;
        } else {
            hasNext = false;
        }
        mDivideDrawable = mActivity.getResources().getDrawable(R.drawable.uikit_navigator_divider_white_icon);
    }

    /**
     * Looks up every view, sets the toolbar up with a back arrow and no built-in title, wires the
     * comment presenter to its recycler holder and leaves the progress view in loading state until
     * the first detail answer.
     */
    private void initViews() {
        mSrlWorkReportRefresh = (SwipeRefreshLayout) findViewById(R.id.srl_workreport_refresh);
        mContainer = (FrameLayout) findViewById(R.id.container);
        mContentContainer = (CoordinatorLayout) findViewById(R.id.content_container);
        mAblWorkReportDetailAppBarLayout = (AppBarLayout) findViewById(R.id.abl_workreport_detail_app_bar_layout);
        mLlWorkReportDetailTitleContainer = (LinearLayout) findViewById(R.id.linear_workreport_detail_title_container);
        mLlWorkReportDetailInfoContainer = (LinearLayout) findViewById(R.id.linear_workreport_detail_info_container);


        mTvWorkReportDetailReportTitle = (TextView) findViewById(R.id.tv_workreport_detail_report_title);
        mTvWorkReportDetailReportTime = (TextView) findViewById(R.id.tv_workreport_detail_report_time);

        mTbWorkReportDetailToolbar = (Toolbar) findViewById(R.id.tb_workreport_detail_toolbar);
        mTvWorkReportDetailToolbarTitle = (TextView) findViewById(R.id.tv_workreport_detail_toolbar_title);
        mTvWorkReportDetailUpdateTime = (TextView) findViewById(R.id.tv_workreport_detail_update_time);
        mCivWorkReportDetailReporterAvator = (CircleImageView) findViewById(R.id.civ_workreport_detail_reporter_avator);
        mTvWorkReportDetailReporterName = (TextView) findViewById(R.id.tv_workreport_detail_reporter_name);
        mTvWorkReportDetailReporterWriteTimeLabel = (TextView) findViewById(R.id.tv_workreport_detail_reporter_write_time_label);
        mTvWorkReportDetailReporterWriteTime = (TextView) findViewById(R.id.tv_workreport_detail_reporter_write_time);
        mTvWorkReportDetailReporterMore = (TextView) findViewById(R.id.tv_workreport_detail_reporter_more);
        mIvWorkReportDetailReporterMoreArrow = (ImageView) findViewById(R.id.iv_workreport_detail_reporter_more_arrow);
        mRlWorkReportReciverListContainer = (RelativeLayout) findViewById(R.id.relative_workreport_reciver_list_container);
        mTvWorkReportDetailReciverListLabel = (TextView) findViewById(R.id.tv_workreport_detail_reciver_list_label);
        mTvWorkReportDetailReciverList = (TextView) findViewById(R.id.tv_workreport_detail_reciver_list);

        mLlWorkReportDetailContainer = (LinearLayout) findViewById(R.id.linear_workreport_detail_container);
        //评论
        mNsvContainer = (NestedScrollView) findViewById(R.id.nsv_container);
        mllCommentTitleBar1 = (LinearLayout) findViewById(R.id.workreport_detail_comment_title_bar1);
        mTvWorkReportDetailCommentCount1 = (TextView) mllCommentTitleBar1.findViewById(R.id.tv_workreport_detail_comment_count);
        mIvWorkReportDetailComment1 = (ImageView) mllCommentTitleBar1.findViewById(R.id.iv_workreport_detail_comment);
        mllCommentTitleBar2 = (LinearLayout) findViewById(R.id.workreport_detail_comment_title_bar2);
        mTvWorkReportDetailCommentCount2 = (TextView) mllCommentTitleBar2.findViewById(R.id.tv_workreport_detail_comment_count);
        mIvWorkReportDetailComment2 = (ImageView) mllCommentTitleBar2.findViewById(R.id.iv_workreport_detail_comment);


        mFlWorkReportDetailCommentContainer = (FrameLayout) findViewById(R.id.fragment_workreport_detail_comment_container);
        mllToggleContainer = (LinearLayout) findViewById(R.id.workreport_dtail_toggle_container);
        mTvToggleLast = (TextView) findViewById(R.id.tv_workreport_detail_toggle_last);
        mTvToggleNext = (TextView) findViewById(R.id.tv_workreport_detail_toggle_next);
        mToggleDivide = findViewById(R.id.workreport_detail_divide);

        // Swipe-to-refresh is turned off; the layout is still used as the anchor view of the
        // comment input dialog.
        mSrlWorkReportRefresh.setEnabled(false);
        // toolbar
        mTbWorkReportDetailToolbar.setNavigationIcon(R.drawable.uikit_navigator_back_btn_selector);
        setSupportActionBar(mTbWorkReportDetailToolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDefaultDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        mTvWorkReportDetailToolbarTitle.setText("日报");
        //评论
        mCommentPresent = new CommentPresent(this, this);
        mCommentViewHolder = new CommentRecycleViewHolder(this, mFlWorkReportDetailCommentContainer);
        // The comment list scrolls with the outer NestedScrollView instead of on its own; paging
        // of comments is driven from that scroll.
        mCommentViewHolder.setNestedScrollingEnabled(false);//禁止滑动
        // The holder gets the presenter's own list, so clearing or filling that list in the
        // presenter shows up after notifyDataSetChanged.
        mCommentViewHolder.setData(mCommentPresent.getList());

        mFormLayoutController = new FormLayoutController(this);
        mProgress = new UiProgress(mActivity, this);
        // Progress overlays the content inside mContainer; loadingSuccess and error in the
        // callbacks swap between them.
        mProgress.attach(mContainer, mContentContainer);
        mProgress.loading();
    }

    private void initListener() {
        mSrlWorkReportRefresh.setOnRefreshListener(this);
        mAblWorkReportDetailAppBarLayout.addOnOffsetChangedListener(this);
        // Toggles the receiver block and flips the label and arrow icon to match the new state.
        mTvWorkReportDetailReporterMore.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mRlWorkReportReciverListContainer.getVisibility() == View.VISIBLE) {
                    mRlWorkReportReciverListContainer.setVisibility(View.GONE);
                    mTvWorkReportDetailReporterMore.setText("更多信息");
                    mIvWorkReportDetailReporterMoreArrow.setBackgroundResource(R.drawable.workreport_detail_arrow_down_icon);
                } else {
                    mRlWorkReportReciverListContainer.setVisibility(View.VISIBLE);
                    mTvWorkReportDetailReporterMore.setText("隐藏");
                    mIvWorkReportDetailReporterMoreArrow.setBackgroundResource(R.drawable.workreport_detail_arrow_up_icon);
                }
            }
        });
        // Both comment icons (the inline title bar and the sticky copy) open the same input
        // dialog.
        mIvWorkReportDetailComment1.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                showCommentInput();
            }
        });
        mIvWorkReportDetailComment2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentInput();
            }
        });
        // When the comment holder reaches its end, the presenter fetches the next comment page.
        mCommentViewHolder.setOnLoadMoreListener(new CommentRecycleViewHolder.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mCommentPresent.loadCommentList();
            }
        });
        mCommentViewHolder.setOnItemClickListener(mCommentPresent.getItemClickListener());
        mCommentViewHolder.setOnItemLongClickListener(mCommentPresent.getItemLongClickListener());
        // Opens the applier's contact card; needs a loaded report with at least one of user id or
        // detail id.
        mCivWorkReportDetailReporterAvator.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mWorkReportValDTO != null && (mWorkReportValDTO.getApplierUserId() != null || mWorkReportValDTO.getApplierDetailId() != null)) {
                    ContactInfoFragment.newInstance(mActivity, mWorkReportValDTO.getApplierUserId(), mWorkReportValDTO.getApplierDetailId(), null, true, mOrganizationId);
                }
            }
        });
        mTvToggleLast.setOnClickListener(mildClickListener);
        mTvToggleNext.setOnClickListener(mildClickListener);
        updateCommentUIListener();
    }

    /**
     * Shared by the previous/next buttons; with position -1 the current report is not in the list,
     * so there is nothing to step from and the click is ignored.
     */
    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (position < 0)
                return;
            if (v.getId() == R.id.tv_workreport_detail_toggle_last) {
                loadReportByPositon(position - 1);
            } else if (v.getId() == R.id.tv_workreport_detail_toggle_next) {
                loadReportByPositon(position + 1);
            }
        }
    };

    /**
     * Creates the input dialog once and reuses it; text sends carry the dialog's picked images,
     * and a voice record closes the dialog and uploads the audio file through the presenter.
     */
    private void showCommentInput() {
        if (mForumInputDialog == null) {
            mForumInputDialog = new WorkReportForumInputDialog(this, mSrlWorkReportRefresh);
            mForumInputDialog.setOnForumInputListener(new WorkReportForumInputDialog.OnForumInputListener() {
                @Override
                public void sendText(String text) {
                    mCommentPresent.sendText(text, mForumInputDialog.getImages());
                }

                @Override
                public void sendRecord(String path, int duration) {
                    mForumInputDialog.dismiss();
                    mCommentPresent.upload(ContentType.AUDIO.getCode(), new Image(path), 0);
                }
            });
            // A dialog closed with typed text keeps its draft, images and reply target for the
            // next opening.
            mForumInputDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // an untouched input is reset when the dialog closes
                    if (TextUtils.isEmpty(mForumInputDialog.getTextContent())) {
                        mForumInputDialog.clearInput(getString(R.string.write_comment_hint));
                        mForumInputDialog.clearPreviewImg();
                        mCommentPresent.clearParentComment();
                    }
                }
            });
        }
        mForumInputDialog.show();
        mForumInputDialog.showKeyBoard();
    }

    /**
     * Opens the report at index of list. Negative indexes are ignored; an index at or past the end
     * triggers the next page fetch, and the list answer then calls back here with position + 1.
     * Example: list of 3, position 2, next clicked: index 3 fetches a page; if 2 items come back
     * list grows to 5 and index 3 is loaded.
     */
    private void loadReportByPositon(int index) {
        if (index <= -1) {
            return;
        }
        if (index >= list.size()) {
            mProgress.loading();
            listWorkReportsVal();
            return;
        }
        WorkReportValDTO workReportValDTO = list.get(index);
        mReportId = workReportValDTO.getReportId();
        mReportValId = workReportValDTO.getReportValId();
        updateWorkReportValDetail();
    }

    /**
     * Puts the progress view into loading before the detail request so the old report is hidden
     * while the new one loads.
     */
    private void updateWorkReportValDetail() {
        mProgress.loading();
        getWorkReportValDetailRequest();
    }

    /**
     * 是否需要请求下一页的评论数据
     */
    public void onLoadMore() {
        if (mCommentViewHolder == null || mCommentViewHolder.getLastVisibleItemView() == null) {
            return;
        }
        int[] location = new int[2];
        mCommentViewHolder.getLastVisibleItemView().getLocationOnScreen(location);
        int lastimeItemY = location[1];
        if (lastimeItemY <= DensityUtils.displayHeight(this)) {
            mCommentViewHolder.onLoadMore();
        }
    }


    private void initData() {
        getWorkReportValDetailRequest();
    }

    /**
     * Hides the toggle bar while loading; updateToggleUI or a handled error shows it again. Ids of
     * 0 are sent as null.
     */
    private void getWorkReportValDetailRequest() {
        showToggleUI(false);

        WorkReportValIdCommand cmd = new WorkReportValIdCommand();
        cmd.setReportId(mReportId == 0 ? null : mReportId);
        cmd.setReportValId(mReportValId == 0 ? null : mReportValId);
        GetWorkReportValDetailRequest request = new GetWorkReportValDetailRequest(TaltevoApp.getContext(), cmd);
        request.setId(REQUEST_GET_WORKREPORT_VAL_DETAIL);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Deletes the report on screen by the same id pair as the detail request; the answer lands in
     * the REQUEST_DELETE_WORKREPORT_VAL branches.
     */
    private void deleteWorkReportVal() {
        WorkReportValIdCommand cmd = new WorkReportValIdCommand();
        cmd.setReportId(mReportId == 0 ? null : mReportId);
        cmd.setReportValId(mReportValId == 0 ? null : mReportValId);
        DeleteWorkReportValRequest request = new DeleteWorkReportValRequest(TaltevoApp.getContext(), cmd);
        request.setId(REQUEST_DELETE_WORKREPORT_VAL);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Both list requests send the shared paging command and share one request id, so
     * onRestComplete tells them apart by the response class.
     */
    public void listSubmittedWorkReportsVal() {
        ListSubmittedWorkReportsValRequest request = new ListSubmittedWorkReportsValRequest(TaltevoApp.getContext(), listWorkReportsValCommand);
        request.setId(REQUEST_LIST_WORKREPORTS_VAL);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    public void listReceiveWorkReportsVal() {
        ListReceivedWorkReportsValRequest request = new ListReceivedWorkReportsValRequest(TaltevoApp.getContext(), listWorkReportsValCommand);
        request.setId(REQUEST_LIST_WORKREPORTS_VAL);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void listWorkReportsVal() {
        if (mReportType == 2) {
            listSubmittedWorkReportsVal();
        } else {
            listReceiveWorkReportsVal();
        }
    }

    /**
     * The remaining ICommentView methods let the comment presenter drive this screen's views.
     */
    @Override
    public void notifyDataSetChanged() {
        mCommentViewHolder.notifyDataSetChanged();
    }

    @Override
    public void inputReset() {
        mForumInputDialog.dismiss();
        mForumInputDialog.clearInput(getString(R.string.write_comment_hint));
        mCommentPresent.clearParentComment();
    }

    @Override
    public void setRefreshing(boolean refresh) {
        mSrlWorkReportRefresh.setRefreshing(refresh);
    }

    @Override
    public void setLoading(boolean loading) {
        mCommentViewHolder.setLoading(loading);
    }

    @Override
    public void setHasMore(boolean hasMore) {
        mCommentViewHolder.setHasMore(hasMore);
    }

    @Override
    public void focusReplyComment(CharSequence replyName) {
        showCommentInput();
        mForumInputDialog.clearInput(replyName.toString());
        mForumInputDialog.clearPreviewImg();
        mInputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void dismissProgress() {
        hideProgress();
    }

    @Override
    public void showProgressMsg(String msg) {
        showProgress(msg);
    }

    @Override
    public void updateCommentCount(long count) {
        showEmptyView(count <= 0);
        if (count <= 0) {
            mTvWorkReportDetailCommentCount1.setText("评论");
            mTvWorkReportDetailCommentCount2.setText("评论");
        } else {
            mTvWorkReportDetailCommentCount1.setText("评论(" + count + ")");
            mTvWorkReportDetailCommentCount2.setText("评论(" + count + ")");
        }
    }

    @Override
    public void showEmptyView(boolean isEmptyview) {
        mCommentViewHolder.showEmptyView(isEmptyview);
    }

    @Override
    public void showPreviewImg(List<Image> images) {
        if (mForumInputDialog != null) {
            mForumInputDialog.showPreviewImg(images);
            mForumInputDialog.inputHideAll();
            mForumInputDialog.inputRevert();
            mForumInputDialog.getEditText().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mForumInputDialog.setFocusEdit();
                }
            }, 80);
        }
    }

    @Override
    public String getCameraPicturePath() {
        return mForumInputDialog.getCameraPicturePath();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mCommentPresent.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (mForumInputDialog != null) {
            if (mForumInputDialog.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
                return;
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        if (menu != null) {
            if (menu.getClass().getSimpleName().equalsIgnoreCase("MenuBuilder")) {
                try {
                    Method m = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", boolean.class);
                    m.setAccessible(true);
                    m.invoke(menu, true);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return super.onMenuOpened(featureId, menu);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_workreport_detail, menu);
        mMenuActionWorkReportDetailEdit = menu.findItem(R.id.menu_action_workreport_detail_edit);
        mMenuActionWorkReportDetailDelete = menu.findItem(R.id.menu_action_workreport_detail_delete);
        showMenu();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_workreport_detail_edit) {
            Bundle bundle = new Bundle();
            bundle.putLong("reportId", mReportId);
            bundle.putLong("reportValId", mReportValId);
            bundle.putString("displayName", mWorkReportValDTO.getTitle());
            bundle.putLong("organizationId", mOrganizationId);
            if (isFormV2) {
                FragmentLaunch.launch(mActivity, WorkReportFormV2EditFragment.class.getName(), bundle);
            } else {
                FragmentLaunch.launch(mActivity, WorkReportWriteReportFragment.class.getName(), bundle);
            }
            return true;
        } else if (item.getItemId() == R.id.menu_action_workreport_detail_delete) {
            showDeleteConfirmDialog();
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    /**
     * Built once; the item with id 1 starts the delete and the other item only carries the prompt
     * text.
     */
    private void showDeleteConfirmDialog() {
        if (mBottomDialog == null) {
            ArrayList<BottomDialogItem> list = new ArrayList<>();
            list.add(new BottomDialogItem(0, "确定删除？删除后将无法恢复", 2));
            list.add(new BottomDialogItem(1, "删除", 1));
            mBottomDialog = new BottomDialog(mActivity, list, new BottomDialog.OnBottomDialogClickListener() {
                @Override
                public void onClick(BottomDialogItem item) {
                    if (item.getId() == 1) {
                        deleteWorkReportVal();
                    }
                }
            });
        }
        mBottomDialog.show();
    }

    @Override
    protected void onDestroy() {
        if (isListReport) {
            Integer nextPageOffset = null;
            if (listWorkReportsValCommand != null) {
                nextPageOffset = listWorkReportsValCommand.getPageOffset();
            }
            EventBus.getDefault().post(new WorkReportListDataEvent(list, mReportType, nextPageOffset));
        }
        mAblWorkReportDetailAppBarLayout.removeOnOffsetChangedListener(this);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        setHasMore(true);
        mCommentPresent.clearPageAnchor();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        boolean isToolbarTitleVisible = (mTvWorkReportDetailToolbarTitle.getVisibility() == View.VISIBLE);
        boolean isAppBarCollapsed = (Math.abs(verticalOffset) >= mLlWorkReportDetailTitleContainer.getHeight());

        if (!isToolbarTitleVisible && isAppBarCollapsed) {
            mTvWorkReportDetailToolbarTitle.setVisibility(View.VISIBLE);
            mTbWorkReportDetailToolbar.setBackgroundDrawable(mDivideDrawable);
        } else if (isToolbarTitleVisible && !isAppBarCollapsed) {
            mTvWorkReportDetailToolbarTitle.setVisibility(View.GONE);
            mTbWorkReportDetailToolbar.setBackgroundDrawable(null);
        }
    }

    /**
     * Shows the sticky second comment title bar once the first one has scrolled up to status bar
     * height plus its own height plus 10 dp from the screen top, and hides it below that; each
     * scroll also checks whether to load more comments.
     */
    private void updateCommentUIListener() {
        mNsvContainer.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int[] location = new int[2];
                mllCommentTitleBar1.getLocationOnScreen(location);
                int x = location[0];
                int y = location[1];

                if (y <= DensityUtils.getStatusBarHeight(mActivity) + mllCommentTitleBar1.getHeight() + DensityUtils.dp2px(TaltevoApp.getContext(), 10)) {
                    mllCommentTitleBar2.setVisibility(View.VISIBLE);
                } else {
                    if (mllCommentTitleBar2.getVisibility() == View.VISIBLE) {
                        mllCommentTitleBar2.setVisibility(View.GONE);
                    }
                }
                onLoadMore();
            }
        });
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        request.setRestCallback(null);
        switch (request.getId()) {
            // Detail answer: works out ownership for the menu, fills the views, finds the report's
            // place in list for the toggle bar and scrolls back to the top.
            case REQUEST_GET_WORKREPORT_VAL_DETAIL:
                GetWorkReportValDetailRestResponse valDetailRestResponse = (GetWorkReportValDetailRestResponse) response;
                mWorkReportValDTO = valDetailRestResponse.getResponse();
                Long applierUserId = mWorkReportValDTO.getApplierUserId();
                Long currentUserId = UserCacheSupport.get(mActivity).getId();
                isMySelf = (currentUserId != null && applierUserId != null && currentUserId.longValue() == applierUserId.longValue());
                showMenu();
                parseWorkReportDetailValDTO(mWorkReportValDTO);
                updateToggleUI();
                resetLayout();
                break;
            // After a successful delete other screens are told which ids went away, then the
            // screen moves to a neighbour report or closes.
            case REQUEST_DELETE_WORKREPORT_VAL:
                hideProgress();
                ToastManager.show(mActivity, "删除成功");
                if (mWorkReportValDTO != null) {
                    EventBus.getDefault().post(new WorkReportDelectedEvent(mWorkReportValDTO.getReportId(), mWorkReportValDTO.getReportValId()));
                }
                updateReportByDelete();
                break;
            // List page answer: stores the next offset and advances the command; hasNext goes
            // false when the server sends no offset. A non-empty page is appended and the report
            // after the current one opened; an empty page only refreshes the toggle state, which
            // now turns next off at the end if no offset came back.
            case REQUEST_LIST_WORKREPORTS_VAL:
                ListWorkReportsValResponse valsResponse = null;
                if (response instanceof ListSubmittedWorkReportsValRestResponse) {
                    valsResponse = ((ListSubmittedWorkReportsValRestResponse) response).getResponse();
                } else if (response instanceof ListReceivedWorkReportsValRestResponse) {
                    valsResponse = ((ListReceivedWorkReportsValRestResponse) response).getResponse();
                }
                if (valsResponse != null) {
                    nextPageOffset = valsResponse.getNextPageOffset();
                    List<WorkReportValDTO> valDTOList = valsResponse.getReportVals();
                    hasNext = (nextPageOffset != null);
                    if (nextPageOffset != null) {
                        listWorkReportsValCommand.setPageOffset(nextPageOffset);
                    }
                    if (valDTOList != null && !valDTOList.isEmpty()) {
                        list.addAll(valDTOList);
                        loadReportByPositon(position + 1);
                    } else {
                        updateToggleUI();
                        resetLayout();
                    }
                }
                break;
        }
        return true;
    }

    /**
     * Returns the screen to its top state for a newly shown report: hides the sticky bar and
     * toolbar title, shows the content, expands the app bar and scrolls to the top after 200 ms.
     */
    private void resetLayout() {
        mllCommentTitleBar2.setVisibility(View.GONE);
        mTvWorkReportDetailToolbarTitle.setVisibility(View.GONE);
        mProgress.loadingSuccess();
        mAblWorkReportDetailAppBarLayout.setExpanded(true);
        mAblWorkReportDetailAppBarLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mNsvContainer.smoothScrollTo(0, 0);
            }
        }, 200);
    }

    /**
     * Uses the button states from before the delete to choose a neighbour. Example: list A,B,C
     * with B shown (position 1): B is removed, position becomes 0 and next loads index 1, now C.
     * With C shown and no more pages only previous is enabled: position becomes 1 and B is loaded.
     * With neither button enabled or no toggle bar the screen closes.
     */
    private void updateReportByDelete() {
        if (position >= 0) {
            list.remove(position);
            position--;
        }
        if (mllToggleContainer.getVisibility() != View.VISIBLE) {
            finish();
        } else {
            if (mTvToggleNext.isEnabled()) {
                loadReportByPositon(position + 1);
            } else if (mTvToggleLast.isEnabled()) {
                loadReportByPositon(position);
            } else {
                finish();
            }
        }
    }

    /**
     * Finds the shown report in list and sets the buttons: previous off at index 0, next on unless
     * at the last index with no more pages. Example: size 3, position 2, hasNext false gives
     * previous on, next off. A list of one item or a report not in the list hides the bar and sets
     * position to -1.
     */
    private void updateToggleUI() {
        position = getCurrentPositionById();
        if (list != null && list.size() > 1 && position > -1) {
            showToggleUI(true);
            if (position == 0) {
                mTvToggleLast.setEnabled(false);
                if (hasNext || position != list.size() - 1) {
                    mTvToggleNext.setEnabled(true);
                } else {
                    mTvToggleNext.setEnabled(false);
                }

            } else if (position < list.size() - 1) {
                mTvToggleLast.setEnabled(true);
                mTvToggleNext.setEnabled(true);
            } else {
                mTvToggleLast.setEnabled(true);
                mTvToggleNext.setEnabled(hasNext);
            }

        } else {
            position = -1;
            showToggleUI(false);
        }
    }

    private void showToggleUI(boolean show) {
        mllToggleContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        mToggleDivide.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Linear search by the (reportId, reportValId) pair with nulls read as 0, the same mapping
     * actionActivity used. The match is also marked with read status 1, so the list posted back in
     * onDestroy carries it.
     */
    private int getCurrentPositionById() {
        if (list == null || list.isEmpty()) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            WorkReportValDTO itemValDTO = list.get(i);
            long rId = itemValDTO.getReportId() == null ? 0 : itemValDTO.getReportId();
            long rVId = itemValDTO.getReportValId() == null ? 0 : itemValDTO.getReportValId();
            if (rId == mReportId && rVId == mReportValId) {
                itemValDTO.setReadStatus((byte) 1);
                return i;
            }
        }
        return -1;
    }

    /**
     * Edit and delete are visible only for the current user's own reports; items not yet inflated
     * are skipped.
     */
    private void showMenu() {
        if (isMySelf) {
            if (mMenuActionWorkReportDetailEdit != null) {
                mMenuActionWorkReportDetailEdit.setVisible(true);
            }
            if (mMenuActionWorkReportDetailDelete != null) {
                mMenuActionWorkReportDetailDelete.setVisible(true);
            }
        } else {
            if (mMenuActionWorkReportDetailEdit != null) {
                mMenuActionWorkReportDetailEdit.setVisible(false);
            }
            if (mMenuActionWorkReportDetailDelete != null) {
                mMenuActionWorkReportDetailDelete.setVisible(false);
            }
        }
    }

    /**
     * Fills every view from one detail answer and starts loading its comments with the report's
     * owner token. The edit time shows only when the update time differs from the create time.
     * Non-empty v2 values are drawn by FormLayoutController; otherwise the v1 values, with
     * multi-row sub-forms split, go to an OACaseInfoViewGroup.
     */
    private void parseWorkReportDetailValDTO(WorkReportValDTO dto) {
        if (dto == null) {
            return;
        }

        String titale = dto.getTitle() == null ? "" : dto.getTitle();
        String reportTitle = dto.getTitle() == null ? "" : dto.getTitle();
        Timestamp updateTime = dto.getUpdateTime();
        String reportTimeText = (TextUtils.isEmpty(dto.getReportTimeText())) ? "" : dto.getReportTimeText();
        List<WorkReportReceiverDTO> workReportReceiverDTOS = dto.getReceiverDtos();
        String receiverNames = dto.getReceiverNames();
        Byte readStatus = dto.getReadStatus();
        String token = dto.getOwnerToken();

        String reportTime = reportTimeText;
        Timestamp creatTime = dto.getCreateTime();
        Long applierUserId = dto.getApplierUserId();
        String applierUserAvator = dto.getApplierUserAvatar();
        String applierName = dto.getApplierName();
        Long applierDetailId = dto.getApplierDetailId();
        Byte dtoType = dto.getReportType();
        List<GeneralFormFieldDTO> generalFormFieldDTOList = dealFormData(dto.getValues());
        List<com.taltevo.rest.generalformv2.GeneralFormFieldDTO> valuesD2 = dto.getValues_v2();


        loadComment(token);
        mTvWorkReportDetailToolbarTitle.setText(titale);
        mTvWorkReportDetailReportTitle.setText(reportTitle);
        RequestManager.applyPortrait(mCivWorkReportDetailReporterAvator, R.drawable.logon_gender_male_unselected_icon, applierUserAvator);
        mTvWorkReportDetailReportTime.setText(reportTime);
        mTvWorkReportDetailReporterName.setText(applierName);
        if (updateTime != null && updateTime.getTime() != creatTime.getTime()) {
            mTvWorkReportDetailUpdateTime.setVisibility(View.VISIBLE);
            mTvWorkReportDetailUpdateTime.setText("最后编辑于：" + WorkReportDateUtil.formatYYYYMDHHMM(updateTime.getTime()));
        } else {
            mTvWorkReportDetailUpdateTime.setVisibility(View.GONE);
        }
        mTvWorkReportDetailReporterWriteTime.setText(WorkReportDateUtil.formatYYYYMDHHMM(creatTime.getTime()));
        mTvWorkReportDetailReciverList.setText(getReceiverNames(workReportReceiverDTOS));
        if (CollectionUtils.isNotEmpty(valuesD2)) {
            isFormV2 = true;
            updateFormUI(valuesD2);
        } else {
            isFormV2 = false;
            OACaseInfoViewGroup oaCaseInfoViewGroup = new OACaseInfoViewGroup(mActivity);
            View oaCaseInfo = oaCaseInfoViewGroup.getView();
            mLlWorkReportDetailContainer.removeAllViews();
            mLlWorkReportDetailContainer.addView(oaCaseInfo);
            oaCaseInfoViewGroup.bindData(generalFormFieldDTOList);
        }
    }

    /**
     * Rebuilds the form area read-only with the vertical viewer layout; an empty list leaves the
     * area blank.
     */
    private void updateFormUI(List<com.taltevo.rest.generalformv2.GeneralFormFieldDTO> dtoList) {
        mLlWorkReportDetailContainer.removeAllViews();
        if (CollectionUtils.isNotEmpty(dtoList)) {
            FormLayoutController.Config config = new FormLayoutController.Config();
            config.isEditMode = false;
            config.isVerticalViewer = true;
            config.orgId = mOrganizationId;
            View oaCaseInfo = mFormLayoutController.inflateLayout(dtoList, config);
            mLlWorkReportDetailContainer.addView(oaCaseInfo);
        }
    }

    /**
     * Splits each sub-form field with more than one row into one field per row, named with the row
     * number appended, in place in the given list. Example: [X, S with 3 rows, Y] becomes [X, S1,
     * S2, S3, Y]; at i = 1, i moves to 3 and the loop increment lands on Y at 4. Single-row and
     * empty sub-forms stay as they are; a null list gives a new empty list.
     */
    private List<GeneralFormFieldDTO> dealFormData(List<GeneralFormFieldDTO> dtoList) {
        if (dtoList == null) {
            return new ArrayList<>();
        }
        int size = dtoList.size();
        for (int i = 0; i < size; i++) {
            GeneralFormFieldDTO valDTO = dtoList.get(i);
            if (GeneralFormFieldType.fromCode(valDTO.getFieldType()).equals(GeneralFormFieldType.SUBFORM)) {
                String gsonString = valDTO.getFieldValue();
                String vName = valDTO.getFieldName();
                if (!Utils.isNullString(gsonString)) {
                    GeneralFormSubFormValue generalFormSubFormValue = GsonHelper.newGson().fromJson(gsonString, GeneralFormSubFormValue.class);
                    List<GeneralFormSubFormValueDTO> subFormValueDTOS = generalFormSubFormValue.getSubForms();
                    if (subFormValueDTOS != null && subFormValueDTOS.size() > 1) {
                        List<GeneralFormFieldDTO> replaceGeneralFormFieldDTOS = new ArrayList<>();
                        for (int j = 0; j < subFormValueDTOS.size(); j++) {
                            GeneralFormSubFormValueDTO tempSubFormValueDTO = subFormValueDTOS.get(j);
                            GeneralFormSubFormValue tempGeneralFormSubFormValue = new GeneralFormSubFormValue();
                            List<GeneralFormSubFormValueDTO> tempSubFormValueDTOS = new ArrayList<>();
                            tempSubFormValueDTOS.add(tempSubFormValueDTO);
                            tempGeneralFormSubFormValue.setSubForms(tempSubFormValueDTOS);
                            GeneralFormFieldDTO tempGeneralFormFieldDTO = new GeneralFormFieldDTO();
                            tempGeneralFormFieldDTO.setFieldType(GeneralFormFieldType.SUBFORM.getCode());
                            tempGeneralFormFieldDTO.setFieldValue(GsonHelper.newGson().toJson(tempGeneralFormSubFormValue));
                            tempGeneralFormFieldDTO.setFieldName(vName + String.valueOf(j + 1));
                            replaceGeneralFormFieldDTOS.add(tempGeneralFormFieldDTO);
                        }
                        dtoList.remove(i);
                        dtoList.addAll(i, replaceGeneralFormFieldDTOS);
                        size = dtoList.size();
                        // skip the inserted entries; the loop increment moves on to the next original field
                        i += replaceGeneralFormFieldDTOS.size() - 1;
                    }
                }
            }
        }
        return dtoList;
    }

    /**
     * Joins receiver names with newlines, skipping null entries; for receivers A and B the text is
     * "A\nB". A null list gives an empty string.
     */
    private String getReceiverNames(List<WorkReportReceiverDTO> workReportReceiverDTOS) {
        StringBuffer names = new StringBuffer();
        if (workReportReceiverDTOS != null) {
            int num = workReportReceiverDTOS.size();
            for (int i = 0; i < num; i++) {
                WorkReportReceiverDTO dto = workReportReceiverDTOS.get(i);
                if (dto != null) {
                    names.append(dto.getName());
                    if (i < num - 1) {
                        names.append("\n");
                    }
                }
            }
        }
        return names.toString();
    }

    /**
     * Empties the shared comment list and redraws it before switching the presenter to the new
     * owner token, so the previous report's comments never stay on screen while the first page
     * loads.
     */
    private void loadComment(String token) {
        List<CommentDTOWrapper> list = mCommentPresent.getList();
        if (list != null) {
            list.clear();
        }
        notifyDataSetChanged();
        mCommentPresent.clearPageAnchor();
        mCommentPresent.setOwnToken(token);
        mCommentPresent.loadCommentList();
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String msg) {
        boolean handler = false;
        switch (request.getId()) {
            case REQUEST_GET_WORKREPORT_VAL_DETAIL:
                switch (errorCode) {
                    case 10001:
                        handler = true;
                        mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, msg, null);
                        break;
                    case 10002:
                        handler = true;
                        mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, "该汇报已被作者删除", null);
                        break;
                    case 10003://不可访问的日报
                        handler = true;
                        mProgress.error(R.drawable.uikit_blankpage_only_inside_icon, "您无权查看该汇报", null);
                        break;
                    default:
                        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, getResources().getString(R.string.workreport_request_error), getResources().getString(R.string.workreport_request_retry));
                        break;
                }
                if (handler) {
                    updateToggleUI();
                }
                break;
            case REQUEST_LIST_WORKREPORTS_VAL:
                mProgress.loadingSuccess();
                break;
            case REQUEST_DELETE_WORKREPORT_VAL:
                hideProgress();
                ToastManager.show(mActivity, "删除失败");
                break;
        }
        request.setRestCallback(null);
        return handler;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        switch (restState) {
            case DONE:
                switch (request.getId()) {
                    case REQUEST_GET_WORKREPORT_VAL_DETAIL:

                        break;
                    case REQUEST_DELETE_WORKREPORT_VAL:
                        showProgress("删除中");
                        break;
                }
                break;
            case QUIT:
                switch (request.getId()) {
                    case REQUEST_LIST_WORKREPORTS_VAL:
                        mProgress.loadingSuccess();
                        break;
                    case REQUEST_GET_WORKREPORT_VAL_DETAIL:
                        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, getResources().getString(R.string.workreport_request_error), getResources().getString(R.string.workreport_request_retry));
                        break;
                    case REQUEST_DELETE_WORKREPORT_VAL:
                        hideProgress();
                        ToastManager.show(mActivity, "删除失败");
                        break;
                }
                request.setRestCallback(null);
                break;
        }
    }


    @Override
    public void todoAfterError() {
        initData();
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterNetworkBlocked() {
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkReportWriteReport(WorkReportWriteReportEvent event) {
        long reportID = event.getReportId();
        long reportValId = event.getReportValId();
        if (!event.isWrite() && mReportId == reportID && mReportValId == reportValId) {
            updateWorkReportValDetail();
        }
    }
}
