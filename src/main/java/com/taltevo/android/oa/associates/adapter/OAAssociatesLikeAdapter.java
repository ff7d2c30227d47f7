/*
 * Lists FavouriteDTO entries followed by exactly one trailing footer row whose look depends on a
 * load status. View type 1 is a data row and every other type is a LoadingHolder footer. setData
 * and addData change the backing list and redraw everything, while updateStatus redraws only the
 * footer. Item and error click listeners are handed to each holder when it is bound, so they
 * should be set before rows appear.
 */
package com.taltevo.android.oa.associates.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.associates.adapter.holder.OAAssociatesLikeHolder;
import com.taltevo.android.oa.base.holder.LoadingHolder;
import com.taltevo.rest.enterprisemoment.FavouriteDTO;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class OAAssociatesLikeAdapter extends RecyclerView.Adapter {

    /**
     * Footer states read in onBindViewHolder; the holder method chosen for each is set in the
     * switch there.
     */
    public static final int COMPLETED = 0;
    public static final int LOADING = 1;
    public static final int ERROR = 2;
    public static final int LOADEND = 3;
    public static final int UNLOAD = 4;

    /**
     * Restricts status arguments to these five values at lint time only, because SOURCE retention
     * keeps the annotation out of the runtime.
     */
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

    private List<FavouriteDTO> list;
    private OAAssociatesLikeHolder.OnItemClickListener listener;
    private LoadingHolder.OnItemClickListener errorClickListener;

    @Status
    private int status;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than 1 inflates the loading footer.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oa_associates_like_item, parent, false);
            return new OAAssociatesLikeHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_holder, parent, false);
            return new LoadingHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OAAssociatesLikeHolder) {
            ((OAAssociatesLikeHolder) holder).bindData(list.get(position));
            ((OAAssociatesLikeHolder) holder).setOnItemClickListener(listener);
        } else if (holder instanceof LoadingHolder) {
            switch (status) {
                case LOADING:
                    ((LoadingHolder) holder).loading();
                    break;
                case ERROR:
                    ((LoadingHolder) holder).error();
                    break;
                case LOADEND:
                    ((LoadingHolder) holder).loadEndAndHide();
                    break;
                case UNLOAD:
                    ((LoadingHolder) holder).completedAndHideLoading();
                    break;
                case COMPLETED:
                // COMPLETED and any value outside the five constants both end in completed().
                default:
                    ((LoadingHolder) holder).completed();
                    break;
            }
            ((LoadingHolder) holder).setOnItemClickListener(errorClickListener);
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (list != null) {
            count += list.size();
        }
        // One extra row is always added for the footer, so a null or empty list still reports a
        // count of 1.
        count++;

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // With three items, positions 0 to 2 return type 1 and position 3, the footer, returns 2;
        // with no items only position 0 exists and it returns 2.
        if (list != null && list.size() > 0) {
            if (position < list.size()) {
                return 1;
            }
        }

        return 2;
    }

    /**
     * Subtracts the footer row from the count, so the result is the list size, or 0 when no list
     * is set.
     */
    public int getDataCount() {
        int count = getItemCount();
        count--;
        return count;
    }

    public void setData(List<FavouriteDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addData(List<FavouriteDTO> list) {
        if (this.list == null) {
            setData(list);
        } else {
            // Appends into the list that was passed to setData, so that list must support addAll;
            // the caller's list object grows as well.
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void updateStatus(int status) {
        this.status = status;
        // The footer is always the last position, so only that row is redrawn.
        notifyItemChanged(getItemCount() - 1);
    }

    public int getStatus() {
        return status;
    }

    public void setOnItemClickListener(OAAssociatesLikeHolder.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnErrorClickListener(LoadingHolder.OnItemClickListener errorClickListener) {
        this.errorClickListener = errorClickListener;
    }

}
