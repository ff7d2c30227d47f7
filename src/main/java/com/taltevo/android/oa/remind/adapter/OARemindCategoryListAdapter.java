/*
 * Adapts a list of remind categories for a RecyclerView whose rows can be reordered by dragging.
 * Each row is an OARemindCategoryHolder bound to one bean, and row taps go to an optional category
 * click listener. A drag swaps entries in the stored list in place and raises a needSort flag.
 * Callers read that flag through getNeedSort and reset it through setNeedSort, for example after
 * saving the new order.
 */
package com.taltevo.android.oa.remind.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.oa.remind.bean.OARemindCategoryBean;
import com.taltevo.android.oa.remind.holder.OARemindCategoryHolder;

import java.util.Collections;
import java.util.List;

public class OARemindCategoryListAdapter extends OARemindItemTouchAdapter {
    private List<OARemindCategoryBean> mRemindCategoryList;
    /**
     * Once a successful move sets this flag, it stays true until a caller resets it, because
     * nothing in the adapter clears it.
     */
    private boolean                    needSort=false;

    private OnOARemindCategoryClickListener mOnOARemindCategoryClickListener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        OARemindCategoryHolder oaRemindCategoryHolder = new OARemindCategoryHolder(parent.getContext());
        // Each created holder gets its own listener, which reads the category click field at tap
        // time, so a listener set after the rows were created still receives the clicks.
        oaRemindCategoryHolder.setOnItemClickListener(new OARemindCategoryHolder.OnItemClickListener() {
            @Override
            public void onItemClick(OARemindCategoryBean remindCategoryBean) {
                if (mOnOARemindCategoryClickListener != null) {
                    mOnOARemindCategoryClickListener.onOARemindCategoryClick(remindCategoryBean);
                }
            }
        });
        return oaRemindCategoryHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OARemindCategoryHolder oaRemindCategoryHolder = (OARemindCategoryHolder) holder;
        oaRemindCategoryHolder.bindDTO(mRemindCategoryList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so binding is not asked for before setCategoryList
        // supplies a list.
        return mRemindCategoryList == null ? 0 : mRemindCategoryList.size();
    }

    public void setCategoryList(List<OARemindCategoryBean> remindCategoryList) {
        // The adapter keeps the caller's list object itself, so later drags reorder that same
        // list. No change notification is sent here.
        this.mRemindCategoryList = remindCategoryList;
    }

    public List<OARemindCategoryBean> getCategoryList() {
        return mRemindCategoryList;
    }

    @Override
    public void onMove(int fromPosition, int toPosition) {
        int size = mRemindCategoryList.size();
        // A position at or past the end is ignored. For example, with 3 rows a move to index 3
        // does nothing and leaves needSort unchanged.
        if (fromPosition >= size || toPosition >= size) {
            return;
        }

        Collections.swap(mRemindCategoryList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        needSort=true;
    }

    @Override
    public void onSwiped(int position) {

    }

    public void setNeedSort(boolean needSort) {
        this.needSort = needSort;
    }

    public boolean getNeedSort(){
        return needSort;
    }

    @Override
    public boolean canDrag(int position) {
        return true;
    }

    public void setOnOARemindCategoryClickListener(OnOARemindCategoryClickListener onOARemindCategoryClickListener) {
        this.mOnOARemindCategoryClickListener = onOARemindCategoryClickListener;
    }

    public interface OnOARemindCategoryClickListener {
        void onOARemindCategoryClick(OARemindCategoryBean bean);
    }
}
