package com.taltevo.android.modual.region.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.sdk.widget.pinnedsectionlistview.IndexBarView;
import com.taltevo.android.sdk.widget.pinnedsectionlistview.PinnedSectionListView;
import com.taltevo.rest.region.RegionDTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * All regions sorted by pinyin, in sections by first letter ("#" for names without a letter);
 * the section headers are pinned and the index bar gets the letters with their positions.
 */
public class RegionSectionListAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

    private final LayoutInflater mInflater;
    private final List<RegionItem> mItems = new ArrayList<>();

    public RegionSectionListAdapter(Context context, List<RegionDTO> regions, PinnedSectionListView listView, IndexBarView indexBarView) {
        mInflater = LayoutInflater.from(context);
        // Nulls are dropped, and the sort works on this copy, so the caller's list keeps its
        // order.
        List<RegionDTO> sorted = new ArrayList<>();
        if (regions != null) {
            for (RegionDTO region : regions) {
                if (region != null) {
                    sorted.add(region);
                }
            }
        }
        // The key is the pinyin name when present, else the name. It is uppercased with
        // Locale.ROOT so the order does not depend on the device locale.
        Collections.sort(sorted, (a, b) -> sortKey(a).compareTo(sortKey(b)));
        List<String> sections = new ArrayList<>();
        List<Integer> positions = new ArrayList<>();
        String current = null;
        // A header is added whenever the letter changes, and its adapter position is recorded.
        // Example: keys BAODING, BEIJING, CHENGDU give rows B(0), BAODING, BEIJING, C(3), CHENGDU,
        // with sections [B, C] and positions [0, 3].
        for (RegionDTO region : sorted) {
            String letter = letterOf(region);
            if (!letter.equals(current)) {
                current = letter;
                sections.add(letter);
                positions.add(mItems.size());
                mItems.add(new RegionItem(RegionItem.TYPE_SECTION, letter, null));
            }
            mItems.add(new RegionItem(RegionItem.TYPE_ITEM, region.getName(), region));
        }
        if (indexBarView != null) {
            indexBarView.setData(listView, sections, positions);
        }
    }

    private static String sortKey(RegionDTO region) {
        String key = region.getPinyinName() != null ? region.getPinyinName() : region.getName();
        return key == null ? "" : key.toUpperCase(Locale.ROOT);
    }

    /**
     * Only A to Z count as letters. An empty key or any other first character gives "#".
     */
    static String letterOf(RegionDTO region) {
        String key = sortKey(region);
        if (key.length() > 0 && key.charAt(0) >= 'A' && key.charAt(0) <= 'Z') {
            return key.substring(0, 1);
        }
        return "#";
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public RegionItem getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Two types, matching TYPE_ITEM 0 and TYPE_SECTION 1, which getItemViewType returns as is.
     * Every type must stay below this count.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).type;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return viewType == RegionItem.TYPE_SECTION;
    }

    /**
     * Headers are not clickable; only region rows are.
     */
    @Override
    public boolean isEnabled(int position) {
        return getItem(position).type == RegionItem.TYPE_ITEM;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RegionItem item = getItem(position);
        if (convertView == null) {
            convertView = mInflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        TextView tv = convertView.findViewById(android.R.id.text1);
        tv.setText(item.text);
        // Headers get a light grey background and region rows a transparent one.
        if (item.type == RegionItem.TYPE_SECTION) {
            convertView.setBackgroundColor(Color.parseColor("#FFF5F5F5"));
        } else {
            convertView.setBackgroundColor(Color.TRANSPARENT);
        }
        return convertView;
    }
}
