/*
 * A NestedScrollView whose first child can be dragged past the top or bottom edge with resistance
 * and springs back when the finger lifts. onLayout records the child's laid-out bounds in
 * originalRect. While dragging at an edge, onTouchEvent shifts the child by calling layout on it
 * directly, and on ACTION_UP animToPosition animates its top back to originalRect.top. The
 * animator's listener keeps isAnimator up to date, and while it is set, touch-down and move events
 * are consumed. The maxOffset attribute caps how far the child's edges may move from their
 * recorded bounds.
 */
package com.taltevo.android.sdk.widget.dragreboundview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.core.widget.NestedScrollView;

import com.taltevo.android.sdk.widget.R;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.util.Property;

public class DragReboundScrollView extends NestedScrollView {

    /**
     * deltaY is truncated to an int first, so any move of less than one whole pixel counts as too
     * small.
     */
    private static final float MIN_DELTA = 1F;
    /**
     * While dragging away from the original position, the child moves half as far as the finger.
     */
    private static final float MOVE_FACTOR = 0.5f;
    private static final int ANIM_TIME = 150;

    private View contentView;
    private float startY;
    private Rect originalRect = new Rect();
    private boolean canPullDown = false;
    private boolean canPullUp = false;
    private boolean isMoved = false;
    private boolean isAnimator = false;
    private ObjectAnimator objectAnimator;
    private boolean isPointer = false;
    /**
     * Integer.MAX_VALUE means no practical cap, and the clamping code adds it as a long so that
     * originalRect.top plus maxOffset cannot overflow.
     */
    private int maxOffset = Integer.MAX_VALUE;

    public DragReboundScrollView(Context context) {
        // This constructor skips init, so maxOffset stays at Integer.MAX_VALUE.
        super(context);
    }

    public DragReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * 根据 XML 生成视图工作完成.该函数在生成视图的最后调用，在所有子视图添加完之后. 即使子类覆盖了 onFinishInflate 方法，也应该调用父类的方法，使该方法得以执行.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Only the first child is tracked; with no child, contentView stays null and onTouchEvent
        // hands every event to NestedScrollView.
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (contentView == null) {
            return;
        }

        // The bounds are re-read after each layout pass, so the rebound always returns the child
        // to its latest laid-out top.
        originalRect.set(contentView.getLeft(), contentView.getTop(),
                contentView.getRight(), contentView.getBottom());
    }

    //事件分发自上而下，一旦某层view的 onInterceptTouchEvent() 返回true, 那么产生的ACTION_UP（或者ACTION_CANCEL）也会给予这个view去处理
    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        if (contentView == null) {
            // 如果没有子控件，则跳过
            return super.onTouchEvent(ev);
        }

        float deltaY;
        switch (ev.getAction()) {
            // 多点触摸
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_POINTER_DOWN:
                // The flag makes the next ACTION_MOVE reset startY, so the jump between two
                // fingers' positions is not applied as a drag.
                isPointer = true;
                break;
            case MotionEvent.ACTION_UP:
                if (isMoved) {
                    // 手指松开，进行回弹动画
                    canPullDown = false;
                    canPullUp = false;
                    isMoved = false; //还原
                    // A rebound that is already running is left to finish rather than restarted
                    // from the child's current spot.
                    if (!isAnimator) {
                        animToPosition(contentView, originalRect.top, ANIM_TIME);
                    }
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // A new touch during the rebound is swallowed, so the view cannot scroll while the
                // child is still springing back.
                if (isAnimator) {
                    return true;
                }
                canPullDown = isCanPullDown();
                canPullUp = isCanPullUp();
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (isPointer) {
                    //多点触摸
                    isPointer = false;
                    startY = ev.getY();
                    canPullDown = isCanPullDown();
                    canPullUp = isCanPullUp();
                    return true;
                }
                if (isAnimator) {
                    //正在动画中
                    return true;
                }
                float nowY = ev.getY();
                // startY is moved to the current Y on every move, so deltaY is the change since
                // the last event rather than since the touch began.
                deltaY = (int) (nowY - startY);
                startY = nowY;

                if (Math.abs(deltaY) < MIN_DELTA) {
                    //移动太小
                    canPullDown = isCanPullDown();
                    canPullUp = isCanPullUp();
                    return true;
                }

                // A move is taken when dragging down at the top, up at the bottom, or in any
                // direction when the content fits in the view. It is also taken when the child is
                // already displaced but still within maxOffset on that side, which lets the finger
                // reverse and push the child back toward its recorded position.
                boolean shouldMove = (canPullDown && deltaY > 0)
                        || (canPullUp && deltaY < 0)
                        || (canPullUp && canPullDown)
                        || (canPullUp && isMoved && contentView.getTop() >= originalRect.top - maxOffset && contentView.getTop() <= originalRect.top)
                        || (canPullDown && isMoved && contentView.getTop() <= originalRect.top + maxOffset && contentView.getTop() >= originalRect.top);
                if (shouldMove) {
                    isMoved = true;
                    float factor = 0;
                    // Moving back toward the recorded position uses a factor of 1, so the child
                    // follows the finger exactly. Moving away uses MOVE_FACTOR: for example, a 10
                    // px pull down at the top becomes a 5 px shift of the child.
                    if (canPullUp && isMoved && contentView.getTop() >= originalRect.top - maxOffset && contentView.getTop() <= originalRect.top && deltaY > 0) {
                        //上滑快到顶了，上滑刚好多移动一点点，后面的一样
                        factor = 1;
                    } else if (canPullDown && isMoved && contentView.getTop() <= originalRect.top + maxOffset && contentView.getTop() >= originalRect.top && deltaY < 0) {
                        //下拉快到顶了
                        factor = 1;
                    } else {
                        factor = MOVE_FACTOR;
                    }
                    //阻尼系数
                    deltaY = deltaY * factor;
                    // Both the top and the bottom are clamped to within maxOffset of originalRect,
                    // so the child never moves more than maxOffset in either direction.
                    contentView.layout(contentView.getLeft(), (int) Math.min(originalRect.top + (long) maxOffset, Math.max(contentView.getTop() + (int) deltaY, originalRect.top - (long) maxOffset)),
                            contentView.getRight(), (int) Math.min(originalRect.bottom + (long) maxOffset, Math.max(contentView.getBottom() + (int) deltaY, originalRect.bottom - (long) maxOffset)));
                    canPullDown = isCanPullDown();
                    canPullUp = isCanPullUp();
                    return true;
                } else {
                    // Without a drag, the gesture falls through to normal scrolling, and the next
                    // ACTION_UP skips the rebound.
                    isMoved = false;
                }
                canPullDown = isCanPullDown();
                canPullUp = isCanPullUp();
                break;
        }

        return super.onTouchEvent(ev);
    }

    private void init(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.DragReboundScrollView);
        int id = typedArray.getResourceId(R.styleable.DragReboundScrollView_maxOffset, 0);
        if (id > 0) {
            // A resource reference is resolved through getDimension and truncated; otherwise the
            // attribute is read as a direct dimension, with Integer.MAX_VALUE used when it is
            // absent.
            maxOffset = (int) getContext().getResources().getDimension(id);
        } else {
            maxOffset = typedArray.getDimensionPixelOffset(R.styleable.DragReboundScrollView_maxOffset, Integer.MAX_VALUE);
        }
        typedArray.recycle();
    }

    /**
     * 判断是否可以下拉
     */
    private boolean isCanPullDown() {
        // True when scrolled to the very top, or when the content is shorter than the visible
        // height plus the scroll offset.
        return getScrollY() == 0 || contentView.getHeight() < getHeight() + getScrollY();
    }

    /**
     * 判断是否可以上提
     */
    private boolean isCanPullUp() {
        // True once the view is scrolled to the bottom, which includes content that is no taller
        // than the view itself.
        return contentView.getHeight() <= getHeight() + getScrollY();
    }

    /**
     * 通过动画移动视图,因为位置是固定的
     */
    public void animToPosition(final View object, int toY, final long duration) {
        // Each animated value re-lays out the child with that value as its top, keeping the
        // recorded left and right and the child's current height.
        Property<View, Integer> top = new Property<View, Integer>(
                Integer.class, "layout") {
            @Override
            public void set(View object, Integer value) {
                object.layout(originalRect.left, value, originalRect.right,
                        value + object.getHeight());
            }

            @Override
            public Integer get(View object) {
                return object.getLeft();
            }
        };

        // Cancelling fires onAnimationCancel, which clears isAnimator, and the new animator's
        // onAnimationStart sets it again.
        if (objectAnimator != null && objectAnimator.isRunning()) {
            objectAnimator.cancel();
        }
        objectAnimator = ObjectAnimator.ofInt(object, top, object.getTop(), toY);
        // The accelerating curve starts the return slowly and speeds up as the child nears its
        // recorded position.
        objectAnimator.setInterpolator(new AccelerateInterpolator());
        objectAnimator.setDuration(duration);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isAnimator = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimator = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isAnimator = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        objectAnimator.start();
    }


}
