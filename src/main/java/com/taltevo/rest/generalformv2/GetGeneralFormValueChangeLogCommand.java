/*
 * Request carrying only the id of a form value whose change log is wanted, and because formValueId
 * is @NotNull, validation rejects a request without it.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class GetGeneralFormValueChangeLogCommand {

    @NotNull
    private Long formValueId;

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public Long getFormValueId() {
        return formValueId;
    }

    public void setFormValueId(Long formValueId) {
        this.formValueId = formValueId;
    }
}
