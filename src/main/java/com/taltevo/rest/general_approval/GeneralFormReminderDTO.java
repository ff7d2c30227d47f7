package com.taltevo.rest.general_approval;

import com.taltevo.util.StringHelper;

/**
 * Same flag, title and content fields as CheckGeneralFormLimitResponse. This one is the
 * GetGeneralFormReminderRestResponse payload.
 */
public class GeneralFormReminderDTO {
    private Byte flag;
    private String title;
    private String content;

    public Byte getFlag() {
        return flag;
    }

    public void setFlag(Byte flag) {
        this.flag = flag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
