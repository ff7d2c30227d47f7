/*
 * Shows a poll embedded in a forum post and lets the user vote on it. bindView parses the post's
 * embedded JSON into pollDTO and pollItemDTOs, then updateUi sets the title, the vote count and
 * the submit button, and calls layoutItem. layoutItem fills itemLayout with either selectable rows
 * (poll active and not yet voted) or result rows with percentages. Row taps toggle checkedItemIds
 * and redraw the rows; submit sends a VoteRequest, and its success triggers a
 * ShowPollResultRequest whose response replaces the poll data and runs updateUi again. newView
 * must run before bindView, and pollDTO must be set before updateUi, because every layout step
 * reads these shared fields.
 */
package com.taltevo.android.forum.display.embed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.forum.PollSucEvent;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.forum.widget.PollProgressView;
import com.taltevo.android.gallery.AlbumPreviewActivity;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.poll.PollConstants;
import com.taltevo.android.rest.poll.ShowPollResultRequest;
import com.taltevo.android.rest.poll.VoteRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.AutoFitNetworkImageView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.poll.PollDTO;
import com.taltevo.rest.poll.PollItemDTO;
import com.taltevo.rest.poll.PollShowResultCommand;
import com.taltevo.rest.poll.PollShowResultResponse;
import com.taltevo.rest.poll.PollVoteCommand;
import com.taltevo.rest.poll.ShowResultRestResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PollInDetail extends PostView implements RestCallback, PollConstants {

    /**
     * Request ids that let the shared callbacks tell the vote response apart from the result
     * response.
     */
    private static final int REST_POLL_RESULT = 1;
    private static final int REST_VOTE = 2;

    /**
     * pollId stays -1 until bindView or a result response sets it, and it is sent in both
     * requests.
     */
    private long pollId = -1L, postId = -1L;
    private PollDTO pollDTO;
    private ArrayList<PollItemDTO> pollItemDTOs = new ArrayList<PollItemDTO>();
    /**
     * Ids of the options the user has ticked; single choice keeps at most one. The list is sent
     * as-is in the vote command and read by layoutSupportItem to pick icons.
     */
    private ArrayList<Long> checkedItemIds = new ArrayList<Long>();

    private ViewGroup itemLayout;
    private TextView tvPollFinish;
    private TextView tvPollCount;
    private TextView titleView;
    private SubmitMaterialButton submit;
    private View divider;

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Both the check button and the row root carry their PollItemDTO as tag. In single
            // choice, tapping the ticked option unticks it and tapping another replaces it; in
            // multiple choice each tap toggles one id.
            if (v.getId() == R.id.topic_editer_vote_item_check || v.getId() == R.id.poll_item_root){
                PollItemDTO item = (PollItemDTO) v.getTag();
                if(isSingleChoice()) {
                    if (checkedItemIds.contains(item.getItemId())) {
                        checkedItemIds.remove(item.getItemId());
                    } else {
                        checkedItemIds.clear();
                        checkedItemIds.add(item.getItemId());
                    }
                } else {
                    if (checkedItemIds.contains(item.getItemId())) {
                        checkedItemIds.remove(item.getItemId());
                    } else {
                        checkedItemIds.add(item.getItemId());
                    }
                }
                // Passing false keeps the existing rows, so only icons and bindings are refreshed
                // instead of re-inflating every row.
                layoutItem(false);
                submitEnabled(checkedItemIds.size() > 0);
                return;
            }
            //start album preview
            if(v.getId() == R.id.topic_editer_vote_item_image){
                // The tag is the cover URL that the layout methods set on the image.
                String uri = (String) v.getTag();
                AlbumPreviewActivity.activeActivity(context, uri);
                return;

            }
            if (v.getId() == R.id.stub_object_data_vote_details_submit){
                // Voting goes ahead only when the access check passes. State 2 is set before the
                // request, and onRestStateChanged sets it back to 1 when the request ends or
                // quits.
                if(AccessController.verify(context, Access.AUTH)){
                    submit.updateState(2);
                    vote();
                    return;
                }
            }
        }
    };

    public PollInDetail(Activity context, PostHandler mHandler, byte itemsCount) {
        super(context, mHandler, itemsCount);
    }

    @Override
    public View newView() {
        // The views are kept in fields because updateUi and the layout methods write to them on
        // every refresh.
        View inflate = View.inflate(context, R.layout.embed_poll_result, null);
        itemLayout = (ViewGroup) inflate.findViewById(R.id.stub_object_data_vote_details_vote_item_layout);
        tvPollFinish = (TextView) inflate.findViewById(R.id.tv_poll_finish);
        tvPollCount = (TextView) inflate.findViewById(R.id.tv_poll_count);
        titleView = (TextView) inflate.findViewById(R.id.stub_object_data_vote_details_title);
        submit = (SubmitMaterialButton) inflate.findViewById(R.id.stub_object_data_vote_details_submit);
        submit.setOnClickListener(mMildClickListener);
        divider = inflate.findViewById(R.id.divider);
        return inflate;
    }

    @Override
    public void bindView() {
        // If the JSON does not parse or holds no poll, the method returns and the current fields
        // and views stay as they were.
        PollShowResultResponse response = GsonHelper.fromJson(post.getPostDTO().getEmbeddedJson(), PollShowResultResponse.class);
        if (response == null || response.getPoll() == null){
            return;
        }
        List<PollItemDTO> items = response.getItems();
        // A null item list keeps the previous items here, whereas the result response path clears
        // them.
        if (items != null){
            pollItemDTOs.clear();
            pollItemDTOs.addAll(items);
        }
        pollDTO = response.getPoll();
        pollId = pollDTO.getPollId();
        postId = post.getPostDTO().getId();

        updateUi();
    }

    /**
     * Enabled means button state 1 with one text colour; disabled means state 0 with another.
     */
    private void submitEnabled(Boolean enabled){
        if (enabled){
            submit.updateState(1);
            submit.setTextColor(ContextCompat.getColor(context, R.color.sdk_color_134));
        } else {
            submit.updateState(0);
            submit.setTextColor(ContextCompat.getColor(context, R.color.sdk_color_106));
        }
    }

    private void updateUi(){
        // isPause() is true for any known process status other than 4. When it is false, a dialog
        // shows the poll's pause description, or the fixed fallback text, and this happens on
        // every updateUi call, including after each result refresh. The enabled state set here is
        // overridden below wherever submit stays visible.
        if (!isPause()){
            String pauseDescription = pollDTO.getPauseDescription();
            if (Utils.isNullString(pauseDescription)) {
                pauseDescription = "投票被发起方暂停，请稍后再试";
            }
            showDialogTip(context, pauseDescription);
            submitEnabled(false);
        } else {
            submitEnabled(true);
        }

        titleView.setText(context.getString(R.string.forum_poll_item_list_title, isSingleChoice() ? context.getString(R.string.single_choice) : context.getString(R.string.multiple_choice), ""));

        String pollCount = pollDTO.getPollCount() == null ? "0" : String.valueOf(pollDTO.getPollCount());
        tvPollCount.setText(pollCount + "  人投票");
        // Active and not voted: submit is enabled only when something is ticked. Active and voted:
        // submit is shown disabled with the already-voted text. Finished and not voted: submit and
        // divider are hidden. Finished and voted: submit is shown disabled with the already-voted
        // text.
        if(isActive()) {
            tvPollFinish.setVisibility(View.GONE);
            if(isNoPoll()) {
                divider.setVisibility(View.VISIBLE);
                submit.setVisibility(View.VISIBLE);
                submit.setIdleText("投票" + (isAnonymous()? " (匿名)" : ""));
                submit.setDiasbleText("投票" + (isAnonymous() ? " (匿名)" : ""));
                if (checkedItemIds.size() > 0) {
                    submitEnabled(true);
                } else {
                    submitEnabled(false);
                }
            } else {
                divider.setVisibility(View.VISIBLE);
                submit.setVisibility(View.VISIBLE);
                submitEnabled(false);
                submit.setDiasbleText("您已投票" + (isAnonymous()? " (匿名)" : ""));
            }
        }else{
            tvPollFinish.setVisibility(View.VISIBLE);
            submit.setVisibility(View.GONE);
            if(isNoPoll()) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
                submit.setVisibility(View.VISIBLE);
                submitEnabled(false);
                submit.setDiasbleText("您已投票"  + (isAnonymous()? " (匿名)" : ""));
            }
        }

        // Passing true clears itemLayout, so the rows are rebuilt with the layout that fits the
        // current state.
        layoutItem(true);
    }

    /**
     * Returns true only when the status is known and not 4. updateUi and both view holders treat
     * false as the paused case, which disables voting.
     */
    public boolean isPause(){
        return pollDTO != null && pollDTO.getProcessStatus() != null
                && pollDTO.getProcessStatus() != 4;
    }

    /**
     * Returns false when the status is 3 or unknown; updateUi then shows the finished label, and
     * layoutItem shows result rows.
     */
    public boolean isActive(){
        return pollDTO != null && pollDTO.getProcessStatus() != null
                && pollDTO.getProcessStatus() != 3;
    }

    /**
     * 未投票返回 true， 否则返回false
     */
    private boolean isNoPoll(){
        // Voter status 1 is the only value that counts as not yet voted; a missing status counts
        // as voted.
        return pollDTO != null && pollDTO.getPollVoterStatus() != null
                && pollDTO.getPollVoterStatus() == 1;
    }

    private boolean isAnonymous(){
        return pollDTO != null && pollDTO.getAnonymousFlag() != null
                && pollDTO.getAnonymousFlag() != 0;
    }

    /**
     * Defaults to single choice when the poll or its flag is missing; only a non-zero flag means
     * multiple choice.
     */
    private boolean isSingleChoice(){
        return pollDTO == null || pollDTO.getMultiChoiceFlag() == null
                || pollDTO.getMultiChoiceFlag() == 0;
    }


    /**
     * With a cleared layout, for example 4 items and 0 children, 4 rows are inflated; otherwise
     * only the missing rows are added and none are removed. Support rows are used when the poll is
     * active and not voted, finish rows in every other case.
     */
    private void layoutItem(boolean disableAnimations){
        if(disableAnimations)
            itemLayout.removeAllViewsInLayout();
        int itemSize = pollItemDTOs.size();
        int viewItemCount = itemLayout.getChildCount();

        boolean isSupportItem = isActive() && isNoPoll();
        if (itemSize >= viewItemCount) {
            int addItem = itemSize - viewItemCount;
            while (addItem > 0) {
                addItem--;
                if (isSupportItem) {
                    View itemView = LayoutInflater.from(context).inflate(
                            R.layout.embed_poll_result_support_item, itemLayout, false);
                    itemLayout.addView(itemView);
                } else {
                    View itemView = LayoutInflater.from(context).inflate(
                            R.layout.embed_poll_result_finish_item, itemLayout, false);
                    itemLayout.addView(itemView);
                }
            }
        }


        if (isSupportItem) {
            layoutSupportItem();
        } else {
            layoutFinishItem();
        }
    }

    /**
     * This sum of each item's voteCount is the denominator for percentages; pollDTO.getPollCount()
     * only decides whether percentages are computed at all.
     */
    private int getTotalPollingCount(ArrayList<PollItemDTO> pollItemDTOs) {
        int totalCount = 0;
        for (PollItemDTO dto : pollItemDTOs) {
            totalCount += dto.getVoteCount();
        }
        return totalCount;
    }


    /**
     * A holder is built fresh for each row on every layout pass and is not stored on the view.
     */
    private class FinishPollViewHolder {
        TextView text;
        TextView number;
        PollProgressView progressView;
        ImageView icSelected;
        AutoFitNetworkImageView image;

        public FinishPollViewHolder(View view) {
            this.text = (TextView) view.findViewById(R.id.topic_editer_vote_item_text);
            this.number = (TextView) view.findViewById(R.id.topic_editer_vote_item_number);
            this.progressView = (PollProgressView) view.findViewById(R.id.topic_editer_vote_item_progress);
            this.icSelected = (ImageView) view.findViewById(R.id.topic_editer_vote_item_selected_ic);
            this.image = (AutoFitNetworkImageView) view.findViewById(R.id.topic_editer_vote_item_image);
            image.setOnClickListener(mMildClickListener);
        }
    }

    private class SupportPollViewHolder {
        TextView text;
        View divider;
        ImageButton check;
        AutoFitNetworkImageView image;

        public SupportPollViewHolder(View view) {
            this.text = (TextView) view.findViewById(R.id.topic_editer_vote_item_text);
            this.divider = view.findViewById(R.id.stub_object_data_vote_details_item_divider);
            this.image = (AutoFitNetworkImageView) view.findViewById(R.id.topic_editer_vote_item_image);
            image.setOnClickListener(mMildClickListener);
            this.check = (ImageButton) view.findViewById(R.id.topic_editer_vote_item_check);
            // When isPause() is false, the check button and the row both lose their listeners, so
            // the selection cannot change. Otherwise taps on either reach mMildClickListener,
            // which reads the PollItemDTO tag.
            if (!isPause()) {
                view.setEnabled(false);
                check.setEnabled(false);
                check.setOnClickListener(null);
                view.setOnClickListener(null);
            } else {
                check.setEnabled(true);
                view.setEnabled(false);
                check.setOnClickListener(mMildClickListener);
                view.setOnClickListener(mMildClickListener);
            }
        }
    }

    /**
     * Child i of itemLayout is paired with item i, so layoutItem must already have created at
     * least as many rows as there are items.
     */
    private void layoutFinishItem(){
        int totalPollingCount = getTotalPollingCount(pollItemDTOs);

        int i = 0;
        for (PollItemDTO pollItemDTO : pollItemDTOs) {
            View itemView = itemLayout.getChildAt(i);
            FinishPollViewHolder viewHolder = new FinishPollViewHolder(itemView);
            viewHolder.text.setText(pollItemDTO.getSubject());


            if (Utils.isNullString(pollItemDTO.getCoverUrl())) {
                viewHolder.image.setVisibility(View.GONE);
            } else {
                viewHolder.image.setTag(pollItemDTO.getCoverUrl());
                RequestManager.applyPortrait(viewHolder.image, pollItemDTO.getCoverUrl());
                viewHolder.image.setVisibility(View.VISIBLE);
            }
            int polledRatio;
            int leftColor;
            // Voter status 2 on an item marks the user's own choice, which gets the selected icon
            // and the highlight colour.
            if(pollItemDTO.getPollVoterStatus() != null && pollItemDTO.getPollVoterStatus() == 2){
                viewHolder.icSelected.setVisibility(View.VISIBLE);
                leftColor =  ContextCompat.getColor(context, R.color.sdk_color_153);
                viewHolder.progressView.setBgColor(leftColor);
            }else{
                viewHolder.icSelected.setVisibility(View.GONE);
                leftColor = ContextCompat.getColor(context, R.color.sdk_color_099);
            }
            // Integer division truncates the ratio: 3 votes out of 7 gives 300 / 7 = 42, which is
            // shown as 42 and draws a progress of 0.42. A zero poll count or a zero total yields
            // 0, so a zero total is never used as a divisor.
            if (pollDTO.getPollCount() != null && pollDTO.getPollCount() > 0 && totalPollingCount > 0) {
                polledRatio = 100 * pollItemDTO.getVoteCount() / totalPollingCount;
            } else {
                polledRatio = 0;
            }

            viewHolder.number.setText(context.getString(R.string.forum_poll_vote_count,
                    pollItemDTO.getVoteCount(), polledRatio));
            viewHolder.progressView.setBgColor(leftColor);
            viewHolder.progressView.setProgress(0.01f * polledRatio);

            i++;
        }
    }

    private void layoutSupportItem(){
        int i = 0;
        for (PollItemDTO pollItemDTO : pollItemDTOs) {
            View itemView = itemLayout.getChildAt(i);
            // The row and its check button both get the item as tag so that the click handler
            // knows which option was tapped.
            itemView.setTag(pollItemDTO);
            SupportPollViewHolder viewHolder = new SupportPollViewHolder(itemView);
            viewHolder.text.setText(pollItemDTO.getSubject());
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.text.getLayoutParams();

            if (Utils.isNullString(pollItemDTO.getCoverUrl())) {
                // Without a cover image, the text is centred vertically; with one, it aligns left
                // beside the image.
                layoutParams.gravity = Gravity.CENTER_VERTICAL;
                viewHolder.image.setVisibility(View.GONE);
            } else {
                layoutParams.gravity = Gravity.LEFT;
                viewHolder.image.setTag(pollItemDTO.getCoverUrl());
                RequestManager.applyPortrait(viewHolder.image, pollItemDTO.getCoverUrl());
                viewHolder.image.setVisibility(View.VISIBLE);
            }
            viewHolder.text.setLayoutParams(layoutParams);

            viewHolder.check.setTag(pollItemDTO);

            int checkedIconRes = isSingleChoice() ? R.drawable.forum_vote_opiton_single_selected_icon : R.drawable.forum_vote_option_multiple_selected_ico;
            int normalIconRes = isSingleChoice() ? R.drawable.forum_vote_opiton_single_icon : R.drawable.forum_vote_option_multiple_icon;
            int pauseIconRes = isSingleChoice() ? R.drawable.forum_vote_opiton_single_pause_icon : R.drawable.forum_vote_option_multiple_pause_icon;
            // A ticked option shows the checked icon. Otherwise the pause icon appears when
            // isPause() is false, and the normal icon when it is true, each in the single or
            // multiple choice style.
            if (checkedItemIds.contains(pollItemDTO.getItemId())) {
                viewHolder.check.setImageResource(checkedIconRes);
            } else {
                if (!isPause()) {
                    viewHolder.check.setImageResource(pauseIconRes);
                } else {
                    viewHolder.check.setImageResource(normalIconRes);
                }
            }
            // The divider is hidden under the last row only.
            viewHolder.divider.setVisibility(i != pollItemDTOs.size() - 1 ? View.VISIBLE : View.GONE);
            i++;
        }
    }

    /**
     * Sends the poll id and the ticked ids. The outcome arrives in onRestComplete or onRestError
     * under REST_VOTE.
     */
    private void vote(){
        PollVoteCommand cmd = new PollVoteCommand();
        cmd.setPollId(pollId);
        cmd.setItemIds(checkedItemIds);
        VoteRequest request = new VoteRequest(context, cmd);
        request.setId(REST_VOTE);
        request.setRestCallback(this);
        handler.call(request.call());
    }

    /**
     * Asks for the poll's current results; the response is handled under REST_POLL_RESULT.
     */
    private void getPollResult(){
        PollShowResultCommand cmd = new PollShowResultCommand();
        cmd.setPollId(pollId);
        ShowPollResultRequest request = new ShowPollResultRequest(context, cmd);
        request.setId(REST_POLL_RESULT);
        request.setRestCallback(this);
        handler.call(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request,
            RestResponseBase response) {
        switch (request.getId()) {
            // After a successful vote, the results are fetched again, the other listeners are told
            // through PollSucEvent, and the button is re-enabled. The rows change only when the
            // result response arrives.
            case REST_VOTE:
                getPollResult();
                EventBus.getDefault().post(new PollSucEvent());
                submitEnabled(true);
                break;
            case REST_POLL_RESULT:
                // The item list is cleared first, so a response without items leaves no rows once
                // updateUi rebuilds the layout. The response must carry a poll, because pollDTO is
                // read straight away.
                ShowResultRestResponse resultResponse = (ShowResultRestResponse) response;
                List<PollItemDTO> items = resultResponse.getResponse().getItems();
                pollItemDTOs.clear();
                if (items != null){
                    pollItemDTOs.addAll(items);
                }
                pollDTO = resultResponse.getResponse().getPoll();
                pollId = pollDTO.getPollId();
                updateUi();
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request,
            int errorCode, String errorDescription) {
        switch (request.getId()) {
            // On a failed vote the button is re-enabled and the ticked ids are kept, so the user
            // can send again.
            case REST_VOTE:
                submitEnabled(true);
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        switch (request.getId()) {
            // QUIT and DONE both return the button from state 2 to state 1, whatever the outcome.
            case REST_VOTE:
                switch (restState){
                    case QUIT:
                    case DONE:
                        submit.updateState(1);
                        break;
                }
                break;
        }
    }


    /**
     * The dialog has one button without a listener, so it only dismisses; a touch outside closes
     * it as well.
     */
    protected void showDialogTip(Context context, String tip) {
        AlertDialog dlg = new AlertDialog.Builder(context)
                .setMessage(tip)
                .setPositiveButton(R.string.known, null)
                .create();
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();

    }

}
