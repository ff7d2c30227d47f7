/*
 * Shows a read-only single-line text field as a title and a value; a value marked with a "tel"
 * rule becomes a tappable phone link that asks before calling. createView parses the JSON text
 * value into mValue and, when there is text, applies the rules from the field extra.
 * updateTitleViewWidth then fixes the title width and, on the next pre-draw, checks whether the
 * full text wraps; wrapped text gets an arrow and opens a full-text preview on tap. isContentEmpty
 * reads mValue, and the title-width methods use views that createView sets, so createView must run
 * first.
 */
package com.taltevo.android.modual.form.component.viewer;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.TextPreviewActivity;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.GeneralFormSingleLineTextDTO;
import com.taltevo.rest.generalformv2.GeneralFormSingleLineTextRulesDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormTextValue;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class HSingleLineViewerComponent extends BaseComponent {
    private TextView mTvTitle;
    private TextView mTvValue;
    private ImageView mIvArrow;
    /**
     * Parsed field value; stays null when the JSON cannot be parsed, which isContentEmpty treats
     * as empty.
     */
    private PostGeneralFormTextValue mValue = null;

    public HSingleLineViewerComponent(Context context, FormLayoutController formLayoutController, GeneralFormFieldDTO fieldDTO) {
        super(context, formLayoutController, fieldDTO);
    }

    @Override
    public View createView() {
        View parentView = mLayoutInflator.inflate(R.layout.form_component_viewer_singleline_horizontal, null, false);

        mTvTitle = (TextView) parentView.findViewById(R.id.tv_title);
        mTvValue = (TextView) parentView.findViewById(R.id.tv_value);
        mIvArrow = (ImageView) parentView.findViewById(R.id.iv_arrow);
        mIvArrow.setVisibility(View.GONE);
        mTvTitle.setText(mFormFieldDTO.getFieldName());

        try {
            mValue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormTextValue.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mValue == null || Utils.isNullString(mValue.getText())) {
            mTvValue.setText(R.string.form_empty);
        }else {
            mTvValue.setText(mValue.getText());
            setTelRules();
        }

        return parentView;
    }

    private void setTelRules(){
        final String value = mValue.getText();
        if (Utils.isNullString(value)) {
            return;
        }
        // A null extra or an empty rule list leaves the plain text in place.
        GeneralFormSingleLineTextDTO generalFormSingleLineTextDTO = GsonHelper.fromJson(mFormFieldDTO.getFieldExtra(), GeneralFormSingleLineTextDTO.class);
        if (generalFormSingleLineTextDTO != null) {
            List<GeneralFormSingleLineTextRulesDTO> rules = generalFormSingleLineTextDTO.getRules();
            if (CollectionUtils.isNotEmpty(rules)) {
                for (GeneralFormSingleLineTextRulesDTO r : rules) {
                    // Only the first rule whose key is tel, in any letter case, is applied; the
                    // break stops the loop there.
                    if (r != null && "tel".equalsIgnoreCase(r.getKey())) {
                        // The ClickableSpan only receives taps while LinkMovementMethod is set.
                        mTvValue.setMovementMethod(LinkMovementMethod.getInstance());
                        SpannableString spannableString = new SpannableString(value);
                        // The whole value is colored and made clickable, not just the digits
                        // within it.
                        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.sdk_color_theme)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ClickableSpan clickableSpan = new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View view) {
                                // A tap first shows the number in a dialog; only the positive
                                // button places the call through DeviceUtils.
                                new AlertDialog.Builder(mContext)
                                        .setMessage(value)
                                        .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                DeviceUtils.call(mContext, value);
                                            }
                                        })
                                        .setNegativeButton(R.string.cancel, null)
                                        .show();
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                // The color is set again after the default drawing state so the
                                // link keeps the theme color, and it is underlined.
                                ds.setColor(mContext.getResources().getColor(R.color.sdk_color_theme));
                                ds.setUnderlineText(true);
                            }
                        };
                        spannableString.setSpan(clickableSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvValue.setText(spannableString);
                        break;
                    }
                }
            }

        }
    }

    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            TextPreviewActivity.actionActivity(mContext, mTvTitle.getText().toString(), mTvValue.getText().toString());
        }
    };

    @Override
    public int getTitleViewWidth() {
        mTvTitle.measure(0,0);
        // Measuring with 0 specs, which mean unspecified, gives the title's natural width.
        return mTvTitle.getMeasuredWidth();
    }

    @Override
    public void updateTitleViewWidth(int width) {
        super.updateTitleViewWidth(width);
        mTvTitle.setWidth(width);
        mIvArrow.setVisibility(View.GONE);

        //多行展示
        mTvValue.setSingleLine(false);
        //布局layout结束后可以判断当前行数
        mTvValue.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed at once so the check runs once per updateTitleViewWidth call; the line
                // count comes from the layout made while the view was allowed to wrap.
                mTvValue.getViewTreeObserver().removeOnPreDrawListener(this);
                final int lineCount = mTvValue.getLineCount();
                //恢复为单行
                mTvValue.setSingleLine(true);
                // Wrapped text is made unselectable so taps reach the preview listener, while text
                // that fits stays selectable and has no click handlers.
                if (lineCount > 1) {
                    //行数大于1，说明存在换行，显示箭头，截断显示动作可点击
                    mTvValue.setTextIsSelectable(false);
                    mIvArrow.setVisibility(View.VISIBLE);
                    mIvArrow.setOnClickListener(mildClickListener);
                    mTvValue.setOnClickListener(mildClickListener);
                } else {
                    mTvValue.setTextIsSelectable(true);
                    mIvArrow.setVisibility(View.GONE);
                    mIvArrow.setOnClickListener(null);
                    mTvValue.setOnClickListener(null);
                }
                // setTextIsSelectable replaces the movement method, so a tel link is given
                // LinkMovementMethod again here, or its span would stop taking taps.
                CharSequence text = mTvValue.getText();
                if (text instanceof Spanned && ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class).length > 0) {
                    mTvValue.setMovementMethod(LinkMovementMethod.getInstance());
                }
                // Returning true lets this frame draw.
                return true;
            }
        });
    }

    @Override
    protected boolean isContentEmpty() {
        // Based on the parsed value, not the view's text, so neither the placeholder nor the
        // styled tel text affects the result.
        return mValue == null || Utils.isNullString(mValue.getText());

    }
}
