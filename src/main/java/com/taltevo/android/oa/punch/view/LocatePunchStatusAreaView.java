/*
 * Shows a punch-in status area that decides whether the device is inside any configured punch
 * location, and keeps the icon, title and hint in step with that result. initStatus starts the
 * work only when geo points exist. A Handler runs the location start-up and a 2-second re-check
 * loop, and a Timer animates the locating dots every 500 ms. Location fixes arrive in mListener,
 * which compares each fix with every geo point and calls setStatus, and each status has a matching
 * current* method that draws it. mLocateStatus mirrors the status for the timer task, the re-check
 * loop and the retry click, and getRequest sends the last fix when the user punches.
 */
package com.taltevo.android.oa.punch.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.oa.punch.activity.PunchActivity;
import com.taltevo.android.oa.punch.utils.PunchUtils;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.techpark.punch.PunchClockRequest;
import com.taltevo.android.sdk.map.OALocationService;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.ListPunchSupportiveAddressCommandResponse;
import com.taltevo.rest.techpark.punch.PunchClockCommand;
import com.taltevo.rest.techpark.punch.PunchGeoPointDTO;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 定位类型的打卡区域
 */
public class LocatePunchStatusAreaView extends PunchStatusAreaView {

    private static final String TAG = LocatePunchStatusAreaView.class.getSimpleName();

    /**
     * Assigned only in initStatus and only when the response list is non-empty, so it stays null
     * when no rule is set.
     */
    private List<PunchGeoPointDTO> mGeoPoints;

    /**
     * Fires on its own thread and only posts work to mHandler; it is cancelled in onDestroy.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Created in initStatus on the calling thread, so every runnable posted to it runs on that
     * thread's looper.
     */
    private Handler mHandler;

    /**
     * 定位状态变量
     */
    private byte mLocateStatus = getStatus();

    /**
     * 定位中状态控制：不在范围时每2秒切回定位中
     */
    private Runnable mLocateRunnable = new Runnable() {
        @Override
        public void run() {
            // Turns an out-of-range result back into checking, so the dots show again until the
            // next fix decides. dispathStatus answers false to this CHECKING request, unlike a
            // CHECKING request made from any other status.
            if (mLocateStatus == STATUS_OUT_OF_RANGE) {
                setStatus(STATUS_CHECKING);
            }
            // The loop reposts itself every 2000 ms until onDestroy sets isFinish.
            if (!isFinish) {
                mHandler.postDelayed(mLocateRunnable, 2000);
            }

        }
    };

    /**
     * 定位中圆点状态控制
     */
    private Runnable mLocatingRunnable = new Runnable() {
        @Override
        public void run() {
            // Steps the dot text by its current length: "" to ".", to "..", to "...". Length 3
            // leaves temp empty, so the text cycles back to "", one step per 500 ms timer tick.
            String temp = "";
            int i = mTvLocating.getText().length();
            if (i == 0) {
                temp = ".";
            } else if (i == 1) {
                temp = "..";
            } else if (i == 2) {
                temp = "...";
            }
            // Checked again here because the status may change between the timer tick and this
            // runnable running.
            if (getStatus() == STATUS_CHECKING) {
                mTvLocating.setText(temp);
            }
        }
    };

    /**
     * 启动定位
     */
    private Runnable mGetLocateAddressRunable = new Runnable() {
        @Override
        public void run() {
            // A post still queued when onDestroy runs must not start the service again.
            if (isFinish){
                return;
            }
            // Takes the shared service from the hosting activity, so mActivity must be a
            // PunchActivity or the cast throws.
            if (locationService == null){
                locationService = ((PunchActivity)(mActivity)).locationService;
            }
            // The listener is registered before start, so the first fix already reaches mListener.
            locationService.registerListener(mListener);
            locationService.start();
        }
    };

    /**
     * 接收定位结果的监听器
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Stored for every callback type, failures included, so getRequest sends whatever the
            // last callback held.
            mLatitude = location.getLatitude();
            mLongitude = location.getLongitude();
            int type = location.getLocType();
            switch (type) {
                case BDLocation.TypeGpsLocation:
                case BDLocation.TypeNetWorkLocation:
                case BDLocation.TypeOffLineLocation:
                    // A fix is in range if its distance from PunchUtils.calculateDistance to any
                    // point is strictly below that point's radius, and points with a null radius
                    // never match. Example: radius 300 with distance 250 is in range, but distance
                    // 300 is not.
                    if (mGeoPoints != null && mGeoPoints.size() > 0) {
                        boolean isInRange = false;
                        for (PunchGeoPointDTO point : mGeoPoints) {
                            double distance = PunchUtils.calculateDistance(mLongitude, mLatitude, point.getLongitude(), point.getLatitude());
                            if (point.getDistance() != null && distance < point.getDistance()) {
                                isInRange = true;
                                break;
                            }
                        }
                        if (isInRange) {
                            setStatus(STATUS_IN_RANGE);
                        } else {
                            // A fix outside every point is first checked for permission and then
                            // for the GPS provider, so a missing permission or a disabled provider
                            // is shown instead of out of range.
                            if (!PermissionUtils.hasPermissionForLocation(mActivity)) {
                                setStatus(STATUS_NO_PERMISSION);
                                return;
                            }

                            if (!isProviderEnabled()) {
                                notOpenAlert();
                                return;
                            }
                            setStatus(STATUS_OUT_OF_RANGE);
                        }
                    } else {
                        // With no points to compare against there is no punch rule, which is shown
                        // as unset.
                        setStatus(STATUS_UNSET);
                    }
                    break;
                // SDK errors get the same permission and provider checks before being shown as a
                // failure that the user can retry from the hint.
                case BDLocation.TypeCriteriaException:
                case BDLocation.TypeNetWorkException:
                    if (!PermissionUtils.hasPermissionForLocation(mActivity)) {
                        setStatus(STATUS_NO_PERMISSION);
                        return;
                    }
                    if (!isProviderEnabled()) {
                        notOpenAlert();
                        return;
                    }
                    setStatus(STATUS_FAILED);
                    break;
                // notOpenAlert sets STATUS_NOT_OPENED whatever the provider state is.
                case BDLocation.TypeServerError:
                    notOpenAlert();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 百度定位服务
     */
    private OALocationService locationService;

    /**
     * Boxed, so they stay null until the first callback; getRequest passes them on as they are.
     */
    private Double mLatitude;
    private Double mLongitude;

    private ImageView mIvIcon;
    private TextView mTvTitle;
    private TextView mTvLocating;
    private TextView mTvHint;
    private AlertDialog mAlertDialog;
    private boolean isFinish = false;//控制两个runnable是否继续执行
    public LocatePunchStatusAreaView(Activity activity, ListPunchSupportiveAddressCommandResponse response, long organizationId) {
        super(activity, response, organizationId);
    }

    /**
     * Reads the status back after super.setStatus instead of storing the argument, so
     * mLocateStatus matches what the base class actually kept. It is synchronized because several
     * callbacks here call it.
     */
    @Override
    protected synchronized void setStatus(byte status) {
        super.setStatus(status);
        mLocateStatus = getStatus();
    }

    @Override
    protected View loadView() {
        if (mView == null)
            mView = LayoutInflater.from(mActivity).inflate(R.layout.view_locate_punch_status_area, null);
        return mView;
    }

    @Override
    protected void initStatus() {
        // Only a response with at least one geo point starts the timer, handler and location
        // service. Otherwise the area shows unset, and onDestroy's null checks skip the cleanup.
        if (mResponse != null && mResponse.getGeoPoints() != null && mResponse.getGeoPoints().size() > 0) {
            mGeoPoints = mResponse.getGeoPoints();
            mHandler = new Handler();
            mTimer = new Timer();
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    if (mLocateStatus == STATUS_CHECKING) {
                        mHandler.post(mLocatingRunnable);
                    }
                }
            };
            // First tick at once, then every 500 ms. The task reads mLocateStatus from the timer
            // thread and only posts, so mTvLocating is touched on the handler thread.
            mTimer.schedule(mTimerTask, 0, 500);

            // Both runnables are queued rather than called, so they run after initStatus has
            // returned.
            mHandler.post(mLocateRunnable);
            mHandler.post(mGetLocateAddressRunable);
        } else {
            setStatus(STATUS_UNSET);
        }
    }

    /**
     * Returns true when the requested status equals the current one, or when it is CHECKING while
     * mLocateStatus is anything but out of range. So the only CHECKING request answered false is
     * one made from out of range. Example: current FAILED with mLocateStatus FAILED gives true for
     * CHECKING; after the retry click sets mLocateStatus to out of range, it gives false.
     */
    @Override
    protected boolean dispathStatus(byte status) {
        if (getStatus() == status) {
            return true;
        }

        if(status==STATUS_CHECKING && mLocateStatus!=STATUS_OUT_OF_RANGE){
            return true;
        }
        return false;
    }

    /**
     * 当前为定位中
     */
    @Override
    protected void currentInPositioning() {
        mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_positioning_icon);
        mTvTitle.setText("定位中");
        mTvLocating.setVisibility(View.VISIBLE);
        mTvHint.setText("请前往指定办公地点");
        mTvHint.setVisibility(View.VISIBLE);
        mTvHint.setEnabled(false);
        mTvHint.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_007));
    }

    /**
     * 当前为不在范围
     */
    @Override
    protected void currentOutOfRange() {
        mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_outofrange_icon);
        mTvTitle.setText("未在打卡范围内");
        mTvLocating.setVisibility(View.GONE);
        mTvHint.setText("请前往指定办公地点");
        mTvHint.setVisibility(View.VISIBLE);
        mTvHint.setEnabled(false);
        mTvHint.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_007));
    }

    @Override
    protected void currentNotOpened() {
        mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_outofrange_icon);
        mTvTitle.setText("未在打卡范围内");
        mTvLocating.setVisibility(View.GONE);
        mTvHint.setText("请打开定位服务");
        mTvHint.setVisibility(View.VISIBLE);
        // An enabled hint in sdk_color_099 marks the three states the click listener acts on: not
        // opened, failed and no permission.
        mTvHint.setEnabled(true);
        mTvHint.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_099));
    }

    /**
     * 当前为定位失败
     */
    @Override
    protected void currentFailed() {
        mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_outofrange_icon);
        mTvTitle.setText("未在打卡范围内");
        mTvLocating.setVisibility(View.GONE);
        mTvHint.setText("定位失败，重新定位");
        mTvHint.setVisibility(View.VISIBLE);
        mTvHint.setEnabled(true);
        mTvHint.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_099));
    }

    /**
     * 当前为成功
     */
    @Override
    protected void currentSuccess() {
        mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_inrange_icon);
        mTvTitle.setText("你已在打卡范围内");
        mTvLocating.setVisibility(View.GONE);
        // In range needs no action, so the hint is cleared and hidden.
        mTvHint.setText("");
        mTvHint.setVisibility(View.GONE);
        mTvHint.setEnabled(false);
        mTvHint.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_007));
    }

    /**
     * 当前为未设置
     */
    @Override
    protected void currentUnset() {
        mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_notsetup_icon);
        mTvTitle.setText("未设置打卡规则");
        mTvLocating.setVisibility(View.GONE);
        mTvHint.setText("请通知管理人员设置");
        mTvHint.setVisibility(View.VISIBLE);
        mTvHint.setEnabled(false);
        mTvHint.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_007));
    }

    /**
     * 无定位权限
     */
    @Override
    protected void currentNotHasPermission() {
        mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_outofrange_icon);
        mTvTitle.setText("未在打卡范围内");
        mTvLocating.setVisibility(View.GONE);
        mTvHint.setText("请允许使用定位");
        mTvHint.setVisibility(View.VISIBLE);
        mTvHint.setEnabled(true);
        mTvHint.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_099));
    }

    /**
     * 初始化view中的控件
     */
    @Override
    protected void initViews() {
        mIvIcon = mView.findViewById(R.id.iv_icon);
        mTvTitle = mView.findViewById(R.id.tv_title);
        mTvLocating = mView.findViewById(R.id.tv_locating);
        mTvHint = mView.findViewById(R.id.tv_hint);
    }


    @Override
    protected void initListener() {
        mTvHint.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Retry writes mLocateStatus directly, without setStatus, so the shown failure
                // stays until the next 2-second tick of mLocateRunnable sees out of range and
                // requests CHECKING.
                if (mLocateStatus == STATUS_FAILED) {
                    mLocateStatus = STATUS_OUT_OF_RANGE;
                } else if (getStatus() == STATUS_NOT_OPENED) {
                    // Opens the location settings screen and falls back to the general settings
                    // screen when no activity handles it; a second failure is ignored.
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    try {
                        mActivity.startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        intent.setAction(Settings.ACTION_SETTINGS);
                        try {
                            mActivity.startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                } else if (getStatus() == STATUS_NO_PERMISSION) {
                    PermissionUtils.showPermissionDialog(R.string.flavor_app_name, mActivity, 1);

                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public RestRequestBase getRequest() {
        PunchClockCommand command = new PunchClockCommand();
        command.setEnterpriseId(mOrganizationId);
        command.setIdentification(LocalPreferences.getDeviceID(mActivity));
        // Null if no location callback has arrived yet.
        command.setLatitude(mLatitude);
        command.setLongitude(mLongitude);
        command.setWifiMac(null);

        return new PunchClockRequest(TaltevoApp.getContext(), command);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (locationService != null){
            locationService.stop();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (locationService != null){
            locationService.stop();
        }
    }

    @Override
    public void onDestroy() {
        // The listener is unregistered first, so no fix is delivered after the view is gone.
        if (locationService != null){
            locationService.unregisterListener(mListener); //注销掉监听
            locationService.stop();
        }
        if (mTimer != null){
            mTimer.cancel();
        }
        // Stops mLocateRunnable from reposting and makes any queued start-up runnable return
        // early.
        isFinish = true;
        super.onDestroy();
    }

    private boolean isProviderEnabled() {
        LocationManager locationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked, so GPS switched off counts as not opened even when
        // network location is on.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return true;
        }
        return false;
    }

    protected void notOpenAlert() {
        if (mActivity == null)
            return;

        // Built once and reused by every later call.
        if(mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(mActivity)
                    .setTitle("无法获取你的位置信息")
                    .setMessage("请打开定位服务，并允许" + mActivity.getResources().getString(R.string.flavor_app_name) + "使用定位服务")
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            try {
                                mActivity.startActivity(intent);
                            } catch (ActivityNotFoundException ex) {
                                intent.setAction(Settings.ACTION_SETTINGS);
                                try {
                                    mActivity.startActivity(intent);
                                } catch (Exception e) {
                                }
                            }
                            mAlertDialog.dismiss();
                        }
                    })
                    .create();
        }
        // Shown only on the change into not opened, so repeated callbacks while already not opened
        // do not pop it up again.
        if(getStatus() != STATUS_NOT_OPENED) {
            mAlertDialog.show();
        }
        setStatus(STATUS_NOT_OPENED);
    }

}
