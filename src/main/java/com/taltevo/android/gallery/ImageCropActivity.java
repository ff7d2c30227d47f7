/*
 * Hosts a UCrop crop fragment set up from the launching intent's extras and hands the cropped
 * file's path back to the caller. onCreate reads the source and destination URIs, aspect ratio and
 * maximum output size, builds a UCrop request with JPEG output, hidden bottom controls and
 * scale-only gestures, and setupFragment adds the fragment and a scale listener. One click
 * listener routes the rotate, back, apply and restore-original views. Apply asks the fragment to
 * crop, and the fragment reports through onCropFinish, which on success writes the path into the
 * result intent and finishes.
 */
package com.taltevo.android.gallery;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.UCropFragment;
import com.yalantis.ucrop.UCropFragmentCallback;

import java.io.File;

/**
 * 使用片段
 * 1.{@link UCropFragment}
 * 2.{@link UCropFragmentCallback}
 */
public class ImageCropActivity extends BaseFragmentActivity implements UCropFragmentCallback {

    private UCropFragment fragment;
    private ImageView mRotate;
    private TextView mButtonBack, mButtonApply, mOriginalText;

    /**
     * Dispatches on the view id. Rotate turns the image by -90 degrees and enables the
     * restore-original label. Restore resets rotation and scale, then disables the label 600 ms
     * later on the main looper.
     */
    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {

            if (v.getId() == R.id.img_rotate) {
                mOriginalText.setEnabled(true);
                fragment.rotateByAngle(-90);
            } else if (v.getId() == R.id.button_back) {
                finish();
            } else if (v.getId() == R.id.button_apply) {
                // Cropping is only requested once the fragment is attached, so a tap before the
                // add transaction has run does nothing.
                if (fragment.isAdded()) {
                    fragment.cropAndSaveImage();
                }
            }else if (v.getId() == R.id.original_text) {
                fragment.resetRotation();
                fragment.resetScale();
                Handler handler = new Handler(getMainLooper());
                handler.postDelayed(() -> {
                    mOriginalText.setEnabled(false);
                }, 600);
            }
        }
    };
    /**
     * Lets the scale listener skip its first callback, keeping the restore-original label disabled
     * for it. Every later callback enables the label.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before any content is added, so this runs ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_crop);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        Intent intent = this.getIntent();
        Uri cropImageUri = intent
                .getParcelableExtra("cropImageUri");
        Uri resultPath = intent
                .getParcelableExtra("resultPath");
        // Missing extras default to 0, and 0 means not set. With aspectX=1 and aspectY=0, the
        // source image's own aspect ratio is used.
        int aspectX = intent.getIntExtra("aspectX", 0);
        int aspectY = intent.getIntExtra("aspectY", 0);
        int maxSizeX = intent.getIntExtra("outputX", 0);
        int maxSizeY = intent.getIntExtra("outputY", 0);
        Log.d("aaa", aspectX + "," + aspectY + "," + maxSizeX + "," + maxSizeY);
        UCrop of = UCrop.of(cropImageUri, resultPath);
        // Both limits must be non-zero. With outputX=800 and outputY=0, no maximum result size is
        // applied.
        if (maxSizeX != 0 && maxSizeY != 0) {
            of.withMaxResultSize(maxSizeX, maxSizeY);
        }
        if (aspectX != 0 && aspectY != 0) {
            of.withAspectRatio(aspectX, aspectY);
        } else {
            of.useSourceImageAspectRatio();
        }
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(false);
        // All three gesture slots are SCALE, so the user can only scale; rotation comes from the
        // rotate button.
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.SCALE, UCropActivity.SCALE);
        of.withOptions(options);
        setupFragment(of);

        mRotate = (ImageView) findViewById(R.id.img_rotate);
        mRotate.setOnClickListener(mildClickListener);
        mButtonBack = (TextView) findViewById(R.id.button_back);
        mButtonApply = (TextView)findViewById(R.id.button_apply);
        mButtonBack.setOnClickListener(mildClickListener);
        mButtonApply.setOnClickListener(mildClickListener);

        mOriginalText = (TextView) findViewById(R.id.original_text);
        mOriginalText.setOnClickListener(mildClickListener);
        mOriginalText.setEnabled(false);
    }

    public void setupFragment(UCrop uCrop) {
        // The fragment is built from the extras of the UCrop request intent, which carry the URIs,
        // ratio, size and options set in onCreate.
        fragment = uCrop.getFragment(uCrop.getIntent(this).getExtras());
        fragment.setScaleListener(scale -> {
            if (isFirst) {
                isFirst = false;
                mOriginalText.setEnabled(false);
            } else {
                mOriginalText.setEnabled(true);
            }
        });
        // commitAllowingStateLoss keeps the add from throwing if the activity's state has already
        // been saved.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, fragment, UCropFragment.TAG)
                .commitAllowingStateLoss();
        setupViews(uCrop.getIntent(this).getExtras());
    }

    public void setupViews(Bundle extras) {
        setupAppBar();
    }

    private void setupAppBar() {
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.hide();
        }
    }

    @Override
    public void onCropFinish(UCropFragment.UCropResult result) {
        // Result codes other than RESULT_OK and UCrop.RESULT_ERROR are ignored, and the screen
        // stays open.
        switch (result.mResultCode) {
            case RESULT_OK:
                handleCropResult(result.mResultData);
                break;
            case UCrop.RESULT_ERROR:
                handleCropError(result.mResultData);
                break;
        }
    }

    /**
     * Reuses the intent UCrop returned, adding the absolute path as "result-path" and
     * need_compress=false before setting it as the result. If UCrop gives no output URI, nothing
     * is returned and the activity stays open.
     */
    private void handleCropResult(@NonNull Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            Log.e("handleCropResult", resultUri.getPath());
            String path = new File(resultUri.getPath()).getAbsolutePath();
            result.putExtra("result-path", path);
            result.putExtra("need_compress", false);
            setResult(RESULT_OK, result);
            finish();
        }
    }

    /**
     * Errors are only logged; no result is set and the activity is not finished.
     */
    private void handleCropError(@NonNull Intent result) {
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Log.e("handleCropError", "handleCropError: ", cropError);
        }
    }

    @Override
    public void loadingProgress(boolean showLoader) {

    }

    public void removeFragmentFromScreen() {
        getSupportFragmentManager().beginTransaction()
                .remove(fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that every way of closing, including the back button and a
        // successful crop, skips the exit animation.
        overridePendingTransition(0, 0);
    }
}
