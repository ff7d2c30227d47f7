/*
 * An abstract chat input bar that switches between a text box, a hold-to-talk record button, an
 * expression panel and an attachment panel, and keeps a list of images to preview before sending.
 * A constructor only inflates the layout; one of the two init overloads must run before anything
 * else, because it looks up every child view in initView and then registers every listener in
 * initListener. The icons, the flags mExpressionFlag and mAttachFlag, and inputFlag together
 * record which panel is open. A click on a bar button or a focus change updates them. Subclasses
 * do the actual sending through sendText and sendRecord.
 */
package com.taltevo.android.sdk.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.message.conversation.ui.ConversationAttachView;
import com.taltevo.android.message.conversation.widget.VolumeDialog;
import com.taltevo.android.sdk.widget.expression.ExpressionView;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.support.audio.RecordButton;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

public abstract class ZLInputView extends LinearLayout {

    /**
     * Kept from the constructor; the touch handler casts it to Activity when it requests
     * permissions, so this view must be inflated with an Activity context.
     */
    private Context mContext;

    /**
     * Overwrites the toggle state read by the voice/keyboard button; pass INPUT_STATE_VOICE or
     * INPUT_STATE_TEXT.
     */
    public void setInputFlag(int inputFlag) {
        this.inputFlag = inputFlag;
    }

    public static final int INPUT_STATE_VOICE = 1;
    public static final int INPUT_STATE_TEXT = 2;

    public ConversationAttachView mConversationAttachView;
    private VolumeDialog mDialog;

    // 录音按钮
    public RecordButton mBtnRecord;

    public ImageButton mBtnSendRecord;


    public TextView mTvVoice;

    /**
     * In practice it holds INPUT_STATE_VOICE while the text box is shown, so the next tap opens
     * the record button, and INPUT_STATE_TEXT while the record button is shown, as isShowRecord
     * sets it.
     */
    private int inputFlag = INPUT_STATE_VOICE;

    private PlayVoice mPlayVoice;
    private BaseFragmentActivity mActivity;
    private BaseFragment mFragment;

    public EditText mEtContent;

    private InputMethodManager inputMethodManager;

    public ImageButton mIBtnOthers;
    public ImageButton mIBtnExpression;

    public ExpressionView mExpressionView;

    /**
     * True means a tap on the expression button opens the panel; false means the panel is open and
     * a tap goes back to the keyboard. mAttachFlag works the same way for the attachment button.
     */
    public boolean mExpressionFlag = true;
    public boolean mAttachFlag = true;

    public LinearLayout mLlOthers;

    /**
     * Set on ACTION_DOWN and changed by vertical drags; on release it decides between finishing
     * and cancelling the recording.
     */
    private boolean isCancel = false;

    private boolean recordMode = true;

    private boolean supportAttachment = true;
    private boolean supportEmoji = true;

    private FrameLayout mLayoutPreviewImg;
    private ImageButton mBtnDeletePreview;
    private NetworkImageView mIvPreviewImg;
    /**
     * Images chosen for sending; only the first one is drawn in the preview, and a text send or
     * the delete button empties it.
     */
    private List<Image> mImages = new ArrayList<>();

    /**
     * The outer view given to init; setButtonState enables or disables it along with the bar's own
     * controls.
     */
    private View mView;

    private View mLayoutEditBar;
    private View mLayoutEdit;
    private View mLayoutBtnRight;
    /**
     * Receives the text box's focus changes, because setOnFocusChangeListener is overridden to
     * store the listener here instead of on this layout.
     */
    private View.OnFocusChangeListener mOnFocusChangeListener;

    public ZLInputView(Context context) {
        super(context);
        mContext = context;
        // 具体初始化要调init()
        LayoutInflater.from(context).inflate(R.layout.zl_input_bar, this);
    }

    public ZLInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // 具体初始化要调init()
        LayoutInflater.from(context).inflate(R.layout.zl_input_bar, this);
    }

    public ZLInputView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        // 具体初始化要调init()
        LayoutInflater.from(context).inflate(R.layout.zl_input_bar, this);
    }

    /**
     * Activity variant of the setup; mFragment stays null and is passed as null to the attachment
     * view. The three booleans must be set before initView, which reads them to hide buttons.
     */
    public void init(BaseFragmentActivity activity, View view, PlayVoice voice, boolean recordMode, boolean supportEmoji, boolean supportAttachment) {
        this.mView = view;
        this.mPlayVoice = voice;
        mActivity = activity;

        this.recordMode = recordMode;
        this.supportEmoji = supportEmoji;
        this.supportAttachment = supportAttachment;

        inputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        initView();
        initListener();
    }

    /**
     * Fragment variant; the fragment must already be attached to a BaseFragmentActivity, since
     * getActivity() is cast and used for the input method service.
     */
    public void init(BaseFragment fragment, View view, PlayVoice voice, boolean recordMode, boolean supportEmoji, boolean supportAttachment) {
        this.mView = view;
        this.mPlayVoice = voice;
        mFragment = fragment;
        mActivity = (BaseFragmentActivity) fragment.getActivity();

        this.recordMode = recordMode;
        this.supportEmoji = supportEmoji;
        this.supportAttachment = supportAttachment;

        inputMethodManager = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        initView();
        initListener();
    }

    private void initView() {
        // 文本输入框
        mEtContent = (EditText) findViewById(R.id.et_input_content);
        //android单行多行的设置
        mEtContent.setHorizontallyScrolling(false);//防止单行模式
        mEtContent.setMaxLines(4); // 输入框显示最多行数为4

        mBtnSendRecord = (ImageButton) findViewById(R.id.btn_input_send_record); // 切换语音、文字按钮

        mIBtnOthers = (ImageButton) findViewById(R.id.ibtn_input_attach);
        if (!supportAttachment) {
            mIBtnOthers.setVisibility(View.GONE);
        }

        mIBtnExpression = (ImageButton) findViewById(R.id.ibtn_input_expression);
        if (!supportEmoji) {
            mIBtnExpression.setVisibility(View.GONE);
        }

        // 根据ID从layout里面取出相应的控件
        mBtnRecord = (RecordButton) findViewById(R.id.btn_input_voice); // 录音按钮
        // Recordings go to the voice directory from FileManager, so each finished file path handed
        // to sendRecord lies there.
        mBtnRecord.setSaveDirPath(FileManager.getVoiceFileDir(mContext).getAbsolutePath()); // 录音存储路径
        mTvVoice = (TextView) findViewById(R.id.tv_input_voice); // 按住说话
        mExpressionView = (ExpressionView) findViewById(R.id.expression_view);
        ((LinearLayout.LayoutParams) mExpressionView.getLayoutParams()).width = DensityUtils.displayWidth(mContext);
        mExpressionView.updateLayoutHeight();
        // Chosen expressions go into the text box.
        mExpressionView.setHandleEditTextView(mEtContent);

        mLlOthers = (LinearLayout) findViewById(R.id.ll_others);
        mConversationAttachView = new ConversationAttachView(mContext);
        mConversationAttachView.attachActivity(mActivity);
        mConversationAttachView.attachFragment(mFragment);

        // The attachment view also acts on the text box; it starts with its items hidden and sits
        // inside mLlOthers, which isShowOthers sizes.
        mConversationAttachView.setHandleView(mEtContent);


        mConversationAttachView.setItemVisibility(false);
        mLlOthers.addView(mConversationAttachView);

        if (!recordMode) {
            mBtnSendRecord.setVisibility(View.GONE);
        }

        mLayoutPreviewImg = (FrameLayout) findViewById(R.id.layout_preview_img);
        mBtnDeletePreview = (ImageButton)findViewById(R.id.ibtn_delete_preview);
        mIvPreviewImg = (NetworkImageView) findViewById(R.id.iv_preview_img);

        mLayoutEditBar  = findViewById(R.id.input_bar_edit_layout);
        // The edit bar's background is forced to the white resource color whatever the layout
        // sets.
        mLayoutEditBar.setBackgroundColor(mActivity.getResources().getColor(R.color.bg_white));

        mLayoutEdit = findViewById(R.id.layout_edit);
        mLayoutBtnRight = findViewById(R.id.layout_btn_right);

        initInputLayout();
    }


    /**
     * 根据左右按钮数量动态调整中间输入框的宽度
     */
    private void initInputLayout() {
        // Button widths are only known after layout, so the margins are recomputed on each
        // pre-draw. The listener removes itself once the widths it depends on are positive. With
        // neither emoji nor attachment and no record mode it removes itself on the first pass.
        mLayoutBtnRight.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if(!supportEmoji && !supportAttachment){
                    if(recordMode){
                        if(mBtnSendRecord.getWidth() > 0){
                            mLayoutBtnRight.getViewTreeObserver().removeOnPreDrawListener(this);
                        }
                    }else{
                        mLayoutBtnRight.getViewTreeObserver().removeOnPreDrawListener(this);
                    }
                }else{
                    if (mLayoutBtnRight.getWidth() > 0){
                        mLayoutBtnRight.getViewTreeObserver().removeOnPreDrawListener(this);
                    }
                }


                // Left margin is the voice button width plus 8dp and right margin is the right
                // button group width plus 8dp. For example, a 40px button, a 96px group and 8dp
                // equal to 16px give margins of 56px and 112px.
                LayoutParams params = (LayoutParams) mLayoutEdit.getLayoutParams();
                params.setMargins(mBtnSendRecord.getWidth() + DensityUtils.dp2px(mContext, 8), params.topMargin, mLayoutBtnRight.getWidth() + DensityUtils.dp2px(mContext, 8), params.bottomMargin);
                mLayoutEdit.setLayoutParams(params);
                // Returning true lets the current frame draw with the new margins.
                return true;
            }
        });
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            if (view.getId() == R.id.btn_input_send_record) {
                // 点击语音/键盘切换按钮
                switch (inputFlag) {
                    case INPUT_STATE_VOICE:
                        // Going from text to voice: the keyboard and both panels are closed, the
                        // record button is shown, and the other two buttons are reset so their
                        // next tap opens their panels.
                        inputMethodManager.hideSoftInputFromWindow(mEtContent.getWindowToken(), 0); // 隐藏系统软键盘
                        mBtnSendRecord.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selector_keyboard_black)); // 显示键盘图标
                        inputFlag = 2; // 切换InputFlag
                        mEtContent.clearFocus();
                        isShowSmileyPicker(false);
                        isShowOthers(false);
                        isShowRecord(true);
                        mIBtnExpression.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selector_expression_black)); // 切换mIbtnExpression
                        mExpressionFlag = true; // 切换mExpressionFlag
                        mIBtnOthers.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selector_edittext_attach)); // 切换mIbtnOthers
                        mAttachFlag = true; // 切换mAttachFlag

                        break;
                    case INPUT_STATE_TEXT:
                        // 切回文字输入，按钮变为录音图标
                        hideAll();
                        mBtnSendRecord.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selector_audio_black));
                        inputFlag = 1;
                        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        mEtContent.requestFocus();
                        break;
                }

            } else if (view.getId() == R.id.ibtn_input_attach) {
                // Opening the attachment panel: the keyboard hide is requested first and the panel
                // appears 100 ms later. The expression button is reset so only one panel is marked
                // open.
                if (mAttachFlag) {
                    recordButtonRevert();
                    inputMethodManager.hideSoftInputFromWindow(mEtContent.getWindowToken(), 0);
                    mEtContent.clearFocus();
                    isShowSmileyPicker(false);
                    isShowRecord(false);
                    mEtContent.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isShowOthers(true);
                            mIBtnOthers.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selector_keyboard_circle));
                            mAttachFlag = false;
                            mIBtnExpression.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selector_expression_black));
                            mExpressionFlag = true;
                        }
                    }, 100);
                } else {
                    // The panel is already open, so it closes, the keyboard comes back, and both
                    // flags return to true.
                    hideAll();
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    mEtContent.requestFocus();
                    mIBtnOthers.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selector_edittext_attach));
                    mAttachFlag = true;
                    mIBtnExpression.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selector_expression_black));
                    mExpressionFlag = true;

                }

            } else if (view.getId() == R.id.ibtn_input_expression) {
                // Same sequence as the attachment button but for the expression panel; the
                // attachment button is reset once the picker shows.
                if (mExpressionFlag) {
                    recordButtonRevert();
                    inputMethodManager.hideSoftInputFromWindow(mEtContent.getWindowToken(), 0);
                    mEtContent.clearFocus();
                    isShowOthers(false);
                    isShowRecord(false);
                    mEtContent.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isShowSmileyPicker(true);
                            mIBtnExpression.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selector_keyboard_circle));

                            mExpressionFlag = false;
                            mIBtnOthers.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selector_edittext_attach));
                            mAttachFlag = true;
                        }
                    }, 100);
                } else {
                    hideAll();
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    mEtContent.requestFocus();
                    mIBtnExpression.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selector_expression_black));
                    mExpressionFlag = true;
                    mIBtnOthers.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selector_edittext_attach));
                    mAttachFlag = true;

                }
            } else if (view.getId() == R.id.ibtn_delete_preview) {
                clearPreviewImg();
            }
        }
    };

    private void initListener() {
        mBtnDeletePreview.setOnClickListener(mMildClickListener);
        mBtnSendRecord.setOnClickListener(mMildClickListener);
        mIBtnOthers.setOnClickListener(mMildClickListener);
        mIBtnExpression.setOnClickListener(mMildClickListener);

        // Gaining focus closes every panel and the record button and resets both panel buttons.
        // The stored outer listener is then told of every change, gain or loss.
        mEtContent.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    hideAll();
                    inputRevert();
                }
                if(mOnFocusChangeListener != null){
                    mOnFocusChangeListener.onFocusChange(v, hasFocus);
                }
            }

        });

        // Hold-to-talk handling. If storage or audio permission is missing it requests the
        // permission and returns false, so the gesture is not consumed and no recording starts.
        // Storage is checked before audio.
        mBtnRecord.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //检查权限
                if (!PermissionUtils.hasPermissionForStorage(mContext)) {
                    PermissionUtils.requestPermissions((Activity) mContext, PermissionUtils.PERMISSION_STORAGE,
                            PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE);
                    return false;
                }
                //检查录音权限
                if (!PermissionUtils.hasPermissionForAudio(mContext)) {
                    PermissionUtils.requestPermissions((Activity) mContext, PermissionUtils.PERMISSION_AUDIO,
                            PermissionUtils.PERMISSION_REQUEST_CODE_AUDIO);
                    return false;
                }
                switch (event.getAction()) {
                    // A fresh VolumeDialog is made for each press; UP, CANCEL and MOVE use this
                    // instance, so they rely on a prior DOWN.
                    case MotionEvent.ACTION_DOWN:
                        //取消播放
                        if (mPlayVoice.isPlaying()) {
                            mPlayVoice.stopPlay();
                        }
                        isCancel = false;
                        mDialog = new VolumeDialog(mContext);
                        mBtnRecord.initDialogAndStartRecord(mDialog);
                        mBtnRecord.setSelected(true);
                        mTvVoice.setText(R.string.button_voice_send);
                        mDialog.show();
                        // The home button is disabled while recording and enabled again on UP or
                        // CANCEL, so navigation cannot leave mid-recording.
                        mActivity.getSupportActionBar().setHomeButtonEnabled(false);
                        break;
                    // A system cancel marks the recording as cancelled and then runs the release
                    // code below.
                    case MotionEvent.ACTION_CANCEL:
                        isCancel = true;
                        // fall through
                    case MotionEvent.ACTION_UP:
                        // Finishing passes this view to the record button, which is where a
                        // finished recording can reach sendRecord; a cancel discards it.
                        if (!isCancel) {
                            mBtnRecord.finishRecord(ZLInputView.this);
                        } else {
                            mBtnRecord.cancelRecord();
                        }
                        mBtnRecord.setSelected(false);
                        mTvVoice.setText(R.string.button_voice);
                        mDialog.dismiss();
                        mActivity.getSupportActionBar().setHomeButtonEnabled(true);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        //向上滑动
                        if (event.getY() < mBtnRecord.mYpositon - StaticUtils.dpToPixel(20)) {
                            isCancel = true;
                            mDialog.setRecordState(isCancel);
                            mBtnRecord.mYpositon = (int) event.getY();
                            mBtnRecord.setSelected(true);
                            mTvVoice.setText(R.string.button_voice_cancel);
                            //向下滑动
                        } else if (event.getY() > mBtnRecord.mYpositon + StaticUtils.dpToPixel(20)) {
                            isCancel = false;
                            mDialog.setRecordState(isCancel);
                            mBtnRecord.mYpositon = (int) event.getY();
                            mBtnRecord.setSelected(true);
                            mTvVoice.setText(R.string.button_voice_send);
                        }
                        break;
                }
                // Every event that passes the permission checks is consumed, so the button keeps
                // receiving the rest of the gesture.
                return true;
            }
        });

        // Only the keyboard's send action is handled. An empty box with no preview images shows a
        // toast; otherwise the subclass sends, then the preview list is cleared. Returning true
        // stops the keyboard's default handling for send only.
        mEtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if(mEtContent.length() == 0 && mImages.size() <= 0){
                        ToastManager.show(mContext, R.string.toast_input_null_content);
                    }else{
                        sendText();
                        clearPreviewImg();
                        inputFlag = 2;
                    }
                    handled = true;
                }
                return handled;
            }
        });
    }

    /**
     * Replaces the stored images and shows the first one in the preview; a null or empty list is
     * ignored and leaves the previous images and preview as they were.
     */
    public void showPreviewImg(List<Image> images){
        if(images != null && images.size() > 0){
            mImages.clear();
            mImages.addAll(images);
            if(mImages.get(0) != null){
                RequestManager.applyPortrait(mIvPreviewImg, mImages.get(0).urlPath);
            }
            mLayoutPreviewImg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empties the image list, so the empty-content check on send counts only the text afterwards.
     */
    public void clearPreviewImg(){
        mImages.clear();
        mLayoutPreviewImg.setVisibility(View.GONE);
    }

    /**
     * 显示图片
     */
    public void showPreviewImg(){
        // Shows the preview again from the images already stored, for example after
        // hidePreviewImg, which hides the view but keeps the list.
        if(mImages != null && mImages.size() > 0){
            if(mImages.get(0) != null){
                RequestManager.applyPortrait(mIvPreviewImg, mImages.get(0).urlPath);
            }
            mLayoutPreviewImg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏图片
     */
    public void hidePreviewImg(){
        mLayoutPreviewImg.setVisibility(GONE);
    }


    /**
     * Returns the internal list object itself, so a caller's changes affect what is previewed and
     * what the send check sees.
     */
    public List<Image> getImages() {
        return mImages;
    }

    /**
     * 发送文字
     */
    public abstract void sendText();

    /**
     * 发送录音，按住按钮录音
     */
    public abstract void sendRecord(String filePath, int duration);

    /**
     * 展开录音布局
     */
    public void isShowRecord(boolean isShow) {
        // Showing the record button hides the text box and sets the toggle to the keyboard icon;
        // hiding it restores the box and the audio icon. inputFlag is set to match in both cases.
        if (isShow) {
            mEtContent.setVisibility(View.GONE);
            mBtnRecord.setVisibility(View.VISIBLE);
            mTvVoice.setVisibility(View.VISIBLE);
            mBtnSendRecord.setImageResource(R.drawable.selector_keyboard_black);
            inputFlag = INPUT_STATE_TEXT;
        } else {
            mBtnRecord.setVisibility(View.GONE);
            mTvVoice.setVisibility(View.GONE);
            mEtContent.setVisibility(View.VISIBLE);
            mBtnSendRecord.setImageResource(R.drawable.selector_audio_black);
            inputFlag = INPUT_STATE_VOICE;
        }
    }

    /**
     * 展开表情布局
     */
    public void isShowSmileyPicker(boolean isShow) {
        if (isShow) {
            mExpressionView.show();
        } else {
            mExpressionView.hide();
        }
    }

    /**
     * 展开发送图片布局
     */
    public void isShowOthers(boolean isShow) {
        if (isShow) {
            // The attachment panel and its content take the current soft keyboard height from
            // SmileyUtils.
            int curKeyboardHeight = SmileyUtils.getKeyboardHeight(mActivity);
            mLlOthers.getLayoutParams().height = curKeyboardHeight;
            mConversationAttachView.getLayoutParams().height = curKeyboardHeight;
            mLlOthers.setVisibility(View.VISIBLE);
        } else {
            // It hides only when the panel is shown on screen.
            if (mLlOthers.isShown()) {
                mLlOthers.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 隐藏所有输入框
     */
    public void hideAll() {
        // Closing the record button here also puts the text box back and sets inputFlag to
        // INPUT_STATE_VOICE, so every caller of hideAll leaves text mode active.
        isShowRecord(false);
        isShowSmileyPicker(false);
        isShowOthers(false);
    }

    /**
     * Resets both panel buttons to their closed icons and flags without changing which views are
     * visible.
     */
    public void inputRevert() {
        mIBtnExpression.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selector_expression_black));
        mExpressionFlag = true;
        mIBtnOthers.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selector_edittext_attach));
        mAttachFlag = true;
    }

    /**
     * 语音按钮恢复
     */
    private void recordButtonRevert() {
        // In record mode it restores the audio icon only when the box is empty and the text box is
        // the active input.
        if(this.recordMode){
            if (mEtContent.length() == 0 && this.inputFlag == INPUT_STATE_VOICE) {
                mBtnSendRecord.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selector_audio_black));
            }
        }
    }

    /**
     * 设置控件状态
     */
    public void setButtonState(boolean state) {
        // True restores the normal icons; false swaps in the pressed icons. Both cases then set
        // enabled and clickable to match, including the outer view from init.
        if (state) {
            mBtnSendRecord.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selector_keyboard_black));
            mIBtnOthers.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selector_edittext_attach));
            mIBtnExpression.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selector_expression_black));
        } else {
            mBtnSendRecord.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_keyboard_black_pressed));
            mIBtnOthers.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_edittext_attach_pressed));
            mIBtnExpression.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_attach_expression_black_pressed));
        }

        mView.setEnabled(state);
        mEtContent.setEnabled(state);
        mBtnSendRecord.setClickable(state);
        mIBtnOthers.setClickable(state);
        mIBtnExpression.setClickable(state);
    }

    /**
     * 设置EditText的提示文字
     */
    public void setEditHintText(String hintString) {
        mEtContent.setHint(hintString);
    }

    public void setTextContent(CharSequence content) {
        mEtContent.setText(content);
    }

    public void setTextContent(String textContent) {
        mEtContent.setText(textContent);
    }

    /**
     * Returns null only when the box has no Editable; an empty box gives an empty string.
     */
    public String getTextContent() {
        Editable editable = mEtContent.getText();
        if (editable != null) {
            return editable.toString();
        }
        return null;
    }

    public void clearTextContent(String hint) {
        mEtContent.setText("");
        mEtContent.setHint(hint);
    }

    public EditText getEditText() {
        return mEtContent;
    }

    /**
     * 判断表情 or 附件是否可见
     */
    public boolean isExpandBottom() {
        // True when either the expression panel or the attachment panel is visible; the record
        // button does not count.
        return mExpressionView.getVisibility() == View.VISIBLE
                || mLlOthers.getVisibility() == View.VISIBLE;
    }

    /**
     * 输入框获取焦点并弹出软键盘
     */
    public void setFocus() {
        if (mEtContent == null) {
            return;
        }
        // The cursor goes to the end of the existing text before the keyboard is toggled open.
        mEtContent.setFocusable(true);
        mEtContent.requestFocus();
        mEtContent.setSelection(mEtContent.length());
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Permission results are passed to the attachment view; false when it has not been created,
     * that is before init.
     */
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if(mConversationAttachView != null){
            return mConversationAttachView.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        return false;
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        this.mOnFocusChangeListener = onFocusChangeListener;
    }
}
