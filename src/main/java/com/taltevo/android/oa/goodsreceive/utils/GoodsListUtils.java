package com.taltevo.android.oa.goodsreceive.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.taltevo.android.oa.goodsreceive.model.bean.CommonSelectDto;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.warehouse.SearchMaterialsByCategoryDTO;
import com.taltevo.rest.warehouse.WarehouseDTO;

import java.util.ArrayList;
import java.util.List;

public class GoodsListUtils {

    /**
     * Rows of a picker from a reply list: warehouses (type 0), categories (type 1, objects with id
     * and name) or materials (type 2). The list items may be DTOs or plain JSON maps (the list
     * replies are untyped), so each is read through its JSON.
     */
    public static List<CommonSelectDto> getCommonSelectListByWarehouses(List<?> list, int type) {
        // Never returns null. A null list gives an empty result, and null items are skipped rather
        // than failing.
        List<CommonSelectDto> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (Object item : list) {
            if (item == null) {
                continue;
            }
            // Writing each item back to JSON lets typed DTOs and Gson's untyped maps be read the
            // same way. This costs one serialization per item.
            String json = GsonHelper.toJson(item);
            CommonSelectDto dto = new CommonSelectDto();
            dto.setType(type);
            switch (type) {
                case 0: {
                    WarehouseDTO warehouse = GsonHelper.fromJson(json, WarehouseDTO.class);
                    dto.setId(warehouse.getId());
                    dto.setName(warehouse.getName());
                    // A warehouse row carries its own id as warehouseId, so later steps can read
                    // warehouseId whatever the row type.
                    dto.setWarehouseId(warehouse.getId());
                    break;
                }
                case 1: {
                    // Categories are read field by field, so a missing or JSON-null id, name or
                    // warehouseId becomes null instead of failing.
                    JsonObject category = GsonHelper.fromJson(json, JsonObject.class);
                    dto.setId(getLong(category, "id"));
                    dto.setName(getString(category, "name"));
                    dto.setWarehouseId(getLong(category, "warehouseId"));
                    dto.setCategoryId(dto.getId());
                    break;
                }
                // Any type other than 0 or 1 is read as a material.
                default: {
                    SearchMaterialsByCategoryDTO material = GsonHelper.fromJson(json, SearchMaterialsByCategoryDTO.class);
                    dto.setId(material.getId());
                    dto.setName(material.getName());
                    // Specification and unit are joined, e.g. "500ml / bottle". Either one alone
                    // gets no separator, and neither gives "".
                    StringBuilder des = new StringBuilder();
                    if (material.getSpecification() != null) {
                        des.append(material.getSpecification());
                    }
                    if (material.getUnit() != null) {
                        des.append(des.length() > 0 ? " / " : "").append(material.getUnit());
                    }
                    dto.setDes(des.toString());
                    break;
                }
            }
            result.add(dto);
        }
        return result;
    }

    /**
     * Returns null for a missing key, a JSON null or a null object. A non-numeric value still
     * throws.
     */
    private static Long getLong(JsonObject object, String key) {
        JsonElement element = object == null ? null : object.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsLong();
    }

    private static String getString(JsonObject object, String key) {
        JsonElement element = object == null ? null : object.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }
}
