/*
 * Backs a RecyclerView of reminders laid out as to-do rows, then one toggle row, then done rows
 * that the toggle can collapse. getItemCount, getItemViewType and onBindViewHolder all derive that
 * layout from the two lists and the isHide flag, so their offsets must agree. Ticking a row sends
 * an UpdateRemindStatusRequest and moves the bean between the lists at once. The server reply
 * arrives in onRestComplete, which puts the returned reminder in place of the matching one and
 * adds any repeat reminder to the top of the to-do list. Drag reordering is confined to the to-do
 * rows and raises needSort for the caller; the setters keep the caller's lists by reference and
 * never refresh the view themselves.
 */
package com.taltevo.android.oa.remind.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.base.utils.OAVibratorUtils;
import com.taltevo.android.oa.remind.bean.OARemindBean;
import com.taltevo.android.oa.remind.helper.OARemindBeanConvertHelper;
import com.taltevo.android.oa.remind.holder.OARemindHandleHolder;
import com.taltevo.android.oa.remind.holder.OARemindSelfHolder;
import com.taltevo.android.oa.remind.rest.UpdateRemindStatusRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.remind.RemindDTO;
import com.taltevo.rest.remind.UpdateRemindStatusCommand;
import com.taltevo.rest.remind.UpdateRemindStatusResponse;
import com.taltevo.rest.remind.UpdateRemindStatusRestResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OARemindSelfListAdapter extends OARemindItemTouchAdapter implements RestCallback {

    /**
     * View types: to-do and done rows both use OARemindSelfHolder, while type 2 is the single
     * toggle row placed between the two groups.
     */
    public static final int ITEM_VIEW_TYPE_TODO = 1;
    public static final int ITEM_VIEW_TYPE_DONE = 3;
    public static final int ITEM_VIEW_TYPE_HANDLE = 2;

    /**
     * Used only as the context for the vibration when a reminder is marked done.
     */
    private BaseFragmentActivity mActivity;

    private OnItemClickListenr mOnItemClickListenr;

    private List<OARemindBean> mRemindTodoList;
    private List<OARemindBean> mRemindDoneList;

    /**
     * Raised by onMove after a drag changes the to-do order; only setNeedSort resets it.
     */
    private boolean needSort = false;
    private boolean isDragable = true;
    /**
     * True while the done group is collapsed; getItemCount then still counts the toggle row but
     * none of the done rows.
     */
    private boolean isHide = false;

    /**
     * Passed to every to-do and done holder each time it is bound.
     */
    private boolean isShowCategory = true;

    public OARemindSelfListAdapter(BaseFragmentActivity activity) {
        mActivity = activity;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 3 rows reuse the to-do holder; otherwise, type 2, the toggle row holder is built.
        if (ITEM_VIEW_TYPE_TODO == viewType || ITEM_VIEW_TYPE_DONE == viewType) {
            OARemindSelfHolder oaRemindSelfHolder = new OARemindSelfHolder(parent.getContext());
            oaRemindSelfHolder.setOnItemClickListener(new OARemindSelfHolder.OnItemClickListener() {
                @Override
                public void onItemClick(OARemindBean oaRemindBean) {
                    if (mOnItemClickListenr != null) {
                        mOnItemClickListenr.onItemClick(oaRemindBean);
                    }
                }
            });

            oaRemindSelfHolder.setOnRemindStatusChangeListener(new OARemindSelfHolder.OnRemindStatusChangeListener() {
                @Override
                public void onRemindStatusChange(OARemindBean oaRemindBean, boolean isDone) {
                    // The request goes out before the lists change and carries whatever status the
                    // bean holds at this point; its reply is handled in onRestComplete.
                    updateRemindStatus(oaRemindBean, isDone);

                    // A moved row goes to the top of its new group, e.g. ticking the second of
                    // three to-dos leaves two to-dos and makes it the first done row.
                    if (isDone) {
                        mRemindTodoList.remove(oaRemindBean);

                        if (mRemindDoneList == null) {
                            mRemindDoneList = new ArrayList<OARemindBean>();
                        }

                        mRemindDoneList.add(0, oaRemindBean);
                        // Vibrates only when a reminder is marked done, not when it is reopened.
                        OAVibratorUtils.vibrator(mActivity, 20L);

                    } else {
                        mRemindDoneList.remove(oaRemindBean);

                        if (mRemindTodoList == null) {
                            mRemindTodoList = new ArrayList<OARemindBean>();
                        }

                        mRemindTodoList.add(0, oaRemindBean);
                    }

                    // A full refresh is needed because the move shifts the toggle row and every
                    // offset after it.
                    notifyDataSetChanged();
                }
            });
            return oaRemindSelfHolder;
        } else {
            final OARemindHandleHolder oaRemindHandleHolder = new OARemindHandleHolder(parent.getContext());
            oaRemindHandleHolder.itemView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // Flips the collapsed state; notifyDataSetChanged is required because isHide
                    // changes getItemCount, e.g. 3 to-dos and 2 done go from 6 rows to 4.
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

    private void updateRemindStatus(OARemindBean oaRemindBean, boolean isDone) {
        UpdateRemindStatusCommand cmd = new UpdateRemindStatusCommand();
        cmd.setRemindId(oaRemindBean.getId());
        cmd.setOwnerId(WorkbenchHelper.getOrgId());
        cmd.setStatus(oaRemindBean.getStatus());
        UpdateRemindStatusRequest request = new UpdateRemindStatusRequest(TaltevoApp.getContext(), cmd);
        // The adapter is its own callback, so replies reach onRestComplete or onRestError; the
        // request is tagged with this adapter's toString() in RestRequestManager.
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), toString());
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // To-do rows always come first at positions 0 to size-1, so the position is used as the
        // list index directly.
        if (getItemViewType(position) == ITEM_VIEW_TYPE_TODO) {
            ((OARemindSelfHolder) holder).bindData(mRemindTodoList.get(position));
            ((OARemindSelfHolder) holder).setShowCategory(isShowCategory);
        } else if (getItemViewType(position) == ITEM_VIEW_TYPE_DONE) {
            // Done rows sit after every to-do row and the one toggle row, e.g. with 3 to-dos
            // position 4 is done item 4-3-1 = 0; with no to-dos the toggle is at 0, so position 1
            // is done item 0.
            int realDoneListPosition = 0;

            if (mRemindTodoList == null || mRemindTodoList.size() <= 0) { //当待办数据为空时候，应减去操作栏
                realDoneListPosition = position - 1;
            } else { //应减去待办数据数量和操作栏
                realDoneListPosition = (position - mRemindTodoList.size()) - 1;
            }

            ((OARemindSelfHolder) holder).bindData(mRemindDoneList.get(realDoneListPosition));
            ((OARemindSelfHolder) holder).setShowCategory(isShowCategory);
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
        // Fallback when both lists are empty; getItemCount is then 0, so no row reaches it.
        return ITEM_VIEW_TYPE_TODO;
    }

    @Override
    public int getItemCount() {
        int count = 0;

        // Count is the to-dos plus, when any done items exist, one toggle row and the done items
        // unless hidden: 3 to-dos and 2 done give 6, or 4 hidden; no to-dos and 2 done give 3, or
        // 1 hidden.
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

    @Override
    public void onMove(int fromPosition, int toPosition) {

        // Only to-do rows move, so a drag with no to-dos is ignored.
        if (mRemindTodoList == null || mRemindTodoList.size() <= 0) {
            return;
        }

        if (mRemindDoneList == null || mRemindDoneList.size() <= 0) {
            //仅有待办数据
            int count = mRemindTodoList.size();
            // Without a done group both ends must be real to-do indexes, otherwise the move is
            // dropped.
            if (fromPosition >= count || toPosition >= count) {
                return;
            }

            Collections.swap(mRemindTodoList, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);

        } else {
            //既有待办又有已办数据
            int count = mRemindTodoList.size() - 1;  //当fromPosition大于list下标时候返回。

            // With a done group the last to-do index is the limit: a drag starting past it is
            // ignored, and a target on the toggle or a done row is clamped to it, e.g. with 3
            // to-dos a target of 4 becomes 2.
            if (fromPosition > count) {
                return;
            }

            if (toPosition > count) {
                toPosition = count;
            }

            Collections.swap(mRemindTodoList, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
        }

        // Reached after a swap in either branch; the caller reads it with getNeedSort and resets
        // it with setNeedSort.
        needSort = true;
    }

    @Override
    public void onSwiped(int position) {

    }

    @Override
    public boolean canDrag(int position) {

        // Only to-do rows can be dragged, and only while isDragable is set; the toggle and done
        // rows never can.
        if (mRemindTodoList == null || mRemindTodoList.size() <= 0) {
            return false;
        }

        if (mRemindTodoList.size() > position) {
            return isDragable;
        }

        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {

        // The cast holds because this class registers itself as callback only in
        // updateRemindStatus.
        UpdateRemindStatusRestResponse remindRest = (UpdateRemindStatusRestResponse) response;
        UpdateRemindStatusResponse resp = remindRest.getResponse();

        RemindDTO originRemindDTO = resp.getOriginRemindDTO();
        RemindDTO repeatRemindDTO = resp.getRepeatRemindDTO();

        // The returned original replaces the equal entry in whichever list holds it; indexOf
        // relies on OARemindBean equality, and a bean found in neither list is not added.
        if (originRemindDTO != null) {
            OARemindBean oaRemindBean = OARemindBeanConvertHelper.transRemindDTO2Bean(originRemindDTO);
            if (mRemindTodoList != null) {
                int position = mRemindTodoList.indexOf(oaRemindBean);
                if (position != -1) {
                    mRemindTodoList.set(position, oaRemindBean);
                }
            }

            if (mRemindDoneList != null) {
                int position = mRemindDoneList.indexOf(oaRemindBean);
                if (position != -1) {
                    mRemindDoneList.set(position, oaRemindBean);
                }
            }
        }

        // A repeat reminder from the server is inserted at the top of the to-do list, creating the
        // list if needed.
        if (repeatRemindDTO != null) {
            OARemindBean oaRemindBean = OARemindBeanConvertHelper.transRemindDTO2Bean(repeatRemindDTO);
            if (mRemindTodoList == null) {
                mRemindTodoList = new ArrayList<OARemindBean>();
            }
            mRemindTodoList.add(0, oaRemindBean);
        }

        notifyDataSetChanged();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String info) {
        // Errors are not handled here, so the local move made before the request stays in the
        // lists.
        return false;
    }

    public void setOnItemClickListener(OnItemClickListenr onItemClickListenr) {
        mOnItemClickListenr = onItemClickListenr;
    }

    public interface OnItemClickListenr {
        void onItemClick(OARemindBean oaRemindBean);
    }

    /**
     * Stores the caller's list itself, so later moves and inserts by the adapter change that same
     * list; no refresh is triggered.
     */
    public void setTodoList(List<OARemindBean> remindTodoList) {
        mRemindTodoList = remindTodoList;
    }

    public List<OARemindBean> getTodoList() {
        return mRemindTodoList;
    }

    public void setDoneList(List<OARemindBean> remindDoneList) {
        mRemindDoneList = remindDoneList;
    }

    public List<OARemindBean> getDoneList() {
        return mRemindDoneList;
    }

    /**
     * True when both lists are null or empty.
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

    /**
     * Drops the reference rather than emptying the list, so a list given to setTodoList is left
     * intact.
     */
    public void clearTodoList() {
        mRemindTodoList = null;
    }

    /**
     * Appends to the to-do list, creating it when null; a null argument is ignored and no refresh
     * is triggered.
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

    public void clearDoneList() {
        mRemindDoneList = null;
    }

    /**
     * Appends to the done list in the same way, creating it when null and ignoring a null
     * argument.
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

    public void setDragable(boolean isDragable) {
        this.isDragable = isDragable;
    }

    /**
     * Reports whether a drag has reordered the to-dos since the last setNeedSort(false).
     */
    public boolean getNeedSort() {
        return needSort;
    }

    public void setNeedSort(boolean needSort) {
        this.needSort = needSort;
    }


    /**
     * Takes effect as holders are bound, so visible rows change only after a refresh.
     */
    public void setShowCategory(boolean isShowCategory) {
        this.isShowCategory = isShowCategory;
    }
}
