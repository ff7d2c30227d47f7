/*
 * Turns a single-choice form field into a view. It parses the field's extra JSON into radio
 * settings, then picks a style view class from SingleSwitchDataSourceMapping by the options config
 * key and builds it by reflection. After createView runs, validation, emptiness, value, activity
 * results and title width are all handed to that style view, so createView must be called before
 * those overrides. getData alone returns an empty string while no style view exists. The selected
 * value is written back into the field DTO only when getInput is called.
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
import com.taltevo.android.modual.form.component.editor.switcher.style.ExpandSingleSwitchStyleView;
import com.taltevo.android.modual.form.component.editor.switcher.style.UserSwitchStyleView;
import com.taltevo.android.modual.form.model.CheckResult;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.GeneralFormRadioDTO;

import java.util.ArrayList;
import java.util.List;

public class SingleSwitchInputView extends BaseComponent implements IFormDataProvider {
    /**
     * Radio settings parsed from the field extra; not null after the constructor, because a failed
     * or empty parse falls back to a default instance.
     */
    private GeneralFormRadioDTO mGeneralFormRadioDTO;
    /**
     * Copy of the configured option texts, empty when the settings give none; it is handed to the
     * style view's constructor.
     */
    private List<String> mOptions = new ArrayList<>();
    /**
     * Preselected option from the settings' default; createView passes it as a one-item selected
     * list, or as an empty list when Utils.isNullString reports it empty.
     */
    private String mCheckOption;
    /**
     * True only when the display type is exactly 1.
     */
    private boolean mExpandChoiceList;
    private BaseStyleView mSwitchStyleView;
    private String mPlaceHolder;

    public SingleSwitchInputView(Context context, FormLayoutController formLayoutController,
                                 GeneralFormFieldDTO componentDefine) {
        super(context, formLayoutController, componentDefine);
        // A parse exception is swallowed here; the finally block still supplies a settings object,
        // so the getters below always have a receiver.
        try {
            mGeneralFormRadioDTO = GsonHelper.fromJson(mFormFieldDTO.getFieldExtra(), GeneralFormRadioDTO.class);
        } catch (Exception e) {

        } finally {
            if (mGeneralFormRadioDTO == null) {
                mGeneralFormRadioDTO = new GeneralFormRadioDTO();
            }
        }
        mCheckOption = mGeneralFormRadioDTO.getDefaultOption();
        mPlaceHolder = mGeneralFormRadioDTO.getPlaceholder();
        // The Byte is checked for null first because comparing a null Byte with a byte would unbox
        // it and throw.
        mExpandChoiceList = mGeneralFormRadioDTO.getDisplayType() != null &&
                mGeneralFormRadioDTO.getDisplayType() == (byte) 1;
        if (mGeneralFormRadioDTO.getOptions() != null) {
            mOptions.addAll(mGeneralFormRadioDTO.getOptions());
        }
    }

    @Override
    public View createView() {
        FrameLayout frameLayout = new FrameLayout(mContext);
        List<String> checked = new ArrayList<>();
        if (!Utils.isNullString(mCheckOption)) {
            checked.add(mCheckOption);
        }
        // Looks up the style class registered for the options config key, and falls back to the
        // "default" registration when none matches.
        Class<? extends BaseStyleView> baseStyleViewClass = SingleSwitchDataSourceMapping.getInstance()
                .getViewDataSource(mGeneralFormRadioDTO.getOptionsConfig());
        if (baseStyleViewClass == null) {
            baseStyleViewClass = SingleSwitchDataSourceMapping.getInstance().getViewDataSource("default");
        }
        // The expanded style replaces the mapped class only for a null or "default" config,
        // display type 1 and an editable field; for example config null, type 1 and read-only
        // keeps the default class.
        if ((mGeneralFormRadioDTO.getOptionsConfig() == null ||
                mGeneralFormRadioDTO.getOptionsConfig().equals("default")) && mExpandChoiceList && !mReadOnly) {
            baseStyleViewClass = ExpandSingleSwitchStyleView.class;
        }
        try {
            // The style class needs a constructor with exactly this parameter list; if it has
            // none, or the constructor throws, the stack trace is printed and createView returns
            // null with no style view set.
            mSwitchStyleView = baseStyleViewClass.getDeclaredConstructor(Context.class,
                    BaseComponent.class, GeneralFormFieldDTO.class, List.class,
                    List.class, String.class).newInstance(mContext, this, mFormFieldDTO, mOptions,
                    checked, mPlaceHolder);
            // Forces single selection, whatever the style's constructor set.
            mSwitchStyleView.setMultiSwitch(false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        mSwitchStyleView.setVerticalMode(mIsVerticalMode);

        frameLayout.addView(mSwitchStyleView.getView());
        // The required marker shows only when the field is required and editable.
        FormUtils.formatTitle(mSwitchStyleView.getTitleView(), mFormFieldDTO.getFieldName(), mIsRequire & !mReadOnly);
        //description 可能只含空白字符，所以在这里需要排除这种状态
        if (!(baseStyleViewClass == ExpandSingleSwitchStyleView.class) &&
                !(baseStyleViewClass == UserSwitchStyleView.class) &&
                mGeneralFormRadioDTO.getDescription() != null &&
                !TextUtils.isEmpty(mGeneralFormRadioDTO.getDescription().trim())) {
            setFieldDesc(mGeneralFormRadioDTO.getDescription());
        }
        return frameLayout;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // The style view gets the result first; only results it does not consume reach the base
        // component.
        if (mSwitchStyleView.onActivityResult(requestCode, resultCode, data)) {
            return true;
        }
        return super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public CheckResult checkInput(boolean fromInputHelper) {
        return mSwitchStyleView.checkInput();
    }

    @Override
    public boolean isInputEmpty() {
        return mSwitchStyleView.isInputEmpty();
    }

    @Override
    public GeneralFormFieldDTO getInput() {
        // Serializes the current selection into the shared field DTO before returning it, so that
        // same instance carries the latest value.
        mFormFieldDTO.setFieldValue(mSwitchStyleView.getFieldValue());
        return mFormFieldDTO;
    }

    @Override
    public int getTitleViewWidth() {
        // Only dynamic-width styles report their title's own width; measure(0, 0) measures with
        // unspecified constraints, giving the text's unconstrained width.
        if (mSwitchStyleView.isDynamicTitleWidth()) {
            TextView tvTitle = mSwitchStyleView.getTitleView();
            if (tvTitle != null) {
                tvTitle.measure(0, 0);
                return tvTitle.getMeasuredWidth();
            }
        }
        return super.getTitleViewWidth();
    }

    @Override
    public void updateTitleViewWidth(int width) {
        super.updateTitleViewWidth(width);
        // The given width is applied to the title only for dynamic-width styles; the others rely
        // on the base component's handling alone.
        if (mSwitchStyleView.isDynamicTitleWidth()) {
            TextView tvTitle = mSwitchStyleView.getTitleView();
            if (tvTitle != null) {
                tvTitle.setWidth(width);
            }
        }
    }

    @Override
    public String getData() {
        return mSwitchStyleView == null ? "" : mSwitchStyleView.getDisplayData();
    }
}
