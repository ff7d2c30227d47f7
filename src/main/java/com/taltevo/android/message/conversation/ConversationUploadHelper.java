package com.taltevo.android.message.conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Upload progress of the images being sent, keyed by message row id. Image holders read it while
 * binding; listeners hear each change so the list can redraw.
 */
public class ConversationUploadHelper {

    /**
     * This is a concurrent map because holders read it while binding as upload progress is
     * written.
     */
    public static final Map<Integer, Integer> CONVERSATION_UPLOAD_LIST = new ConcurrentHashMap<>();

    public interface OnUploadChangedListener {
        void onUploadChanged();
    }

    private static final List<OnUploadChangedListener> LISTENERS = new ArrayList<>();

    public static synchronized void addListener(OnUploadChangedListener listener) {
        // Null and duplicate listeners are ignored, so each listener is called at most once per
        // change.
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public static synchronized void removeListener(OnUploadChangedListener listener) {
        LISTENERS.remove(listener);
    }

    public static void notifyChanged() {
        List<OnUploadChangedListener> targets;
        synchronized (ConversationUploadHelper.class) {
            // Listeners run on a copy, outside the lock and on the calling thread, so a listener
            // may remove itself during its callback.
            targets = new ArrayList<>(LISTENERS);
        }
        for (OnUploadChangedListener listener : targets) {
            listener.onUploadChanged();
        }
    }
}
