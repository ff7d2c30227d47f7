/*
 * Carries face-recognition door statistics. These are aggregate counts split by authorization
 * kind, plus three lists of per-time entries for formal, temporary and unauthorized recognitions.
 * All fields start null and are filled by setters. The class is serializable with a fixed version
 * ID and prints itself as JSON.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.io.Serializable;
import java.util.List;

public class FaceRecStaticDTO implements Serializable {
    /**
     * Fixed serial version ID. Changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = -187886959517626427L;
    /**
     * Counts are boxed Longs, so an unset count is null and not zero. Unboxing one without a null
     * check throws NullPointerException.
     */
    private Long total;
    private Long authTotal;
    private Long noAuthTotal;
    private Long tempAuthTotal;
    private Long formalAuthTotal;
    
    /**
     * Each annotation records DoorStatisticByTimeDTO as the element class of its list, which the
     * generic type cannot supply at runtime.
     */
    @ItemType(DoorStatisticByTimeDTO.class)
    private List<DoorStatisticByTimeDTO> formalAuthDataByTime;
    
    @ItemType(DoorStatisticByTimeDTO.class)
    private List<DoorStatisticByTimeDTO> tempAuthDataByTime;
    
    @ItemType(DoorStatisticByTimeDTO.class)
    private List<DoorStatisticByTimeDTO> noAuthDataByTime;
    
    /**
     * Leaves every count and list null. Nothing in this class derives totals from the lists.
     */
    public FaceRecStaticDTO() {
        
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    public Long getAuthTotal() {
        return authTotal;
    }

    public void setAuthTotal(Long authTotal) {
        this.authTotal = authTotal;
    }

    public Long getNoAuthTotal() {
        return noAuthTotal;
    }

    public void setNoAuthTotal(Long noAuthTotal) {
        this.noAuthTotal = noAuthTotal;
    }

    public Long getTempAuthTotal() {
        return tempAuthTotal;
    }

    public void setTempAuthTotal(Long tempAuthTotal) {
        this.tempAuthTotal = tempAuthTotal;
    }
    

    public Long getFormalAuthTotal() {
        return formalAuthTotal;
    }

    public void setFormalAuthTotal(Long formalAuthTotal) {
        this.formalAuthTotal = formalAuthTotal;
    }

    public List<DoorStatisticByTimeDTO> getFormalAuthDataByTime() {
        return formalAuthDataByTime;
    }

    public void setFormalAuthDataByTime(List<DoorStatisticByTimeDTO> formalAuthDataByTime) {
        this.formalAuthDataByTime = formalAuthDataByTime;
    }

    public List<DoorStatisticByTimeDTO> getTempAuthDataByTime() {
        return tempAuthDataByTime;
    }

    public void setTempAuthDataByTime(List<DoorStatisticByTimeDTO> tempAuthDataByTime) {
        this.tempAuthDataByTime = tempAuthDataByTime;
    }

    public List<DoorStatisticByTimeDTO> getNoAuthDataByTime() {
        return noAuthDataByTime;
    }

    public void setNoAuthDataByTime(List<DoorStatisticByTimeDTO> noAuthDataByTime) {
        this.noAuthDataByTime = noAuthDataByTime;
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
