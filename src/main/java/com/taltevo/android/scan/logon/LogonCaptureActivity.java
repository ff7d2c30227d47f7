/*
 * A scan screen for logon codes built on the shared capture flow. It opens only when the camera
 * permission check passes and hides the menu. On each decode it either reports a failure back to
 * the capture handler or plays the beep, posts the decoded text as a ScanLogonIdSucEvent on the
 * default EventBus and closes itself.
 */
package com.taltevo.android.scan.logon;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Message;

import com.taltevo.android.R;
import com.taltevo.android.support.qrcode.CaptureActivity;
import com.taltevo.android.utils.Utils;
import com.google.zxing.Result;

import org.greenrobot.eventbus.EventBus;

public class LogonCaptureActivity extends CaptureActivity {

    public static void actionActivity(Activity activity) {
        if (checkCameraPermission(activity)) {
            activity.startActivity(new Intent(activity, LogonCaptureActivity.class));
        }
    }

    @Override
    protected boolean isVisibleMenu() {
        return false;
    }

    @Override
    public void handleDecode(Result rawResult, Bitmap barcode) {
        viewfinderView.disableFlashlight();
        inactivityTimer.onActivity();
        // A missing result or empty text counts as a failed decode, and the screen stays open.
        if (rawResult == null || Utils.isNullString(rawResult.getText())) {
            Message message = Message.obtain(getHandler(), R.id.decode_failed);
            message.sendToTarget();
        } else {
            //震动与铃声提示
            playBeepSoundAndVibrate();

            //传递扫描到的 logon id
            EventBus.getDefault().post(new ScanLogonIdSucEvent(rawResult.getText()));
            // The screen closes right after posting, so PcLogonStepActivity, which subscribes to
            // this event, is left to continue the flow.
            finish();
        }
    }

}
