package com.taltevo.rest.poll;

import com.taltevo.util.StringHelper;

/**
 * Poll summary. anonymousFlag and multiChoiceFlag are Byte here but Integer in PollPostCommand, so
 * copying between the two needs conversion.
 */
public class PollDTO {
    private String pauseDescription;
    private Byte processStatus;
    private Long pollId;
    private Integer pollCount;
    /**
     * pollVoterStatus is a Byte code, and PollItemDTO carries a field of the same name for each
     * item.
     */
    private Byte pollVoterStatus;
    private Byte anonymousFlag;
    private Byte multiChoiceFlag;
    /**
     * stopTime is kept as an unparsed string, and this class does not fix its format.
     */
    private String stopTime;

    public String getPauseDescription() {
        return pauseDescription;
    }

    public void setPauseDescription(String pauseDescription) {
        this.pauseDescription = pauseDescription;
    }

    public Byte getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(Byte processStatus) {
        this.processStatus = processStatus;
    }

    public Long getPollId() {
        return pollId;
    }

    public void setPollId(Long pollId) {
        this.pollId = pollId;
    }

    public Integer getPollCount() {
        return pollCount;
    }

    public void setPollCount(Integer pollCount) {
        this.pollCount = pollCount;
    }

    public Byte getPollVoterStatus() {
        return pollVoterStatus;
    }

    public void setPollVoterStatus(Byte pollVoterStatus) {
        this.pollVoterStatus = pollVoterStatus;
    }

    public Byte getAnonymousFlag() {
        return anonymousFlag;
    }

    public void setAnonymousFlag(Byte anonymousFlag) {
        this.anonymousFlag = anonymousFlag;
    }

    public Byte getMultiChoiceFlag() {
        return multiChoiceFlag;
    }

    public void setMultiChoiceFlag(Byte multiChoiceFlag) {
        this.multiChoiceFlag = multiChoiceFlag;
    }

    public String getStopTime() {
        return stopTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
