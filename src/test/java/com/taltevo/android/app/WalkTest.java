package com.taltevo.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.address.AllAddressActivity;
import com.taltevo.android.user.account.LogonActivity;
import com.taltevo.android.user.account.PasswordForgottenActivity;
import com.taltevo.android.user.account.SignUpActivity;
import com.taltevo.android.user.profile.MyProfileEditorActivity;
import com.taltevo.android.vendor.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The walk from the start by touch on a phone of 360 x 740 dp: the logon screen, its sign-up and password screens,
 * the main screen and its account tab, and the profile, addresses and settings that the account tab opens. On each
 * screen every control that shows has a size, lies on the screen and is the view that a touch at its centre reaches;
 * each step is such a touch. A picture of each screen goes to target/walk.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalkTest extends ScreensTestBase {

    @Before
    public void grantPermissions() {
        StartTest.grantFirstStartPermissions();
    }

    @Test
    public void everyControlWithinThreeTouchesOfTheStartShowsAndTakesItsTouch() throws Exception {
        LogonActivity logon = Robolectric.buildActivity(LogonActivity.class).setup().get();
        checkControls(logon, "logon");
        checkControls(open(touch(logon, R.id.tv_regist), SignUpActivity.class), "sign-up");
        checkControls(open(touch(logon, R.id.tv_password_forgetten), PasswordForgottenActivity.class), "password-forgotten");

        ((EditText) logon.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) logon.findViewById(R.id.et_password)).setText("secret1");
        MainActivity main = (MainActivity) open(touch(logon, R.id.btn_sign_in), MainActivity.class);
        StandInData.waitFor(() -> main.getMainFragment() != null);
        checkControls(main, "main");

        ViewGroup tabs = main.findViewById(R.id.layout_main_tabs);
        tap(tabs.getChildAt(1));
        StandInData.waitFor(() -> main.findViewById(R.id.layout_setting) != null && main.findViewById(R.id.layout_setting).isShown());
        checkControls(main, "account");
        checkControls(open(touch(main, R.id.iv_avatar), MyProfileEditorActivity.class), "profile");
        checkControls(open(touch(main, R.id.layout_companies), AllAddressActivity.class), "addresses");
        checkControls(open(touch(main, R.id.layout_setting), FragmentLaunch.class), "settings");
    }

    /** Checks the control, touches it and gives the screen that it starts. */
    private static Intent touch(Activity activity, int id) throws Exception {
        View control = activity.findViewById(id);
        assertNotNull(control);
        checkControl(control);
        tap(control);
        StandInData.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("a touch on " + name(control) + " starts no screen", next);
        return next;
    }

    private static Activity open(Intent intent, Class<? extends Activity> expected) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** A touch at the view's centre, dispatched from the window's root as a finger's is. */
    private static void tap(View view) {
        float[] centre = centre(view);
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, centre[0], centre[1], 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, centre[0], centre[1], 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void checkControls(Activity activity, String picture) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/walk");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, picture + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        checkControlsIn(root);
    }

    /** Every shown control: a view with a click listener or a text field, leaving out a text view that code left empty. */
    private static void checkControlsIn(View view) {
        if (!view.isShown()) {
            return;
        }
        boolean empty = view instanceof TextView && ((TextView) view).getText().length() == 0 && ((TextView) view).getHint() == null;
        if ((view.hasOnClickListeners() || view instanceof EditText) && !empty) {
            checkControl(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                checkControlsIn(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void checkControl(View control) {
        int[] at = new int[2];
        control.getLocationInWindow(at);
        View root = control.getRootView();
        String where = name(control) + " at " + at[0] + "," + at[1] + " " + control.getWidth() + "x" + control.getHeight();
        assertTrue(where + " has no size", control.getWidth() > 0 && control.getHeight() > 0);
        assertTrue(where + " lies off the screen", at[0] >= 0 && at[1] >= 0
                && at[0] + control.getWidth() <= root.getWidth() && at[1] + control.getHeight() <= root.getHeight());
        float[] centre = centre(control);
        View reached = target(root, centre[0], centre[1]);
        assertSame(where + " is covered by " + (reached == null ? "nothing that takes touches" : name(reached)), control, reached);
    }

    /** The view that takes a touch at the point, as a ViewGroup hands it on: the topmost child first, then the group. */
    private static View target(View view, float x, float y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE && contains(child, x, y)) {
                    View reached = target(child, x, y);
                    if (reached != null) {
                        return reached;
                    }
                }
            }
        }
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    private static boolean contains(View view, float x, float y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return x >= at[0] && x < at[0] + view.getWidth() && y >= at[1] && y < at[1] + view.getHeight();
    }

    private static float[] centre(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new float[] {at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f};
    }

    private static String name(View view) {
        String id = view.getId() == View.NO_ID ? "" : "#" + view.getResources().getResourceEntryName(view.getId());
        return view.getClass().getSimpleName() + id;
    }
}
