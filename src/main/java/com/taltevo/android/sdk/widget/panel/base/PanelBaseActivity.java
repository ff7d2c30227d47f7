package com.taltevo.android.sdk.widget.panel.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.taltevo.android.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * Hosts a stack of panel pages (BasePanelFragment) in a bottom sheet over a dimmed background.
 * The sheet starts collapsed (height 0) and is expanded once the first page is added; when it is
 * expanded a PanelDialogExpandedEvent is posted, and when it collapses again the activity posts
 * a PanelDialogCollapsedEvent and finishes. A ClosePanelDialogEvent with this panel's flag
 * collapses it. A touch outside the sheet closes it when outsideTouchable is set.
 */
public abstract class PanelBaseActivity extends AppCompatActivity {

    /**
     * Posted when the first page of a panel has been created.
     */
    public static class OnTopPanelFragmentCreatedEvent {
        private final int flag;
        private final BasePanelFragment fragment;

        public OnTopPanelFragmentCreatedEvent(int flag, BasePanelFragment fragment) {
            this.flag = flag;
            this.fragment = fragment;
        }

        public int getFlag() {
            return flag;
        }

        public BasePanelFragment getFragment() {
            return fragment;
        }
    }

    /**
     * ARGB color: black at alpha 0x66, about 40 percent, shown behind the sheet.
     */
    private static final int BACKGROUND_DIM_COLOR = 0x66000000;

    protected CoordinatorLayout coordinatorLayout;
    protected PanelContainer layoutPanel;
    protected BottomSheetBehavior<FrameLayout> behavior;

    protected int flag;
    protected boolean draggable;
    protected boolean outsideTouchable = true;
    protected boolean hideStatusBar;
    protected String panelClassName;
    protected Bundle panelArguments;
    protected int minHeight;
    protected int maxHeight;
    protected int fixedHeight;
    protected int mPanelBackgroundColor = Color.WHITE;

    private boolean keyboardOpened;
    private int keyboardHeight;

    protected final BasePanelFragment.PanelCallback callback = new BasePanelFragment.PanelCallback() {
        @Override
        public void closeActivity() {
            collapse();
        }

        @Override
        public void closePanel() {
            onBackPressed();
        }
    };

    abstract boolean isFullPanel();

    abstract boolean initTopPanel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this has to come before
        // setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        parseData(getIntent());
        if (isFullPanel() && hideStatusBar) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // A transparent window lets only the dimmed coordinator layout show around the sheet.
        getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));

        coordinatorLayout = new CoordinatorLayout(this);
        coordinatorLayout.setBackgroundColor(BACKGROUND_DIM_COLOR);
        // The sheet is clickable and consumes its own taps, so this listener only sees taps
        // outside the sheet.
        coordinatorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (outsideTouchable) {
                    collapse();
                }
            }
        });

        layoutPanel = new PanelContainer(this);
        layoutPanel.setId(R.id.layout_panel_fragment);
        layoutPanel.setClickable(true);
        CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                isFullPanel() ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        behavior = new BottomSheetBehavior<>();
        lp.setBehavior(behavior);
        coordinatorLayout.addView(layoutPanel, lp);
        setContentView(coordinatorLayout);

        // With peek height 0, collapsed means fully off screen, so this callback treats collapsed
        // the same as closed.
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    onExpanded();
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                    onCollapsed();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        // Must run after behavior is created and attached, because it configures that behavior.
        setConfig();

        coordinatorLayout.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
        EventBus.getDefault().register(this);

        if (initTopPanel()) {
            // The expand is posted so it runs after the first layout, once the sheet has a
            // measured height to slide up from.
            coordinatorLayout.post(new Runnable() {
                @Override
                public void run() {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            });
        }
    }

    /**
     * Reads the panel settings from the intent extras.
     */
    protected void parseData(Intent intent) {
        if (intent == null) {
            return;
        }
        draggable = intent.getBooleanExtra("draggable", false);
        outsideTouchable = intent.getBooleanExtra("outsideTouchable", true);
        panelClassName = intent.getStringExtra("panelClassName");
        panelArguments = intent.getBundleExtra("panelArguments");
        minHeight = intent.getIntExtra("minHeight", 0);
        maxHeight = intent.getIntExtra("maxHeight", 0);
        fixedHeight = intent.getIntExtra("fixedHeight", 0);
        flag = intent.getIntExtra("panelFlag", 0);
        mPanelBackgroundColor = intent.getIntExtra("backgroundColor", Color.WHITE);
        hideStatusBar = intent.getBooleanExtra("hideStatusBar", false);
    }

    /**
     * Applies the parsed settings to the sheet.
     */
    protected void setConfig() {
        // Peek height 0 together with hideable false means the sheet is either expanded or
        // collapsed, and collapsed is invisible.
        behavior.setPeekHeight(0);
        behavior.setHideable(false);
        behavior.setDraggable(draggable);
        if (isFullPanel()) {
            layoutPanel.setBackgroundColor(mPanelBackgroundColor);
            layoutPanel.setHeights(0, 0, 0);
        } else {
            // A half panel is always white here and ignores the backgroundColor extra.
            layoutPanel.setBackgroundColor(Color.WHITE);
            layoutPanel.setHeights(minHeight, maxHeight, fixedHeight);
        }
    }

    protected void collapse() {
        // An already collapsed sheet reports no state change, so onCollapsed is called directly.
        // Otherwise the page gets hide() and the state callback finishes the activity once the
        // collapse animation ends.
        if (behavior == null || behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            onCollapsed();
        } else {
            BasePanelFragment top = getTopPanelFragment();
            if (top != null) {
                top.hide();
            }
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    protected void onExpanded() {
        EventBus.getDefault().post(new PanelDialogExpandedEvent(flag));
        BasePanelFragment top = getTopPanelFragment();
        if (top != null) {
            top.show();
        }
    }

    /**
     * The sheet is closed: tell the dialog and finish.
     */
    protected void onCollapsed() {
        // This guard stops a second PanelDialogCollapsedEvent when both collapse paths, or
        // STATE_COLLAPSED and STATE_HIDDEN, reach this point.
        if (isFinishing()) {
            return;
        }
        EventBus.getDefault().post(new PanelDialogCollapsedEvent(flag));
        finish();
        // No exit animation: the sheet has already slid away.
        overridePendingTransition(0, 0);
    }

    protected void onCreatedTopPanelFragment(BasePanelFragment panelFragment) {
        EventBus.getDefault().post(new OnTopPanelFragmentCreatedEvent(flag, panelFragment));
    }

    void onCreatedNextPanelFragment(BasePanelFragment panelFragment) {
    }

    /**
     * Removes every page and empties the back stack.
     */
    protected void clearAllFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // Back stack entries are popped first. Pages added without a back stack entry are then
        // removed in one immediate transaction.
        while (fm.getBackStackEntryCount() > 0) {
            fm.popBackStackImmediate();
        }
        List<Fragment> fragments = fm.getFragments();
        if (!fragments.isEmpty()) {
            androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : fragments) {
                ft.remove(f);
            }
            ft.commitNowAllowingStateLoss();
        }
    }

    protected BasePanelFragment getTopPanelFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Searches newest first and skips hidden pages, which are the ones covered by a newer
        // page.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof BasePanelFragment && !f.isHidden()) {
                return (BasePanelFragment) f;
            }
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        // Back goes down one page while more than one entry is on the stack. On the last entry it
        // collapses the panel.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            collapse();
        }
    }

    /**
     * Delivered on the main thread, so collapse() can touch the views. Only an event with this
     * panel's flag closes it, so other open panels are left alone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClosePanelDialogEvent(ClosePanelDialogEvent event) {
        if (event != null && event.getFlag() == flag) {
            collapse();
        }
    }

    @Override
    protected void onDestroy() {
        if (coordinatorLayout != null) {
            coordinatorLayout.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        }
        // Unregistering here keeps EventBus from holding a reference to a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Watches the visible window frame; a loss of more than a fifth of the root height is taken as
     * the soft keyboard.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener keyboardListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            View root = coordinatorLayout.getRootView();
            Rect rect = new Rect();
            coordinatorLayout.getWindowVisibleDisplayFrame(rect);
            int rootHeight = root.getHeight();
            // Skips layouts that happen before the root has a height; this also avoids dividing by
            // an unset size.
            if (rootHeight <= 0) {
                return;
            }
            // Example: root height 2000 and visible bottom 1200 gives 800. That is more than 2000
            // / 5 = 400, so the keyboard counts as open with height 800.
            int height = rootHeight - rect.bottom;
            boolean opened = height > rootHeight / 5;
            // The page is notified only when the state, or the open height, actually changes.
            // Repeated layouts with the same frame stay silent.
            if (opened != keyboardOpened || (opened && height != keyboardHeight)) {
                keyboardOpened = opened;
                keyboardHeight = opened ? height : 0;
                BasePanelFragment top = getTopPanelFragment();
                if (top != null) {
                    top.onKeyboardHeightChanged(keyboardOpened, keyboardHeight);
                }
            }
        }
    };

    /**
     * The sheet: a FrameLayout whose height is fixedHeight when positive, otherwise its content
     * height kept between minHeight and maxHeight (0 = no limit).
     */
    protected static class PanelContainer extends FrameLayout {
        private int minHeight;
        private int maxHeight;
        private int fixedHeight;

        public PanelContainer(Context context) {
            super(context);
        }

        void setHeights(int minHeight, int maxHeight, int fixedHeight) {
            this.minHeight = minHeight;
            this.maxHeight = maxHeight;
            this.fixedHeight = fixedHeight;
            requestLayout();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // A fixed height wins over minHeight and maxHeight.
            if (fixedHeight > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(fixedHeight, MeasureSpec.EXACTLY);
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }
            if (maxHeight > 0) {
                int mode = MeasureSpec.getMode(heightMeasureSpec);
                int size = MeasureSpec.getSize(heightMeasureSpec);
                // With no parent limit, or a parent limit above maxHeight, the height is capped at
                // maxHeight. Example: maxHeight 800 and parent AT_MOST 1500 become AT_MOST 800.
                if (mode == MeasureSpec.UNSPECIFIED || size > maxHeight) {
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
                }
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Content shorter than minHeight is measured again at exactly minHeight. Example:
            // content 300 with minHeight 400 gives 400.
            if (minHeight > 0 && getMeasuredHeight() < minHeight) {
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(minHeight, MeasureSpec.EXACTLY));
            }
        }
    }
}
