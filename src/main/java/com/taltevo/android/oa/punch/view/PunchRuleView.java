package com.taltevo.android.oa.punch.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.oa.punch.utils.PunchUtils;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.techpark.punch.GetPunchDayStatusResponse;
import com.taltevo.rest.techpark.punch.PunchIntevalLogDTO;
import com.taltevo.rest.techpark.punch.PunchLogDTO;
import com.taltevo.rest.techpark.punch.PunchType;

/**
 * The panel that says why there is nothing to punch now (no rule, rest day, no shift, outside
 * punch hours, done for today) above the day's rule: its name and the shift times. On a rest day
 * with overtime punching it offers the overtime punch, reported through the item listener.
 */
public class PunchRuleView {
    private final View mView;
    private final TextView mTvTitle;
    private final TextView mTvHint;
    private final TextView mTvAction;
    private final TextView mTvRuleName;
    private final TextView mTvRuleTimes;

    private GetPunchDayStatusResponse mResponse;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick();
    }

    /**
     * Inflated without attaching, then added to the parent explicitly.
     */
    public PunchRuleView(Activity activity, ViewGroup parent) {
        mView = LayoutInflater.from(activity).inflate(R.layout.view_punch_rule, parent, false);
        mTvTitle = mView.findViewById(R.id.tv_punch_rule_title);
        mTvHint = mView.findViewById(R.id.tv_punch_rule_hint);
        mTvAction = mView.findViewById(R.id.tv_punch_rule_action);
        mTvRuleName = mView.findViewById(R.id.tv_punch_rule_name);
        mTvRuleTimes = mView.findViewById(R.id.tv_punch_rule_times);
        parent.addView(mView);

        mTvAction.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick();
                }
            }
        });
        // Shown once the day's punch type is known.
        mView.setVisibility(View.GONE);
    }

    public void setVisibility(int visibility) {
        mView.setVisibility(visibility);
    }

    /**
     * Shows or hides the whole panel (hidden while the punch timeline is on screen).
     */
    public void setRuleContainerVisiable(int visibility) {
        mView.setVisibility(visibility);
    }

    public void setOnItemClickListner(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setGetPunchDayStatusResponse(GetPunchDayStatusResponse response) {
        mResponse = response;
        String ruleName = response == null ? null : response.getTimeRuleName();
        // A missing rule name hides its row instead of leaving it blank.
        mTvRuleName.setText(TextUtils.isEmpty(ruleName) ? "" : ruleName);
        mTvRuleName.setVisibility(TextUtils.isEmpty(ruleName) ? View.GONE : View.VISIBLE);
        // getRuleTimes never returns null, so isEmpty is always safe here.
        String times = getRuleTimes(response);
        mTvRuleTimes.setText(times);
        mTvRuleTimes.setVisibility(times.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Shift times of the day, one "on - off" pair per interval.
     */
    private static String getRuleTimes(GetPunchDayStatusResponse response) {
        StringBuilder sb = new StringBuilder();
        if (response == null || response.getIntervals() == null) {
            return "";
        }
        for (PunchIntevalLogDTO interval : response.getIntervals()) {
            if (interval == null || interval.getPunchLogs() == null || interval.getPunchLogs().isEmpty()) {
                continue;
            }
            // The first log's rule time is shown as the start of the interval and the last one's
            // as its end.
            PunchLogDTO first = interval.getPunchLogs().get(0);
            PunchLogDTO last = interval.getPunchLogs().get(interval.getPunchLogs().size() - 1);
            // An interval with either rule time missing is skipped rather than shown as half a
            // pair.
            if (first.getRuleTime() == null || last.getRuleTime() == null) {
                continue;
            }
            // Pairs are joined by two spaces, with none before the first: two intervals give "A -
            // B  C - D".
            if (sb.length() > 0) {
                sb.append("  ");
            }
            sb.append(PunchUtils.getHHMMByMillisecond(first.getRuleTime()))
                    .append(" - ")
                    .append(PunchUtils.getPreHHMMByMillisecond(last.getRuleTime()));
        }
        return sb.toString();
    }

    public void setPunchType(PunchType punchType) {
        boolean overtime = false;
        String title;
        String hint;
        // A null type means no punch rule is set up for the user.
        if (punchType == null) {
            title = "未设置考勤规则";
            hint = "请通知管理人员设置";
        } else {
            switch (punchType) {
                case ON_DUTY:
                    title = "上班打卡";
                    hint = "";
                    break;
                case OFF_DUTY:
                    title = "下班打卡";
                    hint = "";
                    break;
                case FINISH:
                    title = "今日打卡已完成";
                    hint = "";
                    break;
                case NOT_WORKTIME:
                    title = "当前不在打卡时间";
                    hint = "请在上下班时间内打卡";
                    break;
                case OVERTIME_ON_DUTY:
                // Both overtime types show the rest-day text; they are the only ones that show the
                // overtime action.
                case OVERTIME_OFF_DUTY:
                    title = "今天休息";
                    hint = "如需加班，请打卡";
                    overtime = true;
                    break;
                case NOT_WORKDAY:
                    title = "今天休息";
                    hint = "";
                    break;
                case MEIPAIBAN:
                    title = "今日未排班";
                    hint = "请通知管理人员排班";
                    break;
                // Any other type clears the title and hint.
                default:
                    title = "";
                    hint = "";
                    break;
            }
        }
        mTvTitle.setText(title);
        mTvHint.setText(hint);
        mTvHint.setVisibility(hint.isEmpty() ? View.GONE : View.VISIBLE);
        mTvAction.setVisibility(overtime ? View.VISIBLE : View.GONE);
        // Every call makes the panel visible, whatever the type.
        mView.setVisibility(View.VISIBLE);
    }
}
