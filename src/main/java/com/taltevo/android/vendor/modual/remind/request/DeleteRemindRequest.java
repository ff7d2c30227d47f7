/*
 * Deletes a remind on the server, then removes its entry from the local remind cache in a job on
 * the app thread pool. The delete event for the target user is posted from that job's future
 * listener. Because of that order, the event comes after the cache deletion, so subscribers that
 * reload from the cache do not see the removed remind.
 */
package com.taltevo.android.vendor.modual.remind.request;

import android.content.Context;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.RemindCache;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.vendor.modual.remind.event.DeleteRemindEvent;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.remind.DeleteRemindCommand;

import org.greenrobot.eventbus.EventBus;

public class DeleteRemindRequest extends RestRequestBase {

    /**
     * Both the numeric id and the identifier are passed to the cache delete; all three fields stay
     * null without a command.
     */
    private Long remindId;
    private String remindIdentifier;
    private Long targetUserId;

    public DeleteRemindRequest(Context context, DeleteRemindCommand command) {
        super(context, command);
        if (command != null) {
            this.remindId = command.getId();
            this.remindIdentifier = command.getRemindIdentifier();
            this.targetUserId = command.getTargetId();
        }
        setApi("/remind/deleteRemind");
        setResponseClazz(StringRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();

        // 删除缓存
        TaltevoApp.getThreadPool().submit(new ThreadPool.Job<Void>() {
            @Override
            public Void run(ThreadPool.JobContext jc) {
                // Runs inside the pool job, so the cache work does not happen on the calling
                // thread.
                RemindCache.deleteItemById(getContext(), remindId, remindIdentifier);
                return null;
            }
        }, new FutureListener<Void>() {
            @Override
            public void onFutureDone(Future<Void> future) {
                // Called when the deletion job's future is done, which keeps the event after the
                // cache change.
                EventBus.getDefault().post(new DeleteRemindEvent(targetUserId));
            }
        }, true);
    }

}
