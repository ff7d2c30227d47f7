/*
 * List adapter for a mixed list in which String entries are section headers and all other entries
 * are requests. getItemViewType picks layout type 0 for a String and 1 otherwise, and getView
 * inflates the header or request row and fills it through the matching holder. The list is held by
 * reference, so its owner changes it and then calls notifyDataSetChanged.
 */
package com.taltevo.android.developer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.volley.framwork.Request;

import java.util.List;

public class RequestAdapter extends BaseAdapter {
    private static final String TAG = RequestAdapter.class.getSimpleName();

    /**
     * The caller's list is stored as given, so changes the owner makes show up on the next
     * refresh.
     */
    private List<Object> mRequests;
    private Context mContext;

    public RequestAdapter(Context context, List<Object> requests) {
        this.mContext = context;
        this.mRequests = requests;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return mRequests == null ? 0 : mRequests.size();
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions give null, which getItemViewType then treats as type 1.
        if (position >= 0 && position < mRequests.size()) {
            return mRequests.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType returns, here 0 and 1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (getItem(position) instanceof String) {
            return 0;
        }
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (getItemViewType(position)) {
            case 0: {
                HeaderViewHolder holder;
                if (null == convertView || convertView.getTag() == null || !(convertView.getTag() instanceof HeaderViewHolder)) {
                    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                    convertView = inflater.inflate(R.layout.list_item_request_debuger_header, parent, false);
                    holder = new HeaderViewHolder(convertView);
                } else {
                    holder = (HeaderViewHolder) convertView.getTag();
                }
                holder.setData((String) getItem(position));
            }
            break;
            case 1: {
                ViewHolder holder;
                if (null == convertView || convertView.getTag() == null || !(convertView.getTag() instanceof HeaderViewHolder)) {
                    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                    convertView = inflater.inflate(R.layout.list_item_request_debuger, parent, false);
                    holder = new ViewHolder(convertView);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                // Non-String items are cast to Request, so the list must hold only Strings and
                // Request instances.
                holder.setData((Request<?>) getItem(position));
            }
            break;
            default:
                break;
        }
        return convertView;
    }

    private class ViewHolder {
        private TextView mTvRequest;

        public ViewHolder(View v) {
            mTvRequest = v.findViewById(R.id.tv_request);
        }

        public void setData(Request<?> request) {
            // The row shows whatever Request.toString returns.
            mTvRequest.setText(request.toString());
        }
    }

    private class HeaderViewHolder {
        private TextView mTvHeader;

        public HeaderViewHolder(View v) {
            mTvHeader = v.findViewById(R.id.tv_header);
        }


        public void setData(String data) {
            mTvHeader.setText(data);
        }
    }
}
