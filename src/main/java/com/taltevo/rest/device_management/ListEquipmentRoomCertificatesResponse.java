/*
 * Returns one page of equipment room certificate entries with a Long anchor and an Integer total.
 * The fields are independent nullable properties filled by setters, and nothing here checks the
 * list length against the total.
 */
package com.taltevo.rest.device_management;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
* <ul>
* <li>certificates: 证书信息，{@link DeviceManagementEquipmentRoomCertificateDTO}</li>
* <li>nextPageAnchor: 下页锚点</li>
* <li>totalNum: 总数</li>
* </ul>
*/
public class ListEquipmentRoomCertificatesResponse {
    private List<DeviceManagementEquipmentRoomCertificateDTO> certificates;
    private Long nextPageAnchor;
    private Integer totalNum;

    public List<DeviceManagementEquipmentRoomCertificateDTO> getCertificates() {
        return certificates;
    }

    public void setCertificates(List<DeviceManagementEquipmentRoomCertificateDTO> certificates) {
        this.certificates = certificates;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public String toString() {
        // Serializes certificates, anchor and total as JSON through the shared helper, so nested
        // certificate entries appear in the output too.
        return StringHelper.toJsonString(this);
    }
}
