package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.forum.Post;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.forum.CancelLikeTopicCommand;

/**
 * Request /forum/cancelLikeTopic for one post; the post it acts on is kept for the screen that handles the result.
 */
public class CancelLikeTopicRequest extends RestRequestBase {

    private final Post post;

    public CancelLikeTopicRequest(Context context, CancelLikeTopicCommand command, Post post) {
        super(context, command);
        // The post is held only for the result handler; it is not passed to the base request,
        // which gets the command alone.
        this.post = post;
        setApi("/forum/cancelLikeTopic");
    }

    public Post getPost() {
        return post;
    }
}
