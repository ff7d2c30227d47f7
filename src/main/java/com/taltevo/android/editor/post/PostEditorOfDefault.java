package com.taltevo.android.editor.post;

import android.content.Context;

/**
 * Plain topic and feedback form: title, body and attachments, no embedded app.
 * Its fields are laid out by PostEditorConfigs.
 */
public class PostEditorOfDefault extends PostEditor {

    /**
     * Held for subclasses; the base editor is built without a context.
     */
    protected final Context mContext;

    public PostEditorOfDefault(Context context) {
        super();
        this.mContext = context;
    }
}
