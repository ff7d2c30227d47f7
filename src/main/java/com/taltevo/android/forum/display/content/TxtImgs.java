/*
 * Shows a post's text above a RecyclerView of its attachment images. In list mode each bind builds
 * a fresh grid layout and adapter: two columns for two or four images, three otherwise, with one
 * decoration that evens the gaps. In detail mode the first bind sets up a vertical list with
 * spaced items, and later binds reuse the adapter with the new URLs. mUrlList is refilled in place
 * on each bind; it is what the adapter is given and what the grid decoration reads. For embedded
 * app id 21, the text falls back from post content to a link abstract.
 */
package com.taltevo.android.forum.display.content;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.taltevo.android.R;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.editor.helper.EditViewUtils;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.adapter.ImagesAdapter;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.sdk.widget.NestedRecyclerView;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.link.LinkDTO;

import java.util.ArrayList;
import java.util.List;

public class TxtImgs extends PostView {

    /**
     * Pixel width given to the adapter. It is set on each bind in list mode and only on the first
     * bind in detail mode.
     */
    private int mMaxWidth;
    /**
     * Column count. The grid decoration also uses it to work out each item's row.
     */
    private int mHorizontalCount = 3;
    private RecyclerView.ItemDecoration itemDecoration;
    /**
     * Total gap between grid rows; the rows on either side each add half.
     */
    private int mItemSpace = StaticUtils.dpToPixel(2);

    private TextView tvPostContent;
    private NestedRecyclerView mRecyclerView;
    private GridLayoutManager mGridLayoutManager;
    private ImagesAdapter mAdapter;
    /**
     * The grid decoration reads this list's size to find the last row.
     */
    private ArrayList<String> mUrlList = new ArrayList<>();

    public TxtImgs(Activity activity, PostHandler handler, byte tag) {
        super(activity, handler, tag);
    }

    @Override
    public View newView() {
        View view = View.inflate(context, R.layout.post_item_txt_imgs, null);
        mRecyclerView = (NestedRecyclerView) view.findViewById(R.id.recycler_view);
        tvPostContent = (TextView) view.findViewById(R.id.tv_post_content);
        return view;
    }

    @Override
    public void bindView() {
        tvPostContent.setText(post.getPostDTO().getContent());
        // Clearing first keeps URLs from an earlier bind out of the list.
        mUrlList.clear();

        List<AttachmentDTO> attachments = post.getPostDTO().getAttachments();
        for (AttachmentDTO dto : attachments) {
            final String urls = dto.getContentUrl();
            mUrlList.add(urls);
        }

        // Capped at 9, but used only to decide visibility, so any count above zero shows the
        // images.
        final int imagesSize = Math.min(attachments.size(), 9);

        if (!inDetail) {
            tvPostContent.setMaxLines(context.getResources().getInteger(R.integer.post_content_lines_limit));
            tvPostContent.setEllipsize(TextUtils.TruncateAt.END);

            // Example: four images give a 2x2 grid; five images give three columns, filled as 3
            // then 2.
            if (mUrlList.size() == 2 || mUrlList.size() == 4) {
                mHorizontalCount = 2;
                mMaxWidth = EditViewUtils.getImageViewWidth(context, mHorizontalCount);
            } else {
                int count = 3;
                mHorizontalCount = count;
                mMaxWidth = EditViewUtils.getImageViewWidth(context, count);
            }

            // Added only once per instance. Later binds reuse it, and it reads the current
            // mHorizontalCount and mUrlList at layout time.
            updateItemDecoration();

            mGridLayoutManager = new GridLayoutManager(context, mHorizontalCount);
            mRecyclerView.setLayoutManager(mGridLayoutManager);
            mRecyclerView.setPadding(0, 0, 0, 0);
            // List mode builds a new adapter on every bind and passes mMaxWidth for both size
            // arguments; detail mode passes 0 as the second.
            mAdapter = new ImagesAdapter(context, mUrlList, mMaxWidth, mMaxWidth);
            mRecyclerView.setNestedScrollingEnabled(false);
            mRecyclerView.setHasFixedSize(true);
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            // The null check makes the detail setup (spacing, linear layout, width and padding)
            // run only on the first bind of this instance.
            if (spacesItemDecoration == null) {
                spacesItemDecoration = new SpacesItemDecoration(context.getResources().getDimensionPixelSize(R.dimen.sdk_spacing_large));
                mRecyclerView.addItemDecoration(spacesItemDecoration);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

                mMaxWidth = context.getResources().getDimensionPixelSize(R.dimen.post_attach_imgs_width);
                int paddingLeft = context.getResources().getDimensionPixelSize(R.dimen.txt_imgs_padding_left);
                int paddingRight = context.getResources().getDimensionPixelSize(R.dimen.sdk_spacing_tiny);
                // The padding goes on the root view returned by getView, not on the RecyclerView.
                getView().setPadding(paddingLeft, 0, paddingRight, 0);

                mRecyclerView.setNestedScrollingEnabled(false);
                mRecyclerView.setHasFixedSize(true);
                ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            }
            // 网络图片
            if (mAdapter == null) {
                // The first detail bind creates the adapter. Later binds hand the refilled list to
                // setUrls instead of replacing the adapter.
                mAdapter = new ImagesAdapter(context, mUrlList, mMaxWidth, 0);
                mRecyclerView.setAdapter(mAdapter);
            } else {
                mAdapter.setUrls(mUrlList);
            }
        }

        mRecyclerView.setVisibility((imagesSize > 0 ? View.VISIBLE : View.GONE));


        // Same fallback as the other views: content, else abstract, else hidden. Outside id 21 the
        // visibility is left untouched.
        if (post.getPostDTO().getEmbeddedAppId() != null && post.getPostDTO().getEmbeddedAppId().equals(21L)) {
            LinkDTO dto = GsonHelper.fromJson(post.getPostDTO().getEmbeddedJson(), LinkDTO.class);

            if (!Utils.isEmpty(post.getPostDTO().getContent())) {
                tvPostContent.setVisibility(View.VISIBLE);
                tvPostContent.setText(post.getPostDTO().getContent());
            } else if (!Utils.isEmpty(dto.getContentAbstract())) {
                tvPostContent.setVisibility(View.VISIBLE);
                tvPostContent.setText(dto.getContentAbstract());
            } else {
                tvPostContent.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 修正item边距，使得item两两之间间距一致
     */
    private void updateItemDecoration() {
        if (itemDecoration != null) {
            return;
        }
        itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int childPosition = parent.getChildAdapterPosition(view);

                int space = mItemSpace / 2;
                // Every item gets half the gap on its right, including items in the last column.
                outRect.right = space;
                // The row is position divided by column count. With 3 columns and 7 images,
                // positions 0-2 form row 0 (top 0, bottom space). The last row is (7-1)/3 = 2, so
                // position 6 gets top space and bottom 0. Row 1 gets both, so adjacent rows sum to
                // mItemSpace between them.
                if (childPosition / mHorizontalCount == 0) {
                    // 第1排
                    outRect.top = 0;
                    outRect.bottom = space;
                } else if (childPosition / mHorizontalCount == (mUrlList.size() - 1) / mHorizontalCount) {
                    //最后一排
                    outRect.top = space;
                    outRect.bottom = 0;
                } else {
                    outRect.top = space;
                    outRect.bottom = space;
                }
            }
        };
        mRecyclerView.addItemDecoration(itemDecoration);
    }

    /**
     * Created on the first detail bind and added to the RecyclerView once.
     */
    SpacesItemDecoration spacesItemDecoration;

    /**
     * Gives each list item a bottom gap and the first item a matching top gap.
     */
    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        private SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = space;
            // Only position 0 gets top spacing, so the list starts with the same gap that follows
            // every item.
            if (parent.getChildPosition(view) == 0) {
                outRect.top = space;
            }
        }
    }


}
