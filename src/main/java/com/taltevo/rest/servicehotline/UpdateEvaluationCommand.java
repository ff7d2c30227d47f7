package com.taltevo.rest.servicehotline;

import com.taltevo.util.StringHelper;

public class UpdateEvaluationCommand {
    private Long id;
    /**
     * Byte with no range check here; null when unset.
     */
    private Byte evaluation;
    private String content;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Byte getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(Byte evaluation) {
        this.evaluation = evaluation;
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
