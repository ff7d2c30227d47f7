package com.taltevo.android.oa.contacts.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.oa.contacts.bean.OAIndexBarBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The side index of a contacts list: one cell per entry (a letter or an icon), centred
 * vertically. Touching or sliding over it reports the entry under the finger, and a letter entry
 * shows in the preview text view while the finger is down.
 */
public class IndexBar extends View {

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final float mCellHeight;
    private List<OAIndexBarBean> mData = new ArrayList<>();
    private TextView mSelectedIndexTextView;
    private OnIndexChangedListener mListener;
    private int mSelectedIndex = -1;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The cell height is fixed at 16dp whatever the view height. If there are more entries
        // than fit, top() goes negative and the cells overflow above and below equally.
        mCellHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        mTextPaint.setColor(0xFF666666);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<OAIndexBarBean> data) {
        // Keeps the caller's list, not a copy. The selection is reset so the next touch reports an
        // entry even if its index is unchanged.
        mData = data == null ? new ArrayList<>() : data;
        mSelectedIndex = -1;
        requestLayout();
    }

    public void setSelectedIndexTextView(TextView textView) {
        mSelectedIndexTextView = textView;
        if (textView != null) {
            textView.setVisibility(GONE);
        }
    }

    public void setOnIndexChangedListener(OnIndexChangedListener listener) {
        mListener = listener;
    }

    /**
     * Top of the first cell, chosen so the block of cells is centred. For example, an 800px view
     * with 10 cells of 48px gives (800 - 480) / 2 = 160.
     */
    private float top() {
        return (getHeight() - mCellHeight * mData.size()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = top();
        float centerX = getWidth() / 2f;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        for (int i = 0; i < mData.size(); i++) {
            OAIndexBarBean bean = mData.get(i);
            float cellTop = top + i * mCellHeight;
            Bitmap bitmap = bean.getBitmap();
            if (bitmap != null) {
                // The icon is a square three quarters of the cell height, centred in the cell.
                float size = mCellHeight * 0.75f;
                RectF dst = new RectF(centerX - size / 2, cellTop + (mCellHeight - size) / 2,
                        centerX + size / 2, cellTop + (mCellHeight + size) / 2);
                canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), dst, mBitmapPaint);
            } else if (bean.getLabel() != null) {
                // The ascent is negative, so subtracting half of (ascent + descent) from the cell
                // centre centres the glyphs vertically.
                float baseline = cellTop + mCellHeight / 2 - (fm.ascent + fm.descent) / 2;
                canvas.drawText(bean.getLabel(), centerX, baseline, mTextPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no entries the bar does not take the gesture.
        if (mData.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The cast truncates toward zero, and the clamp maps touches above the first cell
                // to 0 and below the last cell to the last index.
                int index = (int) ((event.getY() - top()) / mCellHeight);
                index = Math.max(0, Math.min(mData.size() - 1, index));
                // Only a change of cell is reported, so sliding inside one cell does not repeat
                // the callback.
                if (index != mSelectedIndex) {
                    mSelectedIndex = index;
                    OAIndexBarBean bean = mData.get(index);
                    if (mSelectedIndexTextView != null) {
                        if (bean.getLabel() != null) {
                            mSelectedIndexTextView.setText(bean.getLabel());
                            mSelectedIndexTextView.setVisibility(VISIBLE);
                        } else {
                            mSelectedIndexTextView.setVisibility(GONE);
                        }
                    }
                    if (mListener != null) {
                        mListener.onIndexChanged(bean);
                    }
                }
                // Consuming DOWN keeps the MOVE and UP events of the gesture coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reset so that pressing the same cell again is reported again.
                mSelectedIndex = -1;
                if (mSelectedIndexTextView != null) {
                    mSelectedIndexTextView.setVisibility(GONE);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnIndexChangedListener {
        void onIndexChanged(OAIndexBarBean bean);
    }
}
