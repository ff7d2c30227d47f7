/*
 * Response holding a general form definition together with a byte defaultConfig flag, rendered as
 * JSON text by toString.
 */
package com.taltevo.rest.opportunity;

import com.taltevo.rest.generalformv2.GeneralFormDTO;
import com.taltevo.util.StringHelper;

public class GetRunningOpportunityFormResponse {

    private GeneralFormDTO generalForm;
    private Byte defaultConfig;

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
        // Delegates to StringHelper.toJsonString, so logging this object prints its field values
        // as JSON rather than the default class name and hash.
        return StringHelper.toJsonString(this);
    }
}
