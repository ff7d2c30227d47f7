package com.taltevo.rest.general_approval;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields. It serves as the payload type of PostGeneralFormRestResponse.
 */
public class PostGeneralFormDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
