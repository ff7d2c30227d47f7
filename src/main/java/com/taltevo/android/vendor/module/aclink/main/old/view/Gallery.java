package com.taltevo.android.vendor.module.aclink.main.old.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.vendor.module.aclink.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A swipeable row of QR-code pages, one per key. Each page holds, in this order, the QR image
 * (id qr_iv), the key's name, a logo row and the chosen-floor text; the DisplayContentListener
 * fills them when a page is created or refreshed.
 */
public class Gallery extends LinearLayout {

    public interface OnGalleryPageChangeListener {
        void onGalleryPageChange(int index);
    }

    public interface DisplayContentListener {
        /** views: QR image, name, logo row, chosen-floor text. */
        void contentView(int index, View[] views);
    }

    private final ViewPager mViewPager;
    /**
     * This holds only pages the pager has created, keyed by position. destroyItem removes them, so
     * off-screen pages are absent.
     */
    private final SparseArray<View> mPages = new SparseArray<>();
    private final List<Object> mData = new ArrayList<>();
    private boolean mShowChoosenFloor;
    private OnGalleryPageChangeListener mPageChangeListener;
    private DisplayContentListener mDisplayContentListener;

    public Gallery(Context context) {
        this(context, null);
    }

    public Gallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mViewPager = new ViewPager(context);
        // A generated id lets the pager's state be saved and restored with the view hierarchy.
        mViewPager.setId(View.generateViewId());
        // The pager is 360 dp tall. At density 3 that is 1080 px.
        int height = (int) (360 * getResources().getDisplayMetrics().density);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        mViewPager.setAdapter(new GalleryAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mPageChangeListener != null) {
                    mPageChangeListener.onGalleryPageChange(position);
                }
            }
        });
    }

    public void setData(List<?> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        refresh();
    }

    /** Rebuilds the pages from the data and fills the ones that exist again. */
    public void refresh() {
        if (mViewPager.getAdapter() != null) {
            // Because getItemPosition returns POSITION_NONE, this destroys and recreates every
            // page, so new data reach all of them.
            mViewPager.getAdapter().notifyDataSetChanged();
        }
        // Pages recreated above were already bound in instantiateItem, so a page can be bound
        // twice. Binding must be repeatable.
        for (int i = 0; i < mPages.size(); i++) {
            bind(mPages.keyAt(i), mPages.valueAt(i));
        }
    }

    public void showChoosenFloor(boolean show) {
        mShowChoosenFloor = show;
        for (int i = 0; i < mPages.size(); i++) {
            // This relies on the floor text being child 3 as createPage builds it. Reordering
            // createPage breaks this cast and index.
            View floor = ((ViewGroup) mPages.valueAt(i)).getChildAt(3);
            floor.setVisibility(show ? VISIBLE : GONE);
        }
    }

    public void setOnGalleryPageChangeListener(OnGalleryPageChangeListener listener) {
        mPageChangeListener = listener;
    }

    public void setDisplayContentListener(DisplayContentListener listener) {
        mDisplayContentListener = listener;
    }

    /**
     * This is 0 when there is no data.
     */
    public int getCurSelectIndex() {
        return mViewPager.getCurrentItem();
    }

    /** The page at index, or null while it is not created. */
    public View getCurView(int index) {
        // This is null for positions the pager has not created or has already destroyed.
        return mPages.get(index);
    }

    private View createPage() {
        Context context = getContext();
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(VERTICAL);
        page.setGravity(Gravity.CENTER_HORIZONTAL);
        // The QR image is 240 dp square, which is 720 px at density 3.
        int size = (int) (240 * getResources().getDisplayMetrics().density);
        ImageView qr = new ImageView(context);
        qr.setId(R.id.qr_iv);
        page.addView(qr, new LayoutParams(size, size));
        TextView name = new TextView(context);
        name.setGravity(Gravity.CENTER);
        page.addView(name, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout logo = new LinearLayout(context);
        logo.setGravity(Gravity.CENTER);
        logo.setVisibility(GONE);
        page.addView(logo, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        TextView floor = new TextView(context);
        floor.setGravity(Gravity.CENTER);
        // New pages take the current flag, so pages created after showChoosenFloor match the
        // existing ones.
        floor.setVisibility(mShowChoosenFloor ? VISIBLE : GONE);
        page.addView(floor, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return page;
    }

    private void bind(int index, View page) {
        // Without a listener pages stay blank. Setting one later fills existing pages only on the
        // next refresh.
        if (mDisplayContentListener == null || !(page instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) page;
        // views follow child order: QR image, name, logo row, floor text. This is the order the
        // listener expects.
        View[] views = new View[group.getChildCount()];
        for (int i = 0; i < views.length; i++) {
            views[i] = group.getChildAt(i);
        }
        mDisplayContentListener.contentView(index, views);
    }

    private class GalleryAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page view is itself the key object returned by instantiateItem.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = createPage();
            container.addView(page);
            mPages.put(position, page);
            bind(position, page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
            // The entry is dropped only if it still maps to this page, so a newer page stored at
            // the same position is not removed.
            if (mPages.get(position) == object) {
                mPages.remove(position);
            }
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Every page counts as changed, so each data change rebuilds all pages instead of
            // keeping stale ones.
            return POSITION_NONE;
        }
    }
}
