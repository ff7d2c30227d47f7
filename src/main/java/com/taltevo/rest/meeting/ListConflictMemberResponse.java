/*
 * Holds two lists of the same ConflictMemberDTO type, one under conflictMemberDTOS and one under
 * notConflictMemberDTOS. The only constructor takes both lists, so Java provides no no-argument
 * constructor, and either list can be replaced later through its setter.
 */
package com.taltevo.rest.meeting;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListConflictMemberResponse {
    private List<ConflictMemberDTO> conflictMemberDTOS;
    private List<ConflictMemberDTO> notConflictMemberDTOS;

    public List<ConflictMemberDTO> getNotConflictMemberDTOS() {
        return notConflictMemberDTOS;
    }

    public void setNotConflictMemberDTOS(List<ConflictMemberDTO> notConflictMemberDTOS) {
        this.notConflictMemberDTOS = notConflictMemberDTOS;
    }

    /**
     * Stores both list references as given, without copying them or checking them for null.
     */
    public ListConflictMemberResponse(List<ConflictMemberDTO> conflictMemberDTOS,List<ConflictMemberDTO> notConflictMemberDTOS) {
        this.conflictMemberDTOS = conflictMemberDTOS;
        this.notConflictMemberDTOS = notConflictMemberDTOS;
    }

    public List<ConflictMemberDTO> getConflictMemberDTOS() {
        return conflictMemberDTOS;
    }

    public void setConflictMemberDTOS(List<ConflictMemberDTO> conflictMemberDTOS) {
        this.conflictMemberDTOS = conflictMemberDTOS;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
