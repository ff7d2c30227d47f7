package com.taltevo.android.oa.base.view.workflow;

import android.content.Context;

import com.taltevo.android.vendor.modual.workflow.view.PictureView;

/**
 * The pictures of an OA case: consecutive picture entries with the same title are bound into one view, each bind adding its picture, as PictureView does.
 */
public class OAFlowCasePictureView extends PictureView {

    public OAFlowCasePictureView(Context context) {
        // Adds no behaviour to PictureView; the grouping of pictures is PictureView's.
        super(context);
    }
}
