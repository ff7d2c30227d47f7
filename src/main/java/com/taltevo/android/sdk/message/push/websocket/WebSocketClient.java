package com.taltevo.android.sdk.message.push.websocket;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.taltevo.android.sdk.message.support.Logger;
import com.taltevo.rest.rpc.PduFrame;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The message channel: a WebSocket to the access point the AccessPointProvider gives. Once
 * started it stays connected, reconnecting after a failure with a growing delay (1 s doubling up
 * to 60 s) until stopListener(). Frames are sent as json; text frames received go to the
 * ClientListener. Listener calls happen on the main thread.
 */
public class WebSocketClient {

    public interface ClientListener {
        void onConnecting(int currentAttempt);

        void onConnected();

        void onDisconnected();

        void onMessage(String data);
    }

    public interface AccessPointProvider {
        /** The url to connect to. */
        String onSuccess();

        /** Connecting failed (no url, or the connection failed). */
        void onError(String error);
    }

    private static final long MIN_RETRY_DELAY = 1000;
    /**
     * Retry delays run 1, 2, 4, 8, 16, 32, 60, 60 ... seconds.
     */
    private static final long MAX_RETRY_DELAY = 60 * 1000;
    private static final int NORMAL_CLOSURE = 1000;

    private final Context context;
    private final String name;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final OkHttpClient okHttpClient;

    private ClientListener clientListener;
    private AccessPointProvider accessPointProvider;
    private WebSocket webSocket;
    /**
     * connected is volatile because sendPduFrame reads it without the lock.
     */
    private volatile boolean connected;
    private boolean started;
    private int attempt;
    private long retryDelay = MIN_RETRY_DELAY;

    public WebSocketClient(Context context, String name) {
        this.context = context;
        this.name = name;
        // The 30 s ping keeps an idle connection alive and detects a dead one. A read timeout of 0
        // means none, so a quiet channel is not dropped.
        this.okHttpClient = new OkHttpClient.Builder()
                .pingInterval(30, TimeUnit.SECONDS)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(0, TimeUnit.MILLISECONDS)
                .build();
    }

    public void setClientListener(ClientListener clientListener) {
        this.clientListener = clientListener;
    }

    public void setAccessPointProvider(AccessPointProvider accessPointProvider) {
        this.accessPointProvider = accessPointProvider;
    }

    public boolean isConnected() {
        return connected;
    }

    public synchronized void startListener() {
        started = true;
        // Dropping a pending reconnect stops a start from connecting twice.
        handler.removeCallbacks(reconnect);
        // A socket that already exists, whether connecting or open, is kept.
        if (webSocket == null) {
            connect();
        }
    }

    public synchronized void stopListener() {
        started = false;
        handler.removeCallbacks(reconnect);
        if (webSocket != null) {
            webSocket.close(NORMAL_CLOSURE, "stop");
            // With webSocket cleared, the Listener ignores the close callbacks of the old socket,
            // so stopping schedules no reconnect.
            webSocket = null;
        }
        // onDisconnected is sent only if the socket had actually opened.
        if (connected) {
            connected = false;
            notifyDisconnected();
        }
        // After this reset, the next start counts from attempt 1 with a 1 s delay.
        attempt = 0;
        retryDelay = MIN_RETRY_DELAY;
    }

    /**
     * Reconnects at once if the channel is started but not connected (e.g. after the network came
     * back).
     */
    public synchronized void kickConnectionCheck() {
        // This is a no-op while stopped or connected.
        if (started && !connected) {
            handler.removeCallbacks(reconnect);
            retryDelay = MIN_RETRY_DELAY;
            if (webSocket != null) {
                // cancel drops a pending attempt at once. Clearing the field makes that socket's
                // callbacks be ignored.
                webSocket.cancel();
                webSocket = null;
            }
            connect();
        }
    }

    /**
     * Sends a frame as json; false when not connected.
     */
    public boolean sendPduFrame(PduFrame frame) {
        // The field is read once so a concurrent stop cannot clear it between the check and the
        // send.
        WebSocket socket = webSocket;
        if (socket == null || frame == null || !connected) {
            Logger.w(name, "sendPduFrame while not connected");
            return false;
        }
        return socket.send(frame.toJson());
    }

    private synchronized void connect() {
        // The provider is asked on every attempt, so each retry can use a different access point.
        String url = accessPointProvider != null ? accessPointProvider.onSuccess() : null;
        // attempt counts tries since the last open or stop. onOpen and stopListener reset it.
        attempt++;
        final int currentAttempt = attempt;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (clientListener != null) clientListener.onConnecting(currentAttempt);
            }
        });
        // Without a url, the error is reported and a retry is scheduled. webSocket stays null, so
        // the reconnect goes ahead.
        if (TextUtils.isEmpty(url)) {
            notifyError("no access point");
            scheduleReconnect();
            return;
        }
        Request request;
        try {
            // Request.Builder throws IllegalArgumentException for a url it cannot parse.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            notifyError("bad access point: " + url);
            scheduleReconnect();
            return;
        }
        // Listener callbacks run on OkHttp threads. That is why they take the lock and post to the
        // main thread.
        webSocket = okHttpClient.newWebSocket(request, new Listener());
    }

    private synchronized void scheduleReconnect() {
        // While stopped, no retry is scheduled.
        if (!started) {
            return;
        }
        // Removing first keeps at most one reconnect pending.
        handler.removeCallbacks(reconnect);
        handler.postDelayed(reconnect, retryDelay);
        // The delay doubles only after posting, so this retry uses the old value, capped at 60 s.
        retryDelay = Math.min(retryDelay * 2, MAX_RETRY_DELAY);
    }

    private final Runnable reconnect = new Runnable() {
        @Override
        public void run() {
            synchronized (WebSocketClient.this) {
                // The reconnect is skipped if the client was stopped, or another socket appeared,
                // before it ran.
                if (started && webSocket == null) {
                    connect();
                }
            }
        }
    };

    private void notifyError(final String error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (accessPointProvider != null) accessPointProvider.onError(error);
            }
        });
    }

    private void notifyDisconnected() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (clientListener != null) clientListener.onDisconnected();
            }
        });
    }

    private final class Listener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket socket, Response response) {
            synchronized (WebSocketClient.this) {
                // Callbacks from a replaced or cancelled socket are ignored.
                if (socket != webSocket) {
                    return;
                }
                connected = true;
                attempt = 0;
                retryDelay = MIN_RETRY_DELAY;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (clientListener != null) clientListener.onConnected();
                }
            });
        }

        @Override
        public void onMessage(WebSocket socket, final String text) {
            // Posting keeps the frames in arrival order on the main thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (clientListener != null) clientListener.onMessage(text);
                }
            });
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            // Answering the peer's close lets onClosed follow.
            socket.close(NORMAL_CLOSURE, null);
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            // A clean close counts as a loss too, so a reconnect follows unless the client was
            // stopped.
            lost(socket, null);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            lost(socket, t == null ? "failure" : t.getMessage());
        }

        private void lost(WebSocket socket, String error) {
            boolean wasConnected;
            synchronized (WebSocketClient.this) {
                if (socket != webSocket) {
                    return;
                }
                webSocket = null;
                wasConnected = connected;
                connected = false;
            }
            // A failed attempt that never opened reports only the error, not a disconnect.
            if (wasConnected) {
                notifyDisconnected();
            }
            if (error != null) {
                notifyError(error);
            }
            // Every loss of the current socket leads to a retry while the client is started.
            scheduleReconnect();
        }
    }
}
