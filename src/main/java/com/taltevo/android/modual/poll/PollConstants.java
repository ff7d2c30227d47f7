package com.taltevo.android.modual.poll;

/**
 * Constants shared by the poll (vote) views.
 */
public interface PollConstants {
}
