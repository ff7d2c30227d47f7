/*
 * Shows a form field whose answer is picked from a cascade of options in a half-screen panel, and
 * keeps that answer only as the text of one TextView. getView inflates the row, restores the saved
 * text from the field-value JSON, reads the cascade options from the field-extra JSON, and opens a
 * CascadePanelFragment on click. The panel's confirm and clear callbacks write mTvResult and then
 * call notifyDataChanged. checkInput, isInputEmpty, getFieldValue and getDisplayData all read that
 * same TextView back, so they report an empty answer until getView has run.
 */
package com.taltevo.android.modual.form.component.editor.switcher.style;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.modual.form.component.editor.switcher.widget.CascadePanelFragment;
import com.taltevo.android.modual.form.model.CheckResult;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.panel.base.BasePanelFragment;
import com.taltevo.android.sdk.widget.panel.base.OnTopPanelFragmentCreatedListener;
import com.taltevo.android.sdk.widget.panel.dialog.PanelHalfDialog;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generalformv2.GeneralFormFieldCascadeOptionDTO;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.GeneralFormRadioDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormRadioValue;

import java.util.List;

public class CascadeSwitchStyleView extends BaseStyleView {

    protected View mView;
    private TextView mTvResult;
    /**
     * Parsed from the field extra in getView and serialised to JSON again each time the panel
     * opens; it stays null until getView runs, and is also null when the extra has no cascade
     * options.
     */
    private List<GeneralFormFieldCascadeOptionDTO> cascadeOptionDTOS;

    public CascadeSwitchStyleView(Context context, BaseComponent baseComponent, GeneralFormFieldDTO formFieldDTO, List<String> options, List<String> selectedOptions, String itemSeperator) {
        super(context, baseComponent, formFieldDTO, options, selectedOptions, itemSeperator);
        mMultiSwitch = false;
    }

    @Override
    public View getView() {
        // Both orientations share one outer layout and only one ViewStub is inflated; getView
        // returns the outer parent, while mView is the inflated stub content that receives clicks.
        View parent = mLayoutInflater.inflate(R.layout.layout_form_switcher_collapse_style, null, false);
        if (mIsVerticalMode) {
            ViewStub viewStub = parent.findViewById(R.id.viewstub_vertical);
            mView = viewStub.inflate();
        } else {
            ViewStub viewStub = parent.findViewById(R.id.viewstub_horizontal);
            mView = viewStub.inflate();
        }

        mTitleView = mView.findViewById(R.id.tv_title);
        mTvResult = mView.findViewById(R.id.tv_result);
        if (!Utils.isNullString(mPlaceHolder)) {
            mTvResult.setHint(mPlaceHolder);
        }

        // A missing or malformed saved value is only logged, and the result text stays empty so
        // the placeholder hint shows.
        try {
            PostGeneralFormRadioValue postGeneralFormRadioValue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormRadioValue.class);
            mTvResult.setText(postGeneralFormRadioValue.getText());
        } catch (Exception e) {
            e.printStackTrace();
        }

        GeneralFormRadioDTO generalFormRadioDTO;
        // A null or unparsable extra falls back to an empty DTO, so getCascadeOptions below can be
        // called without a null check.
        try {
            generalFormRadioDTO = GsonHelper.fromJson(mFormFieldDTO.getFieldExtra(), GeneralFormRadioDTO.class);
            if (generalFormRadioDTO == null) {
                generalFormRadioDTO = new GeneralFormRadioDTO();
            }
        } catch (Exception e) {
            e.printStackTrace();
            generalFormRadioDTO = new GeneralFormRadioDTO();
        }
        cascadeOptionDTOS = generalFormRadioDTO.getCascadeOptions();

        // Read-only hides the arrow and disables clicks; an empty answer shows the "empty" string
        // as a hint, so it never counts as input for getDisplayData.
        if (mReadOnly) {
            mTvResult.setCompoundDrawables(null, null, null, null);
            mView.setEnabled(false);
            mTvResult.setEnabled(false);
            if (Utils.isNullString(mTvResult.getText())) {
                mTvResult.setHint(R.string.form_empty);
            }
        }

        mView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The panel is seeded with the current display text as its preselected answer;
                // mContext must be an Activity or this cast throws.
                new PanelHalfDialog.Builder(((Activity)mContext))
                        .setDraggable(false)
                        .setOutsideTouchable(true)
                        .setPanelFragmentBuilder(CascadePanelFragment.newBuilder(mFormFieldDTO.getFieldName(), GsonHelper.toJson(cascadeOptionDTOS), getDisplayData()))
                        .setOnTopPanelFragmentCreatedListener(new OnTopPanelFragmentCreatedListener() {
                            @Override
                            public void onCreated(BasePanelFragment fragment) {
                                if (fragment instanceof CascadePanelFragment) {
                                    CascadePanelFragment cascadePanelFragment = (CascadePanelFragment) fragment;
                                    cascadePanelFragment.setCallback(new CascadePanelFragment.Callback() {
                                        @Override
                                        public void onConfirm(String text) {
                                            // The confirmed text replaces the whole answer, and
                                            // notifyDataChanged tells the component that the value
                                            // changed.
                                            mTvResult.setText(text);
                                            notifyDataChanged();
                                        }

                                        @Override
                                        public void onClear() {
                                            // An empty string makes isInputEmpty true, so
                                            // getFieldValue then returns null.
                                            mTvResult.setText("");
                                            notifyDataChanged();
                                        }
                                    });
                                }
                            }
                        }).show();
            }
        });

        return parent;
    }

    @Override
    public CheckResult checkInput() {
        // When the field is optional or filled in, the untouched CheckResult is returned, so the
        // result rests on that class's own defaults.
        CheckResult checkResult = new CheckResult();
        //校验必填
        if (mIsRequire && isInputEmpty()) {
            checkResult.isEmpty = true;
            checkResult.isValid = false;
            // The error message puts the field name into the format string.
            checkResult.errorMsg = mContext.getString(R.string.form_edit_empty_hint, mFormFieldDTO.getFieldName());
            return checkResult;
        }
        return checkResult;
    }

    @Override
    public boolean isInputEmpty() {
        String value = getDisplayData();
        return TextUtils.isEmpty(value);
    }

    @Override
    public String getFieldValue() {
        // An empty answer is sent as null rather than as a JSON object with empty text.
        if (isInputEmpty()) {
            return null;
        }

        // Only the text is set on the posted radio value; no separate value is filled in.
        PostGeneralFormRadioValue postGeneralFormRadioValue = new PostGeneralFormRadioValue();
        postGeneralFormRadioValue.setText(getDisplayData());
        return GsonHelper.toJson(postGeneralFormRadioValue);
    }

    @Override
    public String getDisplayData() {
        // Before getView, mTvResult is null, so this returns "" and the field counts as empty; a
        // hint is not part of getText, so a placeholder never counts as input.
        if (mTvResult != null && mTvResult.getText() != null) {
            return mTvResult.getText().toString();
        }
        return "";
    }
}
