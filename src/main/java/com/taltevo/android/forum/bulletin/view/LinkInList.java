/*
 * Renders a link-type announcement as a list row, from the LinkDTO parsed out of the embedded
 * JSON. When contentType is "create", it shows the rich content with its tags stripped; otherwise
 * it shows a link card with a cover image and title that opens the link through UrlHandler. A row
 * may be rebound with the other content type, so each branch hides the other branch's views if
 * they were inflated earlier. For example, a first bind as a link inflates layoutLink; a later
 * bind as "create" inflates the text stub, shows tvContentText and sets layoutLink to GONE.
 */
package com.taltevo.android.forum.bulletin.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.forum.bulletin.BulletinBaseView;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StringUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.link.LinkDTO;

public class LinkInList extends BulletinBaseView {

    private NetworkImageView imgView;
    private View layoutLink;
    private TextView tvLinkTitle;
    private TextView tvContentText;

    private ViewStub viewStubLink;
    private ViewStub viewStubRichTxt;

    private LinkDTO dto;

    public LinkInList(Activity activity, ViewGroup root, byte viewType) {
        super(activity, root, viewType);
    }

    @Override
    protected View newView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_list_bulletin_link, root, false);
        viewStubLink = (ViewStub) view.findViewById(R.id.view_stub_link);
        viewStubRichTxt = (ViewStub) view.findViewById(R.id.view_stub_rich_txt);
        return view;
    }

    @Override
    protected void bindView() {
        // A null DTO returns early, leaving the previous binding's views as they were.
        dto = GsonHelper.fromJson(data.getAnnouncementDTO().getEmbeddedJson(), LinkDTO.class);
        if (dto == null) {
            return;
        }

        if (!Utils.isNullString(dto.getContentType()) && dto.getContentType().equals("create")) {
            try {
                // Inflating an already inflated stub throws; swallowing it allows repeated binds.
                viewStubRichTxt.inflate();
            } catch (Exception e) {}
            tvContentText = (TextView) view.findViewById(R.id.tv_content_text);

            // Tags are stripped before display, and text that ends up empty hides the view
            // entirely.
            String str = StringUtils.stripTags(dto.getRichContent());
            tvContentText.setText(str);

            tvContentText.setVisibility(Utils.isNullString(str) ? View.GONE : View.VISIBLE);
            if (layoutLink != null) {
                layoutLink.setVisibility(View.GONE);
            }
        } else {
            try {
                viewStubLink.inflate();
            } catch (Exception e) {}

            layoutLink = view.findViewById(R.id.layout_link);
            layoutLink.setVisibility(View.VISIBLE);
            if (tvContentText != null) {
                tvContentText.setVisibility(View.GONE);
            }
            imgView = (NetworkImageView) view.findViewById(R.id.img_poster);
            tvLinkTitle = (TextView) view.findViewById(R.id.tv_link_title);

            // Only the link card takes clicks; the rich-text branch has no click handler.
            layoutLink.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (dto != null && dto.getContent() != null) {
                        UrlHandler.redirect(activity, dto.getContent());
                    }
                }
            });
            RequestManager.applyPortrait(imgView, R.drawable.bulletin_list_link_icon, dto.getCoverUri());
            tvLinkTitle.setText(dto.getTitle());
        }
    }

}
