package com.taltevo.android.vendor.module.aclink.main.shake;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.module.aclink.main.shake.util.SharedPreferenceManager;
import com.taltevo.android.vendor.module.aclink.main.shake.model.ShakeConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the door that shaking the phone opens, from the user's keys (extra "data": the
 * DoorAuthLiteDTO list as JSON). The current choice is ticked; picking one returns RESULT_OK with
 * "door_name" and "door_mac".
 */
public class ShakeDeviceChooseActivity extends BaseFragmentActivity {

    private static final String EXTRA_DATA = "data";

    public static void actionActivityForResult(Activity activity, String doorsJson, int requestCode) {
        Intent intent = new Intent(activity, ShakeDeviceChooseActivity.class);
        intent.putExtra(EXTRA_DATA, doorsJson);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String json = getIntent().getStringExtra(EXTRA_DATA);
        List<DoorAuthLiteDTO> parsed = null;
        if (json != null) {
            // Gson returns null for the JSON text "null", and the check below covers that.
            parsed = new com.google.gson.Gson().fromJson(json, new TypeToken<List<DoorAuthLiteDTO>>() {
            }.getType());
        }
        final List<DoorAuthLiteDTO> doors = new ArrayList<>();
        if (parsed != null) {
            for (DoorAuthLiteDTO dto : parsed) {
                // Doors without a hardware id are dropped, because that id is what is returned and
                // matched. Row positions index into doors, so names must be built from this same
                // list.
                if (dto != null && dto.getHardwareId() != null && !dto.getHardwareId().isEmpty()) {
                    doors.add(dto);
                }
            }
        }
        List<String> names = new ArrayList<>();
        for (DoorAuthLiteDTO dto : doors) {
            // With no name, the row shows the hardware id.
            names.add(dto.getDoorName() == null ? dto.getHardwareId() : dto.getDoorName());
        }
        ListView listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        ShakeConfig config = SharedPreferenceManager.getShakeConfig(this);
        if (config != null) {
            for (int i = 0; i < doors.size(); i++) {
                // A null saved address matches nothing, because equalsIgnoreCase returns false for
                // null.
                if (doors.get(i).getHardwareId().equalsIgnoreCase(config.getMacAddress())) {
                    listView.setItemChecked(i, true);
                }
            }
        }
        listView.setOnItemClickListener((parent, view, position, id) -> {
            DoorAuthLiteDTO dto = doors.get(position);
            Intent data = new Intent();
            // door_name may be null, while door_mac is never empty.
            data.putExtra("door_name", dto.getDoorName());
            data.putExtra("door_mac", dto.getHardwareId());
            setResult(RESULT_OK, data);
            finish();
        });
        setContentView(listView);
    }
}
