/*
 * Holds a nullable Byte flag, a rental site id and a free-text usage string as a plain bean
 * registered under the name rental.overview, and renders itself as JSON through StringHelper
 * whenever toString is called.
 */
package com.taltevo.rest.rpc.server;

import com.taltevo.util.Name;
import com.taltevo.util.StringHelper;

@Name("rental.overview")
public class RentalOverviewPdu {
    private Byte flag;
    private Long rentalSiteId;
    private String usingInfo;

    public Byte getFlag() {
		return flag;
	}

	public void setFlag(Byte flag) {
		this.flag = flag;
	}

	public Long getRentalSiteId() {
        return rentalSiteId;
    }

    public void setRentalSiteId(Long rentalSiteId) {
        this.rentalSiteId = rentalSiteId;
    }

    public String getUsingInfo() {
		return usingInfo;
	}

	public void setUsingInfo(String usingInfo) {
		this.usingInfo = usingInfo;
	}

	@Override
    public String toString() {
        // The JSON text is built from this object's state, so logging or string concatenation of
        // this bean prints its fields rather than an identity hash.
        return StringHelper.toJsonString(this);
    }

}
