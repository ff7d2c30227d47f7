/*
 * Shows the result of a version check. A non-empty noUpdateMessage produces a toast, and anything
 * else produces an update dialog. A static reference to the last dialog keeps a second one from
 * opening while one is showing. A forced update cannot be dismissed by back or an outside tap and
 * has no "later" button. Its "update now" button opens the download link, posts an
 * AuthChangedEvent with the EXIT code and finishes the activity. The target version is saved to
 * SharedPreferences whenever a dialog appears.
 */
package com.taltevo.android.app.version;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.events.AppVersionCheckerEvent;
import com.taltevo.android.events.user.AuthChangedEvent;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.AuthorizationState;

import org.greenrobot.eventbus.EventBus;

public class VersionUpdateHelper {
    /**
     * This reference is overwritten on each new dialog and is read only to check whether the
     * previous dialog is still showing.
     */
    private static AlertDialog alertDialog;

    public static void showUpdateDialog(final Activity activity, final AppVersionCheckerEvent appVersionCheckerEvent) {
        if (null == activity || null == appVersionCheckerEvent) {
            return;
        }

        // A checker event that arrives while a dialog is visible is dropped, not queued.
        if (null != alertDialog && alertDialog.isShowing()) {
            return;
        }

        // A non-empty noUpdateMessage means there is nothing to install. It is shown as a short
        // toast, and no dialog is built.
        if (!Utils.isNullString(appVersionCheckerEvent.noUpdateMessage)) {
            ToastManager.showToastShort(activity, appVersionCheckerEvent.noUpdateMessage);
            return;
        }

        final boolean isForced = appVersionCheckerEvent.isForced;
        final String newVersion = appVersionCheckerEvent.targetVersion;
        alertDialog = new AlertDialog.Builder(activity).create();
        // Forced updates get the "compat" strings with both the version and the description, and
        // setCancelable(false). Optional updates put the version in the title instead.
        if (isForced) {
            alertDialog.setTitle(activity.getString(R.string.version_update_dialog_title_compat));
            alertDialog.setMessage(activity.getString(R.string.version_update_dialog_message_compat, newVersion, appVersionCheckerEvent.updateDescription));
            alertDialog.setCancelable(false);
        } else {
            alertDialog.setTitle(activity.getString(R.string.version_update_dialog_title_new, newVersion));
            alertDialog.setMessage(activity.getString(R.string.version_update_dialog_message_new, appVersionCheckerEvent.updateDescription));
            // The null listener means the "later" button only dismisses the dialog, as every
            // AlertDialog button does after its listener runs.
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.version_update_later), (DialogInterface.OnClickListener) null);
            alertDialog.setCanceledOnTouchOutside(true);
        }

        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.version_update_now), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // With an empty download link, pressing the button only closes the dialog. That
                // applies to a forced update too.
                if (!Utils.isNullString(appVersionCheckerEvent.downloadLink)) {
                    Intent webIntent = new Intent(Intent.ACTION_VIEW);
                    webIntent.setData(Uri.parse(appVersionCheckerEvent.downloadLink));
                    activity.startActivity(new Intent(webIntent));
                    // For a forced update, the browser is opened first, then the EXIT auth change
                    // is posted and the calling activity finishes.
                    if (isForced) {
                        EventBus.getDefault().post(new AuthChangedEvent(AuthorizationState.EXIT.code));
                        activity.finish();
                    }
                }
            }
        });

        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The version is recorded when the dialog appears, not when a button is pressed,
                // so it is saved even if the user picks "later".
                activity.getSharedPreferences("shared_prefs_app_version", Context.MODE_PRIVATE)
                        .edit()
                        .putString("current_update_version", newVersion)
                        .apply();
            }
        });

        alertDialog.show();
    }
}
