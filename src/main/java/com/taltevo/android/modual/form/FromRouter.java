package com.taltevo.android.modual.form;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.modual.form.ui.FormEditActivity;

/**
 * Target of the route "form/second/submit": opens the form editor with the route's parameters
 * (formId, formValueId, flowCaseId, flowFormFlag, formRouteType, layoutType).
 */
public class FromRouter {

    public static void route(Context context, Bundle params) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, FormEditActivity.class);
        if (params != null) {
            // The route's parameters are passed through unchanged as extras of the editor.
            intent.putExtras(params);
        }
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
        // an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
