package com.taltevo.android.pay.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.taltevo.rest.order.PayMethodDTO;

import java.util.List;

/**
 * The payment methods of an order, named by their payment type; getItem gives the PayMethodDTO.
 */
public class PayTypeAdapter extends BaseAdapter {

    private final Context context;
    private final List<PayMethodDTO> payMethods;

    public PayTypeAdapter(Context context, List<PayMethodDTO> payMethods) {
        this.context = context;
        this.payMethods = payMethods;
    }

    @Override
    public int getCount() {
        // A null list shows no rows, so getItem, which would throw on it, is never reached.
        return payMethods == null ? 0 : payMethods.size();
    }

    @Override
    public PayMethodDTO getItem(int position) {
        return payMethods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PayMethodDTO dto = getItem(position);
        // A null payment type shows the generic pay label. An unknown code shows the unsupported
        // text.
        return PayAdapterRow.bind(convertView, parent, PayAdapterRow.paymentTypeName(context, dto.getPaymentType()), null);
    }
}
