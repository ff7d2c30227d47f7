package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.forum.Post;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.forum.LikeTopicCommand;

/**
 * Request /forum/likeTopic for one post; the post it acts on is kept for the screen that handles the result.
 */
public class LikeTopicRequest extends RestRequestBase {

    private final Post post;

    public LikeTopicRequest(Context context, LikeTopicCommand command, Post post) {
        super(context, command);
        // Kept for the screen only; the base request receives just the command.
        this.post = post;
        setApi("/forum/likeTopic");
    }

    public Post getPost() {
        return post;
    }
}
