package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

/**
 * Same three fields as GeneralFormReminderDTO, in a different order. flag is a raw Byte with no
 * enum here.
 */
public class CheckGeneralFormLimitResponse {
    private Byte flag;
    private String content;
    private String title;

    public Byte getFlag() {
        return flag;
    }

    public void setFlag(Byte flag) {
        this.flag = flag;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
