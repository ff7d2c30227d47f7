/*
 * Renders a post's embedded link in one of two forms, chosen by the LinkDTO content type. The
 * "create" type shows the rich content as plain text with a line limit. Any other type shows the
 * link title, and tapping it opens the link content through UrlHandler. newView only finds the two
 * ViewStubs; bindView inflates the one it needs on first use and hides the other, so a reused view
 * can switch forms.
 */
package com.taltevo.android.forum.display.embed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StringUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.link.LinkDTO;

/**
 * Embedded link view: all attributes of a link post come from PostDTO.embeddedJson.
 */
public class Link extends PostView {

	private LinkDTO dto;

	private TextView tvContent;

	private ViewStub mViewStubLink;

	private ViewStub mViewStubRichTxt;

	private View mLayoutLink;

	private View mLayoutRichTxt;


	public Link(android.app.Activity context, PostHandler handler, byte style) {
		super(context, handler, style);
	}

	@Override
	public View newView() {
		View view = View.inflate(this.context, R.layout.embed_link, null);

		mViewStubLink = (ViewStub) view.findViewById(R.id.view_stub_link);
		mViewStubRichTxt = (ViewStub) view.findViewById(R.id.view_stub_rich_txt);

		return view;
	}

	@Override
	public void bindView() {

		dto = GsonHelper.fromJson(post.getPostDTO().getEmbeddedJson(), LinkDTO.class);

		if (dto == null) {
			return;
		}

		// Only the exact string "create" selects the rich-text form. A null, empty or different
		// type falls through to the link form.
		if (!Utils.isNullString(dto.getContentType()) && dto.getContentType().equals("create")) {

			// The link layout exists only if an earlier bind inflated it, which is why it is
			// null-checked before hiding.
			if (mLayoutLink != null) {
				mLayoutLink.setVisibility(View.GONE);
			}

			try {
				mViewStubRichTxt.inflate();
				mLayoutRichTxt = view.findViewById(R.id.layout_rich_txt);
			} catch (Exception e) {
				// the stub can only be inflated once; keep the existing layout
			}

			mLayoutRichTxt.setVisibility(View.VISIBLE);

			// tvContent is looked up on the root view on every bind, because the one field serves
			// both forms and points at a different TextView in each.
			tvContent = (TextView) view.findViewById(R.id.tv_rich_content);

			tvContent.setMaxLines(context.getResources().getInteger(R.integer.post_content_lines_limit));
			tvContent.setEllipsize(TextUtils.TruncateAt.END);

			// HTML tags are stripped before display, and an empty result hides the text
			// altogether.
			String content = StringUtils.stripTags(dto.getRichContent());
			tvContent.setText(content);
			tvContent.setVisibility(Utils.isNullString(content) ? View.GONE : View.VISIBLE);

		} else {

			if (mLayoutRichTxt != null) {
				mLayoutRichTxt.setVisibility(View.GONE);
			}

			try {
				mViewStubLink.inflate();
				mLayoutLink = view.findViewById(R.id.layout_link);
			} catch (Exception e) {
				// the stub can only be inflated once; keep the existing layout
			}

			mLayoutLink.setVisibility(View.VISIBLE);

			tvContent = (TextView) view.findViewById(R.id.tv_content);

			// Each bind replaces the listener. The tap target is the DTO's content field, while
			// the visible text is its title, and a null content makes the tap do nothing.
			mLayoutLink.setOnClickListener(new MildClickListener() {
				@Override
				public void onMildClick(View v) {
					if (dto != null && dto.getContent() != null) {
						UrlHandler.redirect(Link.this.context, dto.getContent());
					}
				}
			});

			tvContent.setText(dto.getTitle());

		}
	}

}
