/*
 * Shows a province, city and area picker field in a form. getView restores the saved label and up
 * to three region ids from the field's JSON value, and a click opens a RegionPickerView laid over
 * the activity content, whose confirmation replaces the label and all three levels. A text watcher
 * on the label calls notifyDataChanged whenever the label changes, so each confirmation reaches
 * the base class. Emptiness and display data come from the label text, while getFieldValue needs
 * all three region levels to be set.
 */
package com.taltevo.android.modual.form.component.editor.switcher.style;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.modual.form.component.editor.switcher.widget.RegionPickerView;
import com.taltevo.android.modual.form.model.CheckResult;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormRadioValue;
import com.taltevo.rest.region.RegionTreeDTO;

import java.util.List;

public class RegionSwitchStyleView extends BaseStyleView {

    private View mView;
    private TextView mTvResult;

    /**
     * Built on the first click and kept for every later click.
     */
    private RegionPickerView mRegionPickerView;
    /**
     * Filled either from saved ids at restore time, holding an id and no name, or from the
     * picker's confirmation; getFieldValue needs all three.
     */
    private RegionTreeDTO mCurrentProvince, mCurrentCity, mCurrentArea;

    public RegionSwitchStyleView(Context context, BaseComponent baseComponent, GeneralFormFieldDTO formFieldDTO,
            List<String> groupRegex, List<String> moduleRegex, String itemSeperator) {
        super(context, baseComponent, formFieldDTO, groupRegex, moduleRegex, itemSeperator);
        mDynamicTitleWidth = true;
        mMultiSwitch = false;
    }

    @Override
    public View getView() {
        View rootView = mLayoutInflater.inflate(R.layout.layout_form_switcher_collapse_style, null, false);
        // The vertical or horizontal stub is inflated by mode; either must provide tv_title and
        // tv_result, and the outer root that holds it is what getView returns.
        if (mIsVerticalMode) {
            mView = ((ViewStub) rootView.findViewById(R.id.viewstub_vertical)).inflate();
        } else {
            mView = ((ViewStub) rootView.findViewById(R.id.viewstub_horizontal)).inflate();
        }
        mTitleView = mView.findViewById(R.id.tv_title);
        mTvResult = mView.findViewById(R.id.tv_result);

        //提示文案
        if (!Utils.isNullString(mPlaceHolder)) {
            mTvResult.setHint(mPlaceHolder);
        }

        //反显数据
        try {
            PostGeneralFormRadioValue value = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormRadioValue.class);
            if (value != null) {
                mTvResult.setText(value.getText());

                // A shorter array fills only the leading levels: [11, 1101] sets province and city
                // and leaves area null, so getFieldValue returns null until a new pick is
                // confirmed.
                int[] ids = value.getRegions();
                if (ids != null) {
                    if (ids.length >= 1) {
                        mCurrentProvince = new RegionTreeDTO();
                        mCurrentProvince.setId((long)ids[0]);
                    }

                    if (ids.length >= 2) {
                        mCurrentCity = new RegionTreeDTO();
                        mCurrentCity.setId((long)ids[1]);
                    }
                    if (ids.length >= 3) {
                        mCurrentArea = new RegionTreeDTO();
                        mCurrentArea.setId((long)ids[2]);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //是否可编辑
        if (mReadOnly) {
            mView.setEnabled(false);
            mTvResult.setEnabled(false);

            //清除右边小箭头
            mTvResult.setCompoundDrawables(null, null, null, null);

            if (Utils.isNullString(mTvResult.getText())) {
                mTvResult.setText(R.string.form_empty);
            }
        }

        // The watcher is attached last, so setting the restored text and the empty marker above
        // does not call notifyDataChanged.
        mView.setOnClickListener(mMildClickListener);
        mTvResult.addTextChangedListener(mTextWatcher);
        return rootView;
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            // The picker is hosted in the activity's content frame, found through the root of this
            // field's view, so it draws over the whole form.
            ViewGroup contentView = (ViewGroup) mView.getRootView().findViewById(android.R.id.content);
            if (mRegionPickerView == null) {
                mRegionPickerView = new RegionPickerView(mContext);
                mRegionPickerView.setOnRegionConfirmListener((provinceDto, cityDto, areaDto) -> {
                    // The area path loses its leading slash, so "/A/B/C" becomes "A/B/C"; setting
                    // the text also fires the watcher.
                    mTvResult.setText(areaDto.getPath().replaceFirst("^/", ""));
                    mCurrentProvince = provinceDto;
                    mCurrentCity = cityDto;
                    mCurrentArea = areaDto;
                });
                // Added only when the picker is first built, so repeated clicks reuse one view
                // instead of stacking copies.
                contentView.addView(mRegionPickerView.getView());
            }

            InputMethodManager inputMethodManager = (InputMethodManager)mView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Closes a keyboard left open by another field before the picker is shown.
            if (null != inputMethodManager && inputMethodManager.isActive()) {
                inputMethodManager.hideSoftInputFromWindow(mView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

            mRegionPickerView.show();
        }
    };

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // update data model
            notifyDataChanged();
        }
    };

    @Override
    public CheckResult checkInput() {
        CheckResult result = new CheckResult();
        if(mIsRequire && isInputEmpty()){
            result.isEmpty = true;
            result.isValid = false;
            result.errorMsg = mContext.getString(R.string.form_edit_empty_hint, mFormFieldDTO.getFieldName());
        }
        return result;
    }

    @Override
    public boolean isInputEmpty() {
        // Reads the label rather than the region fields, so a restored label counts as filled even
        // when no ids were saved.
        return Utils.isNullString(mTvResult.getText().toString());
    }

    @Override
    public String getFieldValue() {
        // All three levels are required; a partial restore or no selection yields null.
        if (mCurrentProvince == null || mCurrentCity == null || mCurrentArea == null) {
            return null;
        }

        PostGeneralFormRadioValue value = new PostGeneralFormRadioValue();
        value.setText(mTvResult.getText().toString());

        // Ids are narrowed to int, and a level whose id is null becomes 0.
        int[] regions = {
            mCurrentProvince.getId() == null ? 0 : mCurrentProvince.getId().intValue(),
            mCurrentCity.getId() == null ? 0 : mCurrentCity.getId().intValue(),
            mCurrentArea.getId() == null ? 0 : mCurrentArea.getId().intValue(),
        };
        String realId = "";
        // The separator goes only between ids: with separator "-" and ids 11, 1101, 110101, realId
        // becomes "11-1101-110101".
        for (int id : regions) {
            if (!Utils.isNullString(realId)) {
                realId = realId + mItemSeperator;
            }
            realId = realId + id;
        }
        value.setValue(realId);
        // The same three ids are also stored as an array, which is the form getView reads when
        // restoring.
        value.setRegions(regions);

        return GsonHelper.toJson(value);
    }

    @Override
    public String getDisplayData() {
        return mTvResult.getText().toString();
    }
}
