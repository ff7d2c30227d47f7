/*
 * Shows a swipeable gallery of door-access QR codes and keeps each code current. The constructor
 * stores the shared key list and registers a network listener. layout() inflates the view and
 * binds a renderer that builds each page's image according to the key's driver type and door type.
 * A Handler timer, started in onResume and stopped in onPause, redraws the current page; for
 * ZUOLIN_V2 keys while online it refetches the key list instead. List responses are parsed back
 * into the same shared list, which is then cached. For LINGLING keys, the user's chosen floor is
 * kept in fields, sent to the server and written into the cache.
 */
package com.taltevo.android.vendor.module.aclink.main.old.controller;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.aclink.rest.aclink.AclinkUpdateLinglingStoreyCommand;
import com.taltevo.aclink.rest.aclink.DoorAccessDriverType;
import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO;
import com.taltevo.aclink.rest.aclink.DoorAccessType;
import com.taltevo.aclink.rest.aclink.DoorLinglingAuthStoreyInfo;
import com.taltevo.aclink.rest.aclink.ListDoorAccessQRKeyRequest;
import com.taltevo.aclink.rest.aclink.ListDoorAccessQRKeyResponse;
import com.taltevo.aclink.rest.aclink.ListDoorAccessQRKeyRestResponse;
import com.taltevo.aclink.rest.aclink.UpdateAndQueryQRRequest;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.support.qrcode.Encoder;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.common.AclinkQrDisplayType;
import com.taltevo.android.vendor.module.aclink.main.common.model.QrKey;
import com.taltevo.android.vendor.module.aclink.main.common.model.QrKeyExtra;
import com.taltevo.android.vendor.module.aclink.main.common.model.QrkeyCache;
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl;
import com.taltevo.android.vendor.module.aclink.main.common.util.QrCodeUtil;
import com.taltevo.android.vendor.module.aclink.main.old.view.Gallery;
import com.taltevo.android.vendor.module.aclink.main.old.view.dialog.ChoosenDialog;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;

import java.util.ArrayList;

import timber.log.Timber;

public class QrLayoutController implements RestCallback{
    Context mContext;
    /**
     * The constructor stores the caller's list without copying it. parseData clears and refills
     * this same instance, so the caller and the gallery both see refreshed keys without receiving
     * a new list.
     */
    private ArrayList<QrKey> mData; //数据源
    private AclinkQrDisplayType mQrType;

    Gallery mGallery;

    /**
     * These ids are set on the outgoing requests, and onRestComplete switches on them to tell a
     * key-list reply from a floor-update reply.
     */
    private static final int REQUEST_LIST_KEY = 1;
    private static final int REQUEST_UPDATE_CHOOSEN = 2;

    long mHaveChoosenId = 0; //标示用户自选的楼层id，这里缓存起来
    long mHaveChoosenStorey = 0; //在用户取缓存时，处理一下是否用户有自主选的楼层
    String mHavaeChoosenStoreyName;

    /**
     * True from onResume until onPause. It keeps onResume from posting a second timer chain and
     * tells the timer task whether to schedule itself again.
     */
    private boolean isResfreshQr;

    private LinearLayout viewLayout;
    private LinearLayout mLayoutExplain;
    private String mIntroUrl;

    /**
     * Receives the REST events that this controller forwards. onRestComplete is only called for
     * loads started with initLoad set to true, while errors and state changes are passed through
     * for every request.
     */
    public interface OnRequestResult{
        void onRestComplete(ArrayList<QrKey> datas);
        void onRestError(int errorCode, String description);
        void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState);
    }

    private OnRequestResult mOnRequestResult;
    public void setOnRequestResult(OnRequestResult result){
        mOnRequestResult = result;
    }

    /**
     * Log tag
     */
    private static final String TAG = QrLayoutController.class.getSimpleName();

    /**
     * 二维码的刷新频率
     */
    private long QR_REFRESH_INTERVAL = 60000;

    /**
     * 是否初始化化了网络监听
     */
    private boolean hasFirstListen = false;

    /**
     * A null display type falls back to QR_DISPLAY_ZUOLIN, so initConfig and layout never see
     * null. The network listener is registered here, but mGallery is only assigned in layout().
     * layout() therefore has to run before any connected event after the first one arrives.
     */
    public QrLayoutController(Context context, ArrayList<QrKey> data, AclinkQrDisplayType type){
        mContext = context;
        mQrType = type;
        mData = data;
        if(mQrType == null) {
            mQrType = AclinkQrDisplayType.QR_DISPLAY_ZUOLIN;
        }
        initConfig();
        listenNetChange();
    }

    /**
     * Only the LINGLING display type initialises QrCodeUtil. Every other type skips this step.
     */
    public void initConfig(){
        if(mQrType.getCode() == AclinkQrDisplayType.QR_DISPLAY_LINGLING.getCode()){
            QrCodeUtil.init();
        }
    }

    /**
     * Gives the gallery the same shared list instance. Use this when the number of keys changes;
     * when the count stays the same, only the current page is redrawn.
     */
    public void notifySetDataChanged(){
        mGallery.setData(mData);
    }

    /**
     * Starts the refresh chain one interval from now, so the first timed redraw happens after
     * QR_REFRESH_INTERVAL and not straight away. removeCallbacks drops any task still pending
     * before a new one is posted.
     */
    public void onResume() {
        if (!isResfreshQr) {
            isResfreshQr = true;
            mHandler.removeCallbacks(mImageTimerTask);
            mHandler.postDelayed(mImageTimerTask, QR_REFRESH_INTERVAL);
        }
    }

    /**
     * Clearing the flag and removing the pending task both matter. If a run were already underway,
     * the cleared flag still stops it from posting itself again.
     */
    public void onPause(){
        isResfreshQr = false;
        mHandler.removeCallbacks(mImageTimerTask);
    }

    public View layout(){
        AclinkQrDisplayType linglingTp = AclinkQrDisplayType.QR_DISPLAY_LINGLING; //灵领
        // The context is cast to Activity to get its inflater, so this controller has to be built
        // with an Activity context.
        LayoutInflater inflater = ((Activity)mContext).getLayoutInflater();
        viewLayout = (LinearLayout)inflater.inflate(R.layout.aclink_layout_accesscontrol_qr, null);
        LinearLayout.LayoutParams flp = null;

        mGallery = (Gallery)viewLayout.findViewById(R.id.gallery);
        mLayoutExplain = (LinearLayout) viewLayout.findViewById(R.id.layout_explain);

        // LINGLING layouts show the floor picker and centre the content vertically. Every other
        // type hides the picker and pushes the gallery down by a top margin of 30 dp converted to
        // pixels.
        if(mQrType.getCode() == linglingTp.getCode()){
            mGallery.showChoosenFloor(true);
            viewLayout.setGravity(Gravity.CENTER_VERTICAL);
        }else{
            mGallery.showChoosenFloor(false);
            flp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            flp.setMargins(0, DensityUtils.dp2px(mContext, 30), 0, 0);
            mGallery.setLayoutParams(flp);
        }

        // Swiping to a page only redraws that page's QR from the key already held (reloadData
        // false); it never starts a network request.
        mGallery.setOnGalleryPageChangeListener(new Gallery.OnGalleryPageChangeListener(){
            @Override
            public void onGalleryPageChange(int index) {
                refreshCurrentIndexQrImage(false, false);
            }
        });

        // The explanation area does nothing until mIntroUrl is set, either through setIntroUrl or
        // from the qrIntro field of a parsed list response.
        mLayoutExplain.setOnClickListener((v) -> {
            if(mIntroUrl != null){
                UrlHandler.redirect(mContext, mIntroUrl);
            }
        });

        //设置显示内容
        bindView();
        return viewLayout;
    }

    private void bindView() {
        // The gallery calls this for each page it displays. The views array is expected to hold,
        // in order, the QR ImageView, the name TextView, the LINGLING logo layout and the
        // chosen-floor TextView; the casts fail if the gallery supplies them differently.
        mGallery.setDisplayContentListener(new Gallery.DisplayContentListener() {
            @Override
            public void contentView(int index, View[] views ) {
                // Empty data, an index past the end of the list, or a null key all leave the page
                // untouched. Such pages keep whatever image and text they already had.
                if(mData == null || mData.size() == 0){
                    return;
                }
                if (index >= mData.size()) {
                    return;
                }

                ImageView qrIv = (ImageView)views[0];
                TextView nameTv = (TextView)views[1];
                final LinearLayout linglingLogoLayout = (LinearLayout)views[2];
                final TextView choosenFloor = (TextView)views[3];

                final QrKey key = mData.get(index);

                if(key == null){
                    return;
                }

                String qrDriver = key.getQrDriver();
                if(qrDriver == null){
                    ToastManager.showToastShort(mContext, "qrDriver is null");
                    return;
                }


                // Here the raw driver string is looked up. refreshCurrentIndexQrImage lowercases
                // it first. Drivers that are not recognised fall back to encoding the raw key text
                // as a QR code.
                if(DoorAccessDriverType.fromCode(qrDriver) == null) { //未知的类型，显示原始的二维码
                    displayQrImage(key.getQrCodeKey(), qrIv);
                }else {
                    DoorAccessDriverType t = DoorAccessDriverType.fromCode(qrDriver);

                    switch (t){
                        case LINGLING:
                            displayQrImage(QrCodeUtil.createLinglingQrCode(key), qrIv);
                            //灵领的需要显示选择楼层的功能
                            if(key.getAuthStoreyInfo() != null){
                                // The floor label prefers the display name and falls back to the
                                // storey number. For example, storey 12 with no display name
                                // produces the title "12"; a missing storey produces "0". Without
                                // auth storey info, the plain authStorey value is shown.
                                int storey = key.getAuthStoreyInfo().getStorey() == null ? 0 : key.getAuthStoreyInfo().getStorey().intValue();
                                String title = key.getAuthStoreyInfo().getDisplayName() == null ? storey+"" : key.getAuthStoreyInfo().getDisplayName();
                                choosenFloor.setText(mContext.getString(R.string.aclink_tikong_auto_call_floor_no, title+""));
                            }else{
                                choosenFloor.setText(mContext.getString(R.string.aclink_tikong_auto_call_floor_no, key.getAuthStorey()));
                            }

                            linglingLogoLayout.setOnClickListener(new MildClickListener() {
                                @Override
                                public void onMildClick(View view) {
                                    // Nothing opens if the key has no storey list. Each list entry
                                    // becomes a dialog item: the entry whose storey equals the
                                    // key's authStorey is marked as chosen. Entries with a null
                                    // info or null storey are still added, carrying the key but no
                                    // storey info, and are never marked.
                                    if(key.getStoreyInfos() != null && key.getStoreyInfos().size() != 0){
                                        final ArrayList<ChoosenDialog.ChoosenItem> data = new ArrayList<ChoosenDialog.ChoosenItem>();
                                        for(DoorLinglingAuthStoreyInfo info : key.getStoreyInfos()){
                                            ChoosenDialog.ChoosenItem item = new ChoosenDialog.ChoosenItem();
                                            if(info != null && info.getStorey() != null){
                                                if(info.getStorey() .longValue() == key.getAuthStorey()){
                                                    item.setChoosen(true);
                                                }else {
                                                    item.setChoosen(false);
                                                }
                                                item.setStoreyInfo(info);
                                            }
                                            item.setObj(key);
                                            data.add(item);
                                        }

                                        new ChoosenDialog(mContext, "请选择您的呼梯楼层", data, new ChoosenDialog.OnScrollItemChangeListener() {
                                            @Override
                                            public void onScrollItemChange(DoorLinglingAuthStoreyInfo info) {
                                                if(info != null){
                                                    int storey = info.getStorey() == null ? 0 : info.getStorey().intValue();
                                                    String title = info.getDisplayName() == null ? storey+"" : info.getDisplayName();
                                                    // Remembering the key id and storey lets parseData
                                                    // and updateCache reapply this choice after a server
                                                    // reload or when the cache is rewritten. The floor
                                                    // is also pushed to the server.
                                                    mHaveChoosenId = key.getId();
                                                    mHaveChoosenStorey = storey;
                                                    mHavaeChoosenStoreyName = title;
                                                    choosenFloor.setText(mContext.getString(R.string.aclink_tikong_auto_call_floor_no, title+""));
                                                    mGallery.refresh();
                                                    //回调同步服务器
                                                    syncChoosenFloor(info.getStorey(), key.getId());
                                                    updateCache();
                                                }
                                            }
                                        }).show();


                                    }
                                }
                            });
                            break;
                        case ZUOLIN:
                            // Under the ZUOLIN driver, three door types get an image built by
                            // createZlQrCode and two door types show the raw key. For any other
                            // door type, no image call is made and the ImageView keeps its
                            // previous content.
                            if(key.getDoorType() == DoorAccessType.ZLACLINK_WIFI.getCode()
                                    || key.getDoorType() == DoorAccessType.ZLACLINK_NOWIFI.getCode()
                                    || key.getDoorType() == DoorAccessType.ACLINK_ZL_GROUP.getCode()){
                                //智联微邻的，用这种方式来展示二维码
                                displayQrImage(QrCodeUtil.createZlQrCode(key.getQrCodeKey()), qrIv);
                            }else if(key.getDoorType() == DoorAccessType.ZUOLIN_V3.getCode()
                                    || key.getDoorType() == DoorAccessType.ZLACLINK_UNION.getCode()){
                                //V3 版本的智联二维码新加key，用这种方式来展示二维码
                                displayQrImage(key.getQrCodeKey(), qrIv);
                            }
                            break;
                        case ZUOLIN_V2:
                            // ZUOLIN_V2 images are built with the current refresh interval. The V3
                            // and union door types also pass the server time stored on the key,
                            // which parseData fills from the response.
                            if(key.getDoorType() == DoorAccessType.ZLACLINK_WIFI.getCode()
                                    || key.getDoorType() == DoorAccessType.ZLACLINK_NOWIFI.getCode()
                                    || key.getDoorType() == DoorAccessType.ACLINK_ZL_GROUP.getCode()){
                                //智联微邻的，用这种方式来展示二维码
                                displayQrImage(QrCodeUtil.createZlQrCodeForFlapDoor(key.getQrCodeKey(), QR_REFRESH_INTERVAL), qrIv);
                            }else if(key.getDoorType() == DoorAccessType.ZUOLIN_V3.getCode()
                                    || key.getDoorType() == DoorAccessType.ZLACLINK_UNION.getCode()){
                                //新的未加密的通用key
                                displayQrImage(
                                        QrCodeUtil.createZlQrCodeForFlapDoorNew(key.getQrCodeKey(), key.getCurrentTime(), QR_REFRESH_INTERVAL),
                                        qrIv);
                            }
                            break;
                        case DAOER:
                        case UCLBRT:
                            // For these drivers the key text is treated as a Base64-encoded image
                            // and decoded; it is not encoded as a QR code.
                            displayQrImageBase64(key.getQrCodeKey(), qrIv);
                            break;
                        case VANZHIHUI:
                            //万栈二维码后面加上当前时间（0-9999）
                            int tm = (int)(System.currentTimeMillis() % 10000);
                            displayQrImage(key.getQrCodeKey() + tm, qrIv);
                            break;
                        default:

                            displayQrImage(key.getQrCodeKey(), qrIv);
                    }
                }

                // Doors without a name are labelled "未知". The name view is null-checked because
                // the gallery may not supply it.
                String logTxt = mData.get(index).getDoorName() == null ? "未知" : mData.get(index).getDoorName();
                if (nameTv != null) {
                    nameTv.setText(logTxt);
                }
            }
        });
    }

    /**
     * The Handler uses the Looper of the thread that constructs the controller. Timer runs, and
     * the UI work they trigger, happen on that thread.
     */
    private Handler mHandler = new Handler();

    /**
     * Each run redraws or reloads the current page and then posts itself again while isResfreshQr
     * is set. Returning early on empty data skips the repost, so the chain stops until onPause and
     * onResume start it again.
     */
    private Runnable mImageTimerTask = new Runnable() {
        public void run() {
            if (mData == null || mData.size() == 0) {
                return;
            }
            refreshCurrentIndexQrImage(true, false);
            if (isResfreshQr){
                mHandler.removeCallbacks(mImageTimerTask);
                mHandler.postDelayed(mImageTimerTask, QR_REFRESH_INTERVAL);
            }
        }
    };

    //介绍页的url
    public void setIntroUrl(String url) {
        mIntroUrl = url;
    }

    /**
     * load data, refresh qr
     * reloadData = true, will call the api
     * reloadData = false, will refresh current qr only
     */
    private void refreshCurrentIndexQrImage(boolean reloadData, boolean isDelayFinish) {
        // reloadData is passed as true only by the timer task; page changes and the same-size
        // reload path pass false, which only redraws. Each check below returns without changing
        // the image: empty data, a missing page view, an index the data no longer covers, a null
        // key, or a null driver.
        if (mData == null || mData.size() == 0) {
            return;
        }
        // The index comes from the gallery's current selection. The ImageView is taken from that
        // page's view by R.id.qr_iv and not from a views array.
        int index = mGallery.getCurSelectIndex();
        View view = mGallery.getCurView(index);
        if(view == null){
            Timber.i("refreshCurrentIndexQrImage...view...null");
            return;
        }
        ImageView qrIv = (ImageView)view.findViewById(R.id.qr_iv);
        if(mData.size() <= index){
            Timber.i("mImageTimerTask...data size < gallery position");
            return;
        }
        QrKey key = mData.get(index);
        if(key == null){
            return;
        }
        String qrDriver = key.getQrDriver();
        if(qrDriver == null){
            ToastManager.showToastShort(mContext, "qrDriver is null");
            return;
        }

        // The driver string is lowercased before lookup. Otherwise this dispatch mirrors the
        // renderer in bindView, but without the floor-picker setup.
        DoorAccessDriverType driverType = DoorAccessDriverType.fromCode(qrDriver.toLowerCase());
        if (driverType == null) { //未知的类型，显示原始的二维码
            displayQrImage(key.getQrCodeKey(), qrIv);
            return;
        }

        switch (driverType) {
            case LINGLING:
                displayQrImage(QrCodeUtil.createLinglingQrCode(key), qrIv);
                break;
            case UCLBRT:
            case DAOER:
                displayQrImageBase64(key.getQrCodeKey(), qrIv);
                break;
            case ZUOLIN:
                if(key.getDoorType() == DoorAccessType.ZLACLINK_WIFI.getCode()
                        || key.getDoorType() == DoorAccessType.ZLACLINK_NOWIFI.getCode()
                        || key.getDoorType() == DoorAccessType.ACLINK_ZL_GROUP.getCode()){
                    //智联微邻的，用这种方式来展示二维码
                    displayQrImage(QrCodeUtil.createZlQrCode(key.getQrCodeKey()), qrIv);
                }else if(key.getDoorType() == DoorAccessType.ZUOLIN_V3.getCode()
                        || key.getDoorType() == DoorAccessType.ZLACLINK_UNION.getCode()){
                    //V3 版本的智联二维码新加key，用这种方式来展示二维码
                    displayQrImage(key.getQrCodeKey(), qrIv);
                }
                break;
            case ZUOLIN_V2: //这里二维码有定时刷新功能
                // Only ZUOLIN_V2 keys refetch from the server, and only while connected. The new
                // image then appears when parseData finishes, through a single-page redraw or a
                // gallery rebuild. Offline, or when called without reload, the image is
                // regenerated locally from the key already held.
                if(reloadData && TaltevoApp.getNetHelper().isConnected()){
                    // When set, this restarts the timer so the next run comes one full interval
                    // after this reload. The timer and the page-change listener both pass false,
                    // so neither restarts it here.
                    if(isDelayFinish){
                        mHandler.removeCallbacks(mImageTimerTask);
                        mHandler.postDelayed(mImageTimerTask, QR_REFRESH_INTERVAL);
                    }
                    loadData(false);
                }else {
                    if(key.getDoorType() == DoorAccessType.ZLACLINK_WIFI.getCode()
                            || key.getDoorType() == DoorAccessType.ZLACLINK_NOWIFI.getCode()
                            || key.getDoorType() == DoorAccessType.ACLINK_ZL_GROUP.getCode()){
                        //智联微邻的，用这种方式来展示二维码
                        displayQrImage(QrCodeUtil.createZlQrCodeForFlapDoor(key.getQrCodeKey(), QR_REFRESH_INTERVAL), qrIv);
                    }else if(key.getDoorType() == DoorAccessType.ZUOLIN_V3.getCode()
                            || key.getDoorType() == DoorAccessType.ZLACLINK_UNION.getCode()){
                        //新的未加密的通用key
                        displayQrImage(
                                QrCodeUtil.createZlQrCodeForFlapDoorNew(key.getQrCodeKey(), key.getCurrentTime(), QR_REFRESH_INTERVAL),
                                qrIv);
                    }
                }
                break;
            case VANZHIHUI:
                //万栈二维码后面加上当前时间（0-9999）
                int tm = (int)(System.currentTimeMillis() % 10000);
                displayQrImage(key.getQrCodeKey() + tm, qrIv);
                break;
            default:
                displayQrImage(key.getQrCodeKey(), qrIv);
        }
    }

    /**
     * 生成二维码
     */
    private void displayQrImage(String qrString, ImageView qrIv) {
        // A null string clears the image. An encoder failure, or a null bitmap, leaves the
        // previous image in place; failures are only logged.
        if (qrIv == null) {
            return;
        }
        try {
            if (qrString != null) {
                // The resulting bitmap is placed straight into the ImageView. Any exception thrown
                // by the encoder is caught below.
                Bitmap qrbitmap = Encoder.createQRCodeBitmap(qrString, 400, 10, false, null, 0, false);
                if(qrbitmap != null){
                    qrIv.setImageBitmap(qrbitmap);
                }
            } else {
                qrIv.setImageBitmap(null);
            }
        } catch (Exception e) {
            Timber.e("displayQrImage.." + e.toString());
        }
    }

    /**
     * Decodes the key text as Base64 without line wrapping and then as an image. Invalid Base64
     * throws and is caught and logged. Bytes that do not form an image give a null bitmap, and the
     * old drawable is kept. Null data clears the view.
     */
    public void displayQrImageBase64(String data, ImageView qrIv) {
        if (qrIv == null) {
            return;
        }
        try {
            if (data != null) {
                byte[] imgBytes = Base64.decode(data, Base64.NO_WRAP);
                Bitmap bitmap = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);

                if (bitmap != null) {
                    Drawable dra = new BitmapDrawable(bitmap);
                    qrIv.setImageDrawable(dra);
                }
            } else {
                qrIv.setImageDrawable(null);
            }
        } catch (Exception e) {
            Timber.e("displayQrImageBase64.." + e.toString());
        }
    }

    /**
     * listen the network wheather connect
     * 监听网络变化情况,如果networkConnected则重新请求数据
     */
    private void listenNetChange () {
        // The first notification only sets hasFirstListen, whatever its value. After that, each
        // connected notification restarts the timer and reloads the key list, but only if the
        // current page's driver equals ZUOLIN_V2 ignoring case. Disconnect notifications do
        // nothing.
        TaltevoApp.getNetHelper().addWeakListener(connected -> {
            if(connected && hasFirstListen) {
                if (mData == null || mData.size() == 0) {
                    return;
                }

                // The index is read from mGallery, so this path needs layout() to have run before
                // the second network notification arrives.
                int index = mGallery.getCurSelectIndex();
                if (mData.size() <= index) {
                    Timber.i("listenNetChange...data size < gallery position");
                    return;
                }

                String qrDriver = mData.get(index).getQrDriver();
                if (qrDriver == null) {
                    ToastManager.showToastShort(mContext, "qrDriver is null");
                    return;
                }

                //2.0的才请求服务器并定时刷新二维码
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
     * get all the qr code data from net
     */
    public void loadData(boolean initLoad) {
        // Sends the key-list request with this controller as its callback. initLoad travels on the
        // request, and onRestComplete reads it back to decide whether to notify mOnRequestResult.
        ListDoorAccessQRKeyRequest request = new ListDoorAccessQRKeyRequest(mContext);
        request.setId(REQUEST_LIST_KEY);
        request.setRestCallback(QrLayoutController.this);
        request.setInitLoad(initLoad);
        RestRequestManager.addRequest(request.call(), QrLayoutController.this);
    }

    //上传选中的楼层
    final void syncChoosenFloor(long choosenStorey, long authId) {
        //request sync choosen floor
        AclinkUpdateLinglingStoreyCommand cmd = new AclinkUpdateLinglingStoreyCommand();
        // Sends the chosen storey for the given key id. The reply comes back tagged
        // REQUEST_UPDATE_CHOOSEN; onRestComplete accepts it without reading the body, so the local
        // list is not rebuilt from it.
        cmd.setAuthId(authId);
        cmd.setNewStorey(choosenStorey);
        UpdateAndQueryQRRequest request = new UpdateAndQueryQRRequest(mContext, cmd);
        request.setId(REQUEST_UPDATE_CHOOSEN);
        request.setRestCallback(QrLayoutController.this);
        RestRequestManager.addRequest(request.call(), QrLayoutController.this);
    }

    /**
     * parse the response data
     */
    private ArrayList<QrKey> parseData(ListDoorAccessQRKeyResponse response) {
        // Builds a fresh list from the response's keys, skipping null entries and entries without
        // a driver. The result is then copied into the shared mData, the screen is refreshed and
        // the cache is rewritten. The return value is mData itself, not the newly built list.
        if (response == null) {
            return null;
        }
        ArrayList<QrKey> data = new ArrayList<QrKey>();
        for(DoorAccessQRKeyDTO dto : response.getKeys()){
            if(dto == null || dto.getQrDriver() == null){
                continue;
            }

            String qrDriver = dto.getQrDriver();

            DoorAccessDriverType keyType = DoorAccessDriverType.fromCode(qrDriver);
            if(keyType != null){
                switch (keyType){
                    case LINGLING:
                        QrKey lingling = new QrKey();
                        lingling.setId(dto.getId());
                        lingling.setQrDriver(qrDriver);
                        lingling.setDoorName(dto.getDoorDisplayName() == null ? dto.getDoorName() : dto.getDoorDisplayName());
                        lingling.setQrCodeKey(dto.getQrCodeKey());
                        // For LINGLING keys, the timeout comes from the response as a whole rather
                        // than from each key; a missing value is stored as 0. Floor data comes
                        // from the key's extra JSON, and only when that parses to an object.
                        lingling.setQrTimeout(response.getQrTimeout() == null ? 0 : response.getQrTimeout().longValue());
                        lingling.setDoorType(dto.getDoorType() == null ? 0 : dto.getDoorType());
                        if(dto.getExtra() != null){
                            QrKeyExtra extra = GsonHelper.fromJson(dto.getExtra(), QrKeyExtra.class);
                            if(extra != null){
                                lingling.setAuthStorey(extra.getAuthStorey());
                                lingling.setAuthLevel(extra.getAuthLevel());
                                lingling.setLinglingId(extra.getLinglingId());
                                lingling.setKeys(extra.getKeys());
                                lingling.setStoreyAuthList(extra.getStoreyAuthList());
                                lingling.setStoreyInfos(extra.getStoreyInfos());
                                // This reapplies an earlier local choice. For example, with
                                // mHaveChoosenId 42 and mHaveChoosenStorey 5, a reply giving key
                                // 42 authStorey 3 is changed to 5. Other keys, and a stored storey
                                // of 0, are left as the server sent them.
                                if(0 != mHaveChoosenStorey){
                                    if(mHaveChoosenStorey != lingling.getAuthStorey()) {
                                        if(mHaveChoosenId == lingling.getId()){
                                            lingling.setAuthStorey(mHaveChoosenStorey);
                                        }
                                    }
                                }
                            }
                        }
                        data.add(lingling);
                        break;
                    case ZUOLIN_V2:
                        QrKey qrKey = new QrKey();
                        qrKey.setId(dto.getId());
                        qrKey.setQrDriver(qrDriver);
                        qrKey.setDoorName(dto.getDoorDisplayName() == null ? dto.getDoorName() : dto.getDoorDisplayName());
                        qrKey.setQrCodeKey(dto.getQrCodeKey());
                        qrKey.setCurrentTime(dto.getCurrentTime() == null ? 0 : dto.getCurrentTime());
                        // Every ZUOLIN_V2 key overwrites the controller-wide refresh interval, so
                        // the last such key in the response decides the timer period and the
                        // flap-door QR interval. A missing value resets it to 60000.
                        QR_REFRESH_INTERVAL = dto.getQrImageTimeout() == null ? 60000 : dto.getQrImageTimeout();
                        qrKey.setQrImageTimeout(QR_REFRESH_INTERVAL);
                        qrKey.setDoorType(dto.getDoorType() == null ? 0 : dto.getDoorType());
                        data.add(qrKey);
                        break;
                    default:
                        // Other known drivers, and unknown drivers below, keep only id, name, key
                        // and door type. A null id becomes 0, and a blank display name falls back
                        // to the door name.
                        QrKey qr = new QrKey();
                        qr.setId(dto.getId() == null ? 0 : dto.getId());
                        qr.setQrDriver(qrDriver);
                        qr.setDoorName(Utils.isNullString(dto.getDoorDisplayName()) ? dto.getDoorName() : dto.getDoorDisplayName());
                        qr.setQrCodeKey(dto.getQrCodeKey());
                        qr.setDoorType(dto.getDoorType() == null ? 0 : dto.getDoorType());
                        data.add(qr);
                }
            }else{
                QrKey others = new QrKey();
                others.setId(dto.getId() == null ? 0 : dto.getId());
                others.setQrDriver(qrDriver);
                others.setDoorName(Utils.isNullString(dto.getDoorDisplayName()) ? dto.getDoorName() : dto.getDoorDisplayName());
                others.setQrCodeKey(dto.getQrCodeKey());
                others.setDoorType(dto.getDoorType() == null ? 0 : dto.getDoorType());
                data.add(others);
            }
        }

        //add qrKey to global
        if (data.size() > 0) {
            // If the key count is unchanged, the list contents are swapped in place and only the
            // visible page is redrawn. Any change in count makes the gallery rebuild from the
            // list. An empty result leaves mData as it was.
            if(data.size() == mData.size()){
                mData.clear();
                mData.addAll(data);
                refreshCurrentIndexQrImage(false, false);
            }else{
                mData.clear();
                mData.addAll(data);
                notifySetDataChanged();
            }

        }

        //介绍url
        mIntroUrl = response.getQrIntro();
        // The cache receives the parsed list, even when it is empty, together with the intro URL
        // just read from the response.
        CacheAccessControl.cacheQrkey(mContext, data, mIntroUrl);
        return mData;
    }

    /**
     * 修改灵领楼层后，缓存到本地
     */
    final void updateCache(){
        //刷新缓存
        QrkeyCache cache = CacheAccessControl.loadCacheQrkey(mContext);

        // Reloads the cached keys and writes mHaveChoosenStorey into the key whose id matches
        // mHaveChoosenId. Ids of 0 are never changed. The whole list is then saved again with the
        // current intro URL; a missing or empty cache is left alone.
        if(cache != null){
            if(cache.getDataList() != null && cache.getDataList().size() > 0){
                ArrayList<QrKey> old = cache.getDataList();
                if(old != null && old.size() > 0){
                    for(QrKey key : old){
                        if(key.getId() == mHaveChoosenId){ // 自选的key才去修改，其他不管
                            if(0 != mHaveChoosenId){
                                key.setAuthStorey(mHaveChoosenStorey);
                            }
                        }
                    }
                }
                CacheAccessControl.cacheQrkey(mContext, old, mIntroUrl);
            }
        }
    }

    /**
     * Replies to floor updates are acknowledged with true and not parsed. Request ids not
     * recognised here return false. Only list replies continue on to parsing.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        int reqId = request.getId();
        switch (reqId){
            case REQUEST_LIST_KEY:
                break;
            case REQUEST_UPDATE_CHOOSEN:
                return true;
            default:
                return false;
        }

        if(response == null){
            return false;
        }

        // Only a ListDoorAccessQRKeyRequest carries the initLoad flag; any other request type
        // counts as a background refresh.
        boolean isInitLoad = false;
        if(request instanceof ListDoorAccessQRKeyRequest){
            isInitLoad = ((ListDoorAccessQRKeyRequest)request).isInitLoad();
        }

        ArrayList<QrKey> datas = null;
        // The response is cast to the list type without a check. This relies on REQUEST_LIST_KEY
        // being set only in loadData.
        ListDoorAccessQRKeyRestResponse clientResponse = (ListDoorAccessQRKeyRestResponse) response;

        if (clientResponse.getResponse() != null) {
            datas = parseData(clientResponse.getResponse());
        }

        // Background reloads from the timer or network listener update the gallery and cache
        // quietly. Only initial loads report the parsed list, which may be null, to the registered
        // listener.
        if(mOnRequestResult != null && isInitLoad){
            mOnRequestResult.onRestComplete(datas);
        }
        return true;
    }

    /**
     * Errors from both request kinds are passed on unchanged, and false is returned in every case.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        if(mOnRequestResult != null){
            mOnRequestResult.onRestError(errorCode, errorMessage);
        }
        return false;
    }

    /**
     * Forwards every state change, from either request kind, to the listener when one is set.
     */
    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        if(mOnRequestResult != null){
            mOnRequestResult.onRestStateChanged(request, state);
        }
    }
}
