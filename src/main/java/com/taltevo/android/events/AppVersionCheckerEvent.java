package com.taltevo.android.events;

/**
 * Result of a version check (VersionCheckerService), for the check with id checkerId: either a
 * message that there is nothing to update (or that the check failed), or the new version.
 */
public class AppVersionCheckerEvent {

    public final int checkerId;
    public final String noUpdateMessage;
    public final boolean isForced;
    public final String targetVersion;
    public final String downloadLink;
    public final String updateDescription;

    /**
     * No-update form: the version fields stay null and isForced false, so receivers can tell the
     * two forms apart by a null targetVersion.
     */
    public AppVersionCheckerEvent(int checkerId, String noUpdateMessage) {
        this.checkerId = checkerId;
        this.noUpdateMessage = noUpdateMessage;
        this.isForced = false;
        this.targetVersion = null;
        this.downloadLink = null;
        this.updateDescription = null;
    }

    /**
     * Update form: noUpdateMessage is always null here.
     */
    public AppVersionCheckerEvent(int checkerId, boolean isForced, String targetVersion,
                                  String downloadLink, String updateDescription) {
        this.checkerId = checkerId;
        this.noUpdateMessage = null;
        this.isForced = isForced;
        this.targetVersion = targetVersion;
        this.downloadLink = downloadLink;
        this.updateDescription = updateDescription;
    }
}
