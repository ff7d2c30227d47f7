// Stand-in for uCrop (com.yalantis.ucrop): the served com.yalantis:ucrop:2.2.0 does not fit - it is built on the
// old android.support library (UCropActivity extends android.support.v7 AppCompatActivity) and has no
// UCrop.getFragment / UCropFragment (those came in 2.2.1, JitPack only). Written from the app's callers.
package com.yalantis.ucrop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

/**
 * Describes a crop: source and output Uri, aspect ratio, maximum result size and options; makes the
 * UCropFragment that does it, and reads its result back out of the result Intent.
 */
public class UCrop {

    public static final int RESULT_ERROR = 96;

    static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    static final String EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
    static final String EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";
    static final String EXTRA_MAX_SIZE_X = "com.yalantis.ucrop.MaxSizeX";
    static final String EXTRA_MAX_SIZE_Y = "com.yalantis.ucrop.MaxSizeY";

    private final Bundle extras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_INPUT_URI, source);
        extras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    /** The crop frame keeps x:y. */
    public UCrop withAspectRatio(float x, float y) {
        extras.putFloat(EXTRA_ASPECT_RATIO_X, x);
        extras.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    /** The crop frame keeps the source image's ratio. */
    public UCrop useSourceImageAspectRatio() {
        extras.putFloat(EXTRA_ASPECT_RATIO_X, 0f);
        extras.putFloat(EXTRA_ASPECT_RATIO_Y, 0f);
        return this;
    }

    /** The result is scaled down to fit within width x height. */
    public UCrop withMaxResultSize(int width, int height) {
        extras.putInt(EXTRA_MAX_SIZE_X, width);
        extras.putInt(EXTRA_MAX_SIZE_Y, height);
        return this;
    }

    public UCrop withOptions(Options options) {
        extras.putAll(options.getOptionBundle());
        return this;
    }

    /** An Intent carrying this crop's settings as extras. */
    public Intent getIntent(Context context) {
        // The context is ignored and no activity class is set; in uCrop this Intent starts
        // UCropActivity.
        return new Intent().putExtras(extras);
    }

    /** A fragment that crops as the bundle (from getIntent(...).getExtras()) says. */
    public UCropFragment getFragment(Bundle bundle) {
        return UCropFragment.newInstance(bundle);
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }

    /** Further settings of a crop. */
    public static class Options {

        static final String EXTRA_COMPRESSION_FORMAT_NAME = "com.yalantis.ucrop.CompressionFormatName";
        static final String EXTRA_COMPRESSION_QUALITY = "com.yalantis.ucrop.CompressionQuality";
        static final String EXTRA_ALLOWED_GESTURES = "com.yalantis.ucrop.AllowedGestures";
        static final String EXTRA_HIDE_BOTTOM_CONTROLS = "com.yalantis.ucrop.HideBottomControls";
        static final String EXTRA_FREE_STYLE_CROP = "com.yalantis.ucrop.FreeStyleCrop";

        private final Bundle optionBundle = new Bundle();

        public Bundle getOptionBundle() {
            return optionBundle;
        }

        /**
         * There is no setCompressionQuality here, unlike uCrop, so crops use the fragment's
         * default quality of 90.
         */
        public void setCompressionFormat(Bitmap.CompressFormat format) {
            optionBundle.putString(EXTRA_COMPRESSION_FORMAT_NAME, format.name());
        }

        /** Gestures allowed in the scale, rotate and aspect-ratio tabs (UCropActivity.NONE ... ALL). */
        public void setAllowedGestures(int tabScale, int tabRotate, int tabAspectRatio) {
            optionBundle.putIntArray(EXTRA_ALLOWED_GESTURES, new int[]{tabScale, tabRotate, tabAspectRatio});
        }

        public void setHideBottomControls(boolean hide) {
            optionBundle.putBoolean(EXTRA_HIDE_BOTTOM_CONTROLS, hide);
        }

        /** true: the user may resize the crop frame freely. */
        public void setFreeStyleCropEnabled(boolean enabled) {
            // UCropFragment never reads this flag here; in uCrop it lets the user resize the
            // frame.
            optionBundle.putBoolean(EXTRA_FREE_STYLE_CROP, enabled);
        }
    }
}
