package com.taltevo.android.vendor.module.aclink.main.old.key;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.AclinkChooseActivity;
import com.taltevo.android.vendor.module.aclink.main.common.model.AccessCategory;
import com.taltevo.android.vendor.module.aclink.main.old.adapter.AccessCategoryAdapter;
import com.taltevo.ble.data.BleDevice;

import java.util.ArrayList;

/**
 * First step of grouping a door: lists the companies and communities the user belongs to; the
 * chosen owner's door groups are then offered (AclinkChooseActivity). Mode 0 groups a Bluetooth
 * lock found nearby, mode 2 a networked door given by name and id.
 */
public class AccessGroupingActivity extends BaseFragmentActivity {

    private static final String EXTRA_DEVICE = "ble_device";
    private static final String EXTRA_MODE = "mode";
    private static final String EXTRA_NAME = "door_name";
    private static final String EXTRA_DOOR_ID = "door_id";
    private static final String EXTRA_CATEGORIES = "categories";

    public static void actionActivity(Context context, BleDevice bleDevice, int mode, ArrayList<AccessCategory> categories) {
        // This is the Bluetooth form: no door name and door id 0.
        actionActivity(context, bleDevice, mode, null, 0L, categories);
    }

    public static void actionActivity(Context context, BleDevice bleDevice, int mode, String doorName, long doorId, ArrayList<AccessCategory> categories) {
        Intent intent = new Intent(context, AccessGroupingActivity.class);
        intent.putExtra(EXTRA_DEVICE, bleDevice);
        intent.putExtra(EXTRA_MODE, mode);
        intent.putExtra(EXTRA_NAME, doorName);
        intent.putExtra(EXTRA_DOOR_ID, doorId);
        // Categories travel as a JSON string, and onCreate parses it back as an AccessCategory
        // array. Both ends must use the same GsonHelper form.
        intent.putExtra(EXTRA_CATEGORIES, com.taltevo.android.volley.vendor.tools.GsonHelper.toJson(categories));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String doorName = getIntent().getStringExtra(EXTRA_NAME);
        // Only callers that pass a door name change the title. Otherwise the default stays.
        if (doorName != null) {
            setTitle(doorName);
        }
        final ArrayList<AccessCategory> categories = new ArrayList<>();
        String json = getIntent().getStringExtra(EXTRA_CATEGORIES);
        // A missing extra or a null parse result leaves the list empty, which shows no rows.
        if (json != null) {
            AccessCategory[] parsed = com.taltevo.android.volley.vendor.tools.GsonHelper.fromJson(json, AccessCategory[].class);
            if (parsed != null) {
                for (AccessCategory category : parsed) {
                    categories.add(category);
                }
            }
        }
        // The list is built in code, with no layout file.
        ListView listView = new ListView(this);
        listView.setAdapter(new AccessCategoryAdapter(this, categories));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // position indexes the same list the adapter was given, so the two must stay in the
            // same order.
            AccessCategory category = categories.get(position);
            startActivity(AclinkChooseActivity.actionActivityForRequest(this, category.getOwnerType(), category.getId(),
                    AclinkChooseActivity.TYPE_CHOOSE_ACLINK_GROUP));
        });
        setContentView(listView);
    }
}
