/*
 * Describes the geometry a view-like item offers for placement and transformation: position, size,
 * scroll, scale, pivot, translation and rotation, with setters for scale, pivot, rotation and
 * position. Many methods share android.view.View's signatures, so a View subclass already provides
 * those. The frame-relative, total-translation, previous-rotation and uniform-scale methods must
 * be written by the implementer.
 */
package com.taltevo.android.sdk.image.core;

public interface IMGViewPortrait {
    int getLeft();

    int getTop();

    int getWidth();

    int getHeight();

    int getScrollX();

    int getScrollY();

    float getScaleX();

    float getScaleY();

    float getPivotX();

    float getPivotY();

    float getPivotXInFrame();

    float getPivotYInFrame();

    float getTranslationX();

    float getTranslationY();

    float getTotalTranslationX();

    float getTotalTranslationY();

    float getRotation();

    float getRotationInFrame();

    float getPreviousRotationInFrame();

    float getX();

    float getY();

    float getScale();

    void setScale(float scale);

    /**
     * This takes a change to apply, while setScale takes an absolute value.
     */
    void addScale(float deltaScale);

    void setScaleX(float scaleX);

    void setScaleY(float scaleY);

    void setPivotX(float pivotX);

    void setPivotY(float pivotY);

    void setRotation(float rotation);

    void setRotationInFrame(float rotation);

    void setPreviousRotationInFrame(float rotation);

    void setX(float world_x);

    void setY(float world_y);

    /**
     * Following View's contract, the caller passes a two-element array that receives x and then y.
     */
    void getLocationOnScreen(int[] location);
}
