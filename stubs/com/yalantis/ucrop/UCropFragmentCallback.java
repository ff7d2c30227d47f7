// Stand-in for uCrop (com.yalantis.ucrop): the served com.yalantis:ucrop:2.2.0 does not fit - it is built on the
// old android.support library (UCropActivity extends android.support.v7 AppCompatActivity) and has no
// UCrop.getFragment / UCropFragment (those came in 2.2.1, JitPack only). Written from the app's callers.
package com.yalantis.ucrop;

/** The activity hosting a UCropFragment implements this. */
public interface UCropFragmentCallback {

    /** Cropping started (true) or ended (false). */
    void loadingProgress(boolean showLoader);

    /** Cropping ended: RESULT_OK with the output Uri, or UCrop.RESULT_ERROR with the error. */
    void onCropFinish(UCropFragment.UCropResult result);
}
