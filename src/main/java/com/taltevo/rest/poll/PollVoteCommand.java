package com.taltevo.rest.poll;

import com.taltevo.util.StringHelper;

import java.util.ArrayList;

public class PollVoteCommand {
    private Long pollId;
    /**
     * Typed as ArrayList rather than List, so results of List.of or Arrays.asList cannot be passed
     * in.
     */
    private ArrayList<Long> itemIds;

    public Long getPollId() {
        return pollId;
    }

    public void setPollId(Long pollId) {
        this.pollId = pollId;
    }

    public ArrayList<Long> getItemIds() {
        return itemIds;
    }

    public void setItemIds(ArrayList<Long> itemIds) {
        this.itemIds = itemIds;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
