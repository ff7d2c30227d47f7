package com.taltevo.android.sdk.widget.multiimagechooser;

/**
 * One image cell of the image chooser grid: its path, whether it is checked and its 1-based
 * selection order (Integer.MIN_VALUE when not selected).
 */
public class GridItem {

    public String path;
    public boolean isChecked;
    /**
     * Integer.MIN_VALUE marks an unselected cell; selected cells count from 1.
     */
    public int index = Integer.MIN_VALUE;
}
