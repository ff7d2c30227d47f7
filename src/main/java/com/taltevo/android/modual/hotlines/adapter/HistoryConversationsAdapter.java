/*
 * Shows a chat history list in a RecyclerView and turns each ChatRecordDTO into one of three row
 * kinds. getItemViewType picks the kind from the record's message type and servicer flag,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder passes the record at that
 * position to the holder's bindData. Text and image records go to LeftViewHolder in either a left
 * or a right layout. Every other record, including one with no message type, goes to NotifyHolder
 * as a one-line notice. All these methods share the record list, which setChatRecordList replaces
 * before redrawing the whole list.
 */
package com.taltevo.android.modual.hotlines.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.message.conversation.view.MsgImageView;
import com.taltevo.android.sdk.message.core.MessageUtils;
import com.taltevo.android.sdk.widget.expression.emoji.view.EmojiTextView;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.tools.StringUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.approval.TrueOrFalseFlag;
import com.taltevo.rest.servicehotline.ChatMessageType;
import com.taltevo.rest.servicehotline.ChatRecordDTO;

import java.util.List;

public class HistoryConversationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Activity used by the holders for resources, colors and image loading.
     */
    private Activity mContext;

    /**
     * Values returned by getItemViewType and switched on in onCreateViewHolder, so they must stay
     * distinct.
     */
    private final static int TYPE_ITEM_LEFT = 0;// 左侧布局
    private final static int TYPE_ITEM_RIGHT = 1;// 右侧布局
    private final static int TYPE_NOTIFY = 2;//综合性通知状态消息


    /**
     * getItemCount, getItemViewType and onBindViewHolder index this list directly, so it must be
     * non-null while the adapter is attached.
     */
    private List<ChatRecordDTO> mChatRecordList;//会话消息集合

    public HistoryConversationsAdapter(Activity mContext, List<ChatRecordDTO> mChatRecordList) {
        this.mContext = mContext;
        this.mChatRecordList = mChatRecordList;
    }


    /**
     * Swaps in the new list reference without copying it, and notifyDataSetChanged rebinds every
     * visible row because no finer change is known.
     */
    public void setChatRecordList(List<ChatRecordDTO> chatRecordList) {
        this.mChatRecordList = chatRecordList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        // Right rows also use LeftViewHolder; only the inflated layout differs, so both sides must
        // use the same view IDs.
        switch (viewType) {
            case TYPE_ITEM_LEFT:
                LeftViewHolder leftViewHolder = null;
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_left, parent, false);
                leftViewHolder = new LeftViewHolder(view);
                return leftViewHolder;
            case TYPE_ITEM_RIGHT:
                LeftViewHolder rightViewHolder = null;
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_right, parent, false);
                rightViewHolder = new LeftViewHolder(view);
                return rightViewHolder;
            case TYPE_NOTIFY:
                NotifyHolder notifyHolder = null;
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.conversation_activity_list_item_system, parent, false);
                notifyHolder = new NotifyHolder(view);
                return notifyHolder;

        }
        // Reached only for a view type other than the three constants, which getItemViewType never
        // returns.
        return null;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Both left and right rows are LeftViewHolder instances, so this one branch binds both.
        if (holder instanceof LeftViewHolder) {
            LeftViewHolder viewHolder = (LeftViewHolder) holder;
            ChatRecordDTO dto = mChatRecordList.get(position);
            viewHolder.bindData(dto);
        } else if (holder instanceof NotifyHolder) {
            NotifyHolder viewHolder = (NotifyHolder) holder;
            ChatRecordDTO dto = mChatRecordList.get(position);
            viewHolder.bindData(dto);
        }
    }



    @Override
    public int getItemCount() {
        return mChatRecordList.size();
    }

    /**
     * Chooses the row kind. A null message type, or any type other than TEXT or IMAGE, becomes a
     * notice. Otherwise a record whose isServicer equals TRUE's code goes right and any other
     * record goes left. For example, an IMAGE record with isServicer TRUE gives TYPE_ITEM_RIGHT,
     * and a record of any other type gives TYPE_NOTIFY whatever the flag is.
     */
    @Override
    public int getItemViewType(int position) {

        Byte isServicer = mChatRecordList.get(position).getIsServicer();//客服
        Byte messageType = mChatRecordList.get(position).getMessageType();//消息类型
        // Checked first so that byteValue below is never called on a null message type.
        if (messageType == null){
            return TYPE_NOTIFY;
        }
        if (messageType.byteValue() != ChatMessageType.TEXT.getCode().byteValue() && messageType.byteValue() != ChatMessageType.IMAGE.getCode().byteValue()){
            return TYPE_NOTIFY;
        }else {
            if (isServicer.byteValue() == TrueOrFalseFlag.TRUE.getCode().byteValue()) {
                return TYPE_ITEM_RIGHT;
            } else {
                return TYPE_ITEM_LEFT;
            }
        }

    }


    /**
     * Holds the avatar, a text view and an image view; bindData shows exactly one of the two
     * content views for each record.
     */
    private class LeftViewHolder extends RecyclerView.ViewHolder{
        private CircleImageView circleImageView;
        private EmojiTextView tvContent;
        private MsgImageView ivContent;

        public LeftViewHolder(View itemView) {
            super(itemView);
            circleImageView = (CircleImageView) itemView.findViewById(R.id.message_item_in_portrait);
            tvContent = itemView.findViewById(R.id.message_item_content_text);
            ivContent = itemView.findViewById(R.id.message_item_content_image);

        }
        private void bindData(ChatRecordDTO dto) {

            // A record that is not TEXT reaches here only as IMAGE, because getItemViewType sends
            // every other type to NotifyHolder.
            if (dto.getMessageType().byteValue() == ChatMessageType.TEXT.getCode().byteValue()) {
                tvContent.setVisibility(View.VISIBLE);
                ivContent.setVisibility(View.GONE);
                // Servicer text is drawn white and the other side's text uses
                // preview_bottom_toolbar_bg. In both cases StringUtils.transferred turns the
                // message into a SpannableString using the sdk_color_link color.
                if (dto.getIsServicer().byteValue() == TrueOrFalseFlag.TRUE.getCode().byteValue()){
                    SpannableString spannableStringLet = StringUtils.transferred(mContext, dto.getMessage(), R.color.sdk_color_link);
                    tvContent.setText(spannableStringLet);
                    tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_white));

                }else {
                    SpannableString spannableStringRight = StringUtils.transferred(mContext, dto.getMessage(), R.color.sdk_color_link);
                    tvContent.setText(spannableStringRight);
                    tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.preview_bottom_toolbar_bg));
                }
            } else {
                // Keeps the top corner on the row's own side square: left rows turn off top-left
                // rounding and right rows turn off top-right, while the other three corners are
                // rounded at 8dp.
                if (dto.getIsServicer().byteValue() != TrueOrFalseFlag.TRUE.getCode().byteValue()) {
                    ivContent.setLeftTopCornerEnable(false);
                    ivContent.setRightTopCornerEnable(true);
                    ivContent.setLeftBottomCornerEnable(true);
                    ivContent.setRightBottomCornerEnable(true);
                } else {
                    ivContent.setLeftTopCornerEnable(true);
                    ivContent.setRightTopCornerEnable(false);
                    ivContent.setLeftBottomCornerEnable(true);
                    ivContent.setRightBottomCornerEnable(true);
                }

                // One dimension caps both the width and the height of the image.
                int imageShow = mContext.getResources().getDimensionPixelSize(R.dimen.conversation_image_show);
                ivContent.setCorner(DensityUtils.dp2px(mContext, 8.0F));
                ivContent.setBackgroundColor(Color.LTGRAY);
                ivContent.setImageMaxSize(imageShow, imageShow);

                // New WRAP_CONTENT params are set on every bind so the image view sizes to its
                // content instead of keeping the params of a recycled row.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                ivContent.setLayoutParams(layoutParams);

                tvContent.setVisibility(View.GONE);
                ivContent.setVisibility(View.VISIBLE);
                // For image records the message field is passed to the loader as the image source.
                RequestManager.applyPortrait(ivContent, dto.getMessage());
            }
            // Runs for both text and image records and loads the sender's avatar from the record
            // URL, with user_avatar as the fallback drawable.
            RequestManager.applyPortrait(circleImageView, R.drawable.user_avatar, dto.getUrl());
        }
    }


    private class NotifyHolder extends RecyclerView.ViewHolder{
        private EmojiTextView tvContent;
        public NotifyHolder(View itemView) {
            super(itemView);
           tvContent = (EmojiTextView) itemView.findViewById(R.id.message_item_content_text);
        }
        /**
         * Shows the message text when there is one; otherwise the notice shows the record's send
         * time formatted by MessageUtils.getConversationTime.
         */
        private void bindData(ChatRecordDTO dto){
            if (!Utils.isNullString(dto.getMessage())){
                tvContent.setText(dto.getMessage());
            }else {
                tvContent.setText(MessageUtils.getConversationTime(mContext,dto.getSendTime().getTime()));
            }
        }
    }

}
