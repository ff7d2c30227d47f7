/*
 * Shows an enterprise picker field in a form. getView restores a saved choice from the field's
 * JSON value into an EnterpriseDTO and a label, and a click opens the enterprise chooser through
 * the owning component. The chosen enterprise comes back in onActivityResult, which replaces the
 * DTO and the label and then calls notifyDataChanged. isInputEmpty, checkInput, getFieldValue and
 * getDisplayData all read that one DTO, so getView must run before any of them.
 */
package com.taltevo.android.modual.form.component.editor.switcher.style;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.address.AuthChooseEnterpriseActivity;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.modual.form.model.CheckResult;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.enterprise.EnterpriseDTO;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormRadioValue;

import java.util.List;

public class OrganizationSwitchStyleView extends BaseStyleView {

    protected View mView;

    private TextView mTvResult;

    /**
     * Current selection; it counts as filled only once it holds a non-null id.
     */
    private EnterpriseDTO mEnterpriseDTO;

    public OrganizationSwitchStyleView(Context context, BaseComponent baseComponent, GeneralFormFieldDTO formFieldDTO,
            List<String> groupRegex, List<String> moduleRegex, String itemSeperator) {
        super(context, baseComponent, formFieldDTO, groupRegex, moduleRegex, itemSeperator);
    }

    @Override
    public View getView() {
        mView = mLayoutInflater.inflate(R.layout.layout_form_switcher_organization, null, false);
        mTitleView = mView.findViewById(R.id.tv_title);
        mTvResult = mView.findViewById(R.id.tv_result);

        //提示文案
        if (!Utils.isNullString(mPlaceHolder)) {
            mTvResult.setHint(mPlaceHolder);
        }

        //反显数据
        try {
            PostGeneralFormRadioValue value = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormRadioValue.class);
            // Created before the null check so the DTO exists even when nothing is saved or
            // parsing fails; without an id it still reads as empty.
            mEnterpriseDTO = new EnterpriseDTO(); //保存当前内容
            if (value != null) {
                // A non-numeric value makes Long.valueOf throw, and the catch below leaves the DTO
                // without id or name and the label without text.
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
                // Started with request code 0; the chosen enterprise is taken back in
                // onActivityResult below.
                mBaseComponent.startActivityForResult(AuthChooseEnterpriseActivity.newIntentForResult(mContext, null, null), 0);


            }
        });

        return mView;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result is taken as the enterprise choice, whatever its request code; every other
        // result is passed to the base class.
        if (resultCode == Activity.RESULT_OK) {
            if (null != data && null != data.getExtras()) {
                try {
                    // If the extra fails to parse, the earlier selection is kept; if it parses to
                    // null, the field reads as empty and the label keeps its old text.
                    mEnterpriseDTO = GsonHelper.fromJson(data.getStringExtra("key_enterprise_dto"), EnterpriseDTO.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (mEnterpriseDTO != null) {
                mTvResult.setText(getDisplayData());
            }
            // Runs for every OK result, even when no extra was delivered.
            notifyDataChanged();

            return true;
        }

        return super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public CheckResult checkInput() {
        CheckResult result = new CheckResult();
        // Only a required field can fail; an optional empty field gets the CheckResult exactly as
        // constructed, and a required one gets the field name formatted into the empty hint.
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

        // Example: id 42 named "North Park" yields text "North Park" and value "42".
        PostGeneralFormRadioValue value = new PostGeneralFormRadioValue();
        value.setText(getDisplayData());
        value.setValue(String.valueOf(mEnterpriseDTO.getId()));

        return GsonHelper.toJson(value);
    }

    @Override
    public String getDisplayData() {
        // Returns an empty string rather than null, so callers can put it straight on the label.
        if (mEnterpriseDTO == null || Utils.isNullString(mEnterpriseDTO.getName())) {
            return "";
        }

        return mEnterpriseDTO.getName();
    }
}
