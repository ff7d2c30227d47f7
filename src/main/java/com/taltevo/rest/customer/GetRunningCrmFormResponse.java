/*
 * Returns the CRM form currently in use together with a flag for whether it is the default
 * configuration; toString serialises the object to JSON through StringHelper.
 */
package com.taltevo.rest.customer;

import com.taltevo.rest.generalformv2.GeneralFormDTO;
import com.taltevo.util.StringHelper;

public class GetRunningCrmFormResponse {
    private GeneralFormDTO generalForm;
    private Byte defaultConfig;//是否是默认配置 0:不是,1:是

    /**
     * The no-argument constructor leaves both fields null until the setters are called.
     */
    public GetRunningCrmFormResponse() {
    }

    public GeneralFormDTO getGeneralForm() {
        return generalForm;
    }

    public void setGeneralForm(GeneralFormDTO generalForm) {
        this.generalForm = generalForm;
    }

    public Byte getDefaultConfig() {
        return defaultConfig;
    }

    public void setDefaultConfig(Byte defaultConfig) {
        this.defaultConfig = defaultConfig;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
