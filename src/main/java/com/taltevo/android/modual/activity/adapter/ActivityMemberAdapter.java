package com.taltevo.android.modual.activity.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.modual.activity.fragment.ActivityEnrollDetailFragment;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.rest.activity.ActivityMemberDTO;

import java.util.List;

/**
 * Members who signed up for an activity. The creator sees, on members not confirmed yet, buttons
 * to confirm or reject them (when the activity needs confirmation), and on every member a button
 * to call them.
 */
public class ActivityMemberAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<ActivityMemberDTO> mMembers;
    private final ActivityEnrollDetailFragment.ActivityMemberHandler mHandler;
    /**
     * The access flags are set after construction through setAccess. The caller must refresh the
     * list for new values to show.
     */
    private boolean mIsCreator;
    private boolean mNeedCheckin;
    private boolean mNeedConfirm;
    private boolean mIsCharge;

    public ActivityMemberAdapter(Context context, List<ActivityMemberDTO> members, ActivityEnrollDetailFragment.ActivityMemberHandler handler) {
        mContext = context;
        mMembers = members;
        mHandler = handler;
    }

    public void setAccess(boolean isCreator, boolean needCheckin, boolean needConfirm, boolean isCharge) {
        mIsCreator = isCreator;
        mNeedCheckin = needCheckin;
        mNeedConfirm = needConfirm;
        mIsCharge = isCharge;
    }

    @Override
    public int getCount() {
        return mMembers == null ? 0 : mMembers.size();
    }

    @Override
    public ActivityMemberDTO getItem(int position) {
        return mMembers.get(position);
    }

    @Override
    public long getItemId(int position) {
        ActivityMemberDTO member = getItem(position);
        // Falls back to the row position when the member or its id is missing.
        return member != null && member.getId() != null ? member.getId() : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            // Rows are built in code once and reused. The Holder travels in the view's tag.
            holder = new Holder(parent.getContext());
            convertView = holder.root;
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.bind(getItem(position));
        return convertView;
    }

    private class Holder {
        final LinearLayout root;
        final TextView tvName;
        final Button btnConfirm;
        final Button btnReject;
        final Button btnCall;
        /**
         * Reassigned on every bind because rows are recycled. The click handlers read it at click
         * time, so they act on the member currently shown.
         */
        ActivityMemberDTO member;

        Holder(Context context) {
            root = new LinearLayout(context);
            root.setOrientation(LinearLayout.HORIZONTAL);
            root.setGravity(Gravity.CENTER_VERTICAL);
            int padding = StaticUtils.dpToPixel(12);
            root.setPadding(padding, padding, padding, padding);
            tvName = new TextView(context);
            root.addView(tvName, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            btnConfirm = new Button(context);
            btnConfirm.setText("确认");
            // Focusable buttons inside a ListView row stop the row itself from receiving item
            // clicks. Turning focus off keeps both working.
            btnConfirm.setFocusable(false);
            btnConfirm.setOnClickListener(v -> {
                if (mHandler != null && member != null) {
                    mHandler.confirm(member);
                }
            });
            root.addView(btnConfirm);
            btnReject = new Button(context);
            btnReject.setText("拒绝");
            btnReject.setFocusable(false);
            btnReject.setOnClickListener(v -> {
                if (mHandler != null && member != null) {
                    mHandler.reject(member);
                }
            });
            root.addView(btnReject);
            btnCall = new Button(context);
            btnCall.setText("电话");
            btnCall.setFocusable(false);
            btnCall.setOnClickListener(v -> {
                if (mHandler != null && member != null) {
                    mHandler.callPhone(member);
                }
            });
            root.addView(btnCall);
        }

        void bind(ActivityMemberDTO member) {
            this.member = member;
            tvName.setText(member == null || member.getUserName() == null ? "" : member.getUserName());
            // A missing confirm flag counts as unconfirmed, just like 0.
            boolean unconfirmed = member != null && (member.getConfirmFlag() == null || member.getConfirmFlag() == 0);
            // Confirm and reject show together, only for the creator, only when the activity needs
            // confirmation, and only on unconfirmed members.
            int confirmVisibility = mIsCreator && mNeedConfirm && unconfirmed ? View.VISIBLE : View.GONE;
            btnConfirm.setVisibility(confirmVisibility);
            btnReject.setVisibility(confirmVisibility);
            boolean hasPhone = member != null && member.getPhone() != null && !member.getPhone().isEmpty();
            // The call button depends only on the creator flag and a non-empty phone, not on
            // confirmation.
            btnCall.setVisibility(mIsCreator && hasPhone ? View.VISIBLE : View.GONE);
        }
    }
}
