/*
 * Carries the inputs of a debug-command request for one door: identifiers, a Wi-Fi password, an
 * RSA key pair given as strings, a command code, two signal timings and an open-or-close flag.
 * Every field is a nullable wrapper with a plain getter and setter, and toString passes the whole
 * object to StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class GetDebugCmdCommand {
   private Long doorId;
   private String alid;
   private String wifiPassword;
   private String rsaPubKey;
   private String rsaPriKey;
   /**
    * Byte wrapper, so a request with no command stays null instead of defaulting to zero; the
    * command values are not defined in this class.
    */
   private Byte cmdCode;
   /**
    * Both signal times are nullable Integers, and this class fixes neither their unit nor a range.
    */
   private Integer firstSignalTime;
   private Integer secondSignalTime;
   private Byte openOrClose;
   
   
   public Long getDoorId() {
       return doorId;
   }
   public void setDoorId(Long doorId) {
       this.doorId = doorId;
   }
   public String getAlid() {
       return alid;
   }
   public void setAlid(String alid) {
       this.alid = alid;
   }
   public String getWifiPassword() {
       return wifiPassword;
   }
   public void setWifiPassword(String wifiPassword) {
       this.wifiPassword = wifiPassword;
   }
   public String getRsaPubKey() {
       return rsaPubKey;
   }
   public void setRsaPubKey(String rsaPubKey) {
       this.rsaPubKey = rsaPubKey;
   }
   public String getRsaPriKey() {
       return rsaPriKey;
   }
   public void setRsaPriKey(String rsaPriKey) {
       this.rsaPriKey = rsaPriKey;
   }
    public Byte getCmdCode() {
        return cmdCode;
    }
    public void setCmdCode(Byte cmdCode) {
        this.cmdCode = cmdCode;
    }
    public Integer getFirstSignalTime() {
        return firstSignalTime;
    }
    public void setFirstSignalTime(Integer firstSignalTime) {
        this.firstSignalTime = firstSignalTime;
    }
    public Integer getSecondSignalTime() {
        return secondSignalTime;
    }
    public void setSecondSignalTime(Integer secondSignalTime) {
        this.secondSignalTime = secondSignalTime;
    }
    public Byte getOpenOrClose() {
        return openOrClose;
    }
    public void setOpenOrClose(Byte openOrClose) {
        this.openOrClose = openOrClose;
    }
    @Override
    public String toString() {
        // The text form is whatever StringHelper.toJsonString produces for this object; nothing is
        // formatted here.
        return StringHelper.toJsonString(this);
    }
    
}
