/*
 * Lets the user pick one proof picture, either from an image chooser or by taking one with
 * ZlCameraActivity, and shows it as a thumbnail. On submit it uploads the file, then sends an
 * UpdateFamilyInfoRequest that links the uploaded uri to the family id. mPicPath, needCompress and
 * uri carry state from one callback to the next. The upload must finish before submit runs,
 * because the update command reads the uri that onUploadComplete stores. When the update succeeds,
 * the hosting activity is finished.
 */
package com.taltevo.android.modual.address.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.gallery.ImageChooserActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.modual.address.rest.UpdateFamilyInfoRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.support.camera.ZlCameraActivity;
import com.taltevo.android.utils.ImageUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.storage.UploadedUri;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.family.ParamType;
import com.taltevo.rest.family.UpdateFamilyInfoCommand;

import java.util.ArrayList;

public class AddressIdentifyAccFragment extends BaseFragment implements RestCallback, UploadRestCallback {

    /**
     * Extra key under which action stores the family id; onCreateView reads the same key back to
     * fill mFamilyId.
     */
    private static final String KEY_FAMILY_ID = "family_id";
    /**
     * Request codes given to startActivityForResult and matched in onActivityResult; they are
     * separate from the ATTACH ids used for the bottom dialog items.
     */
    private static final int REQUEST_CODE_CAMERA = 0;
    private static final int REQUEST_CODE_ZLCAMERA = 1;
    private static final int REQUEST_CODE_ALBUM = 2;

    private static final int ATTACH_CAMERA = 0;
    private static final int ATTACH_ALBUM = 1;
    private static final int ATTACH_CANCEL = 2;

    /**
     * Local path of the chosen or captured image; while it is empty, both submit paths show a
     * toast instead of uploading.
     */
    private String mPicPath;

    private TextView tvAdd;
    private ImageView imgBill;

    private BottomDialog mPicBottomDialog;

    private long mFamilyId;
    /**
     * Resource uri returned by the upload and sent by submit as the proof; choosing a new album
     * picture clears it.
     */
    private String uri;
    private String url;
    /**
     * Taken from the image returned by the chooser and passed to UploadRequest; a camera capture
     * leaves it unchanged.
     */
    private boolean needCompress;


    private AttachMediaChoosenListener mAttachMediaChoosenListener = new AttachMediaChoosenListener();
    private class AttachMediaChoosenListener implements BottomDialog.OnBottomDialogClickListener {
        @Override
        public void onClick(BottomDialogItem choosenItem) {

            // An item whose id is 65536 returns without starting any activity.
            if (choosenItem.id == 65536) {
                return;
            }

            switch (choosenItem.id) {
                case ATTACH_CAMERA:
                    // A fresh path is created and passed as "output_path" so the camera writes
                    // there; onActivityResult later takes the path the camera returns.
                    mPicPath = FileManager.createImagePath(getActivity());
                    Intent intent = new Intent();
                    intent.setClass(getContext(), ZlCameraActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("output_path", mPicPath);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, REQUEST_CODE_ZLCAMERA);
                    break;
                case ATTACH_ALBUM:
                    Intent albumIntent = new Intent(getActivity(), ImageChooserActivity.class);
                    // Limits the chooser to a single image, which matches onActivityResult reading
                    // only the first returned file.
                    albumIntent.putExtra("img_request_num", 1);
                    startActivityForResult(albumIntent, REQUEST_CODE_ALBUM);
                    break;
            }
        }
    }

    /**
     * Starts FragmentLaunch with this fragment's class name and the family id as intent extras.
     */
    public static void action(Context context, long familyId) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", AddressIdentifyAccFragment.class.getName());
        intent.putExtra(KEY_FAMILY_ID, familyId);
        context.startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_address_identify, container, false);
        setTitle(R.string.address_identify_acc);

        imgBill = (ImageView) view.findViewById(R.id.img_bill);
        tvAdd = (TextView) view.findViewById(R.id.tv_add);
        // Kept for submit, which sends it as the id of the family record to update.
        mFamilyId = getArguments().getLong(KEY_FAMILY_ID);

        imgBill.setOnClickListener(mMildClickListener);
        tvAdd.setOnClickListener(mMildClickListener);

        return view;
    }

    /**
     * Both the image and the text open the same picker; the dialog is built on first use and
     * reused afterwards, with the album item listed before the camera item.
     */
    private MildClickListener mMildClickListener = new MildClickListener(){
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.tv_add || v.getId() == R.id.img_bill) {

                if (mPicBottomDialog == null) {
                    ArrayList<BottomDialogItem> item = new ArrayList<>();
                    item.add(new BottomDialogItem(ATTACH_ALBUM, R.string.picture_album));
                    item.add(new BottomDialogItem(ATTACH_CAMERA, R.string.picture_camera));
                    mPicBottomDialog = new BottomDialog(getActivity(), item, mAttachMediaChoosenListener);
                }

                mPicBottomDialog.show();

            } else if (v.getId() == R.id.btn_submit) {

                // Upload needs a file path, so with no picture chosen the user gets a hint toast
                // instead.
                if (TextUtils.isEmpty(mPicPath)) {
                    ToastManager.showToastShort(getActivity(), R.string.toast_address_acc_choose_picture);
                    return;
                }
                upload();
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results return early, so the previous picture and path stay in
        // place.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        Bitmap bitmap;
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                uri = null;
                url = null;
                bitmap =ImageUtils.decodeThumbnail(mPicPath, getResources()
                        .getDimensionPixelOffset(R.dimen.avatar_height_84));
                imgBill.setImageBitmap(bitmap);
                break;

            case REQUEST_CODE_ZLCAMERA:
                if (data != null) {
                    // The camera's reported path replaces the one set before launch; if data is
                    // null, nothing is updated.
                    mPicPath = data.getStringExtra("output_path");
                    bitmap = ImageUtils.decodeThumbnail(mPicPath, getResources()
                            .getDimensionPixelOffset(R.dimen.avatar_height_84));
                    imgBill.setImageBitmap(bitmap);
                }
                break;

            case REQUEST_CODE_ALBUM:
                uri = null;
                url = null;

                ArrayList<Image> images = data.getParcelableArrayListExtra("files");
                // Only the first returned image is used; if the list is empty, mPicPath keeps its
                // earlier value and that picture is decoded again below.
                if (images != null && images.size() > 0 && images.get(0) != null) {
                    mPicPath = images.get(0).urlPath;
                    needCompress = images.get(0).needCompress;
                }

                bitmap = ImageUtils.decodeThumbnail(mPicPath, getResources()
                        .getDimensionPixelOffset(R.dimen.avatar_height_84));
                imgBill.setImageBitmap(bitmap);
                break;

            default:
                // Any request code not listed throws, so a new launch site needs a matching case
                // here.
                throw new IllegalArgumentException(getActivity().getString(R.string.request_code_unsupported) + requestCode);
        }
        // Only handled results reach this point, so the label is refreshed after a picture has
        // been set.
        updateUI();

    }

    private void updateUI() {
        // Empty label text gives upload_picture; any other text gives change_picture.
        if (TextUtils.isEmpty(tvAdd.getText())) {
            tvAdd.setText(R.string.upload_picture);

        } else {
            tvAdd.setText(R.string.change_picture);
        }
    }

    /**
     * Starts the upload with this fragment as callback; the result arrives later in
     * onUploadComplete or onUploadFailed.
     */
    private void upload() {
        UploadRequest uploadRequest = new UploadRequest(getActivity(), mPicPath, this);
        uploadRequest.setNeedCompress(needCompress);
        uploadRequest.call();
    }

    /**
     * Called only from onUploadComplete, after uri has been set from the upload response; the type
     * is fixed to the FAMILY code.
     */
    private void submit() {
        UpdateFamilyInfoCommand cmd = new UpdateFamilyInfoCommand();
        cmd.setProofResourceUri(uri);
        cmd.setId(mFamilyId);
        cmd.setType(ParamType.FAMILY.getCode());

        UpdateFamilyInfoRequest request = new UpdateFamilyInfoRequest(getActivity(), cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Success is shown and the hosting activity closes, which ends the flow.
        ToastManager.showToastShort(getActivity(), R.string.toast_upload_success);
        getActivity().finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_submit, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        // The submit menu item runs the same empty-path check as the submit button before
        // uploading.
        if (item.getItemId() == R.id.menu_action_submit) {

            if (TextUtils.isEmpty(mPicPath)) {
                ToastManager.showToastShort(getActivity(), R.string.toast_address_acc_choose_picture);
                return false;
            }
            upload();
        }
        // After starting the upload, the event still goes to the base class.
        return super.onOptionsItemMildSelected(item);
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        UploadedUri result = response.getResponse();
        // A missing result or uri stops the flow silently: no update request is sent and no
        // message is shown.
        if (result == null || result.getUri() == null) {
            return;
        }
        // Storing uri before calling submit is required, since submit reads this field.
        uri = result.getUri();
        url = result.getUrl();
        submit();
    }

    @Override
    public void onUploadFailed(UploadRequest request, String message) {
        // A failed upload only shows a toast; the picture stays selected, so the user can submit
        // again.
        ToastManager.showToastShort(getActivity(), getString(R.string.upload_failed));
    }
}
