/*
 * Forwards a shared link into in-app conversations. A caller stores the share Item in a static
 * field and starts this activity, which at once opens the multi-choose contacts screen. After a
 * successful pick it shows a success view and finishes itself two seconds later. Meanwhile a
 * thread-pool job sends the link to each chosen user or group and, after a five-second pause,
 * saves a message snapshot for each of those conversations. A cancelled or failed pick just
 * finishes the activity.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.contacts.groups.ContactsMultiChooseActivity;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.message.conversation.Console;
import com.taltevo.android.message.conversation.ConversationConfig;
import com.taltevo.android.message.conversation.ConversationUtils;
import com.taltevo.android.message.conversation.MessageSessionManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.utils.manager.ToastManager;

import java.io.Serializable;
import java.util.ArrayList;

public class ShareToContactsActivity extends BaseFragmentActivity {
    private final static String TAG = "ShareToContactsActivity";
    /**
     * Set by actionActivityForResult before launch and read by the background job. Because it is
     * static, a later launch replaces it, and it outlives this activity.
     */
    private static ShareActivity.Item mItem;
    private ShareToContactsActivity mActivity;
    private View mSuccess;


    /**
     * Serializable so a list of them can travel as an intent extra; type selects the session, with
     * 2 opening a group session and 5 a user-to-user one.
     */
    public static class ShareContact implements Serializable{
        public long id;
        public int type;
    }

    /**
     * A null item shows an empty-data toast and does not start the activity.
     */
    public static void actionActivityForResult(Activity activity, int requestCode, ShareActivity.Item item) {
        if (item == null) {
            ToastManager.showToastShort(activity, R.string.load_empty_data);
            return ;
        }
        mItem = item;
        Intent intent = new Intent(activity, ShareToContactsActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_to_contacts);
        mActivity = ShareToContactsActivity.this;
        init();
        // Uses request code 1; onActivityResult never checks the code, so any result decides
        // whether the activity stays.
        ContactsMultiChooseActivity.actionActivityForResult(mActivity, 1, null, ContactsMultiChooseActivity.Type.SHARE.getCode());
    }

    private void init() {
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mSuccess = findViewById(R.id.success);
    }

    private void initData() {

    }

    private void initListener() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled pick, ends this screen without
        // sending anything.
        if (resultCode != RESULT_OK) {
            finish();
        } else {
            mSuccess.setVisibility(View.VISIBLE);
            // The screen closes 2000 ms after showing success while the job keeps running, and the
            // job still uses mActivity for each Console.
            mSuccess.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 2000);
            // 转发给成功选择的联系人
            TaltevoApp.getThreadPool().submit(new ThreadPool.Job<Object>() {
                @Override
                public Object run(ThreadPool.JobContext jc) {
                    // Looper.prepare lets Console and the conversation code create Handlers on
                    // this pool thread. Calling it twice on the same thread throws, so a pool
                    // thread that an earlier job prepared keeps its Looper.
                    if (Looper.myLooper() == null) {
                        Looper.prepare();
                    }

                    if (data != null) {
                        // The list is read from the extra named after this activity's class. Null
                        // data or a missing extra sends nothing.
                        ArrayList<ShareContact> shareContacts = (ArrayList<ShareContact>) data.getSerializableExtra(ShareToContactsActivity.class.getName());
                        if (shareContacts != null) {

                            // 已转发的消息
                            ArrayList<ConversationConfig> conversationConfigs = new ArrayList<>();
                            for (ShareContact shareContact : shareContacts) {
                                // filter myself
                                if (shareContact.id == LocalPreferences.getUid(TaltevoApp.getContext())) {
                                    continue;
                                }

                                MessageSessionManager messageSessionManager = TaltevoApp.getUserMessageApp().getMessageSessionManager();
                                MessageSession messageSession = null;
                                switch (shareContact.type) {
                                    case 2:
                                        messageSession = messageSessionManager.getGroupSession(shareContact.id, null);
                                        break;
                                    case 5:
                                        messageSession = messageSessionManager.getUserToUserSession(shareContact.id, null);
                                        break;
                                }
                                // Each contact gets its own config and Console with an empty
                                // title. The config is kept so its session can be snapshotted
                                // after the pause.
                                ConversationConfig configuration = new ConversationConfig();
                                configuration.title = "";
                                configuration.messageSession = messageSession;
                                Console console = new Console(mActivity, configuration);
                                console.getConversation().sendLink(mItem.title, mItem.imgUrl, mItem.subContent, mItem.contentUrl);

                                // 稍后为这些会话保存消息快照
                                conversationConfigs.add(configuration);
                            }


                            // The snapshots run only after this fixed 5-second pause, and the pool
                            // thread stays blocked for that whole time.
                            SystemClock.sleep(5 * 1000);
                            for (ConversationConfig conversationConfig : conversationConfigs) {
                                ConversationUtils.makeMessageSnapshot(TaltevoApp.getContext(), conversationConfig.messageSession);
                            }

                        }
                    }

                    return null;
                }
            }, null, false);

        }
    }
}
