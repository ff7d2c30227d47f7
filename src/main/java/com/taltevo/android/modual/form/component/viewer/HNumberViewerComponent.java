/*
 * Shows a read-only number field as one line of text built from its JSON value and its JSON
 * settings. The settings, parsed from the field extra, choose between a range and a single number.
 * A range is shown as two texts joined by "至"; a single number may carry a unit before or after
 * it. The built text is also stored in the value view's tag, which isContentEmpty reads.
 */
package com.taltevo.android.modual.form.component.viewer;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.GeneralFormFieldModeType;
import com.taltevo.rest.generalformv2.GeneralFormNumberDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormNumberValue;

public class HNumberViewerComponent extends BaseComponent{

    private TextView mTvValue;
    private TextView mTvTitle;

    public HNumberViewerComponent(Context context, FormLayoutController formLayoutController, GeneralFormFieldDTO fieldDTO) {
        super(context, formLayoutController, fieldDTO);
    }

    @Override
    public View createView() {

        View parentView = mLayoutInflator.inflate(R.layout.form_component_viewer_singleline_horizontal, null, false);

        mTvTitle = (TextView) parentView.findViewById(R.id.tv_title);
        mTvValue = (TextView) parentView.findViewById(R.id.tv_value);
        mTvTitle.setText(mFormFieldDTO.getFieldName());

        PostGeneralFormNumberValue postGeneralFormNumberValue;
        try {
            // Unparseable or null JSON becomes a new value object, so the getters below are called
            // on a non-null object.
            postGeneralFormNumberValue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormNumberValue.class);
            if (postGeneralFormNumberValue == null) {
                postGeneralFormNumberValue = new PostGeneralFormNumberValue();
            }
        } catch (Exception e) {
            postGeneralFormNumberValue = new PostGeneralFormNumberValue();
            e.printStackTrace();
        }

        GeneralFormNumberDTO generalFormNumberDTO;
        try {
            // Settings fall back the same way, without logging the failure.
            generalFormNumberDTO = GsonHelper.fromJson(mFormFieldDTO.getFieldExtra(), GeneralFormNumberDTO.class);
            if (generalFormNumberDTO == null) {
                generalFormNumberDTO = new GeneralFormNumberDTO();
            }
        } catch (Exception e) {
            generalFormNumberDTO = new GeneralFormNumberDTO();
        }

        // Range mode needs a non-null input mode equal to the RANGE code; anything else is shown
        // as a single number.
        boolean isRange = generalFormNumberDTO.getInputMode() != null && generalFormNumberDTO.getInputMode() == GeneralFormFieldModeType.RANGE.getCode();
        StringBuilder stringBuilder = new StringBuilder();
        if (isRange) {
            String[] strings = postGeneralFormNumberValue.getTexts();
            // Fewer than two texts leave the builder empty, which shows the empty placeholder; an
            // end that Utils.isNullString rejects is written as nothing, so ["1", null] shows as
            // "1至".
            if (strings != null && strings.length >= 2) {
                stringBuilder.append(Utils.isNullString(strings[0]) ? "" : strings[0])
                        .append("至")
                        .append(Utils.isNullString(strings[1]) ? "" : strings[1]);
            }
        } else {
            if (!Utils.isNullString(postGeneralFormNumberValue.getText())) {
                stringBuilder.append(postGeneralFormNumberValue.getText());
                // The unit is added only when unit display equals the TRUE flag code and a unit is
                // set.
                if (generalFormNumberDTO.getUnitDisplay() != null && generalFormNumberDTO.getUnitDisplay().byteValue() == TrueOrFalseFlag.TRUE.getCode().byteValue() && generalFormNumberDTO.getUnit() != null) {
                    // Any position other than null or 1 puts the unit in front: text 12 with unit
                    // kg gives kg12 for position 2, and 12kg for position 1 or no position.
                    if (generalFormNumberDTO.getUnitPosition() != null && generalFormNumberDTO.getUnitPosition() != 1) {
                        // 前缀
                        stringBuilder = new StringBuilder();
                        stringBuilder.append(generalFormNumberDTO.getUnit()).append(postGeneralFormNumberValue.getText());
                    }else {
                        // 后缀
                        stringBuilder.append(generalFormNumberDTO.getUnit());
                    }
                }
            }
        }

        // Only non-empty text is tagged, so the placeholder never counts as content.
        if (stringBuilder.length() == 0) {
            mTvValue.setText(R.string.form_empty);
        }else {
            mTvValue.setText(stringBuilder.toString());
            mTvValue.setTag(stringBuilder.toString());
        }

        return parentView;
    }

    @Override
    public int getTitleViewWidth() {
        // Measuring with 0 specs, which mean unspecified, gives the title's natural width.
        mTvTitle.measure(0,0);
        return mTvTitle.getMeasuredWidth();
    }

    @Override
    public void updateTitleViewWidth(int width) {
        super.updateTitleViewWidth(width);
        mTvTitle.setWidth(width);
    }

    @Override
    protected boolean isContentEmpty() {
        // Unlike the text viewers, this check never defers to the base class.
        return mTvValue.getTag() == null || Utils.isNullString(mTvValue.getTag().toString());
    }
}
