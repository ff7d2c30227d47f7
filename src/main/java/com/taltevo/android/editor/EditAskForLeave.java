/*
 * Builds and runs a leave-request form section: a leave-type picker, start and end time pickers, a
 * duration calculated by the server, and a balance hint that can carry a clickable link. The
 * constructor reads owner data from the launching intent, then fetches the leave categories and
 * the rule-detail URL. Either response may arrive before or after getView inflates the layout, so
 * both paths push data into the picker and refresh the views that depend on it. Picking a category
 * decides whether times are chosen in hours or half days. The first complete time range starts the
 * duration request; later changes show a recount button instead. checkValid, getString and setText
 * read and write the same text views and fields, so getView must have run before any of them.
 */
package com.taltevo.android.editor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.editor.rest.CalculateAskForLeaveDurationRequest;
import com.taltevo.android.editor.rest.GetAdjustRuleUrlRequest;
import com.taltevo.android.editor.rest.ListApprovalCategoriesRequest;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.base.picker.AskForLeaveDayPickerView;
import com.taltevo.android.oa.base.picker.AskForLeaveHourPickerView;
import com.taltevo.android.oa.salary.utils.SpanUtils;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.picker.PickerView;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.approval.ApprovalCategoryDTO;
import com.taltevo.rest.approval.ApprovalCategoryReminderFlag;
import com.taltevo.rest.approval.ApprovalCategoryTimeUnit;
import com.taltevo.rest.common.EntityType;
import com.taltevo.rest.enterpriseApproval.ComponentAskForLeaveValue;
import com.taltevo.rest.general_approval.GeneralFormSourceType;
import com.taltevo.rest.techpark.punch.CalculateAskForLeaveDurationCommand;
import com.taltevo.rest.techpark.punch.CalculateAskForLeaveDurationResponse;
import com.taltevo.rest.techpark.punch.GetAdjustRuleUrlResponse;
import com.taltevo.rest.techpark.punch.ListApprovalCategoriesCommand;
import com.taltevo.rest.techpark.punch.PunchCalculateAskForLeaveDurationRestResponse;
import com.taltevo.rest.techpark.punch.PunchGetAdjustRuleUrlRestResponse;
import com.taltevo.rest.techpark.punch.PunchListApprovalCategoriesRestResponse;
import com.taltevo.rest.techpark.punch.admin.ListApprovalCategoriesResponse;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements EditView's hooks: view creation, validation, emptiness, serialization, drafts and
 * title sizing. The point string goes straight to the superclass.
 */
public class EditAskForLeave extends EditView {

    private static final String TAG = "EditAskForLeave";
    private String tag;
    private Activity activity;
    private View mView;
    private String mSourceType;//从哪个入口进入该页面
    /**
     * Owner id and type fall back to the workbench organization when the intent gives none. The
     * category request uses both, and the duration request uses mOwnerId.
     */
    private long mOwnerId;
    private String mOwnerType;
    private LinearLayout mllPicker;
    private TextView mTvTitle;
    private TextView mTvContent;
    private LinearLayout mllSelectDate;
    private LinearLayout mLlStartTime;
    private TextView mTvStartTimeTitle;
    private TextView mTvStartTimeContent;

    private LinearLayout mLlEndTime;
    private TextView mTvEndTimeTitle;
    private TextView mTvEndTimeContent;

    private TextView mTvIntervalTimeTitle;
    private TextView mTvAutomaticCount;
    private TextView mTvRecount;
    private TextView mTvRuleDetail;

    private LinearLayout mllLeaveBalanceDes;
    private TextView mTvLeaveBalanceDes;

    /**
     * Millisecond values built by the pickers, where 0 means not chosen. In this class they only
     * decide ordering and whether a calculation may start; the request itself sends the displayed
     * text.
     */
    private long start;
    private long end;
    /**
     * Duration text formatted by the server, shown with a unit word and passed through getString
     * unchanged.
     */
    private String mDurationDisplay;

    private String mLeaveRuleDetailUrl;
    /**
     * Balance page URL from the category response. When it is present the tip gains a clickable
     * link; when it is empty only the tip text shows.
     */
    private String mLeavelBalanceUrl;
    private PickerView mPickerView;
    private ViewGroup windowView;
    private AskForLeaveHourPickerView askForLeaveHourPickerView;
    private AskForLeaveDayPickerView askForLeaveDayPickerView;

    /**
     * Categories in server order. The picker list is built in the same order, so a picker index
     * maps straight into this list.
     */
    private List<ApprovalCategoryDTO> categoryList;
    private List<String> mAskForLeaveTypeList;
    /**
     * Maps category name to id so getString can recover restId from the shown name. A later
     * category with the same name replaces the earlier id.
     */
    private HashMap<String, Long> mRestMap = new HashMap<>();
    private ApprovalCategoryDTO approvalCategoryDTO;
    private ComponentAskForLeaveValue askForLeaveValue;

    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Raw duration from the server, in hours for hour-unit categories. A value of 0 means there is
     * no valid calculation, and checkValid rejects it.
     */
    private double mDuration;
    private boolean isHourUnit;
    /**
     * Stays true until the first calculation starts. After that, time changes show the recount
     * button instead of recalculating on their own.
     */
    private boolean isFirstCount = true;
    /**
     * Last status passed to updateAutomaticUI. The loading-dots runnable reads it, so ticks that
     * arrive after success leave the hint alone.
     */
    private int mState;

    /**
     * States read by the keyboard-scroll listener in autoScrollView. The status field starts at
     * UNDONE (0).
     */
    public static final int UNDONE = 0;
    public static final int FOCAUSE = 1;
    public static final int UNFOCAUSE = 2;
    public static final int UNSCROLL = 3;

    @IntDef({UNDONE, FOCAUSE, UNFOCAUSE, UNSCROLL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
    }

    @Status
    private int status;
    /**
     * Offset applied by the last keyboard scroll. A nonzero value means the scroll has already
     * happened while the keyboard stays open.
     */
    private int scrollToPosition = 0;
    private int lastStatus;

    public EditAskForLeave(Activity activity, String tag, String point) {
        super(point);
        this.activity = activity;
        this.tag = tag;

        // initData must run first because listApprovalCategories puts mOwnerId and mOwnerType into
        // its command.
        initData();
        listApprovalCategories();

        getAdjustRuleUrlRequest();
    }

    /**
     * Fetches the rule-detail URL. Errors are ignored, which leaves the URL null and the rule link
     * hidden.
     */
    private void getAdjustRuleUrlRequest() {
        GetAdjustRuleUrlRequest request = new GetAdjustRuleUrlRequest(activity);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                if (response instanceof PunchGetAdjustRuleUrlRestResponse) {
                    PunchGetAdjustRuleUrlRestResponse restResponse = (PunchGetAdjustRuleUrlRestResponse) response;
                    GetAdjustRuleUrlResponse dto = restResponse.getResponse();

                    mLeaveRuleDetailUrl = dto.getUrl();
                    updateRuleDetailUI();
                }
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {

            }
        });
        RestRequestManager.addRequest(request.call(), this);
    }

    /**
     * Guards against a view that is not inflated yet. getView calls this again, so whichever comes
     * last, inflation or the response, sets the link's visibility.
     */
    private void updateRuleDetailUI() {
        if(activity != null && mTvRuleDetail != null) {
            mTvRuleDetail.setVisibility(Utils.isNullString(mLeaveRuleDetailUrl) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Reads sourceType, ownerId and ownerType only when the extras have no approvalId key. Each
     * missing value then gets a default; for example, ownerId 0 becomes the workbench organization
     * id.
     */
    private void initData() {
        Bundle bundle = activity.getIntent().getExtras();
        if (bundle != null) {
            Object tmplId = bundle.get("approvalId");
            if(tmplId == null){
                mSourceType = bundle.getString("sourceType");
                mOwnerId = bundle.getLong("ownerId", 0);
                mOwnerType = bundle.getString("ownerType");
            }
        }

        mSourceType = TextUtils.isEmpty(mSourceType) ? String.valueOf(GeneralFormSourceType.GENERAL_APPROVE.getCode()) : mSourceType;
        mOwnerId = mOwnerId > 0 ? mOwnerId : WorkbenchHelper.getOrgId();
        mOwnerType = TextUtils.isEmpty(mOwnerType) ? EntityType.ORGANIZATIONS.getCode() : mOwnerType;
    }

    //查询考勤审批类型
    private void listApprovalCategories() {
        ListApprovalCategoriesCommand cmd = new ListApprovalCategoriesCommand();
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        cmd.setOwnerId(mOwnerId);
        cmd.setOwnerType(mOwnerType);
        ListApprovalCategoriesRequest request = new ListApprovalCategoriesRequest(activity, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                PunchListApprovalCategoriesRestResponse restResponse = (PunchListApprovalCategoriesRestResponse) response;
                ListApprovalCategoriesResponse dto = restResponse.getResponse();

                // An empty or missing list changes nothing, so the categories loaded earlier stay
                // in place.
                if (dto != null && dto.getCategoryList() != null) {
                    categoryList = dto.getCategoryList();
                    mAskForLeaveTypeList = new ArrayList<>();
                    for (ApprovalCategoryDTO approvalCategoryDTO : categoryList) {
                        mRestMap.put(approvalCategoryDTO.getCategoryName(), approvalCategoryDTO.getId());
                        Byte remainderFlag = approvalCategoryDTO.getRemainderFlag();
                        String remainCountDisplay = approvalCategoryDTO.getRemainCountDisplay();
                        boolean isRemainderFlag = null != remainderFlag && remainderFlag == ApprovalCategoryReminderFlag.ACTIVE.getCode();
                        // When the balance flag is ACTIVE the display text is the name plus the
                        // remaining count in brackets. Lookups by name therefore use categoryName,
                        // never this text.
                        String itemText = approvalCategoryDTO.getCategoryName() + (isRemainderFlag ? "（剩余 " + remainCountDisplay + "）" : "");
                        mAskForLeaveTypeList.add(itemText);
                    }
                    //公式
                    mLeavelBalanceUrl = dto.getUrl();
                    // The picker exists only after getView. If this response comes first, getView
                    // applies mAskForLeaveTypeList itself.
                    if (null != mPickerView) {
                        mPickerView.setDataList(mAskForLeaveTypeList);
                        //处理由其他入口或其他类似的设置影响控件数据时，控件中没有对应的审批假规则。
                        String nowContent = mTvContent.getText().toString().trim();
                        // Content already set, for example by setText before the list arrived, is
                        // matched by name to restore the unit and tip. Each match calls updateUI,
                        // so with duplicate names the last one wins.
                        if (!Utils.isNullString(nowContent)) {
                            if (null != categoryList && !categoryList.isEmpty()) {
                                for (ApprovalCategoryDTO approval : categoryList) {
                                    if (approval.getCategoryName().equals(nowContent)) {
                                        updateUI(approval);
                                    }
                                }
                            }
                        } else {//仅显示公式
                            updateLeaveBalanceUI("");
                        }
                    }
                }
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {

            }
        });
        RestRequestManager.addRequest(request.call(), this);
    }

    /**
     * Inflates only once and returns the cached view on later calls, so listeners, pickers and the
     * layout listener are attached once.
     */
    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.topic_editer_ask_for_leave, parent, false);
            mllPicker = (LinearLayout) mView.findViewById(R.id.ll_topic_editer_picker_input);
            mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
            mTvContent = (TextView) mView.findViewById(R.id.tv_edit_text_content);
            TextView tvMustInitial = (TextView) mView.findViewById(R.id.tv_is_important);
            tvMustInitial.setText("*");
            mTvTitle.setText("请假类型");

            mllSelectDate = (LinearLayout) mView.findViewById(R.id.ll_select_date);
            mLlStartTime = (LinearLayout) mView.findViewById(R.id.linear_start_time);
            mTvStartTimeTitle = (TextView) mView.findViewById(R.id.tv_start_time_title);
            mTvStartTimeContent = (TextView) mView.findViewById(R.id.tv_start_time_content);
            mLlEndTime = (LinearLayout) mView.findViewById(R.id.linear_end_time);
            mTvEndTimeTitle = (TextView) mView.findViewById(R.id.tv_end_time_title);
            mTvEndTimeContent = (TextView) mView.findViewById(R.id.tv_end_time_content);

            mTvIntervalTimeTitle = (TextView) mView.findViewById(R.id.tv_interval_time_title);
            mTvAutomaticCount = (TextView) mView.findViewById(R.id.tv_automatic_count);
            mTvRecount = (TextView) mView.findViewById(R.id.tv_recount);
            mTvRuleDetail = (TextView) mView.findViewById(R.id.tv_leave_rule_detail);
            mTvIntervalTimeTitle.setText("请假时长");

            mllLeaveBalanceDes = (LinearLayout) mView.findViewById(R.id.ll_leave_balance_des);
            mTvLeaveBalanceDes = (TextView) mView.findViewById(R.id.tv_leave_balance_des);

            mPickerView = new PickerView(activity);
            // Pickers are attached to the activity's content frame, not to this row's parent.
            windowView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
            windowView.addView(mPickerView.getView());
            mPickerView.setOnPositiveClickListener(new PickerView.OnPositiveClickListener() {
                @Override
                public void onClick(int selectedIndex) {
                    // The index is bounds-checked, so a tap does nothing while categories have not
                    // loaded.
                    if (null != categoryList && categoryList.size() > selectedIndex) {
                        ApprovalCategoryDTO approval = categoryList.get(selectedIndex);
                        String name = approval.getCategoryName();
                        String nowContent = mTvContent.getText().toString().trim();
                        // Times and duration are cleared unless the same category is picked again,
                        // because unit and balance can differ between categories. Reselecting the
                        // current type keeps the chosen times.
                        if (Utils.isNullString(name) || Utils.isNullString(nowContent) || !nowContent.equals(name)) {
                            clearSelectedData();
                        }
                        mTvContent.setText(null == name ? "" : name);

                        updateUI(approval);
                    }
                }
            });


            if (null != mAskForLeaveTypeList) {
                mPickerView.setDataList(mAskForLeaveTypeList);
            }

            initListener();
            updateRuleDetailUI();
            //默认无类型的时候公式要显示
            updateLeaveBalanceUI("");
            // Registers the keyboard-driven scroll on this view's grandparent, scrolling by the
            // height of the balance hint.
            autoScrollView((ViewGroup) parent.getParent(), mllLeaveBalanceDes);
        }
        return mView;
    }

    private void initListener() {
        mllPicker.setOnClickListener(mildClickListener);
        mLlStartTime.setOnClickListener(mildClickListener);
        mLlEndTime.setOnClickListener(mildClickListener);
        mTvRuleDetail.setOnClickListener(mildClickListener);
        mTvRecount.setOnClickListener(mildClickListener);
    }

    /**
     * On each global layout the state decides whether to act. UNDONE records itself and returns,
     * UNSCROLL restores the previous state and returns, and UNFOCAUSE acts once and then resets to
     * UNDONE.
     */
    private void autoScrollView(final ViewGroup root, final View scrollToView) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (status == UNDONE) {
                    lastStatus = status;
                    return;
                } else {
                    if (status == UNFOCAUSE) {
                        status = UNDONE;
                    } else if (status == UNSCROLL) {
                        status = lastStatus;
                        return;
                    }
                }
                lastStatus = status;

                // The 200 ms delay lets the window frame settle before the keyboard height is
                // measured.
                root.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Rect r = new Rect();
                        root.getWindowVisibleDisplayFrame(r);
                        int screenHeight = root.getRootView().getHeight();
                        // This is the screen height not covered by the visible frame; more than
                        // 150 px counts as the keyboard being open. For example, a root of 2000 px
                        // with visible bottom 1200 gives 800, so the view scrolls once by the hint
                        // height plus 13 dp. Later layouts with the keyboard still open return
                        // early because scrollToPosition is already positive.
                        int heightDifference = screenHeight - r.bottom;
                        boolean visible = heightDifference > 150;
                        if (visible) {
                            if (scrollToPosition > 0) {
                                return;
                            } else {
                                scrollToPosition = scrollToView.getHeight() + DensityUtils.dp2px(activity, 13);
                            }
                        } else {
                            // With the keyboard closed the offset resets to 0, so scrollBy below
                            // moves nothing and the next opening scrolls again.
                            scrollToPosition = 0;
                        }
                        root.scrollBy(0, scrollToPosition);

                    }
                }, 200);

            }
        });
    }

    /**
     * One MildClickListener serves all five clickable views and dispatches on the view id.
     */
    private final MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.ll_topic_editer_picker_input) {
                mTvContent.requestFocus();
                // Focus moves to the target text and the keyboard is closed before the picker
                // opens.
                closeKeyboard(mllPicker);
                mPickerView.show();
            } else if (v.getId() == R.id.linear_start_time) {
                mTvStartTimeContent.requestFocus();
                closeKeyboard(mLlStartTime);

                // The unit comes from the last category passed to updateUI or from setText. Before
                // either has run, isHourUnit is false and the day picker is used.
                if (isHourUnit) {
                    showDatePickerByHourUnit(true);
                } else {
                    showDatePickerByDayUnit(true);
                }
            } else if (v.getId() == R.id.linear_end_time) {
                mTvEndTimeContent.requestFocus();
                closeKeyboard(mLlEndTime);

                if (isHourUnit) {
                    showDatePickerByHourUnit(false);
                } else {
                    showDatePickerByDayUnit(false);
                }
            } else if (v.getId() == R.id.tv_leave_rule_detail) {
                openWebViewActivity(mLeaveRuleDetailUrl, "自动校准规则");
            } else if (v.getId() == R.id.tv_recount) {
                // Recount uses the same request path. It does nothing unless both times are set
                // and in order.
                toCalculateOverTimeDuration();
            }
        }
    };


    /**
     * Stores the category for checkValid's balance check, sets the picker unit and reveals the
     * date rows. A null category is ignored.
     */
    private void updateUI(ApprovalCategoryDTO approval) {
        if (null == approval) {
            return;
        }
        this.approvalCategoryDTO = approval;
        String time_unit = approval.getTimeUnit();

        String timeUnit = Utils.isNullString(time_unit) ? "" : time_unit;
        String time_tips = approval.getTimeUnitTipInfo();
        String timeUnitTipInfo = Utils.isNullString(time_tips) ? "" : time_tips;

        // Any unit other than the HOUR code, including an empty one, means half-day picking.
        isHourUnit = timeUnit.equals(ApprovalCategoryTimeUnit.HOUR.getCode());

        mllSelectDate.setVisibility(View.VISIBLE);
        updateLeaveBalanceUI(timeUnitTipInfo);
    }

    /**
     * Without a balance URL, the tip text shows alone, or the view is hidden when the tip is
     * empty. With a URL, the tip is followed by a clickable link that opens the balance page.
     */
    private void updateLeaveBalanceUI(final String timeUnitTipInfo) {
        if (Utils.isNullString(mLeavelBalanceUrl)) {//用接口返回的
            if (Utils.isNullString(timeUnitTipInfo)) {
                mTvLeaveBalanceDes.setVisibility(View.GONE);
            } else {
                mTvLeaveBalanceDes.setText(timeUnitTipInfo);
                mTvLeaveBalanceDes.setVisibility(View.VISIBLE);
            }
            return;
        }

        mTvLeaveBalanceDes.setVisibility(View.VISIBLE);
        // Posted so that getWidth returns the laid-out width instead of 0.
        mTvLeaveBalanceDes.post(new Runnable() {
            @Override
            public void run() {
                //如果两个文本太长，换行显示
                TextPaint paint = mTvLeaveBalanceDes.getPaint();
                paint.setTextSize(mTvLeaveBalanceDes.getTextSize());
                int textViewWidth = mTvLeaveBalanceDes.getWidth();
                float textWidth = paint.measureText(timeUnitTipInfo);
                float des = paint.measureText("查看假期余额");
                // textWidth % textViewWidth is the width used on the tip's last line, and a line
                // break is added when the link would not fit after it. For example, with width 600
                // and a tip of 1000, the last line uses 400; adding a link of 250 gives 650 > 600,
                // so the link moves to a new line.
                boolean isLine = textWidth % textViewWidth + des > textViewWidth;

                final int blue = ContextCompat.getColor(mView.getContext(), R.color.sdk_color_099);
                // A transparent highlight color means tapping the link shows no background flash.
                int green = ContextCompat.getColor(activity, android.R.color.transparent);

                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        openWebViewActivity(mLeavelBalanceUrl, "假期余额");

                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(blue);
                        ds.setUnderlineText(false);
                    }
                };
                mTvLeaveBalanceDes.setClickable(true);
                // LinkMovementMethod routes taps on the text to the ClickableSpan.
                mTvLeaveBalanceDes.setMovementMethod(LinkMovementMethod.getInstance());
                mTvLeaveBalanceDes.setHighlightColor(green);

                //支持换行
                SpanUtils spanUtils = new SpanUtils().append(timeUnitTipInfo);
                if(isLine) {
                    spanUtils.appendLine();
                }
                Spannable spannable = spanUtils.append("查看假期余额").setClickSpan(clickableSpan).create();
                mTvLeaveBalanceDes.setText(spannable);
            }
        });
    }

    /**
     * Empty URLs are ignored, so the rule and balance links do nothing until their URL has loaded.
     */
    private void openWebViewActivity(String url, String title) {
        if(Utils.isNullString(url)) {
            return;
        }
        Router.open(new Route.Builder(activity).path("zl://browser/i")
                .withParam("displayName", title)
                .withParam("url", url)
                .build());
    }

    private String getFormatNumStr(String str) {
        //防止用户输入"."的情况
        String firstStr = str.substring(0, 1);
        if (firstStr.equals(".")) {
            str = "0" + str;
        }
        return str;
    }

    /**
     * Returns times and duration to their unset state and shows 0 instead of the recount button.
     * Because mDuration is 0, checkValid fails until a new calculation succeeds.
     */
    private void clearSelectedData() {
        start = 0;
        end = 0;
        mDuration = 0;
        mTvStartTimeContent.setText("");
        mTvEndTimeContent.setText("");
        mTvAutomaticCount.setText("" + 0);
        mTvRecount.setVisibility(View.GONE);
        mTvAutomaticCount.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the soft keyboard using the clicked view's window token.
     */
    private void closeKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * The day picker is created and attached once, but its listener is replaced on every open so
     * that isStartTime matches the tapped row.
     */
    private void showDatePickerByDayUnit(final boolean isStartTime) {
        if (null == askForLeaveDayPickerView) {
            askForLeaveDayPickerView = new AskForLeaveDayPickerView(activity);
            windowView.addView(askForLeaveDayPickerView.getView());
        }

        askForLeaveDayPickerView.setOnPositiveClickListener(new AskForLeaveDayPickerView.OnPositiveClickListener() {
            @Override
            public void onClick(long time, int hour) {
                String strContent = DateUtils.getYearMonthDay(time) + " " + DateUtils.getHalfDay(hour);
                //转换后台需要的时间戳
                long data = DateUtils.getDayMinTimes(time) + hour * 12 * 3600000L;
                if (isStartTime) {
                    mTvStartTimeContent.setText(strContent);
                    start = data;

                    // Keeps start ≤ end: a start later than an end already chosen drags the end to
                    // the same value and text.
                    if (0 < end && end < start) {
                        mTvEndTimeContent.setText(strContent);
                        end = start;
                    }
                } else {
                    mTvEndTimeContent.setText(strContent);
                    end = data;
                    // An end with no start yet, or one before the start, is copied into start, so
                    // both rows are filled.
                    if (0 == start || start > end) {
                        mTvStartTimeContent.setText(strContent);
                        start = end;
                    }
                }

                // Only the first complete range calculates automatically; later changes zero the
                // duration and offer recount.
                if (isFirstCount) {
                    toCalculateOverTimeDuration();
                } else {
                    updateRecountUI();
                }
            }
        });
        askForLeaveDayPickerView.show();
    }

    /**
     * Same flow as the day picker, but with hour and half-hour resolution.
     */
    private void showDatePickerByHourUnit(final boolean isStartTime) {
        if (null == askForLeaveHourPickerView) {
            askForLeaveHourPickerView = new AskForLeaveHourPickerView(activity);
            windowView.addView(askForLeaveHourPickerView.getView());
        }
        askForLeaveHourPickerView.setOnPositiveClickListener(new AskForLeaveHourPickerView.OnPositiveClickListener() {
            @Override
            public void onClick(long time, int selectedHour, int selectedMinutes) {
                String hour = selectedHour < 10 ? ("0" + selectedHour) : String.valueOf(selectedHour);
                String strContent = DateUtils.getYearMonthDay(time) + " " + hour + ":" + DateUtils.getHalfHour(selectedMinutes);
                //转换后台需要的时间戳
                long data = DateUtils.getDayMinTimes(time) + selectedHour * 3600000L + selectedMinutes * 30 * 60000L;
                if (isStartTime) {
                    mTvStartTimeContent.setText(strContent);
                    start = data;

                    if (0 < end && end < start) {
                        mTvEndTimeContent.setText(strContent);
                        end = start;
                    }
                } else {
                    mTvEndTimeContent.setText(strContent);
                    end = data;
                    if (0 == start || start > end) {
                        mTvStartTimeContent.setText(strContent);
                        start = end;
                    }
                }

                if (isFirstCount) {
                    toCalculateOverTimeDuration();
                } else {
                    updateRecountUI();
                }
            }
        });
        askForLeaveHourPickerView.show();
    }

    /**
     * Invalidates the current duration and stops the loading dots, so checkValid cannot pass until
     * the user recounts.
     */
    private void updateRecountUI() {
        mDuration = 0;
        stopLoadingTimer();

        mTvRecount.setVisibility(View.VISIBLE);
        mTvAutomaticCount.setVisibility(View.GONE);
    }

    /**
     * Needs both times set and an end not before the start; otherwise nothing happens and
     * isFirstCount stays true.
     */
    private void toCalculateOverTimeDuration() {
        if (start > 0 && end > 0 && end >= start) {
            isFirstCount = false;
            updateAutomaticUI(STATUS_LOADING);
            calculateOverTimeDuration();
        }
    }

    private static final int STATUS_LOADING = 0;
    private static final int STATUS_LOAD_SUCCESS = 1;

    /**
     * Success stops the timer and shows the display text with its unit word, or 0 when the server
     * sent none. Loading starts the dots. Both outcomes hide the recount button.
     */
    private void updateAutomaticUI(int status) {
        mState = status;

        if (status == STATUS_LOAD_SUCCESS) {
            stopLoadingTimer();
            String resetTime = TextUtils.isEmpty(mDurationDisplay) ? "0" : mDurationDisplay;
            String strContent = resetTime + (" " + (isHourUnit ? "小时" : "天"));
            mTvAutomaticCount.setText(strContent);
        } else if (status == STATUS_LOADING) {
            // The timer and its task tick every 500 ms until the calculation succeeds or fails.
            // Each tick posts to the UI thread, because TimerTask runs on a background thread.
            if (mTimer == null)
                mTimer = new Timer();

            // Timer and task are created only when absent, so repeated loading calls do not stack
            // extra ticks.
            if (mTimerTask == null) {
                mTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        mTvAutomaticCount.post(mLocatingRunnable);
                    }
                };
                mTimer.schedule(mTimerTask, 0, 500);
            }
            updateLocationUI(mState);
        }

        mTvRecount.setVisibility(View.GONE);
        mTvAutomaticCount.setVisibility(View.VISIBLE);
    }

    /**
     * A cancelled java.util.Timer cannot schedule again, so it is dropped here and the next
     * loading state creates a fresh one.
     */
    private void stopLoadingTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        mTimerTask = null;
    }

    private String mPointStr = "";
    /**
     * Cycles the suffix through one, two and three dots and then empty, once per 500 ms tick. The
     * hint only changes while mState is loading.
     */
    private Runnable mLocatingRunnable = () -> {
        int pointLength = mPointStr.length();
        if (pointLength == 0) {
            mPointStr = ".";
        } else if (pointLength == 1) {
            mPointStr = "..";
        } else if (pointLength == 2) {
            mPointStr = "...";
        } else {
            mPointStr = "";
        }
        updateLocationUI(mState);
    };

    private void updateLocationUI(int status) {
        if (status == STATUS_LOADING) {
            mTvAutomaticCount.setText("");
            mTvAutomaticCount.setHint("核算中" + mPointStr);
        }
    }

    private GsonRequest mGsonRequest;

    /**
     * Cancels any earlier duration request before sending a new one. The request carries the
     * displayed start and end text and the unit code, not the start and end values.
     */
    private void calculateOverTimeDuration() {
        if(mGsonRequest != null) {
            mGsonRequest.cancel();
        }

        String startTime = mTvStartTimeContent.getText().toString().trim();
        String endTime = mTvEndTimeContent.getText().toString().trim();
        ApprovalCategoryTimeUnit timeUnit = isHourUnit ? ApprovalCategoryTimeUnit.HOUR : ApprovalCategoryTimeUnit.DAY;

        CalculateAskForLeaveDurationCommand cmd = new CalculateAskForLeaveDurationCommand();
        cmd.setOrganizationId(mOwnerId);
        cmd.setStartTime(startTime);
        cmd.setEndTime(endTime);
        cmd.setTimeUnit(timeUnit.getCode());
        CalculateAskForLeaveDurationRequest request = new CalculateAskForLeaveDurationRequest(activity, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                if (response instanceof PunchCalculateAskForLeaveDurationRestResponse) {
                    PunchCalculateAskForLeaveDurationRestResponse restResponse = (PunchCalculateAskForLeaveDurationRestResponse) response;
                    CalculateAskForLeaveDurationResponse dto = restResponse.getResponse();

                    // A null duration counts as 0, which checkValid later rejects.
                    mDuration = dto.getDuration() == null ? 0 : dto.getDuration();
                    mDurationDisplay = dto.getDurationDisplay();
                    updateAutomaticUI(STATUS_LOAD_SUCCESS);
                }
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String message) {
                // On error the duration is zeroed and recount is offered.
                updateRecountUI();
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                switch (state) {
                    // A QUIT state shows the network-error toast and offers recount.
                    case QUIT:
                        ToastManager.show(activity, R.string.net_error_wait_retry);
                        updateRecountUI();
                        break;
                }
            }
        });
        mGsonRequest = request.call();
        RestRequestManager.addRequest(mGsonRequest, this);
    }

    /**
     * Checks in order: type, start, end, nonzero duration, then balance. A toast names the first
     * failure and false is returned.
     */
    @Override
    public boolean checkValid() {
        String nowContent = mTvContent.getText().toString().trim();
        if (TextUtils.isEmpty(nowContent)) {
            ToastManager.showToastShort(TaltevoApp.getContext(), mTvTitle.getText() + "必填");
            return false;
        }

        String startTime = mTvStartTimeContent.getText().toString().trim();
        if (TextUtils.isEmpty(startTime)) {
            ToastManager.showToastShort(TaltevoApp.getContext(), mTvStartTimeTitle.getText() + "必填");
            return false;
        }

        String endTime = mTvEndTimeContent.getText().toString().trim();
        if (TextUtils.isEmpty(endTime)) {
            ToastManager.showToastShort(TaltevoApp.getContext(), mTvEndTimeTitle.getText() + "必填");
            return false;
        }

        if (mDuration <= 0) {
            ToastManager.showToastShort(TaltevoApp.getContext(), "请假时长不能为0");
            return false;
        }

        double difValue = 0;
        if (null != approvalCategoryDTO) {
            Byte remainderFlag = approvalCategoryDTO.getRemainderFlag();
            Double remainCount = approvalCategoryDTO.getRemainCount();
            boolean isRemain = null != remainderFlag && remainderFlag == ApprovalCategoryReminderFlag.ACTIVE.getCode();
            // A missing remainCount counts as 0, so an ACTIVE balance with no count rejects any
            // positive duration.
            difValue = null == remainCount ? 0 : remainCount;
            if (isRemain) {
                // (mDuration + 8)/8 − 1 equals mDuration/8, which turns an hour result into the
                // value compared with remainCount; for example, 12 becomes 1.5. Day results are
                // compared unchanged.
                double duration = isHourUnit ? ((mDuration + 8.0) / 8.0 - 1) : mDuration;
                if (duration > difValue) {
                    ToastManager.showToastShort(TaltevoApp.getContext(), "余额不足");
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * A hidden view always counts as empty. Otherwise the field is empty only when the type and
     * both times are all blank.
     */
    @Override
    public boolean isEmpty() {
        String tvTopicTitle = mTvContent.getText().toString();
        boolean isContentEmpty = Utils.isNullString(tvTopicTitle);
        // 时间
        boolean isStartTimeEmpty = Utils.isNullString(mTvStartTimeContent.getText().toString());
        boolean isEndTimeEmpty = Utils.isNullString(mTvEndTimeContent.getText().toString());
        return !(mView.getVisibility() == View.VISIBLE) || (isContentEmpty && isStartTimeEmpty && isEndTimeEmpty);
    }

    @Override
    public String getString() {
        // The value object is reused, so every field restored by setText is overwritten here on
        // each call.
        if (null == askForLeaveValue) {
            askForLeaveValue = new ComponentAskForLeaveValue();
        }
        String startTime = mTvStartTimeContent.getText().toString().trim();
        String endTime = mTvEndTimeContent.getText().toString().trim();
        // Hour durations are stored divided by eight, for example 12 becomes 1.5; setText
        // multiplies by eight to reverse this.
        double duration = isHourUnit ? ((mDuration + 8.0) / 8.0 - 1) : mDuration;
        String nowContent = mTvContent.getText().toString();
        // Looks up the id by the shown name. setText adds a restored name and id to this map when
        // that name is missing.
        Long restId = mRestMap.get(nowContent);
        ApprovalCategoryTimeUnit timeUnit = isHourUnit ? ApprovalCategoryTimeUnit.HOUR : ApprovalCategoryTimeUnit.DAY;

        askForLeaveValue.setStartTime(startTime);
        askForLeaveValue.setEndTime(endTime);
        askForLeaveValue.setDuration(duration);
        askForLeaveValue.setTimeUnit(timeUnit.getCode());
        //可能会为null
        askForLeaveValue.setRestId(restId);
        askForLeaveValue.setRestName(nowContent);
        askForLeaveValue.setDurationDisplay(mDurationDisplay);

        return GsonHelper.toJson(askForLeaveValue);
    }

    @Override
    public void saveDraft(String key, SparseArray<String> values) {

    }

    @Override
    public void useDraft(String key, SparseArray<String> values) {

    }

    public String getTag() {
        return tag;
    }

    /**
     * Restores a value produced by getString. It must run after getView because it writes into the
     * text views.
     */
    public void setText(String value) {
        askForLeaveValue = GsonHelper.fromJson(value, ComponentAskForLeaveValue.class);
        String startTime = askForLeaveValue.getStartTime();
        String endTime = askForLeaveValue.getEndTime();
        Double duration = askForLeaveValue.getDuration();
        String restName = askForLeaveValue.getRestName();
        String timeUnit = askForLeaveValue.getTimeUnit();
        Long restId = askForLeaveValue.getRestId();
        String durationDisplay = askForLeaveValue.getDurationDisplay();

        isHourUnit = !Utils.isNullString(timeUnit) && timeUnit.equals(ApprovalCategoryTimeUnit.HOUR.getCode());

        startTime = Utils.isNullString(startTime) ? "" : startTime;
        endTime = Utils.isNullString(endTime) ? "" : endTime;
        restName = Utils.isNullString(restName) ? "" : restName;
        // Id 0 stands for absent. Only a positive id with a name is added, and an existing entry
        // for that name is kept.
        restId = restId == null ? 0 : restId;

        if (restId > 0 && !Utils.isNullString(restName) && null == mRestMap.get(restName)) {
            mRestMap.put(restName, restId);
        }


        mTvStartTimeContent.setText(startTime);
        mTvEndTimeContent.setText(endTime);

        // Any non-negative duration, including 0, is shown as a finished result. Hour values are
        // multiplied back by eight, for example 1.5 becomes 12.
        if (null != duration && duration >= 0) {
            mDuration = isHourUnit ? (duration * 8.0) : duration;
            mDurationDisplay = durationDisplay;
            updateAutomaticUI(STATUS_LOAD_SUCCESS);
        }

        mTvContent.setText(restName);

        // If categories have not loaded yet, listApprovalCategories later matches this name and
        // calls updateUI.
        if (null != categoryList && !categoryList.isEmpty()) {
            for (ApprovalCategoryDTO approval : categoryList) {
                if (approval.getCategoryName().equals(restName)) {
                    updateUI(approval);
                }
            }
        }
    }

    /**
     * Returns the length of the longest of the four trimmed titles: type, start, end and duration.
     */
    @Override
    public int getTitleSize() {
        int countTitleStr = 0;
        countTitleStr = mTvTitle.getText().toString().trim().length();

        int countStartTitleStr = mTvStartTimeTitle.getText().toString().trim().length();
        int countEndTitleStr = mTvEndTimeTitle.getText().toString().trim().length();
        int countDurationTitleStr = mTvIntervalTimeTitle.getText().toString().trim().length();

        countTitleStr = countTitleStr > 0 ? countTitleStr : 0;
        countTitleStr = countStartTitleStr > countTitleStr ? countStartTitleStr : countTitleStr;
        countTitleStr = countEndTitleStr > countTitleStr ? countEndTitleStr : countTitleStr;
        countTitleStr = countDurationTitleStr > countTitleStr ? countDurationTitleStr : countTitleStr;
        return countTitleStr;
    }

    @Override
    public void setTitleSize(int size) {
        // Applies the same ems limit to all four titles, with an ellipsis at the end when a title
        // is longer.
        mTvTitle.setMaxEms(size);
        mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTvStartTimeTitle.setMaxEms(size);
        mTvStartTimeTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTvEndTimeTitle.setMaxEms(size);
        mTvEndTimeTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTvIntervalTimeTitle.setMaxEms(size);
        mTvIntervalTimeTitle.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * Only the type, start and end rows change their clickability. Drawables and padding are
     * removed only when disabling, and nothing here adds them back when editable is true.
     */
    public void setEditable(boolean editable) {
        mllPicker.setClickable(editable);
        mLlStartTime.setClickable(editable);
        mLlEndTime.setClickable(editable);
        if (!editable) {
            mTvContent.setCompoundDrawables(null, null, null, null);
            mTvContent.setCompoundDrawablePadding(DensityUtils.dp2px(activity, 0));
            mTvStartTimeContent.setCompoundDrawables(null, null, null, null);
            mTvStartTimeContent.setCompoundDrawablePadding(0);
            mTvEndTimeContent.setCompoundDrawables(null, null, null, null);
            mTvEndTimeContent.setCompoundDrawablePadding(0);
        }
    }

    /**
     * True when any picker that has been created is showing; pickers not created yet count as
     * closed.
     */
    public boolean isShow() {
        if (null != mPickerView && mPickerView.isShow()) {
            return true;
        } else if (null != askForLeaveHourPickerView && askForLeaveHourPickerView.isShow()) {
            return true;
        } else if (null != askForLeaveDayPickerView && askForLeaveDayPickerView.isShow()) {
            return true;
        }
        return false;
    }

    /**
     * Hides every picker that has been created.
     */
    public void hide() {
        if (null != mPickerView) {
            mPickerView.hide();
        }
        if (null != askForLeaveHourPickerView) {
            askForLeaveHourPickerView.hide();
        }
        if (null != askForLeaveDayPickerView) {
            askForLeaveDayPickerView.hide();
        }
    }
}
