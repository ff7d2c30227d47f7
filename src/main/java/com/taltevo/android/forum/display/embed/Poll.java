package com.taltevo.android.forum.display.embed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.poll.PollDTO;
import com.taltevo.rest.poll.PollShowResultResponse;

/**
 * Poll card in a post list: choice mode, voter count and whether the poll is over. Voting itself
 * happens in the detail view ({@link PollInDetail}).
 */
public class Poll extends PostView {

    /** processStatus of a finished poll (see PollInDetail.isActive). */
    private static final byte PROCESS_STATUS_FINISHED = 3;

    private TextView tvPollSubject;
    private TextView tvPollCount;
    private TextView tvPollFinish;

    public Poll(Activity context, PostHandler handler, byte type) {
        super(context, handler, type);
    }

    @Override
    public View newView() {
        View view = View.inflate(context, R.layout.embed_poll, null);
        tvPollSubject = (TextView) view.findViewById(R.id.tv_poll_subject);
        tvPollCount = (TextView) view.findViewById(R.id.tv_poll_count);
        tvPollFinish = (TextView) view.findViewById(R.id.tv_poll_finish);
        return view;
    }

    @Override
    public void bindView() {
        PollShowResultResponse response = GsonHelper.fromJson(post.getPostDTO().getEmbeddedJson(), PollShowResultResponse.class);
        PollDTO pollDTO = response == null ? null : response.getPoll();
        // A missing poll or a missing flag counts as single choice. Only a non-zero flag means
        // multiple choice.
        boolean single = pollDTO == null || pollDTO.getMultiChoiceFlag() == null || pollDTO.getMultiChoiceFlag() == 0;
        tvPollSubject.setText(context.getString(R.string.forum_poll_item_list_title,
                single ? context.getString(R.string.single_choice) : context.getString(R.string.multiple_choice), ""));
        // A missing poll or a missing count shows 0 voters.
        int count = pollDTO == null || pollDTO.getPollCount() == null ? 0 : pollDTO.getPollCount();
        tvPollCount.setText(context.getString(R.string.forum_poll_voter_count, count));
        // Only the finished status shows the finish label. A null status counts as not finished.
        boolean finished = pollDTO != null && pollDTO.getProcessStatus() != null
                && pollDTO.getProcessStatus() == PROCESS_STATUS_FINISHED;
        tvPollFinish.setVisibility(finished ? View.VISIBLE : View.GONE);
    }
}
