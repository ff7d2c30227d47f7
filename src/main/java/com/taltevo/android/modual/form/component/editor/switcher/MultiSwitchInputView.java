/*
 * Renders a multi-select form field by handing all display and input work to a style view chosen
 * at runtime. createView parses the field extra into a GeneralFormCheckboxDTO, copies its
 * placeholder, display type, options and defaults, picks a class through
 * MultiSwitchDataSourceMapping and builds it by reflection. checkInput, isInputEmpty, getInput,
 * onActivityResult and the title-width methods then forward to that view, so they need createView
 * to have run and succeeded first. getData alone tolerates a missing view.
 */
package com.taltevo.android.modual.form.component.editor.switcher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.FormUtils;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.modual.form.component.IFormDataProvider;
import com.taltevo.android.modual.form.component.editor.switcher.style.BaseStyleView;
import com.taltevo.android.modual.form.component.editor.switcher.style.CollapseMultiSwitchStyleView;
import com.taltevo.android.modual.form.component.editor.switcher.style.ExpandMultiSwitchStyleView;
import com.taltevo.android.modual.form.component.editor.switcher.style.UserSwitchStyleView;
import com.taltevo.android.modual.form.model.CheckResult;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.generalformv2.GeneralFormCheckboxDTO;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public class MultiSwitchInputView extends BaseComponent implements IFormDataProvider {

    private boolean mExpandChoiceList = false;
    private String mPlaceHolder;
    /**
     * These two lists are passed to the style view's constructor; the selection starts as the
     * config's default options.
     */
    private List<String> mOptions = new ArrayList<>();
    private List<String> mSelectedOptions = new ArrayList<>();
    private GeneralFormCheckboxDTO mGeneralFormCheckboxDTO;
    private BaseStyleView mSwitchStyleView;
    /**
     * True only for the collapsed style, the one whose title width is measured and aligned with
     * the other rows.
     */
    private boolean mDynamicTtitleWidth = false;

    public MultiSwitchInputView(Context context, FormLayoutController formLayoutController, GeneralFormFieldDTO dto) {
        super(context, formLayoutController, dto);
    }

    @Override
    public View createView() {
        FrameLayout frameLayout = new FrameLayout(mContext);
        try {
            // The finally block guarantees a DTO even when the extra is null or malformed, so the
            // reads below need no null check on it.
            mGeneralFormCheckboxDTO = GsonHelper.fromJson(mFormFieldDTO.getFieldExtra(), GeneralFormCheckboxDTO.class);
        } catch (Exception e) {
        } finally {
            if (mGeneralFormCheckboxDTO == null) {
                mGeneralFormCheckboxDTO = new GeneralFormCheckboxDTO();
            }
        }

        mPlaceHolder = mGeneralFormCheckboxDTO.getPlaceholder();
        // Only a display type of exactly 1 selects the expanded list; null or any other value
        // keeps it collapsed.
        mExpandChoiceList = mGeneralFormCheckboxDTO.getDisplayType() == null ? false
                : mGeneralFormCheckboxDTO.getDisplayType() == 1 ? true : false;
        if (mGeneralFormCheckboxDTO.getOptions() != null) {
            mOptions.addAll(mGeneralFormCheckboxDTO.getOptions());
        }
        if (mGeneralFormCheckboxDTO.getDefaultOptions() != null) {
            mSelectedOptions.addAll(mGeneralFormCheckboxDTO.getDefaultOptions());
        }

        // A null, empty or unknown optionsConfig returns null, and the fallback gives
        // CollapseMultiSwitchStyleView.
        Class<? extends BaseStyleView> viewClass = MultiSwitchDataSourceMapping.getInstance().getViewDataSource(mGeneralFormCheckboxDTO.getOptionsConfig());
        if (viewClass == null) {
            viewClass = MultiSwitchDataSourceMapping.getInstance().getViewDataSource("default");
        }
        // The expanded style replaces the default only when editable; for example a null config
        // with display type 1 that is read-only stays collapsed, and "selectUser" with display
        // type 1 stays UserSwitchStyleView.
        if ((mGeneralFormCheckboxDTO.getOptionsConfig() == null || mGeneralFormCheckboxDTO.getOptionsConfig().equals("default")) && mExpandChoiceList && !mReadOnly) {
            viewClass = ExpandMultiSwitchStyleView.class;
        }
        if (viewClass == CollapseMultiSwitchStyleView.class) {
            mDynamicTtitleWidth = true;
        }

        try {
            // Every style class must declare a constructor with exactly these six parameter types;
            // if not, the exception is printed and createView returns null.
            Constructor<? extends BaseStyleView> constructorWithContext = viewClass.getDeclaredConstructor(Context.class, BaseComponent.class, GeneralFormFieldDTO.class, List.class, List.class,String.class);
            mSwitchStyleView = constructorWithContext.newInstance(mContext, MultiSwitchInputView.this, mFormFieldDTO, mOptions, mSelectedOptions, mPlaceHolder);
            mSwitchStyleView.setMultiSwitch(true);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        // The limit applies only when the flag's value equals TRUE's code and a maximum is
        // present.
        if (mGeneralFormCheckboxDTO.getMaxNumFlag() != null && mGeneralFormCheckboxDTO.getMaxNumFlag().intValue() == TrueOrFalseFlag.TRUE.getCode().byteValue() && mGeneralFormCheckboxDTO.getMaxNum() != null) {
            mSwitchStyleView.setMaxNumLimit(mGeneralFormCheckboxDTO.getMaxNum());
        }
        mSwitchStyleView.setVerticalMode(mIsVerticalMode);
        frameLayout.addView(mSwitchStyleView.getView());
        // The required marker shows only for a required field that is editable.
        FormUtils.formatTitle(mSwitchStyleView.getTitleView(), mFormFieldDTO.getFieldName(), mIsRequire & !mReadOnly);
        // Descriptions made only of whitespace are skipped, and the expanded and user styles never
        // get one here.
        if (viewClass != ExpandMultiSwitchStyleView.class &&
                viewClass != UserSwitchStyleView.class &&
                mGeneralFormCheckboxDTO.getDescription() != null &&
                !TextUtils.isEmpty(mGeneralFormCheckboxDTO.getDescription().trim())) {
            setFieldDesc(mGeneralFormCheckboxDTO.getDescription());
        }
        return frameLayout;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // The style view handles the result first; the base class sees it only when the style view
        // returns false.
        if (mSwitchStyleView.onActivityResult(requestCode, resultCode, data)) {
            return true;
        }
        return super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public CheckResult checkInput(boolean errorShow) {
        return mSwitchStyleView.checkInput();
    }

    @Override
    public boolean isInputEmpty() {
        return mSwitchStyleView.isInputEmpty();
    }

    @Override
    public GeneralFormFieldDTO getInput() {
        mFormFieldDTO.setFieldValue(mSwitchStyleView.getFieldValue());
        return mFormFieldDTO;
    }

    /**
     * 获取title宽度
     *
     * @return title宽度
     */
    @Override
    public int getTitleViewWidth() {
        if (mDynamicTtitleWidth) {
            TextView textView = mSwitchStyleView.getTitleView();
            if (textView != null) {
                // A measure spec of 0 means UNSPECIFIED with size 0, so the measured width is the
                // title text's natural width.
                textView.measure(0, 0);
                return textView.getMeasuredWidth();
            }
        }
        return super.getTitleViewWidth();
    }

    @Override
    public void updateTitleViewWidth(int width) {
        super.updateTitleViewWidth(width);
        if (mDynamicTtitleWidth) {
            TextView textView = mSwitchStyleView.getTitleView();
            if (textView != null) {
                textView.setWidth(width);
            }
        }
    }

    @Override
    public String getData() {
        // Returns an empty string before createView has built the style view.
        return mSwitchStyleView == null ? "" : mSwitchStyleView.getDisplayData();
    }
}
