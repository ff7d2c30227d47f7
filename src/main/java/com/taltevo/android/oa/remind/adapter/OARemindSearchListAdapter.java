/*
 * Shows remind search results in a RecyclerView: either the user's own reminds or shared ones, as
 * chosen by mListType. Each mode keeps an undone list and a done list, and the rows show the
 * undone entries first, then the done ones. Own rows use OARemindSelfHolder, whose status toggle
 * sends an update request with this adapter as the callback and vibrates briefly when checked.
 * Shared rows use OARemindShareHolder. When a request completes, a hosting OARemindSearchActivity
 * is asked to refresh. The setters and the add and clear methods send no change notification, so
 * redrawing the rows is left to the caller.
 */
package com.taltevo.android.oa.remind.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.base.utils.OAVibratorUtils;
import com.taltevo.android.oa.remind.activity.OARemindSearchActivity;
import com.taltevo.android.oa.remind.bean.OARemindBean;
import com.taltevo.android.oa.remind.holder.OARemindSelfHolder;
import com.taltevo.android.oa.remind.holder.OARemindShareHolder;
import com.taltevo.android.oa.remind.rest.UpdateRemindStatusRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.remind.UpdateRemindStatusCommand;

import java.util.ArrayList;
import java.util.List;

public class OARemindSearchListAdapter extends RecyclerView.Adapter implements RestCallback {
    /**
     * The view type depends only on mListType, so every row in one mode uses the same holder
     * class. This is what lets onBindViewHolder cast the holder by mode alone.
     */
    private static final int ITEM_VIEW_TYPE_SELF = 0x01;
    private static final int ITEM_VIEW_TYPE_SHARE = 0x02;

    private BaseFragmentActivity mActivity;

    /**
     * Any value other than 0 is treated as the share mode by binding, counting and view type
     * alike.
     */
    private byte mListType; // search => 0: self, 1: share

    private List<OARemindBean> mSelfRemindUndoList;
    private List<OARemindBean> mSelfRemindDoneList;
    private List<OARemindBean> mShareRemindUndodList;
    private List<OARemindBean> mShareRemindDoneList;

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(OARemindBean remindBean, byte searchType);
    }

    public OARemindSearchListAdapter(BaseFragmentActivity activity) {
        this.mActivity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than the self type falls through to the share holder.
        if (viewType == ITEM_VIEW_TYPE_SELF) {
            OARemindSelfHolder selfHolder = new OARemindSelfHolder(parent.getContext());
            selfHolder.setOnItemClickListener(new OARemindSelfHolder.OnItemClickListener() {
                @Override
                public void onItemClick(OARemindBean remindBean) {
                    if (mOnItemClickListener != null) {
                        // mListType is read when the tap happens, not when the holder was created.
                        mOnItemClickListener.onItemClick(remindBean, mListType);
                    }
                }
            });
            selfHolder.setOnRemindStatusChangeListener(new OARemindSelfHolder.OnRemindStatusChangeListener() {
                @Override
                public void onRemindStatusChange(OARemindBean remindBean, boolean isChecked) {
                    // The request takes its status from the bean rather than from isChecked;
                    // isChecked only decides whether the device vibrates for 20 ms.
                    updateRemindStatus(remindBean, isChecked);
                    if (isChecked) {
                        OAVibratorUtils.vibrator(mActivity, 20L);
                    }
                }
            });
            return selfHolder;
        } else {
            OARemindShareHolder shareHolder = new OARemindShareHolder(parent.getContext());
            shareHolder.setOnItemClickListener(new OARemindShareHolder.OnItemClickListener() {
                @Override
                public void onItemClick(OARemindBean remindBean) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(remindBean, mListType);
                    }
                }
            });
            return shareHolder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A position maps onto the undone entries first, then the done entries. For example, with
        // 3 undone and 2 done, position 4 gives done index 4 - 3 = 1.
        if (mListType == (byte) 0) { // 个人list
            OARemindSelfHolder selfHolder = (OARemindSelfHolder) holder;

            OARemindBean remindBean = null;
            if (mSelfRemindUndoList != null && mSelfRemindUndoList.size() > 0) {
                if (mSelfRemindUndoList.size() > position) {
                    remindBean = mSelfRemindUndoList.get(position);
                } else {
                    remindBean = mSelfRemindDoneList.get(position - mSelfRemindUndoList.size());
                }
            } else {
                remindBean = mSelfRemindDoneList.get(position);
            }

            selfHolder.bindData(remindBean);
        } else { // 分享list
            OARemindShareHolder shareHolder = (OARemindShareHolder) holder;

            OARemindBean remindBean = null;
            // This uses the same undone-then-done mapping as the own list, over the two share
            // lists.
            if (mShareRemindUndodList != null && mShareRemindUndodList.size() > 0) {
                if (mShareRemindUndodList.size() > position) {
                    remindBean = mShareRemindUndodList.get(position);
                } else {
                    remindBean = mShareRemindDoneList.get(position - mShareRemindUndodList.size());
                }
            } else {
                remindBean = mShareRemindDoneList.get(position);
            }

            shareHolder.bindData(remindBean);
        }
    }

    @Override
    public int getItemCount() {
        // The count is the sum of the current mode's two lists, with a null list counting as zero.
        // Because of this, onBindViewHolder never indexes a list that is null.
        int itemCount = 0;
        if (mListType == (byte) 0) {
            itemCount += mSelfRemindUndoList == null ? 0 : mSelfRemindUndoList.size();
            itemCount += mSelfRemindDoneList == null ? 0 : mSelfRemindDoneList.size();
        } else {
            itemCount += mShareRemindUndodList == null ? 0 : mShareRemindUndodList.size();
            itemCount += mShareRemindDoneList == null ? 0 : mShareRemindDoneList.size();
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (mListType == (byte) 0) {
            return ITEM_VIEW_TYPE_SELF;
        } else {
            return ITEM_VIEW_TYPE_SHARE;
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String restErrorString) {
        // A failed status update does not refresh the search screen.
        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Only a host that is an OARemindSearchActivity is refreshed; any other
        // BaseFragmentActivity gets no refresh after the update.
        if (mActivity instanceof OARemindSearchActivity) {
            ((OARemindSearchActivity)mActivity).refresh();
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setSelfRemindUndoList(List<OARemindBean> remindList) {
        // The adapter stores the given list object itself, which may be null. Later add calls
        // append into that same object, so they also change the caller's list.
        this.mSelfRemindUndoList = remindList;
    }

    public void addSelfRemindUndoList(List<OARemindBean> remindList) {
        // The list is created empty on first use, so appends work after a null was set. A null or
        // empty argument changes nothing.
        if (this.mSelfRemindUndoList == null) {
            mSelfRemindUndoList = new ArrayList<>();
        }
        if (remindList != null && !remindList.isEmpty()) {
            mSelfRemindUndoList.addAll(remindList);
        }
    }

    public void clearSelfRemindUndoList() {
        if (mSelfRemindUndoList != null) {
            // The list is emptied in place rather than its reference being dropped, so a list
            // handed in through the setter is cleared as well.
            mSelfRemindUndoList.clear();
        }
    }

    public void setSelfRemindDoneList(List<OARemindBean> remindList) {
        this.mSelfRemindDoneList = remindList;
    }

    public void addSelfRemindDoneList(List<OARemindBean> remindList) {
        if (this.mSelfRemindDoneList == null) {
            mSelfRemindDoneList = new ArrayList<>();
        }
        if (remindList != null && !remindList.isEmpty()) {
            mSelfRemindDoneList.addAll(remindList);
        }
    }

    public void clearSelfRemindDoneList() {
        if (mSelfRemindDoneList != null) {
            mSelfRemindDoneList.clear();
        }
    }

    /**
     * The two share lists below follow the same replace, append and clear rules as the own lists.
     */
    public void setShareRemnidUndoList(List<OARemindBean> remindList) {
        this.mShareRemindUndodList = remindList;
    }

    public void addShareRemindUndoList(List<OARemindBean> remindList) {
        if (this.mShareRemindUndodList == null) {
            mShareRemindUndodList = new ArrayList<>();
        }
        if (remindList != null && !remindList.isEmpty()) {
            mShareRemindUndodList.addAll(remindList);
        }
    }

    public void clearShareRemindUndoList() {
        if (mShareRemindUndodList != null) {
            mShareRemindUndodList.clear();
        }
    }

    public void setShareRemnidDoneList(List<OARemindBean> remindList) {
        this.mShareRemindDoneList = remindList;
    }

    public void addShareRemindDoneList(List<OARemindBean> remindList) {
        if (this.mShareRemindDoneList == null) {
            mShareRemindDoneList = new ArrayList<>();
        }
        if (remindList != null && !remindList.isEmpty()) {
            mShareRemindDoneList.addAll(remindList);
        }
    }

    public void clearShareRemindDoneList() {
        if (mShareRemindDoneList != null) {
            mShareRemindDoneList.clear();
        }
    }


    public void setListType(byte type) {
        // This switches which pair of lists is counted and bound, and which holder type is
        // created. The rows are not redrawn here.
        mListType = type;
    }

    private void updateRemindStatus(OARemindBean oaRemindBean, boolean isChecked) {
        UpdateRemindStatusCommand command = new UpdateRemindStatusCommand();
        // The command carries the remind id, the organisation id as the owner id, and the bean's
        // current status.
        command.setRemindId(oaRemindBean.getId());
        command.setOwnerId(WorkbenchHelper.getOrgId());
        command.setStatus(oaRemindBean.getStatus());
        UpdateRemindStatusRequest request = new UpdateRemindStatusRequest(TaltevoApp.getContext(), command);
        request.setRestCallback(this);
        // The request is tagged with this adapter's toString value, so every status request from
        // one adapter instance shares the same tag in the request manager.
        RestRequestManager.addRequest(request.call(), toString());
    }

    public boolean isSelfEmpty() {
        // The result is true only when both lists are null or empty; a null list and an empty list
        // count the same.
        boolean isSelfUndoEmtpy = mSelfRemindUndoList == null || mSelfRemindUndoList.size() <= 0;
        boolean isSelfDoneEmpty = mSelfRemindDoneList == null || mSelfRemindDoneList.size() <= 0;
        return isSelfUndoEmtpy && isSelfDoneEmpty;
    }

    /**
     * This is the share-mode counterpart of isSelfEmpty and applies the same null-or-empty rule to
     * both share lists.
     */
    public boolean isShareEmpty() {
        boolean isShareUndoEmpty = mShareRemindUndodList == null || mShareRemindUndodList.size() <= 0;
        boolean isShareDoneEmpty = mShareRemindDoneList == null || mShareRemindDoneList.size() <= 0;
        return isShareUndoEmpty && isShareDoneEmpty;
    }

}
