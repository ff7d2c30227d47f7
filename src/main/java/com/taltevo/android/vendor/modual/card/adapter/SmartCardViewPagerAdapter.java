/*
 * Builds the pages of a ViewPager that shows smart card codes. Position 0 is the user's own card:
 * a TOTP key is derived from the card key, and the cached access and pay flags choose between
 * barcode plus QR, QR only, or a "not opened" tip. Every other position shows the card's
 * standalone business handler as a QR code, with a list of routable function items when the
 * handler has any. Codes are drawn into bitmaps in a one-shot pre-draw listener, once the image
 * views have been measured. Because getItemPosition returns POSITION_NONE, each
 * notifyDataSetChanged rebuilds every page, so setters that don't notify only take effect on the
 * next rebuild.
 */
package com.taltevo.android.vendor.modual.card.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.NamespaceHelper;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.support.qrcode.CodeUtils;
import com.taltevo.android.support.qrcode.Decoder;
import com.taltevo.android.support.qrcode.Encoder;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.card.CardModel;
import com.taltevo.android.vendor.modual.card.CardPreferences;
import com.taltevo.android.vendor.modual.card.SmartCardBarCodeLandscapeActivity;
import com.taltevo.android.vendor.modual.card.SmartCardQrCodeLandscapeActivity;
import com.taltevo.android.vendor.modual.card.SmartCardUtils;
import com.taltevo.android.vendor.modual.card.module.SmartCardModuleController;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.user.SmartCardHandler;
import com.taltevo.rest.user.SmartCardHandlerItem;
import com.google.zxing.Result;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Pager adapter whose pages are built entirely in instantiateItem; no view is reused between
 * rebuilds.
 */
public class SmartCardViewPagerAdapter extends PagerAdapter {

    /**
     * Backs getCount. setCardModels keeps the caller's list itself, so setSmartCardModel's clear
     * and add change that same list.
     */
    private List<CardModel> cardModels = new ArrayList<>();
    private Context context;
    /**
     * Only the first non-zero position ever built gets the fade-in animation, because the flag is
     * never set back to true.
     */
    private boolean isFirst = true;
    /**
     * Empty by default; it replaces the screenshot tip text only when it is non-empty.
     */
    private String mScreenshotTip = "";
    private String mSmartCardFuncTip;
    /**
     * Once setSmartCardFuncTip has been called this stays true, so a later null or empty tip hides
     * the function tip instead of falling back to the default text.
     */
    private boolean mCustomSmartCardFuncTip = false;
    private String mCardTitle;
    private boolean mIsSupportAccess;
    private boolean mIsSupportPay;
    /**
     * Starts false. It is cleared by the "know" button and forced to false when neither access nor
     * pay is supported.
     */
    private boolean isShowScreenshotTip;
    private TestCallback testCallback;
    private TestPayCallback testPayCallback;
    private Animation fadeIn;
    /**
     * Cleared by the first pre-draw pass that runs, so when several pages are built together only
     * the codes drawn in that pass fade in.
     */
    private boolean needRefreshAnim = false; // 解决闪一下的问题
    /**
     * These three sizes are used directly as layout params, so they are in pixels and default to 0
     * until the matching setter is called before the pages are built.
     */
    private int barHeight;   // codes条码的高度
    private int qrHeight;   // 二维码的尺寸
    private int cardHeight;   // 卡片的尺寸
    private ActivityCallback activityCallback;
    /**
     * Parent scroll view whose touch interception is switched off while a finger is on a page's
     * list.
     */
    private ScrollView scrollView;
    /**
     * Reads the cached feature flags as starting values and loads one fade-in animation that every
     * page's code images share.
     */
    public SmartCardViewPagerAdapter(Context context, ScrollView scrollView) {
        this.context = context;
        this.scrollView = scrollView;
        mIsSupportAccess = CardPreferences.isSupportAccess(context);
        mIsSupportPay = CardPreferences.isSupportPay(context);
        fadeIn = AnimationUtils.loadAnimation(context, R.anim.smart_qr_fade_in);
    }

    /**
     * Notifies, so all pages are rebuilt against the new list.
     */
    public SmartCardViewPagerAdapter setCardModels(List<CardModel> cardModels) {
        this.cardModels = cardModels;
        notifyDataSetChanged();
        return this;
    }

    /**
     * Does not notify; the single model appears only after something else triggers a rebuild.
     */
    public SmartCardViewPagerAdapter setSmartCardModel(CardModel cardModel) {
        cardModels.clear();
        cardModels.add(cardModel);
        return this;
    }

    /**
     * A null argument leaves both the field and the stored preference unchanged. The value is
     * persisted because instantiateItem reloads the flag from preferences, which overwrites the
     * field.
     */
    public SmartCardViewPagerAdapter setSupportAccess(Boolean supporAction) {
        if (supporAction != null){
            this.mIsSupportAccess = supporAction;
            CardPreferences.saveSupportAccess(context, supporAction);
        }

        return this;
    }

    /**
     * Same rule as setSupportAccess: null is ignored, and a non-null value is persisted so that
     * the next page build sees it.
     */
    public SmartCardViewPagerAdapter setSupportPay(Boolean supportPay) {
        if (supportPay != null){
            this.mIsSupportPay = supportPay;
            CardPreferences.saveSupportPay(context, supportPay);
        }

        return this;
    }

    /**
     * Switches the function tip from the permission-based default text to this text, and the
     * switch can't be undone.
     */
    public SmartCardViewPagerAdapter setSmartCardFuncTip(String tip) {
        mCustomSmartCardFuncTip = true;
        this.mSmartCardFuncTip = tip;
        return this;
    }

    /**
     * A null or empty title makes page 0 fall back to the default "mine" title string.
     */
    public SmartCardViewPagerAdapter setCardTitle(String title) {
        this.mCardTitle = title;
        return this;
    }

    public SmartCardViewPagerAdapter setScreenshotTip(String screenshotTip) {
        this.mScreenshotTip = screenshotTip;
        return this;
    }

    public void setNeedRefreshAnim(boolean needRefreshAnim) {
        this.needRefreshAnim = needRefreshAnim;
    }

    public void setBarHeight(int barHeight) {
        this.barHeight = barHeight;
    }

    public void setQrHeight(int qrHeight) {
        this.qrHeight = qrHeight;
    }

    public void setCardHeight(int cardHeight) {
        this.cardHeight = cardHeight;
    }

    @Override
    public int getCount() {
        return cardModels.size();
    }

    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, int position) {
        View view;
        final ImageView imgBar;
        final ImageView imgQr;
        final String barCode;
        final String qrCode;
        ListView listView;
        // Starts at the card height; list pages change it to WRAP_CONTENT so the content can grow
        // with its list.
        int height = cardHeight;

        view = LayoutInflater.from(context).inflate(R.layout.layout_smart_card, container, false);

        listView = view.findViewById(R.id.list_view);
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 解决ListView 与父容器的滑动冲突
                if(event.getAction() == MotionEvent.ACTION_UP){
                    scrollView.requestDisallowInterceptTouchEvent(false);
                }else {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });

        // The header holds the code images, so it occupies list position 0 and shifts every
        // adapter item by one.
        View listViewHeaderView = LayoutInflater.from(context).inflate(R.layout.layout_smart_card_header, listView, false);
        final SmartCardExpandFunAdapter smartCardExpandFunAdapter = new SmartCardExpandFunAdapter(context);
        listView.addHeaderView(listViewHeaderView);
        listView.setAdapter(smartCardExpandFunAdapter);
        // Assumes the ListView sits in a RelativeLayout. The top margin is reset here, raised only
        // for pages with a function list, and applied later in a single setLayoutParams call.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) listView.getLayoutParams();
        layoutParams.topMargin = 0;
        final FrameLayout layoutImg = listViewHeaderView.findViewById(R.id.layout_img);
        final View noOpenTipView = listViewHeaderView.findViewById(R.id.no_open_tip);
        ViewGroup.LayoutParams layoutParams1 = noOpenTipView.getLayoutParams();
        layoutParams1.height = height;
        noOpenTipView.setLayoutParams(layoutParams1);
        ImageView cardIcon = view.findViewById(R.id.ic_card);
        TextView tvTitle = view.findViewById(R.id.tv_title_card);
        View layoutScreenshotTip = view.findViewById(R.id.layout_screenshot_tip);
        TextView tvScreenshotTip = view.findViewById(R.id.tv_screenshot_tip);
        // Default screenshot text depends on the namespace; on page 0 a non-empty custom tip
        // overrides it.
        tvScreenshotTip.setText(context.getString(NamespaceHelper.isWanZhiHui() ? R.string.smart_card_screenshot_tip_wanzhihui : R.string.smart_card_screenshot_tip));
        View btnKow = view.findViewById(R.id.btn_know);

        // A page can be instantiated while cardModels holds fewer items than getCount reported
        // only if the list was changed without a notify.
        final CardModel cardModel = cardModels.get(position);
        View contentView;


        // 从缓存中更新功能开通的状态
        mIsSupportAccess = CardPreferences.isSupportAccess(context);
        mIsSupportPay = CardPreferences.isSupportPay(context);
        if (cardModel != null){
            // Page 0 is the user's own card; all other positions are extension cards.
            if (position == 0){
                cardIcon.setImageResource(R.drawable.card_title_mine_icon);
                tvTitle.setText(Utils.isNullString(mCardTitle) ? context.getString(R.string.smart_card_mine) : mCardTitle);
                int resId = 0;
                noOpenTipView.setVisibility(View.GONE);
                layoutImg.setVisibility(View.VISIBLE);
                // Both the barcode and the QR string are derived from this one key.
                String keyTOTP = SmartCardUtils.createKeyTOTP(cardModel.getSmartCardKey());
                // The two flags pick the layout and the tip text. For example, access true and pay
                // false inflates the QR-only layout with no barcode and the "show to access" text;
                // pay true with either access value shows the barcode as well.
                if (mIsSupportAccess && mIsSupportPay) {
                    contentView = LayoutInflater.from(context).inflate(R.layout.layout_smart_card_main_img_content, layoutImg, false);
                    imgBar = contentView.findViewById(R.id.img_bar);
                    barCode = SmartCardUtils.getBarCode(context, keyTOTP);
                    resId = R.string.show_smart_card_to_pay_or_access;
                }else if (mIsSupportAccess && !mIsSupportPay){
                    contentView = LayoutInflater.from(context).inflate(R.layout.layout_smart_card_only_qr_img_content, layoutImg, false);
                    imgBar = null;
                    barCode = null;
                    resId = R.string.show_smart_card_to_access;
                }else if (!mIsSupportAccess && mIsSupportPay){
                    // 无门禁有支付
                    contentView = LayoutInflater.from(context).inflate(R.layout.layout_smart_card_main_img_content, layoutImg, false);
                    imgBar = contentView.findViewById(R.id.img_bar);
                    barCode = SmartCardUtils.getBarCode(context, keyTOTP);
                    resId = R.string.show_smart_card_to_pay;
                }else {
                    // 0无权限,什么都不显示
                    contentView = LayoutInflater.from(context).inflate(R.layout.layout_smart_card_only_qr_img_content, layoutImg, false);
                    imgBar = null;
                    barCode = null;
                    resId = 0;
                    noOpenTipView.setVisibility(View.VISIBLE);
                    layoutImg.setVisibility(View.GONE);
                    isShowScreenshotTip = false;
                }
                imgQr = contentView.findViewById(R.id.img_qr);
                // The QR content also encodes the handler list and both flags, so it changes
                // whenever either flag changes.
                qrCode = SmartCardUtils.getQrCode(context, keyTOTP, cardModel.getSmartCardHandlers(), mIsSupportAccess, mIsSupportPay);
                // In the no-permission branch the flag was just forced to false, so the tip stays
                // hidden there.
                layoutScreenshotTip.setVisibility(isShowScreenshotTip ? View.VISIBLE : View.GONE);

                // 截图提示
                if (!Utils.isNullString(mScreenshotTip)) {
                    tvScreenshotTip.setText(mScreenshotTip);
                }

                TextView tvSmartCardFuncTip = contentView.findViewById(R.id.tv_smart_cart_func_tip);

                // A custom tip wins over the permission text; otherwise resId 0, meaning no
                // permission, hides the tip.
                if (mCustomSmartCardFuncTip) {
                    tvSmartCardFuncTip.setText(mSmartCardFuncTip);
                    tvSmartCardFuncTip.setVisibility(Utils.isNullString(mSmartCardFuncTip) ? View.GONE : View.VISIBLE);
                }else {
                    tvSmartCardFuncTip.setVisibility(View.VISIBLE);
                    if (resId != 0) {
                        tvSmartCardFuncTip.setVisibility(View.VISIBLE);
                        tvSmartCardFuncTip.setText(resId);

                    }else {
                        tvSmartCardFuncTip.setVisibility(View.GONE);
                    }
                }


                TextView tvSmartCardRefreshTip = contentView.findViewById(R.id.tv_smart_cart_refresh_tip);
                // The refresh hint is shown or hidden together with the function tip.
                tvSmartCardRefreshTip.setVisibility(tvSmartCardFuncTip.getVisibility());
                // Html.fromHtml turns link markup in the string resource into URLSpans; the
                // movement method makes them tappable, and the transparent highlight removes the
                // press colour.
                tvSmartCardRefreshTip.setText(Html.fromHtml(context.getString(R.string.smart_card_refresh_tip)));
                tvSmartCardRefreshTip.setMovementMethod(LinkMovementMethod.getInstance());
                tvSmartCardRefreshTip.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
                CharSequence text = tvSmartCardRefreshTip.getText();
                // Each URLSpan is replaced by a UrlSpan over the same range, so tapping asks the
                // activity to refresh instead of opening a URL. clearSpans removes every other
                // span too, so the builder keeps only these link ranges.
                if (text instanceof Spannable) {
                    int end = text.length();
                    Spannable sp = (Spannable) tvSmartCardRefreshTip.getText();
                    URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
                    SpannableStringBuilder style = new SpannableStringBuilder(text);
                    style.clearSpans();
                    for (URLSpan url : urls) {
                        UrlSpan myURLSpan = new UrlSpan();
                        style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    tvSmartCardRefreshTip.setText(style);
                }
            }else {

                // The resolved handler is written back into the model, so the JSON passed to the
                // landscape screen carries it.
                SmartCardHandler smartCardHandler = SmartCardModuleController.getBusinessHandler(cardModel.getStandaloneHandler(), false);
                cardModel.setStandaloneHandler(smartCardHandler);
                imgBar = null;
                barCode = null;
                cardIcon.setImageResource(R.drawable.card_title_key_icon);
                noOpenTipView.setVisibility(View.GONE);
                layoutScreenshotTip.setVisibility(View.GONE);
                if(smartCardHandler != null){
                    tvTitle.setText(smartCardHandler.getTitle());
                    qrCode = SmartCardUtils.getExtendQrCode(smartCardHandler);
                    List<SmartCardHandlerItem> items = smartCardHandler.getItems();
                    // With items, the list shows below a header-height top margin and above a 24dp
                    // bottom margin; without items, only the QR layout is used.
                    if (CollectionUtils.isNotEmpty(items)){
                        contentView = LayoutInflater.from(context).inflate(R.layout.layout_smart_card_qr_and_list_img_content, layoutImg, false);
                        layoutParams.topMargin = (int) context.getResources().getDimension(R.dimen.smart_card_header_height);
                        layoutParams.bottomMargin = DensityUtils.dp2px(context, 24);
                        imgQr = contentView.findViewById(R.id.img_qr);
                        smartCardExpandFunAdapter.setItems(items);
                        listView.setOnItemClickListener(new OnMildItemClickListener() {
                            @Override
                            public void onMildItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                                // Subtracts one because the header view takes list position 0; for
                                // example, tapping the first item arrives as position 1 and reads
                                // item 0.
                                SmartCardHandlerItem item = smartCardExpandFunAdapter.getItem(position - 1);
                                if (item != null){
                                    Router.open(context, item.getRouterUrl());
                                }
                            }
                        });
                        height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    }else {
                        contentView = LayoutInflater.from(context).inflate(R.layout.layout_smart_card_only_qr_img_content, layoutImg, false);
                        imgQr = contentView.findViewById(R.id.img_qr);
                    }
                }else {
                    // No handler means no content, no code and no image listeners; the page keeps
                    // only its icon.
                    contentView = null;
                    qrCode = null;
                    imgQr = null;
                }
                if (isFirst) {
                    isFirst = false;
                    Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
                    view.startAnimation(animation);
                }
            }
            // Applied after both branches so the margins set for list pages take effect.
            listView.setLayoutParams(layoutParams);
            if (contentView != null){

                // Only layouts that contain layout_qr are resized; the QR area's width is set from
                // qrHeight.
                View layoutQr = contentView.findViewById(R.id.layout_qr);
                if (layoutQr != null){
                    ViewGroup.LayoutParams layoutParams2 = layoutQr.getLayoutParams();
                    layoutParams2.width = qrHeight;
                    layoutQr.setLayoutParams(layoutParams2);
                }


                if (imgBar != null) {
                    ViewGroup.LayoutParams layoutParams2 = imgBar.getLayoutParams();
                    layoutParams2.height = barHeight;
                    imgBar.setLayoutParams(layoutParams2);
                }

                // Content fills the width; its height is the card height, or wrap-content for list
                // pages.
                layoutImg.addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, height);
            }
            ViewTreeObserver vto = layoutImg.getViewTreeObserver();
            // Bitmaps are built before the first draw, when the views have their measured sizes.
            // The listener removes itself first so it runs only once, and returning true lets that
            // draw go ahead.
            vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    layoutImg.getViewTreeObserver().removeOnPreDrawListener(this);
                    // The barcode is rendered at the image view's own width and height, so it is
                    // drawn only when both are greater than zero.
                    if (imgBar != null && !TextUtils.isEmpty(barCode) && imgBar.getWidth() > 0 && imgBar.getHeight() > 0) {
                        Bitmap bitmap = Encoder.createBarcode(barCode, imgBar.getWidth(), imgBar.getHeight(),  false);
                        imgBar.setImageBitmap(bitmap);
                        if (needRefreshAnim) {
                            imgBar.startAnimation(fadeIn);
                        }
                    }

                    if (imgQr != null && !TextUtils.isEmpty(qrCode)) {
                        // Unlike the barcode, the QR bitmap always uses a fixed size of 400,
                        // whatever the view's size.
                        Bitmap bitmap = Encoder.createQRCodeBitmap(qrCode, 400, 0, false, null, 0, false);
                        imgQr.setImageBitmap(bitmap);
                        if (needRefreshAnim) {
                            imgQr.startAnimation(fadeIn);
                        }
                    }
                    needRefreshAnim = false;
                    return true;
                }
            });
            // Hiding the tip calls notifyDataSetChanged, which rebuilds every page.
            btnKow.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    setShowScreenshotTip(false);
                }
            });

            if (imgBar != null) {
                imgBar.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        // Opens the landscape barcode screen with the model as JSON, the barcode
                        // string and request code 1.
                        SmartCardBarCodeLandscapeActivity.actionActivityForResult(context, GsonHelper.toJson(cardModel), barCode, 1);
                    }
                });
            }
            if (imgQr != null) {
                imgQr.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        // Same as the barcode tap, but opens the landscape QR screen with the QR
                        // string.
                        SmartCardQrCodeLandscapeActivity.actionActivityForResult(context, GsonHelper.toJson(cardModel), qrCode, 1);
                    }
                });
            }
            // Debug builds only. The callback must be set before the page is built; pages built
            // earlier get these listeners only after a rebuild.
            if (StaticUtils.isDebuggable() && testCallback != null) {
                cardIcon.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        // Tapping the icon re-encodes the barcode at the current view size and
                        // decodes it again through test.
                        if (imgBar != null && !TextUtils.isEmpty(barCode) && imgBar.getWidth() > 0 && imgBar.getHeight() > 0) {
                            Bitmap bitmap = Encoder.createBarcode(barCode, imgBar.getWidth(), imgBar.getHeight(),  false);
                            test(bitmap);
                        }
                    }
                });
                tvTitle.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        // Tapping the title re-encodes the QR code at the same fixed size as the
                        // displayed one and decodes it.
                        if (imgQr != null && !TextUtils.isEmpty(qrCode)) {
                            Bitmap bitmap = Encoder.createQRCodeBitmap(qrCode, 400, 0, false, null, 0, false);
                            test(bitmap);
                        }
                    }
                });
            }

            // Debug buttons pass the raw code strings straight to the pay callback, with no image
            // round trip.
            if (StaticUtils.isDebuggable() && testPayCallback != null) {
                View btnTestVerifyBarcode = view.findViewById(R.id.btn_test_verify_barcode);
                View btnTestVerifyQrcode = view.findViewById(R.id.btn_test_verify_qrcode);
                btnTestVerifyBarcode.setVisibility(View.VISIBLE);
                btnTestVerifyQrcode.setVisibility(View.VISIBLE);
                btnTestVerifyBarcode.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        if (!TextUtils.isEmpty(barCode)) {
                            testPayCallback.testPayVerifyBarCode(barCode);
                        }
                    }
                });
                btnTestVerifyQrcode.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        if (!TextUtils.isEmpty(qrCode)) {
                            testPayCallback.testPayVerifyQrCode(qrCode);
                        }
                    }
                });
            }
        }
        // The returned view is itself the page key that isViewFromObject compares against.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the view that instantiateItem returned, so it can be removed directly.
        container.removeView((View) object);
    }


    /**
     * Notifies so that page 0 is rebuilt with the tip shown or hidden.
     */
    public void setShowScreenshotTip(boolean showScreenshotTip) {
        this.isShowScreenshotTip = showScreenshotTip;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Marks every page as gone, so each notifyDataSetChanged destroys and re-instantiates all
        // pages instead of keeping stale views.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Decodes the bitmap on the app thread pool and passes the result to testCallback. A null
     * bitmap or a failed decode gives a null result, which shows a "no code found" toast.
     */
    private void test(final Bitmap bitmap) {
        ThreadPool.Job<Result> job = new ThreadPool.Job<Result>() {
            @Override
            public Result run(ThreadPool.JobContext jc) {
                if (bitmap == null){
                    return null;
                }

                Result result = Decoder.getInstance().handleCodeFormPhoto(bitmap);
                return result;
            }
        };

        TaltevoApp.getThreadPool().submit(job, new FutureListener<Result>() {

            @Override
            public void onFutureDone(Future<Result> future) {
                Result result = future.get();
                if (result != null) {
                    String content = result.getText();
                    // CodeUtils decides the format, so the content goes to testQrCode or
                    // testBarCode.
                    if (CodeUtils.isQrCode(result)) {
                        if (testCallback != null) {
                            testCallback.testQrCode(content);
                        }
                    } else {
                        if (testCallback != null) {
                            testCallback.testBarCode(content);
                        }
                    }
                } else {
                    ToastManager.showToastShort(context, R.string.scan_no_code);
                }
            }
        }, true);
    }

    /**
     * Read both when pages are built and when a decode finishes, so clearing it later stops the
     * result callbacks.
     */
    public void setTestCallback(TestCallback testCallback) {
        this.testCallback = testCallback;
    }

    public void setTestPayCallback(TestPayCallback testPayCallback) {
        this.testPayCallback = testPayCallback;
    }

    public void setActivityCallback(ActivityCallback activityCallback) {
        this.activityCallback = activityCallback;
    }

    /**
     * Receives the decoded text of a rendered code in debug builds, to check that encoding
     * round-trips.
     */
    public interface TestCallback {
        void testQrCode(String content);

        void testBarCode(String content);
    }

    /**
     * Receives the raw code strings from the debug verify buttons.
     */
    public interface TestPayCallback {
        void testPayVerifyQrCode(String content);

        void testPayVerifyBarCode(String content);
    }
    /**
     * Replaces HTML links in the refresh hint: a tap calls ActivityCallback.onRefresh if one is
     * set, and otherwise does nothing.
     */
    private class UrlSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            if (activityCallback != null){
                activityCallback.onRefresh();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Draws the link in the theme color without an underline.
            ds.setColor(context.getResources().getColor(R.color.sdk_color_099));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Set by the host so that tapping the refresh hint can ask it to reload the card.
     */
    public interface ActivityCallback {
        void onRefresh();
    }
}
