package com.taltevo.android.core.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Uri of a file to hand to another app: a content:// Uri of the app's FileProvider (authority
 * "&lt;package name&gt;.fileprovider") from Android 7 on, a file:// Uri before.
 */
public class FileProviderUtil {

    public static Uri fromFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            } catch (IllegalArgumentException e) {
                // no provider registered for this path
            }
        }
        // Reached before Android 7, or when the provider does not cover the file's path.
        return Uri.fromFile(file);
    }
}
