/*
 * Renders a two-way scrollable grid on a Canvas: a fixed left strip of row labels, optionally
 * grouped by block labels that each span several rows, a fixed top band of column labels, a
 * top-left corner caption, and cells whose fill and text depend on each entry's status. Every
 * onDraw pulls all data afresh from the IScheduleLoader, measures label widths and clamps the
 * scroll origin in dimensFit, then paints cells, column headers, row labels, the corner and
 * borders in that order, so each later layer hides cells scrolled beneath it. A
 * GestureDetectorCompat and an OverScroller move the shared mCurrentOrigin, computeScroll feeds
 * animation back into it, and horizontal motion ends snapped to a column boundary. Cell rectangles
 * gathered while drawing serve as tap targets, and listeners hear about taps, edge swipes and the
 * row passing under the header.
 */
package com.taltevo.android.sdk.widget.schedule;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.widget.OverScroller;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.core.view.ViewCompat;

import com.taltevo.android.sdk.widget.R;
import com.taltevo.android.sdk.widget.schedule.model.IndexHeader;
import com.taltevo.android.sdk.widget.schedule.model.ScheduleEvent;
import com.taltevo.android.sdk.widget.schedule.model.ScheduleEventRect;
import com.taltevo.android.utils.DensityUtils;

import java.util.ArrayList;

public class ScheduleView extends View {

    private static final String TAG = ScheduleView.class.getSimpleName();

    /**
     * data
     */
    private String mContextDisplay;
    /**
     * Block labels for the leftmost strip, looked up by key i for i from 0 to size-1, so keys are
     * expected to run consecutively from 0; each entry spans getRowCount() rows and the blocks
     * stack top to bottom in that order.
     */
    private SparseArray<IndexHeader> mIndexHeaderArray = new SparseArray<>();
    /**
     * Row labels, keyed 0 to size-1; a "\n" splits a label into two lines drawn with different
     * paints, and the size fixes both the row count and the vertical scroll range.
     */
    private SparseArray<String> mIndexArray = new SparseArray<>();
    /**
     * Column labels, keyed 0 to size-1; the size is the number of columns the grid can scroll
     * across.
     */
    private SparseArray<String> mColumnArray = new SparseArray<>();
    /**
     * Cell entries keyed by ScheduleUtils.generateKey(row, column); a cell with no entry is left
     * blank or shows mEmptyDisplay.
     */
    private ArrayMap<String, ScheduleEvent> mScheduleMap = new ArrayMap<>();

    /**
     * draw
     */
    private GestureDetectorCompat mGestureDetector;
    /**
     * Drives fling and snap animations; while it runs, computeScroll copies its position into
     * mCurrentOrigin on each frame.
     */
    private OverScroller mScroller;
    private Paint mIndexHeaderTextPaint;
    private Paint mIndexHeaderDayTextPaint;
    private Paint mIndexHeaderWeekTextPaint;
    private Paint mIndexTextPaint;
    private Paint mIndexBlackTextPaint;
    private Paint mIndexGrayTextPaint;
    private Paint mIndexBgPaint;
    private Paint mColumnHeaderTextPaint;
    private Paint mColumnHeaderWeekTextPaint;
    private Paint mColumnHeaderDayTextPaint;
    private Paint mColumnHeaderTextSecondaryPaint;
    private Paint mColumnHeaderBgPaint;
    private Paint mColumnSectionIdleTextPaint;
    private Paint mColumnSectionIdleBgPaint;
    private Paint mColumnSectionIdleColorStrikeTextPaint;
    private Paint mColumnSectionIdleOrangeColorStrikeTextPaint;
    private Paint mColumnSectionActiveTextPaint;
    private Paint mColumnSectionActiveBgPaint;
    private Paint mColumnSectionIdleActiveColorStrikeTextPaint;
    private Paint mColumnSectionDisableTextPaint;
    private Paint mColumnSectionDisableBgPaint;
    private Paint mColumnSectionConflictTextPaint;
    private Paint mColumnSectionConflictBgPaint;
    private Paint mColumnSectionConflictBorderPaint;
    private Paint mContextTextPaint;
    private Paint mContextTextSecondPaint;
    private Paint mRowDividerPaint;
    /// border coordinate
    private ArrayList<RectF> mSectionBorderRects = new ArrayList<>();
    /// fling param
    private PointF mCurrentOrigin = new PointF(0f, 0f);
    /**
     * Axis picked by the first onScroll of a gesture and kept until the gesture ends, so a single
     * drag moves the grid along one axis only.
     */
    private Direction mCurrentScrollDirection = Direction.NONE;
    /**
     * Axis of the last fling; while it is not NONE, computeScroll snaps to a column once the
     * scroller stops.
     */
    private Direction mCurrentFlingDirection = Direction.NONE;
    /**
     * Index of the leftmost column drawn in the last frame, set in drawColumns and read by the
     * edge-swipe checks in onFling.
     */
    private int mCurrentColumn = 0;
    /**
     * Counts frames in which mCurrentColumn changed since the last onDown; the edge-swipe
     * listeners fire only while it is still 0, that is, when the current gesture has not moved the
     * grid to another column.
     */
    private int mDiffColumnFlag = 0;
    /**
     * Drag and fling distances are multiplied by these, so a 100 px drag moves the grid by 75 px.
     */
    private static final float mXScrollingSpeed = 0.75f;
    private static final float mYScrollingSpeed = 0.75f;
    /**
     * Last row index passed to mFirstVisibleIndexChangedListener, used to report each change only
     * once.
     */
    private int mFirstVisibleIndexPosition = 0;
    /**
     * Vertical offset returned by getCurrentY; during a drag it follows the finger at full speed
     * (unlike mCurrentOrigin.y, which is scaled) and is clamped to the same range, and during a
     * fling it takes the scroller's y.
     */
    private float mScrollY = 0;
    /**
     * fling callback listener
     */
    private ScheduleView.EventClickListener mEventClickListener;
    /**
     * Source of all drawn data; it has to be set before the first draw, because dimensFit calls it
     * on every onDraw.
     */
    private IScheduleLoader mScheduleLoader;
    private ScrollUpListener mOnScrollUpListener;
    private ScrollDownListener mOnScrollDownListener;
    private HorizontalRightScrollListener mOnHorizontalRightScrollListener;
    private HorizontalLeftScrollListener mOnHorizontalLeftScrollListener;
    private FirstVisibleIndexChangedListener mFirstVisibleIndexChangedListener;

    private final Context mContext;
    /**
     * Turns touch gestures into changes of mCurrentOrigin and into listener calls; the view
     * forwards every touch event to it through mGestureDetector.
     */
    private final GestureDetector.SimpleOnGestureListener mGestureListener = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onDown(MotionEvent e) {
            // A new touch clears the column-change count, snaps a partly scrolled column into
            // place and resets both direction flags, so the next move picks its axis afresh.
            mDiffColumnFlag = 0;
            goToNearestOrigin();
            // Returning true claims the gesture; without it the detector would not report the
            // scroll, fling or tap that follows.
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Lock the axis on the first move: a larger horizontal than vertical distance picks
            // HORIZONTAL, and a tie picks VERTICAL.
            if (mCurrentScrollDirection == Direction.NONE) {
                if (Math.abs(distanceX) > Math.abs(distanceY)) {
                    mCurrentScrollDirection = Direction.HORIZONTAL;
                }
                else {
                    mCurrentScrollDirection = Direction.VERTICAL;
                }
            }
            switch (mCurrentScrollDirection) {
                case NONE:
                    break;
                case HORIZONTAL:
                    // distanceX is the old finger x minus the new one, so subtracting it moves the
                    // grid with the finger; x is clamped later, by dimensFit in the next draw.
                    mCurrentOrigin.x -= distanceX * mXScrollingSpeed;
                    ViewCompat.postInvalidateOnAnimation(ScheduleView.this);
                    break;
                case VERTICAL:
                    mCurrentOrigin.y -= distanceY * mYScrollingSpeed;
                    // mScrollY is held between 0 and the negative overflow height; e.g. height
                    // 1000, 24 rows of 100, header text 30, padding 32 and mFormTop 0 give a floor
                    // of 1000 - 2400 - 30 - 64 = -1494.
                    mScrollY -= distanceY;
                    if (mScrollY < getHeight() - mIndexHeight * mIndexArray.size() - mColumnHeaderTextHeight - mColumnHeaderTextPadding * 2 - mFormTop) {
                        mScrollY = getHeight() - mIndexHeight * mIndexArray.size() - mColumnHeaderTextHeight - mColumnHeaderTextPadding * 2 - mFormTop;
                    }
                    if (mScrollY > 0) {
                       mScrollY = 0;
                    }
                    ViewCompat.postInvalidateOnAnimation(ScheduleView.this);
                    break;
            }
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Stop any running snap or fling so the new fling starts from the current origin.
            mScroller.forceFinished(true);

            // The fling follows the axis locked during the drag before it; with NONE nothing is
            // started.
            mCurrentFlingDirection = mCurrentScrollDirection;
            switch (mCurrentFlingDirection) {
                case NONE:
                    break;
                case HORIZONTAL:
                    // The x range is unbounded here and is clamped by dimensFit on each frame; y
                    // is bounded between 0 and the negative content overflow, which also allows
                    // half a row label height, and the velocity is scaled like drag distances.
                    mScroller.fling((int) mCurrentOrigin.x, (int) mCurrentOrigin.y, (int)(velocityX * mXScrollingSpeed), 0, Integer.MIN_VALUE, Integer.MAX_VALUE, (int) -(mIndexHeight * mIndexArray.size() + mFormTop + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 + mIndexTextHeight / 2 - getHeight()), 0);

                    int count = mColumnArray.size();
                    // A leftward swipe of more than 100 px while the last page of columns already
                    // shows, and with no column change in this gesture, asks the listener for more
                    // columns instead of flinging; e.g. 7 columns with 3 visible need
                    // mCurrentColumn of at least 4.
                    if (null != mOnHorizontalRightScrollListener && ((e1.getX() - e2.getX()) > 100) && mCurrentColumn >= count - mVisibleColumns && mDiffColumnFlag == 0) {
                        mOnHorizontalRightScrollListener.onHorizontalRightScrollListener();
                        mScroller.abortAnimation();
                        return true;
                    }
                    // The mirror case: a rightward swipe of more than 100 px while column 0 is at
                    // the left edge, again only if the gesture did not change columns.
                    if (null != mOnHorizontalLeftScrollListener && ((e2.getX() - e1.getX()) > 100) && mCurrentColumn <= 0 && mDiffColumnFlag == 0) {
                        mOnHorizontalLeftScrollListener.onHorizontalLeftScrollListener();
                        mScroller.abortAnimation();
                        return true;
                    }
                    break;
                case VERTICAL:
                    mScroller.fling((int) mCurrentOrigin.x, (int) mCurrentOrigin.y, 0, (int) (velocityY * mYScrollingSpeed), Integer.MIN_VALUE, Integer.MAX_VALUE, (int) -(mIndexHeight * mIndexArray.size() + mFormTop + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 + mIndexTextHeight / 2 - getHeight()), 0);

                    // A downward swipe whose fling the scroller reports as over-scrolled calls the
                    // scroll-up listener and drops the fling; the next check does the same for an
                    // upward swipe.
                    if (null != mOnScrollUpListener && e2.getY() > e1.getY() && mScroller.isOverScrolled()) {
                        mOnScrollUpListener.onScrollUpListener();
                        mScroller.abortAnimation();
                        return true;
                    }
                    if (null != mOnScrollDownListener && e2.getY() < e1.getY() && mScroller.isOverScrolled()) {
                        mOnScrollDownListener.onScrollDownListener();
                        mScroller.abortAnimation();
                        return true;
                    }
                    break;
            }
            // Request a frame so computeScroll starts reading the fling position.
            ViewCompat.postInvalidateOnAnimation(ScheduleView.this);
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Hit-tests the rectangles recorded in the last draw in the order they were added; the
            // first one that holds the tap wins, and a point exactly on an edge does not count
            // because every comparison is strict.
            if (mEventClickListener != null) {
                if (mEventRects != null) {
                    for (ScheduleEventRect eventRect : mEventRects) {
                        if (eventRect.rectF != null && e.getX() > eventRect.rectF.left
                                && e.getX() < eventRect.rectF.right
                                && e.getY() > eventRect.rectF.top
                                && e.getY() < eventRect.rectF.bottom) {
                            mEventClickListener.onEventClick(eventRect.key, eventRect.event);
                            playSoundEffect(SoundEffectConstants.CLICK);
                            return true;
                        }
                    }
                }
            }
            // A tap outside every rectangle, or with no listener set, falls back to the default
            // handling.
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
        }
    };

    /**
     * Default colours, each replaced in the constructor by the matching XML attribute when it is
     * present.
     */
    private int mIndexTextColor = Color.rgb(109, 109, 114);
    private int mIndexBgColor = Color.WHITE;
    private int mColumnHeaderTextColor = Color.rgb(11, 135, 217);
    private int mColumnHeaderBgColor = Color.WHITE;
    private int mColumnSectionIdleTextColor = Color.rgb(109, 109, 114);
    private int mColumnSectionIdleBgColor = Color.WHITE;
    private int mColumnSectionActiveTextColor = Color.WHITE;
    private int mColumnSectionActiveBgColor = Color.rgb(11, 135, 217);
    private int mColumnSectionDisableTextColor = Color.rgb(109, 109, 114);
    private int mColumnSectionDisableBgColor = Color.rgb(210, 209, 209);
    private int mColumnSectionConflictTextColor = Color.rgb(109, 109, 114);
    private int mColumnSectionConflictBgColor = Color.rgb(210, 209, 209);
    private int mColumnSectionConflictBorderColor = Color.rgb(210, 209, 209);
    private int mDividerColor = Color.rgb(239, 239, 244);
    private int mContextTextColor = Color.rgb(11, 135, 217);
    private int mContextTextSecondColor = Color.rgb(11, 135, 217);
    private int mThemeColor = Color.rgb(0x1F, 0xA2, 0x4D);

    /**
     * Text sizes and paddings in pixels; XML dimensions are converted to pixels by
     * getDimensionPixelSize.
     */
    private int mIndexTextSize = 24;
    private int mColumnHeaderTextSize = 24;
    private int mColumnSectionTextSize = 24;
    private int mContextTextSize = 24;
    private int mContextTextSecondSize = 24;

    private int mIndexTextPadding = 32;
    private int mColumnHeaderTextPadding = 32;
    private float mColumnSectionTextPadding;

    private float mIndexHeaderWidth = 0;
    private float mIndexHeaderTextWidth = 0;
    /**
     * Height of one row in pixels; every vertical position in the grid is a multiple of it plus
     * the header band height and mFormTop.
     */
    private float mIndexHeight = 100f;

    private float mIndexWidth = 0;
    private float mIndexTextWidth = 0;
    /**
     * Height of the row label text used to centre text in rows; init replaces any attribute value
     * with the measured height of the sample string.
     */
    private float mIndexTextHeight = 88f;

    /**
     * Fixed header band height from XML; when it is above 0, dimensFit derives
     * mColumnHeaderTextPadding from it.
     */
    private int mColumnHeaderHeight = 0;
    /**
     * Measured again in init from the header paint, so the attribute value does not survive
     * construction.
     */
    private float mColumnHeaderTextHeight = 80f;
    private float mColumnHeaderTextSecondaryHeight = 0f;

    /**
     * Width of one column, recomputed in each dimensFit from the view width and mVisibleColumns.
     */
    private float mColumnSectionWidth = 0;

    private int mRowDividerHeight = 1;
    private int mColumnDividerWidth = 1;

    /**
     * Sample string measured in init only to obtain text heights for several paints.
     */
    private static final String demo = "00 AM 星期一";
    /**
     * Scratch bounds shared by every getTextBounds call in init; only the reads taken right after
     * specific calls are kept.
     */
    private final Rect rect = new Rect();

    /**
     * Extra space above the grid in pixels; dimensFit sets it to mColumnHeaderHeight when the
     * corner caption contains "_", making room for a band across the top.
     */
    private int mFormTop = 0;
    private boolean mTopDividerEnable = true;
    private boolean mBottomDividerEnable = true;

    /**
     * Screen width in pixels, taken from the display metrics in init.
     */
    private int width;
    /**
     * Tap targets read by onSingleTapConfirmed; cleared at the start of drawColumns and refilled
     * by drawSections and drawContextRect on each frame.
     */
    private ArrayList<ScheduleEventRect> mEventRects = new ArrayList<>();
    /**
     * Number of columns sharing the view width; 0 means dimensFit chooses one from the column
     * count.
     */
    private int mVisibleColumns = 0;
    /**
     * Text for cells with no entry; while it is empty such cells are left unpainted.
     */
    private String mEmptyDisplay = "";

    /**
     * Presets for the number of visible columns, applied by setScheduleType.
     */
    public enum Type {
        AUTO, ONE, TWO, THREE, WEEK
    }

    public ScheduleView(Context context) {
        this(context, null);
    }

    public ScheduleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScheduleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        // With a default style of 0 the values come only from attrs and the theme; the TypedArray
        // is recycled in the finally block even if a read throws.
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ScheduleView, 0, 0);

        try {
            mIndexTextColor = a.getColor(R.styleable.ScheduleView_indexTextColor, mIndexTextColor);
            mIndexBgColor = a.getColor(R.styleable.ScheduleView_indexBgColor, mIndexBgColor);
            mColumnHeaderTextColor = a.getColor(R.styleable.ScheduleView_columnHeaderTextColor, mColumnHeaderTextColor);
            mColumnHeaderBgColor = a.getColor(R.styleable.ScheduleView_columnHeaderBgColor, mColumnHeaderBgColor);
            mColumnSectionIdleTextColor = a.getColor(R.styleable.ScheduleView_columnSectionIdleTextColor, mColumnSectionIdleTextColor);
            mColumnSectionIdleBgColor = a.getColor(R.styleable.ScheduleView_columnSectionIdleBgColor, mColumnSectionIdleBgColor);
            mColumnSectionActiveTextColor = a.getColor(R.styleable.ScheduleView_columnSectionActiveTextColor, mColumnSectionActiveTextColor);
            mColumnSectionActiveBgColor = a.getColor(R.styleable.ScheduleView_columnSectionActiveBgColor, mColumnSectionActiveBgColor);
            mColumnSectionDisableTextColor = a.getColor(R.styleable.ScheduleView_columnSectionDisableTextColor, mColumnSectionDisableTextColor);
            mColumnSectionDisableBgColor = a.getColor(R.styleable.ScheduleView_columnSectionDisableBgColor, mColumnSectionDisableBgColor);
            // The conflict colours fall back to the idle colours rather than to their own field
            // defaults.
            mColumnSectionConflictTextColor = a.getColor(R.styleable.ScheduleView_columnSectionConflictTextColor, mColumnSectionIdleTextColor);
            mColumnSectionConflictBgColor = a.getColor(R.styleable.ScheduleView_columnSectionConflictBgColor, mColumnSectionIdleBgColor);
            mColumnSectionConflictBorderColor = a.getColor(R.styleable.ScheduleView_columnSectionConflictBorderColor, mColumnSectionIdleBgColor);
            mDividerColor = a.getColor(R.styleable.ScheduleView_dividerColor, mDividerColor);
            mContextTextColor = a.getColor(R.styleable.ScheduleView_contextTextColor, mContextTextColor);
            mContextTextSecondColor = a.getColor(R.styleable.ScheduleView_contextTextSecondColor, mContextTextSecondColor);
            mThemeColor = a.getColor(R.styleable.ScheduleView_themeColor, mThemeColor);

            mColumnHeaderHeight = a.getDimensionPixelSize(R.styleable.ScheduleView_columnHeaderHeight, mColumnHeaderHeight);

            mIndexTextSize = a.getDimensionPixelSize(R.styleable.ScheduleView_indexTextSize, mIndexTextSize);
            mColumnHeaderTextSize = a.getDimensionPixelSize(R.styleable.ScheduleView_columnHeaderTextSize, mColumnHeaderTextSize);
            mColumnSectionTextSize = a.getDimensionPixelSize(R.styleable.ScheduleView_columnSectionTextSize, mColumnSectionTextSize);
            mContextTextSize = a.getDimensionPixelSize(R.styleable.ScheduleView_contextTextSize, mContextTextSize);
            mContextTextSecondSize = a.getDimensionPixelSize(R.styleable.ScheduleView_contextTextSecondSize, mContextTextSecondSize);

            mIndexTextPadding = a.getDimensionPixelSize(R.styleable.ScheduleView_indexTextPadding, mIndexTextPadding);
            mColumnHeaderTextPadding = a.getDimensionPixelSize(R.styleable.ScheduleView_columnHeaderTextPadding, mColumnHeaderTextPadding);

            mIndexHeight = a.getDimension(R.styleable.ScheduleView_indexHeight, mIndexHeight);
            // These are read as plain floats, not dimensions, so they stay raw pixel values
            // without unit conversion.
            mIndexWidth = a.getFloat(R.styleable.ScheduleView_indexWidth, mIndexWidth);
            mIndexTextWidth = a.getFloat(R.styleable.ScheduleView_indexTextWidth, mIndexTextWidth);
            mIndexTextHeight = a.getFloat(R.styleable.ScheduleView_indexTextHeight, mIndexTextHeight);

            mColumnHeaderTextHeight = a.getFloat(R.styleable.ScheduleView_columnHeaderTextHeight, mColumnHeaderTextHeight);

            mColumnSectionWidth = a.getFloat(R.styleable.ScheduleView_columnSectionWidth, mColumnSectionWidth);
            mRowDividerHeight = a.getInteger(R.styleable.ScheduleView_rowDividerHeight, mRowDividerHeight);
            mColumnDividerWidth = a.getInteger(R.styleable.ScheduleView_columnDividerWidth, mColumnDividerWidth);

            mVisibleColumns = a.getInteger(R.styleable.ScheduleView_visibleColumns, mVisibleColumns);

            mTopDividerEnable = a.getBoolean(R.styleable.ScheduleView_topDividerEnable, mTopDividerEnable);
            mBottomDividerEnable = a.getBoolean(R.styleable.ScheduleView_bottomDividerEnable, mBottomDividerEnable);
            // Cell text padding starts equal to the row label padding.
            mColumnSectionTextPadding = mIndexTextPadding;
        } finally {
            a.recycle();
        }

        // Paints must be built after the attributes are read, since each paint captures its colour
        // and size when created.
        init();
    }

    public void setIndexHeight(float height) {
        mIndexHeight = height;
        notifyDataChanged();
    }

    public void setIndexWidth(float width) {
        // Stores the width without requesting a redraw.
        mIndexWidth = width;
    }

    public void setIndexTextPadding(int padding) {
        mIndexTextPadding = padding;
    }

    /**
     * Builds every Paint once; text sizes come from the attributes or from fixed sp values
     * converted with the display metrics, and two text heights are measured from the sample string
     * along the way.
     */
    private void init() {
        mGestureDetector = new GestureDetectorCompat(mContext, mGestureListener);
        mScroller = new OverScroller(mContext);

        ///////////////////////////////////////////////////////////////////////////
        //
        // Time Column
        //
        ///////////////////////////////////////////////////////////////////////////
        // Measure settings for time column.
        mIndexHeaderTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mIndexHeaderTextPaint.setTextAlign(Paint.Align.RIGHT);
        mIndexHeaderTextPaint.setTextSize(mIndexTextSize);
        mIndexHeaderTextPaint.setColor(mIndexTextColor);
        mIndexHeaderTextPaint.getTextBounds(demo, 0, demo.length(), rect);

        mIndexTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mIndexTextPaint.setTextAlign(Paint.Align.CENTER);
        mIndexTextPaint.setTextSize(mIndexTextSize);
        mIndexTextPaint.setColor(mIndexTextColor);
        mIndexTextPaint.getTextBounds(demo, 0, demo.length(), rect);
        // Only this measurement is kept from the row label paints; it is the text height used to
        // centre labels and cell text in rows.
        mIndexTextHeight = rect.height();

        DisplayMetrics d = getResources().getDisplayMetrics();
        width = d.widthPixels;

        // Shared sp size for the smaller paints; applyDimension turns it into pixels, e.g. 12 sp
        // at a scaled density of 3 becomes 36 px.
        float baseLineSize = 12;
        mIndexGrayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mIndexGrayTextPaint.setTextAlign(Paint.Align.CENTER);
        mIndexGrayTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, baseLineSize, d));
        mIndexGrayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_gray_dark));
        mIndexGrayTextPaint.getTextBounds(demo, 0, demo.length(), rect);

        mIndexBlackTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mIndexBlackTextPaint.setTextAlign(Paint.Align.CENTER);
        mIndexBlackTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, baseLineSize, d));
        mIndexBlackTextPaint.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_black_light));
        mIndexBlackTextPaint.getTextBounds(demo, 0, demo.length(), rect);

        mIndexHeaderDayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mIndexHeaderDayTextPaint.setTextAlign(Paint.Align.RIGHT);
        mIndexHeaderDayTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, d));
        mIndexHeaderDayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_black_light));
        mIndexHeaderDayTextPaint.getTextBounds(demo, 0, demo.length(), rect);

        mIndexHeaderWeekTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mIndexHeaderWeekTextPaint.setTextAlign(Paint.Align.RIGHT);
        mIndexHeaderWeekTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, baseLineSize, d));
        mIndexHeaderWeekTextPaint.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_gray_dark));
        mIndexHeaderWeekTextPaint.getTextBounds(demo, 0, demo.length(), rect);

        mIndexBgPaint = new Paint();
        mIndexBgPaint.setColor(mIndexBgColor);

        ///////////////////////////////////////////////////////////////////////////
        //
        // Column Section
        //
        ///////////////////////////////////////////////////////////////////////////
        /**
         * title header
         */
        // Measure settings for header row.
        mColumnHeaderTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnHeaderTextPaint.setTextAlign(Paint.Align.CENTER);
        mColumnHeaderTextPaint.setTextSize(mColumnHeaderTextSize);
        mColumnHeaderTextPaint.setColor(mColumnHeaderTextColor);
        mColumnHeaderTextPaint.getTextBounds(demo, 0, demo.length(), rect);
        // Height of the header label text; with twice mColumnHeaderTextPadding it makes up the
        // header band height used throughout the layout.
        mColumnHeaderTextHeight = rect.height();

        mColumnHeaderWeekTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnHeaderWeekTextPaint.setTextAlign(Paint.Align.CENTER);
        mColumnHeaderWeekTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, baseLineSize, d));
        mColumnHeaderWeekTextPaint.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_black_light));
        mColumnHeaderWeekTextPaint.getTextBounds(demo, 0, demo.length(), rect);

        mColumnHeaderDayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnHeaderDayTextPaint.setTextAlign(Paint.Align.CENTER);
        mColumnHeaderDayTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9, d));
        mColumnHeaderDayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_gray_dark));
        mColumnHeaderDayTextPaint.getTextBounds(demo, 0, demo.length(), rect);

        mColumnHeaderTextSecondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnHeaderTextSecondaryPaint.setTextAlign(Paint.Align.CENTER);
        // Four pixels smaller than the header text; used for labels too wide for their column.
        mColumnHeaderTextSecondaryPaint.setTextSize(mColumnHeaderTextSize - 4);
        mColumnHeaderTextSecondaryPaint.setColor(mColumnHeaderTextColor);
        mColumnHeaderTextSecondaryPaint.getTextBounds(demo, 0, demo.length(), rect);
        mColumnHeaderTextSecondaryHeight = rect.height();

        mColumnHeaderBgPaint = new Paint();
        mColumnHeaderBgPaint.setColor(mColumnHeaderBgColor);

        /**
         * idle
         */
        // Measure settings for content row.
        mColumnSectionIdleTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnSectionIdleTextPaint.setTextAlign(Paint.Align.CENTER);
        mColumnSectionIdleTextPaint.setTextSize(mColumnSectionTextSize);
        mColumnSectionIdleTextPaint.setColor(mColumnSectionIdleTextColor);
        mColumnSectionIdleBgPaint = new Paint();
        mColumnSectionIdleBgPaint.setColor(mColumnSectionIdleBgColor);

        mColumnSectionIdleColorStrikeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnSectionIdleColorStrikeTextPaint.setTextAlign(Paint.Align.LEFT);
        mColumnSectionIdleColorStrikeTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, d));
        mColumnSectionIdleColorStrikeTextPaint.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_gray_light));
        // Small struck-through text, left aligned so it can begin exactly where the centred first
        // part of a split cell label ends.
        mColumnSectionIdleColorStrikeTextPaint.setStrikeThruText(true);

        mColumnSectionIdleOrangeColorStrikeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnSectionIdleOrangeColorStrikeTextPaint.setTextAlign(Paint.Align.CENTER);
        mColumnSectionIdleOrangeColorStrikeTextPaint.setTextSize(mColumnSectionTextSize);
        mColumnSectionIdleOrangeColorStrikeTextPaint.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_orange));

        /**
         * selected
         */
        // Measure settings for select row.
        mColumnSectionActiveTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnSectionActiveTextPaint.setTextAlign(Paint.Align.CENTER);
        mColumnSectionActiveTextPaint.setTextSize(mColumnSectionTextSize);
        mColumnSectionActiveTextPaint.setColor(mColumnSectionActiveTextColor);

        mColumnSectionActiveBgPaint = new Paint();
        mColumnSectionActiveBgPaint.setColor(mColumnSectionActiveBgColor);

        mColumnSectionIdleActiveColorStrikeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnSectionIdleActiveColorStrikeTextPaint.setTextAlign(Paint.Align.CENTER);
        mColumnSectionIdleActiveColorStrikeTextPaint.setTextSize(mColumnSectionTextSize);
        mColumnSectionIdleActiveColorStrikeTextPaint.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_062));
        mColumnSectionIdleActiveColorStrikeTextPaint.setStrikeThruText(true);

        /**
         * disable
         */
        mColumnSectionDisableTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnSectionDisableTextPaint.setTextAlign(Paint.Align.CENTER);
        mColumnSectionDisableTextPaint.setTextSize(mColumnSectionTextSize);
        mColumnSectionDisableTextPaint.setColor(mColumnSectionDisableTextColor);

        mColumnSectionDisableBgPaint = new Paint();
        mColumnSectionDisableBgPaint.setColor(mColumnSectionDisableBgColor);

        /**
         * conflict
         */
        mColumnSectionConflictTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnSectionConflictTextPaint.setTextAlign(Paint.Align.CENTER);
        mColumnSectionConflictTextPaint.setTextSize(mColumnSectionTextSize);
        mColumnSectionConflictTextPaint.setColor(mColumnSectionConflictTextColor);

        mColumnSectionConflictBgPaint = new Paint();
        mColumnSectionConflictBgPaint.setColor(mColumnSectionConflictBgColor);

        mColumnSectionConflictBorderPaint = new Paint();
        // The conflict border stroke follows the row divider height.
        mColumnSectionConflictBorderPaint.setStyle(Paint.Style.STROKE);
        mColumnSectionConflictBorderPaint.setStrokeWidth(mRowDividerHeight);
        mColumnSectionConflictBorderPaint.setColor(mColumnSectionConflictBorderColor);

        /**
         * context
         */
        mContextTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mContextTextPaint.setTextAlign(Paint.Align.CENTER);
        mContextTextPaint.setTextSize(mContextTextSize);
        mContextTextPaint.setColor(mContextTextColor);

        mContextTextSecondPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mContextTextSecondPaint.setTextAlign(Paint.Align.CENTER);
        mContextTextSecondPaint.setTextSize(mContextTextSecondSize);
        mContextTextSecondPaint.setColor(mContextTextSecondColor);

        /**
         * divider
         */
        mRowDividerPaint = new Paint();
        mRowDividerPaint.setStyle(Paint.Style.STROKE);
        mRowDividerPaint.setStrokeWidth(mColumnDividerWidth);
        mRowDividerPaint.setColor(mDividerColor);
    }


    ///////////////////////////////////////////////////////////////////////////
    //
    // Draw
    //
    ///////////////////////////////////////////////////////////////////////////
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // load data and measure dimensions
        dimensFit();

        ///////////////////////////////////////////////////////////////////////////
        //
        // Draw
        //
        ///////////////////////////////////////////////////////////////////////////
        drawColumns(canvas);

        // Row labels are painted after the cells, so cells scrolled to the left slide under the
        // fixed left strip.
        drawIndex(canvas);

        // The corner is painted after the headers and row labels so it covers the place where they
        // meet.
        drawContextRect(canvas);

        /// draw full line [top/bottom]
        drawTopAndBottomDivider(canvas);

        // Conflict borders go last, over all fills and dividers; drawSections filled
        // mSectionBorderRects earlier in this same frame.
        drawSectionBorders(canvas);
    }

    /**
     * Reloads all data from the loader, then derives widths and clamps the origin; the draw
     * methods depend on these results, so it must run before them in every frame.
     */
    private void dimensFit() {

        mIndexHeaderArray = mScheduleLoader.onIndexHeadLoader();
        mIndexArray = mScheduleLoader.onIndexLoader();
        mColumnArray = mScheduleLoader.onColumnLoader();
        mScheduleMap = mScheduleLoader.onOriginLoader();
        mContextDisplay = mScheduleLoader.onContextDisplayLoader();

        // With no rows, no columns or no entries, measuring stops here, and every draw method
        // checks the same three conditions and draws nothing.
        if (null == mIndexArray
                || mIndexArray.size() == 0) {
            return;
        }
        if (null == mColumnArray
                || mColumnArray.size() == 0) {
            return;
        }
        if (null == mScheduleMap
                || mScheduleMap.size() == 0) {
            return;
        }

        /**
         * refresh mVisibleColumns
         */
        if (0 == mVisibleColumns) {
            // Automatic choice: a single column shows 1, an even count shows 2, any other count
            // shows 3, e.g. 4 gives 2, 9 gives 3, 7 gives 3. The result is kept, so later draws do
            // not choose again unless setScheduleType(AUTO) resets it to 0.
            int count = mColumnArray.size();
            if (count == 1) {
                mVisibleColumns = 1;
            }
            else if (count % 2 == 0) {
                mVisibleColumns = 2;
            }
            else if (count % 3 == 0) {
                mVisibleColumns = 3;
            }
            else {
                mVisibleColumns = 3;
            }
        }

        /**
         * IndexHeader
         */
        int count = mIndexHeaderArray.size();
        // The widest block label sets the strip width; a two-line label counts its wider line,
        // measured with the day paint for the first line and the week paint for the second. The
        // width is a running maximum that is not lowered between draws.
        for (int i = 0; i < count; i++) {
            String header = mIndexHeaderArray.get(i).getHeader();
            if (header.contains("\n")) {
                String[] strings = header.split("\n");
                mIndexHeaderTextWidth = Math.max(mIndexHeaderTextWidth, Math.max(mIndexHeaderDayTextPaint.measureText(strings[0]), mIndexHeaderWeekTextPaint.measureText(strings[1])));
            } else {
                mIndexHeaderTextWidth = Math.max(mIndexHeaderTextWidth, mIndexHeaderTextPaint.measureText(header));
            }
        }
        /**
         * Index
         */
        int indexCount = mIndexArray.size();
        // Same running maximum for row labels, with two-line labels measured by the column header
        // week and index header day paints.
        for (int i = 0; i < indexCount; i++) {
            String text = mIndexArray.get(i);
            if (text.contains("\n")) {
                String[] strings = text.split("\n");
                mIndexTextWidth = Math.max(mIndexTextWidth, Math.max(mColumnHeaderWeekTextPaint.measureText(strings[0]), mIndexHeaderDayTextPaint.measureText(strings[1])));
            } else {
                mIndexTextWidth = Math.max(mIndexTextWidth, mIndexTextPaint.measureText(mIndexArray.get(i)));
            }
        }
        /**
         * IndexHeader && Index
         */
        mIndexHeaderWidth = mIndexHeaderTextWidth == 0 ? 0 : mIndexHeaderTextWidth + mIndexTextPadding * 2;
        // With no block label text the block strip gets width 0; the row label width adds padding
        // on both sides, e.g. text 80 and padding 32 give 144. The column width then shares what
        // remains, after one divider per visible column, e.g. (1080 - 0 - 120 - 3) / 3 = 319.
        mIndexWidth = mIndexTextWidth + mIndexTextPadding * 2;
        /**
         * Column Section
         */
        mColumnSectionWidth = (getWidth() - mIndexHeaderWidth - mIndexWidth - mColumnDividerWidth * mVisibleColumns) / mVisibleColumns;

        /// with a fixed header height, derive mColumnHeaderTextPadding from it
        if (mColumnHeaderHeight > 0) {
            // Centres the text in the fixed band: e.g. a header height of 120 and text height 30
            // give padding 45, so text plus both paddings fill the band.
            mColumnHeaderTextPadding = (int)((mColumnHeaderHeight - mColumnHeaderTextHeight) / 2.0f);
        }

        // A "_" in the context text pushes the grid down by the header height so that a second
        // header strip fits above it. A null context text is treated as empty.
        if (mContextDisplay != null && mContextDisplay.contains("_")) {
            mFormTop = mColumnHeaderHeight;
        }

        // Clamp y so the last row cannot scroll above the bottom edge and the first row cannot
        // move below the header; mScrollY follows only when the lower bound applies.
        if (mCurrentOrigin.y < getHeight() - mIndexHeight * mIndexArray.size() - mColumnHeaderTextHeight - mColumnHeaderTextPadding * 2 - mFormTop) {
            mCurrentOrigin.y = getHeight() - mIndexHeight * mIndexArray.size() - mColumnHeaderTextHeight - mColumnHeaderTextPadding * 2 - mFormTop;
            mScrollY = mCurrentOrigin.y;
        }
        if (mCurrentOrigin.y > 0) {
            mCurrentOrigin.y = 0;
        }

        // Clamp x so the last column stops at the right edge; e.g. width 1080, 7 columns of 319 +
        // 1 and left strips of 120 give a floor of 1080 - 2240 - 120 = -1280, which puts column 4
        // first, the last page for 3 visible columns.
        if (mCurrentOrigin.x < getWidth() - mColumnSectionWidth * mColumnArray.size() - mColumnDividerWidth * mColumnArray.size() - mIndexHeaderWidth - mIndexWidth) {
            mCurrentOrigin.x = getWidth() - mColumnSectionWidth * mColumnArray.size() - mColumnDividerWidth * mColumnArray.size() - mIndexHeaderWidth - mIndexWidth;
        }
        if (mCurrentOrigin.x > 0) {
            mCurrentOrigin.x = 0;
        }
    }

    /**
     * draw full line [top/bottom]
     * @param canvas
     */
    private void drawTopAndBottomDivider(Canvas canvas) {
        if (null == mIndexArray
                || mIndexArray.size() == 0) {
            return;
        }
        if (null == mColumnArray
                || mColumnArray.size() == 0) {
            return;
        }
        if (null == mScheduleMap
                || mScheduleMap.size() == 0) {
            return;
        }
        if (mTopDividerEnable) {
            canvas.drawLine(0, 0, getWidth(), 0, mRowDividerPaint);
        }
        if (mBottomDividerEnable) {
            // Drawn one divider height above the bottom so the stroke stays inside the view.
            canvas.drawLine(0, getHeight() - mRowDividerHeight, getWidth(), getHeight() - mRowDividerHeight, mRowDividerPaint);
        }
    }

    public void setTopDividerEnable(boolean enable) {
        mTopDividerEnable = enable;
        invalidate();
    }

    public void setBottomDividerEnable(boolean enable) {
        mBottomDividerEnable = enable;
        invalidate();
    }

    private void drawIndexHeader(Canvas canvas) {
        // The block strip background starts below the header band, leaving the header row to the
        // corner box.
        canvas.drawRect(0, mFormTop + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2, 0 + mIndexHeaderWidth, getHeight(), mIndexBgPaint);

        int count = mIndexHeaderArray.size();
        int size = 0;
        for (int i = 0; i < count; i++) {
            IndexHeader header = mIndexHeaderArray.get(i);
            if (null == header) {
                continue;
            }
            if (header.getRowCount() <= 0) {
                continue;
            }

            // y is the top of the label text, centred in its block: earlier rows times the row
            // height, plus half its own span, less half the text height, all moved by the scroll
            // offset. size grows before the skip checks so later blocks keep their places even
            // when this one is skipped.
            float y = mFormTop + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 + mCurrentOrigin.y + size * mIndexHeight + mIndexHeight * header.getRowCount() / 2 - mIndexTextHeight / 2;
            size += header.getRowCount();

            if (y >= getHeight()) {
                continue;
            }

            if (TextUtils.isEmpty(header.getHeader())) {
                continue;
            }

            if (header.getHeader().contains("\n")) {
                String[] texts = header.getHeader().split("\n");

                // Both lines are right aligned at the strip's text edge; the first line is shifted
                // further left by half the difference of the two widths, and the second sits 12 sp
                // lower.
                canvas.drawText(texts[0], 0 + mIndexHeaderTextWidth + mIndexTextPadding - Math.abs(mIndexHeaderDayTextPaint.measureText(texts[0])/2 - mIndexHeaderWeekTextPaint.measureText(texts[1])/2), y + mIndexTextHeight / 2, mIndexHeaderDayTextPaint);
                canvas.drawText(texts[1], 0 + mIndexHeaderTextWidth + mIndexTextPadding, y + mIndexTextHeight / 2 + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()), mIndexHeaderWeekTextPaint);
            } else {
                // A single-line block label uses the centred row label paint at the middle of the
                // strip's text area.
                canvas.drawText(header.getHeader(), 0 + mIndexHeaderTextWidth / 2 + mIndexTextPadding, y + mIndexTextHeight, mIndexTextPaint);
            }
        }

        drawIndexHeaderDividers(canvas);
    }

    private void drawIndexHeaderDividers(Canvas canvas) {
        // One divider per block, at the bottom edge of the rows it spans.
        float[] mLines = new float[mIndexHeaderArray.size() * 4];

        int count = mIndexHeaderArray.size();
        int size = 0;
        for (int i = 0; i < count; i++) {
            float y = mFormTop + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 + mCurrentOrigin.y + size * mIndexHeight + mIndexHeaderArray.get(i).getRowCount() * mIndexHeight;
            size += mIndexHeaderArray.get(i).getRowCount();

            mLines[i * 4 + 0] = 0;
            mLines[i * 4 + 1] = y;
            mLines[i * 4 + 2] = 0 + mIndexHeaderWidth;
            mLines[i * 4 + 3] = y;
        }

        canvas.drawLines(mLines, mRowDividerPaint);
    }

    public void setmCurrentOrigin(PointF currentOrigin) {
        this.mCurrentOrigin = currentOrigin;
    }

    /**
     * draw index and dividers.
     * @param canvas
     */
    private void drawIndex(Canvas canvas) {

        if (null == mIndexArray
                || mIndexArray.size() == 0) {
            return;
        }
        if (null == mColumnArray
                || mColumnArray.size() == 0) {
            return;
        }
        if (null == mScheduleMap
                || mScheduleMap.size() == 0) {
            return;
        }

        /**
         * draw the index header and the index background
         */
        drawIndexHeader(canvas);
        // Row label strip background, from below the header band to the bottom, painted over any
        // cells that scrolled beneath it.
        canvas.drawRect(mIndexHeaderWidth, mFormTop + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2, mIndexHeaderWidth + mIndexWidth, getHeight(), mIndexBgPaint);

        /**
         * vertical line between index header and index, only when there are index headers
         */
        if (null != mIndexHeaderArray
                && mIndexHeaderArray.size() > 0) {
            canvas.drawLine(mIndexHeaderWidth, mFormTop + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2, mIndexHeaderWidth, getHeight(), mRowDividerPaint);
        }

        /**
         * show text
         */
        int count = mIndexArray.size();
        for (int i = 0; i < count; i++) {
            // y is the top of the label text, vertically centred in row i and moved by the scroll
            // offset.
            float y = mFormTop + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 + mCurrentOrigin.y + mIndexHeight * i + mIndexHeight / 2 - mIndexTextHeight / 2;

            /**
             * notify when the first visible index changes
             */
            if (y > mFormTop && y < mFormTop + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2) {
                // A row whose label top lies inside the header band is the one passing under the
                // header; the stored position is updated only inside the listener check, so
                // changes are reported only while a listener is set.
                if (mFirstVisibleIndexPosition != i) {
                    if (null != mFirstVisibleIndexChangedListener) {
                        mFirstVisibleIndexChangedListener.onFirstVisibleIndexChangedListener(i);
                        mFirstVisibleIndexPosition = i;
                    }
                }
            }

            if (y < getHeight()) {
                if (mIndexArray.get(i).contains("\n")) {
                    String[] texts = mIndexArray.get(i).split("\n");

                    // Two-line labels: both lines centred at the same x, the second 12 sp lower in
                    // the smaller day paint.
                    canvas.drawText(texts[0], mIndexTextWidth / 2 + mIndexHeaderWidth + mIndexTextPadding, y + mIndexTextHeight / 2, mColumnHeaderWeekTextPaint);
                    canvas.drawText(texts[1], mIndexTextWidth / 2 + mIndexHeaderWidth + mIndexTextPadding, y + mIndexTextHeight / 2 + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()), mColumnHeaderDayTextPaint);
                } else {
                    canvas.drawText(mIndexArray.get(i), mIndexTextWidth / 2 + mIndexHeaderWidth + mIndexTextPadding, y + mIndexTextHeight, mIndexGrayTextPaint);
                }
            }
        }

        drawIndexDividers(canvas);
    }

    private void drawIndexDividers(Canvas canvas) {
        // One divider per row at its top edge, spanning only the row label strip.
        float[] mLines = new float[mIndexArray.size() * 4];

        int count = mIndexArray.size();
        for (int i = 0; i < count; i++) {
            float y = mFormTop + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 + mCurrentOrigin.y + mIndexHeight * i;
            mLines[i * 4 + 0] = mIndexHeaderWidth;
            mLines[i * 4 + 1] = y;
            mLines[i * 4 + 2] = mIndexHeaderWidth + mIndexWidth;
            mLines[i * 4 + 3] = y;
        }

        canvas.drawLines(mLines, mRowDividerPaint);
    }

    /**
     * draw column section.
     * @param canvas
     */
    private void drawColumns(Canvas canvas) {

        if (null == mIndexArray
                || mIndexArray.size() == 0) {
            return;
        }
        if (null == mColumnArray
                || mColumnArray.size() == 0) {
            return;
        }
        if (null == mScheduleMap
                || mScheduleMap.size() == 0) {
            return;
        }

        /**
         * from left to right, draw columns
         */
        int currentColumn = (int)-Math.ceil(mCurrentOrigin.x/(mColumnSectionWidth + mColumnDividerWidth));

        // currentColumn is the leftmost column still at least partly on screen: e.g. origin.x -700
        // with a step of 320 gives -ceil(-2.1875) = 2. Each change bumps mDiffColumnFlag, which
        // blocks the edge-swipe listeners for the rest of the gesture.
        if (mCurrentColumn != currentColumn) {
            mDiffColumnFlag++;
        }
        mCurrentColumn = currentColumn;

        // Screen x of that column's left edge: -700 + 2 * 320 + 120 = 60, which may lie under the
        // left strips.
        float cursor = mCurrentOrigin.x + (mColumnSectionWidth + mColumnDividerWidth) * currentColumn + mIndexHeaderWidth + mIndexWidth;

        if (null != mEventRects) {
            // Tap targets are rebuilt each frame, so taps are tested against the positions drawn
            // in the current frame.
            mEventRects.clear();
        }

        // show section
        drawSections(canvas, currentColumn, cursor);

        // show head last
        drawHeader(canvas, currentColumn, cursor);
    }

    /**
     * draw the column headers
     * @param canvas
     * @param currentColumn
     * @param cursor
     */
    private void drawHeader(Canvas canvas, int currentColumn, float cursor) {
        int count = mColumnArray.size();
        if (count == 0) {
            return;
        }

        /**
         * check if show next column
         */
        if (currentColumn + mVisibleColumns > 0) {
            /**
             * draw header mVisibleColumns+1 times so a partly scrolled column is covered.
             */
            float[] mLines = new float[(mVisibleColumns + 1) * 4];
            // mVisibleColumns + 1 headers are drawn so the column entering from the right is also
            // labelled.
            int mIndex = 0;
            int tmp = 0;
            int header = mFormTop;
            /**
             * draw each session
             */
            for (int i = currentColumn; i <= currentColumn + mVisibleColumns; i++) {
                // Each header cell gets its own fill, covering cells scrolled beneath the band.
                canvas.drawRect(cursor, header, cursor + mColumnSectionWidth, header + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2, mColumnHeaderBgPaint);

                // Labels wrap by i % count; when the extra column runs past the last index, e.g. i
                // = 7 with 7 columns, it shows label 0.
                String display = mColumnArray.get(i % count);

                // A label wider than its column is passed with the column width and the smaller
                // secondary paint to ScheduleUtils.dynamicTextByWidth, and the result is drawn
                // with its baseline raised by half the height difference between the two paints.
                if (mColumnHeaderTextPaint.measureText(display) > mColumnSectionWidth) {
                    String value = ScheduleUtils.dynamicTextByWidth(display, mColumnSectionWidth, mColumnHeaderTextSecondaryPaint);
                    canvas.drawText(value, cursor + mColumnSectionWidth / 2, header + mColumnHeaderTextHeight + mColumnHeaderTextPadding - (mColumnHeaderTextHeight-mColumnHeaderTextSecondaryHeight)/2, mColumnHeaderTextSecondaryPaint);
                } else {
                    if (display.contains("\n")) {
                        String[] texts = display.split("\n");

                        canvas.drawText(texts[0], cursor + mColumnSectionWidth / 2, header + mColumnHeaderTextHeight / 2 + mColumnHeaderTextPadding, mColumnHeaderWeekTextPaint);
                        // COMPLEX_UNIT_PX leaves the value unchanged, so the second line sits 20
                        // px below the normal baseline.
                        canvas.drawText(texts[1], cursor + mColumnSectionWidth / 2, header + mColumnHeaderTextHeight + mColumnHeaderTextPadding + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 20, getResources().getDisplayMetrics()), mColumnHeaderDayTextPaint);
                    } else {
                        canvas.drawText(display, cursor + mColumnSectionWidth / 2, header + mColumnHeaderTextHeight + mColumnHeaderTextPadding, mColumnHeaderTextPaint);
                    }
                }

                /// vertical dividers
                addColumnDividers(mIndex + tmp, mLines, cursor, header);
                cursor += mColumnSectionWidth + mColumnDividerWidth;
                tmp ++;
            }

            // Vertical dividers at the left edge of each header cell, collected in the loop and
            // drawn in one call.
            canvas.drawLines(mLines, mRowDividerPaint);
            /**
             * the last bottom line
             */
            canvas.drawLine(mIndexHeaderWidth + mIndexWidth, header + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2, getWidth(), mFormTop + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2, mRowDividerPaint);
        }
    }

    /**
     * Writes one vertical header divider into slot index of the array as x0, y0, x1, y1, running
     * the full band height at the cell's left edge.
     */
    private void addColumnDividers(int index, float[] mLines, float cursor, int header) {
        mLines[index * 4 + 0] = cursor;
        mLines[index * 4 + 1] = header;
        mLines[index * 4 + 2] = cursor;
        mLines[index * 4 + 3] = header + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2;
    }

    public void setColumnSectionTextPadding(float padding) {
        mColumnSectionTextPadding = padding;
    }

    private void drawSections(Canvas canvas, int currentColumn, float cursor) {
        /**
         * draw section mVisibleColumns+1 times so a partly scrolled column is covered.
         */
        int visibleCells = (int)((getHeight() - mColumnHeaderTextHeight - mColumnHeaderTextPadding * 2 - mFormTop) / mIndexHeight) + 1;
        // Sized for the rows that fit below the header plus one; e.g. (1000 - 30 - 64 - 0) / 100 =
        // 9, plus 1 is 10, times 4 columns and 4 coordinates gives 160 floats. The same arrays
        // serve every column's divider call.
        float[] mLines = new float[visibleCells * (mVisibleColumns+1) * 4];
        float[] mVerticalLines = new float[(visibleCells * (mVisibleColumns+1) + mVisibleColumns+1) * 4];

        /**
         * mSectionBorderRects are collected here and drawn later by drawSectionBorders
         */
        mSectionBorderRects.clear();

        /**
         * draw each session
         */
        for (int i = currentColumn; i <= currentColumn + mVisibleColumns; i++) {
            /// when drag section over mColumnSectionWidth, cursor<0 cause the sprite disorder.
            float left = cursor;
            // A column lying wholly past the left edge is drawn from x 0 instead, where the left
            // strips cover it.
            if (cursor < -mColumnSectionWidth) {
                left = 0f;
            }

            /// vertical
            int count = mIndexArray.size();
            // j is the row and i the column passed to ScheduleUtils.generateKey.
            for (int j = 0; j < count; j++) {
                /// top
                float top = mFormTop + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 + mCurrentOrigin.y + mIndexHeight * j;
                /// skip cells below the bottom edge
                if (top >= getHeight()) {
                    continue;
                }
                /// bind data
                String key = ScheduleUtils.generateKey(j, i);
                ScheduleEvent event = mScheduleMap.get(key);
                /// has bind data
                if (null != event) {
                    // Recorded before drawing, so every cell with an event is tappable regardless
                    // of its status; only its part outside the header row and index column.
                    mEventRects.add(new ScheduleEventRect(key, event, new RectF(Math.max(left, mIndexHeaderWidth + mIndexWidth), Math.max(top, mFormTop + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2), left + mColumnSectionWidth, top + mIndexHeight)));
                    // Each status picks its own fill and text paint; CONFLICT also queues a border
                    // rectangle for drawSectionBorders.
                    switch (event.status) {
                        case IDLE:
                            canvas.drawRect(left, top, left + mColumnSectionWidth, top + mIndexHeight, mColumnSectionIdleBgPaint);
                            if (!event.display.contains("_")) {
                                canvas.drawText(event.display, left + mColumnSectionWidth / 2, top + mIndexHeight / 2 + mIndexTextHeight / 2, mColumnSectionIdleTextPaint);
                            } else {
                                // A "_" splits the label: the first part is drawn centred, with
                                // the idle paint when it equals the compared literal and with the
                                // orange paint otherwise; the second part follows in small
                                // struck-through text.
                                String[] strings = event.display.split("_");
                                float textWidth = 0f;
                                if ("免费".equals(strings[0])) {
                                    canvas.drawText(strings[0], left + mColumnSectionWidth / 2, top + mIndexHeight / 2 + mIndexTextHeight / 2, mColumnSectionIdleTextPaint);
                                    textWidth = mColumnSectionIdleTextPaint.measureText(strings[0]);
                                } else {
                                    canvas.drawText(strings[0], left + mColumnSectionWidth / 2, top + mIndexHeight / 2 + mIndexTextHeight / 2, mColumnSectionIdleOrangeColorStrikeTextPaint);
                                    textWidth = mColumnSectionIdleOrangeColorStrikeTextPaint.measureText(strings[0]);
                                }

                                // The struck-through part begins at the right end of the centred
                                // first part and one small text size below its baseline, but no
                                // lower than the cell bottom less the divider width and 2 px.
                                float y = top + mIndexHeight / 2 + mIndexTextHeight / 2 + mColumnSectionIdleColorStrikeTextPaint.getTextSize();
                                float defaultY = top + mIndexHeight - mColumnDividerWidth - 2;
                                canvas.drawText(strings[1], left + mColumnSectionWidth / 2 + textWidth / 2, y > defaultY ? defaultY : y, mColumnSectionIdleColorStrikeTextPaint);
                            }
                            break;
                        case ACTIVE:
                            canvas.drawRect(left, top, left + mColumnSectionWidth, top + mIndexHeight, mColumnSectionActiveBgPaint);
                            if (!event.display.contains("_")) {
                                canvas.drawText(event.display, left + mColumnSectionWidth / 2, top + mIndexHeight / 2 + mIndexTextHeight / 2, mColumnSectionActiveTextPaint);
                            } else {
                                String[] strings = event.display.split("_");
                                // Active cells show only the part before the first "_".
                                canvas.drawText(strings[0], left + mColumnSectionWidth / 2, top + mIndexHeight / 2 + mIndexTextHeight / 2, mColumnSectionActiveTextPaint);
                            }
                            break;
                        case DISABLE:
                            canvas.drawRect(left, top, left + mColumnSectionWidth, top + mIndexHeight, mColumnSectionDisableBgPaint);
                            canvas.drawText(event.display, left + mColumnSectionWidth / 2, top + mIndexHeight / 2 + mIndexTextHeight / 2, mColumnSectionDisableTextPaint);
                            break;
                        case CONFLICT:
                            canvas.drawRect(left, top, left + mColumnSectionWidth, top + mIndexHeight, mColumnSectionConflictBgPaint);
                            canvas.drawText(event.display, left + mColumnSectionWidth / 2, top + mIndexHeight / 2 + mIndexTextHeight / 2, mColumnSectionConflictTextPaint);

                            // Borders are queued only when their colour differs from the divider
                            // colour; the last row's rectangle is shortened by one divider height
                            // at the bottom.
                            if (mDividerColor != mColumnSectionConflictBorderColor) {
                                mSectionBorderRects.add(new RectF(left, mFormTop + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 + mCurrentOrigin.y + mIndexHeight * j, left + mColumnSectionWidth + mRowDividerHeight , mFormTop + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 + mCurrentOrigin.y + mIndexHeight * (j + 1) - (j == count-1 ? mRowDividerHeight : 0)));
                            }
                            break;
                    }
                } else {
                    // An empty cell is filled in the disabled style only when mEmptyDisplay has
                    // text.
                    if (!TextUtils.isEmpty(mEmptyDisplay)) {
                        canvas.drawRect(left, top, left + mColumnSectionWidth, top + mIndexHeight, mColumnSectionDisableBgPaint);
                        canvas.drawText(mEmptyDisplay, left + mColumnSectionWidth / 2, top + mIndexHeight / 2 + mIndexTextHeight / 2, mColumnSectionDisableTextPaint);
                    }
                }
            }

            /// draw divider line
            drawSectionDividers(canvas, mLines, mVerticalLines, cursor);

            // Step to the next column's left edge.
            cursor += mColumnSectionWidth + mColumnDividerWidth;
        }
    }

    /**
     * Adds one column's dividers to the shared arrays and draws them at once; writing restarts at
     * slot 0 on each call.
     */
    private void drawSectionDividers(Canvas canvas, float[] mLines, float[] mVerticalLines, float cursor) {
        /// row
        float x = cursor;
        /// rows start no further left than the right edge of the index
        if (cursor < mIndexHeaderWidth + mIndexWidth) {
            // Row lines start no further left than the right edge of the left strips.
            x = mIndexHeaderWidth + mIndexWidth;
        }

        int count = mIndexArray.size();
        int index = 0;
        int tmp = 0;
        for (int i = 0; i < count; i++) {
            /// draw horizontal dividers
            float y = mFormTop + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 + mCurrentOrigin.y + mIndexHeight * i;

            /// row [left-right]
            if (i > 0
                    && y > mFormTop + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 - mRowDividerHeight
                    && y < getHeight()
                    && cursor + mColumnSectionWidth - x > 0) {
                // A line at the top of row i, skipping row 0, is kept when it lies below the
                // header band less one divider, above the view bottom, and still has positive
                // width after the left clamp.
                mLines[index * 4 + 0] = x;
                mLines[index * 4 + 1] = y;
                mLines[index * 4 + 2] = cursor + mColumnSectionWidth;
                mLines[index * 4 + 3] = y;
                index++;
            }

            /// columns [top-bottom]
            if (y > mFormTop + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 -  mRowDividerHeight - mIndexHeight
                    && y < getHeight()) {
                // A vertical segment along the column's left edge for each row that reaches below
                // the header band; the lower bound includes one row height so a row partly under
                // the header still gets its segment.
                mVerticalLines[tmp * 4 + 0] = cursor;
                mVerticalLines[tmp * 4 + 1] = y;
                mVerticalLines[tmp * 4 + 2] = cursor;
                mVerticalLines[tmp * 4 + 3] = y + mIndexHeight;
                tmp++;
            }
        }

        // Both arrays are drawn in full for each column.
        canvas.drawLines(mLines, mRowDividerPaint);
        canvas.drawLines(mVerticalLines, mRowDividerPaint);
    }


    ///////////////////////////////////////////////////////////////////////////
    //
    // SectionBorders
    //
    ///////////////////////////////////////////////////////////////////////////
    private void drawSectionBorders(Canvas canvas) {
        if (null == mIndexArray
                || mIndexArray.size() == 0) {
            return;
        }
        if (null == mColumnArray
                || mColumnArray.size() == 0) {
            return;
        }
        if (null == mScheduleMap
                || mScheduleMap.size() == 0) {
            return;
        }
        if (null == mSectionBorderRects
                || mSectionBorderRects.size() == 0) {
            return;
        }

        // Built on each call, with the conflict border colour and the column divider width.
        Paint mSectionBorderPaint = new Paint();
        mSectionBorderPaint.setStyle(Paint.Style.STROKE);
        mSectionBorderPaint.setStrokeWidth(mColumnDividerWidth);
        mSectionBorderPaint.setColor(mColumnSectionConflictBorderColor);

        for (RectF rectF : mSectionBorderRects) {
            if (rectF == null) {
                continue;
            }

            // invalidate rect
            if (rectF.right <= mIndexHeaderWidth + mIndexWidth) {
                // Rectangles lying wholly under the left strips or wholly above the grid area are
                // skipped.
                continue;
            }
            // invalidate rect session by [top-left corner rect]
            if (rectF.bottom < mFormTop + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2) {
                continue;
            }

            /// fix mIndexWidth overlay 1px.
            float left = rectF.left < mIndexHeaderWidth + mIndexWidth ? mIndexHeaderWidth + mIndexWidth : rectF.left;
            // The corners are clamped to the grid area, and each edge is drawn only when its
            // unclamped position lies inside that area, so a clipped side is not drawn along the
            // strip or band border.
            float top = rectF.top < mFormTop + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 ? mFormTop + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 : rectF.top;
            float right = rectF.right;
            float bottom = rectF.bottom;

            /// left
            if (Math.ceil(rectF.left) >= mIndexHeaderWidth + mIndexWidth) {
                canvas.drawLine(left, bottom, left, top, mSectionBorderPaint);
            }
            /// top
            if (rectF.top >= mFormTop + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2) {
                canvas.drawLine(left, top, right, top, mSectionBorderPaint);
            }
            /// right
            if (Math.floor(rectF.right) > mIndexHeaderWidth + mIndexWidth) {
                canvas.drawLine(right, top, right, bottom, mSectionBorderPaint);
            }
            /// bottom
            canvas.drawLine(right, bottom, left, bottom, mSectionBorderPaint);
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    //
    // ContextRect
    //
    ///////////////////////////////////////////////////////////////////////////
    private void drawContextRect(Canvas canvas) {
        if (null == mIndexArray
                || mIndexArray.size() == 0) {
            return;
        }
        if (null == mColumnArray
                || mColumnArray.size() == 0) {
            return;
        }
        if (null == mScheduleMap
                || mScheduleMap.size() == 0) {
            return;
        }

        // The corner box spans both left strips and the header band, starting at mFormTop.
        int contextRight = (int)(mIndexHeaderWidth + mIndexWidth);
        int top = mFormTop;
        int divideLineLeft = 0;
        if (mContextDisplay != null && mContextDisplay.contains("_")) {
            // With "_" the top band runs across the full width; otherwise it starts right of the
            // left strips. This must be read before the "_" is removed below.
            divideLineLeft = 0;
        } else {
            divideLineLeft = (int)(mIndexHeaderWidth + mIndexWidth);
        }

        if (!TextUtils.isEmpty(mContextDisplay)) {
            // The stripped text is used only in this call; dimensFit reloads the field from the
            // loader at the start of every draw. "&" then separates the corner text from the top
            // band text.
            mContextDisplay = mContextDisplay.replace("_", "");
            String[] texts = mContextDisplay.split("&");
            if (texts.length >= 1) {
                /// split screen
                RectF rectF = new RectF(0f, top,
                        contextRight,
                        (int)(top + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2));

                canvas.drawRect(rectF, mColumnHeaderBgPaint);
                canvas.drawText(texts[0], contextRight/2, top + mColumnHeaderTextHeight + mColumnHeaderTextPadding, mContextTextPaint);

                // Makes the corner tappable. It is added after the cells, whose rects stop at the
                // header row, so no hidden cell takes a tap on the corner.
                mEventRects.add(new ScheduleEventRect("_", null, rectF));
            }

            if (texts.length >= 2) {
                // The second part fills a band at the very top of the view, from divideLineLeft to
                // the screen width; with mFormTop set this is the strip above the grid, otherwise
                // it lies over the column headers.
                canvas.drawRect(divideLineLeft, 0, getResources().getDisplayMetrics().widthPixels, mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2, mColumnHeaderBgPaint);

                if (texts[1].contains("\n")) {
                    String[] textList = texts[1].split("\n");
                    // Two lines at 11 sp converted by DensityUtils.sp2px: both start at one x that
                    // centres the first line in the band, and the second sits one text size lower.
                    float secondTextSize = DensityUtils.sp2px(getContext(), 11);
                    mContextTextSecondPaint.setTextSize(secondTextSize);
                    mContextTextSecondPaint.setTextAlign(Paint.Align.LEFT);
                    float textWidth = mContextTextSecondPaint.measureText(textList[0]);

                    canvas.drawText(textList[0], divideLineLeft + (getResources().getDisplayMetrics().widthPixels - divideLineLeft - textWidth)/2, mColumnHeaderTextHeight/2 + mColumnHeaderTextPadding, mContextTextSecondPaint);
                    canvas.drawText(textList[1], divideLineLeft + (getResources().getDisplayMetrics().widthPixels - divideLineLeft - textWidth)/2, mColumnHeaderTextHeight/2 + mColumnHeaderTextPadding + secondTextSize, mContextTextSecondPaint);
                } else {
                    // A single line is centred in the band with the second context paint.
                    canvas.drawText(texts[1], (getResources().getDisplayMetrics().widthPixels - divideLineLeft)/2 + divideLineLeft, mColumnHeaderTextHeight + mColumnHeaderTextPadding, mContextTextSecondPaint);
                }
            }

            // A line under the top band across the screen width, a vertical line right of the
            // corner down to the bottom, and, when the grid is shifted down, a line under the
            // corner box.
            canvas.drawLine(0, mColumnHeaderTextHeight + 2 * mColumnHeaderTextPadding, getResources().getDisplayMetrics().widthPixels, mColumnHeaderTextHeight + 2 * mColumnHeaderTextPadding, mRowDividerPaint);
            canvas.drawLine(contextRight, mFormTop, contextRight, getHeight(), mRowDividerPaint);

            if (mFormTop != 0) {
                canvas.drawLine(0, mFormTop +  mColumnHeaderTextHeight + 2 * mColumnHeaderTextPadding, contextRight, mFormTop + mColumnHeaderTextHeight + 2 * mColumnHeaderTextPadding, mRowDividerPaint);
            }
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    //
    // Touch
    //
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean val = mGestureDetector.onTouchEvent(event);

        // scroll action completed, reset flags
        if(event.getAction() == MotionEvent.ACTION_UP) {
            // On finger up without a fling, a horizontal drag snaps to the nearest column and the
            // axis lock is released; after a fling, computeScroll does the snapping once the
            // scroller stops.
            if (mCurrentFlingDirection == Direction.NONE) {
                if (mCurrentScrollDirection == Direction.HORIZONTAL) {
                    goToNearestOrigin();
                }
                mCurrentScrollDirection = Direction.NONE;
            }
        }

        return val;
    }

    /**
     * Animates x to the nearest column boundary over 50 ms: e.g. origin.x -700 with a step of 320
     * gives round(-2.1875) = -2, a remainder of -60, and a scroll of +60 to -640. Both direction
     * flags are cleared either way.
     */
    private void goToNearestOrigin() {
        float leftDays = mCurrentOrigin.x / (mColumnSectionWidth + mColumnDividerWidth);
        int nearestOrigin = (int) (mCurrentOrigin.x - Math.round(leftDays) * (mColumnSectionWidth + mColumnDividerWidth));
        if(nearestOrigin != 0) {
            mScroller.forceFinished(true);
            mScroller.startScroll((int) mCurrentOrigin.x, (int) mCurrentOrigin.y, -nearestOrigin, 0, 50);
            ViewCompat.postInvalidateOnAnimation(ScheduleView.this);
        }

        mCurrentFlingDirection = mCurrentScrollDirection = Direction.NONE;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();

        // A finished scroller with a fling direction still set means a fling has just ended, so
        // snap once; the snap clears the direction, so it does not repeat.
        if(mScroller.isFinished()) {
            if(mCurrentFlingDirection != Direction.NONE) {
                goToNearestOrigin();
            }
        } else {
            // Copy the animated position into the origin and mScrollY and keep requesting frames
            // until the animation ends.
            if(mScroller.computeScrollOffset()) {
                mCurrentOrigin.y = mScroller.getCurrY();
                mCurrentOrigin.x = mScroller.getCurrX();

                mScrollY = mScroller.getCurrY();
                ViewCompat.postInvalidateOnAnimation(ScheduleView.this);
            }
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    //
    // Interface
    //
    ///////////////////////////////////////////////////////////////////////////
    public void setScheduleLoader(IScheduleLoader loader) {
        mScheduleLoader = loader;
    }

    public void setEventClickListener(EventClickListener listener) {
        mEventClickListener = listener;
    }

    public void setOnScrollUpListener(ScrollUpListener listener) {
        mOnScrollUpListener = listener;
    }

    public void setOnScrollDownListener(ScrollDownListener listener) {
        mOnScrollDownListener = listener;
    }

    public void setOnHorizontalRightScrollListener(HorizontalRightScrollListener listener) {
        mOnHorizontalRightScrollListener = listener;
    }

    public void setOnHorizontalLeftScrollListener(HorizontalLeftScrollListener listener) {
        mOnHorizontalLeftScrollListener = listener;
    }

    public void setOnFirstVisibleIndexChangedListener(FirstVisibleIndexChangedListener listener) {
        mFirstVisibleIndexChangedListener = listener;
    }

    /**
     * Receives the key and entry of a tapped cell, or the key "_" with a null entry for the corner
     * box.
     */
    public interface EventClickListener {
        void onEventClick(String key, ScheduleEvent event);
    }

    /**
     * Called instead of a fling when a downward swipe reports over-scroll.
     */
    public interface ScrollUpListener {
        void onScrollUpListener();
    }

    public interface ScrollDownListener {
        void onScrollDownListener();
    }

    /**
     * Called instead of a fling for a leftward swipe while the last page of columns shows.
     */
    public interface HorizontalRightScrollListener {
        void onHorizontalRightScrollListener();
    }

    public interface HorizontalLeftScrollListener {
        void onHorizontalLeftScrollListener();
    }

    public interface SwitcherClickListener {
        void onSwitcherClick();
    }

    /**
     * Receives the row index whose label has just moved under the header band.
     */
    public interface FirstVisibleIndexChangedListener {
        void onFirstVisibleIndexChangedListener(int position);
    }

    public void setScheduleType(Type scheduleType) {
        // Sets how many columns share the width and returns the grid to the top-left; AUTO stores
        // 0 so the next dimensFit chooses again.
        switch (scheduleType) {
            case AUTO:
                mVisibleColumns = 0;
                break;
            case ONE:
                mVisibleColumns = 1;
                break;
            case TWO:
                mVisibleColumns = 2;
                break;
            case THREE:
                mVisibleColumns = 3;
                break;
            case WEEK:
                mVisibleColumns = 7;
                break;
        }
        this.mCurrentOrigin.x = this.mCurrentOrigin.y = 0;
        invalidate();
    }

    /**
     * Data is pulled from the loader during onDraw, so a redraw is all a refresh needs.
     */
    public void notifyDataChanged() {
        invalidate();
    }

    /**
     * Axis lock shared by drags, flings and snapping.
     */
    private enum Direction {
        NONE, HORIZONTAL, VERTICAL
    }

    public void setEmptyDisplay(String emptyDisplay) {
        mEmptyDisplay = emptyDisplay;
    }

    @Override
    public void scrollTo(int x, int y) {
        // Moves the grid rather than the view's own scroll: positive arguments are 1-based, x
        // picks the row and y the column. E.g. scrollTo(3, 2) gives origin.y = -2 * mIndexHeight
        // and origin.x = -(column width + divider), before dimensFit clamps them.
        x = x > 0 ? x-1 : x;
        y = y > 0 ? y-1 : y;
        mCurrentOrigin.x = -y * (mColumnSectionWidth + mColumnDividerWidth);
        mCurrentOrigin.y = -x * mIndexHeight;
        ViewCompat.postInvalidateOnAnimation(ScheduleView.this);
    }

    public float getCurrentY() {
        return mScrollY;
    }

    /**
     * Sets the vertical offset directly, negative values moving content up; dimensFit clamps it in
     * the next draw, and mScrollY is left unchanged.
     */
    public void scrollTo(float y) {
        this.mCurrentOrigin.y = y;
        ViewCompat.postInvalidateOnAnimation(ScheduleView.this);
    }

    /**
     * Returns the header band height from XML, 0 when the attribute is not set.
     */
    public float getColumnHeight() {
        return (float)mColumnHeaderHeight;
    }

    /**
     * Total width of both left strips as measured in the last dimensFit.
     */
    public float getIndexWidth() {
        return mIndexWidth + mIndexHeaderWidth;
    }
}
