/*
 * A horizontal slide-to-unlock control: the second child is a knob dragged along a rounded track,
 * and the first child is a centred tip whose alpha fades as the knob moves. Touches feed a
 * ViewDragHelper whose callback moves the knob with layout(). On release, the knob animates either
 * to the far end, which unlocks it and tells the listener, or back to the start. One shared
 * ObjectAnimator field serves releases and the setState calls, so a new animation cancels a
 * running one. The children are picked up in onMeasure, so the knob-moving methods need a measure
 * pass first.
 */
package com.taltevo.android.vendor.module.aclink.main.old.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import com.taltevo.android.sdk.widget.slidinguppanel.ViewDragHelper;
import com.taltevo.android.vendor.module.aclink.R;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.util.Property;
import com.nineoldandroids.view.ViewHelper;

public class UnlockView extends ViewGroup {
    private static final String TAG = "UnlockView";

    private ViewDragHelper viewDragHelper;
    private Paint mPaint;
    private Paint mTintPaint;
    private OnUnlockListener mOnUnlockListener;
    private View mLockView;
    private View mUnlockTip;
    /**
     * Touch-down coordinates, compared on each move to decide whether the gesture is mainly
     * horizontal.
     */
    int downX;
    int downY;


    /**
     * Fraction of the view's width the knob's left edge must reach on release to count as
     * unlocked; width 300 and 0.7 put the threshold at left 210.
     */
    private float unlockTriggerValue = 0.7F;

    /**
     * Duration in milliseconds of the settle animations started on release and by the setState
     * methods.
     */
    private int animationTimeDuration = 300;

    private int mTintAnimationDuration = 500;


    private RectF mRoundRect = new RectF();

    /**
     * With 0, any move whose horizontal distance beats the vertical one asks the parent to stop
     * intercepting.
     */
    private int DRAG_X_THROD = 0;

    /**
     * Set only from attributes, so a view built without an AttributeSet keeps false and draws no
     * tint strip.
     */
    private boolean mUseTint;
    private int mTintColor;
    private int mBackgroundColor;
    /**
     * Gap in pixels between the track edges and the knob, used in the drag bounds, end positions,
     * height and corner radius.
     */
    private int space;

    /**
     * Last settled state, set by a release and by the setState and reset methods; isLocked reads
     * the knob's live position instead.
     */
    private boolean mUnlocked;


    public UnlockView(Context context) {
        this(context, null);
    }

    public UnlockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnlockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.UnlockView);
            mUseTint = ta.getBoolean(R.styleable.UnlockView_useTint, true);

            mTintColor = ta.getColor(R.styleable.UnlockView_tintColor, mTintColor);
            mBackgroundColor = ta.getColor(R.styleable.UnlockView_backgroundColor, mBackgroundColor);

            space = ta.getDimensionPixelOffset(R.styleable.UnlockView_space, space);
            unlockTriggerValue = ta.getFloat(R.styleable.UnlockView_trigger, unlockTriggerValue);
            animationTimeDuration = ta.getInt(R.styleable.UnlockView_animationTimeDuration, animationTimeDuration);
            mTintAnimationDuration = ta.getInt(R.styleable.UnlockView_tintAnimationDuration, mTintAnimationDuration);
            ta.recycle();
        }

        mPaint.setColor(mBackgroundColor);
        mTintPaint.setColor(mTintColor);

        // Forced to 0 after the attributes are read, so every later bound, end position and radius
        // sees the knob touching the track edges.
        space = 0;
    }

    /**
     * Runs before the attributes are read, which then overwrite these default colours; the paints
     * get their final colours afterwards.
     */
    public void init() {
        mTintColor = Color.parseColor("#32b16c");
        mBackgroundColor = Color.parseColor("#bec0bf");
        final float density = getResources().getDisplayMetrics().density;
        space = (int) (3 * density);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mTintPaint = new Paint(mPaint);
        viewDragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View view, int i) {
                int safePadding = space;
                int leftBounder = 0 + safePadding;
                int rightBounder = getWidth() - safePadding - mLockView.getWidth();

                // Capture needs the view enabled, the touched child to be the knob, and its left
                // past the start bound or its right short of the right bound; with width 300, knob
                // 60 and space 0, the resting right of 60 is below 240, so it can be grabbed.
                return isEnabled() && (view.getLeft() > leftBounder || view.getRight() < rightBounder) && view == mLockView;
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                super.onViewReleased(releasedChild, xvel, yvel);
                // Right minus width is the knob's left edge; with width 300 and 0.7, a left of 220
                // passes 210 and unlocks, while 200 slides back. A short release sets mUnlocked
                // false but does not call onLock.
                if (releasedChild.getRight() - releasedChild.getWidth() >= getWidth() * unlockTriggerValue) {

                    mUnlocked = true;
                    animToXToPosition(releasedChild, getWidth() - space - mLockView.getWidth(), animationTimeDuration);
                    if (mOnUnlockListener != null) {
                        mOnUnlockListener.onUnlock();
                    }
                } else {
                    mUnlocked = false;
                    animToXToPosition(releasedChild, space, animationTimeDuration);
                }
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // The knob is moved here by layout(), and the value returned is the left it had
                // before that move.
                int oldLeft = child.getLeft();
                int leftBounder = 0 + space;
                int rightBounder = getWidth() - space - mLockView.getWidth();

                // Positions at or beyond either bound are ignored, so the knob stays at its last
                // in-range spot until the release animation moves it.
                if (left > leftBounder && left < rightBounder) {
                    child.layout(left, (getHeight() - child.getHeight()) / 2, left + child.getWidth(), (getHeight() - child.getHeight()) / 2 + child.getHeight());
                    computePercent();
                }
                return oldLeft;
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                // Keeping the current top blocks vertical dragging.
                return child.getTop();
            }
        });
    }

    /**
     * Maps the knob's right edge to a progress from 0 at rest to 1 at the trigger distance; with
     * width 300, knob 60 and space 0, rest right is 60 and distance is 240*0.7=168, so a right of
     * 144 gives 84/168 = 0.5. At the far end the value is about 1.43.
     */
    private void computePercent() {
        int leftBounder = 0 + space + mLockView.getWidth();
        float distance = (getWidth() - leftBounder) * unlockTriggerValue;
        float percent = (mLockView.getRight() - leftBounder) / distance;

        onSlideProgress(percent);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super records a provisional size that setMeasuredDimension below replaces.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int totalWidth = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.AT_MOST);
        int totalHeight = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.AT_MOST);

        int childCount = getChildCount();

        // Throws unless there are exactly two children, the tip first and the knob second; both
        // fields are refreshed on every measure.
        if (childCount != 2) {
            throw new IllegalArgumentException("Must contained 2 Views.");
        }

        mUnlockTip = getChildAt(0);
        mLockView = getChildAt(1);

        // The height spec is used for both dimensions, so the knob's width is bounded by the
        // available height, not the width.
        mLockView.measure(totalHeight, totalHeight);

        int lockHeight = mLockView.getMeasuredHeight();
        int lockWidth = mLockView.getMeasuredWidth();

        mUnlockTip.measure(totalWidth, totalHeight);
        int slidHeight = mUnlockTip.getMeasuredHeight();
        int slidWidth = mUnlockTip.getMeasuredWidth();

        // Height is the taller of the tip and the knob plus a gap above and below.
        int totalViewHieght = Math.max(slidHeight, lockHeight + space * 2);

        int totalViewWidth = 0;

        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            totalViewWidth = MeasureSpec.getSize(widthMeasureSpec);
        } else {
            totalViewWidth = slidWidth + lockWidth;
        }
        setMeasuredDimension(totalViewWidth, totalViewHieght);
    }

    /**
     * Moves animView from its current left to toX with an accelerating curve, and a duration of 0
     * jumps at once. Each frame lays the view out centred vertically by mLockView's height and
     * calls computePercent to fade the tip.
     */
    public void animToXToPosition(final View animView, int toX, long duration) {
        Property mAnimationProperty = new Property<View, Integer>(Integer.class, "layout") {

            @Override
            public Integer get(View view) {
                return animView.getLeft();
            }

            @Override
            public void set(View view, Integer value) {
                view.layout(value, (getHeight() - mLockView.getHeight()) / 2, value + view.getWidth(), (getHeight() - mLockView.getHeight()) / 2 + view.getHeight());
                computePercent();
            }
        };
        // Cancelling first keeps an earlier settle animation from fighting the new one over the
        // same knob.
        if (oa != null && oa.isRunning()) {
            oa.cancel();
        }
        oa = ObjectAnimator.ofInt(animView, mAnimationProperty, animView.getLeft(), toX);
        oa.setInterpolator(new AccelerateInterpolator());
        oa.setDuration(duration);
        oa.start();
    }

    private ObjectAnimator oa;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The helper sees every event before the switch below, so dragging goes on while the
        // parent is asked to back off.
        viewDragHelper.processTouchEvent(event);
        try {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    downX = (int) event.getX();
                    downY = (int) event.getY();
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    //X轴移动距离
                    int dxWidth = (int) Math.abs(event.getX() - downX);
                    //Y轴移动距离
                    int dyHeight = (int) Math.abs(event.getY() - downY);
                    if(dxWidth > dyHeight) {
                        //X轴移动距离大于Y轴移动距离时

                        if(dxWidth > DRAG_X_THROD) {
                            //x轴移动距离大于设定通知Parent不要拦截自己的TouchEvent
                            setParentInterceptTouchEvent(true);
                        }
                    }
                    return true;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    //通知parent拦截自己的TouchEvent
                    setParentInterceptTouchEvent(false);
                    break;
                }

            }

            // Returning true on every path keeps this view the target for the rest of any gesture
            // that starts on it.
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return true;
    }

    /**
     * @param isIntercept
     *            在用户拖动对象View是否需要父窗体递归拦截器不要处理自己的触摸事件true  false不拦截
     */
    public void setParentInterceptTouchEvent(boolean isIntercept) {
        ViewParent parent = getParent();
        // A detached view has no parent, so the request is skipped.
        if(parent != null) {
            parent.requestDisallowInterceptTouchEvent(isIntercept);
        }

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return viewDragHelper.shouldInterceptTouchEvent(event);
    }


    public void setOnUnlockListener(OnUnlockListener onUnlockListener) {
        this.mOnUnlockListener = onUnlockListener;
    }

    /**
     * The int field is returned widened to long.
     */
    public long getAnimationTimeDuration() {
        return animationTimeDuration;
    }

    public void setAnimationTimeDuration(int animationTimeDuration) {
        this.animationTimeDuration = animationTimeDuration;
    }

    public long getTintAnimationDuration() {
        return mTintAnimationDuration;
    }

    public void setTintAnimationDuration(int tintAnimationDuration) {
        this.mTintAnimationDuration = tintAnimationDuration;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }


    /**
     * Like setStateLock, it does nothing before the first measure because mLockView is still null,
     * and it calls onLock even when the knob is already at the start.
     */
    public void resetState(boolean setAnimation) {
        if (mLockView != null) {
            mUnlocked = false;
            animToXToPosition(mLockView, space, setAnimation ? animationTimeDuration : 0);
            if (mOnUnlockListener != null) {
                mOnUnlockListener.onLock();
            }
        }
    }

    /**
     * Needs the first child to be a TextView and a measure pass to have run, since mUnlockTip is
     * set in onMeasure.
     */
    public void setTipsText(String txt) {
        if (txt != null) {
            ((TextView) mUnlockTip).setText(txt);
        }
    }

    public void setSlideBackgroundColor(String bcString) {
        // Strings without '#' are ignored, and a malformed one that contains it makes
        // Color.parseColor throw. The new colour shows only at the next redraw.
        if (bcString != null && bcString.contains("#")) {
            mBackgroundColor = Color.parseColor(bcString);
            mPaint.setColor(mBackgroundColor);
        }
    }

    public void setSlideBackgroundColor(int color) {
        mBackgroundColor = color;
        mPaint.setColor(mBackgroundColor);

    }

    /**
     * Puts the knob at the right end and calls onUnlock on every call, even when it is already
     * unlocked.
     */
    public void setStateUnlock(boolean setAnimation) {
        if (mLockView != null) {
            mUnlocked = true;
            animToXToPosition(mLockView, getWidth() - space - mLockView.getWidth(), setAnimation ? animationTimeDuration : 0);
            if (mOnUnlockListener != null) {
                mOnUnlockListener.onUnlock();
            }
        }
    }

    public void setStateLock(boolean setAnimation) {
        if (mLockView != null) {
            mUnlocked = false;
            animToXToPosition(mLockView, space, setAnimation ? animationTimeDuration : 0);
            if (mOnUnlockListener != null) {
                mOnUnlockListener.onLock();
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        mRoundRect.left = 0;
        mRoundRect.top = 0;
        mRoundRect.bottom = getHeight();
        mRoundRect.right = getWidth();
        // With space 0 and a 60×60 knob the radius is 30, so the track ends are semicircles
        // matching the knob.
        float radius = (space + Math.min(mLockView.getWidth(), mLockView.getHeight())) / 2.0F;
        canvas.drawRoundRect(mRoundRect, radius, radius, mPaint);
        // With space 0 the knob rests at left 0, so the tint appears only once it moves. The strip
        // ends a quarter of the knob's width before the knob's right edge, so its end sits under
        // the knob.
        if (mUseTint && mLockView.getLeft() != 0) {
            mRoundRect.right = mLockView.getRight() - mLockView.getWidth() / 4.0F;

            if (mRoundRect.left >= getWidth() - mLockView.getWidth()) {
                mRoundRect.top = mRoundRect.top + (mRoundRect.left - (getWidth() - mLockView.getWidth())) / 2;
                mRoundRect.bottom = mRoundRect.bottom - (mRoundRect.left - (getWidth() - mLockView.getWidth())) / 2;
            }
            canvas.drawRoundRect(mRoundRect, radius, radius, mTintPaint);
        }

        // Children are drawn after the track and tint so they sit on top.
        super.dispatchDraw(canvas);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        int size = getChildCount();
        // A third child is rejected here, and onMeasure also rejects fewer than two.
        if (size == 2) {
            throw new IllegalArgumentException("Can't contain more child view.");
        }
        super.addView(child, index, params);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // Despite the name, this holds the view's height, which is used to centre both children
        // vertically.
        int widthSize = b - t;



        int lockWidth = mLockView.getMeasuredWidth();
        int lockHeight = mLockView.getMeasuredHeight();
        // Every layout pass puts the knob at the end matching the last locked or unlocked state,
        // whatever the drag or animation had set.
        int lockLeft = mUnlocked ? getWidth() - space - lockWidth : space;
        mLockView.layout(lockLeft, (widthSize - lockHeight) / 2, lockLeft + lockWidth, (widthSize - lockHeight) / 2 + lockHeight);


        int slidWidth = mUnlockTip.getMeasuredWidth();
        int slidHeight = mUnlockTip.getMeasuredHeight();
        mUnlockTip.layout((getWidth() - slidWidth) / 2, (widthSize - slidHeight) / 2, slidWidth + (getWidth() - slidWidth) / 2, (widthSize - slidHeight) / 2 + slidHeight);
    }


    /**
     * onUnlock comes from a passing release and from setStateUnlock; onLock comes only from
     * resetState and setStateLock.
     */
    public interface OnUnlockListener {
        void onLock();

        void onUnlock();
    }

    /**
     * Tip alpha is 1 at rest and 0 at the trigger point.
     */
    public void onSlideProgress(float percent) {
        ViewHelper.setAlpha(mUnlockTip, 1.f - percent);
    }

    public boolean isLocked() {
        // Uses the knob's current left, so during an animation it can differ from mUnlocked; with
        // width 300 and 0.7 it reports locked while the left is below 210.
        return mLockView.getRight() - mLockView.getWidth() < getWidth() * unlockTriggerValue;
    }
}
