package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.forum.Post;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.forum.LostAndFoundCommand;

/**
 * Request /forum/updateLostAndFound for one post; the post it acts on is kept for the screen that handles the result.
 */
public class UpdateLostAndFoundRequest extends RestRequestBase {

    private final Post post;

    public UpdateLostAndFoundRequest(Context context, LostAndFoundCommand command, Post post) {
        super(context, command);
        // Stored for the result handler only; the base request is built from the command alone.
        this.post = post;
        setApi("/forum/updateLostAndFound");
    }

    public Post getPost() {
        return post;
    }
}
