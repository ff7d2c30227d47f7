package com.taltevo.android.sdk.map;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Location, geocoding and map helpers of the address screens. Location fixes come from a
 * LocationService; address lookups (geocode, reverse geocode, point-of-interest search) use the
 * platform Geocoder on a worker thread and report to the listeners on the main thread. Map
 * helpers centre a MyMapView on a point and mark it.
 */
public class MapHelper {

    private static final int PAGE_SIZE = 10;

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private LocationService mLocationService;
    private GeoResultListener mGeoResultListener;
    private PoiSearchResultListener mPoiSearchResultListener;
    private boolean mReleased;

    public MapHelper(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private LocationService locationService() {
        if (mLocationService == null) {
            mLocationService = new LocationService(mContext);
        }
        return mLocationService;
    }

    public void setCoorType(String coorType) {
        locationService().setCoorType(coorType);
    }

    public void setGeoResultListener(GeoResultListener listener) {
        mGeoResultListener = listener;
    }

    public void setPoiSearchResultListener(PoiSearchResultListener listener) {
        mPoiSearchResultListener = listener;
    }

    /**
     * Asks for one location fix; the listener gets it (also when it failed, with its type).
     */
    public void locate(final LocateResultListener listener) {
        final LocationService service = locationService();
        service.setLocateResultListener(new LocateResultListener() {
            @Override
            public void locateResult(LocationMsg locationMsg) {
                service.stopLocate();
                if (listener != null && !mReleased) {
                    listener.locateResult(locationMsg);
                }
            }
        });
        service.startLocate();
    }

    /**
     * Locates the device and centres the map on it with the marker shown.
     */
    public void locateOnMap(final MyMapView mapView, Activity activity) {
        locate(new LocateResultListener() {
            @Override
            public void locateResult(LocationMsg locationMsg) {
                if (locationMsg != null && isSuccess(locationMsg.getLocateType())) {
                    addMakerOnMap(mapView, locationMsg.getLatitude(), locationMsg.getLongitude(), true);
                }
            }
        });
    }

    /**
     * BDLocation success types: GPS (61), network (161), offline (66), cache (65), and 68.
     */
    static boolean isSuccess(int type) {
        return type == 61 || type == 161 || type == 66 || type == 65 || type == 68;
    }

    public void showPointOnMap(MyMapView mapView, double latitude, double longitude) {
        addMakerOnMap(mapView, latitude, longitude, true);
    }

    public void addMakerOnMap(MyMapView mapView, double latitude, double longitude, boolean moveTo) {
        if (mapView == null) {
            return;
        }
        if (moveTo) {
            BaiduMap map = mapView.getMap();
            if (map != null) {
                map.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude)));
            }
        }
        mapView.setMarkerVisible(true);
    }

    public void addInfoWindowOnMap(MyMapView mapView, double latitude, double longitude, boolean moveTo) {
        addMakerOnMap(mapView, latitude, longitude, moveTo);
    }

    public void setMapScale(MyMapView mapView, float scale) {
        if (mapView != null) {
            mapView.setScale(scale);
        }
    }

    /**
     * Finds the coordinates of an address in a city; geoResult gets the first match, emptyResult
     * is called when there is none.
     */
    public void geoCode(final String city, final String address) {
        if (TextUtils.isEmpty(address)) {
            postEmpty();
            return;
        }
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                List<Address> found = fromName(TextUtils.isEmpty(city) ? address : city + address, 1);
                if (found.isEmpty()) {
                    postEmpty();
                    return;
                }
                Address a = found.get(0);
                final GeoResultMsg msg = new GeoResultMsg();
                msg.setAddress(lines(a));
                msg.setCity(a.getLocality());
                msg.setLatitude(a.getLatitude());
                msg.setLongitude(a.getLongitude());
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (mGeoResultListener != null) {
                            mGeoResultListener.geoResult(msg);
                        }
                    }
                });
            }
        });
    }

    /**
     * Finds the address of a coordinate; reverseGeoResult gets it, emptyResult is called when
     * there is none.
     */
    public void reverseGeoCode(final double latitude, final double longitude) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                List<Address> found = fromLocation(latitude, longitude, 1);
                if (found.isEmpty()) {
                    postEmpty();
                    return;
                }
                Address a = found.get(0);
                final ReverseGeoResultMsg msg = new ReverseGeoResultMsg();
                msg.setAddress(lines(a));
                msg.setLatitude(latitude);
                msg.setLongitude(longitude);
                ReverseGeoResultMsg.AddressComponent component = new ReverseGeoResultMsg.AddressComponent();
                component.province = a.getAdminArea();
                component.city = a.getLocality();
                component.district = a.getSubLocality();
                component.street = a.getThoroughfare();
                component.streetNumber = a.getSubThoroughfare();
                msg.setAddressComponent(component);
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (mGeoResultListener != null) {
                            mGeoResultListener.reverseGeoResult(msg);
                        }
                    }
                });
            }
        });
    }

    /**
     * Searches places matching keyword near a coordinate; pageNum counts from 1.
     */
    public void poiSearch(final double latitude, final double longitude, final String keyword, final int pageNum) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                List<Address> found;
                if (TextUtils.isEmpty(keyword)) {
                    found = fromLocation(latitude, longitude, PAGE_SIZE * Math.max(pageNum, 1));
                } else {
                    found = fromNameNear(keyword, latitude, longitude, PAGE_SIZE * Math.max(pageNum, 1));
                }
                postPoi(page(found, pageNum), pageNum);
            }
        });
    }

    /**
     * Searches places matching keyword in a city; pageNum counts from 1.
     */
    public void poiSearchInCity(final String city, final String keyword, final int pageNum) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                String query = (city == null ? "" : city) + (keyword == null ? "" : keyword);
                List<Address> found = TextUtils.isEmpty(query) ? Collections.<Address>emptyList() : fromName(query, PAGE_SIZE * Math.max(pageNum, 1));
                postPoi(page(found, pageNum), pageNum);
            }
        });
    }

    private List<PoiMsg> page(List<Address> found, int pageNum) {
        List<PoiMsg> result = new ArrayList<>();
        int start = PAGE_SIZE * (Math.max(pageNum, 1) - 1);
        for (int i = start; i < found.size() && i < start + PAGE_SIZE; i++) {
            Address a = found.get(i);
            PoiMsg poi = new PoiMsg();
            poi.setItemId(String.valueOf(i));
            poi.setName(a.getFeatureName() != null ? a.getFeatureName() : lines(a));
            poi.setAddress(lines(a));
            poi.setCity(a.getLocality());
            poi.setLatitude(a.getLatitude());
            poi.setLongitude(a.getLongitude());
            result.add(poi);
        }
        return result;
    }

    private List<Address> fromName(String name, int max) {
        if (!Geocoder.isPresent()) {
            return Collections.emptyList();
        }
        try {
            List<Address> list = new Geocoder(mContext, Locale.getDefault()).getFromLocationName(name, max);
            return list == null ? Collections.<Address>emptyList() : list;
        } catch (IOException | IllegalArgumentException e) {
            return Collections.emptyList();
        }
    }

    private List<Address> fromNameNear(String name, double latitude, double longitude, int max) {
        if (!Geocoder.isPresent()) {
            return Collections.emptyList();
        }
        double d = 0.05;
        try {
            List<Address> list = new Geocoder(mContext, Locale.getDefault())
                    .getFromLocationName(name, max, latitude - d, longitude - d, latitude + d, longitude + d);
            return list == null ? Collections.<Address>emptyList() : list;
        } catch (IOException | IllegalArgumentException e) {
            return Collections.emptyList();
        }
    }

    private List<Address> fromLocation(double latitude, double longitude, int max) {
        if (!Geocoder.isPresent()) {
            return Collections.emptyList();
        }
        try {
            List<Address> list = new Geocoder(mContext, Locale.getDefault()).getFromLocation(latitude, longitude, max);
            return list == null ? Collections.<Address>emptyList() : list;
        } catch (IOException | IllegalArgumentException e) {
            return Collections.emptyList();
        }
    }

    private static String lines(Address a) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) {
            String line = a.getAddressLine(i);
            if (line != null) {
                if (sb.length() > 0) sb.append(' ');
                sb.append(line);
            }
        }
        return sb.toString();
    }

    private void postPoi(List<PoiMsg> pois, int pageNum) {
        final PoiResultMsg msg = new PoiResultMsg();
        msg.setPoiInfoList(pois);
        msg.setPageNum(pageNum);
        post(new Runnable() {
            @Override
            public void run() {
                if (mPoiSearchResultListener != null) {
                    mPoiSearchResultListener.poiSearchResult(msg);
                }
            }
        });
    }

    private void postEmpty() {
        post(new Runnable() {
            @Override
            public void run() {
                if (mGeoResultListener != null) {
                    mGeoResultListener.emptyResult();
                }
            }
        });
    }

    private void post(Runnable runnable) {
        if (!mReleased) {
            mMainHandler.post(runnable);
        }
    }

    public void onResume() {
    }

    public void onPause() {
        if (mLocationService != null) {
            mLocationService.stopLocate();
        }
    }

    public void onStop() {
        if (mLocationService != null) {
            mLocationService.stopLocate();
        }
    }

    /**
     * Stops locating and drops every pending result; the helper is not used afterwards.
     */
    public void release() {
        mReleased = true;
        if (mLocationService != null) {
            mLocationService.stopLocate();
            mLocationService.setLocateResultListener(null);
        }
        mGeoResultListener = null;
        mPoiSearchResultListener = null;
        mMainHandler.removeCallbacksAndMessages(null);
        mExecutor.shutdownNow();
    }
}
