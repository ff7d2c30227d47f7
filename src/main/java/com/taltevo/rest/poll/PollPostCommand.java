package com.taltevo.rest.poll;

import com.taltevo.util.StringHelper;

import java.util.ArrayList;

/**
 * Payload for posting a poll. multiChoiceFlag and anonymousFlag are Integers here, while PollDTO
 * uses Byte for the same flags.
 */
public class PollPostCommand {
    private Integer multiChoiceFlag;
    private Integer anonymousFlag;
    private Byte wechatPoll;
    private String tag;
    /**
     * itemList is declared as an ArrayList, not a List, so the setter accepts only ArrayList
     * instances and not other List implementations.
     */
    private ArrayList<PollItemDTO> itemList;
    private Byte processStatus;
    private String pauseDescription;
    /**
     * startTime and stopTime are plain strings. This class does not parse them or check that the
     * start comes before the stop.
     */
    private String startTime;
    private String stopTime;

    public Integer getMultiChoiceFlag() {
        return multiChoiceFlag;
    }

    public void setMultiChoiceFlag(Integer multiChoiceFlag) {
        this.multiChoiceFlag = multiChoiceFlag;
    }

    public Integer getAnonymousFlag() {
        return anonymousFlag;
    }

    public void setAnonymousFlag(Integer anonymousFlag) {
        this.anonymousFlag = anonymousFlag;
    }

    public Byte getWechatPoll() {
        return wechatPoll;
    }

    public void setWechatPoll(Byte wechatPoll) {
        this.wechatPoll = wechatPoll;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public ArrayList<PollItemDTO> getItemList() {
        return itemList;
    }

    public void setItemList(ArrayList<PollItemDTO> itemList) {
        this.itemList = itemList;
    }

    public Byte getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(Byte processStatus) {
        this.processStatus = processStatus;
    }

    public String getPauseDescription() {
        return pauseDescription;
    }

    public void setPauseDescription(String pauseDescription) {
        this.pauseDescription = pauseDescription;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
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
