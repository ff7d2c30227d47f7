/*
 * Lists reminders in a RecyclerView as to-do rows, a single toggle row, then done rows that the
 * toggle collapses or expands. getItemCount, getItemViewType and onBindViewHolder derive the same
 * layout from the two lists and isHide, so a change to one offset must be mirrored in the others.
 * Row taps are forwarded to the registered OnItemClickListenr; rows here have no status change or
 * drag. The setters and add methods only change the lists and leave the refresh to the caller.
 */
package com.taltevo.android.oa.remind.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.oa.remind.bean.OARemindBean;
import com.taltevo.android.oa.remind.holder.OARemindHandleHolder;
import com.taltevo.android.oa.remind.holder.OARemindShareHolder;
import com.taltevo.android.sdk.widget.MildClickListener;

import java.util.ArrayList;
import java.util.List;

public class OARemindShareListAdapter extends RecyclerView.Adapter {

    /**
     * To-do and done rows share OARemindShareHolder; type 2 is the toggle row between the two
     * groups.
     */
    private static final int ITEM_VIEW_TYPE_TODO = 1;
    private static final int ITEM_VIEW_TYPE_DONE = 3;
    private static final int ITEM_VIEW_TYPE_HANDLE = 2;

    private OnItemClickListenr mOnItemClickListenr;

    private List<OARemindBean> mRemindTodoList;
    private List<OARemindBean> mRemindDoneList;

    /**
     * When true, getItemCount keeps the toggle row but leaves out every done row.
     */
    private boolean isHide = false;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (ITEM_VIEW_TYPE_TODO == viewType || ITEM_VIEW_TYPE_DONE == viewType) {
            OARemindShareHolder oaRemindSelfHolder = new OARemindShareHolder(parent.getContext());
            oaRemindSelfHolder.setOnItemClickListener(new OARemindShareHolder.OnItemClickListener() {
                @Override
                public void onItemClick(OARemindBean oaRemindBean) {
                    // Taps are forwarded only when a listener is set; otherwise they are ignored.
                    if (mOnItemClickListenr != null) {
                        mOnItemClickListenr.onItemClick(oaRemindBean);
                    }
                }
            });
            return oaRemindSelfHolder;
        } else {
            final OARemindHandleHolder oaRemindHandleHolder = new OARemindHandleHolder(parent.getContext());
            oaRemindHandleHolder.itemView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // Flips the collapsed state; the full refresh is needed because isHide changes
                    // the item count, e.g. 2 to-dos and 4 done go from 7 rows to 3.
                    if (oaRemindHandleHolder.isShow()) {
                        isHide = true;
                        oaRemindHandleHolder.hide();
                        notifyDataSetChanged();
                    } else {
                        isHide = false;
                        oaRemindHandleHolder.show();
                        notifyDataSetChanged();
                    }
                }

            });
            return oaRemindHandleHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == ITEM_VIEW_TYPE_TODO) {
            ((OARemindShareHolder) holder).bindData(mRemindTodoList.get(position));
        } else if (getItemViewType(position) == ITEM_VIEW_TYPE_DONE) {
            // The done index skips all to-do rows and the toggle row, e.g. with 2 to-dos position
            // 3 is done item 3-2-1 = 0; with no to-dos only the toggle at 0 is skipped.
            int realDoneListPosition = 0;

            if (mRemindTodoList == null || mRemindTodoList.size() <= 0) { //当待办数据为空时候，应减去操作栏
                realDoneListPosition = position - 1;
            } else { //应减去待办数据数量和操作栏
                realDoneListPosition = (position - mRemindTodoList.size()) - 1;
            }
            ((OARemindShareHolder) holder).bindData(mRemindDoneList.get(realDoneListPosition));
        }
    }

    @Override
    public int getItemViewType(int position) {

        if (mRemindTodoList != null && mRemindTodoList.size() > 0) {
            if (mRemindDoneList == null) {
                return ITEM_VIEW_TYPE_TODO;
            } else {
                if (mRemindTodoList.size() > position) {
                    return ITEM_VIEW_TYPE_TODO;
                } else if (mRemindTodoList.size() == position) {
                    return ITEM_VIEW_TYPE_HANDLE;
                } else {
                    return ITEM_VIEW_TYPE_DONE;
                }
            }

        } else if (mRemindDoneList != null && mRemindDoneList.size() > 0) {
            if (position <= 0) {
                return ITEM_VIEW_TYPE_HANDLE;
            } else {
                return ITEM_VIEW_TYPE_DONE;
            }
        }
        // Fallback for both lists empty, when getItemCount is 0 and no row reaches it.
        return ITEM_VIEW_TYPE_TODO;
    }

    @Override
    public int getItemCount() {
        int count = 0;

        // Total is the to-dos plus, when any done items exist, one toggle row and the done items,
        // which are left out while hidden.
        if (mRemindTodoList == null || mRemindTodoList.size() <= 0) {
            if (mRemindDoneList == null || mRemindDoneList.size() <= 0) {
                return count;
            } else {
                if (isHide) {
                    return ++count;
                } else {
                    return ++count + mRemindDoneList.size();
                }
            }
        } else {
            count += mRemindTodoList.size();

            if (mRemindDoneList == null || mRemindDoneList.size() <= 0) {
                return count;
            } else {
                if (isHide) {
                    return ++count;
                } else {
                    return ++count + mRemindDoneList.size();
                }

            }
        }
    }


    public void setOnItemClickListener(OnItemClickListenr onItemClickListenr) {
        mOnItemClickListenr = onItemClickListenr;
    }

    public interface OnItemClickListenr {
        void onItemClick(OARemindBean oaRemindBean);
    }

    /**
     * Keeps the caller's list itself and triggers no refresh.
     */
    public void setTodoList(List<OARemindBean> remindTodoList) {
        mRemindTodoList = remindTodoList;
    }

    /**
     * Sets the field to null instead of clearing, so the list given earlier stays untouched.
     */
    public void clearTodoList() {
        mRemindTodoList = null;
    }

    /**
     * Appends to the to-do list, creating it on first use; a null argument is ignored.
     */
    public void addTodoList(List<OARemindBean> remindDoneList) {


        if (remindDoneList == null) {
            return;
        }

        if (mRemindTodoList == null) {
            mRemindTodoList = new ArrayList<OARemindBean>();
        }

        mRemindTodoList.addAll(remindDoneList);
    }

    public void setDoneList(List<OARemindBean> remindDoneList) {
        mRemindDoneList = remindDoneList;
    }

    public void clearDoneList() {
        mRemindDoneList = null;
    }

    /**
     * Appends to the done list, creating it on first use; a null argument is ignored.
     */
    public void addDoneList(List<OARemindBean> remindDoneList) {


        if (remindDoneList == null) {
            return;
        }

        if (mRemindDoneList == null) {
            mRemindDoneList = new ArrayList<OARemindBean>();
        }

        mRemindDoneList.addAll(remindDoneList);
    }

    /**
     * True only when both lists are null or empty.
     */
    public boolean isEmpty() {
        boolean todoEmpty = true;
        boolean doneEmpty = true;

        if (mRemindTodoList != null && mRemindTodoList.size() > 0) {
            todoEmpty = false;
        }

        if (mRemindDoneList != null && mRemindDoneList.size() > 0) {
            doneEmpty = false;
        }

        return todoEmpty && doneEmpty;
    }

    public void sort() {

    }
}
