/*
 * Starts a share of a title, summary, link and image, either through the Tencent share helpers or
 * through the system text-share chooser. The static action packs the bundle values into a Post,
 * serializes it as JSON and hands the bundle to ShareActivity. The instance action picks a channel
 * from actionType: 1 and 2 go to WeChat, 3 goes to QQ with toast feedback, 5 does nothing, and any
 * other value sends a formatted text line through ACTION_SEND.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.forum.Post;
import com.taltevo.android.sdk.share.ShareContent;
import com.taltevo.android.sdk.share.tencent.TencentShareUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.utils.AppUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class ShareUtils {
    /**
     * Request code for the ACTION_SEND chooser, so the result comes back to the calling Activity's
     * onActivityResult under this value.
     */
    private final int REQUEST_CODE_FINISH = 1;

    private static final String TAG = ShareUtils.class.getSimpleName();
    private final static String KEY_ACTION_TYPE = "key_action_type";
    private final static String  KEY_POST_JSON = "key_post_item";

    public ShareUtils() {
    }

    public static void action(Context context, Bundle param){
        Intent intent = new Intent(context, ShareActivity.class);
        // The bundle must hold requestCode as a decimal string, which is copied under
        // KEY_ACTION_TYPE as an int; a missing or non-numeric value makes Integer.valueOf throw
        // NumberFormatException before anything starts.
        param.putInt(KEY_ACTION_TYPE, Integer.valueOf(param.getString("requestCode")));
        Post post = new Post();
        PostDTO postDTO = new PostDTO();
        post.setPostDTO(postDTO);
        postDTO.setSubject(param.getString("title"));
        postDTO.setContent(param.getString("shareContent"));
        // Only subject and content are filled, and the Post is serialized to JSON so the whole
        // object travels as one string extra.
        param.putString(KEY_POST_JSON, GsonHelper.toJson(post));
        intent.putExtras(param);
        context.startActivity(intent);
    }

    // actionType: 1/2 WeChat, 3 QQ, 5 nothing, others system share
    public void action(Activity activity, boolean showCopy, int requestCode, int actionType, String shareContent, String title, String summary, String shareURL, String imageURL) {
        if (actionType == 1 || actionType == 2) {
            toWeChatShare(activity, actionType, title, summary, shareURL, imageURL);
        } else if (actionType == 3) {
            shareToQQ(activity, title, summary, shareURL, imageURL);
        } else if (actionType != 5) {
            String content = getShareContent(activity,title,shareURL);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, content);
            activity.startActivityForResult(intent, REQUEST_CODE_FINISH);
        }
    }


    private void toWeChatShare(final Activity activity, int actionType, String title, String summary, String shareURL, String imageURL) {
        ShareContent content = new ShareContent();
        content.title = title;
        content.summary = summary;
        content.url = shareURL;
        content.imageUrl = imageURL;
        // The flag is true only for actionType 1, so types 1 and 2 differ solely in this argument.
        TencentShareUtils.shareToWeChat(activity, content, actionType == 1);
    }

    private void shareToQQ(final Activity activity, String title, String summary, String shareURL, String imageURL) {
        final String appName = AppUtils.getAppName(activity);
        ShareContent content = new ShareContent();
        content.title = title;
        content.summary = summary;
        content.url = shareURL;
        content.imageUrl = imageURL;
        content.appName = appName;
        // The listener reports the outcome as a short toast for success, failure or cancellation.
        TencentShareUtils.shareToQQ(activity, new IUiListener() {
            @Override
            public void onComplete(Object value) {
                ToastManager.showToastShort(activity, R.string.share_success);
            }

            @Override
            public void onError(UiError e) {
                ToastManager.showToastShort(activity, R.string.share_failed);
            }

            @Override
            public void onCancel() {
                ToastManager.showToastShort(activity, R.string.canceled);
            }
        }, content);
    }


    private String getShareContent(Context context,String title,String url) {
        // The resource string is formatted with three arguments in order: the flavor_vi string,
        // the title and the URL, so the summary and image are not part of the system-share text.
        return context.getString(R.string.dialog_share_item_content,context.getString(R.string.flavor_vi),title,url);
    }
}
