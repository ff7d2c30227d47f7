package com.taltevo.android.sdk.widget.dialog;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of a BottomMultistageDialog; a row with child items opens the next level, a row without
 * children is a leaf that can be selected.
 */
public class BottomMultistagDialogItem {

    public int id;
    public int textId;
    public String title;
    public int style;
    private boolean select;
    private List<BottomMultistagDialogItem> bottomDialogItems = new ArrayList<>();

    public BottomMultistagDialogItem(int id, int textId) {
        this.id = id;
        this.textId = textId;
    }

    public BottomMultistagDialogItem(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<BottomMultistagDialogItem> getBottomDialogItems() {
        return bottomDialogItems;
    }

    public void setBottomDialogItems(List<BottomMultistagDialogItem> bottomDialogItems) {
        this.bottomDialogItems = bottomDialogItems;
    }
}
