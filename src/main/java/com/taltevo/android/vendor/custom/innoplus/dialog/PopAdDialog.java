/*
 * Shows a centred, title-less pop-up with one advertisement image and a close button, and opens an
 * optional route when the image is tapped. The constructor records the image URL and route and
 * publishes the instance through a static field; onCreate builds the window and views and then
 * calls init, which sizes and loads the image and wires its tap. onStop clears the static field
 * again, so getInstance returns null once the dialog stops.
 */
package com.taltevo.android.vendor.custom.innoplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.forum.utils.ForumUtils;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.RoundedImageView;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.module.AccessControlType;

public class PopAdDialog extends Dialog {

    private String mUrl;
    private String mRouter;

    private RoundedImageView mIvAdUrl;
    private ImageView mIvAdClose;
    /**
     * Holds the most recently constructed dialog; each new constructor call overwrites it, and
     * onStop resets it to null.
     */
    private static PopAdDialog mSingleton;

    /**
     * Returns null until a dialog has been constructed, and again after that dialog's onStop has
     * run.
     */
    public static PopAdDialog getInstance(){
        return mSingleton;
    }

    public PopAdDialog(Context context, String url,String router) {
        super(context);
        mSingleton = this;
        this.mUrl = url;
        this.mRouter = router;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        Window window = getWindow();
        // Android requires requestFeature before setContentView, so this must stay ahead of the
        // layout inflation below.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Pushes the centred gravity set on lp into the window.
        onWindowAttributesChanged(lp);
        // Touches outside the window do not dismiss the dialog.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_ad_pop);
        mIvAdUrl = (RoundedImageView) findViewById(R.id.iv_ad_url);
        mIvAdClose = (ImageView) findViewById(R.id.iv_ad_close);
        mIvAdClose.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                dismiss();
            }
        });
        // Runs last because init needs mIvAdUrl, which findViewById sets only after
        // setContentView.
        init();

    }

    private void init(){
        int width = getContext().getResources().getDimensionPixelSize(R.dimen.dialog_ad_pop_iv_width);
        int height = getContext().getResources().getDimensionPixelSize(R.dimen.dialog_ad_pop_iv_height);
        // Sizes the view within the width and height limits from the dimension resources, then
        // Glide loads mUrl into it.
        ForumUtils.measureBigPictureSize(mUrl, mIvAdUrl, width, height);
        ForumUtils.loadGlideInto(TaltevoApp.getContext(),mUrl, mIvAdUrl);
        mIvAdUrl.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // An empty or null route skips navigation, but the dialog is still dismissed.
                if (!Utils.isNullString(mRouter)) {
                    ModuleDispatchingController.forward(getContext(), AccessControlType.LOGON.getCode(), mRouter);
                }
                dismiss();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        mSingleton = null;
    }


}
