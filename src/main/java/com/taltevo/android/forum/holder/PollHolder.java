/*
 * Renders a forum post that embeds a poll: the vote count, subject, optional body text and a
 * status line. The poll is decoded from the embedded JSON, first as a show-result response wrapper
 * and then as a bare poll record. The status line is chosen from the poll's processStatus through
 * isPause and isActive.
 */
package com.taltevo.android.forum.holder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.poll.PollDTO;
import com.taltevo.rest.poll.PollShowResultResponse;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PollHolder extends PostHolder {
    private TextView tvSubject;
    private TextView number;
    private TextView stubObjectDataEnd;
    private TextView tvContent;
    private View tvDivider;
    private PollDTO pollDTO;

    public PollHolder(View itemView, Activity activity, PostHandler handler, Boolean fromClient) {
        super(itemView, activity, handler, fromClient);
        this.number = itemView.findViewById(R.id.stub_object_data_vote_number);
        this.tvSubject = itemView.findViewById(R.id.tv_poll_subject);
        stubObjectDataEnd = itemView.findViewById(R.id.stub_object_data_end);
        tvContent = itemView.findViewById(R.id.tv_poll_content);
        tvDivider = itemView.findViewById(R.id.tv_divider);
    }

    @Override
    public void bindView() {
        PostDTO postDTO = mPost.getPostDTO();
        // The wrapper's poll is taken only when the wrapper itself parsed.
        PollShowResultResponse response = GsonHelper.fromJson(postDTO.getEmbeddedJson(), PollShowResultResponse.class);
        if(response != null)
            pollDTO = response.getPoll();
        // The bare-record decode runs only while pollDTO is still null; the field is not cleared
        // between binds.
        if(pollDTO == null)
            pollDTO = GsonHelper.fromJson(postDTO.getEmbeddedJson(), PollDTO.class);
        if (pollDTO == null) {
            return;
        }
        if (pollDTO.getPollCount() != null) {
            // A missing count is shown as 0 votes.
            number.setText(activity.getString(R.string.stub_object_data_vote_number, pollDTO.getPollCount().intValue()));
        } else {
            number.setText(activity.getString(R.string.stub_object_data_vote_number, 0));
        }
        if(!Utils.isEmpty(postDTO.getSubject()))
            tvSubject.setText(postDTO.getSubject());
        // The body text and its divider are shown or hidden together.
        if(!Utils.isEmpty(postDTO.getContent())){
            tvContent.setVisibility(View.VISIBLE);
            tvDivider.setVisibility(View.VISIBLE);
            tvContent.setText(postDTO.getContent());
        }else{
            tvContent.setVisibility(View.GONE);
            tvDivider.setVisibility(View.GONE);
        }
        // For example, a status of null or 4 makes isPause false, so the paused message shows. A
        // status of 3 passes isPause but fails isActive, so the closed message shows. Any other
        // status shows the stop time.
        if(!isPause()){
            stubObjectDataEnd.setText("投票已暂停");
        }else if(isActive()){
            Date date = DateUtils.changeString2DateDetail(pollDTO.getStopTime());
            // If the stop time does not parse, the status line is left unchanged.
            if(date != null) {
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
                stubObjectDataEnd.setText(activity.getString(R.string.stub_object_data_stop_time, time));
            }
        }else{
            stubObjectDataEnd.setText("投票已截止");
        }
    }

    public boolean isPause() {
        // True only for a non-null status other than 4.
        return pollDTO != null && pollDTO.getProcessStatus() != null && pollDTO.getProcessStatus() != 4;
    }

    public boolean isActive() {
        // True only for a non-null status other than 3.
        return pollDTO != null && pollDTO.getProcessStatus() != null && pollDTO.getProcessStatus() != 3;
    }
}
