package com.baidu.location.f;

import android.location.OnNmeaMessageListener;

class g implements OnNmeaMessageListener {
    final f a;

    /**
     * Keeps the owning f so each accepted sentence is handed back to it.
     */
    g(f outer) {
        a = outer;
    }

    // Forwards only the NMEA sentences accepted by the owner.
    @Override
    public void onNmeaMessage(String message, long timestamp) {
        if (f.access$11500(a, message)) {
            a.a(message);
        }
    }
}
