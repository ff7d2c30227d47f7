package com.taltevo.android.oa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.router.Router;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** What the OA parts' screen tests share: a route's intent, a list row's tap, the last request. */
public final class OAScreens {

    private OAScreens() {
    }

    /** The intent the router starts for a route, from a plain host activity. */
    public static Intent route(String url) {
        // A fresh, set-up host holds no started activities, so the next one is the router's. If
        // the route starts nothing, this returns null.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router.open(host, url);
        return shadowOf(host).getNextStartedActivity();
    }

    /** A plain host activity for starters that take a context. */
    public static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Lays the list out and taps the row at the adapter position. */
    public static void tapRow(RecyclerView list, int position) {
        // Row view holders exist only after a layout pass. Without measure and layout,
        // findViewHolderForAdapterPosition returns null and the click throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        // Rows below 5000 px stay unbound, so positions that far down still come back null.
        list.layout(0, 0, 1080, 5000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Taps the visible text view under root whose text is exactly text. */
    public static boolean tapText(View root, String text) {
        // Hidden subtrees are skipped, so a hidden copy of the text is never tapped. The first
        // visible match in depth-first order wins.
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        // The match is exact and compares the whole text, not a substring.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (tapText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The texts shown by a list's rows, after laying it out. */
    public static List<String> rowTexts(RecyclerView list) {
        // Same layout as tapRow. Without it the list has no row children and the result is empty.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return texts(list);
    }

    /** The visible view with the id under root (pages that hold hidden fragments with the same layout). */
    @SuppressWarnings("unchecked")
    public static <T extends View> T shown(View root, int id) {
        // Returns null when no visible view has the id. The cast is unchecked, so a wrong T fails
        // at the caller's assignment, not here.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root.getId() == id) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = shown(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static int count(RecyclerView list) {
        // Gives 0 for a missing list or adapter, so waitFor can poll before the view or its
        // adapter exists.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Lets the stand-in answer the api path with this whole envelope (an error, or a success
     * without response) until the returned handle is closed.
     */
    public static AutoCloseable reply(String path, String envelope) throws Exception {
        java.io.File file = new java.io.File(com.taltevo.android.StandInData.dir(), path + ".envelope.json");
        java.nio.file.Files.write(file.toPath(), envelope.getBytes("UTF-8"));
        // Closing the handle deletes the file, so later tests get the normal reply again. The
        // delete result is ignored.
        return file::delete;
    }

    /** A success envelope without response. */
    public static final String NO_RESPONSE = "{\"version\":\"1\",\"errorCode\":200,\"errorDescription\":\"OK\"}";

    /** The texts (or hints) of the visible text views under v. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        texts(v, out);
        return out;
    }

    private static void texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            // The hint counts only when the text is empty. Views with neither add nothing.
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
}
