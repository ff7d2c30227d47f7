package com.taltevo.android.router;

/**
 * Base of the generated route tables (RouterMapping, RouterMapping_base, ...).
 */
public abstract class BaseRouterMapping implements IRouterMapping {

    /**
     * Redeclared abstract, so every generated table must supply its own map().
     */
    @Override
    public abstract void map();
}
