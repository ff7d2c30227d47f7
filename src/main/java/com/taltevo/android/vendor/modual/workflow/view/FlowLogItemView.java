/*
 * Builds the view for one workflow node's log section: the node name, an optional postscript entry
 * and one inflated row per event log showing its content and formatted time. The constructor
 * inflates the layout, looks up the views, attaches the listener and binds the node in that order,
 * so every view field is set before data is written. Rows whose log has a positive subject id or
 * evaluate flag get an arrow and open the evaluation or postscript detail screen. Callers can then
 * hide or show the whole log list or chosen rows by index, toggle the connecting line, recolor the
 * circle and ask whether the node is current.
 */
package com.taltevo.android.vendor.modual.workflow.view;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.vendor.modual.workflow.EvaluateTaskActivity;
import com.taltevo.android.vendor.modual.workflow.FlowCaseDetailActivity;
import com.taltevo.android.vendor.modual.workflow.PostscriptDetailActivity;
import com.taltevo.rest.flow.FlowEventLogDTO;
import com.taltevo.rest.flow.FlowNodeLogDTO;

import java.util.List;

/**
 * Description :
 *  工作流流程 -> 日志/评论模块
 */
public class FlowLogItemView {

    private static final String TAG = "FlowLogItemView";
    private Activity mActivity;
    private View mView;

    /* frame UI 逻辑顺序 */
    private TextView mFlowCaseSection;
    private TextView mFlowCasePostscript;
    private LinearLayout mLogContainer;
    /**
     * Its background must be a GradientDrawable, because setCircleColor casts it to that type to
     * recolor it.
     */
    private View mCircle;
    private View mLine;

    /* frame 参数 */
    private FlowNodeLogDTO mFlowNodeLogDTO;
    private Long mFlowCaseId;
    private String mFlowUserType;

    /**
     * The DTO passed here is also kept in mFlowNodeLogDTO for isCurrentNodeId. The layout is
     * inflated with no parent, so its root layout params are not resolved until a caller adds the
     * view to a container.
     */
    public FlowLogItemView(Activity mActivity, FlowNodeLogDTO nodeLogDTO, Long mFlowCaseId, String mFlowUserType) {
        this.mActivity = mActivity;
        this.mFlowNodeLogDTO = nodeLogDTO;
        this.mFlowCaseId = mFlowCaseId;
        this.mFlowUserType = mFlowUserType;
        mView = LayoutInflater.from(mActivity).inflate(R.layout.item_case_log, null);

        init();
        bindData(nodeLogDTO);
    }

    /**
     * initView must run first, because the listener step and bindData both use the view fields it
     * fills.
     */
    private void init() {
            // <editor-fold defaultstate="collapsed" desc="init 方法">
        initView();
        initLinstener();
        initData();
            // </editor-fold>
    }

    private void initView() {
        mFlowCaseSection   = (TextView)           mView.findViewById(R.id.flow_case_section);//节点名称
        mFlowCasePostscript= (TextView)           mView.findViewById(R.id.flow_case_postscript);//添加附言
        mLogContainer      = (LinearLayout)       mView.findViewById(R.id.log_item);//日志
        mCircle    = mView.findViewById(R.id.circle_big);//圈圈
        mLine      = mView.findViewById(R.id.line);
    }

    private void initLinstener() {
        mFlowCasePostscript.setOnClickListener(mMildClickListener);
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.flow_case_postscript) {
                //添加附言 -> 不会关联日志项，不用处理
            }
        }
    };

    private void initData(){

    }

    /**
     * Can be called again with another node: the name and postscript visibility are reset each
     * time, but the rows are only rebuilt when the new logs list is non-null, and a null DTO
     * leaves everything as it was. mFlowNodeLogDTO is not replaced here, so isCurrentNodeId still
     * reads the constructor's node.
     */
    public void bindData(FlowNodeLogDTO nodeLogDTO) {
            // <editor-fold defaultstate="collapsed" desc="bindData 方法">
        if(nodeLogDTO == null) return;

        mFlowCaseSection.setText(nodeLogDTO.getNodeName());
        /* 区分是否需要显示评论模块 */
        Byte allowComment = nodeLogDTO.getAllowComment();
        // Only a positive allowComment shows the postscript entry; null, zero and negative values
        // hide it.
        if( allowComment != null && allowComment.byteValue() > 0)
            mFlowCasePostscript.setVisibility(View.VISIBLE);
        else
            mFlowCasePostscript.setVisibility(View.GONE);

        /* 日志模块 */
        List<FlowEventLogDTO> listLogs = nodeLogDTO.getLogs();
        if(listLogs != null){
            int sectionsLogsCount = listLogs.size();
            // Clearing first keeps a repeated bind from appending a second copy of the rows.
            mLogContainer.removeAllViews();

            for (int i = 0; i < sectionsLogsCount; i++) {
                View logView = LayoutInflater.from(mActivity).inflate(R.layout.item_flow_log_section, null);
                TextView tvContent  = (TextView) logView.findViewById(R.id.content);
                TextView tvTime     = (TextView) logView.findViewById(R.id.time);
                FlowEventLogDTO logDTO = listLogs.get(i);

                /* 日志内容 */
                tvContent.setText(logDTO.getLogContent());
                /* 格式化时间 */
                String strTime = DateUtils.getTimeWithOutYearAndMillis(
                        logDTO.getCreateTime() == null? 0 : logDTO.getCreateTime().getTime());
                // A null createTime is formatted as 0 ms. If the formatter returns an empty
                // string, the time view is hidden instead of left blank.
                if(TextUtils.isEmpty(strTime))
                    tvTime.setVisibility(View.GONE);
                else
                    tvTime.setText(strTime);
                mLogContainer.addView(logView);

                /* 带主体对应的日志可以设置点击跳转 */
                final Long subjectTypeId = logDTO.getSubjectId();
                final Byte isEvaluate = logDTO.getIsEvaluate();
                View imgRight = logView.findViewById(R.id.img_right);
                // A row is clickable when either flag is positive, and the evaluate flag wins
                // inside the click. For example, subjectId 5 with isEvaluate 1 opens the
                // evaluation screen, not the postscript detail screen.
                if((subjectTypeId != null && subjectTypeId > 0) || (isEvaluate != null && isEvaluate > 0) ){
                    imgRight.setVisibility(View.VISIBLE);
                    logView.setOnClickListener(new MildClickListener() {
                        @Override
                        public void onMildClick(View v) {
                            if(isEvaluate != null && isEvaluate > 0){
                                Bundle baseInfo = null;
                                // The base info bundle is only available when the host is
                                // FlowCaseDetailActivity; from any other activity null is passed
                                // on.
                                if(mActivity instanceof FlowCaseDetailActivity)
                                    baseInfo = ((FlowCaseDetailActivity) mActivity).getBaseInfo();
                                EvaluateTaskActivity.actionActivity(mActivity, logDTO.getFlowCaseId(), baseInfo);
                            }else{
                                PostscriptDetailActivity.actionActivity(mActivity, subjectTypeId);
                            }
                        }
                    });
                }else{
                    // These rows also get no click listener, so tapping them does nothing.
                    imgRight.setVisibility(View.GONE);
                }
            }
        }
        // </editor-fold>
    }


    public View getView() {
        return mView;
    }

    /**
     * Only the container is hidden; each row's own visibility is kept, so a later showContent()
     * restores every row.
     */
    public void hideContent(){
        if(mLogContainer.getVisibility() != View.GONE)
            mLogContainer.setVisibility(View.GONE);
    }
    /**
     * The container and every row are made visible first, then the listed indices are hidden, and
     * indices at or past the row count are skipped. For example, with 4 rows hideContent(1, 7)
     * leaves rows 0, 2 and 3 shown. A call with no arguments resolves to the no-arg overload
     * instead, which hides the whole container.
     */
    public void hideContent(int... hideIndex){
        mLogContainer.setVisibility(View.VISIBLE);
        //show all
        int logCount = mLogContainer.getChildCount();
        for(int i = 0; i < logCount; i++){
            View childAt = mLogContainer.getChildAt(i);
            if(childAt.getVisibility() != View.VISIBLE)
                childAt.setVisibility(View.VISIBLE);
        }

        int hideCount = hideIndex.length;
        for(int i = 0; i < hideCount; i++){
            if(hideIndex[i] < logCount){
                View childAt = mLogContainer.getChildAt(hideIndex[i]);
                if(childAt.getVisibility() != View.GONE)
                    childAt.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示所有内容
     */
    public void showContent(){
        int logCount = mLogContainer.getChildCount();
        for(int i = 0; i < logCount; i++){
            View childAt = mLogContainer.getChildAt(i);
            if(childAt.getVisibility() != View.VISIBLE)
                childAt.setVisibility(View.VISIBLE);
        }
        mLogContainer.setVisibility(View.VISIBLE);
    }
    /**
     * This is the inverse of the varargs hideContent: all rows are hidden, then only the listed
     * ones are shown. For example, with 4 rows showContent(2) leaves just row 2 visible. A call
     * with no arguments resolves to the no-arg overload, which shows every row.
     */
    public void showContent(int... showIndex){
        mLogContainer.setVisibility(View.VISIBLE);
        //hide all
        int logCount = mLogContainer.getChildCount();
        for(int i = 0; i < logCount; i++){
            View childAt = mLogContainer.getChildAt(i);
            if(childAt.getVisibility() != View.GONE)
                childAt.setVisibility(View.GONE);
        }

        int showCount = showIndex.length;
        for(int i = 0; i < showCount; i++){
            if(showIndex[i] < logCount){
                View childAt = mLogContainer.getChildAt(showIndex[i]);
                if(childAt.getVisibility() != View.VISIBLE)
                    childAt.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A null or non-positive isCurrentNode flag counts as not current.
     */
    public boolean isCurrentNodeId(){
        Byte nodeCurrent = mFlowNodeLogDTO.getIsCurrentNode();
        if(nodeCurrent != null && nodeCurrent > 0)
            return true;
        else
            return false;
    }

    public void hideLine(){
        mLine.setVisibility(View.GONE);
    }

    public void showLine(){
        mLine.setVisibility(View.VISIBLE);
    }

    /**
     * 设置圈圈颜色
     * @param color
     */
    public void setCircleColor(int color){
        ((GradientDrawable)mCircle.getBackground()).setColor(color);
    }
}
