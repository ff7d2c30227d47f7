/*
 * Shows a list of FloorDTO rows in a dialog at the bottom of the screen; tapping a row passes its
 * position and item to OnBottomDialogClickListener and then dismisses the dialog. The constructor
 * runs init, which sets window attributes and the no-title feature and then calls createView to
 * inflate the layout and build the inner adapter over mData. Because the view exists once
 * construction ends, setData and setMessage can update the list and title afterwards. The close
 * button also dismisses.
 */
package com.taltevo.android.vendor.module.aclink.main.tikong;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.aclink.rest.aclink.FloorDTO;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.module.aclink.R;

import java.util.List;

public class BottomListViewDialog extends Dialog {

    private final Context mContext;
    private List<FloorDTO> mData;
    private String mMsg;
    private String mSubtitle;
    /**
     * Read only when a row is tapped, so with the three-argument constructor it must be set
     * through setOnBottomDialogClickListener before the user picks a row.
     */
    private OnBottomDialogClickListener mListener;
    private BottomListViewAdapter bottomListViewAdapter;

    public BottomListViewDialog(Context context, String subtitle, List<FloorDTO> data) {
        super(context);
        mData = data;
        mContext = context;
        this.mSubtitle = subtitle;
        // init runs inside the constructor, so the four-argument constructor assigns mListener
        // after the view is built; this works because the listener is looked up only at click
        // time.
        init();
    }

    public BottomListViewDialog(Context context, String subtitle, List<FloorDTO> data, OnBottomDialogClickListener onBottomDialogClickListener) {
        this(context, subtitle, data);
        mSubtitle = subtitle;
        mListener = onBottomDialogClickListener;
    }

    /**
     * A new list given here is stored in mData and handed to the adapter before the notify, so
     * it is shown by the adapter.
     */
    public void setData(List<FloorDTO> data) {
        mData = data;
        if (bottomListViewAdapter != null) {
            bottomListViewAdapter.dataList = data;
            bottomListViewAdapter.notifyDataSetChanged();
        }
    }

    public void setOnBottomDialogClickListener(OnBottomDialogClickListener onBottomDialogClickListener) {
        this.mListener = onBottomDialogClickListener;
    }

    private void init() {
        WindowManager.LayoutParams p = getWindow().getAttributes();
        //设置x坐标
        p.x = 0;
        //设置y坐标
        p.y = -1000;
        //设置重力
        p.gravity = Gravity.BOTTOM;
        // Applies the edited attributes: the window is pinned to the bottom edge with x 0 and y
        // -1000.
        onWindowAttributesChanged(p);
        //设置点击外围可消失
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        // requestFeature must run before content is added, which is why createView is called only
        // after this call.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(R.drawable.shape_bg_transparent);
        window.setWindowAnimations(R.style.bottom_dialog_anim);
        createView();
    }


    /**
     * Looks up the title view, so it works only after createView has run. A null or empty message
     * changes nothing: the old text and visibility stay.
     */
    public void setMessage(String message) {
        this.mMsg = message;
        if (!Utils.isNullString(mMsg)) {
            TextView msg = (TextView) findViewById(R.id.title_msg);
            msg.setText(mMsg);
            msg.setVisibility(View.VISIBLE);
        }
    }

    private void createView() {
        ViewGroup layout = (ViewGroup) getLayoutInflater().inflate(R.layout.dialog_bottom_listview, null, false);
        // A minimum width larger than any screen makes the layout fill the whole width of the
        // dialog window.
        layout.setMinimumWidth(10000);
        setContentView(layout);
        TextView msg = (TextView) layout.findViewById(R.id.title_msg);
        ImageView close = (ImageView) layout.findViewById(R.id.img_close);
        TextView subtitle = (TextView) layout.findViewById(R.id.subtitle);
        // 监听不能太快
        close.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                dismiss();
            }
        });
        if (!Utils.isNullString(mMsg)) {
            msg.setText(mMsg);
        }
        if (!Utils.isNullString(mSubtitle)) {
            subtitle.setText(mSubtitle);
        }
        ListView mListView = (ListView) layout.findViewById(R.id.listView);
        // The adapter keeps its own reference to the list, which is why setData must also assign
        // dataList.
        bottomListViewAdapter = new BottomListViewAdapter(mContext, mData);
        mListView.setAdapter(bottomListViewAdapter);
    }

    /**
     * Adapter over the dialog's floor list. Rows are recycled, and a Holder cached in each row's
     * tag avoids looking up the text view again.
     */
    class BottomListViewAdapter extends BaseAdapter {
        private Context context;
        private List<FloorDTO> dataList;

        private LayoutInflater mInflater;

        public BottomListViewAdapter(Context context, List<FloorDTO> fixitemList) {
            this.context = context;
            this.mInflater = LayoutInflater.from(this.context);
            this.dataList = fixitemList;
        }

        public int getCount() {
            // A null list counts as empty, so the dialog shows no rows instead of failing.
            return dataList == null ? 0 : dataList.size();
        }

        public Object getItem(int position) {
            return dataList == null ? null : dataList.get(position);
        }

        public long getItemId(int position) {
            // The id is the position itself; it is also the position passed to the click listener.
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_dialog_bottom_list_view, parent, false);
            }

            FloorDTO item = (FloorDTO) this.getItem(position);
            Holder holder = this.getHolder(convertView);
            holder.bindView(position, item);
            return convertView;
        }

        /**
         * The first call on a new row view creates the Holder and stores it in the tag; later
         * calls on the recycled view return that same Holder.
         */
        public Holder getHolder(View convertView) {
            Holder holder = (Holder) convertView.getTag();
            if (holder == null) {
                holder = new Holder(convertView);
                convertView.setTag(holder);
            }
            return holder;
        }

        private class Holder {
            TextView tvName;

            public Holder(View view) {
                this.tvName = (TextView) view.findViewById(R.id.tv_name);
            }

            public void bindView(int position, FloorDTO dto) {
                // A null item leaves whatever text a recycled row last showed, and its click still
                // passes null to the listener.
                if (dto != null) {

                    String floorName = dto.getFloorName();
                    String floor = dto.getFloor();

                    // The floor name and floor number are filled into the aclink_tikong_floor_no
                    // format string, in that order.
                    String str = context.getString(R.string.aclink_tikong_floor_no, floorName, floor);
                    tvName.setText(str);
                }
                // A new listener is set on every bind, so a recycled row reports its current
                // position and item rather than those of the row it last showed.
                tvName.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        mListener.onClick(position, dto);
                        // The callback runs before dismiss, so the listener sees the dialog still
                        // open.
                        dismiss();
                    }
                });
            }
        }
    }

    public interface OnBottomDialogClickListener {
        void onClick(int position, FloorDTO dto);

    }
}
