/*
 * Response carrying seven per-action opportunity privilege flags for an app user, covering viewing
 * all, list view, create, update, delete, step change and tracker. Both constructors fill every
 * flag with the same value: the no-argument one sets all seven to 0, the other copies one given
 * byte into all seven. Callers can therefore start from a uniform value and then override single
 * flags with the setters before the object is rendered as JSON by toString.
 */
package com.taltevo.rest.opportunity;

import com.taltevo.util.StringHelper;

public class GetUserPrivilegeForAppResponse {

    private Byte allOpportunityFlag;
    private Byte listViewFlag;
    private Byte createOpportunityFlag;
    private Byte updateOpportunityFlag;
    private Byte deleteOpportunityFlag;
    private Byte stepOpportunityFlag;
    private Byte trackerOpportunityFlag;

    public GetUserPrivilegeForAppResponse() {
        // Autoboxing turns the literal 0 into Byte 0, so getters never return null unless a setter
        // later stores null.
        this.allOpportunityFlag = 0;
        this.listViewFlag = 0;
        this.createOpportunityFlag = 0;
        this.updateOpportunityFlag = 0;
        this.deleteOpportunityFlag = 0;
        this.stepOpportunityFlag = 0;
        this.trackerOpportunityFlag = 0;
    }

    /**
     * Example: new GetUserPrivilegeForAppResponse((byte) 1) makes every getter return 1 until a
     * setter changes one flag.
     */
    public GetUserPrivilegeForAppResponse(byte defaultFlag) {
        this.allOpportunityFlag = defaultFlag;
        this.listViewFlag = defaultFlag;
        this.createOpportunityFlag = defaultFlag;
        this.updateOpportunityFlag = defaultFlag;
        this.deleteOpportunityFlag = defaultFlag;
        this.stepOpportunityFlag = defaultFlag;
        this.trackerOpportunityFlag = defaultFlag;
    }

    public Byte getAllOpportunityFlag() {
        return allOpportunityFlag;
    }

    public void setAllOpportunityFlag(Byte allOpportunityFlag) {
        this.allOpportunityFlag = allOpportunityFlag;
    }

    public Byte getCreateOpportunityFlag() {
        return createOpportunityFlag;
    }

    public void setCreateOpportunityFlag(Byte createOpportunityFlag) {
        this.createOpportunityFlag = createOpportunityFlag;
    }

    public Byte getUpdateOpportunityFlag() {
        return updateOpportunityFlag;
    }

    public void setUpdateOpportunityFlag(Byte updateOpportunityFlag) {
        this.updateOpportunityFlag = updateOpportunityFlag;
    }

    public Byte getDeleteOpportunityFlag() {
        return deleteOpportunityFlag;
    }

    public void setDeleteOpportunityFlag(Byte deleteOpportunityFlag) {
        this.deleteOpportunityFlag = deleteOpportunityFlag;
    }

    public Byte getStepOpportunityFlag() {
        return stepOpportunityFlag;
    }

    public void setStepOpportunityFlag(Byte stepOpportunityFlag) {
        this.stepOpportunityFlag = stepOpportunityFlag;
    }

    public Byte getTrackerOpportunityFlag() {
        return trackerOpportunityFlag;
    }

    public void setTrackerOpportunityFlag(Byte trackerOpportunityFlag) {
        this.trackerOpportunityFlag = trackerOpportunityFlag;
    }

    public Byte getListViewFlag() {
        return listViewFlag;
    }

    public void setListViewFlag(Byte listViewFlag) {
        this.listViewFlag = listViewFlag;
    }

    @Override
    public String toString() {
        // StringHelper.toJsonString gives a JSON view of all seven flags for logging.
        return StringHelper.toJsonString(this);
    }
}
