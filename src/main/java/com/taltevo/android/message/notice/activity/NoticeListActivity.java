package com.taltevo.android.message.notice.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.message.conversation.ui.ConversationActivity;

/**
 * The notices of one sender (a system or service account): its session's messages, read only.
 * Opened from a notice notification ("sessionIdentifier", "id", "categoryId") or the router's
 * "message/notice-list" (dstChannelId, srcChannelId, senderUid, categoryId).
 */
public class NoticeListActivity extends ConversationActivity {

    public static void actionActivity(Context context, Bundle params) {
        if (params == null) {
            return;
        }
        Intent intent = new Intent(context, NoticeListActivity.class);
        long senderUid = params.getLong("senderUid", 0);
        long dstChannelId = params.getLong("dstChannelId", 0);
        // Uses senderUid when it is positive, otherwise dstChannelId.
        intent.putExtra("id", senderUid > 0 ? senderUid : dstChannelId);
        // 5 is ConversationActivity.TYPE_USER, so the id is looked up as a user-to-user session.
        intent.putExtra("type", 5);
        if (params.containsKey("categoryId")) {
            // categoryId is copied only when the params carry it.
            intent.putExtra("categoryId", params.getLong("categoryId"));
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String sessionIdentifier = intent.getStringExtra("sessionIdentifier");
        // A session id that is already on the intent wins over sessionIdentifier.
        if (sessionIdentifier != null && !intent.hasExtra(KEY_SESSION_ID)) {
            intent.putExtra(KEY_SESSION_ID, sessionIdentifier);
        }
        // Put before super.onCreate, because configFromIntent reads the intent there. A readOnly
        // value in the config JSON would still win.
        intent.putExtra(KEY_READ_ONLY, true);
        setIntent(intent);
        super.onCreate(savedInstanceState);
    }
}
