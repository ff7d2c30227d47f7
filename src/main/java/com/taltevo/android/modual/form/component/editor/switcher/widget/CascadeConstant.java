package com.taltevo.android.modual.form.component.editor.switcher.widget;

/**
 * Keys shared by the cascade picker panel and its pages.
 */
public interface CascadeConstant {
}
