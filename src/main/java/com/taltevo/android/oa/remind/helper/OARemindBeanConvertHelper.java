package com.taltevo.android.oa.remind.helper;

import com.taltevo.android.oa.remind.bean.OARemindBean;
import com.taltevo.rest.remind.RemindDTO;

/**
 * Turns the server's remind into the bean of the OA remind lists.
 */
public class OARemindBeanConvertHelper {

    /**
     * Only static helpers; no instances.
     */
    private OARemindBeanConvertHelper() {
    }

    /**
     * Null for a null remind. The status is not part of RemindDTO, so the bean starts as to-do.
     */
    public static OARemindBean transRemindDTO2Bean(RemindDTO dto) {
        if (dto == null) {
            return null;
        }
        OARemindBean bean = new OARemindBean();
        bean.setId(dto.getId());
        bean.setRemindIdentifier(dto.getRemindIdentifier());
        // The remind's title is the DTO's plan description.
        bean.setTitle(dto.getPlanDescription());
        bean.setPlanDate(dto.getPlanDate());
        bean.setPlanTime(dto.getPlanTime());
        // The display category name and colour are the ones the list rows show.
        bean.setCategoryName(dto.getDisplayCategoryName());
        bean.setCategoryColour(dto.getDisplayColour());
        bean.setCreatorName(dto.getCreatorName());
        bean.setRemindTypeId(dto.getRemindTypeId());
        // No status is copied, so the bean keeps STATUS_TODO.
        bean.setRepeatType(dto.getRepeatType());
        return bean;
    }
}
