/*
 * Renders a post's plain text as a single TextView clipped to the configured line limit with a
 * trailing ellipsis. newView must run before bindView, because bindView writes to the TextView
 * that newView inflates. bindView first shows the post content, or hides the view when it is
 * empty, and then lets the embedded app id override that result.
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
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.link.LinkDTO;

public class Txt extends PostView {

    private TextView tvPostContent;

    public Txt(Activity activity, PostHandler handler, byte tag) {
        super(activity, handler, tag);
    }

    @Override
    public View newView() {
        View view = View.inflate(context, R.layout.post_item_txt, null);
        tvPostContent = (TextView) view;
        tvPostContent.setMaxLines(context.getResources().getInteger(R.integer.post_content_lines_limit));
        tvPostContent.setEllipsize(TextUtils.TruncateAt.END);
        return view;
    }

    @Override
    public void bindView() {
        if (!Utils.isEmpty(post.getPostDTO().getContent())) {
            tvPostContent.setVisibility(View.VISIBLE);
            tvPostContent.setText(post.getPostDTO().getContent());
        } else {
            tvPostContent.setVisibility(View.GONE);
        }

        if (post.getPostDTO().getEmbeddedAppId() != null) {
            // With embedded app id 14 the text is hidden whatever the content, overriding the
            // visibility chosen above.
            if (post.getPostDTO().getEmbeddedAppId().equals(14L)) {
                tvPostContent.setVisibility(View.GONE);
            } else if (post.getPostDTO().getEmbeddedAppId().equals(21L)) {
                // For id 21 the embedded JSON is parsed as a LinkDTO. The view stays hidden only
                // when both the link abstract and the post content are empty.
                LinkDTO dto = GsonHelper.fromJson(post.getPostDTO().getEmbeddedJson(), LinkDTO.class);
                if ( Utils.isEmpty(dto.getContentAbstract()) && Utils.isEmpty(post.getPostDTO().getContent())) {
                    tvPostContent.setVisibility(View.GONE);
                } else {
                    tvPostContent.setVisibility(View.VISIBLE);
                    // A non-empty abstract replaces the post content set earlier; otherwise that
                    // content stays. Example: content "hi" with an empty abstract keeps "hi"
                    // visible.
                    if (!Utils.isEmpty(dto.getContentAbstract())) {
                        tvPostContent.setText(dto.getContentAbstract());
                    }
                }
            }
        }
    }

}
