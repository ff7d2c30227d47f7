/*
 * Shows report templates in a RecyclerView followed by a single loading footer. getItemCount is
 * the template count plus one. getItemViewType picks MODEL_UPDATE for templates whose changed flag
 * is 1, MODEL_NORMAL for other templates, and LOAD_HOLDER for the final position.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder binds templates or drives
 * the footer from the stored status. Callers page in data with setData and addData and move the
 * footer through its states with updateStatus.
 */
package com.taltevo.android.oa.workreport.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.comment.adapter.ViewHolder;
import com.taltevo.android.oa.base.holder.LoadingHolder;
import com.taltevo.android.oa.workreport.adapter.holder.ModelNormalHolder;
import com.taltevo.android.oa.workreport.adapter.holder.ModelUpdateHolder;
import com.taltevo.rest.workReport.UserReportTemplateSimpleDTO;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class WorkReportModelAdapter extends RecyclerView.Adapter {
    public static final int MODEL_NORMAL = 1;
    public static final int MODEL_UPDATE = 2;
    public static final int LOAD_HOLDER = 3;

    /**
     * Held by reference; addData appends into this same list object.
     */
    private List<UserReportTemplateSimpleDTO> list;
    private OnItemClickListener listener;
    /**
     * Footer status, 0 until updateStatus is called; onBindViewHolder maps it to a footer state.
     */
    private int status;
    private LoadingHolder.OnItemClickListener errorClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == MODEL_NORMAL) {
            View view = inflater.inflate(R.layout.item_workreport_model_normal, parent, false);
            return new ModelNormalHolder(view);
        } else if (viewType == MODEL_UPDATE) {
            View view = inflater.inflate(R.layout.item_workreport_model_update, parent, false);
            return new ModelUpdateHolder(view);
        } else if(viewType == LOAD_HOLDER){
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_holder_transparent, parent, false);
            return new LoadingHolder(itemView,R.color.bg_transparent);
        }
        // Any other view type gets a holder around an empty View rather than null.
        return new ViewHolder(parent.getContext(), new View(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ModelNormalHolder) {
            ModelNormalHolder modelNormalHolder = (ModelNormalHolder) holder;
            modelNormalHolder.bindData(list.get(position));
            modelNormalHolder.setOnItemListener(listener);
            // Only the first template row gets the top margin; both template holders follow this
            // rule.
            modelNormalHolder.showTopMargin(position == 0);
        } else if (holder instanceof ModelUpdateHolder) {
            ModelUpdateHolder modelUpdateHolder = (ModelUpdateHolder) holder;
            modelUpdateHolder.bindData(list.get(position));
            modelUpdateHolder.setOnItemListener(listener);
            modelUpdateHolder.showTopMargin(position == 0);
        }else if (holder instanceof LoadingHolder) {
            // Status 1 shows loading, 2 error and 3 loadEnd; 0, the initial value, and any other
            // code fall through to completed.
            switch (status){
                case 1:
                    ((LoadingHolder) holder).loading();
                    break;
                case 2:
                    ((LoadingHolder) holder).error();
                    break;
                case 3:
                    ((LoadingHolder) holder).loadEnd();
                    break;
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
        // The footer row is always counted, so a null or empty list still gives 1.
        count++;
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // A null list has only the footer row, matching getItemCount.
        if(list != null && position<list.size()){
            // changed is a boxed Byte, so null is checked before comparing to 1; null or any other
            // value gives MODEL_NORMAL.
            Byte changed = list.get(position).getChanged();
            //更新
            return changed != null && changed == 1 ? MODEL_UPDATE : MODEL_NORMAL;
        }
        return LOAD_HOLDER;
    }

    /**
     * Replaces the list and redraws every row.
     */
    public void setData(List<UserReportTemplateSimpleDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addData(List<UserReportTemplateSimpleDTO> list) {
        // With no list yet, the first page becomes the list itself.
        if(this.list == null){
            setData(list);
        }else{
            // An empty or null page changes nothing and triggers no redraw.
            if (CollectionUtils.isNotEmpty(list)) {
                this.list.addAll(list);
                notifyDataSetChanged();
            }
        }
    }

    public void updateStatus(int status){
        this.status = status;
        // Only the footer at the last position is rebound, so template rows are not redrawn; for
        // example, 10 templates put the footer at position 10.
        notifyItemChanged(getItemCount() - 1);
    }

    public int getStatus(){
        return status;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnErrorClickListener(LoadingHolder.OnItemClickListener listener) {
        this.errorClickListener = listener;
    }

    public interface OnItemClickListener {
        void onSelectModel(UserReportTemplateSimpleDTO model);

        void onUpdateModel(UserReportTemplateSimpleDTO model);

        void onEditModel(UserReportTemplateSimpleDTO modelUpdate);
    }
}
