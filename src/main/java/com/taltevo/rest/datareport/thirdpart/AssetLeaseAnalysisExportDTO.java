/*
 * Carries one row of the asset lease analysis export: a date text, a building type text, and ten
 * boxed Double figures covering area, rent rate, cumulative values, and rent and unit price with
 * and without tax. It has no logic beyond getters, setters and a toString that delegates to
 * StringHelper.toJsonString, so every figure is whatever the caller stored and stays null when
 * unset.
 */
package com.taltevo.rest.datareport.thirdpart;

import com.taltevo.util.StringHelper;

public class AssetLeaseAnalysisExportDTO {

	private String dateStr; // 日期
	/**
	 * Kept as free text; nothing here ties it to AssetLeaseAnalysisBuildingTypeEnum or checks that
	 * it matches one of that enum's display texts.
	 */
	private String buildingType; // 资产类型
	private Double areaSize; // 总可租面积
	private Double rentAreaSize; // 实际出租面积
	/**
	 * A Double here, unlike the String rate fields of AssetLeaseAnalysisExportForDataMigrationDTO;
	 * no method derives it from the two areas above it.
	 */
	private Double rentRate; // 出租率
	/**
	 * The cumulative trio is stored apart from the per-period trio; no method sums periods into it
	 * or checks one against the other.
	 */
	private Double cumulativeAreaSize; // 累计可租面积
	private Double cumulativeRentAreaSize; // 累计出租面积
	private Double cumulativeRentRate; // 累计出租率
	private Double rentWithRax; // 含税租金
	private Double rentWithOutRax; // 不含税租金
	private Double priceWithRax; // 含税租金单价平均值
	private Double priceWithOutRax; // 不含税租金单价平均值

	public String getDateStr() {
		return dateStr;
	}

	public void setDateStr(String dateStr) {
		this.dateStr = dateStr;
	}

	public String getBuildingType() {
		return buildingType;
	}

	public void setBuildingType(String buildingType) {
		this.buildingType = buildingType;
	}

	public Double getAreaSize() {
		return areaSize;
	}

	public void setAreaSize(Double areaSize) {
		this.areaSize = areaSize;
	}

	public Double getRentAreaSize() {
		return rentAreaSize;
	}

	public void setRentAreaSize(Double rentAreaSize) {
		this.rentAreaSize = rentAreaSize;
	}

	public Double getRentRate() {
		return rentRate;
	}

	public void setRentRate(Double rentRate) {
		this.rentRate = rentRate;
	}

	public Double getCumulativeAreaSize() {
		return cumulativeAreaSize;
	}

	public void setCumulativeAreaSize(Double cumulativeAreaSize) {
		this.cumulativeAreaSize = cumulativeAreaSize;
	}

	public Double getCumulativeRentAreaSize() {
		return cumulativeRentAreaSize;
	}

	public void setCumulativeRentAreaSize(Double cumulativeRentAreaSize) {
		this.cumulativeRentAreaSize = cumulativeRentAreaSize;
	}

	public Double getCumulativeRentRate() {
		return cumulativeRentRate;
	}

	public void setCumulativeRentRate(Double cumulativeRentRate) {
		this.cumulativeRentRate = cumulativeRentRate;
	}

	public Double getRentWithRax() {
		return rentWithRax;
	}

	public void setRentWithRax(Double rentWithRax) {
		this.rentWithRax = rentWithRax;
	}

	public Double getRentWithOutRax() {
		return rentWithOutRax;
	}

	public void setRentWithOutRax(Double rentWithOutRax) {
		this.rentWithOutRax = rentWithOutRax;
	}

	public Double getPriceWithRax() {
		return priceWithRax;
	}

	public void setPriceWithRax(Double priceWithRax) {
		this.priceWithRax = priceWithRax;
	}

	public Double getPriceWithOutRax() {
		return priceWithOutRax;
	}

	public void setPriceWithOutRax(Double priceWithOutRax) {
		this.priceWithOutRax = priceWithOutRax;
	}
	
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
