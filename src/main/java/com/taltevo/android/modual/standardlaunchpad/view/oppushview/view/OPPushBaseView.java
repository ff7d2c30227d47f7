package com.taltevo.android.modual.standardlaunchpad.view.oppushview.view;

import android.app.Activity;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.cache.LaunchPadOPPushCache;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.standardlaunchpad.model.OPPushCard;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One look of the OPPush widget. The widget hands over the cached cards (a cursor over the OPPush
 * cache, one JSON card per row); each card is drawn with the style's item layout, in a row that
 * scrolls sideways or in a column. The item layouts may hold img (picture), tv_title, tv_desc
 * (subtitle) and tv_tag; a tap opens the card's router.
 */
public abstract class OPPushBaseView {

    protected Activity mActivity;
    protected LayoutInflater mInflater;
    protected Long mModuleId;
    protected List<OPPushCard> mCards = new ArrayList<>();
    /**
     * Null until getView runs. Until then bindCards draws nothing, and cards read earlier appear
     * only after the next changeCursor.
     */
    protected LinearLayout mItemContainer;

    public OPPushBaseView(Activity activity) {
        mActivity = activity;
    }

    /** The layout of one card. */
    protected abstract int getItemLayout();

    /** Cards side by side in a row that scrolls sideways, else one under the other. */
    protected abstract boolean isHorizontal();

    public View getView(LayoutInflater inflater, ViewGroup parent) {
        mInflater = inflater;
        mItemContainer = new LinearLayout(mActivity);
        // isHorizontal is asked twice here, so it has to give the same answer every time.
        mItemContainer.setOrientation(isHorizontal() ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        if (isHorizontal()) {
            HorizontalScrollView scrollView = new HorizontalScrollView(mActivity);
            scrollView.setHorizontalScrollBarEnabled(false);
            // Wrapping the content lets the row grow wider than the screen, so it can scroll.
            scrollView.addView(mItemContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return scrollView;
        }
        return mItemContainer;
    }

    /** The module the widget's "more" entry belongs to. */
    public void setModuleId(Long moduleId) {
        mModuleId = moduleId;
    }

    public Long getModuleId() {
        return mModuleId;
    }

    /**
     * Reads the cards of the cursor (rows that don't parse are skipped) and draws them again. The
     * cursor belongs to the loader and is not closed here.
     */
    public void changeCursor(Cursor cursor) {
        // The old cards are dropped first. A null, closed or empty cursor therefore leaves the
        // widget with no cards drawn.
        mCards.clear();
        if (cursor != null && !cursor.isClosed() && cursor.moveToFirst()) {
            do {
                try {
                    // A row whose JSON doesn't parse, or parses to null, is left out, and the rest
                    // are still read.
                    OPPushCard card = GsonHelper.fromJson(cursor.getString(LaunchPadOPPushCache._JSON), OPPushCard.class);
                    if (card != null) {
                        mCards.add(card);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } while (cursor.moveToNext());
        }
        bindCards();
    }

    protected void bindCards() {
        if (mItemContainer == null || mInflater == null) {
            return;
        }
        // Every change inflates all cards again; no item views are reused.
        mItemContainer.removeAllViews();
        for (OPPushCard card : mCards) {
            // Passing the container without attaching lets the item's layout params come from the
            // container type.
            View item = mInflater.inflate(getItemLayout(), mItemContainer, false);
            bindItem(item, card);
            mItemContainer.addView(item);
        }
    }

    protected void bindItem(View item, final OPPushCard card) {
        View img = item.findViewById(R.id.img);
        if (img instanceof NetworkImageView) {
            RequestManager.applyPortrait((NetworkImageView) img, R.drawable.default_bg, card.getPosterUrl());
        }
        setText(item, R.id.tv_title, card.getTitle());
        setText(item, R.id.tv_desc, card.getSubTitle());
        setText(item, R.id.tv_tag, card.getTag());
        item.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                onCardClicked(card);
            }
        });
    }

    private void setText(View item, int id, String text) {
        View view = item.findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
            // Text that Utils.isNullString calls empty hides its view, so the layout leaves no gap
            // for it.
            view.setVisibility(Utils.isNullString(text) ? View.GONE : View.VISIBLE);
        }
    }

    protected void onCardClicked(OPPushCard card) {
        // A card with no router, or a tap while the activity is finishing, does nothing. The card
        // is forwarded with no access control type.
        if (card != null && !Utils.isNullString(card.getRouter()) && mActivity != null && !mActivity.isFinishing()) {
            ModuleDispatchingController.forward(mActivity, null, card.getRouter());
        }
    }
}
