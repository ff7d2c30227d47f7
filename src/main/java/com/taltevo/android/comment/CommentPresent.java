package com.taltevo.android.comment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.comment.entity.CommentDTOWrapper;
import com.taltevo.android.comment.rest.AddCommentRequest;
import com.taltevo.android.comment.rest.DeleteCommentRequest;
import com.taltevo.android.comment.rest.ListCommentsRequest;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.message.conversation.ui.ConversationAttachView;
import com.taltevo.android.modual.report.ReportActivity;
import com.taltevo.android.modual.report.ReportConstant;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.comment.AddCommentCommand;
import com.taltevo.rest.comment.AddCommentRestResponse;
import com.taltevo.rest.comment.CommentDTO;
import com.taltevo.rest.comment.ContentType;
import com.taltevo.rest.comment.DeleteCommentCommand;
import com.taltevo.rest.comment.ListCommentsCommand;
import com.taltevo.rest.comment.ListCommentsResponse;
import com.taltevo.rest.comment.ListCommentsRestResponse;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.forum.PostContentType;
import com.taltevo.rest.user.UserInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The comments under one owner token: pages them in (/comment/listComments), sends text, image
 * and voice comments (files are uploaded first, then /comment/addComment), replies, copies,
 * reports and deletes (/comment/deleteComment) them, and tells its ICommentView what to show.
 * A comment being sent stands in the list as PROCESSING at the top; it becomes the stored
 * comment, or FAIL (a tap on it sends it again).
 */
public class CommentPresent implements ICommentPresent, RestCallback, UploadRestCallback {

    private static final int PAGE_SIZE = 20;

    /**
     * The id tells the shared callbacks which request answered.
     */
    private static final int REST_ID_LIST = 1;
    private static final int REST_ID_ADD = 2;
    private static final int REST_ID_DELETE = 3;

    private static final int MENU_COPY = 1;
    private static final int MENU_DELETE = 2;
    private static final int MENU_REPORT = 3;

    private final BaseFragmentActivity mActivity;
    private final ICommentView mView;
    private final List<CommentDTOWrapper> mList = new ArrayList<>();

    private String mOwnerToken;
    private byte mTargetType = ReportConstant.TARGET_TYPE_COMMENT;
    /**
     * Null asks for the first page. It is set from each page's next anchor and becomes null after
     * the last page.
     */
    private Long mPageAnchor;
    /**
     * True while a page request is out. It is cleared on completion, error and QUIT; without that
     * reset no later page would load.
     */
    private boolean mLoading;
    private long mCommentCount;

    /**
     * The parent of the next comment sent. newLocalComment copies it into each new comment, so it
     * holds until clearParentComment.
     */
    private Long mParentCommentId;
    private String mParentCommentNickName;

    /** The text comment whose images upload(...) is sending. */
    private CommentDTOWrapper mSendingWrapper;
    /** Upload in flight -> the comment it belongs to and the attachment slot it fills. */
    private final Map<UploadRequest, CommentDTOWrapper> mUploads = new HashMap<>();
    /**
     * Same keys as mUploads. Both entries are removed together when an upload ends.
     */
    private final Map<UploadRequest, Integer> mUploadIndexes = new HashMap<>();
    /** Uploaded images of a text comment, by index, until all of them are there. */
    private final Map<CommentDTOWrapper, AttachmentDTO[]> mUploaded = new HashMap<>();

    public CommentPresent(BaseFragmentActivity activity, ICommentView view) {
        mActivity = activity;
        mView = view;
    }

    @Override
    public void setOwnToken(String ownerToken) {
        mOwnerToken = ownerToken;
    }

    @Override
    public void setTargetType(byte targetType) {
        mTargetType = targetType;
    }

    @Override
    public List<CommentDTOWrapper> getList() {
        return mList;
    }

    @Override
    public void loadCommentList() {
        // Drops the call while a page is loading, so the same anchor is not fetched twice.
        if (mLoading) {
            return;
        }
        if (TextUtils.isEmpty(mOwnerToken)) {
            // Nothing to list comments under: the list ends here.
            mView.setHasMore(false);
            return;
        }
        ListCommentsCommand cmd = new ListCommentsCommand();
        cmd.setOwnerToken(mOwnerToken);
        cmd.setPageAnchor(mPageAnchor);
        cmd.setPageSize(PAGE_SIZE);
        ListCommentsRequest request = new ListCommentsRequest(mActivity, cmd);
        request.setId(REST_ID_LIST);
        request.setRestCallback(this);
        mLoading = true;
        mView.setLoading(true);
        mActivity.executeRequest(request.call());
    }

    @Override
    public void clearPageAnchor() {
        mPageAnchor = null;
    }

    @Override
    public void clearParentComment() {
        mParentCommentId = null;
        mParentCommentNickName = null;
    }

    @Override
    public Long getParentCommentId() {
        return mParentCommentId;
    }

    @Override
    public void sendText(String content, List<Image> images) {
        if (!AccessController.verify(mActivity, Access.AUTH)) {
            return;
        }
        String text = content == null ? "" : content.trim();
        List<Image> localImages = new ArrayList<>();
        if (images != null) {
            for (Image image : images) {
                // Entries without a local path are dropped and never reach the comment.
                if (image != null && !TextUtils.isEmpty(image.urlPath)) {
                    localImages.add(image);
                }
            }
        }
        if (text.isEmpty() && localImages.isEmpty()) {
            ToastManager.show(mActivity, R.string.comment_empty_content);
            return;
        }
        CommentDTO dto = newLocalComment();
        // A comment with no text is sent as an image comment; the empty text is still set as its
        // content.
        dto.setContentType(text.isEmpty() ? PostContentType.IMAGE.getCode() : PostContentType.TEXT.getCode());
        dto.setContent(text);
        CommentDTOWrapper wrapper = new CommentDTOWrapper(dto, CommentDTOWrapper.SendStatus.PROCESSING);
        wrapper.setLocalImages(localImages);
        addSending(wrapper);
        if (images != null) {
            // The images now belong to the comment in the list, not to the input any more.
            images.clear();
        }
        mView.inputReset();
        send(wrapper);
    }

    @Override
    public void upload(Byte contentType, Image image, int index) {
        // Both paths need a local file path; anything else is ignored.
        if (image == null || TextUtils.isEmpty(image.urlPath)) {
            return;
        }
        CommentDTOWrapper wrapper;
        // For audio, image.urlPath is the recording file. It becomes a comment of its own, and
        // index is not used.
        if (ContentType.fromCode(contentType) == ContentType.AUDIO) {
            if (!AccessController.verify(mActivity, Access.AUTH)) {
                return;
            }
            CommentDTO dto = newLocalComment();
            dto.setContentType(PostContentType.AUDIO.getCode());
            dto.setContent(image.urlPath);
            wrapper = new CommentDTOWrapper(dto, CommentDTOWrapper.SendStatus.PROCESSING);
            addSending(wrapper);
            mView.inputReset();
            send(wrapper);
            return;
        } else {
            // Any other type is one image of the comment that send(...) is uploading. Outside that
            // loop mSendingWrapper is null and the call is ignored.
            wrapper = mSendingWrapper;
            if (wrapper == null) {
                return;
            }
        }
        uploadFile(wrapper, image.urlPath, index);
    }

    /** Images are scaled down before upload; a recording is sent as it is. */
    private void uploadFile(CommentDTOWrapper wrapper, String path, int index) {
        UploadRequest request = new UploadRequest(mActivity, path, this);
        request.setNeedCompress(!PostContentType.AUDIO.getCode().equals(wrapper.getCommentDTO().getContentType()));
        // Keyed by the request, so the upload callback finds the comment and the slot it fills.
        mUploads.put(request, wrapper);
        mUploadIndexes.put(request, index);
        mView.showProgressMsg(mActivity.getString(R.string.comment_sending));
        request.call();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == ConversationAttachView.REQUEST_CODE_ALBUM) {
            if (data == null) {
                return;
            }
            ArrayList<Image> images = data.getParcelableArrayListExtra("files");
            if (images != null && !images.isEmpty()) {
                mView.showPreviewImg(images);
            }
        } else if (requestCode == ConversationAttachView.REQUEST_CODE_CAMERA) {
            String path = data != null ? data.getStringExtra("output_path") : null;
            if (TextUtils.isEmpty(path)) {
                // Falls back to the path the view chose for the camera when the result names none.
                path = mView.getCameraPicturePath();
            }
            if (TextUtils.isEmpty(path)) {
                return;
            }
            List<Image> images = new ArrayList<>();
            images.add(new Image(path));
            mView.showPreviewImg(images);
        }
    }

    @Override
    public OnItemClickListener getItemClickListener() {
        return mOnItemClickListener;
    }

    @Override
    public OnItemLongClickListener getItemLongClickListener() {
        return mOnItemLongClickListener;
    }

    /** A tap on a failed comment sends it again; on a sent one, starts a reply to it. */
    private final OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position, CommentDTOWrapper wrapper) {
            if (wrapper == null || wrapper.getCommentDTO() == null) {
                return;
            }
            // A failed comment is sent again where it stands. send(...) skips an audio upload that
            // already succeeded, and skips image uploads once every attachment is there.
            if (wrapper.getSendStatus() == CommentDTOWrapper.SendStatus.FAIL) {
                wrapper.setSendStatus(CommentDTOWrapper.SendStatus.PROCESSING);
                mView.notifyDataSetChanged();
                send(wrapper);
                return;
            }
            if (!AccessController.verify(mActivity, Access.AUTH)) {
                return;
            }
            CommentDTO dto = wrapper.getCommentDTO();
            // Kept for the next comment sent. The hint shows the nickname, or an empty name when
            // there is none.
            mParentCommentId = dto.getId();
            mParentCommentNickName = dto.getCreatorNickName();
            mView.focusReplyComment(mActivity.getString(R.string.comment_reply_hint,
                    dto.getCreatorNickName() == null ? "" : dto.getCreatorNickName()));
        }
    };

    /** Copy for any comment with text; delete for the user's own; report for anyone else's. */
    private final OnItemLongClickListener mOnItemLongClickListener = new OnItemLongClickListener() {
        @Override
        public void onItemLongClick(int position, final CommentDTOWrapper wrapper) {
            if (wrapper == null || wrapper.getCommentDTO() == null) {
                return;
            }
            final CommentDTO dto = wrapper.getCommentDTO();
            List<BottomDialogItem> items = new ArrayList<>();
            // Audio content is a file path or an uploaded uri, not text, so it gets no copy item.
            if (!PostContentType.AUDIO.getCode().equals(dto.getContentType()) && !TextUtils.isEmpty(dto.getContent())) {
                items.add(new BottomDialogItem(MENU_COPY, R.string.comment_copy));
            }
            // A comment without a creator uid is never taken as the user's own.
            boolean mine = dto.getCreatorUid() != null && dto.getCreatorUid() == LocalPreferences.getUid(mActivity);
            if (mine) {
                items.add(new BottomDialogItem(MENU_DELETE, R.string.button_delete));
            } else if (dto.getId() != null) {
                items.add(new BottomDialogItem(MENU_REPORT, R.string.comment_report));
            }
            // With no items, no dialog is shown.
            if (items.isEmpty()) {
                return;
            }
            new BottomDialog(mActivity, items, new BottomDialog.OnBottomDialogClickListener() {
                @Override
                public void onClick(BottomDialogItem item) {
                    switch (item.id) {
                        case MENU_COPY:
                            copy(dto.getContent());
                            break;
                        case MENU_DELETE:
                            delete(wrapper);
                            break;
                        case MENU_REPORT:
                            report(dto);
                            break;
                        default:
                            break;
                    }
                }
            }).show();
        }
    };

    private void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
            ToastManager.show(mActivity, R.string.copy_success);
        }
    }

    private void delete(CommentDTOWrapper wrapper) {
        DeleteCommentCommand cmd = new DeleteCommentCommand();
        cmd.setOwnerToken(mOwnerToken);
        cmd.setId(wrapper.getCommentDTO().getId());
        DeleteCommentRequest request = new DeleteCommentRequest(mActivity, cmd);
        request.setId(REST_ID_DELETE);
        // The tag carries the wrapper, which leaves the list only when the delete succeeds.
        request.setTag(wrapper);
        request.setRestCallback(this);
        mView.showProgressMsg(mActivity.getString(R.string.comment_deleting));
        mActivity.executeRequest(request.call());
    }

    private void report(CommentDTO dto) {
        Bundle params = new Bundle();
        params.putLong(ReportActivity.KEY_TARGET_ID, dto.getId());
        params.putByte(ReportActivity.KEY_TARGET_TYPE, mTargetType);
        ReportActivity.actionActivity(mActivity, params);
    }

    private CommentDTO newLocalComment() {
        CommentDTO dto = new CommentDTO();
        dto.setOwnerToken(mOwnerToken);
        // Parent and author are copied now, so a later resend still replies to the same comment
        // after clearParentComment.
        dto.setParentCommentId(mParentCommentId);
        dto.setParentCommentCreatorNickName(mParentCommentNickName);
        dto.setCreatorUid(LocalPreferences.getUid(mActivity));
        UserInfo userInfo = UserCacheSupport.get(mActivity);
        if (userInfo != null) {
            dto.setCreatorNickName(userInfo.getNickName());
            dto.setCreatorAvatarUrl(userInfo.getAvatarUrl());
        }
        // The local time is shown until the stored comment arrives, and is kept if the server
        // sends none.
        dto.setCreateTime(new Date());
        return dto;
    }

    private void addSending(CommentDTOWrapper wrapper) {
        // Index 0 puts a comment being sent at the top of the list.
        mList.add(0, wrapper);
        mView.showEmptyView(false);
        mView.notifyDataSetChanged();
    }

    /**
     * Uploads what the comment still needs and then posts it. An audio comment whose file is not
     * uploaded yet, or a text comment with local images, goes through upload(...) first.
     */
    private void send(CommentDTOWrapper wrapper) {
        CommentDTO dto = wrapper.getCommentDTO();
        if (PostContentType.AUDIO.getCode().equals(dto.getContentType())) {
            // An empty contentUrl means the recording is not uploaded yet. A resend after a failed
            // post skips the upload.
            if (TextUtils.isEmpty(dto.getContentUrl())) {
                uploadFile(wrapper, dto.getContent(), 0);
                return;
            }
        } else if (wrapper.getLocalImages() != null && !wrapper.getLocalImages().isEmpty()
                && (dto.getAttachments() == null || dto.getAttachments().size() < wrapper.getLocalImages().size())) {
            List<Image> images = wrapper.getLocalImages();
            // Each attempt gets a fresh slot array. Slots fill by index as uploads finish, in any
            // order.
            mUploaded.put(wrapper, new AttachmentDTO[images.size()]);
            // upload(...) reads this only during the loop below; it is cleared right after.
            mSendingWrapper = wrapper;
            for (int i = 0; i < images.size(); i++) {
                upload(null, images.get(i), i);
            }
            mSendingWrapper = null;
            return;
        }
        postComment(wrapper);
    }

    private void postComment(CommentDTOWrapper wrapper) {
        CommentDTO dto = wrapper.getCommentDTO();
        AddCommentCommand cmd = new AddCommentCommand();
        // The comment's own token wins; the presenter's current token only fills a missing one.
        cmd.setOwnerToken(dto.getOwnerToken() == null ? mOwnerToken : dto.getOwnerToken());
        cmd.setParentCommentId(dto.getParentCommentId());
        cmd.setContentType(dto.getContentType());
        // An audio comment posts the uploaded uri as its content, not the local path held in its
        // content.
        cmd.setContent(PostContentType.AUDIO.getCode().equals(dto.getContentType()) ? dto.getContentUrl() : dto.getContent());
        cmd.setContentUrl(dto.getContentUrl());
        cmd.setAttachments(dto.getAttachments());
        AddCommentRequest request = new AddCommentRequest(mActivity, cmd);
        request.setId(REST_ID_ADD);
        request.setTag(wrapper);
        request.setRestCallback(this);
        mActivity.executeRequest(request.call());
    }

    private void sendFailed(CommentDTOWrapper wrapper) {
        wrapper.setSendStatus(CommentDTOWrapper.SendStatus.FAIL);
        mView.notifyDataSetChanged();
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        CommentDTOWrapper wrapper = mUploads.remove(request);
        Integer index = mUploadIndexes.remove(request);
        if (wrapper == null) {
            return;
        }
        // Progress is dismissed only when no other upload of this comment is pending.
        if (!mUploads.containsValue(wrapper)) {
            mView.dismissProgress();
        }
        String uri = response.getResponse() == null ? null : response.getResponse().getUri();
        String url = response.getResponse() == null ? null : response.getResponse().getUrl();
        CommentDTO dto = wrapper.getCommentDTO();
        if (PostContentType.AUDIO.getCode().equals(dto.getContentType())) {
            // An audio comment keeps the upload's uri, not its url, and is posted at once.
            dto.setContentUrl(uri);
            postComment(wrapper);
            return;
        }
        AttachmentDTO[] uploaded = mUploaded.get(wrapper);
        // No slot array means another image of this comment already failed, so this late result is
        // dropped.
        if (uploaded == null || index == null || index < 0 || index >= uploaded.length) {
            return;
        }
        AttachmentDTO attachment = new AttachmentDTO();
        attachment.setContentType(PostContentType.IMAGE.getCode());
        attachment.setContentUri(uri);
        attachment.setContentUrl(url);
        uploaded[index] = attachment;
        // Posts only once every slot is filled. For example, three images finishing in the order
        // 2, 0, 1 are posted after the third.
        for (AttachmentDTO item : uploaded) {
            if (item == null) {
                return;
            }
        }
        mUploaded.remove(wrapper);
        // Attachments keep the order of the picked images, not the order in which uploads
        // finished.
        List<AttachmentDTO> attachments = new ArrayList<>();
        for (AttachmentDTO item : uploaded) {
            attachments.add(item);
        }
        dto.setAttachments(attachments);
        postComment(wrapper);
    }

    @Override
    public void onUploadFailed(UploadRequest request, String reason) {
        CommentDTOWrapper wrapper = mUploads.remove(request);
        mUploadIndexes.remove(request);
        if (wrapper == null) {
            return;
        }
        if (!mUploads.containsValue(wrapper)) {
            mView.dismissProgress();
        }
        // The first failed image of a comment removes its slot array, shows the toast and marks
        // the comment FAIL. An audio comment has no array and always reaches the toast.
        if (mUploaded.remove(wrapper) == null
                && !PostContentType.AUDIO.getCode().equals(wrapper.getCommentDTO().getContentType())) {
            // Another image of this comment failed already.
            return;
        }
        ToastManager.show(mActivity, R.string.comment_upload_failed);
        sendFailed(wrapper);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_ID_LIST: {
                mLoading = false;
                mView.setLoading(false);
                mView.setRefreshing(false);
                ListCommentsResponse page = ((ListCommentsRestResponse) response).getResponse();
                // The first page is judged by the anchor this request was sent with, not
                // mPageAnchor, which may have changed since.
                boolean firstPage = ((ListCommentsCommand) request.getCommand()).getPageAnchor() == null;
                if (firstPage) {
                    // Keep the comments still being sent; the stored ones come again from the server.
                    List<CommentDTOWrapper> sending = new ArrayList<>();
                    for (CommentDTOWrapper wrapper : mList) {
                        // Non-IDLE means PROCESSING or FAIL. Neither has a server copy yet, so
                        // both stay at the top.
                        if (wrapper.getSendStatus() != CommentDTOWrapper.SendStatus.IDLE) {
                            sending.add(wrapper);
                        }
                    }
                    mList.clear();
                    mList.addAll(sending);
                }
                if (page != null && page.getComments() != null) {
                    for (CommentDTO dto : page.getComments()) {
                        mList.add(new CommentDTOWrapper(dto));
                    }
                }
                mPageAnchor = page == null ? null : page.getNextPageAnchor();
                // The server's count wins. Without it, the list size stands in on the first or
                // last page, counting comments still being sent; on a middle page the old count
                // stays.
                if (page != null && page.getCommentCount() != null) {
                    mCommentCount = page.getCommentCount();
                } else if (firstPage || mPageAnchor == null) {
                    mCommentCount = mList.size();
                }
                mView.setHasMore(mPageAnchor != null);
                mView.updateCommentCount(mCommentCount);
                mView.notifyDataSetChanged();
                return true;
            }
            case REST_ID_ADD: {
                CommentDTOWrapper wrapper = (CommentDTOWrapper) request.getTag();
                CommentDTO stored = ((AddCommentRestResponse) response).getResponse();
                if (stored != null) {
                    // The author and time shown locally fill in what the stored comment lacks.
                    if (stored.getCreatorNickName() == null) {
                        stored.setCreatorNickName(wrapper.getCommentDTO().getCreatorNickName());
                        stored.setCreatorAvatarUrl(wrapper.getCommentDTO().getCreatorAvatarUrl());
                    }
                    if (stored.getCreateTime() == null) {
                        stored.setCreateTime(wrapper.getCommentDTO().getCreateTime());
                    }
                    wrapper.setCommentDTO(stored);
                }
                // Local images are dropped; the comment now shows its uploaded attachments.
                wrapper.setLocalImages(null);
                wrapper.setSendStatus(CommentDTOWrapper.SendStatus.IDLE);
                // Counted locally until a page brings the server's count.
                mCommentCount++;
                mView.updateCommentCount(mCommentCount);
                mView.notifyDataSetChanged();
                return true;
            }
            case REST_ID_DELETE: {
                mView.dismissProgress();
                mList.remove((CommentDTOWrapper) request.getTag());
                // Floored at 0, so the count shown never goes negative.
                mCommentCount = Math.max(0, mCommentCount - 1);
                mView.updateCommentCount(mCommentCount);
                mView.notifyDataSetChanged();
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        switch (request.getId()) {
            case REST_ID_LIST:
                mLoading = false;
                mView.setLoading(false);
                mView.setRefreshing(false);
                // After a failed load, more is still offered while comments are shown; an empty
                // list stops asking.
                if (mList.isEmpty()) {
                    mView.setHasMore(false);
                }
                return false;
            case REST_ID_ADD:
                // The comment stays in the list as FAIL, and a tap sends it again.
                sendFailed((CommentDTOWrapper) request.getTag());
                return false;
            case REST_ID_DELETE:
                mView.dismissProgress();
                return false;
            default:
                return false;
        }
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // QUIT ends a page request with neither callback, so the loading state is reset here too.
        if (state == RestRequestBase.RestState.QUIT && request.getId() == REST_ID_LIST) {
            mLoading = false;
            mView.setLoading(false);
            mView.setRefreshing(false);
        }
    }
}
