package com.taltevo.rest.generalformv2;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class GeneralFormSingleLineTextDTO {
    /**
     * The annotation names the list's element class, so change both together if the rule type
     * changes.
     */
    @ItemType(GeneralFormSingleLineTextRulesDTO.class)
    private List<GeneralFormSingleLineTextRulesDTO> rules;

    public List<GeneralFormSingleLineTextRulesDTO> getRules() {
        return rules;
    }

    public void setRules(List<GeneralFormSingleLineTextRulesDTO> rules) {
        this.rules = rules;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
