package com.taltevo.android.browser.utils;

import android.content.Context;

import com.taltevo.android.utils.NetStateHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;

/**
 * File, asset and text helpers of the in-app browser.
 */
public class Utiles {

    /**
     * Assets and remote bodies are decoded as UTF-8 whatever the platform default charset is.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Escapes text for a single-quoted JavaScript string literal: backslashes, quotes, line
     * breaks and the line separators JavaScript does not allow inside literals.
     */
    public static String transcoding(String text) {
        // A null text gives an empty literal rather than the word "null".
        if (text == null) {
            return "";
        }
        // The 16 extra chars leave room for a few escapes. Each escaped char adds one char, or
        // five for U+2028/U+2029, so "a'b" becomes a\'b (4 chars).
        StringBuilder sb = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                case '"':
                    sb.append("\\\"");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\u2028':
                    sb.append("\\u2028");
                    break;
                case '\u2029':
                    sb.append("\\u2029");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * The asset's text, or "" when it is missing.
     */
    public static String getStringInAssets(Context context, String path) {
        InputStream in = null;
        try {
            in = context.getAssets().open(path);
            return new String(readAll(in), UTF8);
        } catch (IOException e) {
            // Any IOException gives "", not only a missing asset.
            return "";
        } finally {
            close(in);
        }
    }

    /**
     * Images are loaded on Wi-Fi, and on any other connection too; without a connection there is
     * nothing to load.
     */
    public static boolean supportLoadImge(Context context) {
        // A null context counts as no connection.
        return context != null && NetStateHelper.isNetworkConnected(context);
    }

    /**
     * Writes the text to a file under the app's files folder (the path is taken relative to it;
     * ".." is refused). Returns the written file's url, or null on failure.
     */
    public static String writeOut(Context context, String filePath, String data) {
        // ".." anywhere is refused, even inside a name such as "a..b".
        if (context == null || filePath == null || filePath.contains("..")) {
            return null;
        }
        // One leading slash is dropped, so "/web/a.html" is written to <filesDir>/web/a.html.
        File file = new File(context.getFilesDir(), filePath.startsWith("/") ? filePath.substring(1) : filePath);
        File parent = file.getParentFile();
        // Existing parents are fine; null is returned only when a missing parent cannot be
        // created.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return null;
        }
        OutputStream out = null;
        try {
            // An existing file is truncated and replaced.
            out = new FileOutputStream(file);
            // Null data writes an empty file.
            out.write(data == null ? new byte[0] : data.getBytes(UTF8));
            return "file://" + file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            close(out);
        }
    }

    /**
     * Copies the stream into the file (the caller closes the stream).
     */
    public static boolean writeToFile(File file, InputStream inputStream) {
        if (file == null || inputStream == null) {
            return false;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        OutputStream out = null;
        try {
            // A failed copy returns false but keeps whatever bytes were already written.
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = inputStream.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            close(out);
        }
    }

    /**
     * The body of a GET of the url as text, or null when it fails or answers other than 200.
     */
    public static String readRemoteFile(String url) {
        HttpURLConnection connection = null;
        InputStream in = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Each limit is 15 s, one to connect and one per read, not a cap on the whole
            // download.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // Any status other than 200 gives null, including other 2xx codes.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            in = connection.getInputStream();
            return new String(readAll(in), UTF8);
        } catch (IOException e) {
            return null;
        } finally {
            // The stream is closed before the connection is disconnected.
            close(in);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * The whole stream is held in memory.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * Failures to close are ignored.
     */
    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
