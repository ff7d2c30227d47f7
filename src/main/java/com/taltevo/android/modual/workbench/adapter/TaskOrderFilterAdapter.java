/*
 * Lists task order filters by name and marks the row whose index equals the selected position
 * given at construction with a check icon. A tap reports the tapped row's position to an optional
 * Callback. The adapter never changes selected itself, so the check mark stays on the same row for
 * the adapter's lifetime.
 */
package com.taltevo.android.modual.workbench.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SimpleRcvViewHolder;
import com.taltevo.android.vendor.modual.task.TaskConstants;

import java.util.List;

public class TaskOrderFilterAdapter extends RecyclerView.Adapter<SimpleRcvViewHolder> {

	private Context context;
	private List<TaskConstants.TaskOrderFilter> orderFilters;
	private int selected;
	private Callback callback;

	public TaskOrderFilterAdapter(Context context, List<TaskConstants.TaskOrderFilter> orderFilters, int selected) {
		this.context = context;
		this.orderFilters = orderFilters;
		this.selected = selected;
	}

	@Override
	public SimpleRcvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new Holder(LayoutInflater.from(context).inflate(R.layout.list_item_task_order_filter, parent, false));
	}

	@Override
	public void onBindViewHolder(SimpleRcvViewHolder holder, int position) {
		((Holder)holder).bindData(position);
	}

	@Override
	public int getItemCount() {
		// A null filter list shows no rows.
		return orderFilters == null ? 0 : orderFilters.size();
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	class Holder extends SimpleRcvViewHolder {
		TextView tvName;
		ImageView ivSelected;
		/**
		 * Holds the position from the last bindData, so the click listener created once in the
		 * constructor reports the row the holder currently shows after recycling.
		 */
		int position;

		public Holder(View view) {
			super(view);
			this.tvName = (TextView) getView(R.id.tv_name);
			this.ivSelected = (ImageView) getView(R.id.iv_selected);

			view.setOnClickListener(new MildClickListener() {
				@Override
				public void onMildClick(View v) {
					// If no callback has been set, taps are ignored.
					if (callback != null) {
						callback.onOrderFilterSelected(position);
					}
				}
			});
		}

		public void bindData(int position) {
			this.position = position;
			tvName.setText(orderFilters.get(position).getName());
			// Exactly one row, the one matching selected, shows the check; if selected is outside
			// the list, no row does.
			ivSelected.setVisibility(selected == position ? View.VISIBLE : View.GONE);
		}
	}

	public interface Callback {
		void onOrderFilterSelected(int position);
	}
}
