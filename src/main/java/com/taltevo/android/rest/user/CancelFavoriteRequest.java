/*
 * Applies a confirmed favorite cancellation to the object the caller passed in and to the local
 * caches. The command's target type picks the branch. For a topic, the object must be a Post: its
 * DTO's favorite flag is reset to 0 and the topic is removed from the post cache. For an activity,
 * the object must be an ActivityDTO: its flag is set to the cancel code, then a background task
 * removes it from the favorite-activity list cache and rewrites its own cached record. The cache
 * keys come from throwaway list requests, so they are the keys those list requests produce.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.cache.ActivityCache;
import com.taltevo.android.cache.PostCache;
import com.taltevo.android.forum.Post;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.business.FavoriteFlagType;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.user.CancelUserFavoriteCommand;
import com.taltevo.rest.user.ListUserFavoriteActivityCommand;
import com.taltevo.rest.user.ListUserFavoriteTopicCommand;
import com.taltevo.rest.user.UserFavoriteTargetType;

public class CancelFavoriteRequest extends RestRequestBase {

	/**
	 * The item being unfavorited. It is a Post for topics and an ActivityDTO for activities, and
	 * may be null.
	 */
	private Object object;

	public CancelFavoriteRequest(Context context, CancelUserFavoriteCommand cmd, Object o) {
		super(context, cmd);
		setApi("/user/cancelFavorite");
		this.object = o;
	}

	@Override
	protected void onBackgroundResult() {
		super.onBackgroundResult();
		// The target type must be non-null, because equals is called on it below.
		String target = ((CancelUserFavoriteCommand) getCommand())
				.getTargetType();

		// With no object there is nothing to update locally, so the caches are left untouched.
		if(null == object){
			return;
		}

		if (target.equals(UserFavoriteTargetType.TOPIC.getCode())) {
			Post post = (Post) object;
			PostDTO postDTO= post.getPostDTO();
			postDTO.setFavoriteFlag((byte)0);
			post.setPostDTO(postDTO);
			// The entry is removed by the command's target id, under the key of the favorite-topic
			// list.
			PostCache.deleteItemBySence(getContext(),
					getFavoriteApiKey(), ((CancelUserFavoriteCommand) getCommand()).getTargetId());
		} else if (target.equals(UserFavoriteTargetType.ACTIVITY.getCode())) {

			final ActivityDTO activityDTO = (ActivityDTO) object;
			activityDTO.setFavoriteFlag(FavoriteFlagType.CANCEL_FAVORITE
					.getCode());

			// The delete runs before the update, so the activity leaves the favorites list while
			// its own cached copy keeps the cancelled flag. The work is bound to the context
			// through WeakAsyncTask.
			ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {

				@Override
				protected Object doInBackground(Object ref, Object... params) {
					ActivityCache.deleteByApiKey(CancelFavoriteRequest.this.getContext(), getFavoriteActivityApiKey(), activityDTO);
					ActivityCache.updateItem(CancelFavoriteRequest.this.getContext(), activityDTO);
					return null;
				}
			});

		} else if (target.equals(UserFavoriteTargetType.BIZ.getCode())) {
			
		}
	}

	/**
	 * Casts without a type check, so it is only meant for topic cancellations. Returns null when
	 * no object was given.
	 */
	public Post getPost(){
		return null == object ? null : (Post)object;
	}
	/**
	 * Builds a list request only to read the api key that request would use.
	 */
	private String getFavoriteApiKey(){
		ListUserFavoriteTopicCommand command = new ListUserFavoriteTopicCommand();
		ListTopicFavoriteRequest request = new ListTopicFavoriteRequest(getContext(), command);
		return request.getApiKey();
	}
	private String getFavoriteActivityApiKey(){
		ListUserFavoriteActivityCommand command = new ListUserFavoriteActivityCommand();
		ListActivityFavoriteRequest request = new ListActivityFavoriteRequest(getContext(), command);
		return request.getApiKey();
	}

	/**
	 * Unlike getPost, this checks the type and returns null for anything that is not an
	 * ActivityDTO.
	 */
	public ActivityDTO getActivityDTO(){
		if(object instanceof ActivityDTO){
			return (ActivityDTO)object;
		}
		return null;
	}
}
