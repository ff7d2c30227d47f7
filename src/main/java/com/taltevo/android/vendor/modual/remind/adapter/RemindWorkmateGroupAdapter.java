/*
 * Displays a list of colleague-group DTOs in a RecyclerView, with one inflated row per entry, and
 * forwards taps on a row or its edit icon to a single Callback set on the adapter. The list is
 * held by reference and replaced as a whole through setColleagueGroups, which redraws every row; a
 * null list shows zero rows. Each ViewHold remembers the DTO it last bound, and its click
 * listeners read that field when the click arrives. A click is ignored when no DTO is bound or no
 * callback is set.
 */
package com.taltevo.android.vendor.modual.remind.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SimpleRcvViewHolder;
import com.taltevo.rest.remind.RemindColleagueGroupDTO;

import java.util.List;

public class RemindWorkmateGroupAdapter extends RecyclerView.Adapter<SimpleRcvViewHolder> {

    /**
     * Stored as given rather than copied; it may be null, which getItemCount treats as an empty
     * list.
     */
    private List<RemindColleagueGroupDTO> colleagueGroups;

    public RemindWorkmateGroupAdapter(List<RemindColleagueGroupDTO> colleagueGroups) {
        this.colleagueGroups = colleagueGroups;
    }

    /**
     * Replaces the whole backing list and redraws all rows, with no per-item diff.
     */
    public void setColleagueGroups(List<RemindColleagueGroupDTO> colleagueGroups) {
        this.colleagueGroups = colleagueGroups;
        notifyDataSetChanged();
    }

    @Override
    public SimpleRcvViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_workmate, viewGroup, false);
        return new ViewHold(view);
    }

    @Override
    public void onBindViewHolder(SimpleRcvViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only ViewHold instances.
        ViewHold viewHold = (ViewHold) holder;
        viewHold.bindData(colleagueGroups.get(position));
    }

    @Override
    public int getItemCount() {
        return colleagueGroups == null ? 0 : colleagueGroups.size();
    }

    class ViewHold extends SimpleRcvViewHolder {

        private TextView tvName;
        private TextView tvDesc;
        private View ivEdit;

        /**
         * The most recently bound item, read by the click listeners at click time, so a recycled
         * holder reports the row it currently shows.
         */
        private RemindColleagueGroupDTO colleagueGroupDTO;

        public ViewHold(View view) {
            super(view);

            this.tvName = (TextView) getView(R.id.tv_name);
            this.tvDesc = (TextView) getView(R.id.tv_desc);
            this.ivEdit = getView(R.id.iv_edit);

            // Listeners are attached once, when the holder is created, not on each bind.
            this.ivEdit.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (colleagueGroupDTO == null)
                        return;

                    if (callback != null)
                        callback.onEditClick(colleagueGroupDTO);
                }
            });

            view.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (colleagueGroupDTO == null)
                        return;

                    if (callback != null)
                        callback.onItemClick(colleagueGroupDTO);
                }
            });
        }

        void bindData(RemindColleagueGroupDTO colleagueGroupDTO) {
            this.colleagueGroupDTO = colleagueGroupDTO;

            // A null item keeps the row's previous text and visibility, but the cleared field
            // turns its clicks into no-ops.
            if (colleagueGroupDTO == null)
                return;

            this.tvName.setText(colleagueGroupDTO.getName());

            // The description line collapses when the share summary is null or empty; otherwise it
            // is shown with that text.
            if (TextUtils.isEmpty(colleagueGroupDTO.getShareShortDisplay())) {
                this.tvDesc.setVisibility(View.GONE);
            } else {
                this.tvDesc.setVisibility(View.VISIBLE);
                this.tvDesc.setText(colleagueGroupDTO.getShareShortDisplay());
            }
        }
    }

    /**
     * Shared by all holders and read on each click, so it can be set after rows exist; while it is
     * null, clicks do nothing.
     */
    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onEditClick(RemindColleagueGroupDTO colleagueGroupDTO);
        void onItemClick(RemindColleagueGroupDTO colleagueGroupDTO);
    }
}
