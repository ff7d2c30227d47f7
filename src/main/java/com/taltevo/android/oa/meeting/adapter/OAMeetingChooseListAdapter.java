/*
 * Backs a ListView of chosen meeting attendees that, unless hidden, starts with an extra row for
 * adding contacts. While that row shows, ListView positions are one ahead of the attendee list,
 * and getView converts them before reading data. Two view types keep the add row and attendee rows
 * from being recycled into each other. One OnContactsClickListener serves both the add row and
 * taps on attendee rows, which report the data index rather than the list position.
 */
package com.taltevo.android.oa.meeting.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.oa.meeting.bean.OAMeetingAttendee;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class OAMeetingChooseListAdapter extends BaseAdapter {


    /**
     * Starts as an empty list, so before setContactList the view shows only the add row;
     * setContactList may also store null, which every reader here treats as empty.
     */
    private List<OAMeetingAttendee> mContactList;

    // 是否隐藏增加联系人的按钮
    private boolean isHideAdd;

    private OnContactsClickListener mOnContactsClickListener;

    public OAMeetingChooseListAdapter() {
        mContactList = new ArrayList<OAMeetingAttendee>();
    }

    @Override
    public int getCount() {
        int size = 0;
        if(mContactList != null){
            size = mContactList.size();
        }
        // Example: three attendees with the add row visible give a count of 4; with it hidden, 3.
        return isHideAdd ? size : size + 1;
    }

    @Override
    public OAMeetingAttendee getItem(int i) {
        // Out-of-range or negative indexes yield null instead of throwing.
        if(mContactList != null && i >= 0 && i < mContactList.size())
            return mContactList.get(i);

        return null;
    }

    @Override
    public long getItemId(int i) {
        OAMeetingAttendee item = getItem(i);
        // A missing item or an attendee without a detail id both get id 0.
        Long detailId = item != null ? item.getDetailId() : null;
        return detailId == null ? 0 : detailId;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if(getItemViewType(i) == 0){
            if(view == null){
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_oa_meeting_contact_add, null);
                // The listener field is read at click time, so a listener set after this row was
                // created is still used.
                view.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        if(null != mOnContactsClickListener)
                            mOnContactsClickListener.onAddContactsClick();
                    }
                });
            }
        } else{
            if(view == null){
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_oa_meeting_choose_list, null);
                ViewHolder viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
                // The holder copies the listener only when the row is first inflated, so set the
                // listener before the list renders or existing rows keep the old one.
                viewHolder.setOnItemDeleteClickListener(mOnContactsClickListener);
            }
            ViewHolder viewHolder = (ViewHolder)view.getTag();
            // From here i is the data index: with the add row shown, list position 3 becomes
            // attendee 2.
            i = getDataPosition(i);
            // Stored so that a later tap on this recycled row reports the attendee it currently
            // shows; the click handler reads it when tapped.
            viewHolder.position = i;
            viewHolder.bindData(getItem(i));
        }

        return view;
    }

    /*
     * 首个位置是增加联系人按钮时需要处理修正偏移量
     */
    private int getDataPosition(int position){
        return isHideAdd ? position : position - 1;
    }

    public void setContactList(List<OAMeetingAttendee> contactList) {
        this.mContactList = contactList;
        notifyDataSetChanged();
    }

    public List<OAMeetingAttendee> getContactList() {
        return mContactList;
    }

    @Override
    public int getItemViewType(int position) {
        if(!isHideAdd && position == 0)
            return 0;
        else
            return 1;
    }

    @Override
    public int getViewTypeCount() {
        // ListView recycles views per type, so declaring both types keeps an add-row view, which
        // carries no ViewHolder tag, from arriving as convertView for an attendee row.
        return 2;
    }

    public void setOnAddContactsClickListener(OnContactsClickListener onAddContactsClickListener) {
        mOnContactsClickListener = onAddContactsClickListener;
    }

    public boolean isHideAdd() {
        return isHideAdd;
    }

    public void setHideAdd(boolean hideAdd) {
        this.isHideAdd = hideAdd;
        // Showing or hiding the add row shifts every position by one, so the whole list must be
        // redrawn.
        notifyDataSetChanged();
    }

    public interface OnContactsClickListener{
        void onAddContactsClick();
        void onItemClick(int position);
    }

    public static class ViewHolder {

        private CircleImageView mCivWorkReportReciverChooseListItemIcon;
        private TextView mTvWorkReportReciverListItemName;
        private final CheckBox mCheckBox;

        private View mRoot;
        private int position;
        private OnContactsClickListener mOnItemClickListener;

        public ViewHolder(View itemView) {
            mRoot = itemView;

            mCivWorkReportReciverChooseListItemIcon = (CircleImageView)mRoot.findViewById(R.id.civ_workreport_reciver_choose_list_item_icon);
            mTvWorkReportReciverListItemName = (TextView)mRoot.findViewById(R.id.tv_workreport_reciver_list_item_name);
            mCheckBox = (CheckBox) mRoot.findViewById(R.id.check_box);

            itemView.setOnClickListener(new MildClickListener(){
                @Override
                public void onMildClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });

        }

        public void bindData(OAMeetingAttendee item) {

            // A missing item is skipped, so a recycled view keeps the previous contact's
            // name, avatar and check state.
            if(item == null){
                return;
            }

            RequestManager.applyPortrait(mCivWorkReportReciverChooseListItemIcon,  R.drawable.logon_gender_male_unselected_icon, item.getAvatar());
            mTvWorkReportReciverListItemName.setText(item.getUserName());
            mCheckBox.setChecked(item.isChecked());
        }

        public void setOnItemDeleteClickListener(OnContactsClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }
    }
}
