/*
 * Holds one picked image (its path, file name, thumbnail and edited paths, selection state,
 * position, uri and a compress flag) so it can be passed between activities inside an Intent as a
 * Parcelable. The Parcel constructor and writeToParcel form a pair, and they must read and write
 * the same fields in the same order.
 */
package com.taltevo.android.gallery.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.taltevo.android.utils.Utils;

import java.io.File;

public class Image implements Parcelable {

	public String fileName;
	public String urlPath;

	public String thumbnailUrl;

	public String editedFilePath;
	public boolean isChecked;
	public int index;
	public String uri;
	public boolean needCompress = false;

	public Image() {}

	public Image(String urlPath) {
		this.urlPath = urlPath;
		// The name is only filled in when the path already points to an existing file; otherwise
		// fileName stays null.
		this.fileName = getFileNameByPath(urlPath);
	}

	public Image(String fileName, String urlPath) {
		this.fileName = fileName;
		this.urlPath = urlPath;
	}

	/**
	 * Reads the fields in exactly the order writeToParcel writes them, so a new field has to be
	 * added at the same position in both methods.
	 */
	protected Image(Parcel in) {
		fileName = in.readString();
		urlPath = in.readString();
		thumbnailUrl = in.readString();
		editedFilePath = in.readString();
		isChecked = in.readByte() != 0;
		index = in.readInt();
		uri = in.readString();
		needCompress = in.readByte() == 1;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(fileName);
		dest.writeString(urlPath);
		dest.writeString(thumbnailUrl);
		dest.writeString(editedFilePath);
		dest.writeByte((byte) (isChecked ? 1 : 0));
		dest.writeInt(index);
		dest.writeString(uri);
		dest.writeByte((byte) (needCompress ? 1 : 0));
	}

	public static final Parcelable.Creator<Image> CREATOR = new Parcelable.Creator<Image>() {
		@Override
		public Image createFromParcel(Parcel in) {
			return new Image(in);
		}

		@Override
		public Image[] newArray(int size) {
			return new Image[size];
		}
	};

	/**
	 * Returns null when Utils.isNullString rejects the path, when nothing exists there, or when
	 * the path is a directory; an existing file "/x/a.jpg" gives "a.jpg".
	 */
	public static String getFileNameByPath(String filePath) {
		if (Utils.isNullString(filePath)) {
			return null;
		}
		else {
			File file = new File(filePath);
			if (file.exists() && file.isFile()) {
				return file.getName();
			}
		}

		return null;
	}
}
