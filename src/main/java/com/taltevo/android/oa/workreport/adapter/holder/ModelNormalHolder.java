package com.taltevo.android.oa.workreport.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.workreport.adapter.WorkReportModelAdapter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.workReport.UserReportTemplateSimpleDTO;

/**
 * A report template row: a click writes a report with it, the edit action edits it.
 */
public class ModelNormalHolder extends RecyclerView.ViewHolder {
    protected final TextView mTvName;
    protected final TextView mTvAction;
    /**
     * Null until bindData runs. While it is null, both the row click and the action click do
     * nothing.
     */
    protected UserReportTemplateSimpleDTO mModel;
    protected WorkReportModelAdapter.OnItemClickListener mListener;

    public ModelNormalHolder(View itemView) {
        super(itemView);
        mTvName = itemView.findViewById(R.id.tv_workreport_model_name);
        mTvAction = itemView.findViewById(R.id.tv_workreport_model_action);
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mListener != null && mModel != null) {
                    mListener.onSelectModel(mModel);
                }
            }
        });
        mTvAction.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                onActionClick();
            }
        });
    }

    /**
     * ModelUpdateHolder overrides this so the same action view takes the update instead of the
     * edit.
     */
    protected void onActionClick() {
        if (mListener != null && mModel != null) {
            mListener.onEditModel(mModel);
        }
    }

    public void bindData(UserReportTemplateSimpleDTO model) {
        mModel = model;
        mTvName.setText(model == null || model.getReportName() == null ? "" : model.getReportName());
    }

    public void setOnItemListener(WorkReportModelAdapter.OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * The first row keeps a gap above it.
     */
    public void showTopMargin(boolean show) {
        // The cast relies on the parent giving margin params, which a RecyclerView does.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        // The gap is cleared explicitly when not wanted, because a recycled first row would
        // otherwise keep it.
        lp.topMargin = show ? itemView.getResources().getDimensionPixelSize(R.dimen.margin_small) : 0;
        itemView.setLayoutParams(lp);
    }
}
