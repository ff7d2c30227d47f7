/*
 * Backs a list of rentable site items where each row shows an image, name, price or a free label,
 * remaining stock, and a count editor with decrease and increase buttons. A ViewHolder is cached
 * in each row view's tag. Both buttons only rewrite the count text, and the text watcher then
 * reports the price difference to the OnChangeListener and stores the new count. Chosen counts
 * live in a map keyed by item id that outlives row recycling, so bindView restores each row's
 * count from it. getUserSelectedSiteItems returns the stored copies, whose counts field holds the
 * chosen quantity rather than the stock.
 */
package com.taltevo.android.vendor.modual.resourcereservation.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.resourcereservation.OnChangeListener;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.rentalv2.SiteItemDTO;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;

public class SiteItemAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Items shown in the list; the constructor replaces this with the caller's list, so rows read
     * that list directly.
     */
    private List<SiteItemDTO> mSiteItemDTOs = new ArrayList<>();
    private OnChangeListener listener;
    /**
     * Keeps at most two decimal places and drops trailing zeros, so a price of 10.0 shows as 10
     * and 3.456 as 3.46.
     */
    private static final DecimalFormat format = new DecimalFormat("#.##");

    // 保存用户选过的项
    private final HashMap<Long, SiteItemDTO> mSelectedSiteItems = new HashMap<>();


    public SiteItemAdapter(Context context, List<SiteItemDTO> siteItemDTOs) {
        mContext = context;
        mSiteItemDTOs = siteItemDTOs;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setListener(OnChangeListener listener) {
        this.listener =  listener;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows rather than a failure.
        return CollectionUtils.isEmpty(mSiteItemDTOs) ? 0 : mSiteItemDTOs.size();
    }

    @Override
    public SiteItemDTO getItem(int position) {
        // Returns null when the list is null or empty; otherwise position must be in range.
        return CollectionUtils.isEmpty(mSiteItemDTOs) ? null : mSiteItemDTOs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, not the item's id; selection state is keyed by item id
        // instead.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Only a fresh row is inflated; a recycled view already holds its ViewHolder in its tag
        // and is rebound below.
        if(convertView == null){
            convertView = mInflater.inflate(R.layout.list_item_rental_item, parent, false);
        }

        // Binding always runs, so a recycled row drops the previous item's state and shows this
        // item's saved count.
        getHolder(convertView).bindView(mSiteItemDTOs.get(position), position);

        return convertView;
    }
    private class ViewHolder {
        private NetworkImageView ivItem;
        private TextView tvName;
        private TextView tvPrice;
        private EditText tvChooseCount;
        private TextView tvTotalCount;
        private ImageView ivCountDecrease;
        private ImageView ivCountIncrease;

        // 已选数量
        private int selectedCount = 0;
        // 最多可选数
        private int maxCount = 0;
        /**
         * Item and position currently bound; the watcher and click handler read them, so they
         * change on each rebind.
         */
        private SiteItemDTO mSiteItemDTO;
        private int position;

        /**
         * Runs once per inflated row through getHolder; looks up the child views and attaches the
         * click and text listeners.
         */
        public ViewHolder(View convertView) {

            ivItem = (NetworkImageView)convertView.findViewById(R.id.img_item);
            tvName = (TextView)convertView.findViewById(R.id.tv_name);
            tvPrice = (TextView)convertView.findViewById(R.id.tv_price);
            tvChooseCount = (EditText)convertView.findViewById(R.id.tv_choose_count);
            tvTotalCount = (TextView)convertView.findViewById(R.id.tv_total_count);
            ivCountDecrease = (ImageView)convertView.findViewById(R.id.iv_count_decrease);
            ivCountIncrease = (ImageView)convertView.findViewById(R.id.iv_count_increase);

            setListener();

        }

        /**
         * Handles both count buttons: each parses the current text with empty treated as 0, checks
         * the bound, and calls modifyChooseEditText, whose setText fires the text watcher that
         * reports the change and saves the count.
         */
        private MildClickListener mMildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (v.getId() == R.id.iv_count_decrease) {
                    // 点击减号

                    if (ViewHolder.this.tvChooseCount.getText() == null) {
                        return;
                    }
                    String countStr = ViewHolder.this.tvChooseCount.getText().toString();

                    // 先判断是否可以被点击
                    ViewHolder.this.selectedCount = Integer.parseInt(Utils.isNullString(countStr) ? "0" : countStr);
                    // At zero the decrease tap does nothing, so the count never goes below 0.
                    if (selectedCount <= 0) {
                        return;
                    }
                    modifyChooseEditText(selectedCount - 1);

                } else if (v.getId() == R.id.iv_count_increase) {
                    // 点击加号

                    if (ViewHolder.this.tvChooseCount.getText() == null) {
                        return;
                    }
                    String countStr = ViewHolder.this.tvChooseCount.getText().toString();

                    // 先判断是否可以被点击
                    ViewHolder.this.selectedCount = Integer.parseInt(Utils.isNullString(countStr) ? "0" : countStr);
                    // At the stock limit the increase tap does nothing; with maxCount 0 the row
                    // can never be raised.
                    if (selectedCount >= maxCount) {
                        return;
                    }
                    modifyChooseEditText(selectedCount + 1);
                }
            }
        };

        private TextWatcher textWatcher = new TextWatcher() {
            // Count before the current edit; it is the baseline for the price difference sent to
            // the listener.
            int beforeCount = 0;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                String countStr = s.toString();
                int curCount = Integer.parseInt(Utils.isNullString(countStr) ? "0" : countStr);
                // A value above maxCount is not taken as the baseline, so when an oversized entry
                // is clamped the difference is still measured from the last valid count.
                if(curCount <= maxCount)
                    beforeCount = curCount;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String countStr = s.toString();
                int curCount = Integer.parseInt(Utils.isNullString(countStr) ? "0" : countStr);
                // Clearing the field counts as 0: the whole previous count is reported as removed,
                // the text becomes 0 and the selection entry is deleted. That setText re-enters
                // the watcher with 0 before and after, so the nested call returns at the equality
                // check.
                if (Utils.isNullString(countStr)) {
                    if (mSiteItemDTO.getItemPrice() != null) {
                        listener.onChange((curCount - beforeCount) * mSiteItemDTO.getItemPrice().doubleValue(),
                                position, maxCount - selectedCount);
                    }
                    modifyChooseEditText(0);
                    updateChooseCount(mSiteItemDTO, 0);
                    return;
                }

                // Returns when nothing changed, which also ends the nested call caused by
                // modifyChooseEditText's own setText.
                if(beforeCount == curCount)  return;
                curCount = curCount < 0 ? 0 : curCount;

                // Clamps to stock by rewriting the text and lets the nested watcher call do the
                // reporting. Example with maxCount 5 and count 2, typing 29: the baseline stays 2
                // since 29 is over the limit, the text becomes 5, and the nested call reports (5 -
                // 2) times price with 0 remaining, then stores 5.
                if (curCount > maxCount) {
                    modifyChooseEditText(maxCount);
                    return;
                }

                // Sends the signed price change and the stock left for this row; an item with a
                // null price sends nothing, while a zero price sends 0.
                if (mSiteItemDTO.getItemPrice() != null) {
                    listener.onChange((curCount - beforeCount) * mSiteItemDTO.getItemPrice().doubleValue(),
                            position, maxCount - curCount);
                }
                // Updates the text and button icons; the nested watcher call returns early because
                // the value is unchanged.
                modifyChooseEditText(curCount);
                updateChooseCount(mSiteItemDTO, curCount);
            }
        };

        /**
         * Shows the item's saved selection in the row; the TextWatcher is detached while the
         * text is set.
         */
        public void bindView(SiteItemDTO itemDTO, int position) {
            this.position = position;
            mSiteItemDTO = itemDTO;
            // On the listed item, counts is the stock and bounds the selectable amount; null means
            // 0.
            maxCount = itemDTO.getCounts() == null ? 0 : itemDTO.getCounts().intValue();

            RequestManager.applyPortrait(ivItem, itemDTO.getImgUrl());
            tvName.setText(itemDTO.getItemName());

            // Shows the formatted price only when it is non-zero; a null or zero price shows the
            // free label.
            if (mSiteItemDTO.getItemPrice() != null &&
                        mSiteItemDTO.getItemPrice().doubleValue() !=0 )
                tvPrice.setText(mContext.getString(R.string.price, format.format(mSiteItemDTO.getItemPrice())));
                else tvPrice.setText(R.string.resource_reservation_free);

            // 恢复此项已选数量
            SiteItemDTO chosen = mSelectedSiteItems.get(itemDTO.getId());
            // Restores the chosen amount from the map by item id, defaulting to 0 so a recycled
            // row never shows another item's count.
            selectedCount = chosen == null || chosen.getCounts() == null ? 0 : chosen.getCounts().intValue();
            tvTotalCount.setText(mContext.getString(R.string.resource_reservation_stock, maxCount - selectedCount));
            // If the watcher stayed attached, setting the restored text would fire it, report a
            // price change that never happened and rewrite the selection.
            tvChooseCount.removeTextChangedListener(textWatcher);
            // 重置减号和加号图片
            modifyChooseEditText(selectedCount);
            tvChooseCount.addTextChangedListener(textWatcher);

            // Each button's tag holds the row position as an Integer.
            ivCountDecrease.setTag((Integer)position);
            ivCountIncrease.setTag((Integer)position);
        }


        /**
         * Called once from the constructor; bindView's remove-then-add pair keeps a single watcher
         * on the field.
         */
        private void setListener() {
            ivCountDecrease.setOnClickListener(mMildClickListener);
            ivCountIncrease.setOnClickListener(mMildClickListener);
            tvChooseCount.addTextChangedListener(textWatcher);
        }


        /**
         * 更改已选数量
         * @param changeCount 新的已选数量
         */
        private void modifyChooseEditText(int changeCount){
            // A count of 0 or less hides the decrease button and the field and resets the text to
            // 0; a positive count shows both with that number. The increase icon turns grey once
            // the count reaches stock.
            if(changeCount <= 0) {
                ivCountDecrease.setImageResource(R.drawable.ic_count_decrease_gray);
                ivCountDecrease.setVisibility(View.GONE);
                tvChooseCount.setText("0");
                tvChooseCount.setVisibility(View.GONE);
            }
            else{
                ivCountDecrease.setImageResource(R.drawable.ic_count_decrease_orange);
                ivCountDecrease.setVisibility(View.VISIBLE);
                tvChooseCount.setText(String.valueOf(changeCount));
                tvChooseCount.setVisibility(View.VISIBLE);
            }

            if(changeCount >= maxCount)
                ivCountIncrease.setImageResource(R.drawable.ic_count_increase_gray);
            else ivCountIncrease.setImageResource(R.drawable.ic_count_increase_orange);
        }

        /**
         * 更改后，更新View和数据
         */
        private void updateChooseCount(SiteItemDTO itemDTO, int curCount){
            // Keeps selectedCount, the stock label (maxCount minus the count) and the shared
            // selection map in step.
            this.selectedCount = curCount;
            tvTotalCount.setText(mContext.getString(R.string.resource_reservation_stock, this.maxCount - curCount));

            updateUserSelectedSiteItems(itemDTO, curCount);
        }

    }

    /**
     * Creates the holder on first use and stores it in the view's tag so later rebinds reuse it.
     */
    private ViewHolder getHolder(View view) {
        ViewHolder holder = (ViewHolder)view.getTag();
        if(holder == null){
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        return holder;
    }

    /**
     * 更新用户选择数据
     */
    private void updateUserSelectedSiteItems(SiteItemDTO siteItemDTO, int count){
        // Items without an id are ignored; a count of 0 removes the entry so it is no longer
        // returned as selected.
        if (siteItemDTO == null || siteItemDTO.getId() == null) return;

        // 如果数量为0，直接删除
        if(count == 0){
            mSelectedSiteItems.remove(siteItemDTO.getId());
        }else{

            SiteItemDTO dto = null;
            if(mSelectedSiteItems.containsKey(siteItemDTO.getId()))
                dto = mSelectedSiteItems.get(siteItemDTO.getId());

            if (dto == null) {
                // A JSON round trip through Gson stores a separate copy, so setting counts to the
                // chosen amount leaves the listed item's counts, used as stock, unchanged.
                dto = GsonHelper.fromJson(GsonHelper.toJson(siteItemDTO), SiteItemDTO.class);
                mSelectedSiteItems.put(siteItemDTO.getId(), dto);
            }
            dto.setCounts(count);
        }
    }

    /**
     * Builds a new list from the map values on each call; order follows the HashMap, not the list,
     * and an empty selection gives an empty list.
     */
    public List<SiteItemDTO> getUserSelectedSiteItems(){
        List<SiteItemDTO> selectedSiteItems = new ArrayList<>();
        if (MapUtils.isNotEmpty(mSelectedSiteItems)) {
            Collection<SiteItemDTO> collection = mSelectedSiteItems.values();
            if (CollectionUtils.isNotEmpty(collection))
                selectedSiteItems.addAll(collection);
        }
        return selectedSiteItems;
    }

}
