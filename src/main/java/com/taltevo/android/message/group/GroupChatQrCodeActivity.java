/*
 * Shows a QR code either for joining a group chat (TYPE_CHAT, the default) or for joining a family
 * address (TYPE_JOIN_FAMILY), built from a JSON extra. In family mode the code encodes a local
 * router route carrying the family id and the current user as inviter. In chat mode the group's
 * action data is looked up in the QR code cache; a hit builds the scan URL at once, and a miss
 * requests a new code whose response builds the same URL in onRestComplete. The toolbar's save
 * item writes the last encoded bitmap to the gallery.
 */
package com.taltevo.android.message.group;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.QrCodeCache;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.qrcode.NewQRCodeRequest;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.support.qrcode.Encoder;
import com.taltevo.android.utils.ImageUtils;
import com.taltevo.android.utils.ToolBarUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.GroupDetailActionData;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupNameEmptyFlag;
import com.taltevo.rest.launchpad.ActionType;
import com.taltevo.rest.qrcode.NewQRCodeCommand;
import com.taltevo.rest.qrcode.NewQRCodeRestResponse;
import com.taltevo.rest.qrcode.QRCodeDTO;
import com.taltevo.utils.Action2Router;

public class GroupChatQrCodeActivity extends BaseFragmentActivity implements RestCallback, Toolbar.OnMenuItemClickListener {
    /**
     * Selects the chat-group layout and flow; parseArgument falls back to it when no type extra is
     * present.
     */
    public static final int TYPE_CHAT = 0;
    /**
     * Selects the family-join flow, where the JSON extra holds an AddressModel instead of a
     * GroupDTO.
     */
    public static final int TYPE_JOIN_FAMILY = 1;
    private static final String KEY_TYPE = "type";
    private int mType;
    private Toolbar mToolbar;
    private CircleImageView mIvGroupChatAvatar;
    private TextView mTvGroupChatName;
    private TextView mTvMemberCount;
    private ImageView mIvQrCode;
    private TextView mHintTv;
    /**
     * Set only in chat mode when JSON is present; onRestComplete reads it to build the scan URL.
     */
    private GroupDTO mGroupDTO;
    /**
     * Payload describing the group join. Its JSON is both the QR cache key and the action data
     * sent when a new code is requested.
     */
    private GroupDetailActionData mGroupDetailActionData;
    private QRCodeDTO mQrCodeDTO;

    /**
     * Holds GroupDTO JSON or AddressModel JSON depending on mType; when null, no name, count or
     * code is shown.
     */
    private String mDataJson;
    /**
     * Last bitmap produced by showQrCode; stays null until a code has been encoded, and that is
     * what performSave writes.
     */
    private Bitmap mQrCodeBitmap;

    private static final int REST_ID_NEW_QR_CODE = 1;

    private String mTitle;

    /**
     * Leaves the type extra out, so the screen opens in TYPE_CHAT mode.
     */
    public static void actionActivity(Context context, String dataJson) {
        Bundle bundle = new Bundle();
        bundle.putString("groupJson", dataJson);

        Intent intent = new Intent();
        intent.setClass(context, GroupChatQrCodeActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void actionActivity(Context context, String dataJson, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("groupJson", dataJson);
        bundle.putInt(KEY_TYPE, type);

        Intent intent = new Intent();
        intent.setClass(context, GroupChatQrCodeActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groupchat_qrcode);

        // parseArgument must run before initBindView, which branches on mType and mDataJson, and
        // initViews must run first so the views being filled exist.
        parseArgument();
        initViews();
        initBindView();
        initListeners();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the save item is acted on; the share item is hidden in initViews, and any other
        // item returns false.
        if (item.getItemId() == R.id.menu_qrcode_preview_save) {
            performSave();
            return true;
        }
        return false;
    }

    private void parseArgument() {
        mDataJson = getIntent().getStringExtra("groupJson");
        mType = getIntent().getIntExtra(KEY_TYPE, TYPE_CHAT);
    }

    private void initViews() {
        mToolbar = (Toolbar)findViewById(R.id.toolbar);
        mToolbar.inflateMenu(R.menu.menu_qrcode_preview);
        mToolbar.getMenu().findItem(R.id.menu_qrcode_preview_share).setVisible(false);
        mToolbar.setNavigationIcon(ToolBarUtils.getNavigationBackDrawable(this,
                R.color.sdk_color_black_light, R.drawable.ic_ab_back_mtrl_am_alpha));
        mIvGroupChatAvatar = (CircleImageView) findViewById(R.id.iv_groupchat_avatar);
        mIvGroupChatAvatar.setConfig(new NetworkImageView.Config(1));
        mTvGroupChatName = (TextView) findViewById(R.id.tv_groupchat_name);
        mTvMemberCount = (TextView) findViewById(R.id.tv_member_count);
        mIvQrCode = (ImageView) findViewById(R.id.iv_qrcode);
        mHintTv = (TextView) findViewById(R.id.txt_hint);
    }

    private void initBindView() {
        if (mType == TYPE_JOIN_FAMILY) {
            mToolbar.setTitle(R.string.message_apartment_qrcode);
            mIvGroupChatAvatar.setImageResource(R.drawable.address_list_apartment_icon);
            mHintTv.setText(R.string.message_scan_to_join_apartment);
            if (mDataJson != null) {
                AddressModel addr = GsonHelper.fromJson(mDataJson, AddressModel.class);
                mTvGroupChatName.setText(addr.getName());
                // Shows the member count followed by a fixed unit suffix.
                mTvMemberCount.setText(addr.getMemberCount() + "人");
                // No server call in this branch: the route string itself is encoded, with the
                // current user's uid as inviterId.
                Action2Router.Route route = new Action2Router.Route("zl://family/d");
                route.withParam("familyId", addr.getId());
                route.withParam("inviterId", LocalPreferences.getUid(this));
                showQrCode(route.build());
            }
        } else {
            mToolbar.setTitle(R.string.ng_qrcode);
            mIvGroupChatAvatar.setImageResource(R.drawable.message_group_avatar_icon);
            mHintTv.setText(R.string.activity_groupchat_qrcode_text_0);
            if (mDataJson != null) {
                mGroupDTO = GsonHelper.fromJson(mDataJson, GroupDTO.class);
                RequestManager.applyPortrait(mIvGroupChatAvatar, GroupChatUtils.getGroupChatDefaultAvatarResId(mGroupDTO), mGroupDTO.getAvatarUrl());
                // An unknown or null flag code is treated as NO_EMPTY. Only EMPTY shows the alias;
                // every other case shows the group name.
                GroupNameEmptyFlag groupNameEmptyFlag = GroupNameEmptyFlag.fromCode(mGroupDTO.getIsNameEmptyBefore());
                if (groupNameEmptyFlag == null) groupNameEmptyFlag = GroupNameEmptyFlag.NO_EMPTY;
                switch (groupNameEmptyFlag) {
                    case EMPTY:
                        mTvGroupChatName.setText(mGroupDTO.getAlias());
                        break;
                    default:
                        mTvGroupChatName.setText(mGroupDTO.getName());
                        break;
                }


                // A null member count is shown as 0.
                mTvMemberCount.setText((mGroupDTO.getMemberCount() == null ? 0 : mGroupDTO.getMemberCount()) + "人");

                mGroupDetailActionData = new GroupDetailActionData();
                mGroupDetailActionData.setGroupId(mGroupDTO.getId());
                mGroupDetailActionData.setPrivateFlag(mGroupDTO.getPrivateFlag());
                mGroupDetailActionData.setInviterId(LocalPreferences.getUid(TaltevoApp.getContext()));
                mGroupDetailActionData.setScanJoinUrl(mGroupDTO.getScanJoinUrl());
                // The cache key is the ROUTER action type plus the action-data JSON, so the same
                // group with a different inviter uid or private flag misses the cache.
                mQrCodeDTO = QrCodeCache.getQrcodeDto(this, ActionType.ROUTER, GsonHelper.toJson(mGroupDetailActionData));
                // Cache miss: the image is cleared and a new code is requested, using the group
                // avatar as logo and the group name as description.
                if (mQrCodeDTO == null) {
                    mIvQrCode.setImageBitmap(null);
                    newQRCode(mGroupDTO.getAvatarUrl(), mGroupDTO.getName());
                } else {
                    // A cache hit with no scan download URL shows no code. Otherwise the namespace
                    // and qrid are appended as query parameters, with '?' when the base has none
                    // and '&' when it already has a query.
                    if (mGroupDTO.getScanDownloadUrl() != null) {
                        showQrCode(new StringBuilder(mGroupDTO.getScanDownloadUrl())
                                .append(mGroupDTO.getScanDownloadUrl()
                                        .contains("?") ? "&" : "?")
                                .append("namespaceId=")
                                .append(TaltevoApp.getBaseConfig().getNamespace())
                                .append("&qrid=")
                                .append(mQrCodeDTO.getQrid()).toString());
                    }
                }
            }
        }
    }

    private void initListeners() {
        mToolbar.setOnMenuItemClickListener(this);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void showQrCode(String content) {
        // Skips encoding once the activity is closing, since the result would never be shown.
        if (isFinishing())
            return;
        // Null content leaves whatever image is already displayed.
        if (content != null) {
            mQrCodeBitmap = Encoder.createQRCodeBitmap(this, content,
                    false, false);
            mIvQrCode.setImageBitmap(mQrCodeBitmap);
        }
    }

    private void performSave(){
        // ImageUtils.insertImage returns a non-null location on success, which selects the success
        // toast; null selects the error toast.
        String url = saveToGallery();

        if (url != null) {
            ToastManager.showToastShort(this, R.string.message_saved);
        } else {
            ToastManager.showToastShort(this, R.string.qrcode_save_error);
        }
    }

    /**
     * Null names and names longer than 255 characters are rejected before the pattern runs.
     */
    public static boolean isValidFileName(String name){

        if (name == null) {
            return false;
        }
        if (name.length() > 255) {
            return false;
        }
        // The whole name must match. The first character must not be whitespace or any of \ / : *
        // ? " < > |, middle characters may also be a plain space, and the last character may
        // additionally not be '.'. So "qr code" passes, while "a." and a single character such as
        // "a" fail, because at least two characters are needed.
        return name.matches("[^\\s\\\\/:\\*\\?\\\"<>\\|](\\x20|[^\\s\\\\/:\\*\\?\\\"<>\\|])*[^\\s\\\\/:\\*\\?\\\"<>\\|\\.]$");
    }
    private String saveToGallery() {
        // When mTitle is null or fails the check, the current time in milliseconds becomes the
        // name, giving something like "<millis>.jpg".
        String filename = (isValidFileName(mTitle) ? mTitle : System.currentTimeMillis()) + ".jpg";

        return ImageUtils.insertImage(getContentResolver(), mQrCodeBitmap, filename, null);
    }

    /**
     * Group-details variant: the action type is always GROUP_DETAILS, and the action data is the
     * group action JSON, or an empty string when no action data was built.
     */
    private void newQRCode(String logoUri, String description) {
        NewQRCodeCommand cmd = new NewQRCodeCommand();
        if (!TextUtils.isEmpty(logoUri)) {
            cmd.setLogoUri(logoUri);
        }

        if (!TextUtils.isEmpty(description)) {
            cmd.setDescription(description);
        }

        cmd.setActionType(ActionType.GROUP_DETAILS.getCode());
        cmd.setActionData(mGroupDetailActionData == null ? "" : GsonHelper.toJson(mGroupDetailActionData));
        NewQRCodeRequest request = new NewQRCodeRequest(this, cmd);
        // The id is how onRestComplete recognises this response in its switch.
        request.setId(REST_ID_NEW_QR_CODE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * General variant: the caller chooses the action type, and the action data is only set when it
     * is non-empty.
     */
    private void newQRCode(String logoUri, String description, byte actionType, String actionData) {
        NewQRCodeCommand cmd = new NewQRCodeCommand();
        if (!TextUtils.isEmpty(logoUri)) {
            cmd.setLogoUri(logoUri);
        }

        if (!TextUtils.isEmpty(description)) {
            cmd.setDescription(description);
        }

        cmd.setActionType(actionType);
        if (!TextUtils.isEmpty(actionData)) {
            cmd.setActionData(actionData);
        }

        NewQRCodeRequest request = new NewQRCodeRequest(this, cmd);
        request.setId(REST_ID_NEW_QR_CODE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_ID_NEW_QR_CODE:
                NewQRCodeRestResponse restResponse = (NewQRCodeRestResponse) response;
                QRCodeDTO qrCodeDTO = restResponse.getResponse();
                // A response without a QR code DTO leaves the image empty.
                if (qrCodeDTO != null) {
                    // Family mode encodes the URL returned by the server; chat mode builds the
                    // scan-download URL from the group and the new qrid, as the cache-hit path
                    // does.
                    if (mType == TYPE_JOIN_FAMILY) {
                        showQrCode(qrCodeDTO.getUrl());
                    } else {
                        // A null group or null scan download URL throws inside the StringBuilder
                        // chain. The exception is caught and printed, and no code is shown.
                        try {
                            showQrCode(new StringBuilder(mGroupDTO.getScanDownloadUrl())
                                    .append(mGroupDTO.getScanDownloadUrl()
                                            .contains("?") ? "&" : "?")
                                    .append("namespaceId=")
                                    .append(TaltevoApp.getBaseConfig().getNamespace())
                                    .append("&qrid=")
                                    .append(qrCodeDTO.getQrid()).toString());
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Every state falls through to a plain break, so state changes have no effect on this
        // screen.
        switch (state) {
            case DONE:
                break;
            case FAILED:
            case BIZ_ERROR:
                break;
            case HANDLE_ERROR:
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // Errors from the QR code request are not handled here; the method only returns false.
        return false;
    }
}
