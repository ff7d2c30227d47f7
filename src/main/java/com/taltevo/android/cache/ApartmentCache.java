package com.taltevo.android.cache;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.address.AddressDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Caches the apartment lists of the enterprise settling screens, per api key, as JSON.
 */
public class ApartmentCache {
    public static final String TABLE_NAME = "table_apartment";
    public static final String[] PROJECTION = JsonCacheSupport.PROJECTION;
    public static final String SQL_CREATE_TABLE = JsonCacheSupport.createTableSql(TABLE_NAME);

    /**
     * A null list deletes the cached apartments for the key; an empty list is stored as an empty
     * JSON array and so still counts as cached.
     */
    public static void updateAll(Context context, String apiKey, List<AddressDTO> apartments) {
        JsonCacheSupport.put(context, CacheProvider.CacheUri.APARTMENT, apiKey, apartments == null ? null : GsonHelper.toJson(apartments));
    }

    /**
     * The apartments cached under the api key; empty when there are none.
     */
    public static List<AddressDTO> get(Context context, String apiKey) {
        String json = JsonCacheSupport.get(context, CacheProvider.CacheUri.APARTMENT, apiKey);
        // The anonymous TypeToken subclass keeps the element type, so Gson builds AddressDTO
        // elements instead of generic maps.
        List<AddressDTO> list = json == null ? null : GsonHelper.<List<AddressDTO>>fromJson(json, new TypeToken<List<AddressDTO>>() {
        }.getType());
        // A fresh list on a miss, so callers may add to the result without a null check.
        return list == null ? new ArrayList<AddressDTO>() : list;
    }

    /**
     * The cached apartments whose address contains the keyword (all of them for an empty keyword).
     */
    public static List<AddressDTO> searchApartment(Context context, String apiKey, String keyword) {
        List<AddressDTO> all = get(context, apiKey);
        // A null or blank keyword returns the cached list itself rather than a filtered copy.
        if (keyword == null || keyword.trim().length() == 0) {
            return all;
        }
        // The match is a case-sensitive substring test on the trimmed keyword, e.g. "  Tower 3 "
        // matches any address containing "Tower 3".
        String key = keyword.trim();
        List<AddressDTO> found = new ArrayList<>();
        for (AddressDTO dto : all) {
            if (dto != null && dto.getAddress() != null && dto.getAddress().contains(key)) {
                found.add(dto);
            }
        }
        return found;
    }
}
