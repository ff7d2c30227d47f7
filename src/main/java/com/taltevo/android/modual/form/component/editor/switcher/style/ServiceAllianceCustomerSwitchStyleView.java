/*
 * Shows a field for choosing an enterprise customer of the current community. getView restores a
 * saved choice from the field's JSON value into an EnterpriseDTO and a label, and a click opens
 * the service-alliance enterprise chooser for the current community id. onActivityResult takes the
 * chosen enterprise back only for its own request code, replaces the DTO and the label and calls
 * notifyDataChanged. Validation, the stored value and the display text all read that same DTO, so
 * getView must run before them.
 */
package com.taltevo.android.modual.form.component.editor.switcher.style;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.modual.form.model.CheckResult;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.servicealliance.activity.ServiceAllianceChooseEnterpriseActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.enterprise.EnterpriseDTO;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormRadioValue;

import java.util.List;

/**
 * 园区企业客户
 */
public class ServiceAllianceCustomerSwitchStyleView extends BaseStyleView {

    /**
     * Lets onActivityResult tell this chooser's result apart from other requests made through the
     * owning component.
     */
    private final static int REQUEST_CODE_ORGANIZATION_CHOOSE = 1001;
    protected View mView;
    private TextView mTvResult;

    private EnterpriseDTO mEnterpriseDTO;

    public ServiceAllianceCustomerSwitchStyleView(Context context, BaseComponent baseComponent, GeneralFormFieldDTO formFieldDTO,
            List<String> groupRegex, List<String> moduleRegex, String itemSeperator) {
        super(context, baseComponent, formFieldDTO, groupRegex, moduleRegex, itemSeperator);
    }

    @Override
    public View getView() {
        // This layout root is what getView returns; the stub inflated inside it by mode holds the
        // title and result views.
        View rootView = mLayoutInflater.inflate(R.layout.layout_form_switcher_collapse_style, null, false);
        if (mIsVerticalMode) {
            mView = ((ViewStub) rootView.findViewById(R.id.viewstub_vertical)).inflate();
        } else {
            mView = ((ViewStub) rootView.findViewById(R.id.viewstub_horizontal)).inflate();
        }
        mTitleView = mView.findViewById(R.id.tv_title);
        mTvResult = mView.findViewById(R.id.tv_result);

        //提示文案
        if (!Utils.isNullString(mPlaceHolder)) {
            mTvResult.setHint(mPlaceHolder);
        }

        //反显数据
        try {
            PostGeneralFormRadioValue value = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormRadioValue.class);
            // Created before the null check so a DTO exists after every restore; without an id it
            // reads as empty.
            mEnterpriseDTO = new EnterpriseDTO(); //保存当前内容
            if (value != null) {
                // A non-numeric value throws here, and the catch leaves the DTO without id or name
                // and the label blank.
                mEnterpriseDTO.setId(Long.valueOf(value.getValue()));
                mEnterpriseDTO.setName(value.getText());

                //显示
                mTvResult.setText(value.getText());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //是否可编辑
        if (mReadOnly) {
            //清除右边小箭头
            mTvResult.setCompoundDrawables(null, null, null, null);
            
            mView.setEnabled(false);
            mTvResult.setEnabled(false);

            // In read-only mode only an empty label gets the empty-form text, so a restored name
            // stays visible.
            if (Utils.isNullString(mTvResult.getText())) {
                mTvResult.setText(R.string.form_empty);
            }
        }

        mView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The community id is read at click time, so the chooser is scoped to the
                // community current at that moment.
                Long communityId = CommunityHelper.getCommunityId();
                mBaseComponent.startActivityForResult(ServiceAllianceChooseEnterpriseActivity.buildIntent(mContext, communityId),
                        REQUEST_CODE_ORGANIZATION_CHOOSE);
            }
        });
        return rootView;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results for REQUEST_CODE_ORGANIZATION_CHOOSE are handled here; everything else
        // goes to the base class.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_ORGANIZATION_CHOOSE) {
            if (null != data && null != data.getExtras()) {
                try {
                    // Reads the JSON under the "EnterpriseDTO" key; a parse failure keeps the
                    // earlier selection, and a null result clears it while the label keeps its old
                    // text.
                    mEnterpriseDTO = GsonHelper.fromJson(data.getStringExtra("EnterpriseDTO"), EnterpriseDTO.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (mEnterpriseDTO != null) {
                mTvResult.setText(getDisplayData());
            }
            // Fires for every handled result, even when no extra arrived.
            notifyDataChanged();

            return true;
        }

        return super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public CheckResult checkInput() {
        CheckResult result = new CheckResult();
        // An optional field never fails; a required one fails when no enterprise id is set, with
        // the field name formatted into the empty hint.
        if (mIsRequire && isInputEmpty()) {
            result.isEmpty = true;
            result.isValid = false;
            result.errorMsg = mContext.getString(R.string.form_edit_empty_hint, mFormFieldDTO.getFieldName());
        }
        return result;
    }

    @Override
    public boolean isInputEmpty() {
        return !((mEnterpriseDTO != null && mEnterpriseDTO.getId() != null));
    }

    @Override
    public String getFieldValue() {
        if (isInputEmpty()) {
            return null;
        }

        // Example: id 7 named "Lakeside" gives text "Lakeside" and value "7".
        PostGeneralFormRadioValue value = new PostGeneralFormRadioValue();
        value.setText(getDisplayData());
        value.setValue(String.valueOf(mEnterpriseDTO.getId()));

        return GsonHelper.toJson(value);
    }

    @Override
    public String getDisplayData() {
        // Returns an empty string rather than null, so the result can go straight onto the label.
        if (mEnterpriseDTO == null || Utils.isNullString(mEnterpriseDTO.getName())) {
            return "";
        }

        return mEnterpriseDTO.getName();
    }
}
