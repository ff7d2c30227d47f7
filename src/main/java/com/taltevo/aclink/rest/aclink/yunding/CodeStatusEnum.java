/*
 * Maps authorization-code status bytes (1, 0, 2) to constants and back.
 */
package com.taltevo.aclink.rest.aclink.yunding;

public enum CodeStatusEnum {
  // 授权码状态：1-有效，0-无效，2-正在同步
  VALID((byte) 1),
  INVALD((byte) 0),
  SYNCING((byte)2);

  private Byte code;

  CodeStatusEnum(Byte code) {
    this.code = code;
  }

  public Byte getCode() {
    return code;
  }

  /**
   * Scans the constants in order; returns null for a null or unknown code.
   */
  public static CodeStatusEnum fromCode(Byte code) {
    for (CodeStatusEnum cse : CodeStatusEnum.values()) {
      if (cse.code.equals(code)) {
        return cse;
      }
    }
    return null;
  }
}
