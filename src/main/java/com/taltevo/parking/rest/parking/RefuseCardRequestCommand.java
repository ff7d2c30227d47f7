package com.taltevo.parking.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * Refusal of one card request. It carries both the request id and its flow case id, with the
 * button and the text content. All four fields are nullable, and nothing here checks them.
 */
public class RefuseCardRequestCommand {
    private Long requestId;
    private Long flowCaseId;
    private Long buttonId;
    private String content;

    public Long getRequestId() {
        return requestId;
    }

    public void setRequestId(Long requestId) {
        this.requestId = requestId;
    }

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public Long getButtonId() {
        return buttonId;
    }

    public void setButtonId(Long buttonId) {
        this.buttonId = buttonId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
