package com.taltevo.android.vendor.main.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.MainIndexIconPreloadUtils;

/**
 * What the main screen's bottom bar shows for each tab.
 */
public class StandardMainPagerHelper {

    /**
     * One bottom-bar tab: its title and its icon, either a selector drawable (local combos) or a
     * normal/pressed pair of local icons with optional server icons (server-configured tabs).
     */
    public static class TabItem {
        private String name;
        private int selectorResId;
        private Integer normalResId;
        private Integer pressedResId;
        private String iconUrl;
        private String selectIconUrl;

        public TabItem(int selectorResId, String name) {
            this.selectorResId = selectorResId;
            this.name = name;
        }

        public TabItem(String name, Integer normalResId, Integer pressedResId, String iconUrl, String selectIconUrl) {
            this.name = name;
            this.normalResId = normalResId;
            this.pressedResId = pressedResId;
            this.iconUrl = iconUrl;
            this.selectIconUrl = selectIconUrl;
        }

        public String getName() {
            return name;
        }

        public int getSelectorResId() {
            return selectorResId;
        }

        public Integer getNormalResId() {
            return normalResId;
        }

        public Integer getPressedResId() {
            return pressedResId;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getSelectIconUrl() {
            return selectIconUrl;
        }

        /**
         * The local icon as a state list (selected/pressed show the pressed icon), or null.
         */
        public Drawable getIconDrawable(Context context) {
            // A selector resource takes precedence over the normal/pressed pair; it is 0 for tabs
            // made with the second constructor.
            if (selectorResId != 0) {
                return ContextCompat.getDrawable(context, selectorResId);
            }
            Drawable normal = normalResId == null || normalResId == 0 ? null : ContextCompat.getDrawable(context, normalResId);
            Drawable pressed = pressedResId == null || pressedResId == 0 ? null : ContextCompat.getDrawable(context, pressedResId);
            if (normal == null && pressed == null) {
                return null;
            }
            // A state list uses its first matching entry, so the catch-all empty state must be
            // added last.
            StateListDrawable drawable = new StateListDrawable();
            if (pressed != null) {
                drawable.addState(new int[]{android.R.attr.state_selected}, pressed);
                drawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
            }
            // With no normal icon the pressed icon is shown in every state.
            drawable.addState(new int[]{}, normal != null ? normal : pressed);
            return drawable;
        }
    }

    /**
     * Shows a tab's icon in its selected or normal state: the server icon when the tab has one,
     * with the local icon as placeholder, otherwise the local icon.
     */
    public static void bindIcon(Context context, ImageView imageView, TabItem item, boolean selected) {
        if (imageView == null || item == null) {
            return;
        }
        // The selected state is set first so a state-list drawable shows the right icon.
        imageView.setSelected(selected);
        String url = selected ? item.getSelectIconUrl() : item.getIconUrl();
        // A selected tab without its own selected icon URL falls back to the normal icon URL.
        if (Utils.isNullString(url)) {
            url = item.getIconUrl();
        }
        // The placeholder may be null when the tab has no local icons.
        Integer placeholder = selected ? item.getPressedResId() : item.getNormalResId();
        if (!Utils.isNullString(url)) {
            MainIndexIconPreloadUtils.loadUrl(context, imageView, url, placeholder);
        } else {
            imageView.setImageDrawable(item.getIconDrawable(context));
        }
    }
}
