/*
 * Demo screen that shows several ways of tinting images with one colour or a colour state list.
 * iv_1 gets a tinted background, iv_2 and iv_6 get tinted drawables through TintUtils, and the
 * check box gets a state-list tinted drawable. iv_3, iv_7, iv_4 and iv_5 share one selector tint
 * applied through ImageViewCompat and are left clickable, selected or disabled so each state of
 * that selector is shown; clicking iv_3 or iv_7 shows a toast.
 */
package com.taltevo.android.developer;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.utils.manager.ToastManager;

import java.util.Objects;

public class TintFragment extends BaseFragment implements View.OnClickListener {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tint, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle("Tint着色");
        AppCompatImageView imageView = findViewById(R.id.iv_1);
        TintUtils.tintViewBackground(imageView, ContextCompat.getColor(getContext(), R.color.sdk_color_020));

        imageView = findViewById(R.id.iv_2);
        Drawable drawable = imageView.getDrawable();
        // The result of tintDrawable is set back on the view, so the tint shows even if TintUtils
        // returns a different drawable object than it was given.
        drawable = TintUtils.tintDrawable(drawable, ContextCompat.getColor(getContext(), R.color.sdk_color_020));
        imageView.setImageDrawable(drawable);

        imageView = findViewById(R.id.iv_6);
        drawable = imageView.getDrawable();
        drawable = TintUtils.tintDrawable(drawable, ContextCompat.getColor(getContext(), R.color.sdk_color_020));
        imageView.setImageDrawable(drawable);

        CheckBox checkBox = findViewById(R.id.check_all);
        // requireNonNull throws at once if the drawable resource cannot be loaded, instead of
        // failing later inside the tint call.
        drawable = Objects.requireNonNull(ContextCompat.getDrawable(getContext(), R.drawable.checkbox_multi));
        drawable = TintUtils.tintDrawableStateList(drawable, ContextCompat.getColorStateList(getContext(), R.color.checkbox_multi));
        // setCompoundDrawables draws with the bounds already on the drawable, so they are set to
        // its minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (checkBox != null)
            checkBox.setCompoundDrawables(drawable, null, null, null);

        imageView = findViewById(R.id.iv_3);
        ImageViewCompat.setImageTintList(imageView, ContextCompat.getColorStateList(getContext(), R.color.selector_grey_theme_color));
        // SRC_IN keeps the image's shape from its alpha and replaces its colour with the tint.
        ImageViewCompat.setImageTintMode(imageView, PorterDuff.Mode.SRC_IN);
        // Clickable, so pressing it shows the selector's pressed colour and then the toast.
        imageView.setOnClickListener(this);

        imageView = findViewById(R.id.iv_7);
        ImageViewCompat.setImageTintList(imageView, ContextCompat.getColorStateList(getContext(), R.color.selector_grey_theme_color));
        ImageViewCompat.setImageTintMode(imageView, PorterDuff.Mode.SRC_IN);
        imageView.setOnClickListener(this);

        imageView = findViewById(R.id.iv_4);
        ImageViewCompat.setImageTintList(imageView, ContextCompat.getColorStateList(getContext(), R.color.selector_grey_theme_color));
        ImageViewCompat.setImageTintMode(imageView, PorterDuff.Mode.SRC_IN);
        // Kept selected so the selector's selected colour can be seen without interaction.
        imageView.setSelected(true);

        imageView = findViewById(R.id.iv_5);
        ImageViewCompat.setImageTintList(imageView, ContextCompat.getColorStateList(getContext(), R.color.selector_grey_theme_color));
        ImageViewCompat.setImageTintMode(imageView, PorterDuff.Mode.SRC_IN);
        // Disabled so the selector's disabled colour is shown.
        imageView.setEnabled(false);
    }

    @Override
    public void onClick(View view) {
        ToastManager.show(getContext(), "点击响应");
    }

}
