/*
 * Shows a bottom-anchored plain Dialog of share targets for a post or web page and forwards the
 * choice to ShareActivity. The constructor cleans the summary, tags the URL and picks the target
 * list. initDialog then configures the window, inflates the same layout as ShareBottomDialog and
 * wires the grid and the Cancel button. A tap either forwards postJson or fills in the channel
 * from the tapped key and forwards the individual fields. Cancel sends a broadcast with the same
 * action, extras and cancel value as ShareBottomDialog.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taltevo.android.R;
import com.taltevo.android.app.actions.EHAction;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.tools.StringUtils;

public class ShareDialog extends Dialog {

    /**
     * Keys for Item.key; the click handler maps MOMENTS, WECHAT and CONTACTS to channel names. The
     * values match the same-named constants in ShareBottomDialog.
     */
    public static final int POST_TRANSPOND = 0;
    public static final int POST_SHARE_TO_MOMENTS = 1;
    public static final int POST_SHARE_TO_WECHAT = 2;
    public static final int POST_SHARE_TO_CONTACTS = 5;
    public static final int POST_OTHER = -1;

    public static final int SHARE_TO_QQ = 3;

    private int id;

    private String channel;
    private String title;
    private String subContent;
    private String contentUrl;
    private String imgUrl;

    /**
     * When non-null, a tap forwards this JSON and the key instead of the individual fields.
     */
    private String postJson;
    private boolean isWeb;

    private GridView mGridView;
    private MyImageTextGridAdapter mAdapter;
    private Item[] items;



    /**
     * Forwards null in place of the channel argument, with showQQ and isContactShared false; the
     * channel is later filled in from the tapped item.
     */
    public ShareDialog(Context context, int id, String channel, String title, String subContent, String contentUrl, String imgUrl, boolean isWeb) {
        this(context, id, null, title, subContent, contentUrl, imgUrl, isWeb, false, false);
    }

    /**
     * Also forwards null for channel, but sets isContactShared to true.
     */
    public ShareDialog(Context context, int id, String channel, String title, String subContent, String contentUrl, String imgUrl, boolean isWeb, boolean showQQ) {
        this(context, id, null, title, subContent, contentUrl, imgUrl, isWeb, showQQ, true);
    }

    /**
     * All state is set before initDialog, because the adapter created there reads items.
     */
    public ShareDialog(Context context, int id, String channel, String title, String subContent, String contentUrl, String imgUrl, boolean isWeb, boolean showQQ, boolean isContactShared) {
        super(context);
        this.id = id;
        this.channel = channel;
        this.title = title;
        //clear html format
        if (!TextUtils.isEmpty(subContent)){
            String s = StringUtils.stripTags(subContent.trim()).trim();
            if (!TextUtils.isEmpty(s)){
                this.subContent = s;
            }
        }
        //tag the share source
        this.contentUrl = contentUrl == null ? null : contentUrl + (contentUrl.contains("?") ? "&" : "?") + "shareType=App";
        this.imgUrl = imgUrl;
        this.isWeb = isWeb;
        // Every combination of isWeb, showQQ and isContactShared yields the same two entries,
        // WeChat then Moments. No QQ or contacts entry is added here.
        if (isWeb) {
            if (showQQ) {
                items = new Item[]{
                        new Item(R.drawable.selector_logo_wechat, R.string.dialog_share_to_wechat, POST_SHARE_TO_WECHAT),
                        new Item(R.drawable.selector_logo_wechatmoments, R.string.dialog_share_to_moments, POST_SHARE_TO_MOMENTS),
                };
            } else {
                if (isContactShared) {
                    items = new Item[]{
                            new Item(R.drawable.selector_logo_wechat, R.string.dialog_share_to_wechat, POST_SHARE_TO_WECHAT),
                            new Item(R.drawable.selector_logo_wechatmoments, R.string.dialog_share_to_moments, POST_SHARE_TO_MOMENTS),
                    };
                } else {
                    items = new Item[]{
                            new Item(R.drawable.selector_logo_wechat, R.string.dialog_share_to_wechat, POST_SHARE_TO_WECHAT),
                            new Item(R.drawable.selector_logo_wechatmoments, R.string.dialog_share_to_moments, POST_SHARE_TO_MOMENTS),
                    };
                }
            }
        }
        else {
            if (isContactShared) {
                items = new Item[]{
                        new Item(R.drawable.selector_logo_wechat, R.string.dialog_share_to_wechat, POST_SHARE_TO_WECHAT),
                        new Item(R.drawable.selector_logo_wechatmoments, R.string.dialog_share_to_moments, POST_SHARE_TO_MOMENTS),
                };
            } else {
                items = new Item[]{
                        new Item(R.drawable.selector_logo_wechat, R.string.dialog_share_to_wechat, POST_SHARE_TO_WECHAT),
                        new Item(R.drawable.selector_logo_wechatmoments, R.string.dialog_share_to_moments, POST_SHARE_TO_MOMENTS),
                };
            }
        }
        initDialog(context);
    }



    /**
     * Window setup comes before setContentView because Android throws if requestFeature is called
     * after content has been set.
     */
    private void initDialog(final Context context) {
        // Anchors the dialog to the bottom of the screen and applies the change through
        // onWindowAttributesChanged.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.x = 0;
        lp.y = -1000;
        lp.gravity = Gravity.BOTTOM;
        this.onWindowAttributesChanged(lp);
        // Tapping outside the dialog dismisses it.
        this.setCanceledOnTouchOutside(true);

        Window window = getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // Uses a transparent background so only the layout's own drawing shows, and
        // bottom_dialog_anim for the enter and exit motion.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.bottom_dialog_anim);


        LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(
                R.layout.dialog_post_share, null, false);

        // Full width with wrap-content height, set on the layout before it becomes the content
        // view.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layout.setLayoutParams(layoutParams);
        layout.setMinimumWidth(10000);

        setContentView(layout);


        // findViewById finds the grid only because setContentView has just run.
        mGridView = (GridView) findViewById(R.id.share_grid);
        mAdapter = new MyImageTextGridAdapter(context);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With postJson set, only the key and the JSON are passed, and channel is left
                // unchanged.
                if (postJson != null) {
                    ShareActivity.action(context, items[position].key, postJson);
                    dismiss();
                } else {
                    // Keys without a case, such as SHARE_TO_QQ, keep the current channel, which is
                    // null when the dialog was built through either of the shorter constructors.
                    switch (items[position].key) {
                        case POST_SHARE_TO_MOMENTS:
                            channel = "wechatTimeline";
                            break;
                        case POST_SHARE_TO_WECHAT:
                            channel = "wechatMessage";
                            break;
                        case POST_SHARE_TO_CONTACTS:
                            channel = "contacts";
                            break;
                    }
                    // Sends the tagged URL and the cleaned summary, then closes the dialog.
                    ShareActivity.action(context, isWeb, ShareDialog.this.id, items[position].key, channel, title, subContent, contentUrl, imgUrl);
                    dismiss();
                }
            }
        });

        Button btn_cancel = (Button) findViewById(R.id.btn_share_cancel);
        btn_cancel.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // -3 equals ShareBottomDialog.STATUS_CODE_CANCEL, so listeners read cancels from
                // both dialogs the same way.
                shareNotifier(id, channel, -3);
                dismiss();
            }
        });
    }


    private class ViewHolder{
        ImageView img;
        TextView text;
    }

    /**
     * Same grid adapter as in ShareBottomDialog: the count comes from items, the id equals the
     * position, and a ViewHolder is kept in the view tag for recycling.
     */
    class MyImageTextGridAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        public MyImageTextGridAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }
        @Override
        public int getCount() {
            return items.length;
        }
        @Override
        public Object getItem(int position) {
            return items[position];
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.image_text_grid_item, parent, false);
                holder.img = (ImageView) convertView.findViewById(R.id.icon);
                holder.text = (TextView) convertView.findViewById(R.id.text);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Item item = items[position];
            holder.img.setImageResource(item.iconId);
            holder.text.setText(item.textId);
            return convertView;
        }
    }

    private static class Item{
        int iconId;
        int textId;
        int key;
        private Item(int iconId, int textId,int key){
            this.iconId = iconId;
            this.textId = textId;
            this.key = key;
        }
    }
    /**
     * The literal extra names equal ShareBottomDialog.KEY_ID and KEY_STATUS. Changing one side
     * without the other leaves listeners reading defaults.
     */
    private void shareNotifier(int id, String channel, int code){
        Intent intent = new Intent(EHAction.EH_LOCAL_ACTION_WX_SHARE);
        intent.putExtra("share_id_key", id);
        intent.putExtra("key_channel", channel);
        intent.putExtra("share_status_key",  code);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

}
