/*
 * Builds and fills the two sub-views that show a post, a content view and an embed view, each
 * chosen by a byte code on the post. bindData compares the post's combined type with the last one
 * bound, rebuilds only the sub-views whose own type no longer matches, then binds the post into
 * whichever views exist. Sub-views are made by reflection from the class each code maps to, with
 * an Empty view as fallback, and the static methods give a list adapter one id per content/embed
 * pair.
 */
package com.taltevo.android.forum;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;

import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.forum.display.embed.Empty;

public class PostViewController {

    private static final String TAG = PostViewController.class.getName();

    private final Activity context;
    private final PostHandler handler;
    /**
     * Passed to getClazz, so one type code can map to a different class in detail screens, and
     * passed to every bind.
     */
    private final boolean inDetail;
    private PostView contentView;
    private PostView embedView;

    /**
     * Last combined type bound; -1 makes the first bindData count as a change for any computed
     * type other than -1.
     */
    private int targetViewType = -1;

    public PostViewController(final Activity context, final PostHandler handler) {
        this.context = context;
        this.handler = handler;
        this.inDetail = false;
    }

    public PostViewController(final Activity context, final PostHandler handler, boolean inDetail) {
        this.context = context;
        this.handler = handler;
        this.inDetail = inDetail;
    }

    /**
     * Returns true when the combined type differs from the previous call, so the caller knows the
     * sub-views may be new objects to attach; when false the existing views are rebound in place.
     */
    public boolean bindData(final Post post) {
        final int viewType = getViewType(post);
        boolean viewTypeChanged = false;
        if (targetViewType != viewType) {
            viewTypeChanged = true;
        }

        if (viewTypeChanged) {
            // Each sub-view is dropped only if its own type differs, so a change in the embed type
            // alone keeps the current content view.
            if (contentView != null && contentView.getType() != post.getContentViewType()) {
                contentView = null;
            }
            if (contentView == null) {
                contentView = createContentView(post.getContentViewType());
            }

            if (embedView != null && embedView.getType() != post.getEmbedViewType()) {
                embedView = null;
            }
            if (embedView == null) {
                embedView = createEmbedView(post.getEmbedViewType());
            }
        }

        if (contentView != null) {
            contentView.bindData(post, inDetail);
        }
        if (embedView != null) {
            embedView.bindData(post, inDetail);
        }

        targetViewType = viewType;

        return viewTypeChanged;
    }

    /**
     * Returns null for NONE, which leaves getContentView null; otherwise the mapped class needs an
     * (Activity, PostHandler, byte) constructor, and if none is mapped or construction throws, an
     * Empty view with the UNSUPPORT code is used.
     */
    private PostView createContentView(final byte contentViewType) {
        if (PostContentViewType.NONE.getCode() == contentViewType) {
            return null;
        }
        PostContentViewType postContentViewType = PostContentViewType.fromCode(contentViewType);
        Class clazz = postContentViewType.getClazz(inDetail);

        PostView postView = null;
        if (clazz != null) {
            try {
                postView = (PostView) clazz.getConstructor(Activity.class, PostHandler.class, byte.class).newInstance(context, handler, contentViewType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (postView != null) {
            return postView;
        } else {
            return new Empty(context, handler, PostContentViewType.UNSUPPORT.getCode());
        }
    }

    /**
     * Same steps as createContentView, using the embed type table.
     */
    private PostView createEmbedView(final byte embedViewType) {
        if (PostEmbedViewType.NONE.getCode() == embedViewType) {
            return null;
        }

        PostEmbedViewType postEmbedViewType = PostEmbedViewType.fromCode(embedViewType);
        Class clazz = postEmbedViewType.getClazz(inDetail);

        PostView postView = null;
        if (clazz != null) {
            try {
                postView = (PostView) clazz.getConstructor(Activity.class, PostHandler.class, byte.class).newInstance(context, handler, embedViewType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (postView != null) {
            return postView;
        } else {
            return new Empty(context, handler, PostEmbedViewType.UNSUPPORT.getCode());
        }
    }

    @Nullable
    public View getContentView() {
        if (contentView != null) {
            return contentView.getView();
        } else {
            return null;
        }
    }

    @Nullable
    public View getEmbedView() {
        if (embedView != null) {
            return embedView.getView();
        } else {
            return null;
        }
    }

    /**
     * @return get target view-type
     */
    public static int getViewType(Post post) {
        if (post == null) {
            return 0;
        }
        // Encodes the pair as content * embedSize + embed; for example, with 4 embed types,
        // content 2 and embed 1 give 2*4+1 = 9.
        return (post.getContentViewType() * PostEmbedViewType.getSize() + post.getEmbedViewType());
    }

    /**
     * One slot per content/embed pair, matching the range getViewType produces.
     */
    public static int getViewTypeCount() {
        return PostContentViewType.getSize() * PostEmbedViewType.getSize();
    }
}
