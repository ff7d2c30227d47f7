package com.taltevo.rest.general_approval;

/**
 * The approval form field: the same field as the v2 form field (generalformv2), under the package that the approval code imports.
 */
public class GeneralFormFieldDTO extends com.taltevo.rest.generalformv2.GeneralFormFieldDTO {

}
