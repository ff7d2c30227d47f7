package com.taltevo.android.gallery.picturepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.gallery.ImageCropActivity;
import com.taltevo.android.utils.Utils;

import java.io.File;

/**
 * Picks one picture from the camera or the album (through {@link PicturePickerWithoutCrop}), lets
 * the user crop it ({@link ImageCropActivity}) to the given aspect and maximum size, and writes the
 * cropped picture to the caller's output path. Returns RESULT_OK with "result-path" and
 * "need_compress"; anything else gives RESULT_CANCELED.
 */
public class PicturePicker extends BaseFragmentActivity {

    public enum TYPE {
        TYPE_CAMERA,
        TYPE_ALBUM
    }

    private static final String KEY_TYPE = "type";
    private static final String KEY_OUTPUT_X = "outputX";
    private static final String KEY_OUTPUT_Y = "outputY";
    private static final String KEY_ASPECT_X = "aspectX";
    private static final String KEY_ASPECT_Y = "aspectY";
    private static final String KEY_OUTPUT_PATH = "output_path";
    private static final String KEY_STEP = "step";

    /**
     * These codes double as mStep values: 0 nothing started, 1 picking, 2 cropping.
     */
    private static final int REQUEST_CODE_PICK = 1;
    private static final int REQUEST_CODE_CROP = 2;

    private int mStep = 0;

    /**
     * Starts the picker for a result. outputX/outputY cap the cropped size, aspectX/aspectY fix its
     * ratio (0 leaves either free), outputPath is where the cropped picture is written.
     */
    public static void action(Activity activity, int requestCode, TYPE type, int outputX, int outputY,
                              int aspectX, int aspectY, String outputPath) {
        Intent intent = new Intent(activity, PicturePicker.class);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_OUTPUT_X, outputX);
        intent.putExtra(KEY_OUTPUT_Y, outputY);
        intent.putExtra(KEY_ASPECT_X, aspectX);
        intent.putExtra(KEY_ASPECT_Y, aspectY);
        intent.putExtra(KEY_OUTPUT_PATH, outputPath);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // a pick or crop is already under way; its result comes back to onActivityResult
            mStep = savedInstanceState.getInt(KEY_STEP, 0);
            // After recreation mid-step, another pick is not started; the pending result arrives
            // in onActivityResult.
            if (mStep != 0) {
                return;
            }
        }
        TYPE type = (TYPE) getIntent().getSerializableExtra(KEY_TYPE);
        // Without a type or an output path, the picker returns RESULT_CANCELED before anything
        // starts.
        if (type == null || Utils.isNullString(getIntent().getStringExtra(KEY_OUTPUT_PATH))) {
            cancel();
            return;
        }
        PickerType pickerType = type == TYPE.TYPE_CAMERA ? PickerType.TYPE_CAMERA : PickerType.TYPE_ALBUM;
        mStep = REQUEST_CODE_PICK;
        startActivityForResult(PicturePickerWithoutCrop.buildIntent(this, pickerType), REQUEST_CODE_PICK);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_STEP, mStep);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel or missing data at either step ends the whole flow as canceled.
        if (resultCode != Activity.RESULT_OK || data == null) {
            cancel();
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_PICK:
                String source = data.getStringExtra(PicturePickerWithoutCrop.KEY_RESULT_PATH);
                // The picked file must exist before it is handed to the crop screen.
                if (Utils.isNullString(source) || !new File(source).exists()) {
                    cancel();
                    return;
                }
                crop(source);
                break;
            case REQUEST_CODE_CROP:
                Intent result = new Intent();
                String path = data.getStringExtra("result-path");
                if (Utils.isNullString(path)) {
                    // With no path from the crop screen, the caller's output path is returned,
                    // which is the file the crop was told to write.
                    path = getIntent().getStringExtra(KEY_OUTPUT_PATH);
                }
                result.putExtra("result-path", path);
                // need_compress is false when the crop screen doesn't send it.
                result.putExtra("need_compress", data.getBooleanExtra("need_compress", false));
                setResult(RESULT_OK, result);
                finish();
                break;
            default:
                cancel();
                break;
        }
    }

    private void crop(String source) {
        Intent in = getIntent();
        File output = new File(in.getStringExtra(KEY_OUTPUT_PATH));
        File dir = output.getParentFile();
        // The output's parent directories are created so the crop screen can write the file there.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        Intent intent = new Intent(this, ImageCropActivity.class);
        intent.putExtra("cropImageUri", Uri.fromFile(new File(source)));
        intent.putExtra("resultPath", Uri.fromFile(output));
        // Missing values pass on as 0, which leaves that side free.
        intent.putExtra("aspectX", in.getIntExtra(KEY_ASPECT_X, 0));
        intent.putExtra("aspectY", in.getIntExtra(KEY_ASPECT_Y, 0));
        intent.putExtra("outputX", in.getIntExtra(KEY_OUTPUT_X, 0));
        intent.putExtra("outputY", in.getIntExtra(KEY_OUTPUT_Y, 0));
        // The step is set before starting, so a recreation during the crop doesn't start a new
        // pick.
        mStep = REQUEST_CODE_CROP;
        startActivityForResult(intent, REQUEST_CODE_CROP);
    }

    private void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
