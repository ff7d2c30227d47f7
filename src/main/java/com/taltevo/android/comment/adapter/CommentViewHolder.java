/*
 * Holds one comment row: it finds the avatar, name, time, failure label and content container in
 * the inflated item and wires clicks on them. bindData records the position and item that the
 * click handlers later read, fills in the avatar and name, and shows the time for IDLE and
 * PROCESSING sends or the failure label for any other status. A CommentViewController builds the
 * row's content view, and the content area is refilled only when the controller reports a change.
 * Row taps go to the item click listener unless a send is in progress; name or avatar taps open a
 * profile page after an auth check; long presses reach the long-click listener only for comments
 * that are neither in progress nor failed.
 */
package com.taltevo.android.comment.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.comment.CommentViewController;
import com.taltevo.android.comment.OnItemClickListener;
import com.taltevo.android.comment.OnItemLongClickListener;
import com.taltevo.android.comment.entity.CommentDTOWrapper;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.user.profile.MyProfileEditorActivity;
import com.taltevo.android.user.profile.UserInfoActivity;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

public class CommentViewHolder extends RecyclerView.ViewHolder {

    private View rootView;
    private LinearLayout contentView;
    private TextView tvDisplayName;
    private TextView tvDisplayTime;
    private TextView tvDisplayFail;
    private CircleImageView imgAvatar;

    private Activity context;

    private CommentViewController controller ;

    private int position;
    private CommentDTOWrapper commentDTOWrapper;

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    /**
     * 创建ViewHolder同时 inflate 相应的布局
     */
    public static CommentViewHolder createViewHolder(Activity context, ViewGroup parent, int viewType){
        // The viewType value is used directly as the layout resource id.
        View rootView = LayoutInflater.from(context).inflate(viewType,parent,false);
        return new CommentViewHolder(context,rootView);
    }

    public CommentViewHolder(Activity context , View rootView){
        super(rootView);
        this.context = context;
        // Each holder gets its own controller, which bindData consults for this row's content
        // view.
        controller = new CommentViewController(context);

        // This field is the child with id root_view, not the item view passed in; the click and
        // long-click handlers are attached to that child.
        this.rootView = rootView.findViewById(R.id.root_view);
        contentView = rootView.findViewById(R.id.layout_content);
        tvDisplayName = rootView.findViewById(R.id.tv_display_name);
        tvDisplayTime = rootView.findViewById(R.id.tv_display_time);
        tvDisplayFail = rootView.findViewById(R.id.tv_display_fail);
        imgAvatar = rootView.findViewById(R.id.img_avatar);

        imgAvatar.setConfig(new NetworkImageView.Config(1));
        this.rootView.setOnClickListener(mildClickListener);
        this.rootView.setOnLongClickListener(onLongClickListener);
        tvDisplayName.setOnClickListener(mildClickListener);
        imgAvatar.setOnClickListener(mildClickListener);
    }

    public void bindData(int pos , CommentDTOWrapper data){
        // A null item leaves the previous binding in place, including the position and item the
        // click handlers use.
        if (data == null){
            return;
        }
        position = pos;
        commentDTOWrapper = data;
        RequestManager.applyPortrait(imgAvatar,R.drawable.default_avatar_person,data.getCommentDTO().getCreatorAvatarUrl());
        tvDisplayName.setText(data.getCommentDTO().getCreatorNickName());

        switch (data.getSendStatus()){
            case IDLE:
            case PROCESSING:{
                tvDisplayFail.setVisibility(View.GONE);
                tvDisplayTime.setVisibility(View.VISIBLE);
                tvDisplayTime.setText(DateUtils.formatTimeForComment(data.getCommentDTO().getCreateTime().getTime(),context));
                break;
            }
            // Any status other than IDLE or PROCESSING, such as FAIL, hides the time and shows the
            // failure label.
            default:{
                tvDisplayFail.setVisibility(View.VISIBLE);
                tvDisplayTime.setVisibility(View.GONE);
                break;
            }

        }

        // 评论内容类型变化时重新填充内容区域
        if (controller.bindCommentView(data)){
            // Runs only when bindCommentView returns true; otherwise the views already in the
            // content area stay as they are.
            onCommentTypeChange();
        }


    }

    private void onCommentTypeChange(){
        View commentView = controller.getCommentView();
        // Removing first keeps content views from stacking up; a null content view hides the whole
        // content area.
        contentView.removeAllViews();
        if (commentView != null){
            contentView.addView(commentView);
            contentView.setVisibility(View.VISIBLE);
        }else {
            contentView.setVisibility(View.GONE);
        }

    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.onItemClickListener = listener ;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener){
        this.onItemLongClickListener = listener ;
    }

    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            if (view.getId() == R.id.root_view){
                // Taps on a comment still being sent are ignored; failed and idle comments still
                // reach the listener.
                if (commentDTOWrapper.getSendStatus() == CommentDTOWrapper.SendStatus.PROCESSING){
                    return;
                }
                if (onItemClickListener != null){
                    onItemClickListener.onItemClick(position,commentDTOWrapper);
                }
                return;
            }

            if (view.getId() == R.id.tv_display_name
                    || view.getId() == R.id.img_avatar){
                // Profile navigation happens only after AccessController.verify passes for AUTH.
                if (AccessController.verify(context, Access.AUTH)) {
                    // When the stored local uid matches the creator's uid, the user's own profile
                    // editor opens; otherwise the creator's info page opens.
                    if (LocalPreferences.getUid(context) == commentDTOWrapper.getCommentDTO().getCreatorUid()) {
                        MyProfileEditorActivity.actionActivity(context);
                    } else {
                        UserInfoActivity.actionActivity(context, commentDTOWrapper.getCommentDTO().getCreatorUid());
                    }
                }
                return;
            }

        }
    };

    private View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // Returning false leaves the event unconsumed, so comments that are in progress or
            // failed get no long-press action.
            if (commentDTOWrapper.getSendStatus() == CommentDTOWrapper.SendStatus.PROCESSING
                    || commentDTOWrapper.getSendStatus() == CommentDTOWrapper.SendStatus.FAIL){
                return false;
            }
            if (onItemLongClickListener != null){
                onItemLongClickListener.onItemLongClick(position,commentDTOWrapper);
                // Reports the long press as consumed only when a listener handled it.
                return true;
            }
            return false;
        }
    };



}
