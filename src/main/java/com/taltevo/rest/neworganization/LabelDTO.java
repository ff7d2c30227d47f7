/*
 * Describes one label with its group and creation time, and fills in its member list and group
 * name from lookup maps the caller has already built. Both put methods only read the maps they are
 * given. putMemberList replaces members, and putLabelGroupName overwrites labelGroupName only when
 * a matching group exists. toString renders the label as JSON through StringHelper.
 */
package com.taltevo.rest.neworganization;

import com.taltevo.util.StringHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class LabelDTO {
    //标签id
    private Long id;
    //标签名称
    private String name;
    //标签分组id
    private Long groupId;
    //标签分组名称
    private String labelGroupName;
    //标签创建时间
    private Date createTime;
    //标签人员
    private List<OrganizationMemberDetailDTO> members;


    public String getLabelGroupName() {
        return labelGroupName;
    }

    public void setLabelGroupName(String labelGroupName) {
        this.labelGroupName = labelGroupName;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public List<OrganizationMemberDetailDTO> getMembers() {
        return members;
    }

    public void setMembers(List<OrganizationMemberDetailDTO> members) {
        this.members = members;
    }

    /**
     * Follows the iteration order of detailIds and skips ids the map lacks, so ids {4,9} with only
     * 4 mapped give [member 4]. When the id set or the map is null or empty, it returns early and
     * leaves members untouched rather than setting an empty list.
     */
    public void putMemberList(Map<Long, OrganizationMemberDetailDTO> detailMap, Set<Long> detailIds) {
        if (CollectionUtils.isEmpty(detailIds) || detailMap == null || detailMap.size() == 0) {
            return;
        }
        List<OrganizationMemberDetailDTO> memberList = new ArrayList<>();
        for (Long detailId : detailIds) {
            if (detailMap.containsKey(detailId)) {
                memberList.add(detailMap.get(detailId));
            }
        }
        this.setMembers(memberList);
    }

    public void putLabelGroupName(Map<Long, LabelGroupDTO> map) {
        // The map must not be null; when no group is found for groupId, the current labelGroupName
        // stays as it was.
        LabelGroupDTO labelGroupDTO = map.get(this.groupId);
        if (labelGroupDTO != null) {
            this.labelGroupName = labelGroupDTO.getName();
        }
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
