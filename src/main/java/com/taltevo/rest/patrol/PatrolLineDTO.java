/*
 * Describes one patrol line: its identifiers, name, ordering and edit flags, the points on the
 * line, a time limit with its unit, service type, status, last update time, weight and a GPS
 * upload flag. It is a plain carrier with a getter and setter per field and renders itself as JSON
 * through StringHelper.toJsonString.
 */
package com.taltevo.rest.patrol;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.sql.Timestamp;
import java.util.List;

public class PatrolLineDTO {
    /**
     * The numeric id and lineStringId are kept as separate fields and set independently.
     */
    private Long id;
    private String name;
    /**
     * Flags and codes are Byte wrappers, so null means unset and differs from code 0.
     */
    private Byte isOrder;
    private Byte editable;
    /**
     * ItemType names PatrolPointDTO as the list's element class. The getter and setter return and
     * store the caller's own list reference.
     */
    @ItemType(PatrolPointDTO.class)
    private List<PatrolPointDTO> patrolPointDTO;
    /**
     * limitTime is a bare number whose meaning depends on limitTimeUnit, which is set separately.
     */
    private Integer limitTime;
    private Byte limitTimeUnit;
    private String lineStringId;
    private Byte serviceType;
    private Byte status;//状态 0:删除 1.开启 2.停用
    private Timestamp updateTime;//修改时间
    /**
     * Because this is a Byte, the weight lies between -128 and 127.
     */
    private Byte weight;
    private Byte isUploadGps;//是否上传GPS日志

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

    public Byte getIsOrder() {
        return isOrder;
    }

    public void setIsOrder(Byte isOrder) {
        this.isOrder = isOrder;
    }

    public Byte getEditable() {
        return editable;
    }

    public void setEditable(Byte editable) {
        this.editable = editable;
    }

    public List<PatrolPointDTO> getPatrolPointDTO() {
        return patrolPointDTO;
    }

    public Integer getLimitTime() {
        return limitTime;
    }

    public void setLimitTime(Integer limitTime) {
        this.limitTime = limitTime;
    }

    public Byte getLimitTimeUnit() {
        return limitTimeUnit;
    }

    public void setLimitTimeUnit(Byte limitTimeUnit) {
        this.limitTimeUnit = limitTimeUnit;
    }

    public void setPatrolPointDTO(List<PatrolPointDTO> patrolPointDTO) {
        this.patrolPointDTO = patrolPointDTO;
    }

    public String getLineStringId() {
        return lineStringId;
    }

    public void setLineStringId(String lineStringId) {
        this.lineStringId = lineStringId;
    }

    public Byte getServiceType() {
        return serviceType;
    }

    public void setServiceType(Byte serviceType) {
        this.serviceType = serviceType;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Timestamp getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Timestamp updateTime) {
        this.updateTime = updateTime;
    }

    public Byte getWeight() {
        return weight;
    }

    public void setWeight(Byte weight) {
        this.weight = weight;
    }

    public Byte getIsUploadGps() {
        return isUploadGps;
    }

    public void setIsUploadGps(Byte isUploadGps) {
        this.isUploadGps = isUploadGps;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
