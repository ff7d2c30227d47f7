package com.taltevo.android.comment;

import com.taltevo.android.gallery.module.Image;

import java.util.List;

/**
 * What a screen with a comment list and a comment input does for its CommentPresent.
 */
public interface ICommentView {

    /** The presenter's list changed. */
    void notifyDataSetChanged();

    /** A comment was sent: empty the input and leave reply mode. */
    void inputReset();

    void setRefreshing(boolean refreshing);

    void setLoading(boolean loading);

    /**
     * False means no further page remains to load.
     */
    void setHasMore(boolean hasMore);

    /** Open the input as a reply; the text is the hint naming whom the user answers. */
    void focusReplyComment(CharSequence targetName);

    void dismissProgress();

    /**
     * Shows a progress message. dismissProgress hides it.
     */
    void showProgressMsg(String msg);

    /** Total number of comments under the owner token. */
    void updateCommentCount(long count);

    /**
     * Shows or hides the view for a list without comments.
     */
    void showEmptyView(boolean show);

    /** Images picked (album or camera) for the comment being written. */
    void showPreviewImg(List<Image> images);

    /** Where the camera was asked to write the picture it takes. */
    String getCameraPicturePath();
}
