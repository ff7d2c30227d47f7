/*
 * Rotates pages of notices on a timer, where each page is a BulletinItemView filled with up to
 * validCount consecutive notices. start() clears all pages and binds the first one. When there are
 * more notices than noticeCount, it makes the end of each in-animation advance mCurIndex by
 * validCount and bind the next page, then starts flipping; otherwise the first page stays still.
 * Pages are reused by index modulo 3, so the flipper holds at most three pages. Call setConfig and
 * setNotices (or startWithList) before start. Row clicks report the bound ItemModule to the
 * listener.
 */
package com.taltevo.android.sdk.widget.marqueeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class MarqueeView extends ViewFlipper {

    private List<ItemModule> notices;
    private Context mContext;

    private boolean isSetAnimDuration = false;
    private int interval = 2000;
    private int animDuration = 500;
    private int rowCount = 1;
    private int noticeCount = 1;
    private int mCurIndex = 0;//纪录当前的位置
    /**
     * Set when an in-animation starts and cleared when it ends. A start that arrives while it is
     * still set cancels that animation.
     */
    private boolean isAnimStart = false;
    /**
     * Rows filled on the most recently bound page. It is the step by which mCurIndex advances
     * after each flip.
     */
    private int validCount = 0;
    /**
     * Until a color is set, the first bound row's own color is adopted at bind time and then used
     * for every row.
     */
    private int mTextColor = Color.WHITE;
    private boolean isTextColorSet = false;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private OnItemClickListener onItemClickListener;

    /**
     * If the superclass throws IllegalArgumentException here, the exception is swallowed and
     * flipping is stopped instead.
     */
    @Override
    protected void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
        } catch (IllegalArgumentException e) {
            //handle view not attached exception
            stopFlipping();
        }
    }

    /**
     * The mvInterval attribute sets the flip interval (default 2000ms). The mvAnimDuration
     * attribute replaces the durations of the animations loaded from anim resources only when it
     * is present.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        this.mContext = context;
        if (notices == null) {
            notices = new ArrayList<>();
        }
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MarqueeViewStyle, defStyle, 0);
        //停留时长间隔（默认2s)
        interval = a.getInteger(R.styleable.MarqueeViewStyle_mvInterval, interval);
        //动画时长（默认500ms)
        isSetAnimDuration = a.hasValue(R.styleable.MarqueeViewStyle_mvAnimDuration);
        animDuration = a.getInteger(R.styleable.MarqueeViewStyle_mvAnimDuration, animDuration);
        // The TypedArray must be recycled after all reads, and it is not used after this point.
        a.recycle();
        //设置循环时间
        setFlipInterval(interval);
        //设置进出动画
        initAnimSetting();
    }

    private void initAnimSetting() {
        Animation animIn = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_in);
        if (isSetAnimDuration) {
            animIn.setDuration(animDuration);
        }
        setInAnimation(animIn);

        Animation animOut = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_out);
        if (isSetAnimDuration) {
            animOut.setDuration(animDuration);
        }
        setOutAnimation(animOut);
    }

    /**
     * 开始带着List<ItemModule>过来的滚动
     *
     * @param contents
     */
    public void startWithList(List<ItemModule> contents) {
        setNotices(contents);
        start();
    }

    /**
     * 开始带着List<ItemModule>过来的滚动
     *
     * @param contents
     * @param viewType
     */
    public void startWithList(List<ItemModule> contents, BulletinItemViewType viewType) {
        setNotices(contents);
        start(viewType);
    }

    /**
     * 公开的启动方法
     */
    public boolean start() {
        return start(BulletinItemViewType.BULLETIN_ITEM_VIEW);
    }

    /**
     * 公开的启动方法
     *
     * @param viewType 设置轮播的item样式 {@link BulletinItemViewType}
     */
    public boolean start(BulletinItemViewType viewType) {
        // Views and the index are reset before the empty check. An empty or null list therefore
        // leaves the flipper with no pages and returns false.
        clearAnimation();
        removeAllViews();
        mCurIndex = 0;
        // Flipping happens only when notices outnumber noticeCount. For example, 3 notices with
        // noticeCount 1 flip, while 1 notice stays still.
        boolean hasAnim = (CollectionUtils.isEmpty(notices) ? 0 : notices.size()) > noticeCount;
        if (notices == null || notices.size() == 0) {
            return false;
        }
        addViewData(viewType);
        if (hasAnim) {
            // The listener replaces any earlier one and captures this call's viewType, so later
            // pages use the same row style.
            getInAnimation().setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (isAnimStart) {
                        animation.cancel();
                    }
                    isAnimStart = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Wraps around the list. Example: 5 notices, mCurIndex 3, validCount 2 gives
                    // 0.
                    mCurIndex = (mCurIndex + validCount) % notices.size();
                    addViewData(viewType);
                    isAnimStart = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            startFlipping();
        } else {
            stopFlipping();
        }
        return true;
    }

    //每次增加一个view 到动画执行childCount大小的view显示出来
    private void addViewData(BulletinItemViewType viewType) {
        // The page after the displayed one, modulo 3. If that index has no child yet, a new page
        // is built and appended, so at most three pages are created and reused after that.
        BulletinItemView currView = (BulletinItemView) getChildAt((getDisplayedChild() + 1) % 3);
        if (currView == null) {
            currView = getBulletinItemView(viewType);
            if (currView == null) return;
            addView(currView);
            currView.setConfig(rowCount, noticeCount, notices.size());
            // A page showing several notices keeps each one to one line. A page showing a single
            // notice lets it wrap up to rowCount lines.
            if (currView.getValidCount() > 1) {
                currView.setMaxLines(1);
            } else {
                currView.setMaxLines(rowCount);
            }
        }

        validCount = currView.getValidCount();
        for (int i = 0; i < validCount; i++) {
            // Rows start one past mCurIndex. Example: 5 notices, mCurIndex 4, validCount 2 fill
            // rows with notices 0 and 1.
            int posIndex = (mCurIndex + i + 1) % notices.size();
            final ItemModule itemModule = notices.get(posIndex);
            TextView childAt = (TextView) currView.getChildAt(i);
            if (childAt != null) {
                setTextContent(viewType, childAt, itemModule.getContent());
                // Until a color is set, the first bound row's default color is adopted. Later rows
                // are then forced to that same color.
                if (!isTextColorSet) {
                    mTextColor = childAt.getCurrentTextColor();
                    isTextColorSet = true;
                }
                childAt.setTextColor(mTextColor);
                // Each bind replaces the row's click listener, so a click reports the notice
                // currently shown, not an earlier one.
                childAt.setOnClickListener(new MildClickListener() {

                    @Override
                    public void onMildClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(itemModule);
                        }
                    }
                });
            }
        }

    }

    /**
     * Builds the page class from viewType through its (Context) constructor. Any failure is
     * printed and null is returned, and addViewData then binds nothing.
     */
    private BulletinItemView getBulletinItemView(BulletinItemViewType viewType) {
        BulletinItemView bulletinItemView = null;
        try {
            bulletinItemView = (BulletinItemView) viewType.getClazz().getConstructor(Context.class).newInstance(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bulletinItemView;
    }

    /**
     * A null notice shows as empty text. OA_BULLETIN_ITEM_VIEW rows have no drawables; every other
     * type gets a leading dot icon.
     */
    private void setTextContent(BulletinItemViewType viewType, TextView currView, String content) {
        currView.setText(content == null ? "" : content);
        if (viewType.equals(BulletinItemViewType.OA_BULLETIN_ITEM_VIEW)) {
            currView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            currView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dot_black_light, 0, 0, 0);
        }
    }

    /**
     * Only the valid rows of the displayed page are recolored now. Other pages pick up mTextColor
     * the next time they are bound.
     */
    public void setTextColor(int color) {
        mTextColor = color;
        isTextColorSet = true;
        BulletinItemView currView = (BulletinItemView) getChildAt(getDisplayedChild());
        if (currView != null) {
            int count = currView.getValidCount();
            for (int i = 0; i < count; i++) {
                TextView childAt = (TextView) currView.getChildAt(i);
                if (childAt != null) {
                    childAt.setTextColor(mTextColor);
                }
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * MarqueeView的item点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(ItemModule item);
    }

    public void setNotices(List<ItemModule> notices) {
        this.notices = notices;
    }

    /**
     * Used when a page is created and by the next start(). Pages that already exist keep the row
     * setup they were built with.
     */
    public void setConfig(int rowCount, int noticeCount) {
        this.rowCount = rowCount;
        this.noticeCount = noticeCount;
    }

    public int getmCurIndex() {
        return mCurIndex;
    }

    /**
     * The next bind starts at mCurIndex + 1.
     */
    public void setmCurIndex(int mCurIndex) {
        this.mCurIndex = mCurIndex;
    }

    public int getValidCount() {
        return validCount;
    }

    public void setValidCount(int validCount) {
        this.validCount = validCount;
    }

    /**
     * Clears any running view animation before stopping the timer.
     */
    @Override
    public void stopFlipping() {
        clearAnimation();
        super.stopFlipping();
    }

    /**
     * Pairs a notice's text with a position. This class reads only the text; the position is
     * returned to click listeners inside the item.
     */
    public static class ItemModule {
        private int position;
        private String content;

        public ItemModule(int position, String content) {
            this.position = position;
            this.content = content;
        }

        public int getPosition() {
            return position;
        }

        public String getContent() {
            return content;
        }
    }

}
