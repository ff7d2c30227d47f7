package com.taltevo.android.modual.form.component.editor.switcher.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom picker for one option of a drop-down field. It is added once over the screen content by
 * its user and shown/hidden there; tapping an option reports it and closes the picker, tapping
 * the dimmed area closes it without a choice.
 */
public class SingleSwitchPickerView {

    public interface OnSingleSwitchPickListener {
        void onPick(String option);
    }

    private final Context mContext;
    private final FrameLayout mRoot;
    private final ListView mListView;
    private final List<String> mOptions = new ArrayList<>();
    private final ArrayAdapter<String> mAdapter;
    private OnSingleSwitchPickListener mListener;

    public SingleSwitchPickerView(Context context) {
        mContext = context;
        mRoot = new FrameLayout(context);
        mRoot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRoot.setBackgroundColor(Color.parseColor("#80000000"));
        // Taps outside the list close the picker without a choice.
        mRoot.setClickable(true);
        mRoot.setOnClickListener(v -> hide());
        mRoot.setVisibility(View.GONE);

        mListView = new ListView(context);
        mListView.setBackgroundColor(ContextCompat.getColor(context, R.color.sdk_color_white));
        mAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, mOptions);
        mListView.setAdapter(mAdapter);
        // The option is read before hide(), and the listener runs after it, so a listener that
        // calls show() again is not undone.
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            String option = mOptions.get(position);
            hide();
            if (mListener != null) {
                mListener.onPick(option);
            }
        });
        // Wrap-content height keeps a short list at the bottom edge; a longer list grows up the
        // screen.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        mRoot.addView(mListView, params);
    }

    public View getView() {
        return mRoot;
    }

    /**
     * Copies the options into the adapter's own list, so later changes to the caller's list don't
     * show. A null list leaves the picker empty.
     */
    public void setData(List<String> options) {
        mOptions.clear();
        if (options != null) {
            mOptions.addAll(options);
        }
        mAdapter.notifyDataSetChanged();
    }

    public void setOnSingleSwitchPickListener(OnSingleSwitchPickListener listener) {
        mListener = listener;
    }

    public boolean isShowing() {
        return mRoot.getVisibility() == View.VISIBLE;
    }

    public void show() {
        mRoot.setVisibility(View.VISIBLE);
        mRoot.bringToFront();
        mListView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.dialog_bottom_in));
    }

    public void hide() {
        mRoot.setVisibility(View.GONE);
    }
}
