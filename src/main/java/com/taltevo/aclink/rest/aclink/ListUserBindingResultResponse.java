/*
 * One page of user-binding results: the anchor for the next page, the count of successful bindings
 * and the UserBindingDTO entries.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;

import java.util.List;

public class ListUserBindingResultResponse {
    private Long nextAnchor;//用户关联结果列表下一页anchor
    private Long totalNum;// 关联成功总条数
    @ItemType(value = UserBindingDTO.class)
    private List<UserBindingDTO> users;

    public Long getNextAnchor() {
        return nextAnchor;
    }

    public void setNextAnchor(Long nextAnchor) {
        this.nextAnchor = nextAnchor;
    }

    public Long getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Long totalNum) {
        this.totalNum = totalNum;
    }

    public List<UserBindingDTO> getUsers() {
        return users;
    }

    public void setUsers(List<UserBindingDTO> users) {
        this.users = users;
    }

    @Override
    public String toString() {
        // Returns fixed text with no field values, so a logged instance shows neither the anchor,
        // the count nor the users.
        return "ListUserBindingResultResponse{}";
    }
}
