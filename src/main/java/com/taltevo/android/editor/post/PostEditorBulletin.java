package com.taltevo.android.editor.post;

import android.content.Context;

/**
 * Community bulletin form: title and body, no embedded app.
 * Its fields are laid out by PostEditorConfigs.
 */
public class PostEditorBulletin extends PostEditor {

    /**
     * Held for subclasses; the base editor is built without a context.
     */
    protected final Context mContext;

    public PostEditorBulletin(Context context) {
        super();
        this.mContext = context;
    }
}
