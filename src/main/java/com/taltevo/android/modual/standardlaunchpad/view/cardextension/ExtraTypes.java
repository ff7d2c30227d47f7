package com.taltevo.android.modual.standardlaunchpad.view.cardextension;

/**
 * Types of a card-extension route's query parameters: the router's ExtraTypes, under the name
 * the card-extension mapping uses.
 */
public class ExtraTypes extends com.taltevo.android.router.ExtraTypes {
}
