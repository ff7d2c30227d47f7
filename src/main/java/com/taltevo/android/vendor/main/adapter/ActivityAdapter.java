/*
 * Binds activity rows from a database cursor into a RecyclerView list that ends with one extra
 * load-more footer row whenever a cursor is set. Each row is read from the cursor into an
 * ActivityCache and shown by ViewHolder.bindData. Taps on a row or its favourite icon go through
 * one shared click listener that forwards to the optional callbacks set on the adapter, or opens
 * the detail screen. The callbacks must be set before view holders are created, because each
 * holder wires its click and long-click handlers only if the matching callback already exists
 * then. changeFavStatus writes a new favourite flag to storage and rebinds that row.
 */
package com.taltevo.android.vendor.main.adapter;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.cache.ActivityCache;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.activity.ActivityConstants;
import com.taltevo.android.modual.activity.activity.ActivityDetailActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.aspectratioview.NetworkAspectRatioImageView;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.business.FavoriteFlagType;
import com.taltevo.rest.common.ActivityListStyleFlag;

public class ActivityAdapter extends CursorRecyclerAdapter<RecyclerView.ViewHolder> implements ActivityConstants {
    private static final String TAG = ActivityAdapter.class.getSimpleName();

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    private Context mContext;

    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private OnFavClickListener mOnFavClickListener;
    private OnCancelFavClickListener mOnCancelFavClickListener;
    /**
     * When true, the footer row stays in the list but its loading view is hidden.
     */
    private boolean isStopLoadingMore;
    /**
     * Decides whether the address line is shown; starts from the app's default style and can be
     * replaced by setListStyle.
     */
    private ActivityListStyleFlag mActivityListStyleFlag;

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mOnItemClickListener = l;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener l) {
        this.mOnItemLongClickListener = l;
    }

    public void setOnFavClickListener(OnFavClickListener l) {
        this.mOnFavClickListener = l;
    }

    public void setOnCancelFavClickListener(OnCancelFavClickListener l) {
        this.mOnCancelFavClickListener = l;
    }

    /**
     * Moves the adapter's cursor to the row, copies it into an ActivityCache, changes only the
     * favourite flag, saves it through ActivityCache.updateItem, then rebinds that row. The
     * position must be a data row, not the footer, since the cursor has one fewer row than the
     * adapter.
     */
    public void changeFavStatus(int position, byte favoriteFlag) {
        final Cursor cursor = getCursor();
        cursor.moveToPosition(position);
        ActivityCache activityCache = ActivityCache.build(cursor);
        activityCache.setFavoriteFlag(favoriteFlag);
        ActivityCache.updateItem(mContext, activityCache);
        notifyItemChanged(position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, ActivityDTO data);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position, ActivityDTO data);
    }

    public interface OnFavClickListener {
        void onFavClickListener(int adapterPosition, ActivityDTO data);
    }

    public interface OnCancelFavClickListener {
        void onCancelFavClickListener(int adapterPosition, ActivityDTO data);
    }

    public ActivityAdapter(Context context, Cursor c) {
        super(c);
        this.mContext = context;
        mActivityListStyleFlag = ActivityListStyleFlag.fromCode(StaticUtils.getActivityDefaultListStyle());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        switch (type){
            case TYPE_ITEM:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_activity, parent, false);
                return new ViewHolder(v);
            case TYPE_FOOTER:
                View loadMoreView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_load_more, parent, false);
                return new FooterViewHolder(loadMoreView);
        }
        // getItemViewType only returns the two types above, so this adapter never reaches this
        // line.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // The last adapter position is the footer: with a cursor of 5 rows getItemCount is 6, so
        // position 5 is TYPE_FOOTER and 0 to 4 are items.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolderCursor(RecyclerView.ViewHolder holder, Cursor cursor) {
        if (holder instanceof ViewHolder) {
            // The ActivityCache built from the current cursor row is handed to bindData as an
            // ActivityDTO.
            ActivityCache activityCache = ActivityCache.build(cursor);
            ((ViewHolder) holder).bindData(activityCache);
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).setVisibility(isStopLoadingMore ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        if (getCursor() != null) {
            // Adds one for the footer; with no cursor there are no rows and no footer either.
            return getCursor().getCount() + 1;
        }
        return 0;
    }

    public void setStopLoadingMore(boolean stop) {
        this.isStopLoadingMore = stop;
        // Rebinds everything so the footer's loading view picks up the new visibility.
        notifyDataSetChanged();
    }

    public void setListStyle(Byte value) {
        // A null value keeps the current style; no change is notified, so the new style applies
        // only as rows are next bound.
        if(value != null){
            mActivityListStyleFlag = ActivityListStyleFlag.fromCode(value);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener{
        private LinearLayout mNeighbourContainer;
        private TextView mTvTag;
        private TextView mTvTitleSeparator;
        private NetworkAspectRatioImageView mIvCover;
        private TextView mTvProcessStatus;
        private TextView mTvSubject;
        private TextView mTvAddress;
        public ImageView mIvFav;

        private ActivityDTO mActivityDTO;

        public ViewHolder(View view) {
            super(view);
            mNeighbourContainer = view.findViewById(R.id.neighbour_container);
            // mMildClickListener is already set here, because field initializers run after super()
            // and before the rest of the constructor body.
            mNeighbourContainer.setOnClickListener(mMildClickListener);
            // Attached only if a long-click callback exists when this holder is made; setting one
            // later does not reach holders already created.
            if(mOnItemLongClickListener!= null){
                mNeighbourContainer.setOnLongClickListener(this);
            }

            mTvTag = view.findViewById(R.id.tv_tag);
            mTvTitleSeparator = view.findViewById(R.id.tv_title_separator);
            mIvCover = (NetworkAspectRatioImageView) view.findViewById(R.id.iv_cover);
            mTvProcessStatus = view.findViewById(R.id.tv_process_status);
            mTvSubject = view.findViewById(R.id.tv_subject);
            mTvAddress =  view.findViewById(R.id.tv_address);

            mIvFav = view.findViewById(R.id.iv_fav);
            // Both branches attach the same listener; the click handler chooses between favouring
            // and unfavouring from the row's current flag.
            if (mOnFavClickListener != null){
                mIvFav.setOnClickListener(mMildClickListener);
            }

            if (mOnCancelFavClickListener != null){
                mIvFav.setOnClickListener(mMildClickListener);
            }
        }

        public void bindData(ActivityDTO data){
            mActivityDTO = data;
            if (mActivityDTO == null) {
                return;
            }
            mIvCover.setConfig(new NetworkImageView.Config(3));
            RequestManager.applyPortrait(mIvCover, TextUtils.isEmpty(mActivityDTO.getPosterUrl()) ? "" : mActivityDTO.getPosterUrl());
            if (TextUtils.isEmpty(mActivityDTO.getTag())) {
                mTvTag.setVisibility(View.GONE);
                mTvTitleSeparator.setVisibility(View.GONE);
            } else {
                mTvTag.setVisibility(View.VISIBLE);
                mTvTitleSeparator.setVisibility(View.VISIBLE);
                mTvTag.setText(mActivityDTO.getTag());
            }
            mTvSubject.setText(TextUtils.isEmpty(mActivityDTO.getSubject()) ? "" : mActivityDTO.getSubject());
            mTvAddress.setText(TextUtils.isEmpty(mActivityDTO.getLocation()) ? "" : mActivityDTO.getLocation());

            // The flag is compared only when non-null; a null or other flag value leaves the icon
            // image unchanged.
            if (mActivityDTO.getFavoriteFlag() != null && FavoriteFlagType.FAVORITE.getCode() == mActivityDTO.getFavoriteFlag()) {
                mIvFav.setImageResource(R.drawable.ic_activity_like_checked);
            }else if (mActivityDTO.getFavoriteFlag() != null && FavoriteFlagType.CANCEL_FAVORITE.getCode() == mActivityDTO.getFavoriteFlag()){
                mIvFav.setImageResource(R.drawable.ic_activity_like_normal);
            }
            mIvFav.setTag(mActivityDTO);

            if (mActivityDTO.getProcessStatus() == null) {
                mTvProcessStatus.setVisibility(View.GONE);
            } else {
                mTvProcessStatus.setVisibility(View.VISIBLE);
                // Status 0 hides the label, 1 shows the start date followed by the about-to-begin
                // text, 2 shows the ongoing text and 3 shows the stop date followed by the over
                // text; other values leave the label visible with its existing text.
                switch (mActivityDTO.getProcessStatus().intValue()) {
                    case 0:
                        mTvProcessStatus.setVisibility(View.GONE);
                        break;
                    case 1:
                        mTvProcessStatus.setText(DateUtils.changeDate2StringCN(DateUtils.changeStringToDate(mActivityDTO.getStartTime())) + mContext.getString(R.string.about_to_begin));
                        break;
                    case 2:
                        mTvProcessStatus.setText(R.string.ongoing);
                        break;
                    case 3:
                        mTvProcessStatus.setText(DateUtils.changeDate2StringCN(DateUtils.changeStringToDate(mActivityDTO.getStopTime())) + mContext.getString(R.string.over));
                        break;
                    default:
                        break;
                }
            }


            // A missing style falls back to the common style, which keeps the address visible;
            // OFFICEASY_CUSTOM is the one case that hides it.
            if (mActivityListStyleFlag == null) {
                mActivityListStyleFlag = ActivityListStyleFlag.ZUOLIN_COMMON;
            }
            switch (mActivityListStyleFlag) {
                case OFFICEASY_CUSTOM:
                    mTvAddress.setVisibility(View.GONE);
                    break;
                case ZUOLIN_COMMON:
                default:
                    mTvAddress.setVisibility(View.VISIBLE);
                    break;
            }
        }

        /**
         * One listener serves both the row container and the favourite icon, told apart by view
         * id.
         */
        private MildClickListener mMildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (v.getId() == R.id.neighbour_container) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(getAdapterPosition(), mActivityDTO);
                    } else {
                        // Without an item callback, a row tap opens the detail screen, passing the
                        // row's data serialized to JSON.
                        ActivityDetailActivity.actionActivity(mContext, GsonHelper.toJson(mActivityDTO));
                    }
                } else if (v.getId() == R.id.iv_fav) {
                    // A row currently marked not favourite fires the favourite callback; a row
                    // marked favourite fires the cancel callback, each only if that callback is
                    // set.
                    if (mActivityDTO.getFavoriteFlag() != null && FavoriteFlagType.CANCEL_FAVORITE.getCode() == mActivityDTO.getFavoriteFlag()) {
                        if(mOnFavClickListener != null){
                            mOnFavClickListener.onFavClickListener(getAdapterPosition(), mActivityDTO);
                        }
                    }else if(mActivityDTO.getFavoriteFlag() != null && FavoriteFlagType.FAVORITE.getCode() == mActivityDTO.getFavoriteFlag() && mOnCancelFavClickListener != null){
                        mOnCancelFavClickListener.onCancelFavClickListener(getAdapterPosition(), mActivityDTO);
                    }
                }
            }
        };

        @Override
        public boolean onLongClick(View v) {
            if (mOnItemLongClickListener != null) {
                mOnItemLongClickListener.onItemLongClick(getAdapterPosition(), mActivityDTO);
                // Returning true consumes the long press; false lets the view handle it as usual.
                return true;
            }
            return false;
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        /**
         * Only this inner view is hidden or shown, so the footer row itself keeps its place at the
         * end of the list.
         */
        private View loadingView;

        public FooterViewHolder(View view) {
            super(view);
            loadingView = view.findViewById(R.id.loading_view);
        }

        public void setVisibility(int visibility) {
            loadingView.setVisibility(visibility);
        }
    }

}
