/*
 * Turns a page's menu request into a native options menu and sends the user's choices back to the
 * page. A script calls open with a JsContext whose argument holds "menus" and "interceptButton".
 * open stores that context and asks the activity proxy to invalidate the menu, and the activity
 * then calls createOptionsMenu to rebuild items, ids and icons from the stored argument. Item
 * selections arrive through onOptionsItemSelected and back presses through onBackPressed, and both
 * are answered through the same stored context. clear drops the context, and onRecycle frees the
 * static id slot and recycles the icon bitmaps.
 */
package com.taltevo.android.browser.features;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import com.taltevo.android.browser.Feature;
import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.browser.JsInterface;
import com.taltevo.android.browser.RunOnType;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.support.json.JSONArray;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class MenuFeature extends Feature {

    private static final String TAG = MenuFeature.class.getSimpleName();

    /**
     * 使用静态变量保存id映射: 因为菜单占用的webView id一般为当前的webView id，且多webview并存的菜单是由activity统一管理的
     * 使用数组索引作为菜单id前缀，可以方便对各自的支持情况。
     */
    private static int[] sIdMap = new int[0x14];
    /**
     * Hash code of this feature's web view, written into a static slot so that other instances see
     * the slot as taken.
     */
    private int webId;
    /**
     * Index of the slot claimed in sIdMap, used as the hundreds part of every menu item id this
     * instance creates.
     */
    private int webIdIndex;

    /**
     * Maps a menu item id to its JSON description, plus an android.R.id.home entry when home is
     * intercepted; emptied and refilled on each createOptionsMenu.
     */
    private SparseArray<JSONObject> map = new SparseArray<>();
    /**
     * Every icon drawable made by createDrawable, kept so their bitmaps can be recycled when the
     * menu is rebuilt or the feature is recycled.
     */
    private ArrayList<BitmapDrawable> bitmapDrawables = new ArrayList<>();

    /**
     * Reused for every back press; only its "id" key is ever set.
     */
    private JSONObject ret = new JSONObject();
    /**
     * Context of the latest open call: it is both the source of the menu configuration and the
     * channel for results. Null means the page has no menu.
     */
    private JsContext lastJsContext;
    private boolean interceptBackButton;
    /**
     * Edge length in pixels of the square icons.
     */
    private int drawableSize;

    public MenuFeature(FeatureProxy proxy) {
        super(proxy);

        // calculate drawable size
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // 32dp converted to pixels; a density of 3.0 gives 96px icons.
        drawableSize = (int) (32f * metrics.density);

        webId = getWebView().hashCode();
        // Claims the first free (zero) slot. If all 20 slots are taken, no slot is written and
        // webIdIndex keeps its default of 0.
        for (int i=0; i<sIdMap.length; i++) {
            if (sIdMap[i] == 0) {
                sIdMap[i] = webId;
                webIdIndex = i;
                break;
            }
        }
    }

    @Override
    protected void onRecycle() {
        lastJsContext = null;
        // Frees the slot so that a later instance can claim it.
        sIdMap[webIdIndex] = 0;
        while (!bitmapDrawables.isEmpty()) {
            BitmapDrawable drawable = bitmapDrawables.remove(0);
            drawable.getBitmap().recycle();
        }
        super.onRecycle();
    }

    public void createOptionsMenu(Menu menu) {
        if (lastJsContext == null) {
            return;
        }
        try {
            // Old ids and icons are discarded before the rebuild, so ids from an earlier menu no
            // longer resolve and the previous bitmaps are released.
            map.clear();
            while (!bitmapDrawables.isEmpty()) {
                BitmapDrawable drawable = bitmapDrawables.remove(0);
                drawable.getBitmap().recycle();
            }
            // Back interception is off unless this call's "interceptButton" list names "back".
            interceptBackButton = false;

            JSONArray jsonArray = lastJsContext.getArg().getJSONArraySecurity("menus");
            String type;
            JSONObject menuObj;
            int id, length = jsonArray.length();
            // index counts only items and starts at 1, so groups and unsupported types leave no
            // gaps in the ids.
            for (int i = 0, index=1; i < length; i++) {
                menuObj = jsonArray.getJSONObject(i);
                type = menuObj.getString("type", "item");
                if ("group".equalsIgnoreCase(type)) {
                    // groups are ignored
                } else if ("item".equalsIgnoreCase(type)) {
                    // Example: slot 2 with the third item gives id 203. Ids from different slots
                    // stay apart as long as a slot has fewer than 100 items.
                    id = webIdIndex*100 + index;
                    map.put(id, menuObj);
                    MenuItem item = menu.add(Menu.NONE, id, Menu.NONE, menuObj.getString("text", ""));
                    // The item keeps no icon when the path is missing, remote, outside the base
                    // folder or not decodable.
                    loadIcon(item, menuObj.getString("icon", null));
                    item.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    index ++;
                } else {
                    ELog.w(TAG, "createOptionsMenu nonsupport type [" + type +"] in " + menuObj.toString());
                }
            }

            // Keys are compared case-insensitively; anything other than "home" or "back" is
            // ignored.
            JSONArray interceptKeys = lastJsContext.getArg().getJSONArraySecurity("interceptButton") ;
            String key;
            for (int i = 0, length2=interceptKeys.length(); i < length2; i++) {
                key = interceptKeys.getString(i);
                if ("home".equalsIgnoreCase(key)) {
                    JSONObject object = new JSONObject();
                    object.put("id", "home");
                    // Registers the action bar home id, so that onOptionsItemSelected reports
                    // {"id":"home"} to the page.
                    map.put(android.R.id.home, object);
                } else if ("back".equalsIgnoreCase(key)) {
                    interceptBackButton = true;
                }
            }

        } catch (JSONException e) {
            // A JSON failure stops the rebuild midway; items added before the failure stay in the
            // menu.
            e.printStackTrace();
        }

    }

    /**
     * Paths starting with "http:" are skipped. "file:" paths are used after removing their first 7
     * characters. Any other path is joined to the web view's base path and loaded only if it
     * resolves inside that folder.
     */
    private void loadIcon(final MenuItem item, String path) {
        if (path == null) {
            return;
        }
        if (path.startsWith("http:")) {
            // remote icons are not loaded
        } else if (path.startsWith("file:")) {
            path = path.substring(7);
            Drawable drawable = createDrawable(path);
            item.setIcon(drawable);
        } else {
            String basePath = getWebView().getBasePath();
            path = basePath + path;
            path = path.substring(7);
            // The base folder is derived the same way; a null base or one of 7 characters or fewer
            // gives "".
            String baseFolder = (basePath != null && basePath.length() > 7) ? basePath.substring(7) : "";
            // Canonical resolution removes ".." steps, so a path like "../x.png" that climbs above
            // the base folder is rejected.
            if (!isInsideFolder(baseFolder, path)) {
                ELog.w(TAG, "loadIcon ignored icon outside base path: " + path);
                return;
            }
            Drawable drawable = createDrawable(path);
            item.setIcon(drawable);
        }
    }

    /**
     * Walks from the canonical path up through its parents and returns true when one of them
     * equals the canonical folder, including when the path is the folder itself. An IOException
     * gives false.
     */
    private static boolean isInsideFolder(String folder, String path) {
        try {
            File base = new File(folder).getCanonicalFile();
            for (File f = new File(path).getCanonicalFile(); f != null; f = f.getParentFile()) {
                if (f.equals(base)) {
                    return true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns null when the file does not exist or cannot be decoded as a bitmap.
     */
    private Drawable createDrawable(String path) {
        if (new File(path).exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null) {
                return null;
            }
            // Scaled to a drawableSize square; the aspect ratio is not kept.
            Bitmap reBitmap = Bitmap.createScaledBitmap(bitmap, drawableSize, drawableSize, true);
            // createScaledBitmap can return the same instance when the size already matches, and
            // recycling it then would destroy the bitmap that is still in use.
            if(bitmap != reBitmap) {
                bitmap.recycle();
            }
            BitmapDrawable drawable = new BitmapDrawable(getContext().getResources(), reBitmap);
            // add to queue, recycle memory when feature reset.
            bitmapDrawables.add(drawable);
            return drawable;
        }
        return null;
    }

    /**
     * Sends {"id":"back"} to the page through the context from the latest open call.
     */
    public void onBackPressed() {
        ret.put("id", "back");
        lastJsContext.success(ret, false);
    }

    /**
     * Returns true when the item id belongs to this menu, including an intercepted home. If the
     * item has a "click" script, it runs in the web view; otherwise the item's JSON object goes to
     * the page. False lets other handlers take the item.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (lastJsContext == null) {
            return false;
        }
        JSONObject obj = map.get(item.getItemId());
        if (obj != null) {
            String clickJs = obj.getString("click", null);
            if (TextUtils.isEmpty(clickJs)) {
                lastJsContext.success(obj, false);
            } else {
                getWebView().executeJS(clickJs);
            }
            return true;
        }
        return false;
    }

    public boolean isInterceptBackButton() {
        return interceptBackButton;
    }

    /**
     * The previous context is interrupted before it is replaced, so only one menu request is
     * pending at a time. Invalidating the menu leads the activity to call createOptionsMenu.
     */
    @JsInterface(RunOnType.UI_THREAD)
    public void open(JsContext js) {
        if (lastJsContext != null) {
            lastJsContext.interrupt();
        }
        lastJsContext = js;

        if (valid()) {
            getProxy().getActivityProxy().invalidateOptionsMenu(this);
        }
    }

    /**
     * Invalidates with null rather than this, after dropping the context, so the rebuilt menu has
     * no page items.
     */
    @JsInterface(RunOnType.UI_THREAD)
    public void clear() {
        if (lastJsContext != null) {
            lastJsContext.interrupt();
            lastJsContext = null;
        }
        if (valid()) {
            getProxy().getActivityProxy().invalidateOptionsMenu(null);
        }
    }

}
