package com.taltevo.android.vendor.module.aclink.main.tikong;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.aclink.rest.aclink.FloorDTO;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl;
import com.taltevo.android.vendor.module.aclink.main.tikong.model.DefaultFloor;
import com.taltevo.android.vendor.module.aclink.main.tikong.model.DefaultModel;
import com.taltevo.android.vendor.module.aclink.main.tikong.model.TikongModel;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.user.UserInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Sets the default floor of one elevator group ("data": the JSON TikongModel of the tapped row).
 * The floor is kept in the user's elevator settings (CacheAccessControl.cacheTikongSetting),
 * replacing any earlier one of the group; the elevator screen reloads them on return.
 */
public class TikongSettingDefaultActivity extends BaseFragmentActivity {

    private TikongModel mModel;
    private EditText mEtFloor;

    public static void actionActivityForResult(Activity activity, String data, int requestCode) {
        Intent intent = new Intent(activity, TikongSettingDefaultActivity.class);
        intent.putExtra("data", data);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_tikong_setting_default);
        String data = getIntent().getStringExtra("data");
        // With no "data", mModel stays null, and save() only closes the screen.
        mModel = data == null ? null : GsonHelper.fromJson(data, TikongModel.class);

        TextView tvGroup = findViewById(R.id.tv_group);
        mEtFloor = findViewById(R.id.et_floor);
        Button btnConfirm = findViewById(R.id.btn_confirm);
        if (mModel != null && mModel.getDto() != null && mModel.getDto().getId() != null) {
            tvGroup.setText(String.valueOf(mModel.getDto().getId()));
        }
        FloorDTO current = mModel == null ? null : mModel.getDefaultFloor();
        if (current != null && current.getFloor() != null) {
            mEtFloor.setText(current.getFloor());
        }
        btnConfirm.setOnClickListener(v -> save());
    }

    private void save() {
        // Without a group id there is nothing to key the floor by, so the screen closes without
        // setting a result and the caller sees RESULT_CANCELED.
        if (mModel == null || mModel.getDto() == null || mModel.getDto().getId() == null) {
            finish();
            return;
        }
        // The text is trimmed. Blank input keeps the screen open and shows the hint.
        String floor = mEtFloor.getText().toString().trim();
        if (TextUtils.isEmpty(floor)) {
            ToastManager.showToastShort(this, R.string.aclink_click_choose_floor_hint);
            return;
        }
        UserInfo userInfo = UserCacheSupport.get(this);
        // Settings belong to a user, so nothing is saved when no user id is cached.
        if (userInfo == null || userInfo.getId() == null) {
            finish();
            return;
        }
        // getId() was checked non-null above, so unboxing it here cannot throw.
        long groupId = mModel.getDto().getId();
        DefaultModel settings = CacheAccessControl.loadTikongSetting(this);
        if (settings == null) {
            settings = new DefaultModel();
        }
        // The cached settings are stamped with the current user's id.
        settings.setUserId(userInfo.getId());
        // Edits go to a new list, which is then set back on the settings.
        List<DefaultFloor> list = settings.getList() == null ? new ArrayList<>() : new ArrayList<>(settings.getList());
        Iterator<DefaultFloor> it = list.iterator();
        while (it.hasNext()) {
            DefaultFloor old = it.next();
            // Null entries and any earlier entry for this group are removed, so each group keeps
            // at most one default. For example, [group 3, group 5] saved for group 3 becomes
            // [group 5, new group 3].
            if (old == null || old.getGroupId() == groupId) {
                it.remove();
            }
        }
        FloorDTO floorDTO = new FloorDTO();
        // The typed text serves as both the floor number and its name.
        floorDTO.setFloor(floor);
        floorDTO.setFloorName(floor);
        DefaultFloor defaultFloor = new DefaultFloor();
        defaultFloor.setGroupId(groupId);
        defaultFloor.setFloorDTO(floorDTO);
        list.add(defaultFloor);
        settings.setList(list);
        CacheAccessControl.cacheTikongSetting(this, settings);
        setResult(RESULT_OK);
        finish();
    }
}
