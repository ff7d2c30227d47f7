/*
 * Shows a post's text and the image from its first attachment in an auto-fitting network image
 * view. newView sets the image view to a square maximum size read in the constructor, wires a tap
 * to a full-screen viewer, and picks the text style by inDetail. bindView then sets the text and
 * hands the first attachment's URL to RequestManager.applyPortrait.
 */
package com.taltevo.android.forum.display.content;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.forum.utils.PostImageLoader;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.framwork.toolbox.AutoFitNetworkImageView;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.lxj.xpopup.XPopup;

public class TxtImgInDetail extends PostView {

    private int maxSize;
    private TextView tvPostContent;
    private AutoFitNetworkImageView imgPostAttach;

    public TxtImgInDetail(Activity activity, PostHandler handler, byte tag) {
        super(activity, handler, tag);
        maxSize = activity.getResources().getDimensionPixelSize(R.dimen.img_auto_fit_max_size);
    }

    @Override
    public View newView() {
        View view = View.inflate(context, R.layout.post_item_txt_img_in_detail, null);
        tvPostContent = (TextView) view.findViewById(R.id.tv_post_content);
        imgPostAttach = (AutoFitNetworkImageView) view.findViewById(R.id.img_post_attach);
        imgPostAttach.setConfig(new NetworkImageView.Config(1));
        // One pixel size bounds both width and height, taken from a single dimension resource.
        imgPostAttach.setImageMaxSize(maxSize, maxSize);
        imgPostAttach.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The URL is looked up at tap time, so it matches the post bound then. A save
                // button is offered.
                new XPopup.Builder(context)
                        .asImageViewer(imgPostAttach, post.getPostDTO().getAttachments().get(0).getContentUrl(), new PostImageLoader())
                        .isShowSaveButton(true)
                        .show();
            }
        });

        // List mode uses the smaller gray style and detail mode the larger black one. Unlike the
        // other list views here, this text is not clipped.
        if (!inDetail) {
            tvPostContent.setTextAppearance(context, R.style.Sdk_TextAppearance_Gray_Dark_Normal);
        } else {
            tvPostContent.setTextAppearance(context, R.style.Sdk_TextAppearance_Black_Light_Large);
        }
        return view;
    }

    @Override
    public void bindView() {
        tvPostContent.setText(post.getPostDTO().getContent());
        // Only the first attachment's URL is loaded.
        RequestManager.applyPortrait(imgPostAttach, post.getPostDTO().getAttachments().get(0).getContentUrl());
    }
}
