/*
 * Holds a list of common-question DTOs for a reorder request, and the accessors pass the same list
 * reference through with no copy or check.
 */
package com.taltevo.rest.dingzhi.gangwanyijia.admin;

import com.taltevo.rest.dingzhi.gangwanyijia.GangwanyijiaApartmentCommonQuestionsDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ModifyApartmentApplyCommonQuestionOrderCommand {
    /**
     * Package-private, so code in this package can read or replace it without going through the
     * accessors.
     */
    List<GangwanyijiaApartmentCommonQuestionsDTO> commonQuestionsDTOS;

    @Override
    public String toString() {
    	return StringHelper.toJsonString(this);
    }

    public List<GangwanyijiaApartmentCommonQuestionsDTO> getCommonQuestionsDTOS() {
        return commonQuestionsDTOS;
    }

    public void setCommonQuestionsDTOS(List<GangwanyijiaApartmentCommonQuestionsDTO> commonQuestionsDTOS) {
        this.commonQuestionsDTOS = commonQuestionsDTOS;
    }
}
