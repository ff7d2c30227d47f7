/*
 * Lists three login kinds as bare constants with no codes or lookup.
 */
package com.taltevo.rest.user.user;

public enum DeviceIdentifierType {

    INNER_LOGIN, DEVICE_LOGIN, APPKEY_LOGIN

}
