/*
 * Shows a multi-select form field as one collapsed row whose text sums up the chosen options, and
 * opens a separate activity to view or edit them. The constructor restores mSelectedOptions from
 * the saved checkbox JSON. getView builds the row and draws it through onSelectedOptionUpdated. A
 * click starts the edit list for a result with request code 0, or in read-only mode starts the
 * viewer. onActivityResult replaces the selection from the "list" extra, and getFieldValue and
 * getDisplayData rebuild their output from mSelectedOptions on every call.
 */
package com.taltevo.android.modual.form.component.editor.switcher.style;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.oa.multicheck.activity.FormMultiSelectListActivity;
import com.taltevo.android.oa.multicheck.activity.FormMultiSelectViewerActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormCheckboxValue;
import com.taltevo.rest.generalformv2.PostGeneralFormCheckboxValueItem;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class CollapseMultiSwitchStyleView extends BaseStyleView {

    protected View mView;
    private TextView mTvResult;

    public CollapseMultiSwitchStyleView(Context context, BaseComponent baseComponent, GeneralFormFieldDTO formFieldDTO, List<String> options, List<String> selectedOptions, String itemSeperator) {
        super(context, baseComponent, formFieldDTO, options, selectedOptions, itemSeperator);
        mDynamicTitleWidth = true;
        mMultiSwitch = true;

        // If parsing fails, or the saved value has no selected items, mSelectedOptions is left as
        // it was after the super constructor.
        PostGeneralFormCheckboxValue postGeneralFormCheckboxValue = null;
        try {
            postGeneralFormCheckboxValue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormCheckboxValue.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (postGeneralFormCheckboxValue != null) {
            List<PostGeneralFormCheckboxValueItem> list = postGeneralFormCheckboxValue.getSelected();
            if (CollectionUtils.isNotEmpty(list)) {
                // Saved items with texts "A" and "B" become ["A","B"]; only each item's text is
                // kept and its value is dropped.
                mSelectedOptions = new ArrayList<String>();
                for (PostGeneralFormCheckboxValueItem item: list) {
                    mSelectedOptions.add(item.getText());
                }
            }
        }

    }

    @Override
    public View getView() {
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
        // CollapseSingleSwitchStyleView sets its own listener on mView after calling this method,
        // which replaces this one.
        mView.setOnClickListener(mMildClickListener);

        // This call must come after mTvResult is found, because it writes to it; it also calls
        // notifyDataChanged while the view is still being created.
        onSelectedOptionUpdated();

        // A read-only row with zero or one option is disabled because there is nothing more to
        // show; with two or more options it stays clickable so the viewer can list them all.
        if (mReadOnly && (CollectionUtils.isEmpty(mSelectedOptions) || mSelectedOptions.size() == 1)) {
            if (CollectionUtils.isEmpty(mSelectedOptions)) {
                mTvResult.setText(R.string.form_empty);
            }
            mView.setEnabled(false);
            mTvResult.setEnabled(false);
            mTvResult.setCompoundDrawables(null, null, null, null);
        }

        return parent;
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (mReadOnly) {
                // In read-only mode the click opens the viewer with the current selection instead
                // of the editor.
                FormMultiSelectViewerActivity.actionActivity(mContext, mFormFieldDTO.getFieldName(), mSelectedOptions);
            } else {
                // Each option string is wrapped as an Item with only its value set, and the
                // current selection is passed as preselected; request code 0 matches the check in
                // onActivityResult.
                List<FormMultiSelectListActivity.Item> list = new ArrayList<>();
                if (CollectionUtils.isNotEmpty(mOptions)) {
                    for (String option: mOptions) {
                        FormMultiSelectListActivity.Item item = new FormMultiSelectListActivity.Item();
                        item.setValue(option);
                        list.add(item);
                    }
                }
                mBaseComponent.startActivityForResult(FormMultiSelectListActivity.newIntent(mContext, mFormFieldDTO.getFieldName(), list, mSelectedOptions), 0);
            }
        }
    };

    @Override
    protected void onSelectedOptionUpdated() {
        // The joined text is built before the branches, but only the branches for one or more
        // selected options use it.
        StringBuilder stringBuilder = new StringBuilder();
        if (CollectionUtils.isNotEmpty(mSelectedOptions)) {
            for (String option: mSelectedOptions) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append(mItemSeperator);
                }
                stringBuilder.append(option);
            }
        }

        if (CollectionUtils.isEmpty(mSelectedOptions)) { // 没有选中项
            if (mReadOnly) {
                mTvResult.setText(R.string.form_empty);
            } else {
                mTvResult.setText("");
            }
        } else if (mSelectedOptions.size() > 1) { // 有多选中项
            // For two or more options, ["A","B"] with separator "," gives "A,B", which is passed
            // with the count 2 into the format string.
            mTvResult.setText(mContext.getString(R.string.form_edit_multi_switch_result, stringBuilder.toString(), mSelectedOptions.size()));
        } else { // 只有一个选中项
            mTvResult.setText(stringBuilder.toString());
        }

        // Notifies on every redraw, including the first one from getView.
        notifyDataChanged();
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0 && data != null) {
                // The "list" extra carries a JSON array of strings, and it replaces the selection
                // as a whole rather than being merged into it.
                String s = data.getStringExtra("list");
                mSelectedOptions = GsonHelper.fromJson(s, new TypeToken<List<String>>(){}.getType());
                onSelectedOptionUpdated();
            }
        }
        // The base class decides the return value, even after request 0 has been handled here.
        return super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public String getFieldValue() {
        // Each option becomes an item whose text and value are both the option string, so ["A"]
        // gives one item with text "A" and value "A"; a null or empty selection returns null.
        if (CollectionUtils.isNotEmpty(mSelectedOptions)) {
            PostGeneralFormCheckboxValue postGeneralFormCheckboxValue = new PostGeneralFormCheckboxValue();
            List<PostGeneralFormCheckboxValueItem> list = new ArrayList<PostGeneralFormCheckboxValueItem>();
            for (String option: mSelectedOptions) {
                PostGeneralFormCheckboxValueItem item = new PostGeneralFormCheckboxValueItem();
                item.setText(option);
                item.setValue(option);
                list.add(item);
            }
            postGeneralFormCheckboxValue.setSelected(list);
            return GsonHelper.toJson(postGeneralFormCheckboxValue);
        }
        return null;
    }

    @Override
    public String getDisplayData() {
        // This is the same join as the row text but without the count, so ["A","B"] with separator
        // ";" gives "A;B".
        if (CollectionUtils.isNotEmpty(mSelectedOptions)) {
            StringBuilder stringBuilder = new StringBuilder();
            for (String option: mSelectedOptions) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append(mItemSeperator);
                }
                stringBuilder.append(option);
            }
            return stringBuilder.toString();
        }
        return "";
    }
}
