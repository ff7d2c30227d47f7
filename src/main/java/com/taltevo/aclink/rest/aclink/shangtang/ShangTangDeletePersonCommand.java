/*
 * Holds the namespace, person id and person type used to delete a person. Each field is marked
 * @NotNull. That marker takes effect only when a Bean Validation validator checks the object,
 * since the setters themselves accept null.
 */
package com.taltevo.aclink.rest.aclink.shangtang;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ShangTangDeletePersonCommand {
    @NotNull
    private Integer namespaceId;
    @NotNull
    private Long personId;

    /**
     * The person type is a boxed Byte, so without validation it can still be null when read.
     */
    @NotNull
    private Byte personType;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getPersonId() {
        return personId;
    }

    public void setPersonId(Long personId) {
        this.personId = personId;
    }

    public Byte getPersonType() {
        return personType;
    }

    public void setPersonType(Byte personType) {
        this.personType = personType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
