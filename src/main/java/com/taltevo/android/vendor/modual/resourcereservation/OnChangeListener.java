package com.taltevo.android.vendor.modual.resourcereservation;

/**
 * Told when the count of an extra item changes: the price difference it makes, the item's
 * position and how many of it are still in stock.
 */
public interface OnChangeListener {
    /**
     * priceDelta is a difference to add, not a new total.
     */
    void onChange(double priceDelta, int position, int remainingCount);
}
