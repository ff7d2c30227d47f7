/*
 * Shows one viewing appointment that arrives as JSON and lets the user toggle its status with a
 * checkbox. onCreate binds the views, fills them from the parsed entry and only then installs
 * listeners. Each user toggle writes the new status into the entry and asks the handler to update
 * it. On completion the checkbox is set again from that status, and a RefreshRecordsEvent is
 * posted, which ShowingsRecordActivity subscribes to so it can reload. Tapping the contact row
 * dials the applicant's number.
 */
package com.taltevo.android.vendor.modual.enterprisesettled;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.enterprisesettled.event.RefreshRecordsEvent;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.expansion.ApplyEntryStatus;
import com.taltevo.rest.techpark.expansion.EnterpriseApplyEntryDTO;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 预约看楼信息的详情
 */
public class ShowingsRecordDetailActivity extends BaseFragmentActivity implements CompoundButton.OnCheckedChangeListener {

    private TextView mTvBuildingName;
    private TextView mTvCreateTime;
    private TextView mTvName;
    private TextView mTvPhone;
    private TextView mTvCompany;
    private TextView mTvRemark;
    private CheckBox mCbStatus;
    private TextView mTvContact;

    /**
     * Creation times are shown as year-month-day hour:minute, formatted with the CHINA locale.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm",Locale.CHINA);
    /**
     * The parsed entry. Its status field also holds the status most recently sent by the checkbox.
     */
    private EnterpriseApplyEntryDTO mDTO;

    /**
     * Only call, cancel and onComplete do work here; the other callbacks are empty.
     */
    private EnterpriseSettledHandler mHandler = new EnterpriseSettledHandler(this) {

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

        }

        @Override
        public void call(Request request) {
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            request.cancel();
        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            return false;
        }

        @Override
        public void progressShow() {

        }

        @Override
        public void progressHide() {

        }
    };

    /**
     * The check state mapping here is the same as the one in loadData: PROCESSING gives
     * unchecked and RESIDED_IN or INVALID gives checked. mDTO is updated when the checkbox
     * changes, so this reads the status that was last requested.
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        // setChecked with the value already shown fires no change callback, so re-applying the
        // status here does not send another update.
        if (mDTO.getStatus() != null) {
            ApplyEntryStatus applyEntryStatus = ApplyEntryStatus.fromType(mDTO.getStatus());
            switch (applyEntryStatus) {
                case PROCESSING:
                    mCbStatus.setChecked(false);
                    break;
                case INVALID:
                case RESIDED_IN:
                    mCbStatus.setChecked(true);
                    break;
            }
            // Posted only when the entry has a status. The list screen reacts by resetting its
            // anchor and reloading from the first page.
            EventBus.getDefault().post(new RefreshRecordsEvent());
        }
    }


    /**
     * The entry travels as a JSON string under the extra key "json", which loadData parses.
     */
    public static void actionActivity(Context context, String json) {
        Intent intent = new Intent(context, ShowingsRecordDetailActivity.class);
        intent.putExtra("json", json);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showing_building_detail);

        // The order matters. Views must be bound before loadData fills them, and the checked
        // listener is attached after loadData so that setting the initial check state is not taken
        // as a user toggle.
        initView();
        loadData();
        initListener();
    }

    private void initView() {
        mTvBuildingName = (TextView) findViewById(R.id.tv_building_name);
        mTvCreateTime = (TextView) findViewById(R.id.tv_create_time);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvPhone = (TextView) findViewById(R.id.tv_phone);
        mTvCompany = (TextView) findViewById(R.id.tv_company);
        mTvRemark = (TextView) findViewById(R.id.tv_remark);
        mCbStatus = (CheckBox) findViewById(R.id.cb_status);
        mTvContact = (TextView) findViewById(R.id.tv_contact);
    }

    private void loadData() {
        String json = getIntent().getStringExtra("json");
        mDTO = GsonHelper.fromJson(json, EnterpriseApplyEntryDTO.class);
        // If nothing is parsed, the views keep their layout defaults.
        if (mDTO == null) {
            return;
        }
        // Building and apartment names are joined with a space when both are set; otherwise
        // whichever one is set is shown alone. When both are empty the row is hidden. Example:
        // building "A" and apartment "301" give "A 301".
        if (!TextUtils.isEmpty(mDTO.getBuildingName())) {
            if (!Utils.isNullString(mDTO.getApartmentName())) {
                mTvBuildingName.setText(mDTO.getBuildingName() + " " +mDTO.getApartmentName());
            }else {
                mTvBuildingName.setText(mDTO.getBuildingName());
            }
            mTvBuildingName.setVisibility(View.VISIBLE);
        }else if (!Utils.isNullString(mDTO.getApartmentName())){
            mTvBuildingName.setText(mDTO.getApartmentName());
            mTvBuildingName.setVisibility(View.VISIBLE);
        }else {
            mTvBuildingName.setVisibility(View.GONE);
        }

        if (mDTO.getCreateTime() != null) {
            mTvCreateTime.setText(format.format(mDTO.getCreateTime()));
        }

        // Each detail row shows its label followed by the value, or the label followed by 无 when
        // the value is empty.
        if (!Utils.isNullString(mDTO.getApplyUserName())) {
            mTvName.setText("姓名：" + mDTO.getApplyUserName());
        } else {
            mTvName.setText("姓名：无");
        }

        if (!Utils.isNullString(mDTO.getApplyContact())) {
            mTvPhone.setText("手机号：" + mDTO.getApplyContact());
        } else {
            mTvPhone.setText("手机号：无");
        }

        if (!Utils.isNullString(mDTO.getEnterpriseName())) {
            mTvCompany.setText("公司名称：" + mDTO.getEnterpriseName());
        } else {
            mTvCompany.setText("公司名称：无");
        }

        if (!Utils.isNullString(mDTO.getDescription())) {
            mTvRemark.setText("备注：" + mDTO.getDescription());
        } else {
            mTvRemark.setText("备注：无");
        }

        // Same status mapping as onRequestComplete. A null status leaves the checkbox at its
        // layout default.
        if (mDTO.getStatus() != null) {
            ApplyEntryStatus applyEntryStatus = ApplyEntryStatus.fromType(mDTO.getStatus());
            switch (applyEntryStatus) {
                case PROCESSING:
                    mCbStatus.setChecked(false);
                    break;
                case INVALID:
                case RESIDED_IN:
                    mCbStatus.setChecked(true);
                    break;
            }
        }
    }

    private void initListener() {
        mTvContact.setOnClickListener(mMildClickListener);
        mCbStatus.setOnCheckedChangeListener(this);
    }


    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Only tv_contact is handled; any other id does nothing.
            switch (v.getId()) {
                case R.id.tv_contact:
                    /**
                     * 拨打电话
                     */
                    String phoneNumber = mDTO.getApplyContact();
                    // No call is placed when the entry has no contact number.
                    if (!Utils.isNullString(phoneNumber)) {
                        DeviceUtils.call(ShowingsRecordDetailActivity.this, phoneNumber);
                    }
                    break;
            }
        }
    };

    /**
     * Checking maps to RESIDED_IN and unchecking to PROCESSING, so an INVALID entry becomes one of
     * those two once it is toggled. mDTO is updated before the request, so onRequestComplete
     * re-applies the value just sent.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            mDTO.setStatus(ApplyEntryStatus.RESIDED_IN.getCode());
            mHandler.updateApplyEntryStatus(mDTO.getId(), ApplyEntryStatus.RESIDED_IN.getCode());
        } else {
            mDTO.setStatus(ApplyEntryStatus.PROCESSING.getCode());
            mHandler.updateApplyEntryStatus(mDTO.getId(), ApplyEntryStatus.PROCESSING.getCode());
        }
    }

}
