/*
 * Holds one door-open record as a serializable bean that prints itself as JSON. The full
 * constructor copies its arguments into the matching fields but never touches
 * controllerCurrentTime. The no-argument constructor leaves every field null, to be filled through
 * the setters.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.io.Serializable;

public class DoorOpenRecordDTO implements Serializable {
    /**
     * A fixed version ID keeps earlier serialized records readable after compatible field changes.
     * Change it only when the serialized form breaks.
     */
    private static final long serialVersionUID = -4380114263826643146L;

    private Long id;
    
    private Byte type;
    
    private Byte passStatus;
    
    private Integer sn;
    
    private Byte doorNo;
    
    private Byte inOutStatus;
    
    private Long cardNo;
    
    private Long time;
    
    private String reason;
    
    /**
     * Kept as unparsed text, unlike the numeric time field. Only its setter assigns it, so a
     * record built with the full constructor carries null here until that setter is called.
     */
    private String controllerCurrentTime;
    
    public DoorOpenRecordDTO() {
        
    }

    public DoorOpenRecordDTO(Long id, Byte type, Byte passStatus, Integer sn, Byte doorNo, Byte inOutStatus,
            Long cardNo, CardType cardType, Long time, String reason) {
        this.id = id;
        this.type = type;
        this.passStatus = passStatus;
        this.sn = sn;
        this.doorNo = doorNo;
        this.inOutStatus = inOutStatus;
        this.cardNo = cardNo;
        this.time = time;
        this.reason = reason;
    }


    public String getControllerCurrentTime() {
        return controllerCurrentTime;
    }

    public void setControllerCurrentTime(String controllerCurrentTime) {
        this.controllerCurrentTime = controllerCurrentTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Byte getType() {
        return type;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    public Byte getPassStatus() {
        return passStatus;
    }

    public void setPassStatus(Byte passStatus) {
        this.passStatus = passStatus;
    }

    public Integer getSn() {
        return sn;
    }

    public void setSn(Integer sn) {
        this.sn = sn;
    }

    public Byte getDoorNo() {
        return doorNo;
    }

    public void setDoorNo(Byte doorNo) {
        this.doorNo = doorNo;
    }

    public Byte getInOutStatus() {
        return inOutStatus;
    }

    public void setInOutStatus(Byte inOutStatus) {
        this.inOutStatus = inOutStatus;
    }

    public Long getCardNo() {
        return cardNo;
    }

    public void setCardNo(Long cardNo) {
        this.cardNo = cardNo;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
    
    @Override
    public String toString() {
        // Prints the record through StringHelper's JSON conversion instead of the default class
        // name and hash, so logged records show their field values.
        return StringHelper.toJsonString(this);
    }
}
