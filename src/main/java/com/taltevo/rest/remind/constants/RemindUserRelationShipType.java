/*
 * How the current user relates to a schedule owner, as byte codes 0 for colleague, 1 for self and
 * 2 for trustee, each with a Chinese text.
 */
package com.taltevo.rest.remind.constants;

public enum RemindUserRelationShipType {
  COLLEAGUE((byte)0, "同事"),
  OWNSELF((byte)1, "本人"),
  TRUSTEE((byte)2, "当前用户是日程拥有者的代管人");

  private byte code;
  private String text;

  RemindUserRelationShipType(byte code, String text) {
    this.code = code;
    this.text = text;
  }

  public byte getCode() {
    return code;
  }

  /**
   * Null returns early because == would unbox it; any code outside 0 to 2 gives null.
   */
  public static RemindUserRelationShipType fromCode(Byte code) {
    if(code == null)
      return null;
    for (RemindUserRelationShipType type : RemindUserRelationShipType.values()) {
      if (type.getCode() == code) {
        return type;
      }
    }
    return null;
  }
}
