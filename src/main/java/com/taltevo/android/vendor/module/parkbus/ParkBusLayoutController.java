/*
 * Builds and drives the parking-bus QR gallery. It inflates the view, renders each key as a QR
 * image according to its driver and door type, and fetches keys from the server. loadData sends
 * the request, and parseData turns the response into the list shared with the activity, caches it
 * and redraws. Initial-load results and all errors go back through OnParkBusRequestResult. A
 * Handler timer, running between onResume and onPause, redraws or refetches the current page every
 * QR_REFRESH_INTERVAL, and a network listener restarts that cycle on reconnect. layout must run
 * before any redraw, since it creates mGallery.
 */
package com.taltevo.android.vendor.module.parkbus;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.aclink.rest.aclink.DoorAccessDriverType;
import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO;
import com.taltevo.aclink.rest.aclink.DoorAccessType;
import com.taltevo.aclink.rest.aclink.ListBusAccessQRKeyRequest;
import com.taltevo.aclink.rest.aclink.ListDoorAccessQRKeyResponse;
import com.taltevo.aclink.rest.aclink.ListDoorAccessQRKeyRestResponse;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.common.model.QrKey;
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl;
import com.taltevo.android.vendor.module.aclink.main.common.util.QrCodeUtil;
import com.taltevo.android.vendor.module.aclink.main.old.view.Gallery;
import com.taltevo.android.vendor.module.aclink.main.qrcode.util.QRCodeUtil;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

public class ParkBusLayoutController implements RestCallback {
    private final static String TAG = ParkBusLayoutController.class.getSimpleName();

    /**
     * Refresh period in milliseconds, 60000 by default. parseData overwrites it with each
     * ZUOLIN_V2 key's timeout, so the last such key in a response wins: timeouts of 30000 and then
     * 45000 leave 45000. It also feeds the flap-door QR generators.
     */
    private long QR_REFRESH_INTERVAL = 60000L;

    private Context mContext;
    private ArrayList<QrKey> mData;
    private Gallery mGallery;
    private LinearLayout mLayoutExplain;
    private Handler mHandler;
    private String mIntroUrl;

    /**
     * True between onResume and onPause; it keeps onResume from posting the timer twice and
     * decides whether the timer task re-posts itself.
     */
    private boolean isResfreshQr = false;

    public interface OnParkBusRequestResult{
        void onRestComplete(ArrayList<QrKey> data);
        void onRestError(int errorCode, String errorDescription);
        void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state);
    }

    private OnParkBusRequestResult mOnRequestResult;

    /**
     * The list is stored by reference, so changes made in parseData are visible to the caller. The
     * Handler binds to the looper of the constructing thread, which is where the timer task runs.
     */
    public ParkBusLayoutController(Context context, ArrayList<QrKey> data){
        this.mContext = context;
        this.mData = data;
        mHandler = new Handler();
        listenNetChange();
    }

    public void setOnRequestResult(OnParkBusRequestResult onRequestResult){
        this.mOnRequestResult = onRequestResult;
    }

    /**
     * Hands the whole list to the gallery; mGallery is created in layout, so this must not run
     * before layout.
     */
    public void notifySetDataChanged(){
        mGallery.setData(mData);
    }

    public void onResume(){
        if(!isResfreshQr) {
            isResfreshQr = true;

            // Removing first leaves at most one pending timer task.
            mHandler.removeCallbacks(mImageTimerTask);
            mHandler.postDelayed(mImageTimerTask, QR_REFRESH_INTERVAL);
        }
    }

    public void onPause(){
        isResfreshQr = false;
        mHandler.removeCallbacks(mImageTimerTask);
    }

    private LinearLayout viewLayout;
    public View layout(){
        // Inflated without a parent; the caller supplies layout params when it adds the returned
        // view.
        viewLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.aclink_layout_accesscontrol_qr, null);
        mGallery = (Gallery) viewLayout.findViewById(R.id.gallery);
        mLayoutExplain = (LinearLayout) viewLayout.findViewById(R.id.layout_explain);

        mGallery.showChoosenFloor(false);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llp.setMargins(0, DensityUtils.dp2px(mContext, 30.f), 0, 0);
        mGallery.setLayoutParams(llp);
        // Page switches only redraw the newly selected code from stored data and never fetch.
        mGallery.setOnGalleryPageChangeListener(index -> refreshCurrentIndexQrImage(false, false));

        mLayoutExplain.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if(mIntroUrl != null) {
                    UrlHandler.redirect(mContext, mIntroUrl);
                }
            }
        });

        bindView();

        return viewLayout;
    }

    private void bindView() {
        // Fills each gallery page: views[0] must be the QR ImageView and views[1] the name
        // TextView. Positions past the end of the list are ignored.
        mGallery.setDisplayContentListener((position, views) -> {
            if(mData == null || mData.size() == 0){
                return;
            }

            if(position >= mData.size()){
                return;
            }

            ImageView qr_iv = (ImageView) views[0];
            TextView tv = (TextView) views[1];

            //根据二维码key的不同生成二维码
            QrKey qrKey = mData.get(position);
            if(qrKey != null) {
                String qrDriver = qrKey.getQrDriver();
                if(qrDriver == null){
                    ToastManager.showToastShort(mContext, "qrDriver is null");
                    return;
                }

                // ZUOLIN keys for ZUOLIN_V3 or ZLACLINK_UNION doors are drawn from the raw key;
                // other ZUOLIN keys go through createZlQrCode.
                if (qrDriver.equalsIgnoreCase(DoorAccessDriverType.ZUOLIN.getCode())) {
                    if(qrKey.getDoorType() == DoorAccessType.ZUOLIN_V3.getCode() || qrKey.getDoorType() == DoorAccessType.ZLACLINK_UNION.getCode()) {
                        QRCodeUtil.displayQRImage(qr_iv, qrKey.getQrCodeKey());
                    }else {
                        QRCodeUtil.displayQRImage(qr_iv, QrCodeUtil.createZlQrCode(qrKey.getQrCodeKey()));
                    }
                } else if (qrDriver.equalsIgnoreCase(DoorAccessDriverType.ZUOLIN_V2.getCode())) {
                    if(qrKey.getDoorType() == DoorAccessType.ZUOLIN_V3.getCode() || qrKey.getDoorType() == DoorAccessType.ZLACLINK_UNION.getCode()) {
                        QRCodeUtil.displayQRImage(qr_iv, QrCodeUtil.createZlQrCodeForFlapDoorNew(qrKey.getQrCodeKey(), qrKey.getCurrentTime(), QR_REFRESH_INTERVAL));
                    }else {
                        QRCodeUtil.displayQRImage(qr_iv, QrCodeUtil.createZlQrCodeForFlapDoor(qrKey.getQrCodeKey(), QR_REFRESH_INTERVAL));
                    }
                }else{
                    ToastManager.showToastShort(mContext, R.string.aclink_unknow_qrcode_type);
                }

                String doorName = mData.get(position).getDoorName();
                // A missing name falls back to the aclink_unknown string.
                if (doorName == null) {
                    doorName = mContext.getString(R.string.aclink_unknown);
                } else {
                    doorName = mData.get(position).getDoorName();
                }
                if (tv != null) {
                    tv.setText(doorName);
                }
            }
        });

    }

    public void setIntroUrl(String introUrl){
        this.mIntroUrl = introUrl;
    }

    /**
     * Timer body: refreshes the current page with getData true, so ZUOLIN_V2 keys are refetched
     * while online, then re-posts itself only while isResfreshQr is set. An empty list returns
     * before re-posting, so the cycle stops until the next onPause and onResume.
     */
    private Runnable mImageTimerTask = new Runnable() {
        @Override
        public void run() {
            if(mData == null || mData.size() == 0){
                return;
            }
            refreshCurrentIndexQrImage(true, false);
            if (isResfreshQr) {
                mHandler.removeCallbacks(mImageTimerTask);
                mHandler.postDelayed(mImageTimerTask, QR_REFRESH_INTERVAL);
            }
        }
    };

    /**
     * 切换或定时刷新二维码
     * @param getData
     */
    private void refreshCurrentIndexQrImage(boolean getData, boolean throughEvent) {
        if(mData == null || mData.size() == 0){
            return;
        }
        // Only the selected page is redrawn; the guards below skip it when the gallery has no view
        // there or the index is past the end of the list.
        int curIndex = mGallery.getCurSelectIndex();
        View subView = mGallery.getCurView(curIndex);
        if (subView == null) {
            Timber.i("refreshCurrentIndexQrImage...view...null");
            return;
        }
        ImageView qr_iv = (ImageView) subView.findViewById(R.id.qr_iv);
        if (mData.size() <= curIndex) {
            Timber.i("mImageTimerTask...data size < gallery position");
            return;
        }
        QrKey qrKey = mData.get(curIndex);
        if (qrKey != null) {
            String qrDriver = qrKey.getQrDriver();
            if(qrDriver == null){
                ToastManager.showToastShort(mContext, "qrDriver is null");
                return;
            }

            // ZUOLIN keys are always redrawn locally, whatever getData says.
            if (qrDriver.equalsIgnoreCase(DoorAccessDriverType.ZUOLIN.getCode())) {
                if (qrKey.getDoorType() == DoorAccessType.ZUOLIN_V3.getCode() || qrKey.getDoorType() == DoorAccessType.ZLACLINK_UNION.getCode()) {
                    QRCodeUtil.displayQRImage(qr_iv, qrKey.getQrCodeKey());
                } else {
                    QRCodeUtil.displayQRImage(qr_iv, QrCodeUtil.createZlQrCode(qrKey.getQrCodeKey()));
                }
            } else if (qrDriver.equalsIgnoreCase(DoorAccessDriverType.ZUOLIN_V2.getCode())) {
                // For ZUOLIN_V2 with getData set and a connection, new keys are fetched instead of
                // drawing, and the response redraws the page through parseData. Offline, or on
                // page switches, the code is regenerated locally from the stored key. throughEvent
                // also restarts the timer, so the next refresh is a full interval away.
                if(getData && TaltevoApp.getNetHelper().isConnected()){
                    if(throughEvent){
                        mHandler.removeCallbacks(mImageTimerTask);
                        mHandler.postDelayed(mImageTimerTask, QR_REFRESH_INTERVAL);
                    }
                    loadData(false);
                }else{
                    if (qrKey.getDoorType() == DoorAccessType.ZUOLIN_V3.getCode() || qrKey.getDoorType() == DoorAccessType.ZLACLINK_UNION.getCode()) {
                        QRCodeUtil.displayQRImage(qr_iv, QrCodeUtil.createZlQrCodeForFlapDoorNew(qrKey.getQrCodeKey(), qrKey.getCurrentTime(), QR_REFRESH_INTERVAL));
                    } else {
                        QRCodeUtil.displayQRImage(qr_iv, QrCodeUtil.createZlQrCodeForFlapDoor(qrKey.getQrCodeKey(), QR_REFRESH_INTERVAL));
                    }
                }
            } else {
                ToastManager.showToastShort(mContext, R.string.aclink_unknow_qrcode_type);
            }
        }
    }

    //监听网络变化
    private boolean hasFirstListen = false;
    /**
     * Registers a connectivity listener. The first notification is skipped through hasFirstListen;
     * after that, each reconnect while a ZUOLIN_V2 key is selected restarts the timer and fetches
     * fresh keys.
     */
    private void listenNetChange() {
        //网络改变，请求数据
        TaltevoApp.getNetHelper().addWeakListener(isConnected -> {
            if (isConnected && hasFirstListen) {
                if (mData == null) {
                    return;
                }
                if (mData.size() == 0) {
                    return;
                }
                // Only the selected key's driver decides whether to refetch; keys on other pages
                // are not examined.
                int curIndex = mGallery.getCurSelectIndex();
                if (mData.size() <= curIndex) {
                    Timber.i("listenNetChange...data size < gallery position");
                    return;
                }
                String qrDriver = mData.get(curIndex).getQrDriver();
                if(qrDriver == null){
                    ToastManager.showToastShort(mContext, "qrDriver is null");
                    return;
                }
                if (qrDriver.equalsIgnoreCase(DoorAccessDriverType.ZUOLIN_V2.getCode())) {
                    mHandler.removeCallbacks(mImageTimerTask);
                    mHandler.postDelayed(mImageTimerTask, QR_REFRESH_INTERVAL);
                    loadData(false);
                }
            }
            hasFirstListen = true;
        });
    }

    /**
     * initLoad travels on the request and comes back in onRestComplete, where it decides whether
     * the activity is told; timer and reconnect fetches pass false.
     */
    public void loadData(boolean initLoad){
        ListBusAccessQRKeyRequest request = new ListBusAccessQRKeyRequest(mContext);
        request.setRestCallback(this);
        request.setInitLoad(initLoad);
        RestRequestManager.addRequest(request.call(), this);
    }

    /**
     * Converts the response into QrKey objects, keeping only keys whose driver is ZUOLIN or
     * ZUOLIN_V2; null entries, null drivers and other drivers are dropped. The display name is
     * preferred over the door name.
     */
    private ArrayList<QrKey> parseData(ListDoorAccessQRKeyResponse response){
        if (response == null) {
            return null;
        }
        List<DoorAccessQRKeyDTO> doorAccessQRKeyDTOList = response.getKeys();
        ArrayList<QrKey> doors = new ArrayList<>(doorAccessQRKeyDTOList.size());
        Iterator<DoorAccessQRKeyDTO> iterator = doorAccessQRKeyDTOList.iterator();
        while (iterator.hasNext()) {
            DoorAccessQRKeyDTO doorAccessQRKeyDTO = iterator.next();
            if (doorAccessQRKeyDTO != null) {
                String qrDriver = doorAccessQRKeyDTO.getQrDriver();
                if (qrDriver == null) {
                    continue;
                }
                if (qrDriver.equalsIgnoreCase(DoorAccessDriverType.ZUOLIN.getCode())) {
                    QrKey qrkey = new QrKey();
                    qrkey.setId(doorAccessQRKeyDTO.getId());
                    qrkey.setQrDriver(doorAccessQRKeyDTO.getQrDriver());
                    qrkey.setDoorName(doorAccessQRKeyDTO.getDoorDisplayName() == null ? doorAccessQRKeyDTO.getDoorName() : doorAccessQRKeyDTO.getDoorDisplayName());
                    qrkey.setQrCodeKey(doorAccessQRKeyDTO.getQrCodeKey());
                    // A missing door type is stored as 0, as is a missing current time for
                    // ZUOLIN_V2 below.
                    qrkey.setDoorType(doorAccessQRKeyDTO.getDoorType() == null ? (byte) 0 : doorAccessQRKeyDTO.getDoorType());
                    doors.add(qrkey);
                }
                else if (qrDriver.equalsIgnoreCase(DoorAccessDriverType.ZUOLIN_V2.getCode())) {
                    QrKey qrkey = new QrKey();
                    qrkey.setId(doorAccessQRKeyDTO.getId());
                    qrkey.setQrDriver(doorAccessQRKeyDTO.getQrDriver());
                    qrkey.setDoorName(doorAccessQRKeyDTO.getDoorDisplayName() == null ? doorAccessQRKeyDTO.getDoorName() : doorAccessQRKeyDTO.getDoorDisplayName());
                    qrkey.setQrCodeKey(doorAccessQRKeyDTO.getQrCodeKey());
                    qrkey.setCurrentTime(doorAccessQRKeyDTO.getCurrentTime() == null ? 0 : doorAccessQRKeyDTO.getCurrentTime());
                    //二维码刷新时间
                    QR_REFRESH_INTERVAL = (doorAccessQRKeyDTO.getQrImageTimeout() == null ? 60000L : doorAccessQRKeyDTO.getQrImageTimeout());
                    qrkey.setQrImageTimeout(QR_REFRESH_INTERVAL);
                    qrkey.setDoorType(doorAccessQRKeyDTO.getDoorType());
                    doors.add(qrkey);
                }
            }
        }
        // When no usable keys arrive, the shared list keeps its previous contents, yet the cache
        // below is still overwritten with the empty list. An equal size replaces the items and
        // redraws only the current page without resetting the gallery; a size change resets the
        // gallery with the new list.
        if(doors.size()>0){
            if(doors.size()==mData.size()){
                mData.clear();
                mData.addAll(doors);
                refreshCurrentIndexQrImage(false, false);
            }else {
                mData.clear();
                mData.addAll(doors);
                notifySetDataChanged();
            }
        }
        mIntroUrl = response.getQrIntro();
        CacheAccessControl.cacheParkbusQrkey(mContext, doors, mIntroUrl);
        // Returns the shared list rather than doors, so with no usable keys the caller gets the
        // earlier keys; null comes back only for a null response.
        return mData;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if(request == null || response == null){
            return false;
        }

        // Only ListBusAccessQRKeyRequest carries the flag; any other request counts as a
        // non-initial load.
        boolean isInitLoad = false;
        if (request instanceof ListBusAccessQRKeyRequest) {
            isInitLoad = ((ListBusAccessQRKeyRequest)request).isInitLoad();
        }

        // The response is assumed to be a ListDoorAccessQRKeyRestResponse; any other type throws
        // here.
        ListDoorAccessQRKeyRestResponse rsp = (ListDoorAccessQRKeyRestResponse) response;
        ArrayList<QrKey> data = null;
        if(rsp.getResponse() != null) {
            data = parseData(rsp.getResponse());
        }

        // Only initial loads reach the activity's onRestComplete, so background refreshes never
        // change its progress state.
        if(mOnRequestResult != null && isInitLoad){
            mOnRequestResult.onRestComplete(data);
        }

        return true;
    }

    @Override
    public boolean onRestError(final RestRequestBase request, final int errorCode, final String errorDescription) {
        // Unlike completions, errors from every load are forwarded; the activity ignores them
        // while keys are shown.
        if(mOnRequestResult != null){
            mOnRequestResult.onRestError(errorCode, errorDescription);
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Passed through unchanged; the activity's handler does nothing with it.
        if(mOnRequestResult != null){
            mOnRequestResult.onRestStateChanged(request, state);
        }
    }
}
