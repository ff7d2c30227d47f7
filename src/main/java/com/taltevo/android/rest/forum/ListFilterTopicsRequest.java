/*
 * Loads one page of forum posts with a GET to a URL built from the caller's id, wraps each
 * returned post for the UI, and mirrors the raw page into the post cache. The paging state is
 * filled in by the background-result callback and read back through the getters afterwards:
 * whether more pages exist, the next anchor, and whether the first page was empty. A null starting
 * anchor means the first page, which replaces the cached list; any other anchor appends to it.
 */
package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.cache.PostCache;
import com.taltevo.android.forum.Post;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.forum.ListPostCommandResponse;
import com.taltevo.rest.forum.ListTopicsRestResponse;
import com.taltevo.rest.forum.PostDTO;

import java.util.ArrayList;
import java.util.List;

public class ListFilterTopicsRequest extends RestRequestBase {
    /**
     * Starts true and flips to false only when a body arrives without a next anchor; a null body
     * leaves it true.
     */
    private boolean hasNext = true;
    private Long nextAnchor = null;
    private boolean isEmpty = false;
    private List<Post> posts;
    private Long currentAnchor;
    public ListFilterTopicsRequest(Context context, String id, Long currentAnchor) {
        super(context);

        setMethod(Method.GET);
        posts = new ArrayList<>();
        this.currentAnchor = currentAnchor;
        // The id is appended to the server base unchanged; a null anchor leaves pageAnchor blank,
        // while anchor 42 gives "...&pageAnchor=42&".
        if (this.currentAnchor == null)
            setOriginApi(StaticUtils.getServerBase() + id + "&pageAnchor=" + "&");
        else
            setOriginApi(StaticUtils.getServerBase() + id + "&pageAnchor=" + this.currentAnchor + "&");
        // The cache key leaves out the anchor, so every page of one list shares a single cache
        // entry.
        setApiKey(StaticUtils.getServerBase() + id);
        setResponseClazz(ListTopicsRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();

        ListTopicsRestResponse response = (ListTopicsRestResponse) getRestResponse();
        final ListPostCommandResponse body = response.getResponse();
        if (body == null) {
            return;
        }

        final List<PostDTO> postDTOs = body.getPosts();
        nextAnchor = body.getNextPageAnchor();
        if (nextAnchor == null) {
            hasNext = false;
        }
        // An empty later page returns before the cache task and keeps the earlier pages. An empty
        // first page sets isEmpty and still runs updateAll with the empty or null list.
        if (postDTOs == null || postDTOs.size() == 0) {
            if (currentAnchor == null) {
                isEmpty = true;
            } else {
                return;
            }
        } else {
            for (PostDTO dto : postDTOs) {
                Post post = Post.wrap(dto);
                posts.add(post);
            }
        }

        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
            @Override
            protected Object doInBackground(Object object, Object... params) {
                if (currentAnchor == null) {
                    PostCache.updateAll(ListFilterTopicsRequest.this.getContext(),
                            ListFilterTopicsRequest.this.getApiKey(), postDTOs);
                } else {
                    PostCache.incrementUpdate(ListFilterTopicsRequest.this.getContext(),
                            ListFilterTopicsRequest.this.getApiKey(), postDTOs);
                }
                return null;
            }
        });
    }

    public Long getNextAnchor() {
        return nextAnchor;
    }

    public boolean isHasNext()
    {
        return hasNext;
    }

    public boolean isEmpty() {
        return isEmpty;
    }
    //过滤后的帖子
    public List<Post> getPosts() {
        return posts;
    }
}
