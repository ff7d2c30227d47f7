package com.taltevo.android.forum.display.embed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.PMTaskTopicContent;

/**
 * Organization task embedded in a post list item: the service location and, outside the detail
 * view, a shortened service content.
 */
public class OrganizationTask extends PostView {

    protected TextView tvPlaceContent;
    protected TextView tvContentContent;

    public OrganizationTask(Activity context, PostHandler handler, byte type) {
        super(context, handler, type);
    }

    @Override
    public View newView() {
        View view = View.inflate(context, R.layout.embed_organization_task, null);
        tvPlaceContent = (TextView) view.findViewById(R.id.tv_place_content);
        tvContentContent = (TextView) view.findViewById(R.id.tv_content_content);
        return view;
    }

    /** Lines of service content shown; 0 means no limit. */
    protected int contentLines() {
        return context.getResources().getInteger(R.integer.post_content_lines_limit);
    }

    @Override
    public void bindView() {
        PMTaskTopicContent dto = GsonHelper.fromJson(post.getPostDTO().getEmbeddedJson(), PMTaskTopicContent.class);
        // JSON that doesn't parse hides both lines, so no text from an earlier post stays visible.
        if (dto == null) {
            tvPlaceContent.setVisibility(View.GONE);
            tvContentContent.setVisibility(View.GONE);
            return;
        }
        show(tvPlaceContent, dto.getServiceLocation());
        show(tvContentContent, dto.getServiceContent());
        // Only a positive count adds a line limit and an end ellipsis. 0, as in the detail
        // subclass, leaves the text unlimited.
        int lines = contentLines();
        if (lines > 0) {
            tvContentContent.setMaxLines(lines);
            tvContentContent.setEllipsize(android.text.TextUtils.TruncateAt.END);
        }
    }

    /**
     * Empty text hides the view. Otherwise it is made visible again, since the same view is
     * rebound for other posts.
     */
    private static void show(TextView tv, String text) {
        if (Utils.isNullString(text)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(text);
        }
    }
}
