package com.taltevo.parking.rest.parking;

/**
 * The parking module's plate-change command; the same fields as the REST layer's command.
 */
public class ChangePlateNumberCommand extends com.taltevo.rest.parking.ChangePlateNumberCommand {
}
