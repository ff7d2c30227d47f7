/*
 * Shows a repair post: its subject, the service location and content parsed from the post's
 * embedded JSON, and its attachment images. bindView() picks one of three layouts by image count.
 * One image fills a single rounded view that opens a full-screen viewer, two or more go into a
 * grid of two or three columns, and none hides both. The grid's spacing decoration is created once
 * and reads mHorizontalCount and mUrlList each time offsets are computed, so it follows the latest
 * bind.
 */
package com.taltevo.android.forum.display.content;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.taltevo.android.R;
import com.taltevo.android.editor.helper.EditViewUtils;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.adapter.ImagesAdapter;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.forum.utils.ForumUtils;
import com.taltevo.android.forum.utils.PostImageLoader;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.NestedRecyclerView;
import com.taltevo.android.sdk.widget.imageview.RoundedImageView;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.forum.PMTaskTopicContent;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 报修
 *
 */
public class Repair extends PostView {
    private TextView tvSubject;
    private TextView tvPlace;
    private TextView tvContent;
    private NestedRecyclerView mRecyclerView;
    private GridLayoutManager mGridLayoutManager;
    private ImagesAdapter mAdapter;
    private int mMaxWidth;
    private RoundedImageView imgPostAttach;
    /**
     * Written by bindView() and read by the item decoration, which must use the same column count
     * as the layout manager.
     */
    private int mHorizontalCount= 3; //横向格子数

    private ArrayList<String> mUrlList = new ArrayList<>();
    /**
     * Gap between cells in pixels. Each side uses half of it, and the integer division drops an
     * odd pixel; 5 px, for example, gives 2 per side.
     */
    private int mItemSpace = StaticUtils.dpToPixel(2); // item之间的距离
    private RecyclerView.ItemDecoration itemDecoration;

    public Repair(Activity context, PostHandler post, byte style) {
        super(context, post, style);
    }

    @Override
    public View newView() {
        View contentView = View.inflate(context, R.layout.post_item_reparir, null);
        tvSubject = contentView.findViewById(R.id.tv_subject);
        tvPlace = contentView.findViewById(R.id.tv_place_content);
        tvContent = contentView.findViewById(R.id.tv_content_content);
        mRecyclerView = contentView.findViewById(R.id.recycler_view);
        imgPostAttach = contentView.findViewById(R.id.img_post_attach);
        return contentView;
    }

    @Override
    public void bindView() {
        tvSubject.setText(post.getPostDTO().getSubject());
        // Location and content are set only when the JSON is present and parses to a non-null
        // object; otherwise those views keep whatever text they had.
        if (!Utils.isNullString(post.getPostDTO().getEmbeddedJson())) {
            PMTaskTopicContent content = GsonHelper.fromJson(post.getPostDTO().getEmbeddedJson(), PMTaskTopicContent.class);
            if (content != null) {
                tvPlace.setText(content.getServiceLocation());
                tvContent.setText(content.getServiceContent());
            }
        }

        // One URL per attachment, in order; the count drives the layout choice below.
        mUrlList.clear();
        List<AttachmentDTO> attachments = post.getPostDTO().getAttachments();
        for (AttachmentDTO attachment : attachments) {
            String contentUrl = attachment.getContentUrl();
            mUrlList.add(contentUrl);
        }

        if(mUrlList.size() == 1){
            imgPostAttach.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            ForumUtils.measureBigPictureSize(mUrlList.get(0), imgPostAttach,  context.getResources().getDimensionPixelSize(R.dimen.img_auto_fit_max_size_one_h));
            ForumUtils.loadGlideInto(context, mUrlList.get(0), imgPostAttach);
            // A new listener is set on each single-image bind, and it reads mUrlList at tap time.
            imgPostAttach.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    new XPopup.Builder(context)
                            .asImageViewer(imgPostAttach, mUrlList.get(0), new PostImageLoader())
                            .isShowSaveButton(true)
                            .show();
                }
            });
        }else if(mUrlList.size() > 1){
            imgPostAttach.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            // For example, 3 images give three columns on one row, and 4 give a 2×2 grid.
            if(mUrlList.size() == 2 || mUrlList.size() == 4){
                mHorizontalCount = 2;
                mMaxWidth = EditViewUtils.getImageViewWidth(context, mHorizontalCount);
            }else{
                mHorizontalCount = 3;
                mMaxWidth = EditViewUtils.getImageViewWidth(context,mHorizontalCount);
            }

            // Runs before the new layout manager is set, and adds the decoration only on the first
            // grid bind.
            updateItemDecoration();
            mGridLayoutManager = new GridLayoutManager(context, mHorizontalCount);
            mRecyclerView.setLayoutManager(mGridLayoutManager);
            mRecyclerView.setPadding(0,0,0,0);
            mAdapter = new ImagesAdapter(context, mUrlList, mMaxWidth, mMaxWidth);
            mRecyclerView.setNestedScrollingEnabled(false);
            mRecyclerView.setHasFixedSize(true);
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            mRecyclerView.setAdapter(mAdapter);
        }else{
            imgPostAttach.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * The guard makes repeat calls do nothing; adding one decoration per bind would stack the
     * offsets.
     */
    private void updateItemDecoration() {
        if(itemDecoration != null){
            return;
        }
        itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                // Every cell, including the last column, gets half a gap on its right.
                outRect.right = mItemSpace / 2;

                // The row is position / columns. With 5 images in 3 columns, positions 0–2 form
                // row 0 and get no top and half a gap below. The last row is (5−1)/3 = 1, so
                // positions 3–4 get half a gap on top and none below. Because the first-row test
                // runs first, a single-row grid such as 2 images in 2 columns keeps half a gap
                // below.
                if (position / mHorizontalCount == 0) { //是否在第一行
                    outRect.top = 0; //第一行，不需要上边距
                    outRect.bottom = mItemSpace / 2; //计算放入item的偏移量
                } else if(position / mHorizontalCount == ((mUrlList.size() - 1) / mHorizontalCount) ){ //最后一行
                    outRect.top = mItemSpace / 2;//最后一行，不需要下边距
                    outRect.bottom = 0;
                }else{
                    outRect.top = mItemSpace / 2;
                    outRect.bottom = mItemSpace / 2;
                }
            }
        };

        mRecyclerView.addItemDecoration(itemDecoration);
    }
}
