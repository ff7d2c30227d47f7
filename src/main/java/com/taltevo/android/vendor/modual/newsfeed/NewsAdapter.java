/*
 * Binds cached news rows from a cursor into list items, showing each date or time label only on
 * the first row that carries it. bindView reads its row through getItem, which turns the cursor
 * row into a News via NewsCache. It also keeps a map from label text to the first position with
 * that label. rebuildTimeFlags rescans the whole cursor whenever the cursor or style differs from
 * what the map was built for. Row views are reused through a Holder kept in the view tag, and the
 * host ListView supplies the checked state and header count.
 */
package com.taltevo.android.vendor.modual.newsfeed;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import com.taltevo.android.R;
import com.taltevo.android.cache.NewsCache;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.TimeUtils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.news.NewsTopFlag;
import com.taltevo.rest.user.UserLikeType;
import com.taltevo.rest.widget.TimeWidgetStyle;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class NewsAdapter extends CursorAdapter {
    private static final String TAG = NewsAdapter.class.getSimpleName();

    /**
     * Host list, needed because checked state and header count are in list positions, not cursor
     * positions.
     */
    private ListView mListView;
    private LayoutInflater mInflater;
    /**
     * Defaults to DATE, and the setter never replaces it with null, so the switch in bindView
     * always has a value.
     */
    private TimeWidgetStyle mTimeWidgetStyle = TimeWidgetStyle.DATE;
    /**
     * Maps label text to the lowest cursor position that carries it; a row shows its label only
     * when it is that position. Valid only for mFlagCursor and mFlagStyle.
     */
    private Map<String, Integer> mTimeFlagMap = new HashMap<>();
    /**
     * The cursor and style the label map was last built for; if either differs from the current
     * one, the next bindView rebuilds the map.
     */
    private Cursor mFlagCursor;
    private TimeWidgetStyle mFlagStyle;
    /**
     * Tag icons cycled by row position modulo 3, so the array must keep three entries.
     */
    private int[] mTags = {
            R.drawable.ic_news_tag_1,
            R.drawable.ic_news_tag_2,
            R.drawable.ic_news_tag_3
    };

    /**
     * Starts with no cursor and autoRequery off; rows arrive later through changeCursor. mContext
     * is CursorAdapter's own field.
     */
    public NewsAdapter(Activity context, ListView listView) {
        super(context, null, false);
        mContext = context;
        mListView = listView;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * A null style is ignored and the current one is kept. A changed style makes the next bindView
     * rebuild the label map.
     */
    public void setmTimeWidgetStyle(TimeWidgetStyle mTimeWidgetStyle) {
        if (mTimeWidgetStyle != null) {
            this.mTimeWidgetStyle = mTimeWidgetStyle;
        }
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return mInflater.inflate(R.layout.news_item, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // isItemChecked takes a ListView position, so the header count is added to the cursor
        // position. Checked rows are shown disabled.
        final boolean checked = mListView.isItemChecked(cursor.getPosition() + mListView.getHeaderViewsCount());
        view.setEnabled(!checked);

        // getItem moves the cursor to this same position, so the cursor.getPosition() calls below
        // still refer to this row.
        News news = getItem(cursor.getPosition());
        NewsAdapter.Holder holder = getHolder(view);

        String dateTxt;
        String timeTxt;
        String datetimeTxt;

        // The first-occurrence map is rebuilt in data order whenever the cursor or style changes;
        // without this, stale positions from an older cursor would hide labels.
        if (cursor != mFlagCursor || mTimeWidgetStyle != mFlagStyle) {
            rebuildTimeFlags(cursor);
        }

        //1 判断时间显示样式：DATE 只显示日期，TIME 只显示时间，其它同时显示日期和时间
        switch (mTimeWidgetStyle) {
            case DATE:
                holder.tvTime.setVisibility(View.GONE);
                dateTxt = TimeUtils.getMonth(news.publishTime) + "月" + TimeUtils.getDayOfMonth(news.publishTime) + "日";

                // Only fills a missing key; after a rebuild, every key of this cursor is already
                // present.
                if (!mTimeFlagMap.containsKey(dateTxt)) {
                    mTimeFlagMap.put(dateTxt, cursor.getPosition());
                }
                // Example: rows 0 and 1 share a day and row 2 has the next day, so the map holds
                // positions 0 and 2 and row 1 hides its label.
                if (mTimeFlagMap.get(dateTxt) == cursor.getPosition()) {
                    holder.tvDate.setVisibility(View.VISIBLE);
                    holder.tvDate.setText(dateTxt);
                } else {
                    // INVISIBLE keeps the label's space so rows line up, while GONE on tvTime
                    // above removes the field this style does not use.
                    holder.tvDate.setVisibility(View.INVISIBLE);
                }
                break;
            case TIME:
                holder.tvDate.setVisibility(View.GONE);
                timeTxt = DateUtils.changeDate2StringHourMinutes(new Date(news.publishTime.getTime()));

                if (!mTimeFlagMap.containsKey(timeTxt)) {
                    mTimeFlagMap.put(timeTxt, cursor.getPosition());
                }
                if (mTimeFlagMap.get(timeTxt) == cursor.getPosition()) {
                    holder.tvTime.setVisibility(View.VISIBLE);
                    holder.tvTime.setText(timeTxt);
                } else {
                    holder.tvTime.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                dateTxt = TimeUtils.getMonth(news.publishTime) + "月" + TimeUtils.getDayOfMonth(news.publishTime) + "日";
                timeTxt = DateUtils.changeDate2StringHourMinutes(new Date(news.publishTime.getTime()));
                // The key joins date and time, so a label repeats only when both match; both
                // fields are shown or hidden together.
                datetimeTxt = dateTxt + timeTxt;

                if (!mTimeFlagMap.containsKey(datetimeTxt)) {
                    mTimeFlagMap.put(datetimeTxt, cursor.getPosition());
                }
                if (mTimeFlagMap.get(datetimeTxt) == cursor.getPosition()) {
                    holder.tvDate.setVisibility(View.VISIBLE);
                    holder.tvTime.setVisibility(View.VISIBLE);
                    holder.tvDate.setText(dateTxt);
                    holder.tvTime.setText(timeTxt);
                } else {
                    holder.tvDate.setVisibility(View.INVISIBLE);
                    holder.tvTime.setVisibility(View.INVISIBLE);
                }
                break;
        }

        //2 显示置顶标签
        if (news.topFlag != null && news.topFlag == NewsTopFlag.TOP.getCode()) {
            holder.tvTop.setVisibility(View.VISIBLE);
        } else {
            holder.tvTop.setVisibility(View.GONE);
        }

        //3 显示新闻标题
        holder.tvTitle.setText(news.title);

        //4 显示是否点赞及点赞数
        holder.ivLike.setSelected(news.likeFlag != null && news.likeFlag == UserLikeType.LIKE.getCode());
        // A missing like count is shown as 0.
        holder.tvLike.setText(news.likeCount == null ? "0" :  ""+ news.likeCount);

        //5 按位置轮换显示新闻标签
        holder.imgTag.setImageResource(mTags[cursor.getPosition() % 3]);

        //6 加载新闻封面
        RequestManager.applyPortrait(holder.imgCover, R.drawable.default_bg, news.coverUri);
    }

    @Override
    public News getItem(int position) {
        // Moves the adapter's own cursor, the same one handed to bindView, so a caller's cursor
        // position changes too.
        mCursor = getCursor();
        mCursor.moveToPosition(position);
        return NewsCache.build(mCursor);
    }

    @Override
    public long getItemId(int position) {
        News item = getItem(position);
        // Uses the built item's hashCode as the id, or 0 when getItem yields null.
        return null == item ? 0 : item.hashCode();
    }

    /**
     * Scans rows from 0 until moveToPosition fails, keying each by the same date, time or combined
     * text that bindView uses. It then restores the original position, because bindView keeps
     * reading cursor.getPosition() after this call. An empty cursor leaves the map empty.
     */
    private void rebuildTimeFlags(Cursor cursor) {
        int position = cursor.getPosition();
        mTimeFlagMap.clear();
        for (int i = 0; cursor.moveToPosition(i); i++) {
            News item = NewsCache.build(cursor);
            String date = TimeUtils.getMonth(item.publishTime) + "月" + TimeUtils.getDayOfMonth(item.publishTime) + "日";
            String time = DateUtils.changeDate2StringHourMinutes(new Date(item.publishTime.getTime()));
            String key = mTimeWidgetStyle == TimeWidgetStyle.DATE ? date
                    : mTimeWidgetStyle == TimeWidgetStyle.TIME ? time : date + time;
            if (!mTimeFlagMap.containsKey(key)) {
                mTimeFlagMap.put(key, i);
            }
        }
        cursor.moveToPosition(position);
        // Recording the cursor and style here stops bindView from rescanning on every row.
        mFlagCursor = cursor;
        mFlagStyle = mTimeWidgetStyle;
    }

    private NewsAdapter.Holder getHolder(View view) {
        // One Holder per inflated view, created on its first bind and reused each time the view is
        // recycled.
        Holder tag = (Holder) view.getTag();
        if (null == tag) {
            tag = new Holder(view);
            view.setTag(tag);
        }
        return tag;
    }

    /**
     * Caches the row's child views so findViewById runs once per inflated view.
     */
    public static class Holder {
        NetworkImageView imgCover;
        ImageView imgTag;
        TextView tvTitle;
        TextView tvDate;
        TextView tvTime;
        ImageView ivLike;
        TextView tvLike;
        TextView tvTop;

        public Holder(View view) {
            imgCover = (NetworkImageView) view.findViewById(R.id.img_cover);
            imgCover.setConfig(new NetworkImageView.Config(1));
            imgTag = (ImageView) view.findViewById(R.id.img_tag);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvDate = (TextView) view.findViewById(R.id.tv_date);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            ivLike = (ImageView) view.findViewById(R.id.img_like);
            tvLike = (TextView) view.findViewById(R.id.tv_like);
            tvTop = (TextView) view.findViewById(R.id.tv_top);
        }
    }
}
