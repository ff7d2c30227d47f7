package com.taltevo.android.gallery.event;

import com.taltevo.android.gallery.module.Image;

import java.util.ArrayList;

/**
 * Posted by the image viewer after the user deleted pictures: carries the pictures that remain, in
 * order, so editors can rebuild their lists from it.
 */
public class DeleteImageEvent {

    private ArrayList<Image> images;

    public DeleteImageEvent(ArrayList<Image> images) {
        // The list is held as given. ImageViewerActivity passes a copy of its list, so later
        // changes in the viewer don't reach receivers.
        this.images = images;
    }

    public ArrayList<Image> getImages() {
        return images;
    }
}
