/*
 * Lists pay styles from a JSONArray in a dialog that has loading, empty and failed states. It
 * opens in the loading state with the loading animation running. The caller then settles it with
 * setPayStyleArray, showFailed or showEmpty, and each of these hides the loading layout and stops
 * the animation. A tapped row is passed as a JSONObject to the OnItemClickListener. The close
 * button or a tap outside dismisses the dialog, and dismiss also stops the animation.
 */
package com.taltevo.android.pay.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.taltevo.android.pay.adapter.PayStyleAdapter;
import com.taltevo.android.sdk.pay.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;

import org.json.JSONArray;
import org.json.JSONObject;

public class PayStyleDialog extends Dialog {

    private Activity mContext;
    private Window mWindow;

    private ListView mListView;
    private ImageView mIvClose, mIvLoading;
    private View mLayoutLoading;
    private View mLayoutFailed;
    private View mLayoutEmpty;
    private JSONArray mPayStyleArray;

    public PayStyleDialog(Activity context) {
        super(context);
        this.mContext = context;
        initViews();
        initListeners();
    }

    @Override
    public void dismiss() {
        // Stopping the animation first means a dismiss while still loading does not leave the
        // frame animation running.
        stopLoadingAnim();
        super.dismiss();
    }

    private void initViews() {
        mWindow = getWindow();
        mWindow.requestFeature(Window.FEATURE_NO_TITLE);
        mWindow.setContentView(R.layout.zl_new_pay_dialog);
        mWindow.setWindowAnimations(R.style.PayTypeDialog);
        // Unlike the account dialog, a tap outside cancels this one.
        setCanceledOnTouchOutside(true);

        mIvClose = (ImageView) findViewById(R.id.iv_close);
        mIvLoading = (ImageView) findViewById(R.id.iv_loading);
        mListView = (ListView) findViewById(R.id.listview);
        mLayoutLoading = findViewById(R.id.layout_loading);
        mLayoutFailed = findViewById(R.id.layout_load_failed);
        mLayoutEmpty = findViewById(R.id.layout_load_empty);

        // The loading state stays until one of setPayStyleArray, showFailed or showEmpty is
        // called.
        mLayoutLoading.setVisibility(View.VISIBLE);
        startLoadingAnim();
    }

    private void initListeners() {
        mIvClose.setOnClickListener(mMildClickListener);
        mListView.setOnItemClickListener(mOnMildItemClickListener);
    }

    /**
     * All three state layouts are hidden first. The empty layout then shows for a null or
     * zero-length array, and otherwise a new adapter is built from the array.
     */
    public void setPayStyleArray(JSONArray array) {
        this.mPayStyleArray = array;
        mLayoutLoading.setVisibility(View.GONE);
        mLayoutEmpty.setVisibility(View.GONE);
        mLayoutFailed.setVisibility(View.GONE);
        stopLoadingAnim();
        if (this.mPayStyleArray == null || this.mPayStyleArray.length() == 0) {
            mLayoutEmpty.setVisibility(View.VISIBLE);
        } else {
            mListView.setAdapter(new PayStyleAdapter(mPayStyleArray));
        }
    }

    /**
     * Leaves the ListView and any adapter as they are and only switches the overlay layouts.
     */
    public void showFailed() {
        mLayoutLoading.setVisibility(View.GONE);
        mLayoutEmpty.setVisibility(View.GONE);
        stopLoadingAnim();
        mLayoutFailed.setVisibility(View.VISIBLE);
    }

    public void showEmpty() {
        mLayoutLoading.setVisibility(View.GONE);
        mLayoutFailed.setVisibility(View.GONE);
        stopLoadingAnim();
        mLayoutEmpty.setVisibility(View.VISIBLE);
    }

    public interface OnItemClickListener {
        void onItemClick(JSONObject payStyle);
    }

    private OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The cast requires the adapter's items to be JSONObject instances.
            JSONObject obj = (JSONObject) parent.getItemAtPosition(position);
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(obj);
            }
        }
    };

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.iv_close) {
                // Only dismisses. The host activity stays open.
                dismiss();
            }
        }
    };

    private void startLoadingAnim() {
        // The null check skips an ImageView with no drawable. A non-null drawable must be an
        // AnimationDrawable, or the cast throws.
        if (mIvLoading.getDrawable() != null) {
            ((AnimationDrawable) mIvLoading.getDrawable()).start();
        }
    }

    private void stopLoadingAnim() {
        if (mIvLoading.getDrawable() != null) {
            ((AnimationDrawable) mIvLoading.getDrawable()).stop();
        }
    }
}
