/*
 * Shows a repair post's subject, its service location and content from the embedded JSON, and
 * every attachment image in a vertical, non-scrolling list. The one-time list setup (spacing
 * decoration, layout manager, width and padding) runs on the first bind, when the decoration is
 * still null. The adapter is likewise created once, and later binds only hand it the refilled URL
 * list.
 */
package com.taltevo.android.forum.display.content;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.taltevo.android.R;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.adapter.ImagesAdapter;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.sdk.widget.NestedRecyclerView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.forum.PMTaskTopicContent;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @描述 标题 报修 附件
 */
public class RepairDetail extends PostView {
    private NestedRecyclerView mRecyclerView;
    private SpacesItemDecoration spacesItemDecoration;
    private ImagesAdapter mAdapter;
    private int mMaxWidth;
    private TextView tvSubject;
    private TextView tvPlace;
    private TextView tvContent;
    private ArrayList<String> mUrlList = new ArrayList<>();

    public RepairDetail(Activity context, PostHandler post, byte style) {
        super(context, post, style);
    }

    @Override
    public View newView() {
        View contentView = View.inflate(context, R.layout.post_item_txt_reparir_imgs, null);
        mRecyclerView = contentView.findViewById(R.id.recycler_view);
        tvSubject = contentView.findViewById(R.id.tv_subject);
        tvPlace = contentView.findViewById(R.id.tv_place_content);
        tvContent = contentView.findViewById(R.id.tv_content_content);
        return contentView;
    }

    @Override
    public void bindView() {
        tvSubject.setText(post.getPostDTO().getSubject());
        // Place and content change only when the JSON is present and parses to a non-null object;
        // otherwise they keep their previous text.
        if (!Utils.isNullString(post.getPostDTO().getEmbeddedJson())) {
            PMTaskTopicContent content = GsonHelper.fromJson(post.getPostDTO().getEmbeddedJson(), PMTaskTopicContent.class);
            if (content != null) {
                tvPlace.setText(content.getServiceLocation());
                tvContent.setText(content.getServiceContent());
            }
        }

        // The same list instance is cleared and refilled each time, and it is the list the adapter
        // receives.
        mUrlList.clear();
        List<AttachmentDTO> attachments = post.getPostDTO().getAttachments();
        for (AttachmentDTO attachment : attachments) {
            String contentUrl = attachment.getContentUrl();
            mUrlList.add(contentUrl);
        }


        //默认是 垂直 recyclerview
        int length = attachments.size() > 9 ? 9 : attachments.size();
        // The decoration doubles as the first-bind marker. This block must run only once, because
        // a second addItemDecoration would add the spacing again.
        if (spacesItemDecoration == null) {
            spacesItemDecoration = new SpacesItemDecoration(context.getResources().getDimensionPixelSize(R.dimen.sdk_spacing_large));
            mRecyclerView.addItemDecoration(spacesItemDecoration);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            mMaxWidth = context.getResources().getDimensionPixelSize(R.dimen.post_attach_imgs_width);
            int paddingLeft = context.getResources().getDimensionPixelSize(R.dimen.txt_imgs_padding_left);
            int paddingRight = context.getResources().getDimensionPixelSize(R.dimen.sdk_spacing_tiny);
            // The padding goes on the view returned by getView(), not on the list itself.
            getView().setPadding(paddingLeft, 0, paddingRight, 0);
            mRecyclerView.setNestedScrollingEnabled(false);
            mRecyclerView.setHasFixedSize(true);
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        if (mAdapter == null) {
            // mMaxWidth is already set here, because on the first bind this follows the setup
            // block; 0 is passed as the last size argument.
            mAdapter = new ImagesAdapter(context, mUrlList, mMaxWidth, 0);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setUrls(mUrlList);
        }
        // length is capped at 9 but only compared with zero, so the list hides only when there are
        // no attachments.
        mRecyclerView.setVisibility(length > 0 ? View.VISIBLE : View.GONE);

    }

    /**
     * Puts a space below every item and above the first item only. Three items, for example, get
     * equal gaps at the top, between items and at the bottom.
     */
    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        private SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = space;
            if (parent.getChildPosition(view) == 0) {
                outRect.top = space;
            }
        }
    }

}
