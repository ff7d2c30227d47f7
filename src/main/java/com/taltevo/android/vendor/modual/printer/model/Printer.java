package com.taltevo.android.vendor.modual.printer.model;

import com.taltevo.util.StringHelper;

/**
 * A Bluetooth printer offered for choice: its name and address; inNew marks one found in the current scan and not yet paired.
 */
public class Printer {
    private String name;
    private String macAddress;
    /**
     * Only this flag tells a freshly scanned printer from a paired one; equals ignores it.
     */
    private boolean inNew;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public boolean isInNew() {
        return inNew;
    }

    public void setInNew(boolean inNew) {
        this.inNew = inNew;
    }

    /** Printers are the same device when their addresses match. */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Printer)) {
            return false;
        }
        String other = ((Printer) o).macAddress;
        // Name and inNew are ignored, so one device counts once in a set or a contains check
        // however it was found.
        return macAddress == null ? other == null : macAddress.equals(other);
    }

    @Override
    public int hashCode() {
        // Hashes only the address, matching equals; two printers with no address are equal.
        return macAddress == null ? 0 : macAddress.hashCode();
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
