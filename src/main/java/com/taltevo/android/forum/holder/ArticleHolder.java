/*
 * Renders a forum post that embeds a shared link: the title comes from the link record decoded
 * from the embedded JSON, while the abstract and cover image come from the post itself. Whether
 * the post has an abstract decides the card's shape. With an abstract, the text block sits under
 * the cover, so the cover's bottom corners are squared and the plain shadow drawable is used.
 * Without one, the block is hidden and the cover's bottom corners are rounded, paired with the
 * rounded shadow drawable.
 */
package com.taltevo.android.forum.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.utils.ForumUtils;
import com.taltevo.android.sdk.widget.RoundAngleImageView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.link.LinkDTO;

public class ArticleHolder extends PostHolder {
    private ImageView ivEmbedShadow;
    private RoundAngleImageView imgCover;
    private TextView tvSubject, tvContent;
    private LinkDTO dto;
    private RelativeLayout rltContent;

    /**
     * Finds the abstract container, text views, cover and the shadow overlay drawn over the cover,
     * and lets the base class size the cover.
     */
    public ArticleHolder(View itemView, Activity activity, PostHandler handler, Boolean fromClient) {
        super(itemView, activity, handler, fromClient);
        rltContent = (RelativeLayout) itemView.findViewById(R.id.llt_post_contentAbstract);
        tvSubject = (TextView) itemView.findViewById(R.id.tv_article_subject);
        tvContent = (TextView) itemView.findViewById(R.id.tv_article_content);
        imgCover = (RoundAngleImageView) itemView.findViewById(R.id.img_article_cover);
        ivEmbedShadow = (ImageView) itemView.findViewById(R.id.iv_embed_activity_shadow);
        super.setActivityCoverSize(imgCover);
    }

    @Override
    public void bindView() {
        PostDTO postDTO = super.mPost.getPostDTO();
        dto = GsonHelper.fromJson(postDTO.getEmbeddedJson(), LinkDTO.class);
        // If the embedded JSON does not decode, the method stops before touching any view, so the
        // row keeps its previous content.
        if (dto == null) {
            return;
        }

        tvSubject.setText(dto.getTitle());
        String description = postDTO.getContentAbstract();
        if (!Utils.isNullString(description)) {
            tvContent.setText(description);
            rltContent.setVisibility(View.VISIBLE);

            imgCover.setLeftBottomRadius(0);
            imgCover.setRightBottomRadius(0);
            ivEmbedShadow.setBackgroundResource(R.drawable.embed_activity_subject);
        } else {
            rltContent.setVisibility(View.GONE);

            // The radius is the sdk_spacing_tiny dimension converted to pixels, applied to both
            // bottom corners.
            imgCover.setLeftBottomRadius(activity.getResources()
                    .getDimensionPixelSize(R.dimen.sdk_spacing_tiny));
            imgCover.setRightBottomRadius(activity.getResources()
                    .getDimensionPixelSize(R.dimen.sdk_spacing_tiny));
            ivEmbedShadow.setBackgroundResource(R.drawable.embed_activity_subject_radius);
        }

        // The cover URL is read from the post, not from the link record, and uses the default
        // article cover as a placeholder.
        ForumUtils.loadGlideInto(activity, postDTO.getCoverUrl(), imgCover, R.drawable.forum_article_cover_default_img);

    }
}
