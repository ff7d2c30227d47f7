/*
 * Shows a read-only single-line text field. createView parses the value JSON, sets the text, and
 * registers a one-shot pre-draw listener. On the first frame, that listener reads mTvValue1's line
 * count to choose a display mode: an expandable text that collapses at five lines, or a tappable
 * box that opens TextPreviewActivity when the text exceeds ten lines. setTelRules then checks the
 * field extra for a "tel" rule. If one is found, it makes mTvValue1 a themed, underlined link that
 * offers to call the number. Any failure while parsing ends in the empty-value placeholder.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.TextPreviewActivity;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.expand.ExpandableTextView2;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.GeneralFormSingleLineTextDTO;
import com.taltevo.rest.generalformv2.GeneralFormSingleLineTextRulesDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormTextValue;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * - value:
 * - <= TextLineCount: TextLineCount -> 展开，收起
 * - >  TextLineCount: TextLineCount -> 弹窗
 */
public class VSingleLineViewerComponent extends BaseComponent {

    private TextView mTvTitle;
    private ExpandableTextView2 mExpandableTextView;
    private FrameLayout mLayoutTvValue2;
    private TextView mTvValue1;
    private TextView mTvValue2;

    /**
     * Stays null if parsing fails. The pre-draw and click handlers and isContentEmpty all read it.
     */
    private PostGeneralFormTextValue mValue = null;

    public VSingleLineViewerComponent(Context mContext, FormLayoutController mFormLayoutController, GeneralFormFieldDTO mFormFieldDTO) {
        super(mContext, mFormLayoutController, mFormFieldDTO);
    }

    @Override
    public View createView() {
        View inflate = mLayoutInflator.inflate(R.layout.form_component_viewer_singleline_vertical, null, false);

        mTvTitle = inflate.findViewById(R.id.tv_title);
        mExpandableTextView = inflate.findViewById(R.id.expandable_text);
        mExpandableTextView.setExpandText("展开");
        mExpandableTextView.setCollapseText("收起");
        mTvValue1 = inflate.findViewById(R.id.tv_value_1);
        mTvValue2 = inflate.findViewById(R.id.tv_value_2);
        mLayoutTvValue2 = inflate.findViewById(R.id.layout_tv_value_2);
        mLayoutTvValue2.setVisibility(View.GONE);
        mDivider.setVisibility(View.GONE);

        mTvTitle.setText(mFormFieldDTO.getFieldName());

        // Line count above which the text moves from the expandable view to the tap-to-preview
        // box.
        final int textCollapseMaxLines = 10;

        try {
            // A null result makes the next line's mValue.getText() throw; the catch swallows it
            // and the remaining setup is skipped, which leaves the text empty for the placeholder
            // check below.
            mValue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormTextValue.class);

            // The collapse limit is lifted before the first layout, so the line count read at
            // pre-draw is not capped at a collapsed height.
            mExpandableTextView.setMaxCollapsedLines(Integer.MAX_VALUE);
            mExpandableTextView.setText(mValue.getText());
            mExpandableTextView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself first, so the mode is chosen once. Returning
                    // true lets this frame draw.
                    mExpandableTextView.getViewTreeObserver().removeOnPreDrawListener(this);
                    // For example, 12 measured lines switch to the preview box, while 7 lines stay
                    // in the expandable view, collapsed to 5 with a toggle.
                    if (mTvValue1.getLineCount() > textCollapseMaxLines) {
                        // > 10行，弹窗
                        mExpandableTextView.setVisibility(View.GONE);
                        mLayoutTvValue2.setVisibility(View.VISIBLE);

                        // The box shows the plain text from mValue, so a phone span applied to
                        // mTvValue1 does not carry into this mode.
                        mTvValue2.setText(mValue.getText());
                        mLayoutTvValue2.setOnClickListener(new MildClickListener() {
                            @Override
                            public void onMildClick(View v) {
                                // The full text opens in a separate screen, with the field name as
                                // its title.
                                TextPreviewActivity.actionActivity(mContext, mFormFieldDTO.getFieldName(), mValue.getText());
                            }
                        });
                    } else {
                        mExpandableTextView.setVisibility(View.VISIBLE);
                        mExpandableTextView.setMaxCollapsedLines(5);
                        mLayoutTvValue2.setVisibility(View.GONE);
                    }
                    return true;
                }
            });

            // This runs synchronously, before the pre-draw listener fires. Its own JSON parsing is
            // not guarded, so any exception it throws lands in the catch below.
            setTelRules();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This check runs whether or not the try block completed, so a missing value, null text or
        // parse failure all show the placeholder and keep the preview box hidden.
        if (Utils.isNullString(mTvValue1.getText().toString())) {
            mExpandableTextView.setVisibility(View.VISIBLE);
            mExpandableTextView.setText(mContext.getString(R.string.form_empty));
            mLayoutTvValue2.setVisibility(View.GONE);
        }

        return inflate;
    }

    private void setTelRules() {
        // Held final so the click and dialog callbacks can use the same number.
        final String value = mValue.getText();
        if (Utils.isNullString(value)) {
            return;
        }

        // A null extra object or an empty rule list leaves the plain text in place.
        GeneralFormSingleLineTextDTO singleLineTextDTO = GsonHelper.fromJson(mFormFieldDTO.getFieldExtra(), GeneralFormSingleLineTextDTO.class);
        if (null == singleLineTextDTO) {
            return;
        }

        List<GeneralFormSingleLineTextRulesDTO> rulesDTOS = singleLineTextDTO.getRules();
        if (CollectionUtils.isEmpty(rulesDTOS)) {
            return;
        }

        for (GeneralFormSingleLineTextRulesDTO rulesDTO : rulesDTOS) {
            if (null == rulesDTO) {
                // ignore
                continue;
            }

            // The key is matched case-insensitively. Null entries are skipped, and only the first
            // tel rule is applied because of the break.
            if ("tel".equalsIgnoreCase(rulesDTO.getKey())) {
                // 手机号
                mTvValue1.setMovementMethod(LinkMovementMethod.getInstance());
                final SpannableString spannableString = new SpannableString(value);
                // Both spans cover the whole string, from 0 to its length, so the entire value
                // acts as a single link.
                spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.sdk_color_theme)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Tapping shows the number in a dialog. The positive button passes it to
                        // DeviceUtils.call, and cancel simply dismisses the dialog.
                        new AlertDialog.Builder(mContext)
                                .setMessage(value)
                                .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        DeviceUtils.call(mContext, value);
                                    }
                                }).setNegativeButton(R.string.cancel, null)
                                .show();
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // Overriding the draw state forces the theme color and an underline,
                        // instead of the default link styling.
                        ds.setColor(mContext.getResources().getColor(R.color.sdk_color_theme));
                        ds.setUnderlineText(true);
                    }
                }, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvValue1.setText(spannableString);
                break;
            }
        }

    }

    @Override
    protected boolean isContentEmpty() {
        // Judged from the parsed value rather than the views, so it reports empty before
        // createView and after a failed parse.
        return mValue == null || Utils.isNullString(mValue.getText());
    }
}
