/*
 * Builds one grid cell of an action panel: an icon above an operation label, inflated from
 * action_panel_group_item_view into this frame. Every constructor runs init, which fills both view
 * fields, so setStaticSize and bindData can be called right after construction. bindData shows or
 * hides the icon and the label from an ActionPanelDialog.Item, and setStaticSize gives the cell
 * fixed dimensions for rows that scroll horizontally.
 */
package com.taltevo.android.sdk.widget.panel.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

public class GirdActionOperationView extends FrameLayout {

    private NetworkImageView ivIcon;
    private TextView tvOperation;

    public GirdActionOperationView(Context context) {
        super(context);
        init(context);
    }

    public GirdActionOperationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GirdActionOperationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates with attachToRoot true, so the layout's views become children of this frame and the
     * findViewById calls below can find them.
     */
    private void init(Context context){
        LayoutInflater.from(context).inflate(R.layout.action_panel_group_item_view,this,true);
        ivIcon = (NetworkImageView) findViewById(R.id.iv_icon);
        tvOperation = (TextView) findViewById(R.id.tv_operation);
    }

    /**
     * 设置为固定尺寸
     */
    public void setStaticSize() {
        // Both the icon and its bg_layer background become 54dp square, and the label is capped at
        // 72dp wide, so cells keep the same footprint whatever the text length. The casts need the
        // inflated layout to give these views MarginLayoutParams.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) ivIcon.getLayoutParams();
        params.height = StaticUtils.dpToPixel(54);
        params.width = StaticUtils.dpToPixel(54);
        ivIcon.setLayoutParams(params);

        View bg = findViewById(R.id.bg_layer);
        ViewGroup.MarginLayoutParams bgParams = (ViewGroup.MarginLayoutParams) bg.getLayoutParams();
        bgParams.height = StaticUtils.dpToPixel(54);
        bgParams.width = StaticUtils.dpToPixel(54);
        bg.setLayoutParams(bgParams);

        tvOperation.setMaxWidth(StaticUtils.dpToPixel(72));
    }

    public void bindData(ActionPanelDialog.Item item) {
        if (item != null) {
            // The icon is hidden only when the item has neither a resource id nor a URL. With a
            // URL but no resource id, the icon still shows, and the grey shape drawable id is
            // passed in place of the missing resource id.
            if (item.getIconResId()==0 && Utils.isNullString(item.getIconUrl())) { // 为空则隐藏View
                ivIcon.setVisibility(View.GONE);
            } else {
                ivIcon.setVisibility(View.VISIBLE);
                RequestManager.applyPortrait(ivIcon,item.getIconResId()==0 ? R.drawable.shape_bg_grey_c106 : item.getIconResId(),item.getIconUrl());
            }

            if (!Utils.isNullString(item.getOperation())) {
                tvOperation.setText(item.getOperation());
                tvOperation.setVisibility(View.VISIBLE);
            }else {
                tvOperation.setVisibility(View.GONE);
            }
        }else {
            // A null item hides both views and leaves an empty cell.
            ivIcon.setVisibility(View.GONE);
            tvOperation.setVisibility(View.GONE);
        }
    }
}
