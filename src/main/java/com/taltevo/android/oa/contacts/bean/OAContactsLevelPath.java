package com.taltevo.android.oa.contacts.bean;

/**
 * One step of the department path shown above a contacts page (company > department > ...).
 */
public class OAContactsLevelPath {

    /**
     * Boxed, so a step can carry no id; check it for null before unboxing.
     */
    private Long id;
    private String name;

    public OAContactsLevelPath(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
