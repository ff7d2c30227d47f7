/*
 * Shows a numeric form field either as a min/max pair of boxes or as one box inside a stepper,
 * depending on the input mode read from the field's extra JSON. createView inflates the layout,
 * builds the chosen layout through initViews and registers with EventBus, and onDestroy
 * unregisters it. Every edit passes through one shared TextWatcher, which resets the error colour,
 * posts a FormInputUpdateEvent and notifies the data pool. In single mode the default value is
 * also handed to the form calculator as a formula, and calculate refreshes the box from it.
 * checkInput validates what was typed, and getInput and getDraftDataInput write it back into the
 * field DTO as JSON.
 */
package com.taltevo.android.modual.form.component.editor;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.FormUtils;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.modual.form.component.IFormDataObserver;
import com.taltevo.android.modual.form.component.IFormDataProvider;
import com.taltevo.android.modual.form.datahelper.DataPoolHelper;
import com.taltevo.android.modual.form.event.AddSubFormLayoutEvent;
import com.taltevo.android.modual.form.event.FormInputUpdateEvent;
import com.taltevo.android.modual.form.event.FormLayoutFinishLoadEvent;
import com.taltevo.android.modual.form.model.CheckResult;
import com.taltevo.android.modual.form.widget.Stepper;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.GeneralFormFieldModeType;
import com.taltevo.rest.generalformv2.GeneralFormNumberDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormNumberValue;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Provides its value to other fields through getData and also observes the data pool through
 * onDataChanged, which is how formula fields follow the fields they depend on.
 */
public class NumberInputView extends BaseComponent implements IFormDataProvider, IFormDataObserver {

    private View mRoot;
    private TextView mTvTitle;

    private Stepper mStepper;
    private ViewStub mVsSingle;
    private ViewStub mVsRange;
    private EditText mEtMin;
    private EditText mEtMax;
    private EditText mEtSingle;

    /**
     * Parsed from the field extra; initViews replaces a failed or null parse with an empty DTO, so
     * its getters can be called without checking the DTO itself for null.
     */
    private GeneralFormNumberDTO mGeneralFormNumberDTO;

    /**
     * Decides which views exist: when true only mEtMin and mEtMax are set, otherwise only mStepper
     * and mEtSingle.
     */
    private boolean mSupportRange = false;

    /**
     * Empty when precision is off or not positive, otherwise for example "#0.00" for precision 2;
     * it is only built in single mode.
     */
    private String mDecimalFormatPattern;

    /**
     * Tags the calculator reports for mFormula; it stays null in range mode, so calculate and
     * onDataChanged do nothing there.
     */
    private List<String> mSubscribeList;

    public NumberInputView(Context context, FormLayoutController controller, GeneralFormFieldDTO formFieldDTO) {
        super(context, controller, formFieldDTO);
    }

    /**
     * Recomputes once the whole form has loaded, because the fields a formula reads may not exist
     * yet when this view is built.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnFormLayoutFinishLoad(FormLayoutFinishLoadEvent event){
        calculate();
    }

    /**
     * Only reacts to sub-forms added under this view's own controller, and copies are skipped, so
     * a copied value is left as it is rather than recomputed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnAddSubFormLayoutEvent(AddSubFormLayoutEvent event){
        if (event.getFormLayoutController() == getFormLayoutController()) {
            if (!event.isCopy()) {
                calculate();
            }
        }
    }

    @Override
    public View createView() {
        mRoot = mLayoutInflator.inflate(R.layout.form_component_input_number, null, false);
        initViews();
        // The guard matters because EventBus throws when the same subscriber is registered twice,
        // for example if createView runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return mRoot;
    }

    private void initViews() {
        mVsSingle = mRoot.findViewById(R.id.viewstub_single);
        mVsRange = mRoot.findViewById(R.id.viewstub_range);

        // A parse failure is swallowed, and the finally block makes sure a DTO always exists for
        // the rest of the setup.
        try {
            mGeneralFormNumberDTO = GsonHelper.fromJson(mFormFieldDTO.getFieldExtra(), GeneralFormNumberDTO.class);
        } catch (Exception e) {

        } finally {
            if (mGeneralFormNumberDTO == null) {
                mGeneralFormNumberDTO = new GeneralFormNumberDTO();
            }
        }

        if ((mGeneralFormNumberDTO.getDescription()!=null) && !TextUtils.isEmpty(mGeneralFormNumberDTO.getDescription().trim())){
            setFieldDesc(mGeneralFormNumberDTO.getDescription());
        }

        // The previously saved value; if it fails to parse it stays null and nothing is restored.
        PostGeneralFormNumberValue postGeneralFormTextValue = null;
        try {
            postGeneralFormTextValue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormNumberValue.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mSupportRange = (mGeneralFormNumberDTO.getInputMode() != null &&
                mGeneralFormNumberDTO.getInputMode().byteValue() == GeneralFormFieldModeType.RANGE.getCode());
        if (mSupportRange) {
            View view = mVsRange.inflate();
            mTvTitle = view.findViewById(R.id.tv_title);
            StringBuilder titleBuilder = new StringBuilder();
            titleBuilder.append(mFormFieldDTO.getFieldName()!=null?mFormFieldDTO.getFieldName():"");
            // The unit is appended only when unit display equals the TRUE code and a unit is set,
            // for example name "Weight" and unit "kg" give "Weight(kg)".
            if (mGeneralFormNumberDTO.getUnitDisplay() != null &&
                    mGeneralFormNumberDTO.getUnitDisplay() == TrueOrFalseFlag.TRUE.getCode().byteValue() &&
                    mGeneralFormNumberDTO.getUnit() != null) {
                titleBuilder.append("(");
                titleBuilder.append(mGeneralFormNumberDTO.getUnit());
                titleBuilder.append(")");
            }
            // The required marker is shown only when the field is required and editable.
            FormUtils.formatTitle(mTvTitle, titleBuilder.toString(), mIsRequire && !mReadOnly);

            mEtMin = view.findViewById(R.id.et_min);
            mEtMax = view.findViewById(R.id.et_max);

            if (!Utils.isNullString(mGeneralFormNumberDTO.getPlaceholder())) {
                mEtMin.setHint(mGeneralFormNumberDTO.getPlaceholder());
            }
            if (!Utils.isNullString(mGeneralFormNumberDTO.getPlaceholderB())) {
                mEtMax.setHint(mGeneralFormNumberDTO.getPlaceholderB());
            }
            // The same default is written into both the min box and the max box.
            if (!Utils.isNullString(mGeneralFormNumberDTO.getDefaultValue())) {
                mEtMin.setText(mGeneralFormNumberDTO.getDefaultValue());
            }
            if (!Utils.isNullString(mGeneralFormNumberDTO.getDefaultValue())) {
                mEtMax.setText(mGeneralFormNumberDTO.getDefaultValue());
            }

            // In read-only mode the saved value is not applied; any box that is still empty shows
            // the form_empty text instead.
            if (mReadOnly) {
                mEtMin.setEnabled(false);
                mEtMax.setEnabled(false);
                if (Utils.isNullString(mEtMin.getText().toString())) {
                    mEtMin.setText(R.string.form_empty);
                }
                if (Utils.isNullString(mEtMax.getText().toString())) {
                    mEtMax.setText(R.string.form_empty);
                }
            } else {
                // In editable mode saved texts override the default, with index 0 going to min and
                // index 1 to max; a one-element array only replaces min.
                if (postGeneralFormTextValue != null && postGeneralFormTextValue.getTexts() != null) {
                    if (postGeneralFormTextValue.getTexts().length > 0) {
                        mEtMin.setText(postGeneralFormTextValue.getTexts()[0]);
                    }
                    if (postGeneralFormTextValue.getTexts().length > 1) {
                        mEtMax.setText(postGeneralFormTextValue.getTexts()[1]);
                    }
                }
            }

            // The watcher is attached after the initial setText calls, so filling in defaults and
            // saved values sends no update events.
            mEtMin.addTextChangedListener(mTextWatcher);
            mEtMax.addTextChangedListener(mTextWatcher);

        } else {
            View view = mVsSingle.inflate();
            View root = null;
            // Both orientations come from nested stubs and share the same view ids, so the code
            // below works on either one.
            if (mIsVerticalMode) {
                ViewStub viewStub = view.findViewById(R.id.viewstub_vertical);
                root = viewStub.inflate();
            } else {
                ViewStub viewStub = view.findViewById(R.id.viewstub_horizontal);
                root = viewStub.inflate();
            }
            mTvTitle = root.findViewById(R.id.tv_title);
            StringBuilder titleBuilder = new StringBuilder();
            titleBuilder.append(mFormFieldDTO.getFieldName()!=null?mFormFieldDTO.getFieldName():"");
            if (mGeneralFormNumberDTO.getUnitDisplay() != null &&
                    mGeneralFormNumberDTO.getUnitDisplay() == TrueOrFalseFlag.TRUE.getCode().byteValue() &&
                    mGeneralFormNumberDTO.getUnit() != null) {
                titleBuilder.append("(");
                titleBuilder.append(mGeneralFormNumberDTO.getUnit());
                titleBuilder.append(")");
            }
            FormUtils.formatTitle(mTvTitle, titleBuilder.toString(), mIsRequire && !mReadOnly);

            final LinearLayout layoutInput = root.findViewById(R.id.layout_input_container);
            mStepper = root.findViewById(R.id.stepper);
            mEtSingle = mStepper.getEditText();

            if (!mIsVerticalMode) {//水平模式
                mStepper.setEditGravity(Gravity.RIGHT);
            } else {//垂直模式
                mStepper.setEditGravity(Gravity.LEFT);
            }

            // Must run before the default is set below, because floatDigitsAfterPoint formats with
            // this pattern.
            initDecimalFormatPattern();

            if (!Utils.isNullString(mGeneralFormNumberDTO.getPlaceholder())) {
                mEtSingle.setHint(mGeneralFormNumberDTO.getPlaceholder());
            }

            // Default
            if (!Utils.isNullString(mGeneralFormNumberDTO.getDefaultValue())) {
                mEtSingle.setText(mGeneralFormNumberDTO.getDefaultValue());
                floatDigitsAfterPoint();
                mFormula = mGeneralFormNumberDTO.getDefaultValue();
            }

            // Limits apply only when input limit equals the TRUE code; intValue drops any
            // fraction, so a minimum of 2.7 becomes 2.
            if (mGeneralFormNumberDTO.getInputLimit() != null &&
                    mGeneralFormNumberDTO.getInputLimit() == TrueOrFalseFlag.TRUE.getCode().byteValue()) {
                if (mGeneralFormNumberDTO.getMin() != null) {
                    mStepper.setMin(mGeneralFormNumberDTO.getMin().intValue());
                }
                if (mGeneralFormNumberDTO.getMax() != null) {
                    mStepper.setMax(mGeneralFormNumberDTO.getMax().intValue());
                }
            }

            if (mGeneralFormNumberDTO.getStep() != null) {
                mStepper.setStepLength(mGeneralFormNumberDTO.getStep().floatValue());
            }

            mStepper.setStepEnable(mGeneralFormNumberDTO.getStepStatus() != null && mGeneralFormNumberDTO.getStepStatus() == TrueOrFalseFlag.TRUE.getCode().byteValue());
            mStepper.setDecimalFormatPattern(mDecimalFormatPattern);

            mEtSingle.setOnFocusChangeListener(mOnSingleFocusChangeListener);
            // Once the container has been laid out, the stepper gets its width as the maximum; the
            // listener then removes itself so this happens only once.
            layoutInput.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    mStepper.setMaxWidth(layoutInput.getWidth());
                    layoutInput.removeOnLayoutChangeListener(this);
                }
            });
            // Read-only shows form_empty when there is no default; in editable mode saved text
            // replaces the default that was set above.
            if (mReadOnly) {
                mStepper.setReadOnly(true);
                if (Utils.isNullString(mEtSingle.getText().toString())) {
                    mEtSingle.setText(R.string.form_empty);
                }
            } else {
                if (postGeneralFormTextValue != null && postGeneralFormTextValue.getText()!=null) {
                    mEtSingle.setText(postGeneralFormTextValue.getText());
                }
            }

            // Called after mFormula is set; the view registers as a data pool observer only when
            // the formula actually depends on other fields.
            mSubscribeList = mFormCalculator.subscribe(mFormula);
            mEtSingle.addTextChangedListener(mTextWatcher);
            if (CollectionUtils.isNotEmpty(mSubscribeList)) {
                DataPoolHelper.registDataObserver(mFormCalculator.getKey(), this);
            }
        }
    }

    /**
     * A range counts as empty only when both boxes are blank, so one filled bound satisfies a
     * required check.
     */
    @Override
    public boolean isInputEmpty() {
        if (mSupportRange) {
            return Utils.isNullString(mEtMin.getText()) && Utils.isNullString(mEtMax.getText());
        } else {
            return Utils.isNullString(mEtSingle.getText());
        }
    }

    /**
     * The required check comes first and returns early; the range and limit checks below only run
     * for non-empty input.
     */
    @Override
    public CheckResult checkInput(boolean isSilence) {
        CheckResult result = new CheckResult();
        result.isEmpty = false;

        if (mIsRequire && isInputEmpty()) {
            result.isEmpty = true;
            result.isValid = false;
            result.errorMsg = mContext.getString(R.string.form_edit_empty_hint, mFormFieldDTO.getFieldName());
            return result;
        }

        // If end is below begin the range is invalid; if either box does not parse (blank or not a
        // number), the exception skips the check and the result stays valid.
        if (mSupportRange) {
            String begin = mEtMin.getText().toString();
            String end = mEtMax.getText().toString();
            try {
                if (Double.parseDouble(end) < Double.parseDouble(begin)) {
                    result.isValid = false;
                    result.errorMsg = mFormFieldDTO.getFieldName()+"存在数字范围异常！";
                    // When not silent, focus moves to min with the cursor at the end, the keyboard
                    // opens, and both boxes turn red until the TextWatcher resets the colour on
                    // the next edit.
                    if (!isSilence) {
                        mEtMin.requestFocus();
                        mEtMin.setSelection(begin.length());
                        SmileyUtils.showKeyBoard(mContext, mEtMin);
                        mEtMin.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_red));
                        mEtMax.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_red));
                    }
                    return result;
                }
            } catch (Exception e) {

            }
        } else {
            // Checked only when limits are enabled, for example with min 1 and max 10, an input of
            // 12 fails; text that does not parse throws NumberFormatException and the check is
            // skipped.
            String single = mEtSingle.getText().toString();
            try {
                if (mGeneralFormNumberDTO.getInputLimit() != null &&
                        mGeneralFormNumberDTO.getInputLimit() == TrueOrFalseFlag.TRUE.getCode().byteValue()) {
                    double curNum = Double.parseDouble(single);
                    if (curNum < mStepper.getMinLimit() || curNum > mStepper.getMaxLimit()) {
                        if (!isSilence) {
                            mEtSingle.requestFocus();
                            mEtSingle.setSelection(single.length());
                            SmileyUtils.showKeyBoard(mContext, mEtSingle);
                            mEtSingle.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_red));
                        }
                        result.isValid = false;
                        // The limits are formatted with an empty pattern, so trailing zeros are
                        // stripped and a limit of 10.0 appears as 10.
                        result.errorMsg = mFormFieldDTO.getFieldName()+"只允许输入"+precisionFormat(Double.valueOf(mStepper.getMinLimit()), "")+"至"+precisionFormat(Double.valueOf(mStepper.getMaxLimit()), "")+"之间的数字";
                    }
                }
            } catch (NumberFormatException e) {

            }
        }
        return result;
    }

    /**
     * A range is saved when either box has text, so one entry may be an empty string; a single
     * value is reformatted first; no input stores a null field value. The field DTO itself is
     * changed and returned.
     */
    @Override
    public GeneralFormFieldDTO getInput() {
        PostGeneralFormNumberValue val = new PostGeneralFormNumberValue();
        if (mSupportRange) {
            if (!Utils.isNullString(mEtMin.getText()) ||
                    !Utils.isNullString(mEtMax.getText())) {
                val.setTexts(new String[]{ mEtMin.getText().toString(), mEtMax.getText().toString()});
            } else {
                val = null;
            }
        } else {
            floatDigitsAfterPoint();
            if (!Utils.isNullString(mEtSingle.getText())) {
                val.setText(mEtSingle.getText().toString());
            } else {
                val = null;
            }
        }

        if (val == null) {
            mFormFieldDTO.setFieldValue(null);
        } else {
            mFormFieldDTO.setFieldValue(GsonHelper.toJson(val));
        }
        return mFormFieldDTO;
    }

    /**
     * Takes exactly the same steps as getInput, including reformatting the single box.
     */
    @Override
    public GeneralFormFieldDTO getDraftDataInput() {
        PostGeneralFormNumberValue val = new PostGeneralFormNumberValue();
        if (mSupportRange) {
            if (!Utils.isNullString(mEtMin.getText()) ||
                    !Utils.isNullString(mEtMax.getText())) {
                val.setTexts(new String[]{ mEtMin.getText().toString(), mEtMax.getText().toString()});
            } else {
                val = null;
            }
        } else {
            floatDigitsAfterPoint();
            if (!Utils.isNullString(mEtSingle.getText())) {
                val.setText(mEtSingle.getText().toString());
            } else {
                val = null;
            }
        }

        if (val == null) {
            mFormFieldDTO.setFieldValue(null);
        } else {
            mFormFieldDTO.setFieldValue(GsonHelper.toJson(val));
        }
        return mFormFieldDTO;
    }

    /**
     * Parses both bounds as integers and raises max to min when it is smaller, for example min 5
     * and max 3 set max to 5; a decimal such as "1.5" throws and nothing changes.
     */
    private View.OnFocusChangeListener mOnMinMaxFocusChangeListener = (v, hasFocus) -> {
        final String min = mEtMin.getText().toString();
        final String max = mEtMax.getText().toString();
        try {
            int begin = Integer.parseInt(min);
            int end = Integer.parseInt(max);
            if (end < begin) {
                mEtMax.setText(String.valueOf(begin));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    };

    /**
     * Reformats when focus leaves the box, for example "3.1" becomes "3.10" with pattern "#0.00".
     */
    private View.OnFocusChangeListener mOnSingleFocusChangeListener = (v, hasFocus) -> {
        if (!hasFocus) {
            floatDigitsAfterPoint();
        }
    };

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Runs for all three boxes, including setText calls made by formatting and calculate, so
        // each change tells dependent fields through the data pool under this field's tag.
        @Override
        public void afterTextChanged(Editable s) {
            if (mEtMin != null) {
                mEtMin.setTextColor(ContextCompat.getColor(mContext, R.color.form_color));
            }
            if (mEtMax != null) {
                mEtMax.setTextColor(ContextCompat.getColor(mContext, R.color.form_color));
            }
            if (mEtSingle != null) {
                mEtSingle.setTextColor(ContextCompat.getColor(mContext, R.color.form_color));
            }
            EventBus.getDefault().post(new FormInputUpdateEvent());
            DataPoolHelper.notifyChange(mFormCalculator.getKey(), getDataTag());
        }
    };

    /**
     * With an empty pattern trailing zeros are stripped ("3.500" becomes "3.5"); text BigDecimal
     * cannot parse throws, which is swallowed, and the text is left unchanged; the cursor is then
     * moved to the end.
     */
    private void floatDigitsAfterPoint() {
        try {
            mEtSingle.setText(precisionFormat(mEtSingle.getText().toString(), mDecimalFormatPattern));
            mEtSingle.setSelection(mEtSingle.getText().toString().length());
        } catch (Exception e) {

        }
    }

    /**
     * In single mode the title is measured with an unconstrained spec so the form can line up
     * title widths; range mode uses the base class value.
     */
    @Override
    public int getTitleViewWidth() {
        if (!mSupportRange && mTvTitle != null) {
            mTvTitle.measure(0, 0);
            return mTvTitle.getMeasuredWidth();
        } else {
            return super.getTitleViewWidth();
        }
    }

    @Override
    public void updateTitleViewWidth(int targetWidth) {
        super.updateTitleViewWidth(targetWidth);
        if (!mSupportRange) {
            mTvTitle.setWidth(targetWidth);
        }
    }

    /**
     * Unregisters from EventBus before the base class cleanup, matching the registration in
     * createView.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Range mode returns "min~max", for example "1~5", only when both bounds are filled and
     * otherwise an empty string; single mode returns the raw text.
     */
    @Override
    public String getData() {
        if (mSupportRange) {
            String min = mEtMin.getText().toString();
            String max = mEtMax.getText().toString();
            if (Utils.isNullString(min) || Utils.isNullString(max)) {
                return "";
            }
            return min + "~" + max;
        } else {
            return mEtSingle.getText().toString();
        }
    }

    /**
     * Inside a sub-form the controller position is passed so the formula works on that row. A
     * calculator exception leaves the result null, which clears the box. A result of 2.5 with
     * pattern "#0.00" shows as "2.50", and that setText notifies fields further down the chain.
     */
    private void calculate() {
        if (CollectionUtils.isNotEmpty(mSubscribeList)) {
            BigDecimal result = null;
            try {
                if (mFormLayoutController.getParentComponent() != null) {
                    result = mFormCalculator.calculate(mFormula, mFormLayoutController.getPosition());
                } else {
                    result = mFormCalculator.calculate(mFormula, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (result != null) {
                mEtSingle.setText(precisionFormat(result.toPlainString(), mDecimalFormatPattern));
                mEtSingle.setSelection(mEtSingle.getText().toString().length());
            } else {
                mEtSingle.setText("");
            }
        }
    }

    /**
     * The pattern is built only when precision status equals the TRUE code and precision is
     * positive, for example precision 3 gives "#0.000"; otherwise it stays empty.
     */
    private void initDecimalFormatPattern() {
        Integer precision = mGeneralFormNumberDTO.getPrecisionStatus() != null
                && mGeneralFormNumberDTO.getPrecisionStatus() == TrueOrFalseFlag.TRUE.getCode().byteValue() ? mGeneralFormNumberDTO.getPrecision() : null;
        StringBuilder patternBuilder = null;
        if (precision != null && precision > 0) {
            patternBuilder = new StringBuilder("#0");
            for (int i = 0; i < precision; i++) {
                if (i == 0) {
                    patternBuilder.append(".");
                }
                patternBuilder.append("0");
            }
        }
        mDecimalFormatPattern = patternBuilder == null ? "" : patternBuilder.toString();
    }

    /**
     * Used for the limit message; a null value is treated as 0.
     */
    private String precisionFormat(Double value, String pattern) {
        if (value == null) {
            value = 0d;
        }
        if (Utils.isNullString(pattern)) {
            return new BigDecimal(value).stripTrailingZeros().toPlainString();
        } else {
            DecimalFormat decimalFormat = new DecimalFormat(pattern);
            return decimalFormat.format(value.doubleValue());
        }
    }

    /**
     * A null value is treated as "0"; text that is not numeric makes BigDecimal throw, so each
     * caller wraps this call or relies on its own catch.
     */
    private String precisionFormat(String value, String pattern) {
        if (value == null) {
            value = "0";
        }
        if (Utils.isNullString(pattern)) {
            return new BigDecimal(value).stripTrailingZeros().toPlainString();
        } else {
            DecimalFormat decimalFormat = new DecimalFormat(pattern);
            return decimalFormat.format(new BigDecimal(value));
        }
    }

    /**
     * Recomputes only in read-only mode and only for tags the formula subscribed to, so a value
     * typed into an editable field is never overwritten.
     */
    @Override
    public void onDataChanged(String tag) {
        if (mReadOnly) {
            if (mSubscribeList != null && mSubscribeList.contains(tag)) {
                calculate();
            }
        }
    }
}
