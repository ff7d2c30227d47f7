/*
 * Lets the user set a poll's status. A row shows the current status label and opens a bottom
 * dialog with paused, in-progress and ended choices, stored as bytes 4, 2 and 3. Choosing paused
 * reveals a description field and divider; the other choices hide and clear them. useDraft
 * restores the label, status and description from PollDTO JSON, and getPollStatus and
 * getPauseDescription return the current choice. getView hides the view on every call, so it stays
 * hidden until setVisibility(true).
 */
package com.taltevo.android.editor;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.poll.PollDTO;

import java.util.ArrayList;

public class EditVoteState extends EditView {

	private View view;
	private LinearLayout lltName;
	private TextView tvName;
	private TextView tvContent;
	private android.widget.EditText etSuspendContent;
	private View dividerMargin;

	/**
	 * Defaults to 2, the in-progress status, until a draft or a dialog choice changes it.
	 */
	private Byte mPollStatus = (byte) 2;

	public EditVoteState(int requestCode, String tagName) {
		// requestCode is not stored.
		super(tagName);
	}

	@Override
	public View getView(LayoutInflater inflater, ViewGroup parent) {
		
		if (view == null) {
			view = inflater.inflate(R.layout.vote_state_editer_layout, parent, false);
			lltName = (LinearLayout) view.findViewById(R.id.llt_vote_status_name);
			tvName = (TextView) view.findViewById(R.id.tv_vote_status_name);
			tvContent = (TextView) view.findViewById(R.id.tv_vote_status_content);
			etSuspendContent = (android.widget.EditText) view.findViewById(R.id.et_vote_status_suspend_content);
			dividerMargin = view.findViewById(R.id.divider_margin);
			lltName.setOnClickListener(mMildClickListener);
		}

		// 默认隐藏
		view.setVisibility(View.GONE);

		return view;
	}

	@Override
	public void setVisibility(boolean visibility) {
		super.setVisibility(visibility);
		if (view != null) {
			// Reads the flag the base class has just recorded, so the view matches the stored
			// state.
			view.setVisibility(this.visibility ? View.VISIBLE : View.GONE);
		}
	}
	
	public int getVisibility() {
		if (view != null) {
			return view.getVisibility();
		}
		// Before getView runs there is no view, so the row reports GONE.
		return View.GONE;
	}
	
	@Override
	public void useDraft(String flag, SparseArray<String> sparseArray) {
		if (view == null || tagName == null) {
			return;
		}

		// The key is the hash of tagName alone; flag is not part of it.
		String pollJson = sparseArray.get(tagName.hashCode());

		if (Utils.isNullString(pollJson)) {
			return;
		}

        PollDTO pollDTO = GsonHelper.fromJson(pollJson, PollDTO.class);

		String pauseDescription = pollDTO.getPauseDescription() + "";
		if (!Utils.isNullString(pauseDescription)) {
			etSuspendContent.setText(pauseDescription);
		}

		// Trace: a processStatus of 4, or none, makes isPause false, which gives the paused label
		// and status 4 with the description shown. A status of 3 gives ended (3). Any other value
		// gives in progress (2).
		if (!isPause(pollDTO)) {
			tvContent.setText("暂停");
			mPollStatus = (byte) 4;
			dividerMargin.setVisibility(View.VISIBLE);
			etSuspendContent.setVisibility(View.VISIBLE);

			if (!Utils.isNullString(pollDTO.getPauseDescription())) {
				etSuspendContent.setText(pollDTO.getPauseDescription());
			}
		} else {
			if (isActive(pollDTO)) {
				tvContent.setText("进行中");
				mPollStatus = (byte) 2;
			} else {
				tvContent.setText("结束");
				mPollStatus = (byte) 3;
			}
		}
	}

	public boolean isPause(PollDTO pollDTO) {
		// Returns false for a null DTO or a null status, which useDraft treats as paused.
		if (pollDTO == null || pollDTO.getProcessStatus() == null) {
			return false;
		} else {
			return pollDTO.getProcessStatus() != 4;
		}
	}

	public boolean isActive(PollDTO pollDTO) {
		// Returns false for a null DTO or a null status.
		if (pollDTO == null || pollDTO.getProcessStatus() == null) {
			return false;
		} else {
			return pollDTO.getProcessStatus() != 3;
		}
	}

	/**
	 * 点击选择活动的状态
	 */
	private void showStateDiglog() {
		// Built once and reused. Each choice sets mPollStatus to match its item id, and the
		// non-paused choices clear the description, so getPauseDescription then returns an empty
		// string.
		if (mStateDialog == null) {
			ArrayList<BottomDialogItem> list = new ArrayList<>();
			list.add(new BottomDialogItem(4, "暂停"));
			list.add(new BottomDialogItem(2, "进行中"));
			list.add(new BottomDialogItem(3, "结束"));

			mStateDialog = new BottomDialog(view.getContext(), list, new BottomDialog.OnBottomDialogClickListener() {
				@Override
				public void onClick(BottomDialogItem item) {
					// An item id of 65536 returns without changing anything.
					if (item.id == 65536) {
						return;
					}

					if (item.id == 4) {
						etSuspendContent.setVisibility(View.VISIBLE);
						dividerMargin.setVisibility(View.VISIBLE);
						mPollStatus = (byte) 4;
					} else {
						etSuspendContent.setVisibility(View.GONE);
						dividerMargin.setVisibility(View.GONE);
						etSuspendContent.setText("");
						if (item.id == 2) {
							mPollStatus = (byte) 2;
						} else {
							mPollStatus = (byte) 3;
						}
					}

					tvContent.setText(item.getTitle());
				}
			});
		}
		mStateDialog.show();
	}

	public Byte getPollStatus() {
		return mPollStatus;
	}

	public String getPauseDescription() {
		// Requires getView to have run, since etSuspendContent is created there.
		return etSuspendContent.getText().toString();
	}


	private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            if(view.getId() == R.id.llt_vote_status_name) {
            	showStateDiglog();
			}
        }
    };

	BottomDialog mStateDialog;

	@Override
	public boolean checkValid() {
		// Any status and description are accepted.
		return true;
	}

	@Override
	public void saveDraft(String flag, SparseArray<String> sparseArray) {


	}
}
