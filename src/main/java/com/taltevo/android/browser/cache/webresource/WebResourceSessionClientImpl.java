package com.taltevo.android.browser.cache.webresource;

import android.content.Intent;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;

import com.taltevo.android.developer.ELog;
import com.taltevo.android.utils.EncryptUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * Answers a web view's requests for static resources (scripts, styles, images, fonts) from a disk
 * cache kept per url, revalidated with the server's eTag on every request: 304 serves the cached
 * copy, 200 refreshes it. Pages and everything else return null, so the WebView loads them itself.
 * Called on the WebView's loader thread, never the main thread.
 */
public class WebResourceSessionClientImpl {

    private static final String TAG = WebResourceSessionClientImpl.class.getSimpleName();
    private static final String[] STATIC_TYPES = {"js", "css", "png", "jpg", "jpeg", "gif", "webp", "svg", "woff", "woff2", "ttf"};

    private volatile WebResourceSession session;

    void bindSession(WebResourceSession session) {
        this.session = session;
    }

    public WebResourceResponse requestResource(String url) {
        // Copied once so a concurrent unbind cannot change it partway through.
        WebResourceSession current = session;
        if (current == null || current.isDestroyed() || url == null) {
            return null;
        }
        // The lowercased form is used only for the scheme and extension checks. The exact url is
        // kept for the key, the cookie and the request.
        String lower = url.toLowerCase(Locale.US);
        if (!lower.startsWith("http://") && !lower.startsWith("https://")) {
            return null;
        }
        String extension = extensionOf(lower);
        if (extension == null) {
            return null;
        }
        WebResourceRuntime runtime = current.getEngine().getRuntime();
        // The key is the MD5 of the exact url, query included, so urls differing only in their
        // query are cached apart.
        String key = EncryptUtils.digestMD5(url);
        File body = new File(runtime.getCacheDir(), key);
        File tag = new File(runtime.getCacheDir(), key + ".etag");

        Intent intent = new Intent();
        // The eTag is sent only when both files exist, so a body without a tag is fetched in full.
        if (body.exists() && tag.exists()) {
            intent.putExtra(WebResourceConnection.CUSTOM_HEAD_FILED_ETAG, readText(tag));
        }
        intent.putExtra(WebResourceConnection.HTTP_HEAD_FIELD_COOKIE, runtime.getCookie(url));
        intent.putExtra(WebResourceConnection.HTTP_HEAD_FILED_USER_AGENT, runtime.getUserAgent());
        WebResourceConnection connection = new WebResourceConnection.WebResourceConnectionDefaultImpl(
                new WebResourceRequest(url, current.getConfig()), intent);
        // Registered so clearRequest can disconnect it mid-transfer.
        current.addConnection(connection);
        try {
            // A nonzero result means the connection failed, and the WebView loads the resource
            // itself.
            if (connection.connect() != 0) {
                return null;
            }
            int code = connection.getResponseCode();
            // A 304 with no body on disk falls through and, not being 200, returns null.
            if (code == 304 && body.exists()) {
                return response(extension, new FileInputStream(body));
            }
            if (code != 200) {
                return null;
            }
            BufferedInputStream in = connection.getResponseStream();
            if (in == null) {
                return null;
            }
            String eTag = connection.getResponseHeaderField("ETag");
            // On a failed copy the old body is left as it was.
            if (!copy(in, body)) {
                return null;
            }
            // Without an eTag the old tag is removed, so the next request fetches in full instead
            // of revalidating against it.
            if (eTag != null && eTag.length() > 0) {
                writeText(tag, eTag);
            } else {
                tag.delete();
            }
            // Served from the file just written, because the connection stream is already used up.
            return response(extension, new FileInputStream(body));
        } catch (IOException e) {
            ELog.e(TAG, "requestResource " + url + ": " + e.getMessage());
            return null;
        } finally {
            // The returned stream reads the file, not the connection, so disconnecting here does
            // not cut it.
            current.removeConnection(connection);
            connection.disconnect();
        }
    }

    private static String extensionOf(String url) {
        int end = url.length();
        int q = url.indexOf('?');
        if (q >= 0) {
            end = q;
        }
        int h = url.indexOf('#');
        if (h >= 0 && h < end) {
            end = h;
        }
        String path = url.substring(0, end);
        int dot = path.lastIndexOf('.');
        int slash = path.lastIndexOf('/');
        // A dot before the last slash belongs to a directory or host, not the file.
        if (dot < 0 || dot < slash) {
            return null;
        }
        String ext = path.substring(dot + 1);
        for (String type : STATIC_TYPES) {
            if (type.equals(ext)) {
                return ext;
            }
        }
        return null;
    }

    private static WebResourceResponse response(String extension, InputStream in) {
        String mime;
        if ("js".equals(extension)) {
            mime = "application/javascript";
        } else if ("css".equals(extension)) {
            mime = "text/css";
        } else {
            // Unknown extensions fall back to application/octet-stream.
            mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (mime == null) {
                mime = "application/octet-stream";
            }
        }
        // UTF-8 is declared for every type, binary ones included.
        return new WebResourceResponse(mime, "UTF-8", in);
    }

    private static boolean copy(InputStream in, File target) {
        // Written to a .tmp sibling and renamed, so a failed or cut-short download never replaces
        // the cached body.
        File tmp = new File(target.getPath() + ".tmp");
        OutputStream out = null;
        try {
            out = new FileOutputStream(tmp);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // Closed before the rename so every byte is on disk, and nulled so finally does not
            // close it twice.
            out.close();
            out = null;
            return tmp.renameTo(target);
        } catch (IOException e) {
            tmp.delete();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static String readText(File file) {
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // The whole tag file is read in one call.
            byte[] data = new byte[(int) file.length()];
            int read = in.read(data);
            // An empty file makes read return -1, which gives "".
            return new String(data, 0, Math.max(read, 0), "UTF-8");
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static void writeText(File file, String text) {
        OutputStream out = null;
        try {
            // This overwrites the previous tag. Errors are dropped, and a missing tag only means
            // the next request fetches in full.
            out = new FileOutputStream(file);
            out.write(text.getBytes("UTF-8"));
        } catch (IOException ignored) {
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
