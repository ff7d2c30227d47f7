package com.taltevo.android.forum.activity;

import android.content.Context;
import android.content.Intent;

/**
 * The post editor opened on an existing general post (a draft) to finish or change it; it works
 * as PostEditorActivity.
 */
public class NewTopicActivity extends PostEditorActivity {

    public static void actionActivity(Context context, long contentCategory, Long forumId, long defaultForumId, Long tag,
                                      Long forumEntryId, Byte forumModuleType, String postJson, int draftFlag) {
        // Targets this class, so the draft extras PostEditorActivity uses open this screen
        // instead.
        Intent intent = new Intent(context, NewTopicActivity.class);
        // A null forum id is stored as 0.
        fill(intent, contentCategory, forumId == null ? 0L : forumId, defaultForumId, forumModuleType);
        fillDraft(intent, tag, forumEntryId, postJson, draftFlag);
        start(context, intent);
    }
}
