/*
 * Counts the entries directly under an asset directory and logs the count; a missing or empty
 * directory, or an IOException while listing, returns 0, and callers use the result as their page
 * count.
 */
package com.taltevo.android.guide;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.IOException;

public class AssetsUtil {

    public static int listAssetsFiles(Context context, String path) {
        AssetManager assets = context.getAssets();
        try {
            // 获取path路径下所有文件名集合
            String[] files = assets.list(path);
            if (files != null && files.length > 0) {
                Log.e("ldm", String.format("在" + path + "中文件路下有:[%d] 文件数量", files.length));
                return files.length;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

}
