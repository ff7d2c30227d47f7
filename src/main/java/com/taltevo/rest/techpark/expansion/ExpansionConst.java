package com.taltevo.rest.techpark.expansion;

/**
 * Constants of the enterprise-settlement (expansion) module.
 */
public class ExpansionConst {
    /** Module id of enterprise settlement, the same id as ModuleMapping.ENTERPRISE_SETTLE. */
    public static final Long MODULE_ID = 40100L;
}
