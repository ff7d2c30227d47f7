/*
 * Base for ListView-style single-choice lists. Each row shows an option's text and a check mark,
 * which is visible only for the option the subclass judges to match the selected one. Subclasses
 * supply only the text and the comparison. getView reuses row views, caches their ViewHolder in
 * the view tag and rebinds every time. Changing the list or the selection calls
 * notifyDataSetChanged so visible rows redraw with the new check state.
 */
package com.taltevo.android.modual.form.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public abstract class BaseListSingleSelectAdapter<T> extends BaseAdapter {
    private List<T> options;
    /**
     * May be null, meaning nothing is checked, as long as the subclass's isChecked accepts null.
     */
    private T selectedOption;
    private Context context;

    public BaseListSingleSelectAdapter(Context context, List<T> options, T selectedOption) {
        this.context = context;
        this.options = options;
        this.selectedOption = selectedOption;
    }

    public void setList(List<T> options) {
        this.options = options;
        notifyDataSetChanged();
    }

    public void setSelectedOption(T selectedOption) {
        this.selectedOption = selectedOption;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null or empty list counts as 0 rows.
        return CollectionUtils.isNotEmpty(options) ? options.size() : 0;
    }

    @Override
    public T getItem(int position) {
        if(CollectionUtils.isNotEmpty(options) && position >= 0 && position < options.size()){
            return options.get(position);
        }
        // With no list or an out-of-range position this returns null, so getOptionDisplay and
        // isChecked must accept a null option.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so they change whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_form_single_select, parent, false);
        }
        // The holder is created once per row view and stored as its tag. findViewById therefore
        // runs only the first time a recycled view is used.
        ViewHolder holder = getViewHolder(convertView);
        bindData(holder, getItem(position));
        return convertView;
    }

    private ViewHolder getViewHolder(View view) {
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        if (viewHolder == null) {
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }
        return viewHolder;
    }

    private void bindData(ViewHolder holder, T option) {
        holder.tvOptionDisplay.setText(getOptionDisplay(option));

        // INVISIBLE rather than GONE keeps the check mark's space, so checked and unchecked rows
        // lay out the same way.
        holder.ivChecked.setVisibility(isChecked(option, selectedOption) ? View.VISIBLE : View.INVISIBLE);
    }

    protected abstract CharSequence getOptionDisplay(T option);

    protected abstract boolean isChecked(T option, T selectedOption);

    class ViewHolder {
        View itemView;
        TextView tvOptionDisplay;
        View ivChecked;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
            tvOptionDisplay = (TextView) itemView.findViewById(R.id.tv_option_display);
            ivChecked = itemView.findViewById(R.id.iv_checked);
        }
    }
}
