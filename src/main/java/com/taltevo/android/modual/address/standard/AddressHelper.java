/*
 * Keeps the user's current address as a JSON string in an MMKV store and tells registered
 * listeners when it changes. getCurrent decodes that string on every call, and getAddressId, the
 * id-based setter and the change check in setCurrent all build on it. Listeners sit in a static
 * WeakHashMap, so a listener held nowhere else can be garbage collected without a call to
 * removeAddressListener. wrap turns a server AddressUserDTO into the AddressModel form that is
 * stored.
 */
package com.taltevo.android.modual.address.standard;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.user.AddressUserDTO;
import com.tencent.mmkv.MMKV;

import java.util.WeakHashMap;

public class AddressHelper {

    private static final String KEY = "current_address";
    private static MMKV mmkv = MMKV.mmkvWithID("address");
    /**
     * The keys are the listeners and every value is null, so the map works as a weak set.
     */
    private static WeakHashMap<OnAddressChangedListener, Void> mOnAddressChangedListener;

    static {
        // Copies any entries from the old SharedPreferences file into MMKV, then clears that file
        // so a later class load has nothing to import.
        SharedPreferences sharedPreferences = TaltevoApp.getContext().getSharedPreferences("shared_address", Context.MODE_PRIVATE);
        mmkv.importFromSharedPreferences(sharedPreferences);
        sharedPreferences.edit().clear().apply();

        mOnAddressChangedListener = new WeakHashMap<>();
    }

    public static AddressModel getCurrent() {
        AddressModel addressModel = null;
        // setCurrent(null) writes an empty string, which reads back here as no current address.
        String string = mmkv.decodeString(KEY, "");
        if(!Utils.isEmpty(string)) {
            addressModel = GsonHelper.fromJson(string, AddressModel.class);
        }
        return addressModel;
    }

    public static void setCurrent(Long addressId){
        // A null id leaves the stored address alone; any other id is looked up in AddressCache,
        // and a null result clears the selection.
        if(addressId == null){
            return;
        }
        setCurrent(AddressCache.getAddressById(TaltevoApp.getContext(), addressId));
    }

    public static boolean setCurrent(AddressModel addressModel){
        AddressModel addressModel_old = getCurrent();
        if(addressModel == null){
            mmkv.encode(KEY, "");
        }else {
            mmkv.encode(KEY, GsonHelper.toJson(addressModel));
        }

        // Notifies and returns true only when presence or id changed: old id 5 to new id 5 does
        // not notify, 5 to 7 does, and null to null returns false, though the store is rewritten
        // every time.
        if ((addressModel_old != null && addressModel == null)
                || (addressModel_old == null && addressModel != null)
                || (addressModel_old != null && addressModel_old.getId() != addressModel.getId())) {
            notifyAddressChanged();

            return true;
        }

        return false;
    }

    public static long getAddressId(){
        // Returns 0 when no address is current.
        long addressId = 0L;
        AddressModel addressModel = getCurrent();
        if(addressModel != null){
            addressId = addressModel.getId();
        }
        return addressId;
    }

    public static AddressModel wrap(AddressUserDTO addr){
        AddressModel addressModel = null;
        if(addr != null){
            addressModel = new AddressModel();
            addressModel.setId(addr.getId());
            addressModel.setName(addr.getName());
            // A missing status is stored as the INACTIVE code, and the whole DTO is also kept as
            // JSON.
            addressModel.setStatus(addr.getStatus() == null ? GroupMemberStatus.INACTIVE.getCode() : addr.getStatus());
            addressModel.setAddressJson(GsonHelper.toJson(addr));
        }
        return addressModel;
    }

    public static void addAddressListener(OnAddressChangedListener listener){
        if(mOnAddressChangedListener != null){
            mOnAddressChangedListener.put(listener, null);
        }

    }


    public static void removeAddressListener(OnAddressChangedListener listener){
        if(mOnAddressChangedListener != null){
            mOnAddressChangedListener.remove(listener);
        }
    }




    private static void notifyAddressChanged(){
        if(mOnAddressChangedListener != null && !mOnAddressChangedListener.isEmpty()){

            synchronized (AddressHelper.class){
                for (OnAddressChangedListener listener : mOnAddressChangedListener.keySet()) {
                    listener.onAddressChanged();
                }
            }
        }
    }


    public interface OnAddressChangedListener {
        void onAddressChanged();
    }



}
