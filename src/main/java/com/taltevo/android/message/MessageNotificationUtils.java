/*
 * Shows a one-time guide dialog when the app's notifications are turned off, and makes the
 * dialog's trailing help text a link that fetches a help URL from the server and opens it.
 * showNotificationsOpenGuideDialog returns early unless the activity is alive, notifications are
 * off and MessagePreference has no record of an earlier showing. The flag is written only once the
 * dialog actually appears. Clicking the link calls getMessagePsuhOpenPromptUrl, whose callback
 * shows a blocking progress dialog while the request runs and redirects to the returned URL when
 * it completes.
 */
package com.taltevo.android.message;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.rest.messagePrompt.GetMessagePushOpenPromptUrlRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.message.GetMessagePushOpenPromptUrlRestResponse;
import com.taltevo.rest.messaging.message_prompt.GetMessagePushOpenPromptUrlCommand;

public class MessageNotificationUtils {

    /**
     * 检查通知栏权限是否打开
     */
    public static boolean areNotificationsEnabled() {
        // Uses the application context, so callers need no activity to check the switch.
        return NotificationManagerCompat.from(TaltevoApp.getContext()).areNotificationsEnabled();
    }

    /**
     * 通知栏权限未打开时，引导弹窗
     */
    public static void showNotificationsOpenGuideDialog(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (areNotificationsEnabled()) {
            return;
        }

        // Makes the dialog appear at most once, since this class only ever sets the flag to true,
        // in the show listener below.
        if (MessagePreference.isNotificationsOpenGuideShow()) {
            return;
        }

        String view_help = activity.getString(R.string.message_view_help);
        // The help text is appended last, so the span below runs from its start to the end of the
        // message; e.g. a 20-character hint plus a 6-character help text gives a link over
        // characters 20 to 26.
        String msg = activity.getString(R.string.message_notification_open_hint) + view_help;
        SpannableString spannableString = new SpannableString(msg);
        // onClick is overridden, so the link asks the server for the help URL instead of following
        // the span's own URL; updateDrawState keeps the link color but removes the underline.
        spannableString.setSpan(new URLSpan("") {
            @Override
            public void onClick(View widget) {
                getMessagePsuhOpenPromptUrl(activity);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(activity, R.color.sdk_color_link));
                ds.setUnderlineText(false);
            }
        }, msg.indexOf(view_help), msg.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // The negative button has a null listener, so it only dismisses the dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.message_notification_not_open)
                .setMessage(spannableString)
                .setNegativeButton(R.string.not_now, null)
                .setPositiveButton(R.string.msg_open_notifications_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            //打开系统设置界面
                            Intent intent = new Intent(Settings.ACTION_SETTINGS);
                            // Opens the general system settings screen. A failure to start it is
                            // swallowed, so the button click cannot crash the activity.
                            activity.startActivity(intent);
                        } catch (Exception ignored) {
                        }
                    }
                })
                .create();
        // The flag is saved when the dialog is actually shown, not when it is built, so a dialog
        // that never appears can be offered again.
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                MessagePreference.saveNotificationsOpenGuideShow(true);
            }
        });
        alertDialog.show();

        // The message view is looked up only after show(), once the dialog's content exists.
        // Without LinkMovementMethod the span would be drawn but would not receive clicks.
        TextView textView = alertDialog.findViewById(android.R.id.message);
        if (textView != null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Builds the prompt-URL command for the current namespace and queues it with
     * RestRequestManager. Any exception while building or queuing is printed and dropped.
     */
    private static void getMessagePsuhOpenPromptUrl(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        try {
            GetMessagePushOpenPromptUrlCommand cmd = new GetMessagePushOpenPromptUrlCommand();
            cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
            GetMessagePushOpenPromptUrlRequest request = new GetMessagePushOpenPromptUrlRequest(activity, cmd);
            request.setRestCallback(new RestCallback() {
                // Created on the first RUNNING state and reused afterwards by this callback.
                private ProgressDialog mProgressDialog;

                @Override
                public boolean onRestError(RestRequestBase arg0, int arg1, String arg2) {
                    return false;
                }

                @Override
                public boolean onRestComplete(RestRequestBase arg0, RestResponseBase arg1) {
                    // A null inner response leaves the user where they are; otherwise UrlHandler
                    // opens the returned URL from the given activity.
                    GetMessagePushOpenPromptUrlRestResponse response = (GetMessagePushOpenPromptUrlRestResponse) arg1;
                    if (response.getResponse() != null) {
                        UrlHandler.redirect(activity, response.getResponse().getUrl());
                    }
                    return true;
                }

                @Override
                public void onRestStateChanged(RestRequestBase arg0, RestRequestBase.RestState state) {
                    // RUNNING shows the progress dialog, and both DONE and QUIT dismiss it; any
                    // other state leaves it as it is.
                    switch (state) {
                        case RUNNING:
                            showProgress(activity);
                            break;
                        case DONE:
                        case QUIT:
                            hideProgressDialog();
                            break;
                    }
                }

                private DialogInterface.OnKeyListener mProgressDialogListener = new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Consumes the Back key. Together with setCanceledOnTouchOutside(false),
                        // this keeps the progress dialog up until hideProgressDialog runs.
                        return keyCode == KeyEvent.KEYCODE_BACK;
                    }
                };

                private void showProgress(Activity context) {
                    if (context instanceof Activity) {
                        if (context != null && !context.isFinishing()) {
                            showProgress(context, context.getString(R.string.waiting));
                        }
                    }
                }

                // A null message shows nothing. The single ProgressDialog instance is reused, so
                // repeated RUNNING states do not stack dialogs.
                private void showProgress(Activity context, String msg) {
                    if (msg == null)
                        return;
                    if (context instanceof Activity) {
                        if (context != null && !context.isFinishing()) {
                            if (mProgressDialog == null)
                                mProgressDialog = new ProgressDialog(context);
                            mProgressDialog.setMessage(msg);
                            mProgressDialog.setCanceledOnTouchOutside(false);
                            mProgressDialog.setOnKeyListener(mProgressDialogListener);
                            mProgressDialog.show();
                        }
                    }
                }

                // Dismisses the dialog but keeps the instance for a later RUNNING state.
                private void hideProgressDialog() {
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                }
            });
            // The request built by request.call() is added with this class's name as its tag.
            RestRequestManager.addRequest(request.call(), MessageNotificationUtils.class.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
