package com.taltevo.android.vendor.modual.enterprisesettled.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.utils.DateUtils;
import com.taltevo.rest.techpark.expansion.ApplyEntryStatus;
import com.taltevo.rest.techpark.expansion.EnterpriseApplyEntryDTO;

import java.util.Date;
import java.util.List;

/**
 * The user's viewing appointments, one row each: building and apartment, then when and the
 * state. The labels of the fields may be renamed by the module (displayNames / displayOrders).
 */
public class ShowingsRecordAdapter extends BaseAdapter {

    private final List<EnterpriseApplyEntryDTO> mList;
    private final List<String> mDisplayNames;
    private final List<Integer> mDisplayOrders;

    public ShowingsRecordAdapter(List<EnterpriseApplyEntryDTO> list, List<String> displayNames, List<Integer> displayOrders) {
        mList = list;
        mDisplayNames = displayNames;
        mDisplayOrders = displayOrders;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public EnterpriseApplyEntryDTO getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        EnterpriseApplyEntryDTO dto = getItem(position);
        // The row id is the appointment's id when it has one, else the position.
        return dto == null || dto.getId() == null ? position : dto.getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        EnterpriseApplyEntryDTO dto = getItem(position);
        // The title is the building, then the apartment, joined by one space only when both are
        // present. For example, "A" and "101" give "A 101", and only "101" gives "101".
        StringBuilder title = new StringBuilder();
        if (dto != null && !TextUtils.isEmpty(dto.getBuildingName())) {
            title.append(dto.getBuildingName());
        }
        if (dto != null && !TextUtils.isEmpty(dto.getApartmentName())) {
            title.append(title.length() > 0 ? " " : "").append(dto.getApartmentName());
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(title.toString());
        StringBuilder detail = new StringBuilder();
        if (dto != null && dto.getCreateTime() != null) {
            // createTime is taken as milliseconds for Date.
            detail.append(DateUtils.changeDate2String3(new Date(dto.getCreateTime())));
        }
        // A status code that fromType does not map shows no state text.
        ApplyEntryStatus status = dto == null ? null : ApplyEntryStatus.fromType(dto.getStatus());
        if (status != null) {
            // Two spaces separate the time from the state, and they are added only when a time was
            // written.
            detail.append(detail.length() > 0 ? "  " : "").append(statusLabel(status));
        }
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(detail.toString());
        return convertView;
    }

    /**
     * The label of a state: the module's own name for it when it gave one at the state's order,
     * else the state's name.
     */
    private String statusLabel(ApplyEntryStatus status) {
        if (mDisplayNames != null && mDisplayOrders != null) {
            // displayOrders is matched against the state's ordinal, so reordering the
            // ApplyEntryStatus constants changes which label applies. For example, orders [2, 0]
            // with names ["X", "Y"] give a state with ordinal 0 the label "Y".
            int index = mDisplayOrders.indexOf(status.ordinal());
            // An index beyond the names, or an empty name, falls through to the state's own name.
            if (index >= 0 && index < mDisplayNames.size() && !TextUtils.isEmpty(mDisplayNames.get(index))) {
                return mDisplayNames.get(index);
            }
        }
        return status.name();
    }
}
