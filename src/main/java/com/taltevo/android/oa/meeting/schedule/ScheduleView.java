/*
 * Draws a scrollable schedule grid in which rows come from an index list, columns come from a
 * column list, and each cell's ScheduleEvent is looked up by a key built from its row and column.
 * Every onDraw first pulls fresh data from the IScheduleLoader in dimensFit, which sizes the index
 * strips and column width and clamps the shared scroll origin. The draw then paints cells and
 * column headers, the index strips, the top-left context cell, the outer dividers and the conflict
 * borders, in that order. Drags and flings from a GestureDetector move mCurrentOrigin, an
 * OverScroller animates flings, and computeScroll snaps x to whole columns. Cell rectangles
 * recorded while drawing are hit-tested on taps, and setScheduleLoader must be called before the
 * first draw because dimensFit calls the loader without a null check.
 */
package com.taltevo.android.oa.meeting.schedule;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.core.view.ViewCompat;

import com.taltevo.android.R;
import com.taltevo.android.oa.meeting.schedule.model.IndexHeader;
import com.taltevo.android.oa.meeting.schedule.model.ScheduleEvent;
import com.taltevo.android.oa.meeting.schedule.model.ScheduleEventRect;
import com.taltevo.android.sdk.widget.schedule.ScheduleUtils;

import java.util.ArrayList;

/**
 * Custom View that owns all layout, drawing and gesture state for the grid; nothing is laid out
 * ahead of time, and every measurement is recomputed from loader data at the start of each onDraw.
 */
public class ScheduleView extends View {
    private final static String TAG = ScheduleView.class.getSimpleName();

    /**
     * Drag distances and fling velocities are multiplied by 0.75 so the grid moves slower than the
     * finger; a 40 px horizontal drag moves the origin by 30 px.
     */
    private static final float mXScrollingSpeed = 0.75f;
    private static final float mYScrollingSpeed = 0.75f;

    /**
     * Source of the index headers, index rows, columns, cell events and context text; it is
     * queried on every draw, so its data must stay readable at any time the view redraws.
     */
    private IScheduleLoader mScheduleLoader;
    private Context mContext;
    private GestureDetectorCompat mGestureDetector;
    private OverScroller mScroller;
    private Paint mIndexHeaderTextPaint;
    private Paint mIndexHeaderWeekTextPaint;
    private Paint mIndexHeaderDayTextPaint;
    private Paint mIndexTextPaint;
    private Paint mIndexGrayTextPaint;
    private Paint mIndexBlackTextPaint;

    private Paint mIndexBgPaint;

    private TextPaint mTextPaint;
    private Paint mShadowPaint;
    private Paint mBorderPaint;

    private Paint mColumnHeaderTextPaint;
    private Paint mColumnHighlightHeaderTextPaint;

    private Paint mColumnHeaderTextSecondaryPaint;


    private Paint mColumnHeaderWeekTextPaint;
    private Paint mColumnHeaderDayTextPaint;
    private Paint mColumnHeaderBgPaint;
    private Paint mColumnSectionIdleTextPaint;
    private Paint mColumnSectionIdleColorStrikeTextPaint;
    private Paint mColumnSectionIdleOrangeColorStrikeTextPaint;
    private Paint mColumnSectionIdleActiveColorStrikeTextPaint;

    private Paint mColumnSectionIdleBgPaint;
    private Paint mColumnSectionActiveTextPaint;
    private Paint mColumnSectionActiveBgPaint;
    private Paint mColumnSectionActiveLowerBgPaint;
    private Paint mColumnSectionDisableTextPaint;
    private Paint mColumnSectionDisableBgPaint;
    //冲突会议 border 边框拆分
    private Paint mColumnSectionConflictTextPaint;
    private Paint mColumnSectionConflictBgPaint;
    private Paint mColumnSectionConflictHighlightBgPaint;
    private Paint mColumnSectionConflictBorderPaint;

    private TextPaint mContextTextPaint;
    private TextPaint mHighlightOrangeTextPaint;
    private TextPaint mHighlightBlueTextPaint;

    private Paint mRowDividerPaint;

    /**
     * Default colours; the constructor replaces each with the matching XML attribute when it is
     * present, and init copies them into the paints, so later changes to these fields do not reach
     * the paints.
     */
    private int mIndexTextColor = Color.rgb(109, 109, 114);
    private int mIndexBgColor = Color.WHITE;
    private int mColumnHeaderTextColor = Color.rgb(11, 135, 217);
    private int mColumnHeaderTextHighlightColor = Color.parseColor("#10A1F1");
    private int mColumnHeaderBgColor = Color.WHITE;
    private int mColumnSectionIdleTextColor = Color.rgb(109, 109, 114);
    private int mColumnSectionIdleBgColor = Color.WHITE;
    private int mColumnSectionActiveTextColor = Color.WHITE;
    private int mColumnSectionActiveBgColor = Color.rgb(11, 135, 217);
    private int mColumnSectionDisableTextColor = Color.rgb(109, 109, 114);
    private int mColumnSectionDisableBgColor = Color.rgb(210, 209, 209);
    private int mColumnSectionConflictTextColor = Color.rgb(109, 109, 114);
    private int mColumnSectionConflictBgColor = Color.rgb(210, 209, 209);
    private int mColumnSectionConflictHighlightBgColor = Color.parseColor("#FFB2B2B2");
    private int mColumnSectionConflictBorderColor = Color.rgb(210, 209, 209);

    private int mDividerColor = Color.rgb(239, 239, 244);
    private int mContextTextColor = Color.rgb(11, 135, 217);
    private int mThemeColor = Color.rgb(31, 162, 77);
    /**
     * Sizes and paddings in raw pixels, overridden through getDimensionPixelSize in the
     * constructor.
     */
    private int mIndexTextSize = 24;
    private int mColumnHeaderTextSize = 24;
    private int mColumnSectionTextSize = 24;
    private int mContextTextSize = 24;
    private int mIndexTextPadding = 32;
    private int mColumnHeaderTextPadding = 32;

    /**
     * Strip widths and the column width are recomputed by dimensFit on every draw. init overwrites
     * the two text heights from measured text bounds, so the XML values read for them are
     * replaced.
     */
    private float mIndexHeaderWidth = 0f;
    private float mIndexHeaderTextWidth = 0f;
    private float mIndexHeight = 100;
    private float mIndexWidth = 0f;
    private float mIndexTextWidth = 0f;
    private float mIndexTextHeight = 88;
    private float mColumnHeaderTextHeight = 80;
    private float mColumnHeaderTextSecondaryHeight = 0f;
    private float mColumnSectionWidth = 0f;
    private float mColumnSectionTextPadding;
    private int mRowDividerHeight = 1;
    private int mColumnDividerWidth = 1;
    private boolean mTopDividerEnable = true;
    private boolean mBottomDividerEnable = true;
    /**
     * Scroll offset of the grid content. After dimensFit clamps it, both coordinates are zero or
     * negative; a more negative x means later columns are in view, and a more negative y means
     * lower rows.
     */
    private PointF mCurrentOrigin = new PointF(0f, 0f);
    /**
     * Axis chosen by the first onScroll of a gesture; only that axis moves until ACTION_UP or
     * goToNearestOrigin resets it to NONE.
     */
    private Direction mCurrentScrollDirection = Direction.NONE;
    private Direction mCurrentFlingDirection = Direction.NONE;
    /**
     * First column index drawn, set by drawColumns. mDiffColumnFlag counts the draws whose start
     * column changed since the last onDown, and the right-edge fling listener only fires while it
     * is zero.
     */
    private int mCurrentColumn = 0;
    private int mDiffColumnFlag = 0;
    private String mContextDisplay;
    private String mEmptyDisplay = "";
    /**
     * Sample text whose first nine characters are measured in init to obtain the heights used to
     * place text vertically.
     */
    private static final String demo = "00 AM 星期一";
    /**
     * Row groups for the leftmost strip; each IndexHeader spans getRowCount consecutive index
     * rows.
     */
    private SparseArray<IndexHeader> mIndexHeaderArray = new SparseArray<>();
    private SparseArray<String> mIndexArray = new SparseArray<>();
    private SparseArray<String> mColumnArray = new SparseArray<>();
    /**
     * Cell events keyed by ScheduleUtils.generateKey(row, column). mEventRects is rebuilt on each
     * draw for tap hit-testing, and mSectionBorderRects is filled by drawSections and read by
     * drawSectionBorders within the same draw.
     */
    private ArrayMap<String, ScheduleEvent> mScheduleMap = new ArrayMap<>();
    private ArrayList<ScheduleEventRect> mEventRects = new ArrayList<>();
    private ArrayList<RectF> mSectionBorderRects = new ArrayList<>();
    /**
     * Number of columns that share the width; 0 means automatic and is resolved on the next draw
     * by dimensFit.
     */
    private int mVisibleColumns = 0;
    private EventClickListener mEventClickListener;
    private ScrollListener mOnScrollListener;
    private HorizontalRightScrollListener mOnHorizontalRightScrollListener;
    private HorizontalLeftScrollListener mOnHorizontalLeftScrollListener;
    private SwitcherClickListener mSwitcherClickListener;
    private boolean mIsLoading;

    /**
     * While loading, drawSections paints only the loading text and drawHeader paints nothing, so
     * no event rects exist and taps on cells do nothing.
     */
    public void setLoading(boolean isLoading) {
        mIsLoading = isLoading;
        notifyDataChanged();
    }

    public boolean isLoading() {
        return mIsLoading;
    }

    /**
     * Display modes that setScheduleType maps to visible column counts: AUTO 0 (resolved later),
     * ONE 1, TWO 2, THREE 3, WEEK 7.
     */
    public enum Type {
        AUTO, ONE, TWO, THREE, WEEK
    }

    private enum Direction {
        NONE, HORIZONTAL, VERTICAL
    }

    /**
     * Receives the generateKey string and the event of the cell that was tapped.
     */
    public interface EventClickListener {
        void onEventClick(String key, ScheduleEvent event);
    }

    /**
     * Fired by an upward vertical fling that starts while the scroller reports overscroll.
     */
    public interface ScrollListener {
        void onScrollListener();
    }

    /**
     * Fired by a leftward horizontal fling once the last page of columns is already in view.
     */
    public interface HorizontalRightScrollListener {
        void onHorizontalRightScrollListener();
    }

    /**
     * Fired by a rightward horizontal fling while the grid is already at its leftmost position.
     */
    public interface HorizontalLeftScrollListener {
        void onHorizontalLeftScrollListener();
    }

    /**
     * Fired by a tap in the top-left corner above the rows and over the index strips.
     */
    public interface SwitcherClickListener {
        void onSwitcherClick();
    }

    /**
     * Gesture callbacks that move mCurrentOrigin; they never clamp it themselves, because
     * dimensFit clamps it on the redraw each one requests.
     */
    private final GestureDetector.SimpleOnGestureListener mGestureListener = new GestureDetector.SimpleOnGestureListener() {
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
        }

        // The axis is locked by the larger component of the first movement: with distanceX 12 and
        // distanceY 5 the gesture stays horizontal and later vertical motion is ignored. distanceX
        // and distanceY are the previous position minus the current one, so subtracting them moves
        // the content with the finger.
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (mCurrentScrollDirection == Direction.NONE) {
                if (Math.abs(distanceX) > Math.abs(distanceY)) {
                    mCurrentScrollDirection = Direction.HORIZONTAL;
                } else {
                    mCurrentScrollDirection = Direction.VERTICAL;
                }
            }

            switch (mCurrentScrollDirection) {
                case NONE:
                    break;
                case HORIZONTAL:
                    mCurrentOrigin.x -= distanceX * mXScrollingSpeed;
                    ViewCompat.postInvalidateOnAnimation(ScheduleView.this);
                    break;
                case VERTICAL:
                    mCurrentOrigin.y -= distanceY * mYScrollingSpeed;
                    ViewCompat.postInvalidateOnAnimation(ScheduleView.this);
                    break;
            }
            return true;
        }

        // Starts a fling only along the locked scroll axis; a fling without a prior scroll keeps
        // direction NONE and just requests a redraw.
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            mScroller.forceFinished(true);

            mCurrentFlingDirection = mCurrentScrollDirection;
            switch (mCurrentFlingDirection) {
                case NONE:
                    break;
                case HORIZONTAL:
                    // x is unbounded here and clamped later by dimensFit. y runs from minus the
                    // content height beyond the view up to 0: with 10 rows of 100 px, header text
                    // height 80, padding 32, index text height 20 and a view height of 800, the
                    // minimum is -(1000 + 80 + 64 + 10 - 800) = -354.
                    mScroller.fling((int) mCurrentOrigin.x, (int) mCurrentOrigin.y, (int) (velocityX * mXScrollingSpeed), 0, Integer.MIN_VALUE, Integer.MAX_VALUE, (int) -(mIndexHeight * mIndexArray.size() + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 + mIndexTextHeight / 2 - getHeight()), 0);

                    int size = mColumnArray.size();
                    // Fires when the finger moved more than 100 px to the left, the first drawn
                    // column is already on the last page (with 9 columns and 3 visible,
                    // mCurrentColumn must be at least 6), and the start column did not change
                    // during this gesture. The fling is then cancelled and no redraw is requested.
                    if (mOnHorizontalRightScrollListener != null && (e1.getX() - e2.getX()) > 100 && mCurrentColumn >= (size - mVisibleColumns) && mDiffColumnFlag == 0) {
                        mOnHorizontalRightScrollListener.onHorizontalRightScrollListener();
                        mScroller.abortAnimation();
                        return true;
                    }

                    // Fires when the finger moved right while x is already 0, the leftmost
                    // position; the fling is cancelled.
                    if (mOnHorizontalLeftScrollListener != null && e2.getX() > e1.getX() && mCurrentOrigin.x >= 0) {
                        mOnHorizontalLeftScrollListener.onHorizontalLeftScrollListener();
                        mScroller.abortAnimation();
                        return true;
                    }
                    break;
                case VERTICAL:
                    mScroller.fling((int) mCurrentOrigin.x, (int) mCurrentOrigin.y, 0, (int) (velocityY * mYScrollingSpeed), Integer.MIN_VALUE, Integer.MAX_VALUE, (int) -(mIndexHeight * mIndexArray.size() + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 + mIndexTextHeight / 2 - getHeight()), 0);

                    // Checks the overscroll state right after the fling starts; when the listener
                    // fires, the fling is dropped.
                    if (mOnScrollListener != null && e2.getY() < e1.getY() && mScroller.isOverScrolled()) {
                        mOnScrollListener.onScrollListener();
                        mScroller.abortAnimation();
                        return true;
                    }
                    break;
            }
            ViewCompat.postInvalidateOnAnimation(ScheduleView.this);
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Cells are hit-tested only for taps right of mIndexWidth and below the header band.
            // The first recorded rectangle containing the point wins, and the strict comparisons
            // mean a tap exactly on an edge matches no cell.
            if (mEventClickListener != null && mEventRects != null && e.getX() > mIndexWidth && e.getY() > mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2) {
                for (ScheduleEventRect rect : mEventRects) {
                    RectF rectF = rect.rectF;
                    if (rectF != null && e.getX() > rectF.left && e.getX() < rectF.right && e.getY() > rectF.top && e.getY() < rectF.bottom) {
                        mEventClickListener.onEventClick(rect.key, rect.event);
                        playSoundEffect(android.view.SoundEffectConstants.CLICK);
                        return true;
                    }
                }
            }
            // Reached only when no cell handled the tap; the switcher area is the band above the
            // rows across both index strips.
            if ((mSwitcherClickListener != null) && (e.getX() < mIndexHeaderWidth + mIndexWidth) && (e.getY() < mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2)) {
                mSwitcherClickListener.onSwitcherClick();
            }
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onDown(MotionEvent e) {
            mDiffColumnFlag = 0;
            goToNearestOrigin();
            return true;
        }
    };

    /**
     * Builds a closed triangle path through three points, used for the corner markers and the
     * drop-down arrow.
     */
    private Path getPath(Point p1, Point p2, Point p3) {
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.moveTo(p1.x, p1.y);
        path.lineTo(p2.x, p2.y);
        path.lineTo(p3.x, p3.y);
        path.lineTo(p1.x, p1.y);
        path.close();
        return path;
    }

    /**
     * Scratch bounds reused by every getTextBounds call in init.
     */
    private final Rect rect = new Rect();

    public ScheduleView(Context context) {
        this(context, null);
    }

    public ScheduleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads styled attributes with the field values as defaults, recycles the array in all cases,
     * then builds the paints through init.
     */
    public ScheduleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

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
            //冲突会议 border 边框拆分
            mColumnSectionConflictTextColor = a.getColor(R.styleable.ScheduleView_columnSectionConflictTextColor, mColumnSectionIdleTextColor);
            // The conflict colours fall back to the idle colours rather than their own field
            // defaults. With no attributes set, the border colour becomes the idle background
            // (white), which differs from the default divider colour, so conflict borders are
            // drawn.
            mColumnSectionConflictBgColor = a.getColor(R.styleable.ScheduleView_columnSectionConflictBgColor, mColumnSectionIdleBgColor);
            mColumnSectionConflictBorderColor = a.getColor(R.styleable.ScheduleView_columnSectionConflictBorderColor, mColumnSectionIdleBgColor);

            mDividerColor = a.getColor(R.styleable.ScheduleView_dividerColor, mDividerColor);
            mContextTextColor = a.getColor(R.styleable.ScheduleView_contextTextColor, mContextTextColor);
            mThemeColor = a.getColor(R.styleable.ScheduleView_themeColor, mThemeColor);


            mIndexTextSize = a.getDimensionPixelSize(R.styleable.ScheduleView_indexTextSize, mIndexTextSize);
            mColumnHeaderTextSize = a.getDimensionPixelSize(R.styleable.ScheduleView_columnHeaderTextSize, mColumnHeaderTextSize);
            mColumnSectionTextSize = a.getDimensionPixelSize(R.styleable.ScheduleView_columnSectionTextSize, mColumnSectionTextSize);
            mContextTextSize = a.getDimensionPixelSize(R.styleable.ScheduleView_contextTextSize, mContextTextSize);

            mIndexTextPadding = a.getDimensionPixelSize(R.styleable.ScheduleView_indexTextPadding, mIndexTextPadding);
            mColumnHeaderTextPadding = a.getDimensionPixelSize(R.styleable.ScheduleView_columnHeaderTextPadding, mColumnHeaderTextPadding);
            // The width and height attributes are read as plain floats, not as dimensions, and are
            // treated as pixels.
            mIndexHeight = a.getDimensionPixelSize(R.styleable.ScheduleView_indexHeight, (int) mIndexHeight);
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

            // Cell text uses the index padding until setColumnSectionTextPadding changes it.
            mColumnSectionTextPadding = mIndexTextPadding;
        } finally {
            a.recycle();
        }

        init();
    }

    /**
     * Changing the row height redraws at once; the scroll clamps in dimensFit use the new height
     * on that draw.
     */
    public void setIndexHeight(float indexHeight) {
        mIndexHeight = indexHeight;
        notifyDataChanged();
    }

    /**
     * dimensFit recomputes mIndexWidth from the measured index text on every draw, so this value
     * only lasts until the next draw.
     */
    public void setIndexWidth(float indexWidth) {
        mIndexWidth = indexWidth;
    }

    /**
     * Does not redraw; the new padding enters the strip widths on the next dimensFit, and
     * mColumnSectionTextPadding keeps its earlier copy.
     */
    public void setIndexTextPadding(int indexTextPadding) {
        mIndexTextPadding = indexTextPadding;
    }

    /**
     * Creates the gesture detector, the scroller and every paint from the current colour and size
     * fields. It also measures text heights, so it must run after the constructor has read the
     * attributes.
     */
    private void init() {
        mGestureDetector = new GestureDetectorCompat(mContext, mGestureListener);
        mScroller = new OverScroller(mContext);

        mIndexHeaderTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mIndexHeaderTextPaint.setTextAlign(Paint.Align.RIGHT);
        mIndexHeaderTextPaint.setTextSize(mIndexTextSize);
        mIndexHeaderTextPaint.setColor(mIndexTextColor);
        // Most of these getTextBounds calls only fill the scratch rect; only the results read
        // right after them for the index, header and secondary header paints are kept.
        mIndexHeaderTextPaint.getTextBounds(demo, 0, 9, rect);

        mIndexTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mIndexTextPaint.setTextAlign(Paint.Align.CENTER);
        mIndexTextPaint.setTextSize(mIndexTextSize);
        mIndexTextPaint.setColor(mIndexTextColor);
        mIndexTextPaint.getTextBounds(demo, 0, 9, rect);
        // Height of the sample text at index size; the draw code offsets baselines by it, or half
        // of it, to centre text in rows.
        mIndexTextHeight = rect.height();
        DisplayMetrics dm = getResources().getDisplayMetrics();

        mIndexGrayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mIndexGrayTextPaint.setTextAlign(Paint.Align.CENTER);
        // Fixed sp sizes are converted to pixels with the display metrics, so these paints ignore
        // the size attributes.
        mIndexGrayTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, dm));
        mIndexGrayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_gray_dark));
        mIndexGrayTextPaint.getTextBounds(demo, 0, 9, rect);


        mIndexBlackTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mIndexBlackTextPaint.setTextAlign(Paint.Align.CENTER);
        mIndexBlackTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, dm));
        mIndexBlackTextPaint.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_black_light));
        mIndexBlackTextPaint.getTextBounds(demo, 0, 9, rect);

        mIndexHeaderDayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mIndexHeaderDayTextPaint.setTextAlign(Paint.Align.RIGHT);
        mIndexHeaderDayTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, dm));
        mIndexHeaderDayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_black_light));
        mIndexHeaderDayTextPaint.getTextBounds(demo, 0, 9, rect);


        mIndexHeaderWeekTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mIndexHeaderWeekTextPaint.setTextAlign(Paint.Align.RIGHT);
        mIndexHeaderWeekTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, dm));
        mIndexHeaderWeekTextPaint.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_gray_dark));
        mIndexHeaderWeekTextPaint.getTextBounds(demo, 0, 9, rect);

        mIndexBgPaint = new Paint();
        mIndexBgPaint.setColor(mIndexBgColor);

        mColumnHeaderTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnHeaderTextPaint.setTextAlign(Paint.Align.CENTER);
        mColumnHeaderTextPaint.setTextSize(mColumnHeaderTextSize);
        mColumnHeaderTextPaint.setColor(mColumnHeaderTextColor);

        mColumnHighlightHeaderTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnHighlightHeaderTextPaint.setTextAlign(Paint.Align.CENTER);
        mColumnHighlightHeaderTextPaint.setTextSize(mColumnHeaderTextSize);
        mColumnHighlightHeaderTextPaint.setColor(mColumnHeaderTextHighlightColor);

        mColumnHeaderTextPaint.getTextBounds(demo, 0, 9, rect);
        // Header band height is this measured text height plus twice mColumnHeaderTextPadding;
        // most vertical positions in the class start from that sum.
        mColumnHeaderTextHeight = rect.height();

        mColumnHeaderWeekTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnHeaderWeekTextPaint.setTextAlign(Paint.Align.CENTER);
        mColumnHeaderWeekTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, dm));
        mColumnHeaderWeekTextPaint.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_black_light));
        mColumnHeaderWeekTextPaint.getTextBounds(demo, 0, 9, rect);

        mColumnHeaderDayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnHeaderDayTextPaint.setTextAlign(Paint.Align.CENTER);
        mColumnHeaderDayTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9, dm));
        mColumnHeaderDayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_gray_dark));
        mColumnHeaderDayTextPaint.getTextBounds(demo, 0, 9, rect);

        mColumnHeaderTextSecondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnHeaderTextSecondaryPaint.setTextAlign(Paint.Align.CENTER);
        // Four pixels smaller than the header text; used for headers too wide for a column, and
        // its measured height recentres that smaller text.
        mColumnHeaderTextSecondaryPaint.setTextSize(mColumnHeaderTextSize - 4);
        mColumnHeaderTextSecondaryPaint.setColor(mColumnHeaderTextColor);
        mColumnHeaderTextSecondaryPaint.getTextBounds(demo, 0, 9, rect);
        mColumnHeaderTextSecondaryHeight = rect.height();

        mColumnHeaderBgPaint = new Paint();
        mColumnHeaderBgPaint.setColor(mColumnHeaderBgColor);

        mColumnSectionIdleTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnSectionIdleTextPaint.setTextAlign(Paint.Align.CENTER);
        mColumnSectionIdleTextPaint.setTextSize(mColumnSectionTextSize);
        mColumnSectionIdleTextPaint.setColor(mColumnSectionIdleTextColor);

        mColumnSectionIdleBgPaint = new Paint();
        mColumnSectionIdleBgPaint.setColor(mColumnSectionIdleBgColor);

        // Strike-through text for the part after "_" in idle cells, at a fixed 10 sp.
        mColumnSectionIdleColorStrikeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnSectionIdleColorStrikeTextPaint.setTextAlign(Paint.Align.CENTER);
        mColumnSectionIdleColorStrikeTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, dm));
        mColumnSectionIdleColorStrikeTextPaint.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_gray_light));
        mColumnSectionIdleColorStrikeTextPaint.setStrikeThruText(true);

        mColumnSectionIdleOrangeColorStrikeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnSectionIdleOrangeColorStrikeTextPaint.setTextAlign(Paint.Align.CENTER);
        mColumnSectionIdleOrangeColorStrikeTextPaint.setTextSize(mColumnSectionTextSize);
        mColumnSectionIdleOrangeColorStrikeTextPaint.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_147));


        mColumnSectionActiveTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnSectionActiveTextPaint.setTextAlign(Paint.Align.CENTER);
        mColumnSectionActiveTextPaint.setTextSize(mColumnSectionTextSize);
        mColumnSectionActiveTextPaint.setColor(mColumnSectionActiveTextColor);
        mColumnSectionActiveTextPaint.setFakeBoldText(true);

        mColumnSectionActiveBgPaint = new Paint();
        mColumnSectionActiveBgPaint.setColor(mColumnSectionActiveBgColor);

        mColumnSectionActiveLowerBgPaint = new Paint();
        mColumnSectionActiveLowerBgPaint.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_137));


        mColumnSectionIdleActiveColorStrikeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnSectionIdleActiveColorStrikeTextPaint.setTextAlign(Paint.Align.CENTER);
        mColumnSectionIdleActiveColorStrikeTextPaint.setTextSize(mColumnSectionTextSize);
        mColumnSectionIdleActiveColorStrikeTextPaint.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_062));
        mColumnSectionIdleActiveColorStrikeTextPaint.setStrikeThruText(true);

        mColumnSectionDisableTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnSectionDisableTextPaint.setTextAlign(Paint.Align.CENTER);
        mColumnSectionDisableTextPaint.setTextSize(mColumnSectionTextSize);
        mColumnSectionDisableTextPaint.setColor(mColumnSectionDisableTextColor);

        mColumnSectionDisableBgPaint = new Paint();
        mColumnSectionDisableBgPaint.setColor(mColumnSectionDisableBgColor);

        mColumnSectionConflictTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnSectionConflictTextPaint.setTextAlign(Paint.Align.CENTER);
        mColumnSectionConflictTextPaint.setTextSize(mColumnSectionTextSize);
        mColumnSectionConflictTextPaint.setColor(mColumnSectionConflictTextColor);

        mColumnSectionConflictBgPaint = new Paint();
        mColumnSectionConflictBgPaint.setColor(mColumnSectionConflictBgColor);

        mColumnSectionConflictHighlightBgPaint = new Paint();
        mColumnSectionConflictHighlightBgPaint.setColor(mColumnSectionConflictHighlightBgColor);

        // Conflict borders are stroked with the row divider height as their width.
        mColumnSectionConflictBorderPaint = new Paint();
        mColumnSectionConflictBorderPaint.setStyle(Paint.Style.STROKE);
        mColumnSectionConflictBorderPaint.setStrokeWidth(mRowDividerHeight);
        mColumnSectionConflictBorderPaint.setColor(mColumnSectionConflictBorderColor);

        mContextTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mContextTextPaint.setTextAlign(Paint.Align.CENTER);
        mContextTextPaint.setTextSize(mContextTextSize);
        mContextTextPaint.setColor(mContextTextColor);
        mContextTextPaint.setFakeBoldText(true);

        mHighlightBlueTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mHighlightBlueTextPaint.setTextAlign(Paint.Align.CENTER);
        mHighlightBlueTextPaint.setTextSize(mContextTextSize);
        mHighlightBlueTextPaint.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_099));
        mHighlightBlueTextPaint.setFakeBoldText(true);

        mHighlightOrangeTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mHighlightOrangeTextPaint.setTextAlign(Paint.Align.CENTER);
        mHighlightOrangeTextPaint.setTextSize(mContextTextSize);
        mHighlightOrangeTextPaint.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_107));
        mHighlightOrangeTextPaint.setFakeBoldText(true);

        // Stroke used for every grid divider; its width comes from mColumnDividerWidth.
        mRowDividerPaint = new Paint();
        mRowDividerPaint.setStyle(Paint.Style.STROKE);
        mRowDividerPaint.setStrokeWidth(mColumnDividerWidth);
        mRowDividerPaint.setColor(mDividerColor);


        mTextPaint = new TextPaint();

        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(Color.BLACK);
        // Loading text size: 18 dp, which is 54 px at density 3.
        mTextPaint.setTextSize(ScheduleView.dp2px(mContext, 18.0f));
        mTextPaint.setTextAlign(Paint.Align.CENTER);


        mShadowPaint = new Paint();
        mShadowPaint.setStyle(Paint.Style.STROKE);
        mShadowPaint.setStrokeWidth(mColumnDividerWidth);
        mShadowPaint.setAntiAlias(true);
        mShadowPaint.setColor(mDividerColor);
        // The whole view is drawn in a software layer so the shadow set on mShadowPaint, which is
        // applied to lines, is rendered.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        mShadowPaint.setShadowLayer(4.0F, 4.0F, 4.0F, Color.argb(0x80, 0x00, 0x00, 0x00));


        // Outline for conflict cells, in the conflict border colour at the column divider width.
        mBorderPaint = new Paint();
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mColumnDividerWidth);
        mBorderPaint.setColor(mColumnSectionConflictBorderColor);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        dimensFit();

        drawColumns(canvas);
        drawIndex(canvas);
        drawContextRect(canvas);
        drawTopAndBottomDivider(canvas);
        drawSectionBorders(canvas);
    }

    /**
     * Reloads every data set from the loader, then resolves the automatic column count, measures
     * the strip widths and column width, and clamps the origin. On empty data it returns before
     * resizing, and every draw step checks the same condition and paints nothing.
     * mIndexHeaderArray is used without a null check, so the loader must return a non-null header
     * array.
     */
    private void dimensFit() {
        mIndexHeaderArray = mScheduleLoader.onIndexHeadLoader();
        mIndexArray = mScheduleLoader.onIndexLoader();
        mColumnArray = mScheduleLoader.onColumnLoader();
        mScheduleMap = mScheduleLoader.onOriginLoader();
        mContextDisplay = mScheduleLoader.onContextDisplayLoader();

        if (mIndexArray == null || mIndexArray.size() == 0 || mColumnArray == null || mColumnArray.size() == 0 || mScheduleMap == null || mScheduleMap.size() == 0) {
            return;
        }

        // Automatic column count: 1 column gives 1, any even count gives 2, and every other count
        // gives 3 (for example 6 gives 2, while 7 or 9 give 3). The result stays in
        // mVisibleColumns until setScheduleType(AUTO) sets it back to 0.
        if (mVisibleColumns == 0) {
            int total = mColumnArray.size();
            if (total == 1) {
                mVisibleColumns = 1;
            } else if (total % 2 == 0) {
                mVisibleColumns = 2;
            } else if (total % 3 == 0) {
                mVisibleColumns = 3;
            } else {
                mVisibleColumns = 3;
            }
        }

        // Both text widths are kept as the maximum with their previous values, so across the
        // view's lifetime they only grow. A header with "\n" is measured as two lines and the
        // wider line counts.
        int indexHeaderSize = mIndexHeaderArray.size();
        for (int i = 0; i < indexHeaderSize; i++) {
            IndexHeader indexHeader = mIndexHeaderArray.get(i);
            String display = indexHeader.getHeader();
            if (display.contains("\n")) {
                String[] displays = display.split("\n");
                mIndexHeaderTextWidth = Math.max(mIndexHeaderTextWidth, Math.max(mIndexHeaderDayTextPaint.measureText(displays[0]), mIndexHeaderWeekTextPaint.measureText(displays[1])));
            } else {
                mIndexHeaderTextWidth = Math.max(mIndexHeaderTextWidth, mIndexHeaderTextPaint.measureText(display));
            }
        }

        int size = mIndexArray.size();
        for (int i = 0; i < size; i++) {
            if (mIndexArray.get(i).contains("\n")) {
                String[] displays = mIndexArray.get(i).split("\n");
                mIndexTextWidth = Math.max(mIndexTextWidth, Math.max(mColumnHeaderWeekTextPaint.measureText(displays[0]), mIndexHeaderDayTextPaint.measureText(displays[1])));
            } else {
                mIndexTextWidth = Math.max(mIndexTextWidth, mIndexTextPaint.measureText(mIndexArray.get(i)));
            }
        }

        // With no header text the header strip has zero width and disappears; otherwise both
        // strips get padding on each side.
        mIndexHeaderWidth = (mIndexHeaderTextWidth == 0) ? 0 : mIndexHeaderTextWidth + mIndexTextPadding * 2;
        mIndexWidth = mIndexTextWidth + mIndexTextPadding * 2;
        // The width left after the strips, minus one divider per visible column, is shared
        // equally. Width 1080, no header strip, index strip 160, 3 columns and 1 px dividers give
        // (1080 - 160 - 3) / 3 ≈ 305.67.
        mColumnSectionWidth = (getWidth() - mIndexHeaderWidth - mIndexWidth) - mColumnDividerWidth * mVisibleColumns;
        mColumnSectionWidth /= (float) mVisibleColumns;

        // Keeps y between the negative overflow of the content and 0. With 10 rows of 100, a band
        // of 144 and a view height of 800, the lowest y is 800 - 1000 - 144 = -344; when the
        // content is shorter than the view, the second check pins y to 0.
        if (mCurrentOrigin.y < getHeight() - mIndexHeight * mIndexArray.size() - mColumnHeaderTextHeight - mColumnHeaderTextPadding * 2) {
            mCurrentOrigin.y = getHeight() - mIndexHeight * mIndexArray.size() - mColumnHeaderTextHeight - mColumnHeaderTextPadding * 2;
        }

        if (mCurrentOrigin.y > 0) {
            mCurrentOrigin.y = 0;
        }

        // Keeps x between the negative width of the columns beyond the view and 0. With 9 columns
        // of pitch 306.67 and an index strip of 160 in a 1080 px view, the lowest x is 1080 - 2760
        // - 160 = -1840, exactly six columns, so column 6 is the last possible first column.
        if (mCurrentOrigin.x < getWidth() - mColumnSectionWidth * mColumnArray.size() - mColumnDividerWidth * mColumnArray.size() - mIndexHeaderWidth - mIndexWidth) {
            mCurrentOrigin.x = getWidth() - mColumnSectionWidth * mColumnArray.size() - mColumnDividerWidth * mColumnArray.size() - mIndexHeaderWidth - mIndexWidth;
        }

        if (mCurrentOrigin.x > 0) {
            mCurrentOrigin.x = 0;
        }

    }


    /**
     * Draws full-width lines at the top and bottom edges when enabled; the bottom line is raised
     * by the divider height so it stays inside the view.
     */
    private void drawTopAndBottomDivider(Canvas canvas) {
        if (mIndexArray == null || mIndexArray.size() == 0 || mColumnArray == null || mColumnArray.size() == 0 || mScheduleMap == null || mScheduleMap.size() == 0) {
            return;
        }
        if (mTopDividerEnable) {
            canvas.drawLine(0, 0, getWidth(), 0, mRowDividerPaint);
        }

        if (mBottomDividerEnable) {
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


    /**
     * Paints the header strip background, then centres each group's text over the rows it spans,
     * using a running row count. With row 2, a rowCount of 3, a row height of 100, a band of 144,
     * origin 0 and a text height of 20, the centre is 144 + 200 + 150 - 10 = 484. Groups with a
     * rowCount of zero or less are skipped and do not advance the count.
     */
    private void drawIndexHeader(Canvas canvas) {
        canvas.drawRect(0, mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2, mIndexHeaderWidth + 0, getHeight(), mIndexBgPaint);
        int row = 0;
        int size = mIndexHeaderArray.size();
        for (int i = 0; i < size; i++) {
            IndexHeader ih = mIndexHeaderArray.get(i);
            if (ih == null || ih.getRowCount() <= 0) {
                continue;
            }

            //计算对齐方式显示
            float textCenterY = mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 + mCurrentOrigin.y + row * mIndexHeight + ih.getRowCount() * mIndexHeight / 2 - mIndexTextHeight / 2;

            if (textCenterY < getHeight() && !TextUtils.isEmpty(ih.getHeader())) {
                //处理显示
                if (ih.getHeader().contains("\n")) {
                    String[] displays = ih.getHeader().split("\n");
                    // Both lines are right-aligned; the first is moved left by half the difference
                    // in their widths so the two lines share a centre, and the second line sits 12
                    // sp lower.
                    canvas.drawText(displays[0], 0 + mIndexHeaderTextWidth + mIndexTextPadding - Math.abs(mIndexHeaderDayTextPaint.measureText(displays[0]) / 2 - mIndexHeaderWeekTextPaint.measureText(displays[1]) / 2), textCenterY + mIndexTextHeight / 2, mIndexHeaderDayTextPaint);
                    canvas.drawText(displays[1], 0 + mIndexHeaderTextWidth + mIndexTextPadding, textCenterY + mIndexTextHeight / 2 + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()), mIndexHeaderWeekTextPaint);

                } else {
                    // A single-line header uses the centre-aligned index paint, centred at half
                    // the header text width plus the padding.
                    canvas.drawText(ih.getHeader(), 0 + mIndexHeaderTextWidth / 2 + mIndexTextPadding, textCenterY + mIndexTextHeight, mIndexTextPaint);
                }
            }
            row += ih.getRowCount();
        }
    }


    /**
     * Puts one line at the bottom edge of each header group across the header strip, packing four
     * floats (x0, y0, x1, y1) per group for drawLines.
     */
    private void drawIndexHeaderDividers(Canvas canvas) {
        int row = 0;
        float[] lines = new float[4 * mIndexHeaderArray.size()];
        for (int i = 0, size = mIndexHeaderArray.size(); i < size; i++) {
            float dividerStartY = mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 + mCurrentOrigin.y + row * mIndexHeight + mIndexHeaderArray.get(i).getRowCount() * mIndexHeight;
            lines[4 * i] = 0;
            lines[4 * i + 1] = dividerStartY;
            lines[4 * i + 2] = mIndexHeaderWidth;
            lines[4 * i + 3] = dividerStartY;
            row += mIndexHeaderArray.get(i).getRowCount();
        }
        canvas.drawLines(lines, mRowDividerPaint);
    }

    /**
     * Replaces the origin object itself, so this view keeps mutating the point passed in. It does
     * not redraw, and the value is clamped on the next draw.
     */
    public void setmCurrentOrigin(PointF mCurrentOrigin) {
        this.mCurrentOrigin = mCurrentOrigin;
    }


    /**
     * Draws after the cells so its background hides any column scrolled under the strip. The line
     * between the two strips is drawn only when header groups exist.
     */
    private void drawIndex(Canvas canvas) {
        if (mIndexArray == null || mIndexArray.size() == 0 || mColumnArray == null || mColumnArray.size() == 0 || mScheduleMap == null || mScheduleMap.size() == 0) {
            return;
        }

        drawIndexHeader(canvas);

        canvas.drawRect(mIndexHeaderWidth, mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2, mIndexHeaderWidth + mIndexWidth, getHeight(), mIndexBgPaint);
        if (mIndexHeaderArray != null && mIndexHeaderArray.size() > 0) {
            canvas.drawLine(mIndexHeaderWidth, mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2, mIndexHeaderWidth, getHeight(), mRowDividerPaint);
        }

        int size = mIndexArray.size();
        for (int i = 0; i < size; i++) {
            // Rows whose computed position is at or below the view bottom are skipped. Rows above
            // the top are still drawn, and the header band painted later can cover them.
            float textCenterY = mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 + mCurrentOrigin.y + i * mIndexHeight + mIndexHeight / 2 - mIndexTextHeight / 2;

            if (textCenterY < getHeight()) {

                if (mIndexArray.get(i).contains("\n")) {
                    String[] displays = mIndexArray.get(i).split("\n");
                    canvas.drawText(displays[0], 0 + mIndexHeaderWidth + mIndexTextWidth / 2 + mIndexTextPadding, textCenterY + mIndexTextHeight / 2, mColumnHeaderWeekTextPaint);
                    canvas.drawText(displays[1], 0 + mIndexHeaderWidth + mIndexTextWidth / 2 + mIndexTextPadding, textCenterY + mIndexTextHeight / 2 + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()), mColumnHeaderDayTextPaint);
                } else {
                    // These three exact labels use the gray 12 sp paint; any other single-line
                    // label uses the index paint.
                    if ("上午".equals(mIndexArray.get(i)) || "下午".equals(mIndexArray.get(i)) || "晚上".equals(mIndexArray.get(i))) {
                        canvas.drawText(mIndexArray.get(i), 0 + mIndexHeaderWidth + mIndexTextWidth / 2 + mIndexTextPadding, textCenterY + mIndexTextHeight, mIndexGrayTextPaint);
                    } else {
                        canvas.drawText(mIndexArray.get(i), 0 + mIndexHeaderWidth + mIndexTextWidth / 2 + mIndexTextPadding, textCenterY + mIndexTextHeight, mIndexTextPaint);
                    }
                }

            }

        }

        drawIndexDividers(canvas);
    }


    /**
     * Puts a line at the top of every row across the index strip; the first row's line falls on
     * the lower edge of the header band when y is 0.
     */
    private void drawIndexDividers(Canvas canvas) {
        float[] lines = new float[4 * mIndexArray.size()];
        for (int i = 0, size = mIndexArray.size(); i < size; i++) {
            float dividerStartY = mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 + mCurrentOrigin.y + mIndexHeight * i;
            lines[4 * i] = mIndexHeaderWidth;
            lines[4 * i + 1] = dividerStartY;
            lines[4 * i + 2] = mIndexHeaderWidth + mIndexWidth;
            lines[4 * i + 3] = dividerStartY;
        }
        canvas.drawLines(lines, mRowDividerPaint);
    }


    /**
     * The first column drawn is -ceil(x / pitch), where the pitch is the column width plus the
     * divider. At x = -400 with a pitch of 306.67, that is -ceil(-1.304) = 1, and startX = -400 +
     * 306.67 + 160 = 66.67, so column 1 starts behind the 160 px index strip and is partly hidden.
     */
    private void drawColumns(Canvas canvas) {
        if (mIndexArray == null || mIndexArray.size() == 0 || mColumnArray == null || mColumnArray.size() == 0 || mScheduleMap == null || mScheduleMap.size() == 0) {
            return;
        }

        int startIndex = (int) -Math.ceil(mCurrentOrigin.x / (mColumnSectionWidth + mColumnDividerWidth));
        //记录起始列是否发生变化，按下时清零
        if (mCurrentColumn != startIndex) {
            mDiffColumnFlag++;
        }
        mCurrentColumn = startIndex;
        float startX = mCurrentOrigin.x + (mColumnSectionWidth + mColumnDividerWidth) * startIndex + mIndexHeaderWidth + mIndexWidth;

        // Cell rectangles are rebuilt from scratch on each draw, so taps only match what was last
        // drawn.
        if (mEventRects != null) {
            mEventRects.clear();
        }

        // Cells go first so the header band painted next covers any rows scrolled up under it.
        drawSections(canvas, startIndex, startX);
        drawHeader(canvas, startIndex, startX);
    }

    /**
     * Draws visibleColumns + 1 headers so a partly visible right-hand column also gets one. When
     * endIndex reaches the column count, the modulo wraps the lookup to column 0; at the largest
     * scroll that header sits past the right edge.
     */
    private void drawHeader(Canvas canvas, int startIndex, float startX) {
        if (mIsLoading) {
            return;
        }

        int size = mColumnArray.size();
        if (size == 0) {
            return;
        }

        // True for any non-negative start index once the column count is at least 1, which the
        // clamp on x provides.
        if (startIndex + mVisibleColumns > 0) {
            // Divider buffer sized for the visibleColumns+1 entries that the loop writes.
            float[] lines = new float[4 * (mVisibleColumns + 1)];
            int endIndex = startIndex + mVisibleColumns;
            int addIndex = 0;
            for (int i = startIndex; i <= endIndex; i++) {
                canvas.drawRect(startX, 0, startX + mColumnSectionWidth, mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2, mColumnHeaderBgPaint);
                String display = mColumnArray.get(i % size);
                float textWidth = mColumnHeaderTextPaint.measureText(display);

                // A label that fits is drawn at normal size, or as two lines when it contains
                // "\n". Otherwise it is passed through ScheduleUtils.dynamicTextByWidth with the
                // column width and the smaller secondary paint.
                if (textWidth <= mColumnSectionWidth) {
                    if (display.contains("\n")) {
                        String[] displays = display.split("\n");
                        canvas.drawText(displays[0], startX + mColumnSectionWidth / 2, mColumnHeaderTextHeight / 2 + mColumnHeaderTextPadding, mColumnHeaderWeekTextPaint);
                        // The second line sits 20 px below the first baseline; a PX unit is
                        // returned unchanged by applyDimension.
                        canvas.drawText(displays[1], startX + mColumnSectionWidth / 2, mColumnHeaderTextHeight + mColumnHeaderTextPadding + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 20, getResources().getDisplayMetrics()), mColumnHeaderDayTextPaint);
                    } else {
                        canvas.drawText(display, startX + mColumnSectionWidth / 2, mColumnHeaderTextHeight + mColumnHeaderTextPadding, mColumnHeaderTextPaint);
                    }
                } else {
                    display = ScheduleUtils.dynamicTextByWidth(display, mColumnSectionWidth, mColumnHeaderTextSecondaryPaint);
                    // The baseline moves up by half the height difference so the smaller text
                    // stays centred in the band.
                    canvas.drawText(display, startX + mColumnSectionWidth / 2, mColumnHeaderTextHeight + mColumnHeaderTextPadding - (mColumnHeaderTextHeight - mColumnHeaderTextSecondaryHeight) / 2, mColumnHeaderTextSecondaryPaint);
                }

                addColumnDividers(addIndex++, lines, startX, 0);
                startX += mColumnSectionWidth + mColumnDividerWidth;
            }

            // Column dividers within the header band, then a shadowed line along the bottom of the
            // band from the index strip edge to the right edge.
            canvas.drawLines(lines, mRowDividerPaint);
            canvas.drawLine(mIndexHeaderWidth + mIndexWidth, mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2, getWidth(), mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2, mShadowPaint);
        }
    }

    /**
     * Writes one vertical divider at the column's left edge, spanning the header band downward
     * from startY, into slot addIndex.
     */
    private void addColumnDividers(int addIndex, float[] lines, float startX, float startY) {
        lines[4 * addIndex] = startX;
        lines[4 * addIndex + 1] = startY;
        lines[4 * addIndex + 2] = startX;
        lines[4 * addIndex + 3] = startY + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2;
    }

    public void setColumnSectionTextPadding(float mColumnSectionTextPadding) {
        this.mColumnSectionTextPadding = mColumnSectionTextPadding;
    }

    /**
     * Adding 0.5 before truncating rounds positive values to the nearest integer: 30 px at density
     * 2.75 gives 10.91 + 0.5, so 11.
     */
    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Rounds the same way: 18 dp at density 3 gives 54 px.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Paints each visible column's cells by event status, records tap rectangles and conflict
     * border rectangles, adds corner markers that show where runs of alike cells begin and end,
     * and draws the grid dividers for each column.
     */
    private void drawSections(Canvas canvas, int startIndex, float startX) {

        if (mIsLoading) {
            canvas.drawText("正在加载...", getWidth() / 2 + mColumnSectionWidth / 2, getHeight() / 2, mTextPaint);
            return;
        }

        // Row capacity is the number of whole rows that fit below the band plus one: a height of
        // 800, a band of 144 and a row height of 100 give 6 + 1 = 7. The same two buffers are
        // shared by every column and rewritten from index 0 in each drawSectionDividers call.
        float[] lines = new float[4 * (((int) ((getHeight() - mColumnHeaderTextHeight - mColumnHeaderTextPadding * 2) / mIndexHeight)) + 1) * (mVisibleColumns + 1)];

        int columns = ((int) ((getHeight() - mColumnHeaderTextHeight - mColumnHeaderTextPadding * 2) / mIndexHeight)) + 1;
        float[] columns_lines = new float[4 * (columns * (mVisibleColumns + 1) + mVisibleColumns + 1)];

        int endIndex = startIndex + mVisibleColumns;
        mSectionBorderRects.clear();
        for (int i = startIndex; i <= endIndex; i++) {

            // A column that starts more than one column width left of the view edge is drawn at x
            // 0.
            float sectionX = startX;
            if (startX < -mColumnSectionWidth) {
                sectionX = 0;
            }

            int index = mIndexArray.size();
            for (int j = 0; j < index; j++) {

                // Rows starting at or below the view bottom are skipped; rows above the band are
                // still drawn and are covered later.
                float startY = mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 + mCurrentOrigin.y + mIndexHeight * j;
                if (startY < getHeight()) {
                    // The same key is stored in the event rectangle and returned to the click
                    // listener.
                    String originRow = ScheduleUtils.generateKey(j, i);
                    ScheduleEvent event = mScheduleMap.get(originRow);

                    if (event != null) {
                        // Every cell with an event is recorded, including cells partly hidden
                        // under the index strip or header band.
                        mEventRects.add(new ScheduleEventRect(originRow, event, new RectF(sectionX, startY, sectionX + mColumnSectionWidth, startY + mIndexHeight)));

                        switch (event.status) {
                            // An idle display with "_" is split in two. The first part is centred,
                            // drawn with the idle paint when it equals "免费" and with the
                            // resource-coloured paint otherwise. The second part is drawn struck
                            // through, offset right by the first part's width (measured with the
                            // strike paint) plus 30 px.
                            case IDLE:
                                canvas.drawRect(sectionX, startY, sectionX + mColumnSectionWidth, startY + mIndexHeight, mColumnSectionIdleBgPaint);
                                if (event.display.contains("_")) {
                                    String[] split = event.display.split("_");
                                    float width = mColumnSectionIdleColorStrikeTextPaint.measureText(split[0]);
                                    if ("免费".equals(split[0])) {
                                        canvas.drawText(split[0], sectionX + mColumnSectionWidth / 2, startY + mIndexTextHeight + mColumnSectionTextPadding, mColumnSectionIdleTextPaint);
                                    } else {
                                        canvas.drawText(split[0], sectionX + mColumnSectionWidth / 2, startY + mIndexTextHeight + mColumnSectionTextPadding, mColumnSectionIdleOrangeColorStrikeTextPaint);
                                    }
                                    canvas.drawText(split[1], sectionX + mColumnSectionWidth / 2 + width + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 30, getResources().getDisplayMetrics()), startY + mIndexTextHeight + mColumnSectionTextPadding, mColumnSectionIdleColorStrikeTextPaint);
                                } else {
                                    canvas.drawText(event.display, sectionX + mColumnSectionWidth / 2, startY + mIndexTextHeight + mColumnSectionTextPadding, mColumnSectionIdleTextPaint);
                                }
                                break;
                            // Selected cells show only the text before "_", centred vertically
                            // within the row.
                            case ACTIVE://此种状态为选中时的状态
                                canvas.drawRect(sectionX, startY, sectionX + mColumnSectionWidth, startY + mIndexHeight, mColumnSectionActiveBgPaint);
                                if (event.display.contains("_")) {
                                    String[] split = event.display.split("_");
                                    canvas.drawText(split[0], sectionX + mColumnSectionWidth / 2, startY + mIndexHeight / 2 + mIndexTextHeight / 2, mColumnSectionActiveTextPaint);
                                } else {
                                    canvas.drawText(event.display, sectionX + mColumnSectionWidth / 2, startY + mIndexHeight / 2 + mIndexTextHeight / 2, mColumnSectionActiveTextPaint);
                                }
                                break;
                            case DISABLE:
                                canvas.drawRect(sectionX, startY, sectionX + mColumnSectionWidth, startY + mIndexHeight, mColumnSectionDisableBgPaint);
                                canvas.drawText(event.display, sectionX + mColumnSectionWidth / 2, startY + mIndexTextHeight + mColumnSectionTextPadding, mColumnSectionDisableTextPaint);
                                break;
                            //冲突会议 border 边框拆分
                            case CONFLICT_HIGHLIGHT:
                                canvas.drawRect(sectionX, startY, sectionX + mColumnSectionWidth, startY + mIndexHeight, mColumnSectionConflictHighlightBgPaint);
                                canvas.drawText(event.display, sectionX + mColumnSectionWidth / 2, startY + mIndexTextHeight + mColumnSectionTextPadding, mColumnSectionConflictTextPaint);
                                // Borders are collected only when the border colour differs from
                                // the divider colour. The rectangle spans the row and extends
                                // right by the divider height; for the last row its bottom is
                                // pulled up by that height, so with 10 rows of 100 it ends at the
                                // band plus y plus 999.
                                if (mDividerColor != mColumnSectionConflictBorderColor) {
                                    mSectionBorderRects.add(new RectF(sectionX, mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 + mCurrentOrigin.y + mIndexHeight * j, sectionX + mColumnSectionWidth + mRowDividerHeight, mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 + mCurrentOrigin.y + mIndexHeight * (j + 1) - ((j == index - 1) ? mRowDividerHeight : 0)));
                                }
                                break;
                            case CONFLICT:
                                canvas.drawRect(sectionX, startY, sectionX + mColumnSectionWidth, startY + mIndexHeight, mColumnSectionConflictBgPaint);
                                canvas.drawText(event.display, sectionX + mColumnSectionWidth / 2, startY + mIndexTextHeight + mColumnSectionTextPadding, mColumnSectionConflictTextPaint);
                                if (mDividerColor != mColumnSectionConflictBorderColor) {
                                    mSectionBorderRects.add(new RectF(sectionX, mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 + mCurrentOrigin.y + mIndexHeight * j, sectionX + mColumnSectionWidth + mRowDividerHeight, mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 + mCurrentOrigin.y + mIndexHeight * (j + 1) - ((j == index - 1) ? mRowDividerHeight : 0)));
                                }
                                break;
                            // Lower-light cells get only a background, with no text.
                            case ACTIVTE_LOWER_LIGHT:
                                canvas.drawRect(sectionX, startY, sectionX + mColumnSectionWidth, startY + mIndexHeight, mColumnSectionActiveLowerBgPaint);
                                break;
                        }

                        // Idle and disabled cells get no corner markers; every other status does.
                        if (event.status == ScheduleEvent.Status.DISABLE || event.status == ScheduleEvent.Status.IDLE) {
                            continue;
                        }
                        //---------------处理三角标识---------------------
                        int left = (int) sectionX;
                        int top = (int) startY;
                        int right = (int) (left + mColumnSectionWidth);
                        int bottom = (int) (startY + mIndexHeight);

                        // Marker triangles have 24 px legs and sit 4 px inside the cell corner.
                        int triWidthOrHeight = 24;

                        // Neighbours are the cells directly above and below in the same column;
                        // for the first and last rows these keys fall outside the index range.
                        String preRow = ScheduleUtils.generateKey(j - 1, i);
                        String nextRow = ScheduleUtils.generateKey(j + 1, i);
                        ScheduleEvent prevEvent = mScheduleMap.get(preRow);
                        ScheduleEvent nextEvent = mScheduleMap.get(nextRow);

                        // A neighbour is alike when isSimpleStatus holds and its cate equals this
                        // cell's. Alike on both sides gives no marker, alike only above gives a
                        // bottom-right marker, alike only below gives a top-left marker, and
                        // neither gives both. Three stacked ACTIVE cells of one cate give
                        // top-left, none, bottom-right.
                        if ((nextEvent != null && nextEvent.status != null && isSimpleStatus(event.status, nextEvent.status) && (prevEvent != null && prevEvent.status != null && isSimpleStatus(event.status, prevEvent.status)) && nextEvent.cate.equals(event.cate) && prevEvent.cate.equals(event.cate))) {
                            // 上下相邻均为同类，不画三角
                        } else if ((prevEvent != null && prevEvent.status != null && isSimpleStatus(event.status, prevEvent.status) && prevEvent.cate.equals(event.cate))) {
                            // xxx
                            // -xx
                            // --x

                            Point point1 = new Point(right - 4, bottom - 4);
                            // Right angle at the bottom-right corner, with legs running up and
                            // left. The paint named blue is used for ACTIVE and lower-light cells,
                            // and the paint named orange for the rest.
                            Point point2 = new Point(right - 4, bottom - 4 - triWidthOrHeight);
                            Point point3 = new Point(right - 4 - triWidthOrHeight, bottom - 4);
                            Path path = getPath(point1, point2, point3);
                            canvas.drawPath(path, isSimpleStatus(ScheduleEvent.Status.ACTIVE, event.status) ? mHighlightBlueTextPaint : mHighlightOrangeTextPaint);


                        } else if ((nextEvent != null && nextEvent.status != null && isSimpleStatus(event.status, nextEvent.status) && nextEvent.cate.equals(event.cate))) {
                            // x--
                            // xx-
                            // xxx
                            Point point1 = new Point(left + 4, top + 4);
                            // Right angle at the top-left corner, with legs running down and
                            // right.
                            Point point2 = new Point(left + 4, top + 4 + triWidthOrHeight);
                            Point point3 = new Point(left + 4 + triWidthOrHeight, top + 4);
                            Path path = getPath(point1, point2, point3);
                            canvas.drawPath(path, isSimpleStatus(ScheduleEvent.Status.ACTIVE, event.status) ? mHighlightBlueTextPaint : mHighlightOrangeTextPaint);

                        } else {//x--
                            // -x-
                            // --x
                            Point point1 = new Point(left + 4, top + 4);
                            // A cell with no alike neighbour is marked at both corners.
                            Point point2 = new Point(left + 4, top + 4 + triWidthOrHeight);
                            Point point3 = new Point(left + 4 + triWidthOrHeight, top + 4);
                            Path path1 = getPath(point1, point2, point3);
                            canvas.drawPath(path1, isSimpleStatus(ScheduleEvent.Status.ACTIVE, event.status) ? mHighlightBlueTextPaint : mHighlightOrangeTextPaint);

                            Point point4 = new Point(right - 4, bottom - 4);
                            Point point5 = new Point(right - 4, bottom - 4 - triWidthOrHeight);
                            Point point6 = new Point(right - 4 - triWidthOrHeight, bottom - 4);
                            Path path2 = getPath(point4, point5, point6);
                            canvas.drawPath(path2, isSimpleStatus(ScheduleEvent.Status.ACTIVE, event.status) ? mHighlightBlueTextPaint : mHighlightOrangeTextPaint);
                        }
                        //---------------处理三角标识 end---------------------
                    } else {
                        // Cells without an event are painted only when mEmptyDisplay is non-empty;
                        // with the default empty string they stay blank, and they never get a tap
                        // rectangle.
                        if (!TextUtils.isEmpty(mEmptyDisplay)) {
                            canvas.drawRect(sectionX, startY, sectionX + mColumnSectionWidth, startY + mIndexHeight, mColumnSectionDisableBgPaint);
                            canvas.drawText(mEmptyDisplay, sectionX + mColumnSectionWidth / 2, startY + mIndexTextHeight + mColumnSectionTextPadding, mColumnSectionDisableTextPaint);
                        }
                    }
                }
            }
            // Dividers are drawn once per column after its cells, and then the column pitch
            // advances startX.
            drawSectionDividers(canvas, lines, columns_lines, startX);
            startX += mColumnSectionWidth + mColumnDividerWidth;
        }
    }

    /**
     * Two statuses count as alike when they are equal, or when both are ACTIVE or
     * ACTIVTE_LOWER_LIGHT in any order. IDLE with IDLE is alike, ACTIVE with ACTIVTE_LOWER_LIGHT
     * is alike, and CONFLICT with CONFLICT_HIGHLIGHT is not. otherStatus must be non-null; the
     * callers check this first.
     */
    private boolean isSimpleStatus(ScheduleEvent.Status currentStatus, ScheduleEvent.Status otherStatus) {
        if (otherStatus == currentStatus) {
            return true;
        } else if ((otherStatus.equals(ScheduleEvent.Status.ACTIVE)
                || otherStatus.equals(ScheduleEvent.Status.ACTIVTE_LOWER_LIGHT))
                && (currentStatus.equals(ScheduleEvent.Status.ACTIVE)
                || currentStatus.equals(ScheduleEvent.Status.ACTIVTE_LOWER_LIGHT))) {
            return true;
        }

        return false;
    }

    /**
     * Horizontal lines mark each row top except the first, with their left end clipped to the
     * index strip edge. A vertical line runs down the column's left edge for each row that reaches
     * below the band. k and l count the slots filled in this call.
     */
    private void drawSectionDividers(Canvas canvas, float[] lines, float[] columns_lines, float startX) {
        float lineStartX = startX;
        if (startX < mIndexHeaderWidth + mIndexWidth) {
            lineStartX = mIndexHeaderWidth + mIndexWidth;
        }

        int k = 0;
        int l = 0;
        int size = mIndexArray.size();
        for (int i = 0; i < size; i++) {
            float startY = mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 + mCurrentOrigin.y + mIndexHeight * i;
            //Draw Horizontal Dividers
            if (i > 0) {
                // Skips row tops hidden under the header band, and draws only if the column's
                // right edge lies right of the strip edge.
                if (startY > (mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 - mRowDividerHeight)) {
                    if (startY < getHeight() && (startX + mColumnSectionWidth - lineStartX > 0)) {
                        lines[k * 4] = lineStartX;
                        lines[k * 4 + 1] = startY;
                        lines[k * 4 + 2] = mColumnSectionWidth + startX;
                        lines[k * 4 + 3] = startY;
                        k++;
                    }
                }
            }

            //Draw Column Dividers
            if (startY > ((mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 - mRowDividerHeight - mIndexHeight))) {
                if (startY < getHeight()) {
                    columns_lines[l * 4] = startX;
                    columns_lines[l * 4 + 1] = startY;
                    columns_lines[l * 4 + 2] = startX;
                    columns_lines[l * 4 + 3] = startY + mIndexHeight;
                    l++;
                }
            }
        }
        canvas.drawLines(lines, mRowDividerPaint);
        canvas.drawLines(columns_lines, mRowDividerPaint);
    }

    /**
     * Draws each collected conflict outline, skipping rectangles that lie wholly under the index
     * strip or above the header band. Left and top are clamped to those edges. The left and top
     * sides are drawn only when not clipped, the right side only when it lies past the strip, and
     * the bottom side always.
     */
    private void drawSectionBorders(Canvas canvas) {
        if (mIndexArray == null || mIndexArray.size() == 0 || mColumnArray == null || mColumnArray.size() == 0 || mScheduleMap == null || mScheduleMap.size() == 0
                || mSectionBorderRects == null || mSectionBorderRects.size() == 0) {
            return;
        }

        RectF rectF = null;
        for (int i = 0, size = mSectionBorderRects.size(); i < size; i++) {
            rectF = mSectionBorderRects.get(i);
            if (rectF == null || rectF.right <= mIndexHeaderWidth + mIndexWidth || (rectF.bottom < mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2)) {
                continue;
            }
            float leftX = rectF.left < mIndexHeaderWidth + mIndexWidth ? mIndexHeaderWidth + mIndexWidth : rectF.left;
            float topY = rectF.top < mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 ? mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 : rectF.top;
            float rightX = rectF.right;
            float bottomY = rectF.bottom;

            // ceil absorbs fractional positions so a cell starting exactly at the strip edge still
            // gets its left side.
            if (Math.ceil(rectF.left) >= mIndexHeaderWidth + mIndexWidth) {
                canvas.drawLine(leftX, bottomY, leftX, topY, mBorderPaint);
            }
            if (rectF.top >= mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2) {
                canvas.drawLine(leftX, topY, rightX, topY, mBorderPaint);
            }
            if (Math.floor(rectF.right) > mIndexHeaderWidth + mIndexWidth) {
                canvas.drawLine(rightX, topY, rightX, bottomY, mBorderPaint);
            }
            canvas.drawLine(rightX, bottomY, leftX, bottomY, mBorderPaint);
        }
    }


    /**
     * A context string containing "_" limits the top-left cell to the index width. Otherwise it
     * spans the full screen width. A null context display is treated as empty.
     */
    private void drawContextRect(Canvas canvas) {

        if (mIndexArray == null || mIndexArray.size() == 0 || mColumnArray == null || mColumnArray.size() == 0 || mScheduleMap == null || mScheduleMap.size() == 0) {
            return;
        }

        int width;
        if (mContextDisplay != null && mContextDisplay.contains("_")) {
            width = (int) (mIndexHeaderWidth + mIndexWidth);
        } else {
            // Full width uses the screen width from the display metrics, not the view's own width.
            width = this.getResources().getDisplayMetrics().widthPixels;
        }

        if (!TextUtils.isEmpty(mContextDisplay)) {
            // Stripping "_" changes the field, but dimensFit reloads it from the loader on every
            // draw, so the width check above always sees the loader's raw text.
            mContextDisplay = mContextDisplay.replace("_", "");

            // Paints the corner cell, its centred text, a shadowed line under it and a vertical
            // divider at its right edge down the whole view height.
            canvas.drawRect(0, 0, width, mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2, mColumnHeaderBgPaint);

            canvas.drawText(mContextDisplay, width / 2, mColumnHeaderTextHeight + mColumnHeaderTextPadding, mContextTextPaint);
            //画下拉的横向分界线
            float[] lines = new float[]{0, mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2, width, mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2,};
            //顶部阴影
            canvas.drawLines(lines, mShadowPaint);
            //画竖线
            float[] linesVertical = new float[]{width, 0, width, getHeight(),};
            canvas.drawLines(linesVertical, mRowDividerPaint);

            //画三角
            int centerX = (int) (width / 2 + mContextTextPaint.measureText(mContextDisplay) * 0.5 + dp2px(mContext, 2f));
            int left = centerX;
            int top = (int) (mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2) / 2 - 5;

            Point point1 = new Point(left, top);
            Point point2 = new Point(left + 30, top);
            Point point3 = new Point(left + 15, top + 15);
            Path path = getPath(point1, point2, point3);

            canvas.drawPath(path, mContextTextPaint);

        } else {
            // Empty context text collapses the header band to zero for every later draw; this
            // happens after the cells and headers of the current draw are already painted. After
            // construction nothing in this class sets these two fields back.
            mColumnHeaderTextHeight = 0;
            mColumnHeaderTextPadding = 0;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = mGestureDetector.onTouchEvent(event);
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP && mCurrentFlingDirection == Direction.NONE) {
            if (mCurrentScrollDirection == Direction.HORIZONTAL) {
                goToNearestOrigin();

            }
            mCurrentScrollDirection = Direction.NONE;
        }
        return result;
    }

    /**
     * Rounds x to the nearest whole number of column pitches and scrolls the remainder away over
     * 50 ms. At x = -400 with a pitch of 306.67, the ratio -1.304 rounds to -1, the remainder is
     * -93.33, truncated to -93, so the scroll adds 93 and x ends near -307. It stops any running
     * fling first only when a snap is needed, and always resets both direction fields.
     */
    private void goToNearestOrigin() {
        float leftDays = mCurrentOrigin.x / (mColumnSectionWidth + mColumnDividerWidth);
        leftDays = Math.round(leftDays);

        int nearestDays = (int) (mCurrentOrigin.x - leftDays * (mColumnSectionWidth + mColumnDividerWidth));
        if (nearestDays != 0) {
            mScroller.forceFinished(true);
            mScroller.startScroll((int) mCurrentOrigin.x, (int) mCurrentOrigin.y, -nearestDays, 0, 50);
            ViewCompat.postInvalidateOnAnimation(ScheduleView.this);
        }
        mCurrentFlingDirection = mCurrentScrollDirection = Direction.NONE;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();

        if (mScroller.isFinished()) {
            if (mCurrentFlingDirection != Direction.NONE) {
                goToNearestOrigin();
            }
        } else {
            if (mScroller.computeScrollOffset()) {
                mCurrentOrigin.y = mScroller.getCurrY();
                mCurrentOrigin.x = mScroller.getCurrX();
                ViewCompat.postInvalidateOnAnimation(ScheduleView.this);
            }
        }
    }

    /**
     * Does not redraw; the loader is first queried on the next draw.
     */
    public void setScheduleLoader(IScheduleLoader mScheduleLoader) {
        this.mScheduleLoader = mScheduleLoader;
    }

    public void setEventClickListener(EventClickListener eventClickListener) {
        this.mEventClickListener = eventClickListener;
    }

    public void setOnScrollListener(ScrollListener listener) {
        this.mOnScrollListener = listener;
    }

    public void setOnHorizontalRightScrollListener(HorizontalRightScrollListener listener) {
        this.mOnHorizontalRightScrollListener = listener;
    }

    public void setOnHorizontalLeftScrollListener(HorizontalLeftScrollListener listener) {
        this.mOnHorizontalLeftScrollListener = listener;
    }

    public void setSwitcherClickListener(SwitcherClickListener listener) {
        this.mSwitcherClickListener = listener;
    }

    /**
     * Also scrolls back to the top-left; AUTO leaves 0 so the next dimensFit picks the count from
     * the column total.
     */
    public void setScheduleType(Type type) {
        switch (type) {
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
        mCurrentOrigin.x = 0;
        mCurrentOrigin.y = 0;
        invalidate();
    }

    /**
     * Only invalidates; the new data is pulled from the loader by dimensFit during the resulting
     * draw.
     */
    public void notifyDataChanged() {
        invalidate();
    }

    /**
     * Takes effect on the next draw; an empty or null value leaves cells without events blank.
     */
    public void setEmptyDisplay(String display) {
        mEmptyDisplay = display;
    }

    /**
     * dimensFit replaces mContextDisplay with the loader's value at the start of every draw, so
     * this value is read only before the first draw.
     */
    public void setContextDisplay(String display) {
        mContextDisplay = display;
    }

    @Override
    public void scrollTo(int x, int y) {
        //x 对应行，y 对应列；正数时按从 1 开始计
        x = x > 0 ? x - 1 : x;
        // scrollTo(3, 2) becomes row 2 and column 1, giving x = -pitch and y = -200 with rows of
        // 100. Zero leaves the first row or column at the edge, and negative input gives a
        // positive origin that dimensFit clamps to 0. Before the first draw the column width is
        // still 0, so x moves only by divider widths.
        y = y > 0 ? y - 1 : y;

        mCurrentOrigin.x = -y * (mColumnSectionWidth + mColumnDividerWidth);
        mCurrentOrigin.y = -x * mIndexHeight;
        ViewCompat.postInvalidateOnAnimation(ScheduleView.this);

    }

}
