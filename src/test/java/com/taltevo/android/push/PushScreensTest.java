package com.taltevo.android.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;
import com.taltevo.android.app.Constant;
import com.taltevo.android.app.mmkv.UserSettingCache;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.tools.NotificationUtils;
import com.taltevo.android.vendor.main.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The push & message debug page, behind its password dialog. */
@RunWith(RobolectricTestRunner.class)
public class PushScreensTest extends ScreensTestBase {

    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Activity open() throws Exception {
        return Screens.open(Screens.started(h -> FragmentLaunch.launch(h, PushAndMessageDebugFragment.class.getName(), null)));
    }

    @Test
    public void wrongPasswordKeepsThePanelsHiddenAndAsksAgain() throws Exception {
        Activity page = open();
        assertEquals("Push & Message", Screens.title(page));
        Dialog first = ShadowDialog.getLatestDialog();
        editText(first.getWindow().getDecorView()).setText("wrong");
        ((AlertDialog) first).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandInData.waitFor(() -> true);

        assertEquals("密码错误！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, page.findViewById(R.id.layout_message).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.layout_push).getVisibility());
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(first, again);
        assertTrue(again.isShowing());
    }

    @Test
    public void cancellingThePasswordClosesThePage() throws Exception {
        Activity page = open();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        StandInData.waitFor(page::isFinishing);
        assertTrue(page.isFinishing());
    }

    @Test
    public void aPushNotificationWithTheSoundSwitchedOffGetsASilentChannel() {
        Context app = RuntimeEnvironment.getApplication();
        // the notice settings' sound switch, off
        UserSettingCache.setNotificationVoiceStatus(false);
        try {
            // what PushNotification posts for a push message with an action
            NotificationUtils.Model model = new NotificationUtils.Model();
            model.id = Constant.NOTIFICATION_ID_ACTION;
            model.title = "Park";
            model.content = "Your visitor has arrived";
            model.sendOut(app);

            NotificationManager manager = app.getSystemService(NotificationManager.class);
            Notification posted = shadowOf(manager).getNotification(Constant.NOTIFICATION_ID_ACTION);
            // from API 26 the channel's sound plays, not the notification's
            NotificationChannel channel = manager.getNotificationChannel(posted.getChannelId());
            assertNull(channel.getSound());
            assertTrue(channel.shouldVibrate());
        } finally {
            UserSettingCache.setNotificationVoiceStatus(true);
        }
    }
}
