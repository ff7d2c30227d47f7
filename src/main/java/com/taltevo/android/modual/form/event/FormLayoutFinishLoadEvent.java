package com.taltevo.android.modual.form.event;

/**
 * Posted once a whole form has been laid out, so calculated fields can compute from the values of
 * the fields they reference.
 */
public class FormLayoutFinishLoadEvent {
}
