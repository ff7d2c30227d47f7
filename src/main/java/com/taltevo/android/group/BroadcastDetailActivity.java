/*
 * Shows one broadcast fetched by its token and lets group admins or creators delete it. onCreate
 * reads the token and the group JSON from the intent, attaches the progress overlay, and issues
 * the get request. Deletion runs menu, then bottom sheet, then confirmation dialog, then the
 * delete request. Both requests share the same RestCallback methods and are told apart by the ids
 * set on them. A successful delete sets RESULT_OK and finishes, which the list screen uses to
 * reload.
 */
package com.taltevo.android.group;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.group.rest.DeleteBroadcastByTokenCommand;
import com.taltevo.android.group.rest.DeleteBroadcastByTokenRequest;
import com.taltevo.android.group.utils.ClubHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.rest.group.GetBroadcastByTokenRequest;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.BroadcastDTO;
import com.taltevo.rest.group.GetBroadcastByTokenCommand;
import com.taltevo.rest.group.GetBroadcastByTokenResponse;
import com.taltevo.rest.group.GetBroadcastByTokenRestResponse;
import com.taltevo.rest.group.GroupDTO;

import java.util.ArrayList;

public class BroadcastDetailActivity extends BaseFragmentActivity implements RestCallback, UiProgress.Callback {

    private final static String TAG = BroadcastDetailActivity.class.getSimpleName();

    private FrameLayout mFlContainer;
    private UiProgress mProgress;
    private ScrollView mSvContainer;
    private TextView mTvTitle;
    private TextView mTvCreateTime;
    private TextView mTvCreator;
    private TextView mTvContent;

    private String mBroadcastToken;
    /**
     * Role used only by onPrepareOptionsMenu to decide whether the delete menu appears.
     */
    private Long mMemberRole;

    /**
     * Ids set on the two requests so the shared callbacks can branch per request.
     */
    private final int REQUEST_BRAODCAST_GET = 1;
    private final int REQUEST_BRAODCAST_REMOVE = 2;

    /**
     * The data JSON carries the group, from which parseArgument reads the member role.
     */
    public static void actionActivityForResult(Activity activity, String broadcastToken, String dataJson, int request) {
        Intent intent = new Intent(activity, BroadcastDetailActivity.class);
        intent.putExtra("broadcastToken", broadcastToken);
        intent.putExtra("data", dataJson);
        activity.startActivityForResult(intent, request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broadcast_detail);
        // Must run before loadData, which sends the token read here.
        parseArgument();
        initView();
        loadData();
    }

    private void parseArgument() {
        Intent intent = getIntent();
        mBroadcastToken = intent.getStringExtra("broadcastToken");
        // The role starts from a memberRole extra, or -1 if that extra is absent, and is replaced
        // by the parsed group's role whenever parsing yields a GroupDTO.
        GroupDTO groupDTO = GsonHelper.fromJson(intent.getStringExtra("data"), GroupDTO.class);
        mMemberRole = intent.getLongExtra("memberRole", -1);
        if (null != groupDTO) {
            mMemberRole = groupDTO.getMemberRole();
        }
    }

    private void initView() {
        mFlContainer = (FrameLayout) findViewById(R.id.fl_container);
        mSvContainer = (ScrollView) findViewById(R.id.sv_container);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvCreateTime = (TextView) findViewById(R.id.tv_create_time);
        mTvCreator = (TextView) findViewById(R.id.tv_creator);
        mTvContent = (TextView) findViewById(R.id.tv_content);

        mProgress = new UiProgress(this, this);
        // The overlay switches between progress, error and network-blocked pages and the scroll
        // view that holds the broadcast fields.
        mProgress.attach(mFlContainer, mSvContainer);
    }

    private void loadData() {
        getBroadcastByToken(mBroadcastToken);
    }

    private void getBroadcastByToken(String broadcastToken) {
        // Loading is shown on every fetch, including retries from the error and network-blocked
        // pages.
        mProgress.loading();
        GetBroadcastByTokenCommand command = new GetBroadcastByTokenCommand();
        command.setBroadcastToken(broadcastToken);
        GetBroadcastByTokenRequest request = new GetBroadcastByTokenRequest(this, command);
        request.setId(REQUEST_BRAODCAST_GET);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void removeBroadCast(String broadcastToken) {
        // Each outcome of the delete request (complete, error, QUIT) calls hideProgress to dismiss
        // this.
        showProgress(getString(R.string.deleting));
        DeleteBroadcastByTokenCommand command = new DeleteBroadcastByTokenCommand();
        command.setBroadcastToken(broadcastToken);
        DeleteBroadcastByTokenRequest request = new DeleteBroadcastByTokenRequest(this, command);
        request.setId(REQUEST_BRAODCAST_REMOVE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is cleared on each prepare so inflating again does not stack items; only admins
        // and creators get the more item.
        menu.clear();
        if (ClubHelper.isAdmin(mMemberRole) || ClubHelper.isCreator(mMemberRole)) {
            getMenuInflater().inflate(R.menu.menu_more, menu);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        int resId = item.getItemId();

        if (R.id.menu_more == resId) {
            bottomListDialog();
            return true;
        }

        return super.onOptionsItemMildSelected(item);
    }

    private void bottomListDialog() {
        ArrayList<BottomDialogItem> bottomDialogItems = new ArrayList<BottomDialogItem>();
        // The single delete item has id 1, which the click listener below matches.
        BottomDialogItem bottomDialogItem = new BottomDialogItem(1, R.string.menu_delete, 1);
        bottomDialogItems.add(bottomDialogItem);
        BottomDialog bottomDialog = new BottomDialog(this, bottomDialogItems, new BottomDialog.OnBottomDialogClickListener() {
            @Override
            public void onClick(BottomDialogItem bottomDialogItem) {
                if (1 == bottomDialogItem.id) {

                    // Deletion needs a second confirmation; cancel does nothing.
                    new AlertDialog.Builder(BroadcastDetailActivity.this)
                            .setTitle(R.string.dialog_title_hint)
                            .setMessage(R.string.club_be_sure_to_delete_broadcast)
                            .setNegativeButton(R.string.dialog_cancel_button_text, null)
                            .setPositiveButton(R.string.dialog_ok_button_text, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    removeBroadCast(mBroadcastToken);
                                }
                            })
                            .create().show();
                }
            }
        });
        bottomDialog.show();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Branches on the id given to each request when it was built.
        switch (request.getId()) {
            case REQUEST_BRAODCAST_GET:
                GetBroadcastByTokenRestResponse broadcastRestResponse = (GetBroadcastByTokenRestResponse) response;
                // Fields are filled only when a broadcast is present, but the content view is
                // shown in either case.
                if (broadcastRestResponse != null && broadcastRestResponse.getResponse() != null) {
                    GetBroadcastByTokenResponse getBroadcastByTokenResponse = broadcastRestResponse.getResponse();
                    if (getBroadcastByTokenResponse != null && getBroadcastByTokenResponse.getBroadcast() != null) {
                        BroadcastDTO broadcastDTO = getBroadcastByTokenResponse.getBroadcast();
                        mTvTitle.setText(broadcastDTO.getTitle());
                        mTvCreateTime.setText(DateUtils.formatTime(broadcastDTO.getCreateTime().getTime(), this));
                        // The creator's name is inserted into a formatted string resource.
                        mTvCreator.setText(getString(R.string.club_from_user, broadcastDTO.getCreatorName()));
                        mTvContent.setText(broadcastDTO.getContent());
                    }

                }
                mProgress.loadingSuccess();
                break;

            case REQUEST_BRAODCAST_REMOVE:
                hideProgress();
                // RESULT_OK tells the list screen that opened this activity to reload from its
                // first page.
                setResult(Activity.RESULT_OK);
                finish();
                break;
        }

        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        switch (request.getId()) {
            case REQUEST_BRAODCAST_GET:
                mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, errorDescription,
                        getString(R.string.retry));
                break;

            case REQUEST_BRAODCAST_REMOVE:
                // A failed delete only hides the progress and leaves the broadcast on screen.
                hideProgress();
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        // Only QUIT is handled; the get request's content is revealed in onRestComplete, not on a
        // state change.
        switch (restState) {

            case QUIT:
                switch (request.getId()) {
                    case REQUEST_BRAODCAST_GET:
                        mProgress.networkblocked();
                        break;

                    case REQUEST_BRAODCAST_REMOVE:
                        hideProgress();
                        break;
                }
                break;
        }
    }

    @Override
    public void todoAfterEmpty() {

    }

    /**
     * Retries repeat only the get request; a failed delete is never retried from here.
     */
    @Override
    public void todoAfterError() {
        getBroadcastByToken(mBroadcastToken);
    }

    @Override
    public void todoAfterNetworkBlocked() {
        getBroadcastByToken(mBroadcastToken);
    }
}
