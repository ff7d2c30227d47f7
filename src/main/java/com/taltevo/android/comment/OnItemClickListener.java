package com.taltevo.android.comment;

import com.taltevo.android.comment.entity.CommentDTOWrapper;

/**
 * Tap on a comment row (not on its author).
 */
public interface OnItemClickListener {
    /**
     * Receives the row position and the comment shown there.
     */
    void onItemClick(int position, CommentDTOWrapper commentDTOWrapper);
}
