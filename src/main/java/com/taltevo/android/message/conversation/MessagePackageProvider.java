/*
 * Loads one page of a conversation's messages on a background thread and hands them to a listener
 * as display packages, with time hints and a history divider placed between them. A content
 * observer on the conversation-message URI, setActivePage and loadBestPage all mark the loader
 * thread dirty, and the thread then runs the load again. A pass whose data goes stale before
 * delivery is dropped. The id of the last message seen is kept per user in assist info: it is read
 * when the thread starts, written by destroy, and used to pick the starting page and to place the
 * divider. The thread is started lazily by the first setActivePage or loadBestPage call.
 */
package com.taltevo.android.message.conversation;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Process;

import com.taltevo.android.R;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.message.conversation.data.AssistInfo;
import com.taltevo.android.message.conversation.data.ConversationMessage;
import com.taltevo.android.message.conversation.data.PathObject;
import com.taltevo.android.message.conversation.holder.DividerMsg;
import com.taltevo.android.message.conversation.holder.MessageHolderType;
import com.taltevo.rest.user.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class MessagePackageProvider {

    private static final String TAG = MessagePackageProvider.class.getSimpleName();

    private Context context;
    private Conversation conversation;
    private ContentObserver contentObserver;
    private LoadThread loadThread;

    /**
     * -1 means no page has been chosen yet, so the first setActivePage call with a real page
     * number is never skipped as unchanged.
     */
    private int activePage = -1;

    private OnDataLoadedListener onDataLoadedListener;

    private ConversationConfig config;

    /**
     * Built on first need and then reused, so every delivered array holds the same divider object.
     */
    private MessagePackage historyDivider;
    /**
     * Id of the message the divider follows; -1 when no stored value is found, and it stays 0 if
     * no user is cached when loadHistoryId runs.
     */
    private int historyId;

    public MessagePackageProvider(Context context, ConversationConfig config, Conversation conversation) {
        this.context = context;
        this.conversation = conversation;
        this.config = config;
        // new Handler() binds to the Looper of the constructing thread, so the provider must be
        // built on a thread that has one; onChange runs there and only flags the loader.
        contentObserver = new ContentObserver(new Handler()) {
            @Override
            public void onChange(boolean selfChange) {
                if (loadThread != null) {
                    loadThread.notifyDirty();
                }
            }
        };
        // Passing true also reports changes on URIs below this one, so a change to any single
        // message triggers a reload.
        context.getContentResolver().registerContentObserver(CacheProvider.CacheUri.CONVERSATION_MESSAGE, true, contentObserver);
        // Created but not started; setActivePage or loadBestPage starts it on first use.
        loadThread = new LoadThread();
    }

    public void setOnDataLoadedListener(OnDataLoadedListener onDataLoadedListener) {
        this.onDataLoadedListener = onDataLoadedListener;
    }

    public OnDataLoadedListener getOnDataLoadedListener() {
        return onDataLoadedListener;
    }

    public interface OnDataLoadedListener {
        /**
         * Called on the loader thread; divideIndex is the divider's position in messagePackages,
         * or -1.
         */
        void onDataLoad(int totalPage, int activePage, MessagePackage[] messagePackages, int divideIndex, List<ConversationMessage> images);

        void onAssistInfoChanged();
    }

    /**
     * The history id is saved first because saveHistoryId needs the context to find the user;
     * after this, setActivePage and loadBestPage do nothing because loadThread is null.
     */
    public void destroy() {
        saveHistoryId();
        onDataLoadedListener = null;
        context.getContentResolver().unregisterContentObserver(contentObserver);
        contentObserver = null;
        context = null;
        loadThread.finish();
        loadThread = null;
    }

    /**
     * The page is not loaded here: the loader reads the field on its next pass.
     */
    public void setActivePage(int activePage) {
        if (activePage == this.activePage) {
            return;
        }
        if (loadThread != null) {
            this.activePage = activePage;
            if (!loadThread.isAlive()) {
                loadThread.start();
            }
            loadThread.notifyDirty();
        }
    }

    /**
     * On its next pass the loader derives the page from the saved history id, replacing whatever
     * activePage holds.
     */
    public void loadBestPage() {
        if (loadThread != null) {
            if (!loadThread.isAlive()) {
                loadThread.start();
            }
            loadThread.loadBestPage();
        }
    }

    private class LoadThread extends Thread {
        private boolean isDirty = true;
        private boolean active = true;
        private boolean loadBestPage;

        @Override
        public void run() {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            // Runs on the loader thread before the first pass, so a pending best-page request
            // already sees the stored id.
            loadHistoryId();

            while (active) {
                // The flag is checked again under the lock, so a notification that arrives
                // before wait() is not lost.
                if (!isDirty) {
                    synchronized (this) {
                        try {
                            if (!isDirty) {
                                wait();
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                    continue;
                }
                // Cleared before the reads so that a notifyDirty arriving mid-load sets it again
                // and the checks below throw this pass away.
                isDirty = false;
                int totalPage = conversation.getTotalPage();
                // Snapshot passed to the listener as the page that was loaded.
                int activePage = MessagePackageProvider.this.activePage;
                if (loadBestPage) {
                    activePage = conversation.findPage(historyId);
                    // A page of zero or below, as when the history id is -1 or not found, falls
                    // back to page 1.
                    if (activePage <= 0) {
                        activePage = 1;
                    }
                    MessagePackageProvider.this.activePage = activePage;
                    loadBestPage = false;
                }

                List<PathObject> list = conversation.getMessagesFromDB(MessagePackageProvider.this.activePage);
                List<PathObject> imgList = conversation.getAllImageMessage();
                // Newer changes arrived during the database reads, so these results are skipped
                // and the loop reloads.
                if (isDirty) {
                    continue;
                }
                List<MessagePackage> messagePackages = new ArrayList<>();
                List<ConversationMessage> conversationMessages = new ArrayList<>();
                packImage(conversationMessages, imgList);
                int divideIndex = packMessage(messagePackages, list);
                if (isDirty) {
                    continue;
                }
                // Read once into a local so that destroy clearing the field between the null check
                // and the call cannot cause a NullPointerException.
                OnDataLoadedListener listener = onDataLoadedListener;
                if (listener != null) {
                    MessagePackage[] messagePackages1 = new MessagePackage[messagePackages.size()];
                    messagePackages.toArray(messagePackages1);
                    listener.onDataLoad(totalPage, activePage, messagePackages1, divideIndex, conversationMessages);
                }
            }
        }

        /**
         * notifyAll wakes a waiting loop so it sees active is false and exits.
         */
        public synchronized void finish() {
            active = false;
            notifyAll();
        }

        public synchronized void notifyDirty() {
            isDirty = true;
            notifyAll();
        }

        /**
         * Both flags are set under the lock, so a waiting thread wakes and its next pass computes
         * the best page.
         */
        public synchronized void loadBestPage() {
            loadBestPage = true;
            isDirty = true;
            notifyAll();
        }
    }


    /**
     * Tries the per-user key first (user id 42 gives "history/id42"), then the plain "history/id"
     * key, else -1; with no cached user historyId is left unchanged.
     */
    private void loadHistoryId() {
        UserInfo userInfo = UserCacheSupport.get(context);
        if (userInfo == null) {
            return;
        }
        String historyIdStr = conversation.getAssistInfoProvider().
                getInfoValue(config.messageSession.getSessionIdentifier(), "history/id" + userInfo.getId());
        if (historyIdStr != null) {
            historyId = Integer.valueOf(historyIdStr);
        } else {
            historyIdStr = conversation.getAssistInfoProvider().
                    getInfoValue(config.messageSession.getSessionIdentifier(), "history/id");
            if (historyIdStr != null) {
                historyId = Integer.valueOf(historyIdStr);
            } else {
                historyId = -1;
            }
        }
    }

    /**
     * Writes only the per-user key, and only while a user is cached and the context is still set.
     */
    public void saveHistoryId() {
        UserInfo userInfo = UserCacheSupport.get(context);
        if (userInfo == null) {
            return;
        }
        int currentId = conversation.getLastConversationMessageId();
        AssistInfo assistInfo = new AssistInfo();
        assistInfo.sessionIdentifier = config.messageSession.getSessionIdentifier();
        assistInfo.tagKey = "history/id" + userInfo.getId();
        assistInfo.tagValue = String.valueOf(currentId);
        conversation.getAssistInfoProvider().saveInfo(assistInfo);
    }

    /**
     * A null list adds nothing; otherwise the messages are appended in list order.
     */
    private void packImage(List<ConversationMessage> imageList, List<PathObject> objList) {
        if (objList == null) {
            return;
        }
        for (PathObject pathObject : objList) {
            imageList.add(pathObject.getConversationMessage());
        }
    }

    /**
     * Returns the index in packageList of the history divider, or -1 when there is none, the
     * list is empty or the provider is destroyed. An empty list adds nothing, including no time hint.
     */
    private int packMessage(List<MessagePackage> packageList, List<PathObject> objList) {
        int size = objList.size();
        Context context = this.context;
        if (size == 0 || context == null) {
            return -1;
        }
        int dividerPos = -1;
        long temp = 0;
        int ii = 0, it = objList.size();
        for (ii = 0; ii < it; ++ii) {
            PathObject pathObject = objList.get(ii);
            MessagePackage messagePackage = pathObject.getMessagePackage();
            ConversationMessage conversationMessage = pathObject.getConversationMessage();
            if (config.showExtraInfo) {
                // Insert a time hint when more than five minutes passed since the previous one
                if (conversationMessage.createTime - temp > 5 * 60 * 1000) {
                    packageList.add(new MessagePackage(MessageHolderType.TIME_HINT, conversationMessage.createTime));
                    temp = conversationMessage.createTime;
                }
            }
            // Built once and stored on the PathObject, so later passes reuse it instead of
            // converting again.
            if (messagePackage == null) {
                messagePackage = ConversationUtils.getMessagePackage(context, conversationMessage);
                pathObject.setMessagePackage(messagePackage);

            }
            packageList.add(messagePackage);
            if (config.showExtraInfo) {
                // No divider follows the last message, so it only appears when newer messages come
                // after the history one.
                if (pathObject.getConversationMessage()._id == historyId && ii != it - 1) {
                    if (historyDivider == null) {
                        historyDivider = new MessagePackage(MessageHolderType.HISTORY_DIVIDER, new DividerMsg(context.getString(R.string.conversation_msg_package_history_divider)));
                    }
                    // Size before the add, which is the index the divider takes.
                    dividerPos = packageList.size();
                    packageList.add(historyDivider);
                }
            }
        }
        return dividerPos;
    }


    /**
     * Returns 0 when there is no conversation.
     */
    public int getUnreadCount() {
        int unreadCount = 0;
        if (conversation != null) {
            unreadCount = conversation.getUnreadCount();
        }
        return unreadCount;
    }


}
