package com.taltevo.android.contacts.widget.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom bar of a picker: the avatars of the picked entries (tapping one removes it) and a confirm
 * button with the count.
 */
public class PickResultBarView {

    private final Activity mActivity;
    private final View mView;
    private final LinearLayout mLlElements;
    private final TextView mTvConfirm;
    /**
     * Kept parallel with mElementViews: the element at index i owns the avatar at index i.
     */
    private final List<Object> mElements = new ArrayList<>();
    private final List<View> mElementViews = new ArrayList<>();
    private OnPickBarListener mListener;

    public PickResultBarView(Activity activity) {
        mActivity = activity;
        // Inflated without a parent, so the layout root's own layout params are dropped. The
        // caller places getView().
        mView = LayoutInflater.from(activity).inflate(R.layout.view_pick_result_bar, null);
        mLlElements = mView.findViewById(R.id.ll_elements);
        mTvConfirm = mView.findViewById(R.id.tv_confirm);
        mTvConfirm.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mListener != null) {
                    mListener.onConfirm();
                }
            }
        });
        // Shows the plain confirm text while nothing is picked.
        updateConfirm();
    }

    public View getView() {
        return mView;
    }

    public void show() {
        mView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        mView.setVisibility(View.GONE);
    }

    /**
     * @param bgColorRes colour resource behind the avatar
     * @param resId      placeholder picture while the avatar loads
     */
    public void addElement(Object object, String url, int bgColorRes, int resId) {
        // Null is ignored, and so is anything already equal to a held element, so each element has
        // one avatar. For Contact, "equal" means the same id.
        if (object == null || mElements.contains(object)) {
            return;
        }
        CircleImageView avatar = (CircleImageView) LayoutInflater.from(mActivity)
                .inflate(R.layout.item_pick_result_element, mLlElements, false);
        RequestManager.applyPortrait(avatar, bgColorRes, resId, url);
        avatar.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The bar drops the avatar before the listener is told, so the listener sees the
                // bar already updated.
                delElement(object);
                if (mListener != null) {
                    mListener.onDelElement(object);
                }
            }
        });
        mElements.add(object);
        mElementViews.add(avatar);
        mLlElements.addView(avatar);
        updateConfirm();
    }

    public void delElement(Object object) {
        int index = mElements.indexOf(object);
        if (index < 0) {
            return;
        }
        mElements.remove(index);
        // The same index is removed from both lists, which keeps them aligned.
        mLlElements.removeView(mElementViews.remove(index));
        updateConfirm();
    }

    private void updateConfirm() {
        int count = mElements.size();
        // With picks the counted text is shown, e.g. 3 for three avatars. With none the plain text
        // is shown.
        mTvConfirm.setText(count > 0 ? mActivity.getString(R.string.oa_contacts_sure_count, count)
                : mActivity.getString(R.string.oa_contacts_sure));
    }

    public void setOnPickBarListener(OnPickBarListener listener) {
        mListener = listener;
    }

    public interface OnPickBarListener {
        void onConfirm();

        void onDelElement(Object object);
    }
}
