package com.taltevo.android.vendor.module.aclink.admin;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.StandInData;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** For the admin screens' tests: the last request to a path, a reply envelope served for one test, the texts shown. */
public final class AdminReplies {

    private AdminReplies() {
    }

    /** Serves the path's reply from the given envelope while body runs. */
    public static void withReply(String path, String envelope, Body body) throws Exception {
        // The path keeps its slashes, so the file lands in subfolders of StandInData.dir().
        // Files.write creates no folders.
        File file = new File(StandInData.dir(), path + ".envelope.json");
        Files.write(file.toPath(), envelope.getBytes(StandardCharsets.UTF_8));
        try {
            body.run();
        } finally {
            // This runs even when body throws, so the envelope only ever serves this one body.
            file.delete();
        }
    }

    /** The texts of the screen's visible text views. */
    public static List<String> shown(Activity screen) {
        List<String> out = new ArrayList<>();
        texts(screen.getWindow().getDecorView(), out);
        return out;
    }

    private static void texts(View v, List<String> out) {
        // GONE and INVISIBLE views are skipped together with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText and Button extend TextView, so typed and button texts are listed too, in
        // depth-first order.
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    public interface Body {
        void run() throws Exception;
    }
}
