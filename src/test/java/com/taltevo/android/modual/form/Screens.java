package com.taltevo.android.modual.form;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.StandInData;
import com.taltevo.android.base.navigationbar.BaseActionBar;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;

import java.util.ArrayList;
import java.util.List;

/** Small lookups the form and social screen tests share. */
public final class Screens {

    /**
     * Only static helpers; no instances.
     */
    private Screens() {
    }

    /** The visible texts (or hints of empty fields) under a view, in layout order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A hidden view hides its whole subtree, so nothing below it is collected.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            // An empty field counts by its hint, which may be null.
            CharSequence text = ((TextView) v).getText().length() > 0 ? ((TextView) v).getText() : ((TextView) v).getHint();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The visible views of a type under a view, in layout order. */
    public static <T extends View> List<T> all(View v, Class<T> type) {
        List<T> out = new ArrayList<>();
        find(v, type, out);
        return out;
    }

    private static <T extends View> void find(View v, Class<T> type, List<T> out) {
        // As in collect, a visible view under a hidden parent is skipped.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (type.isInstance(v)) {
            out.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                find(((ViewGroup) v).getChildAt(i), type, out);
            }
        }
    }

    /**
     * Static, so the gap carries across screens and tests in one run; the initial 0 lets the first
     * click go at once.
     */
    private static long lastClick;

    /**
     * Clicks a view as a user does: the app's MildClickListener swallows a second click within
     * its gap, so a click waits out the gap since the previous one; the main looper then runs
     * what the click posted (toasts, started screens).
     */
    public static void click(View v) throws InterruptedException {
        // 20 ms past the gap, so a click landing exactly on its edge is not taken for a double
        // click.
        long due = lastClick + MildClickListener.RESPONSE_GAP_TIME + 20;
        StandInData.waitFor(() -> System.currentTimeMillis() > due);
        v.performClick();
        // Stamped after the click, so the time the click itself takes counts toward the gap.
        lastClick = System.currentTimeMillis();
        // Runs the toasts and screen starts the click posted, so callers can check them at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first visible TextView under v showing exactly this text, or null. */
    public static TextView textView(View v, String text) {
        for (TextView t : all(v, TextView.class)) {
            if (text.equals(t.getText().toString())) {
                return t;
            }
        }
        return null;
    }

    /** The first visible Button under v labelled with this text, or null. */
    public static android.widget.Button button(View v, String text) {
        for (android.widget.Button b : all(v, android.widget.Button.class)) {
            if (text.equals(b.getText().toString())) {
                return b;
            }
        }
        return null;
    }

    /** The nearest view from v up that takes clicks (a row's own click target). */
    public static View clickable(View v) {
        // Only listeners set through setOnClickListener count; returns null when no view up to the
        // root has one.
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }

    /** The title the screen's navigation bar shows (its own title where it has its own bar). */
    public static String title(BaseFragmentActivity screen) {
        BaseActionBar bar = screen.getBaseActionBar();
        if (bar == null) {
            // Screens without the app's bar fall back to the activity title; a null title becomes
            // "null".
            return String.valueOf(screen.getTitle());
        }
        // Screens with the bar show their title in its tv_title, which can differ from the
        // activity title.
        return ((TextView) bar.getView().findViewById(R.id.tv_title)).getText().toString();
    }

}
