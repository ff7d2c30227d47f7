package com.taltevo.android.pay.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.taltevo.android.R;
import com.taltevo.android.pay.PayConstant;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The online pay styles the server offers (objects with onlinePayStyleNo, status, description);
 * getItem gives the JSONObject. A disabled style (status 0) shows its description.
 */
public class PayStyleAdapter extends BaseAdapter {

    private final JSONArray payStyles;

    public PayStyleAdapter(JSONArray payStyles) {
        this.payStyles = payStyles;
    }

    @Override
    public int getCount() {
        return payStyles == null ? 0 : payStyles.length();
    }

    @Override
    public JSONObject getItem(int position) {
        // Null when the entry is missing or not an object. getView shows that as an enabled row
        // with an empty title.
        return payStyles.optJSONObject(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        JSONObject style = getItem(position);
        // optString gives "" for a missing key, so such a style also gets an empty title.
        String styleNo = style == null ? null : style.optString("onlinePayStyleNo");
        CharSequence title;
        // The constant comes first, so a null styleNo is simply no match.
        if (PayConstant.OnLinePayStyleNo.WECHAT.getTypeNo().equals(styleNo)) {
            title = context.getString(R.string.pay_type_wechat);
        } else if (PayConstant.OnLinePayStyleNo.ALIPAY.getTypeNo().equals(styleNo)) {
            title = context.getString(R.string.pay_type_alipay);
        } else {
            title = styleNo == null ? "" : styleNo;
        }
        String description = style == null ? null : style.optString("description", null);
        // A missing status counts as enabled. Only an explicit 0 disables the row and shows its
        // description.
        boolean enabled = style == null || style.optInt("status", 1) != 0;
        View view = PayAdapterRow.bind(convertView, parent, title, enabled ? null : description);
        // Alpha is set on every bind because the row may be recycled from a disabled one.
        view.setAlpha(enabled ? 1f : 0.5f);
        return view;
    }
}
