/*
 * Lists ActivityDTO entries in a RecyclerView with a loading footer after the last entry. Entries
 * come from setData or addData, and onCreateViewHolder stores the parent's Context in mContext,
 * which ViewHolder later uses to open the detail screen and to build status text. The long-click
 * and favourite listeners must be set before holders are created, because the ViewHolder
 * constructor wires those views only when the listeners are already non-null. A tap on the
 * favourite icon goes to the favourite or cancel-favourite listener, chosen by the entry's current
 * favorite flag. The footer's loading view stays visible until setStopLoadingMore(true).
 */
package com.taltevo.android.modual.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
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

import java.util.List;

public class MyActivitySearchAdapter extends RecyclerView.Adapter {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private static final String TAG = MyActivitySearchAdapter.class.getSimpleName();

    private Context mContext;
    private List<ActivityDTO> list;
    private OnItemClickListener mOnItemClickListener;

    /**
     * When true, the footer's loading view is hidden.
     */
    private boolean isStopLoadingMore;

    /**
     * Read once in the constructor; bindData substitutes ZUOLIN_COMMON when it is null and uses it
     * to decide whether the address is shown.
     */
    private ActivityListStyleFlag mActivityListStyleFlag;

    public MyActivitySearchAdapter(){
        mActivityListStyleFlag = ActivityListStyleFlag.fromCode(StaticUtils.getActivityDefaultListStyle());
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, ActivityDTO block);
    }

    private OnItemLongClickListener mOnItemLongClickListener;

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        mOnItemLongClickListener = onItemLongClickListener;
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position, ActivityDTO block);
    }

    private OnFavClickListener mOnFavClickListener;

    public void setOnFavClickListener(OnFavClickListener onFavClickListener) {
        mOnFavClickListener = onFavClickListener;
    }

    public interface OnFavClickListener {
        void onFavClickListener(int position, ActivityDTO block);
    }

    private OnCancelFavClickListener mOnCancelFavClickListener;

    public void setOnCancelFavClickListener(OnCancelFavClickListener onCancelFavClickListener) {
        mOnCancelFavClickListener = onCancelFavClickListener;
    }

    public interface OnCancelFavClickListener {
        void onCancelFavClickListener(int position, ActivityDTO block);
    }


    /**
     * The holder is its own long-click listener, so a long press reports this holder's adapter
     * position and bound DTO.
     */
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

            mNeighbourContainer = (LinearLayout) view.findViewById(R.id.neighbour_container);
            // mMildClickListener is a field initializer, which Java runs right after super(view),
            // so it is already set when it is attached here.
            mNeighbourContainer.setOnClickListener(mMildClickListener);
            // Checked once at creation: a long-click listener set after holders exist does not
            // reach those holders.
            if (mOnItemLongClickListener != null) {
                mNeighbourContainer.setOnLongClickListener(this);
            }

            mTvTag = (TextView) view.findViewById(R.id.tv_tag);
            mTvTitleSeparator = (TextView) view.findViewById(R.id.tv_title_separator);
            mIvCover = (NetworkAspectRatioImageView) view.findViewById(R.id.iv_cover);
            mTvProcessStatus = (TextView) view.findViewById(R.id.tv_process_status);
            mTvSubject = (TextView) view.findViewById(R.id.tv_subject);
            mTvAddress = (TextView) view.findViewById(R.id.tv_address);

            mIvFav = (ImageView) view.findViewById(R.id.iv_fav);
            // Either listener attaches the same shared handler; attaching it twice is harmless,
            // and which callback fires is decided at tap time from the favorite flag.
            if (mOnFavClickListener != null) {
                mIvFav.setOnClickListener(mMildClickListener);
            }

            if(mOnCancelFavClickListener != null){
                mIvFav.setOnClickListener(mMildClickListener);
            }
        }

        private MildClickListener mMildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (v.getId() == R.id.neighbour_container) {
                    if (mOnItemClickListener != null) {
                        // With no item listener set, a tap opens the detail screen and passes the
                        // entry as JSON.
                        mOnItemClickListener.onItemClick(getAdapterPosition(), mActivityDTO);
                    } else {
                        ActivityDetailActivity.actionActivity(mContext, GsonHelper.toJson(mActivityDTO));
                    }
                } else if (v.getId() == R.id.iv_fav) {
                    // CANCEL_FAVORITE means the entry is not a favourite yet, so the tap asks to
                    // add it; FAVORITE routes to cancelling. A null flag does nothing.
                    if (mActivityDTO.getFavoriteFlag() != null && FavoriteFlagType.CANCEL_FAVORITE.getCode() == mActivityDTO.getFavoriteFlag()) {
                        if(mOnFavClickListener != null){
                            mOnFavClickListener.onFavClickListener(getAdapterPosition(), mActivityDTO);
                        }
                    } else if(mActivityDTO.getFavoriteFlag() != null && FavoriteFlagType.FAVORITE.getCode() == mActivityDTO.getFavoriteFlag()){
                        if(mOnCancelFavClickListener != null){
                            mOnCancelFavClickListener.onCancelFavClickListener(getAdapterPosition(), mActivityDTO);
                        }
                    }
                }
            }
        };

        public void bindData(final ActivityDTO activityDTO) {
            // The DTO is stored before the null check so the click handlers always act on the
            // entry most recently bound.
            mActivityDTO = activityDTO;

            // On null the method returns before touching any view.
            if (mActivityDTO == null) {
                return;
            }

            mIvCover.setConfig(new NetworkImageView.Config(3));
            RequestManager.applyPortrait(mIvCover, TextUtils.isEmpty(activityDTO.getPosterUrl()) ? "" : activityDTO.getPosterUrl());

            if (TextUtils.isEmpty(activityDTO.getTag())) {
                mTvTag.setVisibility(View.GONE);
                mTvTitleSeparator.setVisibility(View.GONE);
            } else {
                mTvTag.setVisibility(View.VISIBLE);
                mTvTitleSeparator.setVisibility(View.VISIBLE);
                mTvTag.setText(activityDTO.getTag());
            }
            mTvSubject.setText(TextUtils.isEmpty(activityDTO.getSubject()) ? "" : activityDTO.getSubject());
            mTvAddress.setText(TextUtils.isEmpty(activityDTO.getLocation()) ? "" : activityDTO.getLocation());

            // A null flag, or any other value, leaves the icon as it was.
            if (mActivityDTO.getFavoriteFlag() != null && FavoriteFlagType.FAVORITE.getCode() == activityDTO.getFavoriteFlag()) {
                mIvFav.setImageResource(R.drawable.ic_activity_like_checked);
            } else if(mActivityDTO.getFavoriteFlag() != null && FavoriteFlagType.CANCEL_FAVORITE.getCode() == activityDTO.getFavoriteFlag()) {
                mIvFav.setImageResource(R.drawable.ic_activity_like_normal);
            }

            mIvFav.setTag(mActivityDTO);

            // 2.ongoing
            // 1.coming
            // 3.over
            if (activityDTO.getProcessStatus() == null) {
                // A null status hides the label; a status of 0 hides it in the switch below.
                mTvProcessStatus.setVisibility(View.GONE);
            } else {
                // Codes other than 0 to 3 leave the label visible with its earlier text.
                mTvProcessStatus.setVisibility(View.VISIBLE);
                switch (activityDTO.getProcessStatus()) {
                    case 0:
                        mTvProcessStatus.setVisibility(View.GONE);
                        break;
                    case 1:
                        // Status 1 shows the start time, parsed and formatted by DateUtils,
                        // followed by the about_to_begin string; status 3 does the same with the
                        // stop time and the over string.
                        mTvProcessStatus.setText(DateUtils.changeDate2StringCN(DateUtils.changeStringToDate(activityDTO.getStartTime()))+ mContext.getString(R.string.about_to_begin));
                        break;
                    case 2:
                        mTvProcessStatus.setText(R.string.ongoing);
                        break;
                    case 3:
                        mTvProcessStatus.setText(DateUtils.changeDate2StringCN(DateUtils.changeStringToDate(activityDTO.getStopTime())) + mContext.getString(R.string.over));
                        break;
                }
            }

            // Setting the default here keeps the switch below from unboxing a null enum.
            if (mActivityListStyleFlag == null) {
                mActivityListStyleFlag = ActivityListStyleFlag.ZUOLIN_COMMON;
            }
            switch (mActivityListStyleFlag) {
                // Only OFFICEASY_CUSTOM hides the address; every other style shows it.
                case OFFICEASY_CUSTOM:
                    mTvAddress.setVisibility(View.GONE);
                    break;
                default:
                    mTvAddress.setVisibility(View.VISIBLE);
                    break;
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (mOnItemLongClickListener != null) {
                mOnItemLongClickListener.onItemLongClick(getAdapterPosition(), mActivityDTO);
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
            return false;
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder{

        private View loadingView;

        public FooterViewHolder(View itemView) {
            super(itemView);
            loadingView = itemView.findViewById(R.id.loading_view);
        }

        public void setVisibility(int visibility){
            loadingView.setVisibility(visibility);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored here because holders and bindData read mContext for strings and for starting the
        // detail screen.
        mContext = parent.getContext();
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_ITEM:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_activity, parent, false);
                holder = new ViewHolder(v);
                break;
            case TYPE_FOOTER:
                View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_load_more, parent, false);
                holder = new FooterViewHolder(footerView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer's loading view shows while more can be loaded and hides once
        // isStopLoadingMore is true.
        if(holder instanceof ViewHolder){
            ((ViewHolder) holder).bindData(list.get(position));
        }else if(holder instanceof FooterViewHolder){
            ((FooterViewHolder) holder).setVisibility(isStopLoadingMore ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 entries the count is 6, so position 5 is the footer.
        if(position == getItemCount() - 1){ // 底部视图
            return TYPE_FOOTER;
        }else{
            return TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, with no footer either.
        return list == null ? 0 : list.size() + 1;
    }

    public void setData(List<ActivityDTO> activityDTOS) {
        list = activityDTOS;
        notifyDataSetChanged();
    }

    public void addData(List<ActivityDTO> activityDTOS) {

        // Before any setData, addData acts as setData; otherwise it appends into the same list
        // object passed to setData, so the caller's list grows too.
        if(list == null){
            setData(activityDTOS);
        }else{
            list.addAll(activityDTOS);
            notifyDataSetChanged();
        }
    }

    public List<ActivityDTO> getList() {
        // Returns the live list the adapter reads, not a copy.
        return list;
    }

    public void setStopLoadingMore(boolean stopLoadingMore) {
        isStopLoadingMore = stopLoadingMore;

        // Notifies immediately so the footer is rebound with the new flag.
        notifyDataSetChanged();
    }
}
