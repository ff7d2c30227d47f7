/*
 * Binds one work report into a row that shows its title, update time, bracketed report period,
 * receiver names and avatar, with no read-state marker. The adapter calls bindData for each
 * position and then showDivider or hideDivider. Each bind sets every field again, so a reused
 * holder shows nothing left over from its previous item.
 */
package com.taltevo.android.oa.workreport.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.oa.base.utils.OADateUtils;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.workReport.WorkReportValDTO;

public class WorkReportReporterListHolder extends RecyclerView.ViewHolder {

    private static final String TAG = WorkReportReporterListHolder.class.getSimpleName();
    private TextView mTvWorkReportReporterListName;
    private TextView mTvWorkReportReporterListWriteTime;
    private TextView mTvWorkReportReporterListTime;
    private TextView mTvWorkreportReporterListReciver;
    private View mDivider;
    private final CircleImageView mNivIcon;

    public WorkReportReporterListHolder(View itemView) {
        super(itemView);
        mTvWorkReportReporterListName = itemView.findViewById(R.id.tv_workreport_reporter_list_title);
        mTvWorkReportReporterListWriteTime =itemView.findViewById(R.id.tv_workreport_reporter_list_write_time);
        mTvWorkReportReporterListTime =itemView.findViewById(R.id.tv_workreport_reporter_list_time);
        mTvWorkreportReporterListReciver =itemView.findViewById(R.id.tv_workreport_reporter_list_reciver);
        mNivIcon = itemView.findViewById(R.id.niv_oa_workreport_icon);
        mDivider = itemView.findViewById(R.id.divider);

    }

    public void bindData(WorkReportValDTO workReportValDTO) {
        // Null icon URL and period text are turned into empty strings before use, so the checks
        // below only need to handle the empty case.
        String iconUrl = Utils.isNullString(workReportValDTO.getIconUrl()) ? "" :
                workReportValDTO.getIconUrl();
        String reportTimeText = Utils.isNullString(workReportValDTO.getReportTimeText()) ? "" :
                workReportValDTO.getReportTimeText();

        ViewGroup.LayoutParams params = mTvWorkReportReporterListName.getLayoutParams();
        // WRAP_CONTENT (-2) is applied again on each bind so a reused title view fits the new
        // text.
        params.width = -2;
        mTvWorkReportReporterListName.setLayoutParams(params);
        mTvWorkReportReporterListName.setText(workReportValDTO.getTitle());
        mTvWorkReportReporterListWriteTime.setText(OADateUtils.formatTime(workReportValDTO.getUpdateTime().getTime()));
        // Period text "X" is shown as "（X）"; null or empty text gives an empty field instead of
        // bare brackets.
        String timeStr = !TextUtils.isEmpty(reportTimeText) ? String.format("（%1$s）", reportTimeText) : "";
        mTvWorkReportReporterListTime.setText(timeStr);
        mTvWorkreportReporterListReciver.setText(workReportValDTO.getReceiverNames());
        RequestManager.applyPortrait(mNivIcon, R.drawable.default_avatar_person, iconUrl);
    }

    public void hideDivider() {
        mDivider.setVisibility(View.GONE);
    }

    /**
     * Neither divider method is called from bindData, so one of the two must follow every bind.
     */
    public void showDivider() {
        mDivider.setVisibility(View.VISIBLE);
    }
}
