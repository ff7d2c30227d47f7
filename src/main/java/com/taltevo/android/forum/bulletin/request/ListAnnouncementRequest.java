package com.taltevo.android.forum.bulletin.request;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import com.taltevo.android.cache.BulletinCache;
import com.taltevo.android.cache.CacheUtil;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.announcement.AnnouncementDTO;
import com.taltevo.rest.announcement.ListAnnouncementCommand;
import com.taltevo.rest.announcement.ListAnnouncementResponse;
import com.taltevo.rest.announcement.ListAnnouncementRestResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists a community's announcements (/announcement/listAnnouncement) into the bulletin cache,
 * under this request's api key: the first page replaces the cached list, later pages are added.
 * The screens show the cache; this request tells them whether there is a next page.
 */
public class ListAnnouncementRequest extends RestRequestBase {

    private Long nextAnchor;
    /**
     * Starts true, so a next page is assumed until a response says otherwise.
     */
    private boolean hasNext = true;
    private boolean isEmpty = false;

    public ListAnnouncementRequest(Context context, ListAnnouncementCommand cmd) {
        super(context, cmd);
        setApi("/announcement/listAnnouncement");
        setResponseClazz(ListAnnouncementRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        ListAnnouncementRestResponse restResponse = (ListAnnouncementRestResponse) getRestResponse();
        ListAnnouncementResponse response = restResponse == null ? null : restResponse.getResponse();
        // With no response body, paging stops and the cache is left as it was. The list counts as
        // empty only if this was the first page.
        if (response == null) {
            hasNext = false;
            isEmpty = isFirstPage();
            return;
        }
        nextAnchor = response.getNextPageAnchor();
        // A null next anchor marks the last page.
        hasNext = nextAnchor != null;
        List<AnnouncementDTO> dtos = response.getAnnouncements();
        boolean firstPage = isFirstPage();
        // An empty later page changes nothing in the cache. An empty first page still runs the
        // replace below with no rows, which clears the old list.
        if (dtos == null || dtos.isEmpty()) {
            if (!firstPage) {
                return;
            }
            isEmpty = true;
        }
        ContentValues[] values = toValues(getApiKey(), dtos);
        ContentResolver resolver = getContext().getContentResolver();
        if (firstPage) {
            // First page: every cached row under this api key is replaced by the new rows in one
            // provider call.
            resolver.call(CacheProvider.CacheUri.BULLETIN_CACHE, CacheUtil.FUNCTION_CACHE, null,
                    CacheUtil.toBundle(CacheProvider.CacheUri.BULLETIN_CACHE, BulletinCache.KEY_API_KEY + " = ?",
                            new String[]{getApiKey()}, values));
        } else {
            // Later pages: rows with the same api key and announcement id are deleted first, so a
            // re-fetched announcement is not cached twice. Rows with a null id are inserted
            // without this check.
            for (AnnouncementDTO dto : dtos) {
                if (dto != null && dto.getId() != null) {
                    resolver.delete(CacheProvider.CacheUri.BULLETIN_CACHE,
                            BulletinCache.KEY_API_KEY + " = ? AND " + BulletinCache.KEY_ANNOUNCEMENT_ID + " = ?",
                            new String[]{getApiKey(), String.valueOf(dto.getId())});
                }
            }
            resolver.bulkInsert(CacheProvider.CacheUri.BULLETIN_CACHE, values);
        }
    }

    /**
     * A request without a page anchor is the first page.
     */
    private boolean isFirstPage() {
        ListAnnouncementCommand cmd = (ListAnnouncementCommand) getCommand();
        return cmd == null || cmd.getPageAnchor() == null;
    }

    /**
     * Each row holds the api key, the announcement id and the whole DTO as JSON. Null entries are
     * skipped, so the array can be shorter than the list. A null list gives an empty array.
     */
    private static ContentValues[] toValues(String apiKey, List<AnnouncementDTO> dtos) {
        List<ContentValues> list = new ArrayList<>();
        if (dtos != null) {
            for (AnnouncementDTO dto : dtos) {
                if (dto == null) {
                    continue;
                }
                ContentValues values = new ContentValues();
                values.put(BulletinCache.KEY_API_KEY, apiKey);
                values.put(BulletinCache.KEY_ANNOUNCEMENT_ID, dto.getId());
                values.put(BulletinCache.KEY_JSON, GsonHelper.toJson(dto));
                list.add(values);
            }
        }
        return list.toArray(new ContentValues[0]);
    }

    public boolean hasNext() {
        return hasNext;
    }

    public Long getNextAnchor() {
        return nextAnchor;
    }

    /** True when the first page came back without announcements. */
    public boolean isEmpty() {
        return isEmpty;
    }
}
