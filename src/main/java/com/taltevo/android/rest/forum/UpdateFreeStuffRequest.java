package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.forum.Post;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.forum.FreeStuffCommand;

/**
 * Request /forum/updateFreeStuff for one post; the post it acts on is kept for the screen that handles the result.
 */
public class UpdateFreeStuffRequest extends RestRequestBase {

    private final Post post;

    public UpdateFreeStuffRequest(Context context, FreeStuffCommand command, Post post) {
        super(context, command);
        // The post is stored for the result handler only; the base request receives just the
        // command.
        this.post = post;
        setApi("/forum/updateFreeStuff");
    }

    public Post getPost() {
        return post;
    }
}
