package com.taltevo.android.oa.base.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down list under a title: one row per option, the selected one in the theme colour, and a
 * dimmed area below that closes it. A tap reports the row's position.
 */
public class GeneralTopSelectDialog extends PopupWindow {

    private final Context mContext;
    private final LinearLayout mLlContent;
    private List<String> mList = new ArrayList<>();
    private int mSelectPosition;
    private OnDateSelectListener mListener;

    public GeneralTopSelectDialog(Context context) {
        super(context);
        mContext = context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        mLlContent = new LinearLayout(context);
        mLlContent.setOrientation(LinearLayout.VERTICAL);
        mLlContent.setBackgroundColor(Color.WHITE);
        root.addView(mLlContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View shade = new View(context);
        // The shade gets height 0 with weight 1, so it fills whatever height the rows leave.
        // Tapping it dismisses the popup.
        shade.setBackgroundColor(0x66000000);
        shade.setOnClickListener(v -> dismiss());
        root.addView(shade, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Being focusable lets the back key dismiss the popup. A non-null background is needed for
        // outside touches to dismiss on older platform versions.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setList(List<String> list) {
        // A null list is treated as empty. The list is held rather than copied, so later changes
        // to it only show after the next build.
        mList = list == null ? new ArrayList<>() : list;
        build();
    }

    public void setSelectPosition(int position) {
        mSelectPosition = position;
        // Each setter rebuilds every row. A position outside the list highlights no row.
        build();
    }

    public void setOnDateSelectListener(OnDateSelectListener listener) {
        mListener = listener;
    }

    private void build() {
        mLlContent.removeAllViews();
        // Rows are 48dp high with a third of that as side padding. At density 3 that gives 144 px
        // rows and 48 px padding.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, mContext.getResources().getDisplayMetrics());
        int padding = height / 3;
        for (int i = 0; i < mList.size(); i++) {
            final int position = i;
            TextView textView = new TextView(mContext);
            textView.setText(mList.get(i));
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setPadding(padding, 0, padding, 0);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setTextColor(i == mSelectPosition
                    ? ContextCompat.getColor(mContext, R.color.sdk_color_theme)
                    : Color.parseColor("#333333"));
            textView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // A tap records the position but does not rebuild or dismiss. The colours
                    // change on the next setter call, and closing the popup is up to the listener.
                    mSelectPosition = position;
                    if (mListener != null) {
                        mListener.onSelect(position);
                    }
                }
            });
            mLlContent.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
    }

    public interface OnDateSelectListener {
        void onSelect(int position);
    }
}
