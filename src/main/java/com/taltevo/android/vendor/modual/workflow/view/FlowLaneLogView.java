/*
 * Stacks FlowLaneLogItemView rows vertically in a lazily created LinearLayout, one for each lane
 * DTO. Each row's NodeType comes from its reject, terminate and current flags and its position,
 * and only current-lane rows start expanded. The row objects are kept in a list, so showContent
 * and hideContent can later expand all rows or only the current ones. getView creates the
 * container, and setLogNode rebuilds it from scratch on each call.
 */
package com.taltevo.android.vendor.modual.workflow.view;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.taltevo.rest.flow.FlowLaneLogDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * modulate data to viewgroup
 */
public class FlowLaneLogView {
    private static final String TAG = "FlowLogView";
    private LinearLayout mView;
    private Activity mActivity;
    private long mFlowCaseId;
    private String mFlowUserType;

    private ArrayList<FlowLaneLogItemView> mFlowLogItemViewList = new ArrayList<FlowLaneLogItemView>();

    public FlowLaneLogView(final Activity activity, Long flowCaseId, String flowUserType) {
        this.mActivity = activity;
        // A null case id is stored as -1 and handed to every row.
        this.mFlowCaseId = flowCaseId == null ? -1 : flowCaseId;
        this.mFlowUserType = flowUserType;
    }

    /**
     * Creates the container only once and only while the activity is not finishing; otherwise it
     * returns the existing container or null.
     */
    public View getView() {
        if (null == mView && null != mActivity && false == mActivity.isFinishing()) {
            mView = new LinearLayout(mActivity);
            mView.setOrientation(LinearLayout.VERTICAL);
        }
        return mView;
    }

    /**
     * The first call creates the container; later calls clear both views and rows, so nothing is
     * duplicated. If no container can be made, nothing is bound. logItemList must not be null.
     */
    public void setLogNode(List<FlowLaneLogDTO> logItemList) {
        if (null == mView) {
            getView();
        } else {
            mView.removeAllViews();
            mFlowLogItemViewList.clear();
        }

        if (null == mView) {
            return;
        }

        final int size = logItemList.size();
        boolean isCurrentNodeIdExisted = false;
        for (int i = 0; i < size; i++) {
            FlowLaneLogDTO flowLaneLogDTO = logItemList.get(i);

            // Missing flags count as 0, and the checks below unbox and match exactly 1, whereas
            // expansion further down accepts any positive value.
            Byte isCurrent = flowLaneLogDTO.getIsCurrentLane() == null ? Byte.valueOf((byte) 0) : flowLaneLogDTO.getIsCurrentLane();
            Byte isReject = flowLaneLogDTO.getIsRejectLane() == null ? Byte.valueOf((byte) 0) : flowLaneLogDTO.getIsRejectLane();
            Byte isAbsort = flowLaneLogDTO.getIsAbsortLane() == null ? Byte.valueOf((byte) 0) : flowLaneLogDTO.getIsAbsortLane();

            // Reject beats terminate, and both beat position. Index 0 is START; a current lane at
            // the last index is PASSED; lanes after the first current lane are NOT_YET. With
            // current flags 0,0,1,0,0 the rows become START, PASSED, CURRENT, NOT_YET, NOT_YET.
            FlowLaneLogItemView.NodeType nodeType;
            if (1 == isReject) {
                nodeType = FlowLaneLogItemView.NodeType.REJECTED;
            } else if (1 == isAbsort) {
                nodeType = FlowLaneLogItemView.NodeType.TERMINATED;
            } else {
                if (i == 0) {
                    nodeType = FlowLaneLogItemView.NodeType.START;
                } else if (1 == isCurrent) {
                    if (i == size - 1) {
                        nodeType = FlowLaneLogItemView.NodeType.PASSED;
                    } else {
                        nodeType = FlowLaneLogItemView.NodeType.CURRENT;
                    }
                } else if (isCurrentNodeIdExisted) {
                    nodeType = FlowLaneLogItemView.NodeType.NOT_YET;
                } else {
                    nodeType = FlowLaneLogItemView.NodeType.PASSED;
                }
            }

            FlowLaneLogItemView flowLaneLogItemView = new FlowLaneLogItemView(mActivity, mView, flowLaneLogDTO, mFlowCaseId, mFlowUserType, nodeType);

            //show or hide
            Byte isCurrentNodeId = flowLaneLogDTO.getIsCurrentLane();
            // Sets the flag only after this row's type is chosen, so only later rows can become
            // NOT_YET.
            if (null != isCurrentNodeId && isCurrentNodeId.byteValue() > 0) {
                flowLaneLogItemView.showContent();
                isCurrentNodeIdExisted = true;
            } else {
                flowLaneLogItemView.hideContent();
            }

            // The first row hides its head connector, and the last row drops its tail line below,
            // leaving the timeline with open ends.
            if (i == 0) {
                flowLaneLogItemView.hiddenHeadLine();
            } else {
                flowLaneLogItemView.showHeadLine();
            }

            //add item view to parent
            View flowLogItemView = flowLaneLogItemView.getView();
            mView.addView(flowLogItemView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            if(i == size - 1){
                flowLaneLogItemView.hideLine();
            }

            //add to itemView list
            mFlowLogItemViewList.add(flowLaneLogItemView);
        }
    }

    public void showContent() {
        final int size = mFlowLogItemViewList.size();
        for (int i = 0; i < size; i++) {
            mFlowLogItemViewList.get(i).showContent();
        }
    }

    private Integer mItem;
    private int mPrePosition;

    /**
     * Collapses every row except current-lane rows. When mItem is set, it then shows just that
     * section index within the row at mPrePosition.
     */
    public void hideContent() {
        final int size = mFlowLogItemViewList.size();
        for (int i = 0; i < size; i++) {
            FlowLaneLogItemView flowLaneLogItemView = mFlowLogItemViewList.get(i);
            if (flowLaneLogItemView.isCurrentNodeId()) {
                flowLaneLogItemView.showContent();
            } else {
                flowLaneLogItemView.hideContent();
            }
        }

        if (null != mItem) {
            mFlowLogItemViewList.get(mPrePosition).showContent(mItem);
        }
    }
}
