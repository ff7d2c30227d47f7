/*
 * QR scanner screen built on CaptureActivity. A non-empty decode beeps, posts the text as
 * ScanUploadIdSucEvent over EventBus and closes; an empty decode sends decode_failed to the
 * capture handler, and the screen stays open.
 */
package com.taltevo.android.scan.upload;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Message;

import com.taltevo.android.R;
import com.taltevo.android.support.qrcode.CaptureActivity;
import com.taltevo.android.utils.Utils;
import com.google.zxing.Result;

import org.greenrobot.eventbus.EventBus;

public class UploadCaptureActivity extends CaptureActivity {

    /**
     * Starts the scanner only when checkCameraPermission returns true; otherwise nothing is
     * launched.
     */
    public static void actionActivity(Activity activity) {
        if (checkCameraPermission(activity)) {
            Intent intent = new Intent(activity, UploadCaptureActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void handleDecode(Result result, Bitmap barcode) {
        //分析完毕后隐藏闪光灯
        viewfinderView.disableFlashlight();
        inactivityTimer.onActivity();

        // A null result and empty text both count as failed scans.
        if (null == result || Utils.isNullString(result.getText())) {
            //扫描失败
            Message msg = Message.obtain(getHandler(), R.id.decode_failed);
            msg.sendToTarget();
        } else {
            //扫描成功，通知扫描结果
            playBeepSoundAndVibrate();
            EventBus.getDefault().post(new ScanUploadIdSucEvent(result.getText()));
            finish();
        }
    }

    @Override
    protected boolean isVisibleMenu() {
        return false;
    }
}
