package com.taltevo.android.user.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.lettersectionslistview.BaseSectionsAdapter;
import com.taltevo.android.sdk.widget.lettersectionslistview.LetterSectionsListView;
import com.taltevo.android.sdk.widget.pinnedsectionlistview.IndexBarView;
import com.taltevo.rest.region.RegionCodeDTO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Country and region phone codes in sections by first letter (hot ones first), with the index bar
 * fed the section letters and their first list positions.
 */
public class CountryAndRegionAdapter extends BaseSectionsAdapter {

    public interface OnItemListener {
        void onItemClick(RegionCodeDTO regionDTO);

        void onItemLongClick(RegionCodeDTO regionDTO);
    }

    private final LayoutInflater mInflater;
    private final LetterSectionsListView mListView;
    private final IndexBarView mIndexBarView;
    private final List<String> mSections = new ArrayList<>();
    /**
     * LinkedHashMap keeps the sections in the order given, so section index i always names the key
     * mSections.get(i).
     */
    private final Map<String, List<RegionCodeDTO>> mData = new LinkedHashMap<>();
    private OnItemListener mOnItemListener;

    public CountryAndRegionAdapter(Context context, LetterSectionsListView listView, IndexBarView indexBarView) {
        mInflater = LayoutInflater.from(context);
        mListView = listView;
        mIndexBarView = indexBarView;
    }

    public void setOnItemListener(OnItemListener listener) {
        mOnItemListener = listener;
    }

    /** Sections in the map's order; replaces what was shown. */
    public void setData(Map<String, List<RegionCodeDTO>> data) {
        mData.clear();
        mSections.clear();
        if (data != null) {
            for (Map.Entry<String, List<RegionCodeDTO>> entry : data.entrySet()) {
                // Null and empty lists are dropped, so no header ever appears without rows and the
                // index bar never lists them.
                if (entry.getValue() != null && !entry.getValue().isEmpty()) {
                    mData.put(entry.getKey(), entry.getValue());
                    mSections.add(entry.getKey());
                }
            }
        }
        if (mIndexBarView != null) {
            List<Integer> positions = new ArrayList<>();
            for (int i = 0; i < mSections.size(); i++) {
                // Computed after the loop, so each position is taken against the complete new
                // section list.
                positions.add(getPositionForSection(i));
            }
            // A copy of the section list is passed, so a later setData does not change what the
            // index bar holds.
            mIndexBarView.setData(mListView, new ArrayList<>(mSections), positions);
        }
    }

    @Override
    public int getSectionCount() {
        return mSections.size();
    }

    @Override
    public int getCountForSection(int section) {
        // A section out of range counts as empty instead of throwing.
        if (section < 0 || section >= mSections.size()) {
            return 0;
        }
        return mData.get(mSections.get(section)).size();
    }

    @Override
    public RegionCodeDTO getItem(int section, int positionInSection) {
        if (section < 0 || section >= mSections.size()) {
            return null;
        }
        List<RegionCodeDTO> list = mData.get(mSections.get(section));
        return positionInSection >= 0 && positionInSection < list.size() ? list.get(positionInSection) : null;
    }

    @Override
    public View getItemView(int section, int positionInSection, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_region_code, parent, false);
        }
        final RegionCodeDTO dto = getItem(section, positionInSection);
        TextView tvName = convertView.findViewById(R.id.tv_name);
        TextView tvCode = convertView.findViewById(R.id.tv_code);
        // dto is null for a position out of range. The row then shows blank text, and a click
        // passes null to the listener.
        tvName.setText(dto == null ? "" : dto.getName());
        // The code is shown with a plus sign, e.g. 86 shows as "+86".
        tvCode.setText(dto == null || dto.getCode() == null ? "" : "+" + dto.getCode());
        // Listeners are set again on every bind; otherwise a recycled row would report the item it
        // showed before.
        convertView.setOnClickListener(v -> {
            if (mOnItemListener != null) {
                mOnItemListener.onItemClick(dto);
            }
        });
        convertView.setOnLongClickListener(v -> {
            if (mOnItemListener != null) {
                mOnItemListener.onItemLongClick(dto);
            }
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
        return convertView;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_region_code_header, parent, false);
        }
        TextView tvHeader = convertView.findViewById(R.id.tv_header);
        tvHeader.setText(section >= 0 && section < mSections.size() ? mSections.get(section) : "");
        return convertView;
    }
}
