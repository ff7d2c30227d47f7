/*
 * Shows one forum post, launched through either actionActivity overload with a forum id and a
 * topic id, plus an optional option and entrance-privilege string. onCreate reads those extras
 * into fields, puts UiProgress into its loading state and sends a GetTopicRequest built from them.
 * The REST callbacks check the request id, then either place a detail fragment (given the post as
 * JSON) or switch UiProgress to an error or network-blocked view. A retry from the blocked view
 * sends the same request again, and activity results are forwarded to whichever fragment was
 * placed.
 */
package com.taltevo.android.forum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.forum.Post;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.rest.forum.GetTopicRequest;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.GetTopicCommand;
import com.taltevo.rest.forum.GetTopicRestResponse;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.link.LinkDTO;

/**
 *  帖子详情
 */
public class PostDetailActivity extends BaseFragmentActivity implements RestCallback, UiProgress.Callback {
	private static final String TAG = PostDetailActivity.class.getSimpleName();

	/**
	 * Intent extra keys shared by the launchers and onCreate; a missing id reads back as 0.
	 */
	private static final String KEY_FORUM_ID = "forumId";
	private static final String KEY_POST_ID = "topicId";
	private static final String KEY_OPTION = "OPTION";
	private static final String KEY_ENTRANCE_PRIVILEGE = "ENTRANCE_PRIVILEGE";

	private FrameLayout mRootContainer;
	private FrameLayout mContentContainer;

	private long forumId;
	private long postId;
	private String option;
	private String entrancePrivilege;
	private UiProgress mProgress;
	private BaseFragment mFragment = null;

	/**
	 * Leaves option and entrance privilege unset, so onCreate reads them as null and the request
	 * is sent with null values.
	 */
	public static void actionActivity(Context context, long forumId, long topicId) {
		Intent intent = new Intent(context, PostDetailActivity.class);
		intent.putExtra(KEY_FORUM_ID, forumId);
		intent.putExtra(KEY_POST_ID, topicId);
		context.startActivity(intent);
	}

	public static void actionActivity(Context context, long forumId, long topicId, String option, String entrancePrivilege){
		Intent intent = new Intent(context, PostDetailActivity.class);
		intent.putExtra(KEY_FORUM_ID, forumId);
		intent.putExtra(KEY_POST_ID, topicId);
		intent.putExtra(KEY_OPTION, option);
		intent.putExtra(KEY_ENTRANCE_PRIVILEGE, entrancePrivilege);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_post_detail_container);

		forumId = getIntent().getLongExtra(KEY_FORUM_ID, 0);
		postId = getIntent().getLongExtra(KEY_POST_ID, 0);
		option = getIntent().getStringExtra(KEY_OPTION);
		entrancePrivilege = getIntent().getStringExtra(KEY_ENTRANCE_PRIVILEGE);

		mRootContainer = (FrameLayout) findViewById(R.id.root_container);
		mContentContainer = (FrameLayout) findViewById(R.id.content_container);

		// UiProgress must be attached to both containers before loading() and loadPost(), because
		// the REST callbacks switch its state.
		mProgress = new UiProgress(this, this);
        mProgress.attach(mRootContainer, mContentContainer, 8);
		mProgress.loading();

		loadPost();
	}

	/**
	 * Tags the topic request so the callbacks act only on their own response.
	 */
	private static final int REST_LOAD_POST = 1;

	/**
	 * Builds the command from the intent fields and the current community id; called from onCreate
	 * and again on each network-blocked retry.
	 */
	private void loadPost() {
		GetTopicCommand cmd = new GetTopicCommand();
		cmd.setForumId(forumId);
		cmd.setTopicId(postId);
		cmd.setCommunityId(CommunityHelper.getCommunityId());
		cmd.setOption(option);
		cmd.setEntrancePrivilege(entrancePrivilege);

		GetTopicRequest request = new GetTopicRequest(this, cmd);
		request.setId(REST_LOAD_POST);
		request.setRestCallback(this);
		executeRequest(request.call());
	}

	@Override
	public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
		if (request.getId() == REST_LOAD_POST) {
			mProgress.loadingSuccess();
			GetTopicRestResponse restResponse = (GetTopicRestResponse) response;

			// The post is wrapped once and serialized back to JSON for whichever fragment is
			// created, so both fragments receive the same data.
			Post post = Post.wrap(restResponse.getResponse());

			PostDTO postDTO = post.getPostDTO();
			if (postDTO != null) {
				// Any exception in this check, such as malformed embedded JSON or a null value, is
				// only logged, and the native detail fragment is used instead.
				try {
					// 内嵌应用 21 且内容类型为 create 的帖子使用网页详情
					if (postDTO.getForumId() != null && postDTO.getId() != null && postDTO.getEmbeddedAppId() == 21) {
						LinkDTO linkDTO = GsonHelper.fromJson(postDTO.getEmbeddedJson(), LinkDTO.class);
						if (!Utils.isNullString(linkDTO.getContentType()) && linkDTO.getContentType().equals("create")) {
							mFragment = PostWebFragment.newInstance(forumId, postId, option, entrancePrivilege, GsonHelper.toJson(post));
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Fallback for posts without an embedded object or without the create content type.
			if (mFragment == null) {
				mFragment = PostDetailFragment.newInstance(forumId, postId, option, entrancePrivilege, GsonHelper.toJson(post));
			}
			// Fragment choice waits for the first successful load, so it is placed once per
			// request, replacing any fragment restored in the container; commitAllowingStateLoss
			// avoids a crash when the response arrives after the activity's state was saved, at
			// the cost of losing the transaction if state is restored.
			getSupportFragmentManager().beginTransaction().replace(R.id.content_container, mFragment).commitAllowingStateLoss();
		}
		return false;
	}

	@Override
	public boolean onRestError(RestRequestBase request, int errorCode, String desc) {
		if (request.getId() == REST_LOAD_POST){
			// Only 10006 shows the server's own description; 10004 and every other code show the
			// same fixed message.
			switch (errorCode){
				case 10004:
					mProgress.error("该内容已被多人举报");
					break;
				case 10006:
					mProgress.error(desc);
					break;
				default:
					mProgress.error("该内容已被多人举报");
					break;
			}
			// Returns true only for the topic request; other requests return false.
			return true;
		}
		return false;
	}

	@Override
	public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
		switch (state) {
			case QUIT:
				if (request.getId() == REST_LOAD_POST) {
					mProgress.networkblocked();
				}
				break;
		}
	}

	@Override
	public void todoAfterNetworkBlocked() {
		// Switches back to the loading state before the request is sent again, so the blocked view
		// does not stay on screen during the retry.
		mProgress.loading();
		loadPost();
	}

	/**
	 * The empty and error views offer no action here, so tapping them does nothing.
	 */
	@Override
	public void todoAfterEmpty() {

	}

	@Override
	public void todoAfterError() {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// mFragment stays null until the first successful load, so a result that arrives earlier
		// reaches only the activity.
		if (mFragment != null) {
			mFragment.onActivityResult(requestCode, resultCode, data);
		}
	}

}
