package com.taltevo.android.vendor.modual.servicealliance;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.StandInData;
import com.taltevo.android.router.Router;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Opens the vendor/modual screens the way the program does, and reads what they sent and show. */
public final class Screens {

    private Screens() {
    }

    /** The intent the starter gives a plain host activity. */
    public static Intent intentOf(Consumer<Activity> starter) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        starter.accept(host);
        return shadowOf(host).getNextStartedActivity();
    }

    /** Opens the screen the route starts. */
    public static Activity route(String url) {
        return open(intentOf(host -> Router.open(host, url)));
    }

    /** Opens the screen the starter starts. */
    public static Activity start(Consumer<Activity> starter) {
        return open(intentOf(starter));
    }

    /** Opens the screen the intent names; it must be one the manifest registers, as the program can start only those. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) {
        if (org.robolectric.RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0) == null) {
            throw new AssertionError(intent.getComponent().getClassName() + " is not in the manifest");
        }
        try {
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The visible texts (or hints) under the view. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        texts(v, out);
        return out;
    }

    public static List<String> texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    private static void texts(View v, List<String> out) {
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

    /** Makes the stand-in answer the api path with this whole envelope (an error) until the file is deleted. */
    public static java.io.File envelope(String apiPath, String json) throws Exception {
        java.io.File file = new java.io.File(StandInData.dir(), apiPath.substring(1) + ".envelope.json");
        file.getParentFile().mkdirs();
        java.nio.file.Files.write(file.toPath(), json.getBytes("UTF-8"));
        return file;
    }

    /** Runs the main looper's clock on (for screens that post their request with a delay), then waits for replies. */
    public static void later(long millis) throws InterruptedException {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        settle(200);
    }

    /** Waits for the condition while running the main looper's clock on (animations, delayed posts), up to 20 s of it. */
    public static void waitRunning(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            later(200);
        }
    }

    /** Taps the list's child at the index the way a finger does (for lists that listen to touches, not clicks). */
    public static void tap(android.view.ViewGroup list, int index) {
        View child = list.getChildAt(index);
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 10, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Lets replies arrive for a moment (for screens whose requests follow one another). */
    public static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        StandInData.waitFor(() -> System.currentTimeMillis() > end);
    }
}
