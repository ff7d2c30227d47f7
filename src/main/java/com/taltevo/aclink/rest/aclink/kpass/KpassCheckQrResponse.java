/*
 * Holds the reply to a QR check as twelve String fields with plain accessors. toString renders the
 * object as JSON through StringHelper. Nothing is validated or converted here, so each value is
 * kept as given.
 */
package com.taltevo.aclink.rest.aclink.kpass;

import com.taltevo.util.StringHelper;

public class KpassCheckQrResponse {
    /**
     * Every field is a String, so values such as Time, LCDTime, Systime or Times are carried as
     * text.
     */
    private String AcsRes;
    private String ActIndex;
    private String Time;
    private String LCD;
    private String LCDTime;
    private String Name;
    private String Note;
    private String Card;
    private String Systime;
    private String Voice;
    private String OEM;
    private String Times;

    public String getAcsRes() {
        return AcsRes;
    }

    public void setAcsRes(String acsRes) {
        AcsRes = acsRes;
    }

    public String getActIndex() {
        return ActIndex;
    }

    public void setActIndex(String actIndex) {
        ActIndex = actIndex;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getLCD() {
        return LCD;
    }

    public void setLCD(String LCD) {
        // The parameter shadows the field, so this.LCD is required. Without it the field would
        // never be written.
        this.LCD = LCD;
    }

    public String getLCDTime() {
        return LCDTime;
    }

    public void setLCDTime(String LCDTime) {
        // The parameter shadows the field, so the this qualifier is needed here too.
        this.LCDTime = LCDTime;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String note) {
        Note = note;
    }

    public String getCard() {
        return Card;
    }

    public void setCard(String card) {
        Card = card;
    }

    public String getSystime() {
        return Systime;
    }

    public void setSystime(String systime) {
        Systime = systime;
    }

    public String getVoice() {
        return Voice;
    }

    public void setVoice(String voice) {
        Voice = voice;
    }

    public String getOEM() {
        return OEM;
    }

    public void setOEM(String OEM) {
        // The parameter shadows the field, so the assignment must go through this.
        this.OEM = OEM;
    }

    public String getTimes() {
        return Times;
    }

    public void setTimes(String times) {
        Times = times;
    }

    @Override
    public String toString() {
        // The JSON output depends on StringHelper.toJsonString, not on a field list written here.
        return StringHelper.toJsonString(this);
    }
}
