/*
 * Builds the parking home screen's shortcut entries from the ordered function codes in a
 * ParkingLotDTO. setData hides the whole view when no codes are present and otherwise hands them
 * to bindData. Two or fewer codes are laid out as full-width vertical rows, and more than two go
 * into a horizontal scrolling strip. Each code maps by position into two parallel resource lists
 * for title and icon. Taps report the code to the registered listener. getView must run first,
 * since it looks up the containers and measures the screen sizes that bindData uses.
 */
package com.taltevo.android.vendor.modual.park.view;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.parking.rest.parking.ParkingFunctionEnum;
import com.taltevo.parking.rest.parking.ParkingLotDTO;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ParkRouterView extends BaseParkView{

    private int displayWidth;
    private int dp1;
    private int dp12;
    private OnItemClickListener listener;
    private HorizontalScrollView mHsvContainer;
    private LinearLayout mllContainer;
    /**
     * Titles and icons are parallel lists indexed by function code minus one, so code 1 uses the
     * first entry of each and code 7 the last.
     */
    private static final List<Integer> titleList = Arrays.asList(R.string.apply_recharge_card, R.string.open_invoice,
            R.string.generation_of_charge_card, R.string.search_vehicle, R.string.lock_vehicle, R.string.vip_park_reservation, R.string.user_instructions);
    private static final List<Integer> resIds = Arrays.asList(R.drawable.parking_card_apply_icon, R.drawable.parking_invoice_icon,
            R.drawable.parking_recharge_for_others_icon, R.drawable.parking_find_my_car_icon, R.drawable.parking_lock_my_car_icon, R.drawable.parking_vip_icon,
            R.drawable.parking_notice_for_user_icon);
    private LinearLayout mllVerticalContainer;

    public ParkRouterView(Activity activity) {
        super(activity);
    }

    @Override
    public View getView() {
        mView = mLayoutInflater.inflate(R.layout.view_park_router, null);
        initView();
        initData();
        return mView;
    }

    private void initView(){
        mHsvContainer = (HorizontalScrollView) mView.findViewById(R.id.hsv_Container);
        mllVerticalContainer = (LinearLayout) mView.findViewById(R.id.ll_vertical_container);
        mllContainer = (LinearLayout) mView.findViewById(R.id.ll_container);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // 关闭横向列表的嵌套滑动，避免带动外层滑动控件
            mHsvContainer.setNestedScrollingEnabled(false);
        }
    }

    private void initData(){
        // Pixel sizes are computed once here and reused by bindData for margins and item widths.
        displayWidth = DensityUtils.displayWidth(mActivity);
        dp1 = DensityUtils.dp2px(mActivity, 1);
        dp12 = DensityUtils.dp2px(mActivity, 12);
    }

    @Override
    public void setData(ParkingLotDTO dto) {
        List<Byte> funcSequence = dto.getFuncSequence();
        if(CollectionUtils.isNotEmpty(funcSequence)){
            showView();
            bindData(funcSequence);
        }else{
            hideView();
        }
    }

    public void bindData(List<Byte> funcSequence){
        View item;
        int size = funcSequence.size();
        // Size counts raw codes, including ones skipped below, so layout choice and item width
        // follow the unfiltered count.
        if(size <= 2){
            // Clearing first keeps repeated binds from stacking duplicate rows.
            mllVerticalContainer.removeAllViews();
            for (int i = 0; i < funcSequence.size(); i++) {
                // The last row gets no bottom margin, so the 1dp gap appears only between rows.
                boolean last = i == size - 1;
                ParkingFunctionEnum parkingFunctionEnum = ParkingFunctionEnum.fromCode(funcSequence.get(i));
                // Codes unknown to ParkingFunctionEnum are skipped rather than shown.
                if(parkingFunctionEnum == null){
                    continue;
                }
                byte code = parkingFunctionEnum.getCode();
                // Codes beyond the seven title entries have no resources and are skipped.
                if(code > titleList.size()){
                    continue;
                }
                item = getVerticalItemView(code);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if(!last){
                    params.bottomMargin = dp1;
                }
                mllVerticalContainer.addView(item, params);
            }
            mHsvContainer.setVisibility(View.GONE);
            mllVerticalContainer.setVisibility(View.VISIBLE);
        }else{
            // For more than four items each tile is 22% of screen width, so about four and a half
            // are visible and the rest scroll; at 1080px that is 237px per tile.
            int width = (int) (displayWidth * 0.22);
            if(size <= 4){
                // Three or four items share the screen width minus 12dp on each side, for example
                // (1080 - 2*36) / 3 = 336px each at a density of 3.
                int w = displayWidth - dp12*2;
                width = w / size;
            }
            mllContainer.removeAllViews();
            for (int i = 0; i < funcSequence.size(); i++) {
                ParkingFunctionEnum parkingFunctionEnum = ParkingFunctionEnum.fromCode(funcSequence.get(i));
                if(parkingFunctionEnum == null){
                    continue;
                }
                byte code = parkingFunctionEnum.getCode();
                if(code > titleList.size()){
                    continue;
                }
                item = getItemView(code);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);

                mllContainer.addView(item, params);
            }
            mHsvContainer.setVisibility(View.VISIBLE);
            mllVerticalContainer.setVisibility(View.GONE);
        }
    }

    private View getItemView(final byte code){
        View root = mLayoutInflater.inflate(R.layout.item_park_home_router, mllContainer, false);
        TextView tv = (TextView) root.findViewById(R.id.tv_title);
        ImageView iv = (ImageView) root.findViewById(R.id.iv_icon);
        // Index code - 1 turns the 1-based function code into a list position.
        tv.setText(titleList.get(code -1));
        iv.setImageResource(resIds.get(code -1));

        root.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                toRouter(code);
            }
        });
        return root;
    }

    private View getVerticalItemView(final byte code){
        // Vertical rows use a different item layout but the same title, icon and click mapping as
        // getItemView.
        View root = mLayoutInflater.inflate(R.layout.item_park_home_router_vertical, mllContainer, false);
        TextView tv = (TextView) root.findViewById(R.id.tv_title);
        ImageView iv = (ImageView) root.findViewById(R.id.iv_icon);
        tv.setText(titleList.get(code -1));
        iv.setImageResource(resIds.get(code -1));

        root.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                toRouter(code);
            }
        });
        return root;
    }

    private void toRouter(byte type){
        // Taps are dropped when no listener is registered.
        if(this.listener != null){
            this.listener.onItemClick(type);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(Byte type);
    }
}
