/*
 * Shows a post's clipped text next to one rounded image taken from the first attachment. The
 * constructor reads a maximum width, which bindView passes to the size measurement before the
 * image load starts. Tapping the image opens a full-screen viewer for the same first-attachment
 * URL. For embedded app id 21, the text falls back from post content to the link abstract parsed
 * from the embedded JSON.
 */
package com.taltevo.android.forum.display.content;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.forum.utils.ForumUtils;
import com.taltevo.android.forum.utils.PostImageLoader;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.RoundedImageView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.link.LinkDTO;
import com.lxj.xpopup.XPopup;

public class TxtImg extends PostView {

    private int imageMaxWidth;
    private TextView tvPostContent;
    private RoundedImageView imgPostAttach;

    public TxtImg(Activity activity, PostHandler handler, byte tag) {
        super(activity, handler, tag);
        // Read once per instance from a dimension resource, in pixels.
        imageMaxWidth = activity.getResources().getDimensionPixelSize(R.dimen.img_auto_fit_max_size_one_h);
    }

    @Override
    public View newView() {
        View view = View.inflate(context, R.layout.post_item_txt_img, null);
        tvPostContent = (TextView) view.findViewById(R.id.tv_post_content);
        imgPostAttach = (RoundedImageView) view.findViewById(R.id.img_post_attach);

        tvPostContent.setMaxLines(context.getResources().getInteger(R.integer.post_content_lines_limit));
        tvPostContent.setEllipsize(TextUtils.TruncateAt.END);

        // The listener reads the post when tapped rather than when it is created, so it shows
        // whichever post is bound at that moment.
        imgPostAttach.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The viewer opens from imgPostAttach as its source view, loads through
                // PostImageLoader and offers a save button.
                new XPopup.Builder(context)
                        .asImageViewer(imgPostAttach, post.getPostDTO().getAttachments().get(0).getContentUrl(), new PostImageLoader())
                        .isShowSaveButton(true)
                        .show();
            }
        });
        return view;
    }

    @Override
    public void bindView() {
        tvPostContent.setText(post.getPostDTO().getContent());
        // Only the first attachment is used. Any further attachments are not shown by this view.
        String path = post.getPostDTO().getAttachments().get(0).getContentUrl();

        if (!Utils.isEmpty(path)) {
            imgPostAttach.setVisibility(View.VISIBLE);
            // The view is measured from the path with imageMaxWidth before the load into it is
            // started.
            ForumUtils.measureBigPictureSize(path, imgPostAttach, imageMaxWidth);
            ForumUtils.loadGlideInto(context, path, imgPostAttach);
        } else {
            imgPostAttach.setVisibility(View.GONE);
        }

        // Outside id 21 the text view's visibility is left as it was, even when the content is
        // empty.
        if (post.getPostDTO().getEmbeddedAppId() != null && post.getPostDTO().getEmbeddedAppId().equals(21L)) {
            LinkDTO dto = GsonHelper.fromJson(post.getPostDTO().getEmbeddedJson(), LinkDTO.class);

            if (!Utils.isEmpty(post.getPostDTO().getContent())) {
                tvPostContent.setVisibility(View.VISIBLE);
                tvPostContent.setText(post.getPostDTO().getContent());
            } else if (!Utils.isEmpty(dto.getContentAbstract())) {
                tvPostContent.setVisibility(View.VISIBLE);
                tvPostContent.setText(dto.getContentAbstract());
            } else {
                tvPostContent.setVisibility(View.GONE);
            }
        }
    }

}
