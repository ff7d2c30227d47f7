package com.taltevo.android.modual.form;

import android.content.Context;
import android.content.Intent;

import com.taltevo.android.modual.form.ui.FormTextViewerActivity;

/**
 * Full-page view of a long field value from the form viewers: the field name as title and the
 * whole text. It is the read-only text page of FormTextViewerActivity (same extras "title" and
 * "content").
 */
public class TextPreviewActivity extends FormTextViewerActivity {

    public static void actionActivity(Context context, String title, String content) {
        Intent intent = new Intent(context, TextPreviewActivity.class);
        // These keys are the ones the text viewer page reads.
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        // No FLAG_ACTIVITY_NEW_TASK is added, so context has to be an Activity.
        context.startActivity(intent);
    }
}
