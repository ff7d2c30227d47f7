/*
 * Lets an image view be dragged around inside its parent by rewriting its left and top layout
 * margins on each move event, so the parent must use MarginLayoutParams for the view to move. Once
 * a drag passes the touch slop, release snaps the view to the nearer horizontal edge with a 200 ms
 * margin animation driven through ViewWrapper, unless it already touches an edge. The touch
 * handler, onDraw and onMeasure share the view's own size, the parent's size and offsetBottom,
 * which keeps the top margin above a reserved strip at the bottom. The listener hears drag moves
 * and the final margins on release.
 */
package com.taltevo.android.sdk.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

public class DragableImageView extends AppCompatImageView {

    /**
     * Height in pixels reserved at the bottom of the parent; settled top margins are capped at
     * parent height minus view height minus this value.
     */
    private int offsetBottom;
    private int width;
    private int height;
    private int parentViewWidth;
    private int parentViewHeight;
    private float downX;
    private float downY;

    private int mTouchSlop;
    /**
     * Set once a move passes the touch slop and reset on each ACTION_DOWN; on release it separates
     * drags from taps.
     */
    private boolean isDrag = false;
    /**
     * Last computed edges in parent coordinates; they persist between events, so ACTION_UP works
     * from the values of the final move.
     */
    private int finalLeft;
    private int finalRight;
    private int finalTop;
    private int finalBottom;
    private ViewGroup.LayoutParams params;

    public DragableImageView(Context context) {
        super(context);
        init();
    }

    public DragableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DragableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Touch slop in pixels for this display, the distance a finger must travel before a press
        // becomes a drag.
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Size is captured from the first measure pass that gives both dimensions non-zero and
        // then kept, so later size changes are not seen by the drag and snap math.
        if(width==0 || height==0){
            width = getMeasuredWidth();
            height = getMeasuredHeight();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Parent size is refreshed on every draw because the touch and snap bounds depend on it.
        if (getParent() != null) {
            parentViewWidth = ((ViewGroup) getParent()).getWidth();// 父布局的宽度
            parentViewHeight = ((ViewGroup) getParent()).getHeight();// 父布局的高度
        }
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
            // Caps the top margin so the view stays above offsetBottom; e.g. parent height 1920,
            // view height 100 and offsetBottom 200 give a maximum top margin of 1620, and
            // setLayoutParams then requests a new layout.
            if ((params.topMargin) > (parentViewHeight - height - offsetBottom)) {
                params.topMargin = (parentViewHeight - height - offsetBottom);
                setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The superclass still sees each event so pressed state and click handling keep working.
        super.onTouchEvent(event);
        if (isEnabled()) {
            // Stops the parent from intercepting the rest of the gesture, such as for scrolling,
            // while the view is being dragged.
            getParent().requestDisallowInterceptTouchEvent(true);
            if (getParent() != null) {
                parentViewWidth =  ((ViewGroup) getParent()).getMeasuredWidth();
                parentViewHeight =  ((ViewGroup) getParent()).getMeasuredHeight();
            }
            params = getLayoutParams();
            final float x = event.getX();
            final float y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isDrag = false;
                    // Grab point within the view; it stays fixed because the view moves along
                    // under the finger.
                    downX = x;
                    downY = y;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // A release without a drag makes no layout change, so taps are left to the
                    // superclass.
                    if (isDrag) {
                        setPressed(false);// 恢复按钮
                        // If the last move already clamped the view to the left or right edge, the
                        // margins are applied directly without animation and the top is not
                        // limited by offsetBottom here; onDraw applies that cap on the next draw.
                        if(finalLeft==0 || finalRight == parentViewWidth){
                            if(params instanceof ViewGroup.MarginLayoutParams){
                                ((ViewGroup.MarginLayoutParams)params).setMargins(finalLeft, finalTop, 0, 0);
                                setLayoutParams(params);
                            }
                        } else {
                            // 吸附到距离较近的一侧
                            int disLeft = finalLeft;
                            int disRight = parentViewWidth - finalRight;
                            int[] arr = {disLeft, disRight};
                            int j=0;
                            int min = disLeft;
                            // Picks the side with the smaller gap; the strict comparison keeps j
                            // at 0 on a tie, so equal gaps snap left. For example, with parent
                            // width 1080 and edges at 700 and 800, disLeft is 700 and disRight is
                            // 280, so j becomes 1.
                            for(int k=0;k<arr.length;k++){
                                if(arr[k]<min){
                                    min = arr[k];
                                    j=k;
                                }
                            }

                            ViewWrapper wrapper;
                            ObjectAnimator xAnimator = null;
                            ObjectAnimator yAnimator = null;

                            switch (j){
                                case 1:
                                    // Snapping right puts the left margin at parent width minus
                                    // view width, e.g. 1080 - 100 = 980.
                                    finalLeft =parentViewWidth - width ;
                                    if(finalTop>(parentViewHeight - height - offsetBottom)){
                                        finalTop = parentViewHeight - height - offsetBottom;
                                    }

                                    AnimatorSet animSet = new AnimatorSet();
                                    wrapper = new ViewWrapper(DragableImageView.this);
                                    // Each animator has only an end value, so ObjectAnimator reads
                                    // the start from the wrapper's getters and calls setLeftMargin
                                    // and setTopMargin by these property names.
                                    xAnimator = ObjectAnimator.ofInt(wrapper, "leftMargin", finalLeft);
                                    yAnimator = ObjectAnimator.ofInt(wrapper, "topMargin", finalTop);

                                    animSet.playTogether(xAnimator,yAnimator);
                                    animSet.setDuration(200).start();
                                    break;
                                default:
                                    finalLeft = 0;

                                    if(finalTop>(parentViewHeight - height - offsetBottom)){
                                        finalTop = parentViewHeight - height - offsetBottom;
                                    }

                                    animSet = new AnimatorSet();
                                    wrapper = new ViewWrapper(DragableImageView.this);
                                    xAnimator = ObjectAnimator.ofInt(wrapper, "leftMargin", finalLeft);
                                    yAnimator = ObjectAnimator.ofInt(wrapper, "topMargin", finalTop);

                                    animSet.playTogether(xAnimator,yAnimator);
                                    animSet.setDuration(200).start();
                                    break;
                            }
                        }

                        // The listener is told the target margins as soon as the animation starts,
                        // not when it ends.
                        if (mOnDragListener != null) {
                            Location location = new Location();
                            location.setLeftMargin(finalLeft);
                            location.setTopMargin(finalTop);
                            location.setParentHeight(parentViewHeight);
                            location.setParentWidth(parentViewWidth);
                            mOnDragListener.onStopDrag(location);
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    setPressed(false);// 恢复按钮
                    // Because the view has already moved with earlier margins, x - downX is the
                    // step since the last layout and is added to the current edges; e.g. downX 20,
                    // getLeft() 100 and x 35 give finalLeft 115.
                    final float moveX = x - downX;
                    final float moveY = y - downY;
                    // Until either axis moves past the slop the move is swallowed, so small jitter
                    // during a tap does not move the view.
                    if (!isDrag && (Math.abs(moveX) < mTouchSlop && Math.abs(moveY) < mTouchSlop)) {
                        return true;
                    }
                    isDrag = true;
                    // onStartDrag is called on every move event past the slop, not only the first.
                    if (mOnDragListener != null) {
                        mOnDragListener.onStartDrag();
                    }

                    finalLeft = (int) (getLeft() + moveX);
                    finalRight = (int) (getRight() + moveX);
                    finalTop = (int) (getTop() + moveY);
                    finalBottom = (int) (getBottom() + moveY);

                    // Each axis is clamped so the whole view stays inside the parent; e.g. parent
                    // width 1080, width 100 and finalRight 1100 give finalRight 1080 and finalLeft
                    // 980.
                    if (finalLeft < 0) {
                        finalLeft = 0;
                        finalRight= (finalLeft+ width);
                    } else if (finalRight> parentViewWidth) {
                        finalRight= parentViewWidth;
                        finalLeft = (finalRight- width);
                    }

                    if (finalTop < 0) {
                        finalTop = 0;
                        finalBottom = (finalTop + this.height);
                    } else if (finalBottom > parentViewHeight) {
                        finalBottom = parentViewHeight;
                        finalTop = (finalBottom - this.height);
                    }
                    // Right and bottom margins are zeroed so only left and top place the view.
                    if(params instanceof ViewGroup.MarginLayoutParams){
                        ((ViewGroup.MarginLayoutParams)this.params).setMargins(finalLeft, finalTop, 0, 0);
                        setLayoutParams(this.params);
                    }
                    break;
            }
            // Every event is consumed while enabled; a disabled view returns false and lets the
            // event pass on.
            return true;
        }

        return false;
    }

    public void setOffsetBottom(int offsetBottom) {
        this.offsetBottom = offsetBottom;
    }

    /**
     * Exposes the view's layout size and margins as int properties for ObjectAnimator; the
     * constructor casts the target's layout params to MarginLayoutParams and throws
     * ClassCastException if they are another type.
     */
    public class ViewWrapper{

        private View mTarget;
        private ViewGroup.MarginLayoutParams mParams;
        private int mLeftMargin;

        public ViewWrapper(View target){
            mTarget = target;
            mParams = (ViewGroup.MarginLayoutParams) mTarget.getLayoutParams();
        }

        public int getWidth(){
            return mTarget.getLayoutParams().width;
        }

        public int getHeight(){
            return mTarget.getLayoutParams().height;
        }

        public void setWidth(int width){
            mTarget.getLayoutParams().width = width;
            mTarget.requestLayout();
        }

        public void setHeight(int height){
            mTarget.getLayoutParams().height = height;
            mTarget.requestLayout();
        }

        public int getLeftMargin(){
            return mParams.leftMargin;
        }

        public void setLeftMargin(int leftMargin){
            // Only stores the value; the left margin takes effect the next time setTopMargin
            // applies both margins.
            mLeftMargin = leftMargin;
        }

        public int getTopMargin(){
            return mParams.topMargin;
        }

        public void setTopMargin(int topMargin){
            // Writes the stored left margin together with the new top margin and zeros the right
            // and bottom ones.
            mParams.setMargins(mLeftMargin, topMargin, 0, 0);
            mTarget.setLayoutParams(mParams);
            mTarget.requestLayout();
        }
    }


    /**
     * Receives drag start and stop callbacks; null means no one is told.
     */
    private OnDragListener mOnDragListener;

    public interface OnDragListener {
        void onStartDrag();
        void onStopDrag(Location location);
    }

    public void setOnDragListener(OnDragListener onDragListener) {
        this.mOnDragListener = onDragListener;
    }

    /**
     * Holds the margins and parent size reported to onStopDrag, so a caller can store or restore
     * the position.
     */
    public static class Location {

        private int leftMargin;
        private int topMargin;

        private int parentWidth;
        private int parentHeight;

        public void setLeftMargin(int leftMargin) {
            this.leftMargin = leftMargin;
        }

        public int getLeftMargin() {
            return this.leftMargin;
        }

        public void setTopMargin(int topMargin) {
            this.topMargin = topMargin;
        }

        public int getTopMargin() {
            return this.topMargin;
        }

        public int getParentWidth() {
            return parentWidth;
        }

        public void setParentWidth(int parentWidth) {
            this.parentWidth = parentWidth;
        }

        public int getParentHeight() {
            return parentHeight;
        }

        public void setParentHeight(int parentHeight) {
            this.parentHeight = parentHeight;
        }
    }
}
