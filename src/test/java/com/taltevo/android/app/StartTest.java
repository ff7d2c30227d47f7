package com.taltevo.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.user.account.LogonActivity;
import com.taltevo.android.vendor.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The program starts from its own Application (the manifest's) to its launcher screen, and a
 * logon against the stand-in server reaches the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends ScreensTestBase {

    @Before
    public void grantPermissions() {
        grantFirstStartPermissions();
    }

    /** The permissions that the user grants on the first start. */
    static void grantFirstStartPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
    }

    static void texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText().length() > 0 ? ((TextView) v).getText() : ((TextView) v).getHint();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    @Test
    public void startsToTheLogonScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof TaltevoApplication);
        LogonActivity activity = Robolectric.buildActivity(LogonActivity.class).setup().get();
        assertFalse(activity.isFinishing());
        List<String> shown = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), shown);
        System.out.println("first screen shows: " + shown);
        assertNotNull(activity.findViewById(R.id.et_phone));
        assertNotNull(activity.findViewById(R.id.btn_sign_in));
    }

    @Test
    public void logonReachesTheMainScreen() throws Exception {
        LogonActivity activity = Robolectric.buildActivity(LogonActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) activity.findViewById(R.id.et_password)).setText("secret1");
        activity.findViewById(R.id.btn_sign_in).performClick();
        StandInData.waitFor(activity::isFinishing);

        assertEquals("13800000001", sent("/user/logon").fields.get("userIdentifier"));
        assertTrue(LocalPreferences.isLoggedIn(activity));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        StandInData.waitFor(() -> main.getMainFragment() != null);
        assertNotNull(main.getMainFragment());
        // base_config's combos: the home tab and the account tab
        ViewGroup tabs = main.findViewById(R.id.layout_main_tabs);
        List<String> shown = new ArrayList<>();
        texts(tabs, shown);
        System.out.println("main screen tabs: " + shown);
        assertEquals(2, tabs.getChildCount());

        // the account tab shows the user the stand-in's data gives (user/getUserInfo.json)
        tabs.getChildAt(1).performClick();
        List<String> account = new ArrayList<>();
        StandInData.waitFor(() -> {
            account.clear();
            texts(main.getWindow().getDecorView(), account);
            return account.contains("Lin");
        });
        System.out.println("account tab shows: " + account);
        assertTrue(account.toString(), account.contains("Lin"));
    }

    @Test
    public void refusedLogonShowsTheServersErrorAndStays() throws Exception {
        File refusal = new File(StandInData.dir(), "user/logon.envelope.json");
        java.nio.file.Files.write(refusal.toPath(),
                "{\"errorCode\":10004,\"errorDescription\":\"wrong password\"}".getBytes("UTF-8"));
        try {
            LogonActivity activity = Robolectric.buildActivity(LogonActivity.class).setup().get();
            ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000001");
            ((EditText) activity.findViewById(R.id.et_password)).setText("wrong");
            activity.findViewById(R.id.btn_sign_in).performClick();
            StandInData.waitFor(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);

            assertEquals("wrong password", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            assertFalse(LocalPreferences.isLoggedIn(activity));
            assertFalse(activity.isFinishing());
            assertEquals(null, shadowOf(activity).getNextStartedActivity());
        } finally {
            refusal.delete();
        }
    }
}
