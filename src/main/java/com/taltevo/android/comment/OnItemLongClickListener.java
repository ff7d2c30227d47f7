package com.taltevo.android.comment;

import com.taltevo.android.comment.entity.CommentDTOWrapper;

/**
 * Long press on a sent comment row.
 */
public interface OnItemLongClickListener {
    /**
     * Receives the row position and the sent comment shown there.
     */
    void onItemLongClick(int position, CommentDTOWrapper commentDTOWrapper);
}
