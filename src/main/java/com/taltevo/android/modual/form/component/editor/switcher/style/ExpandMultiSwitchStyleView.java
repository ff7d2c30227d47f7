/*
 * Shows a multi-choice form field as a checklist that is always expanded, with the selected option
 * texts kept in mSelectedOptions. The constructor reads the field's extra JSON for an optional
 * description and selection limit, and reads the value JSON to seed the selection with stored
 * texts. Each row tap adds or removes its option, staying within mMaxSelectedNum. It then calls
 * the adapter's notifyDataSetChanged, which redraws the rows and reports the change to the form.
 * getFieldValue and getDisplayData are both built from that same list.
 */
package com.taltevo.android.modual.form.component.editor.switcher.style;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.generalformv2.GeneralFormCheckboxDTO;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormCheckboxValue;
import com.taltevo.rest.generalformv2.PostGeneralFormCheckboxValueItem;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ExpandMultiSwitchStyleView extends BaseStyleView {
    private View mView;
    /**
     * Unlimited by default; it is replaced only when the extra's flag matches TrueOrFalseFlag.TRUE
     * and a maximum is given.
     */
    private int mMaxSelectedNum = Integer.MAX_VALUE;
    private String mDesc;
    private ListView mListView;
    private ListAdapter mAdapter;

    public ExpandMultiSwitchStyleView(Context context, BaseComponent baseComponent, GeneralFormFieldDTO formFieldDTO, List<String> optionList, List<String> selectedOptionList, String itemSeperator) {
        super(context, baseComponent, formFieldDTO, optionList, selectedOptionList, itemSeperator);
        // Forces multi mode whatever the base constructor set.
        this.mMultiSwitch = true;
        GeneralFormCheckboxDTO extra = null;
        PostGeneralFormCheckboxValue postGeneralFormCheckboxValue = null;
        // Both parses share one try, so if the extra JSON throws, the value JSON is never parsed
        // and the stored selection is not loaded.
        try {
            if (mFormFieldDTO.getFieldExtra() != null) {
                extra = GsonHelper.fromJson(mFormFieldDTO.getFieldExtra(), GeneralFormCheckboxDTO.class);
            }
            if (mFormFieldDTO.getFieldValue() != null) {
                postGeneralFormCheckboxValue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormCheckboxValue.class);
            }
        } catch (Exception e) {
            // malformed JSON: fall back to an empty extra
        } finally {
            // The finally block guarantees a non-null extra, so the getters below run even after a
            // parse failure or when there is no extra.
            if (extra == null) {
                extra = new GeneralFormCheckboxDTO();
            }
        }
        mDesc = extra.getDescription();
        // The flag is compared by byte value with TRUE's code, and the maximum only applies when
        // both the flag and maxNum are present.
        if (extra.getMaxNumFlag() != null && extra.getMaxNumFlag().byteValue() == TrueOrFalseFlag.TRUE.getCode().byteValue() && extra.getMaxNum() != null) {
            mMaxSelectedNum = extra.getMaxNum();
        }

        if (postGeneralFormCheckboxValue != null) {
            // Only each stored item's text is kept, and stored values are ignored, because rows
            // are matched to mOptions by text; with nothing stored, mSelectedOptions keeps
            // whatever the base class set.
            List<PostGeneralFormCheckboxValueItem> selected = postGeneralFormCheckboxValue.getSelected();
            if (CollectionUtils.isNotEmpty(selected)) {
                mSelectedOptions = new ArrayList<>();
                for (PostGeneralFormCheckboxValueItem item : selected) {
                    mSelectedOptions.add(item.getText());
                }
            }
        }
    }

    @Override
    public View getView() {
        mView = mLayoutInflater.inflate(R.layout.layout_form_switcher_multi_expand_style, null, false);
        mTitleView = (TextView) mView.findViewById(R.id.tv_title);
        mListView = (ListView) mView.findViewById(R.id.listview);
        mListView.setVisibility(View.VISIBLE);
        mAdapter = new ListAdapter();
        mListView.setAdapter(mAdapter);
        // The description is shown only if it has text after trimming; otherwise its view keeps
        // its layout visibility.
        if (mDesc != null && !TextUtils.isEmpty(mDesc.trim())) {
            TextView tvDesc = (TextView) mView.findViewById(R.id.layout_desc);
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(mDesc);
        }
        return mView;
    }

    @Override
    public String getFieldValue() {
        if (CollectionUtils.isNotEmpty(mSelectedOptions)) {
            PostGeneralFormCheckboxValue value = new PostGeneralFormCheckboxValue();
            List<PostGeneralFormCheckboxValueItem> selected = new ArrayList<>();
            // Each option text serves as both text and value; for example, "Red" becomes an item
            // with text "Red" and value "Red".
            for (String option : mSelectedOptions) {
                PostGeneralFormCheckboxValueItem item = new PostGeneralFormCheckboxValueItem();
                item.setText(option);
                item.setValue(option);
                selected.add(item);
            }
            value.setSelected(selected);
            return GsonHelper.toJson(value);
        } else {
            return null;
        }
    }

    @Override
    public String getDisplayData() {
        // Selected texts are joined with mItemSeperator; an empty selection gives "".
        if (CollectionUtils.isNotEmpty(mSelectedOptions)) {
            StringBuilder stringBuilder = new StringBuilder();
            for (String option : mSelectedOptions) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append(mItemSeperator);
                }
                stringBuilder.append(option);
            }
            return stringBuilder.toString();
        }
        return "";
    }

    private class ListAdapter extends BaseAdapter {
        private int mColorTheme;
        private Drawable mUnCheckedDrawable;
        private Drawable mCheckedDrawable;

        public ListAdapter() {
            // The colour and both drawables are loaded once per adapter; the checked drawable is
            // tinted each time a row is bound.
            mColorTheme = ContextCompat.getColor(mContext, R.color.sdk_color_theme);
            mUnCheckedDrawable = ContextCompat.getDrawable(mContext, R.drawable.form_choice_multiple_blank_icon);
            mCheckedDrawable = ContextCompat.getDrawable(mContext, R.drawable.form_choice_multiple_icon);

        }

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
            // A recycled view without a tag is treated as new and inflated fresh, so every row
            // reaching bindData carries a ViewHolder.
            if (convertView == null || convertView.getTag() == null) {
                convertView = mLayoutInflater.inflate(R.layout.form_list_item_multichoice, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.bindData(getItem(i));
            return convertView;
        }

        /**
         * Every redraw through this adapter, including those from row taps, also tells the form
         * that the value changed.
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
                // Checked state is found by text with contains, so two options with the same text
                // show and toggle together.
                mIvChecked.setBackgroundDrawable(mSelectedOptions.contains(option) ? TintUtils.tintDrawable(mCheckedDrawable, mColorTheme) : mUnCheckedDrawable);
                // The listener is set again on each bind because rows are recycled and each
                // closure must capture the option it now shows.
                mConvertView.setOnClickListener(v -> {
                    if (mSelectedOptions.contains(option)) {
                        mSelectedOptions.remove(option);
                    } else {
                        // At the limit, tapping an unchecked option only redraws; with a maximum
                        // of 2 and two selected, a tap on a third leaves the selection as it was.
                        if (mSelectedOptions.size() < mMaxSelectedNum) {
                            mSelectedOptions.add(option);
                        }
                    }
                    ListAdapter.this.notifyDataSetChanged();
                });
            }
        }
    }
}
