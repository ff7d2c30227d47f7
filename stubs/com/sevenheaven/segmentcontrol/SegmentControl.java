// Stand-in for SegmentControl (com.sevenheaven.segmentcontrol): not on Maven Central. Written from the
// app's callers.
package com.sevenheaven.segmentcontrol;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;

/**
 * A row of segments (texts from app:sc_texts, separated by '|'), one selected. A tap selects a
 * segment and tells the listener its index.
 */
public class SegmentControl extends LinearLayout {

    private int selectedIndex;
    private int selectedColor = Color.rgb(0x4B, 0x7B, 0xEC);
    private OnSegmentControlClickListener listener;

    public SegmentControl(Context context) {
        this(context, null);
    }

    public SegmentControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SegmentControl);
        String texts = ta.getString(R.styleable.SegmentControl_sc_texts);
        selectedColor = ta.getColor(R.styleable.SegmentControl_sc_selected_color, selectedColor);
        ta.recycle();
        if (texts != null) {
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
            String[] parts = texts.split("\\|");
            for (int i = 0; i < parts.length; i++) {
                final int index = i;
                TextView segment = new TextView(context);
                segment.setText(parts[i]);
                segment.setGravity(Gravity.CENTER);
                segment.setPadding(padding, padding, padding, padding);
                segment.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setSelectedIndex(index);
                        if (listener != null) {
                            listener.onSegmentControlClick(index);
                        }
                    }
                });
                addView(segment, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
        }
        refresh();
    }

    /** Selects a segment without telling the listener. */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        refresh();
    }

    public void setOnSegmentControlClickListener(OnSegmentControlClickListener listener) {
        this.listener = listener;
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView segment = (TextView) getChildAt(i);
            boolean selected = i == selectedIndex;
            GradientDrawable background = new GradientDrawable();
            background.setStroke(1, selectedColor);
            background.setColor(selected ? selectedColor : Color.TRANSPARENT);
            segment.setBackground(background);
            segment.setTextColor(selected ? Color.WHITE : selectedColor);
        }
    }

    public interface OnSegmentControlClickListener {
        void onSegmentControlClick(int index);
    }
}
