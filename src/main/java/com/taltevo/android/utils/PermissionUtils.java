/*
 * Checks, requests and reports Android runtime permissions grouped by feature, and shows a dialog
 * that sends the user to this app's system settings page. Each request code from 1 to 7 names one
 * group and is matched by a PERMISSION_ array. The same code is the permissionType that
 * getPermissionText and showPermissionDialog turn into a label. A typical flow calls a
 * hasPermissionFor method, then requestPermissions with a group array and its code. The Activity's
 * result arrays are then passed to onRequestPermissionResult, which calls the listener's granted
 * or denied method with that same code. Below API 23 every check reports granted.
 */
package com.taltevo.android.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.taltevo.android.sdk.utils.R;

public class PermissionUtils {

    /**
     * Request codes for the permission groups.
     */
    public static final int PERMISSION_REQUEST_CODE_LOCATION = 1;
    public static final int PERMISSION_REQUEST_CODE_STORAGE = 2;
    public static final int PERMISSION_REQUEST_CODE_PHONE_STATE = 3;
    public static final int PERMISSION_REQUEST_CODE_CAMERA = 4;
    public static final int PERMISSION_REQUEST_CODE_CONTACTS = 5;
    public static final int PERMISSION_REQUEST_CODE_AUDIO = 6;
    public static final int PERMISSION_REQUEST_CODE_CALENDAR = 7;
    /**
     * Permissions belonging to each group.
     */
    public static final String[] PERMISSION_LOCATION = new String[] {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    public static final String[] PERMISSION_STORAGE = new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final String[] PERMISSION_PHONE_STATE = new String[]{Manifest.permission.READ_PHONE_STATE};
    public static final String[] PERMISSION_CAMERA = new String[]{Manifest.permission.CAMERA};
    public static final String[] PERMISSION_CONTACTS = new String[]{Manifest.permission.READ_CONTACTS};
    public static final String[] PERMISSION_AUDIO = new String[]{Manifest.permission.RECORD_AUDIO};
    public static final String[] PERMISSION_CALENDAR = new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR};


    /**
     * 权限结果回调
     */
    public interface PermissionListener {
        /**
         * Both methods receive the request code given to onRequestPermissionResult, so one
         * listener can serve several groups and branch on that code.
         */
        void onPermissionGranted(int requestCode);
        void onPermissionDenied(int requestCode);
    }

    public static boolean hasPermissionForLocation(Context context) {
        // Runtime permissions exist from API 23 (M); earlier platforms grant declared permissions
        // at install, so this check and each one below return true at once there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        int permission1 = ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION);
        int permission2 = ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // Fine and coarse location must both be granted; one missing permission makes the whole
        // group count as not granted.
        if (permission1 != PackageManager.PERMISSION_GRANTED ||
                permission2 != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }
    public static boolean hasPermissionForStorage(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        int permission1 = ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permission2 = ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // Storage likewise needs both the write and the read permission granted.
        if (permission1 != PackageManager.PERMISSION_GRANTED ||
                permission2 != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }
    public static boolean hasPermissionForPhone(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        int permission = ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_PHONE_STATE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }
    public static boolean hasPermissionForCamera(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        int permission = ContextCompat.checkSelfPermission(context,
                Manifest.permission.CAMERA);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }
    public static boolean hasPermissionForContacts(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        int permission = ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_CONTACTS);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }
    public static boolean hasPermissionForAudio(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        int permission = ContextCompat.checkSelfPermission(context,
                Manifest.permission.RECORD_AUDIO);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    public static boolean hasPermissionForCalendar(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        int permission1 = ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_CALENDAR);
        int permission2 = ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_CALENDAR);
        // Both calendar permissions are required; checking read before write has no effect on the
        // result.
        if (permission1 != PackageManager.PERMISSION_GRANTED
                || permission2 != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    //检测权限是否允许提示
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String[] permissions) {
        // A null or empty array gives false, not the loop's starting value of true.
        if (permissions == null || permissions.length == 0) {
            return false;
        }
        // Starts true and keeps the last value checked, so the result is true only when every
        // permission asks for a rationale; the loop stops at the first false. Example: fine
        // location true and coarse location false gives false.
        boolean rationale = true;
        for (String permission : permissions) {
            if (!(rationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))) {
                break;
            }
        }
        return rationale;
    }

    //动态申请权限
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // No request is made for a null or finishing activity, so no result will arrive for that
        // request code.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    //对权限进行判断，并回调
    public static boolean onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults, PermissionListener permissionListener) {
        // Returning false means the listener was not called; true means exactly one of its two
        // methods was called.
        if (permissions == null || permissions.length == 0 || permissionListener == null) {
            return false;
        }

        boolean isDenied = false;
        // Walks grantResults by the length of permissions, so the two arrays are expected to match
        // in length. A single PERMISSION_DENIED makes the whole request denied: results granted
        // then denied lead to onPermissionDenied.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                // 权限被用户禁止
                isDenied = true;
                break;
            }
        }
        if (isDenied) {
            permissionListener.onPermissionDenied(requestCode);
        } else {
            permissionListener.onPermissionGranted(requestCode);
        }
        return true;
    }

    // 如果用户拒绝了（默认始终拒绝，不提醒），在解释为什么需要这些权限后，去设置打开权限
    public static void showPermissionDialog(int application_name, final Activity activity, int permissionType) {
        // application_name is a string resource id; the activity must be non-null because it is
        // dereferenced here and again by the settings button.
        String appName = activity.getString(application_name);
        // The permission label comes from getPermissionText, so an unknown permissionType leaves
        // the label empty inside the message.
        String dialogMessage = "请在设置-应用-" + appName + "-权限中开启" + getPermissionText(permissionType) + "权限，以正常使用" + appName + "功能";
        // Only the phone-state group gets an extra explanation, placed on its own line before the
        // general settings hint.
        if (permissionType == PERMISSION_REQUEST_CODE_PHONE_STATE) {
            // 特殊情况下对电话权限的处理
            dialogMessage = appName + "使用电话权限确定设备ID，以保证账号登录的安全性。"
                    + appName + "不会拨打其他电话。"+ "\n" + dialogMessage;
        }
        // The cancel button has no listener, so it only dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage(dialogMessage)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this app's details page in system settings, addressed by a package
                        // URI built from the activity's package name, in a new task, and then
                        // finishes the calling activity.
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                        intent.setData(uri);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                })
                .create()
                .show();
    }

    // 根据要申请的权限类型判断要获取的字符串以做提示使用
    public static String getPermissionText(int permission) {
        // Maps the same request codes 1 to 7 to the label shown in the dialog message; any other
        // value gives an empty string.
        switch (permission) {
            case PERMISSION_REQUEST_CODE_LOCATION:
                return "位置信息";
            case PERMISSION_REQUEST_CODE_STORAGE:
                return "存储空间";
            case PERMISSION_REQUEST_CODE_PHONE_STATE:
                return "电话";
            case PERMISSION_REQUEST_CODE_CAMERA:
                return "摄像头";
            case PERMISSION_REQUEST_CODE_CONTACTS:
                return "通讯录";
            case PERMISSION_REQUEST_CODE_AUDIO:
                return "麦克风";
            case PERMISSION_REQUEST_CODE_CALENDAR:
                return "日历";
        }
        return "";
    }
}
