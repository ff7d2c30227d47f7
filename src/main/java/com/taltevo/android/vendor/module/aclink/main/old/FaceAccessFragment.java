package com.taltevo.android.vendor.module.aclink.main.old;

/**
 * The face-open page of the old access-control pager: the face photo status page
 * (FaceAccessFragment1) under the name the pager uses.
 */
public class FaceAccessFragment extends FaceAccessFragment1 {

    /**
     * It takes no arguments. Everything the page does comes from FaceAccessFragment1.
     */
    public static FaceAccessFragment newInstance() {
        return new FaceAccessFragment();
    }
}
