/*
 * Renders an image message as a rounded image bubble with upload progress, and handles taps and
 * long presses on it. renderContent builds the image view once per content layout, caches it in a
 * ViewHolder stored as the layout's tag, then on every bind updates progress and loads the
 * picture. A tap opens the album preview over the image messages supplied through
 * setImageMessages; until that list is set and non-empty, taps do nothing. A long press offers
 * resend (failed messages only) and delete, and the retry control asks for confirmation before
 * resending.
 */
package com.taltevo.android.message.conversation.holder;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.gallery.AlbumPreviewActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.message.conversation.Conversation;
import com.taltevo.android.message.conversation.ConversationUploadHelper;
import com.taltevo.android.message.conversation.data.ConversationMessage;
import com.taltevo.android.message.conversation.view.MsgImageView;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.messaging.ImageBody;
import com.taltevo.rest.messaging.MessageDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ImageMsgHolder extends GeneralMsgHolder {

    /**
     * Pixel size read from the conversation_image_show dimension, used as both the maximum width
     * and height of the image.
     */
    private int maxDisplaySize;
    /**
     * One params instance is shared by every bind of this holder; renderContent resets it to
     * WRAP_CONTENT before applying it.
     */
    private LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    /**
     * Image messages of the conversation, used to build the preview gallery; when null or empty a
     * tap returns at once.
     */
    private List<ConversationMessage> imageMessages;

    public ImageMsgHolder(Conversation conversation) {
        super(conversation);
        maxDisplaySize = getContext().getResources().getDimensionPixelSize(R.dimen.conversation_image_show);
    }

    @Override
    protected void renderContent(GeneralMsg msg, ViewGroup contentLayout) {
        // The tag caches the view holder, so inflation and corner setup run only the first time
        // this content layout is bound; later binds reuse the same image view.
        ViewHolder viewHolder = (ViewHolder) contentLayout.getTag();
        if (null == viewHolder) {
            viewHolder = new ViewHolder();
            LayoutInflater layoutInflater = LayoutInflater.from(contentLayout.getContext());
            View inflate = layoutInflater.inflate(R.layout.conversation_msg_holder_item_image, contentLayout, false);
            MsgImageView msgImageView = (MsgImageView) inflate;
            // Own messages round every corner except top-right, and other messages every corner
            // except top-left, so the corner toward the sender stays square.
            if (msg.myself) {
                msgImageView.setLeftTopCornerEnable(true);
                msgImageView.setRightTopCornerEnable(false);
                msgImageView.setLeftBottomCornerEnable(true);
                msgImageView.setRightBottomCornerEnable(true);

            } else {
                msgImageView.setLeftTopCornerEnable(false);
                msgImageView.setRightTopCornerEnable(true);
                msgImageView.setLeftBottomCornerEnable(true);
                msgImageView.setRightBottomCornerEnable(true);
            }
            msgImageView.setCorner(DensityUtils.dp2px(getContext(), 8));
            msgImageView.setBackgroundColor(Color.LTGRAY);
            contentLayout.addView(msgImageView);
            viewHolder.imageView = msgImageView;
            viewHolder.imageView.setImageMaxSize(maxDisplaySize, maxDisplaySize);
            contentLayout.setTag(viewHolder);
        }

        layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;

        ImageBody body = (ImageBody) msg.body;
        // state 1: uploading
        if (msg.state == 1) {
            viewHolder.imageView.setShowProgress(true);
            // setProgress
            Integer progress = ConversationUploadHelper.CONVERSATION_UPLOAD_LIST.get(msg.conversationMessageId);
            // Progress comes from the upload helper's map keyed by the message id; with no entry
            // the view keeps the progress it last showed.
            if (null != progress) {
                viewHolder.imageView.setProgress(progress);
            }
        } else {
            viewHolder.imageView.setShowProgress(false);
        }
        viewHolder.imageView.setLayoutParams(layoutParams);
        // The bubble prefers the thumbnail and falls back to the full URL when the thumbnail is
        // null or empty.
        if (!Utils.isNullString(body.getThumbnail())) {
            RequestManager.applyPortrait(viewHolder.imageView, body.getThumbnail());
        } else {
            RequestManager.applyPortrait(viewHolder.imageView, body.getUrl());
        }

    }

    @Override
    protected void onContentClick(GeneralMsg msg, ViewGroup contentLayout) {
        if (CollectionUtils.isEmpty(imageMessages)) {
            return;
        }
        // imageMessages 是会话里边的所有图片集合
        ArrayList<Image> images = new ArrayList<>();
        int currentIndex = 0;
        // The clicked message is matched by id to pick the starting page; if no entry matches, the
        // preview opens at index 0.
        for (int index = 0; index < imageMessages.size(); index++) {
            ConversationMessage conversationMessage = imageMessages.get(index);
            if (msg.conversationMessageId == conversationMessage._id) {
                currentIndex = index;
            }
            // Each stored message's JSON is parsed again, first into a MessageDTO and then its
            // body into an ImageBody; entries with no DTO or body are skipped, and a body that
            // throws while parsing is logged and skipped.
            MessageDTO messageDTO = GsonHelper.fromJson(conversationMessage.json, MessageDTO.class);
            if (messageDTO == null || messageDTO.getBody() == null) {
                continue;
            }
            try {
                ImageBody body = GsonHelper.fromJson(messageDTO.getBody(), ImageBody.class);
                Image image;
                // Unlike rendering, the preview prefers the full URL and falls back to the
                // thumbnail.
                if (!Utils.isNullString(body.getUrl())) {
                    image = new Image(body.getUrl());
                } else {
                    image = new Image(body.getThumbnail());
                }
                images.add(image);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AlbumPreviewActivity.activeActivity(getContext(), images, currentIndex);

    }

    @Override
    protected boolean onContentLongClick(GeneralMsg msg, ViewGroup contentLayout) {
        // show dialog
        ArrayList<OperationItem> operationItemList = new ArrayList<>();
        // state 2: send failed
        if (msg.state == 2) {
            operationItemList.add(new OperationItem(getString(R.string.context_menu_resend), 0));
        }
        // Operation ids 0 (resend) and 2 (delete) are matched in the listener below; delete is
        // always offered.
        operationItemList.add(new OperationItem(getString(R.string.context_menu_delete), 2));
        showOperationDialog(operationItemList, new OnOperationSelectedListener() {
            @Override
            public void OnOperationSelected(OperationItem item) {
                switch (item.operationId) {
                    case 0:
                        // The state is checked again when the choice is made, so resend runs only
                        // while the message is still marked failed.
                        if (msg.state == 2) {
                            getConversation().resendMessage(msg.conversationMessageId);
                        }
                        break;
                    case 2:
                        getConversation().deleteMessage(msg.conversationMessageId);
                        break;
                    default:
                        break;
                }

            }
        });
        // Returning true reports the long press as handled.
        return true;
    }


    @Override
    protected void onRetryClicked(GeneralMsg msg) {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                getConversation().resendMessage(msg.conversationMessageId);
            }
        };
        // The negative button has no listener, so cancel only dismisses the dialog; the positive
        // button resends by message id.
        AlertDialog dialog = new AlertDialog.Builder(getContext()).setTitle("").setMessage(R.string.msg_retry_confirm).setNegativeButton(R.string.button_cancel, null).setPositiveButton(R.string.context_menu_resend, listener).create();
        dialog.show();
    }

    private class ViewHolder {
        public MsgImageView imageView;
    }

    /**
     * Supplies the gallery source for taps; the list is kept by reference, not copied.
     */
    public void setImageMessages(List<ConversationMessage> messages) {
        this.imageMessages = messages;
    }

}
