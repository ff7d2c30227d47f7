/*
 * Sends the forum REST calls a screen makes about posts: like and cancel like, delete, favorite
 * and cancel favorite, the topic list, a single topic, forum service types and topic query
 * filters. Each method builds a command, wraps it in a request tagged with a REST_ id, registers
 * this object as the callback and passes the request to call. Results come back through the
 * RestCallback methods, which hand them to onComplete and onError. They then use the request id to
 * choose a toast and to decide whether a progress indicator is shown.
 */
package com.taltevo.android.forum;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.forum.utils.ForumUtils;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.rest.forum.CancelLikeTopicRequest;
import com.taltevo.android.rest.forum.DeleteTopicRequest;
import com.taltevo.android.rest.forum.GetTopicRequest;
import com.taltevo.android.rest.forum.LikeTopicRequest;
import com.taltevo.android.rest.forum.ListForumServiceTypesRequest;
import com.taltevo.android.rest.forum.ListTopicsRequest;
import com.taltevo.android.rest.scope.GetTopicQueryFiltersRequest;
import com.taltevo.android.rest.user.CancelFavoriteRequest;
import com.taltevo.android.rest.user.FavoriteRequest;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.forum.CancelLikeTopicCommand;
import com.taltevo.rest.forum.DeleteTopicCommand;
import com.taltevo.rest.forum.ForumModuleType;
import com.taltevo.rest.forum.GetTopicCommand;
import com.taltevo.rest.forum.LikeTopicCommand;
import com.taltevo.rest.forum.ListForumServiceTypesCommand;
import com.taltevo.rest.forum.ListTopicCommand;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.ui.forum.GetTopicQueryFilterCommand;
import com.taltevo.rest.user.AddUserFavoriteCommand;
import com.taltevo.rest.user.CancelUserFavoriteCommand;
import com.taltevo.rest.user.UserFavoriteTargetType;
import com.taltevo.rest.visibility.VisibilityScope;

import java.util.ArrayList;
import java.util.List;

/**
 * Manage interactive with post.
 */
public abstract class PostHandler extends RequestHandler implements RestCallback{
    /**
     * Request ids set on each request and switched on in the callbacks, so each must stay
     * distinct.
     */
    public static final int REST_LIKE = 1;
    public static final int REST_CANCEL_LIKE = 2;
    public static final int REST_DELETE = 3;
    public static final int REST_SHARE = 4;
    public static final int REST_FAVORITE = 5;
    public static final int REST_CANCEL_FAVORITE = 6;
    public static final int REST_FORWARD = 7;
    public static final int REST_BULLETIN = 8;
    public static final int REST_LOAD_POSTS = 9;
    public static final int REST_LOAD_POST_DETAIL = 10;
    public static final int REST_LIST_FORUM_SERVICE_TYPES = 11;
    public static final int REST_GET_TOPIC_QUERY_FILTERS = 12;
    public static final int REST_LOAD_FILTERS_POSTS = 13;
    /**
     * The activity used to build requests, dialogs, strings and toasts, and to run the login
     * check.
     */
    private final Activity context;
    /**
     * Voice player taken from the application when the handler is created and returned by
     * getPlayVoice.
     */
    private PlayVoice playVoice;

    public PostHandler(Activity context) {
        super(context);
        this.context = context;
        playVoice = TaltevoApp.getPlayVoice();
    }

    public PlayVoice getPlayVoice() {
        return playVoice;
    }

    /**
     * True when AccessController.verify refuses AUTH access for this activity; like and cancelLike
     * return early and send nothing in that case.
     */
    private boolean invalid() {
        //not auth user is prohibit operation.
        return !AccessController.verify(context, Access.AUTH);
    }

    /**
     * Assumes the post and its DTO are non-null. The Post is passed to the request along with the
     * command, as it is in the favorite calls.
     */
    public void like(Post post) {
        if (invalid()) {
            return;
        }

        LikeTopicCommand cmd = new LikeTopicCommand();
        cmd.setForumId(post.getPostDTO().getForumId());
        cmd.setTopicId(post.getPostDTO().getId());

        LikeTopicRequest request = new LikeTopicRequest(context, cmd, post);
        request.setId(REST_LIKE);
        request.setRestCallback(this);
        call(request.call());
    }

    public void cancelLike(Post post) {
        if (invalid()) {
            return;
        }

        CancelLikeTopicCommand cmd = new CancelLikeTopicCommand();
        cmd.setForumId(post.getPostDTO().getForumId());
        cmd.setTopicId(post.getPostDTO().getId());

        CancelLikeTopicRequest request = new CancelLikeTopicRequest(context, cmd, post);
        request.setId(REST_CANCEL_LIKE);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * Shows a confirmation dialog first. The delete request is sent only when the confirm button
     * is pressed, and only if the post and its DTO are non-null at that moment; cancel just closes
     * the dialog.
     */
    public void delete(final Post post) {
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.dialog_delete_confirm))
                .setMessage(context.getString(R.string.dialog_delete_content))
                .setNegativeButton(R.string.button_cancel, null)
                .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if(post != null && post.getPostDTO() != null){

                                    DeleteTopicCommand cmd = new DeleteTopicCommand();
                                    cmd.setForumId(post.getPostDTO().getForumId());
                                    cmd.setTopicId(post.getPostDTO().getId());
                                    DeleteTopicRequest request = new DeleteTopicRequest(context, cmd );
                                    request.setId(REST_DELETE);
                                    // Inside the listener, this refers to the anonymous class, so
                                    // the outer handler is named explicitly as the callback.
                                    request.setRestCallback(PostHandler.this);
                                    call(request.call());
                                }
                            }
                        }
                )
                .create()
                .show();
    }

    public void unsupport(){

    }

    /**
     * Targets the post's id with the TOPIC target type; the post must be non-null.
     */
    public void favorite(Post post) {
        AddUserFavoriteCommand cmd = new AddUserFavoriteCommand();
        cmd.setTargetId(post.getPostDTO().getId());
        cmd.setTargetType(UserFavoriteTargetType.TOPIC.getCode());

        FavoriteRequest request = new FavoriteRequest(context, cmd, post);
        request.setId(REST_FAVORITE);
        request.setRestCallback(this);
        call(request.call());
    }

    public void cancelFavorite(Post post) {
        CancelUserFavoriteCommand cmd = new CancelUserFavoriteCommand();
        cmd.setTargetType(UserFavoriteTargetType.TOPIC.getCode());
        cmd.setTargetId(post.getPostDTO().getId());

        CancelFavoriteRequest request = new CancelFavoriteRequest(context, cmd, post);
        request.setId(REST_CANCEL_FAVORITE);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * Cancels an activity favorite: the target type is ACTIVITY but the target id is the
     * activity's post id. It shares REST_CANCEL_FAVORITE with the topic version, so its completion
     * shows the same toast.
     */
    public void cancelFavorite(ActivityDTO activityDTO) {
        CancelUserFavoriteCommand cmd = new CancelUserFavoriteCommand();
        cmd.setTargetType(UserFavoriteTargetType.ACTIVITY.getCode());
        cmd.setTargetId(activityDTO.getPostId());

        CancelFavoriteRequest request = new CancelFavoriteRequest(context, cmd, activityDTO);
        request.setId(REST_CANCEL_FAVORITE);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * Lists topics of forumId in the community scope and always excludes category 1010. A
     * non-null, non-zero appId is sent as the page anchor, while null or 0 sends no anchor.
     */
    public void listTopicsRequest(Long forumId,Long appId) {
        List<Long> list = new ArrayList<>();
        // 排除的帖子分类
        list.add(Long.valueOf(1010));

        ListTopicCommand cmd= new ListTopicCommand();
        if(appId != null && appId != 0L) {
            cmd.setPageAnchor(appId);
        }
        cmd.setNeedTemporary((byte)2);
        cmd.setExcludeCategories(list);
        cmd.setForumId(forumId);
        cmd.setVisibilityScope(VisibilityScope.COMMUNITY.getCode());
        cmd.setMobileClientFlag((byte)1);

        ListTopicsRequest request = new ListTopicsRequest(context, cmd);
        request.setId(REST_LOAD_POSTS);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * Requests one topic using the given forumId and the DTO's id, scoped to the current community
     * from CommunityHelper; the DTO must be non-null, and its own forum id is not used.
     */
    public void loadPost(Long forumId, PostDTO postDTO) {
        GetTopicCommand cmd = new GetTopicCommand();
        cmd.setForumId(forumId);
        cmd.setTopicId(postDTO.getId());
        cmd.setCommunityId(CommunityHelper.getCommunityId());
        GetTopicRequest request = new GetTopicRequest(context, cmd);
        request.setId(REST_LOAD_POST_DETAIL);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * Asks for the service types of a category, in the app's namespace from the base config, with
     * the FORUM module type.
     */
    public void listForumServiceTypesReq(Long categoryId) {
        ListForumServiceTypesCommand command = new ListForumServiceTypesCommand();
        command.setCategoryId(categoryId);
        command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        command.setModuleType(ForumModuleType.FORUM.getCode());
        ListForumServiceTypesRequest request = new ListForumServiceTypesRequest(context, command);
        request.setId(REST_LIST_FORUM_SERVICE_TYPES);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * Requests the topic query filters of type "discovery" for the scene token from ForumUtils.
     */
    public void getTopicQueryFilters() {
        String sceneToken = ForumUtils.getSceneToken();
        GetTopicQueryFilterCommand cmd = new GetTopicQueryFilterCommand();
        cmd.setSceneToken(sceneToken);
        cmd.setFilterType("discovery");
        GetTopicQueryFiltersRequest request = new GetTopicQueryFiltersRequest(context, cmd);
        request.setId(REST_GET_TOPIC_QUERY_FILTERS);
        request.setRestCallback(this);
        call(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        onComplete(request, response);
        switch (request.getId()){
            case REST_LIKE:
            case REST_CANCEL_LIKE:
                break;
            case REST_FAVORITE:
                ToastManager.showToastShort(context, context.getString(R.string.favorite_done));
                break;
            case REST_CANCEL_FAVORITE:
                ToastManager.showToastShort(context, context.getString(R.string.favorite_cancel));
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return onError(request, errorCode, errorDescription);
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (request.getId()) {
            case REST_BULLETIN:
                return;
        }
        switch (state) {
            case RUNNING:
                switch (request.getId()) {
                    case REST_LIKE:
                    case REST_CANCEL_LIKE:
                        break;
                    default:
                        progressShow();
                }
                break;
            case DONE:
            case QUIT:
                switch (request.getId()) {
                    case REST_LIKE:
                    case REST_CANCEL_LIKE:
                        break;
                    default:
                        progressHide();
                }
                break;
        }
    }
}
