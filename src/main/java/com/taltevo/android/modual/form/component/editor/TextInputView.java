package com.taltevo.android.modual.form.component.editor;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.FormUtils;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.modual.form.event.FormInputUpdateEvent;
import com.taltevo.android.modual.form.model.CheckResult;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormTextValue;

import org.greenrobot.eventbus.EventBus;

/**
 * Editor of a text field (SINGLE_LINE_TEXT, MULTI_LINE_TEXT): its title and one input, the value
 * sent as {"text": ...} as the text viewers read it.
 */
public class TextInputView extends BaseComponent {

    private TextView mTvTitle;
    private EditText mEtInput;

    public TextInputView(Context context, FormLayoutController controller, GeneralFormFieldDTO formFieldDTO) {
        super(context, controller, formFieldDTO);
    }

    @Override
    public View createView() {
        // Inflated without a parent, so the layout_ attributes of the XML root are ignored; the
        // controller's container adds the view.
        LinearLayout root = (LinearLayout) mLayoutInflator.inflate(R.layout.form_component_input_text, null, false);
        root.setOrientation(mIsVerticalMode ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        mTvTitle = root.findViewById(R.id.tv_title);
        // The star is shown only when required and editable, matching the controller's checks,
        // which skip read-only fields.
        FormUtils.formatTitle(mTvTitle, mFormFieldDTO.getFieldName(), mIsRequire && !mReadOnly);
        mEtInput = root.findViewById(R.id.et_input);
        // Beside a title (horizontal) the text sits at the right edge; under it (vertical) it
        // starts at the left.
        mEtInput.setGravity(mIsVerticalMode ? Gravity.LEFT : Gravity.RIGHT);
        // Only MULTI_LINE_TEXT may wrap; compared case-insensitively, as the controller does.
        mEtInput.setSingleLine(!"MULTI_LINE_TEXT".equalsIgnoreCase(mFormFieldDTO.getFieldType()));

        PostGeneralFormTextValue value = null;
        try {
            value = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormTextValue.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (value != null && value.getText() != null) {
            mEtInput.setText(value.getText());
        }
        if (mReadOnly) {
            mEtInput.setEnabled(false);
            // The hint shows only while the disabled input has no text.
            mEtInput.setHint(R.string.form_empty);
        }
        // Attached after the saved value is set; each edit lets the form check its required fields again.
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                EventBus.getDefault().post(new FormInputUpdateEvent());
            }
        });
        return root;
    }

    @Override
    public boolean isInputEmpty() {
        return Utils.isNullString(mEtInput.getText());
    }

    @Override
    public CheckResult checkInput(boolean isSilence) {
        if (mIsRequire && isInputEmpty()) {
            return new CheckResult(true, false, mContext.getString(R.string.form_edit_empty_hint, mFormFieldDTO.getFieldName()));
        }
        // The first argument tells whether nothing was entered.
        return new CheckResult(isInputEmpty(), true, "");
    }

    /**
     * The field with {"text": ...} as its value, or with no value when nothing is entered.
     */
    @Override
    public GeneralFormFieldDTO getInput() {
        PostGeneralFormTextValue value = null;
        if (!isInputEmpty()) {
            value = new PostGeneralFormTextValue();
            value.setText(mEtInput.getText().toString());
        }
        // Changes and returns the field object itself; an empty input sends no value rather than
        // {"text": ""}.
        mFormFieldDTO.setFieldValue(value == null ? null : GsonHelper.toJson(value));
        return mFormFieldDTO;
    }

    @Override
    public int getTitleViewWidth() {
        // MeasureSpec 0 is UNSPECIFIED, so this gives the natural width of the title text,
        // whatever the current layout.
        mTvTitle.measure(0, 0);
        return mTvTitle.getMeasuredWidth();
    }

    @Override
    public void updateTitleViewWidth(int targetWidth) {
        super.updateTitleViewWidth(targetWidth);
        // setWidth fixes the title at this many pixels, so every title in the form lines up.
        mTvTitle.setWidth(targetWidth);
    }
}
