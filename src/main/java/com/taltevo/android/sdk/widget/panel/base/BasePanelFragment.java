package com.taltevo.android.sdk.widget.panel.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.base.BaseFragment;

/**
 * One page of a panel (PanelHalfActivity / PanelFullActivity). The page is a title bar made by
 * createPanelTitleView (may be null: no title) above the content layout getContentLayoutResId.
 * The hosting activity passes panelFlag, draggable and isTopLevelPanel in the arguments and a
 * PanelCallback to close the panel; show() and hide() run when the panel is expanded and
 * collapsed.
 */
public abstract class BasePanelFragment extends BaseFragment {

    /**
     * What a panel page asks of its hosting activity.
     */
    public interface PanelCallback {
        /** Collapses the panel and finishes the hosting activity. */
        void closeActivity();

        /** Goes back one page, or closes the panel on the first page. */
        void closePanel();
    }

    protected int flag;
    protected boolean draggable;
    protected boolean isTopLevelPanel = true;
    protected int mBackgroundColor = Color.WHITE;
    protected PanelCallback callback;
    protected PanelTitleView mPanelTitleView;
    /** Holds the title view; popups of a panel drop down from it. Null without a title. */
    protected FrameLayout layoutTitleContainer;

    public void setCallback(PanelCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // These defaults match the field initializers, so a page with missing arguments or
            // keys behaves like one built with no arguments.
            flag = arguments.getInt("panelFlag", 0);
            draggable = arguments.getBoolean("draggable", false);
            isTopLevelPanel = arguments.getBoolean("isTopLevelPanel", true);
            mBackgroundColor = arguments.getInt("backgroundColor", Color.WHITE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(mBackgroundColor);
        // The page consumes taps on its own empty areas, so they do not pass through to views
        // behind it.
        root.setClickable(true);

        mPanelTitleView = createPanelTitleView();
        if (mPanelTitleView != null) {
            mPanelTitleView.setFullPanel(isFull());
            mPanelTitleView.setDraggable(draggable);
            mPanelTitleView.setTopLevelPanel(isTopLevelPanel);
            mPanelTitleView.updateView();
            mPanelTitleView.setOnClickNavigatorListener(new PanelTitleView.OnClickNavigatorListener() {
                @Override
                public void onClick() {
                    // The first page closes the whole panel. A page opened with actionNextPanel
                    // has isTopLevelPanel false, so it goes back one page.
                    if (isTopLevelPanel) {
                        closeActivity();
                    } else {
                        closePanel();
                    }
                }
            });
            // The title is wrapped in its own container so popups can drop down from it; see
            // layoutTitleContainer.
            layoutTitleContainer = new FrameLayout(inflater.getContext());
            layoutTitleContainer.addView(mPanelTitleView.getView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            root.addView(layoutTitleContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        FrameLayout content = new FrameLayout(inflater.getContext());
        int contentLayout = getContentLayoutResId();
        // A zero resource id leaves the content frame empty.
        if (contentLayout != 0) {
            inflater.inflate(contentLayout, content, true);
        }
        // A full panel gives the content height 0 with weight 1, so it fills the space below the
        // title. A half panel wraps its content, and the sheet container then sizes that content
        // against minHeight and maxHeight.
        LinearLayout.LayoutParams lp = isFull()
                ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        root.addView(content, lp);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void onDestroyView() {
        // The title view is released before the fragment's view goes away.
        if (mPanelTitleView != null) {
            mPanelTitleView.destroy();
        }
        super.onDestroyView();
    }

    public boolean isDraggable() {
        return draggable;
    }

    public boolean isTopLevelPanel() {
        return isTopLevelPanel;
    }

    public int getFlag() {
        return flag;
    }

    public PanelTitleView getPanelTitleView() {
        return mPanelTitleView;
    }

    /**
     * Closes the whole panel (all pages).
     */
    public void closeActivity() {
        if (callback != null) {
            callback.closeActivity();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Goes back to the previous page; on the top-level page this closes the panel.
     */
    public void closePanel() {
        if (callback != null) {
            callback.closePanel();
        } else if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 1) {
            getFragmentManager().popBackStack();
        } else {
            closeActivity();
        }
    }

    /**
     * Called when the soft keyboard opens or closes while this page is shown.
     */
    public void onKeyboardHeightChanged(boolean isSoftKeyboardOpened, int keyboardHeight) {
    }

    /**
     * Called with the next page before it is added on top of this one.
     */
    protected void onCreatedNextFragment(BasePanelFragment panelFragment) {
        if (getActivity() instanceof PanelBaseActivity) {
            ((PanelBaseActivity) getActivity()).onCreatedNextPanelFragment(panelFragment);
        }
    }

    /**
     * This method is package-private, so only classes in this package can implement it. Concrete
     * pages must therefore extend a panel base class from here, such as BasePanelHalfFragment.
     */
    abstract boolean isFull();

    protected abstract int getContentLayoutResId();

    protected abstract PanelTitleView createPanelTitleView();

    protected abstract void initViews();

    /** The panel has been expanded. */
    protected abstract void show();

    /** The panel is being collapsed. */
    protected abstract void hide();
}
