package com.taltevo.android.sdk.widget.lettersectionslistview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * An adapter of rows grouped into sections, for LetterSectionsListView: the list shows the rows
 * of all sections one after another, and the list pins the header of the section at the top.
 * Subclasses give the sections, their rows and their header views.
 */
public abstract class BaseSectionsAdapter extends BaseAdapter {

    public abstract int getSectionCount();

    /** The number of rows in section (0 for a section past the end). */
    public abstract int getCountForSection(int section);

    public abstract Object getItem(int section, int positionInSection);

    public abstract View getItemView(int section, int positionInSection, View convertView, ViewGroup parent);

    public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

    @Override
    public int getCount() {
        int count = 0;
        int sections = getSectionCount();
        for (int i = 0; i < sections; i++) {
            // Summed on every call, so the cost grows with the number of sections.
            count += getCountForSection(i);
        }
        return count;
    }

    /**
     * The section holding the row at position (the last section for a position past the end).
     */
    public int getSectionForPosition(int position) {
        int start = 0;
        int sections = getSectionCount();
        for (int i = 0; i < sections; i++) {
            int end = start + getCountForSection(i);
            // Example: counts 3, 0, 2 put positions 0-2 in section 0 and 3-4 in section 2. The
            // empty section 1 never matches.
            if (position >= start && position < end) {
                return i;
            }
            start = end;
        }
        // A negative or past-end position gives the last section; no sections gives 0.
        return Math.max(0, sections - 1);
    }

    /**
     * The index of the row at position within its section.
     */
    public int getPositionInSectionForPosition(int position) {
        int start = 0;
        int sections = getSectionCount();
        for (int i = 0; i < sections; i++) {
            int count = getCountForSection(i);
            if (position >= start && position < start + count) {
                return position - start;
            }
            start += count;
        }
        // A position outside every section gives 0.
        return 0;
    }

    /**
     * The list position of the first row of section.
     */
    public int getPositionForSection(int section) {
        int position = 0;
        // A section past the end gives the total row count; 0 or negative gives 0.
        for (int i = 0; i < section && i < getSectionCount(); i++) {
            position += getCountForSection(i);
        }
        return position;
    }

    @Override
    public Object getItem(int position) {
        return getItem(getSectionForPosition(position), getPositionInSectionForPosition(position));
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, so a row's id changes when rows before it are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(getSectionForPosition(position), getPositionInSectionForPosition(position), convertView, parent);
    }
}
