/*
 * Shows a list of BottomDialogItem rows as a bottom sheet with a title bar and a cancel button,
 * and reports the user's choice through OnBottomDialogClickListener. The constructor sets up the
 * window and builds the rows from the item list, and updateItems rebuilds them from the same list
 * object. Every row and the cancel button share one click listener. That listener dismisses the
 * dialog first, then calls onCancel or onClick and moves the tick mark to the tapped row.
 * mSelectView holds the tick currently shown, so the next selection can hide it.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class BottomUiDialog extends Dialog {

    /**
     * An item whose id equals this value acts as a cancel row: tapping it calls onCancel instead
     * of onClick.
     */
    public static final int INDEX_CANCEL = 65536;

    private OnBottomDialogClickListener mListener;
    /**
     * Tick image of the selected row, set while building rows for an item with isSelect and
     * replaced on each selection; if several items have isSelect, all show ticks but only the last
     * is tracked here.
     */
    private View mSelectView;
    private TextView mTvTitleMsg;
    private String mMsg;
    private List<BottomDialogItem> mItems;
    private final Context mContext;

    private MildClickListener mOnClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            // Dismissal comes first, so the dialog closes even when no listener is set or the
            // tapped view has no tag.
            dismiss();
            if (mListener == null) {
                return;
            }
            if (view.getId() == R.id.tv_title_cancel) {
                mListener.onCancel();
            } else {
                if (view.getTag() != null) {
                    // The tag is the item attached to the row in createView, so a tagged view here
                    // is always a row built from mItems.
                    BottomDialogItem viewItem = (BottomDialogItem) view.getTag();
                    if (viewItem.id == INDEX_CANCEL) {
                        mListener.onCancel();
                    } else {
                        if (mSelectView != null) {
                            mSelectView.setVisibility(View.GONE);
                        }
                        // The tick is looked up inside the tapped row, so the one shown belongs to
                        // that row; the previous tick was hidden just above.
                        mSelectView = view.findViewById(R.id.iv_picture_dialog_button);
                        mSelectView.setVisibility(View.VISIBLE);
                        mListener.onClick(viewItem);
                    }
                }
            }
        }
    };

    public BottomUiDialog(Context context, List<BottomDialogItem> bottomDialogItems) {
        super(context);
        // The list is held by reference, so changes made to it by the caller appear after
        // updateItems.
        this.mItems = bottomDialogItems;
        mContext = context;
        init();
    }

    public BottomUiDialog(Context context, List<BottomDialogItem> bottomDialogItems, OnBottomDialogClickListener listener) {
        // The listener is stored after the dialog is fully built; this works because it is only
        // read when a view is tapped.
        this(context, bottomDialogItems);
        mListener = listener;
    }

    public void setOnBottomDialogClickListener(OnBottomDialogClickListener listener) {
        mListener = listener;
    }

    private void init() {
        // Bottom gravity anchors the sheet to the screen bottom; the window is styled before
        // createView sets any content.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.x = 0;
        lp.y = -1000;
        lp.gravity = Gravity.BOTTOM;
        onWindowAttributesChanged(lp);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // requestFeature must come before setContentView, or Android throws, which is why
        // createView is the last step of init.
        window.requestFeature(Window.FEATURE_NO_TITLE);//去标题
        window.setBackgroundDrawableResource(R.drawable.shape_bg_transparent);
        window.setWindowAnimations(R.style.bottom_dialog_anim);
        createView();
    }

    public void setMessage(@StringRes int resId) {
        setMessage(mContext.getResources().getString(resId));
    }

    public void setMessage(String msg) {
        mMsg = msg;
        // Text is written only when Utils.isNullString reports false and createView has already
        // found the title view.
        if (!Utils.isNullString(mMsg) && mTvTitleMsg != null) {
            mTvTitleMsg.setText(mMsg);
        }
    }

    public void updateItems(){
        // Inflates a fresh layout and replaces the content view, so the rows and ticks reflect the
        // current contents of mItems.
        createView();
    }

    private void createView() {
        ViewGroup contentView = (ViewGroup) getLayoutInflater().inflate(R.layout.dialog_bottom_list_ui, null, false);
        contentView.setMinimumWidth(10000);
        setContentView(contentView);
        RelativeLayout titleLayout = (RelativeLayout) contentView.findViewById(R.id.item_layout_title);
        mTvTitleMsg = (TextView) contentView.findViewById(R.id.tv_title_msg);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_title_cancel);
        titleLayout.setVisibility(View.VISIBLE);
        tvCancel.setOnClickListener(mOnClickListener);

        // Each row is preceded by a divider, so n items give n dividers and n rows, with a divider
        // above the first row.
        LinearLayout mLayoutItem = (LinearLayout) contentView.findViewById(R.id.item_layout);
        int len = mItems.size();
        for (int i = 0; i < len; i++) {
            addDividerLine(mLayoutItem);
            BottomDialogItem item = mItems.get(i);
            View dialogButton = addButton(mLayoutItem);
            TextView tvDialogButton = (TextView) dialogButton.findViewById(R.id.tv_picture_dialog_button);
            ImageView ivSelect = (ImageView) dialogButton.findViewById(R.id.iv_picture_dialog_button);
            ImageView ivIcon = (ImageView) dialogButton.findViewById(R.id.iv_picture_dialog_icon);

            // Style 1 uses a color resource, style 2 a gray text appearance with the text view
            // disabled, and any other value a fixed hex color.
            switch (item.style) {
                case 1:
                    tvDialogButton.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_016));
                    break;
                case 2:
                    tvDialogButton.setTextAppearance(getContext(), R.style.Sdk_TextAppearance_Gray_Dark_Normal);
                    tvDialogButton.setEnabled(false);
                    break;
                default:
                    tvDialogButton.setTextColor(Color.parseColor("#494949"));
                    break;
            }

            // An image id of zero means no icon; otherwise the icon view is made visible.
            if (item.getImgResourceId() != 0) {
                ivIcon.setImageResource(item.getImgResourceId());
                ivIcon.setVisibility(View.VISIBLE);
            }

            if (item.isSelect) {
                ivSelect.setVisibility(View.VISIBLE);
                ivSelect.setImageResource(R.drawable.theme_list_tick_icon);
                mSelectView = ivSelect;
            } else {
                ivSelect.setVisibility(View.GONE);
            }

            // A string resource id takes precedence over title; when both are missing, the
            // inflated text is left as it is.
            if (item.textId != 0) {
                tvDialogButton.setText(item.textId);
            } else if (!TextUtils.isEmpty(item.title)) {
                tvDialogButton.setText(item.title);
            }
            // The click listener reads this tag back to find which item was tapped.
            dialogButton.setTag(item);
        }
    }

    private void addDividerLine(LinearLayout layout) {
        View divider = View.inflate(getContext(), R.layout.divider, null);
        layout.addView(divider);
    }

    private View addButton(LinearLayout layout) {
        View mDialogButton = View.inflate(getContext(), R.layout.dialog_bottom_layout, null);
        mDialogButton.setOnClickListener(mOnClickListener);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Each row is fixed at 54 dp, converted to pixels by StaticUtils.dpToPixel, whatever its
        // text size.
        layoutParams.height = StaticUtils.dpToPixel(54);
        layout.addView(mDialogButton, layoutParams);
        return mDialogButton;
    }


    /**
     * onClick receives the tapped item; onCancel fires for the title cancel button and for items
     * whose id is INDEX_CANCEL. Both are called after the dialog is dismissed.
     */
    public interface OnBottomDialogClickListener {
        void onClick(BottomDialogItem item);

        void onCancel();
    }

}
