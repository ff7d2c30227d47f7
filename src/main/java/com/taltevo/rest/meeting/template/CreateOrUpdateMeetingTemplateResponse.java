/*
 * Returns a single nullable Byte cover flag, which uses the same 0 and 1 codes that
 * CoverFlag.fromStatus converts. toString prints the object as JSON.
 */
package com.taltevo.rest.meeting.template;

import com.taltevo.util.StringHelper;

public class CreateOrUpdateMeetingTemplateResponse {
    /**
     * <pre>
     * 覆盖标识 ：
     * No: 0,不覆盖;
     * yes：1，覆盖
     * </pre>
     */
    private Byte coverFlag;

    public Byte getCoverFlag() {
        return coverFlag;
    }

    public void setCoverFlag(Byte coverFlag) {
        this.coverFlag = coverFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
