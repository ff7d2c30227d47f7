package com.taltevo.android.oa.punch.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.techpark.punch.GetPunchDayStatusResponse;

/**
 * The punch clock page: holds the punch fragment and, once the day's punching is done, shows the
 * finished state with the day's rule instead.
 */
public class PunchClockFragment extends BaseFragment implements PunchNormalFragment.OnPunchCompleteListener {
    /**
     * Lets a recreated page find its restored punch fragment instead of adding a second one.
     */
    private static final String TAG_NORMAL = "punch_normal";

    private View mFinishContainer;
    private TextView mTvFinishRule;

    public static PunchClockFragment newInstance(Bundle args) {
        PunchClockFragment fragment = new PunchClockFragment();
        // A null argument becomes an empty bundle. A given bundle is used as is, not copied.
        fragment.setArguments(args == null ? new Bundle() : args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_punch_clock, container, false);
        mFinishContainer = view.findViewById(R.id.ll_punch_finish);
        mTvFinishRule = view.findViewById(R.id.tv_punch_finish_rule);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PunchNormalFragment fragment = (PunchNormalFragment) getChildFragmentManager().findFragmentByTag(TAG_NORMAL);
        if (fragment == null) {
            fragment = new PunchNormalFragment();
            // The child gets its own copy of the arguments.
            fragment.setArguments(getArguments() == null ? new Bundle() : new Bundle(getArguments()));
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fl_punch_normal_container, fragment, TAG_NORMAL)
                    .commit();
        }
        // Set for both a new and a restored child, so the finished state shows in either case.
        fragment.setOnPunchCompleteListener(this);
    }

    /**
     * Whether this page is resumed, so that the punch fragment only vibrates while it is seen.
     */
    public boolean isResume() {
        // A hidden fragment can still be resumed, so both checks are needed.
        return isResumed() && isVisible();
    }

    @Override
    public void onPunchComplete(Bundle args) {
        // A completion that arrives before the view exists is ignored.
        if (mFinishContainer == null) {
            return;
        }
        // The day status comes as JSON under "get_punch_day_status". A missing bundle or response
        // leaves the rule text empty.
        GetPunchDayStatusResponse response = args == null ? null
                : GsonHelper.fromJson(args.getString("get_punch_day_status"), GetPunchDayStatusResponse.class);
        String ruleName = response == null ? null : response.getTimeRuleName();
        mTvFinishRule.setText(TextUtils.isEmpty(ruleName) ? "" : ruleName);
        mFinishContainer.setVisibility(View.VISIBLE);
    }
}
