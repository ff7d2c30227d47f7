package com.taltevo.android.forum.holder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.forum.ForumHelper;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.PostViewController;
import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.forum.PostDTO;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * One post row of a post list: creator and time on top, then the post's content and embed views
 * chosen by {@link PostViewController}. Subclasses for special embeds (activity, article, poll)
 * bind their own views in {@link #bindView()}. A tap opens the post's detail.
 */
public class PostHolder extends RecyclerView.ViewHolder {

    protected final Activity activity;
    protected final PostHandler handler;
    protected final boolean fromClient;
    protected Post mPost;
    protected int mPosition;

    private final TextView tvCreator;
    private final TextView tvCreateTime;
    private final ViewGroup layoutContent;
    private PostViewController controller;

    public PostHolder(View itemView, Activity activity, PostHandler handler, Boolean fromClient) {
        super(itemView);
        this.activity = activity;
        this.handler = handler;
        // A null fromClient counts as false.
        this.fromClient = fromClient != null && fromClient;
        tvCreator = (TextView) itemView.findViewById(R.id.tv_creator);
        tvCreateTime = (TextView) itemView.findViewById(R.id.tv_create_time);
        layoutContent = (ViewGroup) itemView.findViewById(R.id.layout_content);
        // mPost is read at tap time, so the tap opens the post bound last. Before any bind, or
        // after a null post, taps do nothing.
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mPost != null) {
                    ForumHelper.gotoDetail(PostHolder.this.activity, mPost.getPostDTO());
                }
            }
        });
    }

    public void bindData(Post post, int position) {
        mPost = post;
        mPosition = position;
        // mPost and mPosition are stored before this check. A null post therefore disables the tap
        // but leaves the old text in the views.
        if (post == null || post.getPostDTO() == null) {
            return;
        }
        PostDTO postDTO = post.getPostDTO();
        // The creator and time views are optional in the row layout. Each is set only when
        // present.
        if (tvCreator != null) {
            tvCreator.setText(Utils.isNullString(postDTO.getCreatorNickName()) ? "" : postDTO.getCreatorNickName());
        }
        if (tvCreateTime != null) {
            tvCreateTime.setText(postDTO.getCreateTime() == null ? ""
                    : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(postDTO.getCreateTime()));
        }
        // Subclasses override bindView. It runs only for a post with a PostDTO.
        bindView();
    }

    /**
     * Fills the row's body; the plain row shows the content and embed views of the post.
     */
    public void bindView() {
        if (layoutContent == null) {
            return;
        }
        // One controller per holder, reused on every rebind.
        if (controller == null) {
            controller = new PostViewController(activity, handler);
        }
        boolean changed = controller.bindData(mPost);
        // Views are swapped only when the controller reports a change, or while the container is
        // still empty, as on the first bind.
        if (changed || layoutContent.getChildCount() == 0) {
            layoutContent.removeAllViews();
            attach(controller.getContentView());
            attach(controller.getEmbedView());
        }
    }

    private void attach(View view) {
        if (view == null) {
            return;
        }
        // A cached view may still sit in another container, and addView throws for a view that
        // already has a parent.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        layoutContent.addView(view);
    }

    /**
     * Sizes a cover to the screen width and a 21:9 band of it.
     */
    protected void setActivityCoverSize(ImageView cover) {
        if (cover == null) {
            return;
        }
        int width = DensityUtils.displayWidth(activity);
        // Integer math rounds down. For example, a width of 1080 gives 9 * 1080 / 21 = 462.
        int height = (9 * width) / 21;
        ViewGroup.LayoutParams lp = cover.getLayoutParams();
        if (lp == null) {
            // A cover without layout params gets new ones. Either way, the width is set to
            // MATCH_PARENT.
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = height;
        cover.setLayoutParams(lp);
        // The max height equals the band height, so the image cannot grow taller than the 21:9
        // band.
        cover.setMaxHeight(height);
    }
}
