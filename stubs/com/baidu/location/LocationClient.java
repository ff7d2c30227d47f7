// Stand-in for the Baidu Location SDK (com.baidu.location.LocationClient): not on Maven Central, and
// its positioning needs Baidu's native code and servers. Written from the app's callers.
package com.baidu.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Reports a location taken from a setting instead of the device:
 * <ul>
 * <li>the system property {@code baidu.location} = "latitude,longitude[,address]", or else</li>
 * <li>the SharedPreferences file {@code baidu_location} with the strings "latitude", "longitude"
 * and optionally "address", "country", "province", "city", "city_code", "district", "street".</li>
 * </ul>
 * With a setting each start() / restart() delivers a network fix (TypeNetWorkLocation) to every
 * registered listener on the main thread, repeated every scanSpan ms when that is 1000 or more;
 * without one it delivers TypeCriteriaException (no basis for a fix).
 */
public final class LocationClient {

    public static final String PROPERTY = "baidu.location";
    public static final String PREFERENCES = "baidu_location";

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = readLocation();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (option.getScanSpan() >= 1000) {
                handler.postDelayed(this, option.getScanSpan());
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option == null ? new LocationClientOption() : new LocationClientOption(option);
    }

    public LocationClientOption getLocOption() {
        return new LocationClientOption(option);
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(locate);
    }

    /** Asks for a fresh fix. */
    public void restart() {
        handler.removeCallbacks(locate);
        started = true;
        handler.post(locate);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(locate);
    }

    private BDLocation readLocation() {
        BDLocation location = new BDLocation();
        location.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
        String latitude = null;
        String longitude = null;
        String addressLine = null;
        SharedPreferences prefs = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String property = System.getProperty(PROPERTY);
        if (property != null && !property.trim().isEmpty()) {
            String[] parts = property.split(",", 3);
            if (parts.length >= 2) {
                latitude = parts[0].trim();
                longitude = parts[1].trim();
                addressLine = parts.length == 3 ? parts[2].trim() : null;
            }
        } else {
            latitude = prefs.getString("latitude", null);
            longitude = prefs.getString("longitude", null);
            addressLine = prefs.getString("address", null);
        }
        try {
            if (latitude == null || longitude == null) {
                return location;
            }
            // The numbers are used as given, whatever coordinate type the option names; the SDK
            // converts them to that type.
            location.setLatitude(Double.parseDouble(latitude));
            location.setLongitude(Double.parseDouble(longitude));
        } catch (NumberFormatException e) {
            return location;
        }
        location.setLocType(BDLocation.TypeNetWorkLocation);
        // The accuracy is always 30 m here; the SDK reports the accuracy of each fix.
        location.setRadius(30f);
        // The POI list always stays empty, even when the option asks for POIs, unlike the SDK.
        if (option.isNeedAddress()) {
            location.setAddress(new Address(prefs.getString("country", null), null,
                    prefs.getString("province", null), prefs.getString("city", null),
                    prefs.getString("city_code", null), prefs.getString("district", null),
                    prefs.getString("street", null), null, addressLine));
        }
        return location;
    }
}
