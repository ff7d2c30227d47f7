/*
 * Renders one label row in the contact sections list. Row taps are reported as onItemClick and
 * taps on the show-all text as onShowAllClick, passing only the item stored by the latest
 * bindData. bindData sets the label name and divider and uses the item's label type to show or
 * hide the show-all text or the whole content container. No selection state is kept here.
 */
package com.taltevo.android.oa.contacts.adapter.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.contacts.adapter.OAContactSectionsAdapter;
import com.taltevo.android.oa.contacts.bean.OAContactsMultipleItem;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.neworganization.LabelDTO;

public class OATagHolder extends RecyclerView.ViewHolder {

    private final LinearLayout mllContainer;
    private final TextView mTvName;
    private final TextView mtvShowAllLabel;
    private final FrameLayout mFlDivide;
    private OAContactSectionsAdapter.OnItemClickListener listener;
    private OAContactsMultipleItem item;

    public OATagHolder(View itemView) {
        super(itemView);

        mllContainer = itemView.findViewById(R.id.ll_container);
        mTvName = itemView.findViewById(R.id.tv_name);
        mtvShowAllLabel = itemView.findViewById(R.id.tv_show_all_label);
        mFlDivide = itemView.findViewById(R.id.fl_divide);
        // Handlers read the item at tap time and do nothing until setOnItemClickListener supplies
        // a listener.
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (null != listener) {
                    listener.onItemClick(OATagHolder.this.item);
                }
            }
        });
        mtvShowAllLabel.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (null != listener) {
                    listener.onShowAllClick(OATagHolder.this.item);
                }
            }
        });
    }

    public void bindData(OAContactsMultipleItem item) {
        this.item = item;

        LabelDTO dto = item.getLabelDTO();
        int labelType = item.getLabelType();

        if (dto != null) {
            String name = dto.getName() == null ? "" : dto.getName();

            mTvName.setText(name);
        }

        mFlDivide.setVisibility(item.isHideDivide() ? View.GONE : View.VISIBLE);
        // Resetting the container first lets a recycled holder last bound with label type 2 show
        // its content again.
        mllContainer.setVisibility(View.VISIBLE);

        // Type 0 hides the show-all text, 1 shows it, and 2 also hides the container. For example,
        // type 1 shows the name with a show-all link beside it.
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


    public void setOnItemClickListener(OAContactSectionsAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}
