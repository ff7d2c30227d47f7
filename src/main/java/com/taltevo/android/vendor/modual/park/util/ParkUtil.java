/*
 * Static helpers for the parking screens. They cover formatting (minutes into days, hours and
 * minutes, and plate numbers with a separator dot), plate input checks, and access checks based on
 * organization membership or address status. They also build small dialogs, convert DTO lists, and
 * save the plate number and apply-flow case id in LocalPreferences. The helpers share no state
 * besides the preference keys, so each can be called on its own. Several checks show a toast or
 * dialog as well as returning a boolean.
 */
package com.taltevo.android.vendor.modual.park.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.modual.address.AddressOpenHelper;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.park.bean.ParkOrderRecordDto;
import com.taltevo.android.vendor.modual.park.event.ChangePlateNumberEvent;
import com.taltevo.parking.rest.parking.OwnerCardDTO;
import com.taltevo.parking.rest.parking.ParkingCardDTO;
import com.taltevo.parking.rest.parking.ParkingConfigFlag;
import com.taltevo.parking.rest.parking.ParkingExpiredRechargeInfoDTO;
import com.taltevo.parking.rest.parking.ParkingRechargeOrderDTO;
import com.taltevo.parking.rest.parking.ParkingRechargeRateDTO;
import com.taltevo.parking.rest.parking.ParkingRequestFlowType;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.organization.OrganizationMemberStatus;
import com.taltevo.rest.rentalv2.RentalBriefOrderDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

public class ParkUtil {

    private static final String TAG = ParkUtil.class.getSimpleName();
    public static Long appId = 0L;

    // 替换指定位置的字符
    public static String replace(String content, int index, char ch){
        // Overwrites the character at index and returns a new string. An index outside 0..length-1
        // matches no position, so the content comes back unchanged. Example: replace("AB1", 1,
        // 'C') gives "AC1".
        int i = 0;
        char[] chars = content.toCharArray();
        for(char c : chars){
            if(i == index){
                chars[i] = ch;
            }
            i++;
        }
        return String.valueOf(chars);
    }

    public static void showDialog(Context context, TextView textView, String[] items){
        // Shows the items in a grid dialog; tapping an item writes it into textView and dismisses
        // the dialog.
        final Dialog dlg = new Dialog(context, R.style.DataSheet);
        LayoutInflater inflater = LayoutInflater.from(context);
        GridView gridView = (GridView) inflater.inflate(R.layout.dialog_car_prefix, null);
        gridView.setMinimumWidth(10000);
        // Each column is one eighth of the screen width in pixels, for example 135 px on a 1080 px
        // wide display.
        gridView.setColumnWidth(context.getResources().getDisplayMetrics().widthPixels/8);
        gridView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                textView.setText(items[i]);
                dlg.dismiss();
            }
        });
        gridView.setAdapter(new ArrayAdapter(context, R.layout.grid_item_car_prefix, items));

        Window window = dlg.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = -1000; // 新位置Y坐标
        // The window is anchored to the bottom, and these attributes are applied through
        // onWindowAttributesChanged before the content is set and the dialog is shown.
        lp.gravity = Gravity.BOTTOM;
        dlg.onWindowAttributesChanged(lp);
        dlg.setCanceledOnTouchOutside(true);
        dlg.setContentView(gridView);
        dlg.show();
    }

    public static boolean accessStrategy(Context context){
        Byte memberStatus = OrganizationHelper.getMemberStatus();
        if(memberStatus != null){
            ELog.d(TAG, "group member status = " + memberStatus);
        }
        // A null status counts as INACTIVE. Only ACTIVE returns true; every other status,
        // including any that reach default, returns false.
        memberStatus = memberStatus == null ? OrganizationMemberStatus.INACTIVE.getCode() : memberStatus;
        switch (OrganizationMemberStatus.fromCode(memberStatus)){
            case INACTIVE:
                return false;
            case WAITING_FOR_ACCEPTANCE:
                return false;
            case WAITING_FOR_APPROVAL:
                return false;
            case ACTIVE:
                return true;
            default:
                return false;
        }
    }

    public static boolean accessAddressStrategy(Context context){
        // Standard apps check that the current community is valid. Other apps look up the cached
        // address for the current address id and require its status to equal the ACTIVE group
        // member code.
        if (ContextHelper.isStandardApp()){
            if (CommunityHelper.isCurrentCommunityValid(context)){
                return true;
            }
        } else {
            AddressModel addressModel = AddressCache.getAddressById(context, AddressHelper.getAddressId());
            if(addressModel != null) {
                if (addressModel.getStatus() == GroupMemberStatus.ACTIVE.getCode()){
                    return true;
                }
            }
        }
        return false;
    }

    public static void showAddressAuthDialog(final Context context){
        // The positive button opens the address screen only if AccessController.verify passes for
        // Access.AUTH. The negative button has no listener and just closes the dialog.
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.prompt_dialog_title))
                .setMessage("用户认证通过后才能申请月卡")
                .setNegativeButton(R.string.access_auth_cancel, null)
                .setPositiveButton(R.string.access_verify_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (AccessController.verify(context, Access.AUTH)){
                            AddressOpenHelper.actionActivity(context);
                        }
                    }
                }).create().show();
    }


    /**
     * Both units are counted in minutes: a day is 1440 and an hour is 60.
     */
    private static final long ONE_DAY = 60 * 24;
    private static final long ONE_HOUT = 60;
    // 转换时间分钟为多少天 多少小时 多少分钟
    public static String getTimeStrByMinutes(long totalMinutes) {
        // Non-positive input returns early. Day and hour parts are omitted when they are zero, but
        // minutes are always printed. Example: 1505 gives 1 day, 65 remaining, so 1 hour and 5
        // minutes, printed as "1天1小时5分钟". An input of 1440 gives "1天0分钟".
        if (totalMinutes <= 0) return "0分钟";
        long day = totalMinutes / ONE_DAY, hour = totalMinutes % ONE_DAY / ONE_HOUT, minute = totalMinutes % ONE_HOUT;
        return (day > 0 ? day + "天" : "") + (hour > 0 ? hour + "小时" : "") + minute + "分钟";
    }

    public static String getPlateNumberStr(String platenumber){
        // When the plate is longer than two characters, a middle dot goes after the first two, so
        // "ABC123" becomes "AB·C123". Null or empty input returns "", and one- or two-character
        // plates are returned as they are.
        if (!TextUtils.isEmpty(platenumber)){
            if (platenumber.length() > 2){
                platenumber = platenumber.substring(0, 2) + "·" + platenumber.substring(2);
            }
        } else {
            platenumber = "";
        }
        return platenumber;
    }


    public static boolean checkPlateNumberValid(Context context, String plateNumber){
        // Rejects only the values that Utils.isNullString flags, with a toast; the characters
        // themselves are checked by checkPlateNumber.
        if(Utils.isNullString(plateNumber)){
            ToastManager.showToastShort(context, R.string.car_no_input_tips);
            return false;
        }
        return true;
    }

    public static boolean checkPlateNumber(Context context, String plateNumber) {
        // matches is called on plateNumber, so it must be non-null here; checkPlateNumberValid can
        // screen it first.
        boolean valid = isLetterDigitOrChinese(plateNumber);
        if (!valid) {
            ToastManager.showToastShort(context, context.getString(R.string.park_plate_number_input_abnormal_tip));
            return false;
        }
        return true;
    }

    /**
     * The whole string must be one or more ASCII letters, digits or characters in the CJK
     * ideograph range. An empty string fails, and so do spaces and the middle dot that
     * getPlateNumberStr inserts.
     */
    private static final String PLATE_INPUT_REGEX = "^[a-z0-9A-Z\u4e00-\u9fa5]+$";
    private static boolean isLetterDigitOrChinese(String str) {
        return str.matches(PLATE_INPUT_REGEX);
    }


    /**
     * {@link ParkingCardDTO} to {@link OwnerCardDTO}
     * */
    public static List<OwnerCardDTO> conversionOwnerCard(List<ParkingCardDTO> parkCardList){
        // Copies the cards field by field. The namespace comes from the app base config rather
        // than the card, and the card type name is taken from getCardType.
        List<OwnerCardDTO> ownerCardList = new ArrayList<>();
        for (ParkingCardDTO cardDTO : parkCardList){
            OwnerCardDTO ownerCardDTO = new OwnerCardDTO();
            ownerCardDTO.setCardTypeId(cardDTO.getCardTypeId());
            ownerCardDTO.setCardTypeName(cardDTO.getCardType());
            ownerCardDTO.setEndTime(cardDTO.getEndTime());
            ownerCardDTO.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
            ownerCardDTO.setOwnerId(cardDTO.getOwnerId());
            ownerCardDTO.setOwnerType(cardDTO.getOwnerType());
            ownerCardDTO.setParkingLotId(cardDTO.getParkingLotId());
            ownerCardDTO.setPlateNumber(cardDTO.getPlateNumber());
            ownerCardList.add(ownerCardDTO);
        }
        return ownerCardList;
    }

    public static void savePlateNumber(Context context, String plateNumber) {
        // Saves the plate under a fixed preference key, then posts ChangePlateNumberEvent so
        // EventBus subscribers can refresh.
        LocalPreferences.saveString(context, "pref_key_plate_number", plateNumber);
        EventBus.getDefault().post(new ChangePlateNumberEvent(plateNumber));
    }

    public static void saveApplyFlowCaseId(Context context, Long flowCaseId) {
        LocalPreferences.saveLong(context, "parking_apply_flow_case_id", flowCaseId);
    }

    public static Long getApplyFlowCaseId(Context context) {
        // Returns 0 when nothing was saved, so 0 means no flow case id.
        return LocalPreferences.getLong(context, "parking_apply_flow_case_id", 0L);
    }

    public static List<ParkOrderRecordDto> transformParkOrderByRechargeOrder(List<ParkingRechargeOrderDTO> lists){
        List<ParkOrderRecordDto> parkOrderRecordDtos = new ArrayList<>();
        // Null or empty input yields an empty list rather than null, and the same holds for the
        // brief-order variant below.
        if (CollectionUtils.isNotEmpty(lists)) {
            for (ParkingRechargeOrderDTO recordDTO : lists) {
                ParkOrderRecordDto parkOrderRecordDto = new ParkOrderRecordDto(recordDTO);
                parkOrderRecordDtos.add(parkOrderRecordDto);
            }
        }
        return parkOrderRecordDtos;
    }

    public static List<ParkOrderRecordDto> transformParkOrderByBriefOrder(List<RentalBriefOrderDTO> lists){
        List<ParkOrderRecordDto> parkOrderRecordDtos = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(lists)) {
            for (RentalBriefOrderDTO recordDTO : lists) {
                ParkOrderRecordDto parkOrderRecordDto = new ParkOrderRecordDto(recordDTO);
                parkOrderRecordDtos.add(parkOrderRecordDto);
            }
        }
        return parkOrderRecordDtos;
    }

    public static ParkingRechargeRateDTO getParkingRechargeRateDTOB(ParkingExpiredRechargeInfoDTO expiredRechargeInfoDTO){
        // Copies only price, rate name, original price and end time; the expired info's end period
        // becomes the rate's end time.
        if (expiredRechargeInfoDTO == null) return null;
        ParkingRechargeRateDTO rateDTO = new ParkingRechargeRateDTO();
        rateDTO.setPrice(expiredRechargeInfoDTO.getPrice());
        rateDTO.setRateName(expiredRechargeInfoDTO.getRateName());
        rateDTO.setOriginalPrice(expiredRechargeInfoDTO.getOriginalPrice());
        rateDTO.setEndTime(expiredRechargeInfoDTO.getEndPeriod());
        return rateDTO;
    }

    // 申请流程被禁用时不允许申请
    public static boolean isEnableWorkflow(Context context, Integer parkingRequestType) {
        // Calling equals on the constant's code means a null parkingRequestType never matches
        // FORBIDDEN and counts as allowed.
        if (ParkingRequestFlowType.FORBIDDEN.getCode().equals(parkingRequestType)){
            ToastManager.showToastShort(context, R.string.enable_workflow_tips);
            return false;
        }
        return true;
    }


    public static boolean showMonthCardMaxDialog(Context context, Byte monthCardCountFlag){
        // A null flag means there is no limit. Unlike the other checks, true here means the limit
        // dialog was shown, so callers should stop their flow when it returns true.
        boolean openBuyLimit = monthCardCountFlag != null && ParkingConfigFlag.SUPPORT.getCode() == monthCardCountFlag.byteValue();
        if (openBuyLimit){
            DialogInterface.OnClickListener listener = null;
            new AlertDialog.Builder(context)
                    .setTitle(R.string.dialog_title_hint)
                    .setMessage("抱歉，你申请的月卡数量已到上限")
                    .setPositiveButton(R.string.button_confirm, listener)
                    .create().show();
        }
        return openBuyLimit;
    }

    public static boolean checkDownPointerInView(View view,float rawX,float rawY){
        // Edges count as inside, and the test uses screen coordinates, so rawX and rawY must be
        // raw event values. Example: a 100×50 view at (20,40) contains (120,90) but not (121,90).
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        if(rawX >= location[0] && rawX <= (location[0] + view.getWidth())
                && rawY >= location[1] && rawY <= (location[1] + view.getHeight())){
            return true;
        }
        return false;
    }

    public static boolean isServiceAccessStrategy(Long communityId){
        // Returns true as soon as any cached address in the community is ACTIVE. A null id, or a
        // community with no cached addresses, gives false.
        if (communityId == null) return false;
        List<AddressModel> addressModels = AddressCache.getAddressesByCommunity(communityId);
        if(CollectionUtils.isNotEmpty(addressModels)){
            for(AddressModel addressModel: addressModels){
                if(addressModel != null) {
                    if (addressModel.getStatus() == GroupMemberStatus.ACTIVE.getCode()){
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
