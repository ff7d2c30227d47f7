package com.taltevo.aclink.rest.aclink;

/**
 * Kind of card a door-open record names; the record constructor takes it but keeps no value.
 */
public enum CardType {
}
