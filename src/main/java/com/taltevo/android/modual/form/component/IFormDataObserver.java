package com.taltevo.android.modual.form.component;

/**
 * A form field that recomputes when a field it references changes.
 */
public interface IFormDataObserver {

    /**
     * @param tag data tag of the field that changed ("field" or "subform.field")
     */
    void onDataChanged(String tag);
}
