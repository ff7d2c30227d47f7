/*
 * Lists cached access groups whose first device has type 13 as TikongModel rows. Each row gets its
 * cached default floor and, when a scanned device matches one of its devices, is marked near.
 * onCreate registers a Bluetooth state receiver, builds the views, loads the cache, fills the list
 * and registers a controller listener. Pull-to-refresh, Bluetooth turning off, controller code 1
 * and returning from the settings screen all rebuild the list. Each caller clears mData first
 * because loadData only appends.
 */
package com.taltevo.android.vendor.module.aclink.main.tikong;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.aclink.rest.aclink.DoorAccessDeviceDTO;
import com.taltevo.aclink.rest.aclink.DoorAccessGroupDTO;
import com.taltevo.aclink.rest.aclink.DoorAccessGroupResp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.common.model.WanglongDevice;
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl;
import com.taltevo.android.vendor.module.aclink.main.tikong.adapter.TikongAdapter;
import com.taltevo.android.vendor.module.aclink.main.tikong.controller.WanglongController;
import com.taltevo.android.vendor.module.aclink.main.tikong.model.DefaultModel;
import com.taltevo.android.vendor.module.aclink.main.tikong.model.TikongModel;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TikongActivity extends BaseFragmentActivity {
    private ListView mListView;
    private TikongAdapter mTikongKeyAdapter;
    private ArrayList<TikongModel> mData;
    private DoorAccessGroupResp mDoorAccessGroupResp;
    private LinearLayout mlayoutTips;
    private DefaultModel mTikongCache;

    /**
     * Tags the settings screen request, so onActivityResult reloads only for that screen.
     */
    private final static int REQUEST_CODE = 1;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private UiProgress mUiProgress;
    private FrameLayout mTopLayout;

    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, TikongActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_tikong);

        // 注册蓝牙状态广播
        registerReceiver(btStateBroadcastReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));

        initView();
        loadCache();
        loadData(mDoorAccessGroupResp, mTikongCache);
        dataNotify();
    }

    private void initView() {
        mSwipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.sdk_color_theme);
        mlayoutTips = findViewById(R.id.layout_tips);
        mListView = findViewById(R.id.listView);
        mData = new ArrayList<>();
        // Called by the adapter when a row asks to open. The delayed post hides the progress after
        // 5 s even if the controller never answers, and an answer that comes first hides it at
        // once. The later post then calls hideProgress a second time.
        mTikongKeyAdapter = new TikongAdapter(this, mData, (mTikongSimpleName, doorUUID, devuuid, serverKey, nearDevice) -> {
            new Handler().postDelayed(TikongActivity.this::hideProgress, 5 * 1000);
            showProgress(getString(R.string.aclink_tikong_calling_msg));
            WanglongController.instance().openDoor(mTikongSimpleName, doorUUID, devuuid, serverKey, nearDevice, new WanglongController.WLListener() {
                @Override
                public void onSuccess(int retCode, WanglongDevice dev, String msg) {
                    hideProgress();
                    ToastManager.showToastShort(TikongActivity.this, R.string.aclink_tikong_call_success);
                }

                @Override
                public void onFailed(String msg) {
                    hideProgress();
                    ToastManager.showToastShort(TikongActivity.this, getString(R.string.aclink_tikong_call_fail_desc, msg));
                }
            });
        });
        mListView.setAdapter(mTikongKeyAdapter);

        // enable asks the system to turn Bluetooth on, and the tip is shown only when that request
        // fails at once. Later changes are handled by btStateBroadcastReceiver.
        boolean isEnable = BluetoothAdapter.getDefaultAdapter().enable();
        if (isEnable) {
            mlayoutTips.setVisibility(View.GONE);
        } else {
            mlayoutTips.setVisibility(View.VISIBLE);
        }

        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is passed to the settings screen as JSON, and that screen is started for
                // a result under REQUEST_CODE.
                String temp = GsonHelper.toJson(mData.get(position));
                TikongSettingDefaultActivity.actionActivityForResult(TikongActivity.this, temp, REQUEST_CODE);
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            refreshData();
        });

        mTopLayout = findViewById(R.id.top_layout);
        mUiProgress = new UiProgress(this, new UiProgress.Callback() {
            @Override
            public void todoAfterNetworkBlocked() {

            }

            @Override
            public void todoAfterEmpty() {

            }

            @Override
            public void todoAfterError() {

            }
        });
        mUiProgress.attach(mTopLayout, mSwipeRefreshLayout);
        // The loading state stays until loadData calls loadingSuccess or loadingSuccessButEmpty.
        mUiProgress.loading();
    }

    /**
     * 下拉刷新
     */
    private void refreshData() {
        // Clearing the scan list the controller returns drops the near matches that the following
        // loadData would otherwise apply.
        List<WanglongDevice> scanTikongDevices = WanglongController.instance().getScanTikongDevices();
        if (scanTikongDevices != null && scanTikongDevices.size() > 0) {
            scanTikongDevices.clear();
        }
        // loadData only appends, so callers must clear mData first to avoid duplicate rows.
        mData.clear();
        loadData(mDoorAccessGroupResp, mTikongCache);
    }

    private void dataNotify() {
        WanglongController.instance().registerListtener(new WanglongController.WLListener() {
            @Override
            public void onSuccess(int retCode, WanglongDevice dev, String msg) {
                // Only code 1 rebuilds the list, and all other codes and failures are ignored. The
                // rebuild reuses the cached response, so only near status can differ.
                if (retCode == 1) {
                    mData.clear();
                    loadData(mDoorAccessGroupResp, mTikongCache);
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * 读取缓存的梯控钥匙和常用楼层设置
     */
    private void loadCache() {
        // Floor settings are read only when a key response exists. Otherwise mTikongCache keeps
        // its old value, which loadData ignores when the response is null.
        mDoorAccessGroupResp = CacheAccessControl.loadCacheWanglongDoorkey1(this);
        if (mDoorAccessGroupResp != null) {
            mTikongCache = CacheAccessControl.loadTikongSetting(this);
        }
    }

    /**
     * 加载界面信息
     */
    private void loadData(DoorAccessGroupResp resp, DefaultModel cache) {
        // A response with no groups shows the empty placeholder, and the refresh spinner is
        // stopped.
        if (resp != null) {
            List<DoorAccessGroupDTO> mResp = resp.getGroups();
            if (mResp != null && mResp.size() > 0) {
                for (int i = 0; i < mResp.size(); i++) {
                    DoorAccessGroupDTO dto = mResp.get(i);
                    List<DoorAccessDeviceDTO> devices = dto.getDevices();
                    if (devices != null && devices.size() > 0) {
                        // Only the first device decides whether a group is listed. The near check
                        // below still tests every device in the group.
                        DoorAccessDeviceDTO deviceDTO = devices.get(0);
                        // 判断是否是梯控的门禁组（设备类型 13）
                        if (deviceDTO.getDeviceType().byteValue() == 13) {
                            TikongModel model = new TikongModel();
                            model.setDto(mResp.get(i));
                            if (cache != null) {
                                if (cache.getList() != null && cache.getList().size() > 0) {
                                    for (int j = 0; j < cache.getList().size(); j++) {
                                        // Every cached entry with a matching group id sets the
                                        // default floor, so if two entries share an id the later
                                        // one wins.
                                        long groupId = dto.getId().longValue();
                                        if (groupId == cache.getList().get(j).getGroupId()) {
                                            model.setDefaultFloor(cache.getList().get(j).getFloorDTO());
                                        }
                                    }
                                }
                            }
                            //匹配下当前附近的门禁
                            List<WanglongDevice> dataList = WanglongController.instance().getScanTikongDevices();
                            if (dataList != null && dataList.size() > 0) {
                                for (int x = 0; x < dataList.size(); x++) {
                                    WanglongDevice device = dataList.get(x);
                                    for (int y = 0; y < devices.size(); y++) {
                                        // A group is near when any of its devices shares devUnique
                                        // with any scanned device, and the last match in scan
                                        // order becomes nearDevice. Example: group devices [A, B]
                                        // and scanned [B, C] give near true with nearDevice B.
                                        if (devices.get(y).getDevUnique().equals(device.getDevUnique())) {
                                            model.setNear(true);
                                            model.setNearDevice(device);
                                        }
                                    }
                                }
                            }
                            mData.add(model);
                        }
                    }
                }
                // Sorted by TikongModel's own ordering, after all rows are added and before the
                // adapter is told to redraw.
                Collections.sort(mData);
                mTikongKeyAdapter.notifyDataSetChanged();
                // Groups can exist while none has type 13, so the placeholder is chosen from the
                // adapter count rather than from the group count.
                if (mTikongKeyAdapter.getCount() == 0) {
                    mUiProgress.loadingSuccessButEmpty(getString(R.string.aclink_empty_key_placeholder));
                } else {
                    mUiProgress.loadingSuccess();
                }
            } else {
                mTikongKeyAdapter.notifyDataSetChanged();
                mUiProgress.loadingSuccessButEmpty(getString(R.string.aclink_empty_key_placeholder));
            }
        } else {
            mUiProgress.loadingSuccessButEmpty(getString(R.string.aclink_empty_key_placeholder));
        }
        // Reached on every path, including a successful load, so a pull-to-refresh spinner never
        // keeps running.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the receiver stops getting broadcasts once
        // the screen is gone.
        unregisterReceiver(btStateBroadcastReceiver);
    }

    private BroadcastReceiver btStateBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The default of 0 is neither STATE_ON nor STATE_OFF, so an intent without this extra
            // falls through to the default branch.
            int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
            switch (blueState) {
                case BluetoothAdapter.STATE_ON:
                    mlayoutTips.setVisibility(View.GONE);
                    break;
                case BluetoothAdapter.STATE_OFF:
                    mlayoutTips.setVisibility(View.VISIBLE);
                    // Turning Bluetooth off clears the scanned devices through refreshData, so no
                    // row stays marked near. Turning it on only hides the tip and does not reload.
                    refreshData();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so returning from the settings screen rereads the cached
        // floors even when nothing was saved there.
        if (requestCode == REQUEST_CODE) {
            loadCache();
            mData.clear();
            loadData(mDoorAccessGroupResp, mTikongCache);
        }
    }
}
