/*
 * Shows a multi-line text field read-only, picking between an inline expandable view and a
 * tappable preview box by how many lines the text takes. createView parses the value, sets the
 * full text with no line limit, and registers a one-shot pre-draw listener that reads the measured
 * line count and switches layouts. The empty check after it runs before that listener fires.
 * mValue, kept from parsing, is reused by the preview click and by isContentEmpty.
 */
package com.taltevo.android.modual.form.component.viewer;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.TextPreviewActivity;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.expand.ExpandableTextView2;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormTextValue;

public class VMultiLineViewerComponent extends BaseComponent {

    private TextView mTvTitle;
    private ExpandableTextView2 mExpandableTextView;
    private TextView mTvValue1;
    private FrameLayout mLayoutTvValue2;
    private TextView mTvValue2;


    // 解析后的文本值，用于判空和预览
    private PostGeneralFormTextValue mValue = null;


    public VMultiLineViewerComponent(Context context, FormLayoutController formLayoutController, GeneralFormFieldDTO dto) {
        super(context, formLayoutController, dto);
    }

    @Override
    public View createView() {
        View view = mLayoutInflator.inflate(R.layout.form_component_viewer_singleline_vertical, null, false);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mExpandableTextView = (ExpandableTextView2) view.findViewById(R.id.expandable_text);
        mExpandableTextView.setExpandText("展开");
        mExpandableTextView.setCollapseText("收起");
        mTvValue1 = (TextView) view.findViewById(R.id.tv_value_1);
        mTvValue2 = (TextView) view.findViewById(R.id.tv_value_2);
        mLayoutTvValue2 = (FrameLayout) view.findViewById(R.id.layout_tv_value_2);
        // The preview box starts hidden; only the pre-draw check can show it.
        mLayoutTvValue2.setVisibility(View.GONE);
        mDivider.setVisibility(View.GONE);
        mTvTitle.setText(mFormFieldDTO.getFieldName());

        // If parsing throws, or returns null so that getText throws, no listener is registered and
        // control moves on to the empty check.
        try {
            mValue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormTextValue.class);
            // With no line limit, the first layout measures the whole text, so the line count read
            // before drawing is the full count.
            mExpandableTextView.setMaxCollapsedLines(Integer.MAX_VALUE);
            mExpandableTextView.setText(mValue.getText());
            mExpandableTextView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removed on the first call so the layout switch runs once and not on every
                    // frame.
                    mExpandableTextView.getViewTreeObserver().removeOnPreDrawListener(this);
                    final int lineCount = mTvValue1.getLineCount();
                    // Text over 10 lines, such as 12, moves to the preview box, whose tap opens
                    // the whole text in TextPreviewActivity; 10 lines or fewer stay inline and
                    // collapse to 5 with the expand toggle.
                    if (lineCount > 10) {
                        mExpandableTextView.setVisibility(View.GONE);
                        mLayoutTvValue2.setVisibility(View.VISIBLE);
                        mTvValue2.setText(mValue.getText());
                        mLayoutTvValue2.setOnClickListener(new MildClickListener() {
                            @Override
                            public void onMildClick(View v) {
                                TextPreviewActivity.actionActivity(mContext, mFormFieldDTO.getFieldName(), mValue.getText());
                            }
                        });
                    } else {
                        mExpandableTextView.setVisibility(View.VISIBLE);
                        mExpandableTextView.setMaxCollapsedLines(5);
                        mLayoutTvValue2.setVisibility(View.GONE);
                    }
                    // Returning true lets the current frame go on drawing.
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When mTvValue1 holds no text at this point, the empty placeholder is shown in the
        // expandable view and the preview box stays hidden.
        if (Utils.isNullString(mTvValue1.getText().toString())) {
            mExpandableTextView.setVisibility(View.VISIBLE);
            mExpandableTextView.setText(mContext.getString(R.string.form_empty));
            mLayoutTvValue2.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    protected boolean isContentEmpty() {
        // Empty when parsing gave no value or Utils.isNullString reports its text.
        return mValue == null || Utils.isNullString(mValue.getText());
    }
}
