/*
 * Builds and drives a paged comment list: it inflates a layout into the given container, wraps a
 * comment adapter in a header/footer wrapper that carries an empty-state view and a loading
 * footer, and gives the list a linear layout manager. Scrolling calls onLoadMore, which asks the
 * listener for the next page only when the last wrapper position is visible, at least one real
 * comment exists, more pages remain and no load is in progress. Nothing here clears the loading
 * flag after a request, so callers must call setLoading(false) once a page arrives. setHasMore and
 * showEmptyView switch the footer between its loading, end and empty states.
 */
package com.taltevo.android.comment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.comment.adapter.CommentRecycleAdapter;
import com.taltevo.android.comment.adapter.HeaderAndFooterWrapper;
import com.taltevo.android.comment.entity.CommentDTOWrapper;
import com.taltevo.android.sdk.widget.LoadingFooter;

import java.util.ArrayList;
import java.util.List;

public class CommentRecycleViewHolder {
    private Activity activity;

    private View rootView ;
    private View emptyView ; // 空布局
    private View emptyViewGroup;

    private RecyclerView recyclerView ;
    private CommentRecycleAdapter commentAdapter ;
    private HeaderAndFooterWrapper wrapperAdapter ;

    private List<CommentDTOWrapper> commentDTOWrappers = new ArrayList<>();
    private LoadingFooter loadingFooter;

    private int lastVisibleItem;
    private LinearLayoutManager layoutManager;

    private OnLoadMoreListener onLoadMoreListener;

    private boolean hasMore;
    private boolean isLoading;

    private boolean commentEnable;

    private boolean isBbs; //是否帖子内打开评论列表

    /**
     * Runs the load-more check on every scroll event, but only while nested scrolling is enabled
     * on the list, so setNestedScrollingEnabled(false) also stops paging.
     */
    private RecyclerView.OnScrollListener recyclerScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (recyclerView.isNestedScrollingEnabled()){
                onLoadMore();
            }
        }
    };

    public CommentRecycleViewHolder(Activity activity , ViewGroup container){
        this(activity,container,true);
    }

    public CommentRecycleViewHolder(Activity activity , ViewGroup container ,boolean commentEnable){
        this(activity,container,commentEnable,false);
    }

    public CommentRecycleViewHolder(Activity activity , ViewGroup container ,boolean commentEnable,boolean isBbs){
        // With attachToRoot set to true, inflate returns the container itself, so rootView is the
        // container and recycler_view is looked up inside it.
        rootView = LayoutInflater.from(activity).inflate(R.layout.comment_recycle_view_holder_layout,container,true);
        this.activity = activity;
        this.commentEnable = commentEnable;
        this.isBbs = isBbs;
        init();
    }

    private void init(){
        // Inflated without a parent; it joins the wrapper as a footer only when comments are
        // enabled.
        emptyViewGroup = LayoutInflater.from(activity).inflate(R.layout.comment_list_empty_layout,null);

        emptyView = emptyViewGroup.findViewById(R.id.empty_comment_container);

        loadingFooter = new LoadingFooter(activity);
        // Must run after emptyView and loadingFooter exist, because setHasMore touches both; it
        // starts the footer in the Loading state.
        setHasMore(true);
        commentAdapter = new CommentRecycleAdapter(activity);
        wrapperAdapter = new HeaderAndFooterWrapper(commentAdapter) ;

        if (commentEnable){
            // The empty view is added before the loading footer, so the loading footer takes the
            // last wrapper position that onLoadMore compares against.
            wrapperAdapter.addFootView(emptyViewGroup);
            wrapperAdapter.addFootView(loadingFooter.getView());
        }

        layoutManager =  new LinearLayoutManager(activity);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);

        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addOnScrollListener(recyclerScrollListener);
        recyclerView.setAdapter(wrapperAdapter);

        if (recyclerView.getRecycledViewPool() != null){
            // Lets the shared pool keep up to 10 spare views of view type 0.
            recyclerView.getRecycledViewPool().setMaxRecycledViews(0,10) ;
        }
        // Hands the initial empty list to the adapter and refreshes the wrapper.
        setData(commentDTOWrappers);

    }

    public void smoothScrollToTop(){
        recyclerView.smoothScrollToPosition(0);
    }

    public void addHeaderView(View headerView){
        if (headerView == null){
            return ;
        }
        wrapperAdapter.addHeaderView(headerView);
        notifyDataSetChanged();
    }

    public void setData(List<CommentDTOWrapper> commentDTOWrappers){
        // The list is stored by reference, and setCommentEnable(false) later clears this same
        // instance.
        this.commentDTOWrappers = commentDTOWrappers;
        commentAdapter.setData(commentDTOWrappers);
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged(){
        wrapperAdapter.notifyDataSetChanged();
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        // Hides the empty view on every call, so a later hasMore update undoes
        // showEmptyView(true).
        emptyView.setVisibility(View.GONE);
        if (hasMore) {
            loadingFooter.setState(LoadingFooter.State.Loading);
        } else {
            // Inside a post the end hint is blank; otherwise the footer shows the no-more-content
            // string.
            if (isBbs){
                loadingFooter.setTheEndHint("");
            }else {
                loadingFooter.setTheEndHint(activity.getString(R.string.comment_no_more_content));
            }
            loadingFooter.setState(LoadingFooter.State.TheEnd);
        }
    }

    public void showEmptyView(boolean showEmptyView){
        loadingFooter.setState(LoadingFooter.State.Idle);

        if (showEmptyView){
            // Marks that no pages remain, so onLoadMore will not fire while the empty view is
            // shown; the footer shows TheEnd with an empty hint.
            hasMore = false;
            loadingFooter.setTheEndHint("");
            loadingFooter.setState(LoadingFooter.State.TheEnd);
            emptyView.setVisibility(View.VISIBLE);
        }else {
            // Hides the empty view and restores the footer from the current hasMore value.
            setHasMore(hasMore);
        }
    }

    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        commentAdapter.setOnItemClickListener(onItemClickListener);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener){
        commentAdapter.setOnItemLongClickListener(onItemLongClickListener);
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        recyclerView.addOnScrollListener(listener);
    }

    public void onLoadMore(){
        lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        // Example: with a wrapper count of 5 the load starts only when the last visible position
        // is 4. With no items, position -1 plus one equals a count of 0, but the real-item check
        // below then blocks the load.
        if(lastVisibleItem + 1 == wrapperAdapter.getItemCount()) {
            if(getRealItemCount() > 0 && hasMore && onLoadMoreListener != null && !isLoading) {
                // Set before calling the listener so further scroll events cannot start a second
                // request while this one runs.
                setLoading(true);
                onLoadMoreListener.onLoadMore();
            }
        }
    }

    /**
     * 获取最后一条可见的View实列
     */
    public View getLastVisibleItemView(){
        lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        // Returns null when no item is visible or the position has no laid-out view.
        View itemView = layoutManager.findViewByPosition(lastVisibleItem);
        return itemView;
    }

    public void setNestedScrollingEnabled(boolean enabled){
        recyclerView.setNestedScrollingEnabled(enabled);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public int getRealItemCount() {
        // Counts only comments, leaving out header and footer views.
        return commentAdapter == null ? 0 : commentAdapter.getItemCount();
    }

    public void setCommentEnable(boolean commentEnable) {
        this.commentEnable = commentEnable;
        // Removes every footer, then re-adds the same two in the same order when enabling.
        wrapperAdapter.removeAllFooterViews();
        if (commentEnable){
            wrapperAdapter.addFootView(emptyViewGroup);
            wrapperAdapter.addFootView(loadingFooter.getView());
        } else {
            // Disabling drops the comments from the stored list as well as removing the footers.
            commentDTOWrappers.clear(); // 清空
        }
        notifyDataSetChanged();
    }


    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener){
        this.onLoadMoreListener = onLoadMoreListener ;
    }

    public interface OnLoadMoreListener{
        void onLoadMore();
    }


}
