/*
 * Declares the module's error scope string and its integer error codes as interface constants,
 * which are implicitly public, static and final.
 */
package com.taltevo.rest.generalformv2;

public interface GeneralFormErrorCode {
    /**
     * Codes from 10001 to 10013 cover lookup, naming, template, search, sync, export and flow
     * failures, while 20001 covers import limits.
     */
    String SCOPE = "GeneralFormV2";
    // 参数错误
    int ERROR_FORM_INVALID_PARAMETER = 10001;
    // 表单信息不存在
    int ERROR_FORM_NOT_EXISTS = 10002;
    // 表单名重复
    int ERROR_FORM_NAME_EXISTS = 10003;
    // 打印模板不存在
    int ERROR_FORM_PRINT_TEMPLATE_NOT_FOUND = 10004;
    // 模板已存在
    int ERROR_FORM_PRINT_TEMPLATE_IS_EXISTS = 10005;

    // 获取表单字段值失败
    int ERROR_FORM_SEARCH_FROMVALUES_FAILED = 10006;
    // 表单同步到ElasticSearch失败
    int ERROR_FORM_SYNC_TO_ES = 10007;
    //表单不是最新的,前端需要重新获取表单
    int ERROR_FORM_NOT_NEWEST = 10008;
    //导出数据失败
    int ERROR_EXPORT_VALUE = 10009;
    //导出表单数据失败
    int ERROR_EXPORT_FORM = 10010;
    //flow上传文件失败
    int ERROR_GET_TEMPLATE_FILE = 10011;
    //流程表单内容处理失败
    int ERROR_PROCESS_FLOW_CONTENT = 10012;
    //流转信息为空
    int ERROR_FLOW_DUMP_IS_NULL = 10013;

    /**
     * 导入组件“组件名称”时，最大允许导入XX个，
     * 表单当前已有XX个
     */
    int ERROR_IMPORT_STRUCTURE = 20001;
}
