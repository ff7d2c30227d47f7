package com.taltevo.android.pay.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.taltevo.pay.user.BusinessNameDTO;

import java.util.List;

/**
 * The business accounts a payment may be made from, shown by their phone number; getItem gives
 * the BusinessNameDTO.
 */
public class PayAccountAdapter extends BaseAdapter {

    private final Context context;
    private final List<BusinessNameDTO> accounts;

    public PayAccountAdapter(Context context, List<BusinessNameDTO> accounts) {
        this.context = context;
        this.accounts = accounts;
    }

    @Override
    public int getCount() {
        // A null list shows no rows, so getItem, which would throw on it, is never reached.
        return accounts == null ? 0 : accounts.size();
    }

    @Override
    public BusinessNameDTO getItem(int position) {
        return accounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BusinessNameDTO dto = getItem(position);
        // Only the phone is shown, and the second line stays hidden.
        return PayAdapterRow.bind(convertView, parent, dto.getPhone(), null);
    }
}
