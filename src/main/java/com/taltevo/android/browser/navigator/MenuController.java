/*
 * Builds a page's options menu from lists of MenuConfig entries and reports taps back through a
 * local broadcast. Callers pass either toolbar actions (replaceMenus) or overflow entries
 * (configMenus). Each call clears the other list and invalidates the activity's menu, so the next
 * createOptionsMenu renders whichever list has entries. Icons come from built-in resource codes
 * or, failing that, from a URL loaded with Glide. Loaded bitmaps are kept so that onDestroy can
 * recycle them.
 */
package com.taltevo.android.browser.navigator;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.actions.EHAction;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.ToolBarUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;

import java.util.ArrayList;
import java.util.List;

public class MenuController {

    /**
     * Items in this group only show a toast when tapped; all other groups broadcast instead.
     */
    private int mDefaultGroupId = 0;
    /**
     * Every item added in createOptionsMenu uses this group, so its taps go out as a broadcast
     * carrying the item id.
     */
    private int mCustomGroupId = 1;

    /**
     * Pixel edge of URL-loaded icons, from 32 dp via DensityUtils.dp2px; each loaded bitmap is
     * scaled to a square of this size.
     */
    private int drawableSize = DensityUtils.dp2px(TaltevoApp.getContext(), 32.0F);

    private List<MenuConfig> mMenuConfigs = new ArrayList<>();
    private List<MenuConfig> mOverflowMenuConfigs = new ArrayList<>();

    /**
     * Selects the alternate icons for toolbar items (the MenuDefaultIcon alpha resource or
     * MenuConfig.alphaImage); it is only read when the menu is next built.
     */
    private boolean mIsToolbarTransparent = false;

    private Activity mActivity;

    public MenuController(Activity activity) {
        this.mActivity = activity;
    }

    public void setToolbarTransparent(boolean flag) {
        mIsToolbarTransparent = flag;

    }

    /**
     * An overflow list is shown only when the toolbar list is empty, so that list is cleared here.
     * Null input is ignored and leaves the current menu as it is. The caller's list is stored by
     * reference.
     */
    public void configMenus(List<MenuConfig> overflowMenuConfigs) {
        if (overflowMenuConfigs == null) {
            return;
        }

        mMenuConfigs.clear();
        mOverflowMenuConfigs = overflowMenuConfigs;
        mActivity.invalidateOptionsMenu();
    }

    /**
     * Mirror of configMenus. clear() runs on the previously stored overflow list, which after
     * configMenus is the caller's own list object, so that list is emptied too.
     */
    public void replaceMenus(List<MenuConfig> menuConfigs) {
        if (menuConfigs == null) {
            return;
        }

        mOverflowMenuConfigs.clear();
        mMenuConfigs = menuConfigs;
        mActivity.invalidateOptionsMenu();
    }

    /**
     * Renders the toolbar list if it has entries, else the overflow list, else adds nothing and
     * returns false. Item ids run 0, 1, 2 in list order; with three entries the second gets id 1,
     * and that is the index broadcast on tap.
     */
    public boolean createOptionsMenu(Menu menu) {
        int index = 0;
        if (mMenuConfigs != null && mMenuConfigs.size() > 0) {
            for (MenuConfig menuConfig : mMenuConfigs) {
                MenuItem menuItem = menu.add(mCustomGroupId, index++, 0, menuConfig.title).setOnMenuItemClickListener(mMenuItemClickListener);
                menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

                // Built-in icon codes take precedence over URLs. A transparent toolbar uses the
                // alpha resource, falling back to the normal one when it is 0; an opaque toolbar
                // uses the normal resource.
                MenuDefaultIcon menuDefaultIcon = MenuDefaultIcon.fromMenuCode(menuConfig.image);
                if (menuDefaultIcon != null) {
                    int resId = menuDefaultIcon.getResIdForAlphaToolbar();
                    if (resId == 0) {
                        resId = menuDefaultIcon.getResId();
                    }
                    menuItem.setIcon(ContextCompat.getDrawable(mActivity, mIsToolbarTransparent ? resId :  menuDefaultIcon.getResId()));
                } else {
                    // Not a built-in code, so the field is treated as a URL; transparent toolbars
                    // load alphaImage instead of image.
                    loadMenuIcon(menuItem, mIsToolbarTransparent ? menuConfig.alphaImage : menuConfig.image);
                }
            }
        } else if (mOverflowMenuConfigs != null && mOverflowMenuConfigs.size() > 0) {
            for (MenuConfig menuConfig : mOverflowMenuConfigs) {
                MenuItem menuItem = menu.add(mCustomGroupId, index++, 0, menuConfig.title)
                        .setOnMenuItemClickListener(mMenuItemClickListener);
                // Overflow entries have no transparent variant. A code is used only when it maps
                // to a positive resource id; otherwise image is loaded as a URL.
                OverflowMenuDefaultIcon overflowMenuDefaultIcon = OverflowMenuDefaultIcon.fromOverflowMenuCode(menuConfig.image);
                if (overflowMenuDefaultIcon != null && overflowMenuDefaultIcon.getResId() > 0) {
                    menuItem.setIcon(ContextCompat.getDrawable(mActivity, overflowMenuDefaultIcon.getResId()));
                } else {
                    loadMenuIcon(menuItem, menuConfig.image);
                }
            }
            addDefaultMenu(menu);
        } else {
            return false;
        }
        return true;
    }

    private void addDefaultMenu(Menu menu) {

    }

    public void onMenuOpened(Menu menu) {
        ToolBarUtils.setOptionalIconsVisible(menu);
    }

    /**
     * Shared by every item. Because item ids equal list positions, the index extra tells the
     * receiver which MenuConfig was tapped. Returning true marks the click as consumed.
     */
    private MenuItem.OnMenuItemClickListener mMenuItemClickListener = new MenuItem.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            final int groupId = item.getGroupId();
            if (groupId == mDefaultGroupId) {
                ToastManager.show(mActivity, "默认菜单点击事件回调...");
            } else {
                Intent intent = new Intent(EHAction.EH_LOCAL_ACTION_WEBVIEW_MENU_CLICK);
                intent.putExtra("index", item.getItemId());
                LocalBroadcastManager.getInstance(TaltevoApp.getContext()).sendBroadcast(intent);
            }
            return true;
        }
    };

    //==========================加载menu图标========================


    /** 缓存定义的menu icon监听图片加载，加载完后手动回收*/
    private ArrayList<BitmapDrawable> mBitmapDrawables = new ArrayList<>();

    /**
     * Null or empty URLs leave the item without an icon. The bitmap is requested at original size
     * and cached on disk as source data; scaling happens in onResourceReady.
     */
    private void loadMenuIcon(final MenuItem menuItem, String url) {
        if (Utils.isNullString(url)) {
            return;
        }

        Glide.with(TaltevoApp.getContext())
                .asBitmap()
                .load(url)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL))
                .into(new Target<Bitmap>() {
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {

                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Scales to a drawableSize square with filtering. Each drawable is
                        // recorded so that onDestroy can recycle its bitmap.
                        if (resource != null && !resource.isRecycled()) {
                            Bitmap bitmap = Bitmap.createScaledBitmap(resource, drawableSize, drawableSize, true);
                            if (bitmap != null && !bitmap.isRecycled()) {
                                BitmapDrawable bitmapDrawable = new BitmapDrawable(TaltevoApp.getContext().getResources(), bitmap);
                                menuItem.setIcon(bitmapDrawable);
                                mBitmapDrawables.add(bitmapDrawable);
                            }
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void getSize(@NonNull SizeReadyCallback cb) {

                    }

                    @Override
                    public void removeCallback(@NonNull SizeReadyCallback cb) {

                    }

                    @Override
                    public void setRequest(@Nullable Request request) {

                    }

                    @Nullable
                    @Override
                    public Request getRequest() {
                        return null;
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onStop() {

                    }

                    @Override
                    public void onDestroy() {

                    }
                });

    }

    /**
     * Recycles the bitmap of every icon loaded so far and empties the list. Call it only once
     * those icons are no longer drawn, because a recycled bitmap cannot be drawn again.
     */
    public void onDestroy() {
        while (!mBitmapDrawables.isEmpty()) {
            BitmapDrawable bitmapDrawable = mBitmapDrawables.remove(0);
            Bitmap bitmap = bitmapDrawable.getBitmap();
            bitmap.recycle();
        }
    }

}
