/*
 * Holds the fixed ids of the community and feedback forums and opens the right detail screen for a
 * post: embedded app id 3 opens the activity detail from the embedded JSON, and any other post
 * opens the post detail by forum id and post id.
 */
package com.taltevo.android.forum;

import android.content.Context;

import com.taltevo.android.forum.activity.PostDetailActivity;
import com.taltevo.android.modual.activity.activity.ActivityDetailActivity;
import com.taltevo.rest.forum.PostDTO;

public class ForumHelper {

	private static final String TAG = ForumHelper.class.getName();

	//社区论坛id
	private static final long DEFAULT_FORUM_ID = 1L;

	//意见反馈论坛id
	private static final long FEEDBACK_FORUM_ID = 2L;

	public ForumHelper(){}

	public static long getDefaultForumId(){
		return DEFAULT_FORUM_ID;
	}

	public static long getFeedbackForumId(){
		return FEEDBACK_FORUM_ID;
	}
 
	/**
	 * Does nothing unless the post, its forum id and its id are all non-null, even when the post
	 * would take the activity path.
	 */
	public static void gotoDetail(Context context, PostDTO postDTO){
		if(postDTO == null || postDTO.getForumId() == null || postDTO.getId() == null){
			return;
		}
		Long embeddedAppId = postDTO.getEmbeddedAppId();
		if(embeddedAppId != null && 3L == embeddedAppId){//活动
			ActivityDetailActivity.actionActivity(context, postDTO.getEmbeddedJson());
		}else{
			PostDetailActivity.actionActivity(context, postDTO.getForumId(), postDTO.getId());
		}
	}
}
