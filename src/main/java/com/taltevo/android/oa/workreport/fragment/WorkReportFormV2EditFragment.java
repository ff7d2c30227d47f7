package com.taltevo.android.oa.workreport.fragment;

import android.os.Bundle;

/**
 * Writes or edits a work report of an organization that uses form 2.0 templates; the report is
 * written and posted the same way as a classic one.
 */
public class WorkReportFormV2EditFragment extends WorkReportWriteReportFragment {

    /**
     * Arguments for writing a report of the template reportId, or editing the written report
     * reportValId; reportTime is the period the report is for (epoch milliseconds), when known.
     */
    public static Bundle getBundle(long organizationId, Long reportValId, Long reportId, Long reportTime, String displayName) {
        Bundle bundle = new Bundle();
        bundle.putLong("organizationId", organizationId);
        // Null ids are left out rather than stored. The write fragment reads a missing id back as
        // 0, which means absent.
        if (reportValId != null) {
            bundle.putLong("reportValId", reportValId);
        }
        if (reportId != null) {
            bundle.putLong("reportId", reportId);
        }
        if (reportTime != null) {
            bundle.putLong("reportTime", reportTime);
        }
        // May be null. The fragment then shows an empty name and keeps its default title.
        bundle.putString("displayName", displayName);
        return bundle;
    }
}
