/*
 * Carries a module id and a module name as a bean, and builds its string form through a JSON
 * helper.
 */
package com.taltevo.rest.miniProgram;

import com.taltevo.util.StringHelper;

public class MiniProgramModuleDTO {

    private Long miniProgramModuleId;
    private String miniProgramModuleName;

    public Long getMiniProgramModuleId() {
        return miniProgramModuleId;
    }

    public void setMiniProgramModuleId(Long miniProgramModuleId) {
        this.miniProgramModuleId = miniProgramModuleId;
    }

    public String getMiniProgramModuleName() {
        return miniProgramModuleName;
    }

    public void setMiniProgramModuleName(String miniProgramModuleName) {
        this.miniProgramModuleName = miniProgramModuleName;
    }

    @Override
    public String toString() {
        // Returns whatever StringHelper.toJsonString produces for this object, in place of the
        // default identity string that Object.toString gives.
        return StringHelper.toJsonString(this);
    }
}
