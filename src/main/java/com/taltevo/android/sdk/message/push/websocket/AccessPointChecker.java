package com.taltevo.android.sdk.message.push.websocket;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.taltevo.android.sdk.message.core.MessagePreference;
import com.taltevo.android.sdk.message.support.Logger;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * Checks which stored access points can be reached (a TCP connection to host and port) and
 * stores them again with the reachable ones first, so the next connection tries those. Blocks:
 * run it off the main thread.
 */
public class AccessPointChecker {

    private static final String TAG = AccessPointChecker.class.getSimpleName();
    /**
     * The timeout applies to each access point. With four unreachable points, a check can block
     * for about 12 s.
     */
    private static final int TIMEOUT_MS = 3000;

    private final Context context;

    public AccessPointChecker(Context context) {
        this.context = context;
    }

    public void startCheck() {
        List<String> accessPoints = MessagePreference.getAccessPoints(context);
        // When nothing is stored, nothing is checked or saved.
        if (accessPoints == null || accessPoints.isEmpty()) {
            return;
        }
        List<String> reachable = new ArrayList<>();
        List<String> unreachable = new ArrayList<>();
        for (String accessPoint : accessPoints) {
            // Empty entries are skipped, which also drops them from the saved list.
            if (TextUtils.isEmpty(accessPoint)) {
                continue;
            }
            if (isReachable(accessPoint)) {
                reachable.add(accessPoint);
            } else {
                unreachable.add(accessPoint);
            }
        }
        Logger.d(TAG, "reachable access points: " + reachable + ", unreachable: " + unreachable);
        // Reachable points come first, and each group keeps its stored order. For [a, b, c] with
        // only c reachable, the saved list is [c, a, b].
        List<String> ordered = new ArrayList<>(reachable);
        ordered.addAll(unreachable);
        // If the stored list held only empty entries, it is left unchanged.
        if (!ordered.isEmpty()) {
            MessagePreference.saveAccessPoints(context, ordered);
        }
    }

    static boolean isReachable(String accessPoint) {
        Uri uri = Uri.parse(accessPoint);
        String host = uri.getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        int port = uri.getPort();
        // Uri.getPort returns -1 when the url has no port. The port then defaults to 443 for wss
        // and https, and to 80 otherwise.
        if (port <= 0) {
            String scheme = uri.getScheme();
            port = "wss".equals(scheme) || "https".equals(scheme) ? 443 : 80;
        }
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(host, port), TIMEOUT_MS);
            return true;
        } catch (IOException | IllegalArgumentException e) {
            return false;
        }
    }
}
