package com.taltevo.android.comment.entity;

import com.taltevo.android.gallery.module.Image;
import com.taltevo.rest.comment.CommentDTO;

import java.util.List;

/**
 * A comment row in the list: the comment itself and whether it is still being sent. A comment the
 * user writes is shown at once as PROCESSING and turns IDLE when the server stored it, or FAIL when
 * sending failed (a tap then sends it again).
 */
public class CommentDTOWrapper {

    public enum SendStatus {
        IDLE, PROCESSING, FAIL
    }

    private CommentDTO commentDTO;
    /**
     * New wrappers start IDLE, so a comment loaded from the server needs no status set.
     */
    private SendStatus sendStatus = SendStatus.IDLE;
    /** Local images of a comment not yet sent, uploaded before the comment goes out. */
    private List<Image> localImages;

    public CommentDTOWrapper() {
    }

    public CommentDTOWrapper(CommentDTO commentDTO) {
        this.commentDTO = commentDTO;
    }

    /**
     * Used for a comment the user just wrote, which starts as PROCESSING until the send completes.
     */
    public CommentDTOWrapper(CommentDTO commentDTO, SendStatus sendStatus) {
        this.commentDTO = commentDTO;
        this.sendStatus = sendStatus;
    }

    public CommentDTO getCommentDTO() {
        return commentDTO;
    }

    public void setCommentDTO(CommentDTO commentDTO) {
        this.commentDTO = commentDTO;
    }

    public SendStatus getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(SendStatus sendStatus) {
        this.sendStatus = sendStatus;
    }

    public List<Image> getLocalImages() {
        return localImages;
    }

    /**
     * Kept by reference; the images are uploaded before the comment itself is sent.
     */
    public void setLocalImages(List<Image> localImages) {
        this.localImages = localImages;
    }
}
