package com.taltevo.android.modual.standardlaunchpad.view;

import java.util.HashMap;

/**
 * Map from a view-style name (as the server configures it) to what that style resolves to; a
 * null or unknown name finds nothing.
 */
public class ViewStyleHashMap<V> extends HashMap<String, V> {
}
