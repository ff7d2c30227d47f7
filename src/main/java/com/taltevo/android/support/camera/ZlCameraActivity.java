package com.taltevo.android.support.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.taltevo.android.R;
import com.taltevo.android.utils.manager.ToastManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The app's camera: shows the preview of the back (or, by "camera_facing", the front) camera and
 * takes one photo into "output_path" as JPEG, upright. The result is RESULT_OK with "output_path";
 * backing out gives RESULT_CANCELED. "hide_camera_switchbutton" hides the front/back switch.
 */
public class ZlCameraActivity extends AppCompatActivity implements SurfaceHolder.Callback {
    public static final String KEY_OUTPUT_PATH = "output_path";
    public static final String KEY_CAMERA_FACING = "camera_facing";
    public static final String KEY_HIDE_CAMERA_SWITCH_BUTTON = "hide_camera_switchbutton";

    private static final int JPEG_QUALITY = 90;

    private SurfaceView mSurfaceView;
    private Button mBtnTake;
    private Camera mCamera;
    /**
     * -1 until findCamera picks a camera.
     */
    private int mCameraId = -1;
    private int mFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
    private boolean mHasSurface;
    private boolean mTaking;
    private String mOutputPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mOutputPath = intent.getStringExtra(KEY_OUTPUT_PATH);
        mFacing = intent.getIntExtra(KEY_CAMERA_FACING, Camera.CameraInfo.CAMERA_FACING_BACK);
        boolean hideSwitch = intent.getBooleanExtra(KEY_HIDE_CAMERA_SWITCH_BUTTON, false);
        // Without "output_path" the photo goes to a new cache file, whose path is returned in the
        // result.
        if (mOutputPath == null) {
            mOutputPath = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
        }

        FrameLayout root = new FrameLayout(this);
        mSurfaceView = new SurfaceView(this);
        root.addView(mSurfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER);
        mBtnTake = new Button(this);
        mBtnTake.setText(R.string.zl_camera_take);
        mBtnTake.setOnClickListener(v -> takePicture());
        bar.addView(mBtnTake);
        // The switch is shown only when there is more than one camera.
        if (!hideSwitch && Camera.getNumberOfCameras() > 1) {
            Button btnSwitch = new Button(this);
            btnSwitch.setText(R.string.zl_camera_switch);
            btnSwitch.setOnClickListener(v -> switchCamera());
            bar.addView(btnSwitch);
        }
        FrameLayout.LayoutParams barParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        barParams.gravity = Gravity.BOTTOM;
        root.addView(bar, barParams);
        setContentView(root);
        // Canceled stays the result until a photo is saved, so backing out reports
        // RESULT_CANCELED.
        setResult(RESULT_CANCELED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The surface can still exist after a pause; then the camera opens at once, else
        // surfaceCreated opens it.
        if (mHasSurface) {
            openCamera();
        } else {
            mSurfaceView.getHolder().addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        // The camera is released on every pause so other apps can open it.
        closeCamera();
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mHasSurface = true;
        // The preview needs a surface, so opening waits until the surface exists.
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mHasSurface = false;
        // The preview display is gone, so the camera is released.
        closeCamera();
    }

    private static int findCamera(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        // Falls back to camera 0 when none faces that way, and -1 when the device has no camera.
        return Camera.getNumberOfCameras() > 0 ? 0 : -1;
    }

    private void openCamera() {
        // Both onResume and surfaceCreated can call this; a second call does nothing.
        if (mCamera != null) {
            return;
        }
        mCameraId = findCamera(mFacing);
        try {
            if (mCameraId < 0) {
                // Takes the same path as an open failure: release and toast.
                throw new RuntimeException("no camera");
            }
            mCamera = Camera.open(mCameraId);
            mCamera.setDisplayOrientation(displayRotation());
            Camera.Parameters parameters = mCamera.getParameters();
            // The focus mode is set only when supported, since setParameters throws on an
            // unsupported value.
            if (parameters.getSupportedFocusModes() != null
                    && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                mCamera.setParameters(parameters);
            }
            mCamera.setPreviewDisplay(mSurfaceView.getHolder());
            mCamera.startPreview();
        } catch (Exception e) {
            // Releases a camera that opened but failed later in setup.
            closeCamera();
            ToastManager.showToastShort(this, R.string.capture_camera_unavailable);
        }
    }

    private void closeCamera() {
        if (mCamera != null) {
            try {
                mCamera.stopPreview();
            } catch (RuntimeException ignored) {
                // already stopped
            }
            mCamera.release();
            mCamera = null;
        }
        // Cleared so a capture cut off by the close doesn't block the next one.
        mTaking = false;
    }

    /**
     * How far the camera image is turned from the portrait screen, in degrees.
     */
    private int displayRotation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(mCameraId, info);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The front camera is mirrored, so its turn is reversed: orientation 270 gives 90,
            // while a back camera at 90 gives 90.
            return (360 - info.orientation % 360) % 360;
        }
        return info.orientation % 360;
    }

    private void switchCamera() {
        mFacing = mFacing == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        // findCamera may fall back to camera 0, so a switch can reopen the same camera.
        closeCamera();
        if (mHasSurface) {
            openCamera();
        }
    }

    private void takePicture() {
        // mTaking blocks a second tap while a capture is running.
        if (mCamera == null || mTaking) {
            return;
        }
        mTaking = true;
        mBtnTake.setEnabled(false);
        try {
            // Only the JPEG callback is given; the preview stops after takePicture.
            mCamera.takePicture(null, null, (data, camera) -> onPictureTaken(data));
        } catch (RuntimeException e) {
            // takePicture threw, so the button is enabled again for another try.
            mTaking = false;
            mBtnTake.setEnabled(true);
        }
    }

    private void onPictureTaken(byte[] jpeg) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Orientation and facing are read for the camera that took the photo.
        Camera.getCameraInfo(mCameraId, info);
        boolean saved = save(jpeg, info.orientation, info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT);
        if (saved) {
            Intent result = new Intent();
            result.putExtra(KEY_OUTPUT_PATH, mOutputPath);
            setResult(RESULT_OK, result);
            finish();
        } else {
            ToastManager.showToastShort(this, R.string.zl_camera_save_failed);
            mTaking = false;
            mBtnTake.setEnabled(true);
            try {
                // The preview stopped when the photo was taken, so it is started again for another
                // try.
                mCamera.startPreview();
            } catch (RuntimeException ignored) {
                // the camera is gone
            }
        }
    }

    /**
     * Writes the photo turned upright (and un-mirrored for the front camera) to the output path.
     */
    private boolean save(byte[] jpeg, int orientation, boolean front) {
        if (jpeg == null) {
            return false;
        }
        File file = new File(mOutputPath);
        File dir = file.getParentFile();
        // Parent folders of the output path are made if missing.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
            // Undecodable data, or a back photo already upright, is written as the original bytes
            // without recompressing.
            if (bitmap == null || (orientation % 360 == 0 && !front)) {
                out.write(jpeg);
                return true;
            }
            Matrix matrix = new Matrix();
            // Turns by the sensor orientation: at 90, a 4000x3000 image becomes 3000x4000.
            matrix.postRotate(orientation);
            if (front) {
                // The mirror comes after the turn, so it flips left and right in the upright
                // image.
                matrix.postScale(-1, 1);
            }
            Bitmap upright = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // Re-encoded at quality 90, into the same stream opened above.
            upright.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
            return true;
        } catch (Exception e) {
            // Any failure while decoding, turning or writing gives false, and the caller shows a
            // toast.
            return false;
        }
    }
}
