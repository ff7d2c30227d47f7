package com.taltevo.android.editor.post;

import android.content.Context;

/**
 * Short post: text, pictures and a link; the post carries no embedded app.
 * Its fields are laid out by PostEditorConfigs.
 */
public class PostEditorOfGeneral extends PostEditor {

    protected final Context mContext;

    /**
     * Held for subclasses; the base editor is built without a context.
     */
    public PostEditorOfGeneral(Context context) {
        super();
        this.mContext = context;
    }
}
