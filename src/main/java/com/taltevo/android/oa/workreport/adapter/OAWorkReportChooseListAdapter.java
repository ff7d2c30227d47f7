/*
 * Backs a list of chosen contacts followed by one trailing "add" cell. getCount reports the
 * contact count plus one, and getItemViewType marks the last position as type 0 (the add cell) and
 * every earlier position as type 1 (a contact row). Contact rows reuse a ViewHolder stored as the
 * view tag. The holder's delete icon reports its current position back to the adapter, which
 * removes that contact, refreshes, and then forwards the position to the outside delete listener.
 * setContactList replaces the list and decides whether the first contact may be deleted.
 */
package com.taltevo.android.oa.workreport.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.oa.contacts.bean.OAContactsSelected;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;

import java.util.ArrayList;
import java.util.List;

public class OAWorkReportChooseListAdapter extends BaseAdapter {

    /**
     * setContactList stores the caller's list by reference, so deletions made through the delete
     * icon change that same list object.
     */
    private List<OAContactsSelected> mContactList = new ArrayList<>();
    private OnAddContactsClickListener mOnAddContactsClickListener;
    /**
     * When true, the contact at position 0 is bound with its delete icon hidden.
     */
    private boolean unDelete;
    private OnItemDeleteClickListener mOnItemDeleteClickListener;

    @Override
    public int getCount() {
        // Example: three contacts give a count of 4, with positions 0 to 2 as contacts and
        // position 3 as the add cell; a null list still gives 1.
        int count = mContactList != null? mContactList.size() : 0;
        //will add item
        count++;
        return count;
    }

    @Override
    public OAContactsSelected getItem(int position) {
        // Returns null for the add cell position and for any out-of-range position, so callers
        // must handle null.
        return (mContactList != null && position >= 0 && mContactList.size() > position)? mContactList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        OAContactsSelected item = getItem(position);
        // Falls back to id 0 when there is no item (the add cell) or the detail id is null.
        Long id = item != null? item.getDetailDTO().getDetailId() : null;
        return id == null? 0 : id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        int itemViewType = getItemViewType(position);

        // Type 0 is the trailing add cell; its click listener is attached only when the view is
        // first inflated, because a recycled view already carries it.
        if (itemViewType == 0) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workreport_choose_add, null);
                convertView.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        if (mOnAddContactsClickListener != null) {
                            mOnAddContactsClickListener.onAddContactsClick();
                        }
                    }
                });
            }
        } else {
            final ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workreport_choose_list, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
                // The listener is attached once per holder, while the position it receives comes
                // from the holder's position field, which is reassigned on every bind; a recycled
                // row therefore reports the position it currently shows.
                viewHolder.setOnItemDeleteClickListener(new OnItemDeleteClickListener() {
                    @Override
                    public void onItemDeleteClickListener(int position) {
                        // Removal happens before notifyDataSetChanged so the refresh already sees
                        // the shorter list; the outside listener then receives the index the
                        // removed contact had.
                        mContactList.remove(position);
                        notifyDataSetChanged();
                        if (mOnItemDeleteClickListener != null){
                            mOnItemDeleteClickListener.onItemDeleteClickListener(position);
                        }
                    }
                });

            }else{
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Must be set on every bind, including reuse, because the delete click reads it.
            viewHolder.position = position;
            // The delete icon is hidden only for the first contact, and only when unDelete is set.
            viewHolder.bindData(getItem(position), unDelete && position == 0);

        }

        return convertView;
    }

    /**
     * Replaces the list by reference rather than copying, then redraws; passing null still leaves
     * a count of 1, the add cell.
     */
    public void setContactList(List<OAContactsSelected> contacts, boolean unDelete) {
        this.mContactList = contacts;
        this.unDelete = unDelete;
        notifyDataSetChanged();
    }

    public List<OAContactsSelected> getContactList() {
        return mContactList;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position, getCount() - 1, is always the add cell.
        return position >= getCount() - 1 ? 0 : 1;
    }

    @Override
    public int getViewTypeCount() {
        // Two types keep add-cell views and contact-row views apart, so a convertView handed to
        // getView matches the layout expected for that position.
        return 2;
    }

    public void setOnAddContactsClickListener(OnAddContactsClickListener mOnAddContactsClickListener) {
        this.mOnAddContactsClickListener = mOnAddContactsClickListener;
    }

    public void setOnItemDeleteClickListener(OnItemDeleteClickListener mOnItemDeleteClickListener) {
        this.mOnItemDeleteClickListener = mOnItemDeleteClickListener;
    }

    public interface OnItemDeleteClickListener{
        void onItemDeleteClickListener(int position);
    }

    public interface OnAddContactsClickListener {
        void onAddContactsClick();
    }

    /**
     * Caches the row's subviews; position is written by getView before each bind and read by the
     * delete click.
     */
    public static class ViewHolder{
        private View mRoot;
        private CircleImageView mCivWorkReportReciverChooseListItemIcon;
        private TextView mTvWorkReportReciverListItemName;
        private ImageView mIvWorkReportReciverListItemDelete;
        private OnItemDeleteClickListener mOnItemDeleteClickListener;
        private int position;

        public ViewHolder(View root){
            mRoot = root;
            mCivWorkReportReciverChooseListItemIcon = (CircleImageView)mRoot.findViewById(R.id.civ_workreport_reciver_choose_list_item_icon);
            mTvWorkReportReciverListItemName = (TextView)mRoot.findViewById(R.id.tv_workreport_reciver_list_item_name);
            mIvWorkReportReciverListItemDelete = ((ImageView)mRoot.findViewById(R.id.iv_workreport_reciver_list_item_delete));
            // Reads position at click time, not at construction, so it stays correct after the
            // holder is rebound.
            mIvWorkReportReciverListItemDelete.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (mOnItemDeleteClickListener != null) {
                        mOnItemDeleteClickListener.onItemDeleteClickListener(position);
                    }
                }
            });
        }

        public void bindData(OAContactsSelected contacts, boolean hideDelete){
            // A null contact or missing detail leaves a reused row showing whatever it was last
            // bound with.
            if (contacts == null || contacts.getDetailDTO() == null)
                return ;

            OrganizationMemberDetailDTO memberDetailDTO = contacts.getDetailDTO();
            RequestManager.applyPortrait(mCivWorkReportReciverChooseListItemIcon, R.drawable.logon_gender_male_unselected_icon, memberDetailDTO.getAvatar());
            mTvWorkReportReciverListItemName.setText(memberDetailDTO.getContactName());
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift.
            mIvWorkReportReciverListItemDelete.setVisibility(hideDelete? View.INVISIBLE : View.VISIBLE);
        }

        public void setOnItemDeleteClickListener(OnItemDeleteClickListener listener){
            this.mOnItemDeleteClickListener = listener;
        }
    }
}
