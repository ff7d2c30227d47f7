package com.taltevo.android.comment;

import android.content.Intent;

import com.taltevo.android.comment.entity.CommentDTOWrapper;
import com.taltevo.android.gallery.module.Image;

import java.util.List;

/**
 * Loads, sends, replies to and deletes the comments under one owner token for an ICommentView.
 */
public interface ICommentPresent {

    /** The token of what is commented on (a post, a report, a service); set before loading. */
    void setOwnToken(String ownerToken);

    /** The report target type used when a comment is reported (ReportConstant). */
    void setTargetType(byte targetType);

    /** The live list of rows, which the view's adapter shows. */
    List<CommentDTOWrapper> getList();

    /** Loads the next page (the first after clearPageAnchor). */
    void loadCommentList();

    /** The next load starts again from the first page. */
    void clearPageAnchor();

    /** Leaves reply mode: the next comment is a top-level one. */
    void clearParentComment();

    /** The comment being replied to, or null. */
    Long getParentCommentId();

    /** Sends a text comment, with the images attached to it uploaded first. */
    void sendText(String content, List<Image> images);

    /**
     * Uploads a local file for a comment. A contentType of rest.comment.ContentType.AUDIO makes an
     * audio comment of the file; otherwise the file is image number index of the text comment
     * being sent.
     */
    void upload(Byte contentType, Image image, int index);

    /** Picks up images chosen in the album or taken by the camera for the comment input. */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Handles a tap on a comment row, receiving its position and comment.
     */
    OnItemClickListener getItemClickListener();

    /**
     * Handles a long press on a sent comment row, receiving its position and comment.
     */
    OnItemLongClickListener getItemLongClickListener();
}
