/*
 * Binds one reminder to its list row, showing a time label, title, colour dot, category, location
 * or source text, and small icons for alert, repeat and sharing. The time label depends on which
 * end of the reminder falls on the day set by setCurrentDate, so that date should be set before
 * bindData. Access checks in RemindUtils decide between a greyed busy row and a full row. The full
 * row differs again by whether the reminder has a source type. Clicks go to the SmartViewHolder
 * base with the listener passed in.
 */
package com.taltevo.android.vendor.modual.remind.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.sdk.widget.refresh.adapter.SmartViewHolder;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.remind.RemindUtils;
import com.taltevo.rest.remind.RemindDTO;
import com.taltevo.rest.remind.constants.RemindRepeatType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.collections4.CollectionUtils;

public class RemindViewHolder extends SmartViewHolder {
    /**
     * Formats 24-hour hours and minutes; each holder owns its own formatter.
     */
    private final SimpleDateFormat HH_mm = new SimpleDateFormat(
            "HH:mm", Locale.CHINA);

    private Context context;

    /**
     * Day the list is showing; bindData fills it with the current time if it is still null and
     * keeps that value for later binds.
     */
    private Date currentDate;

    private View root;
    private View layoutSelector;
    private TextView tvStartTime, tvEndTime, tvTitle;
    private TextView tvDesc;
    private TextView tvCategory;
    private LinearLayout layoutRemindIcon;//图标布局
    private ImageView ivRemindAlert, ivRemindRepeat, ivRemindSharing;//提醒，重复性提醒, 分享
    private View dotView;

    public RemindViewHolder(View itemView, OnMildItemClickListener listener) {
        super(itemView, listener);

        context = itemView.getContext();

        root = findViewById(R.id.root);
        layoutSelector = findViewById(R.id.layout_selector);
        tvStartTime = (TextView) findViewById(R.id.tv_start_time);
        tvEndTime = (TextView) findViewById(R.id.tv_end_time);
        dotView = findViewById(R.id.dot_view);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvDesc = (TextView) findViewById(R.id.tv_desc);
        tvCategory = (TextView) findViewById(R.id.tv_category);
        layoutRemindIcon = (LinearLayout) findViewById(R.id.layout_remind_icon);
        ivRemindAlert = (ImageView) findViewById(R.id.iv_remind_alert);
        ivRemindRepeat = (ImageView) findViewById(R.id.iv_remind_repeat);
        ivRemindSharing = (ImageView) findViewById(R.id.iv_remind_sharing);
    }

    public void setCurrentDate(Date communityDate) {
        this.currentDate = communityDate;
    }

    public void bindData(RemindDTO dto) {
        if (dto == null) {
            return;
        }

        if (currentDate == null) {
            currentDate = new Date();
        }

        // Start is the plan date plus the plan time in milliseconds, with a missing part treated
        // as 0; a missing end date becomes the epoch.
        Long planDate = dto.getPlanDate() != null ? dto.getPlanDate() : 0L;
        Long planTime = dto.getPlanTime() != null ? dto.getPlanTime() : 0L;
        Date startDate = new Date(planDate + planTime);
        Date endDate = new Date(dto.getPlanEndDate() != null ? dto.getPlanEndDate() : 0L);

        // Restored here because the all-day branch hides it and holders are reused.
        tvEndTime.setVisibility(View.VISIBLE);
        // Order matters: the case where both ends fall on the shown day is checked first. Ending
        // the same day at 10:30 gives "09:00" and "10:30". Starting at 09:00 and ending tomorrow
        // gives "09:00" and the start label. Starting yesterday and ending today at 10:30 puts
        // "10:30" in the start field with the end label. If neither end falls on the shown day,
        // the row shows the all-day label and hides the end field.
        if (DateUtils.isSameDay(startDate, currentDate) && DateUtils.isSameDay(endDate, currentDate)) {
            tvStartTime.setText(HH_mm.format(startDate));
            tvEndTime.setText(HH_mm.format(endDate));
        } else if (DateUtils.isSameDay(startDate, currentDate)) {
            tvStartTime.setText(HH_mm.format(startDate));
            tvEndTime.setText("开始");
        } else if (DateUtils.isSameDay(endDate, currentDate)) {
            tvStartTime.setText(HH_mm.format(endDate));
            tvEndTime.setText("结束");
        } else {
            tvStartTime.setText("全天");
            tvEndTime.setVisibility(View.GONE);
        }

        tvTitle.setText(dto.getPlanDescription());
        // A null or unparsable display colour falls back to the default event colour from
        // RemindUtils.
        try {
            dotView.setBackgroundColor(Color.parseColor(dto.getDisplayColour()));
        } catch (Exception e) {
            dotView.setBackgroundColor(RemindUtils.getDefaultEventColor());
        }

        // Normal text styles are reset on each bind, so a reused row does not keep the disabled
        // title style of an earlier item.
        tvStartTime.setTextAppearance(context, R.style.workbench_remind_start_time_normal);
        tvTitle.setTextAppearance(context, R.style.workbench_remind_title_normal);

        // True when the reminder has no source type; this picks between the two detail branches
        // below.
        boolean sourceTypeValid = TextUtils.isEmpty(dto.getSourceType());

        // Details need one of three checks to pass: own reminder, trustee reminder or
        // related-workmate reminder. If all three fail, the row is disabled and greyed, and the
        // icons, category and description are hidden.
        if (!RemindUtils.isOwnSelfRemind(dto) && !RemindUtils.isTrusteeRemind(dto) && !RemindUtils.isRelationWorkmateRemind(dto)) {
            //代表没有权限 只能展示忙碌状态
            root.setEnabled(false);
            layoutSelector.setBackgroundColor(RemindUtils.getDisEnabledEventFooterColor());
            dotView.setBackgroundColor(RemindUtils.getDisEnabledEventHeaderColor());
            tvTitle.setTextAppearance(context, R.style.workbench_remind_title_disable);
            // The server busy text is used when it has non-blank content; otherwise the default
            // busy label is shown.
            if (dto.getBusyStatusInfo() != null && dto.getBusyStatusInfo().getText() != null && !TextUtils.isEmpty(dto.getBusyStatusInfo().getText().trim())) {
                tvTitle.setText(dto.getBusyStatusInfo().getText());
            } else {
                tvTitle.setText("忙碌");
            }
            // INVISIBLE rather than GONE keeps the description's space in the row layout.
            tvDesc.setVisibility(View.INVISIBLE);
            layoutRemindIcon.setVisibility(View.GONE);
            tvCategory.setVisibility(View.GONE);
        } else {
            //能看到详情
            root.setEnabled(true);
            layoutSelector.setBackgroundResource(R.drawable.list_item_selector);
            if (sourceTypeValid) {//外层没有任何关联类型 代表是系统自己添加的
                layoutRemindIcon.setVisibility(View.VISIBLE);

                // For related-workmate reminders, the category and alert icon are hidden, and the
                // dot gets the disabled header colour, replacing the parsed colour.
                if (RemindUtils.isRelationWorkmateRemind(dto)) {
                    //关联同事拿到的事件，因没有配置分类 显示默认颜色
                    tvCategory.setVisibility(View.GONE);
                    ivRemindAlert.setVisibility(View.GONE);
                    dotView.setBackgroundColor(RemindUtils.getDisEnabledEventHeaderColor());
                } else {
                    if (TextUtils.isEmpty(dto.getDisplayCategoryName())) {
                        tvCategory.setVisibility(View.GONE);
                    } else {
                        tvCategory.setVisibility(View.VISIBLE);
                        tvCategory.setText("[" + dto.getDisplayCategoryName() + "]");
                    }

                    // The alert icon appears only for a non-null, non-zero remind type id.
                    ivRemindAlert.setVisibility(dto.getRemindTypeId() != null && dto.getRemindTypeId() != 0 ? View.VISIBLE : View.GONE);
                }

                // The repeat icon appears unless the repeat type is missing or equals
                // RemindRepeatType.NONE; the sharing icon appears when any share member exists.
                ivRemindRepeat.setVisibility(dto.getRepeatType() != null && dto.getRepeatType() != RemindRepeatType.NONE.getCode() ? View.VISIBLE : View.GONE);
                ivRemindSharing.setVisibility(CollectionUtils.isEmpty(dto.getShareToMembers()) ? View.GONE : View.VISIBLE);
                // The icon strip is shown only if at least one icon is not GONE, overriding the
                // VISIBLE set above.
                layoutRemindIcon.setVisibility((ivRemindAlert.getVisibility() != View.GONE
                        || ivRemindRepeat.getVisibility() != View.GONE
                        || ivRemindSharing.getVisibility() != View.GONE) ? View.VISIBLE : View.GONE);

                tvDesc.setVisibility(View.VISIBLE);
                // The description shows the address name, or stays as blank space when
                // Utils.isNullString reports none.
                if (!Utils.isNullString(dto.getAddressName())) {
                    tvDesc.setText(dto.getAddressName());
                } else {
                    tvDesc.setVisibility(View.INVISIBLE);
                }
            } else {
                // For sourced reminders, the category slot shows the source name in brackets, and
                // the repeat and sharing icons are always hidden.
                layoutRemindIcon.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(dto.getSourceName())) {
                    tvCategory.setVisibility(View.GONE);
                } else {
                    tvCategory.setVisibility(View.VISIBLE);
                    tvCategory.setText("[" + dto.getSourceName() + "]");
                }

                if (RemindUtils.isRelationWorkmateRemind(dto)) {
                    ivRemindAlert.setVisibility(View.GONE);
                } else {
                    ivRemindAlert.setVisibility(dto.getRemindTypeId() != null && dto.getRemindTypeId() != 0 ? View.VISIBLE : View.GONE);
                }
                ivRemindRepeat.setVisibility(View.GONE);
                ivRemindSharing.setVisibility(View.GONE);

                layoutRemindIcon.setVisibility((ivRemindAlert.getVisibility() != View.GONE
                        || ivRemindRepeat.getVisibility() != View.GONE
                        || ivRemindSharing.getVisibility() != View.GONE) ? View.VISIBLE : View.GONE);

                tvDesc.setVisibility(View.VISIBLE);
                // The source description wins. Without it, a MEETING source type (in any letter
                // case) shows the creator line from the string resource, and anything else leaves
                // blank space.
                if (TextUtils.isEmpty(dto.getSourcePlanDescription())) {
                    if ("MEETING".equalsIgnoreCase(dto.getSourceType())) {
                        if (TextUtils.isEmpty(dto.getCreatorName())) {
                            tvDesc.setVisibility(View.INVISIBLE);
                        } else {
                            tvDesc.setText(context.getString(R.string.workbench_remind_meeting_creator, dto.getCreatorName()));
                        }
                    } else {
                        tvDesc.setVisibility(View.INVISIBLE);
                    }
                } else {
                    tvDesc.setText(dto.getSourcePlanDescription());
                }
            }
        }
    }


}
