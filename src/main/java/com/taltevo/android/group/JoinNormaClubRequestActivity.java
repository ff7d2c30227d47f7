/*
 * Sends a join request for a normal club with a free-text message. A TextWatcher keeps the submit
 * item enabled only while the field holds text, and the item starts disabled when the menu is
 * created. Submitting builds a RequestToJoinGroupCommand, shows progress, disables submit and
 * executes the request. Success shows a dialog whose confirm button posts a RefreshClubEvent and
 * finishes; an error hides progress and re-evaluates the submit item.
 */
package com.taltevo.android.group;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.group.event.RefreshClubEvent;
import com.taltevo.android.rest.group.RequestToJoinRequest;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.ClubType;
import com.taltevo.rest.group.RequestToJoinGroupCommand;
import com.google.android.material.textfield.TextInputLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * RestCallback receives the outcome of the single join request sent from this screen.
 */
public class JoinNormaClubRequestActivity extends BaseFragmentActivity implements RestCallback {
    private static final String EXTRA_NAME_GROUP_ID = "groupId";

    private Long groupId;

    /**
     * Same launch pattern as the guild screen: the group id travels as a Serializable Long extra.
     */
    public static void actionActivity(Context context, Long groupId) {
        Intent intent = new Intent(context, JoinNormaClubRequestActivity.class);
        intent.putExtra(EXTRA_NAME_GROUP_ID, groupId);
        context.startActivity(intent);
    }

    private TextInputLayout mTextInputLayout;
    private MenuItem mSubmit;
    /**
     * Fixed to NORMAL; only used for the RefreshClubEvent after success.
     */
    private ClubType type = ClubType.NORMAL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_normal_club);

        mTextInputLayout = (TextInputLayout) findViewById(R.id.text_input_layout);
        // Only afterTextChanged acts; the other two callbacks are required by TextWatcher.
        mTextInputLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setSubmitEnable();
            }
        });

        groupId = (Long) getIntent().getSerializableExtra(EXTRA_NAME_GROUP_ID);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_submit, menu);
        mSubmit = menu.findItem(R.id.menu_action_submit);
        // Starts disabled; afterTextChanged enables it once the field holds at least one
        // character.
        mSubmit.setEnabled(false);
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if(item.getItemId() == R.id.menu_action_submit) {
            String requestText = mTextInputLayout.getEditText().getText().toString();
            // The text is sent untrimmed; setSubmitEnable only required it to be non-empty.
            requestToJoin(groupId, requestText);
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    private void setSubmitEnable() {
        // The null check covers text changes that arrive before onCreateOptionsMenu has assigned
        // mSubmit.
        if(mSubmit != null) {
            mSubmit.setEnabled(!TextUtils.isEmpty(mTextInputLayout.getEditText().getText()));
        }
    }

    private void requestToJoin(Long groupId, String requestText) {
        RequestToJoinGroupCommand command = new RequestToJoinGroupCommand();
        command.setGroupId(groupId);
        // The request text is set only when Utils.isNullString rejects it, otherwise the command
        // goes out without one.
        if (!Utils.isNullString(requestText)) {
            command.setRequestText(requestText);
        }

        showProgress();
        // Blocks a second submit until a callback calls setSubmitEnable again.
        mSubmit.setEnabled(false);
        RequestToJoinRequest request = new RequestToJoinRequest(this, command);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
    	// Re-derives the enabled state from the current text instead of forcing it on.
    	setSubmitEnable();
        hideProgress();
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_hint)
                .setMessage(R.string.club_apply_success)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        EventBus.getDefault().post(new RefreshClubEvent(type));
                        if(!isFinishing()) {
                            finish();
                        }
                    }
                }).create().show();
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
    	setSubmitEnable();
        hideProgress();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

}
