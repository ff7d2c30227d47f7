package com.taltevo.android.modual.form.component;

/**
 * A form field whose current value can be read by formulas of other fields (see DataPool).
 */
public interface IFormDataProvider {

    /**
     * @return the field's current value as text, e.g. "12.5"; empty when nothing is entered
     */
    String getData();
}
