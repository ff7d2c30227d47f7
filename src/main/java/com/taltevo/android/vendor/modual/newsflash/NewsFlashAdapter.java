/*
 * Binds rows of a news cache cursor to news_flash_item views, turning each row into a News object
 * through NewsCache.build. Title, view count, formatted publish time, top marker and cover image
 * are written into child views that a Holder caches in each view's tag. The adapter starts without
 * a cursor, so the owning screen must supply one through changeCursor or swapCursor. Rows that the
 * given ListView reports as checked are drawn disabled.
 */
package com.taltevo.android.vendor.modual.newsflash;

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
import com.taltevo.android.vendor.modual.newsfeed.News;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.news.NewsTopFlag;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class NewsFlashAdapter extends CursorAdapter {
    private static final String TAG = NewsFlashAdapter.class.getSimpleName();
    private LayoutInflater mInflater;
    private Activity mContext;
    private ListView mListView;

    private Map<String, Integer> mTimeFlagMap = new HashMap<String, Integer>();

    public NewsFlashAdapter(Activity context, ListView listView) {
        // A null cursor with flags false means no automatic requery; rows appear only after a
        // cursor is handed in later.
        super(context, null, false);
        mContext = context;
        mListView = listView;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return mInflater.inflate(R.layout.news_flash_item, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // Checked rows are shown disabled
        view.setEnabled(!mListView.isItemChecked(cursor.getPosition()+mListView.getHeaderViewsCount()));

        Holder holder = getHolder(view);
        // getItem moves the cursor to the position it already holds, so the position read above
        // stays valid.
        News item = getItem(cursor.getPosition());


        // Blank values and the default cover clear whatever a recycled view showed before.
        if (item == null) {
            holder.tvTitle.setText("");

            holder.tvLike.setText("0");
            holder.tvDateTime.setText("");

            RequestManager.applyPortrait(holder.imgCover, R.drawable.default_bg, null);
            return;
        }

        if (cursor.getPosition() == 0) {
            mTimeFlagMap.clear();
        }

        // A null topFlag, or any code other than TOP, hides the marker.
        if (item.topFlag != null && item.topFlag.byteValue() == NewsTopFlag.TOP.getCode()){
            holder.tvTop.setVisibility(View.VISIBLE);
        } else {
            holder.tvTop.setVisibility(View.GONE);
        }
        holder.tvTitle.setText(item.title);

        // For example, a view count of 42 shows "42", and a null count shows "0".
        holder.tvLike.setText(item.viewCount != null ? item.viewCount+"":"0");

        Date publishTime = new Date(item.publishTime.getTime());
        holder.tvDateTime.setText(DateUtils.changeDate2String3(publishTime));

        RequestManager.applyPortrait(holder.imgCover, R.drawable.default_bg, item.coverUri);
    }

    @Override
    public News getItem(int position) {
        // Refreshes the inherited mCursor from getCursor before the bounds check.
        mCursor = getCursor();
        // Returns null instead of throwing when there is no cursor or the position is out of
        // range, for example position 5 with 5 rows. bindView and the activity's click listener
        // both treat null as "no item".
        if (null == mCursor || position < 0 || position >= mCursor.getCount()) {
            return null;
        }

        // This moves the shared cursor as a side effect, so callers that hold a row position must
        // read it first.
        mCursor.moveToPosition(position);
        return NewsCache.build(mCursor);
    }

    @Override
    public long getItemId(int position) {
        News item = getItem(position);
        // The id comes from News.hashCode, not from a cursor column, and is 0 when there is no
        // item.
        return item == null ? 0 : item.hashCode();
    }

    /**
     * Holder is built once per inflated view, so findViewById runs only on the first bind of that
     * view.
     */
    private Holder getHolder(View view) {

        Holder holder = (Holder) view.getTag();
        if (holder == null) {
            holder = new Holder(view);
            view.setTag(holder);
        }

        return holder;
    }

    public static class Holder {
        NetworkImageView imgCover;
        TextView tvTitle;
        ImageView ivLike;
        TextView tvLike;
        TextView tvTop;
        TextView tvDateTime;

        public Holder(View view) {
            imgCover = (NetworkImageView) view.findViewById(R.id.img_cover);
            imgCover.setConfig(new NetworkImageView.Config(1));
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            ivLike = (ImageView) view.findViewById(R.id.img_like);
            tvLike = (TextView) view.findViewById(R.id.tv_like);
            tvTop = (TextView) view.findViewById(R.id.tv_top);
            tvDateTime = (TextView) view.findViewById(R.id.tv_datetime);
        }
    }
}
