/*
 * Lays out the combined search page, one row per content type. Each outer item is a
 * ForumSearchResult, AppSearchResult or ShopSearchResult. Its row hosts a nested RecyclerView
 * whose BaseSearchContentTypeAdapter is chosen from the result's content type code, reused while
 * that type stays the same, and refreshed with the result's items. Taps on nested items open their
 * router through ModuleDispatchingController, and taps on a nested header's more area are passed
 * to this adapter's own callback.
 */
package com.taltevo.android.vendor.modual.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.sdk.widget.refresh.adapter.SmartViewHolder;
import com.taltevo.rest.business.ShopDTO;
import com.taltevo.rest.launchpad.LaunchPadItemDTO;
import com.taltevo.rest.module.AccessControlType;
import com.taltevo.rest.search.SearchContentType;
import com.taltevo.rest.ui.user.AppSearchResult;
import com.taltevo.rest.ui.user.ContentBriefDTO;
import com.taltevo.rest.ui.user.ForumSearchResult;
import com.taltevo.rest.ui.user.ShopSearchResult;

public class SearchAllAdapter extends BaseSearchAdapter<Object> {

    public SearchAllAdapter(String contentType, String keyword) {
        super(contentType, keyword);
    }

    @Override
    protected SmartViewHolder onCreateViewHolder(ViewGroup parent, int viewType, OnMildItemClickListener listener) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_all, parent, false), listener);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, Object item, int position, int viewType) {
        ((ViewHolder)holder).bindData(item);
    }

    /**
     * Each holder keeps its nested adapter and the type it was built for, so rebinding a recycled
     * row to a result of the same type reuses that adapter.
     */
    class ViewHolder extends SmartViewHolder {

        SearchContentType searchContentType;
        BaseSearchContentTypeAdapter adapter;

        private OnMildItemClickListener mildItemClickListener = new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long itemId) {

                // Position 0 of a nested adapter is its header, for which get returns null; no
                // branch matches then and the tap does nothing. Item positions are routed by the
                // item's runtime class.
                Object item = adapter.get(position);
                if (item instanceof ContentBriefDTO) {
                    ModuleDispatchingController.forward(
                            view.getContext(),
                            AccessControlType.LOGON.getCode(),
                            ((ContentBriefDTO) item).getRouter());
                }else if (item instanceof LaunchPadItemDTO) {
                    ModuleDispatchingController.forward(
                            view.getContext(),
                            AccessControlType.LOGON.getCode(),
                            ((LaunchPadItemDTO) item).getRouter());
                }else if (item instanceof ShopDTO){
                    ModuleDispatchingController.forward(
                            view.getContext(),
                            AccessControlType.LOGON.getCode(),
                            ((ShopDTO) item).getRouter());
                }

            }
        };

        RecyclerView recyclerView;

        public ViewHolder(View itemView, OnMildItemClickListener listener) {
            super(itemView, listener);
            recyclerView = (RecyclerView)findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            recyclerView.addItemDecoration(new DividerItemDecoration(itemView.getContext(), 1, ContextCompat.getDrawable(itemView.getContext(), R.drawable.layer_list_divider_with_leftright_margin_xl_14000000), false));
            // Nested scrolling is turned off for the inner list, so its scroll events are not
            // dispatched to a nested-scrolling parent.
            recyclerView.setNestedScrollingEnabled(false);
        }

        void bindData(Object item){
            if (item == null) return;

            // Items of any other class leave contentType null and are handled by the early return
            // below.
            String contentType = null;
            String title = null;

            if (item instanceof ForumSearchResult){
                contentType = ((ForumSearchResult) item).getContentType();
                title = ((ForumSearchResult) item).getSearchTypeName();
            }else if (item instanceof AppSearchResult){
                contentType = ((AppSearchResult) item).getContentType();
                title = ((AppSearchResult) item).getSearchTypeName();
            }else if (item instanceof ShopSearchResult){
                contentType = ((ShopSearchResult) item).getContentType();
                title = ((ShopSearchResult) item).getSearchTypeName();
            }

            SearchContentType type = SearchContentType.fromCode(contentType);

            // ALL and NEWS have no nested adapter, so those rows show no nested list.
            if (contentType == null || type == null ||  type == SearchContentType.ALL || type == SearchContentType.NEWS) {
                // Clearing the adapter also removes a list left from an earlier bind of this
                // recycled row.
                recyclerView.setAdapter(null);
                return;
            }


            // A new adapter is built only when the type differs from the previous bind or none
            // exists yet; a reused adapter keeps the title and content type it was created with,
            // and only its keyword is renewed below.
            if (searchContentType != type || adapter == null){
                switch (type){
                    case TOPIC:
                        adapter = new SearchTopicAdapter(title, contentType, keyword);
                        break;
                    case ACTIVITY:
                        adapter = new SearchActivityAdapter(title, contentType, keyword);
                        break;
                    case POLL:
                        adapter = new SearchPollAdapter(title, contentType, keyword);
                        break;
                    case SHOP:
                        adapter = new SearchShopAdapter(title, contentType, keyword);
                        break;
                    case LAUNCHPADITEM:
                        adapter = new SearchAppAdapter(title, contentType, keyword);
                        break;
                }
            }
            // Recorded even when no case matched, so the next bind compares against this type.
            searchContentType = type;

            if (adapter != null){
                // The keyword is set before refresh so the rows bound next highlight the current
                // search word.
                adapter.setKeyword(keyword);
                adapter.setOpenAnimationEnable(false);
                recyclerView.setAdapter(adapter);

                // The casts assume the result class fits the type: TOPIC, ACTIVITY and POLL expect
                // a ForumSearchResult, SHOP a ShopSearchResult, and LAUNCHPADITEM an
                // AppSearchResult. The more area shows only when a next page anchor exists; for
                // example, a null anchor gives a header with no more link.
                switch (type){
                    case TOPIC:
                        adapter.setShowMore(((ForumSearchResult)item).getNextPageAnchor() != null);
                        ((SearchTopicAdapter)adapter).refresh(((ForumSearchResult)item).getDtos());
                        break;
                    case ACTIVITY:
                        adapter.setShowMore(((ForumSearchResult)item).getNextPageAnchor() != null);
                        ((SearchActivityAdapter)adapter).refresh(((ForumSearchResult)item).getDtos());
                        break;
                    case POLL:
                        adapter.setShowMore(((ForumSearchResult)item).getNextPageAnchor() != null);
                        ((SearchPollAdapter)adapter).refresh(((ForumSearchResult)item).getDtos());
                        break;
                    case SHOP:
                        adapter.setShowMore(((ShopSearchResult)item).getNextPageAnchor() != null);
                        ((SearchShopAdapter)adapter).refresh(((ShopSearchResult)item).getShopDTOs());
                        break;
                    case LAUNCHPADITEM:
                        adapter.setShowMore(((AppSearchResult)item).getNextPageAnchor() != null);
                        ((SearchAppAdapter)adapter).refresh(((AppSearchResult)item).getLaunchPadItemDtos());
                        break;

                }

                // The listener and callback are set on every bind, also for a reused adapter; the
                // callback wrapper looks up this adapter's callback at click time, so one set
                // later still receives the more tap.
                adapter.setOnItemClickListener(mildItemClickListener);
                adapter.setCallback(new Callback() {
                    @Override
                    public void onClickMore(String title, String contentType, String keyword) {
                        if (callback != null){
                            callback.onClickMore(title, contentType, keyword);
                        }
                    }
                });

            }


        }
    }
}
