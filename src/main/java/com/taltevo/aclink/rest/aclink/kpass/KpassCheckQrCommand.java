/*
 * Holds one request as a flat set of String fields, with a getter and setter for each and JSON
 * text from toString. No field is parsed or checked here, so each value stays exactly as set and
 * is null until set.
 */
package com.taltevo.aclink.rest.aclink.kpass;

import com.taltevo.util.StringHelper;

public class KpassCheckQrCommand {
    /**
     * All twenty-one fields are plain Strings, so values that look numeric or time-like, such as
     * EventCnt or EventTime, are kept as text and any conversion must happen where they are read.
     */
    private String Card;
    /**
     * type is the only field whose name starts in lowercase. Its accessors follow the same pattern
     * as the others.
     */
    private String type;
    private String Serial;
    private String ID;
    private String Reader;
    private String Status;
    private String Index;
    private String MAC;
    private String Name;
    private String Bthday;
    private String Sex;
    private String Nation;
    private String Addr;
    private String IndexAlarm;
    private String IndexEvent;
    private String Door;
    private String EventType;
    private String EventCnt;
    private String EventTime;
    private String Value;
    private String ValueType;

    public String getCard() {
        return Card;
    }

    public void setCard(String card) {
        Card = card;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        // The parameter has the same name as the field, so the this qualifier is required. Without
        // it the parameter would be assigned to itself and the field would stay null.
        this.type = type;
    }

    public String getSerial() {
        return Serial;
    }

    public void setSerial(String serial) {
        Serial = serial;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        // As in setType, the parameter shadows the field, so this.ID is needed to write the field.
        this.ID = ID;
    }

    public String getReader() {
        return Reader;
    }

    public void setReader(String reader) {
        Reader = reader;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getIndex() {
        return Index;
    }

    public void setIndex(String index) {
        Index = index;
    }

    public String getMAC() {
        return MAC;
    }

    public void setMAC(String MAC) {
        // The parameter shadows the field, so the this qualifier is needed for the assignment to
        // take effect.
        this.MAC = MAC;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getBthday() {
        return Bthday;
    }

    public void setBthday(String bthday) {
        Bthday = bthday;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public String getNation() {
        return Nation;
    }

    public void setNation(String nation) {
        Nation = nation;
    }

    public String getAddr() {
        return Addr;
    }

    public void setAddr(String addr) {
        Addr = addr;
    }

    public String getIndexAlarm() {
        return IndexAlarm;
    }

    public void setIndexAlarm(String indexAlarm) {
        IndexAlarm = indexAlarm;
    }

    public String getIndexEvent() {
        return IndexEvent;
    }

    public void setIndexEvent(String indexEvent) {
        IndexEvent = indexEvent;
    }

    public String getDoor() {
        return Door;
    }

    public void setDoor(String door) {
        Door = door;
    }

    public String getEventType() {
        return EventType;
    }

    public void setEventType(String eventType) {
        EventType = eventType;
    }

    public String getEventCnt() {
        return EventCnt;
    }

    public void setEventCnt(String eventCnt) {
        EventCnt = eventCnt;
    }

    public String getEventTime() {
        return EventTime;
    }

    public void setEventTime(String eventTime) {
        EventTime = eventTime;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public String getValueType() {
        return ValueType;
    }

    public void setValueType(String valueType) {
        ValueType = valueType;
    }

    @Override
    public String toString() {
        // Delegates to StringHelper.toJsonString, so the text follows whatever that helper
        // serializes from this object, not a hand-written field list.
        return StringHelper.toJsonString(this);
    }
}
