package com.taltevo.rest.poll;

import com.taltevo.util.StringHelper;

/**
 * One poll option with a subject, a cover image URL and a vote count. voteCount is a nullable
 * Integer, so unboxing a missing count throws NullPointerException.
 */
public class PollItemDTO {
    private Long itemId;
    private String subject;
    private String coverUrl;
    private Integer voteCount;
    private Byte pollVoterStatus;

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public Integer getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(Integer voteCount) {
        this.voteCount = voteCount;
    }

    public Byte getPollVoterStatus() {
        return pollVoterStatus;
    }

    public void setPollVoterStatus(Byte pollVoterStatus) {
        this.pollVoterStatus = pollVoterStatus;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
