package com.taltevo.android.sdk.message.push.websocket;

import android.os.Build;
import android.text.TextUtils;

import java.util.List;

/**
 * Picks the access point to connect to and falls back from TLS (wss://) to plain ws:// on
 * systems older than Android 5.0, whose TLS stack cannot talk to the server.
 */
public class TlsCompat {

    private TlsCompat() {
    }

    /**
     * The access point at index (wrapping around), degraded for old systems; null when there is
     * none.
     */
    public static String degrade(int index, List<String> accessPoints) {
        if (accessPoints == null || accessPoints.isEmpty()) {
            return null;
        }
        int size = accessPoints.size();
        for (int i = 0; i < size; i++) {
            // The double modulo keeps a negative index in range. For index -1 and size 3, ((-1 %
            // 3) + 3) % 3 = 2.
            String url = accessPoints.get(((index + i) % size + size) % size);
            // An empty entry is skipped in favour of the next one. If every entry is empty, the
            // method returns null.
            if (!TextUtils.isEmpty(url)) {
                return degrade(url.trim());
            }
        }
        return null;
    }

    public static String degrade(String url) {
        // This applies only below API 21. The prefix match is case-sensitive.
        if (url != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && url.startsWith("wss://")) {
            return "ws://" + url.substring("wss://".length());
        }
        return url;
    }
}
