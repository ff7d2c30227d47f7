/*
 * Edits one poll option row. The constructor inflates the row into the given parent and shows the
 * text and image held in a VoteItem, then keeps that VoteItem current as the user types. Tapping
 * the chooser or the image opens a bottom dialog. The camera and album choices check permissions,
 * then start an activity through OnRequest, and onActivityResult writes the returned path back
 * into the VoteItem and redraws. When a permission is missing, the launch happens in
 * onPermissionGranted instead. The delete icon only reports this row to the owner's listener,
 * which decides whether to remove it.
 */
package com.taltevo.android.editor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.taltevo.android.R;
import com.taltevo.android.base.OnRequest;
import com.taltevo.android.gallery.ImageChooserActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.support.camera.ZlCameraActivity;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

import java.util.ArrayList;

public class EditVoteItem implements OnRequest.OnRequestListener, TextWatcher, PermissionUtils.PermissionListener {
    /**
     * Request codes handed to OnRequest and matched in onActivityResult; any other code arriving
     * there throws IllegalArgumentException.
     */
    private static final int REQUEST_CODE_CAMERA = 0;
    private static final int REQUEST_CODE_ZLCAMERA = 1;
    private static final int REQUEST_CODE_ALBUM = 2;

    /**
     * Ids of the bottom dialog items, read back by AttachMediaChoosenListener to pick camera or
     * album.
     */
    private static final int ATTACH_CAMERA = 0;
    private static final int ATTACH_ALBUM = 2;
    private static final int ATTACH_CANCEL = 3;

    public EditVoteItem(OnRequest onRequest, ViewGroup parent,
                        OnDeleteItemListener onDeleteItemListener, EditVote.VoteItem voteItem) {
        this.onRequest = onRequest;
        this.context = parent.getContext();
        this.onDeleteItemListener = onDeleteItemListener;
        this.root = parent;
        // A null VoteItem is replaced by an empty one, so later code can read its fields without a
        // null check.
        this.voteItem = voteItem == null ? new EditVote.VoteItem() : voteItem;
        // inflateLayout must run first because updateUI writes into the views it creates. The text
        // watcher is already attached, so updateUI's setText also writes the field's text back
        // into voteItem.text.
        inflateLayout();
        updateUI();
    }

    private final OnRequest onRequest;
    private final Context context;
    private final OnDeleteItemListener onDeleteItemListener;
    private final ViewGroup root;
    private View view;
    private android.widget.EditText editText;
    private View chooser;
    private View imageLayout;
    private NetworkImageView imageView;
    private ImageView icDelete;
    private EditVote.VoteItem voteItem;

    public EditVote.VoteItem getVoteItem() {
        return voteItem;
    }

    public boolean checkValid() {
        // An option with no text fails: the field gets focus and a dialog asks the user to
        // complete the option. The dialog also closes on an outside touch.
        if (Utils.isNullString(voteItem.text)) {
            editText.requestFocus();
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setMessage("请完善选项内容")
                    .setPositiveButton(R.string.known, null)
                    .create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            return false;
        }
        return true;
    }

    private void inflateLayout() {
        // Returning early keeps a second call from adding another row to root.
        if (view != null) {
            return;
        }

        // Inflated without attaching so the row can be added explicitly below. The click targets
        // are wired only after that.
        view = LayoutInflater.from(context).inflate(R.layout.topic_editer_vote_item_editer, root, false);
        editText = (android.widget.EditText) view.findViewById(R.id.topic_editer_vote_item_editer_text);
        editText.addTextChangedListener(this);
        ValidatorUtil.lengthFilter(context, editText, 300, "最多输入150字");

        chooser = view.findViewById(R.id.topic_editer_vote_item_editer_chooser);

        imageLayout = view.findViewById(R.id.topic_editer_vote_item_editer_showcase_layout);
        imageView = (NetworkImageView) view.findViewById(R.id.topic_editer_vote_item_editer_image);
        icDelete = (ImageView) view.findViewById(R.id.topic_editer_vote_item_editer_del);

        root.addView(view);
        setOnClickListener(R.id.topic_editer_vote_item_editer_chooser);
        setOnClickListener(R.id.topic_editer_vote_item_editer_del);
        setOnClickListener(R.id.topic_editer_vote_item_editer_image);
    }

    private void setOnClickListener(int id) {
        view.findViewById(id).setOnClickListener(mMildClickListener);
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            // The chooser and the existing image open the same dialog, which is built on the first
            // tap and reused afterwards.
            if (view.getId() == R.id.topic_editer_vote_item_editer_chooser
                    || view.getId() == R.id.topic_editer_vote_item_editer_image) {
                if (mPicBottomDialog == null) {
                    ArrayList<BottomDialogItem> list = new ArrayList<>();
                    list.add(new BottomDialogItem(ATTACH_ALBUM, R.string.picture_album));
                    list.add(new BottomDialogItem(ATTACH_CAMERA, R.string.picture_camera));
                    mPicBottomDialog = new BottomDialog(view.getContext(), list, new AttachMediaChoosenListener());
                }
                mPicBottomDialog.show();
            } else if (view.getId() == R.id.topic_editer_vote_item_editer_del) {
                // The row never removes itself; the owner decides. EditVote, for example, ignores
                // the request when this is its last row.
                if (onDeleteItemListener != null) {
                    onDeleteItemListener.onDeleteItem(EditVoteItem.this);
                }
            }
        }
    };

    public void showDeleteIcon(boolean show) {
        // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift when
        // the icon toggles.
        icDelete.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public void removeView() {
        // Only detaches the view; the owner must also drop the row from its own list.
        root.removeView(view);
    }

    public interface OnDeleteItemListener {
        void onDeleteItem(EditVoteItem editVoteItem);
    }

    public void setVisibility(int visibility) {
        view.setVisibility(visibility);
    }

    private BottomDialog mPicBottomDialog;
    private class AttachMediaChoosenListener implements BottomDialog.OnBottomDialogClickListener {
        @Override
        public void onClick(BottomDialogItem item) {
            switch (item.id) {
                case ATTACH_CAMERA:
                    // Without camera permission, the request is made only when the context is an
                    // Activity, and the launch is left to onPermissionGranted. With any other
                    // context, nothing happens.
                    if (!PermissionUtils.hasPermissionForCamera(view.getContext())) {
                        if (view.getContext() instanceof Activity) {
                            PermissionUtils.requestPermissions(((Activity) view.getContext()),
                                    PermissionUtils.PERMISSION_CAMERA, PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA);
                        }
                        return;
                    }
                    // The output path is stored before the camera starts; a cancelled result
                    // restores the shown path again in onActivityResult.
                    voteItem.imagePath = FileManager.createImagePath(context);
                    Intent intent = new Intent();
                    intent.setClass(view.getContext(), ZlCameraActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("output_path", voteItem.imagePath);
                    intent.putExtras(bundle);
                    onRequest.onRequest(EditVoteItem.this, intent, REQUEST_CODE_ZLCAMERA);
                    break;
                case ATTACH_ALBUM:
                    if (!PermissionUtils.hasPermissionForStorage(view.getContext())) {
                        if (view.getContext() instanceof Activity) {
                            PermissionUtils.requestPermissions(((Activity) view.getContext()),
                                    PermissionUtils.PERMISSION_STORAGE, PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE);
                        }
                        return;
                    }
                    // Unlike the camera flow, the album flow leaves the current path untouched
                    // until a result arrives.
                    Intent imgChooserIntent = new Intent(context, ImageChooserActivity.class);
                    imgChooserIntent.putExtra("img_request_num", 1); // 最多能选择图片的数量
                    onRequest.onRequest(EditVoteItem.this, imgChooserIntent, REQUEST_CODE_ALBUM);
                    break;
                case ATTACH_CANCEL:
                    break;
            }
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        Log.d("aaa", EditVoteItem.class.getSimpleName());
        // Repeats the launch that was skipped for lack of permission, chosen by the permission
        // request code.
        switch (requestCode) {
            case PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE:
                Intent imgChooserIntent = new Intent(context, ImageChooserActivity.class);
                imgChooserIntent.putExtra("img_request_num", 1); // 最多能选择图片的数量
                onRequest.onRequest(EditVoteItem.this, imgChooserIntent, REQUEST_CODE_ALBUM);
                break;
            case PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA:
                voteItem.imagePath = FileManager.createImagePath(context);
                Intent intent = new Intent();
                intent.setClass(view.getContext(), ZlCameraActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("output_path", voteItem.imagePath);
                intent.putExtras(bundle);
                onRequest.onRequest(this, intent, REQUEST_CODE_ZLCAMERA);
                break;
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-OK result restores the image path that is currently shown, replacing a path that
        // was set before the camera launched.
        if (resultCode != Activity.RESULT_OK) {
            voteItem.imagePath = shownImagePath;
            return;
        }

        ArrayList<Image> images;
        switch (requestCode) {
            // The camera activity returns the written path in its output_path extra. A missing
            // intent keeps the path set before launch but does not redraw.
            case REQUEST_CODE_ZLCAMERA:
                needCompress = false;
                if (data != null) {
                    voteItem.imagePath = data.getStringExtra("output_path");
                    updateUI();
                }
                break;
            // Redraws with whatever path voteItem already holds.
            case REQUEST_CODE_CAMERA:
                needCompress = false;
                updateUI();
                break;
            case REQUEST_CODE_ALBUM:
                // Only the first chosen image is used, together with its needCompress flag. A
                // missing or empty list leaves the row unchanged.
                if (data != null &&
                        (images = data.getParcelableArrayListExtra("files")) != null &&
                                images.size() > 0) {
                    voteItem.imagePath = images.get(0).urlPath;
                    needCompress = images.get(0).needCompress;
                    updateUI();
                }
                break;
            default:
                throw new IllegalArgumentException(context.getString(R.string.request_code_unsupported) + requestCode);
        }
    }

    /**
     * The path last drawn by updateUI, and the one a cancelled request rolls voteItem.imagePath
     * back to. Example: the row shows photo A, choosing camera sets a new file path, the user
     * backs out, and the path returns to A.
     */
    private String shownImagePath;

    private void updateUI() {
        editText.setText(voteItem.text);
        // Recorded on every redraw, so it matches what is on screen.
        shownImagePath = voteItem.imagePath;
        // With no path the chooser is shown. With a path, the image is loaded through
        // RequestManager and the chooser is hidden.
        if (voteItem.imagePath == null) {
            voteItem.imagePath = null;
            imageLayout.setVisibility(View.GONE);
            chooser.setVisibility(View.VISIBLE);
        } else {
            RequestManager.applyPortrait(imageView, voteItem.imagePath);
            imageLayout.setVisibility(View.VISIBLE);
            chooser.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Each edit copies the full text into voteItem, so getVoteItem needs no separate read from
        // the field.
        voteItem.text = editable.toString();
    }
    /**
     * False for camera shots and taken from the chosen Image for album picks. Callers read it
     * through isNeedCompress.
     */
    private boolean needCompress = false;

    public boolean isNeedCompress() {
        return needCompress;
    }
}
