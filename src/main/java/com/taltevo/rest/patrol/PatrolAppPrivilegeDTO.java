/*
 * Holds four privilege flags as Byte values, each with a getter and setter, and renders them as
 * JSON through StringHelper.toJsonString.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

public class PatrolAppPrivilegeDTO {
    /**
     * These Byte wrapper fields stay null until set, so a reader must tell null apart from a code
     * such as 0 before unboxing.
     */
    private Byte isAdmin;
    private Byte isAssigner;
    private Byte isReviewer;
    private Byte isViewAble;

    public Byte getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(Byte isAdmin) {
        this.isAdmin = isAdmin;
    }

    public Byte getIsAssigner() {
        return isAssigner;
    }

    public void setIsAssigner(Byte isAssigner) {
        this.isAssigner = isAssigner;
    }

    public Byte getIsViewAble() {
        return isViewAble;
    }

    public void setIsViewAble(Byte isViewAble) {
        this.isViewAble = isViewAble;
    }

    public Byte getIsReviewer() {
        return isReviewer;
    }

    public void setIsReviewer(Byte isReviewer) {
        this.isReviewer = isReviewer;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
