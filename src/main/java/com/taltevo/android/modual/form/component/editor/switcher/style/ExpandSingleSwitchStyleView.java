/*
 * Shows a single-choice form field as a radio list that is always expanded, keeping the chosen
 * option text as the only entry of mSelectedOptions. The constructor seeds that entry from the
 * stored radio value's text and reads an optional description from the field's extra JSON. Tapping
 * a row selects it, replacing the previous choice, or clears it if it was already chosen. The
 * adapter's notifyDataSetChanged then redraws the rows and notifies the form. getFieldValue and
 * getDisplayData read only the first entry.
 */
package com.taltevo.android.modual.form.component.editor.switcher.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.GeneralFormRadioDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormRadioValue;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ExpandSingleSwitchStyleView extends BaseStyleView {

    private View mView;

    private ListView mListView;
    private ListAdapter mAdapter;
    private String mDesc;

    public ExpandSingleSwitchStyleView(Context context, BaseComponent baseComponent, GeneralFormFieldDTO formFieldDTO, List<String> optionList, List<String> selectedOptionList, String itemSeperator) {
        super(context, baseComponent, formFieldDTO, optionList, selectedOptionList, itemSeperator);
        // Forces single mode whatever the base constructor set.
        this.mMultiSwitch = false;
        PostGeneralFormRadioValue postGeneralFormRadioValue = null;
        try {
            // A parse failure is printed and leaves mSelectedOptions as the base class set it.
            postGeneralFormRadioValue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormRadioValue.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The stored text alone becomes the only selected entry; the stored value is not used for
        // matching rows.
        if (postGeneralFormRadioValue != null && postGeneralFormRadioValue.getText() != null) {
            mSelectedOptions = new ArrayList<>();
            mSelectedOptions.add(postGeneralFormRadioValue.getText());
        }
        GeneralFormRadioDTO extra = null;
        try {
            // This parse has its own try, so a malformed extra does not affect the selection
            // loaded above.
            extra = GsonHelper.fromJson(mFormFieldDTO.getFieldExtra(), GeneralFormRadioDTO.class);
        } catch (Exception e) {
            // malformed JSON: fall back to an empty extra
        } finally {
            // The finally block guarantees a non-null extra, so getDescription can be called
            // safely below.
            if (extra == null) {
                extra = new GeneralFormRadioDTO();
            }
        }
        mDesc = extra.getDescription();
    }

    @Override
    public View getView() {
        mView = mLayoutInflater.inflate(R.layout.layout_form_switcher_single_expand_style, null, false);
        mTitleView = (TextView) mView.findViewById(R.id.tv_title);
        mListView = (ListView) mView.findViewById(R.id.listview);
        mListView.setVisibility(View.VISIBLE);
        mAdapter = new ListAdapter();
        mListView.setAdapter(mAdapter);
        // The description appears only if it has text after trimming.
        if (mDesc != null && !TextUtils.isEmpty(mDesc.trim())) {
            TextView tvDesc = (TextView) mView.findViewById(R.id.layout_desc);
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(mDesc);
        }
        return mView;
    }

    @Override
    public String getFieldValue() {
        // Only the first entry is written, as both text and value; for example, "Yes" gives text
        // "Yes" and value "Yes".
        if (CollectionUtils.isNotEmpty(mSelectedOptions) && mSelectedOptions.get(0) != null) {
            PostGeneralFormRadioValue value = new PostGeneralFormRadioValue();
           value.setText(mSelectedOptions.get(0));
           value.setValue(mSelectedOptions.get(0));
            return GsonHelper.toJson(value);
        } else {
            return null;
        }
    }

    @Override
    public String getDisplayData() {
        // Returns null rather than "" when nothing is selected.
        if (CollectionUtils.isNotEmpty(mSelectedOptions) && mSelectedOptions.get(0) != null) {
            return mSelectedOptions.get(0);
        }
        return null;
    }

    private class ListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mOptions.size();
        }

        @Override
        public String getItem(int i) {
            return mOptions.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // Views without a ViewHolder tag are inflated fresh, so bindData always has its views.
            if (convertView == null || convertView.getTag() == null) {
                convertView = mLayoutInflater.inflate(R.layout.form_list_item_radio, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.bindData(getItem(i));
            return convertView;
        }

        /**
         * Each redraw started by a row tap also reports the changed value to the form.
         */
        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
            notifyDataChanged();
        }

        private class ViewHolder {
            private View mConvertView;
            private TextView mTvName;
            private ImageView mIvChecked;

            public ViewHolder(View convertView) {
                mConvertView = convertView;
                mTvName = (TextView) convertView.findViewById(R.id.tv_name);
                mIvChecked = (ImageView) convertView.findViewById(R.id.iv_checked);
            }

            public void bindData(String option) {
                mTvName.setText(option);
                // The checked row gets the tinted single-choice drawable, fetched and tinted on
                // every bind; every other row has no background.
                if (mSelectedOptions.contains(option)) {
                    mIvChecked.setBackgroundDrawable(TintUtils.tintDrawable(ContextCompat.getDrawable(mContext, R.drawable.form_choice_single_icon), ContextCompat.getColor(mContext, R.color.sdk_color_theme)));
                } else {
                    mIvChecked.setBackgroundDrawable(null);
                }
                mConvertView.setOnClickListener(v -> {
                    // Tapping the chosen option clears the selection, so the field can become
                    // empty; tapping another replaces it, so the list never holds more than one
                    // entry.
                    if (mSelectedOptions.contains(option)) {
                        mSelectedOptions.clear();
                    } else {
                        mSelectedOptions.clear();
                        mSelectedOptions.add(option);
                    }
                    ListAdapter.this.notifyDataSetChanged();
                });
            }
        }
    }
}
