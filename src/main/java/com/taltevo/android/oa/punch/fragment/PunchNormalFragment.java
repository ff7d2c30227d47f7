/*
 * Shows one day's attendance punch screen and submits punches for it. It loads the day's punch
 * status and the allowed WiFi/location list in parallel, then builds a vertical timeline of punch
 * entries. When the server's punch date is yesterday, tomorrow or flagged as an update of the last
 * off-duty punch, it fetches the neighbouring day too and joins both days into one timeline. Every
 * request reports back through this fragment's RestCallback methods, which dispatch on the request
 * id. The handlers share the cached status response, mPunchType, mPunchDateType, the before/after
 * interval lists and punchClockPosition. punchClock needs a status-area view, which only
 * parseListPunchSupportAddress creates.
 */
package com.taltevo.android.oa.punch.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.base.ui.OABaseFragment;
import com.taltevo.android.oa.punch.rest.GetPunchDayStatusRequest;
import com.taltevo.android.oa.punch.rest.ListPunchSupportiveAddressRequest;
import com.taltevo.android.oa.punch.utils.PunchDateUtils;
import com.taltevo.android.oa.punch.utils.PunchUtils;
import com.taltevo.android.oa.punch.view.LocatePunchStatusAreaView;
import com.taltevo.android.oa.punch.view.OAPunchClassView;
import com.taltevo.android.oa.punch.view.PunchProgressView;
import com.taltevo.android.oa.punch.view.PunchRuleView;
import com.taltevo.android.oa.punch.view.PunchScrollView;
import com.taltevo.android.oa.punch.view.PunchStatusAreaView;
import com.taltevo.android.oa.punch.view.WifiAndLocatePunchStatusAreaView;
import com.taltevo.android.oa.punch.view.WifiPunchStatusAreaView;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.techpark.punch.PunchClockRestResponse;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.techpark.punch.ClockCode;
import com.taltevo.rest.techpark.punch.GetPunchDayStatusCommand;
import com.taltevo.rest.techpark.punch.GetPunchDayStatusResponse;
import com.taltevo.rest.techpark.punch.ListPunchSupportiveAddressCommand;
import com.taltevo.rest.techpark.punch.ListPunchSupportiveAddressCommandResponse;
import com.taltevo.rest.techpark.punch.PunchClockCommand;
import com.taltevo.rest.techpark.punch.PunchClockResponse;
import com.taltevo.rest.techpark.punch.PunchGeoPointDTO;
import com.taltevo.rest.techpark.punch.PunchGetPunchDayStatusRestResponse;
import com.taltevo.rest.techpark.punch.PunchIntevalLogDTO;
import com.taltevo.rest.techpark.punch.PunchListPunchSupportiveAddressRestResponse;
import com.taltevo.rest.techpark.punch.PunchLogDTO;
import com.taltevo.rest.techpark.punch.PunchStatus;
import com.taltevo.rest.techpark.punch.PunchType;
import com.taltevo.rest.techpark.punch.admin.PunchWiFiDTO;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Punch 正常：
 * 1.包含已打卡，非工作日打卡，
 */
public class PunchNormalFragment extends OABaseFragment implements UiProgress.Callback, RestCallback
        , PunchStatusAreaView.OnStatusChangeListener {
    private static final String TAG = PunchNormalFragment.class.getSimpleName();

    /**
     * Request ids tag each call so the shared callbacks (onRestComplete, onRestError,
     * onRestStateChanged) can tell responses apart through request.getId(). The values must stay
     * distinct.
     */
    private static final int REQUEST_GET_PUNCH_DAY_STATUS = 1;
    private static final int REQUEST_LIST_PUNCH_SUPPORT_ADDRESS = 2;
    private static final int REQUEST_PUNCH_CLOCK = 3;
    /**
     * ANOTHER is the follow-up fetch of the neighbouring day that completes a combined timeline.
     * UPDATE is the refetch after a successful re-punch of an earlier off-duty entry.
     */
    private static final int REQUEST_GET_ANOTHER_PUNCH_DAY_STATUS = 4;
    private static final int REQUEST_GET_UPDATE_PUNCH_DAY_STATUS = 5;

    private FragmentActivity mActivity;
    private FrameLayout mContainer;
    private RelativeLayout mRlPunchContainer;
    private RelativeLayout mRlContainer;
    private PunchRuleView mPunchRuleView;
    private PunchRuleView mContentPunchRuleView;
    private UiProgress mProgress;

    /**
     * Text sizes for the timeline entries: the XL size marks the current entry and the large size
     * marks the others. updateChildrenViewByAnim interpolates between them. They are read once in
     * parseArgument.
     */
    private float mDimension20;
    private float mDimension16;
    private int mColor104;
    private int mColor008;
    /**
     * Both heights are 100dp in pixels. itemHeight times punchClockPosition gives the scroll
     * offset that brings the current entry into place. contentHeight is measured after layout in
     * initViews and later centres the status area.
     */
    private int itemHeight;
    private int martTopHeight;
    private float mTextSizeXL;
    private int contentHeight;

    private PunchProgressView mPunchProgressView;
    private ViewGroup mContentView;
    private FrameLayout mAreaContainer;
    private RelativeLayout mRlProgressContent;
    private TextView mTvPunchRuleUrl;
    private TextView mTvHomeRuleUrl;
    private PunchScrollView mPunchScrollView;

    /**
     * Replaced by every today-status response and by some neighbour-day responses. The button
     * handler, punchClock, the dialogs and the timeline builder all read it, so it must be
     * non-null before the punch button can be used.
     */
    private GetPunchDayStatusResponse mGetPunchDayStatusResponse;
    private ListPunchSupportiveAddressCommandResponse mListPunchSupportiveAddressCommandResponse;

    /**
     * Created, and replaced, only in parseListPunchSupportAddress. punchClock takes its request
     * object from this view, so a punch before the address list has arrived would dereference
     * null.
     */
    private PunchStatusAreaView mPunchStatusAreaView;

    /**
     * Converts the server's punch time string to hour:minute for the success text, e.g. 09:05:30
     * becomes "09:05".
     */
    private final SimpleDateFormat YYYYMMDD_HHMMSS_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private final SimpleDateFormat HHMM_FORMAT = new SimpleDateFormat("HH:mm");

    /**
     * Fires a status refresh when the server's expiry time is reached. The task posts through
     * mHandler so the request is issued from the handler's thread, not the timer thread. The timer
     * is cancelled in onDestroyView.
     */
    private Timer mPunchTimeUpdateTimer = new Timer();
    private Handler mHandler = new Handler();

    //url
    private String mPunchRuleURL = "";

    /**
     * Defaults to the workbench organisation; a bundle argument overrides it in parseArgument.
     */
    private long mOrganizationId = WorkbenchHelper.getOrgId();
    /**
     * Index in the combined timeline of the entry to punch next. updateLogDtoUI recomputes it on
     * every rebuild, and refreshPunchHeadUI advances it by one after a successful normal punch.
     */
    private int punchClockPosition;

    private OnPunchCompleteListener mOnCompleteListener;

    private PunchType mPunchType;
    /**
     * Restored onto the progress view after a punch fails or is aborted, so the button text
     * returns to what it showed before.
     */
    private String mPunchTimeText;// 打卡状态时间提示

    /**
     * Widgets of the one timeline row that offers a re-punch. initUpdatePunchLogView or the
     * shrink-animation end binds them; updateClickPunchUI uses them without null checks, so such a
     * row must exist first.
     */
    private LinearLayout mllPunchInfo;
    private TextView mTvPunchRefresh;
    private TextView mTvPunchProgressHint;
    private ProgressBar mProgressBar;
    /**
     * True during a re-punch started from a timeline row. In that mode punchClock may send the
     * update-off-duty flag, parseListPunchSupportAddress builds the area without showing it, and
     * onStatusChange punches as soon as the user is in range.
     */
    private boolean isUpdateFinishPunch;//当前时间是否需要忽略下班时间打卡
    /**
     * Set after a successful normal punch. From then on parseGetPunchDayStatus and initFinishUI
     * return early, so later refreshes only redraw the timeline and leave the rule and area UI as
     * they are.
     */
    private boolean isRefreshPunchDayStatus;//只刷新数据

    /**
     * Number of merged timeline entries that came from mBeforeList. It marks where the later day
     * starts in the rows.
     */
    private int beforeSize;// UI 昨日 日志size

    /**
     * Intervals of the earlier day (before) and the later day (after). isAfter decides which side
     * a response fills, so the timeline always lists the earlier day first.
     */
    private List<PunchIntevalLogDTO>mBeforeList = new ArrayList<>();
    private List<PunchIntevalLogDTO>mAfterList = new ArrayList<>();
    private String mBeforeClassName;
    private String mAfterClassName;
    /**
     * Whether the response for the current punch (the isReturnDTO one) went into the after list.
     * Only that side is searched for punchClockPosition.
     */
    private boolean mCurrentIsAfter;
    @PunchDateType
    private int mPunchDateType = PunchDateType.TODAY;
    /**
     * Label given to a merged entry when two consecutive logs share a rule time. Rows also compare
     * against it to recognise merged entries.
     */
    private static final String OFF_AND_ON_DUTY_STR = "下班/上班";//pre string 变量
    /**
     * Set once the timeline has been built. initPunchSupportAddress ends the loading state only
     * after this, because either request may finish first.
     */
    private boolean isInitPunchHead = false;
    /**
     * Set when the merge happens right at the before/after boundary, so the first row shows both
     * class titles.
     */
    private boolean isBothClassLink = false;
    /**
     * Punch date of the first status response, or now when the server sent none. The previous-day
     * queries subtract one day from it.
     */
    private long mPunchDate;

    /**
     * Bit flags OR-ed into a single code: 1 means WiFi points exist, 2 means geo points exist, and
     * 3 means both.
     */
    private static final byte PUNCH_STATUS_AREA_CODE_WIFI = 1;
    private static final byte PUNCH_STATUS_AREA_CODE_GEO_POINT = 2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept as the root because UiProgress attaches to it and initViews measures its height
        // after layout.
        mContainer = (FrameLayout) inflater.inflate(R.layout.fragment_punch_normal, null);
        return mContainer;
    }

    private void initialize() {
        // Order matters: the views are built with mActivity, PunchScrollView needs the
        // organisation id from parseArgument, listeners need the views, and initData uses the rule
        // link and mProgress.
        mActivity = getActivity();
        parseArgument();
        initViews();
        initListener();
        initData();
    }

    @Override
    protected void lazyFetchData() {
        // All setup runs from the base class's lazy fetch hook, not from onCreateView, so the
        // findViewById calls in initViews rely on the root already inflated.
        initialize();
    }

    @Override
    public void onDestroyView() {
        // Stops any pending expiry refresh and lets the status area free its resources before the
        // views go away.
        if (mPunchTimeUpdateTimer != null) {
            mPunchTimeUpdateTimer.cancel();
        }
        if (mPunchStatusAreaView != null) {
            mPunchStatusAreaView.onDestroy();
        }
        super.onDestroyView();
    }

    private void parseArgument() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Each missing key keeps the current value: the workbench organisation id or an empty
            // URL.
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
            mPunchRuleURL = bundle.getString("punch_rule_url", "");
        }

        // Text sizes and colours are read once here and used for every timeline row and the
        // animations.
        mDimension20 = getResources().getDimension(R.dimen.sdk_text_size_xl);
        mDimension16 = getResources().getDimension(R.dimen.sdk_text_size_large);
        mColor104 = ContextCompat.getColor(getContext(), R.color.sdk_color_104);
        mColor008 = ContextCompat.getColor(getContext(), R.color.sdk_color_008);
        itemHeight = DensityUtils.dp2px(getContext(), 100);
        martTopHeight = DensityUtils.dp2px(getContext(), 100);
        mTextSizeXL = TaltevoApp.getResources().getDimension(R.dimen.sdk_text_size_xl);
    }

    private void initViews() {
        mRlPunchContainer = (RelativeLayout) findViewById(R.id.relative_punch_container);
        mRlContainer = (RelativeLayout) findViewById(R.id.rl_punch_container);
        mTvHomeRuleUrl = (TextView) findViewById(R.id.tv_home_punch_rule_url);

        // One rule view sits on the outer container. The second sits inside the scroll content and
        // stays hidden until setContentPunchRuleView shows it.
        mPunchRuleView = new PunchRuleView(mActivity, mRlPunchContainer);
        mProgress = new UiProgress(mActivity, this);
        // Switches between loading, error and content states over the punch container.
        mProgress.attach(mContainer, mRlPunchContainer);

        mPunchScrollView = new PunchScrollView(getActivity(), mRlContainer, mOrganizationId);
        mContentView = mPunchScrollView.getContentView();
        mAreaContainer = mPunchScrollView.getPunchStatusAreaContainer();

        mContentPunchRuleView = new PunchRuleView(mActivity, mContentView);
        mContentPunchRuleView.setVisibility(View.GONE);


        initPunchProgressView();

        //设置 progressView margin
        mContainer.post(() -> {
            int layoutHeight = mContainer.getHeight();
            mPunchScrollView.setLayoutHeight(layoutHeight);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mRlProgressContent.getLayoutParams();
            contentHeight = layoutHeight - DensityUtils.dp2px(mContainer.getContext(), 200);
            int top = (int) ((contentHeight - DensityUtils.dp2px(mContainer.getContext(), 300)) * 0.5);
            lp.topMargin = top < 0 ? 0 : top;
            mRlProgressContent.setLayoutParams(lp);
        });

    }

    private void initPunchProgressView() {
        ViewGroup contentView = mPunchScrollView.getContentView();
        // Inflated without attaching so the view can be added to the scroll content explicitly.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_oa_punch_content, contentView, false);

        mTvPunchRuleUrl = (TextView) view.findViewById(R.id.tv_punch_rule_url);
        mRlProgressContent = (RelativeLayout) view.findViewById(R.id.rl_progress_content);

        mPunchProgressView = new PunchProgressView(mActivity, mRlProgressContent);

        contentView.addView(view);

        mPunchProgressView.setOnPunchClickListener(() -> {
            // Taps are ignored while the scroll view is expanded.
            if (mPunchScrollView.isExpand()) {
                return;
            }
            // A tap on the main button is always a normal punch, so the re-punch flag is cleared
            // before punchClock reads it.
            isUpdateFinishPunch = false;
            Long punchNormalTime = mGetPunchDayStatusResponse.getPunchNormalTime();//正常考勤时间
            PunchType punchType = PunchType.fromCode(mGetPunchDayStatusResponse.getPunchType());
            switch (punchType) {
                case OVERTIME_ON_DUTY: {//签到打卡
                    mPunchProgressView.update(PunchProgressView.STATE_PUNCHING);
                    mPunchProgressView.setPunchTimeText("签到中...");
                    punchClock();
                }
                break;
                case OVERTIME_OFF_DUTY: {//签退打卡
                    mPunchProgressView.update(PunchProgressView.STATE_PUNCHING);
                    mPunchProgressView.setPunchTimeText("签退中...");
                    punchClock();
                }
                break;
                // For an already finished day or an off-duty punch, a leave-early clock status
                // opens a confirmation dialog first. The punch happens only if the user confirms.
                case FINISH:// 今日已打卡，再次打卡会更新记录；但是如果未到下班时间打卡，会提示
                case OFF_DUTY: {//下班打卡
                    Byte clockStatus = mGetPunchDayStatusResponse.getClockStatus();
                    if (clockStatus != null && clockStatus.equals(PunchStatus.LEAVEEARLY.getCode())) {
                        showLeaveEarlyDialog(punchNormalTime);
                        return;
                    }
                    mPunchProgressView.update(PunchProgressView.STATE_PUNCHING);
                    mPunchProgressView.setPunchTimeText("正在打卡...");
                    punchClock();
                }
                break;
                default: {//正常打卡
                    mPunchProgressView.update(PunchProgressView.STATE_PUNCHING);
                    mPunchProgressView.setPunchTimeText("正在打卡...");
                    punchClock();
                }
                break;
            }
        });
    }

    private void showLeaveEarlyDialog(Long punchNormalTime) {
        // A missing interval number defaults to 1 and a missing punch date to now. punchTime is
        // the server's normal punch time; ruleTime is the off-duty rule time (log index 1) of that
        // interval. When the two formatted strings differ, the message adds the flexible-schedule
        // note.
        int punchIntervalNo = mGetPunchDayStatusResponse.getPunchIntervalNo() == null ? 1 : mGetPunchDayStatusResponse.getPunchIntervalNo();
        String punchTime = PunchUtils.getPreHHMMByMillisecond(mGetPunchDayStatusResponse.getPunchDate() == null ? System.currentTimeMillis() : mGetPunchDayStatusResponse.getPunchDate(), punchNormalTime);

        String ruleTime = getCommuterTime(punchIntervalNo, 1);
        String message = punchTime + " " + "下班";
        if (!ruleTime.equals(punchTime)) {//弹性考勤
            message = message + "（弹性上下班设置）";
        }
        AlertDialog alertDialog = new AlertDialog.Builder(mActivity)
                .setTitle("未到弹性下班时间")
                .setMessage(message)
                .setNegativeButton("下班打卡", (v, id) -> {
                    mPunchProgressView.update(PunchProgressView.STATE_PUNCHING);
                    mPunchProgressView.setPunchTimeText("正在打卡...");
                    punchClock();
                })
                .setPositiveButton(R.string.cancel, null)
                .create();
        alertDialog.show();
    }


    private void initListener() {
        mPunchScrollView.setOnPunchScrollListener(new PunchScrollView.OnPunchScrollListener() {
            @Override
            public void onFinish() {
                if (mOnCompleteListener != null) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("organizationId", mOrganizationId);
                    bundle.putString("get_punch_day_status", GsonHelper.toJson(mGetPunchDayStatusResponse));
                    bundle.putString("punch_rule_url", mPunchRuleURL);
                    mOnCompleteListener.onPunchComplete(bundle);
                }
            }

            @Override
            public void onMarginTop(int valueMarginTop, int maxMarginTop) {
                if (mTvPunchRuleUrl != null && mTvPunchRuleUrl.getVisibility() == View.VISIBLE) {
                    // The rule link fades as the content moves down: alpha = 1 − min(margin,
                    // 100)/100. A margin of 40 gives 0.6; 100 or more gives fully transparent.
                    int rangeMarginTop = (valueMarginTop > 100 ? 100 : valueMarginTop);
                    mTvPunchRuleUrl.setAlpha(1 - (rangeMarginTop * 1f / 100));
                }
            }
        });

        mTvPunchRuleUrl.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The link opens only with a non-empty URL and only while the scroll view is
                // collapsed.
                if (!TextUtils.isEmpty(mPunchRuleURL) && !mPunchScrollView.isExpand()) {
                    Router.open(new Route.Builder(mActivity).path("zl://browser/i")
                            .withParam("displayName", "考勤规则")
                            .withParam("url", mPunchRuleURL).build());
                }
            }
        });

        mTvHomeRuleUrl.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (!TextUtils.isEmpty(mPunchRuleURL)) {
                    Router.open(new Route.Builder(mActivity).path("zl://browser/i")
                            .withParam("displayName", "考勤规则")
                            .withParam("url", mPunchRuleURL).build());
                }
            }
        });
    }

    private void initData() {
        //初始化 url UI
        updateRuleUI(mPunchRuleURL);
        // Both requests run at once and may finish in either order. Their handlers check whether
        // the other result is already there (isInitPunchHead, or the cached address response)
        // before ending the loading state.
        mProgress.loading();
        getPunchDayStatus(REQUEST_GET_PUNCH_DAY_STATUS);
        listPunchSupportAddress();
    }

    private void getPunchDayStatus(int requestCode) {
        // Without a query time the server answers for its current day. The device's default time
        // zone id is sent with the request. requestCode picks the branch in onRestComplete.
        GetPunchDayStatusCommand command = new GetPunchDayStatusCommand();
        TimeZone timeZone = TimeZone.getDefault();
        command.setTimeZone(timeZone.getID());//时区
        command.setEnterpriseId(mOrganizationId);
        GetPunchDayStatusRequest request = new GetPunchDayStatusRequest(TaltevoApp.getContext(), command);
        request.setId(requestCode);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * 获取指定日期的考勤状态
     *
     * @param time 时间毫秒值
     */
    private void getAnotherPunchDayStatus(Long time, int requestCode) {
        GetPunchDayStatusCommand command = new GetPunchDayStatusCommand();
        TimeZone timeZone = TimeZone.getDefault();
        command.setTimeZone(timeZone.getID());//时区
        command.setEnterpriseId(mOrganizationId);
        // The query time lets the UPDATE branch of onRestComplete tell a neighbour-day answer
        // (time set) from a today answer (null).
        command.setQueryTime(time);

        GetPunchDayStatusRequest request = new GetPunchDayStatusRequest(TaltevoApp.getContext(), command);
        request.setId(requestCode);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void listPunchSupportAddress() {
        // Always tagged REQUEST_LIST_PUNCH_SUPPORT_ADDRESS, so its result goes to
        // initPunchSupportAddress.
        ListPunchSupportiveAddressCommand command = new ListPunchSupportiveAddressCommand();
        command.setEnterpriseId(mOrganizationId);
        ListPunchSupportiveAddressRequest request = new ListPunchSupportiveAddressRequest(TaltevoApp.getContext(), command);
        request.setId(REQUEST_LIST_PUNCH_SUPPORT_ADDRESS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * 考勤接口
     */
    private void punchClock() {
        // Reuses the request prepared by the current status-area view and only changes its punch
        // type. During a re-punch on an update date type it sets the update-off-duty flag and
        // sends OFF_DUTY. Otherwise a FINISH day is also submitted as OFF_DUTY.
        RestRequestBase request = mPunchStatusAreaView.getRequest();
        PunchClockCommand command = (PunchClockCommand) request.getCommand();
        Byte punchType = mGetPunchDayStatusResponse.getPunchType();
        if (isUpdateFinishPunch && isUpdatePunchDateType(mPunchDateType)) {
            //修改为下班卡
            command.setUpdateOffDutyFlag(TrueOrFalseFlag.TRUE.getCode());
            punchType = PunchType.OFF_DUTY.getCode();
        } else if (punchType != null && punchType.equals(PunchType.FINISH.getCode())) {
            //已打卡时按下班卡提交
            punchType = PunchType.OFF_DUTY.getCode();
        }
        command.setPunchType(punchType);
        // The id and callback are set again so the answer goes to updatePunchSuccessUI and to the
        // punch branches of onRestError and onRestStateChanged.
        request.setId(REQUEST_PUNCH_CLOCK);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void todoAfterEmpty() {
    }

    @Override
    public void todoAfterError() {
        // Retry from the error or blocked page reruns initData, which shows loading and issues
        // both requests again. initPunchDayUI clears the interval lists, so nothing is duplicated.
        initData();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        initData();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Dispatches successful responses by request id. It returns true for every id.
        int id = request.getId();
        switch (id) {
            case REQUEST_GET_PUNCH_DAY_STATUS: {
                initPunchDayUI(response);
            }
            break;
            case REQUEST_LIST_PUNCH_SUPPORT_ADDRESS: {
                initPunchSupportAddress(request, response);
            }
            break;
            case REQUEST_PUNCH_CLOCK: {
                updatePunchSuccessUI(request, response);
            }
            break;
            case REQUEST_GET_ANOTHER_PUNCH_DAY_STATUS: {//昨天、明天、today X
                updateAnotherPunchDayUI(response);
            }
            break;
            case REQUEST_GET_UPDATE_PUNCH_DAY_STATUS: {
                // Reached only after a successful re-punch, which refetches today or the previous
                // day under this id.
                GetPunchDayStatusResponse getPunchDayStatusResponse = ((PunchGetPunchDayStatusRestResponse) response).getResponse();
                GetPunchDayStatusCommand getPunchDayStatusCommand = (GetPunchDayStatusCommand) request.getCommand();

                // A null query time means this is today's status. If today is already finished,
                // the head collapses; otherwise the timeline is rebuilt with the new list on the
                // current side. A previous-day answer refreshes the other side.
                if (getPunchDayStatusCommand.getQueryTime() == null) {// 今天
                    mGetPunchDayStatusResponse = getPunchDayStatusResponse;
                    mPunchType = mGetPunchDayStatusResponse.getPunchType() == null ? null : PunchType.fromCode(mGetPunchDayStatusResponse.getPunchType());
                    boolean punchToday = isPunchToday(request);
                    if (punchToday && PunchType.FINISH.equals(mPunchType)) {//打卡成功，再更新一次
                        finishUI();
                    } else {
                        //初始化 组合 上下班
                        refreshPunchHeadData(getPunchDayStatusResponse, true);
                    }
                } else {//其它天
                    refreshPunchHeadData(getPunchDayStatusResponse, false);
                }
            }
            break;
        }
        return true;
    }

    private void updateAnotherPunchDayUI(RestResponseBase response) {
        // Handles the neighbouring day's status that completes a combined timeline.
        GetPunchDayStatusResponse getPunchDayStatusResponse = ((PunchGetPunchDayStatusRestResponse) response).getResponse();

        // For a tomorrow date type the fetched day is today. With an on-duty, off-duty or finished
        // type it is joined into the timeline. Otherwise it replaces the main response, keeps
        // tomorrow's date and collapses to the finished view.
        if (isTomorrowPunchDateType(mPunchDateType)) {//明天 或 明天更新
            if (PunchType.ON_DUTY.equals(mPunchType) || PunchType.OFF_DUTY.equals(mPunchType) || PunchType.FINISH.equals(mPunchType)) {
                //组合数据
                initPunchHeadData(getPunchDayStatusResponse, false);
                parseGetPunchDayStatus();
            } else {
                mGetPunchDayStatusResponse = getPunchDayStatusResponse;
                mGetPunchDayStatusResponse.setPunchDate(mPunchDate);//设置为明天的date
                finishUI();
            }
        } else {//昨天 or 昨天更新 or 今天更新
            //拼接head
            initPunchHeadData(getPunchDayStatusResponse, false);
            if (PunchType.FINISH.equals(mPunchType) && !isRefreshPunchDayStatus) {//初始化打卡
                setContentPunchRuleView(PunchType.NOT_WORKTIME);
            } else {
                parseGetPunchDayStatus();
            }
        }
        // Ends loading if the address list is already there.
        initFinishUI();
    }

    /**
     * 打卡成功刷新排卡tab UI
     */
    private void updatePunchSuccessUI(RestRequestBase request, RestResponseBase response) {
        // Vibrates on every answer, success or failure.
        vibrator();
        PunchClockResponse punchClockResponse = ((PunchClockRestResponse) response).getResponse();
        // Only a success code updates the timeline; any other code toasts a failure and puts the
        // button back to ready.
        if (punchClockResponse.getPunchCode() == ClockCode.SUCESS.getCode()) {// 打卡成功才更新
            try {
                Date date = YYYYMMDD_HHMMSS_FORMAT.parse(punchClockResponse.getPunchTime());
                String formatTime = HHMM_FORMAT.format(date);
                PunchClockCommand command = (PunchClockCommand) request.getCommand();
                Byte punchType = command.getPunchType();
                if (punchType == null) {
                    mPunchProgressView.setPunchTimeText("");
                } else if (punchType.equals(PunchType.OVERTIME_ON_DUTY.getCode())) {
                    mPunchProgressView.setPunchTimeText("签到成功 " + formatTime);
                } else if (punchType.equals(PunchType.OVERTIME_OFF_DUTY.getCode())) {
                    mPunchProgressView.setPunchTimeText("");
                } else {
                    mPunchProgressView.setPunchTimeText("");
                }

                //释放打卡区域
                mPunchStatusAreaView.release();

                //再发一次考勤请求
                if (isUpdateFinishPunch) {
                    if (isUpdatePunchDateType(mPunchDateType)) {//昨天打卡
                        getAnotherPunchDayStatus(mPunchDate - 86400000L, REQUEST_GET_UPDATE_PUNCH_DAY_STATUS);
                    } else {
                        getPunchDayStatus(REQUEST_GET_UPDATE_PUNCH_DAY_STATUS);
                    }
                } else {
                    isRefreshPunchDayStatus = true;
                    mPunchProgressView.update(PunchProgressView.STATE_PUNCHED);
                    refreshPunchHeadUI(punchClockResponse);
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            ToastManager.show(mActivity, R.string.punch_fail);
            mPunchProgressView.update(PunchProgressView.STATE_READY);
            mPunchProgressView.setPunchTimeText(mPunchTimeText);
        }
    }

    private void initPunchSupportAddress(RestRequestBase request, RestResponseBase response) {
        // Caches the address response as JSON in local preferences under the request's API key.
        mListPunchSupportiveAddressCommandResponse = ((PunchListPunchSupportiveAddressRestResponse) response).getResponse();
        LocalPreferences.saveString(mActivity, request.getApiKey(), GsonHelper.toJson(mListPunchSupportiveAddressCommandResponse));
        //初始化 WIFI、位置
        if (mPunchType != null && !mPunchType.equals(PunchType.OVERTIME_ON_DUTY) && !mPunchType.equals(PunchType.OVERTIME_OFF_DUTY)) {
            parseListPunchSupportAddress();
        }
        // Ends loading only once the timeline exists; otherwise the status handlers end it.
        if (isInitPunchHead) {
            mProgress.loadingSuccess();
        }
    }

    private void initPunchDayUI(RestResponseBase response) {
        // A null response is swapped for an empty object so later getters on the cached response
        // do not hit null.
        mGetPunchDayStatusResponse = ((PunchGetPunchDayStatusRestResponse) response).getResponse();
        mGetPunchDayStatusResponse = mGetPunchDayStatusResponse == null ? new GetPunchDayStatusResponse() : mGetPunchDayStatusResponse;
        mPunchDate = mGetPunchDayStatusResponse.getPunchDate() == null ? System.currentTimeMillis() : mGetPunchDayStatusResponse.getPunchDate();
        //初始化 Rule UI
        mPunchRuleView.setGetPunchDayStatusResponse(mGetPunchDayStatusResponse);
        mContentPunchRuleView.setGetPunchDayStatusResponse(mGetPunchDayStatusResponse);

        //初始化 ProgressView UI
        mPunchType = mGetPunchDayStatusResponse.getPunchType() == null ? null : PunchType.fromCode(mGetPunchDayStatusResponse.getPunchType());
        // The date type decides whether a neighbour day must be fetched and which side each
        // response fills.
        mPunchDateType = getPunchDateType(response);
        //清空所有数据
        mBeforeList.clear();
        mAfterList.clear();
        //获取punch类型 为空不需要组合head
        if (mPunchType == null) {
            parseGetPunchDayStatus();
            mProgress.loadingSuccess();
        } else {
            // For today, a finished day collapses to the finished header; otherwise the rule UI
            // and status area are set up and the timeline is built. Other date types only start
            // the timeline; it completes in updateAnotherPunchDayUI after the neighbour fetch.
            if (mPunchDateType == PunchDateType.TODAY) {
                if (mPunchType.equals(PunchType.FINISH)) {//直接显示已打卡UI
                    finishUI();
                } else {//组合数据
                    parseGetPunchDayStatus();
                    initFinishUI();
                    initPunchHeadData(mGetPunchDayStatusResponse, true);
                }
            } else {//需要额外请求今日数据 1.加载other day数据 2.需要更新今日数据
                initPunchHeadData(mGetPunchDayStatusResponse, true);
            }
        }
    }

    /**
     * 初始化 FinishUI，此情况下必须确保 mListPunchSupportiveAddressCommandResponse mGetPunchDayStatusResponse 非空
     */
    private void initFinishUI() {
        // Skipped in refresh-only mode. Loading ends only once the address list has arrived;
        // otherwise initPunchSupportAddress ends it. mPunchType is dereferenced here, so callers
        // must have set it.
        if (isRefreshPunchDayStatus) {
            return;
        }

        boolean isFinishUI = mListPunchSupportiveAddressCommandResponse != null;
        if (isFinishUI) {
            if (!mPunchType.equals(PunchType.OVERTIME_ON_DUTY) && !mPunchType.equals(PunchType.OVERTIME_OFF_DUTY)) {
                parseListPunchSupportAddress();
            }
            mProgress.loadingSuccess();
        }
    }

    /**
     * 判断打卡时间类型，包括：昨天、今天、明天、更新今天 and others
     */
    @PunchDateType
    private int getPunchDateType(RestResponseBase response) {
        // Normalises the punch date to its day and compares it with today's day, plus or minus one
        // day (86400000 ms). Example: one day after today with the update flag TRUE gives
        // TOMORROW_BUT_UPDATE. One day before gives YESTERDAY whatever the flag. Any other date
        // falls back to TODAY. The check needs both helpers to give the same day-start value.
        GetPunchDayStatusResponse getPunchDayStatusResponse = ((PunchGetPunchDayStatusRestResponse) response).getResponse();
        //是否是更新
        boolean isUpdatePunch = getPunchDayStatusResponse.getUpdateLastOffDutyFlag() != null && getPunchDayStatusResponse.getUpdateLastOffDutyFlag().equals(TrueOrFalseFlag.TRUE.getCode());
        //punch date
        long punchDate = PunchDateUtils.getDateTimeByTime(getPunchDayStatusResponse.getPunchDate() == null ? System.currentTimeMillis() : getPunchDayStatusResponse.getPunchDate());
        long todayTime = PunchDateUtils.getTodayTime();
        if (punchDate == todayTime) {
            return isUpdatePunch ? PunchDateType.TODAY_BUT_UPDATE : PunchDateType.TODAY;
        } else if (punchDate == todayTime + 86400000L) {
            return isUpdatePunch ? PunchDateType.TOMORROW_BUT_UPDATE : PunchDateType.TOMORROW;
        } else if (punchDate == todayTime - 86400000L) {
            return PunchDateType.YESTERDAY;
        }
        return PunchDateType.TODAY;
    }

    /**
     * Source-retention int constants checked by lint. Note that YESTERDAY is 0.
     */
    @IntDef({PunchDateType.TODAY, PunchDateType.TOMORROW,
            PunchDateType.TODAY_BUT_UPDATE, PunchDateType.TOMORROW_BUT_UPDATE, PunchDateType.YESTERDAY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PunchDateType {
        int TODAY = 1;
        int TOMORROW = 2;
        int TODAY_BUT_UPDATE = 3;
        int TOMORROW_BUT_UPDATE = 4;
        int YESTERDAY = 0;
    }

    private static boolean isTomorrowPunchDateType(@PunchDateType int type) {
        // True for both tomorrow variants.
        return type == PunchDateType.TOMORROW || type == PunchDateType.TOMORROW_BUT_UPDATE;
    }

    private static boolean isUpdatePunchDateType(@PunchDateType int type) {
        // True only for the variants where the server flagged an update of the last off-duty
        // punch. For these the neighbour fetch targets the previous day.
        return type == PunchDateType.TOMORROW_BUT_UPDATE || type == PunchDateType.TODAY_BUT_UPDATE;
    }

    /**
     * 刷新打卡状态时间
     * 1.打卡位置+1
     * 2.移动 缩小动画
     * 3.放大 移动动画
     */
    private void refreshPunchHeadUI(PunchClockResponse response) {
        // The overtime sign-in does not move the timeline. Any other punch advances
        // punchClockPosition and animates the old current row shrinking and the new one growing.
        // Scrolling is skipped for a sign-out and when the old row was the last.
        int tempPosition = punchClockPosition;//需要动画的起始Head position
        int childrenCount = mPunchScrollView.getChildrenCount();//获取head view集合 size
        boolean isMove = false;
        if (PunchType.OVERTIME_ON_DUTY.equals(mPunchType)) {
            isMove = true;
        } else {
            punchClockPosition += 1;
            View oldView = mPunchScrollView.getChildrenView(tempPosition);
            View newView = mPunchScrollView.getChildrenView(punchClockPosition);
            //是否需要滑动动画,true 表示 正常上下班打卡
            boolean needScroll;
            if (PunchType.OVERTIME_OFF_DUTY.equals(mPunchType)) {
                needScroll = false;
            } else {
                if (childrenCount - 1 == tempPosition) {//最后一个位置的动画
                    needScroll = false;
                } else {
                    needScroll = true;
                }
            }
            updateChildrenViewByAnim(oldView, false, response, needScroll);
            updateChildrenViewByAnim(newView, true, response, needScroll);
            isMove = needScroll;
        }
        //更新数据，设置为可打卡状态
        if (!PunchType.OVERTIME_ON_DUTY.equals(mPunchType) && !PunchType.OVERTIME_OFF_DUTY.equals(mPunchType)) {
            mRlContainer.postDelayed(() -> {//为了保证 UI 刷新结束再刷新
                if (mRlContainer != null) {
                    getPunchDayStatus(REQUEST_GET_PUNCH_DAY_STATUS); // 更新UI
                }
            }, isMove ? 250 + 600 : 250);// animation span + maxheight span
        }

    }

    /**
     * 1.开启动画
     * 2.关闭动画
     *
     * @param isStart true 执行开启动画 false
     */
    private void updateChildrenViewByAnim(View childrenView, boolean isStart, PunchClockResponse response, boolean needScroll) {
        // Rows removed from the scroll view come back null and are skipped.
        if (childrenView == null) return;
        TextView tv_punch_rule_time = (TextView) childrenView.findViewById(R.id.tv_punch_rule_time);
        TextView tv_punch_type_name = (TextView) childrenView.findViewById(R.id.tv_punch_type_name);
        ImageView iv_punch_state = (ImageView) childrenView.findViewById(R.id.iv_punch_state);
        TextView tv_punch_time = (TextView) childrenView.findViewById(R.id.tv_punch_time);
        TextView tv_punch_state = (TextView) childrenView.findViewById(R.id.tv_punch_state);
        TextView tv_auto_punch = (TextView) childrenView.findViewById(R.id.tv_auto_punch);
        LinearLayout ll_punch_info = (LinearLayout) childrenView.findViewById(R.id.ll_punch_info);

        RelativeLayout relative_punch_progress = (RelativeLayout) childrenView.findViewById(R.id.relative_punch_progress);
        TextView tv_punch_refresh = (TextView) childrenView.findViewById(R.id.tv_punch_refresh);
        TextView tv_punch_progress_hint = (TextView) childrenView.findViewById(R.id.tv_punch_progress_hint);
        ProgressBar pb_punch_progress = (ProgressBar) childrenView.findViewById(R.id.pb_punch_progress);

        // Drives a 250ms decelerating animation up to 100. The text size interpolates between the
        // two sizes. Example with 32px and 40px at value 50: growing gives 32 + 8×50/100 = 36px,
        // shrinking gives 40 − 4 = 36px.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(100);
        String statusStr = String.format("(%1$s)", getStatusStr(response.getClockStatus()));
        // A missing clock status counts as normal, both for the label and for the icon choice.
        byte mByteState = response.getClockStatus() == null ? PunchStatus.NORMAL.getCode() : response.getClockStatus();
        //根据接口返回的打卡时间显示
        String punchTime = response.getPunchTime();
        // A visible auto-punch label marks a merged off/on entry, which uses the auto variant of
        // the current icon.
        boolean isOffAndOnDuty = tv_auto_punch.getVisibility() == View.VISIBLE;
        valueAnimator.addUpdateListener((animation) -> {
            int value = (int) animation.getAnimatedValue();
            float textSize = isStart ? mDimension16 + ((mDimension20 - mDimension16) * value) / 100
                    : mDimension20 - ((mDimension20 - mDimension16) * value) / 100;
            tv_punch_rule_time.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tv_punch_type_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // At the start, the growing row switches to highlight colours and the current
                // icon. The shrinking row switches to the blue completed icon, or the orange
                // attention icon when the status is not normal.
                if (isStart) {
                    iv_punch_state.setImageResource(isOffAndOnDuty ? R.drawable.punchlock_timeline_current_auto : R.drawable.punchlock_timeline_current);
                    tv_punch_state.setTextColor(mColor104);
                    tv_punch_type_name.setTextColor(mColor104);
                    tv_punch_time.setTextColor(mColor104);
                    tv_punch_rule_time.setTextColor(mColor104);
                } else {
                    iv_punch_state.setImageResource(mByteState == PunchStatus.NORMAL.getCode() ? R.drawable.punchlock_timeline_completed_blue
                            : R.drawable.punchlock_timeline_attention_orange);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // At the end, the shrinking row turns grey and shows its punch result. After a
                // sign-out the old row is the sign-in, so it shows its time with the sign-in
                // success text.
                if (!isStart) {
                    if (PunchType.OVERTIME_OFF_DUTY.equals(mPunchType)) {
                        tv_punch_type_name.setText(PunchDateUtils.changeStringHHmm(punchTime) + "签到成功");
                        iv_punch_state.setImageResource(R.drawable.punchlock_timeline_completed_grey);
                    } else {
                        tv_punch_state.setText(statusStr);
                        tv_punch_time.setText(PunchDateUtils.changeStringHHmm(punchTime));
                        ll_punch_info.setVisibility(View.VISIBLE);
                        tv_punch_state.setVisibility(View.VISIBLE);
                        tv_punch_time.setVisibility(View.VISIBLE);
                        iv_punch_state.setImageResource(mByteState == PunchStatus.NORMAL.getCode() ? R.drawable.punchlock_timeline_completed_grey
                                : R.drawable.punchlock_timeline_attention_grey);
                    }
                    tv_punch_state.setTextColor(mColor008);
                    tv_punch_type_name.setTextColor(mColor008);
                    tv_punch_time.setTextColor(mColor008);
                    tv_punch_rule_time.setTextColor(mColor008);
                    // When the new position is the first later-day row (beforeSize), the old row
                    // is the last earlier-day entry. It gets the re-punch area, and its widgets
                    // are bound for updateClickPunchUI.
                    if (beforeSize > 0 && punchClockPosition == beforeSize) {//是否是 before日志
                        relative_punch_progress.setVisibility(View.VISIBLE);
                        mllPunchInfo = ll_punch_info;
                        mTvPunchProgressHint = tv_punch_progress_hint;
                        mProgressBar = pb_punch_progress;
                        mTvPunchRefresh = tv_punch_refresh;
                    } else {
                        relative_punch_progress.setVisibility(View.GONE);
                    }
                }

                // Only after a normal punch, and only once the shrink ends, the content scrolls to
                // position × itemHeight with 300ms phases. Example: position 2 with a 100dp item
                // height scrolls to 200dp.
                if (needScroll && !isStart) {//正常打卡，才需要刷新
                    mPunchScrollView.setContentMarginTopHeight(martTopHeight);
                    mPunchScrollView.setMaxMarginTopHeight(punchClockPosition * itemHeight, 300L, 300L);
                }
            }
        });
        valueAnimator.setDuration(250L);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.start();
    }

    private String getStatusStr(Byte byteStatus) {
        // Null counts as normal. Both missing-punch statuses share one label, and unknown codes
        // also show the normal label.
        byte mByteState = byteStatus == null ? PunchStatus.NORMAL.getCode() : byteStatus;
        PunchStatus punchStatus = PunchStatus.fromCode(mByteState);
        String mStatusStr = null;
        switch (punchStatus) {
            case NORMAL:
                mStatusStr = "正常";
                break;
            case BELATE: //迟到
                mStatusStr = "迟到";
                break;
            case LEAVEEARLY://早退
                mStatusStr = "早退";
                break;
            case UNPUNCH://旷工
                mStatusStr = "旷工";
                break;
            case BLANDLE://迟到且早退
                mStatusStr = "迟到且早退";
                break;
            case FORGOT_ON_DUTY: //上班缺卡
            case FORGOT_OFF_DUTY: //下班缺卡
                mStatusStr = "缺卡";
                break;
            case BELATE_AND_FORGOT://迟到且缺卡
                mStatusStr = "迟到且缺卡";
                break;
            default:
                mStatusStr = "正常";
                break;
        }
        return mStatusStr;
    }

    private void setContentPunchRuleView(PunchType punchType) {
        // Shows the inner rule view for the given type and hides the punch button.
        mContentPunchRuleView.setPunchType(punchType);
        mContentPunchRuleView.setVisibility(View.VISIBLE);
        mPunchProgressView.getView().setVisibility(View.GONE);
    }

    private boolean isAfter(boolean isReturnDTO) {
        // For a yesterday date type the main response (isReturnDTO true) is the earlier day, so it
        // goes to the before side and the fetched today goes after. For every other type the main
        // response goes after and the fetched neighbour before. Either way the earlier day comes
        // first.
        boolean isAfter;
        if (mPunchDateType == PunchDateType.YESTERDAY) {
            isAfter = !isReturnDTO;
        } else {
            isAfter = isReturnDTO;
        }
        return isAfter;
    }

    private void initPunchHeadData(GetPunchDayStatusResponse mGetPunchDayStatusResponse, boolean isReturnDTO) {
        // Null intervals count as empty.
        List<PunchIntevalLogDTO> intervals = mGetPunchDayStatusResponse.getIntervals() == null ? new ArrayList<>() : mGetPunchDayStatusResponse.getIntervals();
        String className = mGetPunchDayStatusResponse.getTimeRuleName();
        boolean isAfter = isAfter(isReturnDTO);
        boolean isUpdatePunchDate = isUpdatePunchDateType(mPunchDateType);
        if (isReturnDTO) {
            mCurrentIsAfter = isAfter;
        }
        if (isAfter) {
            mAfterClassName = className;
            mAfterList.addAll(intervals);
        } else {
            mBeforeClassName = className;
            mBeforeList.addAll(intervals);
        }
        // A main response for a non-today date type only stores its side and fetches the
        // neighbour: one day before mPunchDate for update types, today's start otherwise. The
        // timeline is built when the neighbour arrives (isReturnDTO false), or right away for
        // today.
        if (mPunchDateType != PunchDateType.TODAY && isReturnDTO) {//再拉一次 另一天数据
            getAnotherPunchDayStatus(isUpdatePunchDate ? mPunchDate - 86400000L : PunchDateUtils.getTodayTime(), REQUEST_GET_ANOTHER_PUNCH_DAY_STATUS);
        } else {
            isInitPunchHead = true;
            updateLogDtoUI(isRefreshPunchDayStatus);
        }
    }
    private boolean isPunchToday(RestRequestBase request) {
        // Takes the query time, else the cached punch date, else now. It compares year, month and
        // day with the device's current date in the default time zone.
        GetPunchDayStatusCommand command = (GetPunchDayStatusCommand) request.getCommand();
        Long queryTime = command.getQueryTime();
        Long punchDate = mGetPunchDayStatusResponse.getPunchDate() == null ? System.currentTimeMillis() : mGetPunchDayStatusResponse.getPunchDate();
        Date date = new Date(queryTime == null ? punchDate : queryTime);
        Date currentDate = new Date();
        return (currentDate.getYear() == date.getYear() && currentDate.getMonth() == date.getMonth() && currentDate.getDate() == date.getDate());
    }

    /**
     * 刷新上下午 DTO logs
     */
    private void refreshPunchHeadData(GetPunchDayStatusResponse mGetPunchDayStatusResponse, boolean isReturnDTO) {
        // Replaces only the side the response belongs to. A null or empty list keeps the old
        // entries. The timeline is then rebuilt with scrolling allowed.
        boolean isAfter = isAfter(isReturnDTO);
        List<PunchIntevalLogDTO> list = mGetPunchDayStatusResponse.getIntervals();
        if (list != null && !list.isEmpty()) {
            if (isAfter) {//如果是 afterList
                mAfterList.clear();
                mAfterList.addAll(list);
            } else {
                mBeforeList.clear();
                mBeforeList.addAll(list);
            }
        }
        updateLogDtoUI(true);
    }

    private void updateLogDtoUI(boolean isNeedScorll) {
        // Earlier-day intervals come first, then later-day intervals. Each log becomes one entry
        // unless it merges with the previous one.
        List<PunchIntevalLogDTO> defList = new ArrayList<>();
        if (!mBeforeList.isEmpty()) {
            defList.addAll(mBeforeList);
        }
        defList.addAll(mAfterList);
        List<View> headViews = new ArrayList<>();
        List<PunchLogDTO> defLogs;
        // The interval number and punch type the server expects next, defaulting to 1 and 0. They
        // locate punchClockPosition.
        Integer defIntervalNo = mGetPunchDayStatusResponse.getPunchIntervalNo();
        Byte defPunchType = mGetPunchDayStatusResponse.getPunchType();
        Long punchDate = mGetPunchDayStatusResponse.getPunchDate() == null ? System.currentTimeMillis() : mGetPunchDayStatusResponse.getPunchDate();

        defIntervalNo = defIntervalNo == null ? 1 : defIntervalNo;
        defPunchType = defPunchType == null ? (byte) 0 : defPunchType;
        PunchType punchType = PunchType.fromCode(defPunchType);
        // Both counters restart on each rebuild because rows are rebuilt from scratch.
        punchClockPosition = 0;
        beforeSize = 0;
        List<PunchLogDTO> newLogs = new ArrayList<>();//Item Logs
        //记录上一个 ruleTime
        long tempRuleTime = -1;
        for (int i = 0; i < defList.size(); i++) {
            PunchIntevalLogDTO logDTO = defList.get(i);
            Integer punchIntervalNo = logDTO.getPunchIntervalNo() == null ? 1 : logDTO.getPunchIntervalNo();
            defLogs = logDTO.getPunchLogs();
            // True while i points into the before intervals, since they sit first in defList.
            boolean isBeforeClassified = i < mBeforeList.size();

            for (int j = 0; j < defLogs.size(); j++) {
                PunchLogDTO logDto = defLogs.get(j);
                // The interval number is written into the log itself so the row code can read it
                // later.
                logDto.setPunchIntervalNo(punchIntervalNo);
                byte tempPunchType = logDto.getPunchType() == null ? (byte) 0 : logDto.getPunchType();
                Byte currentPunchType = Byte.valueOf(tempPunchType);
                boolean foundCurrentPunchType = defPunchType.equals(currentPunchType);
                boolean foundCurrentIntervalNo = punchIntervalNo.equals(defIntervalNo);
                long ruleTime = logDto.getRuleTime() == null ? 0 : logDto.getRuleTime();
                // A log whose rule time equals the previous entry's (and is above 0) is folded
                // into that entry. The entry gets the off/on label and takes the later log's
                // status, punch time and creation text. Example: an off-duty and an on-duty both
                // at the same rule time become one row.
                if (ruleTime > 0 && tempRuleTime == ruleTime && !newLogs.isEmpty()) {//ruleTime > 0 排除 均为0的情况
                    PunchLogDTO lastLogDto = newLogs.get(newLogs.size() - 1);
                    lastLogDto.setPunchTypeDisplay(OFF_AND_ON_DUTY_STR);
                    //更新状态
                    lastLogDto.setClockStatus(logDto.getClockStatus());
                    lastLogDto.setStatusString(logDto.getStatusString());
                    lastLogDto.setPunchTime(logDto.getPunchTime());
                    lastLogDto.setCreateTypeString(logDto.getCreateTypeString());

                    // If the folded log is the expected punch on the before side, the merged entry
                    // takes its type and interval number so it is found as current.
                    if (isBeforeClassified && !mCurrentIsAfter && foundCurrentIntervalNo && foundCurrentPunchType) {
                        lastLogDto.setPunchType(currentPunchType);
                        lastLogDto.setPunchIntervalNo(punchIntervalNo);
                    }
                    if ((i * 2 + j) == mBeforeList.size()) {//两个班次首尾相连
                        isBothClassLink = true;
                    }
                } else {
                    // Otherwise the log becomes a new entry and is counted toward beforeSize when
                    // it is from the before side.
                    newLogs.add(logDto);
                    if (isBeforeClassified) {
                        beforeSize++;
                    }
                    tempRuleTime = ruleTime;
                }
                // Only the side holding the current response is searched. The last log matching
                // both the expected interval and type wins, and a folded log points at its merged
                // entry.
                if ((!isBeforeClassified && mCurrentIsAfter)
                        || (isBeforeClassified && !mCurrentIsAfter)) {//比较Interval
                    if (foundCurrentIntervalNo && foundCurrentPunchType) {
                        //打卡卡点position
                        punchClockPosition = newLogs.size() - 1;
                    }
                } else {//finish 时，正常情况
                    // On a finished day whose current response is on the before side, the first
                    // on-duty log of interval 1 on the after side becomes the current position.
                    if (PunchType.FINISH.equals(mPunchType)) {
                        if (!mCurrentIsAfter && !isBeforeClassified && punchIntervalNo.intValue() == 1 && PunchType.ON_DUTY.getCode() == currentPunchType.byteValue()) {
                            punchClockPosition = newLogs.size() - 1;
                        }
                    }
                }
            }
        }
        //组合数据
        for (int i = 0; i < newLogs.size(); i++) {

            boolean isHasBefore = false;
            isHasBefore = i < beforeSize;

            PunchLogDTO logDTO = newLogs.get(i);

            PunchStatus punchStatus = PunchStatus.fromCode(logDTO.getClockStatus());

            String defStatusString = logDTO.getStatusString() == null ? "" : logDTO.getStatusString();
            //获取打卡类型
            byte defPunchTypeByte = logDTO.getPunchType() == null ? (byte) 0 : logDTO.getPunchType();//解决punchType为空的问题
            PunchType logPunchType = PunchType.fromCode(defPunchTypeByte);

            String punchTypeDisplay = logDTO.getPunchTypeDisplay() == null ? "" : logDTO.getPunchTypeDisplay();

            //打卡时间
            String show_punch_time = "";
            String show_rule_time = "";

            Long punchTime = logDTO.getPunchTime();
            if (punchTime == null) {
                show_punch_time = "未打卡";
            } else {
                // Punch times are formatted against the current time. A missing punch shows "未打卡".
                show_punch_time = PunchUtils.getPreHHMMByTimestamp(new Date().getTime(), punchTime);
            }

            Long ruleTimelong = logDTO.getRuleTime() == null ? 0 : logDTO.getRuleTime();
            if (ruleTimelong != 0) {
                show_rule_time = PunchUtils.getHHMMByMillisecond(ruleTimelong);
            }
            // Adds a relative day label for rule times that fall on another day.
            String ruleTimeDateStr = getRuleDateStr(isHasBefore, ruleTimelong);
            ImageView iv_punch_state;
            View view = LayoutInflater.from(mActivity).inflate(R.layout.list_item_punch_head, null);

            TextView tv_punch_rule_time = (TextView) view.findViewById(R.id.tv_punch_rule_time);
            TextView tv_punch_rule_date = (TextView) view.findViewById(R.id.tv_punch_rule_date);

            ImageView iv_line_1 = (ImageView) view.findViewById(R.id.iv_line_1);
            ImageView iv_line_2 = (ImageView) view.findViewById(R.id.iv_line_2);
            iv_punch_state = (ImageView) view.findViewById(R.id.iv_punch_state);

            TextView tv_punch_type_name = (TextView) view.findViewById(R.id.tv_punch_type_name);
            TextView tv_punch_time = (TextView) view.findViewById(R.id.tv_punch_time);
            TextView tv_punch_state = (TextView) view.findViewById(R.id.tv_punch_state);
            LinearLayout ll_punch_info = (LinearLayout) view.findViewById(R.id.ll_punch_info);
            TextView tv_auto_punch = (TextView) view.findViewById(R.id.tv_auto_punch);

            RelativeLayout relative_punch_progress = (RelativeLayout) view.findViewById(R.id.relative_punch_progress);
            TextView tv_punch_refresh = (TextView) view.findViewById(R.id.tv_punch_refresh);
            TextView tv_punch_progress_hint = (TextView) view.findViewById(R.id.tv_punch_progress_hint);
            ProgressBar pb_punch_progress = (ProgressBar) view.findViewById(R.id.pb_punch_progress);

            OAPunchClassView oaPunchClassView1 = view.findViewById(R.id.oa_punch_class1);
            OAPunchClassView oaPunchClassView2 = view.findViewById(R.id.oa_punch_class2);
            oaPunchClassView1.setVisibility(View.GONE);
            oaPunchClassView1.setVisibility(View.GONE);
            // Class titles appear only when both day names are set. Row 0 shows the earlier class,
            // and also the later class when the two are joined at the boundary. Otherwise the
            // first later-day row (beforeSize) shows the later class.
            if (!TextUtils.isEmpty(mAfterClassName) && !TextUtils.isEmpty(mBeforeClassName)) {
                if (i == 0) {
                    oaPunchClassView1.setVisibility(View.VISIBLE);
                    oaPunchClassView1.setTitle(mBeforeClassName);
                    if (isBothClassLink) {
                        oaPunchClassView2.setVisibility(View.VISIBLE);
                        oaPunchClassView2.setTitle(mAfterClassName);
                    }
                } else {
                    if (!isBothClassLink && i == beforeSize) {
                        oaPunchClassView1.setVisibility(View.VISIBLE);
                        oaPunchClassView1.setTitle(mAfterClassName);
                    }
                }
            }
            int color = mColor008;
            int resImage;
            int topLineResId = R.drawable.oa_divide_vertical;
            int bottomLineResId = R.drawable.oa_divide_vertical;

            int visibility = View.GONE;

            boolean isOnAndOff_duty = OFF_AND_ON_DUTY_STR.equals(punchTypeDisplay);
            tv_auto_punch.setVisibility(isOnAndOff_duty ? View.VISIBLE : View.GONE);
            relative_punch_progress.setVisibility(View.GONE);

            // Final copy of the punch date for the click listener.
            final long punchClockDate = punchDate;

            // Every row gets the listener, but only rows whose re-punch area is visible show the
            // button. On a finished day with a leave-early status the user must confirm first;
            // otherwise the re-punch flow starts at once.
            tv_punch_refresh.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    Long punchNormalTime = mGetPunchDayStatusResponse.getPunchNormalTime();//正常考勤时间
                    PunchType punchType1 = PunchType.fromCode(mGetPunchDayStatusResponse.getPunchType());
                    if (punchType1 == PunchType.FINISH) {// 今日已打卡，再次打卡会更新记录；但是如果未到下班时间打卡，会提示
                        //提示早退
                        Byte clockStatus = mGetPunchDayStatusResponse.getClockStatus();
                        if (clockStatus != null && clockStatus.equals(PunchStatus.LEAVEEARLY.getCode())) {
                            String time = PunchUtils.getPreHHMMByMillisecond(punchClockDate, punchNormalTime);
                            String message = time + " " + "下班";
                            showNotTimeToPunchDialog(message);
                        } else {
                            //直接隐藏右侧内容，显示蓝色进度
                            updateClickPunchUI();
                        }
                    } else {
                        //直接隐藏右侧内容，显示蓝色进度
                        updateClickPunchUI();
                    }
                }
            });

            // 签到签退：考勤记录显示为“XX:XX签退/签到成功”
            if (PunchType.OVERTIME_ON_DUTY.equals(logPunchType) || PunchType.OVERTIME_OFF_DUTY.equals(logPunchType)) {
                String statusStr = PunchType.OVERTIME_ON_DUTY.equals(logPunchType) ? "签到" : "签退";
                tv_punch_rule_time.setText(statusStr);
                show_punch_time = punchTime != null && punchTime > 0 ? show_punch_time + statusStr + "成功" : show_punch_time;
                tv_punch_type_name.setText(show_punch_time);
            } else {
                tv_punch_time.setText(show_punch_time);
                tv_punch_rule_time.setText(show_rule_time);
                tv_punch_rule_date.setText(ruleTimeDateStr);
                tv_punch_type_name.setText(punchTypeDisplay);
            }

            // Rows before the current one are done: grey icon, attention variant when not normal,
            // punch info visible. The row just before the current one offers re-punch when the
            // current response is on the before side and the day is finished.
            if (i < punchClockPosition) {
                resImage = PunchStatus.NORMAL.equals(punchStatus) ?
                        R.drawable.punchlock_timeline_completed_grey : R.drawable.punchlock_timeline_attention_grey;
                visibility = View.VISIBLE;
                if (i == punchClockPosition - 1 && !mCurrentIsAfter && PunchType.FINISH.equals(punchType)) {
                    relative_punch_progress.setVisibility(View.VISIBLE);
                    initUpdatePunchLogView(ll_punch_info, tv_punch_refresh, tv_punch_progress_hint, pb_punch_progress);
                }
            } else if (i == punchClockPosition) {
                resImage = isOnAndOff_duty ? R.drawable.punchlock_timeline_current_auto : R.drawable.punchlock_timeline_current;
                visibility = View.INVISIBLE;
                color = mColor104;
                tv_punch_rule_time.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSizeXL);
                tv_punch_type_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSizeXL);
            } else {
                resImage = R.drawable.punchlock_timeline_other_time;
                visibility = View.INVISIBLE;
            }
            // For update date types the last earlier-day row always offers re-punch, whatever its
            // position.
            if (isUpdatePunchDateType(mPunchDateType)) {
                if (i == beforeSize - 1) {
                    relative_punch_progress.setVisibility(View.VISIBLE);
                    visibility = View.VISIBLE;
                    initUpdatePunchLogView(ll_punch_info, tv_punch_refresh, tv_punch_progress_hint, pb_punch_progress);
                }
            }
            ll_punch_info.setVisibility(visibility);
            tv_punch_time.setTextColor(color);
            tv_punch_state.setTextColor(color);
            tv_punch_rule_time.setTextColor(color);
            tv_punch_rule_date.setTextColor(color);
            tv_punch_type_name.setTextColor(color);
            iv_punch_state.setBackgroundResource(resImage);
            // The status text is shown in parentheses and hidden when empty.
            tv_punch_state.setText(String.format("(%1$s)", defStatusString));
            tv_punch_state.setVisibility(TextUtils.isEmpty(defStatusString) ? View.GONE : View.VISIBLE);

            //修正 竖线
            if (i == 0) {
                iv_line_1.setVisibility(View.INVISIBLE);
                iv_line_2.setVisibility(View.VISIBLE);
            } else if (i == newLogs.size() - 1) {
                iv_line_1.setVisibility(View.VISIBLE);
                iv_line_2.setVisibility(View.INVISIBLE);
            } else {
                if (PunchType.OFF_DUTY.equals(logPunchType) && !isOnAndOff_duty) {
                    bottomLineResId = R.drawable.oa_gap_divide_vertical;
                } else if (PunchType.ON_DUTY.equals(logPunchType) && !isOnAndOff_duty) {
                    topLineResId = R.drawable.oa_gap_divide_vertical;
                }
                if (isOnAndOff_duty) {
                    iv_line_1.setVisibility(View.VISIBLE);
                    iv_line_2.setVisibility(View.VISIBLE);
                } else if (PunchType.OVERTIME_ON_DUTY.equals(logPunchType)) {//签到的Item只显示下面的
                    iv_line_1.setVisibility(View.INVISIBLE);
                    iv_line_2.setVisibility(View.VISIBLE);
                } else if (PunchType.OVERTIME_OFF_DUTY.equals(logPunchType)) {//签退的Item只显示上面的
                    iv_line_1.setVisibility(View.VISIBLE);
                    iv_line_2.setVisibility(View.INVISIBLE);
                } else if (beforeSize > 0 && i == beforeSize - 1) {
                    iv_line_1.setVisibility(View.VISIBLE);
                    iv_line_2.setVisibility(View.INVISIBLE);
                } else if (beforeSize > 0 && i == beforeSize) {
                    iv_line_1.setVisibility(View.INVISIBLE);
                    iv_line_2.setVisibility(View.VISIBLE);
                } else {
                    iv_line_1.setVisibility(View.VISIBLE);
                    iv_line_2.setVisibility(View.VISIBLE);
                }
            }
            iv_line_1.setBackgroundResource(topLineResId);
            iv_line_2.setBackgroundResource(bottomLineResId);

            headViews.add(view);
        }

        mPunchScrollView.addHeadContentViews(headViews);

        // Positions the content without animation. This is skipped during a re-punch and, when
        // scrolling is requested, for overtime types. A sign-out and normal types offset by
        // position × itemHeight, e.g. 3 × 100dp = 300dp. A first-load sign-in shows from the top
        // with no margin.
        if (!isUpdateFinishPunch && (!isNeedScorll || !(PunchType.OVERTIME_ON_DUTY.equals(punchType) || PunchType.OVERTIME_OFF_DUTY.equals(punchType)))) {
            if (PunchType.OVERTIME_OFF_DUTY.equals(punchType)) {
                mPunchScrollView.setContentMarginTopHeight(martTopHeight);
                mPunchScrollView.setMaxMarginTopHeight(punchClockPosition * itemHeight, 0, 0);
            } else {
                if (!isNeedScorll && PunchType.OVERTIME_ON_DUTY.equals(punchType)) {
                    mPunchScrollView.setContentMarginTopHeight(0);
                    mPunchScrollView.setMaxMarginTopHeight(0, 0, 0);
                } else {
                    mPunchScrollView.setContentMarginTopHeight(martTopHeight);
                    mPunchScrollView.setMaxMarginTopHeight(punchClockPosition * itemHeight, 0, 0);
                }
            }
        }
    }

    private void showNotTimeToPunchDialog(String message) {
        AlertDialog dialog = new AlertDialog.Builder(mActivity)
                .setTitle("未到下班时间")
                .setMessage(message)
                .setNegativeButton("下班打卡", (v, id) -> {
                    updateClickPunchUI();
                })
                .setPositiveButton(R.string.cancel, null)
                .create();
        dialog.show();
    }

    /**
     * Click 更新 左侧 部分 UI
     */
    private void updateClickPunchUI() {
        // Swaps the row's info for a progress hint, enters re-punch mode and builds a fresh status
        // area. That area's status callback in onStatusChange then punches or asks to retry.
        mllPunchInfo.setVisibility(View.GONE);
        mTvPunchRefresh.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        mTvPunchProgressHint.setVisibility(View.VISIBLE);
        mTvPunchProgressHint.setText("检测所在位置...");
        isUpdateFinishPunch = true;
        parseListPunchSupportAddress();
    }

    /**
     * UnClick 刷新 左侧 部分 UI
     */
    private void updateUnClickPunchUI() {
        // Restores the row only in re-punch mode. It runs when the punch request ends or aborts,
        // or when the retry dialog is cancelled.
        if (mllPunchInfo != null && isUpdateFinishPunch) {
            mllPunchInfo.setVisibility(View.VISIBLE);
            mTvPunchRefresh.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);
            mTvPunchProgressHint.setVisibility(View.GONE);
        }
    }

    private void initUpdatePunchLogView(LinearLayout llPunchInfo, TextView punchRefreshTv, TextView punchProgressHintTv, ProgressBar progressBar) {
        // Binds the row that offers re-punch, so the click and restore methods act on it.
        mTvPunchProgressHint = punchProgressHintTv;
        mllPunchInfo = llPunchInfo;
        mProgressBar = progressBar;
        mTvPunchRefresh = punchRefreshTv;
    }

    private String getRuleDateStr(boolean isHasBefore, long ruleTime) {
        // For tomorrow types, before-side rows (today) get "明日" only when PunchUtils.isMoreOneDay
        // holds. After-side rows (tomorrow) get "后日" when it holds and "明日" otherwise. For other
        // types, before-side rows get "昨日" unless it holds, and after-side rows get "明日" when it
        // holds.
        String defStr = "";
        switch (mPunchDateType) {
            case PunchDateType.TOMORROW:
            case PunchDateType.TOMORROW_BUT_UPDATE: {
                if (isHasBefore) {
                    defStr = PunchUtils.isMoreOneDay(ruleTime) ? "明日" : defStr;
                } else {
                    defStr = PunchUtils.isMoreOneDay(ruleTime) ? "后日" : "明日";
                }
            }
            break;
            default: {
                if (isHasBefore) {
                    defStr = PunchUtils.isMoreOneDay(ruleTime) ? defStr : "昨日";
                } else {
                    defStr = PunchUtils.isMoreOneDay(ruleTime) ? "明日" : defStr;
                }
            }
            break;
        }
        return defStr;
    }

    private void finishUI() {
        // Collapses the timeline head and ends the loading state.
        mPunchScrollView.finishScrollHead();
        mProgress.loadingSuccess();
    }

    /**
     * 解析 打卡信息
     */
    private void parseListPunchSupportAddress() {
        // Needs the address list. Outside re-punch mode nothing is done once the button shows
        // punched.
        if (mListPunchSupportiveAddressCommandResponse == null) {
            return;
        }
        if (!isUpdateFinishPunch && mPunchProgressView.getState() == PunchProgressView.STATE_PUNCHED) {
            return;//已打卡不用处理
        }
        List<PunchGeoPointDTO> punchGeoPointDTOList = mListPunchSupportiveAddressCommandResponse.getGeoPoints();
        List<PunchWiFiDTO> punchWiFiDTOList = mListPunchSupportiveAddressCommandResponse.getWifis();
        // Example: WiFi points only give 1 (WiFi view) and geo points only give 2 (location view).
        // Both give 3, and neither gives 0; both cases fall to the combined view.
        byte code = 0;
        code = punchWiFiDTOList != null && punchWiFiDTOList.size() > 0 ? PUNCH_STATUS_AREA_CODE_WIFI : code;
        code = punchGeoPointDTOList != null && punchGeoPointDTOList.size() > 0 ? (byte) (code | PUNCH_STATUS_AREA_CODE_GEO_POINT) : code;

        //flag location 2、WIFI 1
        if (mPunchStatusAreaView != null) {
            // The old area is released and removed before its replacement is created, so only one
            // area listens at a time.
            mPunchStatusAreaView.release();//释放资源后移除旧界面的 View
            mAreaContainer.removeAllViews();
        }

        switch (code) {
            case PUNCH_STATUS_AREA_CODE_WIFI: {
                mPunchStatusAreaView = new WifiPunchStatusAreaView(mActivity, mListPunchSupportiveAddressCommandResponse, mOrganizationId);
            }
            break;
            case PUNCH_STATUS_AREA_CODE_GEO_POINT: {
                mPunchStatusAreaView = new LocatePunchStatusAreaView(mActivity, mListPunchSupportiveAddressCommandResponse, mOrganizationId);
            }
            break;
            default: {//其余情况：位置 与 wifi 组合
                mPunchStatusAreaView = new WifiAndLocatePunchStatusAreaView(mActivity, mListPunchSupportiveAddressCommandResponse, mOrganizationId);
            }
            break;
        }
        mPunchStatusAreaView.setOnStatusChangeListener(PunchNormalFragment.this);
        View view = mPunchStatusAreaView.getView();
        // In re-punch mode the area is not shown; only its status callback is used.
        if (!isUpdateFinishPunch) {
            mAreaContainer.addView(view);
            // Runs after layout to centre the area in contentHeight: top = (contentHeight −
            // 135dp)/2, clamped at 0. Example at density 2 with contentHeight 1200: (1200 − 270)/2
            // = 465px.
            view.post(() -> {
                int top = (int) ((contentHeight - DensityUtils.dp2px(view.getContext(), 135)) * 0.5);
                top = top < 0 ? 0 : top;
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
                lp.topMargin = top;
                view.setLayoutParams(lp);
            });
        }

    }

    /**
     * 1.已打卡不用处理
     * 2.正在打卡，不用处理
     */
    private void parseGetPunchDayStatus() {
        //只刷新时不刷新下面的规则
        if (isRefreshPunchDayStatus) {
            // Returns early in refresh-only mode, without a response, or once the button shows
            // punched.
            return;
        }
        if (mGetPunchDayStatusResponse == null) {
            return;
        }
        if (mPunchProgressView.getState() == PunchProgressView.STATE_PUNCHED) {
            return;
        }

        // Picks the rule UI by punch type. Overtime sign-in and sign-out share the non-workday
        // path, which offers overtime.
        mPunchRuleView.setPunchType(mPunchType);
        if (mPunchType == null) {
            unSetingRuleUI();
        } else {
            switch (mPunchType) {
                case ON_DUTY: {
                    onDutyUI();
                }
                break;
                case OFF_DUTY: {
                    offDutyUI();
                }
                break;
                case FINISH: {
                    finishUI();
                }
                break;
                case NOT_WORKDAY: {
                    notWorkdayUI();
                }
                break;
                case OVERTIME_ON_DUTY: {
                    notWorkdayUI();
                }
                break;
                case OVERTIME_OFF_DUTY: {
                    notWorkdayUI();
                }
                break;
                case MEIPAIBAN: {
                    meipaibanUI();
                }
                break;
                case NOT_WORKTIME: {
                    notWorkTimeUI();
                }
                break;
                default: {
                    defaultUI();
                }
                break;
            }
        }

        // Schedules a status refetch at the server's expiry time, but only when it is more than 5
        // minutes (300000ms) away. Expiry in 10 minutes fires after 600000ms; a nearer or past
        // expiry schedules nothing.
        Long expiryTime = mGetPunchDayStatusResponse.getExpiryTime() == null ? 0 : mGetPunchDayStatusResponse.getExpiryTime();
        long now = System.currentTimeMillis();
        long delay = expiryTime - now;
        if (delay > 1000 * 60 * 5 && !isFinishing()) {
            mPunchTimeUpdateTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mHandler.post(() -> {
                        getPunchDayStatus(REQUEST_GET_PUNCH_DAY_STATUS); // 更新UI
                    });
                }
            }, delay);
        }
    }

    /**
     * 设置 休息日打卡
     *
     * @param punchType punchType == PunchType.OVERTIME_ON_DUTY ：切换成 签到打卡 punchType == PunchType.OVERTIME_OFF_DUTY ： 切换签退打卡
     */
    private void overtimeDutyUI(PunchType punchType) {
        // The punch content shows right away only if the current area already reports in range;
        // otherwise the area stays visible.
        mRlContainer.setVisibility(View.VISIBLE);
        //设置progress打卡事件
        String intervalName = punchType.equals(PunchType.OVERTIME_ON_DUTY) ? "签到打卡" : "签退打卡";
        boolean contentShown = mPunchStatusAreaView != null && mPunchStatusAreaView.getStatus() == PunchStatusAreaView.STATUS_IN_RANGE;
        updateUIByPunchStatus(contentShown);
        mPunchTimeText = "";
        mPunchProgressView.setPunchTimeText(mPunchTimeText);
        mPunchProgressView.setPunchInterval(intervalName);
    }

    private void notWorkTimeUI() {
        setContentPunchRuleView(PunchType.NOT_WORKTIME);
    }

    private void offDutyUI() {
        //下班打卡
        //判断空指针异常
        boolean contentShown = mPunchStatusAreaView != null && mPunchStatusAreaView.getStatus() == PunchStatusAreaView.STATUS_IN_RANGE;
        int punchIntervalNo = mGetPunchDayStatusResponse.getPunchIntervalNo() == null ? 1 : mGetPunchDayStatusResponse.getPunchIntervalNo();
        updateUIByPunchStatus(contentShown);

        getCommuterTime(punchIntervalNo, 1);//下班时间
        mPunchTimeText = "";
        mPunchProgressView.setPunchTimeText(mPunchTimeText);
        mPunchProgressView.setPunchInterval("下班打卡");
    }

    private void onDutyUI() {
        //上班打卡
        //判断空指针异常
        boolean contentShown = mPunchStatusAreaView != null && mPunchStatusAreaView.getStatus() == PunchStatusAreaView.STATUS_IN_RANGE;
        int punchIntervalNo = mGetPunchDayStatusResponse.getPunchIntervalNo() != null ? mGetPunchDayStatusResponse.getPunchIntervalNo() : 1;
        updateUIByPunchStatus(contentShown);

        getCommuterTime(punchIntervalNo, 0);//上班时间
        mPunchTimeText = "";
        mPunchProgressView.setPunchTimeText(mPunchTimeText);
        mPunchProgressView.setPunchInterval("上班打卡");
    }

    private void defaultUI() {
        mRlContainer.setVisibility(View.GONE);
    }

    private void meipaibanUI() {
        mRlContainer.setVisibility(View.GONE);
    }

    private void notWorkdayUI() {
        // If the saved overtime date equals this punch date, the user chose overtime for this day
        // earlier, so the overtime UI and area are restored.
        mRlContainer.setVisibility(View.GONE);
        switch (mPunchType) {
            case OVERTIME_ON_DUTY:
            case OVERTIME_OFF_DUTY:
                // The same preference key is written by the rule view click below; 0 means nothing
                // saved.
                long saveDate = Preferences.getLong(getContext(), "oa_punch_date_times", 0);
                long punchDate = mGetPunchDayStatusResponse.getPunchDate() == null ? PunchDateUtils.getTodayTime() : mGetPunchDayStatusResponse.getPunchDate();
                if (punchDate == saveDate) {
                    overtimeDutyUI(mPunchType);
                    //初始化 打卡地址
                    parseListPunchSupportAddress();
                }
                break;
        }
        // Choosing overtime from the rule view records the punch date, then shows the overtime
        // punch UI and builds its status area.
        mPunchRuleView.setOnItemClickListner(() -> {
            switch (mPunchType) {
                case OVERTIME_ON_DUTY:
                case OVERTIME_OFF_DUTY:
                    //记录当日打卡日期
                    if (getContext() != null) {
                        long p = mGetPunchDayStatusResponse.getPunchDate() == null ? PunchDateUtils.getTodayTime() : mGetPunchDayStatusResponse.getPunchDate();
                        Preferences.saveLong(getContext(), "oa_punch_date_times", p);
                    }
                    overtimeDutyUI(mPunchType);
                    //初始化 打卡地址
                    parseListPunchSupportAddress();
                    break;
            }
        });
    }

    private void unSetingRuleUI() {
        //无排班或者未设置规则
        mRlContainer.setVisibility(View.GONE);
    }

    /**
     * index 表示上下班标识 0 上班  1 下班
     */
    private String getCommuterTime(int intervalNo, int index) {
        // Interval numbers are 1-based; index 0 is on-duty and 1 is off-duty. Example: interval 2,
        // index 1 reads the second log of the second interval. A missing interval or log yields an
        // empty string.
        String commuterTime = "";
        if (mGetPunchDayStatusResponse.getIntervals() == null || mGetPunchDayStatusResponse.getIntervals().size() < (intervalNo)) {
            return commuterTime;
        }
        PunchIntevalLogDTO logDTO = mGetPunchDayStatusResponse.getIntervals().get(intervalNo - 1);//1-->0
        if (logDTO != null && logDTO.getPunchLogs() != null && logDTO.getPunchLogs().size() > index) {
            // A missing punch date falls back to the current time.
            long punchDate = mGetPunchDayStatusResponse.getPunchDate() == null ? System.currentTimeMillis() : mGetPunchDayStatusResponse.getPunchDate();
            PunchLogDTO punchLogDTO = logDTO.getPunchLogs().get(index);
            long defRuleTime = punchLogDTO.getRuleTime();
            commuterTime = PunchUtils.getPreHHMMByMillisecond(punchDate, defRuleTime);
        }
        return commuterTime;
    }

    /**
     * 显示scroll 内容，隐藏底部 range时间
     */
    private void updateUIByPunchStatus(boolean contentShown) {
        // Shows either the punch content or the status area, never both. The rule view's range
        // info is always hidden.
        if (contentShown) {
            mAreaContainer.setVisibility(View.GONE);
            mContentView.setVisibility(View.VISIBLE);
        } else {
            mAreaContainer.setVisibility(View.VISIBLE);
            mContentView.setVisibility(View.GONE);
        }
        //scroll 模式隐藏底部 range 信息显示
        mPunchRuleView.setRuleContainerVisiable(View.GONE);
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // The callback is detached first so this request reports nothing more.
        request.setRestCallback(null);
        switch (request.getId()) {
            case REQUEST_GET_PUNCH_DAY_STATUS:
            case REQUEST_LIST_PUNCH_SUPPORT_ADDRESS: {
                // Load requests: on 10010 the screen ends loading without a rule. Any other error
                // shows the error page, whose retry reruns initData.
                if (errorCode == 10010) {//后台错误码为： 无排班
                    unSetingRuleUI();
                    mProgress.loadingSuccess();
                    return true;
                } else {
                    mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, "获取数据失败", "重试");
                }
            }
            break;
            case REQUEST_PUNCH_CLOCK: {

                // A failed punch resets the button, vibrates and shows a message chosen by error
                // code. 13000 is silent. Unlisted codes get a message chosen by punch type.
                // Returns true only for handled cases.
                mPunchProgressView.update(PunchProgressView.STATE_READY);
                mPunchProgressView.setPunchTimeText(mPunchTimeText);
                vibrator();
                switch (errorCode) {
                    case 10010:
                        ToastManager.show(mActivity, R.string.punch_exception_rule_unset);
                        return true;
                    case 10001:
                        ToastManager.show(mActivity, R.string.punch_fail);
                        return true;
                    case 10007:
                        ToastManager.show(mActivity, R.string.punch_exception_wifi_wrong);
                        return true;
                    case 10008:
                        ToastManager.show(mActivity, R.string.punch_exception_wifi_wrong_and_out_of_range);
                        return true;
                    case 10006:
                        ToastManager.show(mActivity, R.string.punch_exception_wifi_unconnected);
                        return true;
                    case 13000:
                        //不提示
                        return true;
                    default:
                        switch (mPunchType) {
                            case OVERTIME_ON_DUTY:
                                ToastManager.show(mActivity, getString(R.string.overtime_on_duty_fail));
                                break;
                            case OVERTIME_OFF_DUTY:
                                ToastManager.show(mActivity, getString(R.string.overtime_off_duty_fail));
                                break;
                            default:
                                ToastManager.show(mActivity, R.string.punch_fail_normal);
                                break;
                        }
                        return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case DONE:
                // DONE for a punch restores the re-punch row so it can be tapped again. QUIT
                // blocks the loading page for load requests and resets the button for a punch.
                if (request.getId() == REQUEST_PUNCH_CLOCK) {//网络请求一旦完成，就可以马上点击
                    updateUnClickPunchUI();
                }
                break;
            case QUIT: {
                request.setRestCallback(null);
                switch (request.getId()) {
                    case REQUEST_GET_PUNCH_DAY_STATUS:
                    case REQUEST_LIST_PUNCH_SUPPORT_ADDRESS: {
                        mProgress.networkblocked();
                    }
                    break;
                    case REQUEST_PUNCH_CLOCK: {
                        mPunchProgressView.update(PunchProgressView.STATE_READY);
                        mPunchProgressView.setPunchTimeText(mPunchTimeText);
                        updateUnClickPunchUI();
                    }
                    break;
                }
            }
            break;
        }
    }

    @Override
    public void onStatusChange(byte status) {
        // Nothing happens without a punch type. Outside re-punch mode, types whose code lies
        // strictly between OFF_DUTY and OVERTIME_ON_DUTY are ignored, which relies on the enum
        // code order.
        if (mPunchType == null) {//未设置规则
            return;
        }
        if (!isUpdateFinishPunch) {
            if (mPunchType.getCode() > PunchType.OFF_DUTY.getCode() && mPunchType.getCode() < PunchType.OVERTIME_ON_DUTY.getCode()) {
                //异常排除
                return;
            }
        }
        boolean isResumed = isResume();
        boolean isNormalTime = false;
        boolean isOvertime = false;
        if (mGetPunchDayStatusResponse != null && mGetPunchDayStatusResponse.getPunchType() != null) {
            Byte punchType = mGetPunchDayStatusResponse.getPunchType();
            isNormalTime = punchType.byteValue() == PunchType.ON_DUTY.getCode() || punchType.byteValue() == PunchType.OFF_DUTY.getCode();
            isOvertime = punchType.byteValue() == PunchType.OVERTIME_ON_DUTY.getCode() || punchType.byteValue() == PunchType.OVERTIME_OFF_DUTY.getCode();
        }
        // Vibrates only while this fragment and its parent are resumed and the type is normal
        // on/off duty or overtime.
        boolean isVibrator = isResumed && (isNormalTime || isOvertime);
        if (isUpdateFinishPunch) {
            // Re-punch mode: in range, the area is released and the punch is sent. Unset, out of
            // range or failed releases the area and offers retry, which rebuilds the area, or
            // cancel, which restores the row.
            if (status == PunchStatusAreaView.STATUS_IN_RANGE) {
                mPunchStatusAreaView.release();
                mTvPunchProgressHint.setText("在范围内，正在打卡...");
                //考勤打卡
                punchClock();
            } else if (status == PunchStatusAreaView.STATUS_UNSET
                    || status == PunchStatusAreaView.STATUS_OUT_OF_RANGE
                    || status == PunchStatusAreaView.STATUS_FAILED) {
                mPunchStatusAreaView.release();
                new AlertDialog.Builder(mActivity).setTitle("未在打卡范围内").setPositiveButton("重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        parseListPunchSupportAddress();
                    }
                }).setNegativeButton(R.string.cancel, (v, id) -> {
                    updateUnClickPunchUI();
                }).show();
            }
        } else {
            // Normal mode: in range shows the punch content. Any other status shows the area,
            // vibrating on a failure.
            if (status == PunchStatusAreaView.STATUS_IN_RANGE) {
                if (isVibrator) {
                    vibrator();
                }
                mAreaContainer.setVisibility(View.GONE);
                mContentView.setVisibility(View.VISIBLE);
                mPunchRuleView.setRuleContainerVisiable(View.GONE);
            } else if (status == PunchStatusAreaView.STATUS_UNSET) {
                mAreaContainer.setVisibility(View.VISIBLE);
                mContentView.setVisibility(View.GONE);
                mPunchRuleView.setRuleContainerVisiable(View.GONE);
            } else {
                mAreaContainer.setVisibility(View.VISIBLE);
                mContentView.setVisibility(View.GONE);
                mPunchRuleView.setRuleContainerVisiable(View.GONE);
                if (status == PunchStatusAreaView.STATUS_FAILED && isVibrator) {
                    vibrator();
                }
            }
        }
    }

    private boolean isResume() {
        Fragment parentFragment = getParentFragment();
        boolean result = true;
        if (parentFragment instanceof PunchClockFragment) {
            result = ((PunchClockFragment) parentFragment).isResume();
        }
        // Also false while the parent punch-clock fragment reports it is not resumed.
        return !isFinishing() && isResumed() && result;
    }

    public void vibrator() {
        FragmentActivity activity = getActivity();
        if (activity == null
                || activity.isFinishing()) return;

        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            // Waits 100ms, vibrates 400ms, and −1 plays the pattern once.
            long[] pattern = {100, 400};   // 停止 开启
            vibrator.vibrate(pattern, -1);           //-1 表示不重复
        }
    }

    public void setOnPunchCompleteListener(OnPunchCompleteListener onCompleteListener) {
        this.mOnCompleteListener = onCompleteListener;
    }

    /**
     * 初始化设置 请求考勤规则 url
     */
    private void updateRuleUI(String ruleUrl) {
        // Posted so the change happens after the views are attached. Both rule links appear only
        // when the URL is non-empty.
        mTvPunchRuleUrl.post(() -> {
            if (!Utils.isNullString(ruleUrl)) {
                mTvPunchRuleUrl.setVisibility(View.VISIBLE);
                mTvHomeRuleUrl.setVisibility(View.VISIBLE);
            } else {
                mTvPunchRuleUrl.setVisibility(View.GONE);
                mTvHomeRuleUrl.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Receives the bundle built in the scroll listener's onFinish.
     */
    public interface OnPunchCompleteListener {
        void onPunchComplete(Bundle args);
    }

}
