/*
 * Carries one wide row of the asset lease analysis keyed by a time text: three groups of ten
 * fields for warehouses, storefronts and all buildings, each group in the same order. Within a
 * group, areas and money amounts are boxed Doubles while both rates are Strings, so the rate's
 * text format is set wholly by whoever fills the row. Nothing here computes or cross-checks a
 * value, and every field stays null until its setter runs; toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.datareport.thirdpart;

import com.taltevo.util.StringHelper;

public class AssetLeaseAnalysisExportForDataMigrationDTO {

	/**
	 * Free text; no date format is parsed or enforced here.
	 */
	private String time; // 日期

	/**
	 * Warehouse group: the same ten-field order repeats below for storefronts and for all
	 * buildings, so adding a figure means adding it to all three groups to keep them aligned.
	 */
	private Double warehouseAvailableArea; // 仓库总可租
	private Double warehouseRealRentedArea; // 仓库已出租
	/**
	 * A String rather than a Double, so it is not derived from the two areas above and may hold
	 * any text.
	 */
	private String warehouseRentRate; // 仓库出租率
	/**
	 * This second area pair and its rate are kept apart from the first pair; no method links the
	 * two pairs or their rates.
	 */
	private Double warehouseTotalRentable; // 全部可租面积
	private Double warehouseTotalRented; // 已租面积
	private String warehouseTotalRate; // 总出租率
	/**
	 * The rent fields come in before-tax and after-tax pairs, each stored independently, with no
	 * tax rate applied or checked here.
	 */
	private Double warehouseRentBeforeTax; // 租金月度缴纳租金不含税
	private Double warehouseRentAfterTax; // 租金月度缴纳租金含税
	private Double warehouseUnitPriceBeforeTax; // 租金租金单位租金不含税
	private Double warehouseUnitPriceAfterTax; // 租金租金单位租金含税

	/**
	 * Storefront group, in the same order and with the same types as the warehouse group,
	 * including String rates.
	 */
	private Double storefrontAvailableArea; // 店面总可租
	private Double storefrontRealRentedArea; // 店面已出租
	private String storefrontRentRate; // 店面出租率
	/**
	 * Kept separate from storefrontAvailableArea and storefrontRealRentedArea, with nothing here
	 * relating the two pairs.
	 */
	private Double storefrontTotalRentable; // 全部可租面积
	private Double storefrontTotalRented;// 已租面积
	private String storefrontTotalRate; // 总出租率
	private Double storefrontRentBeforeTax; // 租金月度缴纳租金不含税
	private Double storefrontRentAfterTax; // 租金月度缴纳租金含税
	private Double storefrontUnitPriceBeforeTax; // 租金租金单位租金不含税
	private Double storefrontUnitPriceAfterTax; // 租金租金单位租金含税

	/**
	 * Group covering all buildings; its values are stored as given and are never summed here from
	 * the warehouse and storefront groups.
	 */
	private Double allAvailableArea; // 整体总可租
	private Double allRealRentedArea; // 整体已出租
	private String allRentRate; // 整体出租率
	private Double allTotalRentable; // 全部可租面积
	private Double allTotalRented; // 已租面积
	private String allTotalRate; // 总出租率
	private Double allRentBeforeTax; // 租金月度缴纳租金不含税
	private Double allRentAfterTax; // 租金月度缴纳租金含税
	private Double allUnitPriceBeforeTax; // 租金租金单位租金不含税
	private Double allUnitPriceAfterTax; // 租金租金单位租金含税

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	/**
	 * Warehouse accessors: each getter returns the stored value, null if never set, and each
	 * setter overwrites it without checks.
	 */
	public Double getWarehouseAvailableArea() {
		return warehouseAvailableArea;
	}

	public void setWarehouseAvailableArea(Double warehouseAvailableArea) {
		this.warehouseAvailableArea = warehouseAvailableArea;
	}

	public Double getWarehouseRealRentedArea() {
		return warehouseRealRentedArea;
	}

	public void setWarehouseRealRentedArea(Double warehouseRealRentedArea) {
		this.warehouseRealRentedArea = warehouseRealRentedArea;
	}

	/**
	 * Rate getters return the raw String, so any parsing into a number is left to the caller.
	 */
	public String getWarehouseRentRate() {
		return warehouseRentRate;
	}

	public void setWarehouseRentRate(String warehouseRentRate) {
		this.warehouseRentRate = warehouseRentRate;
	}

	public Double getWarehouseTotalRentable() {
		return warehouseTotalRentable;
	}

	public void setWarehouseTotalRentable(Double warehouseTotalRentable) {
		this.warehouseTotalRentable = warehouseTotalRentable;
	}

	public Double getWarehouseTotalRented() {
		return warehouseTotalRented;
	}

	public void setWarehouseTotalRented(Double warehouseTotalRented) {
		this.warehouseTotalRented = warehouseTotalRented;
	}

	public String getWarehouseTotalRate() {
		return warehouseTotalRate;
	}

	public void setWarehouseTotalRate(String warehouseTotalRate) {
		this.warehouseTotalRate = warehouseTotalRate;
	}

	public Double getWarehouseRentBeforeTax() {
		return warehouseRentBeforeTax;
	}

	public void setWarehouseRentBeforeTax(Double warehouseRentBeforeTax) {
		this.warehouseRentBeforeTax = warehouseRentBeforeTax;
	}

	public Double getWarehouseRentAfterTax() {
		return warehouseRentAfterTax;
	}

	public void setWarehouseRentAfterTax(Double warehouseRentAfterTax) {
		this.warehouseRentAfterTax = warehouseRentAfterTax;
	}

	public Double getWarehouseUnitPriceBeforeTax() {
		return warehouseUnitPriceBeforeTax;
	}

	public void setWarehouseUnitPriceBeforeTax(Double warehouseUnitPriceBeforeTax) {
		this.warehouseUnitPriceBeforeTax = warehouseUnitPriceBeforeTax;
	}

	public Double getWarehouseUnitPriceAfterTax() {
		return warehouseUnitPriceAfterTax;
	}

	public void setWarehouseUnitPriceAfterTax(Double warehouseUnitPriceAfterTax) {
		this.warehouseUnitPriceAfterTax = warehouseUnitPriceAfterTax;
	}

	/**
	 * Storefront accessors mirror the warehouse ones one for one.
	 */
	public Double getStorefrontAvailableArea() {
		return storefrontAvailableArea;
	}

	public void setStorefrontAvailableArea(Double storefrontAvailableArea) {
		this.storefrontAvailableArea = storefrontAvailableArea;
	}

	public Double getStorefrontRealRentedArea() {
		return storefrontRealRentedArea;
	}

	public void setStorefrontRealRentedArea(Double storefrontRealRentedArea) {
		this.storefrontRealRentedArea = storefrontRealRentedArea;
	}

	public String getStorefrontRentRate() {
		return storefrontRentRate;
	}

	public void setStorefrontRentRate(String storefrontRentRate) {
		this.storefrontRentRate = storefrontRentRate;
	}

	public Double getStorefrontTotalRentable() {
		return storefrontTotalRentable;
	}

	public void setStorefrontTotalRentable(Double storefrontTotalRentable) {
		this.storefrontTotalRentable = storefrontTotalRentable;
	}

	public Double getStorefrontTotalRented() {
		return storefrontTotalRented;
	}

	public void setStorefrontTotalRented(Double storefrontTotalRented) {
		this.storefrontTotalRented = storefrontTotalRented;
	}

	public String getStorefrontTotalRate() {
		return storefrontTotalRate;
	}

	public void setStorefrontTotalRate(String storefrontTotalRate) {
		this.storefrontTotalRate = storefrontTotalRate;
	}

	public Double getStorefrontRentBeforeTax() {
		return storefrontRentBeforeTax;
	}

	public void setStorefrontRentBeforeTax(Double storefrontRentBeforeTax) {
		this.storefrontRentBeforeTax = storefrontRentBeforeTax;
	}

	public Double getStorefrontRentAfterTax() {
		return storefrontRentAfterTax;
	}

	public void setStorefrontRentAfterTax(Double storefrontRentAfterTax) {
		this.storefrontRentAfterTax = storefrontRentAfterTax;
	}

	public Double getStorefrontUnitPriceBeforeTax() {
		return storefrontUnitPriceBeforeTax;
	}

	public void setStorefrontUnitPriceBeforeTax(Double storefrontUnitPriceBeforeTax) {
		this.storefrontUnitPriceBeforeTax = storefrontUnitPriceBeforeTax;
	}

	public Double getStorefrontUnitPriceAfterTax() {
		return storefrontUnitPriceAfterTax;
	}

	public void setStorefrontUnitPriceAfterTax(Double storefrontUnitPriceAfterTax) {
		this.storefrontUnitPriceAfterTax = storefrontUnitPriceAfterTax;
	}

	/**
	 * Accessors for the all-buildings group, again in field order.
	 */
	public Double getAllAvailableArea() {
		return allAvailableArea;
	}

	public void setAllAvailableArea(Double allAvailableArea) {
		this.allAvailableArea = allAvailableArea;
	}

	public Double getAllRealRentedArea() {
		return allRealRentedArea;
	}

	public void setAllRealRentedArea(Double allRealRentedArea) {
		this.allRealRentedArea = allRealRentedArea;
	}

	public String getAllRentRate() {
		return allRentRate;
	}

	public void setAllRentRate(String allRentRate) {
		this.allRentRate = allRentRate;
	}

	public Double getAllTotalRentable() {
		return allTotalRentable;
	}

	public void setAllTotalRentable(Double allTotalRentable) {
		this.allTotalRentable = allTotalRentable;
	}

	public Double getAllTotalRented() {
		return allTotalRented;
	}

	public void setAllTotalRented(Double allTotalRented) {
		this.allTotalRented = allTotalRented;
	}

	public String getAllTotalRate() {
		return allTotalRate;
	}

	public void setAllTotalRate(String allTotalRate) {
		this.allTotalRate = allTotalRate;
	}

	public Double getAllRentBeforeTax() {
		return allRentBeforeTax;
	}

	public void setAllRentBeforeTax(Double allRentBeforeTax) {
		this.allRentBeforeTax = allRentBeforeTax;
	}

	public Double getAllRentAfterTax() {
		return allRentAfterTax;
	}

	public void setAllRentAfterTax(Double allRentAfterTax) {
		this.allRentAfterTax = allRentAfterTax;
	}

	public Double getAllUnitPriceBeforeTax() {
		return allUnitPriceBeforeTax;
	}

	public void setAllUnitPriceBeforeTax(Double allUnitPriceBeforeTax) {
		this.allUnitPriceBeforeTax = allUnitPriceBeforeTax;
	}

	public Double getAllUnitPriceAfterTax() {
		return allUnitPriceAfterTax;
	}

	public void setAllUnitPriceAfterTax(Double allUnitPriceAfterTax) {
		this.allUnitPriceAfterTax = allUnitPriceAfterTax;
	}

	/**
	 * Delegates to StringHelper.toJsonString with the whole row, including the time and all thirty
	 * group fields.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
