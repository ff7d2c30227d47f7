/*
 * Renders one label row in the contact selection list with three tap targets. The row reports
 * onItemClick, the next-level area onNextClick and the show-all text onMoreClick, each with the
 * item and position stored by the latest bindData. The caller's select type chooses between a
 * selecting layout, showing the status view and next-level area, and a browsing layout with an
 * arrow. The item's label type then decides whether the show-all text appears or the whole content
 * container is hidden.
 */
package com.taltevo.android.oa.contacts.adapter.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.contacts.adapter.OAContactSelectAdapter;
import com.taltevo.android.oa.contacts.bean.OAContactsMultipleItem;
import com.taltevo.android.oa.contacts.view.OAContactsStatusView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.neworganization.LabelDTO;

public class OASelectTagHolder extends RecyclerView.ViewHolder {

    private final LinearLayout mllContainer;
    private final TextView mTvName;
    private final LinearLayout mllNext;
    private final ImageView mIvArrow;
    private final TextView mtvShowAllLabel;
    private final FrameLayout mFlDivide;
    private final OAContactsStatusView mOAStatusView;
    private OAContactSelectAdapter.OnItemClickListener listener;
    private OAContactsMultipleItem item;
    private int position;

    public OASelectTagHolder(View itemView) {
        super(itemView);
        mllContainer = itemView.findViewById(R.id.ll_container);
        mTvName = itemView.findViewById(R.id.tv_name);
        mllNext = itemView.findViewById(R.id.ll_next_level);
        mIvArrow = itemView.findViewById(R.id.iv_arrow);
        mtvShowAllLabel = itemView.findViewById(R.id.tv_show_all_label);
        mFlDivide = itemView.findViewById(R.id.fl_divide);
        mOAStatusView = itemView.findViewById(R.id.oa_status_view);
        // Each handler reads the stored item and position when tapped and ignores taps while no
        // listener is set.
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (null != listener) {
                    listener.onItemClick(OASelectTagHolder.this.item, position);
                }
            }
        });

        mllNext.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (null != listener) {
                    listener.onNextClick(OASelectTagHolder.this.item, position);
                }
            }
        });

        mtvShowAllLabel.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (null != listener) {
                    listener.onMoreClick(OASelectTagHolder.this.item, position);
                }
            }
        });
    }

    public void bindData(OAContactsMultipleItem item, int position, int selectType) {
        this.item = item;
        this.position = position;

        LabelDTO dto = item.getLabelDTO();
        int labelType = item.getLabelType();

        // Without a label DTO the name keeps its previous text, but the rest of the binding still
        // runs.
        if (dto != null) {
            String name = dto.getName() == null ? "" : dto.getName();

            mTvName.setText(name);
        }
        // setSelectStatus below sets this status again, and the browsing layout resets it to 0.
        mOAStatusView.setStatus(item.getSelectStatus());

        if (selectType == 2) {
            mOAStatusView.setVisibility(View.VISIBLE);
            mllNext.setVisibility(View.VISIBLE);
            mIvArrow.setVisibility(View.GONE);
            // Only type 2 lets statuses 2 and 3 block taps, because the browsing layout forces
            // status 0 and keeps the row clickable there.
            setSelectStatus(item.getSelectStatus());
        } else {
            mOAStatusView.setVisibility(View.GONE);
            mllNext.setVisibility(View.GONE);
            mIvArrow.setVisibility(View.VISIBLE);
            setSelectStatus(0);
        }

        mFlDivide.setVisibility(item.isHideDivide() ? View.GONE : View.VISIBLE);
        // The container is made visible before the switch so that a recycled holder last bound
        // with label type 2 shows its content again.
        mllContainer.setVisibility(View.VISIBLE);

        // Label type 0 hides the show-all text, 1 shows it, and 2 hides the container along with
        // it. Any other value leaves the show-all text as a previous bind set it.
        switch (labelType) {
            case 0:
                mtvShowAllLabel.setVisibility(View.GONE);
                break;
            case 1:
                mtvShowAllLabel.setVisibility(View.VISIBLE);
                break;
            case 2:
                mtvShowAllLabel.setVisibility(View.GONE);
                mllContainer.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Statuses 0, 1 and 4 make the row clickable and 2 and 3 do not, while other values keep the
     * earlier flag.
     */
    private void setSelectStatus(int status) {
        mOAStatusView.setStatus(status);
        switch (status) {
            case 0:
                itemView.setClickable(true);
                break;
            case 1:
                itemView.setClickable(true);
                break;
            case 2:
                itemView.setClickable(false);
                break;
            case 3:
                itemView.setClickable(false);
                break;
            case 4:
                itemView.setClickable(true);
                break;
        }
    }


    public void setOnItemClickListener(OAContactSelectAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}
