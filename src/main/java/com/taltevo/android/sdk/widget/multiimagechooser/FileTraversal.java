package com.taltevo.android.sdk.widget.multiimagechooser;

import java.util.ArrayList;
import java.util.List;

/**
 * One image folder: its name and the paths of the images in it.
 */
public class FileTraversal {

    public String filename;
    public List<String> filecontent = new ArrayList<>();

    @Override
    public String toString() {
        return "FileTraversal{filename=" + filename + ", filecontent=" + filecontent + "}";
    }
}
