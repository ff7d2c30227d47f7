/*
 * Feeds a RecyclerView with a list of clubs. A search header row comes first when the style is
 * STYLE_WITH_SEARCH, and a load-more footer row always comes last. getItemCount, getItemViewType,
 * onBindViewHolder and onRestComplete all use the same one-row offset from mStyle to turn adapter
 * positions into list indices and back. Each item row stores its list index in view tags, and the
 * join button reads that index when clicked. Depending on the club, the button opens the club
 * detail, opens a join-request screen, or sends a join request whose id is that index. When the
 * request completes, onRestComplete uses the index to mark the club joined, redraw the row, raise
 * the joined count and post a RefreshClubEvent.
 */
package com.taltevo.android.group.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.group.ClubDetailActivity;
import com.taltevo.android.group.SearchClubActivity;
import com.taltevo.android.group.event.RefreshClubEvent;
import com.taltevo.android.group.utils.ClubHelper;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.rest.group.RequestToJoinRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.indicator.IndicatorView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.ClubType;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupJoinPolicy;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.group.RequestToJoinGroupCommand;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

// Use the Custom Adapter To Insert Other View Types
public class AllClubAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RestCallback {

    /**
     * View type codes that getItemViewType returns and onCreateViewHolder switches on.
     */
    private static final int TYPE_HEADER         = 0;
    private static final int TYPE_ITEM         = 1;
    private static final int TYPE_FOOTER    = 2;

    /**
     * Values for mStyle, which starts at 0 (STYLE_NO_SEARCH), so there is no header until
     * setStyle(STYLE_WITH_SEARCH) is called; these are instance fields, not static constants.
     */
    public final int STYLE_NO_SEARCH = 0;
    public final int STYLE_WITH_SEARCH = 1;
    private int mStyle;

    private Context mContext;
    /**
     * Holds the list passed to the constructor by reference, so the caller's later edits show up
     * after a notify call.
     */
    private List<GroupDTO> mGroupDTOs = new ArrayList<>();
    /**
     * True hides the footer's loading indicator; it starts hidden.
     */
    private boolean isStopLoadingMore = true;
    private ClubType clubType;
    private Activity mActivity;

    public AllClubAdapter(Activity activity,Context context, List<GroupDTO> groupDTOs, ClubType clubType) {
        mActivity=activity;
        mContext = context;
        mGroupDTOs = groupDTOs;
        this.clubType = clubType;
    }

    /**
     * Changes the item count and the position-to-type mapping but does not call
     * notifyDataSetChanged, so a change made after the list is shown takes effect only on the next
     * refresh.
     */
    public void setStyle(int style) {
        mStyle = style;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Any view type other than these three yields null; getItemViewType never produces another
        // value.
        switch (viewType) {
            case TYPE_ITEM:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_all_club, parent, false);
                return new ViewHolder(view);
            case TYPE_FOOTER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_load_more, parent, false);
                return new FooterViewHolder(view);
            case TYPE_HEADER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_search_frame, parent, false);
                return new HeaderViewHolder(view);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            if (mStyle == STYLE_WITH_SEARCH) {
                // Skips the header row so the position becomes a list index, e.g. adapter position
                // 3 in search style reads mGroupDTOs.get(2).
                position -= 1;
            }
            GroupDTO groupDTO = mGroupDTOs.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            // Tags hold the list index, not the adapter position, so the click listeners can index
            // mGroupDTOs directly without adjusting for the header.
            viewHolder.mContainer.setTag(position);
            viewHolder.mJoin.setTag(position);

            RequestManager.applyPortrait(viewHolder.mLogo, groupDTO.getAvatarUrl());

            // Renders the trimmed name as HTML; an empty name clears the text so a recycled row
            // does not keep another club's name.
            if (!TextUtils.isEmpty(groupDTO.getName())) {
                viewHolder.mName.setText(Html.fromHtml(groupDTO.getName().trim()));
            } else {
                viewHolder.mName.setText("");
            }

            // A joined club gets an outlined "joined" button and an unjoined club a filled "join"
            // button; both branches set background, color and text so recycled rows are fully
            // reset.
            if (ClubHelper.isJoined(groupDTO)) {
                viewHolder.mJoin.setBackgroundResource(R.drawable.shape_rounded_rectangle_transparent_with_stroke);
                viewHolder.mJoin.setTextColor(mContext.getResources().getColor(R.color.sdk_color_007));
                viewHolder.mJoin.setText(R.string.club_joined);
            } else {
                viewHolder.mJoin.setBackgroundResource(R.drawable.sdk_selector_circle_theme);
                viewHolder.mJoin.setTextColor(mContext.getResources().getColor(R.color.text_color));
                viewHolder.mJoin.setText(R.string.club_join);
            }

            // 显示人数
            if (groupDTO.getMemberCount() != null) {
                // Formats the member count with a unit taken from the adapter's clubType field,
                // not from each club's own type.
                viewHolder.mCount.setText(mContext.getString(R.string.club_member_count, groupDTO.getMemberCount(),ClubHelper.getMemberUnit(clubType)));
                viewHolder.mCount.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mCount.setVisibility(View.GONE);
            }

            // The join-policy icon shows only when the club's policy code equals NEED_APPROVE.
            if (groupDTO.getJoinPolicy() == GroupJoinPolicy.NEED_APPROVE.getCode()) {
                viewHolder.mImgJoinPolicy.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mImgJoinPolicy.setVisibility(View.GONE);
            }

            // Hides the divider under the last club; because position is already a list index,
            // this holds in both styles.
            if (position == mGroupDTOs.size() -1) {
                viewHolder.mDivider.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.mDivider.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).setVisibility(isStopLoadingMore ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 3 clubs in search style: the count is 5, so 0 is the header, 1 to 3 are
        // items and 4 is the footer; without search the count is 4 and position 3 is the footer.
        // With no clubs and no search, position 0 is the footer.
        if (mStyle == STYLE_WITH_SEARCH && position == 0) {
            return TYPE_HEADER;
        }

        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * Rebinds every row so the footer picks up the new indicator visibility.
     */
    public void setStopLoadingMore(boolean stopLoadingMore) {
        isStopLoadingMore = stopLoadingMore;
        notifyDataSetChanged();
    }

    public boolean isStopLoadingMore() {
        return isStopLoadingMore;
    }

    @Override
    public int getItemCount() {
        // Adds one footer row, plus a header row for any style other than STYLE_NO_SEARCH.
        if (mStyle == STYLE_NO_SEARCH) {
            return mGroupDTOs.size() + 1;
        } else {
            return mGroupDTOs.size() + 2;
        }
    }

    /**
     * Sends a join request whose id is the club's list index; onRestComplete reads that index
     * back. Request text is set only when Utils.isNullString rejects it, and the join button
     * passes "".
     */
    private void requestToJoin(Context context, Long groupId, String requestText, int position) {
        RequestToJoinGroupCommand cmd = new RequestToJoinGroupCommand();
        cmd.setGroupId(groupId);
        if(!Utils.isNullString(requestText)) {
            cmd.setRequestText(requestText);
        }
        RequestToJoinRequest request = new RequestToJoinRequest(context, cmd);
        request.setId(position);
        request.setRestCallback(this);
        // Progress is shown only when the activity is a BaseFragmentActivity; the same check hides
        // it again on completion or error.
        if (mActivity instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity)mActivity).showProgress();
        }
        RestRequestManager.addRequest(request.call(), this);
    }


    /**
     * Looks up the club by the request id. Only when the club needs no verification does it mark
     * the member status ACTIVE, redraw that row, add one to the joined count for the club's own
     * type, post a refresh event and show a success toast. Returns false in every case.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (mActivity instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity)mActivity).hideProgress();
        }
        int position = request.getId();
        GroupDTO groupDTO = mGroupDTOs.get(position);
        // This local clubType comes from the club itself and shadows the adapter's field.
        ClubType clubType = ClubType.fromCode(groupDTO.getClubType());

        if ( !ClubHelper.isNeedVerify(groupDTO)) {
            groupDTO.setMemberStatus(GroupMemberStatus.ACTIVE.getCode());
            // Converts the list index back to an adapter position, e.g. index 2 in search style
            // redraws position 3.
            this.notifyItemChanged(mStyle == STYLE_WITH_SEARCH ? position + 1 : position);
            ClubHelper.setJoinedCount(clubType, ClubHelper.getJoinedCount(clubType) + 1);
            EventBus.getDefault().post(new RefreshClubEvent(clubType,false));
            ToastManager.show(mActivity,R.string.club_join_success);
        }

        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        if (mActivity instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity)mActivity).hideProgress();
        }
         return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    /**
     * Listeners are attached once per holder and read the list index from the clicked view's tag,
     * so a recycled holder always acts on the club it currently shows.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        NetworkImageView mLogo;
        TextView mName;
        TextView mCount;
        TextView mJoin;
        RelativeLayout mContainer;
        ImageView mImgJoinPolicy;
        View mDivider;

        public ViewHolder(View itemView) {
            super(itemView);
            mContainer=itemView.findViewById(R.id.container);
            mLogo = itemView.findViewById(R.id.logo);
            mLogo.setConfig(new NetworkImageView.Config(1));
            mName = itemView.findViewById(R.id.name);
            mCount = itemView.findViewById(R.id.count);
            mImgJoinPolicy = itemView.findViewById(R.id.img_join_policy);
            mJoin = itemView.findViewById(R.id.join);
            mDivider = itemView.findViewById(R.id.divider);

            mContainer.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View view) {
                    int position = (int) view.getTag();
                    GroupDTO groupDTO = mGroupDTOs.get(position);
                    ClubDetailActivity.actionActivity(mContext, groupDTO.getId());
                }
            });
            mJoin.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View view) {
                    // A click does nothing unless AccessController.verify passes for Access.AUTH.
                    if (!AccessController.verify(mActivity, Access.AUTH)){
                        return;
                    }
                    int pos = (int) view.getTag();
                    GroupDTO groupDTO = mGroupDTOs.get(pos);
                    // Joined clubs open their detail page, clubs needing verification open the
                    // join-request screen, and all others are joined directly through
                    // requestToJoin.
                    if (ClubHelper.isJoined(groupDTO)) {
                        ClubDetailActivity.actionActivity(mContext, groupDTO.getId());
                    } else {
                        if (ClubHelper.isNeedVerify(groupDTO)) {
                            Long id = groupDTO.getId();
                            ClubType clubType = ClubType.fromCode(groupDTO.getClubType());
                            ClubHelper.actionJoinClubRequestActivity(mContext, clubType, id);
                        } else {
                            requestToJoin(view.getContext(), groupDTO.getId(), "", pos);
                        }
                    }
                }
            });
        }
    }

    /**
     * Header row whose search box opens SearchClubActivity with the adapter's clubType code.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout mLayoutSearch;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            mLayoutSearch = (LinearLayout) itemView.findViewById(R.id.layout_search);
            mLayoutSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchClubActivity.actionActivity(mContext,1,null,clubType.getCode());
                }
            });
        }
    }

    /**
     * Footer row whose loading indicator visibility is driven by isStopLoadingMore.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {

        private IndicatorView progressBar;

        public FooterViewHolder(View view) {
            super(view);
            progressBar = (IndicatorView) view.findViewById(R.id.loading_view);
        }

        public void setVisibility(int visibility) {
            progressBar.setVisibility(visibility);
        }
    }
}
