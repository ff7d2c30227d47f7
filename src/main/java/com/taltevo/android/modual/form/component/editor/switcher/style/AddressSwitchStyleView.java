/*
 * Shows a building and apartment picker as one result row. getView parses the stored field value,
 * a JSON radio value, to restore the address id, building id and names, and tapping the row opens
 * SwitchBuildingFragment for a result. onActivityResult takes the returned building id and
 * apartment JSON, refreshes the row and announces the change. getFieldValue writes the state back
 * in the same radio value shape: comma-joined names in value, the "building/apartment" text in
 * text and both ids in the custom data.
 */
package com.taltevo.android.modual.form.component.editor.switcher.style;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.modual.form.model.CheckResult;
import com.taltevo.android.modual.form.ui.SwitchBuildingFragment;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.address.ApartmentBriefInfoDTO;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormRadioValue;

import java.util.List;

public class AddressSwitchStyleView extends BaseStyleView {

    /**
     * Selected apartment; input counts as filled only when it and its id are set.
     */
    private ApartmentBriefInfoDTO mApartment;
    /**
     * Building id, read from the stored custom data or from the picker result; null counts as
     * empty input.
     */
    private Long mBuildingId;
    protected View mView;
    private TextView mTvResult;

    public AddressSwitchStyleView(Context context, BaseComponent baseComponent, GeneralFormFieldDTO field,
                                  List<String> options, List<String> selected, String placeHolder) {
        super(context, baseComponent, field, options, selected, placeHolder);
        // Marks this style as single-choice.
        mMultiSwitch = false;
    }

    @Override
    public View getView() {
        // Inflates a new layout on each call, and each call re-reads the stored field value to
        // rebuild the apartment.
        mView = mLayoutInflater.inflate(R.layout.layout_form_switcher_address, null,
                false);
        mTitleView = mView.findViewById(R.id.tv_title);
        mTvResult = mView.findViewById(R.id.tv_result);
        if (!Utils.isNullString(mPlaceHolder)) {
            mTvResult.setHint(mPlaceHolder);
        }

        try {
            PostGeneralFormRadioValue value =
                    GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormRadioValue.class);
            mApartment = new ApartmentBriefInfoDTO();
            if (value != null) {
                if (value.getCustomData() != null) {
                    // Any exception from here on skips the remaining steps, including the name
                    // split and the result text.
                    JSONObject jsonObject = new JSONObject(value.getCustomData());
                    mApartment.setId(jsonObject.getLong("addressId"));
                    mBuildingId = jsonObject.getLong("buildingId");
                }
                if (value.getValue() != null) {
                    // The value holds "building,apartment"; for example "B2,1203" gives building
                    // B2 and apartment 1203, while a value without a comma sets only the building.
                    String[] result = value.getValue().split(",");
                    if (result.length >= 1) {
                        mApartment.setBuildingName(result[0]);
                    }
                    if (result.length >= 2) {
                        mApartment.setApartmentName(result[1]);
                    }
                }
                // The row shows the stored text as it is, not a string rebuilt from the names.
                mTvResult.setText(value.getText());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Read-only rows drop their compound drawables, are disabled, and show the empty-form text
        // when nothing was stored.
        if (mReadOnly) {
            mTvResult.setCompoundDrawables(null, null, null, null);
            mView.setEnabled(false);
            mTvResult.setEnabled(false);
            if (Utils.isNullString(mTvResult.getText())) {
                mTvResult.setText(R.string.form_empty);
            }
        }

        mView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                Bundle bundle = new Bundle();
                // The current community id is passed only when one is known.
                if (CommunityHelper.getCommunityId() != null) {
                    bundle.putLong("communityId", CommunityHelper.getCommunityId());
                }
                Intent intent = FragmentLaunch.newIntent(mContext,
                        SwitchBuildingFragment.class.getName(), bundle);
                // Started through the owning component with request code 0; the component's
                // onActivityResult hands the result back here.
                mBaseComponent.startActivityForResult(intent, 0);
            }
        });
        return mView;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result is claimed whatever its request code; other results go to the base, which
        // returns false.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null && data.getExtras() != null) {
                // Bundle.getLong yields 0 when the key is absent, so the building id becomes 0
                // rather than null in that case.
                mBuildingId = data.getExtras().getLong("buildingId");
                String buildingInfo = data.getExtras().getString("apartment");
                if (!Utils.isNullString(buildingInfo)) {
                    try {
                        // A parse error that throws keeps the previous apartment.
                        mApartment = GsonHelper.fromJson(buildingInfo, ApartmentBriefInfoDTO.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            if (mApartment != null) {
                mTvResult.setText(getDisplayData());
            }
            // The change is announced even when the result carried no extras.
            notifyDataChanged();
            return true;
        }
        return super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public CheckResult checkInput() {
        CheckResult checkResult = new CheckResult();
        if (mIsRequire && isInputEmpty()) {
            checkResult.isEmpty = true;
            checkResult.isValid = false;
            checkResult.errorMsg =
                    mContext.getString(R.string.form_edit_empty_hint, mFormFieldDTO.getFieldName());
        }
        return checkResult;
    }

    @Override
    public boolean isInputEmpty() {
        // Empty unless the apartment, its address id and the building id are all present; the
        // names are not checked.
        return mApartment == null || mApartment.getId() == null || mBuildingId == null;
    }

    @Override
    public String getFieldValue() {
        if (isInputEmpty()) {
            return null;
        }
        PostGeneralFormRadioValue radioValue = new PostGeneralFormRadioValue();
        radioValue.setText(getDisplayData());
        // The names are comma-joined so that getView can split them back apart.
        radioValue.setValue(mApartment.getBuildingName() + "," + mApartment.getApartmentName());
        JSONObject jsonObject = new JSONObject();
        if (mBuildingId != null) {
            jsonObject.put("buildingId", mBuildingId);
        }
        if (mApartment.getId() != null) {
            jsonObject.put("addressId", mApartment.getId());
        }
        radioValue.setCustomData(jsonObject.toString());
        return GsonHelper.toJson(radioValue);
    }

    @Override
    public String getDisplayData() {
        // Both names are needed; for example building "B2" and apartment "1203" display as
        // "B2/1203", and if either is missing the result is an empty string.
        if (mApartment == null ||
                Utils.isNullString(mApartment.getBuildingName()) ||
                Utils.isNullString(mApartment.getApartmentName())) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(mApartment.getBuildingName());
        sb.append("/");
        sb.append(mApartment.getApartmentName());
        return sb.toString();
    }
}
