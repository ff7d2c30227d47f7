package com.taltevo.android.modual.form.event;

/**
 * Posted when the user changes the value of any form field, so the form can re-check its required
 * fields.
 */
public class FormInputUpdateEvent {
}
