package com.taltevo.android.contacts.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.contacts.widget.controller.BaseChooseController;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.oa.contacts.bean.OAIndexBarBean;
import com.taltevo.android.oa.contacts.view.IndexBar;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A list of scene contacts (neighbours or colleagues): grouped by section letter with a side index,
 * or flat. The view type decides whether rows carry a call button or check boxes. Contacts whose
 * user id is in the attach list (already members) show checked and can't be picked.
 */
public class ContactWidget implements AbsListView.OnScrollListener {

    private final Activity mActivity;
    private ContactViewType mContactViewType;
    private final View mView;
    private final ListView mListView;
    private final IndexBar mIndexBar;
    private final TextView mTvPreview;
    private final ContactAdapter mAdapter = new ContactAdapter();
    private final BaseChooseController mChooseController = new BaseChooseController();
    /**
     * Holds the shown contacts in list order, headers excluded.
     */
    private final List<Contact> mContacts = new ArrayList<>();
    /**
     * In grouped mode this is parallel to mContacts: entry i is the section of contact i. In flat
     * mode it stays empty and is never read.
     */
    private final List<String> mSections = new ArrayList<>();
    /**
     * Holds user ids as strings and is matched against String.valueOf(userId). The list is kept by
     * reference, not copied.
     */
    private List<String> mAttachList = new ArrayList<>();
    private boolean mSectionHeaderEnable = true;
    private boolean mGrouped;
    private OnItemListener mOnItemListener;
    private OnScrollViewListener mOnScrollViewListener;

    public ContactWidget(Activity activity, ContactViewType type) {
        this(activity, type, true);
    }

    /**
     * @param sectionHeaderEnable whether each section starts with its letter
     */
    public ContactWidget(Activity activity, ContactViewType type, boolean sectionHeaderEnable) {
        mActivity = activity;
        // A null type falls back to NEIGHBOR.
        mContactViewType = type == null ? ContactViewType.NEIGHBOR : type;
        mSectionHeaderEnable = sectionHeaderEnable;
        mView = LayoutInflater.from(activity).inflate(R.layout.layout_contact_widget, null);
        mListView = mView.findViewById(R.id.list_view);
        mIndexBar = mView.findViewById(R.id.index_bar);
        mTvPreview = mView.findViewById(R.id.pieview_view);
        mIndexBar.setSelectedIndexTextView(mTvPreview);
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onRowClick(position, id);
            }
        });
        // The long click is consumed only on a contact row with a listener set. Header and footer
        // rows fall through.
        mListView.setOnItemLongClickListener((parent, view, position, id) -> {
            Contact contact = contactAt(position);
            if (contact != null && mOnItemListener != null) {
                mOnItemListener.onItemLongClick(position, id, contact);
                return true;
            }
            return false;
        });
        // Index positions count contacts only, so header views are added on top. With 2 headers, a
        // section starting at contact 5 is list row 7.
        mIndexBar.setOnIndexChangedListener(bean -> mListView.setSelection(bean.getPosition() + mListView.getHeaderViewsCount()));
    }

    public View getView() {
        return mView;
    }

    public void addHeader(View header) {
        mListView.addHeaderView(header);
    }

    public void addFooter(View footer) {
        // The footer is not selectable, so taps on it never reach onRowClick.
        mListView.addFooterView(footer, null, false);
    }

    public void setIndexBarVisibility(boolean visible) {
        mIndexBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setSectionHeaderEnable(boolean enable) {
        mSectionHeaderEnable = enable;
        mAdapter.notifyDataSetChanged();
    }

    /** User ids of the contacts that are already members: shown checked, not pickable. */
    public void setAttachList(List<String> attachList) {
        mAttachList = attachList == null ? new ArrayList<>() : attachList;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The type must not be null, since every row bind calls its methods.
     */
    public void setContactType(ContactViewType type) {
        mContactViewType = type;
        mAdapter.notifyDataSetChanged();
    }

    /** Contacts grouped by section, in the map's order. */
    public void setData(Map<String, List<Contact>> map) {
        // Empty sections are skipped, so no index entry points at a missing row. An index entry's
        // position is the number of contacts before its section: A with 3 and B with 2 give A at 0
        // and B at 3.
        mContacts.clear();
        mSections.clear();
        mGrouped = true;
        List<OAIndexBarBean> index = new ArrayList<>();
        // A null map clears the list.
        if (map != null) {
            for (Map.Entry<String, List<Contact>> e : map.entrySet()) {
                if (e.getValue() == null || e.getValue().isEmpty()) {
                    continue;
                }
                index.add(new OAIndexBarBean(e.getKey(), mContacts.size()));
                for (Contact contact : e.getValue()) {
                    mContacts.add(contact);
                    mSections.add(e.getKey());
                }
            }
        }
        mIndexBar.setData(index);
        mAdapter.notifyDataSetChanged();
    }

    /** Contacts in the given order, without sections. */
    public void setData(List<Contact> list) {
        mContacts.clear();
        mSections.clear();
        mGrouped = false;
        if (list != null) {
            mContacts.addAll(list);
        }
        // The flat list has no sections, so the index is cleared.
        mIndexBar.setData(new ArrayList<>());
        mAdapter.notifyDataSetChanged();
    }

    public int getCount() {
        return mContacts.size();
    }

    public void checkContact(Contact contact) {
        // This only changes the shown check. Taps report onItemCheck, and the listener decides
        // whether to call this.
        mChooseController.choose(contact);
        mAdapter.notifyDataSetChanged();
    }

    public void unCheckContact(Contact contact) {
        mChooseController.unChoose(contact);
        mAdapter.notifyDataSetChanged();
    }

    public void setOnItemListener(OnItemListener listener) {
        mOnItemListener = listener;
    }

    public void setOnScrollViewListener(OnScrollViewListener listener) {
        mOnScrollViewListener = listener;
    }

    private Contact contactAt(int listPosition) {
        // List positions include header views. Positions outside the contacts (headers, footers)
        // give null.
        int position = listPosition - mListView.getHeaderViewsCount();
        return position >= 0 && position < mContacts.size() ? mContacts.get(position) : null;
    }

    private boolean isAttached(Contact contact) {
        // Contacts without a user id are never treated as attached.
        return contact.getUserId() != null && mAttachList.contains(String.valueOf(contact.getUserId()));
    }

    private void onRowClick(int listPosition, long id) {
        Contact contact = contactAt(listPosition);
        if (contact == null || mOnItemListener == null) {
            return;
        }
        // In multi-choose a tap reports a check toggle instead of a click, and attached contacts
        // ignore taps. The position passed on is the list position, headers included.
        if (mContactViewType.isMultiChoose()) {
            if (!isAttached(contact)) {
                // Reports the opposite of the current choice. The check itself changes only when
                // checkContact or unCheckContact is called.
                mOnItemListener.onItemCheck(listPosition, contact, !mChooseController.isChoosen(contact));
            }
        } else {
            mOnItemListener.onItemClick(listPosition, id, contact);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mOnScrollViewListener != null) {
            mOnScrollViewListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    private class ContactAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mContacts.size();
        }

        @Override
        public Contact getItem(int position) {
            return mContacts.get(position);
        }

        @Override
        public long getItemId(int position) {
            Long id = mContacts.get(position).getId();
            // A contact without an id uses its position as id.
            return id == null ? position : id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_contact_widget, parent, false);
            }
            final Contact contact = getItem(position);
            TextView tvSection = convertView.findViewById(R.id.txt_section);
            CircleImageView ivAvatar = convertView.findViewById(R.id.civ_avatar);
            TextView tvName = convertView.findViewById(R.id.tv_name);
            TextView tvDesc = convertView.findViewById(R.id.tv_desc);
            CheckBox checkBox = convertView.findViewById(R.id.cb_checkbox);
            ImageView ivCall = convertView.findViewById(R.id.iv_call);

            // The section letter shows on row 0 and on each row whose section differs from the row
            // above. It only shows in grouped mode with headers enabled.
            boolean sectionStart = mGrouped && mSectionHeaderEnable
                    && (position == 0 || !TextUtils.equals(mSections.get(position), mSections.get(position - 1)));
            tvSection.setVisibility(sectionStart ? View.VISIBLE : View.GONE);
            if (sectionStart) {
                tvSection.setText(mSections.get(position));
            }
            RequestManager.applyPortrait(ivAvatar, R.drawable.user_avatar_icon, contact.getAvatar());
            tvName.setText(contact.getDisplayName());
            // The job position is preferred over the description. The line is hidden when both are
            // empty.
            String desc = !TextUtils.isEmpty(contact.getJobPosition()) ? contact.getJobPosition() : contact.getDescription();
            tvDesc.setText(desc);
            tvDesc.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);

            boolean multi = mContactViewType.isMultiChoose();
            checkBox.setVisibility(multi ? View.VISIBLE : View.GONE);
            boolean attached = isAttached(contact);
            // Attached contacts show checked and disabled whatever the choice state is.
            checkBox.setChecked(attached || mChooseController.isChoosen(contact));
            checkBox.setEnabled(!attached);

            boolean call = mContactViewType.isShowCall() && !TextUtils.isEmpty(contact.getPhone());
            ivCall.setVisibility(call ? View.VISIBLE : View.GONE);
            // Set on every bind, because a recycled row would otherwise call the previous
            // contact's phone.
            ivCall.setOnClickListener(v -> DeviceUtils.call(mActivity, contact.getPhone()));
            return convertView;
        }
    }

    public interface OnItemListener {
        void onItemClick(int position, long id, Contact item);

        void onItemLongClick(int position, long id, Contact item);

        void onItemCheck(int position, Contact item, boolean isChecked);
    }

    public interface OnScrollViewListener {
        void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
    }
}
