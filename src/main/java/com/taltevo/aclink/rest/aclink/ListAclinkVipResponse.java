/*
 * One page of VIP entries together with the anchor used to request the page after it.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListAclinkVipResponse {
    private Long nextPageAnchor;
    /**
     * Records AclinkVipDTO as the element class, because the generic List type is erased and
     * carries no element type at runtime.
     */
    @ItemType(AclinkVipDTO.class)
    private List<AclinkVipDTO> vips;
    
    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }
    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
    public List<AclinkVipDTO> getVips() {
        return vips;
    }
    public void setVips(List<AclinkVipDTO> vips) {
        this.vips = vips;
    }
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
    
}
