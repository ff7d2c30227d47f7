/*
 * Shows the current parking lot's name, the user's avatar and a live count (free spaces or parked
 * cars), fetched through a ParkHandler after the lot is bound. getView inflates the layout and
 * must run before either setData overload, because both write into the views it looks up.
 * setData(dto) picks which count to request from the lot's current-info type, and the asynchronous
 * reply comes back through mHandler.onComplete to onRequestComplete. onRequestComplete then
 * renders the number one digit per tile. Clicks on the avatar or lot name reach the registered
 * OnItemClickListener.
 */
package com.taltevo.android.vendor.modual.park.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.GetParkingCarNumsResponse;
import com.taltevo.parking.rest.parking.ParkingCurrentInfoType;
import com.taltevo.parking.rest.parking.ParkingFreeSpaceNumDTO;
import com.taltevo.parking.rest.parking.ParkingLotDTO;
import com.taltevo.parking.rest.parking.parking.ParkingGetFreeSpaceNumRestResponse;
import com.taltevo.parking.rest.parking.parking.ParkingGetParkingCarNumsRestResponse;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.UserInfo;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ParkLotView extends BaseParkView{

    private OnItemClickListener listener;
    private LinearLayout mllParkingLot;
    private TextView mTvParkingLot;
    private TextView mTvSwitch;
    private LinearLayout mllResidueStall;
    private TextView mTvTip;
    private LinearLayout mllCarportNum;
    private RelativeLayout mRlUserAvatar;
    private CircleImageView mCivAvator;

    /**
     * Set by the list overload of setData and read by setData(dto) to hide the switch control when
     * there is nothing to switch to.
     */
    private boolean isOnlyOne;
    private ParkingLotDTO dto;

    public ParkLotView(Activity activity) {
        super(activity);
    }

    @Override
    public View getView() {
        // The views found here are used by setData and the response handler, so calling those
        // before getView would reach null fields.
        mView = mLayoutInflater.inflate(R.layout.view_park_lot, null);
        mllParkingLot = (LinearLayout) mView.findViewById(R.id.ll_parking_lot);
        mTvParkingLot = (TextView) mView.findViewById(R.id.tv_parking_lot);
        mTvSwitch = (TextView) mView.findViewById(R.id.tv_switch);
        mllResidueStall = (LinearLayout) mView.findViewById(R.id.ll_residue_stall);
        mTvTip = (TextView) mView.findViewById(R.id.tv_tip);
        mllCarportNum = (LinearLayout) mView.findViewById(R.id.ll_carport_num);
        mRlUserAvatar = (RelativeLayout) mView.findViewById(R.id.rl_user_avatar);
        mCivAvator = (CircleImageView) mView.findViewById(R.id.civ_avatar);
        // Both clickable areas share one listener that tells them apart by view id.
        mRlUserAvatar.setOnClickListener(mildClickListener);
        mllParkingLot.setOnClickListener(mildClickListener);

        UserInfo userInfo = UserCacheSupport.get(mActivity);
        // A missing avatar URL is turned into an empty string so applyPortrait never receives
        // null.
        String url = userInfo.getAvatarUrl() == null ? "" : userInfo.getAvatarUrl();
        RequestManager.applyPortrait(mCivAvator, R.drawable.user_avatar_icon, url);
        return mView;
    }

    @Override
    public void setData(ParkingLotDTO dto) {
        this.dto = dto;
        String parkingName = dto.getName();
        mTvParkingLot.setText(parkingName);
        // Width is reset to WRAP_CONTENT on every bind so the label sizes to the new name.
        ViewGroup.LayoutParams params = mTvParkingLot.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        mTvParkingLot.setLayoutParams(params);

        mTvSwitch.setVisibility(isOnlyOne ? View.GONE : View.VISIBLE);

        Byte currentInfoType = dto.getCurrentInfoType();
        // The count row stays hidden until a response carries a usable number, and it stays hidden
        // for any info type other than the two handled below.
        mllResidueStall.setVisibility(View.GONE);
        if(ParkingCurrentInfoType.FREE_PLACE.equals(ParkingCurrentInfoType.fromCode(currentInfoType))){
            // The reply is not handled here; it arrives later in onRequestComplete under
            // GET_FREE_SPACE_NUM_REQUEST_ID.
            mHandler.getFreeSpaceNum(dto.getId(), dto.getOwnerId());
        }else if(ParkingCurrentInfoType.CAR_NUM.equals(ParkingCurrentInfoType.fromCode(currentInfoType))){
            mHandler.getParkingCarNums(dto.getId(), dto.getOwnerId());
        }
    }

    public void setData(List<ParkingLotDTO> dtoList, ParkingLotDTO dto){
        // Null, empty or single-element lists count as "only one" (for example a list of size 1
        // gives true, size 2 gives false).
        isOnlyOne = CollectionUtils.isEmpty(dtoList) || dtoList.size() <= 1;
        // isOnlyOne must be assigned before setData(dto) runs, since that call reads it for the
        // switch visibility.
        setData(dto);
        showView();
    }

    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // With no listener registered, clicks are silently ignored.
            if(listener == null){
                return;
            }
            if(v.getId() == R.id.rl_user_avatar){
                listener.onUserCenterClick();
            }else if(v.getId() == R.id.ll_parking_lot){
                listener.onParkingLotClick();
            }
        }
    };

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    public interface OnItemClickListener{
        void onUserCenterClick();
        void onParkingLotClick();
    }

    /**
     * Progress, state and result callbacks are left empty; only request dispatch and completion
     * are wired up.
     */
    private ParkHandler mHandler = new ParkHandler(mActivity){
        @Override
        public void progressShow() {

        }

        @Override
        public void progressHide() {

        }

        @Override
        public void call(Request request) {
            // Requests only run when the host activity is a BaseFragmentActivity; any other host
            // means no count is ever fetched.
            if(mActivity != null && mActivity instanceof BaseFragmentActivity){
                ((BaseFragmentActivity)mActivity).executeRequest(request);
            }
        }

        @Override
        public void cancel(Request request) {
            if(mActivity != null && mActivity instanceof BaseFragmentActivity){
                ((BaseFragmentActivity)mActivity).executeCancel(request);
            }
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorMessage) {
            return false;
        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {

        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent data, int requestCode) {

        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }
    };

    private void onRequestComplete(RestRequestBase request, RestResponseBase response){
        // Responses with any other request id fall through with no UI change.
        switch (request.getId()){
            case ParkHandler.GET_FREE_SPACE_NUM_REQUEST_ID:
                ParkingGetFreeSpaceNumRestResponse freeSpaceNumRestResponse = (ParkingGetFreeSpaceNumRestResponse) response;
                ParkingFreeSpaceNumDTO freeSpaceNumDTO = freeSpaceNumRestResponse.getResponse();
                // A null DTO or null count hides the row rather than showing a stale or zero
                // value.
                if(freeSpaceNumDTO != null && freeSpaceNumDTO.getFreeSpaceNum() != null){
                    int freeSpaceNum = freeSpaceNumDTO.getFreeSpaceNum();
                    updateResidueStallUI(freeSpaceNum, getString(R.string.current_residue_stall));
                    mllResidueStall.setVisibility(View.VISIBLE);
                }else{
                    mllResidueStall.setVisibility(View.GONE);
                }
                break;
            case ParkHandler.GET_PARKING_CAR_NUMS_REQUEST_ID:
                ParkingGetParkingCarNumsRestResponse parkingCarNumsRestResponse = (ParkingGetParkingCarNumsRestResponse) response;
                GetParkingCarNumsResponse parkingCarNumsResponse = parkingCarNumsRestResponse.getResponse();
                // Same rule as the free-space branch: a null payload or null car count hides the
                // row.
                if(parkingCarNumsResponse != null && parkingCarNumsResponse.getCarNum() != null){
                    int carNum = parkingCarNumsResponse.getCarNum();
                    updateResidueStallUI(carNum, getString(R.string.current_be_on_stall));
                    mllResidueStall.setVisibility(View.VISIBLE);
                }else{
                    mllResidueStall.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void updateResidueStallUI(int num, String title){
        // Old digit tiles are removed first so a shorter new number leaves no leftover digits.
        mllCarportNum.removeAllViews();
        // Each decimal digit becomes its own tile, for example 125 yields the tiles "1", "2", "5"
        // in that order.
        char[] chars = String.valueOf(num).toCharArray();
        mTvTip.setText(title);
        for (char c : chars) {
            View item = getChildrenView(c);
            mllCarportNum.addView(item);
        }
    }

    private View getChildrenView(char c){
        // The tile is inflated without being attached; the caller adds it to mllCarportNum.
        TextView item = (TextView) mLayoutInflater.inflate(R.layout.layout_park_home_carport_num, mllResidueStall, false);
        item.setText(String.valueOf(c));
        return item;
    }
}
