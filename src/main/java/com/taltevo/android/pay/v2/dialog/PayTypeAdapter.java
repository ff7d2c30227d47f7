/*
 * Feeds a RecyclerView with one header row followed by one row per payment method, marks the
 * checked method and reports taps to an OnPayTypeListener. The constructor sets null paid amounts
 * and null wallet balances to 0 on the shared PayMethod objects. The row binding needs this
 * because it compares those values as unboxed numbers. mCheckedPayMethod is shared by all rows:
 * setCheckedPayMethod sets it from outside and a row tap sets it from inside. Both redraw every
 * row, so only one check mark shows.
 */
package com.taltevo.android.pay.v2.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.taltevo.android.pay.PayUtils;
import com.taltevo.android.pay.v2.PayMethod;
import com.taltevo.android.sdk.pay.R;
import com.taltevo.rest.promotion.order.BusinessWalletDTO;

import java.util.List;

/**
 * 支付方式列表
 */
public class PayTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row types: position 0 is always the header, and every later position is a method row.
     */
    private final int TYPE_HEADER = 1;
    private final int TYPE_ITEM = 2;

    private List<PayMethod> mPayMethod;
    private Context mContext;
    private OnPayTypeListener mOnPayTypeListener;
    private PayMethod mCheckedPayMethod;

    public PayTypeAdapter(Context context, List<PayMethod> payMethod) {
        this.mContext = context;
        this.mPayMethod = payMethod;

        for (PayMethod method : mPayMethod) {
            if (method.payMethodDTO.getPaidAmount() == null) {
                method.payMethodDTO.setPaidAmount(0L);
            }
            if (method.walletDTO != null && method.walletDTO.getBalanceAmount() == null) {
                method.walletDTO.setBalanceAmount(0L);
            }
        }
    }

    public void setCheckedPayMethod(PayMethod mCheckedPayMethod) {
        this.mCheckedPayMethod = mCheckedPayMethod;
        notifyDataSetChanged();
    }

    public void setOnPayTypeListener(OnPayTypeListener onPayTypeListener) {
        this.mOnPayTypeListener = onPayTypeListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER)
            return new HeaderHolder(LayoutInflater.from(mContext).inflate(R.layout.list_item_dialog_pay_header, parent, false));

        return new TypeHolder(LayoutInflater.from(mContext).inflate(R.layout.list_item_dialog_pay_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header rows carry no data, so only method rows are bound.
        if (holder instanceof PayTypeAdapter.TypeHolder) {
            PayTypeAdapter.TypeHolder typeHolder = (PayTypeAdapter.TypeHolder) holder;
            // position 0 is the header
            PayMethod payMethod = mPayMethod.get(position - 1);
            typeHolder.bindView(payMethod);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header: three methods give four rows, and position 1 binds method
        // index 0. A null list gives only the header.
        return (mPayMethod == null ? 0 : mPayMethod.size()) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    private class TypeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private View mItemView;
        private ImageView mIvIcon;
        private TextView mTvName;
        private TextView mTvFundsHint;
        private ImageView mIvChecked;

        /**
         * The method last bound to this row. Views are recycled, so it changes with each bindView
         * call and is what a tap reports.
         */
        private PayMethod mPayMethod;

        public TypeHolder(View itemView) {
            super(itemView);
            this.mItemView = itemView;
            mIvIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
            mTvName = (TextView) itemView.findViewById(R.id.tv_title);
            mTvFundsHint = (TextView) itemView.findViewById(R.id.tv_funds_hint);
            mIvChecked = (ImageView) itemView.findViewById(R.id.iv_checked);
            itemView.setOnClickListener(this);
        }

        public void bindView(PayMethod item) {
            mPayMethod = item;
            try {
                // Any exception from the image load is printed and binding goes on, so the rest of
                // the row is still filled in.
                Glide.with(mContext)
                        .load(mPayMethod.payMethodDTO.getPaymentLogo())
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
                        .into(mIvIcon);
            } catch (Exception e) {
                e.printStackTrace();
            }

            BusinessWalletDTO walletDTO = mPayMethod.walletDTO;
            if (walletDTO != null) {
                // A wallet can only be chosen when its balance covers the amount
                mItemView.setEnabled(mPayMethod.payMethodDTO.getPaidAmount() <= mPayMethod.walletDTO.getBalanceAmount());
                // A disabled row is dimmed to 40% icon opacity. As a disabled View it gets no
                // clicks, so a wallet that falls short cannot be picked.
                mIvIcon.setAlpha(mItemView.isEnabled() ? 1f : 0.4f);
                mTvName.setEnabled(mItemView.isEnabled());
                mTvName.setText(PayUtils.getPayMethodDisplayName(mContext, mPayMethod));
                mTvFundsHint.setVisibility(mItemView.isEnabled() ? View.GONE : View.VISIBLE);
                // Shows the balance in hundredths, so a balance of 350 appears as 3.5 through the
                // format string.
                mTvFundsHint.setText(mContext.getString(R.string.pay_funds_hint, mPayMethod.walletDTO.getBalanceAmount() * 1.0f / 100f));
                mIvChecked.setEnabled(mItemView.isEnabled());
            } else {
                // Rows are recycled, so the non-wallet branch resets every state a wallet row may
                // have changed.
                mItemView.setEnabled(true);
                mIvIcon.setAlpha(1f);
                mTvName.setEnabled(true);
                mIvChecked.setEnabled(true);
                mTvName.setText(mPayMethod.payMethodDTO.getPaymentName());
                mTvFundsHint.setVisibility(View.GONE);
            }

            // Compares by reference, so the checked method must be the same object held in the
            // list.
            mIvChecked.setSelected(mCheckedPayMethod != null && mCheckedPayMethod == item);
        }

        @Override
        public void onClick(View view) {
            // Redraws all rows before telling the listener, so the old check mark clears and the
            // new one shows.
            mCheckedPayMethod = mPayMethod;
            notifyDataSetChanged();

            if (mOnPayTypeListener != null) {
                mOnPayTypeListener.onPayTypeChoose(mPayMethod);
            }
        }
    }

    private class HeaderHolder extends RecyclerView.ViewHolder {
        public HeaderHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface OnPayTypeListener {
        void onPayTypeChoose(PayMethod type);
    }
}
