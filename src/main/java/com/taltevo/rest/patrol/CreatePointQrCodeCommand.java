/*
 * Holds the namespace id and point id of a create-point-QR-code request. Both are wrapper types
 * and stay null until set.
 */
package com.taltevo.rest.patrol;

public class CreatePointQrCodeCommand {
    private Integer namespaceId;
    private Long pointId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getPointId() {
        return pointId;
    }

    public void setPointId(Long pointId) {
        this.pointId = pointId;
    }
}
