package com.taltevo.rest.app;

/**
 * Declares no constants, so implementing it adds nothing.
 */
public interface AppConstants {

}
