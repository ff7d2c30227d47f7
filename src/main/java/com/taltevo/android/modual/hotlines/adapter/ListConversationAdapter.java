/*
 * Feeds a RecyclerView with conversation rows followed by one trailing footer row. getItemCount
 * reports the list size plus one, getItemViewType marks the last position as the footer, and the
 * create and bind methods dispatch on that type. Each conversation row shows the avatar, name,
 * formatted start time, last message and unread count, and reports taps by adapter position to the
 * listener given through setOnItemClickListener. The footer's text is shown only while the
 * stop-loading-more flag is set, and a change to that flag takes effect only when the footer is
 * next bound.
 */
package com.taltevo.android.modual.hotlines.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.hotlines.model.ListConversationsModels;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.expression.emoji.view.EmojiTextView;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.Utils;

import java.sql.Timestamp;
import java.util.ArrayList;

public class ListConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Activity used as the Context for formatting times inside rows; inflation uses the parent's
     * context instead.
     */
    private Activity mContext;
    /**
     * Backing list held by reference, not copied. Positions 0 to size-1 map directly onto it and
     * the footer sits at position size; for example, three conversations give four items with the
     * footer at position 3.
     */
    private ArrayList<ListConversationsModels> mConversationsDTOs;
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    /**
     * When true, the footer's text is VISIBLE; otherwise it is GONE.
     */
    private boolean isStopLoadingMore;

    public ListConversationAdapter(Activity context, ArrayList<ListConversationsModels> conversationsList) {
        this.mContext = context;
        this.mConversationsDTOs = conversationsList;
    }

    /**
     * Swaps in the new list reference and rebinds every row, including the footer, which then
     * reads the current loading flag.
     */
    public void setDTOs(ArrayList<ListConversationsModels> conversationsDTOs) {
        this.mConversationsDTOs = conversationsDTOs;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so only the two constants arrive here.
        switch (viewType) {
            case TYPE_ITEM:
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_list_conversations, parent, false);
                return new ConversationViewHolder(view);
            case TYPE_FOOTER:
                View footerView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recycler_item_draft_footer, parent, false);
                return new FooterViewHolder(footerView);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The holder's class, not position arithmetic, picks the binding, so the footer position
        // never indexes the list and get(position) stays in range.
        if (holder instanceof ConversationViewHolder) {
            ((ConversationViewHolder)holder).bindData(mConversationsDTOs.get(position));
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).setVisibility(isStopLoadingMore() ? View.VISIBLE : View.GONE);
        }
    }

    public boolean isStopLoadingMore() {
        return isStopLoadingMore;
    }

    /**
     * Does not notify the adapter; the footer reflects the new value on its next bind, for example
     * after setDTOs.
     */
    public void setStopLoadingMore(boolean stopLoadingMore) {
        isStopLoadingMore = stopLoadingMore;
    }

    @Override
    public int getItemCount() {
        // One extra item for the footer, so an empty list still yields a single row, the footer.
        return mConversationsDTOs.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // 因为多加了一个 footer，所以即 position+1 等于 getItemCount 时，才是 footer 在的地方
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    private class ConversationViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView circleImageView;
        private TextView tvMsgNumber;
        private EmojiTextView tvName;
        private TextView tvTime;
        private EmojiTextView tvContent;

        public ConversationViewHolder(View itemView) {
            super(itemView);
            circleImageView = itemView.findViewById(R.id.iv_list_conversation_avatar);
            tvMsgNumber = itemView.findViewById(R.id.tv_list_conversation_msg_number);
            tvName = itemView.findViewById(R.id.tv_list_conversation_name);
            tvTime = itemView.findViewById(R.id.tv_list_conversation_time);
            tvContent = itemView.findViewById(R.id.tv_list_conversation_content);

            // getAdapterPosition equals the list index because the footer comes last. The listener
            // is invoked directly, so one must be set before any row can be tapped.
            itemView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    mOnItemClickListener.onItemClick(getAdapterPosition());
                }
            });
        }

        private void bindData(ListConversationsModels conversationModels) {
            RequestManager.applyPortrait(circleImageView, R.drawable.user_avatar, conversationModels.getUrl());
            tvName.setText(conversationModels.getRealName());
            Timestamp timestamp = conversationModels.getStartTime();
            // A null start time clears the text so a recycled row does not keep the previous
            // conversation's time.
            if (null != timestamp) {
                String txt = DateUtils.formatTime2String(timestamp.getTime(), mContext);
                tvTime.setText(txt);
            } else {
                tvTime.setText("");
            }

            // INVISIBLE rather than GONE keeps the content line's space, so rows without a last
            // message keep the same height.
            if (!Utils.isNullString(conversationModels.getLastMessageBody())) {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(conversationModels.getLastMessageBody());
            } else {
                tvContent.setVisibility(View.INVISIBLE);
            }

            // Any nonzero count shows the badge. Concatenating with an empty string turns the
            // number into text, so 5 becomes "5".
            if (conversationModels.getUnreadCount() != 0) {
                tvMsgNumber.setVisibility(View.VISIBLE);
                tvMsgNumber.setText(conversationModels.getUnreadCount() + "");
            } else {
                tvMsgNumber.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Footer holder whose only state is the visibility of its single text view.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        private TextView tvMore;

        public FooterViewHolder(View itemView) {
            super(itemView);
            tvMore = itemView.findViewById(R.id.tv_item_draft_more);
        }

        public void setVisibility(int state) {
            tvMore.setVisibility(state);
        }
    }

    private OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}
