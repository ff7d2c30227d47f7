/*
 * Requests topic query filters with a GET and, once the reply is in, stores them off the current
 * callback. onBackgroundResult first runs the base handling, then queues a WeakAsyncTask built on
 * the context. That task checks the reply type and writes the whole filter list to
 * TopicQueryFilterCache under the current scene token. It then sets the shared ActionsMenuInstance
 * forum id from the first filter.
 */
package com.taltevo.android.rest.scope;

import android.content.Context;

import com.taltevo.android.cache.TopicQueryFilterCache;
import com.taltevo.android.forum.utils.ActionsMenuInstance;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.ui.forum.ForumGetTopicQueryFiltersRestResponse;
import com.taltevo.rest.ui.forum.GetTopicQueryFilterCommand;
import com.taltevo.rest.ui.forum.TopicFilterDTO;

import java.util.List;

public class GetTopicQueryFiltersRequest extends RestRequestBase {

    public GetTopicQueryFiltersRequest(Context context, GetTopicQueryFilterCommand cmd) {
        super(context, cmd);
        // GET
        setMethod(0);
        setApi("/ui/forum/getTopicQueryFilters");
        setResponseClazz(ForumGetTopicQueryFiltersRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();

        // The cache write and forum id update run in a separately queued task, not inside this
        // callback itself.
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
            @Override
            protected Object doInBackground(Object weakRef, Object... params) {

                if (getRestResponse() != null && getRestResponse() instanceof ForumGetTopicQueryFiltersRestResponse) {

                    // Cache the filters and remember the forum of the first one
                    List<TopicFilterDTO> response = ((ForumGetTopicQueryFiltersRestResponse) getRestResponse()).getResponse();
                    GetTopicQueryFilterCommand cmd = (GetTopicQueryFilterCommand) getCommand();

                    // An empty or null list, or a null command, leaves both the cache and the
                    // forum id untouched. With three filters, all three are cached and only the
                    // first one's forum id is kept.
                    if (response != null && response.size() > 0 && cmd != null) {
                        TopicQueryFilterCache.updateAll(getContext(), SceneHelper.getToken(), response);

                        TopicFilterDTO dto = response.get(0);
                        ActionsMenuInstance instance = ActionsMenuInstance.getInstance();
                        instance.setForumId(dto.getForumId());
                    }

                }

                return null;
            }
        });
    }

}
