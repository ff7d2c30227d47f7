/*
 * Binds a post's subject and content into the detail layout, using the larger text style set once
 * in newView. A non-empty subject is shown above the content. With no subject and embedded app id
 * 21, the embedded JSON is read as a LinkDTO, and the content slot falls back from post content to
 * the link abstract before bindView returns early. In every other case the subject is hidden.
 */
package com.taltevo.android.forum.display.content;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.link.LinkDTO;

public class TxtDetail extends PostView {

    private TextView tvSubject;
    private TextView tvPostContent;

    public TxtDetail(Activity activity, PostHandler handler, byte tag) {
        super(activity, handler, tag);
    }

    @Override
    public View newView() {
        View view = View.inflate(context, R.layout.post_item_txt_detail, null);
        tvSubject = (TextView) view.findViewById(R.id.tv_subject);
        tvPostContent = (TextView) view.findViewById(R.id.tv_post_content);
        tvPostContent.setTextAppearance(context, R.style.Sdk_TextAppearance_Black_Light_Large);
        return view;
    }

    @Override
    public void bindView() {
        // 是否有主题
        if (!Utils.isEmpty(post.getPostDTO().getSubject())) {
            tvSubject.setVisibility(View.VISIBLE);
            tvSubject.setText(post.getPostDTO().getSubject());
        } else {
            if (post.getPostDTO().getEmbeddedAppId() != null && post.getPostDTO().getEmbeddedAppId().equals(21L)) {
                // The JSON is parsed only on this path, so a post with a subject never reads its
                // embedded JSON, even when the id is 21.
                LinkDTO dto = GsonHelper.fromJson(post.getPostDTO().getEmbeddedJson(), LinkDTO.class);

                tvSubject.setVisibility(View.GONE);
                // Post content wins over the abstract. Content "x" with abstract "y" shows "x";
                // empty content with abstract "y" shows "y"; both empty hides the view.
                if (!Utils.isEmpty(post.getPostDTO().getContent())) {
                    tvPostContent.setVisibility(View.VISIBLE);
                    tvPostContent.setText(post.getPostDTO().getContent());
                } else if (!Utils.isEmpty(dto.getContentAbstract())) {
                    tvPostContent.setVisibility(View.VISIBLE);
                    tvPostContent.setText(dto.getContentAbstract());
                } else {
                    tvPostContent.setVisibility(View.GONE);
                }
                return;

            } else {
                tvSubject.setVisibility(View.GONE);
            }
        }
        // Apart from the link branch above, which returns early, the final text is
        // always the post content and visibility follows only that.
        tvPostContent.setText(post.getPostDTO().getContent());
        // Visibility reads back the text just set, so empty content hides the view.
        tvPostContent.setVisibility(Utils.isEmpty(tvPostContent.getText()) ? View.GONE : View.VISIBLE);
    }

}
