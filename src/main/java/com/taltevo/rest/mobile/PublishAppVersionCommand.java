/*
 * Carries the id of a version to publish, together with two optional URL strings that are stored
 * without checks.
 */
package com.taltevo.rest.mobile;

public class PublishAppVersionCommand {

	/**
	 * A primitive long, so a missing id reads as 0 rather than null.
	 */
	private long id;
	
	/**
	 * Both URL fields accept null or any text, since no format is verified.
	 */
	private String iosMarketUrl;

	private String tencentTreasureUrl;
	
	

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getIosMarketUrl() {
		return iosMarketUrl;
	}

	public void setIosMarketUrl(String iosMarketUrl) {
		this.iosMarketUrl = iosMarketUrl;
	}

	public String getTencentTreasureUrl() {
		return tencentTreasureUrl;
	}

	public void setTencentTreasureUrl(String tencentTreasureUrl) {
		this.tencentTreasureUrl = tencentTreasureUrl;
	}

}
