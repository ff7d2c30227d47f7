/*
 * Shared constants for flow code: a root path string, configuration version numbers, a limit on
 * name count, a limit on node minutes, numeric module ids and a few string keys. Fields declared
 * in an interface are implicitly public static final, so the explicit modifiers on some of them
 * change nothing.
 */
package com.taltevo.rest.flow;

public interface FlowConstants {
    // localFlowListener
    String ZK_ROOT_PATH = "/localFlowListener";

    // 流程内定义的版本号
    Integer FLOW_CONFIG_VER = 0;
    /**
     * This is an alias of FLOW_CONFIG_VER, so both start at 0 and change together.
     */
    Integer FLOW_CONFIG_START = FLOW_CONFIG_VER;
    
    Integer FLOW_MAX_NAME_CNT = 10;
    
    /**
     * 节点停留时间上限
     */
    Integer FLOW_NODE_AUTO_STEP_MINUTE = 180;

    /**
     * The module ids are Long objects above the small-value cache, so compare them with equals,
     * because == can fail between equal values held in different boxes.
     */
    Long PM_TASK_MODULE = 20100L;
    Long RESERVER_PLACE = 40050L;
    Long WAREHOUSE_REQUEST = 21000L;
    // 微招聘请求-表白
    Long TALENT_REQUEST = 40730L;
    // 单据申请，授权书
    public static final Long AUTHORIZATION_MODULE= 35000L;
    // 合同签署,合同签批
    public static final Long CONTRACT_MODULE = 21200L;
    //付款合同
    public static final Long PAYMENT_CONTRACT_MODULE = 21215L;
    // 工位转租
    public static final Long RELOCATION_MODULE= 49200L;
    // 各种认证申请，企业认证，小区申请等等
    public static final Long ORGANIZATION_MODULE = 50100L;
    // 用章申请
    public static final Long PAYMENT_APPLICATION_MODULE= 21300L;
    // 物资需求
    public static final Long REQUISITION_MODULE= 25000L;
    // 签批系统所有和立项有关的东西全部属于立项
    public static final Long JOURNAL_MODULE = 10400L;
    // 采购任务单
    public static final Long PURCHASE_MODULE = 26000L;
    // 企业预订
    public static final Long RENTALV2_MODULE = 40400L;
    // 装修管理
    public static final Long DECORATION_MODULE = 43000L;

    /**商务邀请**/
    public static final Long BUSINESS_INVITATION_MODULE = 150000L;

    /**招商广告**/
    public static final Long INVESTMENT_AD_MODULE = 150010L;

    String KV_CONFIG_PROJECT_CUSTOMIZE = "project-customize";

    String FLOW_STEP_NAME_PREFIX = "flow.stepname.";
    
    String EVALURTE_TITLE = "evaluate";
}
