package com.taltevo.android.forum.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostEmbedViewType;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.holder.ActivityHolder;
import com.taltevo.android.forum.holder.ArticleHolder;
import com.taltevo.android.forum.holder.PollHolder;
import com.taltevo.android.forum.holder.PostHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Post list of the forum screens with a load-more footer. Activity, article and poll posts get
 * their own cards; every other post shows its content and embed views.
 * Loading status (set by the screens): 2 first page loading, 3 more pages to load, 4 loading a
 * page or no more pages. The footer shows its progress only while more pages can come (3).
 */
public class PostRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int LOADING_STATUS_REFRESH = 2;
    public static final int LOADING_STATUS_MORE = 3;
    public static final int LOADING_STATUS_STOP = 4;

    private static final int TYPE_POST = 0;
    private static final int TYPE_ACTIVITY = 1;
    private static final int TYPE_ARTICLE = 2;
    private static final int TYPE_POLL = 3;
    private static final int TYPE_FOOTER = 4;

    private final Activity activity;
    private final PostHandler handler;
    private List<Post> posts;
    private int loadingStatus = LOADING_STATUS_STOP;
    /**
     * This is never changed in this class. Every card holder gets true.
     */
    private boolean fromClient = true;

    public PostRvAdapter(Activity activity, PostHandler handler, List<Post> posts) {
        this.activity = activity;
        this.handler = handler;
        // The caller's list is kept, not copied, so addPosts appends to it. A null list is
        // replaced with an empty one.
        this.posts = posts == null ? new ArrayList<Post>() : posts;
    }

    public List<Post> getPosts() {
        return posts;
    }

    /** Replaces the list (null clears it). */
    public void setPosts(List<Post> posts) {
        // This copies the list, so later changes to the caller's list do not touch the rows.
        // addPosts then appends to the copy.
        this.posts = posts == null ? new ArrayList<Post>() : new ArrayList<>(posts);
        notifyDataSetChanged();
    }

    /** Appends a page. */
    public void addPosts(List<Post> more) {
        if (more != null) {
            posts.addAll(more);
        }
        // This notifies even when the page is null.
        notifyDataSetChanged();
    }

    public int getLoadingStatus() {
        return loadingStatus;
    }

    public void setLoadingStatus(int loadingStatus) {
        this.loadingStatus = loadingStatus;
        // The footer sits at index posts.size() and exists only when there are posts. With 10
        // posts the footer is item 10, and with none there is nothing to refresh.
        if (!posts.isEmpty()) {
            notifyItemChanged(posts.size());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any position past the posts is the footer.
        if (position >= posts.size()) {
            return TYPE_FOOTER;
        }
        Post post = posts.get(position);
        // A null post falls back to the plain post card.
        if (post == null) {
            return TYPE_POST;
        }
        byte embed = post.getEmbedViewType();
        if (embed == PostEmbedViewType.ACTIVITY.getCode()) {
            return TYPE_ACTIVITY;
        } else if (embed == PostEmbedViewType.ARTICLE.getCode()) {
            return TYPE_ARTICLE;
        } else if (embed == PostEmbedViewType.POLL.getCode()) {
            return TYPE_POLL;
        }
        return TYPE_POST;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_ACTIVITY:
                return new ActivityHolder(inflater.inflate(R.layout.post_item_activity, parent, false), activity, handler, fromClient);
            case TYPE_ARTICLE:
                return new ArticleHolder(inflater.inflate(R.layout.post_item_article, parent, false), activity, handler, fromClient);
            case TYPE_POLL:
                return new PollHolder(inflater.inflate(R.layout.post_item_poll, parent, false), activity, handler, fromClient);
            case TYPE_FOOTER:
                return new FooterHolder(inflater.inflate(R.layout.recycler_load_more, parent, false));
            default:
                return new PostHolder(inflater.inflate(R.layout.post_item_post, parent, false), activity, handler, fromClient);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PostHolder) {
            ((PostHolder) holder).bindData(posts.get(position), position);
        } else if (holder instanceof FooterHolder) {
            ((FooterHolder) holder).loadingView.setVisibility(
                    loadingStatus == LOADING_STATUS_MORE ? View.VISIBLE : View.GONE);
        }
    }

    /** The posts plus the footer row once there are posts. */
    @Override
    public int getItemCount() {
        // An empty list shows no footer either. For example, 5 posts give 6 items.
        return posts.isEmpty() ? 0 : posts.size() + 1;
    }

    static class FooterHolder extends RecyclerView.ViewHolder {
        final View loadingView;

        FooterHolder(View itemView) {
            super(itemView);
            loadingView = itemView.findViewById(R.id.loading_view);
        }
    }
}
