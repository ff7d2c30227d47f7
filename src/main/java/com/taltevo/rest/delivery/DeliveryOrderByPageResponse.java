/*
 * Carries one page of delivery orders together with per-status order counts, a list of building
 * groupings and an overall total. It is a plain getter and setter bean with no logic of its own.
 * Nothing computes the counters from the page contents, so whoever builds the response must set
 * each value.
 */
package com.taltevo.rest.delivery;

import java.util.List;

public class DeliveryOrderByPageResponse {
	/**
	 * The counts are boxed Integers, so an unset counter reads as null rather than 0, and unboxing
	 * it without a check throws.
	 */
	private Integer waitingGrabTotal;
	private Integer completedTotal;
	private Integer waitingDeliveryTotal;//等待送达
	private Integer distributionTotal;//配送中
	private Integer pickUpTotal;//待自提
	
	/**
	 * orderList and buildingList have package access instead of private, so code in this package
	 * can read or replace them directly as well as through the accessors.
	 */
	PageFinder<DeliveryOrderDTO> orderList;
	
	List<DeliveryBuildingOrderDTO> buildingList;
	/**
	 * sumTotal is stored on its own and is not derived from the status counters; it stays null
	 * until setSumTotal is called.
	 */
	private Integer sumTotal;

	public Integer getWaitingGrabTotal() {
		return waitingGrabTotal;
	}

	public void setWaitingGrabTotal(Integer waitingGrabTotal) {
		this.waitingGrabTotal = waitingGrabTotal;
	}

	public Integer getCompletedTotal() {
		return completedTotal;
	}

	public void setCompletedTotal(Integer completedTotal) {
		this.completedTotal = completedTotal;
	}

	public Integer getWaitingDeliveryTotal() {
		return waitingDeliveryTotal;
	}

	public void setWaitingDeliveryTotal(Integer waitingDeliveryTotal) {
		this.waitingDeliveryTotal = waitingDeliveryTotal;
	}

	public Integer getDistributionTotal() {
		return distributionTotal;
	}

	public void setDistributionTotal(Integer distributionTotal) {
		this.distributionTotal = distributionTotal;
	}

	public Integer getPickUpTotal() {
		return pickUpTotal;
	}

	public void setPickUpTotal(Integer pickUpTotal) {
		this.pickUpTotal = pickUpTotal;
	}

	public PageFinder<DeliveryOrderDTO> getOrderList() {
		return orderList;
	}

	public void setOrderList(PageFinder<DeliveryOrderDTO> orderList) {
		this.orderList = orderList;
	}

	public List<DeliveryBuildingOrderDTO> getBuildingList() {
		return buildingList;
	}
	
	
	public Integer getSumTotal() {
		return sumTotal;
	}

	public void setSumTotal(Integer sumTotal) {
		this.sumTotal = sumTotal;
	}

	public void setBuildingList(List<DeliveryBuildingOrderDTO> buildingList) {
		this.buildingList = buildingList;
	}
	
	
}
