/*
 * Sends a topic-deletion command to the forum delete endpoint, then announces the deletion and
 * clears local caches once the background result arrives. The topic and forum ids come from the
 * command. When an activity id was given, the matching activity cache entry is removed as well.
 */
package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.cache.ActivityCache;
import com.taltevo.android.cache.PostCache;
import com.taltevo.android.forum.DeleteForumTopicEvent;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.forum.DeleteTopicCommand;

import org.greenrobot.eventbus.EventBus;

public class DeleteTopicRequest extends RestRequestBase {

    /**
     * Zero unless the three-argument constructor set it; zero means no activity cache entry is
     * touched.
     */
    private long activityId;

    public DeleteTopicRequest(Context context, DeleteTopicCommand command) {
        super(context, command);

        setApi("/forum/deleteTopic");
    }

    public DeleteTopicRequest(Context context, DeleteTopicCommand command, long activityId) {
        super(context, command);

        setApi("/forum/deleteTopic");
        this.activityId = activityId;
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();

        final DeleteTopicCommand cmd = (DeleteTopicCommand) getCommand();

        // Posted on the callback's own thread before the cache work is queued, so listeners hear
        // of the deletion without waiting for the purge.
        EventBus.getDefault().post(new DeleteForumTopicEvent(cmd.getTopicId(), cmd.getForumId()));

        // The cache deletions run in a separate async task rather than in this callback.
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
            @Override
            protected Object doInBackground(Object object, Object... params) {
                PostCache.deleteItem(DeleteTopicRequest.this.getContext(), cmd.getForumId(), cmd.getTopicId());
                if (activityId != 0l) {
                    ActivityCache.deleteItemByActivityId(DeleteTopicRequest.this.getContext(), activityId);
                }
                return null;
            }
        });
    }

}
