/*
 * Shows an abnormal-punch record as two text fields, an abnormal date and an abnormal item, and
 * writes them back as JSON. createView inflates the layout, binds the two TextViews, parses the
 * field value into a ComponentAbnormalPunchValue and calls initData. initData fills the texts from
 * that saved value when it carries an abnormal item, or otherwise from the "businessData" extra of
 * the hosting Activity's intent. getInput reads the texts back and adds the interval number and
 * punch type kept from initData. isInputEmpty returns true whatever is shown.
 */
package com.taltevo.android.modual.form.component.editor.custom.oa;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.oa.punch.bean.PunchAbnormalParameter;
import com.taltevo.android.oa.punch.bean.PunchFormV2Parameter;
import com.taltevo.android.oa.punch.utils.PunchUtils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.enterpriseApproval.ComponentAbnormalPunchValue;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.techpark.punch.PunchType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PunchAbnormalInputView extends BaseComponent {

    private View mRootView;

    private TextView mTvExceptionStatusDate;
    private TextView mTvExceptionClass;

    /**
     * Static, so all instances share it; it is used only on the intent path to turn a millisecond
     * time into a year-month-day string.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    /**
     * Null when the field value is absent or unparsable; getInput then creates an empty one before
     * filling it.
     */
    private ComponentAbnormalPunchValue mAbnormalPunchVaue;

    /**
     * Both set only by initData; when neither branch runs they stay 0 and null, and a null type
     * leaves any stored punch type unchanged in getInput.
     */
    private int mPunchIntervalNo;
    private PunchType mPunchType;

    public PunchAbnormalInputView(Context context, FormLayoutController mController, GeneralFormFieldDTO mFormFieldDTO) {
        super(context, mController, mFormFieldDTO);
    }

    @Override
    public View createView() {
        mRootView = mLayoutInflator.inflate(R.layout.form_component_input_punch_abnormal, null, false);
        // Must run before initData, which writes into the two TextViews it looks up.
        initView();
        try {
            // Parsing and initData share one try, so a bad JSON value, a non-Activity context or a
            // failure partway through initData is swallowed, leaving the fields blank or partly
            // filled.
            mAbnormalPunchVaue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), ComponentAbnormalPunchValue.class);
            initData();
        } catch (Exception e) {
        }
        return mRootView;
    }

    @Override
    public boolean isInputEmpty() {
        return true;
    }

    @Override
    public GeneralFormFieldDTO getInput() {
        // The saved date and item are the displayed texts, so whatever initData put on screen is
        // what gets stored.
        String date = mTvExceptionStatusDate.getText().toString();
        String abnormalItem = mTvExceptionClass.getText().toString();
        if (mAbnormalPunchVaue == null) {
            mAbnormalPunchVaue = new ComponentAbnormalPunchValue();
        }
        mAbnormalPunchVaue.setAbnormalDate(date);
        mAbnormalPunchVaue.setAbnormalItem(abnormalItem);
        mAbnormalPunchVaue.setPunchIntervalNo(mPunchIntervalNo);
        if (mPunchType != null) {
            mAbnormalPunchVaue.setPunchType(mPunchType.getCode());
        }
        mFormFieldDTO.setFieldValue(GsonHelper.toJson(mAbnormalPunchVaue));
        return mFormFieldDTO;
    }

    @Override
    public int getTitleViewWidth() {
        return super.getTitleViewWidth();
    }

    @Override
    public void updateTitleViewWidth(int width) {
        super.updateTitleViewWidth(width);
    }

    private void initView() {
        mTvExceptionStatusDate = (TextView) mRootView.findViewById(R.id.tv_exception_status_date);
        mTvExceptionClass = (TextView) mRootView.findViewById(R.id.tv_exception_class);
    }

    private void initData() {
        // The cast requires the component to be created with an Activity context; any other
        // context throws inside createView's try.
        Activity activity = (Activity) mContext;
        Bundle bundle = activity.getIntent().getExtras();

        // A saved value with an abnormal item wins over the intent extras; missing interval and
        // punch type fall back to 0.
        if (mAbnormalPunchVaue != null && mAbnormalPunchVaue.getAbnormalItem() != null) {
            mPunchIntervalNo = (mAbnormalPunchVaue.getPunchIntervalNo() == null ? 0 : mAbnormalPunchVaue.getPunchIntervalNo());
            mPunchType = PunchType.fromCode(mAbnormalPunchVaue.getPunchType() == null ? 0 : mAbnormalPunchVaue.getPunchType());
            String date = mAbnormalPunchVaue.getAbnormalDate() == null ? "" : mAbnormalPunchVaue.getAbnormalDate();
            String exceptionClass = mAbnormalPunchVaue.getAbnormalItem() == null ? "" : mAbnormalPunchVaue.getAbnormalItem();
            mTvExceptionStatusDate.setText(date);
            mTvExceptionClass.setText(exceptionClass);
        } else if (bundle != null) {
            String businessData = bundle.getString("businessData");
            if (!TextUtils.isEmpty(businessData)) {
                PunchFormV2Parameter parameter = GsonHelper.fromJson(businessData, PunchFormV2Parameter.class);
                if (parameter == null) {
                    return;
                }
                PunchAbnormalParameter punchAbnormalParameter = parameter.getAbnormalParameter();

                Byte punchType = (punchAbnormalParameter.getPunchType() == null ? 0 : punchAbnormalParameter.getPunchType());
                // punchLocation holds the query time in milliseconds and becomes the date text; a
                // missing value gives 0, which formats as the epoch day.
                long punchLocation = punchAbnormalParameter.getQueryDateTimes() == null ? 0 : punchAbnormalParameter.getQueryDateTimes();
                long punchTime = punchAbnormalParameter.getRuleTime() == null ? 0 : punchAbnormalParameter.getRuleTime();
                mPunchIntervalNo = punchAbnormalParameter.getPunchIntervalNo() == null ? 0 : punchAbnormalParameter.getPunchIntervalNo();
                mPunchType = PunchType.fromCode(punchType);
                mTvExceptionStatusDate.setText(DATE_FORMAT.format(new Date(punchLocation)));
                // The item label is the punch type's text, a space, then the text PunchUtils
                // builds from the rule time.
                String abnormalName = mPunchType.toString() + " " + PunchUtils.getPreHHMMByMillisecond(punchTime);
                mTvExceptionClass.setText(abnormalName);
            }
        }
    }

}
