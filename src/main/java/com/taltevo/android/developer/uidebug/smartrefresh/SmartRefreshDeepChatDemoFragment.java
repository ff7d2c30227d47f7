/*
 * Demo of a chat-style list inside a SmartRefresh RefreshLayout, where rows alternate between two
 * layouts and the list is laid out from the bottom up. initView wires pull-to-refresh and
 * load-more listeners. Each waits three seconds, then replaces or extends the adapter's data with
 * fifteen placeholder items from initData. Load-more stops once the adapter reaches 60 items, and
 * a refresh turns it back on. The items are null Void values, so each row's text is built only
 * from its position.
 */
package com.taltevo.android.developer.uidebug.smartrefresh;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.sdk.widget.refresh.adapter.BaseRecyclerAdapter;
import com.taltevo.android.sdk.widget.refresh.adapter.SmartViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Arrays;
import java.util.Collection;

public class SmartRefreshDeepChatDemoFragment extends BaseFragment {

    /**
     * Used by both listeners and the click handler. It is created in initView after the listeners
     * are registered, and the listeners read it only inside runnables that run 3000 ms after a
     * pull.
     */
    private BaseRecyclerAdapter<Void> mAdapter;

    public SmartRefreshDeepChatDemoFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_smart_refresh_deep_chat_demo, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("深色聊天");
        initView(view);
    }

    private void initView(View view) {
        RefreshLayout smartRefreshLayout = (RefreshLayout) view.findViewById(R.id.smart_refresh_layout);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The result is applied 3000 ms after the gesture. Posting to the layout view runs
                // the update on its UI thread.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // refresh replaces the data with 15 fresh items. resetNoMoreData then
                        // clears the no-more-data flag left by an earlier load-more, so loading
                        // more can fire again.
                        mAdapter.refresh(initData());
                        refreshLayout.finishRefresh();
                        refreshLayout.resetNoMoreData();
                    }
                }, 3000);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.loadMore(initData());
                        // Starting from 15 items, each load adds 15: 30, then 45, then 60 on the
                        // third load. Reaching 60 hits the limit and ends load-more until the next
                        // refresh.
                        if (mAdapter.getItemCount() >= 60) {
                            Toast.makeText(getContext(), "数据全部加载完毕", Toast.LENGTH_SHORT).show();
                            refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }
                }, 3000);
            }
        });

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // The third argument turns on reverse layout, so position 0 sits at the bottom. Items
        // appended by loadMore therefore appear above the older ones, as in a chat history.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true));

        // This adapter starts with the 15 items from initData because this screen has no automatic
        // refresh on entry.
        mAdapter = new BaseRecyclerAdapter<Void>(initData()){

            private static final int ITEM_STYLE_0 = 0;
            private static final int ITEM_STYLE_1 = 1;

            @Override
            protected SmartViewHolder onCreateViewHolder(ViewGroup parent, int itemType, OnMildItemClickListener listener) {
                SmartViewHolder viewHolder = null;
                switch (itemType) {
                    case ITEM_STYLE_0:
                        viewHolder = new SmartViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_smart_refresh_chat1, parent, false), listener);
                        break;
                    case ITEM_STYLE_1:
                        viewHolder = new SmartViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_smart_refresh_chat2, parent, false), listener);
                        break;
                }
                return viewHolder;
            }

            @Override
            protected void onBindViewHolder(SmartViewHolder holder, Void item, int position, int itemType) {
                switch (itemType) {
                    case ITEM_STYLE_0:
                        holder.text(R.id.tv_text, "你好，这是聊天消息 " + position);

                        break;
                    case ITEM_STYLE_1:
                        holder.text(R.id.tv_text, "拒绝和你说话 " + position);
                        break;
                }
            }

            // Even positions use style 0 and odd positions use style 1, so the two chat layouts
            // alternate. For example, position 4 gets list_item_smart_refresh_chat1 and position 5
            // gets list_item_smart_refresh_chat2.
            @Override
            public int getItemViewType(int position) {
                int itemStyle = 0;
                if (position % 2 == 0) {
                    itemStyle = ITEM_STYLE_0;
                } else {
                    itemStyle = ITEM_STYLE_1;
                }
                return itemStyle;
            }

            @Override
            public int getViewTypeCount() {
                // Matches the two styles returned by getItemViewType.
                return 2;
            }
        };

        mAdapter.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // Shows only the clicked position, since the item itself carries no data.
                Toast.makeText(getContext(), "这是第" + position + "个数据", Toast.LENGTH_SHORT).show();
            }
        });

        recyclerView.setAdapter(mAdapter);


    }

    private Collection<Void> initData() {
        // Fifteen nulls typed as Void. Only the count matters, because onBindViewHolder never
        // reads the item.
        return Arrays.asList(null, null, null, null, null,
                null, null, null, null, null,
                null, null, null, null, null);
    }
}
