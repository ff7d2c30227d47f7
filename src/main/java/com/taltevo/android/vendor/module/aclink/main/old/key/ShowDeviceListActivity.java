/*
 * Displays the door-access devices a user is authorised for within one group. actionActivity packs
 * a device name, an ability text, owner and group ids and a header background into intent extras,
 * and onCreate unpacks them in parseArguments. initView then builds the header and seeds the list
 * with a single row carrying the device name. loadData fetches the group's door-access list and
 * appends the results after that row. The three steps must run in that order, because each one
 * reads fields or views that the previous step sets up.
 */
package com.taltevo.android.vendor.module.aclink.main.old.key;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.aclink.rest.aclink.DoorAccessDTO;
import com.taltevo.aclink.rest.aclink.ListDoorAccessByGroupIdCommand;
import com.taltevo.aclink.rest.aclink.ListDoorAccessByGroupIdRequest;
import com.taltevo.aclink.rest.aclink.ListDoorAccessByGroupIdRestResponse;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.old.adapter.ShowDeviceListAdapter;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

/**
 * 已授权设备
 */

public class ShowDeviceListActivity extends BaseFragmentActivity {
    private static final String TAG = MykeyActivity.class.getSimpleName();

    /**
     * These keys are shared by actionActivity and parseArguments, so renaming one side alone
     * leaves the matching field at its default.
     */
    private static final String EXTRA_OWNER_TYPE = "owner_type";
    private static final String EXTRA_OWNER_ID   = "owner_id";
    private static final String EXTRA_GROUP_ID   = "group_id";
    private static final String EXTRA_DEVICE_NAME  = "device_name";
    private static final String EXTRA_ABILITY_STR = "ability_str";
    private static final String EXTRA_BACKGROUND = "background";

    private ListView           listView;
    /**
     * The adapter receives this exact list instance, so adding to it and then calling
     * notifyDataSetChanged refreshes the ListView; assigning a new list here would detach it from
     * the adapter.
     */
    private ArrayList<DoorAccessDTO> dataList = new ArrayList<>();
    private LinearLayout mHeadLayout;
    private TextView     mTvName;
    private TextView     mTvAbility;

    private int mBackgroundId;

    private byte mOwnerType;
    private long mOwnerId;
    private long mGroupId;

    private String mDeviceName;
    private String mAbilityStr;
    private ShowDeviceListAdapter mShowDeviceListAdapter;

    /**
     * Static launcher that stores every argument as an extra, with ownerType stored as a byte so
     * that getByte can read it back.
     */
    public static void actionActivity(Context context, String deviceName, String abilityStr, byte ownerType, long ownerId, long groupId, int backgroundId) {
        Intent intent = new Intent(context, ShowDeviceListActivity.class);
        intent.putExtra(EXTRA_OWNER_TYPE, ownerType);
        intent.putExtra(EXTRA_OWNER_ID, ownerId);
        intent.putExtra(EXTRA_GROUP_ID, groupId);
        intent.putExtra(EXTRA_DEVICE_NAME, deviceName);
        intent.putExtra(EXTRA_ABILITY_STR, abilityStr);
        intent.putExtra(EXTRA_BACKGROUND, backgroundId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_show_device_list);
        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init();
        parseArguments();
        initView();
        loadData();
    }

    private void parseArguments() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mOwnerType = bundle.getByte(EXTRA_OWNER_TYPE);
            mOwnerId = bundle.getLong(EXTRA_OWNER_ID);
            mGroupId = bundle.getLong(EXTRA_GROUP_ID);
            mDeviceName = bundle.getString(EXTRA_DEVICE_NAME);
            mAbilityStr = bundle.getString(EXTRA_ABILITY_STR);
            // The dark gradient default applies only when this key is absent; if the intent has no
            // extras at all, mBackgroundId stays 0 and setBackgroundResource(0) clears the
            // background.
            mBackgroundId = bundle.getInt(EXTRA_BACKGROUND, R.drawable.aclink_shape_bg_gradient_dark);
        }
    }

    private void initView() {
        mHeadLayout = (LinearLayout) findViewById(R.id.head_layout);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvAbility = (TextView) findViewById(R.id.tv_ability);
        listView = (ListView) findViewById(R.id.listView);

        // Placeholder first row holding only the display name, so the list shows one entry even
        // when no fetch happens or the fetch fails; fetched devices are appended after it.
        DoorAccessDTO dto = new DoorAccessDTO();
        dto.setDisplayName(mDeviceName);
        dataList.add(dto);

        mShowDeviceListAdapter = new ShowDeviceListAdapter(this, dataList);
        listView.setAdapter(mShowDeviceListAdapter);


        mHeadLayout.setBackgroundResource(mBackgroundId);
        // Null extras become a single space rather than empty text; the ability line adds a fixed
        // prefix only when the string is present.
        mTvName.setText(mDeviceName == null ? " ":mDeviceName);
        mTvAbility.setText(mAbilityStr == null ? " ":"您有以下权限：" + mAbilityStr);
    }

    public void loadData() {
        // A group id of 0, which is also the value when extras are missing, sends no request, and
        // the list keeps just the seeded row.
        if (0 != mGroupId) {
            ListDoorAccessByGroupIdCommand cmd = new ListDoorAccessByGroupIdCommand();
            cmd.setGroupId(mGroupId);
            ListDoorAccessByGroupIdRequest request = new ListDoorAccessByGroupIdRequest(this, cmd);
            request.setRestCallback(new RestCallback() {
                @Override
                public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                    // Returns false without touching the list when either argument is null.
                    if (request == null || response == null) {
                        return false;
                    }

                    // The cast relies on ListDoorAccessByGroupIdRequest delivering this response
                    // type; the null check that follows covers only the null case.
                    ListDoorAccessByGroupIdRestResponse listUserKeyRestResponse = (ListDoorAccessByGroupIdRestResponse) response;
                    if (listUserKeyRestResponse != null && listUserKeyRestResponse.getResponse() != null) {
                        if (listUserKeyRestResponse.getResponse().getListDoorAccess() != null) {
                            // A null or empty device list leaves the view unchanged but still
                            // returns true; only a missing inner response returns false.
                            if(listUserKeyRestResponse.getResponse().getListDoorAccess().size() != 0){
                            	dataList.addAll(listUserKeyRestResponse.getResponse().getListDoorAccess());
                            	mShowDeviceListAdapter.notifyDataSetChanged();
                            }
                        }
                        return true;
                    }

                    return false;
                }

                @Override
                public boolean onRestError(RestRequestBase request, int errorCode, String message) {
                    // Errors are ignored, so the screen keeps showing only the seeded row.
                    return false;
                }

                @Override
                public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                }
            });
            // The callback fires after onCreate has returned, so dataList is changed
            // asynchronously.
            executeRequest(request.call());
        }
    }
}
