/*
 * Builds the title bar for a panel. A Builder collects the navigator style, the title and subtitle
 * or a custom title view, and up to three menu entries, and createTitleView inflates the outer
 * layout right away. The inner layout is bound lazily by initView, which runs only through
 * updateView and picks the full or half title stub from isFullPanel, so setFullPanel must be
 * called before the first updateView. Each later updateView only re-picks the navigator image from
 * isTopLevelPanel, isFullPanel and draggable. Both navigator views share one click listener that
 * forwards to OnClickNavigatorListener.
 */
package com.taltevo.android.sdk.widget.panel.base;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class PanelTitleView {

    /**
     * Values for Builder.setNavigatorType; only NAVIGATOR_TEXT shows the text navigator, and any
     * other value shows the icon.
     */
    public static final int NAVIGATOR_ICON = 0;
    public static final int NAVIGATOR_TEXT = 1;

    /**
     * Cap on menu entries, applied once when the Builder adds items and again when initView lays
     * them out.
     */
    private static final int MAX_MENU_COUNT = 3;

    private boolean draggable;
    /**
     * Makes initView run once: its ViewStub is replaced by its inflated layout, so a second pass
     * would no longer find the stub by id.
     */
    private boolean isFirst = true;
    private boolean isFullPanel;
    private boolean isTopLevelPanel;

    private Activity activity;
    private Builder builder;

    private View divider;
    private View titleView;
    private ImageView ivDownArrow;
    private ImageView icNavigator;
    private TextView tvNavigator;
    private TextView tvTitle;
    private FrameLayout layoutCustomView;
    private FrameLayout layoutTitleContainer;
    private LinearLayout layoutDefaultTitle;
    private LinearLayout layoutMenu;
    private TextView tvSubTitle;

    private View customView;
    /**
     * Copied from the builder in initView; updateView reads it to decide whether the icon image
     * depends on panel state.
     */
    private int navigatorType;

    private OnClickNavigatorListener onClickNavigatorListener;

    private PanelTitleView(Builder builder){
        isFirst = true;

        activity = builder.activity;
        this.builder = builder;
        // Inflated without a parent, so the root's XML layout parameters are dropped and the
        // container that receives getView() supplies its own.
        titleView = LayoutInflater.from(activity).inflate(R.layout.layout_panel_title, null, false);
        customView = builder.customView;
    }

    /**
     * Binds every child view, applies the builder's settings and lays out the menu; until it has
     * run, tvTitle, ivDownArrow and the navigator views are null.
     */
    private void initView(){
        if (!isFirst){
            return;
        }
        isFirst = false;

        divider = titleView.findViewById(R.id.title_divider);
        divider.setVisibility(builder.showDivider ? View.VISIBLE : View.GONE);

        View layout;
        // Only the chosen stub is inflated, so later changes to isFullPanel cannot switch layouts.
        if (isFullPanel){
            layout =((ViewStub)titleView.findViewById(R.id.view_stub_full_title)).inflate();
        } else {
            layout =((ViewStub)titleView.findViewById(R.id.view_stub_half_title)).inflate();
        }

        ivDownArrow = (ImageView)layout.findViewById(R.id.iv_down_arrow);

        icNavigator = (ImageView)layout.findViewById(R.id.ic_navigator);
        tvNavigator = (TextView)layout.findViewById(R.id.tv_navigator);
        icNavigator.setOnClickListener(mildClickListener);
        tvNavigator.setOnClickListener(mildClickListener);

        navigatorType = builder.navigatorType;
        // For example, a navigator type of 5 falls to the else branch and shows the icon.
        if (builder.navigatorType == NAVIGATOR_TEXT) {
            icNavigator.setVisibility(View.GONE);
            tvNavigator.setVisibility(View.VISIBLE);
        } else {
            icNavigator.setVisibility(View.VISIBLE);
            tvNavigator.setVisibility(View.GONE);
        }

        layoutTitleContainer = (FrameLayout)layout.findViewById(R.id.layout_title_container);
        layoutDefaultTitle = (LinearLayout)layout.findViewById(R.id.layout_default_title);
        tvTitle = (TextView)layout.findViewById(R.id.tv_title);
        tvSubTitle = (TextView)layout.findViewById(R.id.tv_sub_title);
        layoutCustomView = (FrameLayout)layout.findViewById(R.id.layout_custom_view);
        // A custom view replaces the default title block entirely, and builder.title and subTitle
        // are then ignored.
        if (customView != null){
            layoutDefaultTitle.setVisibility(View.GONE);
            layoutCustomView.setVisibility(View.VISIBLE);
            layoutCustomView.addView(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            layoutDefaultTitle.setVisibility(View.VISIBLE);
            layoutCustomView.setVisibility(View.GONE);

            tvTitle.setText(builder.title);
            // An empty or null subtitle removes its row with GONE instead of leaving a blank line.
            if (Utils.isNullString(builder.subTitle)){
                tvSubTitle.setVisibility(View.GONE);
            } else {
                tvSubTitle.setVisibility(View.VISIBLE);
                tvSubTitle.setText(builder.subTitle);
            }
        }

        layoutMenu = (LinearLayout)layout.findViewById(R.id.layout_menu);

        List<Menu> menus = builder.menus;

        // With no menu entries the whole menu row is hidden; the half-panel margin step still runs
        // and measures it.
        if (CollectionUtils.isNotEmpty(menus)) {

            int count = 0;

            layoutMenu.setVisibility(View.VISIBLE);

            // count rises before the null check, so a null entry would still use up one of the
            // three slots.
            for (Menu menu : menus) {
                if (count >= MAX_MENU_COUNT){
                    break;
                }

                count++;

                if (menu == null) {
                    continue;
                }

                // An icon resource wins when it is non-zero; entries made from a view keep the
                // default 0 and take the view branch, and an icon entry built with 0 and no view
                // adds nothing.
                if (menu.menuIconRes != 0) {
                    ImageView ivMenu = new ImageView(activity);
                    ivMenu.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ivMenu.setImageResource(menu.menuIconRes);
                    ivMenu.setOnClickListener(menu.clickListener);
                    // Fixed 35dp square for icon entries, converted to pixels by
                    // StaticUtils.dpToPixel.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(StaticUtils.dpToPixel(35), StaticUtils.dpToPixel(35));
                    layoutMenu.addView(ivMenu, lp);
                } else if (menu.menuView != null) {
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutMenu.addView(menu.menuView, lp);
                    // The entry's own view receives the listener, replacing any click listener set
                    // on it earlier.
                    menu.menuView.setOnClickListener(menu.clickListener);
                }
            }
        } else {
            layoutMenu.setVisibility(View.GONE);
        }

        // Half panels centre the title by reserving the menu's measured width on both sides, which
        // is only known after layout.
        if (!isFullPanel){
            layoutMenu.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener(){
                @Override
                public boolean onPreDraw() {
                    // Removed first so the margins are set on the first pre-draw only and later
                    // draws do not keep resizing.
                    layoutMenu.getViewTreeObserver().removeOnPreDrawListener(this);
                    // Example at density 1: three 35dp icons give a 105px menu, plus 8px, so both
                    // margins become 113px.
                    int width = layoutMenu.getWidth() + DensityUtils.dp2px(activity, 8.0f);
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)layoutTitleContainer.getLayoutParams();
                    params.leftMargin = width;
                    params.rightMargin = width;
                    layoutTitleContainer.setLayoutParams(params);
                    // Returning true lets the current frame draw.
                    return true;
                }
            });
        }
    }

    /**
     * Clears only the activity reference; views and listeners are left as they are.
     */
    public void destroy(){
        activity = null;
    }

    public static class Builder {
        /**
         * Defaults: icon navigator and a visible divider.
         */
        private int navigatorType = NAVIGATOR_ICON;

        private Activity activity;
        private String title;
        private String subTitle;
        private View customView;
        private List<Menu> menus;

        private boolean showDivider = true;

        public Builder(Activity activity) {
            this.activity = activity;
            // Starts empty, so a builder with no addMenuItem call yields a hidden menu row.
            this.menus = new ArrayList<>();
        }

        /**
         * @param navigatorType {@link #NAVIGATOR_ICON}, {@link #NAVIGATOR_TEXT}
         */
        public Builder setNavigatorType(int navigatorType){
            this.navigatorType = navigatorType;
            return this;
        }

        public Builder setTitle(String title){
            this.title = title;
            return this;
        }

        public Builder setSubTitle(String subTitle){
            this.subTitle = subTitle;
            return this;
        }

        public Builder setCustomView(View view) {
            this.customView = view;
            return this;
        }

        /**
         * Silently ignores items past the cap: with three entries already added, a fourth call
         * returns the builder unchanged.
         */
        public Builder addMenuItem(@DrawableRes int menuIconRes, MildClickListener listener){
            Menu menu = new Menu(menuIconRes, listener);
            if (menus.size() < MAX_MENU_COUNT) {
                this.menus.add(menu);
            }
            return this;
        }

        public Builder addMenuItem(View view, MildClickListener listener){
            Menu menu = new Menu(view, listener);
            if (menus.size() < MAX_MENU_COUNT) {
                this.menus.add(menu);
            }
            return this;
        }

        public Builder setShowDivider(boolean visible){
            this.showDivider = visible;
            return this;
        }

        /**
         * Each call inflates a new outer layout; the title, menus and navigator are applied later
         * by updateView.
         */
        public PanelTitleView createTitleView(){
            return new PanelTitleView(this);
        }
    }

    /**
     * Holds either an icon resource or a view, plus the click listener to attach to whichever is
     * shown.
     */
    private static class Menu {
        private int menuIconRes;
        private View menuView;
        private MildClickListener clickListener;

        public Menu(@DrawableRes int menuIconRes, MildClickListener listener) {
            this.menuIconRes = menuIconRes;
            this.clickListener = listener;
        }

        private Menu(View view, MildClickListener listener) {
            this.menuView = view;
            this.clickListener = listener;
        }

        public int getMenuIconRes() {
            return menuIconRes;
        }

        public View getMenuView() {
            return menuView;
        }

        public MildClickListener getClickListener() {
            return clickListener;
        }
    }

    /**
     * Safe to call repeatedly: binding happens once, and the navigator image is recomputed on
     * every call from the current setter values.
     */
    public void updateView() {
        initView();

        // Top-level panels with an icon get a down arrow only when full and draggable, otherwise
        // the close button; with a text navigator nothing changes here.
        if (isTopLevelPanel){
            if (navigatorType == NAVIGATOR_ICON) {
                if (isFullPanel) {
                    if (draggable) {
                        icNavigator.setImageResource(R.drawable.sheet_arrow_down);
                    } else {
                        icNavigator.setImageResource(R.drawable.uikit_navigator_close_btn_selector);
                    }
                } else {
                    icNavigator.setImageResource(R.drawable.uikit_navigator_close_btn_selector);
                }
            }
        } else {
            // Below top level the back icon always wins, even when the builder asked for a text
            // navigator.
            tvNavigator.setVisibility(View.GONE);
            icNavigator.setVisibility(View.VISIBLE);
            icNavigator.setImageResource(R.drawable.uikit_navigator_back_btn_selector);
        }
    }

    /**
     * Shared by the icon and text navigator; a click with no listener registered does nothing.
     */
    private MildClickListener mildClickListener = new MildClickListener(){
        @Override
        public void onMildClick(View view) {
            if (onClickNavigatorListener != null) {
                onClickNavigatorListener.onClick();
            }
        }
    };

    public View getView(){
        return titleView;
    }

    /**
     * Read by initView to pick the stub, so it must be set before the first updateView.
     */
    public void setFullPanel(boolean isFullPanel){
        this.isFullPanel = isFullPanel;
    }

    public void setDraggable(boolean draggable){
        this.draggable = draggable;
    }

    public void setTopLevelPanel(boolean isTopLevelPanel){
        this.isTopLevelPanel = isTopLevelPanel;
    }

    /**
     * Does nothing until updateView has bound the views, and it also does nothing visible when a
     * custom title view is used.
     */
    public void setTitle(String title) {
        if(tvTitle == null)
            return;
        tvTitle.setText(title);
    }

    public void setTypeface(Typeface typeface) {
        if(tvTitle == null)
            return;
        tvTitle.setTypeface(typeface);
    }

    public void setTitleViewOnClickListener(View.OnClickListener l) {
        if(tvTitle == null)
            return;
        tvTitle.setOnClickListener(l);
    }

    /**
     * Shows or hides the drop-down arrow next to the title; a no-op before the first updateView.
     */
    public void setDropDownBox(boolean visible) {
        if (ivDownArrow == null)
            return;
        ivDownArrow.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setDropDownBoxArrow(boolean isReverse) {
        if (ivDownArrow == null)
            return;
        // isReverse picks the reversed arrow image.
        int res = isReverse ? R.drawable.uikit_navigator_fold_btn_reverse : R.drawable.uikit_navigator_fold_btn;
        ivDownArrow.setImageResource(res);
    }

    public void setOnClickNavigatorListener(OnClickNavigatorListener onClickNavigatorListener) {
        this.onClickNavigatorListener = onClickNavigatorListener;
    }

    public interface OnClickNavigatorListener {
        void onClick();
    }

    @Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface NavigatorType {
    }
}
