/*
 * Shows a popup list of camera names the user can check. Confirm reports the checked row positions
 * to a listener, and reset clears the checks and notifies another listener. The constructor
 * inflates the layout and wires the blank area to dismiss the popup. It binds both buttons to the
 * list's checked state and sets the popup to full width, a fixed height and focusable. The inner
 * adapter feeds names from the given camera list, so confirmed positions index into that same
 * list.
 */
package com.taltevo.android.vendor.module.aclink.widget.filter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.core.content.ContextCompat;

import com.taltevo.aclink.rest.aclink.AclinkCameraDTO;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.vendor.module.aclink.R;

import java.util.ArrayList;
import java.util.List;

public class FilterPopupWindow extends PopupWindow {

    private static final String TAG = FilterPopupWindow.class.getSimpleName();
    private View mView;

    /**
     * Both listeners may stay null; each button handler checks before calling.
     */
    private FilterPopupWindow.OnConfirmButtonClickListener mOnConfirmButtonClickListener;
    private FilterPopupWindow.OnResetButtonClickListener mOnResetButtonClickListener;
    /**
     * Read later by the reset and confirm handlers, which run after construction.
     */
    private final ListView listView;

    public FilterPopupWindow(Activity context, List<AclinkCameraDTO> dtos){
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.aclink_popup_window_cameras, null);
        View view = mView.findViewById(R.id.blank_content);
        // A tap on the blank area outside the list closes the popup.
        view.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                dismiss();
            }
        });
        TextView tv_reset = (TextView)mView.findViewById(R.id.tv_reset);
        TextView tv_confirm = (TextView)mView.findViewById(R.id.tv_confirm);
        listView = (ListView)mView.findViewById(R.id.list);
        mAdapter = new CameraAdapter(dtos);
        listView.setAdapter(mAdapter);
        // With more than ten cameras, the list height is fixed at eighteen times the first row's
        // natural height. For example, a 40 px row gives 720 px. measure(0, 0) passes UNSPECIFIED
        // specs, so the row reports its unconstrained size.
        if (mAdapter.getCount() > 10) {
            View temp = mAdapter.getView(0, null, listView);
            temp.measure(0, 0);
            listView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, temp.getMeasuredHeight()*18));
        }
        tv_reset.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // clearChoices only drops the checked state. notifyDataSetChanged redraws the rows
                // so the check marks disappear before the listener is told.
                listView.clearChoices();
                mAdapter.notifyDataSetChanged();
                if(mOnResetButtonClickListener != null){
                    mOnResetButtonClickListener.onResetButtonClick();
                }
            }
        });
        tv_confirm.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The array can keep entries whose value is false, for rows checked and then
                // unchecked, so only true values are collected. Keys come out in ascending order,
                // so positions are sorted.
                SparseBooleanArray checkArray = listView.getCheckedItemPositions();
                List<Integer> positions = new ArrayList<>();
                for(int i = 0; i < checkArray.size(); i++){
                    if (checkArray.valueAt(i)) {
                        positions.add(checkArray.keyAt(i));
                    }
                }
                if(mOnConfirmButtonClickListener != null)
                    mOnConfirmButtonClickListener.onConfirmButtonClick(positions);
            }
        });
        // The background drawable is set here, together with focusable and touchable below, so
        // outside touches and the back key reach the popup.
        setAnimationStyle(R.style.Animation_Dialog);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.sdk_color_black_opaque_more)));
        setContentView(mView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(StaticUtils.dpToPixel(360));
        setFocusable(true);
        setTouchable(true);
    }

    /**
     * 设置非popupWindow区域透明度
     */
    public void backgroundAlpha(Activity a, float b) {
        // Changes the alpha of the whole activity window, from 0.0 transparent to 1.0 opaque, and
        // adds the dim-behind flag. The change lasts until this is called again, for example with
        // 1.0.
        WindowManager.LayoutParams lp = a.getWindow().getAttributes();
        lp.alpha = b; //0.0-1.0
        a.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        a.getWindow().setAttributes(lp);
    }

    public void setOnConfirmButtonClickListener(OnConfirmButtonClickListener l){
        mOnConfirmButtonClickListener = l;
    }

    public void setOnResetButtonClickListener(FilterPopupWindow.OnResetButtonClickListener l){
        mOnResetButtonClickListener = l;
    }

    public interface OnConfirmButtonClickListener{
        public void onConfirmButtonClick(List<Integer> positions);
    }

    public interface OnResetButtonClickListener{
        public void onResetButtonClick();
    }

    /**
     * Assigned in the constructor before the list or the handlers use it.
     */
    private CameraAdapter mAdapter;
    private void resetFilter(){
    }

    /**
     * Binds each camera's name into a checked text row. The list view, not the adapter, holds
     * which rows are checked.
     */
    class CameraAdapter extends BaseAdapter {

        private List<AclinkCameraDTO> dtos;

        class ViewHolder {
            private ViewHolder(View view) {
                textView = (AppCompatCheckedTextView) view.findViewById(R.id.text);
            }

            AppCompatCheckedTextView textView;

        }

        public CameraAdapter(List<AclinkCameraDTO> dtos){
            this.dtos = dtos;
        }

        @Override
        public int getCount() {
            return dtos.size();
        }

        @Override
        public Object getItem(int position) {
            return dtos.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are plain positions, matching the positions reported on confirm.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.aclink_monitor_list_item_camera, parent, false);
            }
            getViewHolder(convertView).textView.setText(dtos.get(position).getName());
            return convertView;
        }

        /**
         * Creates the holder the first time a row view is seen and stores it in the view's tag.
         * Recycled views then skip findViewById.
         */
        private ViewHolder getViewHolder(View convertView){
            ViewHolder holder = (ViewHolder)convertView.getTag();
            if(holder == null){
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            return holder;
        }
    }
}
