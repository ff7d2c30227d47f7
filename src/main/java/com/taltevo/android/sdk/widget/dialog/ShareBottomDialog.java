/*
 * Presents a bottom sheet of share targets built from fragment arguments and reports the outcome
 * as a local broadcast. newInstance packs the share data into a Bundle. onCreate reads it back,
 * strips HTML from the summary, tags the content URL and picks the target list, and onViewCreated
 * binds that list to a grid. Tapping a target sets the channel field, hands the data to ShareUtils
 * and dismisses the sheet, while Cancel broadcasts a cancel status. The WeChat callback receiver
 * is registered from onCreate to onDestroy; it turns the callback's error code into a status
 * broadcast and then finishes the host activity.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taltevo.android.R;
import com.taltevo.android.app.actions.EHAction;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.tools.StringUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ShareBottomDialog extends BottomSheetDialogFragment {

    private static final String TAG = ShareBottomDialog.class.getSimpleName();

    /**
     * Target keys stored in Item.key; the click handler switches on them and passes the tapped one
     * on as the share type. Only the WeChat, Moments and QQ keys are ever placed in the list.
     */
    public static final int POST_TRANSPOND = 0;
    public static final int POST_SHARE_TO_MOMENTS = 1;
    public static final int POST_SHARE_TO_WECHAT = 2;
    public static final int POST_SHARE_TO_QQ = 3;
    public static final int POST_SHARE_TO_CONTACTS = 5;
    public static final int POST_OTHER = -1;

    /**
     * Extra names and status values of the EH_LOCAL_ACTION_WX_SHARE broadcast sent by
     * shareNotifier; listeners read the result through these.
     */
    public static final String KEY_ID = "share_id_key";
    public static final String KEY_STATUS = "share_status_key";
    public static final int STATUS_CODE_SUCCESS = 0;
    public static final int STATUS_CODE_ERROR = -1;
    public static final int STATUS_CODE_CANCEL = -3;

    /**
     * Bundle keys shared by newInstance and onCreate; both sides must use the same constant for
     * each value or it reads back as null, 0 or false.
     */
    private static final String ID = "id";
    private static final String CHANNEL = "channel";
    private static final String TITLE = "title";
    private static final String SUB_CONTENT = "subContent";
    private static final String CONTENT_URL = "contentUrl";
    private static final String IMG_URL = "imgUrl";
    private static final String CONTENT_QQ_URL = "contentQQUrl";
    private static final String OPEN_QQ_SHARE = "openQQShare";

    /**
     * Share data copied out of the arguments in onCreate. The click handler also overwrites
     * channel, so later notifications carry the tapped channel.
     */
    private int id;
    private String channel;
    private String title;
    private String subContent;
    private String contentUrl;
    private String imgUrl;
    private String contentQQUrl;

    private GridView mGridView;
    private MyImageTextGridAdapter mAdapter;

    /**
     * Targets in display order. A grid position indexes straight into this array, so the adapter
     * and click handler rely on onCreate having filled it before the view is built.
     */
    private Item[] items;
    /**
     * Short form: the QQ URL is an empty string and the QQ target stays hidden.
     */
    public static ShareBottomDialog newInstance(int id, String channel, String title, String subContent, String contentUrl, String imgUrl){
        return newInstance(id, channel, title, subContent, contentUrl, imgUrl,"",false);
    }

    /**
     * All share data goes into the arguments Bundle, so it is still there if the fragment is
     * recreated, because onCreate reads only from there.
     */
    public static ShareBottomDialog newInstance(int id, String channel, String title, String subContent, String contentUrl, String imgUrl, String contentQQUrl,boolean openQQShare){
        Bundle bundle = new Bundle();
        bundle.putInt(ID,id);
        bundle.putString(CHANNEL,channel);
        bundle.putString(TITLE,title);
        bundle.putString(SUB_CONTENT,subContent);
        bundle.putString(CONTENT_URL,contentUrl);
        bundle.putString(IMG_URL,imgUrl);
        bundle.putBoolean(OPEN_QQ_SHARE,openQQShare);
        bundle.putString(CONTENT_QQ_URL,contentQQUrl);
        ShareBottomDialog fragment = new ShareBottomDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("share","ShareHelper");
        // Paired with unregisterReceiver in onDestroy. Registering here, rather than in
        // onViewCreated, keeps the receiver for the fragment's whole life and not just for the
        // life of its view.
        LocalBroadcastManager
                .getInstance(getContext())
                .registerReceiver(mWXShareReceiver, new IntentFilter(EHAction.EH_LOCAL_ACTION_WX_CALLBACK));
        Bundle bundle = getArguments();
        id = bundle.getInt(ID);
        channel = bundle.getString(CHANNEL);
        title = bundle.getString(TITLE);
        subContent = bundle.getString(SUB_CONTENT);
        //clear html format
        if (!TextUtils.isEmpty(subContent)){
            String s = StringUtils.stripTags(subContent.trim()).trim();
            if (!TextUtils.isEmpty(s)){
                subContent = s;
            }
        }

        //tag the share source
        contentUrl = bundle.getString(CONTENT_URL);
        // Appends the marker with the right separator: "/post" becomes "/post?shareType=App" and
        // "/post?a=1" becomes "/post?a=1&shareType=App". A null URL stays null instead of turning
        // into "null?shareType=App".
        contentUrl = contentUrl == null ? null : contentUrl + (contentUrl.contains("?") ? "&" : "?") + "shareType=App";
        imgUrl = bundle.getString(IMG_URL);
        // Bundle.getString with a default returns "" both when the key is absent and when null was
        // stored, so the QQ branch never passes a null URL.
        contentQQUrl = bundle.getString(CONTENT_QQ_URL,"");
        boolean openQQShare = bundle.getBoolean(OPEN_QQ_SHARE);

        Item mwechat  = new Item(R.drawable.selector_logo_wechat, R.string.dialog_share_to_wechat, POST_SHARE_TO_WECHAT);
        Item mwechatmoments = new Item(R.drawable.selector_logo_wechatmoments, R.string.dialog_share_to_moments, POST_SHARE_TO_MOMENTS);
        Item mqq = new Item(R.drawable.selector_logo_qq, R.string.dialog_share_to_qq, POST_SHARE_TO_QQ);

        // This order is the grid order: WeChat, then Moments, then QQ only when openQQShare was
        // set.
        if (openQQShare){
            items = new Item[]{mwechat, mwechatmoments,mqq};
        }else {
            items = new Item[]{mwechat, mwechatmoments};
        }


    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager
                .getInstance(getContext())
                .unregisterReceiver(mWXShareReceiver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.dialog_post_share,
                container,
                false
        );
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter reads items, which onCreate has already filled by the time the view exists.
        mGridView = view.findViewById(R.id.share_grid);
        mAdapter = new MyImageTextGridAdapter(getContext());
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                String url = contentUrl;
                // Each case overwrites the channel field, so a later cancel or callback broadcast
                // reports the tapped channel. A key with no case keeps the channel from the
                // arguments.
                switch (items[position].key) {
                    case POST_SHARE_TO_MOMENTS:
                        channel = "wechatTimeline";
                        break;
                    case POST_SHARE_TO_WECHAT:
                        channel = "wechatMessage";
                        break;
                    case POST_SHARE_TO_QQ:
                        channel = "qq";
                        // QQ shares use the separate QQ URL, which does not get the
                        // "shareType=App" marker.
                        url = contentQQUrl;
                        break;
                    case POST_SHARE_TO_CONTACTS:
                        channel = "contacts";
                        break;
                }
                // Passes false as the second argument and the tapped key as the share type,
                // together with the tagged URL, or the QQ URL for QQ. The sheet closes right after
                // the hand-off.
                new ShareUtils().action(
                        getActivity(),
                        false,
                        ShareBottomDialog.this.id,
                        items[position].key,
                        channel,
                        title,
                        subContent,
                        url,
                        imgUrl
                );
                dismiss();
            }
        });



        Button btn_cancel = view.findViewById(R.id.btn_share_cancel);
        btn_cancel.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Reports status -3 under the current id and channel before closing; channel is
                // still the one from the arguments, because no target was tapped.
                shareNotifier(id, channel, STATUS_CODE_CANCEL);
                dismiss();
            }
        });

    }

    /**
     * Adds nothing to the default bottom-sheet dialog.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    /**
     * Serves items to the grid. Item ids are positions, which matches how the click handler
     * indexes items.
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
            // Inflates and caches child views only for a fresh cell; a recycled cell reuses the
            // ViewHolder stored in its tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.image_text_grid_item, parent, false);
                holder.img = convertView.findViewById(R.id.icon);
                holder.text = convertView.findViewById(R.id.text);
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

    /**
     * One grid entry: drawable and string resource ids plus the POST_ key used when it is tapped.
     */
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

    private class ViewHolder{
        ImageView img;
        TextView text;
    }

    /**
     * Sends through the local broadcast manager, so only receivers inside this app process get the
     * result.
     */
    private void shareNotifier(int id, String channel, int code){
        Intent intent = new Intent(EHAction.EH_LOCAL_ACTION_WX_SHARE);
        intent.putExtra(KEY_ID, id);
        intent.putExtra("key_channel", channel);
        intent.putExtra(KEY_STATUS, code);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    private BroadcastReceiver mWXShareReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Drops null intents and any intent whose action is not the registered callback
            // action.
            if (intent == null || TextUtils.isEmpty(intent.getAction())
                    || !intent.getAction().equals(EHAction.EH_LOCAL_ACTION_WX_CALLBACK))
                return;
            // A missing error code defaults to -2, so it is reported as a cancel.
            int errorCode = intent.getIntExtra("_wxapi_baseresp_errcode", -2);
            //处理微信分享返回结果
            switch (errorCode) {
                case -4:
                    shareNotifier(id, channel, STATUS_CODE_ERROR);
                    ToastManager.show(getContext(), R.string.share_failed);
                    break;

                case -2:
                    shareNotifier(id, channel, STATUS_CODE_CANCEL);
                    break;

                case 0:
                    shareNotifier(id, channel, STATUS_CODE_SUCCESS);
                    break;

            }
            // Finishes the host activity for every callback that passes the action check,
            // including codes that sent no broadcast.
            getActivity().finish();
        }
    };
}
