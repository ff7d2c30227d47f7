package com.taltevo.android.support.qrcode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws the scan frame over the camera preview: the outside dimmed, corner marks and a moving
 * scan line. A tap inside the frame turns the flashlight (torch) of the camera on or off.
 */
public class ViewfinderView extends View {
    private static final long ANIMATION_DELAY = 20L;
    private static final int MASK_COLOR = 0x60000000;
    private static final int FRAME_COLOR = 0xFF1E88E5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mFrame = new Rect();
    private int mScanLineTop;
    private Camera mCamera;
    private boolean mFlashlightOn;

    public ViewfinderView(Context context) {
        super(context);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The camera whose flashlight the view switches; null when the camera is closed.
     */
    public void setCamera(Camera camera) {
        mCamera = camera;
        if (camera == null) {
            mFlashlightOn = false;
        }
    }

    /**
     * The frame on screen: a centred square of 2/3 of the shorter side.
     */
    public Rect getFramingRect() {
        int width = getWidth();
        int height = getHeight();
        // For example, a 1080 by 1920 view gives a 720 square at left 180 and top 600.
        int size = Math.min(width, height) * 2 / 3;
        int left = (width - size) / 2;
        int top = (height - size) / 2;
        // The same Rect is returned every time and overwritten on each call.
        mFrame.set(left, top, left + size, top + size);
        return mFrame;
    }

    public boolean isFlashlightOn() {
        return mFlashlightOn;
    }

    public void enableFlashlight() {
        setTorch(true);
    }

    public void disableFlashlight() {
        setTorch(false);
    }

    private void setTorch(boolean on) {
        // Asking for the current state does nothing and leaves the camera alone.
        if (mCamera == null || mFlashlightOn == on) {
            return;
        }
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            // A null list means the camera has no flash. The flag then stays as it was.
            if (parameters.getSupportedFlashModes() == null) {
                return;
            }
            parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(parameters);
            // The flag is set only after setParameters succeeded, so it follows the camera.
            mFlashlightOn = on;
        } catch (RuntimeException e) {
            // the camera refused: leave the flashlight as it is
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getFramingRect().contains((int) event.getX(), (int) event.getY())) {
            if (mFlashlightOn) {
                disableFlashlight();
            } else {
                enableFlashlight();
            }
            return true;
        }
        // Taking ACTION_DOWN is what lets the view receive the matching ACTION_UP.
        return event.getAction() == MotionEvent.ACTION_DOWN || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect frame = getFramingRect();
        // Before layout the width is 0. Drawing and the animation are then skipped.
        if (frame.width() <= 0) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(MASK_COLOR);
        // These four rectangles cover everything outside the frame without overlapping, so the
        // dimming is even.
        canvas.drawRect(0, 0, width, frame.top, mPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, mPaint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, mPaint);
        canvas.drawRect(0, frame.bottom, width, height, mPaint);

        mPaint.setColor(FRAME_COLOR);
        // For example, a 720 frame gives corners of 72 and a thickness of max(4, 9) = 9.
        int corner = frame.width() / 10;
        int thick = Math.max(4, frame.width() / 80);
        canvas.drawRect(frame.left, frame.top, frame.left + corner, frame.top + thick, mPaint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + corner, mPaint);
        canvas.drawRect(frame.right - corner, frame.top, frame.right, frame.top + thick, mPaint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + corner, mPaint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + corner, frame.bottom, mPaint);
        canvas.drawRect(frame.left, frame.bottom - corner, frame.left + thick, frame.bottom, mPaint);
        canvas.drawRect(frame.right - corner, frame.bottom - thick, frame.right, frame.bottom, mPaint);
        canvas.drawRect(frame.right - thick, frame.bottom - corner, frame.right, frame.bottom, mPaint);

        // Restarts the line at the top once it would pass the bottom corner marks.
        if (mScanLineTop < frame.top || mScanLineTop > frame.bottom - thick) {
            mScanLineTop = frame.top;
        }
        canvas.drawRect(frame.left + thick, mScanLineTop, frame.right - thick, mScanLineTop + thick / 2 + 1, mPaint);
        // For a 720 frame the line moves 7 pixels per frame.
        mScanLineTop += Math.max(2, frame.height() / 100);

        mPaint.setColor(Color.WHITE);
        // Only the frame area is redrawn, every 20 ms, which keeps the line moving.
        postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }
}
