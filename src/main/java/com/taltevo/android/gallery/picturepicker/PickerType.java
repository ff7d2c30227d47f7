/*
 * The three ways the picker activity can obtain an image.
 */
package com.taltevo.android.gallery.picturepicker;

public enum   PickerType {
	TYPE_CAMERA,

	TYPE_ZLCAMERA,

	TYPE_ALBUM}
