/*
 * Shows a bottom dialog that browses up to three nested levels of items, one level visible at a
 * time. Each level is one of three stacked LinearLayouts, and mSelectLayout tracks which one is on
 * screen. Tapping an item that has children fills and shows the next level. Tapping a leaf
 * dismisses the dialog, moves the tick mark to that row, marks the item selected and reports it.
 * The title's cancel controls step back one level, or on the top level dismiss the dialog and call
 * onCancel. When no listener is set, every tap is ignored.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出对话框
 */
public class BottomMultistageDialog extends Dialog {

	public static final int INDEX_CANCEL = 0x10000;

	private final Context mContext;
	/**
	 * The top-level items. Their select flags are changed in place when a leaf is chosen, so the
	 * choice is still marked the next time the dialog is shown.
	 */
	private ArrayList<BottomMultistagDialogItem> mItems;
	private OnBottomDialogClickListener mListener;
	/**
	 * Filled by createView in level order: item_layout, then item_layout_2, then item_layout_3.
	 * The click handler reaches the levels by these indexes.
	 */
	private List<LinearLayout> mItemLayouts;
	/**
	 * The level now on screen. Its id decides what the cancel controls do and which level an
	 * expanding tap opens.
	 */
	private LinearLayout mSelectLayout;
	Animation slide_left_to_left_in;
	Animation slide_left_to_left;
	Animation slide_right_to_left;
	Animation slide_left_to_right;
	//标题文本
	private TextView mTvTitleMsg;
	//取消button
	private TextView mTvCancel;
	private ImageView mIvCancel;
	//标记选项
	private View mSelectView;
	private BottomMultistagDialogItem mSelectItem;

	public interface OnBottomDialogClickListener {
		void onClick(BottomMultistagDialogItem item);
		void onCancel();
	}

	private String mMsg;

	public BottomMultistageDialog(Context context, ArrayList<BottomMultistagDialogItem> bottomDialogItems) {
		super(context);
		mItems = bottomDialogItems;
		mContext = context;
		init();
	}

	public void setOnBottomDialogClickListener(OnBottomDialogClickListener listener) {
		mListener = listener;
	}

	private void init() {
		WindowManager.LayoutParams wl = getWindow().getAttributes();
		wl.x = 0;
		// Together with bottom gravity, this places the window along the bottom edge.
		wl.y = -1000;
        wl.gravity = Gravity.BOTTOM;
        
        this.onWindowAttributesChanged(wl);
        
        setCanceledOnTouchOutside(true);
		
		Window window = getWindow();
		// Requested before createView sets the content, because features cannot be requested after
		// content is added.
		window.requestFeature(Window.FEATURE_NO_TITLE);
		window.setBackgroundDrawableResource(R.drawable.shape_bg_transparent);
		window.setWindowAnimations(R.style.bottom_dialog_anim);

		slide_left_to_left = AnimationUtils.loadAnimation(getContext(),R.anim.slide_left_to_left);
		slide_right_to_left = AnimationUtils.loadAnimation(getContext(),R.anim.slide_right_to_left);
		slide_left_to_right = AnimationUtils.loadAnimation(getContext(),R.anim.slide_left_to_right);
		slide_left_to_left_in = AnimationUtils.loadAnimation(getContext(),R.anim.slide_left_to_left_in);

		createView();
	}

	public void setMessage(int resid) {
		Resources resources = mContext.getResources();
		setMessage(resources.getString(resid));
	}

	public void setMessage(String message) {
		mMsg = message;
		if (!Utils.isNullString(mMsg)) {
			// The title view exists once the constructor has run. Unlike BottomDialog, only the
			// text changes here, not the title's visibility.
			if(null != mTvTitleMsg){
            	mTvTitleMsg.setText(mMsg);
			}
		}
	}

	/**
	 * Rebuilds every view and returns to the top level, filled from mItems.
	 */
	public void updateItems() {
		createView();
	}

	private MildClickListener mOnClickListener = new MildClickListener() {

		@Override
		public void onMildClick(View view) {
			if(null == mListener){
				return;
			}
			// Cancel is a back step: from level 2 it returns to level 1, and from level 3 it
			// returns to level 2. Only the top level closes the dialog and calls onCancel.
			if(view.getId() == R.id.tv_title_cancel || view.getId() == R.id.iv_title_cancel){
				if(mSelectLayout.getId() == R.id.item_layout){
					dismiss();
					mListener.onCancel();
				}else if(mSelectLayout.getId() == R.id.item_layout_2){
					setItemLayoutVisibility(mItemLayouts.get(0),false);
				}else{
					setItemLayoutVisibility(mItemLayouts.get(1),false);
				}

			}else{
				if(view.getTag() != null) {
					BottomMultistagDialogItem item = (BottomMultistagDialogItem) view.getTag();
					// Only levels 1 and 2 open a deeper level. An item with children tapped on
					// level 3 falls through both branches and does nothing.
					if(null != item.getBottomDialogItems() && item.getBottomDialogItems().size() > 0){
						if(mSelectLayout.getId() == R.id.item_layout){
							// Showing the level first and then filling it leaves mSelectLayout on
							// the new level, because both calls set it.
							setItemLayoutVisibility(mItemLayouts.get(1),true);
							initLayout(mItemLayouts.get(1), item.getBottomDialogItems());
						}else if(mSelectLayout.getId() == R.id.item_layout_2){
							setItemLayoutVisibility(mItemLayouts.get(2),true);
							initLayout(mItemLayouts.get(2), item.getBottomDialogItems());
						}
					}else{
						dismiss();
						// Resets to the top level, so the next show starts there even though the
						// tap came from a deeper level.
						setItemLayoutVisibility(mItemLayouts.get(0),false);
						if(null != mSelectView){
							mSelectView.setVisibility(View.GONE);
							mSelectItem.setSelect(false);
						}
						item.setSelect(true);
						// The row tapped is a dialog_bottom_layout view, so its own image view
						// becomes the new tick.
						mSelectView = view.findViewById(R.id.iv_picture_dialog_button);
						mSelectView.setVisibility(View.VISIBLE);
						mSelectItem = item;
						mListener.onClick(item);

					}

				}
			}

		}
	};

	/**
	 * isSmall is not read. The method stores the given layout as current, shows only the layout
	 * with a matching id, and uses the text cancel on the top level and the icon cancel on deeper
	 * levels.
	 */
	private void setItemLayoutVisibility(LinearLayout mSelectLayout,Boolean isSmall){
		this.mSelectLayout = mSelectLayout;
		int size = mItemLayouts.size();
		for(int i = 0; i < size; i++){
			LinearLayout mLayout = mItemLayouts.get(i);
			if(mLayout.getId() == mSelectLayout.getId()){
				mLayout.setVisibility(View.VISIBLE);

				if(mSelectLayout.getId() == R.id.item_layout){
					mTvCancel.setVisibility(View.VISIBLE);
					mIvCancel.setVisibility(View.GONE);
				}else{
					mTvCancel.setVisibility(View.GONE);
					mIvCancel.setVisibility(View.VISIBLE);
				}
			}else{
				mLayout.setVisibility(View.GONE);
			}

		}
	}

	private void setSelectAnim(LinearLayout mLayout,Boolean isSmall,int visibility){
	}

	private void createView() {
		ViewGroup root = (ViewGroup) this.getLayoutInflater().inflate(R.layout.dialog_bottom_multistage_list_ui, null, false);
		// The very large minimum width makes the sheet stretch as wide as the window lets it.
		root.setMinimumWidth(10000);
		this.setContentView(root);
		RelativeLayout mLayoutTitle = (RelativeLayout) root.findViewById(R.id.item_layout_title);
		mTvTitleMsg = (TextView) root.findViewById(R.id.tv_title_msg);//标题
		if (!Utils.isNullString(mMsg)) {
			mTvTitleMsg.setText(mMsg);
		}
		mTvCancel = (TextView) root.findViewById(R.id.tv_title_cancel);//取消按钮
		mIvCancel = (ImageView) root.findViewById(R.id.iv_title_cancel);
		//展示弹窗的title
		mLayoutTitle.setVisibility(View.VISIBLE);
		mTvCancel.setOnClickListener(mOnClickListener);
		mIvCancel.setOnClickListener(mOnClickListener);
		//初始化弹窗布局
		mItemLayouts = new ArrayList<>();
		LinearLayout mLayoutNormal = (LinearLayout) root.findViewById(R.id.item_layout);//普通布局
		LinearLayout mLayoutSmall = (LinearLayout) root.findViewById(R.id.item_layout_2);//第一个升序布局
		LinearLayout mLayoutSmaller = (LinearLayout) root.findViewById(R.id.item_layout_3);//第二个升序布局
		mItemLayouts.add(mLayoutNormal);
		mItemLayouts.add(mLayoutSmall);
		mItemLayouts.add(mLayoutSmaller);
		initLayout(mLayoutNormal, mItems);

	}
	//初始化弹窗布局
	private void initLayout(LinearLayout mLayout,List<BottomMultistagDialogItem> mlists){
		// Clears the views left from the last visit to this level before adding rows for the new
		// list.
		mLayout.removeAllViews();
		mSelectLayout = mLayout;
		int size = mlists.size();

		for (int i = 0; i < size; i++) {
			addDividerLine(mLayout);
			BottomMultistagDialogItem item = mlists.get(i);
			View mSelfView = addButton(mLayout);
			TextView mTvTagName = (TextView) mSelfView.findViewById(R.id.tv_picture_dialog_button);
			ImageView mIvTag = (ImageView)mSelfView.findViewById(R.id.iv_picture_dialog_button);
			//设置标记
			if(item.isSelect()){
				mIvTag.setVisibility(View.VISIBLE);
				mIvTag.setImageResource(R.drawable.theme_list_tick_icon);
				mSelectView = mIvTag;
				mSelectItem = item;
			}else{
				mIvTag.setVisibility(View.GONE);
			}
			if(null != item.getBottomDialogItems() && item.getBottomDialogItems().size() > 0){
				mIvTag.setVisibility(View.VISIBLE);
				mIvTag.setImageResource(R.drawable.ic_navigation_next);
			}

			// A non-zero string resource wins over the plain title.
			if (item.textId != 0) {
				mTvTagName.setText(item.textId);
			} else if (!TextUtils.isEmpty(item.title)) {
				mTvTagName.setText(item.title);
			}
			mSelfView.setTag(item);
		}
	}

	private void addDividerLine(LinearLayout layout) {
        layout.addView(View.inflate(getContext(), R.layout.divider, null));
	}

	private View addButton(LinearLayout layout) {
		View mSelf = View.inflate(this.getContext(), R.layout.dialog_bottom_layout, null);
		mSelf.setOnClickListener(mOnClickListener);
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.height = StaticUtils.dpToPixel(54);
        layout.addView(mSelf, params);
		return mSelf;
	}


}
