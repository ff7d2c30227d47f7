package com.taltevo.android.forum;

/**
 * Content categories the post editor is opened with; PostEditorConfigs.getEditor picks the form by
 * these numbers (the positive ones are the server's category ids).
 */
public final class PostCategory {

    /** Short post with images and a link. */
    public static final long GENERAL = -2L;
    /** Feedback to the operator. */
    public static final long FEEDBACK = -1L;
    /** Plain topic. */
    public static final long TOPIC = 1001L;
    /** Community bulletin. */
    public static final long BULLETIN = 1003L;
    /** Used goods and rentals. */
    public static final long USED_AND_RENTAL = 1007L;
    /** Free stuff. */
    public static final long FREE_STUFF = 1008L;
    /** Lost and found. */
    public static final long LOST_AND_FOUND = 1009L;
    /** Poll. */
    public static final long VOTE = 1011L;

    /**
     * Constants only, never instantiated. The negative values are not server category ids; the
     * editor sends a category only when it is above 0.
     */
    private PostCategory() {
    }
}
