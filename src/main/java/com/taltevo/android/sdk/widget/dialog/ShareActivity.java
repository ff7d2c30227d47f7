/*
 * Runs a share without showing a screen of its own. It reads what to share from intent extras,
 * starts the share once on its first resume, and finishes when the share returns. The action type
 * picks the route: 1 and 2 go to shareToWeChat, 5 opens ShareToContactsActivity for a result, and
 * any other value sends plain text through an ACTION_SEND intent. The content comes either from
 * fields passed directly (the web form) or from a Post parsed from JSON. A callback broadcast
 * becomes a status code, which is sent on EventBus and as a local broadcast before the activity
 * closes.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taltevo.android.R;
import com.taltevo.android.app.actions.EHAction;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostEmbedViewType;
import com.taltevo.android.sdk.share.ShareContent;
import com.taltevo.android.sdk.share.tencent.TencentShareUtils;
import com.taltevo.android.sdk.widget.dialog.model.ShareEvent;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.link.LinkDTO;
import com.taltevo.rest.poll.PollShowResultResponse;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

public class ShareActivity extends BaseFragmentActivity{
    private static final String TAG = ShareActivity.class.getSimpleName();
    /**
     * Extra keys shared by the two action launchers and parseArgument. KEY_ID, KEY_CHANNEL and
     * KEY_STATUS are public because they also name the extras of the status broadcast built in
     * shareNotifier.
     */
    private static final String KEY_POST_JSON = "key_post_item";
    private static final String KEY_ACTION_TYPE = "key_action_type";
    private static final String KEY_IS_WEB = "key_is_web";
    public static final String KEY_ID = "share_id_key";
    private static final String KEY_TITLE = "key_title";
    private static final String KEY_SUBCONTENT = "key_subcontent";
    private static final String KEY_CONTENT_URL = "key_content_url";
    private static final String KEY_IMG_URL = "key_img_url";
    public static final String KEY_CHANNEL = "key_channel";
    public static final String KEY_STATUS = "share_status_key";

    public static final int STATUS_CODE_SUCCESS = 0;//分享成功
    public static final int STATUS_CODE_CANCEL = -3;//分享取消
    public static final int STATUS_CODE_ERROR = -1;//分享失败

    private String postJson;
    /**
     * id and channel are set only in the web form. For post shares they stay 0 and null and are
     * sent that way in status broadcasts.
     */
    private int id;
    private int mActionType;
    private String channel;
    private Item mItem;

    /**
     * Request code for every activity started for a result; any result carrying it closes this
     * activity.
     */
    private final int REQUEST_CODE_FINISH = 1;
    private boolean isRun  = false;//避免onResume多次调用时重复分享
    private boolean isWeb = false;

    /**
     * Post form: the post travels as JSON and is parsed in getItem when the share starts, and
     * isWeb stays false.
     */
    public static void action(Context context, int actionType, String postJson){
        Intent intent = new Intent(context, ShareActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_ACTION_TYPE, actionType);
        bundle.putString(KEY_POST_JSON, postJson);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Web form: every field is passed directly, and isWeb sends onResume to the branch that uses
     * them.
     */
    public static void action(Context context, boolean isWeb, int id, int actionType, String channel, String title, String subContent, String contentUrl, String imgUrl){
        Intent intent = new Intent(context, ShareActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_IS_WEB, isWeb);
        bundle.putInt(KEY_ID, id);
        bundle.putInt(KEY_ACTION_TYPE, actionType);
        bundle.putString(KEY_CHANNEL, channel);
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_SUBCONTENT, subContent);
        bundle.putString(KEY_CONTENT_URL, contentUrl);
        bundle.putString(KEY_IMG_URL, imgUrl);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this stays ahead of
        // super.onCreate.
        requestWindowFeature(Window. FEATURE_NO_TITLE); // hide title bar
        super.onCreate(savedInstanceState);

        // Registered here and unregistered in onDestroy, so the receiver hears callbacks only
        // while this activity exists.
        LocalBroadcastManager.getInstance(this).registerReceiver(mWXShareReceiver, new IntentFilter(EHAction.EH_LOCAL_ACTION_WX_CALLBACK));
        parseArgument();
        initViews();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mWXShareReceiver);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case REQUEST_CODE_FINISH:
                finish();
                break;
            default:
                break;
        }
    }
    private void parseArgument(){
        // Extras are read without a null check. Both action methods attach a bundle, and a missing
        // action type defaults to 0.
        Bundle bundle = getIntent().getExtras();
        mActionType = bundle.getInt(KEY_ACTION_TYPE, 0);
        postJson = bundle.getString(KEY_POST_JSON);
        isWeb = bundle.getBoolean(KEY_IS_WEB, false);
        if(isWeb){
            mItem = new Item();
            id = bundle.getInt(KEY_ID,0);
            mItem.title = bundle.getString(KEY_TITLE);
            mItem.subContent =  bundle.getString(KEY_SUBCONTENT);
            // Summaries are capped at 1024 characters, so a 1500-character summary keeps its first
            // 1024. Null or empty values pass unchanged.
            if(!TextUtils.isEmpty(mItem.subContent) && mItem.subContent.length() > 1024){
                mItem.subContent = mItem.subContent.substring(0, 1024);
            }
            mItem.contentUrl = bundle.getString(KEY_CONTENT_URL);
            mItem.imgUrl = bundle.getString(KEY_IMG_URL);
            channel = bundle.getString(KEY_CHANNEL);
        }
    }
    private void initViews(){

        View root = findViewById(android.R.id.content);
        if(null != root)
            root.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    finish();
                    return true;
                }
            });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs again when a share target or ShareToContactsActivity returns, and this
        // flag starts the share only on the first call.
        if(isRun)
            return;
        isRun = true;
        if(isWeb && null != mItem){
            switch (mActionType){
                case 1://wechatfriend
                case 2://wechatmoment
                    // Types 1 and 2 differ only in the flag toWeChatShare passes on, which is true
                    // for 1 and false for 2.
                    toWeChatShare(mItem, mActionType);
                    break;
                case 5://elephantfriend
                    // The result comes back through onActivityResult, which finishes this
                    // activity.
                    ShareToContactsActivity.actionActivityForResult(this, REQUEST_CODE_FINISH,mItem);
                    break;
                default://other
                    // Any other type, including the default 0, shares one text line built from the
                    // title and URL through the system send intent.
                    String shareContent = getShareContent(mItem.title, mItem.contentUrl);
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, shareContent);
                    startActivityForResult(intent, REQUEST_CODE_FINISH);
                    break;
            }
        }else{
            doPostShare(mActionType);
        }
    }

    private void toWeChatShare(Item item, int actionType){
        ShareContent content = new ShareContent();
        content.title = item.title;
        content.summary = item.subContent;
        content.url = item.contentUrl;
        content.imageUrl = item.imgUrl;
        TencentShareUtils.shareToWeChat(this, content, actionType == 1);
    }

    private void doPostShare(int actionType) {
        Item item;
        // A post share without JSON has nothing to send, so the activity closes at once.
        if(null == postJson) {
            finish();
            return;
        }
        switch (actionType){
            case 1://wechatfriend
            case 2://wechatmoment
                toWeChatShare(getItem(postJson), actionType);
                break;
            case 5://elephantfriend
                ShareToContactsActivity.actionActivityForResult(this, REQUEST_CODE_FINISH, getItem(postJson));
                break;
            default://other
                item = getItem(postJson);
                String shareContent = getShareContent(item.title, item.contentUrl);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, shareContent);
                startActivityForResult(intent, REQUEST_CODE_FINISH);
                break;
        }
    }

    private String getShareContent(String title, String contentUrl) {
        // Fills dialog_share_item_content with the flavor_vi string, the title and the URL, in
        // that order.
        return getString(R.string.dialog_share_item_content, getString(R.string.flavor_vi), title, contentUrl);
    }

    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    class Item{
        public String title;
        public String subContent;
        public String contentUrl;
        public String imgUrl;
        @Override
        public String toString() {
            return "Item{" +
                    "title='" + title + '\'' +
                    ", subContent='" + subContent + '\'' +
                    ", contentUrl='" + contentUrl + '\'' +
                    ", imgUrl='" + imgUrl + '\'' +
                    '}';
        }
    }

    private Item getItem(String json){
        Item item = new Item();
        // If parsing gives no post or no PostDTO, the Item comes back with every field null.
        Post post = GsonHelper.fromJson(json, Post.class);
        if(null !=post && null != post.getPostDTO()){
            item.title = post.getPostDTO().getSubject();
            item.subContent = post.getPostDTO().getContent();
            item.contentUrl = post.getPostDTO().getShareUrl();
            // The poster attachment supplies the image. LINK posts fall back to the link cover
            // below when there is none.
            AttachmentDTO attachmentDTO = Post.getPoster(post.getPostDTO());
            if(null != attachmentDTO)
                item.imgUrl = attachmentDTO.getContentUrl();

            // Each embed type fills only fields the post left empty, so text or an image the post
            // already has is kept.
            switch (PostEmbedViewType.fromCode(post.getEmbedViewType())){//帖子类型
                case POLL://投票
                    PollShowResultResponse result = GsonHelper.fromJson(post.getPostDTO().getEmbeddedJson(), PollShowResultResponse.class);
                    // The poll's stop time becomes the summary only when the post has no text and
                    // the poll has options.
                    if(null != result && null != result.getPoll() &&
                            CollectionUtils.isNotEmpty(result.getItems()) &&
                            TextUtils.isEmpty(item.subContent)){//内容为空&& 选项不为空
                        Date date = DateUtils.changeString2DateDetail(result.getPoll().getStopTime());
                        String dateFormat = "";
                        if(null != date){
                            // Stop times in the current year leave out the year (MM-dd HH:mm) and
                            // others include it. An unparsable time leaves the placeholder empty.
                            dateFormat = DateUtils.isSameYear(date, Calendar.getInstance().getTime())
                                    ? new SimpleDateFormat("MM-dd HH:mm").format(date)
                                    : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
                        }
                        item.subContent = getString(R.string.abort_time, dateFormat);
                    }
                    break;
                case LINK://超链
                    // An empty summary becomes the creator's nickname plus a comment-style time
                    // taken from the post's creation time.
                    if(TextUtils.isEmpty(item.subContent))
                        item.subContent = getString(R.string.format_publisher_and_release_time,
                                post.getPostDTO().getCreatorNickName(),
                                DateUtils.formatTimeForComment(post.getPostDTO().getCreateTime().getTime(), this));

                    if(TextUtils.isEmpty(item.imgUrl)) {
                        LinkDTO linkDTO = GsonHelper.fromJson(post.getPostDTO().getEmbeddedJson(), LinkDTO.class);
                        if (null != linkDTO)
                            item.imgUrl = linkDTO.getCoverUri();
                    }
                    break;
                case NONE:
                    if(TextUtils.isEmpty(item.subContent))
                        item.subContent = getString(R.string.format_publisher_and_release_time,
                                post.getPostDTO().getCreatorNickName(),
                                DateUtils.formatTimeForComment(post.getPostDTO().getCreateTime().getTime(), this));
                default:
                    break;
            }
            // The same 1024-character cap as the web form, applied after the type-specific fill so
            // generated summaries are capped too.
            if(!TextUtils.isEmpty(item.subContent) && item.subContent.length() > 1024){
                item.subContent = item.subContent.substring(0, 1024);
            }
        }
        return item;
    }

    /**
     * Reports a status twice, as a ShareEvent on the default EventBus and as a local broadcast
     * carrying id, channel and status under the public keys.
     */
    private void shareNotifier(int id, String channel, int statusCode){
        EventBus.getDefault().post(new ShareEvent(statusCode));
        Intent intent = new Intent(EHAction.EH_LOCAL_ACTION_WX_SHARE);
        intent.putExtra(KEY_ID, id);
        intent.putExtra(KEY_CHANNEL, channel);
        intent.putExtra(KEY_STATUS, statusCode);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private BroadcastReceiver mWXShareReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent == null || TextUtils.isEmpty(intent.getAction()) || !intent.getAction().equals(EHAction.EH_LOCAL_ACTION_WX_CALLBACK)){
                return;
            }
            // A missing errcode extra counts as a cancel because of the -2 default.
            int result = intent.getIntExtra("_wxapi_baseresp_errcode", -2);//Default means send cancel.
            // 0 maps to STATUS_CODE_SUCCESS and -2 to STATUS_CODE_CANCEL, while -4 maps to
            // STATUS_CODE_ERROR and shows a failure toast. Any other code sends no status.
            switch (result) {
                case 0://success
                    shareNotifier(id, channel, STATUS_CODE_SUCCESS);
                    break;
                case -2://send cancel
                    shareNotifier(id, channel, STATUS_CODE_CANCEL);
                    break;
                case -4://deny
                    shareNotifier(id, channel, STATUS_CODE_ERROR);
                    ToastManager.show(ShareActivity.this, R.string.share_failed);
                    break;
            }
            // Every callback that passes the action check closes the activity, whatever its code.
            finish();
        }
    };
}
