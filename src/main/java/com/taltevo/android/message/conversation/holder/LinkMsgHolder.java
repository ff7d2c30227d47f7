/*
 * Renders a rich link message as a card with title, content text and a cover image, and opens the
 * link's action URL on tap. The message body JSON is parsed into a RichLinkDTO on every bind and
 * again on every tap; nothing parsed is cached. View lookups are cached in a ViewHolder stored as
 * the content layout's tag. A long press offers resend (failed messages only) and delete, and the
 * retry control asks for confirmation before resending.
 */
package com.taltevo.android.message.conversation.holder;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.message.conversation.Conversation;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.link.RichLinkDTO;

import java.util.ArrayList;

public class LinkMsgHolder extends GeneralMsgHolder {

    public LinkMsgHolder(Conversation conversation) {
        super(conversation);
    }

    @Override
    protected void renderContent(GeneralMsg msg, ViewGroup contentLayout) {
        ViewHolder viewHolder = (ViewHolder) contentLayout.getTag();
        // The left or right layout is picked only when this content layout has no cached holder,
        // so the content layout keeps that layout on later binds.
        if (null == viewHolder) {
            viewHolder = new ViewHolder();
            View inflate;
            if (msg.myself) {
                inflate = LayoutInflater.from(getContext()).inflate(R.layout.conversation_msg_holder_item_link_right, contentLayout, false);
            } else {
                inflate = LayoutInflater.from(getContext()).inflate(R.layout.conversation_msg_holder_item_link_left, contentLayout, false);
            }
            contentLayout.addView(inflate);
            viewHolder.tvTitle = (TextView) inflate.findViewById(R.id.tv_link_title);
            viewHolder.tvContent = (TextView) inflate.findViewById(R.id.tv_link_content);
            viewHolder.imgCover = (NetworkImageView) inflate.findViewById(R.id.img_cover);
            contentLayout.setTag(viewHolder);
        }
        viewHolder.tvTitle.setTag(msg);
        // When the body does not parse to a RichLinkDTO, both texts are cleared and the cover
        // image is left untouched.
        RichLinkDTO richLinkDTO = GsonHelper.fromJson(msg.messageDTO.getBody(), RichLinkDTO.class);
        if (richLinkDTO != null) {
            // A null title or content clears the text from the row previously bound to a recycled
            // view.
            if (richLinkDTO.getTitle() != null) {
                viewHolder.tvTitle.setText(richLinkDTO.getTitle());
            } else {
                viewHolder.tvTitle.setText("");
            }
            if (richLinkDTO.getContent() != null) {
                viewHolder.tvContent.setText(richLinkDTO.getContent());
            } else {
                viewHolder.tvContent.setText("");
            }
            // Loads the cover URL into the cover view, passing ic_link_default as the default
            // drawable.
            RequestManager.applyPortrait(viewHolder.imgCover, R.drawable.ic_link_default, richLinkDTO.getCoverUrl());
        } else {
            viewHolder.tvTitle.setText("");
            viewHolder.tvContent.setText("");
        }

        // at this point, set view to update all text medias in it
        viewHolder.tvTitle.requestLayout();
    }

    @Override
    protected void onContentClick(GeneralMsg msg, ViewGroup contentLayout) {
        // The body is parsed again on each tap; a null result does nothing, otherwise the action
        // URL goes to UrlHandler.
        RichLinkDTO richLinkDTO = GsonHelper.fromJson(msg.messageDTO.getBody(), RichLinkDTO.class);
        if (richLinkDTO != null) {
            UrlHandler.redirect(getContext(), richLinkDTO.getActionUrl());
        }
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
                        // Checked again at choice time so resend runs only while the message is
                        // still marked failed.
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
        // Cancel only dismisses the dialog; the positive button resends the message by id.
        AlertDialog dialog = new AlertDialog.Builder(getContext()).setTitle("").setMessage(R.string.msg_retry_confirm).setNegativeButton(R.string.button_cancel, null).setPositiveButton(R.string.context_menu_resend, listener).create();
        dialog.show();
    }

    private class ViewHolder {
        TextView tvTitle;
        TextView tvContent;
        NetworkImageView imgCover;
    }
}
