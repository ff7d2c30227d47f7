/*
 * Lists image albums, one row per map holding a cover image path, a name and a count, all as
 * strings under the keys defined here. The cover is loaded with Glide at 80x80 pixels,
 * center-cropped, with a grey placeholder. A null list shows no rows.
 */
package com.taltevo.android.sdk.widget.multiimagechooser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.taltevo.android.sdk.widget.R;

import java.util.List;
import java.util.Map;

public class AlbumMediaListAdapter extends RecyclerView.Adapter<AlbumMediaListAdapter.ViewHolder> {

    private List<Map<String, String>> mList;
    private Context mContext;

    /**
     * Producers of the row maps must use these keys. A missing key gives null text or a null load
     * path.
     */
    public static final String IMG_PATH = "img_path";
    public static final String FILE_NAME = "file_name";
    public static final String FILE_COUNT = "file_count";

    public AlbumMediaListAdapter(Context context, List<Map<String, String>> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_chooser_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Map<String, String> item = mList.get(position);
        holder.nameView.setText(item.get(FILE_NAME));
        holder.countView.setText(item.get(FILE_COUNT));

        // The image is decoded at 80x80 pixels whatever size the ImageView has, which keeps list
        // memory small.
        Glide.with(mContext)
                .load(mList.get(position).get(IMG_PATH))
                .apply(
                        new RequestOptions()
                                .placeholder(R.drawable.sdk_grey)
                                .override(80, 80).centerCrop()
                )
                .into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list can be shown before data arrives.
        return mList == null ? 0 : mList.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView countView;
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_multi_chooser_list_iv_item);
            countView = itemView.findViewById(R.id.image_multi_chooser_list_tv_count);
            nameView = itemView.findViewById(R.id.image_multi_chooser_list_tv_name);
        }
    }
}
