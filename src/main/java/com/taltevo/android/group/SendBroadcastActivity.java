/*
 * Posts a text broadcast to a group. On create it reads the group id extra and requests the
 * remaining broadcast count (request id 118), which is shown in the tips view. The send menu item
 * checks title and content, then sends a create request (id 117). Both responses return through
 * the same RestCallback methods, told apart by id: a successful create posts NewBroadcastEvent and
 * closes the screen, and create error code 10000 shows a dialog instead.
 */
package com.taltevo.android.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.events.group.NewBroadcastEvent;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.rest.group.CreateBroadcastRequest;
import com.taltevo.android.rest.group.GetRemainBroadcastCountRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.PostContentType;
import com.taltevo.rest.group.BroadcastOwnerType;
import com.taltevo.rest.group.CreateBroadcastCommand;
import com.taltevo.rest.group.GetRemainBroadcastCountCommand;
import com.taltevo.rest.group.GetRemainBroadcastCountResponse;
import com.taltevo.rest.group.GetRemainBroadcastCountRestResponse;
import com.google.android.material.textfield.TextInputLayout;

import org.greenrobot.eventbus.EventBus;

public class SendBroadcastActivity extends BaseFragmentActivity implements RestCallback {

    /**
     * A Long argument selects the Serializable overload of putExtra, so the id must be read back
     * with getSerializableExtra.
     */
    public static void actionActivity(Context context, Long groupId) {
        Intent intent = new Intent(context, SendBroadcastActivity.class);
        intent.putExtra("group_id", groupId);
        context.startActivity(intent);
    }

    private static final String TAG = SendBroadcastActivity.class.getSimpleName();
    private TextInputLayout mTextInputLayoutTitle;
    private TextInputLayout mTextInputLayoutContent;
    private TextView mTvTips;

    private Long mGroupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_send_broadcast);
        initView();
        initListener();
        loadData();
    }

    private void initView() {
        mTextInputLayoutTitle = (TextInputLayout) findViewById(R.id.text_input_layout_title);
        mTextInputLayoutContent = (TextInputLayout) findViewById(R.id.text_input_layout_content);

        mTvTips = (TextView) findViewById(R.id.tv_tips);
    }

    private void initListener() {
    }

    private void loadData() {
        // May be null when the extra is missing; the null is passed on to both requests.
        mGroupId = (Long) getIntent().getSerializableExtra("group_id");
        getRemainBroadcastCount(TaltevoApp.getBaseConfig().getNamespace(), mGroupId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses a forum menu whose send item is handled in onOptionsItemMildSelected.
        getMenuInflater().inflate(R.menu.menu_forum_create_new_topic, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_forum_send:{// 发布
                String title = mTextInputLayoutTitle.getEditText().getText().toString().trim();
                String content = mTextInputLayoutContent.getEditText().getText().toString().trim();
                // Title is checked before content, so with both empty only the title error
                // appears; nothing is sent while either is empty.
                if (TextUtils.isEmpty(title)) {
                    mTextInputLayoutTitle.setError(getString(R.string.club_please_input_broadcast_title));
                    return false;
                }
                if (TextUtils.isEmpty(content)) {
                    mTextInputLayoutContent.setError(getString(R.string.club_please_input_broadcast_content));
                    return false;
                }
                String ownerType = BroadcastOwnerType.GROUP.getCode();
                String contentType = PostContentType.TEXT.getCode();
                // The abstract is always sent as an empty string.
                String contentAbstract = "";
                createBroadcast(ownerType, mGroupId, title, contentType, content, contentAbstract);
                return true;
            }
            default:
                return super.onOptionsItemMildSelected(item);
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            // Id 117 is set in createBroadcast; progress is hidden before the event is posted and
            // the screen closed.
            case 117:
                hideProgress();
                EventBus.getDefault().post(new NewBroadcastEvent());
                finish();
                break;
            // Id 118 is set in getRemainBroadcastCount; the count is formatted into the tips
            // string.
            case 118:
                GetRemainBroadcastCountResponse remainBroadcastCountResponse = ((GetRemainBroadcastCountRestResponse) response).getResponse();
                mTvTips.setText(getString(R.string.club_num_of_broadcast_to_send, remainBroadcastCountResponse.getCount()));
                break;
        }
        // Returns false even for handled responses.
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int i, String s) {
        if (request.getId() == 117) {
            hideProgress();
            // Only this create error code is consumed with a dialog and true; other errors return
            // false.
            if (request.getErrCode() == 10000) {/*内容包含不当词汇*/
                AlertDialog dialog = new AlertDialog.Builder(this)
                        .setMessage(R.string.content_contains_improper_words)
                        .setPositiveButton(R.string.forum_know, null)
                        .create();
                dialog.show();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    private void createBroadcast(String ownerType, Long ownerId, String title, String contentType, String content, String contentAbstract) {
        CreateBroadcastCommand cmd = new CreateBroadcastCommand();
        cmd.setOwnerType(ownerType);
        cmd.setOwnerId(ownerId);
        cmd.setTitle(title);
        cmd.setContentType(contentType);
        cmd.setContent(content);
        cmd.setContentAbstract(contentAbstract);
        cmd.setCommunityId(CommunityHelper.getCommunityId());
        // Progress is shown before the create request and hidden in both the success and error
        // paths for id 117.
        showProgress();
        CreateBroadcastRequest request = new CreateBroadcastRequest(this, cmd);
        request.setId(117);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Sent without a progress indicator; on error the tips text keeps whatever the layout set.
     */
    private void getRemainBroadcastCount(Integer namespaceId, Long groupId) {
        GetRemainBroadcastCountCommand cmd = new GetRemainBroadcastCountCommand();
        cmd.setNamespaceId(namespaceId);
        cmd.setGroupId(groupId);
        GetRemainBroadcastCountRequest request = new GetRemainBroadcastCountRequest(this, cmd);
        request.setId(118);
        request.setRestCallback(this);
        executeRequest(request.call());
    }
}
