/*
 * Shows the detail screen for one service-alliance entry: an embedded web page plus a bottom bar
 * whose buttons depend on the entry's data. The arguments carry the entry as JSON and a long type.
 * onCreate parses them into mServiceAllianceDTO. onCreateView then inflates the layout, finds the
 * views, attaches one shared click listener and calls loadData, which embeds a WebViewFragment and
 * picks the bottom-bar layout from four flags. The click listener sends taps to the comment, call,
 * chat or apply actions. When both phone and online chat exist, it goes through a lazily built
 * bottom dialog instead. onStart reloads the embedded page every time the fragment starts again,
 * so the page is fresh after returning from any screen opened here.
 */
package com.taltevo.android.vendor.modual.servicealliance.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.browser.ui.WebViewFragment;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.servicealliance.activity.CommentActivity;
import com.taltevo.android.vendor.modual.servicealliance.activity.ServiceAllianceApplyActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.yellowPage.JumpType;
import com.taltevo.rest.yellowPage.ServiceAllianceDTO;

import java.util.ArrayList;

/**
 * A single fragment drives both the web content and the action bar below it, and reads one DTO for
 * both the layout decisions in loadData and the click handling.
 */
public class ServiceAllianceDetailFragment extends BaseFragment {

    private static final String TAG = ServiceAllianceDetailFragment.class.getSimpleName();

    /**
     * Ids of the two choices in the bottom dialog; onClick compares the tapped item's id against
     * these two values.
     */
    private static final int INDEX_ONLINE = 0;
    private static final int INDEX_PHONE = 1;

    /**
     * Argument keys written by actionActivity and read back in onCreate; any other launcher must
     * use the same keys for the fragment to find its data.
     */
    public static final String KEY_DATA = "json";
    public final static String KEY_TYPE = "type";

    /**
     * Stays null when the entry has no detail URL, which is why onStart checks it before asking
     * for a reload.
     */
    private WebViewFragment mWebViewFragment;

    private FrameLayout mWebContainer;

    private LinearLayout mBottomContainer;
    private LinearLayout mCommentContainer;
    private LinearLayout mConsultContainer;
    private ImageView mImgComment;
    private ImageView mImgConsult;
    private TextView mTvConsult;
    private TextView mTvComment;
    private TextView mTvApply;

    /**
     * Divider views between the bar's items; only the multi-item branches of loadData change their
     * visibility, so the single-item branches leave them as the layout defines them.
     */
    private View mFirstLine;
    private View mSecondView;
    /**
     * Read from the arguments with a default of 0 and never interpreted here; it is only passed on
     * unchanged to the apply activity.
     */
    private long mType;

    /**
     * Parsed once in onCreate; loadData does nothing when it is null, and every click handler
     * reads it at the moment of the click.
     */
    private ServiceAllianceDTO mServiceAllianceDTO;

    /**
     * Packs the entry JSON and the type into a Bundle under KEY_DATA and KEY_TYPE and asks
     * FragmentLaunch to host this fragment by class name.
     */
    public static void actionActivity(Context context, String json, long type) {
        Bundle args = new Bundle();
        args.putString(KEY_DATA, json);
        args.putLong(KEY_TYPE, type);
        FragmentLaunch.launch(context, ServiceAllianceDetailFragment.class.getName(), args);
    }

    /**
     * Plain factory that attaches the given Bundle unchanged; that Bundle must contain KEY_DATA
     * and may contain KEY_TYPE for onCreate to work.
     */
    public static Fragment newInstance(Bundle args) {
        ServiceAllianceDetailFragment fragment = new ServiceAllianceDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments must have been set before this runs; with no Bundle the next line throws a
        // NullPointerException.
        Bundle bundle = getArguments();
        String json = bundle.getString(KEY_DATA);
        mServiceAllianceDTO = GsonHelper.fromJson(json, ServiceAllianceDTO.class);
        // A missing type key yields 0L rather than failing.
        mType = bundle.getLong(KEY_TYPE, 0L);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: initView fills the view fields, initListener attaches listeners to
        // them, and loadData changes their visibility and layout, so neither of the later calls
        // may run first.
        View view = inflater.inflate(R.layout.fragment_organization, container, false);
        initView(view);
        initListener();
        loadData();
        return view;
    }

    private void initView(View view) {
        // The action bar is hidden every time the view is created, so the web page and bottom bar
        // fill the screen.
        getSupportActionBar().hide();

        mWebContainer = (FrameLayout) view.findViewById(R.id.web_container);

        mBottomContainer = (LinearLayout) view.findViewById(R.id.apply_container);
        mCommentContainer = (LinearLayout) view.findViewById(R.id.comment_container);
        mConsultContainer = (LinearLayout) view.findViewById(R.id.consult_container);
        mImgComment = (ImageView) view.findViewById(R.id.img_comment);
        mTvComment = (TextView) view.findViewById(R.id.tv_comment);
        mImgConsult = (ImageView) view.findViewById(R.id.img_consult);
        mTvConsult = (TextView) view.findViewById(R.id.tv_consult);
        mTvApply = (TextView) view.findViewById(R.id.tv_apply);
        mFirstLine = view.findViewById(R.id.first_line);// 分隔线位置
        mSecondView = view.findViewById(R.id.second_line);
    }

    private void initListener() {
        // All three clickable views share one listener, which tells them apart by view id in
        // onMildClick.
        mCommentContainer.setOnClickListener(mMildClickListener);
        mConsultContainer.setOnClickListener(mMildClickListener);
        mTvApply.setOnClickListener(mMildClickListener);
    }

    private void loadData() {

        // With no parsed entry, no web page is added and the bottom bar keeps its state from the
        // layout file.
        if(mServiceAllianceDTO != null) {
            if(!TextUtils.isEmpty(mServiceAllianceDTO.getDetailUrl())) {
                mWebViewFragment = WebViewFragment.newInstance(mServiceAllianceDTO.getDetailUrl(), null, false);
                // commitAllowingStateLoss lets the transaction go through even if the host has
                // already saved its state, at the price that the change may be lost if that state
                // is restored.
                getChildFragmentManager().beginTransaction().replace(R.id.web_container, mWebViewFragment).commitAllowingStateLoss();
            }
            // A null count is shown as 0, but isComment depends only on the count being non-null.
            // For example, a count of null hides the comment button, while a count of 0 shows it
            // with the text 0.
            int commentCount = mServiceAllianceDTO.getCommentCount() == null ? 0 : mServiceAllianceDTO.getCommentCount();

            boolean isComment = mServiceAllianceDTO.getCommentCount() != null;
            boolean isPhone = !Utils.isNullString(mServiceAllianceDTO.getContactMobile());
            // Registration is enabled by a non-empty button title or by any jump type other than
            // NONE's code. A null jump type with an empty title counts as no registration.
            boolean isRegist = !Utils.isNullString(mServiceAllianceDTO.getButtonTitle()) || (mServiceAllianceDTO.getJumpType() != null && mServiceAllianceDTO.getJumpType() != JumpType.NONE.getCode()) ;
            // Online chat is available only when the service uid is present and non-zero; a null
            // uid is treated as 0.
            boolean isOnlineConsult = !(0L == (mServiceAllianceDTO.getOnlineServiceUid() == null ? 0L : mServiceAllianceDTO.getOnlineServiceUid()));
            // 利用相应的参数做相应的ui变化
            FrameLayout.LayoutParams webContainerParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // Each of the three params has zero width and matches the parent's height, so the
            // weights set in the branches below decide how the bar's width is split among comment,
            // consult and apply.
            LinearLayout.LayoutParams pLp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            LinearLayout.LayoutParams cLp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            LinearLayout.LayoutParams aLp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);

            // The chain covers 15 of the 16 combinations of the four flags, one branch each; the
            // combination where all are false falls through to the final else, which hides the
            // bar.
            if (isComment && !isPhone && !isOnlineConsult && !isRegist) {
                // 只显示评论，其他不显示

                mBottomContainer.setVisibility(View.VISIBLE);

                mCommentContainer.setVisibility(View.VISIBLE);
                mConsultContainer.setVisibility(View.GONE);
                mTvApply.setVisibility(View.GONE);
                // Reserving a bottom margin the height of btn_status_height keeps the bar from
                // covering the end of the web page; every branch that shows the bar does this.
                webContainerParams.bottomMargin = this.getResources().getDimensionPixelOffset(R.dimen.btn_status_height);
                mWebContainer.setLayoutParams(webContainerParams);
                // In the branches without registration the icon is hidden and the text is
                // enlarged, so the label alone fills the button.
                mImgComment.setVisibility(View.GONE);
                mTvComment.setText("评论（"+commentCount+")");
                mTvComment.setTextAppearance(getContext(),R.style.Sdk_TextAppearance_Theme_Large);
            }else if (!isComment && isPhone && !isOnlineConsult && !isRegist) {
                // 只显示电话咨询

                mBottomContainer.setVisibility(View.VISIBLE);

                mCommentContainer.setVisibility(View.GONE);
                mConsultContainer.setVisibility(View.VISIBLE);
                mTvApply.setVisibility(View.GONE);
                webContainerParams.bottomMargin = this.getResources().getDimensionPixelOffset(R.dimen.btn_status_height);
                mWebContainer.setLayoutParams(webContainerParams);
                mImgConsult.setVisibility(View.GONE);
                mTvConsult.setText("电话咨询");
                mTvConsult.setTextAppearance(getContext(),R.style.Sdk_TextAppearance_Theme_Large);
            }else if (!isComment && !isPhone && isOnlineConsult && !isRegist) {
                // 只显示在线咨询

                mBottomContainer.setVisibility(View.VISIBLE);

                mCommentContainer.setVisibility(View.GONE);
                mConsultContainer.setVisibility(View.VISIBLE);
                mTvApply.setVisibility(View.GONE);
                webContainerParams.bottomMargin = this.getResources().getDimensionPixelOffset(R.dimen.btn_status_height);
                mWebContainer.setLayoutParams(webContainerParams);
                mImgConsult.setVisibility(View.GONE);
                mTvConsult.setText("在线咨询");
                mTvConsult.setTextAppearance(getContext(),R.style.Sdk_TextAppearance_Theme_Large);
            }else if (!isComment && isPhone && isOnlineConsult && !isRegist) {
                // 只显示 电话咨询和在线咨询

                mBottomContainer.setVisibility(View.VISIBLE);

                mCommentContainer.setVisibility(View.GONE);
                mConsultContainer.setVisibility(View.VISIBLE);

                mTvApply.setVisibility(View.GONE);
                webContainerParams.bottomMargin = this.getResources().getDimensionPixelOffset(R.dimen.btn_status_height);
                mWebContainer.setLayoutParams(webContainerParams);
                mImgConsult.setVisibility(View.GONE);
                // With both phone and online chat available, the button gets a general label, and
                // tapping it opens the bottom dialog instead of acting directly.
                mTvConsult.setText("客服");
                mTvConsult.setTextAppearance(getContext(),R.style.Sdk_TextAppearance_Theme_Large);
            }else if (!isComment && !isPhone && !isOnlineConsult && isRegist) {
                // 只显示立即报名按钮

                mBottomContainer.setVisibility(View.VISIBLE);

                mCommentContainer.setVisibility(View.GONE);
                mConsultContainer.setVisibility(View.GONE);
                mTvApply.setVisibility(View.VISIBLE);
                webContainerParams.bottomMargin = this.getResources().getDimensionPixelOffset(R.dimen.btn_status_height);
                mWebContainer.setLayoutParams(webContainerParams);
                // Only this apply-only branch restyles the button with a white background and
                // theme-colored text; the other branches that show the apply button keep its
                // layout styling.
                mTvApply.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_white));
                mTvApply.setText(mServiceAllianceDTO.getButtonTitle());
                mTvApply.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_theme));
            }else if (isComment && isPhone && !isOnlineConsult && !isRegist) {
                // 只显示评论和电话咨询

                mBottomContainer.setVisibility(View.VISIBLE);

                mCommentContainer.setVisibility(View.VISIBLE);
                mConsultContainer.setVisibility(View.VISIBLE);
                mTvApply.setVisibility(View.GONE);
                // The first divider separates comment from consult, and the second is hidden in
                // every branch that touches it.
                mFirstLine.setVisibility(View.VISIBLE);
                mSecondView.setVisibility(View.GONE);
                webContainerParams.bottomMargin = this.getResources().getDimensionPixelOffset(R.dimen.btn_status_height);
                mImgComment.setVisibility(View.GONE);
                mTvComment.setText("评论（"+commentCount+")");
                mTvComment.setTextAppearance(getContext(),R.style.Sdk_TextAppearance_Theme_Large);
                mImgConsult.setVisibility(View.GONE);
                mTvConsult.setText("电话咨询");
                mTvConsult.setTextAppearance(getContext(),R.style.Sdk_TextAppearance_Theme_Large);

                // Equal weights of 1 and 1 give comment and consult half the bar width each.
                pLp.weight = 1.0f;
                mCommentContainer.setLayoutParams(pLp);
                cLp.weight = 1.0f;
                mConsultContainer.setLayoutParams(cLp);
                // The web container's params are applied here, after the weights, just as in the
                // other branches; only the order differs.
                mWebContainer.setLayoutParams(webContainerParams);
            }else if (isComment && !isPhone && isOnlineConsult && !isRegist) {
                // 只显示评论和在线咨询

                mBottomContainer.setVisibility(View.VISIBLE);

                mCommentContainer.setVisibility(View.VISIBLE);
                mConsultContainer.setVisibility(View.VISIBLE);
                mTvApply.setVisibility(View.GONE);
                mFirstLine.setVisibility(View.VISIBLE);
                mSecondView.setVisibility(View.GONE);
                webContainerParams.bottomMargin = this.getResources().getDimensionPixelOffset(R.dimen.btn_status_height);
                mImgConsult.setVisibility(View.GONE);
                mImgComment.setVisibility(View.GONE);
                mTvComment.setText("评论(" + commentCount + ")");
                mTvComment.setTextAppearance(getContext(),R.style.Sdk_TextAppearance_Theme_Large);
                mTvConsult.setText("在线咨询");
                mTvConsult.setTextAppearance(getContext(),R.style.Sdk_TextAppearance_Theme_Large);

                pLp.weight = 1.0f;
                mCommentContainer.setLayoutParams(pLp);
                cLp.weight = 1.0f;
                mConsultContainer.setLayoutParams(cLp);
                mWebContainer.setLayoutParams(webContainerParams);
            }else if (isComment && isPhone && isOnlineConsult && !isRegist) {
                // 显示所有评论、电话咨询、在线咨询，没有报名

                mBottomContainer.setVisibility(View.VISIBLE);

                mCommentContainer.setVisibility(View.VISIBLE);
                mConsultContainer.setVisibility(View.VISIBLE);
                mTvApply.setVisibility(View.GONE);
                // 分割线
                mFirstLine.setVisibility(View.VISIBLE);
                mSecondView.setVisibility(View.GONE);
                webContainerParams.bottomMargin = this.getResources().getDimensionPixelOffset(R.dimen.btn_status_height);
                mImgConsult.setVisibility(View.GONE);
                mImgComment.setVisibility(View.GONE);
                mTvComment.setText("评论(" + commentCount + ")");
                mTvComment.setTextAppearance(getContext(),R.style.Sdk_TextAppearance_Theme_Large);
                mTvConsult.setText("客服");
                mTvConsult.setTextAppearance(getContext(),R.style.Sdk_TextAppearance_Theme_Large);

                pLp.weight = 1.0f;
                mCommentContainer.setLayoutParams(pLp);
                cLp.weight = 1.0f;
                mConsultContainer.setLayoutParams(cLp);
                mWebContainer.setLayoutParams(webContainerParams);
            }else if (isComment && !isPhone && !isOnlineConsult && isRegist) {
                /*显示评论和报名按钮*/

                mBottomContainer.setVisibility(View.VISIBLE);

                mCommentContainer.setVisibility(View.VISIBLE);
                mConsultContainer.setVisibility(View.GONE);
                mTvApply.setVisibility(View.VISIBLE);
                // With no consult button between them, both dividers are hidden.
                mFirstLine.setVisibility(View.GONE);
                mSecondView.setVisibility(View.GONE);
                webContainerParams.bottomMargin = this.getResources().getDimensionPixelOffset(R.dimen.btn_status_height);

                mTvComment.setText("评论(" + commentCount + ")");
                mTvApply.setText(mServiceAllianceDTO.getButtonTitle());

                pLp.weight = 1.0f;
                mCommentContainer.setLayoutParams(pLp);
                // Weights 1 and 4 split the width 1:4, so comment takes one fifth and the apply
                // button four fifths.
                aLp.weight = 4.0f;
                mTvApply.setLayoutParams(aLp);
                mWebContainer.setLayoutParams(webContainerParams);
            }else if (!isComment && isPhone && !isOnlineConsult && isRegist) {
                // 显示电话咨询和报名按钮

                mBottomContainer.setVisibility(View.VISIBLE);

                mCommentContainer.setVisibility(View.GONE);
                mConsultContainer.setVisibility(View.VISIBLE);
                mTvApply.setVisibility(View.VISIBLE);
                mFirstLine.setVisibility(View.GONE);
                mSecondView.setVisibility(View.GONE);
                webContainerParams.bottomMargin = this.getResources().getDimensionPixelOffset(R.dimen.btn_status_height);
                mWebContainer.setLayoutParams(webContainerParams);
                mTvConsult.setText("电话咨询");
                // In the branches with registration, the consult icon is kept visible and swapped
                // to match the channel, instead of being hidden as in the branches without
                // registration.
                mImgConsult.setImageResource(R.drawable.seivice_union_consult);
                mTvApply.setText(mServiceAllianceDTO.getButtonTitle());

                cLp.weight = 1.0f;
                mConsultContainer.setLayoutParams(cLp);
                // Same 1:4 split as the comment-and-apply case, with consult in place of comment.
                aLp.weight = 4.0f;
                mTvApply.setLayoutParams(aLp);
            }else if (!isComment && !isPhone && isOnlineConsult && isRegist) {
                // 显示在线咨询和报名按钮

                mBottomContainer.setVisibility(View.VISIBLE);

                mCommentContainer.setVisibility(View.GONE);
                mConsultContainer.setVisibility(View.VISIBLE);
                mTvApply.setVisibility(View.VISIBLE);
                mFirstLine.setVisibility(View.GONE);
                mSecondView.setVisibility(View.GONE);
                webContainerParams.bottomMargin = this.getResources().getDimensionPixelOffset(R.dimen.btn_status_height);
                mWebContainer.setLayoutParams(webContainerParams);
                mTvConsult.setText("在线咨询");
                mImgConsult.setImageResource(R.drawable.seivice_union_onlineconsultant);
                mTvApply.setText(mServiceAllianceDTO.getButtonTitle());

                cLp.weight = 1.0f;
                mConsultContainer.setLayoutParams(cLp);
                aLp.weight = 4.0f;
                mTvApply.setLayoutParams(aLp);
            }else if (!isComment && isPhone && isOnlineConsult && isRegist) {
                // 显示电话咨询和在线咨询和报名按钮

                mBottomContainer.setVisibility(View.VISIBLE);

                mCommentContainer.setVisibility(View.GONE);
                mConsultContainer.setVisibility(View.VISIBLE);
                mTvApply.setVisibility(View.VISIBLE);
                mFirstLine.setVisibility(View.GONE);
                mSecondView.setVisibility(View.GONE);
                webContainerParams.bottomMargin = this.getResources().getDimensionPixelOffset(R.dimen.btn_status_height);
                mWebContainer.setLayoutParams(webContainerParams);
                mTvConsult.setText("客服");
                // The general customer-service icon goes with the general label, because tapping
                // this button opens the choice dialog.
                mImgConsult.setImageResource(R.drawable.seivice_union_customerservice);
                mTvApply.setText(mServiceAllianceDTO.getButtonTitle());

                cLp.weight = 1.0f;
                mConsultContainer.setLayoutParams(cLp);
                aLp.weight = 4.0f;
                mTvApply.setLayoutParams(aLp);
            }else if (isComment && !isPhone && isOnlineConsult && isRegist) {
                // 显示评论、在线咨询和报名按钮

                mBottomContainer.setVisibility(View.VISIBLE);

                mCommentContainer.setVisibility(View.VISIBLE);
                mConsultContainer.setVisibility(View.VISIBLE);
                mTvApply.setVisibility(View.VISIBLE);
                // With three items, only the first divider is shown, between comment and consult.
                mFirstLine.setVisibility(View.VISIBLE);
                mSecondView.setVisibility(View.GONE);
                webContainerParams.bottomMargin = this.getResources().getDimensionPixelOffset(R.dimen.btn_status_height);
                mWebContainer.setLayoutParams(webContainerParams);

                mTvComment.setText("评论(" + commentCount + ")");
                mTvConsult.setText("在线咨询");
                mImgConsult.setImageResource(R.drawable.seivice_union_onlineconsultant);
                mTvApply.setText(mServiceAllianceDTO.getButtonTitle());

                pLp.weight = 1.0f;
                mCommentContainer.setLayoutParams(pLp);
                cLp.weight = 1.0f;
                mConsultContainer.setLayoutParams(cLp);
                // Weights 1, 1 and 3 give comment and consult one fifth of the width each and the
                // apply button three fifths.
                aLp.weight = 3.0f;
                mTvApply.setLayoutParams(aLp);
            }else if (isComment && isPhone && !isOnlineConsult && isRegist) {
                // 显示评论、电话咨询和报名按钮

                mBottomContainer.setVisibility(View.VISIBLE);

                mCommentContainer.setVisibility(View.VISIBLE);
                mConsultContainer.setVisibility(View.VISIBLE);
                mTvApply.setVisibility(View.VISIBLE);
                mFirstLine.setVisibility(View.VISIBLE);
                mSecondView.setVisibility(View.GONE);
                webContainerParams.bottomMargin = this.getResources().getDimensionPixelOffset(R.dimen.btn_status_height);
                mWebContainer.setLayoutParams(webContainerParams);

                mTvComment.setText("评论(" + commentCount + ")");
                mTvConsult.setText("电话咨询");
                mImgConsult.setImageResource(R.drawable.seivice_union_consult);
                mTvApply.setText(mServiceAllianceDTO.getButtonTitle());

                pLp.weight = 1.0f;
                mCommentContainer.setLayoutParams(pLp);
                cLp.weight = 1.0f;
                mConsultContainer.setLayoutParams(cLp);
                aLp.weight = 3.0f;
                mTvApply.setLayoutParams(aLp);
            }else if (isComment && isPhone && isOnlineConsult && isRegist) {
                // 显示所有组件

                mBottomContainer.setVisibility(View.VISIBLE);

                mCommentContainer.setVisibility(View.VISIBLE);
                mConsultContainer.setVisibility(View.VISIBLE);
                mTvApply.setVisibility(View.VISIBLE);
                mFirstLine.setVisibility(View.VISIBLE);
                mSecondView.setVisibility(View.GONE);
                webContainerParams.bottomMargin = this.getResources().getDimensionPixelOffset(R.dimen.btn_status_height);
                mWebContainer.setLayoutParams(webContainerParams);

                mTvComment.setText("评论(" + commentCount + ")");
                mTvConsult.setText("客服");
                mImgConsult.setImageResource(R.drawable.seivice_union_customerservice);
                mTvApply.setText(mServiceAllianceDTO.getButtonTitle());

                pLp.weight = 1.0f;
                mCommentContainer.setLayoutParams(pLp);
                cLp.weight = 1.0f;
                mConsultContainer.setLayoutParams(cLp);
                aLp.weight = 3.0f;
                mTvApply.setLayoutParams(aLp);
            }else{
                // 都不显示
                mBottomContainer.setVisibility(View.GONE);
                // With every flag false, the bar is hidden and the margin set to 0, so the web
                // page fills the whole container.
                webContainerParams.bottomMargin = 0;
                mWebContainer.setLayoutParams(webContainerParams);
            }
        }
    }

    /**
     * Built on first use and reused on every later call, so the item list is fixed after the first
     * show. The listener still reads mServiceAllianceDTO when an item is tapped.
     */
    private BottomDialog chooseDialog;
    private void showBottomDialog() {

        // The dialog is only reached from the consult handler when both phone and online chat are
        // present, so both items are offered at once.
        if (chooseDialog == null){
            ArrayList<BottomDialogItem> items = new ArrayList<>();
            items.add(new BottomDialogItem(INDEX_ONLINE, "在线咨询"));
            items.add(new BottomDialogItem(INDEX_PHONE, "电话咨询"));
            chooseDialog = new BottomDialog(getActivity(), items, new BottomDialog.OnBottomDialogClickListener() {
                @Override
                public void onClick(BottomDialogItem item) {
                    // 取消项
                    if (item.id == 65536){
                        return;
                    }
                    if (item.id == INDEX_ONLINE) {
                        // Starting a chat requires the AUTH access check; if it fails, the handler
                        // returns without opening a conversation.
                        if(!AccessController.verify(getActivity(), new Access[]{Access.AUTH})) {
                            return;
                        }
                        long onlineServiceUid  =  mServiceAllianceDTO.getOnlineServiceUid() == null ? 0L : mServiceAllianceDTO.getOnlineServiceUid();  //在线客服的Id，客服聊天就和它进行聊天
                        // The uid is checked again at tap time, so a zero or null uid opens
                        // nothing.
                        if (!(0L == onlineServiceUid)) {
                            ConversationActivity.actionConversation(getActivity(), 5, onlineServiceUid);
                        }
                    } else if (item.id == INDEX_PHONE) {
                        // Dialing happens only when the contact number is non-empty, and the
                        // number is read again from the DTO at tap time.
                        if (!Utils.isNullString(mServiceAllianceDTO.getContactMobile())) {
                            DeviceUtils.call(getContext(), mServiceAllianceDTO.getContactMobile());
                        }
                    }
                }
            });
        }

        chooseDialog.show();
    }

    /**
     * Sends each tap to an action by view id; these are the three views registered in
     * initListener.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.comment_container) {
                // 评论
                if (!AccessController.verify(getActivity(), new Access[]{Access.AUTH})) {
                    return;
                }

                // The entry's comment token is passed unchanged to the comment screen.
                CommentActivity.actionActivity(getContext(), mServiceAllianceDTO.getCommentToken());
            } else if (v.getId() == R.id.consult_container) {
                // The two flags are worked out again with the same formulas as in loadData, so the
                // action taken matches the label chosen for the consult button.
                boolean isPhone = !Utils.isNullString(mServiceAllianceDTO.getContactMobile());
                long onlineServiceUid  =  mServiceAllianceDTO.getOnlineServiceUid() == null ? 0L : mServiceAllianceDTO.getOnlineServiceUid();  //在线客服的Id，客服聊天就和它进行聊天
                String onlineServiceUname = mServiceAllianceDTO.getOnlineServiceUname();   //在线客服的名称
                boolean isOnlineConsult = !(0L == onlineServiceUid);
                // Both channels open the choice dialog, phone alone dials at once, and online
                // alone checks AUTH and opens a chat. With neither, only a log line is written;
                // loadData shows the consult button only when at least one channel exists.
                if (isPhone && isOnlineConsult){
                    showBottomDialog();
                }else if (isPhone && !isOnlineConsult){
                    if (!Utils.isNullString(mServiceAllianceDTO.getContactMobile())) {
                        DeviceUtils.call(getContext(), mServiceAllianceDTO.getContactMobile());
                    }
                } else if (!isPhone && isOnlineConsult) {
                    // 在线客服
                    if(!AccessController.verify(getActivity(), new Access[]{Access.AUTH})) {
                        return;
                    }
                    ConversationActivity.actionConversation(getActivity(), 5, onlineServiceUid);
                }else{
                    Log.i(TAG, "No such situation");
                }

            } else if (v.getId() == R.id.tv_apply) {
                // A null support type is treated as 2, so it follows the same path as 0.
                byte supportType = 2;
                if (mServiceAllianceDTO.getSupportType() != null){
                    supportType = mServiceAllianceDTO.getSupportType();
                }
                // Values 0 and 2 go on to the jump-type check, 1 shows a message that registration
                // is not possible, and any other value does nothing.
                switch (supportType){
                    case 0:
                    case 2:
                        Long jumpType = mServiceAllianceDTO.getJumpType();
                        // A null jump type stays NONE, which reaches the default case and does
                        // nothing.
                        JumpType jumpType1 = JumpType.NONE;
                        if (jumpType != null){
                            jumpType1 = JumpType.fromCode(jumpType);
                        }
                        // Only the TEMPLATE jump type opens the apply screen; every other jump
                        // type leaves the tap without effect.
                        switch (jumpType1) {
                            case TEMPLATE:
                                // The whole entry is serialized back to JSON and passed on with
                                // mType, so the apply screen gets the same data this fragment
                                // parsed.
                                String data = GsonHelper.toJson(mServiceAllianceDTO);
                                ServiceAllianceApplyActivity.actionActivity(getContext(), data, mType);
                                break;
                            default:
                                break;
                        }
                        break;
                    case 1:
                        // 不支持报名，弹出提示
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                                .setTitle("")
                                .setMessage(R.string.service_alliance_can_not_apply)
                                .setNegativeButton(R.string.service_alliance_ok,null);
                        // The negative button has no listener, so pressing it only closes the
                        // dialog.
                        AlertDialog dialog = builder.create();
                        dialog.show();
                        break;
                }
            }
        }
    };


    @Override
    public void onStart() {
        super.onStart();

        // onStart also runs when returning from the comment, apply, chat or dial screens, so the
        // embedded page reloads each time; with no detail URL there is nothing to reload.
        if(mWebViewFragment != null) {
			mWebViewFragment.reloadCurrentPage();
		}
    }
}
