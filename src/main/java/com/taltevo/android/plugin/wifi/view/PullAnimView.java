/*
 * Draws a sheet hanging from the top of the view whose lower edge is a downward-bulging curve, and
 * lets the user pull that edge down by touch. The edge height is centerY, and fitSize rebuilds the
 * three path points from it, so it must run after centerY changes. A drag moves centerY with the
 * finger. On release, a pull of at least 150 px calls the listener's onPullAnimStarted; otherwise
 * resetAnimator eases the edge back to initCenterY. The host then calls updateView: true plays
 * successAnimator, which drops the edge and lifts it to the top, and false resets it. Touch and
 * the arrow stay off until setEnabled(true).
 */
package com.taltevo.android.plugin.wifi.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.taltevo.android.R;
import com.taltevo.android.developer.ELog;

public class PullAnimView extends View{

    private static String TAG = PullAnimView.class.getSimpleName();

    //屏幕的宽高
    private int screenWidth;
    private int screenHeight;
    private int centerX;//圆弧宽度的一半
    /**
     * Both path ends sit at this y and fitSize puts the control point 360 px lower, so the curve's
     * lowest point, at its midpoint, is centerY + 180.
     */
    private int centerY;//当前控制点在猴皮筋拉升过程中Y的变化值
    private Paint mPaint = new Paint();
    private Path path = new Path();
    private PointF start = new PointF(0,0);//路径开始
    private PointF end = new PointF(0,0);//路径结束
    private PointF control = new PointF(0,0);//可控制的点
    private int mColor = Color.GRAY;
    private int resetBackDuration = 200; //ms
    private int turnPageDuration = 500; //ms
    /**
     * Resting edge height, copied from centerY once in init; resetAnimator always returns to it
     * and onPull measures from it.
     */
    private int initCenterY = 0;

    private int mWidth;
    private int mHeight;
    private int mTouchSlop;
    /**
     * Becomes true only after the finger moves down more than mTouchSlop from mInitialMotionY.
     */
    private boolean mIsBeingDragged = false;

    private Paint mArrowPaint = new Paint();
    private Path arrowPath = new Path();
    /**
     * True from an accepted pull until reset(); while set, new drags are ignored and onPullEnded
     * leaves the edge in place.
     */
    private boolean mIsRefreshing = false;
    private boolean mIsHandlingTouchEvent = false;
    /**
     * mLastMotionY is only updated when the finger moves down, so during a drag it holds the
     * lowest point reached; resetTouch zeroes all three.
     */
    private float mInitialMotionY,mLastMotionY;
    private float mPullBeginY; // y position where the current drag started

    private OnPullAnimListener mPullAnimListener;

    //背景
    private Bitmap bgBitmap;
    private Bitmap arrowBitmap;
    private Rect rect;

    private boolean mSuccess = false;
    /**
     * Gates onTouchEvent and drawArrow; mSuccess additionally hides the arrow after a successful
     * update.
     */
    private boolean mEnable = false;

    public PullAnimView(Context context) {
        super(context);
        init();
    }

    public PullAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PullAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setOnPullAnimListener(OnPullAnimListener l){
        mPullAnimListener = l;
    }

    public void init() {
        mPaint.setColor(Color.GRAY);
        mPaint.setStrokeWidth(8);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);

        mArrowPaint.setColor(Color.GRAY);
        mArrowPaint.setStrokeWidth(2);
        mArrowPaint.setStyle(Paint.Style.FILL);
        mArrowPaint.setAntiAlias(true);

        //获取手机的高宽
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        screenWidth  = dm.widthPixels;
        screenHeight = dm.heightPixels;

        bgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_white_pull_view);
        arrowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_pull_arrow);
        // Destination covers the whole screen, so each bitmap is stretched to screen size and only
        // the part inside the clip path shows.
        rect = new Rect(0, 0, screenWidth, screenHeight);

        centerX = screenWidth/2;
        //初始化控制点的坐标 加载圆弧中点
        centerY = screenHeight*3/4 - 350;

        initCenterY = centerY;

        fitSize();


        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        // Each frame moves centerY a fraction resetProgress of the remaining gap toward
        // initCenterY, starting from the current centerY, so the motion is not linear but lands
        // exactly on initCenterY at progress 1. Example: centerY 1300, initCenterY 1090, progress
        // 0.5 gives 1195.
        resetAnimator = ValueAnimator.ofFloat(0,1).setDuration(resetBackDuration);
        resetAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        resetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                resetProgress = (float) animation.getAnimatedValue();

                centerY = (int)(resetProgress * initCenterY + (1 - resetProgress)  * centerY);

                fitSize();
                invalidate();
            }
        });

        // Runs 0 to 5 linearly, so the first fifth of turnPageDuration moves the edge down and the
        // other four fifths lift it. Frames landing exactly on 0, 1 or 5 change nothing because
        // the comparisons are strict.
        successAnimator = ValueAnimator.ofFloat(0,5).setDuration(turnPageDuration);
        successAnimator.setInterpolator(new LinearInterpolator());
        successAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                successProgress = (float) animation.getAnimatedValue();
                if (0 < successProgress && successProgress < 1) {
                    // Blends the current centerY toward screenHeight - 300 with the control point
                    // below, so the curve still bulges downward.
                    centerY = (int)(successProgress * (screenHeight-300) + (1 - successProgress)  * centerY);

                    start.y = centerY ;
                    end.y = centerY;
                    control.y = centerY + 360 ;
                    invalidate();
                }else if(1 < successProgress && successProgress < 5){
                    // Linear from 4/5 of (screenHeight - 300) at p = 1 down to 0 at p = 5, with
                    // the control point above so the curve bulges up. With height 1920, p = 3
                    // gives 2 * 1620 / 5 = 648. The edge jumps at p = 1 from near 1620 to 1296.
                    centerY = (int)((5 - successProgress) * (screenHeight-300)/5 + successProgress * 0 /5 );

                    start.y = centerY ;
                    end.y = centerY;
                    control.y = centerY - 360 ;
                    invalidate();
                }
            }
        });

    }

    private ValueAnimator resetAnimator;
    private float resetProgress = 0;

    private ValueAnimator successAnimator;
    private float successProgress = 0;

    /**
     * Only y depends on centerY; the ends span the full screen width and the control point stays
     * horizontally centered.
     */
    private void fitSize(){
        start.x = 0 ;
        start.y = centerY ;

        end.x = screenWidth ;  //默认右端在屏幕的最右
        end.y = centerY;

        control.x = centerX ;
        control.y = centerY + 360 ;
    }

    public void setColor(int color) {
        mColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 记录尺寸
        {
            int mode = MeasureSpec.getMode(widthMeasureSpec);
            int size = MeasureSpec.getSize(widthMeasureSpec);

            // UNSPECIFIED width yields 0.
            if (mode == MeasureSpec.EXACTLY || mode == MeasureSpec.AT_MOST) {
                mWidth = size;
            } else {
                mWidth = 0;
            }
        }

        {
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            int size = MeasureSpec.getSize(heightMeasureSpec);

            if (mode == MeasureSpec.EXACTLY) {
                mHeight = size;
            } else {
                // Without an exact height, the view is tall enough for the resting edge plus 200
                // px.
                mHeight = initCenterY + 200;
            }
        }

        // update layout
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();

        mPaint.setColor(mColor);
        mPaint.setStrokeWidth(8);
        mPaint.setDither(true);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setAntiAlias(true);

        // Closed region: top-left corner, down to the left end, along the curve, up from the right
        // end, back to the origin.
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(start.x, start.y);
        path.quadTo(control.x, control.y, end.x, end.y);
        path.lineTo(end.x, 0);
        path.lineTo(0, 0);
        canvas.drawPath(path, mPaint);

        mPaint.setColor(mColor);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);

        // After the outline is stroked, the same path clips the background bitmap so it fills the
        // sheet.
        canvas.clipPath(path);
        canvas.drawBitmap(bgBitmap, null, rect,mPaint);

        // Restoring drops the clip so the arrow is not limited to the sheet.
        canvas.restore();

        drawArrow(canvas);
    }

    private void drawArrow(Canvas canvas){

        canvas.save();

        if(!mSuccess && mEnable){

            mArrowPaint.setDither(true);
            mArrowPaint.setStyle(Paint.Style.STROKE);
            mArrowPaint.setAntiAlias(true);

            arrowPath.reset();
            // Downward-pointing triangle, 30 px wide and 20 px tall, drawn 120 px below the edge
            // and horizontally centered.
            arrowPath.moveTo(centerX - 15, centerY + 120);
            arrowPath.lineTo(centerX + 15, centerY + 120);
            arrowPath.lineTo(centerX, centerY + 140);
            arrowPath.lineTo(centerX - 15, centerY + 120);

            canvas.drawPath(arrowPath, mArrowPaint);

            mArrowPaint.setStyle(Paint.Style.FILL);
            mArrowPaint.setAntiAlias(true);

            canvas.clipPath(arrowPath);
            canvas.drawBitmap(arrowBitmap, null, rect, mArrowPaint);
        }

        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // A DOWN touching a screen edge is rejected, so the view gets no further events of that
        // gesture.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && ev.getEdgeFlags() != 0) {
            return false;
        }

        if(!mEnable){
            return false;
        }

        // Keeps scrolling parents from taking the gesture once this view handles it.
        getParent().requestDisallowInterceptTouchEvent(true);

        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // While a refresh is active, DOWN is still consumed but starts no tracking.
                if (!mIsRefreshing) {
                    mIsHandlingTouchEvent = true;
                    mInitialMotionY = ev.getY();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (mIsRefreshing) { // "mIsBeingReset"
                    return false;
                }

                final float y = ev.getY();

                // Starts tracking here when the stream's DOWN was skipped.
                if (!mIsHandlingTouchEvent) {
                    mIsHandlingTouchEvent = true;
                    mInitialMotionY = y;
                }

                if (!mIsBeingDragged) {
                    final float yDiff = y - mInitialMotionY;
                    if (yDiff > mTouchSlop) {
                        mIsBeingDragged = true;
                        onPullStarted(y);
                    }
                }

                if (mIsBeingDragged) {
                    // If we're dragging, then process the event
                    final float dy = y - mLastMotionY;
                    // Moving back up by no more than the touch slop from the lowest point is
                    // tolerated; anything further ends the drag and resets the edge.
                    if (dy >= (-(mTouchSlop))) {
                        onPull(y);
                        if (dy > 0) {
                            mLastMotionY = y;
                        }
                    } else {
                        resetTouch();
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // If we're currently doing a pull/reset, attempt to start a
                // refresh
                checkScrollForRefresh();
                // End any current gesture
                resetTouch();
                break;
        }

        return true;
    }


    private void resetTouch() {
        if (mIsBeingDragged) {
            mIsBeingDragged = false;
            // Ending a real drag lets onPullEnded spring the edge back unless a refresh was
            // accepted.
            onPullEnded();
        }
        mIsHandlingTouchEvent = false;
        mPullBeginY = mLastMotionY = mInitialMotionY = 0;
    }

    void onPullStarted(float y) {
        mPullBeginY = y;
    }

    void onPull(float y) {

        // Offset from where the drag crossed the slop, not from the DOWN point. Drag begin 400, y
        // 550 puts centerY at initCenterY + 150.
        float extraHeight = y - mPullBeginY;
        final int needHeight = getScrollNeededForRefresh();

        centerY = (int)(initCenterY + extraHeight);
        fitSize();
        invalidate();
    }

    /**
     * Called when a drag gesture ends.
     */
    void onPullEnded() {
        if (!mIsRefreshing) { // only reset UI if not refreshing
            reset();//重置控件
        }
    }

    private boolean checkScrollForRefresh() {
        boolean refreshing = false;
        // If we're dragging, check whether we should go into refresh state
        if (mIsBeingDragged) {

            final int needHeight = getScrollNeededForRefresh();
            // Pull begin 400, lowest point 560: 160 >= 150, so the refresh starts and the edge is
            // set to the absolute finger y.
            if (mLastMotionY - mPullBeginY >= needHeight) {
                centerY = (int) mLastMotionY;
                fitSize();
                setRefreshingInt(true, true);
                refreshing = true;
            }
        }
        return refreshing;
    }

    private void setRefreshingInt(final boolean refreshing, final boolean fromTouch) {
        // Repeating the current state does nothing.
        if (mIsRefreshing == refreshing) {
            return;
        }

        // A touch refresh needs a listener; without one the edge is reset instead.
        if (refreshing && canRefresh(fromTouch)) {
            mIsRefreshing = true;
            startRefresh(fromTouch);
        } else {
            reset();
        }
    }

    private void startRefresh(final boolean fromTouch) {
        if (fromTouch && mPullAnimListener != null) {
            mPullAnimListener.onPullAnimStarted();
        }
    }

    public void updateView(boolean isSuccess){
        ELog.d(TAG, "updateView() isSuccess = " + isSuccess);
        mSuccess = isSuccess;
        if(isSuccess){
            // Stops any running reset so only successAnimator writes centerY afterwards.
            resetAnimator.end();
            successAnimator.start();
        }else{
            reset();
        }

    }

    /**
     * Clears the refresh flag and restarts the ease from wherever centerY currently is.
     */
    private void reset() {
        mIsRefreshing = false;
        if(resetAnimator != null)
            resetAnimator.start();
    }

    public void setResetBackDuration(int duration){
        this.resetBackDuration = duration;
        // Keeps the stored value and the running animator in step.
        resetAnimator.setDuration(duration);
    }

    public void setTurnPageDuration(int duration){
        this.turnPageDuration = duration;
        successAnimator.setDuration(duration);
    }

    @Override
    public void setEnabled(boolean enable){
        // Only stores the flag read by onTouchEvent and drawArrow.
        this.mEnable = enable;
    }

    private boolean canRefresh(final boolean fromTouch) {
        return !mIsRefreshing && (!fromTouch || mPullAnimListener != null);
    }

    private int getScrollNeededForRefresh() {
        // Fixed pull distance in pixels, measured from the drag start to the lowest finger
        // position.
        return 150;
    }


    public interface OnPullAnimListener{
        void onPullAnimStarted();
    }
}
