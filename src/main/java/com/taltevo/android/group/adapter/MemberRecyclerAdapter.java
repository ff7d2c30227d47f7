package com.taltevo.android.group.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.group.SearchClubActivity;
import com.taltevo.android.group.model.MemberItem;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.group.ClubType;

import java.util.List;

/**
 * Member list of a club: an optional search row on top (opens the member search of this club),
 * section headers (creator, managers, members), member rows and a load-more footer.
 */
public class MemberRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Distinct values, so each row kind gets its own recycled holders.
     */
    private static final int VIEW_SEARCH = 10;
    private static final int VIEW_SECTION = 11;
    private static final int VIEW_MEMBER = 12;
    private static final int VIEW_FOOTER = 13;

    private final Activity activity;
    private final List<MemberItem> items;
    private final ClubType clubType;
    private boolean isTransfer;
    private Long appRole;
    private Long groupId;
    private boolean showHeaderView;
    /**
     * Starts true, so the footer hides its loading view until a caller says more pages exist.
     */
    private boolean stopLoadingMore = true;

    public MemberRecyclerAdapter(Activity activity, List<MemberItem> items, ClubType clubType) {
        this.activity = activity;
        this.items = items;
        // A null club type is kept as NORMAL, so the search row always has a code to pass on.
        this.clubType = clubType == null ? ClubType.NORMAL : clubType;
    }

    /**
     * These values are read only by the search row when it opens member search.
     */
    public void setParams(boolean isTransfer, Long appRole, Long groupId) {
        this.isTransfer = isTransfer;
        this.appRole = appRole;
        this.groupId = groupId;
    }

    public void setShowHeaderView(boolean showHeaderView) {
        this.showHeaderView = showHeaderView;
    }

    public boolean isStopLoadingMore() {
        return stopLoadingMore;
    }

    public void setStopLoadingMore(boolean stopLoadingMore) {
        this.stopLoadingMore = stopLoadingMore;
    }

    private int headerCount() {
        return showHeaderView ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // The footer row is always counted, even with no items. Example: search row shown plus 5
        // items gives 7 rows: 0 search, 1–5 items, 6 footer.
        return headerCount() + items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return VIEW_SEARCH;
        }
        // Items start after the search row, when there is one.
        int index = position - headerCount();
        if (index >= items.size()) {
            return VIEW_FOOTER;
        }
        return items.get(index).isSection() ? VIEW_SECTION : VIEW_MEMBER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case VIEW_SEARCH:
                return new SimpleHolder(inflater.inflate(R.layout.layout_search_frame, parent, false));
            case VIEW_FOOTER:
                return new SimpleHolder(inflater.inflate(R.layout.recycler_load_more, parent, false));
            case VIEW_SECTION:
                return new TextHolder(inflater.inflate(R.layout.list_item_club_section, parent, false));
            default:
                return new TextHolder(inflater.inflate(R.layout.list_item_club_member, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == VIEW_SEARCH) {
            holder.itemView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    Bundle bundle = new Bundle();
                    // A missing group id or role is sent as 0.
                    bundle.putLong("group_id", groupId == null ? 0L : groupId);
                    bundle.putLong("member_role", appRole == null ? 0L : appRole);
                    bundle.putBoolean("is_transfer", isTransfer);
                    SearchClubActivity.actionActivity(activity, SearchClubActivity.TYPE_MEMBER, bundle, clubType.getCode());
                }
            });
        } else if (viewType == VIEW_FOOTER) {
            View loading = holder.itemView.findViewById(R.id.loading_view);
            // The footer layout may lack loading_view; then there is nothing to toggle.
            if (loading != null) {
                // The footer row itself stays; only its loading view hides.
                loading.setVisibility(stopLoadingMore ? View.GONE : View.VISIBLE);
            }
        } else {
            MemberItem item = items.get(position - headerCount());
            TextHolder textHolder = (TextHolder) holder;
            if (item.isSection()) {
                textHolder.tvTitle.setText(item.text);
            } else {
                // A missing member or nickname shows an empty title.
                String name = item.groupMemberDTO == null ? null : item.groupMemberDTO.getMemberNickName();
                textHolder.tvTitle.setText(name == null ? "" : name);
            }
        }
    }

    static class SimpleHolder extends RecyclerView.ViewHolder {
        SimpleHolder(View itemView) {
            super(itemView);
        }
    }

    static class TextHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;

        TextHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.title);
        }
    }
}
