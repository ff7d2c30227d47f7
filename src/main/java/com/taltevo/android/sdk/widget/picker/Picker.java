/*
 * Draws a vertical list of strings that the user drags or taps to choose one, with the chosen row
 * centered between two lines. Each row sits one step below the previous one, where the step is
 * textSize plus selectedAreaHeight / 2 (integer halving). The scroll offset moves all rows
 * together, and the selected index is -round(offset / step). onTouchEvent updates offset and
 * position and notifies the listener, while next, previous, setPosition and scrollToPosition snap
 * offset straight to -step * position. onDraw paints all rows in the normal color, then clips to
 * the band and repaints them in the selected color.
 */
package com.taltevo.android.sdk.widget.picker;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.taltevo.android.sdk.widget.R;

import java.util.List;

public class Picker extends View {

    private List<String> dataList;

    private int position = 0; // 选中的位置
    /**
     * At rest this equals -step * position, and touch handling keeps it between -dataHeight and 0;
     * more negative values move the rows up.
     */
    private float offset = 0; // 位置的偏移

    // 颜色配置
    private int selectedColor;// 点击区域上下线条颜色
    private int selectedTextColor;//点击区域内的颜色
    private int normalTextColor;// 未点击区域的颜色
    private float textSize; // 文字大小
    private int selectedAreaHeight;//点击区域的高度，即上下两条线的距离

    private float lastTouchY; // 手指最后触摸的点竖直方向的坐标
    /**
     * Used as the lowest allowed offset. It is computed only in setData, from the textSize and
     * selectedAreaHeight current at that time, so those must be set before the data.
     */
    private float dataHeight;//等于（数据数量-1）*（textSize + selectedAreaHeight/2）
    private OnPositionChangeListener mOnPositionChangeListener;
    private boolean mClickable = true;//控件是否可被用户点击

    // 手指触碰屏幕DOWN时的坐标
    private float clickX = 0;
    private float clickY = 0;

    public Picker(Context context) {
        this(context, null);
    }

    public Picker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Picker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Resources.Theme theme = context.getTheme();
        TypedArray typedArray = theme.obtainStyledAttributes(attrs,
                R.styleable.Picker, defStyleAttr, 0);
        if (typedArray != null) {
            // Only attributes present in the XML or style are visited by this loop. For absent
            // attributes the getColor and getDimensionPixelSize defaults are never applied, so
            // those fields keep 0.
            int count = typedArray.getIndexCount();
            for (int i = 0; i < count; i++) {
                int styleable = typedArray.getIndex(i);
                if (styleable == R.styleable.Picker_selectedColor) {
                    selectedColor = typedArray.getColor(styleable, Color.GRAY);
                } else if (styleable == R.styleable.Picker_selectedTextColor) {
                    selectedTextColor = typedArray.getColor(styleable, Color.BLACK);
                } else if (styleable == R.styleable.Picker_textSize) {
                    textSize = typedArray.getDimensionPixelSize(styleable, 16);
                } else if (styleable == R.styleable.Picker_normalTextColor) {
                    normalTextColor = typedArray.getColor(styleable, Color.GRAY);
                } else if (styleable == R.styleable.Picker_selectedAreaHeight) {
                    selectedAreaHeight = typedArray.getDimensionPixelSize(styleable, 0);
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 设置需要的参数
        int height = getMeasuredHeight();
        int width = getMeasuredWidth();
        int centerY = height / 2;
        int centerX = width / 2;

        Paint linePaint = new Paint();
        linePaint.setColor(selectedColor);

        TextPaint textNormalPaint = new TextPaint();
        textNormalPaint.setTextSize(textSize);
        textNormalPaint.setAntiAlias(true);
        textNormalPaint.setColor(normalTextColor);

        TextPaint selectedPaint = new TextPaint();
        selectedPaint.setTextSize(textSize);
        selectedPaint.setAntiAlias(true);
        selectedPaint.setColor(selectedTextColor);

        // 绘画未选中状态的文本
        if (dataList != null) {
            int size = dataList.size();
            for (int i = 0; i < size; i++) {
                String text = dataList.get(i);
                if (null == text) {
                    continue;
                }
                float textWidth = textNormalPaint.measureText(text);
                float drawX = centerX - textWidth / 2;
                // The baseline sits textSize / 3 below the row's center line. With textSize 48,
                // selectedAreaHeight 100 and step 98, row 2 at offset -196 is drawn at centerY +
                // 16 + 196 - 196, which is centerY + 16.
                float drawY = centerY + textSize / 3 + (textSize + selectedAreaHeight / 2) * i
                        + offset;
                canvas.drawText(text, drawX, drawY, textNormalPaint);
            }
        }

        // 绘制上下两个分割线
        canvas.drawLine(0, centerY - selectedAreaHeight / 2,
                width, centerY - selectedAreaHeight / 2, linePaint);
        canvas.drawLine(0, centerY + selectedAreaHeight / 2,
                width, centerY + selectedAreaHeight / 2, linePaint);

        // 截取选中的文本
        canvas.clipRect(0, centerY - selectedAreaHeight / 2,
                width, centerY + selectedAreaHeight / 2);
        // 绘画选中的文本
        if (dataList != null) {
            // The canvas is now clipped to the band between the two lines. This second pass
            // therefore repaints, in the selected color, only the part of each row inside the
            // band, over the normal-color text.
            int size = dataList.size();
            for (int i = 0; i < size; i++) {
                String text = dataList.get(i);
                if (null == text) {
                    continue;
                }
                float textWidth = selectedPaint.measureText(text);
                float drawX = centerX - textWidth / 2;
                float drawY = centerY + textSize / 3 + (textSize + selectedAreaHeight / 2) * i
                        + offset;
                canvas.drawText(text, drawX, drawY, selectedPaint);
            }
        }

    }

    // 处理滑动手势和位置的确定
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Returns true for down, move and up so this view keeps receiving the gesture. Other
        // actions, such as cancel, return false and leave offset as it is.
        boolean handleEvent = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                clickX = event.getX();
                clickY = event.getY();
                lastTouchY = event.getY();

                handleEvent = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // Offset follows the finger one to one. It is then clamped so the first row cannot
                // go below center and the last row cannot go above it.
                offset += event.getY() - lastTouchY;
                lastTouchY = event.getY();
                // 在滑动的时候, 不让控件滑动至非法位置
                if (offset <= -dataHeight) {
                    offset = -dataHeight;
                } else if (offset >= 0) {
                    offset = 0;
                }

                invalidate();

                // Math.round picks the nearest row, so position changes halfway between rows. With
                // step 98 and offset -150, -150 / 98 is about -1.53, which rounds to -2 and gives
                // position 2; the listener gets the old and new index.
                int nextPoistion = -Math.round(
                        offset / (textSize + selectedAreaHeight / 2));
                if (position != nextPoistion) {
                    int tempPos = position;
                    position = nextPoistion;
                    if (mOnPositionChangeListener != null) {
                        mOnPositionChangeListener.onPositionChange(tempPos, position);
                    }
                }
                handleEvent = true;

                break;
            case MotionEvent.ACTION_UP:
                // 计算应该位于的位置
                if ((clickX == event.getX() && clickY == event.getY()) && mClickable) {
                    //如果项目没有滚动，并且可被用户点击
                    int viewHeight = getMeasuredHeight();
                    // A tap with no movement between down and up moves the tapped row toward
                    // center. With a 400-pixel view and a tap at y 300, offset drops by 100, about
                    // one row at step 98, so the row below the band becomes selected.
                    offset += (viewHeight / 2) - lastTouchY;
                    // 在滑动的时候, 不让控件滑动至非法位置
                    if (offset <= -dataHeight) {
                        offset = -dataHeight;
                    } else if (offset >= 0) {
                        offset = 0;
                    }
                }

                // Position is recomputed after the tap adjustment. Offset is then snapped to that
                // exact row, so a drag that stopped between rows settles on the nearest one.
                int tempPos = position;
                int mNextPosition = -Math.round(
                        offset / (textSize + selectedAreaHeight / 2));
                if (position != mNextPosition) {
                    position = mNextPosition;
                    if (mOnPositionChangeListener != null) {
                        mOnPositionChangeListener.onPositionChange(tempPos, position);
                    }
                }

                offset = -(textSize + selectedAreaHeight / 2) * position;
                invalidate();
                handleEvent = true;
                break;
        }

        return handleEvent;
    }

    /**
     * @param data 记录展示内容的集合
     */
    public void setData(List<String> data) {
        dataList = data;
        if (dataList != null) {
            int size = dataList.size();
            // With 10 items and step 98, dataHeight is 882. A null list leaves the previous value.
            dataHeight = (textSize + selectedAreaHeight / 2) * (size - 1);
        }
        invalidate();
    }

    /**
     * @function 跳转到下一个位置
     */
    public void next() {
        // Unlike touch handling, next, previous and setPosition do not call the position listener.
        if (dataList != null && dataList.size() - 1 > position) {
            position++;
            offset = -(textSize + selectedAreaHeight / 2) * position;
            invalidate();
        }
    }

    /**
     * @function 跳转到上一个位置
     */
    public void previous() {
        if (position <= 0) {
            return;
        }
        position--;
        offset = -(textSize + selectedAreaHeight / 2) * position;
        invalidate();
    }

    /**
     * @param position 指定的位置
     * @function 移动到指定位置
     */
    public void setPosition(int position) {
        // Stores the index as given and does not redraw, so the new row shows on the next draw.
        this.position = position;
        offset = -(textSize + selectedAreaHeight / 2) * position;
    }

    /**
     * @return 当前选定的位置
     */
    public int getPosition() {
        return position;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public int getSelectedTextColor() {
        return selectedTextColor;
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    public float getTextSize() {
        return textSize;
    }

    /**
     * Changes the row step used by drawing and touch handling. dataHeight stays as computed in the
     * last setData, and nothing redraws here.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public int getNormalTextColor() {
        return normalTextColor;
    }

    public void setNormalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
    }

    /**
     * Out-of-range indexes are clamped to the last item, and negative ones are ignored. Both
     * position and offset change here, so the drawn rows move to the chosen item.
     */
    public void scrollToPosition(int position) {
        if (position >= 0 && dataList != null) {
            int size = dataList.size();
            if (position >= size) {
                position = size - 1;
            }
            this.position = position;
            offset = -(textSize + selectedAreaHeight / 2) * position;
        }
        invalidate();
    }

    public int getSelectedAreaHeight() {
        return selectedAreaHeight;
    }

    /**
     * As with setTextSize, the step changes while dataHeight and the current offset keep their old
     * values.
     */
    public void setSelectedAreaHeight(int selectedAreaHeight) {
        this.selectedAreaHeight = selectedAreaHeight;
    }

    /**
     * Returns null for a null list or an index outside 0 to size - 1, and also for a null entry
     * stored in the list.
     */
    public String getItem(int position) {
        if (dataList != null && dataList.size() > position && position >= 0) {
            return dataList.get(position);
        } else {
            return null;
        }
    }

    public void setOnPositionChangeListener(OnPositionChangeListener listener) {
        mOnPositionChangeListener = listener;
    }

    /**
     * 设置是否可点击选中
     *
     * @param clickable 是否可被用户点击
     */
    public void setPickerClickable(boolean clickable) {
        // When false, a tap no longer moves the tapped row to center, but dragging still works.
        mClickable = clickable;
    }

    /**
     * 手动刷新数据
     */
    public void notifyData() {
        // Calls the listener with the same index as both arguments, so a listener can refresh its
        // output without the selection moving. Nothing happens when no listener is set.
        if (mOnPositionChangeListener != null) {
            mOnPositionChangeListener.onPositionChange(position, position);
        }
    }

    public interface OnPositionChangeListener {
        void onPositionChange(int prePosition, int nextPosition);
    }
}
