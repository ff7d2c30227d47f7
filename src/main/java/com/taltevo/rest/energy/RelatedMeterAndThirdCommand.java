/*
 * Holds a meterId and a thirdId as boxed Longs, both null until set, with no toString override.
 */
package com.taltevo.rest.energy;

public class RelatedMeterAndThirdCommand {
    private Long meterId;
    private Long thirdId;

    public Long getMeterId() {
        return meterId;
    }

    public void setMeterId(Long meterId) {
        this.meterId = meterId;
    }

    public Long getThirdId() {
        return thirdId;
    }

    public void setThirdId(Long thirdId) {
        this.thirdId = thirdId;
    }
}
