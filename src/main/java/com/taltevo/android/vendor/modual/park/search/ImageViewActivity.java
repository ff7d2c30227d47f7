/*
 * Shows a single image from a URL. actionActivity puts the URL into the "url" extra, and onCreate
 * reads that extra back and passes it, with the NetworkImageView from the layout, to
 * RequestManager.applyPortrait, which loads the image.
 */
package com.taltevo.android.vendor.modual.park.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

public class ImageViewActivity extends BaseFragmentActivity {

    /**
     * The extra key used here must match the key that onCreate reads, or the view gets a null URL.
     */
    public static void actionActivity(Context context, String url){
        Intent intent = new Intent(context, ImageViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    private NetworkImageView mImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);

        Intent intent = getIntent();
        String url = intent.getStringExtra("url");

        mImageView = (NetworkImageView) findViewById(R.id.image_view);
        RequestManager.applyPortrait(mImageView, url);
    }
}
