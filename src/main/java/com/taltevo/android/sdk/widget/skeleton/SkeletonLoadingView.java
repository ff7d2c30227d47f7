/*
 * Switches a content view, and optionally a ListView and a RecyclerView, between normal content,
 * skeleton placeholders with shimmer or fade, and an empty, error or network-blocked page with an
 * icon, text and optional button. The instance keeps its Builder and reads it again on every
 * switch. Each public state method records curState and returns early when that state is already
 * set. Otherwise it first puts the other targets back to their normal adapters or content, then
 * applies its own view. A ViewReplacer built on the content view shows the skeleton and state
 * layouts, and Callback receives state-page button clicks.
 */
package com.taltevo.android.sdk.widget.skeleton;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.sdk.widget.R;
import com.taltevo.android.sdk.widget.skeleton.adapter.SkeletonListViewAdapter;
import com.taltevo.android.sdk.widget.skeleton.adapter.SkeletonRecyclerViewAdapter;
import com.taltevo.android.sdk.widget.skeleton.adapter.SkeletonViewAdapter;

public class SkeletonLoadingView {
    public static final int LOADING_LONG_TXT_TYPE = R.layout.layout_skeleton_long_txt_type;
    public static final int LOADING_BIG_IMG_TYPE = R.layout.layout_skeleton_big_img_type;
    public static final int LOADING_PROGRESS_TYPE = R.layout.layout_skeleton_progress;

    /**
     * Both are sentinel values for imgResId in the state methods; any other value is used directly
     * as a drawable resource.
     */
    public static final int IMG_DEFAULT = -1;//根据状态，给定默认图标
    public static final int IMG_NULL = 0;//没有ICON

    private Builder builder;
    public enum State {
        IDLE,
        LOADING,
        LIST_LOADING,
        RECYCLER_LOADING,
        LOADING_SUCCESS,
        EMPTY,
        ERROR,
        NETWORK_BLOCKED
    }
    public interface Callback {
        void todoAfterEmpty();
        void todoAfterError();
        void todoAfterNetworkBlocked();
    }

    /**
     * Every transition starts from this value, so the first idle() call on a new instance does
     * nothing.
     */
    private State curState = State.IDLE;
    private Callback callback;
    /**
     * Each skeleton adapter is non-null only while its skeleton is applied; the matching
     * normal-adapter method sets it back to null.
     */
    private SkeletonListViewAdapter skeletonListViewAdapter;
    private SkeletonRecyclerViewAdapter skeletonRecyclerViewAdapter;
    private SkeletonViewAdapter skeletonViewAdapter;
    private ViewReplacer viewReplacer;

    public SkeletonLoadingView(Builder builder) {
        this.builder = builder;
        // A shimmer color of 0 counts as unset and is replaced by the library default, which is
        // written back into the shared Builder, so an explicit 0 cannot select a fully transparent
        // color.
        if (builder.shimmerColor == 0) {
            builder.shimmerColor = ContextCompat.getColor(builder.contentView.getContext(), R.color.shimmer_color);
        }
        viewReplacer = new ViewReplacer(builder.contentView);
    }

    public static final Builder getBuilder(View view) {
        return new Builder(view);
    }

    public void setCallback(final Callback callback) {
        this.callback = callback;
    }

    public State getCurState() {
        return curState;
    }

    /**
     * The old replacer is restored first so the previous content view is put back before a
     * replacer is made for the new one. State becomes IDLE and the list adapters are put back.
     */
    public void newBindContentView(View contentView) {
        // The Builder throws NullPointerException for a null view before anything here changes;
        // the adapter resets then run while the old replacer is still in place.
        builder.newBindContentView(contentView);
        setContentViewNormalAdapter();
        setListViewNormalAdapter();
        setRecyclerViewNormalAdapter();
        curState = State.IDLE;
        viewReplacer.restore();
        viewReplacer = null;
        viewReplacer = new ViewReplacer(builder.contentView);
    }

    public void idle() {
        if (curState == State.IDLE) return;
        curState = State.IDLE;
        setContentViewNormalAdapter();
        setListViewNormalAdapter();
        setRecyclerViewNormalAdapter();
    }

    public void loadingSuccess() {
        if (curState == State.LOADING_SUCCESS) return;
        curState = State.LOADING_SUCCESS;
        setContentViewNormalAdapter();
        setListViewNormalAdapter();
        setRecyclerViewNormalAdapter();
    }

    /**
     * Lists go back to their real adapters before the content skeleton is applied, so only one
     * kind of skeleton shows at a time; loadingListView and loadingRecyclerView follow the same
     * order for their own target.
     */
    public void loading() {
        if (curState == State.LOADING) return;
        curState = State.LOADING;
        setListViewNormalAdapter();
        setRecyclerViewNormalAdapter();
        setContentViewSkeletonAdapter();
    }

    public void loadingListView() {
        if (curState == State.LIST_LOADING) return;
        curState = State.LIST_LOADING;
        setRecyclerViewNormalAdapter();
        setContentViewNormalAdapter();
        setListViewSkeletonAdapter();
    }

    public void loadingRecyclerView() {
        if (curState == State.RECYCLER_LOADING) return;
        curState = State.RECYCLER_LOADING;
        setListViewNormalAdapter();
        setContentViewNormalAdapter();
        setRecyclerViewSkeletonAdapter();
    }

    public void empty(String descStr, String buttonStr, int imgResId) {
        updateViewState(descStr, buttonStr, imgResId, State.EMPTY);
    }

    public void empty() {
        // Default empty page: a fixed description, no button because the button text is null, and
        // the state's default icon.
        empty("暂无内容", null, IMG_DEFAULT);
    }

    public void error(String descStr, String buttonStr, int imgResId) {
        updateViewState(descStr, buttonStr, imgResId, State.ERROR);
    }

    public void error() {
        error("出错了", null, IMG_DEFAULT);
    }

    public void networkBlocked(String descStr, String buttonStr, int imgResId) {
        updateViewState(descStr, buttonStr, imgResId, State.NETWORK_BLOCKED);
    }

    private void updateViewState(String descStr, String buttonStr, int imgResId, final State state) {
        // Repeating a state returns here even with new arguments: empty("a", ...) followed by
        // empty("b", ...) keeps "a" on screen until some other state comes in between.
        if (curState == state) return;
        curState = state;
        setContentViewNormalAdapter();
        setListViewNormalAdapter();
        setRecyclerViewNormalAdapter();

        // IMG_DEFAULT maps to one icon per state, for example ERROR gives the error-interface
        // drawable; an explicit id, including IMG_NULL, passes through unchanged.
        if (imgResId == IMG_DEFAULT) {
            switch (state) {
                case EMPTY:
                    imgResId = R.drawable.uikit_blankpage_empty_icon;
                    break;
                case ERROR:
                    imgResId = R.drawable.uikit_blankpage_error_interface_icon;
                    break;
                case NETWORK_BLOCKED:
                    imgResId = R.drawable.uikit_blankpage_no_wifi_icon;
                    break;
            }
        }

        // After the replacer switches to the state layout, its current view holds the image, text
        // and button filled in below.
        viewReplacer.replace(R.layout.layout_loading_view_state);
        View targetView = viewReplacer.getCurrentView();
        ImageView img = targetView.findViewById(R.id.img);
        img.setBackgroundResource(imgResId);
        // With IMG_NULL, which is 0, the background is cleared and the image is also hidden.
        img.setVisibility(imgResId == IMG_NULL ? View.GONE : View.VISIBLE);

        TextView desc = targetView.findViewById(R.id.tv_desc);
        desc.setText(descStr);
        final Button button = targetView.findViewById(R.id.btn_navigator);
        button.setText(buttonStr);
        // A null or empty button text hides the button, which is why the no-argument empty() and
        // error() show none.
        button.setVisibility(TextUtils.isEmpty(buttonStr) ? View.GONE : View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is read at click time, so one set with setCallback after the page
                // is shown still gets the click; the captured state picks which method runs.
                if (callback == null) return;
                switch (state) {
                    case EMPTY:
                        callback.todoAfterEmpty();
                        break;
                    case ERROR:
                        callback.todoAfterError();
                        break;
                    case NETWORK_BLOCKED:
                        callback.todoAfterNetworkBlocked();
                        break;
                }
            }
        });
    }

    private void setListViewNormalAdapter() {
        if (builder.listView != null) {
            // Puts back the adapter given to the Builder and drops the touch blocker added on the
            // skeleton path.
            builder.listView.setAdapter(builder.listViewAdapter);
            builder.listView.setOnTouchListener(null);
        }
        skeletonListViewAdapter = null;
    }


    private void setRecyclerViewNormalAdapter() {
        if (builder.recyclerView != null) {
            builder.recyclerView.setAdapter(builder.recyclerAdapter);
            // Undoes setLayoutFrozen(true) from the skeleton path so the list can lay out and
            // scroll again.
            builder.recyclerView.setLayoutFrozen(false);
        }
        skeletonRecyclerViewAdapter = null;
    }


    private void setContentViewNormalAdapter() {
        // The adapter gets the replacer to undo its skeleton, then the replacer is restored
        // regardless, which also takes down a state page when no skeleton was shown.
        if (skeletonViewAdapter != null) {
            skeletonViewAdapter.restore(viewReplacer);
            skeletonViewAdapter = null;
        }
        viewReplacer.restore();
    }


    private void setListViewSkeletonAdapter() {
        if (builder.listView == null) return;
        if (skeletonListViewAdapter == null) {
            skeletonListViewAdapter = new SkeletonListViewAdapter();
        }
        // The adapter instance is reused, but every option is reapplied from the Builder here, so
        // Builder changes made since the last call take effect.
        skeletonListViewAdapter.setItemCount(builder.itemCount);
        skeletonListViewAdapter.setLayoutReference(builder.itemSkeletonResID);
        skeletonListViewAdapter.shimmer(builder.shimmer);
        skeletonListViewAdapter.setShimmerColor(builder.shimmerColor);
        skeletonListViewAdapter.setShimmerAngle(builder.shimmerAngle);
        skeletonListViewAdapter.setShimmerDuration(builder.shimmerDuration);
        skeletonListViewAdapter.setFade(builder.fade);
        skeletonListViewAdapter.setFadeDuration(builder.fadeDuration);
        builder.listView.setAdapter(skeletonListViewAdapter);
        // Returning true consumes every touch, so placeholder rows cannot be scrolled or tapped
        // while loading.
        builder.listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }


    private void setRecyclerViewSkeletonAdapter() {
        if (builder.recyclerView == null) return;
        if (skeletonRecyclerViewAdapter == null) {
            skeletonRecyclerViewAdapter = new SkeletonRecyclerViewAdapter();
        }
        skeletonRecyclerViewAdapter.setItemCount(builder.itemCount);
        skeletonRecyclerViewAdapter.setLayoutReference(builder.itemSkeletonResID);
        skeletonRecyclerViewAdapter.shimmer(builder.shimmer);
        skeletonRecyclerViewAdapter.setShimmerColor(builder.shimmerColor);
        skeletonRecyclerViewAdapter.setShimmerAngle(builder.shimmerAngle);
        skeletonRecyclerViewAdapter.setShimmerDuration(builder.shimmerDuration);
        skeletonRecyclerViewAdapter.setFade(builder.fade);
        skeletonRecyclerViewAdapter.setFadeDuration(builder.fadeDuration);
        builder.recyclerView.setAdapter(skeletonRecyclerViewAdapter);
        // Freezing stops layout passes and scrolling on the placeholder list until the normal path
        // unfreezes it.
        builder.recyclerView.setLayoutFrozen(true);
    }


    private void setContentViewSkeletonAdapter() {
        if (builder.contentView == null) return;
        if (skeletonViewAdapter == null) {
            skeletonViewAdapter = new SkeletonViewAdapter(builder.contentView);
        }
        skeletonViewAdapter.setLayoutReference(builder.contentSkeletonResID);
        skeletonViewAdapter.shimmer(builder.shimmer);
        skeletonViewAdapter.setShimmerColor(builder.shimmerColor);
        skeletonViewAdapter.setShimmerAngle(builder.shimmerAngle);
        skeletonViewAdapter.setShimmerDuration(builder.shimmerDuration);
        skeletonViewAdapter.setFade(builder.fade);
        skeletonViewAdapter.setFadeDuration(builder.fadeDuration);

        // Restoring first takes down any state page the replacer is showing, so the skeleton is
        // applied over the original content.
        viewReplacer.restore();
        skeletonViewAdapter.replace(viewReplacer);
    }


    public static class Builder {
        private View contentView;
        private int contentSkeletonResID = LOADING_LONG_TXT_TYPE;
        /**
         * 0 means unset; the SkeletonLoadingView constructor fills in the default.
         */
        private int shimmerColor;
        private int itemSkeletonResID = R.layout.item_skeleton;

        private ListView listView;
        /**
         * Real adapters that the normal path puts back whenever a skeleton is removed.
         */
        private BaseAdapter listViewAdapter;

        private RecyclerView recyclerView;
        private RecyclerView.Adapter recyclerAdapter;

        /**
         * Defaults for every skeleton: 10 placeholder rows, fade on and shimmer off, 1500 ms for
         * both animations and a shimmer angle of 20.
         */
        private int itemCount = 10;
        private boolean shimmer = false;
        private int shimmerDuration = 1500;
        private int shimmerAngle = 20;
        private boolean fade = true;
        private int fadeDuration = 1500;


        /**
         * A null view throws at once, so contentView is never null for the life of the Builder.
         */
        public Builder(View contentView) {
            if (contentView == null) {
                throw new NullPointerException("builder contentView is null");
            }
            this.contentView = contentView;
        }

        public Builder newBindContentView(View contentView) {
            if (contentView == null) {
                throw new NullPointerException("builder contentView is null");
            }
            this.contentView = contentView;
            return this;
        }

        public Builder contentSkeletonRes(int contentSkeletonResID) {
            this.contentSkeletonResID = contentSkeletonResID;
            return this;
        }

        public Builder itemSkeletonRes(int itemSkeletonResID) {
            this.itemSkeletonResID = itemSkeletonResID;
            return this;
        }

        public Builder bindListView(ListView listView) {
            this.listView = listView;
            return this;
        }

        public Builder bindRecyclerView(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
            return this;
        }

        public Builder listViewAdapter(BaseAdapter listViewAdapter) {
            this.listViewAdapter = listViewAdapter;
            return this;
        }

        public Builder recyclerAdapter(RecyclerView.Adapter recyclerAdapter) {
            this.recyclerAdapter = recyclerAdapter;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        public Builder itemCount(int itemCount) {
            this.itemCount = itemCount;
            return this;
        }

        public Builder shimmerDuration(int shimmerDuration) {
            this.shimmerDuration = shimmerDuration;
            return this;
        }

        public Builder shimmerAngle(int shimmerAngle) {
            this.shimmerAngle = shimmerAngle;
            return this;
        }

        public Builder shimmerColor(int shimmerColor) {
            this.shimmerColor = shimmerColor;
            return this;
        }

        public Builder fade(boolean fade) {
            this.fade = fade;
            return this;
        }

        public Builder fadeDuration(int fadeDuration) {
            this.fadeDuration = fadeDuration;
            return this;
        }

        /**
         * Every call makes a new SkeletonLoadingView sharing this Builder, so setters called
         * afterwards affect all of them at their next switch.
         */
        public SkeletonLoadingView builder() {
            return new SkeletonLoadingView(this);
        }
    }
}
