package com.taltevo.android.editor.helper;

import android.content.Context;

import com.taltevo.android.R;
import com.taltevo.android.utils.DensityUtils;

/**
 * Sizes shared by the editor and the post views.
 */
public class EditViewUtils {

    /** Horizontal padding of an image grid on each side, in dp. */
    private static final int GRID_PADDING_DP = 16;

    private EditViewUtils() {
    }

    /**
     * Width of one cell of an image grid with {@code count} columns spanning the screen: the
     * screen width less the grid's side paddings and the gaps between columns, shared evenly.
     */
    public static int getImageViewWidth(Context context, int count) {
        // A count below 1 is treated as one column, which also keeps the division below from
        // dividing by zero.
        if (count < 1) {
            count = 1;
        }
        int screenWidth = DensityUtils.displayWidth(context);
        int padding = DensityUtils.dp2px(context, GRID_PADDING_DP) * 2;
        int spacing = context.getResources().getDimensionPixelSize(R.dimen.media_grid_spacing);
        // With a 1080 px screen, 96 px of padding, 6 px spacing and 3 columns: (1080 - 96 - 12) /
        // 3 = 324. Rounds down, and is clamped at 0.
        int width = (screenWidth - padding - spacing * (count - 1)) / count;
        return Math.max(width, 0);
    }
}
