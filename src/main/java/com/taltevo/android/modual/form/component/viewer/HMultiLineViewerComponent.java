/*
 * Shows a read-only text field as a title and a value on one line, with an arrow and
 * tap-to-preview only when the text would need more than one line. createView parses the field's
 * JSON text value and keeps the text in the value view's tag. updateTitleViewWidth fixes the title
 * width and then checks wrapping on the next pre-draw. isContentEmpty reads that tag, so it
 * depends on createView having run.
 */
package com.taltevo.android.modual.form.component.viewer;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.TextPreviewActivity;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormTextValue;

public class HMultiLineViewerComponent extends BaseComponent {
    private TextView mTvValue;
    private TextView mTvTitle;
    private ImageView mIvArrow;

    public HMultiLineViewerComponent(Context context, FormLayoutController formLayoutController, GeneralFormFieldDTO fieldDTO) {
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
            // A parse failure, or a null result that makes getText throw, is caught below and
            // leaves the value view as inflated and without a tag.
            PostGeneralFormTextValue textValue =  GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormTextValue.class);
            if (Utils.isNullString(textValue.getText())) {
                mTvValue.setText(R.string.form_empty);
            }else {
                mTvValue.setText(textValue.getText());
                // The tag holds the raw text only when there is some, so the empty placeholder
                // never counts as content.
                mTvValue.setTag(textValue.getText());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return parentView;
    }

    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Previews the text currently shown, with the title as the heading.
            TextPreviewActivity.actionActivity(mContext, mTvTitle.getText().toString(), mTvValue.getText().toString());
        }
    };

    @Override
    public int getTitleViewWidth() {
        mTvTitle.measure(0,0);
        return mTvTitle.getMeasuredWidth();
    }

    @Override
    public void updateTitleViewWidth(int width) {
        super.updateTitleViewWidth(width);
        mTvTitle.setWidth(width);
        mIvArrow.setVisibility(View.GONE);

        // Lets the text wrap so the coming layout pass reports how many lines the full text needs.
        mTvValue.setSingleLine(false);
        // 布局layout结束后可以判断当前行数
        mTvValue.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed first so the check runs once per updateTitleViewWidth call; the count
                // below comes from the wrapped layout before the view returns to one line.
                mTvValue.getViewTreeObserver().removeOnPreDrawListener(this);
                final int lineCount = mTvValue.getLineCount();
                mTvValue.setSingleLine(true);
                // Wrapped text is made unselectable so taps reach the preview listener, while text
                // that fits stays selectable and has no click handlers.
                if (lineCount > 1) {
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
                // Returning true lets this frame draw.
                return true;
            }
        });
    }

    @Override
    protected boolean isContentEmpty() {
        // Empty when createView tagged no text; otherwise the base class decides.
        return mTvValue.getTag() == null || Utils.isNullString(mTvValue.getTag().toString()) ? true : super.isContentEmpty();

    }
}
