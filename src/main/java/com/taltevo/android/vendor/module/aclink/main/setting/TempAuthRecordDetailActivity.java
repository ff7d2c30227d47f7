package com.taltevo.android.vendor.module.aclink.main.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taltevo.aclink.rest.aclink.AclinkDeleteByIdCommand;
import com.taltevo.aclink.rest.aclink.DeleteDoorAuthRequest;
import com.taltevo.aclink.rest.aclink.DoorAuthDTO;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One temporary authorisation the user gave (extra "data": DoorAuthDTO as JSON): door, visitor,
 * phone and validity. Cancelling it deletes the authorisation on the server and closes the screen
 * with RESULT_OK so the record list reloads.
 */
public class TempAuthRecordDetailActivity extends BaseFragmentActivity implements RestCallback {

    private static final String EXTRA_DATA = "data";

    private DoorAuthDTO mDoorAuth;

    public static void actionActivityForResult(Activity activity, String doorAuthJson, int requestCode) {
        Intent intent = new Intent(activity, TempAuthRecordDetailActivity.class);
        intent.putExtra(EXTRA_DATA, doorAuthJson);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String json = getIntent().getStringExtra(EXTRA_DATA);
        // A missing extra leaves mDoorAuth null: the screen shows only the placeholder and no
        // cancel button.
        mDoorAuth = json == null ? null : GsonHelper.fromJson(json, DoorAuthDTO.class);
        ScrollView scrollView = new ScrollView(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        scrollView.addView(root);
        if (mDoorAuth != null) {
            // Minute precision in the device's default locale and time zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            addRow(root, getString(R.string.aclink_authorize_door_to, nonNull(mDoorAuth.getDoorName())));
            addRow(root, getString(R.string.aclink_authorize_to, nonNull(mDoorAuth.getNickname())));
            addRow(root, nonNull(mDoorAuth.getPhone()));
            // The validity row appears only when both ends are known.
            if (mDoorAuth.getValidFromMs() != null && mDoorAuth.getValidEndMs() != null) {
                addRow(root, getString(R.string.aclink_visitor_validity,
                        format.format(new Date(mDoorAuth.getValidFromMs())), format.format(new Date(mDoorAuth.getValidEndMs()))));
            }
            Button cancel = new Button(this);
            cancel.setText(R.string.aclink_cancel);
            cancel.setOnClickListener(v -> cancelAuth());
            root.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            addRow(root, getString(R.string.aclink_empty_data_placeholder));
        }
        setContentView(scrollView);
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    private void addRow(LinearLayout root, String text) {
        TextView tv = new TextView(this);
        tv.setText(text);
        root.addView(tv);
    }

    private void cancelAuth() {
        // Nothing is sent without an id, and no progress is shown.
        if (mDoorAuth == null || mDoorAuth.getId() == null) {
            return;
        }
        showProgress();
        AclinkDeleteByIdCommand cmd = new AclinkDeleteByIdCommand();
        cmd.setId(mDoorAuth.getId());
        DeleteDoorAuthRequest request = new DeleteDoorAuthRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        hideProgress();
        ToastManager.showToastShort(this, R.string.aclink_cancelled);
        // RESULT_OK tells the calling screen to reload the record list.
        setResult(RESULT_OK);
        finish();
        // True marks the response as handled here.
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        hideProgress();
        // False leaves the error to the default handling; the screen stays open so the user can
        // try again.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // A quit request also ends the progress, as completion and error do.
        if (state == RestRequestBase.RestState.QUIT) {
            hideProgress();
        }
    }
}
