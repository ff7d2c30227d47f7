/*
 * Binds the near row layout (view type 2) for a key in the key list. It fills in the door and
 * owner names, picks a card color and a matching nearby-label color from the list position, and
 * sets up a temporary-authorization button. The button shows only for keys whose auth type is set
 * and is not the FOREVER code. Tapping it opens TempAuthorizeActivity for that door with a
 * gradient background that is also picked by position.
 */
package com.taltevo.android.vendor.module.aclink.main.key.adapter.provider;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO;
import com.taltevo.aclink.rest.aclink.DoorAuthType;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.key.TempAuthorizeActivity;
import com.taltevo.android.vendor.module.aclink.main.key.model.AclinkModel;

public class NearItemProvider extends BaseItemProvider<AclinkModel, BaseViewHolder> {
    @Override
    public int viewType() {
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.aclink_recycler_item_my_key_near;
    }

    @Override
    public void convert(BaseViewHolder helper, AclinkModel data, int position) {
        // Expects getDto() to be non-null, since every field read below goes through it.
        final DoorAuthLiteDTO dto = data.getDto();
        // TextUtils.isEmpty covers both null and empty, so the label never receives null.
        helper.setText(R.id.tv_door_name, TextUtils.isEmpty(dto.getDoorName()) ? "" : dto.getDoorName());
        helper.setText(R.id.tv_company_name, TextUtils.isEmpty(dto.getOwnerName()) ? "" : dto.getOwnerName());

        // Colors repeat every four rows: 0 blue, 1 green, 2 purple, 3 orange. Position 5 gives 5 %
        // 4 = 1, so it is green again. The nearby label takes the start color of the same palette
        // as its card.
        switch (position % 4) {
            case 0:
                helper.setBackgroundRes(R.id.card, R.drawable.aclink_bg_key_item_blue_flat_with_shadow);
                helper.setTextColor(R.id.tv_nearby, ContextCompat.getColor(mContext, R.color.aclink_bluetooth_gradient_blue_start_color));
                break;
            case 1:
                helper.setBackgroundRes(R.id.card, R.drawable.aclink_bg_key_item_green_flat_with_shadow);
                helper.setTextColor(R.id.tv_nearby, ContextCompat.getColor(mContext, R.color.aclink_bluetooth_gradient_green_start_color));
                break;
            case 2:
                helper.setBackgroundRes(R.id.card, R.drawable.aclink_bg_key_item_purple_flat_with_shadow);
                helper.setTextColor(R.id.tv_nearby, ContextCompat.getColor(mContext, R.color.aclink_bluetooth_gradient_purple_start_color));
                break;
            case 3:
                helper.setBackgroundRes(R.id.card, R.drawable.aclink_bg_key_item_orange_flat_with_shadow);
                helper.setTextColor(R.id.tv_nearby, ContextCompat.getColor(mContext, R.color.aclink_bluetooth_gradient_orange_start_color));
                break;
            default:
        }

        Byte authType = dto.getAuthType();
        if (authType != null) {
            if (authType.byteValue() != DoorAuthType.FOREVER.getCode()) {
                // Set visible explicitly because a recycled row may have had the button hidden by
                // a forever key.
                helper.setVisible(R.id.tv_temp_auth, true);
                helper.setOnClickListener(R.id.tv_temp_auth, view -> {
                    int bg;
                    // position is captured when the row is bound, so the background follows the
                    // same four-step cycle: 0 dark, 1 brown, 2 grey, 3 blue.
                    switch (position % 4) {
                        case 0:
                        default:
                            bg = R.drawable.aclink_shape_bg_gradient_dark;
                            break;
                        case 1:
                            bg = R.drawable.aclink_shape_bg_gradient_brown;
                            break;
                        case 2:
                            bg = R.drawable.aclink_shape_bg_gradient_grey;
                            break;
                        case 3:
                            bg = R.drawable.aclink_shape_bg_gradient_blue;
                            break;
                    }

                    // A null door id is sent as 0 and a null door name as empty text.
                    TempAuthorizeActivity.actionActivity(view.getContext(), dto.getHardwareId(), dto.getDoorId() == null ? 0 : dto.getDoorId(), dto.getDoorName() == null ? "" : dto.getDoorName(), bg);
                });
            } else {
                // setGone with false sets the view to GONE, so the button takes no space on
                // forever keys.
                helper.setGone(R.id.tv_temp_auth, false);
            }
        } else {
            helper.setGone(R.id.tv_temp_auth, false);
        }
    }
}
