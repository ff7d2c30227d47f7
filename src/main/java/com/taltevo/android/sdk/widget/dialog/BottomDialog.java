/*
 * Shows a bottom-anchored list dialog with one row per item and a bold cancel row at the end. The
 * constructor configures the window and then builds the content from the caller's item list. Every
 * row carries its item as the view tag. A tap passes that item to the listener, if one is set, and
 * then always dismisses the dialog.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出对话框
 */
public class BottomDialog extends Dialog {

	/**
	 * Index carried by the item tagged on the cancel row, so a listener can tell a cancel tap from
	 * a normal row.
	 */
	public static final int INDEX_CANCEL = 0x10000;

	private final Context mContext;
	/**
	 * Read only when the content is built, so changes to this list appear only after updateItems.
	 */
	private List<BottomDialogItem> mItems;
	private OnBottomDialogClickListener mListener;

	public interface OnBottomDialogClickListener {
		public void onClick(BottomDialogItem item);
	}

	/**
	 * Kept so that a rebuild through createView shows the same title again.
	 */
	private String mMsg;

	public BottomDialog(Context context, List<BottomDialogItem> bottomDialogItems) {
		super(context);
		mItems = bottomDialogItems;
		mContext = context;
		init();
	}

	public BottomDialog(Context context, List<BottomDialogItem> bottomDialogItems, OnBottomDialogClickListener listener) {
		this(context, bottomDialogItems);
		mListener = listener;
	}

	public void setOnBottomDialogClickListener(OnBottomDialogClickListener listener) {
		mListener = listener;
	}

	private void init() {
		WindowManager.LayoutParams wl = getWindow().getAttributes();
		wl.x = 0;
		// Together with bottom gravity, this places the window along the bottom edge.
		// onWindowAttributesChanged then applies the edited attributes.
		wl.y = -1000;
        wl.gravity = Gravity.BOTTOM;
        
        this.onWindowAttributesChanged(wl);
        
        setCanceledOnTouchOutside(true);
		
		Window window = getWindow();
		// Must run before createView calls setContentView, because window features cannot be
		// requested once content has been added.
		window.requestFeature(Window.FEATURE_NO_TITLE);
		window.setBackgroundDrawableResource(R.drawable.shape_bg_transparent);
		window.setWindowAnimations(R.style.bottom_dialog_anim);

		createView();
	}

	public void setMessage(int resid) {
		Resources resources = mContext.getResources();
		setMessage(resources.getString(resid));
	}

	public void setMessage(String message) {
		mMsg = message;
		// Blank or null messages leave any title already shown unchanged; the title view exists
		// because the constructor has already built the content.
		if (!Utils.isNullString(mMsg)) {
            TextView title = (TextView) findViewById(R.id.title_msg);
            title.setText(mMsg);
            title.setVisibility(View.VISIBLE);
		}
	}

	public void updateItems() {
		createView();
	}

	private void createView() {
		ViewGroup root = (ViewGroup) this.getLayoutInflater().inflate(R.layout.dialog_bottom_list, null, false);
		// The very large minimum width makes the sheet stretch as wide as the window lets it.
		root.setMinimumWidth(10000);
		this.setContentView(root);

		if (!Utils.isNullString(mMsg)) {
            TextView title = (TextView) root.findViewById(R.id.title_msg);
            title.setText(mMsg);
            title.setVisibility(View.VISIBLE);
		}
		LinearLayout list = (LinearLayout) root.findViewById(R.id.item_layout);

		int size = mItems.size();
		for (int i = 0; i < size; i++) {
			// One divider is added above each row, so three items give three dividers. The cancel
			// row gets a 10 dp top margin instead.
			addDividerLine(list);
			BottomDialogItem item = mItems.get(i);
			TextView button = addButton(list);
			// Style 2 shows a disabled gray row that cannot be clicked, style 1 uses a color
			// resource, and any other value uses the default dark gray.
			switch (item.style) {
			case 2:
				button.setTextAppearance(getContext(), R.style.Sdk_TextAppearance_Gray_Dark_Normal);
				button.setEnabled(false);
				break;
			case 1:
				button.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_016));
				break;
			default:
				button.setTextColor(Color.parseColor("#494949"));
			}
			// A non-zero string resource wins over the plain title; if both are empty, the row
			// keeps the layout's text.
			if (item.textId != 0) {
				button.setText(item.textId);
			} else if (!TextUtils.isEmpty(item.title)) {
				button.setText(item.title);
			}
			button.setTag(item);
		}

		addCancelButton(list);
	}

	private void addDividerLine(LinearLayout layout) {
        layout.addView(View.inflate(getContext(), R.layout.divider, null));
	}

	private TextView addButton(LinearLayout layout) {
		TextView button = (TextView) View.inflate(this.getContext(), R.layout.dialog_bottom_button, null);
		button.setOnClickListener(mOnClickListener);
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.height = StaticUtils.dpToPixel(54);
        layout.addView(button, params);

		return button;
	}

	private TextView addCancelButton(LinearLayout layout) {
		TextView button = (TextView) View.inflate(this.getContext(), R.layout.dialog_bottom_button, null);
		button.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
		button.setText(R.string.cancel);
		button.setOnClickListener(mOnClickListener);
		// The cancel row gets a tag too, so the listener hears about cancel like any other row.
		button.setTag(new BottomDialogItem(INDEX_CANCEL, getContext().getString(R.string.cancel), 0));
		final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.topMargin = StaticUtils.dpToPixel(10);
		params.height = StaticUtils.dpToPixel(54);
		layout.addView(button, params);

		return button;
	}

	private MildClickListener mOnClickListener = new MildClickListener() {

		@Override
		public void onMildClick(View view) {
			if(view.getTag() != null) {
				if(mListener != null) {
					BottomDialogItem item = (BottomDialogItem) view.getTag();
					mListener.onClick(item);
				}
			}
			// Dismissal happens even when no listener is set.
			BottomDialog.this.dismiss();
		}
	};

}
