package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.forum.Post;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.AddUserFavoriteCommand;

/**
 * Request /user/favorite for one post; the post it acts on is kept for the screen that handles the result.
 */
public class FavoriteRequest extends RestRequestBase {

    private final Post post;

    public FavoriteRequest(Context context, AddUserFavoriteCommand command, Post post) {
        super(context, command);
        // The post is not passed to the base request; it is kept only so getPost() can return it
        // with the result.
        this.post = post;
        setApi("/user/favorite");
    }

    public Post getPost() {
        return post;
    }
}
