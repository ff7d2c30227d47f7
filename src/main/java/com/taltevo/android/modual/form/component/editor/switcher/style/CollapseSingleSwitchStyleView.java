/*
 * Reuses the collapsed row of CollapseMultiSwitchStyleView for a single-choice field, and keeps
 * the answer as the first element of mSelectedOptions. The constructor restores that answer from
 * saved radio JSON after the parent constructor has tried the checkbox format. getView swaps in
 * its own click listener, which opens a half-screen panel for up to eight options and a
 * full-screen list activity for more. Both paths replace the selection and call the inherited
 * onSelectedOptionUpdated, which redraws the row and notifies. getFieldValue and getDisplayData
 * read only element 0.
 */
package com.taltevo.android.modual.form.component.editor.switcher.style;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.modual.form.component.editor.switcher.SingleSwitchPanelHalfFragment;
import com.taltevo.android.modual.form.component.editor.switcher.widget.SingleSwitchPickerView;
import com.taltevo.android.modual.form.ui.FormSingleSelectListActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.panel.base.BasePanelFragment;
import com.taltevo.android.sdk.widget.panel.base.OnTopPanelFragmentCreatedListener;
import com.taltevo.android.sdk.widget.panel.dialog.PanelHalfDialog;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormRadioValue;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class CollapseSingleSwitchStyleView extends CollapseMultiSwitchStyleView {

    private SingleSwitchPickerView mSingleSwitchPickerView;

    public CollapseSingleSwitchStyleView(Context context, BaseComponent baseComponent, GeneralFormFieldDTO formFieldDTO, List<String> options, List<String> selectedOptions, String itemSeperator) {
        // The parent constructor has already tried to read the field value as checkbox JSON; the
        // radio parse below runs after it and wins when it finds text.
        super(context, baseComponent, formFieldDTO, options, selectedOptions, itemSeperator);
        // Resets the flag that the parent constructor set to true.
        mMultiSwitch = false;
        mDynamicTitleWidth = true;

        PostGeneralFormRadioValue postGeneralFormRadioValue = null;
        try {
            postGeneralFormRadioValue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormRadioValue.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (postGeneralFormRadioValue != null) {
            if (postGeneralFormRadioValue.getText() != null) {
                // A saved radio value with text "X" yields ["X"]; if the text is null, the
                // selection left by the parent constructor stays.
                mSelectedOptions = new ArrayList<>();
                mSelectedOptions.add(postGeneralFormRadioValue.getText());
            }
        }
    }

    @Override
    public View getView() {
        View view = super.getView();
        // Replaces the listener that super.getView set; this private field hides the parent's
        // field of the same name, so the name here means the listener declared below.
        mView.setOnClickListener(mMildClickListener);
        return view;
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // With no options, a click does nothing.
            if (CollectionUtils.isEmpty(mOptions)) {
                return;
            }

            // When nothing is chosen yet, the panel or list is opened with an empty string as the
            // preselected option.
            String selectedOption = "";
            if (mSelectedOptions != null && mSelectedOptions.size() > 0) {
                selectedOption = mSelectedOptions.get(0);
            }
            // The threshold is inclusive: 8 options open the half-screen panel, and 9 open
            // FormSingleSelectListActivity.
            if (mOptions.size() <= 8) {
                // The panel fragment gets the field name, the options as a JSON array, and the
                // current choice through these bundle keys.
                Bundle bundle = new Bundle();
                bundle.putString("displayName", mFormFieldDTO.getFieldName());
                bundle.putString("options", GsonHelper.toJson(mOptions));
                bundle.putString("selectedOption", selectedOption);

                new PanelHalfDialog.Builder(((Activity) mContext))
                        .setDraggable(false)
                        .setOutsideTouchable(true)
                        .setOnTopPanelFragmentCreatedListener(new OnTopPanelFragmentCreatedListener() {
                            @Override
                            public void onCreated(BasePanelFragment fragment) {
                                if (fragment instanceof SingleSwitchPanelHalfFragment) {
                                    ((SingleSwitchPanelHalfFragment) fragment).setCallback(new SingleSwitchPanelHalfFragment.Callback() {
                                        @Override
                                        public void onClear() {
                                            // Clearing leaves an empty list and redraws, so the
                                            // row shows blank, or the "empty" string when
                                            // read-only.
                                            if (mSelectedOptions == null) {
                                                mSelectedOptions = new ArrayList<>();
                                            } else {
                                                mSelectedOptions.clear();
                                            }
                                            onSelectedOptionUpdated();
                                        }

                                        @Override
                                        public void onClick(String selectedOption) {
                                            if (mSelectedOptions == null) {
                                                mSelectedOptions = new ArrayList<>();
                                            } else {
                                                mSelectedOptions.clear();
                                            }
                                            // A null or empty pick clears the selection instead of
                                            // storing "".
                                            if (!Utils.isNullString(selectedOption)) {
                                                mSelectedOptions.add(selectedOption);
                                            }
                                            onSelectedOptionUpdated();
                                        }
                                    });
                                }
                            }
                        })
                        .setPanelFragmentBuilder(SingleSwitchPanelHalfFragment.newBuilder(bundle))
                        .show();
            } else {
                // Request code 0 is handled by onActivityResult below.
                Intent intent = FormSingleSelectListActivity.newIntent(mContext, mFormFieldDTO.getFieldName(), mOptions, selectedOption);
                mBaseComponent.startActivityForResult(intent, 0);
            }
        }
    };

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0 && data != null) {
                if (mSelectedOptions == null) {
                    mSelectedOptions = new ArrayList<>();
                } else {
                    mSelectedOptions.clear();
                }

                // A missing or empty "selectedOption" extra leaves the selection cleared.
                String selectedOption = data.getStringExtra("selectedOption");
                if (!Utils.isNullString(selectedOption)) {
                    mSelectedOptions.add(selectedOption);
                }

                onSelectedOptionUpdated();
            }
        }
        return true;
    }

    @Override
    public String getFieldValue() {
        // A null first element is treated as no answer.
        if (CollectionUtils.isNotEmpty(mSelectedOptions) && mSelectedOptions.get(0) != null) {
            PostGeneralFormRadioValue postGeneralFormRadioValue = new PostGeneralFormRadioValue();
            postGeneralFormRadioValue.setText(mSelectedOptions.get(0));
            // Both text and value are set to the option string.
            postGeneralFormRadioValue.setValue(mSelectedOptions.get(0));
            return GsonHelper.toJson(postGeneralFormRadioValue);
        }
        return null;
    }

    @Override
    public String getDisplayData() {
        if (CollectionUtils.isNotEmpty(mSelectedOptions) && mSelectedOptions.get(0) != null) {
            return mSelectedOptions.get(0);
        }
        return "";
    }

    /**
     * Creates the picker on first use, adds it under the root's android.R.id.content and reuses it
     * afterwards; each call resets the picker's data and listener, and the soft keyboard is hidden
     * before the picker is shown.
     */
    private void showBottomPickerView() {
        if (mSingleSwitchPickerView == null) {
            ViewGroup decorView = (ViewGroup) mView.getRootView().findViewById(android.R.id.content);
            mSingleSwitchPickerView = new SingleSwitchPickerView(mContext);
            decorView.addView(mSingleSwitchPickerView.getView());
        }
        mSingleSwitchPickerView.setData(mOptions);
        mSingleSwitchPickerView.setOnSingleSwitchPickListener(option -> {
            // A pick replaces the whole selection with that single option.
            mSelectedOptions.clear();
            mSelectedOptions.add(option);
            onSelectedOptionUpdated();
        });
        InputMethodManager im = (InputMethodManager) mView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im != null) {
            if (im.isActive()) {
                im.hideSoftInputFromWindow(mView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        mSingleSwitchPickerView.show();
    }

}
