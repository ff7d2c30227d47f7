package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.aclink.rest.aclink.PostQrActiveResultCommand;
import com.taltevo.aclink.rest.aclink.PostQrActiveResultRequest;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.adapter.ActiveCompareAdapter;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ActiveResultEvent;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.ble.data.BleDevice;
import com.taltevo.rest.RestResponseBase;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * QR activation found several doors with the activated name nearby: lists them ("ble_devices",
 * name and MAC) so the admin can check each one. A tapped door is checked on the relation screen
 * (AclinkQrRelativeActivity reads its id over Bluetooth and compares it with "alid"); once it
 * matches, its MAC is reported as the result of the QR activation of "door_id" and the success
 * screen opens.
 */
public class AclinkActiveCompareActivity extends BaseFragmentActivity implements RestCallback {

    /**
     * REQUEST_COMPARE is a result code for startActivityForResult, and REQUEST_POST_RESULT is a
     * REST request id; the two are used in different places.
     */
    private static final int REQUEST_COMPARE = 1;
    private static final int REQUEST_POST_RESULT = 2;

    /**
     * Filled once in onCreate from the extras; the adapter holds this same list.
     */
    private final ArrayList<BleDevice> mDevices = new ArrayList<>();
    private long mDoorId;
    private String mALID;
    private String mData;
    private String mModel;
    /**
     * The door tapped last; its MAC is reported when the relation check comes back OK.
     */
    private BleDevice mChosen;

    public static void actionActivity(Context context, ArrayList<BleDevice> devices, long doorId, String alid, String data, String model) {
        Intent intent = new Intent(context, AclinkActiveCompareActivity.class);
        intent.putParcelableArrayListExtra("ble_devices", devices);
        intent.putExtra("door_id", doorId);
        intent.putExtra("alid", alid);
        intent.putExtra("data", data);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_active_compare);
        Intent intent = getIntent();
        ArrayList<BleDevice> devices = intent.getParcelableArrayListExtra("ble_devices");
        if (devices != null) {
            mDevices.addAll(devices);
        }
        // 0 when the extra is missing.
        mDoorId = intent.getLongExtra("door_id", 0L);
        mALID = intent.getStringExtra("alid");
        mData = intent.getStringExtra("data");
        mModel = intent.getStringExtra("model");

        TextView tvTips = findViewById(R.id.tv_tips);
        tvTips.setText("附近有多个同名门禁，请逐个核对并选择已扫码的门禁");
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ActiveCompareAdapter adapter = new ActiveCompareAdapter(mDevices);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            // Positions outside the list are ignored.
            if (position >= 0 && position < mDevices.size()) {
                mChosen = mDevices.get(position);
                // mChosen is set before launching so that onActivityResult knows which door was
                // checked; tapping another row replaces it.
                AclinkQrRelativeActivity.actionActivityForResult(this, mChosen, mData, mModel, mALID, REQUEST_COMPARE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result posts; cancelling or going back leaves the list open to choose again.
        if (requestCode == REQUEST_COMPARE && resultCode == RESULT_OK && mChosen != null) {
            postQrActiveResult(mChosen.getMac());
        }
    }

    private void postQrActiveResult(String mac) {
        showProgress("加载中...");
        PostQrActiveResultCommand cmd = new PostQrActiveResultCommand();
        cmd.setDoorId(mDoorId);
        cmd.setHardwareId(mac);
        // Epoch milliseconds at the time of posting.
        cmd.setTime(System.currentTimeMillis());
        PostQrActiveResultRequest request = new PostQrActiveResultRequest(this, cmd);
        request.setId(REQUEST_POST_RESULT);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (request.getId() == REQUEST_POST_RESULT) {
            hideProgress();
            // Titled with the chosen device's Bluetooth name, or blank if none was chosen.
            AclinkActiveSuccessActivity.actionActivity(this, mChosen == null ? "" : mChosen.getName());
            finish();
            return true;
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        hideProgress();
        // This only hides the progress; returning false marks the error as not consumed here.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActiveResultEvent(ActiveResultEvent event) {
        // Closes this list too once the success screen reports that activation is done.
        if (event != null && event.isSuccess()) {
            finish();
        }
    }
}
