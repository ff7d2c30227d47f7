/*
 * Serializable bean carrying a parking order's id, namespace, community id, parking lot id and a
 * JSON string of extra data, with plain getters and setters. toString renders the object through
 * StringHelper instead of listing fields by hand.
 */
package com.taltevo.rest.common;

import com.taltevo.util.StringHelper;

import java.io.Serializable;

/**
 * <ul>
 * <li>orderId : 订单号</li>
 * <li>ns : 域空间</li>
 * <li>communityId : 小区ID</li>
 * <li>parkingLotId : 停车场ID</li>
 * <li>metaObject : 以jsonString形式传递的附加数据</li>
 * </ul>
 */
public class ParkingOrderActionData implements Serializable{
    /**
     * All fields are wrapper types, so an unset value stays null rather than defaulting to 0.
     */
    private Long orderId;
    private Integer ns;
    private Long communityId;
    private Long parkingLotId;
    private String metaObject;
    
    
	public Long getOrderId() {
		return orderId;
	}
	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}
	public Integer getNs() {
		return ns;
	}
	public void setNs(Integer ns) {
		this.ns = ns;
	}
	public Long getCommunityId() {
		return communityId;
	}
	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}
	public Long getParkingLotId() {
		return parkingLotId;
	}
	public void setParkingLotId(Long parkingLotId) {
		this.parkingLotId = parkingLotId;
	}
	public String getMetaObject() {
		return metaObject;
	}
	public void setMetaObject(String metaObject) {
		this.metaObject = metaObject;
	}
    

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
