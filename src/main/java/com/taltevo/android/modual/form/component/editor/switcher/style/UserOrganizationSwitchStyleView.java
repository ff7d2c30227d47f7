/*
 * Backs a form field in which the user picks one or several user or organization entries, kept as
 * an AddressModel list. getView builds the row, then setDefaultData parses the field's stored JSON
 * into the list, then onSelectedOptionUpdated fills the result text. A tap opens a single-select
 * or multi-select picker with request code 0, or a read-only viewer. onActivityResult writes the
 * picked entries back into the same list. checkInput, getFieldValue and getDisplayData all read
 * that list, and getFieldValue turns it back into radio or checkbox JSON.
 */
package com.taltevo.android.modual.form.component.editor.switcher.style;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.modual.form.model.CheckResult;
import com.taltevo.android.modual.form.ui.UserOrganizationFormSingleSelectListActivity;
import com.taltevo.android.oa.multicheck.activity.FormMultiSelectViewerActivity;
import com.taltevo.android.oa.multicheck.activity.UserOrganizationFormMultiSelectListActivity;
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

public class UserOrganizationSwitchStyleView extends BaseStyleView{

    protected View mView;
    private TextView mTvResult;
    /**
     * Holds the current selection. In single mode it has at most one entry, because each writer
     * clears the list before adding one model. In multi mode a picker result replaces the list
     * object as a whole.
     */
    private List<AddressModel> mSelectedList = new ArrayList<>();

    public UserOrganizationSwitchStyleView(Context context, BaseComponent component, GeneralFormFieldDTO formFieldDTO,
                                           List<String> multiSwitchList, List<String> switchList, String itemSeperator) {
        super(context, component, formFieldDTO, multiSwitchList, switchList, itemSeperator);
        mDynamicTitleWidth = true;
    }

    @Override
    public View getView() {
        // The collapse layout holds two stubs, and only the stub for the current orientation is
        // inflated, so mView is the row that is shown.
        View root = mLayoutInflater.inflate(R.layout.layout_form_switcher_collapse_style, null, false);
        if (mIsVerticalMode) {
            mView = ((ViewStub) root.findViewById(R.id.viewstub_vertical)).inflate();
        } else {
            mView = ((ViewStub) root.findViewById(R.id.viewstub_horizontal)).inflate();
        }
        mTitleView = (TextView) mView.findViewById(R.id.tv_title);

        mTvResult = (TextView) mView.findViewById(R.id.tv_result);
        if (!Utils.isNullString(mPlaceHolder)) {
            mTvResult.setHint(mPlaceHolder);
        }
        // The whole row is the click target, not only the result text.
        mView.setOnClickListener(mMildClickListener);
        // Defaults must be loaded before the text refresh, or an editor opened on saved data would
        // show an empty result.
        setDefaultData();
        onSelectedOptionUpdated();
        // In read-only mode a row with zero or one entries has nothing more to show, so it is
        // disabled and its trailing drawable is removed. With two or more entries it stays
        // clickable, so the viewer can list them all.
        if (mReadOnly) {
            if (CollectionUtils.isEmpty(mSelectedList)
                    || mSelectedList.size() == 1) {
                if (CollectionUtils.isEmpty(mSelectedList)) {
                    mTvResult.setText(R.string.form_empty);
                }
                mView.setEnabled(false);
                mTvResult.setEnabled(false);
                mTvResult.setCompoundDrawables(null, null, null, null);
            }
        }

        return root;
    }

    @Override
    protected void onSelectedOptionUpdated() {
        // With nothing selected the text is reset from getDisplayData, so the hint shows again,
        // and the change is reported to listeners.
        if (CollectionUtils.isEmpty(mSelectedList)) {
            mTvResult.setText(getDisplayData());
            notifyDataChanged();
            return;
        }

        mTvResult.setText(getDisplayData());

        notifyDataChanged();
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Every branch that launches a picker uses request code 0, which is the only code
            // onActivityResult accepts.
            if (mMultiSwitch) {
                if (mReadOnly) {
                    List<String> list = new ArrayList<>();
                    // Null entries are skipped, so the viewer only gets names it can show.
                    for (AddressModel model : mSelectedList) {
                        if (model != null) {
                            list.add(model.getDisplayName());
                        }
                    }
                    FormMultiSelectViewerActivity.actionActivity(mContext, mFormFieldDTO.getFieldName(), list);
                } else {
                    BaseComponent component = mBaseComponent;
                    List<AddressModel> selectedList = mSelectedList;
                    Intent intent = UserOrganizationFormMultiSelectListActivity.newIntent(mContext, mFormFieldDTO.getFieldName(), null, selectedList);
                    component.startActivityForResult(intent, 0);
                }
            } else {
                BaseComponent component = mBaseComponent;
                // The single picker gets the current entry to preselect, or null when nothing is
                // chosen yet.
                AddressModel selectedObj = CollectionUtils.isNotEmpty(mSelectedList) ? mSelectedList.get(0) : null;
                Intent intent = UserOrganizationFormSingleSelectListActivity.newIntent(mContext, mFormFieldDTO.getFieldName(), null, selectedObj);
                component.startActivityForResult(intent, 0);
            }
        }
    };


    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == 0 && data != null) {
            if (mMultiSwitch) {
                String resultJson = data.getStringExtra("list");
                mSelectedList = GsonHelper.fromJson(resultJson, new TypeToken<List<AddressModel>>() {
                }.getType());
            } else {
                // The list is reused and cleared rather than replaced. An empty or missing
                // selectedOption extra therefore leaves the selection cleared.
                if (mSelectedList == null) {
                    mSelectedList = new ArrayList<>();
                } else {
                    mSelectedList.clear();
                }

                String selectedJson = data.getStringExtra("selectedOption");

                if (!Utils.isNullString(selectedJson)) {
                    // The picker returns the chosen entry as JSON under selectedOption.
                    mSelectedList.add(GsonHelper.fromJson(selectedJson, AddressModel.class));
                }
            }
        }

        // Runs even when the result is cancelled or for another request, so the text is refreshed
        // from whatever the list holds; an empty list clears the previous text.
        onSelectedOptionUpdated();

        return super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public CheckResult checkInput() {
        CheckResult checkResult = new CheckResult();
        // Only a required field can fail. An optional empty field gets the default CheckResult as
        // created.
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
            // Each entry becomes a checkbox item with its display name as text and its id as a
            // decimal string. For example, ids 12 and 40 give values "12" and "40".
            if (mMultiSwitch) {//多选
                PostGeneralFormCheckboxValue dVal = new PostGeneralFormCheckboxValue();
                List<PostGeneralFormCheckboxValueItem> dItems = new ArrayList<>();
                for (AddressModel model : mSelectedList) {
                    PostGeneralFormCheckboxValueItem item = new PostGeneralFormCheckboxValueItem();
                    item.setText(model.getDisplayName());
                    item.setValue(String.valueOf(model.getId()));
                    dItems.add(item);
                }
                dVal.setSelected(dItems);

                return GsonHelper.toJson(dVal);
            } else {//单选
                // Single mode reads only the first entry, which is the only one that mode keeps.
                PostGeneralFormRadioValue dVal = new PostGeneralFormRadioValue();
                dVal.setText(mSelectedList.get(0).getDisplayName());
                dVal.setValue(String.valueOf(mSelectedList.get(0).getId()));
                return GsonHelper.toJson(dVal);
            }
        }
        // Null means no value at all, as opposed to an empty JSON object.
        return null;
    }

    @Override
    public String getDisplayData() {
        StringBuilder result = new StringBuilder();
        if (CollectionUtils.isNotEmpty(mSelectedList)) {
            // Names are joined with mItemSeperator. For example, "A" and "B" with "," give "A,B".
            for (AddressModel model : mSelectedList) {
                if (result.length() > 0) {
                    result.append(mItemSeperator);
                }
                result.append(model.getDisplayName());
            }
        }

        if (CollectionUtils.isEmpty(mSelectedList)) {
            // The empty string in edit mode lets the TextView hint show through. In read-only mode
            // the form_empty text is shown instead.
            return mReadOnly ? mContext.getString(R.string.form_empty) : "";
        }
        else if(mSelectedList.size() > 1) {
            // With more than one entry, the joined names and the count go into a format string.
            // For example, "A,B" and 2.
            return  mContext.getString(R.string.form_edit_multi_switch_result, result.toString(), mSelectedList.size());
        }
        else {
            return result.toString();
        }
    }

    private void setDefaultData() {
        // Parsing starts from an empty list, so calling this again does not duplicate entries.
        mSelectedList.clear();
        if (mMultiSwitch) {
            PostGeneralFormCheckboxValue value = null;
            try {
                value = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormCheckboxValue.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (value == null || CollectionUtils.isEmpty(value.getSelected())) {
                return;
            }

            for (PostGeneralFormCheckboxValueItem item : value.getSelected()) {
                if (item != null) {
                    // Each item is converted on its own. An item whose value is not a valid long
                    // is logged and skipped, and the other items are still loaded.
                    try {
                        AddressModel model = new AddressModel();
                        model.setId(Long.parseLong(item.getValue()));
                        model.setName(item.getText());

                        mSelectedList.add(model);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        } else {
            PostGeneralFormRadioValue value = null;
            try {
                value = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormRadioValue.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (value != null) {
                try {
                    AddressModel model = new AddressModel();
                    // A null or non-numeric value throws here. The exception is caught, so no
                    // entry is added and the field starts empty.
                    model.setId(Long.parseLong(value.getValue()));
                    model.setName(value.getText());

                    mSelectedList.add(model);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

}
