/*
 * Manages the selected community: it saves a CommunityModel as JSON in MMKV, chooses where
 * getCurrent reads from by launchpad type, and fires change listeners held in a weak map. When a
 * community is chosen from outside, updateAddressByCommunityId looks for a cached address linked
 * to it. It makes that address current in both WorkbenchHelper and AddressHelper, or clears both
 * if none is found. The getters, the type checks and the validity check all start from getCurrent,
 * and wrap converts a server CommunityInfoDTO into the stored model.
 */
package com.taltevo.android.modual.address.standard;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.vendor.custom.rongjiang.util.RongJiangUserInfoHelper;
import com.taltevo.android.vendor.main.model.AddressCategory;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.community.CommunityInfoDTO;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class CommunityHelper {


    private static final String KEY = "current_community";

    private static final MMKV mmkv = MMKV.mmkvWithID("community_cache");

    static {
        // Copies the old SharedPreferences entries into MMKV and clears them; this block runs
        // before the listener-map block below because static blocks run in source order.
        SharedPreferences sharedPreferences = TaltevoApp.getContext().getSharedPreferences("shared_community", Context.MODE_PRIVATE);
        mmkv.importFromSharedPreferences(sharedPreferences);
        sharedPreferences.edit().clear().apply();
    }

    /**
     * volatile makes a write on one thread visible to reads on other threads without locking.
     */
    public volatile static CommunityInfoDTO nearbyCommunity = null;

    public volatile static boolean autoSearchNearestCommunityFlag = false;

    private static WeakHashMap<OnCommunityChangedListener, Void> mOnCommunityChangedListener;

    static {
        mOnCommunityChangedListener = new WeakHashMap<>();
    }


    public static CommunityModel getCurrent() {
        // Launchpad type 3 reads the model from RongJiangUserInfoHelper instead of MMKV, so under
        // that type a value passed to setCurrent is stored but not returned here.
        if (ContextHelper.getCurrentLaunchpadType() != 3)
            return getDefaultCurrent();
        else
            return RongJiangUserInfoHelper.getERongJiangModel();


    }

    public static CommunityModel getDefaultCurrent(){
        CommunityModel communityModel = null;

        // An empty string marks a cleared selection; malformed JSON is caught and also gives null.
        String jsonString = mmkv.decodeString(KEY, "");
        try {
            if(!Utils.isEmpty(jsonString)) {
                communityModel = GsonHelper.fromJson(jsonString, CommunityModel.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return communityModel;
    }

    ///当外部设置社区是，刷新地址
    public static void updateAddressByCommunityId(Context context, Long communityId){
        if(communityId == null){
            return;
        }
        // With no cached addresses the method returns without changing either current address.
        List<AddressModel> addressModels = AddressCache.getAll(context);
        if(addressModels != null && addressModels.size() > 0){
            // Expands each cached address into one entry per community it lists, so an address
            // linked to communities 10 and 11 gives two entries that point at the same
            // AddressModel.
            List<AddressCategory> addressCategorys = new ArrayList<>();

            for(AddressModel addressModel : addressModels){
                List<CommunityInfoDTO> communityInfoDTOList = GsonHelper.fromJson(addressModel.getCommunityInfoListJson(), new TypeToken<List<CommunityInfoDTO>>(){}.getType());

                for (CommunityInfoDTO community : communityInfoDTOList) {
                    AddressCategory addressCategory = new AddressCategory();
                    addressCategory.setCommunity(false);
                    addressCategory.setAddressModel(addressModel);
                    addressCategory.setCommunityId(community.getId());
                    // The alias is used as the title, and the plain name is used when the alias is
                    // empty.
                    addressCategory.setTitleName(TextUtils.isEmpty(community.getAliasName()) ? community.getName() : community.getAliasName());
                    addressCategory.setCommunityType(community.getCommunityType().byteValue());

                    addressCategorys.add(addressCategory);
                }
            }

            boolean isExist = false;
            // The first entry whose community id matches wins, in cache order: for addresses A
            // (10, 11) and B (12), id 12 selects B.
            for(AddressCategory addressCategory : addressCategorys){
                if(communityId.equals(addressCategory.getCommunityId())){
                    // The workbench is set before AddressHelper, so listeners fired inside
                    // AddressHelper.setCurrent already see the new workbench address.
                    WorkbenchHelper.setCurrent(addressCategory.getAddressModel());
                    AddressHelper.setCurrent(addressCategory.getAddressModel());
                    isExist = true;
                    break;
                }
            }

            if(!isExist){
                WorkbenchHelper.setCurrent(null);
                // The cast selects the AddressModel overload, because a bare null would also match
                // setCurrent(Long).
                AddressHelper.setCurrent((AddressModel)null);
            }
        }
    }

    public static void setCurrentAndUpdateAddress(Context context, Long communityId){
        if(communityId == null){
            return;
        }
        // The address is updated first, so address listeners run before community listeners for
        // the same change.
        updateAddressByCommunityId(context, communityId);
        setCurrent(communityId, true);
    }

    public static void setCurrentAndUpdateAddress(Context context, CommunityModel communityModel){
        if(communityModel == null){
            return;
        }
        updateAddressByCommunityId(context, communityModel.getId());
        setCurrent(communityModel, true);
    }


    public static void setCurrent(CommunityModel communityModel){
        setCurrent(communityModel, true);
    }

    /**
     * The value is always written; notify only decides whether listeners are told.
     */
    public static void setCurrent(CommunityModel communityModel, boolean notify){
        CommunityModel communityModel_old = getCurrent();
        if(communityModel == null){
            mmkv.encode(KEY, "");
        }else {
            mmkv.encode(KEY, GsonHelper.toJson(communityModel));
        }

        if(!notify){
            return;
        }

        // Notifies when one side is null and the other is not, or when both ids are present and
        // differ: old id 3 to new id 4 notifies, 3 to 3 does not. An old model with a null id
        // never notifies through the id clause.
        if((communityModel_old != null && communityModel == null)
                || (communityModel_old == null && communityModel != null)
                || (communityModel_old != null && communityModel_old.getId() != null && communityModel_old.getId().longValue() != communityModel.getId().longValue())){
            notifyCommunityChanged();
        }

    }


    public static void setCurrent(Long communityId){
        setCurrent(communityId, true);
    }

    public static void setCurrent(Long communityId, boolean notify){
        if(communityId == null){
            return;
        }
        // Looks the id up in CommunityCache; whatever comes back is stored, and null clears the
        // selection.
        setCurrent(CommunityCache.getCommunityModelById(TaltevoApp.getContext(), communityId), notify);
    }

    public static boolean isCurrentCommunityValid(Context context){
        if(context == null){
            return false;
        }
        CommunityModel communityModel = getCurrent();
        // Valid means the current model has an id that CommunityCache can still resolve for this
        // context.
        if(communityModel != null && communityModel.getId() != null && CommunityCache.getCommunityModelById(context, communityModel.getId()) != null){
            return true;
        }
        return false;
    }

    public static Long getCommunityId() {
        Long communityId = null;
        CommunityModel communityModel = getCurrent();
        if(communityModel != null){
            communityId = communityModel.getId();
        }
        return communityId;
    }

    public static String getCommunityName(){
        String communityName = null;
        CommunityModel communityModel = getCurrent();
        if(communityModel != null){
            communityName = communityModel.getName();
        }
        return communityName;
    }

    public static Byte getCommunityType(){
        Byte communityType = null;
        CommunityModel communityModel = getCurrent();
        if(communityModel != null){
            communityType = communityModel.getType();
        }
        return communityType;
    }


    public static boolean isSite(){
        CommunityModel communityModel = getCurrent();
        // The primitive flag is compared with the TRUE code; a model built by wrap from a DTO with
        // a null flag holds the FALSE code.
        return communityModel != null && communityModel.getSiteFlag() == TrueOrFalseFlag.TRUE.getCode();
    }

    public static boolean isApartment(){
        CommunityModel communityModel = getCurrent();
        return communityModel != null && communityModel.getApartmentFlag() == TrueOrFalseFlag.TRUE.getCode();
    }


    public static CommunityModel wrap(CommunityInfoDTO communityDTO){
        CommunityModel communityModel = null;
        if(communityDTO != null){

            communityModel = new CommunityModel();
            communityModel.setId(communityDTO.getId());
            communityModel.setName(communityDTO.getName());
            // wrap fills only the id, name, type, JSON copy and the two flags; alias, pinyin and
            // background stay null.
            communityModel.setType(communityDTO.getCommunityType());

            communityModel.setCommunityJson(GsonHelper.toJson(communityDTO));
            // Null flags default to the FALSE code, so isApartment and isSite read false.
            communityModel.setApartmentFlag(communityDTO.getApartmentFlag() == null ? TrueOrFalseFlag.FALSE.getCode() : communityDTO.getApartmentFlag());
            communityModel.setSiteFlag(communityDTO.getSiteFlag() == null ? TrueOrFalseFlag.FALSE.getCode() : communityDTO.getSiteFlag());
        }
        return communityModel;
    }


    public static void addOnCommunityChangedListener(OnCommunityChangedListener listener){
        if(mOnCommunityChangedListener != null) {
            mOnCommunityChangedListener.put(listener, null);
        }
    }

    public static void removeOnCommunityChangedListener(OnCommunityChangedListener listener){
        if(mOnCommunityChangedListener != null) {
            mOnCommunityChangedListener.remove(listener);
        }
    }


    /**
     * Listeners run synchronously on the calling thread, in the weak map's iteration order, while
     * the class lock is held.
     */
    private static void notifyCommunityChanged(){
        if(mOnCommunityChangedListener != null && !mOnCommunityChangedListener.isEmpty()){
            synchronized (CommunityHelper.class) {
                for (OnCommunityChangedListener listener : mOnCommunityChangedListener.keySet()) {
                    listener.onCommunityChanged();
                }
            }
        }
    }


    public interface OnCommunityChangedListener {
        void onCommunityChanged();
    }



}
