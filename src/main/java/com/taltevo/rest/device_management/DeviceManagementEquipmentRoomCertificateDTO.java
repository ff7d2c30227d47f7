/*
 * Carries a staff certificate record: the holder as a DeviceUserDTO, their identity card number,
 * job type, certificate number, issuing department, expiry time and attached pictures. It is a
 * plain mutable bean with no checks. toString passes the whole object to
 * StringHelper.toJsonString, identity card number included, so logging the object writes that
 * number out as well.
 */
package com.taltevo.rest.device_management;

import com.taltevo.util.StringHelper;

import java.util.List;

public class DeviceManagementEquipmentRoomCertificateDTO {
    private Long id;
    private DeviceUserDTO user;
    /**
     * identityCardNumber and certificationNumber are free strings; this class applies no format or
     * length check.
     */
    private String identityCardNumber;
    private String jobType;
    private String certificationNumber;
    private String certificationDepartment;
    /**
     * expirationDate is a Long and is never compared to the current time here, so an expired
     * certificate is carried unchanged.
     */
    private Long expirationDate;
    /**
     * pictures is the caller's own list of AttachmentDTO entries; null and empty are both kept as
     * given.
     */
    private List<AttachmentDTO> pictures;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public DeviceUserDTO getUser() {
        return user;
    }

    /**
     * The user object is stored by reference, so later changes to it show through getUser.
     */
    public void setUser(DeviceUserDTO user) {
        this.user = user;
    }

    public String getIdentityCardNumber() {
        return identityCardNumber;
    }

    public void setIdentityCardNumber(String identityCardNumber) {
        this.identityCardNumber = identityCardNumber;
    }

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public String getCertificationNumber() {
        return certificationNumber;
    }

    public void setCertificationNumber(String certificationNumber) {
        this.certificationNumber = certificationNumber;
    }

    public String getCertificationDepartment() {
        return certificationDepartment;
    }

    public void setCertificationDepartment(String certificationDepartment) {
        this.certificationDepartment = certificationDepartment;
    }

    public Long getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(Long expirationDate) {
        this.expirationDate = expirationDate;
    }

    public List<AttachmentDTO> getPictures() {
        return pictures;
    }

    public void setPictures(List<AttachmentDTO> pictures) {
        this.pictures = pictures;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
