package com.taltevo.rest.device_management;

/*
 * 说明
 * 此接口无返回参数
 */
public class CacheDeviceTasksResponse {

}
