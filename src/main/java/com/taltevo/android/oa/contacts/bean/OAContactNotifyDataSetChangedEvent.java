package com.taltevo.android.oa.contacts.bean;

/**
 * Posted after a refreshed organization tree was cached, so open contact pages reload from the
 * cache.
 */
public class OAContactNotifyDataSetChangedEvent {
}
