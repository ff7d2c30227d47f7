/*
 * Arranges a feed of moments into four row types: a message header at position 0, one row per
 * moment, a progress row and then a loading footer. Incoming MomentDTO lists are turned into
 * MomentDisposeDTO through OADisposeUtils, and getList converts them back. The progress status
 * decides whether the footer applies the load status or stays hidden. Image options, avatar size
 * and the ignore list are prepared once in the constructor and passed to every moment holder.
 */
package com.taltevo.android.oa.associates.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.associates.adapter.holder.OAAssociatesMainHolder;
import com.taltevo.android.oa.associates.adapter.holder.OAAssociatesMianMsgHolder;
import com.taltevo.android.oa.associates.bean.MomentDisposeDTO;
import com.taltevo.android.oa.associates.utils.OADisposeUtils;
import com.taltevo.android.oa.base.holder.LoadingHolder;
import com.taltevo.android.oa.base.holder.ProgressHolder;
import com.taltevo.android.sdk.widget.Preferences;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.rest.enterprisemoment.MomentDTO;
import com.taltevo.rest.user.SystemInfoResponse;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class OAAssociatesMainAdapter extends RecyclerView.Adapter {

    // -----刷新数据状态
    public static final int COMPLETED = 0;
    public static final int LOADING = 1;
    public static final int ERROR = 2;
    public static final int LOADEND = 3;
    public static final int UNLOAD = 4;

    @IntDef({
            COMPLETED,
            LOADING,
            ERROR,
            LOADEND,
            UNLOAD
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {

    }

    private List<MomentDisposeDTO> list;
    private OAAssociatesMainHolder.OnItemClickListener listener;
    private LoadingHolder.OnItemClickListener errorClickListener;
    private String apiKey;
    private long appId;
    private boolean isAdmin;
    private OAAssociatesMianMsgHolder.OnItemClickListener mainMsgListener;
    /**
     * Only shown when the header is next bound, because setMsgCount triggers no redraw.
     */
    private long msgCount;
    private List<String> mIgnoreParameters;
    private BaseFragmentActivity activity;
    private ProgressHolder.Callback callback;
    private final RequestOptions mCircleOptions;
    private RequestOptions mRequestOptions;

    @Status
    private int status;
    private DrawableTransitionOptions mDrawableTransitionOptions;
    private int mAvatarSize;
    /**
     * Progress-row state; a value of 2 is also the only one that lets the footer show the load
     * status.
     */
    private int mProgressStatus;
    private RecyclerView.RecycledViewPool mSharedPool = new RecyclerView.RecycledViewPool();
    private final OADisposeUtils mDisposeUtils;
    /**
     * Field initializers run before the constructor body, so the org id is already set when
     * OADisposeUtils is created.
     */
    private Long mOrganizationId = WorkbenchHelper.getOrgId();

    public OAAssociatesMainAdapter(BaseFragmentActivity activity, ProgressHolder.Callback callback) {
        super();
        this.activity = activity;
        this.callback = callback;
        // Moment images get 1dp rounded corners and a placeholder, and avatars are circle-cropped;
        // these options are built once and shared by every holder.
        mRequestOptions = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dp2px(activity, 1)))
                .placeholder(R.drawable.shape_oa_associates_pic_bg);
        mCircleOptions = RequestOptions.bitmapTransform(new CircleCrop());
        mDrawableTransitionOptions = DrawableTransitionOptions.withCrossFade();
        mAvatarSize = DensityUtils.dp2px(activity, 23);

        // initData must run first because it fills mIgnoreParameters, which is handed to
        // OADisposeUtils on the next line.
        initData();
        mDisposeUtils = new OADisposeUtils(activity, mOrganizationId, mIgnoreParameters);
    }

    private void initData() {
        // Always non-null and stays empty unless the cached system info carries a non-empty
        // ignore-parameter list.
        mIgnoreParameters = new ArrayList<>();
        SystemInfoResponse response = Preferences.getUserSystemInfo(activity);
        if (response != null && response.getContentCacheConfig() != null
                && CollectionUtils.isNotEmpty(response.getContentCacheConfig().getIgnoreParameters())) {
            mIgnoreParameters.addAll(response.getContentCacheConfig().getIgnoreParameters());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 is a moment, 2 the message header, 3 the progress row, and anything else the
        // loading footer.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oa_associates_main_item, parent, false);
            return new OAAssociatesMainHolder(view, activity, mRequestOptions, mCircleOptions, mDrawableTransitionOptions, mAvatarSize);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oa_associates_main_msg_item, parent, false);
            return new OAAssociatesMianMsgHolder(view);
        } else if (viewType == 3){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_progress_item, parent, false);
            return new ProgressHolder(view, callback);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_holder, parent, false);
            return new LoadingHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof OAAssociatesMainHolder) {
            ((OAAssociatesMainHolder) holder).bindData(list.get(position - 1), apiKey, isAdmin, appId);
            ((OAAssociatesMainHolder) holder).setOnItemClickListener(listener);
        } else if (holder instanceof LoadingHolder) {
            // Unless the progress status is 2, the footer is hidden whatever the load status is.
            if (mProgressStatus == 2) {
                switch (status) {
                    case LOADING:
                        ((LoadingHolder) holder).loading();
                        break;
                    case ERROR:
                        ((LoadingHolder) holder).error();
                        break;
                    case LOADEND:
                        ((LoadingHolder) holder).loadEnd("- 没有更多内容 -");
                        break;
                    case UNLOAD:
                        ((LoadingHolder) holder).completedAndHideLoading();
                        break;
                    case COMPLETED:
                    default:
                        ((LoadingHolder) holder).completed();
                        break;
                }
            } else {
                ((LoadingHolder) holder).loadEndAndHide();
            }
            ((LoadingHolder) holder).setOnItemClickListener(errorClickListener);
        } else if (holder instanceof OAAssociatesMianMsgHolder) {
            ((OAAssociatesMianMsgHolder) holder).bindData(msgCount);
            ((OAAssociatesMianMsgHolder) holder).setOnItemClickListener(mainMsgListener);
        } else if (holder instanceof ProgressHolder) {
            ((ProgressHolder) holder).bindData(mProgressStatus);
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (list != null) {
            count += list.size();
        }
        // Two extra rows cover the header and the progress row, and the increment adds the footer,
        // giving size + 3 in total.
        count += 2;
        count++;
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if (list != null && list.size() > 0) {
            if (position == 0) {
                return 2;
            }
            // With 5 moments the count is 8: position 0 is the header, 1 to 5 are moments, 6
            // (count - 2) is progress and 7 is the footer.
            if (position < getItemCount() - 2) {
                return 1;
            }
            if (position == getItemCount() - 2) {
                return 3;
            }

            return 4;
        } else {
            // With no moments the count is 3: header at 0, progress at 1, footer at 2.
            if (position == 0) {
                return 2;
            }
            if (position == getItemCount() - 2) {
                return 3;
            }
            return 4;
        }
    }

    public int getDataCount() {
        return list == null ? 0 : list.size();
    }

    public void setData(List<MomentDTO> momentDTOs) {
        // Replaces the list with converted entries and redraws every row.
        list = mDisposeUtils.getMomentDisposeDTOs(momentDTOs);
        notifyDataSetChanged();
    }


    public void addData(List<MomentDTO> list) {
        // A null or empty list falls back to a full setData.
        if (CollectionUtils.isEmpty(this.list)) {
            setData(list);
        } else {
            List<MomentDisposeDTO> dtos = mDisposeUtils.getMomentDisposeDTOs(list);
            this.list.addAll(dtos);
            // The start position accounts for the header; for example, 5 existing plus 3 new gives
            // size 8, so 8 + 1 - 3 = 6 and positions 6 to 8 are inserted.
            notifyItemRangeInserted(this.list.size() + 1 - list.size(), list.size());
        }
    }

    public void updateStatus(int status) {
        this.status = status;
        // The footer is the last position.
        notifyItemChanged(getItemCount() - 1);
    }

    public int getStatus() {
        return status;
    }

    public void removePosition(int position) {
        // Takes a list index and adds 1 for the header. It only notifies the view and does not
        // remove anything from the list.
        this.notifyItemRemoved(position + 1);
    }

    public void setOnItemClickListener(OAAssociatesMainHolder.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnErrorClickListener(LoadingHolder.OnItemClickListener errorClickListener) {
        this.errorClickListener = errorClickListener;
    }

    public String getApiKey() {
        return apiKey;
    }

    /**
     * setAppId and setApiKey trigger no redraw, so the new values reach rows only on their next
     * bind.
     */
    public void setAppId(long appId) {
        this.appId = appId;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setIsAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
        // Every moment row binds isAdmin, so all rows are redrawn.
        notifyDataSetChanged();
    }


    /**
     * 消息记录监听
     *
     * @param listener
     */
    public void setOnMsgRecordListenter(OAAssociatesMianMsgHolder.OnItemClickListener listener) {
        this.mainMsgListener = listener;
    }


    public void setMsgCount(long msgCount) {
        this.msgCount = msgCount;
    }

    public List<MomentDTO> getList() {
        if (list != null) {
            // Returns entries converted back to MomentDTO, or null before any data has been set.
            return mDisposeUtils.getMomentDTOs(list);
        }
        return null;

    }

    public void updateProgressStatus(int status) {
        mProgressStatus = status;
        // Both the progress row and the footer are redrawn because the footer's look depends on
        // mProgressStatus.
        notifyItemChanged(getItemCount() - 2);
        notifyItemChanged(getItemCount() - 1);
    }

}
