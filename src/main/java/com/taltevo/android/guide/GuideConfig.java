/*
 * Reads a guide JSON file from assets when constructed, parses it with Gson into a Guide and puts
 * it in Stash under "TAG_DATA_OBJECT". The guide activities and fragments read it back from that
 * key, so a GuideConfig must be built before those screens open. A file that cannot be read or is
 * empty stores a Guide with the UNSUPPORT style code and null texts instead.
 */
package com.taltevo.android.guide;

import android.content.Context;
import android.util.Log;

import com.taltevo.android.utils.Stash;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class GuideConfig {

    private static final String TAG = GuideConfig.class.getSimpleName();
    public static final String ASSETS_CONFIG_PATH = "cfg/guide.json";

    public static final String GUIDE_DRAWABLE_ASSET_DIRECTORY = "guidance";
    public static final String GUIDE_DRAWABLE_ASSET_PATH = "file:///android_asset/guidance/";

    private Context mContext;
    private String path = "cfg/guide1.json";

    private JSONObject mGuideConfig;

    public GuideConfig(Context context, String path) {
        mContext = context;
        this.path = path;
        String content = readAssetFile(path);
        // readAssetFile returns null when the asset cannot be opened, so a missing file and an
        // empty file both take this branch.
        if (content == null || "".equals(content)) {
            Guide object = new Guide(GuideStyle.UNSUPPORT.getCode(), null);
            Stash.put("TAG_DATA_OBJECT", object);
        } else {
            Gson gson=new Gson();
            // Gson fills the Guide fields from matching JSON keys, so style and texts come
            // straight from the file.
            Guide object = gson.fromJson(content,Guide.class);
            Stash.put("TAG_DATA_OBJECT", object);
            Log.d(TAG, object.toString());
        }
    }

    public JSONObject getGuideConfig() {
        return mGuideConfig;
    }

    private JSONObject retrieveGuideConfig() {
        String content = readAssetFile(path);
        try {
            return new JSONObject(content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the whole asset as one string, or null on any IOException while opening or reading.
     */
    public String readAssetFile(String path) {
        try {
            InputStream open = mContext.getAssets().open(path);
            return readStringFromStream(open);
        } catch (IOException e) {
        }
        return null;
    }

    private String readStringFromStream(InputStream inputStream) throws IOException {
        // 先收集全部字节再统一转成字符串，避免多字节字符被缓冲区边界截断
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        //定义一个缓存取数据的数组
        byte[] bytes = new byte[1024];
        int length = 0;
        //循环读取到没有数据为止
        while ((length = inputStream.read(bytes)) > 0) {
            out.write(bytes, 0, length);
        }
        // Decodes with the platform default charset, which is UTF-8 on Android.
        return new String(out.toByteArray());
    }

}
