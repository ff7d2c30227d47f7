/*
 * Response wrapping a list of payment notify template word entries, printed as JSON by toString.
 */
package com.taltevo.rest.asset.template;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class CheckTemplateWordsExistResponse {

    /**
     * The annotation names the same class as the list's generic element type, so change both
     * together.
     */
    @ItemType(PaymentNotifyTemplateWordsDTO.class)
    private List<PaymentNotifyTemplateWordsDTO> templateWords;

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public List<PaymentNotifyTemplateWordsDTO> getTemplateWords() {
        return templateWords;
    }

    public void setTemplateWords(List<PaymentNotifyTemplateWordsDTO> templateWords) {
        this.templateWords = templateWords;
    }
}
