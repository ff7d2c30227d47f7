package com.taltevo.android.sdk.widget.multiimagechooser;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One image folder: its name and the paths of the images in it. Parcelable so a folder can be
 * handed to the grid screen in an Intent's Bundle.
 */
public class FileTraversal implements Parcelable {

    public String filename;
    /**
     * Starts empty so a new folder can be filled without a null check; reading from a parcel
     * replaces this list.
     */
    public List<String> filecontent = new ArrayList<>();

    public FileTraversal() {
    }

    /**
     * Fields are read in the same order writeToParcel writes them. Changing one order without the
     * other mixes up the name and the list.
     */
    protected FileTraversal(Parcel in) {
        filename = in.readString();
        filecontent = in.createStringArrayList();
    }

    public static final Creator<FileTraversal> CREATOR = new Creator<FileTraversal>() {
        @Override
        public FileTraversal createFromParcel(Parcel in) {
            return new FileTraversal(in);
        }

        @Override
        public FileTraversal[] newArray(int size) {
            return new FileTraversal[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filename);
        dest.writeStringList(filecontent);
    }

    @Override
    public String toString() {
        return "FileTraversal{filename=" + filename + ", filecontent=" + filecontent + "}";
    }
}
