/*
 * Supplies wheel titles from a list and counts a null list as zero items; setTitleList swaps the
 * list and notifies the wheel.
 */
package com.taltevo.android.sdk.widget.picker.wheel;

import java.util.List;

public class WheelAdapter extends WheelView.WheelAdapter {

    private List<String> titleList;

    @Override
    public int getItemCount() {
        return titleList == null ? 0 : titleList.size();
    }

    @Override
    protected String getItem(int position) {
        // No range check; positions must be below getItemCount.
        return titleList.get(position);
    }

    public void setTitleList(List<String> titleList) {
        this.titleList = titleList;
        notifyDataSetChanged();
    }
}
