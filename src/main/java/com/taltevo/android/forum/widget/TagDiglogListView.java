/*
 * Lays out tags in wrapped rows. A vertical LinearLayout adds one horizontal row at a time and
 * fills it with tag labels until the next one would not fit. addTag resets the cursor next and
 * starts addItemGroup, which fills a row and calls itself for another row while tags remain.
 * Clicking a label makes it the single selected one and reports its TagDTO to the listener.
 */
package com.taltevo.android.forum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.rest.hotTag.TagDTO;

import java.util.ArrayList;
import java.util.List;

public class TagDiglogListView extends LinearLayout {
    /**
     * Index of the next tag to place, carried across the recursive row building.
     */
    private int next;
    /**
     * Width available for rows. When it is unset at addTag, it is taken from the measured width
     * minus padding, which is 0 before the first layout pass.
     */
    private int valueWidth;
    private List<TagDTO> tags = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private View mSelectView;
    private int mBackgroundResource = R.drawable.forum_tag_bg_icon_2;
    private int mSelectBackgroundResource = R.drawable.forum_tag_bg_selected_icon;

    public TagDiglogListView(Context context) {
        super(context);

        init();
    }

    public TagDiglogListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public TagDiglogListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Labels already placed keep their current backgrounds until a click restyles them.
     */
    public void setBackgroundResource(int resId, int selectResId){
        mBackgroundResource = resId;
        mSelectBackgroundResource = selectResId;
    }

    public void addvalueWidth(int width) {
        this.valueWidth = width;
    }

    /**
     * New rows are appended after any rows already in this view; existing rows are not removed.
     */
    public void addTag(List<TagDTO> tags) {
        this.tags = tags;
        next = 0;
        if (valueWidth == 0) {
            valueWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        }
        addItemGroup();
    }

    private void addItemGroup(){
        final LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        int paddingHorizontal = dp2px(16);
        int paddingVertical = dp2px(5);
        linearLayout.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        addView(linearLayout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        // Room left after the row's 16dp side padding. With no room, the empty row stays and no
        // tags are placed.
        int restWidth = valueWidth - linearLayout.getPaddingLeft() - linearLayout.getPaddingRight();
        if (restWidth <= 0) {
            return;
        }
        while (next < tags.size()) {
            TextView textView = new TextView(getContext());
            textView.setTextAppearance(getContext(), R.style.Sdk_TextAppearance_Gray_Light_Normal);
            textView.setBackgroundResource(mBackgroundResource);
            int val = dp2px(10);
            int valTop = dp2px(5);
            textView.setPadding(val, valTop, val, valTop);
            LinearLayout.LayoutParams layoutParmas = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (linearLayout.getChildCount() != 0) {
                layoutParmas.setMargins(dp2px(8), 0, 0, 0);
            }
            TagDTO tagDTO = tags.get(next);
            // Space a label needs: its text width, plus 10dp of padding on each side, plus the 8dp
            // left margin given to every label except the first in a row. Example at one pixel per
            // dp: with 968 pixels of room, a 50-pixel text needs 70 as the first label and 78
            // after that.
            int textWidth = (int) textView.getPaint().measureText(tagDTO.getName())
                    + textView.getPaddingLeft()
                    + textView.getPaddingRight()
                    + layoutParmas.leftMargin
                    + layoutParmas.rightMargin;
            // next is not advanced on break, so a label that does not fit starts the next row. A
            // label wider than an empty row is still placed there alone, which keeps the loop
            // advancing.
            if (restWidth < textWidth && linearLayout.getChildCount() != 0) {
                break;
            } else {
                textView.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        // Restores the previous selection's background and text colour before
                        // styling the clicked label, so only one label is selected at a time.
                        if (mSelectView != null) {
                            mSelectView.setBackgroundResource(mBackgroundResource);
                            if (mSelectView instanceof TextView) {
                                ((TextView) mSelectView).setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_008));
                            }
                        }
                        v.setBackgroundResource(mSelectBackgroundResource);
                        if (v instanceof TextView) {
                            ((TextView) v).setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_134));
                        }
                        mSelectView = v;
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(tagDTO);
                        }
                    }
                });
                textView.setText(tagDTO.getName());
                linearLayout.addView(textView, layoutParmas);
                restWidth -= textWidth;
            }
            next++;
        }
        if (next < tags.size()){
            addItemGroup();
        }
    }

    private int dp2px(int value){
        return DensityUtils.dp2px(getContext(), value);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(TagDTO tagDTO);
    }
}
