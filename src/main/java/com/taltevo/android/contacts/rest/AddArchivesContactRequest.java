/*
 * Sends an add-or-update request for an archives contact to "/archives/addArchivesContact" and,
 * once the server answers, brings the local caches in line with the returned contact.
 * onBackgroundResult hands the response's ArchivesContactDTO to updateDetailDto. That method moves
 * the contact between department member lists in OAOrganizationCache, writes a fresh
 * OrganizationMemberDetailDTO (built by createDetailDto and getJobPositionNames) to
 * OAContactsCache, and rebuilds its membership across all labels in OAContactLabelCache. It reads
 * the organization id and detail id from the command that built the request.
 */
package com.taltevo.android.contacts.rest;

import android.content.Context;
import android.text.TextUtils;

import com.taltevo.android.cache.OAContactLabelCache;
import com.taltevo.android.cache.OAContactsCache;
import com.taltevo.android.cache.OAOrganizationCache;
import com.taltevo.android.oa.contacts.utils.ListUtils;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.archives.AddArchivesContactCommand;
import com.taltevo.rest.archives.AddArchivesContactRestResponse;
import com.taltevo.rest.archives.ArchivesContactDTO;
import com.taltevo.rest.neworganization.LabelDTO;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;
import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.rest.organization.OrganizationJobPositionDTO;

import java.util.ArrayList;
import java.util.List;

public class AddArchivesContactRequest extends RestRequestBase {

    private static final String TAG = AddArchivesContactRequest.class.getSimpleName();

    public AddArchivesContactRequest(Context context, AddArchivesContactCommand contactCommand) {
        super(context, contactCommand);

        setApi("/archives/addArchivesContact");
        setResponseClazz(AddArchivesContactRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        // Cache syncing runs only when the parsed response has the expected type; any other
        // response leaves every cache untouched.
        RestResponseBase response = getRestResponse();

        if(response instanceof AddArchivesContactRestResponse) {
            AddArchivesContactRestResponse restResponse = (AddArchivesContactRestResponse)response;

            ArchivesContactDTO contactDTO = restResponse.getResponse();

            updateDetailDto(contactDTO);

        }
    }

    private void updateDetailDto(ArchivesContactDTO archivesContactDTO) {
        Context context = getContext();

        AddArchivesContactCommand request = (AddArchivesContactCommand)getCommand();
        Long topOrganizationId = request.getOrganizationId();
        Long detailId = request.getDetailId();

        // A positive detail id marks an edit of an existing contact. A null or zero id means a new
        // contact, which has no old department entry to remove.
        boolean isUpdate = detailId != null && detailId > 0;

        List<OrganizationDTO> oldDepartments = archivesContactDTO.getDepartments();
        List<LabelDTO> oldLabels = archivesContactDTO.getLabels();

        // Only the first department in the response is used. With no departments, the contact is
        // filed under the top organization with an empty department name.
        Long toDepartmentId = topOrganizationId;
        String toDepartmentName = "";
        if(oldDepartments != null && oldDepartments.size() > 0) {
            OrganizationDTO organizationDTO = oldDepartments.get(0);

            toDepartmentId = organizationDTO.getId();
            toDepartmentName = organizationDTO.getName();
        }

        if(isUpdate) {
            // For an edit, the cached detail supplies the department the contact was in before, so
            // it can be taken out of that department's member list.
            OrganizationMemberDetailDTO detailDTO = OAContactsCache.query(context, topOrganizationId, detailId);

            if(detailDTO != null) {
                Long oldDepartmentId = detailDTO.getDepartmentId();

                if(toDepartmentId != null && oldDepartmentId != null) {
                    OrganizationDTO oldDepartmentDTO = OAOrganizationCache.query(context, topOrganizationId, oldDepartmentId);

                    if(oldDepartmentDTO != null) {
                        List<OrganizationMemberDetailDTO> members = oldDepartmentDTO.getMemberList();

                        // The -1 check below shows that indexOf1 reports a missing member as -1,
                        // so nothing is removed in that case.
                        int index = ListUtils.indexOf1(detailDTO, members);

                        if(index > -1) {
                            members.remove(index);
                        }

                        // The old department is written back even when no entry was found and the
                        // list is unchanged.
                        OAOrganizationCache.update(context, topOrganizationId, oldDepartmentDTO);
                    }
                }
            }
        }

        // createDetailDto takes primitive longs, so topOrganizationId and toDepartmentId must be
        // non-null here or unboxing throws a NullPointerException.
        OrganizationMemberDetailDTO detailDto = createDetailDto(archivesContactDTO, topOrganizationId, toDepartmentId, toDepartmentName);

        OAContactsCache.update(context, detailDto);

        OrganizationDTO newDepartmentDTO = OAOrganizationCache.query(context, topOrganizationId, toDepartmentId);

        if(newDepartmentDTO != null) {
            List<OrganizationMemberDetailDTO> members = newDepartmentDTO.getMemberList();

            // A department with no member list yet gets a new empty list attached, so the contact
            // can be added.
            if(members == null) {
                members = new ArrayList<OrganizationMemberDetailDTO>();
                newDepartmentDTO.setMemberList(members);
            }

            members.add(detailDto);

            OAOrganizationCache.update(context, topOrganizationId, newDepartmentDTO);
        }

        // Every cached label is rebuilt for this contact. Any existing entry is removed, and the
        // new one is added only if the label appears in the response's label list. For example, a
        // contact that was in label A and now comes back with only label B is dropped from A and
        // added to B.
        List<LabelDTO> allLabels = OAContactLabelCache.queryAll(context, topOrganizationId);

        if(allLabels != null) {
            int index1;
            int index2;

            for(LabelDTO label : allLabels) {
                List<OrganizationMemberDetailDTO> members = label.getMembers();

                // index1 is taken before any change to members, so the remove below deletes the
                // contact's previous entry and does not touch the one added afterwards.
                index1 = ListUtils.indexOf1(detailDto, members);
                index2 = ListUtils.indexOf(label, oldLabels);

                if(index1 > -1) {
                    members.remove(index1);
                }

                if(index2 > -1) {
                    if(members == null) {
                        members = new ArrayList<OrganizationMemberDetailDTO>();
                        label.setMembers(members);
                    }
                    members.add(detailDto);
                }

            }

            // All labels are saved in one call after the loop, including those whose lists did not
            // change.
            OAContactLabelCache.updateAll(context, topOrganizationId, allLabels);
        }
    }

    /**
     * Copies the display fields from the server's contact into a member-detail record. The
     * department id and name come from the arguments rather than from contactDto, so the record
     * matches the department chosen in updateDetailDto.
     */
    private OrganizationMemberDetailDTO createDetailDto(ArchivesContactDTO contactDto, long organizationId, long departmentId, String departmentName) {
        OrganizationMemberDetailDTO detailDto = new OrganizationMemberDetailDTO();

        detailDto.setAvatar(contactDto.getAvatar());
        detailDto.setContactName(contactDto.getContactName());
        detailDto.setContactToken(contactDto.getContactToken());
        detailDto.setTopOrganizationId(organizationId);
        detailDto.setDepartmentId(departmentId);
        detailDto.setDepartmentName(departmentName);
        detailDto.setDetailId(contactDto.getDetailId());
        detailDto.setTargetId(contactDto.getTargetId());
        detailDto.setFullDepartmentName(contactDto.getFullPathDptName());
        detailDto.setFullInitial(contactDto.getFullInitial());
        detailDto.setFullPinyin(contactDto.getFullPinyin());
        detailDto.setJobPositionNames(getJobPositionNames(contactDto.getJobPositions()));
        detailDto.setRegionCode(contactDto.getRegionCode());
        detailDto.setInitial(contactDto.getInitial());
        detailDto.setTargetType(contactDto.getTargetType());
        detailDto.setWorkEmail(contactDto.getWorkEmail());
        detailDto.setVisibleFlag(contactDto.getVisibleFlag());

        return detailDto;
    }


    /**
     * Collects job position names in list order and skips null or empty names. For example, names
     * "Manager", "" and null give ["Manager"]. A null list gives an empty list, never null.
     */
    private List<String> getJobPositionNames(List<OrganizationJobPositionDTO> jobPositions) {
        List<String> jobPositionNames = new ArrayList<String>();

        if(jobPositions != null) {
            OrganizationJobPositionDTO jobPositionDTO;
            String name;

            for(int i = 0; i < jobPositions.size(); i++) {
                jobPositionDTO = jobPositions.get(i);
                name = jobPositionDTO.getName();

                if(!TextUtils.isEmpty(name)) {
                    jobPositionNames.add(name);
                }
            }
        }

        return jobPositionNames;
    }

}
