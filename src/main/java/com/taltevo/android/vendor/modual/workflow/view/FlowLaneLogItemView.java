/*
 * Builds one row of a workflow lane timeline from a lane DTO. It inflates item_case_log and colors
 * the status circle, the connecting lines and the title according to a NodeType chosen by the
 * caller. It then fills a container with one inflated section per event log, each with its text, a
 * collapsible remark, an image grid, a time and a tap target. The constructor runs init (view
 * lookup, listener, width math) before bindData, so bindData relies on those views and widths
 * already being set. Callers then switch the whole container or single sections on and off with
 * the show/hide methods, and the head and tail connectors with the line methods.
 */
package com.taltevo.android.vendor.modual.workflow.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.taltevo.android.R;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.forum.adapter.ImagesAdapter;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.CollapseExpandTextView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.NestedRecyclerView;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.vendor.modual.workflow.EvaluateTaskActivity;
import com.taltevo.android.vendor.modual.workflow.FlowCaseDetailActivity;
import com.taltevo.android.vendor.modual.workflow.WorkflowNodeFormViewerActivity;
import com.taltevo.android.vendor.modual.workflow.model.FlowEventLogRoute;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.flow.FlowEventLogDTO;
import com.taltevo.rest.flow.FlowLaneLogDTO;
import com.taltevo.rest.flow.FlowSubjectDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Data to view
 */
public class FlowLaneLogItemView {
    private static final String TAG = "FlowLogItemView";
    private Activity mActivity;
    /**
     * Holds the DTO passed at construction; isCurrentNodeId reads it later, and bindData does not
     * replace it.
     */
    private FlowLaneLogDTO mFlowNodeLogDTO;
    private TextView mFlowCaseSection;
    private TextView mFlowCasePostscript;
    private LinearLayout mLogContainer;
    private View mView;
    private View mCircle;
    private View mLine;
    private View mHeadLine;
    private NodeType mNodeType;
    /**
     * Column count of each image grid, used both as the GridLayoutManager span count and as the
     * divisor for mImageWidth, so the two stay consistent.
     */
    private int mImageCountPerLine = 4;
    /**
     * Pixel widths and margin computed once in initData and shared by every section that bindData
     * inflates.
     */
    private int mTextViewWidth = 0;
    private int mImageWidth = 0;
    private int mRemarkMarginTop = 0;

    /**
     * The view is inflated against parent for its layout params but not attached, so the caller
     * must add getView() to a parent itself.
     */
    public FlowLaneLogItemView(final Activity activity, ViewGroup parent, FlowLaneLogDTO flowLaneLogDTO, Long flowCaseId, String flowUserType, NodeType nodeType) {
        this.mActivity = activity;
        this.mFlowNodeLogDTO = flowLaneLogDTO;
        this.mNodeType = nodeType;
        this.mView = LayoutInflater.from(activity).inflate(R.layout.item_case_log, parent, false);
        init();
        bindData(flowLaneLogDTO);
    }

    /**
     * initView must run first, because the listener setup, initData's use of mActivity and
     * bindData all work on the views it finds.
     */
    private void init() {
        initView();
        initLinstener();
        initData();
    }

    private void initView() {
        mFlowCaseSection = (TextView) mView.findViewById(R.id.flow_case_section);
        mFlowCasePostscript = (TextView) mView.findViewById(R.id.flow_case_postscript);
        mLogContainer = (LinearLayout) mView.findViewById(R.id.log_item);
        mCircle = mView.findViewById(R.id.circle_big);
        mLine = mView.findViewById(R.id.line);
        mHeadLine = mView.findViewById(R.id.lineHead);
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.flow_case_postscript:
                default:
                    break;
            }
        }
    };

    private void initLinstener() {
        mFlowCasePostscript.setOnClickListener(mMildClickListener);
    }

    private void initData() {
        // Remark width is the screen width minus 40 dp on each side.
        mTextViewWidth = DensityUtils.displayWidth(mActivity) - DensityUtils.dp2px(mActivity, 40 * 2);

        // Subtracts three 4 dp gaps between four images plus the 80 dp side margins, then splits
        // the rest evenly; if dp2px maps 92 dp to 276 px on a 1080 px screen, each image is (1080
        // - 276) / 4 = 201 px, and integer division drops any remainder.
        mImageWidth = (DensityUtils.displayWidth(mActivity) - DensityUtils.dp2px(mActivity, (mImageCountPerLine - 1) * 4 + 40 * 2)) / mImageCountPerLine;

        mRemarkMarginTop = DensityUtils.dp2px(mActivity, 4);
    }

    /**
     * INVISIBLE rather than GONE, so the row keeps the same spacing as rows that show the head
     * line; FlowLaneLogView calls this for its first row.
     */
    public void hiddenHeadLine() {
        mHeadLine.setVisibility(View.INVISIBLE);
    }

    public void showHeadLine() {
        mHeadLine.setVisibility(View.VISIBLE);
    }

    /**
     * Each value selects the circle drawable and the line and title colors in bindData.
     */
    public enum NodeType {
        START,
        PASSED,
        CURRENT,
        NOT_YET,
        REJECTED,
        TERMINATED
    }

    /**
     * A null DTO returns at once and leaves the inflated defaults. The node type always comes from
     * the constructor, not from the DTO.
     */
    public void bindData(FlowLaneLogDTO flowLaneLogDTO) {
        if (null == flowLaneLogDTO) {
            return;
        }
        mFlowCaseSection.setText(flowLaneLogDTO.getLaneName());

        // START, PASSED, REJECTED and TERMINATED share colors and differ only in the icon. CURRENT
        // switches the line below to sdk_color_002 but keeps the head line at sdk_color_003.
        // NOT_YET uses sdk_color_002 for both lines and sdk_color_106 for the title. A null type
        // leaves the inflated look.
        if (mNodeType == NodeType.START) {
            mCircle.setBackgroundResource(R.drawable.task_management_tracking_start_icon);
            mLine.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.sdk_color_003));
            mHeadLine.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.sdk_color_003));
            mFlowCaseSection.setTextColor(ContextCompat.getColor(mActivity, R.color.sdk_color_black_light));
        } else if (mNodeType == NodeType.PASSED) {
            mCircle.setBackgroundResource(R.drawable.task_management_tracking_checked_icon);
            mLine.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.sdk_color_003));
            mHeadLine.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.sdk_color_003));
            mFlowCaseSection.setTextColor(ContextCompat.getColor(mActivity, R.color.sdk_color_black_light));
        } else if (mNodeType == NodeType.CURRENT) {
            mCircle.setBackgroundResource(R.drawable.task_management_tracking_checking_icon);
            mLine.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.sdk_color_002));
            mHeadLine.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.sdk_color_003));
            mFlowCaseSection.setTextColor(ContextCompat.getColor(mActivity, R.color.sdk_color_black_light));
        } else if (mNodeType == NodeType.NOT_YET) {
            mCircle.setBackgroundResource(R.drawable.task_management_tracking_unchecked);
            mLine.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.sdk_color_002));
            mHeadLine.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.sdk_color_002));
            mFlowCaseSection.setTextColor(ContextCompat.getColor(mActivity, R.color.sdk_color_106));
        } else if (mNodeType == NodeType.REJECTED) {
            mCircle.setBackgroundResource(R.drawable.task_management_tracking_rejected);
            mLine.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.sdk_color_003));
            mHeadLine.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.sdk_color_003));
            mFlowCaseSection.setTextColor(ContextCompat.getColor(mActivity, R.color.sdk_color_black_light));
        } else if (mNodeType == NodeType.TERMINATED) {
            mCircle.setBackgroundResource(R.drawable.task_management_tracking_terminated);
            mLine.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.sdk_color_003));
            mHeadLine.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.sdk_color_003));
            mFlowCaseSection.setTextColor(ContextCompat.getColor(mActivity, R.color.sdk_color_black_light));
        }

        //log
        List<FlowEventLogDTO> flowEventLogDTOs = flowLaneLogDTO.getLogs();
        // With a null log list the container is left as it was; with a list it is cleared first,
        // so binding again does not duplicate sections.
        if (null != flowEventLogDTOs) {
            final int flowEventLogDTOSize = flowEventLogDTOs.size();

            //remove
            mLogContainer.removeAllViews();
            for (int j = 0; j < flowEventLogDTOSize; j++) {
                final FlowEventLogDTO flowEventLogDTO = flowEventLogDTOs.get(j);
                // Null entries are skipped but still count for positions, so the divider check
                // below compares against the list's last slot.
                if (null == flowEventLogDTO) {
                    continue;
                }

                //inflate
                View logView = LayoutInflater.from(mActivity).inflate(R.layout.item_flow_log_section, mLogContainer, false);
                TextView contentTextView = (TextView) logView.findViewById(R.id.content);
                CollapseExpandTextView remarkTextView = (CollapseExpandTextView) logView.findViewById(R.id.tv_remark);

                // recyclerView
                NestedRecyclerView recyclerView = (NestedRecyclerView) logView.findViewById(R.id.recyclerview);
                // Scrolling is left to the enclosing layout. The grid uses mImageCountPerLine
                // columns, matching the width that initData computed for each image.
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setLayoutManager(new GridLayoutManager(mActivity, mImageCountPerLine));

                //divider
                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mActivity, 1, new ColorDrawable());
                dividerItemDecoration.setHeight(DensityUtils.dp2px(mActivity, 4));
                recyclerView.addItemDecoration(dividerItemDecoration);
                recyclerView.setHasFixedSize(true);

                TextView timeTextView = (TextView) logView.findViewById(R.id.time);
                View dividerView = logView.findViewById(R.id.divider);
                // Only the last slot's section has no divider below it.
                dividerView.setVisibility(j == flowEventLogDTOSize - 1 ? View.GONE : View.VISIBLE);
                contentTextView.setText(flowEventLogDTO.getLogContent());

                // For a comment_step log the generated text is hidden and only the remark shows;
                // the margin logic below depends on that visibility.
                if (flowEventLogDTO.getButtonFiredStep() != null
                        && flowEventLogDTO.getButtonFiredStep().equals("comment_step")) {
                    contentTextView.setVisibility(View.GONE);
                } else {
                    contentTextView.setVisibility(View.VISIBLE);
                }
                FlowSubjectDTO flowSubjectDTO = flowEventLogDTO.getSubject();
                if (null != flowSubjectDTO) {
                    // Replaces missing images with an empty list on the DTO itself, so the adapter
                    // below never receives null.
                    if (flowSubjectDTO.getImages() == null) {
                        flowSubjectDTO.setImages(new ArrayList<>());
                    }
                    // The remark is shown, sized to mTextViewWidth and filled, then hidden again
                    // if the text it ends up with is empty.
                    remarkTextView.setVisibility(View.VISIBLE);
                    remarkTextView.initWidth(mTextViewWidth);
                    remarkTextView.setOriginalText(flowSubjectDTO.getContent());
                    remarkTextView.setVisibility(Utils.isEmpty(remarkTextView.getText()) ? View.GONE : View.VISIBLE);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) remarkTextView.getLayoutParams();
                    // The 4 dp top gap applies only when the content line above is visible;
                    // otherwise the remark sits flush at the top.
                    params.setMargins(0, ((contentTextView.getVisibility() == View.GONE) ? 0 : mRemarkMarginTop), 0, 0);
                    remarkTextView.setLayoutParams(params);
                    // recyclerview
                    recyclerView.setVisibility(CollectionUtils.isEmpty(flowSubjectDTO.getImages()) ? View.GONE : View.VISIBLE);
                    recyclerView.setAdapter(new ImagesAdapter(mActivity, (ArrayList) flowSubjectDTO.getImages(), mImageWidth, mImageWidth));

                } else {
                    remarkTextView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                }

                // A missing create time becomes 0 ms. If DateUtils formats it to an empty string,
                // the time view is hidden.
                long mills;
                if (flowEventLogDTO.getCreateTime() == null) {
                    mills = 0;
                } else {
                    mills = flowEventLogDTO.getCreateTime().getTime();
                }
                String time = DateUtils.getTimeWithOutYearAndMillis(mills);
                if (TextUtils.isEmpty(time)) {
                    timeTextView.setVisibility(View.GONE);
                } else {
                    timeTextView.setText(time);
                }

                // Added before the click wiring, so the continue in the route branch below cannot
                // drop the section.
                mLogContainer.addView(logView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                final View imgRightView = logView.findViewById(R.id.img_right);
                // Tap target priority is the form flag (node form viewer), then a route parsed
                // from extra (Router), then a positive isEvaluate (evaluate screen). Only the
                // first match gets a listener and the arrow; with none, the arrow is hidden.
                boolean formRouteFlag = TrueOrFalseFlag.fromCode(flowEventLogDTO.getFormRouteFlag()) == TrueOrFalseFlag.TRUE;
                if (formRouteFlag) {
                    imgRightView.setVisibility(View.VISIBLE);
                    logView.setOnClickListener(new MildClickListener() {
                        @Override
                        public void onMildClick(View v) {
                            WorkflowNodeFormViewerActivity.actionActivity(mActivity, null, flowEventLogDTO.getId(), true);
                        }
                    });
                } else {
                    String extra = flowEventLogDTO.getExtra();
                    if (extra != null) {
                        // extra is parsed as JSON into FlowEventLogRoute; a null result or a null
                        // route falls through to the evaluate check.
                        FlowEventLogRoute flowEventLogRoute = GsonHelper.fromJson(extra, FlowEventLogRoute.class);
                        if (flowEventLogRoute != null && flowEventLogRoute.getRoute() != null) {
                            imgRightView.setVisibility(View.VISIBLE);
                            final String route = flowEventLogRoute.getRoute();
                            logView.setOnClickListener(new MildClickListener() {
                                @Override
                                public void onMildClick(View v) {
                                    Router.open(mActivity, route);
                                }
                            });
                            // Skips the evaluate check, so a route takes precedence over
                            // evaluation for this section.
                            continue;
                        }
                    }
                    Byte isEvaluate = flowEventLogDTO.getIsEvaluate();
                    if (isEvaluate != null && isEvaluate.byteValue() > 0) {
                        imgRightView.setVisibility(View.VISIBLE);
                        logView.setOnClickListener(new MildClickListener() {
                            @Override
                            public void onMildClick(View v) {
                                // Base info is passed only when the host is a
                                // FlowCaseDetailActivity; otherwise the evaluate screen receives a
                                // null bundle.
                                Bundle workflowBundle = null;
                                if(mActivity instanceof FlowCaseDetailActivity){
                                    workflowBundle = ((FlowCaseDetailActivity) mActivity).getBaseInfo();
                                }
                                EvaluateTaskActivity.actionActivity(mActivity, flowEventLogDTO.getFlowCaseId(),workflowBundle);
                            }
                        });
                    } else {
                        imgRightView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    public View getView() {
        return mView;
    }

    /**
     * Hides only the container; the sections keep their own visibility, which is why showContent()
     * also resets each one.
     */
    public void hideContent() {
        if (mLogContainer.getVisibility() != View.GONE) {
            mLogContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the container and every section, then hides the listed indexes. Indexes at or above
     * the child count are ignored; with three sections, hideContent(1, 5) leaves sections 0 and 2
     * visible.
     */
    public void hideContent(int... ints) {
        mLogContainer.setVisibility(View.VISIBLE);
        final int C = mLogContainer.getChildCount();
        for (int i = 0; i < C; i++) {
            View childView = mLogContainer.getChildAt(i);
            if (childView.getVisibility() != View.VISIBLE) {
                childView.setVisibility(View.VISIBLE);
            }
        }
        for (int i : ints) {
            if (i < C) {
                View childView = mLogContainer.getChildAt(i);
                if (childView.getVisibility() != View.GONE) {
                    childView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Resets every section to visible before revealing the container, undoing any earlier
     * per-index hiding.
     */
    public void showContent() {
        final int C = mLogContainer.getChildCount();
        for (int i = 0; i < C; i++) {
            View childView = mLogContainer.getChildAt(i);
            if (childView.getVisibility() != View.VISIBLE) {
                childView.setVisibility(View.VISIBLE);
            }
        }
        mLogContainer.setVisibility(View.VISIBLE);
    }

    /**
     * The inverse of hideContent(int...): every section is hidden and only the listed ones are
     * shown; with three sections, showContent(0) shows only the first. Out-of-range indexes are
     * ignored.
     */
    public void showContent(int... ints) {
        mLogContainer.setVisibility(View.VISIBLE);
        final int C = mLogContainer.getChildCount();
        for (int i = 0; i < C; i++) {
            View childView = mLogContainer.getChildAt(i);
            if (childView.getVisibility() != View.GONE) {
                childView.setVisibility(View.GONE);
            }
        }
        for (int i : ints) {
            if (i < C) {
                View childView = mLogContainer.getChildAt(i);
                if (childView.getVisibility() != View.VISIBLE) {
                    childView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * True only when the constructor DTO's current-lane byte is present and positive; null counts
     * as false.
     */
    public boolean isCurrentNodeId() {
        Byte isCurrentNodeId = mFlowNodeLogDTO.getIsCurrentLane();
        return null != isCurrentNodeId && isCurrentNodeId.byteValue() > 0;
    }

    /**
     * Removes the tail connector; FlowLaneLogView calls this for its last row.
     */
    public void hideLine() {
        mLine.setVisibility(View.GONE);
    }

    public void showLine() {
        mLine.setVisibility(View.VISIBLE);
    }
}
