/*
 * Shows a passed-in text whose font size the user steps up or down with two buttons, between half
 * and twice the layout's default size. The chosen size is kept in an MMKV store and applied again
 * the next time the screen opens.
 */
package com.taltevo.android.forum.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StringUtils;
import com.tencent.mmkv.MMKV;

public class TextReviewFragment extends BaseFragment {
    private static final String KEY_CONTENT = "key_content";
    private static final String SHARED_PREFERENCE_KEY = "text_review_text_size";

    /**
     * Shared by all instances; the key above stores the size in pixels.
     */
    private static MMKV mmkv = MMKV.mmkvWithID("text_preview_setting");
    private TextView textView;
    private float maxSize;
    private float minSize;

    /**
     * Starts the fragment inside FragmentLaunch with the text as an extra.
     */
    public static void action(Context context, String content) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", TextReviewFragment.class.getName());
        intent.putExtra(KEY_CONTENT, content);
        context.startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Missing text falls back to an empty string.
        String content = bundle.getString(KEY_CONTENT, "");

        //全屏
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        ((AppCompatActivity)getActivity()).getSupportActionBar().hide();

        // The cast assumes the host is an AppCompatActivity with a support action bar; hiding the
        // bar leaves the whole screen to the text.
        View view = inflater.inflate(R.layout.text_review, container, false);
        view.findViewById(R.id.zoom_in).setOnClickListener(mMildClickListener);
        view.findViewById(R.id.zoom_out).setOnClickListener(mMildClickListener);
        textView = view.findViewById(R.id.text);
        // The bounds come from the layout's own size before the stored size is applied, so earlier
        // zooms do not shift them. Example: a default of 40 px allows 20 to 80 px.
        this.maxSize = textView.getTextSize() * 2;
        this.minSize = textView.getTextSize() / 2;
        // getTextSize returns pixels, so COMPLEX_UNIT_PX applies the stored value unscaled; the
        // layout size is the fallback when nothing is stored.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mmkv.decodeFloat(SHARED_PREFERENCE_KEY, textView.getTextSize()));
        textView.setText(StringUtils.transferred(getActivity(), content, R.color.sdk_color_link));
        textView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        textView.setTextIsSelectable(true);
        textView.setAutoLinkMask(Linkify.ALL);
        textView.setLinksClickable(true);
        return view;
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.zoom_in) {
                zoom(true);
            } else if (v.getId() == R.id.zoom_out) {
                zoom(false);
            }
        }
    };

    private void zoom(boolean zoomin) {
        // Each click moves one pixel and is clamped to the bounds. Example: at 80 px with a
        // maximum of 80, zooming in gives 81, which is clamped back to 80. The value is saved
        // before it is applied.
        float textSize = zoomin ? textView.getTextSize() + 1f : textView.getTextSize() - 1f;
        textSize = textSize > maxSize ? maxSize : textSize;
        textSize = textSize < minSize ? minSize : textSize;
        mmkv.encode(SHARED_PREFERENCE_KEY, textSize);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

}
