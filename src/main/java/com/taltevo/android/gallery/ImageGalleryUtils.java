package com.taltevo.android.gallery;

import java.util.HashMap;
import java.util.Map;

/**
 * State shared by the gallery screens of one pick.
 */
public class ImageGalleryUtils {

    /**
     * Original picture path to the path of its edited copy; cleared when a new chooser opens.
     */
    public static final Map<String, String> mEditImageMaps = new HashMap<>();

    /**
     * Not instantiated; this class only holds static state.
     */
    private ImageGalleryUtils() {
    }
}
