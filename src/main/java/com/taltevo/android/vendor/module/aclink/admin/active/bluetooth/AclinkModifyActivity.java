/*
 * Lets a user edit either the name or the description of a door access device; the type passed at
 * launch sets the title, box height, character limit and save path. A description is saved in one
 * REST update, and the activity then returns the trimmed text to its caller and closes. A name
 * takes three steps. First a REST call gets an encrypted command, which the Bluetooth controller
 * writes to the device. Once the device reports success, a second REST update stores the name with
 * the door id. Every REST reply arrives in one shared onRestComplete and is routed by request id.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.aclink.rest.aclink.ActivingRestResponse;
import com.taltevo.aclink.rest.aclink.DoorMessage;
import com.taltevo.aclink.rest.aclink.UpdateDoorAccessCommand;
import com.taltevo.aclink.rest.aclink.UpdateDoorAccessNameCommand;
import com.taltevo.aclink.rest.aclink.UpdateDoorAccessNameRequest;
import com.taltevo.aclink.rest.aclink.UpdateDoorAccessRequest;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.ble.data.BleDevice;
import com.taltevo.rest.RestResponseBase;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Receives both REST callbacks and Bluetooth controller callbacks; this same instance is passed as
 * the listener to each request and to AclinkController.
 */
public class AclinkModifyActivity extends BaseFragmentActivity implements RestCallback, AclinkController.AclinkControlCallback {
    /**
     * Intent extra keys; EXTRA_CONTENT is also the key under which the edited text is returned in
     * the result Intent.
     */
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_DEVICE = "device";
    private static final String EXTRA_DOOR_ID = "door_id";
    private static final String EXTRA_CONTENT = "content";

    /**
     * Any other type, including the default 0 when the extra is missing, gets the 120dp box but no
     * title, no length limit and no save action.
     */
    public static final int TYPE_NAME = 1;
    public static final int TYPE_EXPLAIN = 2;

    /**
     * Each request is tagged with one of these ids so onRestComplete can tell which call finished.
     */
    private static final int REQUEST_UPDATE_NAME = 1;
    private static final int REQUEST_UPDATE_DESC = 2;
    private static final int REQUEST_SYNC_NAME = 3;

    private static final String TAG = AclinkModifyActivity.class.getSimpleName();


    private RelativeLayout mLayoutEdit;
    private EditText mEtContent;
    private TextView mTvLeftNum;
    private TextView mTvTips;

    private int mType;

    private BleDevice mDevice;
    /**
     * Defaults to 0 when the caller gave no door id.
     */
    private long mDoorId;
    private String mContent;

    /**
     * The context is cast to Activity, so it must be one; the edited text comes back through the
     * caller's onActivityResult under this requestCode.
     */
    public static void actionActivityForResult(Context context, BleDevice device, long doorId, int type, String content, int requestCode) {
        Intent intent = new Intent(context, AclinkModifyActivity.class);
        intent.putExtra(EXTRA_DEVICE, device);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_DOOR_ID, doorId);
        intent.putExtra(EXTRA_CONTENT, content);
        ((Activity)context).startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_aclink_modify);

        com.gyf.immersionbar.ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init();

        // parseArguments must run before initView, because initView reads mType and mContent.
        parseArguments();
        initView();
    }

    private void parseArguments(){
        Intent intent = getIntent();

        mType = intent.getIntExtra(EXTRA_TYPE, 0);
        mDevice = intent.getParcelableExtra(EXTRA_DEVICE);
        mDoorId = intent.getLongExtra(EXTRA_DOOR_ID, 0);
        mContent = intent.getStringExtra(EXTRA_CONTENT);

    }

    private void initView() {
        mLayoutEdit = (RelativeLayout) findViewById(R.id.layout_edit);
        mEtContent = (EditText) findViewById(R.id.et_content);
        mTvLeftNum = (TextView) findViewById(R.id.tv_leftnum);
        mTvTips = (TextView) findViewById(R.id.tv_tips);

        // New params replace those from the layout file, so width, height and the 8dp top margin
        // all come from here; for example TYPE_NAME gives 90dp and every other type 120dp,
        // converted to pixels by dp2px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        int offsetDp = 8;
        params.topMargin = DensityUtils.dp2px(this, offsetDp);
        if (mType == TYPE_NAME){
            int height = 90;
            params.height = DensityUtils.dp2px(this, height);
        }else{
            int height = 120;
            params.height = DensityUtils.dp2px(this, height);
        }
        mLayoutEdit.setLayoutParams(params);


        if (mType == TYPE_NAME){
            setTitle("门禁名称");
            // The counter text starts as "0/26" and is then kept current by the watcher below.
            int limit = 26;
            ValidatorUtil.lengthFilter(this, mEtContent, limit, "最多输入" + limit + "字符");

            mTvLeftNum.setText("0/" + limit);

            mTvTips.setVisibility(View.VISIBLE);

        }else if (mType == TYPE_EXPLAIN){
            setTitle("门禁说明");

            int limit = 100;
            ValidatorUtil.lengthFilter(this, mEtContent, limit, "最多输入" + limit + "字符");

            mTvLeftNum.setText("0/" + limit);

            mTvTips.setVisibility(View.GONE);

        }

        if (mContent != null){
            mEtContent.setText(mContent);
            // Puts the cursor after any prefilled text so that typing appends to it.
            mEtContent.setSelection(mEtContent.getText().length());
        }

        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count comes from ValidatorUtil.getCharacterCount, not String.length. The
                // limits "26" and "100" are repeated here as strings, so a changed limit must
                // change both places.
                if (mType == TYPE_NAME) {
                    mTvLeftNum.setText(getString(R.string.formater_text_limit,
                            String.valueOf(ValidatorUtil.getCharacterCount(s.toString())), "26"));
                }else if(mType == TYPE_EXPLAIN){
                    mTvLeftNum.setText(getString(R.string.formater_text_limit,
                            String.valueOf(ValidatorUtil.getCharacterCount(s.toString())), "100"));
                }
            }
        });

    }

    //获取修改门禁名称的指令
    private void updateName(String name){
        // First step of the name path: the server returns an encrypted device command. The
        // progress dialog stays open across the Bluetooth step that follows.
        showProgress("获取指令...");
        UpdateDoorAccessNameCommand cmd = new UpdateDoorAccessNameCommand();
        cmd.setName(name);
        UpdateDoorAccessNameRequest request = new UpdateDoorAccessNameRequest(this, cmd);
        request.setId(REQUEST_UPDATE_NAME);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    //更新门禁说明
    private void updateDesc(long doorId, String description){
        // A description only goes to the server; no Bluetooth step is involved.
        showProgress("更新中...");
        UpdateDoorAccessCommand cmd = new UpdateDoorAccessCommand();
        cmd.setId(doorId);
        cmd.setDescription(description);
        UpdateDoorAccessRequest request = new UpdateDoorAccessRequest(this, cmd);
        request.setId(REQUEST_UPDATE_DESC);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    //同步门禁名称到服务器
    private void syncName(long doorId, String name){
        // Last step of the name path; it is reached only from aclinkControl after the device
        // reports success.
        showProgress("更新中...");
        UpdateDoorAccessCommand cmd = new UpdateDoorAccessCommand();
        cmd.setId(doorId);
        cmd.setName(name);
        UpdateDoorAccessRequest request = new UpdateDoorAccessRequest(this, cmd);
        request.setId(REQUEST_SYNC_NAME);
        request.setRestCallback(this);
        executeRequest(request.call());
    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;

    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == R.id.menu_action_save){

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // The text is trimmed before it is sent, so "  Gate 1 " is sent as "Gate 1"; any type
            // other than the two constants sends nothing.
            builder.setTitle(R.string.aclink_dialog_title_hint).setMessage("是否进行修改？")
                    .setNegativeButton(R.string.button_cancel, null)
                    .setPositiveButton(R.string.button_confirm, (dialog, which) -> {
                        String content = mEtContent.getText().toString().trim();
                        if (mType == TYPE_NAME){
                            updateName(content);
                        }else if (mType == TYPE_EXPLAIN){
                            updateDesc(mDoorId, content);
                        }
                    }).create().show();
            return true;
        }
        // Every other menu item, such as navigation, is left to the base class.
        return super.onOptionsItemMildSelected(item);
    }




    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase restResponse) {
        int id = request.getId();
        if (id == REQUEST_UPDATE_NAME){
            // A missing response just closes the progress dialog and ends the name path.
            if (restResponse == null){
                hideProgress();
                return false;
            }

            // This assumes the reply to the name request is an ActivingRestResponse. Its encrypted
            // body is handed to the controller, and the outcome arrives later in aclinkControl.
            DoorMessage doorMessage = ((ActivingRestResponse)restResponse).getResponse();
            if (doorMessage != null){
                String encrypted = doorMessage.getBody().getEncrypted();
                showProgress("指令设置...");
                AclinkController.instance().setName(mDevice, encrypted, AclinkModifyActivity.this);
                return true;
            }
            hideProgress();
            return false;
        }

        if (id == REQUEST_UPDATE_DESC){
            hideProgress();
            ToastManager.showToastShort(this, "更新成功!");
            // The text is read from the box again at completion, not taken from the value that was
            // sent.
            String content = mEtContent.getText().toString().trim();
            Intent data = new Intent();
            data.putExtra(EXTRA_CONTENT, content);
            setResult(RESULT_OK, data);
            finish();
        }

        if (id == REQUEST_SYNC_NAME){
            hideProgress();
            ToastManager.showToastShort(this, "更新成功!");
            String content = mEtContent.getText().toString().trim();
            Intent data = new Intent();
            data.putExtra(EXTRA_CONTENT, content);
            setResult(RESULT_OK, data);
            finish();
        }
        // The description and sync branches also reach this line, so they return false after
        // finishing.
        return false;
    }

    /* 错误函数 */
    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // Any REST error only hides the progress dialog; the activity stays open, so the user can
        // press save again.
        hideProgress();
        return false;
    }



    @Override
    public void aclinkControl(BleDevice bleDevice, byte cmd, int reason, String str) {
        // The progress dialog is hidden for every controller callback, whatever the command.
        hideProgress();
        //8: 设置名称指令
        if (cmd == 8) {
            // Only reason 1 counts as success. The name, trimmed again from the box, is then sent
            // to the server with mDoorId. Any other reason is shown in the toast, and the activity
            // stays open.
            if (reason == 1) {
                ToastManager.showToastShort(this, "设置成功!");

                String content = mEtContent.getText().toString().trim();
                syncName(mDoorId, content);

            } else {
                ToastManager.showToastShort(this, "设置失败!..." + reason);
            }
        }
    }


    @Override
    public void onConnectSuccess(BleDevice bleDevice, int i) {

    }

    @Override
    public void onConnectFail() {
        // A failed Bluetooth connection ends the name path here without any REST sync.
        hideProgress();
        ToastManager.show(this, "蓝牙连接失败！");
    }

    @Override
    public void onDisConnected(boolean b, BleDevice bleDevice, int i) {

    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.aclink_activity_close_enter, R.anim.aclink_activity_bottom_exit);
    }

}
