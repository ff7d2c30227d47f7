package com.taltevo.android.vendor.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.rest.user.user.LogonCommandResponse;

import org.robolectric.Robolectric;

import java.util.function.Consumer;

/** Opens screens the way their callers do, for the screen tests of the vendor-main, core-app and sdk parts. */
public final class Screens {

    /**
     * static helpers only; never instantiated.
     */
    private Screens() {
    }

    /**
     * a bare activity taken through setup, used as a context and as the starter of the screen
     * under test.
     */
    public static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Runs the caller's starter from a plain host and returns the intent it started. */
    public static Intent started(Consumer<Activity> starter) {
        Activity host = host();
        starter.accept(host);
        // this consumes the recorded intent; it is null when the starter started nothing.
        return shadowOf(host).getNextStartedActivity();
    }

    /** Builds the started screen from the intent, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws Exception {
        // the component's class must be on the test classpath; with the unchecked cast, a wrong T
        // fails only where the caller assigns the result.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The title the screen's navigation bar shows. */
    public static String title(Activity screen) {
        // works only for an AppCompatActivity whose action bar has a custom view holding tv_title;
        // otherwise this throws.
        android.view.View bar = ((androidx.appcompat.app.AppCompatActivity) screen).getSupportActionBar().getCustomView();
        return ((android.widget.TextView) bar.findViewById(com.taltevo.android.R.id.tv_title)).getText().toString();
    }

    /** The logged-in state a logon against the stand-in leaves (user/logon.json). */
    public static void logIn(Activity context) {
        LogonCommandResponse response = new LogonCommandResponse();
        response.setUid(10001L);
        response.setLoginToken("token-10001");
        // the share test expects a link on this same host.
        response.setContentServer("http://127.0.0.1");
        LocalPreferences.logonSuccess(context, 86, "13800000001", response);
    }
}
