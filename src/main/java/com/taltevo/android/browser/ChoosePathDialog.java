/*
 * Shows a titled dialog whose only content is a ListView of PathConfig names, and reports the
 * user's pick to an OnChoosedListener. Tapping a row passes the PathConfig at that position to
 * onChoosed, and cancelling calls onCancel; both then dismiss the dialog. The listener is read
 * when the event happens, so it can be set after construction.
 */
package com.taltevo.android.browser;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;

import java.util.ArrayList;

public class ChoosePathDialog extends Dialog {

    /**
     * May be null, in which case the adapter reports zero rows.
     */
    private ArrayList<PathConfig> configs;
    private OnChoosedListener onChoosedListener;

    public ChoosePathDialog(Context context, ArrayList<PathConfig> configs) {
        super(context);
        this.configs = configs;
        init();
    }

    public void setOnChoosedListener(OnChoosedListener onChoosedListener) {
        this.onChoosedListener = onChoosedListener;
    }

    private void init() {
        setTitle(R.string.webview_choose_launch_target);
        // Back press and other cancels reach the listener as onCancel before the dialog closes;
        // with no listener set, the dialog just closes.
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (onChoosedListener != null) {
                    onChoosedListener.onCancel();
                }
                dismiss();
            }
        });

        ListView listView = new ListView(getContext());
        listView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onChoosedListener != null) {
                    // The row position indexes straight into configs because the adapter shows one
                    // row per config in list order.
                    onChoosedListener.onChoosed(configs.get(position));
                }
                dismiss();
            }
        });
        BaseAdapter adapter = new ChoosePathAdapter();
        listView.setAdapter(adapter);

        setContentView(listView);
    }

    private class ChoosePathAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return configs == null ? 0 : configs.size();
        }

        @Override
        public Object getItem(int position) {
            // No item object is exposed; callers receive the choice through onChoosed, and the row
            // id comes from the config's _id.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return configs.get(position)._id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Rows use the platform one-line layout; a recycled row gets its TextView back from
            // the tag instead of searching the view again.
            if (convertView == null) {
                convertView = LayoutInflater.from(ChoosePathDialog.this.getContext()).inflate(
                        android.R.layout.simple_list_item_1, parent, false);
                holder = new ViewHolder();
                convertView.setTag(holder);

                holder.title = (TextView) convertView.findViewById(android.R.id.text1);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            PathConfig config = configs.get(position);
            holder.title.setText(config.name);

            return convertView;
        }

        private class ViewHolder {

            ImageView icon;
            TextView title;

        }

    }

    /**
     * Implemented by the caller; a row tap calls onChoosed, a cancel calls onCancel.
     */
    public interface OnChoosedListener {
        void onChoosed(PathConfig target);
        void onCancel();
    }

}
