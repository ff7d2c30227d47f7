package com.taltevo.rest.user.user;

/**
 * 
 * <ul>
 *  用户身份标识符类型：
 *  <li>0 - 手机号(MOBILE)</li>
 *  <li>1 - 电子邮箱(EMAIL)</li>
 *  <li>2 - unionid (UNION_ID)</li>
 *  <li>3 - 公众号openid (WX)</li>
 *  <li>4 - 小程序openid (MINI_PROGRAM)</li>
 *  <li>5 - 学号 (SNO)</li>
 *  <li>6 - 身份证号码 (ID_CARD)</li>
 *  <li>7 - 阿里云生活圈小程序 (ALIPAY)</li>
 *  <li>8 - APP内微信登陆 (WX_APP)</li>
 * </ul>
 *
 *
 */
public enum IdentifierType {
    /**
     * 
     * <b>0 - MOBILE：手机号</b>
     * 
     */
    MOBILE((byte)0), 
    /**
     * 
     * <b>1 - EMAIL：电子邮箱</b>
     * 
     */
    EMAIL((byte)1),
    
    /**
     * 
     * <b>2 - UNION_ID</b>
     * 
     */
    UNION_ID((byte)2),

    /**
     * 
     * <b>3 - WX：公众号openid</b>
     * 
     */
    WX((byte)3),

    /**
     * 
     * <b>4 - MINI_PROGRAM：小程序openid</b>
     * 
     */
    MINI_PROGRAM((byte)4),

    /**
     * 
     * <b>5 - SNO：学号</b>
     * 
     */
    SNO((byte)5),

    /**
     * 
     * <b>6 - ID_CARD：身份证号</b>
     * 
     */
    ID_CARD((byte)6),
    /**
     *
     * <b>7 - 阿里云生活圈小程序</b>
     *
     */
    ALIPAY((byte)7),
    /**
     *
     * <b>8 - APP 内微信登陆</b>
     *
     */
    WX_APP((byte)8);

    private byte code;

    private IdentifierType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Only "mobile" and "email" are accepted, case-insensitively. Every other type throws,
     * including those fromCode supports. A null str throws NullPointerException.
     */
    public static IdentifierType fromString(String str) {
        if(str.equalsIgnoreCase("mobile")) {
            return IdentifierType.MOBILE;
        } else if(str.equalsIgnoreCase("email")) {
            return IdentifierType.EMAIL;
        } else {
            // not supported yet
            throw new RuntimeException("Invalid IdentifierType " + str);
        }
    }
    
    /**
     * This switch must cover every constant above. Adding a type without adding a case makes
     * fromCode return null for it.
     */
    public static IdentifierType fromCode(Byte code) {
        
        if(code == null) {
            return null;
        }
        
        switch(code) {
        
        case 0:
            return MOBILE;
        case 1:
            return EMAIL;
        case 2:
            return UNION_ID;
        case 3:
            return WX;
        case 4:
            return MINI_PROGRAM;
        case 5:
            return SNO;
        case 6:
            return ID_CARD;
        case 7:
            return ALIPAY;
        case 8:
            return WX_APP;
        default:
            return null;
        }
        
    }
}
