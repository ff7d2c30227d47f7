/*
 * Shows a clickable header with the current filter's name and an arrow; tapping it toggles a
 * drop-down PopupWindow that lists FilterItems. reset loads a new item list and selects the first
 * item. Picking a row stores it as the current item, refreshes the label and list, closes the
 * popup and notifies OnFilterChanged. The popup and its list are built lazily in showPopup, and
 * resetPopup throws the popup away whenever it is dismissed, so each opening builds a fresh one.
 * The adapter holds a reference to filterItems, so reset refills that same list in place.
 */
package com.taltevo.android.modual.launchpad.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.app.Constant;
import com.taltevo.android.forum.ForumHelper;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.TintUtils;

import java.util.ArrayList;
import java.util.List;

public class FilterView {

    /**
     * 自定义显示的Filter View
     */
    private TextView tvDisplayName;
    /**
     * Arrow icon; expand swaps it between the expanded and collapsed drawables.
     */
    private ImageView imgDetail;

    /**
     * Null until the first opening, and set back to null on every dismiss, on reset and on
     * destroy.
     */
    private PopupWindow filterPopupWindow;

    /**
     * 社区列表
     */
    private ArrayList<FilterItem> filterItems = new ArrayList<FilterItem>();

    /**
     * Read only when a row's Holder is created, so changing it later affects only rows inflated
     * afterwards.
     */
    private boolean avatarVisible = true;

    /**
     * Null until reset receives a non-empty list; update reads its name without a null check.
     */
    private FilterItem mCurrentItem;

    private OnFilterChanged mListener;

    private ListView mListView;
    private FilterAdapter mAdapter;
    private Context mContext;
    private View mView;
    /**
     * Content view of the popup, measured again each time it is shown.
     */
    private View filterView;

    /**
     * The whole inflated header is the click target that opens or closes the list.
     */
    public  FilterView(Context context, OnFilterChanged listener) {
        mContext = context;
        mListener = listener;

        mView = LayoutInflater.from(mContext).inflate(R.layout.launchpad_layout_filter, null);
        tvDisplayName = (TextView) mView.findViewById(R.id.tv_display_name);
        imgDetail = (ImageView) mView.findViewById(R.id.img_detail);

        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popup();
            }
        });


    }

    public void setAvatarVisible(boolean avatarVisible) {
        this.avatarVisible = avatarVisible;
    }

    public FilterItem  getCurrentItem() {
        return mCurrentItem;
    }


    /**
     * A null or empty list returns at once, leaving the previous items and selection as they were.
     * The list is cleared and refilled rather than replaced because the adapter shares this
     * object. Selection always moves to index 0, so for [All, A, B] the label shows All. The
     * listener is not called here.
     */
    public void reset(List<FilterItem> items) {
        if(items == null || items.size() == 0)
            return ;

        filterItems.clear();
        filterItems.addAll(items);

        mCurrentItem = filterItems.get(0);

        // reset popup
        resetPopup();

        update();
    }


    /**
     * Needs a non-null mCurrentItem. It closes the popup, so a row click both marks the row and
     * hides the list.
     */
    private void update() {
        tvDisplayName.setText(mCurrentItem.name);

        if(mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

        // dismiss popup
        dismissPopup();
    }

    public View getView() {
        return mView;
    }

    public void show() {
        if(mView != null) {
            mView.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if(mView != null) {
            mView.setVisibility(View.GONE);
        }
    }

    public void hideTopDivider() {
        if(mView != null) {
            mView.findViewById(R.id.divider_top).setVisibility(View.GONE);
        }
    }

    public void hideBottomDivider() {
        if(mView != null) {
            mView.findViewById(R.id.divider_bottom).setVisibility(View.GONE);
        }
    }

    /**
     * 显示列表
     */
    private void showPopup() {
        // Built only when null; because dismissal nulls it, this branch runs on every opening. The
        // last constructor argument makes the popup focusable.
        if (filterPopupWindow == null) {
            filterView = View.inflate(mContext, R.layout.popup_launchpad_postlistview_filter, null);
            filterPopupWindow = new PopupWindow(
                    filterView,
                    ListPopupWindow.MATCH_PARENT, ListPopupWindow.WRAP_CONTENT, true);
            filterPopupWindow.setTouchable(true);
            filterPopupWindow.setOutsideTouchable(true);
            filterPopupWindow.setAnimationStyle(R.style.Animation_Dialog);
            // A fully transparent background, set together with outside-touchable so that a tap
            // outside the list closes the popup.
            filterPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
            filterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    // Any dismissal, including an outside tap or a row pick, discards the popup
                    // and turns the arrow back to collapsed.
                    resetPopup();
                }
            });

            mListView = (ListView) filterView.findViewById(R.id.list_filter);
            mAdapter = new FilterAdapter(mContext, filterItems);
            mListView.setAdapter(mAdapter);


            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // getItemAtPosition goes through the adapter's getItem, so this is the same
                    // object held in filterItems.
                    mCurrentItem = (FilterItem)mListView.getItemAtPosition(position);

                    update();

                    if(mListener != null) {
                        mListener.onFilterChanged(mCurrentItem);
                    }
                }
            });


        }

        // Measured with the display size as upper bounds before showing; the width is then forced
        // to the full display width.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(StaticUtils.getDisplayWidth(), View.MeasureSpec.AT_MOST);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(StaticUtils.getDisplayHeight(), View.MeasureSpec.AT_MOST);
        filterView.measure(widthMeasureSpec, heightMeasureSpec);
        filterPopupWindow.setWidth(StaticUtils.getDisplayWidth());
        filterPopupWindow.showAsDropDown(mView);
        // Refreshes the rows so the check mark and highlight follow mCurrentItem.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * With no items nothing opens; otherwise a click closes the popup if it is showing and opens
     * it if not.
     */
    private void popup() {
        if(filterItems == null || filterItems.size() ==  0)
            return ;

        if (filterPopupWindow != null && filterPopupWindow.isShowing()) {

            filterPopupWindow.dismiss();
            expand(false);

        } else {

            showPopup();

            expand(true);
        }
    }




    private void dismissPopup() {
        if (filterPopupWindow != null) {
            filterPopupWindow.dismiss();
        }
    }

    /**
     * Nulling the window makes the next showPopup build a new one.
     */
    private void resetPopup() {
        dismissPopup();
        filterPopupWindow = null;

        expand(false);
    }

    /**
     * Unlike resetPopup, this leaves the arrow icon unchanged.
     */
    public void destroy() {

        dismissPopup();
        filterPopupWindow = null;

    }

    /**
     * true shows ic_expand, false shows ic_collapse.
     */
    private void expand(boolean isExpand) {

        if (isExpand) {
            imgDetail.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_expand));
        } else {
            imgDetail.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_collapse));
        }
    }


    /**
     * 列表
     */
    class FilterAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        private ArrayList<FilterItem> mList = new ArrayList<>();
        /**
         * Read once, when the adapter is created.
         */
        private long defaultForumId = ForumHelper.getDefaultForumId();

        public FilterAdapter(Context context, ArrayList<FilterItem> list) {
            mInflater = LayoutInflater.from(context);
            mList = list;

        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public FilterItem getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            FilterItem item = getItem(position);
            // A null entry in the list reports id 0.
            return item == null ? 0 : item.id;
        }



        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when the ListView supplies one, so every field set below must
            // be set in both branches.
            View view = convertView;
            if (view == null) {
                view = mInflater.inflate(R.layout.list_item_post_filter, parent, false);
            }

            Holder holder = getHolder(view);

            FilterItem item = getItem(position);
            holder.tvDisplayName.setText(item.name);

            // Selection is matched by id, not by object, so a different item with the same id is
            // also shown as checked.
            if(mCurrentItem != null && mCurrentItem.id == item.id) {
                holder.imgChecked.setVisibility(View.VISIBLE);
                holder.layoutItem.setBackgroundColor(ContextCompat.getColor(mContext, R.color.sdk_color_012));
            } else {
                holder.imgChecked.setVisibility(View.GONE);
                holder.layoutItem.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_white));
            }


            // The default forum gets a fixed avatar, a negative id gets the "all" icon, and any
            // other item loads its avatarUrl over a background chosen by position; for example,
            // position 5 with 4 backgrounds uses index 1.
            if (item.id == defaultForumId) {
                holder.imgAvatar.setImageResource(R.drawable.default_avatar_forum_community_around);
                holder.imgAvatar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_community_avatar));
            } else if( item.id < 0){
                // 全部
                RequestManager.applyPortrait(holder.imgAvatar, R.drawable.ic_post_all, null);
            }
            else {

                RequestManager.applyPortrait(holder.imgAvatar, Constant.BACKGROUNDS[position % Constant.BACKGROUNDS.length], R.drawable.default_avatar_forum_community_around, item.avatarUrl);
            }


            return view;
        }

        /**
         * Avatar visibility and the check-mark tint are applied once, when the row is first
         * inflated.
         */
        class Holder {

            private CircleImageView imgAvatar;
            private TextView tvDisplayName;
            private ImageView imgChecked;
            private LinearLayout layoutItem;

            public Holder(View view) {
                tvDisplayName = (TextView) view.findViewById(R.id.tv_display_name);
                imgAvatar = (CircleImageView) view.findViewById(R.id.img_avatar);
                imgChecked = (ImageView) view.findViewById(R.id.img_checked);
                layoutItem = (LinearLayout) view.findViewById(R.id.layout_item);

                imgAvatar.setVisibility(avatarVisible ? View.VISIBLE : View.GONE);

                Drawable drawable = imgChecked.getDrawable();
                if(drawable != null) {
                    imgChecked.setImageDrawable(TintUtils.tintDrawable(drawable, ContextCompat.getColor(mContext, R.color.sdk_color_theme)));
                }

            }
        }

        /**
         * The holder is cached in the view's tag, so findViewById runs only once per inflated row.
         */
        public Holder getHolder(View view) {

            Holder holder = (Holder) view.getTag();
            if (holder == null) {
                holder = new Holder(view);
                view.setTag(holder);
            }
            return holder;
        }
    }

    public static class FilterItem {
        public String name;
        public String avatarUrl;
        public long id;
        public Object data;


        public FilterItem(String name, long id, String avatarUrl, Object data) {
            this.name = name;
            this.id = id;
            this.avatarUrl = avatarUrl;
            this.data = data;
        }

        public FilterItem(String name, long id, String avatarUrl) {
            this(name, id, avatarUrl, null);
        }

        /**
         * Leaves avatarUrl null.
         */
        public FilterItem(String name, long id, Object data) {
            this.name = name;
            this.id = id;
            this.data = data;
        }
    }

    /**
     * Called only when the user picks a row, not when reset changes the selection.
     */
    public interface OnFilterChanged {
        void onFilterChanged(FilterItem item);
    }
}
