package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * This is the shared payload of ListAesUserKeyRestResponse and ListAdminAesUserKeyRestResponse.
 * topKeys and aesUserKeys are separate lists of the same DTO type.
 */
public class ListAesUserKeyByUserResponse {
    @ItemType(AesUserKeyDTO.class)
    private List<AesUserKeyDTO> topKeys;
    @ItemType(AesUserKeyDTO.class)
    private List<AesUserKeyDTO> aesUserKeys;
    /**
     * May be null. Nothing here sets a default.
     */
    private Long nextPageAnchor;
    private String driver;

    public List<AesUserKeyDTO> getTopKeys() {
        return topKeys;
    }

    public void setTopKeys(List<AesUserKeyDTO> topKeys) {
        this.topKeys = topKeys;
    }

    public List<AesUserKeyDTO> getAesUserKeys() {
        return aesUserKeys;
    }

    public void setAesUserKeys(List<AesUserKeyDTO> aesUserKeys) {
        this.aesUserKeys = aesUserKeys;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
