// Stand-in for uCrop (com.yalantis.ucrop): the served com.yalantis:ucrop:2.2.0 does not fit - it is built on the
// old android.support library (UCropActivity extends android.support.v7 AppCompatActivity) and has no
// UCrop.getFragment / UCropFragment (those came in 2.2.1, JitPack only). Written from the app's callers.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows the source image under a crop frame of the requested aspect ratio. The image can be
 * pinched to zoom and dragged (it always covers the frame) and turned in 90 degree steps;
 * cropAndSaveImage writes the framed part to the output Uri and reports to the host activity's
 * UCropFragmentCallback.
 */
public class UCropFragment extends Fragment {

    public static final String TAG = "UCropFragment";

    private static final int MAX_BITMAP_SIZE = 2048;
    private static final int DEFAULT_QUALITY = 90;

    private UCropFragmentCallback callback;
    private ScaleListener scaleListener;
    private CropView cropView;

    /** Told the image's zoom (1 = just covering the frame) whenever it changes. */
    public interface ScaleListener {
        void onScale(float scale);
    }

    /** The result of a crop: RESULT_OK or UCrop.RESULT_ERROR, and the Intent carrying it. */
    public static class UCropResult {
        public int mResultCode;
        public Intent mResultData;

        public UCropResult(int resultCode, Intent data) {
            mResultCode = resultCode;
            mResultData = data;
        }
    }

    public static UCropFragment newInstance(Bundle uCrop) {
        UCropFragment fragment = new UCropFragment();
        fragment.setArguments(uCrop);
        return fragment;
    }

    public void setScaleListener(ScaleListener listener) {
        this.scaleListener = listener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof UCropFragmentCallback) {
            callback = (UCropFragmentCallback) getParentFragment();
        } else if (context instanceof UCropFragmentCallback) {
            callback = (UCropFragmentCallback) context;
        } else {
            throw new IllegalArgumentException(context + " must implement UCropFragmentCallback");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Unlike uCrop's fragment, no layout with controls is inflated. Allowed gestures, hidden
        // controls and free-style crop are never read, and the image turns only through
        // rotateByAngle, not with two fingers.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        cropView = new CropView(inflater.getContext(),
                args.getFloat(UCrop.EXTRA_ASPECT_RATIO_X, 0f), args.getFloat(UCrop.EXTRA_ASPECT_RATIO_Y, 0f));
        loadImage((Uri) args.getParcelable(UCrop.EXTRA_INPUT_URI));
        return cropView;
    }

    // ---- commands ----

    public void rotateByAngle(float angle) {
        if (cropView != null) {
            cropView.rotate(angle);
        }
    }

    public void resetRotation() {
        if (cropView != null) {
            cropView.resetRotation();
        }
    }

    public void resetScale() {
        if (cropView != null) {
            cropView.fit();
        }
    }

    /** Crops on a worker thread; the host hears loadingProgress(true/false) and onCropFinish. */
    public void cropAndSaveImage() {
        if (cropView == null || cropView.bitmap == null) {
            finish(error(new IllegalStateException("The image is not loaded")));
            return;
        }
        final Bundle args = getArguments() != null ? getArguments() : new Bundle();
        final Uri output = args.getParcelable(UCrop.EXTRA_OUTPUT_URI);
        final Bitmap cropped = cropView.crop(args.getInt(UCrop.EXTRA_MAX_SIZE_X, 0), args.getInt(UCrop.EXTRA_MAX_SIZE_Y, 0));
        final ContentResolver resolver = requireContext().getContentResolver();
        String formatName = args.getString(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME, Bitmap.CompressFormat.JPEG.name());
        final Bitmap.CompressFormat format = Bitmap.CompressFormat.valueOf(formatName);
        final int quality = args.getInt(UCrop.Options.EXTRA_COMPRESSION_QUALITY, DEFAULT_QUALITY);
        callback.loadingProgress(true);
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                UCropResult result;
                try (OutputStream out = openOutput(resolver, output)) {
                    cropped.compress(format, quality, out);
                    // uCrop's result also carries the crop's aspect ratio, size and offsets; this
                    // one holds only the output and input Uri.
                    result = new UCropResult(Activity.RESULT_OK, new Intent()
                            .putExtra(UCrop.EXTRA_OUTPUT_URI, output)
                            .putExtra(UCrop.EXTRA_INPUT_URI, (Uri) args.getParcelable(UCrop.EXTRA_INPUT_URI)));
                } catch (IOException | RuntimeException e) {
                    result = error(e);
                }
                final UCropResult done = result;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        finish(done);
                    }
                });
            }
        }, "ucrop-save").start();
    }

    private void finish(UCropResult result) {
        if (callback != null) {
            callback.loadingProgress(false);
            callback.onCropFinish(result);
        }
    }

    private static UCropResult error(Throwable throwable) {
        return new UCropResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, throwable));
    }

    private static OutputStream openOutput(ContentResolver resolver, Uri output) throws IOException {
        if (output == null) {
            throw new IOException("No output Uri");
        }
        if (output.getScheme() == null || "file".equals(output.getScheme())) {
            return new FileOutputStream(output.getPath());
        }
        OutputStream out = resolver.openOutputStream(output);
        if (out == null) {
            throw new IOException("Cannot write " + output);
        }
        return out;
    }

    // ---- loading ----

    private void loadImage(final Uri input) {
        final ContentResolver resolver = requireContext().getContentResolver();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                Exception failure = null;
                try {
                    bitmap = decode(resolver, input);
                } catch (IOException | RuntimeException e) {
                    failure = e;
                }
                final Bitmap loaded = bitmap;
                final Exception error = failure != null ? failure
                        : loaded == null ? new IOException("Cannot decode " + input) : null;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (error != null) {
                            finish(error(error));
                        } else if (cropView != null) {
                            cropView.setBitmap(loaded);
                        }
                    }
                });
            }
        }, "ucrop-load").start();
    }

    private static Bitmap decode(ContentResolver resolver, Uri input) throws IOException {
        if (input == null) {
            throw new IOException("No input Uri");
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = resolver.openInputStream(input)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_BITMAP_SIZE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = resolver.openInputStream(input)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            return null;
        }
        int degrees = 0;
        try (InputStream in = resolver.openInputStream(input)) {
            if (in != null) {
                int orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                        : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                        : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
            }
        } catch (IOException | RuntimeException ignored) {
            degrees = 0;
        }
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }

    // ---- the view ----

    private final class CropView extends View {

        private final float aspectX;
        private final float aspectY;
        private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
        private final Paint dimPaint = new Paint();
        private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF frame = new RectF();
        private final ScaleGestureDetector scaleDetector;
        Bitmap bitmap;
        private float rotation;
        private float scale;
        private float minScale;
        private float centerX;
        private float centerY;
        private float lastX;
        private float lastY;

        CropView(Context context, float aspectX, float aspectY) {
            super(context);
            this.aspectX = aspectX;
            this.aspectY = aspectY;
            setBackgroundColor(Color.BLACK);
            dimPaint.setColor(0x8C000000);
            framePaint.setColor(Color.WHITE);
            framePaint.setStyle(Paint.Style.STROKE);
            framePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
            scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    setScale(scale * detector.getScaleFactor());
                    return true;
                }
            });
        }

        void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            layoutFrame();
            fit();
        }

        private boolean turned() {
            return Math.round(rotation / 90f) % 2 != 0;
        }

        private float imageWidth() {
            return turned() ? bitmap.getHeight() : bitmap.getWidth();
        }

        private float imageHeight() {
            return turned() ? bitmap.getWidth() : bitmap.getHeight();
        }

        private void layoutFrame() {
            if (getWidth() == 0 || getHeight() == 0) {
                return;
            }
            float ratio;
            if (aspectX > 0 && aspectY > 0) {
                ratio = aspectX / aspectY;
            } else if (bitmap != null) {
                ratio = imageWidth() / imageHeight();
            } else {
                ratio = 1f;
            }
            float margin = 16 * getResources().getDisplayMetrics().density;
            float maxW = getWidth() - 2 * margin;
            float maxH = getHeight() - 2 * margin;
            float w = maxW;
            float h = w / ratio;
            if (h > maxH) {
                h = maxH;
                w = h * ratio;
            }
            frame.set((getWidth() - w) / 2f, (getHeight() - h) / 2f, (getWidth() + w) / 2f, (getHeight() + h) / 2f);
        }

        /** Zoom and position so the image just covers the frame, centred. */
        void fit() {
            if (bitmap == null || frame.isEmpty()) {
                return;
            }
            minScale = Math.max(frame.width() / imageWidth(), frame.height() / imageHeight());
            centerX = frame.centerX();
            centerY = frame.centerY();
            scale = minScale;
            invalidate();
            notifyScale();
        }

        void rotate(float angle) {
            if (bitmap == null) {
                return;
            }
            rotation = ((rotation + angle) % 360f + 360f) % 360f;
            layoutFrame();
            fit();
        }

        void resetRotation() {
            rotation = 0f;
            layoutFrame();
            fit();
        }

        private void setScale(float newScale) {
            float clamped = Math.max(minScale, Math.min(minScale * 10f, newScale));
            if (clamped != scale) {
                scale = clamped;
                keepCovered();
                invalidate();
                notifyScale();
            }
        }

        private void notifyScale() {
            if (scaleListener != null && minScale > 0) {
                scaleListener.onScale(scale / minScale);
            }
        }

        private void keepCovered() {
            float halfW = imageWidth() * scale / 2f;
            float halfH = imageHeight() * scale / 2f;
            centerX = Math.max(frame.right - halfW, Math.min(frame.left + halfW, centerX));
            centerY = Math.max(frame.bottom - halfH, Math.min(frame.top + halfH, centerY));
        }

        private void applyTransform(Canvas canvas) {
            canvas.translate(centerX, centerY);
            canvas.rotate(rotation);
            canvas.scale(scale, scale);
            canvas.translate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        }

        /** The framed part of the image, scaled down to fit maxWidth x maxHeight when given. */
        Bitmap crop(int maxWidth, int maxHeight) {
            float outScale = 1f / scale;
            if (maxWidth > 0 && maxHeight > 0) {
                outScale = Math.min(outScale, Math.min(maxWidth / frame.width(), maxHeight / frame.height()));
            }
            int width = Math.max(1, Math.round(frame.width() * outScale));
            int height = Math.max(1, Math.round(frame.height() * outScale));
            Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(out);
            canvas.scale(outScale, outScale);
            canvas.translate(-frame.left, -frame.top);
            applyTransform(canvas);
            canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
            return out;
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            layoutFrame();
            fit();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (bitmap == null) {
                return;
            }
            int save = canvas.save();
            applyTransform(canvas);
            canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
            canvas.restoreToCount(save);
            Path outside = new Path();
            outside.setFillType(Path.FillType.EVEN_ODD);
            outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            outside.addRect(frame, Path.Direction.CW);
            canvas.drawPath(outside, dimPaint);
            canvas.drawRect(frame, framePaint);
            for (int i = 1; i < 3; i++) {
                float x = frame.left + frame.width() * i / 3f;
                float y = frame.top + frame.height() * i / 3f;
                canvas.drawLine(x, frame.top, x, frame.bottom, framePaint);
                canvas.drawLine(frame.left, y, frame.right, y, framePaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (bitmap == null) {
                return false;
            }
            scaleDetector.onTouchEvent(event);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getX();
                    lastY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                        centerX += event.getX() - lastX;
                        centerY += event.getY() - lastY;
                        keepCovered();
                        invalidate();
                    }
                    lastX = event.getX();
                    lastY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    performClick();
                    break;
                default:
                    break;
            }
            return true;
        }

        @Override
        public boolean performClick() {
            return super.performClick();
        }
    }
}
