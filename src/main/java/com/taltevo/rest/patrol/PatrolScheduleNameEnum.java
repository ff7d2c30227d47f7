/*
 * Maps two constants to stored string names that differ from the constant identifiers, and looks
 * constants up by that stored name.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

import org.apache.commons.lang.StringUtils;

public enum PatrolScheduleNameEnum {
    
    /**
     * The stored name is not name(): CREATE_TASK_ONCE carries "CREATE_TASK", so valueOf and
     * fromName take different strings.
     */
    CREATE_TASK_ONCE("CREATE_TASK"),TASK_STATUS_UPDATE_ONCE("UPDATE_TASK_STATUS");
    
    private String name;

    private PatrolScheduleNameEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    
    /**
     * Compares with equals against the stored name only. Blank input returns null, and so does
     * "CREATE_TASK_ONCE", because that is the identifier and not the stored name.
     */
    public static PatrolScheduleNameEnum fromName(String name){
        if(StringUtils.isNotBlank(name))
        {
            for(PatrolScheduleNameEnum prte : PatrolScheduleNameEnum.values())
            {
                if(prte.name.equals(name))
                {
                    return prte;
                }
            }
        }
        return null;
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
