/*
 * Builds and submits a temporary door visitor authorization for one door, identified by a database
 * id and a hardware MAC passed in the launching Intent. On start it sends two requests. One
 * fetches preset description texts. The other fetches the door's access rules, which decide
 * whether the grant is limited by a time window, by a use count, or by the user's choice. The rule
 * reply posts Handler messages that show or hide the time rows, the count row and the rule row.
 * Confirm checks the inputs and sends a CreateDoorVisitorCommand, then opens a result screen whose
 * RESULT_OK closes this form.
 */
package com.taltevo.android.vendor.module.aclink.main.key;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.taltevo.aclink.rest.aclink.CreateDoorVisitorCommand;
import com.taltevo.aclink.rest.aclink.CreateDoorVisitorRequest;
import com.taltevo.aclink.rest.aclink.DoorAccessDTO;
import com.taltevo.aclink.rest.aclink.GetDoorAccessByHardwareIdCommand;
import com.taltevo.aclink.rest.aclink.GetDoorAccessByHardwareIdRequest;
import com.taltevo.aclink.rest.aclink.GetDoorAccessByHardwareIdRestResponse;
import com.taltevo.aclink.rest.aclink.GetShortMessageCommand;
import com.taltevo.aclink.rest.aclink.GetShortMessagesRequest;
import com.taltevo.aclink.rest.aclink.GetShortMessagesRestResponse;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.sdk.widget.DateTimePickerDialog;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.picker.PickerView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.old.key.AuthorizeresultActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * All three network requests call back into this activity through RestCallback, and the request id
 * set on each request picks the branch in onRestComplete and onRestError.
 */
public class TempAuthorizeActivity extends BaseFragmentActivity implements RestCallback {

    /**
     * Intent extra keys written by actionActivity and read back in parseArguments.
     */
    private static final String EXTRA_MAC = "mac";
    private static final String EXTRA_BACKGROUND = "background";
    public static final String DOOR_ID = "door_id";
    public static final String DOOR_NAME = "door_name";
    private static final String TAG = TempAuthorizeActivity.class.getSimpleName();

    /**
     * Request code for the result screen. It shares the value 1 with REQUEST_CREATE_SMS_AUTH and
     * MSG_01, but each belongs to a separate id space: activity results, REST request ids and
     * Handler message codes.
     */
    private static final int INTENT_REQUEST = 1;

    private TextView showKeyName;
    private TextView showStartTime;
    private TextView showEndTime;
    private TextView confirmBtn;

    private EditText inputOrganization;
    private EditText inputName;
    private EditText inputPhone;
    private SwitchCompat checkNotice;

    private LinearLayout starttimeLinear;
    private LinearLayout endtimeLinear;

    private View starttimeLine;
    private View endtimeLine;
    private DateTimePickerDialog startTimePickerDialog;
    private DateTimePickerDialog endTimePickerDialog;

    private LinearLayout mLayoutDesc;
    private TextView mTvDesc;

    private TextView mAuthrule;

    private LinearLayout mLayoutTimes;
    private TextView mTimes;

    private ImageView mRuleRightImg;

    private PickerView mPickerView;
    private PickerView mCountPickerView;
    private PickerView mRulePickerView;


    /**
     * One formatter both renders and parses the start and end text, so those TextViews must keep
     * this minute-precision pattern. Seconds are dropped, so 10:15:42 is shown as "10:15" and
     * parsed back as 10:15:00.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);

    /**
     * Filled from the first short-message reply and shown by the description picker; it stays
     * empty if that reply has no messages.
     */
    private ArrayList<String> descList = new ArrayList<>();
    private ArrayList<String> ruleList = new ArrayList<>();
    private ArrayList<String> countList = new ArrayList<>();

    private LinearLayout mLayoutAuthrule;

    private View mTimesLine;
    private View mAuthruleLine;

    /**
     * Stays 0 when the extra is missing, and createSmsAuth then sends nothing.
     */
    private long doorId;
    private String doorName;
    private String mMacAddress;


    private int mBackgroundId;

    //鉴权方式
    private byte mEnableDuration;
    private byte mEnableAmount;
    /**
     * Hour limit used by verifyTime. It is 168 until the rule reply replaces it.
     */
    private int mMaxDuration = 168;
    /**
     * Upper bound of the count picker, 2 until the rule reply arrives. A value of 0 stops the
     * count row from opening its picker.
     */
    private int mMaxCount = 2;
    /**
     * Use count sent in count mode. MSG_04 and MSG_05 reset it to mMaxCount, and the count picker
     * overwrites it.
     */
    private int mChooseCount;

    /**
     * Handler codes that switch the layout: 1 fixes time mode, 2 lets the user choose, 3 and 4
     * apply the user's time or count choice, and 5 fixes count mode.
     */
    private static final int MSG_01 = 1;
    private static final int MSG_02 = 2;
    private static final int MSG_03 = 3;
    private static final int MSG_04 = 4;
    private static final int MSG_05 = 5;
    private static final int REQUEST_RULE = 4;


    // 时间 自定义 单独一块
    private static final int TYPE_TIME = 0;
    // 按次数 自定义 单独一块
    private static final int TYPE_COUNT = 1;

    /**
     * Defaults to TYPE_TIME (0). It decides whether confirm runs verifyTime and which fields
     * createSmsAuth puts in the command.
     */
    private int mCurChooseType;

    private static final int REQUEST_GET_SHORT_MESSAGE = 2;
    private static final int REQUEST_CREATE_SMS_AUTH = 1;

    /**
     * Description sent with the grant. It is the first preset message until the picker replaces
     * it, and null is sent as a single space.
     */
    private String mCurDesc;
    private int mDefualtInvalidDuration;

    /**
     * Mirrors the notice switch and is turned into byte 1 or 0 when confirm calls createSmsAuth.
     */
    private boolean isCheckNotice = false;


    /**
     * Starts the form without expecting a result. The background argument is a drawable resource
     * id applied to the door name banner.
     */
    public static void actionActivity(Context context, String mac, long id, String name, int background) {
        Intent intent = new Intent(context, TempAuthorizeActivity.class);
        intent.putExtra(DOOR_ID, id);
        intent.putExtra(DOOR_NAME, name);
        intent.putExtra(EXTRA_BACKGROUND, background);
        intent.putExtra(EXTRA_MAC, mac);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_accesscontrol_temp_authorize);
        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .keyboardEnable(true, 20)
                .init();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }

        // parseArguments must run first: initView reads mBackgroundId and doorName, and loadRule
        // needs mMacAddress. initView runs before the requests so the views exist when the replies
        // post layout messages.
        parseArguments();
        initView();
        loadDesc();
        loadRule(mMacAddress);
    }

    /**
     * Binds the views, fills the default time window and wires the click handlers.
     */
    private void initView() {
        showKeyName = (TextView) findViewById(R.id.tv_keyname);
        starttimeLinear = (LinearLayout) findViewById(R.id.starttimeLinear);
        showStartTime = (TextView) findViewById(R.id.showStartTime);
        endtimeLinear = (LinearLayout) findViewById(R.id.endtimeLinear);
        showEndTime = (TextView) findViewById(R.id.showEndTime);
        confirmBtn = (TextView) findViewById(R.id.btn_confirm);
        inputOrganization = (EditText) findViewById(R.id.et_organization);
        inputName = (EditText) findViewById(R.id.et_name);
        inputPhone = (EditText) findViewById(R.id.et_phone);
        checkNotice = (SwitchCompat) findViewById(R.id.check_notice);
        mLayoutDesc = (LinearLayout) findViewById(R.id.descLinear);
        mTvDesc = (TextView) findViewById(R.id.showDesc);
        starttimeLine = findViewById(R.id.starttimeLine);
        endtimeLine = findViewById(R.id.endtimeLine);
        showKeyName.setBackgroundResource(mBackgroundId);

        mAuthruleLine = findViewById(R.id.line_authrule);
        mLayoutAuthrule = (LinearLayout) findViewById(R.id.layout_auth_rule);
        mAuthrule = (TextView) findViewById(R.id.tv_auth_rule);
        mRuleRightImg = (ImageView) findViewById(R.id.rule_right_img);


        mTimesLine = findViewById(R.id.line_times);
        mLayoutTimes = (LinearLayout) findViewById(R.id.layout_times);
        mTimes = (TextView) findViewById(R.id.tv_times);

        //默认是一天后
        Calendar calendar = Calendar.getInstance();
        Date startTime = calendar.getTime();
        String start = dateFormat.format(startTime);
        showStartTime.setText(start);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        Date endTime = calendar.getTime();
        String end = dateFormat.format(endTime);
        showEndTime.setText(end);
        // With no door name extra, the banner keeps its layout text.
        if (doorName != null) {
            showKeyName.setText(getString(R.string.aclink_door_label, doorName));
        }
        // Time rows start visible, so the form acts as time mode until the rule reply or a rule
        // choice changes it.
        starttimeLinear.setVisibility(View.VISIBLE);
        starttimeLine.setVisibility(View.VISIBLE);
        endtimeLinear.setVisibility(View.VISIBLE);
        endtimeLine.setVisibility(View.VISIBLE);

        // Checks run in order: name, then phone, then parsing both times. The first failing check
        // shows its toast and stops. Any exception, such as a parse failure, hides the progress
        // dialog and is only logged.
        confirmBtn.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                try {
                    String organization = inputOrganization.getText().toString().trim();
                    String userName = inputName.getText().toString().trim();
                    String phone = inputPhone.getText().toString().trim();

                    String startTime = showStartTime.getText().toString();
                    String endTime = showEndTime.getText().toString();

                    if (Utils.isNullString(userName)) {
                        Toast.makeText(TempAuthorizeActivity.this, getString(R.string.aclink_name_hint), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (Utils.isNullString(phone)) {
                        Toast.makeText(TempAuthorizeActivity.this, R.string.aclink_phone_hint, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Both times are parsed even in count mode. The hidden rows still hold their
                    // last text, so parsing still succeeds, and createSmsAuth ignores these values
                    // for count grants.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(dateFormat.parse(startTime));
                    long startTimeLong = calendar.getTimeInMillis();
                    calendar.setTime(dateFormat.parse(endTime));
                    long endTimeLong = calendar.getTimeInMillis();
                    // Count mode skips verifyTime; in time mode a false result means verifyTime
                    // has already shown why, or stayed silent on a parse failure.
                    if (mCurChooseType == TYPE_COUNT || verifyTime(startTime, endTime)) {
                        showProgress(getString(R.string.aclink_shake_committing));
                        hideSoftInputFromWindow();
                        createSmsAuth(phone, doorId, startTimeLong, endTimeLong, userName, organization
                                , mCurDesc, isCheckNotice ? (byte) 1 : (byte) 0);
                    }
                } catch (Exception e) {
                    hideProgress();
                    Timber.i("confirmBtn...click..." + e.toString());
                }
            }
        });

        starttimeLinear.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                showStartTimePicker();
            }
        });

        endtimeLinear.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                showEndTimePicker();
            }
        });


        mLayoutDesc.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                showPickerview();
            }
        });

        mLayoutAuthrule.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                showRulePickerview();
            }
        });

        mLayoutTimes.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // With a maximum of 0 the count list would be empty, so the picker is not opened.
                if (mMaxCount != 0) {
                    showCountPickerview();
                }
            }
        });

        checkNotice.setOnCheckedChangeListener((buttonView, isCheck) -> {
            isCheckNotice = isCheck;
        });
    }

    /**
     * Missing extras give doorId 0, a default dark gradient background, and a null MAC. A null MAC
     * makes loadRule send nothing, leaving the default time layout.
     */
    private void parseArguments() {
        Intent intent = getIntent();
        doorId = intent.getLongExtra(DOOR_ID, 0);
        doorName = intent.getStringExtra(DOOR_NAME);
        mBackgroundId = intent.getIntExtra(EXTRA_BACKGROUND, R.drawable.aclink_shape_bg_gradient_dark);
        mMacAddress = intent.getStringExtra(EXTRA_MAC);
    }

    /**
     * The dialog is built once, on first use, seeded with the current time, and reused on later
     * taps. Confirm writes the picked time into the start row; a null calendar leaves it
     * unchanged. Order against the end time is checked only at submit.
     */
    private void showStartTimePicker() {
        if (startTimePickerDialog == null) {
            Calendar calendar = Calendar.getInstance();
            startTimePickerDialog = new DateTimePickerDialog(this, new DateTimePickerDialog.OnConfirmClickedListener() {
                @Override
                public void onConfirmClicked() {
                    Calendar calendar = startTimePickerDialog.getCalendar();
                    if (calendar != null) {
                        Date startTime = calendar.getTime();
                        String startTimeStr = dateFormat.format(startTime);
                        showStartTime.setText(startTimeStr);
                    }
                }

                @Override
                public void onCancelClicked() {

                }
            }, getString(R.string.aclink_time_picker), calendar);
        }
        startTimePickerDialog.show();
    }

    /**
     * Same lazy, reused dialog as the start picker, but seeded one day ahead to match the default
     * end. Confirm updates only the end row.
     */
    private void showEndTimePicker() {
        if (endTimePickerDialog == null) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            endTimePickerDialog = new DateTimePickerDialog(this, new DateTimePickerDialog.OnConfirmClickedListener() {
                @Override
                public void onConfirmClicked() {
                    String startTimeStr = showStartTime.getText().toString();
                    Calendar calendar = endTimePickerDialog.getCalendar();
                    if (null != calendar) {
                        Date startTime = calendar.getTime();
                        String startTimeStr1 = dateFormat.format(startTime);

                        Date endTime = calendar.getTime();
                        String endTimeStr = dateFormat.format(endTime);
                        showEndTime.setText(endTimeStr);
                    }
                }

                @Override
                public void onCancelClicked() {

                }
            }, getString(R.string.aclink_time_picker), calendar);
        }
        endTimePickerDialog.show();
    }

    /**
     * 显示筛选条的PickerView
     */
    private void showPickerview() {
        // Each picker view is added once to the activity's content frame and then reused. The data
        // list and listener are reset on every show, so the latest descList is what appears.
        if (null == mPickerView) {

            mPickerView = new PickerView(this);
            View contentView = mPickerView.getView();
            ViewGroup decorView = (ViewGroup) (getWindow().getDecorView().findViewById(android.R.id.content));
            decorView.addView(contentView);

            mPickerView.setCancelButtonVisibility(true);
            mPickerView.setPositiveTextColor(getResources().getColor(R.color.sdk_color_099));
        }
        mPickerView.setDataList(descList);
        mPickerView.setOnPositiveClickListener(index -> {
            mCurDesc = mPickerView.getItem(index);
            // getItem can give null, and a single space is then shown instead.
            mTvDesc.setText(mCurDesc == null ? " " : mCurDesc);
        });
        mPickerView.show();

    }

    /**
     * 显示筛选条的PickerView
     */
    private void showRulePickerview() {
        // List order is significant: index 0 selects TYPE_TIME and index 1 selects TYPE_COUNT,
        // matching the constant values. MSG_01 and MSG_05 make this row unclickable, which keeps
        // this picker closed when the server fixes the mode.
        if (null == mRulePickerView) {

            mRulePickerView = new PickerView(this);
            View contentView = mRulePickerView.getView();
            ViewGroup decorView = (ViewGroup) (getWindow().getDecorView().findViewById(android.R.id.content));
            decorView.addView(contentView);

            mRulePickerView.setCancelButtonVisibility(true);
            mRulePickerView.setPositiveTextColor(getResources().getColor(R.color.sdk_color_099));

        }
        ruleList.clear();
        ruleList.add(getString(R.string.aclink_by_expiry_date));
        ruleList.add(getString(R.string.aclink_by_count));
        mRulePickerView.setDataList(ruleList);
        mRulePickerView.setOnPositiveClickListener(index -> {
            if (index == 0) {
                mCurChooseType = TYPE_TIME;
                mHandler.sendEmptyMessage(MSG_03);
            } else if (TYPE_COUNT == index) {
                mCurChooseType = TYPE_COUNT;
                mHandler.sendEmptyMessage(MSG_04);
            }
        });
        mRulePickerView.show();

    }

    /**
     * 显示授权次数的PickerView
     */
    private void showCountPickerview() {
        // Offers "1次" through mMaxCount次. The chosen index i becomes count i+1, so with a maximum
        // of 3 the third item sends 3.
        if (null == mCountPickerView) {

            mCountPickerView = new PickerView(this);
            View contentView = mCountPickerView.getView();
            ViewGroup decorView = (ViewGroup) (getWindow().getDecorView().findViewById(android.R.id.content));
            decorView.addView(contentView);

            mCountPickerView.setCancelButtonVisibility(true);
            mCountPickerView.setPositiveTextColor(getResources().getColor(R.color.sdk_color_099));

        }
        countList.clear();
        for (int i = 1; i < mMaxCount + 1; i++) {
            countList.add(i + "次");
        }
        mCountPickerView.setDataList(countList);
        mCountPickerView.setOnPositiveClickListener(index -> {
            mChooseCount = index + 1;
            mTimes.setText(String.valueOf(mChooseCount));
        });
        mCountPickerView.show();
    }

    /**
     * Returns true only when both strings parse, the end is strictly after the start, and the span
     * is no more than mMaxDuration hours. It is not called in count mode, where the hidden time
     * rows are not sent.
     */
    private boolean verifyTime(String start, String end) {
        // The long literal 3600000L keeps the multiplication in long range. With the default 168
        // hours the limit is 604800000 ms.
        boolean res = false;
        if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
            try {
                long startTime = dateFormat.parse(start).getTime();
                long endTime = dateFormat.parse(end).getTime();
                Timber.i("%d", mMaxDuration);
                long diff = endTime - startTime;
                if (diff > 0) {
                    if (diff > mMaxDuration * 3600000L) {
                        // Whole days are shown from 24 hours up, using integer division: 168 gives
                        // "7天" and 30 gives "1天". Below 24 the hours are shown, so 12 gives
                        // "12小时".
                        String s = "授权时间不能超过" + (mMaxDuration >= 24 ? (mMaxDuration / 24) + "天" : mMaxDuration + "小时");
                        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
                        return false;
                    } else {
                        res = true;
                    }
                } else {
                    Toast.makeText(this, R.string.aclink_start_end_time_limit, Toast.LENGTH_SHORT).show();

                }

            } catch (Exception e) {

            }
        }
        return res;

    }

    /**
     * Loads the preset description texts for the app namespace without a progress dialog; the
     * reply goes to REQUEST_GET_SHORT_MESSAGE.
     */
    private void loadDesc() {

        GetShortMessageCommand cmd = new GetShortMessageCommand();
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        GetShortMessagesRequest request = new GetShortMessagesRequest(this, cmd);

        request.setId(REQUEST_GET_SHORT_MESSAGE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Asks for the access rules of the single hardware id in the current organization. The
     * progress dialog opened here is closed in both the complete and error branches for
     * REQUEST_RULE.
     */
    private void loadRule(String mac) {
        if (mac != null) {
            showProgress(getString(R.string.aclink_loading));
            ArrayList<String> hardwares = new ArrayList<>();
            hardwares.add(mac);

            GetDoorAccessByHardwareIdCommand cmd = new GetDoorAccessByHardwareIdCommand();
            cmd.setOrganizationId(EntityHelper.getEntityContextId());
            cmd.setHardwareIds(hardwares);
            GetDoorAccessByHardwareIdRequest request = new GetDoorAccessByHardwareIdRequest(this, cmd);
            request.setId(REQUEST_RULE);
            request.setRestCallback(this);
            this.executeRequest(request.call());
        }
    }

    /**
     * Requires a non-null phone and a nonzero doorId, otherwise it only logs. Count mode sends
     * rule type 1 with the total amount and no validity window. Time mode sends rule type 0 with
     * the start and end millis. Null organization and description are sent as a single space.
     */
    private void createSmsAuth(String phone, long doorId,
                               long validFromMs, long validEndMs,
                               String userName,
                               String organization,
                               String description, byte isCheckNotice) {
        if (phone != null && 0L != doorId) {
            CreateDoorVisitorCommand cmd = new CreateDoorVisitorCommand();
            cmd.setPhone(phone);
            cmd.setDoorId(doorId);
            cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
            cmd.setUserName(userName);

            if (mCurChooseType == TYPE_COUNT) {
                cmd.setAuthRuleType((byte) 1);
                cmd.setTotalAuthAmount(mChooseCount);
            } else {
                cmd.setAuthRuleType((byte) 0);
                cmd.setValidFromMs(validFromMs);
                cmd.setValidEndMs(validEndMs);
            }
            cmd.setOrganization(organization == null ? " " : organization);
            cmd.setDescription(description == null ? " " : description);
            final CreateDoorVisitorRequest createAuthRequest = new CreateDoorVisitorRequest(this, cmd);
            createAuthRequest.setId(REQUEST_CREATE_SMS_AUTH);
            createAuthRequest.setRestCallback(this);
            executeRequest(createAuthRequest.call());
        } else {
            Timber.i("createAuth...参数有null");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the result screen's RESULT_OK closes the form; any other result leaves it open with
        // its inputs.
        switch (requestCode) {
            case INTENT_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    finish();
                }
                break;
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Returns true for the three known request ids when the reply is handled, and false for a
        // null reply or an unknown id.
        switch (request.getId()) {
            case REQUEST_CREATE_SMS_AUTH:
                hideProgress();
                if (response == null) {
                    return false;
                }
                // A successful submit opens the result screen for INTENT_REQUEST. When that screen
                // returns RESULT_OK, onActivityResult finishes this activity. The result
                // type, TYPE_SUCCESS here and TYPE_FAILED in onRestError, tells success from failure.
                AuthorizeresultActivity.actionActivityForResult(this, INTENT_REQUEST, AuthorizeresultActivity.TYPE_SUCCESS, AuthorizeresultActivity.AUTHORIZE_TYPE_SMS);
                return true;
            case REQUEST_GET_SHORT_MESSAGE:
                // The first message becomes the preselected description. A null or empty list
                // leaves descList and mTvDesc unchanged.
                if (response == null) return false;
                GetShortMessagesRestResponse ssmr = (GetShortMessagesRestResponse) response;
                if (ssmr.getResponse() != null) {
                    List<String> messages = ssmr.getResponse().getMessages();
                    if (messages != null && messages.size() > 0) {
                        mCurDesc = messages.get(0);
                        descList.clear();
                        descList.addAll(messages);
                        mTvDesc.setText(messages.get(0));
                    }
                }
                return true;
            case REQUEST_RULE:
                hideProgress();
                if (response == null) {
                    return false;
                }
                GetDoorAccessByHardwareIdRestResponse ssmres = (GetDoorAccessByHardwareIdRestResponse) response;
                // A null inner response is handled like an empty door list.
                List<DoorAccessDTO> doors = ssmres.getResponse() == null ? null : ssmres.getResponse().getDoors();
                if (doors != null && doors.size() > 0) {
                    DoorAccessDTO access = doors.get(0);
                    // Only the first door in the reply is used, and null fields fall back to 168
                    // hours, 2 uses, and 0 for the rest.
                    mMaxDuration = null == access.getMaxDuration() ? 168 : access.getMaxDuration();
                    mMaxCount = null == access.getMaxCount() ? 2 : access.getMaxCount();
                    mDefualtInvalidDuration = null == access.getDefualtInvalidDuration() ? 0 : access.getDefualtInvalidDuration();
                    mEnableAmount = null == access.getEnableAmount() ? (byte) 0 : access.getEnableAmount();
                    mEnableDuration = null == access.getEnableDuration() ? (byte) 0 : access.getEnableDuration();
                    // Exactly one flag at 1 and the other at 0 fixes the mode: duration only gives
                    // time mode (MSG_01), and amount only gives count mode (MSG_05). Any other
                    // pair, such as both 1 or both 0, sends MSG_02, which leaves mCurChooseType at
                    // its current value and unlocks the rule row.
                    if (mEnableAmount == 0 && 1 == mEnableDuration) {
                        mCurChooseType = TYPE_TIME;
                        mHandler.sendEmptyMessage(MSG_01);
                    } else if (1 == mEnableAmount && mEnableDuration == 0) {
                        mCurChooseType = TYPE_COUNT;
                        mHandler.sendEmptyMessage(MSG_05);
                    } else {
                        mHandler.sendEmptyMessage(MSG_02);
                    }
                } else {
                    // An empty or missing door list falls back to fixed time mode.
                    mHandler.sendEmptyMessage(MSG_01);
                }
                return true;

        }


        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String s1) {
        // A failed create still opens the result screen, with TYPE_FAILED. A rule error only
        // closes the progress dialog, keeping the default time layout. Short-message errors are
        // ignored.
        switch (request.getId()) {
            case REQUEST_CREATE_SMS_AUTH:
                hideProgress();
                AuthorizeresultActivity.actionActivityForResult(this, INTENT_REQUEST, AuthorizeresultActivity.TYPE_FAILED, AuthorizeresultActivity.AUTHORIZE_TYPE_SMS);
                break;
            case REQUEST_RULE:
                hideProgress();
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                break;
        }
    }

    /**
     * Built without a Looper argument during field setup on the main thread, so it handles
     * messages there. Each layout change therefore runs on the UI thread after the callback that
     * posted it returns.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Time mode fixed by the server: the rule row stays visible but its arrow is
                // hidden and taps are disabled.
                case MSG_01:
                    //时间维度
                    starttimeLinear.setVisibility(View.VISIBLE);
                    endtimeLinear.setVisibility(View.VISIBLE);
                    starttimeLine.setVisibility(View.VISIBLE);
                    endtimeLine.setVisibility(View.VISIBLE);

                    mTimesLine.setVisibility(View.GONE);
                    mLayoutTimes.setVisibility(View.GONE);

                    mLayoutAuthrule.setVisibility(View.VISIBLE);
                    mAuthruleLine.setVisibility(View.VISIBLE);
                    mRuleRightImg.setVisibility(View.INVISIBLE);
                    mLayoutAuthrule.setClickable(false);
                    mAuthrule.setText(R.string.aclink_by_expiry_date);
                    break;
                // Only unlocks the rule row; the time and count rows keep whatever visibility they
                // already had.
                case MSG_02:
                    //都有
                    mLayoutAuthrule.setVisibility(View.VISIBLE);
                    mAuthruleLine.setVisibility(View.VISIBLE);
                    mRuleRightImg.setVisibility(View.VISIBLE);
                    mLayoutAuthrule.setClickable(true);
                    break;
                // User picked time mode; the rule row's state is left as it is so it can be
                // changed again.
                case MSG_03:
                    starttimeLinear.setVisibility(View.VISIBLE);
                    endtimeLinear.setVisibility(View.VISIBLE);
                    starttimeLine.setVisibility(View.VISIBLE);
                    endtimeLine.setVisibility(View.VISIBLE);

                    mTimesLine.setVisibility(View.GONE);
                    mLayoutTimes.setVisibility(View.GONE);

                    mAuthrule.setText(R.string.aclink_by_expiry_date);
                    break;
                // User picked count mode; the count resets to mMaxCount each time, replacing any
                // earlier picker choice.
                case MSG_04:
                    starttimeLinear.setVisibility(View.GONE);
                    endtimeLinear.setVisibility(View.GONE);
                    starttimeLine.setVisibility(View.GONE);
                    endtimeLine.setVisibility(View.GONE);

                    mTimesLine.setVisibility(View.VISIBLE);
                    mLayoutTimes.setVisibility(View.VISIBLE);

                    mAuthrule.setText(R.string.aclink_by_count);
                    mTimes.setText(String.valueOf(mMaxCount));
                    mChooseCount = mMaxCount;

                    break;
                // Count mode fixed by the server: same rows as MSG_04, plus a locked rule row with
                // its arrow hidden.
                case MSG_05:
                    //次数维度
                    starttimeLinear.setVisibility(View.GONE);
                    endtimeLinear.setVisibility(View.GONE);
                    starttimeLine.setVisibility(View.GONE);
                    endtimeLine.setVisibility(View.GONE);

                    mTimesLine.setVisibility(View.VISIBLE);
                    mLayoutTimes.setVisibility(View.VISIBLE);

                    mLayoutAuthrule.setVisibility(View.VISIBLE);
                    mAuthruleLine.setVisibility(View.VISIBLE);
                    mRuleRightImg.setVisibility(View.INVISIBLE);
                    mLayoutAuthrule.setClickable(false);
                    mAuthrule.setText(R.string.aclink_by_count);
                    mTimes.setText(String.valueOf(mMaxCount));
                    mChooseCount = mMaxCount;
                    break;
            }
        }
    };
}
