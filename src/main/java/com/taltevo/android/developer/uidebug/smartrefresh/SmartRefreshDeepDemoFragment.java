/*
 * Demo of a divided list in a SmartRefresh RefreshLayout with pull-to-refresh and load-more; each
 * applies twenty placeholder items after three seconds. The adapter starts empty, and autoRefresh
 * is called at the end of initView, so the first content arrives through the same onRefresh path
 * as a manual pull. Load-more ends once the adapter holds 60 items, and a refresh clears that
 * state. Rows alternate between two layouts by position, and their text comes from the position
 * because the items are null Void values.
 */
package com.taltevo.android.developer.uidebug.smartrefresh;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.sdk.widget.refresh.RefreshConstant;
import com.taltevo.android.sdk.widget.refresh.adapter.BaseRecyclerAdapter;
import com.taltevo.android.sdk.widget.refresh.adapter.SmartViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Arrays;
import java.util.Collection;

public class SmartRefreshDeepDemoFragment extends BaseFragment {

    /**
     * Read by the posted runnables and created later in initView. It is assigned before
     * autoRefresh is called, so the first refresh finds it set.
     */
    private BaseRecyclerAdapter<Void> mAdapter;

    public SmartRefreshDeepDemoFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_smart_refresh_deep_demo, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("深色下拉上滑加载");
        initView(view);
    }

    private void initView(View view) {
        RefreshLayout smartRefreshLayout = (RefreshLayout) view.findViewById(R.id.smart_refresh_layout);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // refresh swaps in 20 new items, so every pull resets the list to 20 rows.
                        // resetNoMoreData lets load-more fire again after it was ended at 60.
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
                        // From 20 rows after a refresh, the first load reaches 40 and the second
                        // reaches 60. At 60 load-more ends with the no-more-data state.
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
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds a vertical divider between rows; the layout manager uses its default orientation.
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        // Built with no initial data, so the list stays empty until the automatic refresh applies
        // its first 20 items.
        mAdapter = new BaseRecyclerAdapter<Void>(){

            private static final int ITEM_STYLE_0 = 0;
            private static final int ITEM_STYLE_1 = 1;

            @Override
            protected SmartViewHolder onCreateViewHolder(ViewGroup parent, int itemType, OnMildItemClickListener listener) {
                SmartViewHolder viewHolder = null;
                switch (itemType) {
                    case ITEM_STYLE_0:
                        viewHolder = new SmartViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_smart_refresh1, parent, false), listener);
                        break;
                    case ITEM_STYLE_1:
                        viewHolder = new SmartViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_smart_refresh2, parent, false), listener);
                        break;
                }
                return viewHolder;
            }

            @Override
            protected void onBindViewHolder(SmartViewHolder holder, Void item, int position, int itemType) {
                switch (itemType) {
                    case ITEM_STYLE_0:
                        // The style label in the row text makes the chosen layout visible on
                        // screen next to the position.
                        holder.text(R.id.tv_text, "style 0: 这是第" + position + "个数据");

                        break;
                    case ITEM_STYLE_1:
                        holder.text(R.id.tv_text, "style 1: 这是第" + position + "个数据");
                        break;
                }
            }

            // Position parity picks the layout: position 0 uses list_item_smart_refresh1 and
            // position 7 uses list_item_smart_refresh2.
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
                return 2;
            }
        };

        mAdapter.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                Toast.makeText(getContext(), "这是第" + position + "个数据", Toast.LENGTH_SHORT).show();
            }
        });

        // After the adapter is set, autoRefresh starts a refresh on entry through onRefresh, so
        // the first 20 rows appear after the 3000 ms delay. It is called last so that the listener
        // and the adapter are both in place first.
        recyclerView.setAdapter(mAdapter);

        //进入时 自动刷新
        smartRefreshLayout.autoRefresh(0, RefreshConstant.ANIM_DURATION_SHORT, 1, false);

    }

    private Collection<Void> initData() {
        // Twenty nulls typed as Void. The count sets how many rows each refresh or load adds.
        return Arrays.asList(null, null, null, null, null,
                null, null, null, null, null,
                null, null, null, null, null,
                null, null, null, null, null);
    }
}
