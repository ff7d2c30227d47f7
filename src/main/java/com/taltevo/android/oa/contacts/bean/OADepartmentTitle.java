package com.taltevo.android.oa.contacts.bean;

/**
 * Section title row: a name and a description line.
 */
public class OADepartmentTitle {

    /**
     * Both fields can be null; the constructor stores them unchecked.
     */
    private String name;
    private String des;

    public OADepartmentTitle(String name, String des) {
        this.name = name;
        this.des = des;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
