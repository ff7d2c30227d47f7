package com.taltevo.android.cache.observer;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/**
 * Watches cache uris and tells the listener, on the main thread, when content under one of them
 * changed. register() starts watching, unregister() stops.
 */
public class ChangeNotifier {

    public interface ContentListener {
        void onContentDirty(Uri uri);
    }

    private final Context mContext;
    private final Uri[] mUris;
    private final ContentListener mListener;
    private boolean mRegistered;

    /**
     * The main-looper handler means onContentDirty always runs on the main thread, whichever
     * thread made the change.
     */
    private final ContentObserver mObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange) {
            // Older callbacks carry no uri. The listener then gets the first watched uri, or null
            // when none is watched.
            onChange(selfChange, null);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            if (mListener != null) {
                mListener.onContentDirty(uri != null ? uri : (mUris.length > 0 ? mUris[0] : null));
            }
        }
    };

    public ChangeNotifier(Context context, Uri uri, ContentListener listener) {
        this(context, new Uri[]{uri}, listener);
    }

    public ChangeNotifier(Context context, Uri[] uris, ContentListener listener) {
        // The application context is kept so that a notifier outliving an activity does not hold
        // on to that activity.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mUris = uris == null ? new Uri[0] : uris;
        mListener = listener;
    }

    public synchronized ChangeNotifier register() {
        // Guards against registering the same observer twice for a uri.
        if (!mRegistered) {
            for (Uri uri : mUris) {
                if (uri != null) {
                    // Descendants are watched too, so a change notified on a row uri (TABLE/ID)
                    // also reaches the listener.
                    mContext.getContentResolver().registerContentObserver(uri, true, mObserver);
                }
            }
            mRegistered = true;
        }
        return this;
    }

    public synchronized void unregister() {
        if (mRegistered) {
            // One observer serves every uri, so this single call stops all of them.
            mContext.getContentResolver().unregisterContentObserver(mObserver);
            mRegistered = false;
        }
    }
}
