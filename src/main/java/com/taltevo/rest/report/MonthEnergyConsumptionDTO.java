/*
 * Carries one community's identity with two lists of CommunityAreaMonth entries, one private and
 * one public; it only stores and returns values and does no calculation.
 */
package com.taltevo.rest.report;

import com.taltevo.util.StringHelper;

import java.util.List;

public class MonthEnergyConsumptionDTO {
    private Long communityId;
    private String communityName;
    /**
     * The private and public lists are held apart and never merged or checked against each other
     * here, so each must be filled through its own setter.
     */
    private List<CommunityAreaMonth> privateEnergyConsumptions;
    private List<CommunityAreaMonth> publicEnergyConsumptions;

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public List<CommunityAreaMonth> getPrivateEnergyConsumptions() {
        return privateEnergyConsumptions;
    }

    public void setPrivateEnergyConsumptions(List<CommunityAreaMonth> privateEnergyConsumptions) {
        this.privateEnergyConsumptions = privateEnergyConsumptions;
    }

    public List<CommunityAreaMonth> getPublicEnergyConsumptions() {
        return publicEnergyConsumptions;
    }

    public void setPublicEnergyConsumptions(List<CommunityAreaMonth> publicEnergyConsumptions) {
        this.publicEnergyConsumptions = publicEnergyConsumptions;
    }

    /**
     * Passes this object to StringHelper.toJsonString, so the text reflects whatever fields are
     * set at the time of the call.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
