/*
 * Lays out every attachment URL of a post in a non-scrolling image grid. Each bind rebuilds the
 * URL list and picks two columns for 2 or 4 images and three otherwise. It then installs a fresh
 * GridLayoutManager and ImagesAdapter, passing the width computed for that column count as both
 * size arguments.
 */
package com.taltevo.android.forum.display.content;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.taltevo.android.R;
import com.taltevo.android.editor.helper.EditViewUtils;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.adapter.ImagesAdapter;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.sdk.widget.NestedRecyclerView;
import com.taltevo.rest.forum.AttachmentDTO;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 多图附件
 *
 */
public class Imgs extends PostView {
    private NestedRecyclerView mRecyclerView;
    private GridLayoutManager mGridLayoutManager;
    private ImagesAdapter mAdapter;
    private int mMaxWidth;
    private int mHorizontalCount = 3;
    private ArrayList<String> mUrlList = new ArrayList<>();

    public Imgs(Activity context, PostHandler post, byte style) {
        super(context, post, style);
    }

    @Override
    public View newView() {
        mRecyclerView = (NestedRecyclerView)View.inflate(context, R.layout.post_item_imgs_rv, null);
        return mRecyclerView;
    }

    @Override
    public void bindView() {
        // Cleared first because the same list instance is refilled on each bind and handed to the
        // new adapter.
        mUrlList.clear();
        List<AttachmentDTO> attachments = post.getPostDTO().getAttachments();
        for (AttachmentDTO attachment : attachments) {
            String contentUrl = attachment.getContentUrl();
            mUrlList.add(contentUrl);
        }

        int length = attachments.size() > 9 ? 9 : attachments.size();
        // For example, 4 images give two rows of two and 2 give one row of two, while 5 use three
        // columns with rows of 3 and 2.
        if(mUrlList.size() == 2 || mUrlList.size() == 4){
            mHorizontalCount = 2;
            mMaxWidth = EditViewUtils.getImageViewWidth(context, mHorizontalCount);
        }else{
            mHorizontalCount = 3;
            mMaxWidth = EditViewUtils.getImageViewWidth(context,mHorizontalCount);
        }
        // Nested scrolling is turned off so the grid does not scroll on its own inside the post.
        mRecyclerView.setNestedScrollingEnabled(false);
        mGridLayoutManager = new GridLayoutManager(context, mHorizontalCount);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        mAdapter = new ImagesAdapter(context, mUrlList, mMaxWidth, mMaxWidth);
        mRecyclerView.setAdapter(mAdapter);

        // length is capped at 9 but only compared with zero here, so the grid shows for any
        // non-empty attachment list and hides when there is none.
        mRecyclerView.setVisibility(length > 0 ? View.VISIBLE : View.GONE);
    }
}
