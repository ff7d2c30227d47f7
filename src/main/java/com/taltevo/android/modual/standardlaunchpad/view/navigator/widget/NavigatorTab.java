/*
 * Stacks a background strip under a Material TabLayout so that the selected tab appears as a white
 * slot cut into a light grey bar. setTabItemList builds one tab per item from an inflated TextView
 * and tells the background how many slots to divide its width into. On each selection, the tab's
 * position is passed to the background, which repaints the highlighted slot. Selection changes
 * also flip the custom view's selected state and go to an optional OnTabListener.
 */
package com.taltevo.android.modual.standardlaunchpad.view.navigator.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.zltablayout.tabview.BaseTabView;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class NavigatorTab extends FrameLayout implements TabLayout.OnTabSelectedListener{

    private LayoutInflater mInflater;

    private TabBg mTabBg;
    private TabLayout mTabLayout;

    private OnTabListener mOnTabListener;

    public NavigatorTab(Context context) {
        super(context);
        init();
    }

    public NavigatorTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NavigatorTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Shared by all three constructors, so the child views exist however the widget is created.
     */
    private void init(){
        mInflater = LayoutInflater.from(getContext());

        mTabBg = new TabBg(getContext());
        // Added before the TabLayout because a FrameLayout draws children in order; this keeps the
        // background underneath the tabs, with both filling the frame.
        addView(mTabBg, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mTabLayout = new TabLayout(getContext());
        //去掉下划线
        mTabLayout.setSelectedTabIndicatorHeight(0);

        addView(mTabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // This class is its own listener, so every selection change passes through the overrides
        // below before reaching mOnTabListener.
        mTabLayout.addOnTabSelectedListener(this);

    }

    /**
     * Clears existing tabs first, so calling this again replaces the list. For a null or empty
     * list it returns before setCount, so the background keeps whatever slot count it had.
     */
    public void setTabItemList(List<TabItem> tabItemList){
        mTabLayout.removeAllTabs();
        if (tabItemList == null || tabItemList.size() == 0) {
            return;
        }
        for (TabItem tabItem : tabItemList) {
            TabLayout.Tab tab = mTabLayout.newTab();
            // Inflated with no parent, and the cast requires the layout's root to be a TextView;
            // only the label of each TabItem is used.
            TextView view = (TextView) mInflater.inflate(R.layout.item_navigator_tab, null);
            view.setText(tabItem.label);
            tab.setCustomView(view);
            mTabLayout.addTab(tab);

        }
        // Set after the tabs are added, so the slot count equals the number of tabs and each slot
        // lines up with one tab.
        mTabBg.setCount(tabItemList.size());
    }

    public void setOnTabListener(OnTabListener onTabListener) {
        mOnTabListener = onTabListener;
    }

    public static class TabItem{

        private String label;

        private int index;

        public TabItem(String label) {
            this.label = label;
        }

        public TabItem(String label, int index) {
            this.label = label;
            this.index = index;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab.getCustomView() instanceof BaseTabView){
            ((BaseTabView)tab.getCustomView()).onSelected();
        }
        if (mOnTabListener != null) {
            mOnTabListener.onTabSelected(tab);
        }
        tab.getCustomView().setSelected(true);

        mTabBg.setIndex(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Only the selected state and the listener are updated here; the background moves when the
        // next tab's onTabSelected reports its position.
        tab.getCustomView().setSelected(false);
        if (mOnTabListener != null) {
            mOnTabListener.onTabUnselected(tab);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    /**
     * Paints a full grey rectangle, a white rectangle over the selected slot, and white wedges
     * beside it, all from mCount and mIndex.
     */
    private class TabBg extends View{

        /**
         * Zero means nothing is drawn at all, not even the grey background.
         */
        private int mCount;
        private int mIndex;

        private float mItemWidth;

        private Paint mBgPaint;
        private Paint mHightLightPaint;

        private Path mLeftPath;
        private Path mRightPath;


        public TabBg(Context context) {
            super(context);
            mCount = 0;
            mIndex = 0;
            mItemWidth = 0;

            mBgPaint = new Paint();
            mHightLightPaint = new Paint();
            mLeftPath = new Path();
            mRightPath = new Path();


            mBgPaint.setAntiAlias(true);
            mBgPaint.setColor(Color.parseColor("#F8F8F8"));

            mHightLightPaint.setAntiAlias(true);
            mHightLightPaint.setStyle(Paint.Style.FILL);
            mHightLightPaint.setColor(ContextCompat.getColor(getContext(), android.R.color.white));


        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (mCount == 0) {
                return;
            }
            // Recomputed on every draw so a size change needs no extra hook; for example, width
            // 900 with 3 slots gives 300, and index 1 highlights 300 to 600.
            mItemWidth = getWidth() * 1.0f / mCount;

            //画背景
            RectF bg = new RectF(0, 0, getWidth(), getHeight());
            canvas.drawRect(bg, mBgPaint);
            //画高亮区域
            RectF hightLight = new RectF(mIndex * mItemWidth, 0, (mIndex+ 1) * mItemWidth, getHeight());
            canvas.drawRect(hightLight, mHightLightPaint);

            //画切角
            mLeftPath.reset();
            // Left wedge: a filled triangle from 20 px left of the slot at the bottom edge, up the
            // slot's left side to the top. It is skipped for the first slot, which sits at the
            // view's left edge.
            if (mIndex != 0) {
                mLeftPath.moveTo(mIndex * mItemWidth - 20, getHeight());
                mLeftPath.lineTo(mIndex * mItemWidth, getHeight());
                mLeftPath.lineTo(mIndex * mItemWidth, 0);
                canvas.drawPath(mLeftPath, mHightLightPaint);
            }
            mRightPath.reset();
            // Mirror of the left wedge on the slot's right side, reaching 20 px to the right along
            // the bottom. It is skipped for the last slot.
            if (mIndex != mCount - 1) {
                mRightPath.moveTo((mIndex + 1) * mItemWidth, 0);
                mRightPath.lineTo((mIndex + 1) * mItemWidth, getHeight());
                mRightPath.lineTo((mIndex + 1) * mItemWidth + 20, getHeight());
                canvas.drawPath(mRightPath, mHightLightPaint);
            }
        }

        /**
         * Both setters call invalidate, so the next onDraw uses the new value.
         */
        public void setCount(int count) {
            mCount = count;
            invalidate();
        }


        public void setIndex(int index){
            mIndex = index;
            invalidate();
        }

    }

    /**
     * This class calls only the selected and unselected callbacks; its own onTabReselected is
     * empty.
     */
    public interface OnTabListener{
        void onTabSelected(TabLayout.Tab tab);
        void onTabUnselected(TabLayout.Tab tab);
        void onTabReselected(TabLayout.Tab tab);
    }
}
