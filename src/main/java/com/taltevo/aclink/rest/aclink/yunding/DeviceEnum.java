/*
 * Pairs each device type byte with a lowercase text label, and looks a constant up by its byte.
 */
package com.taltevo.aclink.rest.aclink.yunding;

public enum DeviceEnum {
  /*
   * 设备的类型：1：网关，4：门禁锁，5：电梯设备，7：水采集器，8：水表
   */
  GATEWAY((byte) 1,"gateway"),
  DOOR((byte) 4,"lock"),
  ELECTORDEVICE((byte)5,"electordevice"),
  WATERCOLLECTOR((byte) 7,"watercollector"),
  WATERDEVICE((byte)8,"waterdevice");

  private Byte code;
  private String desc;

  DeviceEnum(Byte code,String desc) {
    this.code = code;
    this.desc = desc;
  }

  public Byte getCode() {
    return code;
  }
  
  public String getDesc() {
    return desc;
  }

  /**
   * Compares with Byte.equals, so an unknown code or null yields null; for example 4 gives DOOR,
   * whose label is "lock".
   */
  public static DeviceEnum fromCode(Byte code) {
    for (DeviceEnum de : DeviceEnum.values()) {
      if (de.code.equals(code)) {
        return de;
      }
    }
    return null;
  }
}
