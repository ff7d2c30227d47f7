/*
 * Poll editor. After the base layout is inflated, it finds the visible-scope sub-menu and an
 * all-scope check box by tag name and wires them together. getEmbedJson collects the due date,
 * option flags, vote items, tag and vote state into a PollPostCommand and serializes it with Gson.
 * Every view it reads is found through the tag-name constants below, which the poll form factory
 * must use. initReleaseStatus switches the form to show the vote state instead of the option check
 * boxes.
 */
package com.taltevo.android.editor.post;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.taltevo.android.base.OnRequest;
import com.taltevo.android.editor.EditCheckBox;
import com.taltevo.android.editor.EditDateTimePicker;
import com.taltevo.android.editor.EditNewTag;
import com.taltevo.android.editor.EditSubMenu;
import com.taltevo.android.editor.EditVote;
import com.taltevo.android.editor.EditVoteState;
import com.taltevo.android.forum.fragment.PostVisibleScopeChosenFragment;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.poll.PollItemDTO;
import com.taltevo.rest.poll.PollPostCommand;

import java.util.ArrayList;

public class PostEditorOfPoll extends PostEditor {
    /**
     * Kept so the scope-picker intent can be built when the sub-menu is clicked.
     */
    private Context mContext;
    /**
     * Set in inflateSubLayout from the view tagged tag. It stays null when no such view exists,
     * and getEmbedJson checks for that.
     */
    public EditNewTag mEditTag;

    public EditSubMenu mSubMenuOfVisibleScope;
    private EditCheckBox mAllScopeVisibleCheckBox;

    public final static String TAG_NAME_POLL_VOTE_STATE = "vote_state";

    public PostEditorOfPoll(Context context){
        this.mContext = context;
    }

    @Override
    public void inflateSubLayout(final OnRequest onRequest, LayoutInflater inflater, ViewGroup container) {
        // Super must run first so the edit views exist before they are looked up by tag name.
        super.inflateSubLayout(onRequest, inflater, container);

        mSubMenuOfVisibleScope = (EditSubMenu)findEditViewByTagName("visible_scope");
        mAllScopeVisibleCheckBox = (EditCheckBox)findEditViewByTagName("all_scope_visible");
        if (mSubMenuOfVisibleScope != null){
            // Opens the scope picker seeded with the currently selected region ids; 3 is the
            // request code its result returns with.
            mSubMenuOfVisibleScope.setOnClickListener(new EditSubMenu.onClickListener() {
                @Override
                public void onClick() {
                    Intent intent = PostVisibleScopeChosenFragment.buildIntent(mContext, getSelectVisibleRegionIdList());
                    mSubMenuOfVisibleScope.startActivityForResult(intent, 3);
                }
            });
            mSubMenuOfVisibleScope.showTopDivider(true);
            if (mSubMenuOfVisibleScope.getView() != null) {
                // The sub-menu starts hidden even when no all-scope check box is present.
                mSubMenuOfVisibleScope.getView().setVisibility(View.GONE);
            }
        }

        if (mAllScopeVisibleCheckBox != null){
            mAllScopeVisibleCheckBox.setCheckBoxOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checked means all scopes, so the sub-menu is hidden; unchecking shows it so
                    // a narrower range can be chosen.
                    mSubMenuOfVisibleScope.getView().setVisibility(isChecked ? View.GONE : View.VISIBLE);
                }
            });
            if (mAllScopeVisibleCheckBox.getView() != null) {
                mAllScopeVisibleCheckBox.getView().setVisibility(View.GONE);
            }

            if (mSubMenuOfVisibleScope != null){
                mSubMenuOfVisibleScope.getView().setVisibility(View.GONE);
            }
        }

        mEditTag = (EditNewTag) findEditViewByTagName("tag");
    }

    public final static String TAG_NAME_TIME = "time";
    public final static String TAG_NAME_MULTIPLE = "multiple";
    public final static String TAG_NAME_ANONYM = "anonym";
    public final static String TAG_NAME_WECHAT_POLL = "wechat_poll";
    public final static String TAG_NAME_VOTE = "vote";

    @Override
    public Long getEmbedAppId() {
        // Fixed embedded app id for polls, returned whatever the form contains.
        return 14L;
    }

    @Override
    public String getEmbedJson() {
        // Casts the views tagged time, multiple, anonym, wechat_poll, vote and vote_state without
        // checking them. The start time is the moment of this call, so calling it later moves the
        // poll's start.
        PollPostCommand pollPostCommand = new PollPostCommand();
        EditDateTimePicker time = (EditDateTimePicker)findEditViewByTagName(TAG_NAME_TIME);

        long startTime = System.currentTimeMillis();
        long stopTime = time.getDateAndTimeInMilles();
        pollPostCommand.setStartTime(DateUtils.getTime(startTime));
        pollPostCommand.setStopTime(DateUtils.getTime(stopTime));

        EditCheckBox multi = (EditCheckBox)findEditViewByTagName(TAG_NAME_MULTIPLE);
        // Each check box is sent as 1 when checked and 0 otherwise; the wechat_poll value is
        // narrowed to a byte.
        pollPostCommand.setMultiChoiceFlag(multi.isChecked() ? 1 : 0);

        EditCheckBox anonym = (EditCheckBox)findEditViewByTagName(TAG_NAME_ANONYM);
        pollPostCommand.setAnonymousFlag(anonym.isChecked() ? 1 : 0);
        EditCheckBox wechatPoll = (EditCheckBox)findEditViewByTagName(TAG_NAME_WECHAT_POLL);
        pollPostCommand.setWechatPoll((byte)(wechatPoll.isChecked() ? 1 : 0));

        EditVote vote = (EditVote)findEditViewByTagName(TAG_NAME_VOTE);
        ArrayList<PollItemDTO> pollItemDTOs = new ArrayList<PollItemDTO>();
        int count = vote.getVoteItems().size();
        for (int i = 0; i < count; i++) {
            EditVote.VoteItem voteItem = vote.getVoteItems().get(i);
            PollItemDTO pollItemDTO = new PollItemDTO();
            // Item ids are list positions, e.g. three items get ids 0, 1 and 2, so reordering
            // items changes their ids.
            pollItemDTO.setItemId((long)i);
            pollItemDTO.setSubject(voteItem.text);
            pollItemDTO.setCoverUrl(voteItem.imagePath);
            pollItemDTOs.add(pollItemDTO);
        }
        if(mEditTag!=null) {
            pollPostCommand.setTag(mEditTag.getTag());
        }
        pollPostCommand.setItemList(pollItemDTOs);
        EditVoteState state = (EditVoteState) findEditViewByTagName(TAG_NAME_POLL_VOTE_STATE);
        // Status and pause description are sent only while the vote-state view is visible, which
        // initReleaseStatus requests through setVisibility(true); otherwise they stay unset on the
        // command.
        if (state.getVisibility() == View.VISIBLE) {
            pollPostCommand.setProcessStatus(state.getPollStatus());
            pollPostCommand.setPauseDescription(state.getPauseDescription());
        }
        return GsonHelper.toJson(pollPostCommand);
    }

    @Override
    public String getVoteContent() {
        EditVote vote = (EditVote)findEditViewByTagName(TAG_NAME_VOTE);
        ArrayList<PollItemDTO> pollItemDTOs = new ArrayList<PollItemDTO>();
        int count = vote.getVoteItems().size();
        String content = "";
        for (int i = 0; i < count; i++) {
            EditVote.VoteItem voteItem = vote.getVoteItems().get(i);
            content += voteItem.text;
        }
        return content;
    }

    /**
     * Hides the three option check boxes and shows the vote state. Call it only once those four
     * views have been added, since each one is looked up by tag name and used without a null
     * check.
     */
    public void initReleaseStatus() {
        EditCheckBox multi = (EditCheckBox)findEditViewByTagName(TAG_NAME_MULTIPLE);
        multi.setVisibility(false);

        EditCheckBox anonym = (EditCheckBox)findEditViewByTagName(TAG_NAME_ANONYM);
        anonym.setVisibility(false);
        EditCheckBox wechatPoll = (EditCheckBox)findEditViewByTagName(TAG_NAME_WECHAT_POLL);
        wechatPoll.setVisibility(false);
        EditVoteState state = (EditVoteState) findEditViewByTagName(TAG_NAME_POLL_VOTE_STATE);
        state.setVisibility(true);
    }
}
