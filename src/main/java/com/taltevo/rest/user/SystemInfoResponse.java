package com.taltevo.rest.user;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.launchpadbase.IndexDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * System settings returned to a client: cache config, index lists, server addresses, protocol
 * versions and flags. Every field is boxed, so any may be null.
 */
public class SystemInfoResponse {
    private ContentCacheConfigDTO contentCacheConfig;
    @ItemType(IndexDTO.class)
    private List<IndexDTO> indexDtos;
    @ItemType(IndexDTO.class)
    private List<IndexDTO> customIndexDtos;
    private String securityPayServer;
    /**
     * Service and privacy protocol versions are separate Integers and are set independently.
     */
    private Integer serviceProtocolVersion;
    private Integer privacyProtocolVersion;
    private String scanForLogonServer;
    /**
     * paymentPlatform is a Long, not a String like the server fields around it.
     */
    private Long paymentPlatform;
    /**
     * The flag types differ: indexFlag is a Byte while autoSearchNearestCommunityFlag is an
     * Integer. Keep each type when setting or comparing them.
     */
    private Byte indexFlag;
    @ItemType(String.class)
    private List<String> accessPoints;
    private String contentServer;
    private Integer autoSearchNearestCommunityFlag;

    public ContentCacheConfigDTO getContentCacheConfig() {
        return contentCacheConfig;
    }

    public void setContentCacheConfig(ContentCacheConfigDTO contentCacheConfig) {
        this.contentCacheConfig = contentCacheConfig;
    }

    public List<IndexDTO> getIndexDtos() {
        return indexDtos;
    }

    public void setIndexDtos(List<IndexDTO> indexDtos) {
        this.indexDtos = indexDtos;
    }

    public List<IndexDTO> getCustomIndexDtos() {
        return customIndexDtos;
    }

    public void setCustomIndexDtos(List<IndexDTO> customIndexDtos) {
        this.customIndexDtos = customIndexDtos;
    }

    public String getSecurityPayServer() {
        return securityPayServer;
    }

    public void setSecurityPayServer(String securityPayServer) {
        this.securityPayServer = securityPayServer;
    }

    public Integer getServiceProtocolVersion() {
        return serviceProtocolVersion;
    }

    public void setServiceProtocolVersion(Integer serviceProtocolVersion) {
        this.serviceProtocolVersion = serviceProtocolVersion;
    }

    public Integer getPrivacyProtocolVersion() {
        return privacyProtocolVersion;
    }

    public void setPrivacyProtocolVersion(Integer privacyProtocolVersion) {
        this.privacyProtocolVersion = privacyProtocolVersion;
    }

    public String getScanForLogonServer() {
        return scanForLogonServer;
    }

    public void setScanForLogonServer(String scanForLogonServer) {
        this.scanForLogonServer = scanForLogonServer;
    }

    public Long getPaymentPlatform() {
        return paymentPlatform;
    }

    public void setPaymentPlatform(Long paymentPlatform) {
        this.paymentPlatform = paymentPlatform;
    }

    public Byte getIndexFlag() {
        return indexFlag;
    }

    public void setIndexFlag(Byte indexFlag) {
        this.indexFlag = indexFlag;
    }

    public List<String> getAccessPoints() {
        return accessPoints;
    }

    public void setAccessPoints(List<String> accessPoints) {
        this.accessPoints = accessPoints;
    }

    public String getContentServer() {
        return contentServer;
    }

    public void setContentServer(String contentServer) {
        this.contentServer = contentServer;
    }

    public Integer getAutoSearchNearestCommunityFlag() {
        return autoSearchNearestCommunityFlag;
    }

    public void setAutoSearchNearestCommunityFlag(Integer autoSearchNearestCommunityFlag) {
        this.autoSearchNearestCommunityFlag = autoSearchNearestCommunityFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
