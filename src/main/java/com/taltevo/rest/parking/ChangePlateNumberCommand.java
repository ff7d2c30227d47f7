/*
 * Request bean for replacing a vehicle plate in a parking lot: it names the lot and its owner, the
 * plate being replaced and its replacement, plus a phone number and verification code. toString
 * delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ChangePlateNumberCommand {
	
	@NotNull
	private Long parkingLotId;
	
	@NotNull
	private String ownerType;
	
	@NotNull
	private Long ownerId;
	
	/**
	 * The remaining fields carry no constraint, so validation passes when they are null or empty.
	 */
	private String originalPlate;
	
	private String changePlate;
	
	private String plateOwnerPhone;
	
	private String verficationCode;

	public Long getParkingLotId() {
		return parkingLotId;
	}

	public void setParkingLotId(Long parkingLotId) {
		this.parkingLotId = parkingLotId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public String getOriginalPlate() {
		return originalPlate;
	}

	public void setOriginalPlate(String originalPlate) {
		this.originalPlate = originalPlate;
	}

	public String getChangePlate() {
		return changePlate;
	}

	public void setChangePlate(String changePlate) {
		this.changePlate = changePlate;
	}

	public String getPlateOwnerPhone() {
		return plateOwnerPhone;
	}

	public void setPlateOwnerPhone(String plateOwnerPhone) {
		this.plateOwnerPhone = plateOwnerPhone;
	}

	public String getVerficationCode() {
		return verficationCode;
	}

	public void setVerficationCode(String verficationCode) {
		this.verficationCode = verficationCode;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
