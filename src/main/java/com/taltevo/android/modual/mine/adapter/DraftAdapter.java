/*
 * Shows a user's draft posts in a RecyclerView, with one extra footer row after the last draft.
 * getItemCount reserves that extra slot, getItemViewType marks the final position as the footer,
 * and onBindViewHolder either binds a draft by position or sets the footer text's visibility from
 * isStopLoadingMore. Edit and delete taps are passed, with the bound position, to the listener
 * given to setOnItemClickListener. setStopLoadingMore only stores the flag, so the footer changes
 * on its next bind, for example after setPostDto.
 */
package com.taltevo.android.modual.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.rest.forum.PostDTO;

import java.util.List;

public class DraftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    /**
     * The list reference is kept as given; a null list shows no rows at all, while an empty list
     * shows only the footer.
     */
    private List<PostDTO> mPostDto;
    public OnItemClickListener mOnItemClickListener;

    /**
     * When true, the footer's "more" text is shown; when false it is hidden.
     */
    private boolean isStopLoadingMore;

    public DraftAdapter(List<PostDTO> postDtos) {
        this.mPostDto = postDtos;
    }

    public void setPostDto(List<PostDTO> postDto) {
        mPostDto = postDto;
        // Rebinding every row also rebinds the footer, which is how a flag set earlier through
        // setStopLoadingMore becomes visible.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only ever returns TYPE_ITEM or TYPE_FOOTER, so one of the two cases
        // always assigns the holder.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_ITEM:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_draft, parent, false);
                holder = new ViewHolder(v);
                break;
            case TYPE_FOOTER:
                View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_draft_footer, parent, false);
                holder = new FooterViewHolder(footerView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof ViewHolder){
            // The footer takes the last position, so item positions always index inside the list:
            // with 3 drafts the count is 4, positions 0 to 2 are drafts and 3 is the footer.
            final PostDTO postDTO = mPostDto.get(position);
            ((ViewHolder) holder).bindData(postDTO, position);
        }else if(holder instanceof FooterViewHolder){
            ((FooterViewHolder) holder).setVisibility(isStopLoadingMore() ? View.VISIBLE : View.GONE);
        }
    }

    public boolean isStopLoadingMore() {
        return isStopLoadingMore;
    }

    public void setStopLoadingMore(boolean stopLoadingMore) {
        isStopLoadingMore = stopLoadingMore;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;
        private TextView tvTime;
        private TextView tvEdit;
        private TextView tvDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_item_draft_title);
            tvTime = itemView.findViewById(R.id.tv_item_draft_time);
            tvEdit = itemView.findViewById(R.id.tv_item_draft_edit);
            tvDelete = itemView.findViewById(R.id.tv_item_draft_delete);
        }

        public void bindData(final PostDTO postDTO, final int position) {

            String title;
            // The subject is shown bold; falling back to the content shows it in normal weight.
            Boolean isBold = true;
            if(!Utils.isEmpty(postDTO.getSubject())){
                title = postDTO.getSubject();
            }else if (!Utils.isEmpty(postDTO.getContent())){
                title = postDTO.getContent();
                isBold = false;
                // Long content is cut to 30 characters: a 45-character body becomes its first 30
                // characters plus "...", 33 in all.
                if (postDTO.getContent().length() > 30){
                    title = postDTO.getContent().substring(0, 30) + "...";
                }
            }else{
                title = "无标题";
            }
            tvTitle.getPaint().setFakeBoldText(isBold);
            tvTitle.setText(title);

            tvTime.setText(DateUtils.changeDate2String3(postDTO.getCreateTime()));

            // The position is the one captured at bind time, so it is what the listener receives
            // even if the list shifts before the next bind.
            tvDelete.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemDeleteClick(v, position);
                    }
                }
            });

            tvEdit.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemEditClick(v, position);
                    }
                }
            });
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder{

        private TextView tvMore;

        public FooterViewHolder(View view) {
            super(view);
            tvMore = view.findViewById(R.id.tv_item_draft_more);
        }

        public void setVisibility(int visibility){
            tvMore.setVisibility(visibility);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last slot is the footer; with 3 drafts, position 3 gives 3 + 1 == 4 ==
        // getItemCount().
        if(position + 1 == getItemCount()){ // 底部视图
            return TYPE_FOOTER;
        }else{
            return TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        if(mPostDto != null){
            // One extra slot is added for the footer row.
            return mPostDto.size() + 1;
        }else{
            return 0;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemDeleteClick(View itemView, int position);
        void onItemEditClick(View itemView, int position);
    }
}
