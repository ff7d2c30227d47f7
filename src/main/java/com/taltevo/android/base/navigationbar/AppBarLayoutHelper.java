/*
 * Fades a target view's background as an AppBarLayout collapses and forwards each offset to an
 * optional listener. Setup runs in a runnable posted to the target view, after layout, so the
 * heights are measured. The fade distance is the smaller of SHOW_LIMIT and the target's height
 * minus the toolbar's.
 */
package com.taltevo.android.base.navigationbar;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.utils.DensityUtils;
import com.google.android.material.appbar.AppBarLayout;

import javax.validation.constraints.NotNull;

public class AppBarLayoutHelper {

    /**
     * Default fade limit shared by all instances; each helper derives its own limit from it.
     */
    public static double SHOW_LIMIT = DensityUtils.dp2px(TaltevoApp.getContext(), 100);
    private View targetView;
    private OnOffsetChangedListener listener;

    public AppBarLayoutHelper(@NotNull Toolbar toolbar, @NotNull View targetView, @NotNull AppBarLayout appBarLayout) {
        targetView.post(() -> {
            this.targetView = targetView;
            int toolbarHeight = toolbar.getHeight();
            int targetViewHeight = targetView.getHeight();

            // Example: SHOW_LIMIT 300 px, target 400 px, toolbar 150 px gives a limit of 250 px.
            final double showLimit = Math.min(SHOW_LIMIT, targetViewHeight - toolbarHeight);

            Drawable background = targetView.getBackground();
            appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout1, i) -> {
                // The offset is 0 when expanded and grows negative while collapsing. With abs 125
                // and limit 250, progress is 0.5 and alpha is 127; at or past the limit, alpha is
                // 0.
                double abs = Math.abs(i);
                float progress = 0F;
                if (abs < showLimit) {
                    progress = (float) (abs / showLimit);
                } else {
                    progress = 1F;
                }

                if (background != null) {
                    background.setAlpha((int) (255 * (1 - progress)));
                }

                // The field is read on every offset change, so a listener set after construction
                // still receives calls.
                if (listener != null) {
                    listener.onOffsetChanged(appBarLayout1, i);
                }
            });
        });
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        // Holds a single listener; a new one replaces the old.
        this.listener = listener;
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int i);
    }
}
