package com.taltevo.android.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * NetStateHelper with listeners: each hears onStateChange on the main thread when the device goes
 * on- or offline. Weak listeners are held weakly, so a screen can forget to remove one.
 */
public class NetHelper extends NetStateHelper {

    public interface NetStateListener {
        void onStateChange(boolean isAvailable);
    }

    /**
     * Strong listeners stay until removeListener; adding the same one twice is ignored.
     */
    private final List<NetStateListener> mListeners = new ArrayList<NetStateListener>();
    /**
     * No duplicate check here: a listener added twice is called twice until removed.
     */
    private final List<WeakReference<NetStateListener>> mWeakListeners = new ArrayList<WeakReference<NetStateListener>>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public NetHelper(Context context) {
        super(context);
    }

    public synchronized void addListener(NetStateListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public synchronized void removeListener(NetStateListener listener) {
        mListeners.remove(listener);
    }

    public synchronized void addWeakListener(NetStateListener listener) {
        if (listener != null) {
            mWeakListeners.add(new WeakReference<NetStateListener>(listener));
        }
    }

    public synchronized void removeWeakListener(NetStateListener listener) {
        Iterator<WeakReference<NetStateListener>> it = mWeakListeners.iterator();
        while (it.hasNext()) {
            NetStateListener l = it.next().get();
            // Removes every entry for this listener, compared by identity, and prunes entries that
            // have been cleared along the way.
            if (l == null || l == listener) {
                it.remove();
            }
        }
    }

    @Override
    protected void onStateChange(final boolean connected) {
        // Listeners are snapshotted under the lock and called outside it, on the main thread. A
        // listener may then add or remove listeners without changing the list being walked.
        final List<NetStateListener> targets = new ArrayList<NetStateListener>();
        synchronized (this) {
            targets.addAll(mListeners);
            Iterator<WeakReference<NetStateListener>> it = mWeakListeners.iterator();
            while (it.hasNext()) {
                NetStateListener l = it.next().get();
                // Listeners collected by the garbage collector are dropped here.
                if (l == null) {
                    it.remove();
                } else {
                    targets.add(l);
                }
            }
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                for (NetStateListener l : targets) {
                    l.onStateChange(connected);
                }
            }
        });
    }

    /**
     * "wifi", "mobile" (with the subtype name, e.g. "mobile LTE"), or "none".
     */
    public String getCurrentNetworkType() {
        NetworkInfo info = activeInfo(mContext);
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            // With no subtype name, the result is just "mobile".
            return ("mobile " + (info.getSubtypeName() == null ? "" : info.getSubtypeName())).trim();
        }
        return info.getTypeName() == null ? "other" : info.getTypeName();
    }
}
