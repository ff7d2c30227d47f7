/*
 * Shows a bottom dialog holding a TagDiglogListView of TagDTO tags, with a title and a cancel
 * control. The constructor sets up the window and builds the content, passing the given width and
 * the tags to the tag view. A tag with a name dismisses the dialog and goes to the listener. A
 * null tag or one with an empty name only shows a toast and keeps the dialog open. The cancel
 * control just dismisses.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.forum.widget.TagDiglogListView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.rest.hotTag.TagDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出对话框
 */
public class BottomTagDialog extends Dialog {

	public static final int INDEX_CANCEL = 0x10000;

	/**
	 * Handed to the tag view through addvalueWidth when the content is built. The listener
	 * constructor passes 0.
	 */
	int mWidth;

	private OnBottomDialogClickListener mListener;
	private LinearLayout mItemLayout;
	private TagDiglogListView mTagListView;
	//标题文本
	private TextView mTvTitleMsg;
	//标记选项
	private long mSelectViewId = -1;
	private int next;
	private List<TagDTO> mItems;

	public interface OnBottomDialogClickListener {
		void onClick(TagDTO item);
	}

	private String mMsg;

	public BottomTagDialog(Context context, List<TagDTO> tags,int width) {
		super(context);
		mItems = tags;
		mContext = context;
		next = 0;
		mWidth = width;
		init();
	}

	public BottomTagDialog(Context context, ArrayList<TagDTO> tags, OnBottomDialogClickListener listener) {
		this(context, tags, 0);
		mListener = listener;
	}

	public void setOnBottomDialogClickListener(OnBottomDialogClickListener listener) {
		mListener = listener;
	}

	private void init() {
		WindowManager.LayoutParams wl = getWindow().getAttributes();
		// Together with bottom gravity and the y offset, this sets where the window sits along the
		// bottom edge.
		wl.x = WindowManager.LayoutParams.MATCH_PARENT;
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

		createView();
	}

	public void setMessage(int resid) {
		Resources resources = mContext.getResources();
		setMessage(resources.getString(resid));
	}

	public void setMessage(String message) {
		mMsg = message;
		if (!Utils.isNullString(mMsg)) {
			// Only the text changes. The title row is already made visible in createView.
			if(null != mTvTitleMsg){
            	mTvTitleMsg.setText(mMsg);
			}
		}
	}

	private final Context mContext;


	private MildClickListener mOnClickListener = new MildClickListener() {

		@Override
		public void onMildClick(View view) {
			// Used only by the cancel control, so it dismisses without calling the listener.
			BottomTagDialog.this.dismiss();
			if(null == mListener){
				return;
			}
		}
	};

	private void createView() {
		ViewGroup root = (ViewGroup) this.getLayoutInflater().inflate(R.layout.dialog_bottom_list_tag, null, false);
		root.setMinimumWidth(10000);
		this.setContentView(root);
		RelativeLayout mLayoutTitle = (RelativeLayout) root.findViewById(R.id.item_layout_title);
		mTvTitleMsg = (TextView) root.findViewById(R.id.tv_title_msg);//标题
		TextView mTvCancel = (TextView) root.findViewById(R.id.tv_title_cancel);//取消按钮
		//展示弹窗的title
		mLayoutTitle.setVisibility(View.VISIBLE);
		mTvCancel.setOnClickListener(mOnClickListener);
		//初始化弹窗布局
		mItemLayout = (LinearLayout) root.findViewById(R.id.item_layout);//普通布局
		mTagListView = (TagDiglogListView) root.findViewById(R.id.hot_tags_view);
		// The width must reach the tag view before addTag runs below, so it is already set when
		// the tags are laid out.
		mTagListView.addvalueWidth(mWidth);


		addTag(mItems);



		mTagListView.setOnItemClickListener(new TagDiglogListView.OnItemClickListener() {
			@Override
			public void onItemClick(TagDTO item) {
				// Bad tags leave the dialog open, while a valid tag dismisses it before the
				// listener runs.
				if(null == item || Utils.isNullString(item.getName())){
					ToastManager.show(getContext(), "invalid tag");
					return;
				}
					dismiss();
					if(null != mListener){
						mListener.onClick(item);
					}

			}
		});
	}

	/**
	 * Passes the list straight to the tag view, which decides how the tags are laid out.
	 */
	public void addTag(List<TagDTO> tagDTOS){
		mTagListView.addTag(tagDTOS);

	}


}
