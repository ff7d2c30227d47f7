package com.taltevo.android.forum.activity;

import android.os.Bundle;

import com.taltevo.android.browser.ui.WebViewFragment;
import com.taltevo.android.forum.Post;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.link.LinkDTO;

/**
 * Detail of a post that is a written article (embedded link of content type "create"): the
 * article's page, titled with the post's subject.
 */
public class PostWebFragment extends WebViewFragment {

    private static final String KEY_FORUM_ID = "forumId";
    /**
     * The post id is stored under "topicId", so anything reading these arguments must use that
     * key.
     */
    private static final String KEY_POST_ID = "topicId";
    private static final String KEY_OPTION = "option";
    private static final String KEY_ENTRANCE_PRIVILEGE = "entrancePrivilege";
    private static final String KEY_POST = "post";

    /**
     * Every step tolerates missing data: unparseable post JSON, a post without a DTO or a DTO
     * without a parsable embedded link leaves the URL or title null instead of throwing. The raw
     * post JSON is kept in the arguments next to the values taken from it.
     */
    public static PostWebFragment newInstance(long forumId, long postId, String option, String entrancePrivilege, String postJson) {
        Post post = GsonHelper.fromJson(postJson, Post.class);
        PostDTO dto = post == null ? null : post.getPostDTO();
        LinkDTO link = dto == null ? null : GsonHelper.fromJson(dto.getEmbeddedJson(), LinkDTO.class);
        PostWebFragment fragment = new PostWebFragment();
        Bundle args = new Bundle();
        args.putString(KEY_URL, link == null ? null : link.getContent());
        args.putString(KEY_DISPLAY_NAME, dto == null ? null : dto.getSubject());
        args.putBoolean(KEY_INDEX, false);
        args.putLong(KEY_FORUM_ID, forumId);
        args.putLong(KEY_POST_ID, postId);
        args.putString(KEY_OPTION, option);
        args.putString(KEY_ENTRANCE_PRIVILEGE, entrancePrivilege);
        args.putString(KEY_POST, postJson);
        fragment.setArguments(args);
        return fragment;
    }
}
