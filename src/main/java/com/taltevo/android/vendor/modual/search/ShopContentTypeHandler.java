/*
 * Turns a shop search response into rows of the shop list and opens a shop when its row is tapped.
 * initAdapter supplies a SearchShopAdapter. handleResponse uses the inherited pageAnchor as paging
 * state: null means the next response is a first page and replaces the adapter's rows, and
 * non-null means that response is appended. The anchor is then set to the response's next anchor,
 * and the inherited callback is told whether the list is empty or loaded. Taps forward the shop's
 * router with the LOGON access code.
 */
package com.taltevo.android.vendor.modual.search;

import android.content.Context;

import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.vendor.modual.search.adapter.BaseSearchContentTypeAdapter;
import com.taltevo.android.vendor.modual.search.adapter.SearchShopAdapter;
import com.taltevo.rest.business.ShopDTO;
import com.taltevo.rest.module.AccessControlType;
import com.taltevo.rest.ui.user.SearchContentsBySceneV2Response;

import org.apache.commons.collections4.CollectionUtils;

public class ShopContentTypeHandler extends BaseContentTypeHandler<ShopDTO> {


    public ShopContentTypeHandler(String typeName, String contentType, String keyword) {
        super(typeName, contentType, keyword);
    }

    @Override
    BaseSearchContentTypeAdapter<ShopDTO> initAdapter() {
        return new SearchShopAdapter(typeName, contentType, keyword);
    }


    @Override
    void onItemClick(Context context, ShopDTO item, int position) {
        ModuleDispatchingController.forward(
                context,
                AccessControlType.LOGON.getCode(),
                item.getRouter());
    }

    @Override
    public void handleResponse(SearchContentsBySceneV2Response response) {
        // With no response, an empty first page is reported as empty, while a failed later page
        // drops the anchor and reports success so the rows already shown stay.
        if (response == null) {
            if (callback != null) {
                if (pageAnchor == null){
                    callback.onRequestSearchListEmpty();
                }else {
                    pageAnchor = null;
                    callback.onRequestSearchListSuccess();
                }
            }
            return;
        }

        if (response.getShopSearchResult() != null && CollectionUtils.isNotEmpty(response.getShopSearchResult().getShopDTOs())){

            Long nextPageAnchor = response.getShopSearchResult().getNextPageAnchor();

            if (pageAnchor == null){
                adapter.refresh(response.getShopSearchResult().getShopDTOs());
            }else {
                adapter.loadMore(response.getShopSearchResult().getShopDTOs());
            }

            // A null next anchor makes the following response replace the list rather than append
            // to it.
            pageAnchor = (nextPageAnchor);

            if (callback != null) {
                callback.onRequestSearchListSuccess();
            }

        } else {

            if (pageAnchor == null){
                callback.onRequestSearchListEmpty();
            }else {
                pageAnchor = null;
                callback.onRequestSearchListSuccess();
            }

        }

    }
}
