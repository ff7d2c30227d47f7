/*
 * Shows a post's first attachment as one rounded image, sized to fit within a maximum read from
 * resources. Tapping it opens the image in a full-screen XPopup viewer with a save button.
 */
package com.taltevo.android.forum.display.content;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.forum.utils.ForumUtils;
import com.taltevo.android.forum.utils.PostImageLoader;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.RoundedImageView;
import com.taltevo.rest.forum.AttachmentDTO;
import com.lxj.xpopup.XPopup;

/**
 *
 * 单图附件
 * @see AttachmentDTO
 */
public class Img extends PostView{
    private RoundedImageView imgPostAttach;
    private int imageMaxWidth;

    public Img(Activity context, PostHandler post, byte style) {
        super(context, post, style);
        Resources resources = context.getResources();
        // Pixel limit read once from resources and passed to the size calculation on every bind.
        imageMaxWidth = resources.getDimensionPixelSize(R.dimen.img_auto_fit_max_size_one_h);
    }

    @Override
    public View newView() {
        View contentView = View.inflate(context, R.layout.post_item_img, null);
        imgPostAttach = contentView.findViewById(R.id.img_post_attach);
        imgPostAttach.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The URL is read from the post at tap time, so the viewer opens the current first
                // attachment.
                new XPopup.Builder(context)
                        .asImageViewer(imgPostAttach, post.getPostDTO().getAttachments().get(0).getContentUrl(), new PostImageLoader())
                        .isShowSaveButton(true)
                        .show();
            }
        });
        return contentView;
    }

    @Override
    public void bindView() {
        // Needs at least one attachment. An empty URL skips both sizing and loading and leaves the
        // image view as it was.
        String contentUrl = post.getPostDTO().getAttachments().get(0).getContentUrl();
        if (Utils.isEmpty(contentUrl)) {
            return;
        }
        // The size is applied before the image load starts.
        ForumUtils.measureBigPictureSize(contentUrl, imgPostAttach, imageMaxWidth);
        ForumUtils.loadGlideInto(context, contentUrl, imgPostAttach);
    }
}
