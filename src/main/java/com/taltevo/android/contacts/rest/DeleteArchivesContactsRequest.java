/*
 * Sends a bulk delete of archives contacts to "/archives/deleteArchivesContacts" and then removes
 * each deleted contact from the local caches. onBackgroundResult walks the command's detail ids
 * and calls deleteDetailDto for each one. deleteDetailDto takes the contact out of its
 * department's member list, out of every label, and finally out of OAContactsCache. All lookups
 * use the command's organization id.
 */
package com.taltevo.android.contacts.rest;

import android.content.Context;

import com.taltevo.android.cache.OAContactLabelCache;
import com.taltevo.android.cache.OAContactsCache;
import com.taltevo.android.cache.OAOrganizationCache;
import com.taltevo.android.oa.contacts.utils.ListUtils;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.archives.DeleteArchivesContactsCommand;
import com.taltevo.rest.neworganization.LabelDTO;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;
import com.taltevo.rest.organization.OrganizationDTO;

import java.util.List;

public class DeleteArchivesContactsRequest extends RestRequestBase {

    public DeleteArchivesContactsRequest(Context context, DeleteArchivesContactsCommand contactCommand) {
        super(context, contactCommand);

        setApi("/archives/deleteArchivesContacts");
    }

    @Override
    protected void onBackgroundResult() {
        DeleteArchivesContactsCommand request = (DeleteArchivesContactsCommand)getCommand();

        List<Long> detailIds = request.getDetailIds();

        // Every id in the command is removed from the caches.
        if(detailIds != null && detailIds.size() > 0) {
            for(Long detailId : detailIds) {
                deleteDetailDto(detailId);
            }
        }

    }

    /**
     * The cached detail must be read before the final delete, because it supplies both the
     * department id and the object used to find the contact in member lists.
     */
    private void deleteDetailDto(Long detailId) {
        if(detailId == null) {
            return;
        }

        Context context = getContext();

        DeleteArchivesContactsCommand request = (DeleteArchivesContactsCommand)getCommand();
        Long topOrganizationId = request.getOrganizationId();
        OrganizationMemberDetailDTO detailDTO = OAContactsCache.query(context, topOrganizationId, detailId);
        Long departmentId = null;

        if(detailDTO != null) {
            departmentId = detailDTO.getDepartmentId();
        }

        // If the contact is not cached or has no department, the department step is skipped.
        if(departmentId != null) {
            OrganizationDTO oldDepartmentDTO = OAOrganizationCache.query(context, topOrganizationId, departmentId);

            if(oldDepartmentDTO != null) {
                List<OrganizationMemberDetailDTO> members = oldDepartmentDTO.getMemberList();

                int index = ListUtils.indexOf1(detailDTO, members);

                if(index > -1) {
                    members.remove(index);
                }

                // The department is written back even when the contact was not found in its member
                // list.
                OAOrganizationCache.update(context, topOrganizationId, oldDepartmentDTO);
            }

        }

        List<LabelDTO> allLabels = OAContactLabelCache.queryAll(context, topOrganizationId);

        // Label cleanup needs the cached detail to match entries, so an uncached contact leaves
        // the labels as they are.
        if(allLabels != null && detailDTO != null) {
            int index1;

            for(LabelDTO label : allLabels) {
                List<OrganizationMemberDetailDTO> members = label.getMembers();

                index1 = ListUtils.indexOf1(detailDTO, members);

                if(index1 > -1) {
                    members.remove(index1);
                }

            }

            OAContactLabelCache.updateAll(context, topOrganizationId, allLabels);
        }

        // The contact record is deleted last and unconditionally, even when it was missing from
        // the department and label caches.
        OAContactsCache.delete(context, topOrganizationId, detailId);
    }

}
