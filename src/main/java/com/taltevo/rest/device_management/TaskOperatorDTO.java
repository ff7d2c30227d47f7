/*
 * Names one task operator by user id and display name, and renders both as JSON through toString.
 */
package com.taltevo.rest.device_management;

import com.taltevo.util.StringHelper;

/**
* <ul>
* <li>operatorUid: 操作人的用户id</li>
* <li>operaorName: 操作人的名字</li>
* </ul>
*/
public class TaskOperatorDTO {
    private Long operatorUid;

    /**
     * Both accessors use the spelling operaorName, so any rename must change the field, getter and
     * setter together.
     */
    private String operaorName;

    public Long getOperatorUid() {
        return operatorUid;
    }

    public void setOperatorUid(Long operatorUid) {
        this.operatorUid = operatorUid;
    }

    public String getOperaorName() {
        return operaorName;
    }

    public void setOperaorName(String operaorName) {
        this.operaorName = operaorName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
