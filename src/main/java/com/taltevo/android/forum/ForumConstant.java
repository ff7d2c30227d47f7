package com.taltevo.android.forum;

/**
 * Forum ids the editor and drafts refer to by name.
 */
public interface ForumConstant {

    /** The community forum (see ForumHelper.getDefaultForumId). */
    long DEFAULT_FORUM = 1L;

    /** The feedback forum (see ForumHelper.getFeedbackForumId). */
    long FEEDBACK_FORUM = 2L;
}
