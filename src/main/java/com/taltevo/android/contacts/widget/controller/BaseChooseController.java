package com.taltevo.android.contacts.widget.controller;

import com.taltevo.android.contacts.widget.module.Contact;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the contacts picked in a multi-choose list, keyed by contact id, in picking order.
 */
public class BaseChooseController {

    /**
     * Insertion order is picking order. Choosing an id that is already picked replaces the stored
     * contact but keeps its place.
     */
    private final Map<String, Contact> mChoosenList = new LinkedHashMap<>();

    public boolean isChoosen(Contact contact) {
        return contact != null && mChoosenList.containsKey(key(contact));
    }

    public void choose(Contact contact) {
        if (contact != null) {
            mChoosenList.put(key(contact), contact);
        }
    }

    public void unChoose(Contact contact) {
        if (contact != null) {
            mChoosenList.remove(key(contact));
        }
    }

    public Map<String, Contact> getChoosenList() {
        return mChoosenList;
    }

    /**
     * A null id becomes the key "null", so all contacts without an id count as one pick.
     */
    private static String key(Contact contact) {
        return String.valueOf(contact.getId());
    }
}
