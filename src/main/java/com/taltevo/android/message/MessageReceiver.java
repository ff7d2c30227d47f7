/*
 * Receives messages for each app ID. Real-time messages go straight to the listeners registered
 * for that app, while a query request fetches pages of past messages from the server. Each app ID
 * has one QueryHelper holding at most one in-flight request; a query asked for while one is
 * running is remembered and issued after the current page is handled. Completed pages are
 * processed on a single-thread executor: the user's own messages are dropped, the page is written
 * to the content provider, already-stored messages are removed, and the rest goes to the
 * listeners. Paging continues from the next anchor until an empty page arrives with no query
 * pending.
 */
package com.taltevo.android.message;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.BaseMessageBuilder;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.RestConfigs;
import com.taltevo.android.sdk.message.core.BaseMessage;
import com.taltevo.android.sdk.message.core.IAppMessageListener;
import com.taltevo.android.sdk.message.core.IMessageReceiver;
import com.taltevo.android.sdk.message.support.Logger;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.messaging.MessageDTO;
import com.taltevo.rest.user.FetchMessageCommandResponse;
import com.taltevo.rest.user.FetchPastToRecentMessageCommand;
import com.taltevo.rest.user.FetchPastToRecentMessagesRestResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.apache.commons.collections4.CollectionUtils;

public class MessageReceiver implements IMessageReceiver {
    private static final String TAG = MessageReceiver.class.getSimpleName();
    /**
     * One QueryHelper per app ID, created on the first query and never removed here. Its request
     * field marks a query as in flight.
     */
    private HashMap<Long, QueryHelper> queryHelpers = new HashMap<>();
    private Map<Long, List<IAppMessageListener>> messageListeners = new HashMap<>();

    /**
     * A single worker thread, so completed pages are handled one after another in the order their
     * responses arrive.
     */
    private ScheduledExecutorService executor;

    private static final String PREFERENCES_KEY = "-last-query-message-nextPageAnchor";

    public MessageReceiver() {
        executor = Executors.newScheduledThreadPool(1);
    }

    /**
     * Listeners are kept in registration order. Adding the same listener twice for one app ID has
     * no effect, so it is notified once per dispatch.
     */
    public void addMessageListener(Long appId, IAppMessageListener l) {
        List<IAppMessageListener> listeners = messageListeners.get(appId);
        if (listeners == null) {
            listeners = new ArrayList<>();
            messageListeners.put(appId, listeners);
        }

        if (!listeners.contains(l))
            listeners.add(l);
    }

    public void removeMessageListener(Long appId, IAppMessageListener l) {
        List<IAppMessageListener> listeners = messageListeners.get(appId);
        if (listeners == null)
            return;

        listeners.remove(l);
    }

    @Override
    public void onReceiveRealTimeMessage(Long appId, MessageDTO messageDTO) {
        List<IAppMessageListener> listeners = messageListeners.get(appId);

        if (listeners == null)
            return;

        for (IAppMessageListener l : listeners) {
            l.onHandleRealTimeMessage(messageDTO);
        }
    }

    @Override
    public void onRequireQueryMessage(final Long appID) {
        Logger.addMessageLog(MessageReceiver.class.getSimpleName() + " -> queryMessage appId:" + appID);
        QueryHelper queryHelper = queryHelpers.get(appID);
        if (queryHelper == null) {
            queryHelper = new QueryHelper();
            queryHelper.appID = appID;
            queryHelpers.put(appID, queryHelper);
        }

        if (queryHelper.request != null) {
            queryHelper.needQueryAgain = true;
            ELog.d(Log.INFO, TAG, "queryMessage -> set needQueryAgain to true");
        } else {
            queryHelper.query(null);
            ELog.d(Log.INFO, TAG, "queryMessage -> queryHelper.query()");
        }
    }

    private String getPreferencesKey(Long appId) {
        return String.format("uid-%s-%s-%s", LocalPreferences.getUid(TaltevoApp.getContext()),
                PREFERENCES_KEY, appId);
    }

    /**
     * Pages through one app's messages. query sends a request with this helper as its callback,
     * and onRestComplete hands the response to the executor, which handles the page and may call
     * query again.
     */
    private class QueryHelper implements RestCallback {
        Long appID;
        GsonRequest request;
        boolean needQueryAgain;

        public void query(Long nextPageAnchor) {
            ELog.d(Log.INFO, TAG, "QueryHelper -> query()");

            Logger.addMessageLog(TAG + " -> fetchPastToRecentMessages  pageAnchor=" + nextPageAnchor);
            FetchPastToRecentMessageCommand cmd = new FetchPastToRecentMessageCommand();
            cmd.setAppId(appID);
            // Asks for pages of up to 50 messages from the given anchor. The first query of a run
            // sends a null anchor.
            cmd.setCount(50);
            cmd.setAnchor(nextPageAnchor);
            cmd.setRemoveOld((byte) 1);
            cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());

            // Clearing the flag before sending means only a call that arrives during this request,
            // or a non-empty page, triggers another query.
            needQueryAgain = false;
            request = RestConfigs.executeCommand(TaltevoApp.getContext(), cmd, this);
        }

        @Override
        public boolean onRestError(RestRequestBase restRequestBase, int errorCode, String message) {
            ELog.d(Log.INFO, TAG, "QueryHelper onRestError");
            // Clearing request lets the next onRequireQueryMessage start a new query; a pending
            // needQueryAgain is not acted on in this path.
            request = null;
            ELog.d(Log.INFO, TAG, "QueryHelper onRestError - set request to null");
            return false;
        }

        @Override
        public boolean onRestComplete(RestRequestBase restRequestBase, final RestResponseBase restResponseBase) {
            ELog.d(Log.INFO, TAG, "QueryHelper onRestComplete");
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // request is cleared before the page is handled, so a query asked for
                        // meanwhile starts at once instead of only setting the flag.
                        request = null;
                        ELog.d(Log.INFO, TAG, "QueryHelper onRestComplete - set request to null");

                        FetchPastToRecentMessagesRestResponse resp = (FetchPastToRecentMessagesRestResponse) restResponseBase;
                        FetchMessageCommandResponse response = resp.getResponse();

                        Long nextPageAnchor = handleMsg(response);

                        if (needQueryAgain) {
                            query(nextPageAnchor);
                        }
                    } catch(Exception e){
                        // Any exception, such as a response of another type, ends paging for this
                        // run without a retry.
                        request = null;
                        e.printStackTrace();
                    }
                }
            });

            return true;
        }

        @Override
        public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState state) {
            switch (state) {
                case RUNNING:
                    ELog.d(Log.INFO, TAG, "QueryHelper restState: running");
                    break;
                case DONE:
                    ELog.d(Log.INFO, TAG, "QueryHelper restState: done");
                    break;
                case QUIT:
                    ELog.d(Log.INFO, TAG, "QueryHelper restState: quit");
                    break;
            }
        }

        private Long handleMsg(FetchMessageCommandResponse response) {
            List<MessageDTO> msgs = response.getMessages();
            Long nextPageAnchor = response.getNextPageAnchor();

            // A flag set by a concurrent request is kept, and a non-empty page keeps paging.
            needQueryAgain = needQueryAgain || !CollectionUtils.isEmpty(msgs);

            // Without a server anchor, the store sequence of the page's last message becomes the
            // next anchor; e.g. a page ending at sequence 1050 continues from 1050. It is taken
            // before filtering, so dropped messages still advance the anchor.
            if (nextPageAnchor == null && !CollectionUtils.isEmpty(msgs))
                nextPageAnchor = msgs.get(msgs.size() - 1).getStoreSequence();
            // Filters the list in place; the returned value is the same list and is not used.
            messagePreProcessing(msgs);

            save2DB(msgs);
            // Listeners receive only messages that were not stored before, which can be an empty
            // list; a null list is passed on as null.
            dispatch(appID, msgs);

            Logger.addMessageLog("QueryHelper -> fetchPastToRecentMessages result:");
            if (!CollectionUtils.isEmpty(msgs)) {
                for (MessageDTO dto : msgs) {
                    Logger.addMessageLog("msg[id:" + ((dto.getStoreSequence() == null) ? 0 : dto.getStoreSequence()) + "]:\n" + dto.getBody());
                }
            }

            return nextPageAnchor;
        }
    }

    /**
     * Removes in place every message whose sender tag equals the logged-in user's ID as a string,
     * so the user's own messages are neither stored nor dispatched.
     */
    private List<MessageDTO> messagePreProcessing(List<MessageDTO> msgs) {

        if (!CollectionUtils.isEmpty(msgs)) {
            List<MessageDTO> removeMsgs = new ArrayList<>();
            String sender = String.valueOf(LocalPreferences.getUid(TaltevoApp.getContext()));//senderTag当前代表的是发送方的 userId

            for (MessageDTO m : msgs) {
                if (m != null) {
                    if (m.getSenderTag() != null && m.getSenderTag().equals(sender)) {
                        removeMsgs.add(m);
                    }
                }
            }
            msgs.removeAll(removeMsgs);
        }

        return msgs;
    }

    private void save2DB(List<MessageDTO> msgs) {
        if (msgs == null || msgs.size() == 0)
            return;

        int size = msgs.size();
        long loginUid = LocalPreferences.getUid(TaltevoApp.getContext());
        ContentValues[] contentValues = new ContentValues[size];
        // The range of store sequences in this page, used to limit both the lookup and the delete
        // to the logged-in account's rows.
        long minSequence = Long.MAX_VALUE, maxSequence = Long.MIN_VALUE;
        for (int i = 0; i < size; i++) {
            MessageDTO m = msgs.get(i);

            BaseMessage msg = new BaseMessage();
            msg.appId = m.getAppId();
            msg.storeSequence = m.getStoreSequence();
            msg.json = m.toJson();
            msg.loginAccount = loginUid;

            minSequence = Math.min(minSequence, msg.storeSequence);
            maxSequence = Math.max(maxSequence, msg.storeSequence);

            contentValues[i] = BaseMessageBuilder.toContentValues(msg);
        }

        // 先删数据后插入.
        String where = "store_sequence>=" + minSequence
                + " AND store_sequence<=" + maxSequence
                + " AND login_account=" + loginUid;

        // Sequences already present are collected before the delete, so they can be dropped from
        // the dispatched list once the page is rewritten; e.g. a page of 5, 6 and 7 with 6 already
        // stored rewrites all three rows and dispatches 5 and 7.
        Set<Long> stored = new HashSet<>();
        Cursor cursor = TaltevoApp.getContext().getContentResolver().query(CacheProvider.CacheUri.BASE_MESSAGE,
                new String[]{"store_sequence"}, where, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext())
                    stored.add(cursor.getLong(0));
            } finally {
                cursor.close();
            }
        }
        // All rows of this account in the sequence range are deleted and then the whole page is
        // inserted, so a message that is fetched again replaces its row instead of adding a second
        // one.
        TaltevoApp.getContext().getContentResolver().delete(CacheProvider.CacheUri.BASE_MESSAGE, where, null);
        TaltevoApp.getContext().getContentResolver().bulkInsert(CacheProvider.CacheUri.BASE_MESSAGE, contentValues);

        // 删除已插入过的消息
        for (int i = msgs.size() - 1; i >= 0; i--) {
            // The loop walks backwards, so removing an item by position does not shift the indices
            // still to be checked.
            if (stored.contains(msgs.get(i).getStoreSequence()))
                msgs.remove(i);
        }
    }

    /**
     * Calls each listener registered for the app ID with the same list object.
     */
    private void dispatch(Long appId, List<MessageDTO> msgs) {
        List<IAppMessageListener> listeners = messageListeners.get(appId);
        if (listeners == null)
            return;

        for (IAppMessageListener l : listeners) {
            l.onMessage(msgs);
        }
    }
}
