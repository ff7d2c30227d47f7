package com.taltevo.android.pay.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;

/**
 * The row of the pay dialogs' lists: a title and an optional second line.
 */
class PayAdapterRow {

    /**
     * convertView is reused as it is, so every adapter calling this must pass rows inflated from
     * pay_list_item.
     */
    static View bind(View convertView, ViewGroup parent, CharSequence title, CharSequence subtitle) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pay_list_item, parent, false);
        }
        TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
        TextView tvSubtitle = (TextView) convertView.findViewById(R.id.tv_desc);
        tvTitle.setText(title);
        // Both branches set visibility because rows are recycled. Otherwise a reused row would
        // keep the previous row's subtitle state.
        if (subtitle == null || subtitle.length() == 0) {
            tvSubtitle.setVisibility(View.GONE);
        } else {
            tvSubtitle.setVisibility(View.VISIBLE);
            tvSubtitle.setText(subtitle);
        }
        return convertView;
    }

    /**
     * Null gives the plain pay label. An unknown code gives the unsupported text with the number,
     * e.g. code 9 shows "9".
     */
    static CharSequence paymentTypeName(android.content.Context context, Byte paymentType) {
        if (paymentType == null) {
            return context.getString(R.string.pay);
        }
        com.taltevo.android.pay.PayConstant.PaymentType type = com.taltevo.android.pay.PayConstant.PaymentType.fromCode(paymentType);
        if (type == null) {
            return context.getString(R.string.unsupport_pay_type, String.valueOf(paymentType));
        }
        switch (type) {
            case WECHAT:
                return context.getString(R.string.pay_type_wechat);
            case ALIPAYQrLink:
                return context.getString(R.string.pay_type_alipay);
            case PERSON_BALANCE_PAY:
                return context.getString(R.string.pay_type_person_balance);
            // Both business types share the business balance label.
            case BUSINESS_BALANCE_PAY:
            case BUSINESS_ORDER:
                return context.getString(R.string.pay_type_business_balance);
            case MEAL_CARD:
                return context.getString(R.string.pay_type_meal_card);
            // Any other known type also falls back to the e-wallet label.
            case PINGAN_ELECTRONIC_WALLET:
            default:
                return context.getString(R.string.pay_type_e_wallet);
        }
    }
}
