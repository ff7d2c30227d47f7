/*
 * Shows a forwarded topic embedded in a post as a card with an image and a subject, and opens that
 * topic's detail screen when tapped. newView builds the views and the click handler, and bindView
 * fills dto from the post's embedded JSON, which the handler reads later.
 */
package com.taltevo.android.forum.display.embed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.activity.PostDetailActivity;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.ForwardTopicDTO;

public class PostSummary extends PostView {

    private NetworkImageView imgPoster;
    private TextView tvContent;
    private ForwardTopicDTO dto;

    public PostSummary(Activity context, PostHandler mHandler, byte itemsCount) {
        super(context, mHandler, itemsCount);
    }

    @Override
    public View newView() {
        View inflate = View.inflate(context, R.layout.embed_summary, null);
        imgPoster = (NetworkImageView) inflate.findViewById(R.id.img_poster);
        tvContent = (TextView) inflate.findViewById(R.id.tv_content);
        inflate.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Taps are ignored until bindView has produced a dto with both a forum id and a
                // topic id.
                if(dto == null || dto.getForumId() == null || dto.getTopicId() == null)
                    return;
                PostDetailActivity.actionActivity(context, dto.getForumId(), dto.getTopicId());
            }
        });
        return inflate;
    }

    @Override
    public void bindView() {
        // When the JSON does not parse, the views keep whatever they showed before.
        dto = GsonHelper.fromJson(post.getPostDTO().getEmbeddedJson(), ForwardTopicDTO.class);
        if(dto == null)
            return;

        // The default drawable is shown for the image until the content URL loads.
        RequestManager.applyPortrait(imgPoster, R.drawable.ic_link_default, dto.getContentUrl());
        tvContent.setText(dto.getSubject());
    }
}
