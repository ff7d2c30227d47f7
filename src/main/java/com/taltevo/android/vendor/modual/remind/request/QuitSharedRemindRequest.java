/*
 * Sends the command that takes the current user out of a shared remind, expecting a plain string
 * response. After the background result arrives, the remind is deleted from the local RemindCache
 * on the app thread pool, and a QuitRemindEvent carrying the target user id is posted. The ids are
 * copied from the command at construction so that the later deletion and event can use them.
 */
package com.taltevo.android.vendor.modual.remind.request;

import android.content.Context;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.RemindCache;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.vendor.modual.remind.event.QuitRemindEvent;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.remind.command.QuitSharedRemindCommand;

import org.greenrobot.eventbus.EventBus;

public class QuitSharedRemindRequest extends RestRequestBase {

    private Long remindId;

    private String remindIdentifier;

    private Long targetUserId;

    public QuitSharedRemindRequest(Context context, QuitSharedRemindCommand command) {
        super(context, command);
        // With a null command all three ids stay null and are passed on as null to the cache
        // deletion and the event.
        if (command != null) {
            remindId = command.getRemindId();
            remindIdentifier = command.getRemindIdentifier();
            targetUserId = command.getTargetId();
        }
        setApi("/remind/quitSharedRemind");
        setResponseClazz(StringRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        // The deletion runs as a pool job, and the event is posted only from the job's completion
        // listener, so it always comes after the cache has been updated.
        TaltevoApp.getThreadPool().submit(new ThreadPool.Job<Void>() {
            @Override
            public Void run(ThreadPool.JobContext jc) {
                RemindCache.deleteItemById(getContext(), remindId, remindIdentifier);
                return null;
            }
        }, new FutureListener<Void>() {
            @Override
            public void onFutureDone(Future<Void> future) {
                EventBus.getDefault().post(new QuitRemindEvent(targetUserId));
            }
        }, true);
    }
}
