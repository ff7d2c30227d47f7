/*
 * Draws a drawable as a button inside this view at a position kept as fractions of the view's
 * width and height, so it holds its relative place when the view is resized. A drag that begins on
 * the button shifts it by a temporary offset; release folds the offset into the fractions, clamps
 * them to 0..1 and saves them to SharedPreferences, which init reloads. Taps and long presses on
 * the button go through a GestureDetector to OnClickButtonListener. init(resId) must run before
 * the view is drawn or touched, because onDraw and onTouchEvent use the drawable and detector it
 * creates.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class FloatingView extends View{

    private static final String PREFERENCES_KEY_PROPORTION_X = "floatingview-proportion-x";
    private static final String PREFERENCES_KEY_PROPORTION_Y = "floatingview-proportion-y";

    private Rect mButtonRect = new Rect();
	
    /**
     * Saved position as a fraction of the view size, 0 to 1; the offsets below hold the live drag
     * delta in the same units.
     */
    private float mProportionX;
    private float mProportionY;
	
    private float mProportionOffsetX;
    private float mProportionOffsetY;
	
    private Drawable mButtonDrawable;
    private GestureDetector mGestureDetector;
    private PointF mDownPointF;
    private OnClickButtonListener mOnClickListener;
	
    private int mButtonWidth;
    private int mButtonHeight;
	
    /**
     * Drag threshold in pixels, 10 dp scaled by density; at density 3 it is 30 px.
     */
    private int mMinMove;
    private static final int MIN_MOVE = 10;
	
    private boolean mInMoving;
    private static final String KEY_LOCATION = "key_location";
    
    private static final String TAG = FloatingView.class.getSimpleName();
    
	public FloatingView(Context context) {
	    super(context);
	}
		
	public FloatingView(Context context, AttributeSet attrs) {
	    super(context, attrs);
	}
	
	public FloatingView(Context context, AttributeSet attrs, int defStyle) {		
	    super(context, attrs, defStyle);
	}
	
	public void setOnClickButtonListener(OnClickButtonListener l){
	    mOnClickListener = l;
	}
	
	public interface OnClickButtonListener{
		void onClickButton();
		void onLongClickButton();
	}
	
	public void init(int resId){
	    mMinMove = (int) (MIN_MOVE * getResources().getDisplayMetrics().density);
	    mButtonDrawable = getResources().getDrawable(resId);
	    mButtonWidth = mButtonDrawable.getIntrinsicWidth();
	    mButtonHeight = mButtonDrawable.getIntrinsicHeight();
	    mButtonDrawable.setBounds(0, 0, mButtonWidth, mButtonHeight);
		
	    mGestureDetector = new GestureDetector(getContext(), mGestureListener);
		
	    loadPonit();
	}
	    
	@Override
	protected void onDraw(Canvas canvas) {
	    getButtonRect();
	    canvas.translate(mButtonRect.left, mButtonRect.top);
	    mButtonDrawable.draw(canvas);
	}
	    
	private Rect getButtonRect(){
	    // The pixel position is clamped so the whole button stays inside the view; with width
	    // 1000, a button 100 wide and the default fraction 1, left is 1000 and becomes 900, so the
	    // button starts in the bottom-right corner.
	    int left = (int) ((getWidth() * (mProportionX + mProportionOffsetX)));
	    int top = (int) ((getHeight() * (mProportionY + mProportionOffsetY)));
	    if (left + mButtonWidth > getWidth()){
	        left = getWidth() - mButtonWidth;
	    }
	    else if (left < 0)
	        left = 0;
	    if (top + mButtonHeight > getHeight())
	        top = getHeight() - mButtonHeight;
	    else if (top < 0)
	        top = 0;
		
	    mButtonRect.set(left, top, left + mButtonWidth, top + mButtonHeight);
	    return mButtonRect;
	}
	    
	private boolean isInButton(MotionEvent event){
	    int x = (int) event.getX();
	    int y = (int) event.getY();
	    return getButtonRect().contains(x, y);
	}
	    
	@Override
	public boolean onTouchEvent(MotionEvent event) {
	    // The detector sees every event first, so taps and long presses are found whatever the
	    // switch below returns.
	    mGestureDetector.onTouchEvent(event);
		
	    switch (event.getAction()){
	    case MotionEvent.ACTION_DOWN:
	        // Only a press on the button starts tracking; otherwise the method returns false on
	        // ACTION_DOWN and the view gets no more events of that gesture.
	        if (isInButton(event)){
	            mDownPointF = new PointF(event.getX(), event.getY());
	        }
	        break;
	    case MotionEvent.ACTION_MOVE:
	        calculateMove(event.getX(), event.getY());
	        break;
	    case MotionEvent.ACTION_CANCEL:
	    case MotionEvent.ACTION_UP:{
	        calculateMove(event.getX(), event.getY());
	        mDownPointF = null;
				
	        // Returning true after a drag consumes the release; a plain release returns false.
	        if (mInMoving){
	            mInMoving = false;
	            savePonit();
	            return true;
	        }
	        else{
	            return false;
	        }
	    }	            
	    }
		
	    // Redraws only while a press on the button is being tracked.
	    if (mDownPointF != null)
	    	invalidate();
	    
	    return mDownPointF != null;
	}
	    
	private void savePonit(){
	    // The offset is folded into the base fraction before saving, so the next drag starts from
	    // the new place.
	    mProportionX += mProportionOffsetX;
	    mProportionY += mProportionOffsetY;
	    mProportionOffsetX = 0;
	    mProportionOffsetY = 0;
		
	    adjustProportionXY();
		
	    getContext().getSharedPreferences(KEY_LOCATION, 0).edit()
	        .putFloat(PREFERENCES_KEY_PROPORTION_X, mProportionX)
	        .putFloat(PREFERENCES_KEY_PROPORTION_Y, mProportionY)
	        .apply();
	}
	    
	private void adjustProportionXY(){
	    if (mProportionX > 1)
	        mProportionX = 1;	            
	    else if (mProportionX < 0)
	        mProportionX = 0;
		
	    if (mProportionY > 1)
	        mProportionY = 1;
	    else if (mProportionY < 0)
	        mProportionY = 0;
	}
	    
	private void loadPonit(){
	    // Defaults of 1 put the button in the bottom-right corner on first use.
	    mProportionX = getContext().getSharedPreferences(KEY_LOCATION, 0).getFloat(PREFERENCES_KEY_PROPORTION_X, 1f);
	    mProportionY = getContext().getSharedPreferences(KEY_LOCATION, 0).getFloat(PREFERENCES_KEY_PROPORTION_Y, 1f);
		
	    adjustProportionXY();
	}
	    
	private void calculateMove(float moveX, float moveY) {
	    if (mDownPointF == null)
	        return;
			
	    // Once moving, every later event updates the offset even inside the threshold.
	    if (mInMoving){
	        ;	            
	    }
	    else if (Math.abs(moveX - mDownPointF.x) > mMinMove || Math.abs(moveY - mDownPointF.y) > mMinMove){
	        mInMoving = true;
	    }
		
	    if (!mInMoving)
	        return;

	    // The offset is the distance from the down point over the view size; e.g. a 250 px move in
	    // a 1000 px wide view gives 0.25.
	    mProportionOffsetX = (moveX - mDownPointF.x) / getWidth();
	    mProportionOffsetY = (moveY - mDownPointF.y) / getHeight();		
	}
	    
	private GestureDetector.SimpleOnGestureListener mGestureListener = new GestureDetector.SimpleOnGestureListener(){
	    @Override
	    public boolean onSingleTapUp(MotionEvent e) {
			
	        // Taps outside the button are ignored but still reported as handled to the detector.
	        if (isInButton(e)){
	            if (mOnClickListener != null)
	                mOnClickListener.onClickButton();
	        }
			
	        return true;
	    }
	    
	    @Override
	    public void onLongPress(MotionEvent e) {
	    	if (isInButton(e)){
	    		if (mOnClickListener != null)
	    			mOnClickListener.onLongClickButton();
	    	}
	    	
	    	super.onLongPress(e);
	    }
		
	};
}
