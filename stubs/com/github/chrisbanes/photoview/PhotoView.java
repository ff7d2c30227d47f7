// Stand-in for PhotoView (com.github.chrisbanes.photoview): not on Maven Central (JitPack only).
// Written from the app's callers.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that, while zoomable, can be pinched or double-tapped to zoom (1x to 4x) and dragged
 * when zoomed; a single tap is a click, a long press a long click. The scale type gives the fit at
 * 1x. Not zoomable, it is a plain ImageView.
 */
public class PhotoView extends AppCompatImageView {

    /**
     * PhotoView's default maximum is 3x; this stub allows 4x.
     */
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2.5f;

    private Matrix baseMatrix;
    private Matrix suppMatrix;
    private Matrix drawMatrix;
    private ScaleType scaleType = ScaleType.FIT_CENTER;
    private boolean zoomable = true;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        baseMatrix = new Matrix();
        suppMatrix = new Matrix();
        drawMatrix = new Matrix();
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double tap here toggles between 1x and 2.5x; PhotoView steps through 1.75x and
                // 3x.
                float scale = currentScale();
                zoomBy(scale > 1.01f ? 1f / scale : DOUBLE_TAP_SCALE, e.getX(), e.getY());
                return true;
            }

            // No fling here, so the drag stops when the finger lifts; PhotoView keeps scrolling.
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (currentScale() > 1.01f) {
                    suppMatrix.postTranslate(-distanceX, -distanceY);
                    keepInside();
                    applyMatrix();
                }
                return true;
            }
        });
        setZoomable(true);
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        if (suppMatrix != null) {
            suppMatrix.reset();
        }
        updateBaseMatrix();
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Null and MATRIX are ignored silently here; PhotoView throws for MATRIX.
        if (scaleType == null || scaleType == ScaleType.MATRIX) {
            return;
        }
        this.scaleType = scaleType;
        if (baseMatrix == null) {
            // Still inside ImageView's constructor.
            super.setScaleType(scaleType);
            return;
        }
        updateBaseMatrix();
    }

    @Override
    public ScaleType getScaleType() {
        return scaleType;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (suppMatrix != null) {
            suppMatrix.reset();
        }
        updateBaseMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        if (changed) {
            updateBaseMatrix();
        }
        return changed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomable || getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(currentScale() > 1.01f || event.getPointerCount() > 1);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private float currentScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float scale = currentScale();
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        suppMatrix.postScale(target / scale, target / scale, focusX, focusY);
        keepInside();
        applyMatrix();
    }

    /** Keeps the zoomed image covering the view (or centred where it is smaller). */
    private void keepInside() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        Matrix m = new Matrix(baseMatrix);
        m.postConcat(suppMatrix);
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        m.mapRect(rect);
        float dx = 0f;
        float dy = 0f;
        int w = getWidth();
        int h = getHeight();
        if (rect.width() <= w) {
            dx = (w - rect.width()) / 2f - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < w) {
            dx = w - rect.right;
        }
        if (rect.height() <= h) {
            dy = (h - rect.height()) / 2f - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < h) {
            dy = h - rect.bottom;
        }
        suppMatrix.postTranslate(dx, dy);
    }

    private void updateBaseMatrix() {
        if (baseMatrix == null) {
            return;
        }
        if (!zoomable) {
            super.setScaleType(scaleType);
            return;
        }
        Drawable d = getDrawable();
        baseMatrix.reset();
        int w = getWidth();
        int h = getHeight();
        if (d != null && w > 0 && h > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            float dw = d.getIntrinsicWidth();
            float dh = d.getIntrinsicHeight();
            RectF src = new RectF(0, 0, dw, dh);
            RectF dst = new RectF(0, 0, w, h);
            switch (scaleType) {
                case CENTER:
                    baseMatrix.postTranslate((w - dw) / 2f, (h - dh) / 2f);
                    break;
                case CENTER_CROP: {
                    float s = Math.max(w / dw, h / dh);
                    baseMatrix.postScale(s, s);
                    baseMatrix.postTranslate((w - dw * s) / 2f, (h - dh * s) / 2f);
                    break;
                }
                case CENTER_INSIDE: {
                    float s = Math.min(1f, Math.min(w / dw, h / dh));
                    baseMatrix.postScale(s, s);
                    baseMatrix.postTranslate((w - dw * s) / 2f, (h - dh * s) / 2f);
                    break;
                }
                case FIT_XY:
                    baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL);
                    break;
                case FIT_START:
                    baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.START);
                    break;
                case FIT_END:
                    baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.END);
                    break;
                default:
                    baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
                    break;
            }
        }
        super.setScaleType(ScaleType.MATRIX);
        applyMatrix();
    }

    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        setImageMatrix(drawMatrix);
    }
}
