/*
 * Offers share targets for a post and starts the matching share screen or system intent.
 * shareItems lists Item entries whose ids are the POST_ constants. share maps such an id to a
 * numeric target id and a name and passes them, or a prepared post JSON, to ShareActivity.action.
 * The three-argument share sets the instance field postJson only while it routes through the
 * nine-argument share. The share2 methods build plain Android intents for SMS, the system chooser
 * and mail.
 */
package com.taltevo.android.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.dialog.ShareActivity;
import com.taltevo.android.sdk.widget.dialog.model.Item;

import java.util.ArrayList;

public class ShareHelper {
    /**
     * These ids are what shareItems puts into each Item and what share switches on.
     */
    public static final int POST_OTHER = -1;
    public static final int POST_TRANSPOND = 0;
    public static final int POST_SHARE_TO_WEIBO = 3;
    public static final int POST_SHARE_TO_QQ = 4;
    public static final int POST_SHARE_TO_MOMENTS = 256;
    public static final int POST_SHARE_TO_WECHAT = 512;
    public static final int POST_SHARE_TO_CONTACTS = 768;
    private final String TAG = ShareHelper.class.getSimpleName();
    /**
     * When this is non-null, share passes the JSON to ShareActivity instead of the separate
     * fields.
     */
    private String postJson;

    /**
     * Example: canDirectlyPost true and canTransponded false gives three items:
     * POST_SHARE_TO_WECHAT, POST_SHARE_TO_MOMENTS and POST_OTHER. canDirectlyPost false gives just
     * the first two, whatever canTransponded is. Only the true/true case adds
     * POST_SHARE_TO_CONTACTS.
     */
    public ArrayList<Item> shareItems(boolean canDirectlyPost, boolean canTransponded) {
        ArrayList<Item> items = new ArrayList<>();

        if (canDirectlyPost) {
            if (canTransponded) {
                items.add(new Item(POST_SHARE_TO_WECHAT, R.drawable.selector_logo_wechat, R.string.dialog_share_to_wechat));
                items.add(new Item(POST_SHARE_TO_MOMENTS, R.drawable.selector_logo_wechatmoments, R.string.dialog_share_to_moments));
                items.add(new Item(POST_SHARE_TO_CONTACTS, R.drawable.selector_logo_contacts, R.string.dialog_share_to_contacts));
                items.add(new Item(POST_OTHER, R.drawable.selector_logo_other, R.string.dialog_share_to_other));
            } else {
                items.add(new Item(POST_SHARE_TO_WECHAT, R.drawable.selector_logo_wechat, R.string.dialog_share_to_wechat));
                items.add(new Item(POST_SHARE_TO_MOMENTS, R.drawable.selector_logo_wechatmoments, R.string.dialog_share_to_moments));
                items.add(new Item(POST_OTHER, R.drawable.selector_logo_other, R.string.dialog_share_to_other));
            }
        } else {
            items.add(new Item(POST_SHARE_TO_WECHAT, R.drawable.selector_logo_wechat, R.string.dialog_share_to_wechat));
            items.add(new Item(POST_SHARE_TO_MOMENTS, R.drawable.selector_logo_wechatmoments, R.string.dialog_share_to_moments));
        }

        return items;
    }

    public void share(Context context, int itemId, String postJson) {
        // The stored postJson only lasts for this call, so a later share() with explicit fields
        // uses those fields.
        this.postJson = postJson;
        // forumId 0 and the null fields go unused, because the non-null postJson selects the JSON
        // branch.
        this.share(context, itemId, 0, null, null, null, null, null, false);
        this.postJson = null;
    }

    public void share(Context context, int itemId, int forumId, String shareUrl, String title, String content,
                      String imageUrl, String jsonArgs, boolean noNameFlag) {
        // needShare stays false for any id that is not mapped below, so nothing is started.
        boolean needShare = false;
        int shareItemId = 0;
        String sName = "";
        // Each handled id becomes the target id and name passed on; for example,
        // POST_SHARE_TO_CONTACTS (768) becomes target 5 with name "contacts", and POST_OTHER keeps
        // -1 as the target.
        switch (itemId) {
            case POST_TRANSPOND: {
                break;
            }
            case POST_SHARE_TO_WEIBO: {
                break;
            }
            case POST_SHARE_TO_QQ: {
                break;
            }
            case POST_SHARE_TO_WECHAT: {
                shareItemId = 2;
                sName = "wechatMessage";
                needShare = true;
                break;
            }
            case POST_SHARE_TO_MOMENTS: {
                shareItemId = 1;
                sName = "wechatTimeline";
                needShare = true;
                break;
            }
            case POST_SHARE_TO_CONTACTS: {
                shareItemId = 5;
                sName = "contacts";
                needShare = true;
                break;
            }
            case POST_OTHER: {
                shareItemId = -1;
                sName = "other";
                needShare = true;
                break;
            }
        }

        if (needShare) {
            if (postJson != null) {
                // Only the target id and the JSON are passed here; the name, forum, texts and
                // noNameFlag are dropped.
                ShareActivity.action(context, shareItemId, postJson);
            } else {
                ShareActivity.action(context, noNameFlag, forumId, shareItemId, sName,
                        title, content, imageUrl, jsonArgs);
            }
        }

    }

    /**
     * 短信分享
     */
    public void share2Sms(Activity context, String message, int requestCode) {
        // A null message starts nothing. The smsto: URI has no recipient, and the text goes in the
        // sms_body extra.
        if (message != null) {
            Uri smsToUri = Uri.parse("smsto:");
            Intent intent = new Intent(Intent.ACTION_VIEW, smsToUri);
            intent.putExtra("sms_body", message);
            intent.setType("vnd.android-dir/mms-sms");
            // A requestCode of 0 means no result is wanted; any other value uses
            // startActivityForResult so the caller gets onActivityResult with that code.
            if (requestCode != 0) {
                context.startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        }
    }


    /**
     * 通过系统自带分享
     */
    public void share2SystemDefault(Activity context, String message, String subject, int requestCode) {
        // The guard checks subject, not message, so a null message is still put into EXTRA_TEXT.
        if (subject != null) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            //message文本
            intent.putExtra(Intent.EXTRA_TEXT, message);
            //顶部标题
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.setType("text/plain");
            if (requestCode != 0) {
                // createChooser makes the user pick an app each time, under the share_to title.
                context.startActivityForResult(Intent.createChooser(intent, context.getString(R.string.share_to)), requestCode);
            } else {
                context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_to)));
            }
        }
    }

    /**
     * 邮箱分享
     */
    public void share2Mail(Activity context, String subject, String message, int requestCode) {
        // The guard checks message only, so a null subject is still passed in EXTRA_SUBJECT.
        if (message != null) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("plain/text");
            intent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(android.content.Intent.EXTRA_TEXT, message);
            if (requestCode != 0) {
                context.startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        }
    }
}
