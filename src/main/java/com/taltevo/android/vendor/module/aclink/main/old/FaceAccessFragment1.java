/*
 * Shows the current user's facial-recognition access status by loading their face photos from the
 * server and displaying one of five child status pages in the content frame. onViewCreated applies
 * an optional title argument and puts UiProgress into its loading state. onActivityCreated then
 * builds an AclinkHandler that routes requests and results back into this fragment and asks for
 * the user's photo list. onRequestComplete maps the first photo's sync status, and for audit
 * failures also the second photo and a stored acknowledgement flag, to a page. switchContent then
 * hides the current child and adds or shows the chosen one.
 */
package com.taltevo.android.vendor.module.aclink.main.old;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.taltevo.aclink.rest.aclink.FaceRecognitionPhotoDTO;
import com.taltevo.aclink.rest.aclink.FaceSyncStatus;
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionPhotoByUserResponse;
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionPhotoByUserRestResponse;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.module.aclink.AclinkHandler;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.face.FaceStatusAuditingFragment;
import com.taltevo.android.vendor.module.aclink.main.face.FaceStatusNotUploadedFragment;
import com.taltevo.android.vendor.module.aclink.main.face.FaceStatusUnqualifiedFragment;
import com.taltevo.android.vendor.module.aclink.main.face.FaceStatusUnqualifiedWithOldFragment;
import com.taltevo.android.vendor.module.aclink.main.face.FaceStatusUploadedFragment;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.tencent.mmkv.MMKV;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 人脸识别门禁
 */
public class FaceAccessFragment1 extends BaseFragment implements UiProgress.Callback {

    /**
     * Created in onActivityCreated, so the photo request is only issued once the activity exists.
     */
    private AclinkHandler mHandler;
    private UiProgress mProgress;
    private FrameLayout mContent;
    /**
     * The child page currently on screen, which switchContent hides on the next switch; every
     * switch updates it to the page just shown.
     */
    private Fragment mCurrentFragment;
    /**
     * Each status page is created on first use and kept, so a later switch back to it shows the
     * already added instance instead of adding a second one.
     */
    private FaceStatusNotUploadedFragment notUploadedFragment;
    private FaceStatusUploadedFragment uploadedFragment;
    private FaceStatusAuditingFragment auditingFragment;
    private FaceStatusUnqualifiedWithOldFragment unqualifiedWithOldFragment;
    private FaceStatusUnqualifiedFragment unqualifiedFragment;
    /**
     * Sync code of the first photo, set in onRequestComplete, where it falls back to the
     * NOT_UPLOADED code when the first photo or its status is null.
     */
    private Byte mSyncStatus;
    /**
     * Photo list from the last successful response; syncUI reads its second element.
     */
    private List<FaceRecognitionPhotoDTO> mListPhotos;

    public FaceAccessFragment1() {}

    /**
     * No arguments are set here, so parseArgument finds no title unless the caller attaches a
     * bundle before the fragment is added.
     */
    public static FaceAccessFragment1 newInstance() {
        FaceAccessFragment1 fragment = new FaceAccessFragment1();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.aclink_fragment_accesscontrol_face1, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parseArgument();
        mProgress = new UiProgress(getContext(),this);
        FrameLayout root = view.findViewById(R.id.root);
        mContent = view.findViewById(R.id.content);
        mProgress.attach(root,mContent);
        // The loading view stays up until onRequestComplete reaches a page switch or
        // onRequestError shows the error view.
        mProgress.loading();
    }

    /**
     * Sets the screen title from the "title" string argument when one is supplied; a missing
     * bundle or key leaves the title unchanged.
     */
    private void parseArgument(){
        Bundle args = getArguments();
        if(args != null){
            String title = args.getString("title");
            if(title != null){
                setTitle(title);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This default instance is never added to the child fragment manager; it only serves as
        // the "from" side of the first switchContent call.
        if (mCurrentFragment == null) {
            //默认显示"未录入"
            mCurrentFragment = FaceStatusNotUploadedFragment.newInstance();
        }

        //初始化http请求
        mHandler = new AclinkHandler(getActivity()) {

            // Only call, onComplete and onError are forwarded to this fragment; the remaining
            // handler callbacks below have empty bodies.
            @Override
            public void call(Request request) {
                FaceAccessFragment1.this.executeRequest(request);
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                FaceAccessFragment1.this.onRequestComplete(request, response);
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String message) {
                return FaceAccessFragment1.this.onRequestError(request, errorCode, message);
            }

            @Override
            public void cancel(Request request) {

            }

            @Override
            public void onStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {

            }

            @Override
            public void progressShow() {

            }

            @Override
            public void progressHide() {

            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

            }
        };

        //请求人脸识别状态
        mHandler.listFacialRecognitionPhotoByUser();
    }

    /**
     * Hides the current page and either adds the target to R.id.content on its first appearance or
     * shows it if it is already added; with either argument null no transaction is made.
     */
    private void switchContent(Fragment from, Fragment to) {
        if (to != null && from != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (!to.isAdded()) { // 先判断是否被add过
                // commitAllowingStateLoss lets the switch go through even after the host state has
                // been saved, at the cost that this switch may be lost if that state is later
                // restored.
                transaction.hide(from).add(R.id.content, to).commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个
            } else {
                transaction.hide(from).show(to).commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
            }
        }
    }

    /**
     * Chooses the page from the response: a null response or an empty list gives the not-uploaded
     * page; otherwise the first photo's status picks the case below. Each branch ends with
     * loadingSuccess to reveal the content.
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        // Assumes the handler only completes the photo-list request, because the response is cast
        // without a type check.
        ListFacialRecognitionPhotoByUserResponse pResponse = ((ListFacialRecognitionPhotoByUserRestResponse)response).getResponse();

        if(pResponse!=null){
            if(!Utils.isNullString(pResponse.getUploadIntro())){
                // Stores the upload introduction text in the "aclink" MMKV store under
                // "uploadIntro" so it can be read elsewhere; blank text leaves any stored value as
                // it was.
                MMKV mmkv = MMKV.mmkvWithID("aclink");
                mmkv.encode("uploadIntro",pResponse.getUploadIntro());
            }

            mListPhotos = pResponse.getListPhoto();
            if(CollectionUtils.isNotEmpty(mListPhotos)){
                FaceRecognitionPhotoDTO firstItem = mListPhotos.get(0);
                // Only the first photo decides the main case; for example a list whose first entry
                // has a null status is treated as NOT_UPLOADED.
                mSyncStatus = firstItem == null || firstItem.getStatus() == null ? FaceSyncStatus.NOT_UPLOADED.getCode() : firstItem.getStatus().byteValue();
                if(mSyncStatus!=null){
                    FaceSyncStatus faceSyncStatus = FaceSyncStatus.fromCode(mSyncStatus);
                    switch (faceSyncStatus){
                        case NOT_UPLOADED:
                            // Each branch returns early when this fragment is no longer attached,
                            // so the child fragment manager is only used while it is attached to
                            // its activity.
                            if(!isAdded()){
                                return;
                            }
                            if(notUploadedFragment == null){
                                notUploadedFragment = FaceStatusNotUploadedFragment.newInstance();
                            }
                            switchContent(mCurrentFragment,notUploadedFragment);
                            mCurrentFragment = notUploadedFragment;
                            mProgress.loadingSuccess();
                            break;
                        case UPLOAD_SUCCEED:
                            if(!isAdded()){
                                return;
                            }
                            if(uploadedFragment == null){
                                uploadedFragment = FaceStatusUploadedFragment.newInstance();
                            }
                            switchContent(mCurrentFragment,uploadedFragment);
                            mCurrentFragment = uploadedFragment;
                            mProgress.loadingSuccess();
                            break;
                        case AUDITING:
                            if(!isAdded()){
                                return;
                            }
                            if(auditingFragment == null){
                                auditingFragment = FaceStatusAuditingFragment.newInstance();
                            }
                            switchContent(mCurrentFragment,auditingFragment);
                            mCurrentFragment = auditingFragment;
                            mProgress.loadingSuccess();
                            break;
                        case AUDIT_FAILURE:
                            if(!isAdded()){
                                return;
                            }
                            // With exactly one photo, only the rejected photo exists, so the page
                            // for a failed photo with no replacement is shown.
                            if(mListPhotos.size()==1){
                                //未上传过新的人脸图片
                                if(unqualifiedWithOldFragment == null){
                                    unqualifiedWithOldFragment = FaceStatusUnqualifiedWithOldFragment.newInstance();
                                }
                                switchContent(mCurrentFragment,unqualifiedWithOldFragment);
                                mCurrentFragment = unqualifiedWithOldFragment;
                                mProgress.loadingSuccess();
                            } else {
                                //上传过新的人脸图片
                                FaceRecognitionPhotoDTO secondItem = mListPhotos.get(1);
                                // Any status of the second photo other than UPLOAD_SUCCEED shows
                                // the failure page for the old photo.
                                if(secondItem != null && secondItem.getStatus() != null && FaceSyncStatus.UPLOAD_SUCCEED.getCode() == secondItem.getStatus().byteValue()){
                                    // The "is_i_know" flag in the "aclink" store defaults to
                                    // false. For example, with photos [AUDIT_FAILURE,
                                    // UPLOAD_SUCCEED] and the flag unset, the unqualified page is
                                    // shown; once the flag is true the uploaded page is shown.
                                    MMKV mmkv = MMKV.mmkvWithID("aclink");
                                    boolean isKnow = mmkv.decodeBool("is_i_know",false);
                                    if(isKnow){
                                        if(uploadedFragment == null){
                                            uploadedFragment = FaceStatusUploadedFragment.newInstance();
                                        }
                                        switchContent(mCurrentFragment,uploadedFragment);
                                        mCurrentFragment = uploadedFragment;
                                    } else {
                                        if(unqualifiedFragment == null){
                                            unqualifiedFragment = FaceStatusUnqualifiedFragment.newInstance();
                                        }
                                        switchContent(mCurrentFragment,unqualifiedFragment);
                                        mCurrentFragment = unqualifiedFragment;
                                    }
                                    mProgress.loadingSuccess();
                                } else {
                                    if(unqualifiedWithOldFragment == null){
                                        unqualifiedWithOldFragment = FaceStatusUnqualifiedWithOldFragment.newInstance();
                                    }
                                    switchContent(mCurrentFragment,unqualifiedWithOldFragment);
                                    mCurrentFragment = unqualifiedWithOldFragment;
                                    mProgress.loadingSuccess();
                                }
                            }
                            break;
                    }
                }
            } else {
                // A response with a null or empty photo list is treated as no photo uploaded.
                if(!isAdded()){
                    return;
                }
                if(notUploadedFragment == null){
                    notUploadedFragment = FaceStatusNotUploadedFragment.newInstance();
                }
                switchContent(mCurrentFragment,notUploadedFragment);
                mCurrentFragment = notUploadedFragment;
                mProgress.loadingSuccess();
            }
        } else {
            // A null response body also falls back to the not-uploaded page.
            if(!isAdded()){
                return;
            }
            if(notUploadedFragment == null){
                notUploadedFragment = FaceStatusNotUploadedFragment.newInstance();
            }
            switchContent(mCurrentFragment,notUploadedFragment);
            mCurrentFragment = notUploadedFragment;
            mProgress.loadingSuccess();
        }
    }

    /**
     * Switches pages directly from an integer status: 0 not uploaded, 1 uploaded, 2 auditing, 3
     * unqualified, 4 unqualified with old photo. Any other value changes nothing.
     */
    private void syncUI(int status) {
        switch (status) {
            case 0:
                if(notUploadedFragment == null){
                    notUploadedFragment = FaceStatusNotUploadedFragment.newInstance();
                }
                switchContent(mCurrentFragment, notUploadedFragment);
                mCurrentFragment = notUploadedFragment;
                break;
            case 1:
                if(uploadedFragment == null){
                    uploadedFragment = FaceStatusUploadedFragment.newInstance();
                }
                switchContent(mCurrentFragment, uploadedFragment);
                mCurrentFragment = uploadedFragment;
                break;
            case 2:
                if(auditingFragment == null){
                    auditingFragment = FaceStatusAuditingFragment.newInstance();
                }
                switchContent(mCurrentFragment, auditingFragment);
                mCurrentFragment = auditingFragment;
                break;
            case 3:
                // Case 3 requires mListPhotos to hold at least two entries, and it switches only
                // when the second photo's status is UPLOAD_SUCCEED; otherwise the current page
                // stays.
                FaceRecognitionPhotoDTO secondItem = mListPhotos.get(1);
                if(secondItem != null && secondItem.getStatus() != null && FaceSyncStatus.UPLOAD_SUCCEED.getCode() == secondItem.getStatus().byteValue()){
                    if(unqualifiedFragment == null){
                        unqualifiedFragment = FaceStatusUnqualifiedFragment.newInstance();
                    }
                    switchContent(mCurrentFragment, unqualifiedFragment);
                    mCurrentFragment = unqualifiedFragment;
                }
                break;
            case 4:
                if(unqualifiedWithOldFragment == null){
                    unqualifiedWithOldFragment = FaceStatusUnqualifiedWithOldFragment.newInstance();
                }
                switchContent(mCurrentFragment, unqualifiedWithOldFragment);
                mCurrentFragment = unqualifiedWithOldFragment;
                // Case 4 is the only branch here that also calls loadingSuccess; the other cases
                // leave the UiProgress state unchanged.
                mProgress.loadingSuccess();
                break;
            default:
                break;
        }
    }

    /**
     * Any request failure replaces the content with the generic load error view; the false result
     * is handed back to the handler's onError.
     */
    private boolean onRequestError(RestRequestBase request, int errorCode, String message) {
        mProgress.error(getString(R.string.load_data_error_2));
        return false;
    }

    /**
     * On the QUIT state, shows the network-blocked view when the device has no connection, and
     * otherwise reveals the content; other states are ignored.
     */
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                if (!TaltevoApp.getNetHelper().isConnected()) {
                    mProgress.networkblocked();
                } else {
                    mProgress.loadingSuccess();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The UiProgress.Callback methods below have empty bodies, so nothing is reloaded from the
     * empty, error or network-blocked views.
     */
    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {

    }

    @Override
    public void todoAfterNetworkBlocked() {

    }

}
