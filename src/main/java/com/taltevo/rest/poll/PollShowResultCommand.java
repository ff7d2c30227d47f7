package com.taltevo.rest.poll;

import com.taltevo.util.StringHelper;

public class PollShowResultCommand {
    /**
     * Id of the poll whose results are asked for; null until set.
     */
    private Long pollId;

    public Long getPollId() {
        return pollId;
    }

    public void setPollId(Long pollId) {
        this.pollId = pollId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
