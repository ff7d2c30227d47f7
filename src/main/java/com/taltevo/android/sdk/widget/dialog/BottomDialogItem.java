package com.taltevo.android.sdk.widget.dialog;

/**
 * One row of a BottomDialog / BottomUiDialog: an id the listener reads back, a text (string
 * resource textId wins over title), a style (0 default, 1 accent colour, 2 greyed and disabled),
 * an optional icon and a selected flag.
 */
public class BottomDialogItem {

    public int id;
    public int textId;
    public String title;
    public int style;
    public boolean isSelect;
    private int imgResourceId;

    public BottomDialogItem(int id, int textId) {
        this(id, textId, 0);
    }

    public BottomDialogItem(int id, int textId, int style) {
        this.id = id;
        this.textId = textId;
        this.style = style;
    }

    public BottomDialogItem(int id, String title) {
        this(id, title, 0);
    }

    public BottomDialogItem(int id, String title, int style) {
        this.id = id;
        this.title = title;
        this.style = style;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getImgResourceId() {
        return imgResourceId;
    }

    public void setImgResourceId(int imgResourceId) {
        this.imgResourceId = imgResourceId;
    }
}
