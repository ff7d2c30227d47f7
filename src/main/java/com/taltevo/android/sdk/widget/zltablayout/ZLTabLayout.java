/*
 * Shows a row of tabs built from a list of TabItem in one of four styles, inflated from a layout
 * holding two TabLayouts, a right-side view slot, a divider and a shadow. setTabItems and setStyle
 * each call update, which picks the active TabLayout for the style, sets the row height, hides the
 * whole view when there are fewer than two items, and rebuilds one custom tab view per item.
 * fixTabItem then sizes the tabs: the default style chooses fixed or scrollable mode and sets
 * margins after layout, while other styles split the screen width between tabs. Selection changes
 * are forwarded to each BaseTabView and then to the optional OnTabListener.
 */
package com.taltevo.android.sdk.widget.zltablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.sdk.widget.zltablayout.tabview.BaseTabView;
import com.taltevo.android.sdk.widget.zltablayout.tabview.IconTextTabView;
import com.taltevo.android.sdk.widget.zltablayout.tabview.ImageTextTabView;
import com.taltevo.android.sdk.widget.zltablayout.tabview.TextLabelTabView;
import com.taltevo.android.sdk.widget.zltablayout.tabview.TextTabView;
import com.taltevo.android.utils.DensityUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Tablayout
 * */
public class ZLTabLayout extends LinearLayout implements TabLayout.OnTabSelectedListener {

    /**
     * Style codes read by initHeight, getTabView, getTabLayout and the fixTabItem methods;
     * getTabLayout compares against the literal 3, which is STYLE_LABEL.
     */
    public static final int STYLE_DEFAULT = 1;
    public static final int STYLE_LABEL = 3;
    public static final int STYLE_TEXT_ICON = 4;
    public static final int STYLE_TEXT_IMAGE = 5;

    private static final String TAG = ZLTabLayout.class.getName();
    
    /**
     * Optional; null means selection changes reach only the tab views.
     */
    private OnTabListener onTabListener;

    /**
     * Starts empty, so until items are set update hides the view.
     */
    private List<TabItem> tabItems = new ArrayList<>();
    private TabLayout mTabLayout;
    /**
     * Read once when the view is created; fixTabItemForOthers bases tab widths on it, not on the
     * view's own width.
     */
    private int screenWidth = DensityUtils.displayWidth(getContext());


    private int style = STYLE_DEFAULT;

    /**
     * Row height in dp, reset by initHeight from the style on each update and converted to pixels
     * there.
     */
    private int height = 44;
    
    private RelativeLayout mLayoutTabContainer;
    private FrameLayout mLayoutRightView;
    private View mTabDivider;
    private View mIvRightViewShadow;

    /**
     * Built lazily on first use and then reused for every tab on every later pass.
     */
    private ColorStateList mTextColor;

    public ZLTabLayout(Context context) {
        super(context);
        init();
    }

    public ZLTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZLTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from every constructor after the superclass is set up; the inflated layout must contain
     * all the ids looked up here.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_zl_tablayout, this);
        mLayoutTabContainer = (RelativeLayout) findViewById(R.id.layout_tab_container);
        mTabLayout = (TabLayout) findViewById(R.id.tabs);
        mLayoutRightView = (FrameLayout) findViewById(R.id.layout_right_view);
        mTabDivider = findViewById(R.id.tab_divider);
        mIvRightViewShadow = findViewById(R.id.iv_right_view_shadow);

        // Pixel margins: the smallest side margin for fixed default tabs and the fixed side margin
        // for scrollable default tabs.
        mMarginForFix = DensityUtils.dp2px(getContext(),6);
        mMarginForScrollable = DensityUtils.dp2px(getContext(),20);
    }

    /**
     * Replaces the list by reference and rebuilds all tabs at once.
     */
    public void setTabItems(List<TabItem> tabItems) {
        this.tabItems = tabItems;
        update();
    }

    /**
     * Also rebuilds, so setting style and items costs two rebuilds; whichever call comes last
     * decides the result.
     */
    public void setStyle(int style) {
        this.style = style;
        update();
    }

    /**
     * A style not listed keeps the previous height, which starts at 44 dp.
     */
    private void initHeight(){
        switch (style) {
            case STYLE_TEXT_IMAGE:
                height = 85;
                break;
            case STYLE_LABEL:
                height = 85;
                break;
            case STYLE_TEXT_ICON:
                height = 60;
                break;
            case STYLE_DEFAULT:
                height = 44;
                break;
        }
    }

    /**
     * Each call rebuilds the whole tab row from tabItems and the current style.
     */
    private void update(){
        // Called first so mTabLayout points at the TabLayout that matches the current style before
        // tabs are added to it.
        getTabLayout();

        initHeight();

        int tabCount = tabItems.size();
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // With zero or one item the row is hidden and the method returns before removing old tabs
        // or touching height and background.
        if (tabCount <= 1) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        setBackGroundColor();

        // The local height shadows the field and holds pixels; for example 44 dp at density 3
        // gives 132.
        int height = DensityUtils.dp2px(getContext(), this.height);
        mLayoutTabContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height));

        // Old tabs are cleared so repeated updates do not add up.
        mTabLayout.removeAllTabs();
        for (int i = 0; i < tabCount; i++) {
            // A tab whose setup throws a NullPointerException is skipped and the loop goes on with
            // the next item.
            try{
                TabLayout.Tab tab = mTabLayout.newTab();
                View tabView = getTabView(i);
                tab.setCustomView(tabView);
                mTabLayout.addTab(tab);
            }catch (NullPointerException e){
                e.printStackTrace();
            }

        }
        // Sizing runs after all tabs exist, since it measures and counts them.
        fixTabItem();
        mTabLayout.addOnTabSelectedListener(this);

        // Only the label style hides the divider.
        mTabDivider.setVisibility(style == STYLE_LABEL? GONE : VISIBLE);
    }

    /**
     * Any style value not matched falls through to a plain text tab.
     */
    @NonNull
    private View getTabView(int i) {
        TabItem tabItem = tabItems.get(i);
        BaseTabView tabView = null;
        switch (style) {
            case STYLE_TEXT_IMAGE:
                ImageTextTabView imageTextTabView = new ImageTextTabView(getContext());
                imageTextTabView.setTitle(tabItem.getName());
                imageTextTabView.setNormalIconUrl(tabItem.getNormalIconUrl());
                imageTextTabView.setSelectedIconUrl(tabItem.getSelectedIconUrl());
                tabView = imageTextTabView;
                break;
            case STYLE_LABEL:
                TextLabelTabView textLabelTabView = new TextLabelTabView(getContext());
                textLabelTabView.setTitle(tabItem.getName());
                tabView = textLabelTabView;
                break;
            case STYLE_TEXT_ICON:
                IconTextTabView iconTextTabView = new IconTextTabView(getContext());
                iconTextTabView.setTitle(tabItem.getName());
                iconTextTabView.setNormalIconUrl(tabItem.getNormalIconUrl());
                iconTextTabView.setSelectedIconUrl(tabItem.getSelectedIconUrl());
                tabView = iconTextTabView;
                break;
            case STYLE_DEFAULT:
            default:
                TextTabView textTabView = new TextTabView(getContext());
                textTabView.setTitle(tabItem.getName());
                tabView = textTabView;
                break;
        }
        return tabView;
    }

    /***
     * 设置背景
     */
    private void setBackGroundColor() {
        // Label style gets the main background color and every other style white, though
        // fixTabItemForDefault later sets backgroundColor for the default style.
        if (style != STYLE_LABEL) {
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_white));
        } else {
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.sdk_color_bg_main));
        }
    }

    public void setOnTabListener(OnTabListener onTabListener) {
        this.onTabListener = onTabListener;
    }

    /**
     * The custom view is told first so it can switch to its selected look, then the outside
     * listener is called.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if(tab.getCustomView() != null && tab.getCustomView() instanceof BaseTabView){
            ((BaseTabView)tab.getCustomView()).onSelected();
        }
        if(onTabListener != null){
            onTabListener.onTabSelected(tab);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if(tab.getCustomView() != null && tab.getCustomView() instanceof BaseTabView){
            ((BaseTabView)tab.getCustomView()).onUnselected();
        }
        if(onTabListener != null){
            onTabListener.onTabUnselected(tab);
        }
    }

    /**
     * Reselection is not forwarded, so OnTabListener.onTabReselected is never called from here.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    public interface OnTabListener {
        void onTabSelected(TabLayout.Tab tab);

        void onTabUnselected(TabLayout.Tab tab);
        
        void onTabReselected(TabLayout.Tab tab);
    }

    /**
     * Binds whichever TabLayout matches the current style, so setStyle should come before this
     * call.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        TabLayout tabLayout = getTabLayout();
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Resets all visibilities to the standard row first, so switching away from the label style
     * brings that row back.
     */
    public TabLayout getTabLayout() {
        mTabLayout = (TabLayout) findViewById(R.id.tabs);
        mLayoutTabContainer.setVisibility(VISIBLE);
        findViewById(R.id.tabs_for_label).setVisibility(GONE);
        // The label style uses its own TabLayout and hides both the standard tabs and their
        // container.
        if (style == 3) {
            mTabLayout = (TabLayout) findViewById(R.id.tabs_for_label);
            findViewById(R.id.tabs).setVisibility(GONE);
            mLayoutTabContainer.setVisibility(GONE);
        }
        mTabLayout.setVisibility(VISIBLE);

        return mTabLayout;
    }

    /**
     * Replaces any earlier right view and re-runs sizing, since a right view forces the default
     * style into scrollable mode.
     */
    public void setRightView(View rightView) {
        mLayoutRightView.removeAllViews();
        mLayoutRightView.addView(rightView,new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fixTabItem();
    }

    /**
     * Re-runs sizing so the default style can go back to fixed mode when there are five tabs or
     * fewer.
     */
    public void removeRightViews() {
        mLayoutRightView.removeAllViews();
        mLayoutRightView.setVisibility(GONE);
        fixTabItem();
    }

    /**
     * Read from the application context when the view is created; configColor replaces them.
     */
    private int backgroundColor = ContextCompat.getColor(TaltevoApp.getContext(), R.color.white);
    private int textNormalColor = ContextCompat.getColor(TaltevoApp.getContext(), R.color.sdk_color_008);
    private int textHighlightColor = ContextCompat.getColor(TaltevoApp.getContext(), R.color.sdk_color_theme);

    /**
     * Applies the new colors through fixTabItem, but text colors come from mTextColor, which is
     * built only while it is still null.
     */
    public void configColor(int backgroundColor, int textNormalColor, int textHighlightColor){
        this.backgroundColor = backgroundColor;
        this.textNormalColor = textNormalColor;
        this.textHighlightColor = textHighlightColor;
        fixTabItem();
    }

    private int mMarginForFix;
    private int mMarginForScrollable;
    /**
     * Each tab's natural width; a tab with no custom view counts as 0.
     */
    private int[] getTabChildWidths(){
        int count = mTabLayout.getTabCount();
        int[] widths = new int[count];
        for(int i=0; i<count; i++){
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            View child = tab.getCustomView();
            if (child == null)
                continue;
            // A spec of 0 is UNSPECIFIED, so the view reports the width it wants with no limit.
            child.measure(0, 0);
            widths[i] = child.getMeasuredWidth();
        }
        return widths;
    }

    /**
     * Returns 0 for an empty array.
     */
    private int getMax(int[] widths){
        int max = 0;
        for(int w : widths){
            max = Math.max(max, w);
        }

        return max;
    }

    private void fixTabItem(){
        if(style == STYLE_DEFAULT){
            fixTabItemForDefault();
        }else {
            fixTabItemForOthers();
        }
    }

    /**
     * Default style: narrow indicator, fixed mode when there is no right view and at most five
     * tabs, otherwise scrollable.
     */
    private void fixTabItemForDefault(){
        mTabLayout.setTabIndicatorFullWidth(false);
        mTabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(getContext(), R.drawable.layout_zl_tablayout_indicator));

        // Visibility follows whether the slot has a child, and the shadow copies it.
        mLayoutRightView.setVisibility(mLayoutRightView.getChildCount() > 0?VISIBLE:GONE);
        mIvRightViewShadow.setVisibility(mLayoutRightView.getVisibility());
        if(mLayoutRightView.getVisibility() == VISIBLE){
            mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }else {
            if(mTabLayout.getTabCount() <= 5){
                mTabLayout.setTabMode(TabLayout.MODE_FIXED);
            }else {
                mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            }
        }

        // Posted so the TabLayout has been laid out and getWidth returns its real width.
        mTabLayout.post(()->{
            if(mTabLayout.getTabMode() == TabLayout.MODE_FIXED){
                int tabWidth = mTabLayout.getWidth();
                int tabCount = mTabLayout.getTabCount();
                // For example a width of 1080 with 4 tabs gives 270 per tab; the ternary avoids
                // dividing by zero when there are no tabs.
                int itemWidth = tabCount > 0 ? tabWidth/tabCount : tabWidth;
                for (int i = 0; i < tabCount; i++) {
                    TabLayout.Tab tabAt = mTabLayout.getTabAt(i);

                    if(tabAt != null && tabAt.getCustomView() != null && tabAt.getCustomView() instanceof TextTabView){
                        TextTabView tab = (TextTabView) tabAt.getCustomView();
                        // The cast relies on the tab's custom view sitting in a LinearLayout
                        // parent.
                        LinearLayout.LayoutParams itemLayoutParams = (LinearLayout.LayoutParams)tab.getLayoutParams();
                        TextView tv = tab.getTextView();
                        // Selected state maps to the highlight color, and the empty state set
                        // matches everything else.
                        if (mTextColor == null){
                            mTextColor = new ColorStateList(new int[][]{
                                    new int[]{
                                            android.R.attr.state_selected
                                    },
                                    new int[]{  0  }},
                                    new int[] {
                                            textHighlightColor,
                                            textNormalColor
                                    });
                        }
                        tv.setTextColor(mTextColor);
                        tv.measure(0, 0);
                        // Centers the text in its share: 270 wide with text 120 gives 75 on each
                        // side, while text 260 gives 5, which is below mMarginForFix, so that
                        // margin is used instead.
                        int margin = (itemWidth-tv.getMeasuredWidth())/2;
                        if (margin>mMarginForFix){
                            itemLayoutParams.leftMargin = margin;
                            itemLayoutParams.rightMargin = margin;
                        }else{
                            itemLayoutParams.leftMargin = mMarginForFix;
                            itemLayoutParams.rightMargin = mMarginForFix;
                        }
                        tab.setLayoutParams(itemLayoutParams);
                    }
                }
            }else{
                // In scrollable mode each text tab drops its side padding and gets the fixed
                // mMarginForScrollable on both sides.
                int tabCount = mTabLayout.getTabCount();
                for (int i = 0; i < tabCount; i++) {
                    TabLayout.Tab tabAt = mTabLayout.getTabAt(i);

                    if(tabAt != null && tabAt.getCustomView() != null && tabAt.getCustomView() instanceof TextTabView){
                        TextTabView tab = (TextTabView) tabAt.getCustomView();
                        LinearLayout.LayoutParams itemLayoutParams = (LinearLayout.LayoutParams)tab.getLayoutParams();
                        tab.setPadding(0,tab.getPaddingTop(),0,tab.getPaddingBottom());
                        itemLayoutParams.leftMargin = mMarginForScrollable;
                        itemLayoutParams.rightMargin = mMarginForScrollable;
                        tab.setLayoutParams(itemLayoutParams);

                        if (mTextColor == null){
                            mTextColor = new ColorStateList(new int[][]{
                                    new int[]{
                                            android.R.attr.state_selected
                                    },
                                    new int[]{  0  }},
                                    new int[] {
                                            textHighlightColor,
                                            textNormalColor
                                    });
                        }
                        tab.getTextView().setTextColor(mTextColor);
                    }
                }
            }
        });

        // Applies the configurable colors, and the right view copies the tab strip's background so
        // the two areas match.
        setBackgroundColor(backgroundColor);
        mTabLayout.setSelectedTabIndicatorColor(textHighlightColor);
        mLayoutRightView.setBackgroundDrawable(mTabLayout.getBackground());
    }

    /**
     * Styles other than default: no indicator, and tab widths come from the screen width, not from
     * measuring after layout.
     */
    private void fixTabItemForOthers(){
        mTabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getContext(), android.R.color.transparent));

        ViewGroup.LayoutParams layoutParams = mTabLayout.getLayoutParams();
        // The label style takes 10 dp off the width and sets the row height; for example a 1080 px
        // screen at density 3 gives 1050.
        layoutParams.width = screenWidth;

        int interval = 0;
        if(style == STYLE_LABEL){
            interval = DensityUtils.dp2px(getContext(), 10);
            layoutParams.width = screenWidth - interval;
            layoutParams.height = DensityUtils.dp2px(getContext(), height);
        }
        // With 4 label tabs and 1050 px, sumPadding is 120 and the even share is 232.
        mTabLayout.setLayoutParams(layoutParams);

        // 总的 tab 间距
        int sumPadding = mTabLayout.getTabCount() * interval;
        // 总的 tab 平分间距
        int tabWidth = (layoutParams.width - sumPadding) / Math.max(mTabLayout.getTabCount(), 1);

        // get each tab width.
        int[] widths = getTabChildWidths();
        // Tabs go into fixed mode only if their natural widths add up to less than the available
        // width.
        int sumWidth = 0;
        for(int width : widths){
            sumWidth += width;
        }

        if(sumWidth < layoutParams.width){// fixed
            // When the widest tab fits the even share, every tab gets exactly that share.
            int max = getMax(widths);
            // 最大宽度小于均分宽度
            if( max <= tabWidth){
                for(int i=0; i<mTabLayout.getTabCount(); i++){
                    TabLayout.Tab tabAt = mTabLayout.getTabAt(i);
                    if(tabAt != null && tabAt.getCustomView() != null ){
                        View tab = tabAt.getCustomView();
                        if(tab != null){
                            tab.getLayoutParams().width = tabWidth;
                        }
                    }
                }
            }else {

                // one more item
                int haveOneMore = 0;
                // one more srcList sum.
                int oneMoreSrcListSum = 0;
                // Tabs within the even share are counted; the widths of wider tabs are added up
                // and those tabs keep their natural width.
                for(int width : widths){
                    if(width <= tabWidth){
                        haveOneMore ++;
                    }else {
                        oneMoreSrcListSum += width;
                    }
                }

                // When every tab is wider than the share, the row scrolls and no widths change.
                if(haveOneMore == 0){
                    mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                    return;
                }

                // one more each item width
                int oneMoreWidth = (layoutParams.width - sumPadding - oneMoreSrcListSum) / haveOneMore;
                // Space left after padding and wide tabs is split among the narrow ones: widths
                // 100, 150, 300 and 200 against a share of 232 give (1050 - 120 - 300) / 3 = 210
                // for the three narrow tabs.
                int index = 0;
                for(int width : widths){
                    if(width < oneMoreWidth){
                        if(mTabLayout.getTabAt(index) != null){
                            View tab = mTabLayout.getTabAt(index).getCustomView();
                            if(tab != null){
                                tab.getLayoutParams().width = oneMoreWidth;
                            }
                        }
                    }

                    index++;
                }
            }

            // Set after the widths are written, so the fixed layout uses them.
            mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        }else {// scrollable
            // Natural widths fill or overflow the space, so tabs keep their measured widths and
            // scroll.
            mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
    }

}
