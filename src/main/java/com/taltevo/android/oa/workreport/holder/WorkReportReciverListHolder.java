/*
 * Binds one received work report into a list row: title, formatted update time, an optional
 * bracketed report period, the applier's name, the avatar and an unread marker. The adapter
 * creates the holder from an item view, calls bindData for each position and then calls
 * showDivider or hideDivider. RecyclerView reuses holders, so each bind sets every shown property
 * again, even when a value is empty.
 */
package com.taltevo.android.oa.workreport.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.oa.base.utils.OADateUtils;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.workReport.WorkReportValDTO;

public class WorkReportReciverListHolder extends RecyclerView.ViewHolder {

    private static final String TAG = WorkReportReciverListHolder.class.getSimpleName();
    private final CircleImageView mNivIcon;
    private ImageView ivWorkReportReciverListUnread;
    private TextView mTvWorkReportReciverListTitle;
    private TextView mTvWorkReportReciverListWriteTime;
    private TextView mTvWorkReportReciverListTime;
    private TextView mTvWorkReportReciverListReporter;
    private View mDivider;

    public WorkReportReciverListHolder(View itemView) {
        super(itemView);
        mNivIcon = itemView.findViewById(R.id.niv_oa_workreport_icon);
        ivWorkReportReciverListUnread = itemView.findViewById(R.id.iv_workreport_reciver_list_unread);
        mTvWorkReportReciverListTitle = itemView.findViewById(R.id.tv_workreport_reciver_list_title);
        mTvWorkReportReciverListWriteTime =itemView.findViewById(R.id.tv_workreport_reciver_list_write_time);
        mTvWorkReportReciverListTime =itemView.findViewById(R.id.tv_workreport_reciver_list_time);
        mTvWorkReportReciverListReporter =itemView.findViewById(R.id.tv_workreport_reciver_list_reporter);
        mDivider = itemView.findViewById(R.id.divider);
    }

    public void bindData(WorkReportValDTO workReportValDTO) {

        String iconUrl = Utils.isNullString(workReportValDTO.getIconUrl()) ? "" :
                workReportValDTO.getIconUrl();
        String reportTimeText = Utils.isNullString(workReportValDTO.getReportTimeText()) ? "" :
                workReportValDTO.getReportTimeText();
        // readStatus is a boxed Byte, so null counts as unread. Only a value above zero hides the
        // marker: 1 hides it, while 0 or null shows it.
        Byte readStatus = workReportValDTO.getReadStatus();
        boolean read = (readStatus != null && readStatus.byteValue() > 0) ? true: false;
        ivWorkReportReciverListUnread.setVisibility(read ? View.GONE : View.VISIBLE);

        ViewGroup.LayoutParams params = mTvWorkReportReciverListTitle.getLayoutParams();
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT. Setting it again on each bind lets the title
        // fit the new text, whatever width the reused view had before.
        params.width = -2;
        mTvWorkReportReciverListTitle.setLayoutParams(params);
        mTvWorkReportReciverListTitle.setText(workReportValDTO.getTitle());
        mTvWorkReportReciverListWriteTime.setText(OADateUtils.formatTime(workReportValDTO.getUpdateTime().getTime()));
        // Empty period text leaves the field blank instead of showing empty brackets; otherwise
        // "X" is shown as "（X）" in full-width brackets.
        String timeStr = !TextUtils.isEmpty(reportTimeText) ? String.format("（%1$s）", reportTimeText) : "";
        mTvWorkReportReciverListTime.setText(timeStr);
        mTvWorkReportReciverListReporter.setText(workReportValDTO.getApplierName());
        // A null icon URL has already become an empty string here, and the default person avatar
        // resource is passed with it.
        RequestManager.applyPortrait(mNivIcon, R.drawable.default_avatar_person, iconUrl);
    }

    /**
     * bindData never touches the divider, so the caller must pick one of these two methods on
     * every bind, or a reused row keeps the previous item's divider.
     */
    public void hideDivider() {
        mDivider.setVisibility(View.GONE);
    }

    public void showDivider() {
        mDivider.setVisibility(View.VISIBLE);
    }
}
