/*
 * Wraps one location client set up for single, high-accuracy positioning with address, description
 * and POI data, and turns each fix into a LocationMsg for one registered LocateResultListener. The
 * constructor creates the client and applies the cached default option. startLocate registers this
 * object as the listener and starts or restarts the client, and stopLocate unregisters and stops
 * it. Results arrive in onReceiveLocation, which does nothing unless setLocateResultListener was
 * called first. The constructor, startLocate and stopLocate share objLock, so start and stop calls
 * from different threads do not interleave on the client.
 */
package com.taltevo.android.sdk.map;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;

import java.util.ArrayList;
import java.util.List;

public class LocationService implements BDLocationListener {

    // 百度地图位置服务的实例
    private LocationClient locationClient = null;

    /**
     * Built lazily by getDefaultLocationClientOption and then reused; every call returns the same
     * instance, so changing it changes the cached default.
     */
    private LocationClientOption mOption;

    // 互斥锁，防止在多线程并发访问的时候，错误地操作了locationClient
    private Object objLock = new Object();

    // 回调结果的listener
    private LocateResultListener locateResultListener;

    public LocationService(Context context) {

        // On a new instance the field is always null here, so each LocationService creates exactly
        // one client.
        synchronized (objLock) {
            if (locationClient == null) {
                locationClient = new LocationClient(context);
                locationClient.setLocOption(getDefaultLocationClientOption());
            }
        }
    }

    /***
     *
     * @return DefaultLocationClientOption 默认高精度定位模式
     */
    public LocationClientOption getDefaultLocationClientOption(){
        if(mOption == null){
            mOption = new LocationClientOption();
            //高精度
            mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            //百度经纬度坐标系
            mOption.setCoorType("bd09ll");
            //单次定位
            mOption.setScanSpan(0);
            //返回的定位结果包含地址信息
            mOption.setIsNeedAddress(true);
            //使用gps
            mOption.setOpenGps(true);
            //当GPS有效时按照1S/1次频率输出GPS结果
            mOption.setLocationNotify(true);
            //stop时不杀死定位SDK的服务进程
            mOption.setIgnoreKillProcess(true);
            //过滤GPS仿真结果
            mOption.setEnableSimulateGps(false);
            //需要位置语义化结果
            mOption.setIsNeedLocationDescribe(true);
            //需要POI结果
            mOption.setIsNeedLocationPoiList(true);
            mOption.setProdName("TalteVo");
        }
        return mOption;
    }

    /**
     *
     * @param coorType
     *            取值有3个： 返回国测局经纬度坐标系：gcj02 返回百度墨卡托坐标系 ：bd09
     *            返回百度经纬度坐标系 ：bd09ll
     */
    public boolean setCoorType(String coorType) {
        // A null type leaves the client untouched. Otherwise a running client is stopped before
        // the option is replaced and is not started again here, so callers must call startLocate
        // to get a fix in the new coordinate system.
        if (coorType != null) {
            // 停止定位服务
            if (locationClient.isStarted()) {
                locationClient.stop();
            }
            // 切换坐标系类型
            LocationClientOption option = locationClient.getLocOption();
            option.setCoorType(coorType);
            locationClient.setLocOption(option);
        }
        return false;
    }

    public void startLocate() {
        synchronized (objLock) { // 防止对同一个locationClient在多个线程内被操作
            if (null != locationClient) {
                // Registers this object before starting so the first result reaches
                // onReceiveLocation.
                locationClient.registerLocationListener(this); // 注册监听
                if (locationClient.isStarted()) {
                    locationClient.restart();// 已经开始的情况下需要重新开始
                } else {
                    locationClient.start(); // 启动监听
                }
            }
        }
    }

    public void stopLocate() {
        synchronized (objLock) {// 防止对同一个locationClient在多个线程内被操作
            // Only a started client is unregistered and stopped; calling this while the client is
            // idle does nothing.
            if (locationClient != null && locationClient.isStarted()) {
                locationClient.unRegisterLocationListener(this); // 注销监听
                locationClient.stop();
            }
        }
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // Without a listener the fix is dropped entirely, so set the listener before calling
        // startLocate.
        if (locateResultListener != null) {
            LocationMsg LocationMsg = new LocationMsg();
            LocationMsg.setLocateType(bdLocation.getLocType());
            LocationMsg.setLocateTime(bdLocation.getTime());

            //纬度
            LocationMsg.setLatitude(bdLocation.getLatitude());
            //经度
            LocationMsg.setLongitude(bdLocation.getLongitude());

            //半径
            LocationMsg.setRadius(bdLocation.getRadius());

            List<Poi> poiList = bdLocation.getPoiList();
            ArrayList<LocationPoi> pois = new ArrayList<>();

            // setPoiList is called only when the SDK returned a list, so a fix without POI data
            // leaves the message's POI list unset rather than empty.
            if (poiList != null) {
                LocationPoi poi;
                for (Poi p : poiList) {
                    poi = new LocationPoi();
                    poi.setPoiId(p.getId());
                    poi.setPoiName(p.getName());
                    poi.setPoiRank(p.getRank());
                    pois.add(poi);
                }
                LocationMsg.setPoiList(pois);
            }

            // Address fields are copied only for network-based fixes, and only when getAddress
            // returns an object. The five branches each set a fixed description text, and any
            // other type code leaves the description unset.
            if (LocationMsg.getLocateType() == BDLocation.TypeNetWorkLocation) {
                LocationMsg.setAddress(bdLocation.getAddrStr());
                if (bdLocation.getAddress() != null) {
                    LocationMsg.setCountry(bdLocation.getAddress().country);
                    LocationMsg.setCountryCode(bdLocation.getAddress().countryCode);
                    LocationMsg.setProvince(bdLocation.getAddress().province);
                    LocationMsg.setCity(bdLocation.getAddress().city);
                    LocationMsg.setCityCode(bdLocation.getAddress().cityCode);
                    LocationMsg.setDistrict(bdLocation.getAddress().district);
                    LocationMsg.setStreet(bdLocation.getAddress().street);
                    LocationMsg.setStreetNumber(bdLocation.getAddress().streetNumber);
                }
                LocationMsg.setDescribe("网络定位成功");
            } else if (LocationMsg.getLocateType() == BDLocation.TypeOffLineLocation) {
                LocationMsg.setDescribe("离线定位成功，离线定位结果也是有效的");
            } else if (LocationMsg.getLocateType() == BDLocation.TypeServerError) {
                LocationMsg.setDescribe("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
            } else if (LocationMsg.getLocateType() == BDLocation.TypeNetWorkException) {
                LocationMsg.setDescribe("网络不同导致定位失败，请检查网络是否通畅");
            } else if (LocationMsg.getLocateType() == BDLocation.TypeCriteriaException) {
                LocationMsg.setDescribe("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
            }
            // The listener receives failures as well as successes, so check getLocateType before
            // using the coordinates.
            locateResultListener.locateResult(LocationMsg);
        }
    }

    /**
     * 定位结果回调listener
     *
     * @param l
     */
    public void setLocateResultListener(LocateResultListener l) {
        locateResultListener = l;
    }
}
