/*
 * Hosts a ZLInputView comment composer in an undimmed, transparent dialog pinned to the screen
 * bottom, and forwards its text and voice-record sends to OnForumInputListener. Each constructor
 * stores the activity, the optional fragment and the anchor view, then builds the window and the
 * input view; the fragment constructor passes the fragment on to the input view's init. On Android
 * 6.0 and later, show registers a global layout listener that lifts the dialog by the height the
 * keyboard covers, and dismiss removes it. dismiss also collapses the input panels, restores the
 * input state and hides the keyboard before closing. Most public methods delegate directly to the
 * input view.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.oa.base.utils.ScreenUtils;
import com.taltevo.android.sdk.widget.ZLInputView;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.utils.DensityUtils;

import java.util.List;

public class ForumInputDialog extends Dialog {

    private ZLInputView mInputView;
    private BaseFragmentActivity mActivity;
    private BaseFragment mFragment;
    private View mView;
    private OnForumInputListener mOnForumInputListener;

    /**
     * Runs on every layout pass of the edit text, so the offset follows the keyboard as it opens,
     * closes or changes height.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            WindowManager.LayoutParams lp = getWindow().getAttributes();

            final Rect r = new Rect();
            mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            int screenHeight = mActivity.getWindow().getDecorView().getRootView().getHeight();
            int navigationBarHeight = DensityUtils.getNavigationBarHeight(mActivity);

            // When ScreenUtils reports an all-screen device with the navigation bar not open, the
            // bar takes no space, so its height is not subtracted.
            if (ScreenUtils.isAllScreenDevice(getContext()) && !ScreenUtils.isOpenNavigationBar(mActivity)){
                navigationBarHeight = 0;
            }
            // With bottom gravity, y is the distance from the screen bottom. For example, a root
            // height of 2000, a visible frame bottom of 1200 with the keyboard up and a navigation
            // bar of 100 give y = 700, which puts the dialog just above the keyboard.
            lp.y = screenHeight - r.bottom - navigationBarHeight;
            onWindowAttributesChanged(lp);
        }
    };

    public ForumInputDialog(BaseFragmentActivity activity, View anchorView) {
        super(activity);
        mActivity = activity;
        mView = anchorView;
        initViews();
    }

    public ForumInputDialog(BaseFragment fragment, View anchorView) {
        super(fragment.getContext());
        mFragment = fragment;
        // The activity comes from the fragment because the layout listener and the keyboard
        // helpers need an activity window, so the fragment must already be attached here.
        mActivity = (BaseFragmentActivity) fragment.getActivity();
        mView = anchorView;
        initViews();
    }

    private void initViews() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.gravity = Gravity.BOTTOM;
        onWindowAttributesChanged(lp);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // Must come before setContentView below, because Android only accepts window features
        // before content is added.
        window.requestFeature(Window.FEATURE_NO_TITLE);//去标题
        window.setBackgroundDrawableResource(R.drawable.shape_transparent);
        // A dim amount of zero keeps the screen behind the composer at full brightness.
        window.setDimAmount(0);

        // The overrides read mInputView, which is assigned as soon as construction returns, before
        // any send can happen; sends are dropped while no listener is set.
        mInputView = new ZLInputView(mActivity) {
            @Override
            public void sendText() {
                if (mOnForumInputListener != null) {
                    mOnForumInputListener.sendText(mInputView.getTextContent());
                }
            }
            
            @Override
            public void sendRecord(String mPath, int rate) {
                if (mOnForumInputListener != null) {
                    mOnForumInputListener.sendRecord(mPath, rate);
                }
            }
        };
        // The fragment overload is used whenever the dialog was built from a fragment; the other
        // arguments are the same in both cases.
        if (mFragment != null) {
            mInputView.init(mFragment, mView, TaltevoApp.getPlayVoice(), false, false, true);
        } else {
            mInputView.init(mActivity, mView, TaltevoApp.getPlayVoice(), false, false, true);
        }
        mInputView.setEditHintText(mActivity.getString(R.string.write_comment_hint));
        mInputView.setMinimumWidth(10000);
        setContentView(mInputView);
    }

    public String getTextContent() {
        return mInputView.getTextContent();
    }

    /**
     * After the text is set, the field takes focus and the caret moves to the end, so typing
     * continues after the restored text.
     */
    public void setTextContent(CharSequence textContent) {
        mInputView.getEditText().setText(textContent);
        mInputView.getEditText().setFocusable(true);
        mInputView.getEditText().requestFocus();
        mInputView.getEditText().setSelection(mInputView.getEditText().length());
    }

    public void clearInput(String content) {
        mInputView.clearTextContent(content);
    }

    public void clearPreviewImg() {
        mInputView.clearPreviewImg();
    }

    public String getCameraPicturePath() {
        return mInputView.mConversationAttachView.getCameraPicturePath();
    }

    public OnForumInputListener getOnForumInputListener() {
        return mOnForumInputListener;
    }

    public void setOnForumInputListener(OnForumInputListener onForumInputListener) {
        mOnForumInputListener = onForumInputListener;
    }

    @Override
    public void show() {
        super.show();
        // Registered only on API 23 and later; on older versions the dialog stays at y = 0
        // whatever the keyboard does.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){
            // 当键盘操作会造成窗口大小改变时，窗口将会移动，以适配界面。此方法仅在 >= 6.0 起作用
            mInputView.getEditText().getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
        }
    }

    @Override
    public void dismiss() {
        // Removal uses the same version check as the registration in show.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                mInputView.getEditText().getViewTreeObserver().removeGlobalOnLayoutListener(mOnGlobalLayoutListener);
            } else {
                mInputView.getEditText().getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
            }
        }
        // Panels and keyboard are hidden before super.dismiss, so the soft keyboard does not stay
        // up after the window closes.
        needInput(false);
        super.dismiss();
    }

    /**
     * true shows the keyboard for the content field; false collapses the input view's panels,
     * reverts its input state, and hides the keyboard only if SmileyUtils reports it is showing.
     */
    private void needInput(boolean isNeed) {
        if (isNeed) {
            SmileyUtils.showKeyBoard(mActivity, mInputView.mEtContent);
            
        } else {
            mInputView.hideAll();
            mInputView.inputRevert();
            
            if(SmileyUtils.isKeyBoardShow(mActivity)){
                SmileyUtils.hideSoftInput(mActivity, mInputView.mEtContent);
            }
        }
    }

    public void inputHideAll(){
        if(mInputView != null){
            mInputView.hideAll();
        }
    }

    public void inputRevert(){
        if(mInputView != null){
            mInputView.inputRevert();
        }
    }

    public void setFocusEdit(){
        if(mInputView != null){
            mInputView.setFocus();
        }
    }

    public void showPreviewImg(List<Image> arrayList){
        if(mInputView != null){
            mInputView.showPreviewImg(arrayList);
        }
    }

    /**
     * Returns null only when there is no input view; otherwise it returns whatever the input view
     * holds.
     */
    public List<Image> getImages(){
        List<Image> images = null;
        if(mInputView != null){
            images = mInputView.getImages();
        }
        return images;
    }

    public EditText getEditText(){
        return mInputView.getEditText();
    }

    public void showKeyBoard(){
        SmileyUtils.showKeyBoard(mActivity, mInputView.mEtContent);
    }

    public void hideKeyBoard(){
        SmileyUtils.hideSoftInput(mActivity, mInputView.mEtContent);
    }

    /**
     * Lets the hosting screen forward permission results here; returns the input view's answer, or
     * false when there is no input view.
     */
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        boolean handle = false;
        if (null != mInputView){
            handle = mInputView.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        return handle;
    }

    /**
     * Called from the input view's send actions with either the current text or a recorded file
     * path and its rate.
     */
    public interface OnForumInputListener {
        void sendText(String content);
        void sendRecord(String mPath, int rate);
    }
}
