/*
 * Shows a read-only number field by parsing the stored value JSON and the field-extra JSON, then
 * building one display string. If the extra's input mode is the range code, the string is the two
 * range texts joined by a separator. Otherwise it is the single text, with the configured unit
 * before or after it. An empty result shows the placeholder string and leaves the value view's tag
 * unset. isContentEmpty reads that tag, so it only works after createView has assigned mTvValue.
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

public class VNumberViewerComponent extends BaseComponent {

    private TextView mTvTitle;
    private TextView mTvValue;

    public VNumberViewerComponent(Context mContext, FormLayoutController mFormLayoutController, GeneralFormFieldDTO mFormFieldDTO) {
        super(mContext, mFormLayoutController, mFormFieldDTO);
    }

    @Override
    public View createView() {
        // Inflated with no parent and not attached; the base component is left to place the
        // returned view.
        View inflate = mLayoutInflator.inflate(R.layout.form_component_viewer_multiline_vertical, null, false);

        mTvTitle = inflate.findViewById(R.id.tv_title);
        mTvValue = inflate.findViewById(R.id.tv_value);
        mDivider.setVisibility(View.GONE);

        mTvTitle.setText(mFormFieldDTO.getFieldName());

        // If parsing throws or yields null, the finally block substitutes an empty value object,
        // so the getText/getTexts calls below never dereference null.
        PostGeneralFormNumberValue formNumberValue = null;
        try {
            formNumberValue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormNumberValue.class);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (formNumberValue == null) {
                formNumberValue = new PostGeneralFormNumberValue();
            }
        }

        GeneralFormNumberDTO numberDTO = null;
        try {
            // The catch installs a default, and the finally also covers fromJson returning null
            // without throwing; either way numberDTO is non-null below.
            numberDTO = GsonHelper.fromJson(mFormFieldDTO.getFieldExtra(), GeneralFormNumberDTO.class);
        } catch (Exception e) {
            numberDTO = new GeneralFormNumberDTO();
        } finally {
            if (null == numberDTO) {
                numberDTO = new GeneralFormNumberDTO();
            }
        }

        // range
        boolean isRange = false;
        {
            // Range mode is chosen only when the input mode is present and equals the RANGE code;
            // a null mode falls back to the single-value branch.
            if (numberDTO.getInputMode() != null && numberDTO.getInputMode().byteValue() == GeneralFormFieldModeType.RANGE.getCode()) {
                isRange = true;
            }
        }


        StringBuilder valueSb = new StringBuilder();
        if (isRange) {
            String[] strings = formNumberValue.getTexts();
            // Fewer than two texts leaves the builder empty, which later shows the placeholder.
            // Null halves become empty, so ["", "5"] renders as "至5".
            if (strings != null && strings.length >= 2) {
                valueSb.append(Utils.isNullString(strings[0])?"":strings[0]);
                valueSb.append("至");
                valueSb.append(Utils.isNullString(strings[1])?"":strings[1]);
            }
        } else {
            if (!Utils.isNullString(formNumberValue.getText())) {
                valueSb.append(formNumberValue.getText());
                // The unit is added only when the display flag equals TRUE's code and a unit
                // string exists; otherwise the bare text is shown.
                if (numberDTO.getUnitDisplay() != null
                        && numberDTO.getUnitDisplay().byteValue() == TrueOrFalseFlag.TRUE.getCode()
                        && numberDTO.getUnit() != null) {
                    // A null or 1 position appends the unit, so "12" with "kg" gives "12kg". Any
                    // other position rebuilds the string with the unit first, giving "kg12".
                    if (numberDTO.getUnitPosition() == null || numberDTO.getUnitPosition().byteValue() == 1) {
                        valueSb.append(numberDTO.getUnit());
                    } else {
                        valueSb = new StringBuilder();
                        valueSb.append(numberDTO.getUnit());
                        valueSb.append(formNumberValue.getText());
                    }
                }
            }
        }

        // The tag is set only in the non-empty branch, so an absent tag marks empty content.
        if (0 == valueSb.length()) {
            mTvValue.setText(R.string.form_empty);
        } else {
            mTvValue.setText(valueSb.toString());
            mTvValue.setTag(valueSb.toString());
        }

        return inflate;
    }

    @Override
    protected boolean isContentEmpty() {
        // A null tag or an empty tag string counts as empty.
        return mTvValue.getTag() == null || Utils.isNullString(mTvValue.getTag().toString());
    }
}
