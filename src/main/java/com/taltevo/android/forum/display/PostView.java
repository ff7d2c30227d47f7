package com.taltevo.android.forum.display;

import android.app.Activity;
import android.view.View;

import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostHandler;

/**
 * One slot (content or embed) of a post item. The view is built once by newView() and filled by
 * bindView() each time bindData() hands in a post; PostViewController caches instances by type.
 */
public abstract class PostView {

    protected final Activity context;
    protected final PostHandler handler;
    protected Post post;
    /**
     * Set on every bindData, before bindView runs, so subclasses can read it there.
     */
    protected boolean inDetail;

    private final byte type;
    protected View view;

    public PostView(Activity context, PostHandler handler, byte type) {
        this.context = context;
        this.handler = handler;
        this.type = type;
    }

    /**
     * Inflates the slot's view and caches its children.
     */
    public abstract View newView();

    /**
     * Fills the cached children from {@link #post}.
     */
    public abstract void bindView();

    /**
     * The view-type code (content or embed code) this instance was created for.
     */
    public byte getType() {
        return type;
    }

    /**
     * Lazily inflates the view on first use.
     */
    public View getView() {
        if (view == null) {
            view = newView();
        }
        return view;
    }

    public Post getPost() {
        return post;
    }

    /**
     * The view is created even for a null post, so it can always be attached. bindView runs only
     * when a PostDTO is present, so subclasses can read post.getPostDTO() without a null check.
     */
    public void bindData(Post post, boolean inDetail) {
        this.post = post;
        this.inDetail = inDetail;
        getView();
        if (post != null && post.getPostDTO() != null) {
            bindView();
        }
    }
}
