package com.taltevo.android.vendor.modual.park;

import android.app.Activity;

import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.techpark.park.CheckIsMaxRequestRequest;
import com.taltevo.android.rest.techpark.park.GetParkingRequestCardConfigRequest;
import com.taltevo.android.rest.techpark.park.GetParkingTempFeeRequest;
import com.taltevo.android.rest.techpark.park.ListParkingLotsRequest;
import com.taltevo.android.rest.techpark.park.ListParkingRechargeOrdersRequest;
import com.taltevo.android.rest.techpark.park.RequestParkingCardRequest;
import com.taltevo.android.rest.techpark.park.ResubmitCardRequest;
import com.taltevo.android.vendor.modual.park.rest.GetFreeSpaceNumRequest;
import com.taltevo.android.vendor.modual.park.rest.GetParkingCarNumsRequest;
import com.taltevo.android.vendor.modual.park.rest.GetParkingCardsRequest;
import com.taltevo.android.vendor.modual.park.rest.GetRechargeOrderResultRequest;
import com.taltevo.android.vendor.modual.park.rest.ListMonthCardParkingLotsRequest;
import com.taltevo.android.vendor.modual.park.rest.ListOwnerCardsRequest;
import com.taltevo.android.vendor.modual.park.rest.ListParkingCarVerificationsRequest;
import com.taltevo.android.vendor.modual.park.rest.ListParkingInvoiceTypesRequest;
import com.taltevo.android.vendor.modual.park.rest.RequestCarVerificationRequest;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.AttachmentDescriptor;
import com.taltevo.parking.rest.parking.CheckIsMaxRequestCommand;
import com.taltevo.parking.rest.parking.GetFreeSpaceNumCommand;
import com.taltevo.parking.rest.parking.GetParkingCarNumsCommand;
import com.taltevo.parking.rest.parking.GetParkingCardsCommand;
import com.taltevo.parking.rest.parking.GetParkingRequestCardConfigCommand;
import com.taltevo.parking.rest.parking.GetParkingTempFeeCommand;
import com.taltevo.parking.rest.parking.GetRechargeResultCommand;
import com.taltevo.parking.rest.parking.ListMonthCardParkingLotsCommand;
import com.taltevo.parking.rest.parking.ListOwnerCardsCommand;
import com.taltevo.parking.rest.parking.ListParkingCarVerificationsCommand;
import com.taltevo.parking.rest.parking.ListParkingInvoiceTypesCommand;
import com.taltevo.parking.rest.parking.ListParkingLotsCommand;
import com.taltevo.parking.rest.parking.ListParkingRechargeOrdersCommand;
import com.taltevo.parking.rest.parking.ParkingOwnerType;
import com.taltevo.parking.rest.parking.RequestCarVerificationCommand;
import com.taltevo.parking.rest.parking.RequestParkingCardCommand;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.archives.ListArchivesContactsRestResponse;
import com.taltevo.rest.family.ListUserFamilyByCommunityIdRestResponse;
import com.taltevo.rest.organization.ListUserOrganizationsRestResponse;
import com.taltevo.rest.rentalv2.ListRentalOrdersCommand;
import com.taltevo.rest.rentalv2.ListRentalOrdersRestResponse;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Sends the parking requests of the park screens. Each request carries a fixed id (the constants
 * below) by which the screens tell the answers apart in onComplete, onError and onStateChanged.
 * Lots and cards belong to a community: ownerType is COMMUNITY and ownerId the community id the
 * caller passes (the current community when it passes null).
 */
public abstract class ParkHandler extends RequestHandler implements RestCallback {

    /**
     * Screens route replies by these ids alone, so each must stay unique. The values span several
     * ranges and are not contiguous; a new id must not reuse any of them.
     */
    public static final int REQUEST_PARKING_CARD_REQUEST_ID = 2000;
    public static final int GET_PARKING_REQUEST_CARD_CONFIG_REQUEST_ID = 2001;
    public static final int LIST_PARKING_LOTS_REQUEST_ID = 2002;
    public static final int REQUEST_CAR_VERIFICATION_REQUEST_ID = 2003;
    public static final int GET_RECHARGE_ORDER_RESULT_REQUEST_ID = 2004;
    public static final int LIST_OWNER_CARDS_REQUEST_ID = 2005;
    public static final int LIST_PARKING_CAR_VERIFICATIONS_REQUEST_ID = 2010;
    public static final int LIST_PARKING_RECHARGE_ORDERS_REQUEST_ID = 2014;
    public static final int LIST_RENTAL_ORDERS_REQUEST_ID = 2021;
    public static final int LIST_USER_ORGANIZATIONS_REQUEST_ID = 2031;
    public static final int LIST_USER_FAMILY_REQUEST_ID = 2035;
    public static final int LIST_MONTH_CARD_PARKING_LOTS_REQUEST_ID = 2045;
    public static final int RESUBMIT_CARD_REQUEST_ID = 2047;
    public static final int CHECK_IS_MAX_REQUEST_REQUEST_ID = 2048;
    public static final int GET_PARKING_TEMP_FEE_REQUEST_ID = 1006;
    public static final int GET_PARKING_CAR_NUMS_REQUEST_ID = 1009;
    public static final int GET_FREE_SPACE_NUM_REQUEST_ID = 1010;
    public static final int LIST_PARKING_INVOICE_TYPES_REQUEST_ID = 1014;
    public static final int GET_PARKING_CARDS_REQUEST_ID = 9999;
    public static final int LIST_ARCHIVES_CONTACTS_REQUEST_ID = 20036;

    /**
     * Page size of the paged lists here: recharge orders and rental orders.
     */
    private static final int PAGE_SIZE = 20;

    public ParkHandler(Activity activity) {
        super(activity);
    }

    /**
     * Every owned command sent from here uses the COMMUNITY owner type.
     */
    private static Byte ownerType() {
        return ParkingOwnerType.COMMUNITY.getCode();
    }

    /**
     * Null falls back to the community current at the moment of the call, so callers passing null
     * follow a community switch.
     */
    private static Long ownerId(Long ownerId) {
        return ownerId == null ? CommunityHelper.getCommunityId() : ownerId;
    }

    /**
     * Id and callback are set before call(). The callback routes the reply, with this id, to
     * onComplete, onError and onStateChanged.
     */
    private void send(RestRequestBase request, int id) {
        request.setId(id);
        request.setRestCallback(this);
        call(request.call());
    }

    /** The lots of the current community that sell month cards (2045). */
    public void listMonthCardParkingLotsRequest() {
        ListMonthCardParkingLotsCommand cmd = new ListMonthCardParkingLotsCommand();
        cmd.setOwnerType(ownerType());
        cmd.setOwnerId(ownerId(null));
        send(new ListMonthCardParkingLotsRequest(getActivity(), cmd), LIST_MONTH_CARD_PARKING_LOTS_REQUEST_ID);
    }

    /** All parking lots of a community (2002). */
    public void listParkingLots(Long communityId) {
        ListParkingLotsCommand cmd = new ListParkingLotsCommand();
        cmd.setOwnerType(ownerType());
        cmd.setOwnerId(ownerId(communityId));
        send(new ListParkingLotsRequest(getActivity(), cmd), LIST_PARKING_LOTS_REQUEST_ID);
    }

    /** The cards of a plate in a lot (9999). */
    public void getParkingCards(Long parkingLotId, String plateNumber, Long ownerId) {
        GetParkingCardsCommand cmd = new GetParkingCardsCommand();
        cmd.setOwnerType(ownerType());
        cmd.setOwnerId(ownerId(ownerId));
        cmd.setParkingLotId(parkingLotId);
        cmd.setPlateNumber(plateNumber);
        send(new GetParkingCardsRequest(getActivity(), cmd), GET_PARKING_CARDS_REQUEST_ID);
    }

    /** Whether a plate may still apply for a card in a lot (2048). */
    public void checkIsMaxRequestRequests(Long parkingLotId, String plateNumber, Long ownerId) {
        CheckIsMaxRequestCommand cmd = new CheckIsMaxRequestCommand();
        cmd.setOwnerType(ownerType());
        cmd.setOwnerId(ownerId(ownerId));
        cmd.setParkingLotId(parkingLotId);
        cmd.setPlateNumber(plateNumber);
        send(new CheckIsMaxRequestRequest(getActivity(), cmd), CHECK_IS_MAX_REQUEST_REQUEST_ID);
    }

    /** The card application settings of a lot (2001); cardTypeId may be null. */
    public void getParkingRequestCardConfig(Long parkingLotId, String cardTypeId, Long ownerId) {
        GetParkingRequestCardConfigCommand cmd = new GetParkingRequestCardConfigCommand();
        cmd.setOwnerType(ownerType());
        cmd.setOwnerId(ownerId(ownerId));
        cmd.setParkingLotId(parkingLotId);
        cmd.setCardTypeId(cardTypeId);
        send(new GetParkingRequestCardConfigRequest(getActivity(), cmd), GET_PARKING_REQUEST_CARD_CONFIG_REQUEST_ID);
    }

    /**
     * Applies for a card (2000); with a positive referId the earlier application referId is
     * submitted again instead (2047).
     */
    public void requestParkingCard(Long parkingLotId, String plateNumber, String plateOwnerName, long carSerieId,
                                   String carSerieName, String carBrand, String carColor, String cardTypeId,
                                   Long organizationId, String organizationName, Long addressId, Long invoiceType,
                                   List<AttachmentDescriptor> certificates, String remark, Long ownerId, Long referId) {
        RequestParkingCardCommand cmd = new RequestParkingCardCommand();
        cmd.setOwnerType(ownerType());
        cmd.setOwnerId(ownerId(ownerId));
        cmd.setParkingLotId(parkingLotId);
        cmd.setPlateNumber(plateNumber);
        cmd.setPlateOwnerName(plateOwnerName);
        // carSerieId is a primitive long, so 0 or less stands for "none" and is sent as null. The
        // organization and address ids below follow the same rule, and null also counts as none.
        cmd.setCarSerieId(carSerieId > 0 ? carSerieId : null);
        cmd.setCarSerieName(carSerieName);
        cmd.setCarBrand(carBrand);
        cmd.setCarColor(carColor);
        cmd.setCardTypeId(cardTypeId);
        cmd.setRequestorEnterpriseId(organizationId != null && organizationId > 0 ? organizationId : null);
        cmd.setRequestorEnterpriseName(organizationName);
        cmd.setAddressId(addressId != null && addressId > 0 ? addressId : null);
        cmd.setInvoiceType(invoiceType);
        cmd.setCertificates(certificates);
        cmd.setRemark(remark);
        // A positive referId marks a resubmission. The same command goes to ResubmitCardRequest
        // under id 2047, so screens must handle both 2000 and 2047. A null or non-positive referId
        // is a new application, and referId stays unset.
        if (referId != null && referId > 0) {
            cmd.setReferId(referId);
            send(new ResubmitCardRequest(getActivity(), cmd), RESUBMIT_CARD_REQUEST_ID);
        } else {
            send(new RequestParkingCardRequest(getActivity(), cmd), REQUEST_PARKING_CARD_REQUEST_ID);
        }
    }

    /** The families of the user in a community (2035), for a card in a family's name. */
    public void selectFamilyAddresses(Long communityId) {
        CommunityCommand cmd = new CommunityCommand();
        // The community passed, or the current one when null.
        cmd.communityId = ownerId(communityId);
        RestRequestBase request = new RestRequestBase(getActivity(), cmd);
        request.setApi("/family/listUserFamilyByCommunityId");
        request.setResponseClazz(ListUserFamilyByCommunityIdRestResponse.class);
        send(request, LIST_USER_FAMILY_REQUEST_ID);
    }

    /** The companies of the user (2031), for a card in a company's name. */
    public void selectCompany(Long appId, Long communityId) {
        AppCommand cmd = new AppCommand();
        cmd.appId = appId;
        RestRequestBase request = new RestRequestBase(getActivity(), cmd);
        request.setApi("/org/listUserOrganizations");
        request.setResponseClazz(ListUserOrganizationsRestResponse.class);
        send(request, LIST_USER_ORGANIZATIONS_REQUEST_ID);
    }

    /** The invoice types a lot offers (1014). */
    public void listParkingInvoiceTypes(Long parkingLotId, Long ownerId) {
        ListParkingInvoiceTypesCommand cmd = new ListParkingInvoiceTypesCommand();
        cmd.setOwnerType(ownerType());
        cmd.setOwnerId(ownerId(ownerId));
        cmd.setParkingLotId(parkingLotId);
        send(new ListParkingInvoiceTypesRequest(getActivity(), cmd), LIST_PARKING_INVOICE_TYPES_REQUEST_ID);
    }

    /** The user's own contact record in a company (20036): his name and phone there. */
    public void listArchivesContact(Long organizationId) {
        ArchivesContactsCommand cmd = new ArchivesContactsCommand();
        cmd.organizationId = organizationId;
        // keywords is the logged-in account, and pageSize 1 keeps only the first match, taken as
        // the user's own record.
        cmd.keywords = LocalPreferences.getAccount(getActivity());
        cmd.pageSize = 1;
        RestRequestBase request = new RestRequestBase(getActivity(), cmd);
        request.setApi("/archives/listArchivesContacts");
        request.setResponseClazz(ListArchivesContactsRestResponse.class);
        send(request, LIST_ARCHIVES_CONTACTS_REQUEST_ID);
    }

    /** One page of the user's recharge orders (2014); a null rechargeType lists every type. */
    public void listParkingRechargeOrders(Long pageAnchor, Byte rechargeType) {
        ListParkingRechargeOrdersCommand cmd = new ListParkingRechargeOrdersCommand();
        cmd.setOwnerType(ownerType());
        cmd.setOwnerId(ownerId(null));
        // A null pageAnchor asks for the first page.
        cmd.setPageAnchor(pageAnchor);
        cmd.setRechargeType(rechargeType);
        cmd.setPageSize(PAGE_SIZE);
        send(new ListParkingRechargeOrdersRequest(getActivity(), cmd), LIST_PARKING_RECHARGE_ORDERS_REQUEST_ID);
    }

    /** One page of the user's rental orders of a resource type (2021), e.g. VIP parking spaces. */
    public void listRentalOrders(String resourceType, Long resourceTypeId, Long pageAnchor, Byte billStatus) {
        // No owner type or owner id here: rental orders are chosen by resource type, not by
        // community.
        ListRentalOrdersCommand cmd = new ListRentalOrdersCommand();
        cmd.setResourceType(resourceType);
        cmd.setResourceTypeId(resourceTypeId);
        cmd.setPageAnchor(pageAnchor);
        cmd.setBillStatus(billStatus);
        cmd.setPageSize(PAGE_SIZE);
        RestRequestBase request = new RestRequestBase(getActivity(), cmd);
        request.setApi("/rental/listRentalOrders");
        request.setResponseClazz(ListRentalOrdersRestResponse.class);
        send(request, LIST_RENTAL_ORDERS_REQUEST_ID);
    }

    /** The free spaces of a lot (1010). */
    public void getFreeSpaceNum(Long parkingLotId, Long ownerId) {
        GetFreeSpaceNumCommand cmd = new GetFreeSpaceNumCommand();
        cmd.setOwnerType(ownerType());
        cmd.setOwnerId(ownerId(ownerId));
        cmd.setParkingLotId(parkingLotId);
        send(new GetFreeSpaceNumRequest(getActivity(), cmd), GET_FREE_SPACE_NUM_REQUEST_ID);
    }

    /** The cars of the user now parked in a lot (1009). */
    public void getParkingCarNums(Long parkingLotId, Long ownerId) {
        GetParkingCarNumsCommand cmd = new GetParkingCarNumsCommand();
        cmd.setOwnerType(ownerType());
        cmd.setOwnerId(ownerId(ownerId));
        cmd.setParkingLotId(parkingLotId);
        send(new GetParkingCarNumsRequest(getActivity(), cmd), GET_PARKING_CAR_NUMS_REQUEST_ID);
    }

    /** The fee a car without card owes a lot now (1006). */
    public void getParkingTempFee(Long parkingLotId, String plateNumber, Long ownerId) {
        GetParkingTempFeeCommand cmd = new GetParkingTempFeeCommand();
        cmd.setOwnerType(ownerType());
        cmd.setOwnerId(ownerId(ownerId));
        cmd.setParkingLotId(parkingLotId);
        cmd.setPlateNumber(plateNumber);
        send(new GetParkingTempFeeRequest(getActivity(), cmd), GET_PARKING_TEMP_FEE_REQUEST_ID);
    }

    /** The user's verified (and pending) cars of a lot (2010). */
    public void listParkingCarVerifications(Long parkingLotId, Long ownerId) {
        ListParkingCarVerificationsCommand cmd = new ListParkingCarVerificationsCommand();
        cmd.setOwnerType(ownerType());
        cmd.setOwnerId(ownerId(ownerId));
        cmd.setParkingLotId(parkingLotId);
        send(new ListParkingCarVerificationsRequest(getActivity(), cmd), LIST_PARKING_CAR_VERIFICATIONS_REQUEST_ID);
    }

    /** Asks a lot to verify that a car is the user's, with the photos of its licence (2003). */
    public void requestCarVerification(Long parkingLotId, String plateNumber, String plateOwnerName,
                                       List<AttachmentDescriptor> certificates, Byte requestType, String carBrand,
                                       String carSerieName, Long carSerieId, Long ownerId) {
        RequestCarVerificationCommand cmd = new RequestCarVerificationCommand();
        cmd.setOwnerType(ownerType());
        cmd.setOwnerId(ownerId(ownerId));
        cmd.setParkingLotId(parkingLotId);
        cmd.setPlateNumber(plateNumber);
        cmd.setPlateOwnerName(plateOwnerName);
        cmd.setCertificates(certificates);
        cmd.setRequestType(requestType);
        cmd.setCarBrand(carBrand);
        cmd.setCarSerieName(carSerieName);
        // Unlike in requestParkingCard, the id is sent as given, null included.
        cmd.setCarSerieId(carSerieId);
        send(new RequestCarVerificationRequest(getActivity(), cmd), REQUEST_CAR_VERIFICATION_REQUEST_ID);
    }

    /** The state of a recharge order after payment (2004). */
    public void getRechargeOrderResult(Long parkingLotId, Long orderId, Long ownerId) {
        GetRechargeResultCommand cmd = new GetRechargeResultCommand();
        cmd.setOwnerType(ownerType());
        cmd.setOwnerId(ownerId(ownerId));
        cmd.setParkingLotId(parkingLotId);
        cmd.setOrderId(orderId);
        send(new GetRechargeOrderResultRequest(getActivity(), cmd), GET_RECHARGE_ORDER_RESULT_REQUEST_ID);
    }

    /** The month cards of the user in the current community (2005). */
    public void listOwnerCardsRequest() {
        ListOwnerCardsCommand cmd = new ListOwnerCardsCommand();
        cmd.setOwnerType(ownerType());
        cmd.setOwnerId(ownerId(null));
        send(new ListOwnerCardsRequest(getActivity(), cmd), LIST_OWNER_CARDS_REQUEST_ID);
    }

    /**
     * Receives state changes of every request sent here. Use request.getId() to tell them apart.
     */
    public abstract void onStateChanged(RestRequestBase request, RestRequestBase.RestState state);

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        onComplete(request, response);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return onError(request, errorCode, errorDescription);
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        onStateChanged(request, state);
    }

    /** Parameters of the family list: the community. */
    static class CommunityCommand {
        Long communityId;

        @Override
        public String toString() {
            return StringHelper.toJsonString(this);
        }
    }

    /** Parameters of the company list: the app the companies are asked for. */
    static class AppCommand {
        Long appId;

        @Override
        public String toString() {
            return StringHelper.toJsonString(this);
        }
    }

    /** Parameters of the contact search in a company: keywords match name or phone. */
    static class ArchivesContactsCommand {
        Long organizationId;
        String keywords;
        Integer pageSize;

        @Override
        public String toString() {
            return StringHelper.toJsonString(this);
        }
    }
}
