/*
 * Shows a form field whose value is one or more communities and keeps the choice in mSelectedList,
 * the state every method here reads or replaces. getView first loads that list from the field's
 * stored JSON value and then writes the joined names into the result text. A tap opens a
 * single-choice picker, a multi-choice picker or, for read-only multi fields, a viewer. The
 * picker's answer comes back through onActivityResult under request code 0 and replaces the list.
 * getFieldValue turns the list back into checkbox or radio JSON, and checkInput and isInputEmpty
 * judge emptiness from the same list.
 */
package com.taltevo.android.modual.form.component.editor.switcher.style;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.modual.form.model.CheckResult;
import com.taltevo.android.modual.form.ui.CommunityFormSingleSelectListActivity;
import com.taltevo.android.oa.multicheck.activity.CommunityFormMultiSelectListActivity;
import com.taltevo.android.oa.multicheck.activity.FormMultiSelectViewerActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormCheckboxValue;
import com.taltevo.rest.generalformv2.PostGeneralFormCheckboxValueItem;
import com.taltevo.rest.generalformv2.PostGeneralFormRadioValue;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class CommunitySwitchStyleView extends BaseStyleView {
    protected View mView;
    private TextView mTvResult;

    /**
     * In single mode this holds at most one entry, because both setDefaultData and
     * onActivityResult add no more than one there; multi mode keeps whatever list the picker
     * returns.
     */
    private List<CommunityModel> mSelectedList = new ArrayList<>();

    public CommunitySwitchStyleView(Context context, BaseComponent baseComponent, GeneralFormFieldDTO formFieldDTO, List<String> optionList, List<String> selectedOptionList, String itemSeperator) {
        super(context, baseComponent, formFieldDTO, optionList, selectedOptionList, itemSeperator);
        this.mDynamicTitleWidth = true;
    }

    @Override
    public View getView() {
        // The outer layout is inflated without a parent and returned to the caller, while mView
        // points at the stub content inside it, which owns the title, the result text and the
        // click handling.
        View view = mLayoutInflater.inflate(R.layout.layout_form_switcher_collapse_style, null, false);
        // Only one stub is inflated, so the chosen stub's layout must contain both tv_title and
        // tv_result for the lookups below to succeed.
        if (mIsVerticalMode) {
            ViewStub stub = (ViewStub) view.findViewById(R.id.viewstub_vertical);
            mView = stub.inflate();
        } else {
            ViewStub stub = (ViewStub) view.findViewById(R.id.viewstub_horizontal);
            mView = stub.inflate();
        }
        mTitleView = (TextView) mView.findViewById(R.id.tv_title);
        mTvResult = (TextView) mView.findViewById(R.id.tv_result);
        if (!Utils.isNullString(mPlaceHolder)) {
            mTvResult.setHint(mPlaceHolder);
        }

        mView.setOnClickListener(mMildClickListener);
        // The default data must be loaded before onSelectedOptionUpdated, which shows the hint
        // again when the list is empty.
        setDefaultData();
        onSelectedOptionUpdated();
        // A read-only field with zero or one entry is disabled and its result text loses its
        // compound drawables; with two or more entries the row stays clickable so a tap can open
        // the viewer that lists every name.
        if (mReadOnly && (CollectionUtils.isEmpty(mSelectedList) || mSelectedList.size() == 1)) {
            if (CollectionUtils.isEmpty(mSelectedList)) {
                mTvResult.setText(R.string.form_empty);
            }
            mView.setEnabled(false);
            mTvResult.setEnabled(false);
            mTvResult.setCompoundDrawables(null, null, null, null);
        }

        return view;
    }

    @Override
    protected void onSelectedOptionUpdated() {
        // The display text is refreshed first, then notifyDataChanged reports the change to the
        // surrounding form.
        mTvResult.setText(getDisplayData());
        notifyDataChanged();
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Both pickers are started with request code 0 in the click listener, so only results
            // for that code are applied.
            if (requestCode == 0) {
                if (data != null) {
                    if (mMultiSwitch) {
                        // The multi-choice picker returns the whole selection as JSON under
                        // "list", which replaces the current list instead of merging with it.
                        String json = data.getStringExtra("list");
                        mSelectedList = GsonHelper.fromJson(json, new TypeToken<List<CommunityModel>>(){}.getType());
                    } else {
                        // Single mode empties the list before adding, so a missing or empty
                        // "selectedOption" extra leaves the field with no selection.
                        if (mSelectedList == null) {
                            mSelectedList = new ArrayList<>();
                        } else {
                            mSelectedList.clear();
                        }
                        String json = data.getStringExtra("selectedOption");
                        if (!Utils.isNullString(json)) {
                            mSelectedList.add(GsonHelper.fromJson(json, CommunityModel.class));
                        }
                    }
                }
            }
        }
        // This runs for every result, cancelled ones included, so the text is redrawn and the form
        // notified even when nothing changed.
        onSelectedOptionUpdated();
        return super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public CheckResult checkInput() {
        CheckResult checkResult = new CheckResult();
        // Only a required field fails when empty; otherwise a default CheckResult is returned.
        if (mIsRequire && isInputEmpty()) {
            checkResult.isEmpty = true;
            checkResult.isValid = false;
            checkResult.errorMsg = mContext.getString(R.string.form_edit_empty_hint, mFormFieldDTO.getFieldName());
        }
        return checkResult;
    }

    @Override
    public boolean isInputEmpty() {
        return CollectionUtils.isEmpty(mSelectedList);
    }

    @Override
    public String getFieldValue() {
        if (!isInputEmpty()) {
            // Each community becomes one checkbox item with its display name as text and its id as
            // a string value; for example, id 42 named "North Park" gives text "North Park" and
            // value "42".
            if (mMultiSwitch) {
                PostGeneralFormCheckboxValue value = new PostGeneralFormCheckboxValue();
                List<PostGeneralFormCheckboxValueItem> selected = new ArrayList<>();
                for (CommunityModel communityModel : mSelectedList) {
                    PostGeneralFormCheckboxValueItem item = new PostGeneralFormCheckboxValueItem();
                    item.setText(communityModel.getDisplayName());
                    item.setValue(String.valueOf(communityModel.getId()));
                    selected.add(item);
                }
                value.setSelected(selected);
                return GsonHelper.toJson(value);
            } else {
                // Radio output uses only the first entry, which in single mode is the only one.
                PostGeneralFormRadioValue value = new PostGeneralFormRadioValue();
                value.setText(mSelectedList.get(0).getDisplayName());
                value.setValue(String.valueOf(mSelectedList.get(0).getId()));
                return GsonHelper.toJson(value);
            }
        }
        return null;
    }

    @Override
    public String getDisplayData() {
        // Names are joined with mItemSeperator; a separator goes before every name except the
        // first.
        StringBuilder stringBuilder = new StringBuilder();
        if (CollectionUtils.isNotEmpty(mSelectedList)) {
            for (CommunityModel communityModel : mSelectedList) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append(mItemSeperator);
                }
                stringBuilder.append(communityModel.getDisplayName());
            }
        }
        // With no entries this returns the form_empty text when read-only and "" otherwise; with
        // more than one it formats form_edit_multi_switch_result with the joined names and the
        // count, for example "A,B" and 2 for two entries with a comma separator; a single entry
        // returns just its name.
        if (CollectionUtils.isEmpty(mSelectedList)) {
            return mReadOnly ? mContext.getString(R.string.form_empty) : "";
        } else if (mSelectedList.size() > 1) {
            return mContext.getString(R.string.form_edit_multi_switch_result, stringBuilder.toString(), mSelectedList.size());
        } else {
            return stringBuilder.toString();
        }
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (mMultiSwitch) {
                if (mReadOnly) {
                    List<String> selectedData = new ArrayList<>();
                    for (CommunityModel communityModel : mSelectedList) {
                        // Null entries are skipped, so the viewer only lists real names.
                        if (communityModel != null) {
                            selectedData.add(communityModel.getDisplayName());
                        }
                    }
                    FormMultiSelectViewerActivity.actionActivity(mContext, mFormFieldDTO.getFieldName(), selectedData);
                } else {
                    // The current list is handed to the multi-choice picker so it opens with these
                    // communities already chosen.
                    mBaseComponent.startActivityForResult(CommunityFormMultiSelectListActivity.newIntent(mContext, mFormFieldDTO.getFieldName(), null, mSelectedList), 0);
                }
            } else {
                // The single-choice picker receives the current community, or null when nothing is
                // chosen yet.
                CommunityModel selectedOption = CollectionUtils.isNotEmpty(mSelectedList) ? mSelectedList.get(0) : null;
                mBaseComponent.startActivityForResult(CommunityFormSingleSelectListActivity.newIntent(mContext, mFormFieldDTO.getFieldName(), null, selectedOption), 0);
            }

        }
    };

    /**
     * Rebuilds the list from the field's stored JSON; the stored text becomes the community name
     * and the stored value is parsed as its long id.
     */
    private void setDefaultData() {
        mSelectedList.clear();
        if (mMultiSwitch) {
            PostGeneralFormCheckboxValue checkboxValue = null;
            try {
                // If parsing throws, the exception is printed, checkboxValue stays null and the
                // list is left empty.
                checkboxValue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormCheckboxValue.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (checkboxValue != null && CollectionUtils.isNotEmpty(checkboxValue.getSelected())) {
                for (PostGeneralFormCheckboxValueItem item : checkboxValue.getSelected()) {
                    if (item != null) {
                        // A per-item try means an item whose value is not a valid long is dropped
                        // on its own while the other items are still added.
                        try {
                            CommunityModel communityModel = new CommunityModel();
                            communityModel.setId(Long.parseLong(item.getValue()));
                            communityModel.setName(item.getText());
                            mSelectedList.add(communityModel);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else {
            PostGeneralFormRadioValue radioValue = null;
            try {
                radioValue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormRadioValue.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (radioValue != null) {
                // A radio value that is not a valid long id leaves the list empty.
                try {
                    CommunityModel communityModel = new CommunityModel();
                    communityModel.setId(Long.parseLong(radioValue.getValue()));
                    communityModel.setName(radioValue.getText());
                    mSelectedList.add(communityModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
