/*
 * Request that carries only a namespace id.
 */
package com.taltevo.rest.promotion.activity;

public class GetActivityExtensionGoodsListCommand {

    /**
     * Primitive int, so an absent value reads 0.
     */
    private int namespaceId;

    public int getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(int namespaceId) {
        this.namespaceId = namespaceId;
    }
}
