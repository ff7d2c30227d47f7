package com.taltevo.android.modual.form;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;

/**
 * Small view helpers shared by the form components.
 */
public class FormUtils {

    /**
     * Shows a field title, with a red "*" after it when the field must be filled in.
     */
    public static void formatTitle(TextView textView, String title, boolean isRequire) {
        if (textView == null) {
            return;
        }
        // A null title shows as empty: just "*" when the field is required.
        String text = title == null ? "" : title;
        if (!isRequire) {
            textView.setText(text);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // The length before the append, so the colour covers only the star: "Name" becomes "Name*"
        // with the span over [4, 5).
        int start = builder.length();
        builder.append("*");
        // EXCLUSIVE_EXCLUSIVE: text later inserted at either end of the star does not take the red
        // colour.
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), R.color.sdk_color_red)),
                start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    /**
     * A thin line drawn between two fields.
     */
    public static View getDividerView(Context context) {
        View divider = new View(context);
        divider.setBackgroundColor(ContextCompat.getColor(context, R.color.sdk_color_gray_light));
        // Full width, height from a dimension; the params are LinearLayout ones, so the line
        // belongs in a LinearLayout.
        divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(R.dimen.divider_tiny)));
        return divider;
    }

    /**
     * The text view that holds a field's description under the field.
     */
    public static TextView getTvFieldDesc(Context context) {
        TextView textView = new TextView(context);
        textView.setTextColor(ContextCompat.getColor(context, R.color.sdk_color_104));
        // Without a unit, TextView.setTextSize takes sp, so this follows the user's font scale.
        textView.setTextSize(12);
        return textView;
    }
}
