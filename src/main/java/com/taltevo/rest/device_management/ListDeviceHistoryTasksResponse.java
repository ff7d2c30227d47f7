/*
 * Declares a response type with no fields, so it carries no data.
 */
package com.taltevo.rest.device_management;

public class ListDeviceHistoryTasksResponse {
}
