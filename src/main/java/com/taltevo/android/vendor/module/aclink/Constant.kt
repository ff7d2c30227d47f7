/*
 * Holds compile-time constants for the aclink module: activation-type codes, Intent extra keys,
 * Activity request codes, the module name and numeric aclink request IDs. Being const val, each
 * value is copied into the code that reads it, so changing one means rebuilding that code.
 */
package com.taltevo.android.vendor.module.aclink

object Constant {

    const val ACTIVE_TYPE_BT = 1
    const val ACTIVE_TYPE_QR = 2

    /**
     * Intent extra keys; the sender and the receiver must use the same constant for a value to
     * come through.
     */
    const val EXTRA_POSITION = "position"
    const val EXTRA_DATA = "data"
    const val EXTRA_MODEL = "model"
    const val EXTRA_OWNER_TYPE = "ownerType"
    const val EXTRA_OWNER_ID = "ownerId"
    const val EXTRA_DOOR_ID = "doorId"
    const val EXTRA_ACTIVE_TYPE = "active_type"
    const val EXTRA_DTO = "dto"// 前一个页面获取的数据
    const val EXTRA_DOORMAC = "door_mac"
    const val EXTRA_DOORNAME = "door_name"
    const val EXTRA_ALID = "alid"
    const val EXTRA_BLE_DEVICES = "ble_devices"
    const val EXTRA_BLE_DEVICE = "ble_device"

    /**
     * Activity request codes. REQUEST_CODE_SHOT_RESULT's 18 equals 0x12, so it fills the gap
     * between 0x11 and 0x13, and every code here, including REQUEST_SHOT_RESULT's 2, is distinct.
     */
    const val REQUESTCODE = 0x01
    // 拍照返回
    const val REQUEST_CODE_SHOT_RESULT = 18
    // 打开蓝牙requestCode
    const val REQUEST_CODE_ENABLE_BT = 0x11
    const val REQUEST_CODE_CHOOSE_GROUP = 0x13
    const val REQUEST_CODE_CHOOSE_RELATIVE = 0x14
    const val REQUEST_CODE_CHOOSE_SITE = 0x15
    const val REQUEST_CODE_CHOOSE_SPACE = 0x16


    const val REQUEST_SHOT_RESULT: Int = 2


    const val MODULE_ACLINK = "aclink"


    // Aclink RequestId
    const val LIST_USER_AUTH_REQUEST_ID = 1 //查看用户门禁列表
    /**
     * All request IDs in this group, from 1 up to 1005, are distinct, so a new entry needs a
     * number that is not yet used.
     */
    const val GET_PHOTO_SYNC_RESULT_REQUEST_ID = 2 //人脸识别同步结果
    const val LIST_AES_USER_KEY_REQUEST_ID = 4 //获取用户门禁钥匙
    const val SET_TOP_KEY_LIST_REQUEST_ID = 8 //管理员设置布局
    const val LIST_AES_USER_KEY_BY_USER_REQUEST_ID = 9 //管理员查询用户门禁钥匙
    const val DOOR_ACCESS_ACTIVE_V2_REQUEST_ID = 23 //激活钥匙
    const val CHECK_ACLINK_PRIVILEGE_REQUEST_ID = 50 //权限校验
    const val LIST_FACIAL_RECOGNITION_PHOTO_BY_USER_REQUEST_ID = 1000 // 获取单个用户人脸识别照片列表
    const val LIST_FACIAL_RECOGNITION_KEY_BY_USER_REQUEST_ID = 1002 // 获取单个用户人脸识别的钥匙列表
    const val LIST_ADMIN_AES_USER_KEY_REQUEST_ID = 1003 // 获取指定门禁的key列表，包括普通和人脸识别
    const val DOOR_ACCESS_ACTIVING_V2_REQUEST_ID = 39 //获取激活二维码
    const val DOOR_ACCESS_ACTIVING_REQUEST_ID = 40 //获取激活二维码
    const val DOOR_ACCESS_ACTIVED_REQUEST_ID = 41 //扫描二维码返回激活结果
    const val GET_ACTIVING_QR_REQUEST_ID = 42
    const val POST_QR_ACTIVE_RESULT_REQUEST_ID = 43
    const val GET_ACTIVE_INTRO_URL_REQUEST_ID = 44


    const val LIST_DOOR_ACCESS_BY_GROUP_ID_REQUEST_ID = 1005 // 通过分组id获取门禁列表

}
