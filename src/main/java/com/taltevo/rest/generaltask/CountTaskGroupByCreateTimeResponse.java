/*
 * Response wrapping a list of CountTaskGroupByCreateTimeDTO entries, with toString producing JSON
 * via StringHelper.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class CountTaskGroupByCreateTimeResponse {
    /**
     * ItemType records the element class on the field, because List's type argument is erased at
     * runtime; the setter stores the given list without copying.
     */
    @ItemType(CountTaskGroupByCreateTimeDTO.class)
    private List<CountTaskGroupByCreateTimeDTO> groups;

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public List<CountTaskGroupByCreateTimeDTO> getGroups() {
        return groups;
    }

    public void setGroups(List<CountTaskGroupByCreateTimeDTO> groups) {
        this.groups = groups;
    }
    
}
