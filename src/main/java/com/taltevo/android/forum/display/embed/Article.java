/*
 * Renders a post whose embedded JSON is a link as an article card: a cover in a 9/21 band, the
 * link title and, if the post has one, its content abstract. The title comes from the parsed
 * LinkDTO, while the abstract and the cover URL come from the post itself. bindView relies on the
 * view fields that newView sets.
 */
package com.taltevo.android.forum.display.embed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.forum.utils.ForumUtils;
import com.taltevo.android.sdk.widget.RoundAngleImageView;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.link.LinkDTO;

/**
 * Embedded article view: parses PostDTO.embeddedJson and shows title, abstract and cover.
 */
public class Article extends PostView{

	private RoundAngleImageView imgCover;
	private TextView tvSubject;
	private TextView tvContent;
	private RelativeLayout rltContent;
	private ImageView ivEmbedShadow;

	private LinkDTO dto;

	public Article(android.app.Activity context, PostHandler handler, byte stype) {
		super(context, handler, stype);
	}

	@Override
	public View newView() {
		View view = View.inflate(this.context, R.layout.embed_article, null);

		rltContent = (RelativeLayout) view.findViewById(R.id.llt_post_contentAbstract);
		tvSubject = (TextView) view.findViewById(R.id.tv_subject);
		tvContent = (TextView) view.findViewById(R.id.tv_content);
		imgCover = (RoundAngleImageView) view.findViewById(R.id.img_cover);
		ivEmbedShadow = (ImageView) view.findViewById(R.id.iv_embed_activity_shadow);

		// The cover spans the full display width and is 9/21 of that tall. For example, 720 px
		// wide gives 6480 / 21 = 308 px.
		int screenWidth = DensityUtils.displayWidth(this.context);
		int height = (9 * screenWidth) / 21;
		imgCover.setMaxWidth(screenWidth);
		imgCover.setMaxHeight(height);
		ViewGroup.LayoutParams lp = imgCover.getLayoutParams();
		lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
		lp.height = height;
		imgCover.setLayoutParams(lp);
		
		return view;
	}

	@Override
	public void bindView() {

		PostDTO postDTO = this.post.getPostDTO();
		dto = GsonHelper.fromJson(postDTO.getEmbeddedJson(), LinkDTO.class);
		// If the embedded JSON does not parse, the whole card is left as it was, including the
		// abstract and the cover.
		if (dto == null) {
			return;
		}

		tvSubject.setText(dto.getTitle());

		String contentAbstract = postDTO.getContentAbstract();
		// When an abstract is shown, the cover's bottom corners are set to zero and the square
		// shadow drawable is used. With no abstract, the panel collapses and both bottom corners
		// get a sdk_spacing_tiny radius, paired with the rounded shadow drawable.
		if (!Utils.isNullString(contentAbstract)) {
			tvContent.setText(contentAbstract);
			rltContent.setVisibility(View.VISIBLE);
			imgCover.setLeftBottomRadius(0);
			imgCover.setRightBottomRadius(0);
			ivEmbedShadow.setBackgroundResource(R.drawable.embed_activity_subject);
		}else {
			rltContent.setVisibility(View.GONE);
			imgCover.setLeftBottomRadius(context.getResources().getDimensionPixelSize(R.dimen.sdk_spacing_tiny));
			imgCover.setRightBottomRadius(context.getResources().getDimensionPixelSize(R.dimen.sdk_spacing_tiny));
			ivEmbedShadow.setBackgroundResource(R.drawable.embed_activity_subject_radius);
		}

		// The cover URL is read from the post, not from the embedded link.
		ForumUtils.loadGlideInto(this.context, postDTO.getCoverUrl(), imgCover, R.drawable.forum_article_cover_default_img);

	}
}
