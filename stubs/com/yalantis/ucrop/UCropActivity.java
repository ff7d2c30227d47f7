// Stand-in for uCrop (com.yalantis.ucrop): the served com.yalantis:ucrop:2.2.0 does not fit - it is built on the
// old android.support library (UCropActivity extends android.support.v7 AppCompatActivity) and has no
// UCrop.getFragment / UCropFragment (those came in 2.2.1, JitPack only). Written from the app's callers.
package com.yalantis.ucrop;

/**
 * Gesture flags for UCrop.Options.setAllowedGestures (the app crops in its own activity with a
 * UCropFragment, so only these constants are used).
 */
public final class UCropActivity {

    public static final int NONE = 0;
    public static final int SCALE = 1;
    public static final int ROTATE = 2;
    public static final int ALL = 3;

    /**
     * Unlike uCrop's UCropActivity, this class is no Activity and can't be started.
     */
    private UCropActivity() {
    }
}
