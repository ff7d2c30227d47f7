/*
 * Shows the open or closed state of a free-stuff post as a single label, and lets the post's
 * creator flip that state on the server. bindView decodes a FreeStuffDTO from the embedded JSON
 * and decides ownership by comparing the creator uid with the locally stored uid, then styles the
 * label through updateUI. A click from the owner sends an UpdateFreeStuffRequest asking for the
 * opposite status, tagged REST_ON or REST_OFF. This view is that request's callback:
 * onRestComplete reads the tag, writes the confirmed status into the shared dto and restyles the
 * label, while onRestStateChanged drives the handler's progress indicator.
 */
package com.taltevo.android.forum.display.embed;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.forum.UpdateFreeStuffRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.FreeStuffCommand;
import com.taltevo.rest.forum.FreeStuffDTO;
import com.taltevo.rest.forum.FreeStuffStatus;

public class FreeStuff extends PostView implements RestCallback {

	// 以下REST和处理业务逻辑相关
	private final static int REST_ON = 1;
	private final static int REST_OFF = 2;

	private TextView tvOnoff;

	private FreeStuffDTO dto;
	
	/**
	 * isOwner is recomputed on every bind. Non-owners get a status label only, and their clicks
	 * are ignored.
	 */
	private boolean isOwner = false;
	
	
	public FreeStuff(android.app.Activity context, PostHandler handler, byte style) {
		super(context, handler, style);
	}

	@Override
	public View newView() {
		View view = View.inflate(this.context, R.layout.embed_onoff, null);

		tvOnoff = (TextView) view.findViewById(R.id.tv_onoff);
		tvOnoff.setOnClickListener(mMildClickListener);
		
		return view;
	}

	@Override
	public void bindView() {
		dto = GsonHelper.fromJson(post.getPostDTO().getEmbeddedJson(), FreeStuffDTO.class);
		if(dto == null){
			return;
		}
		isOwner = (post.getPostDTO().getCreatorUid().longValue() == LocalPreferences.getUid(context))? true: false;
		updateUI(dto.getStatus());
	}

	private MildClickListener mMildClickListener = new MildClickListener() {
		@Override
		public void onMildClick(View v) {
			// The stored status picks the request: an OPEN deal is closed and a CLOSE deal is
			// reopened. Any other status does nothing.
			if (v.getId() == R.id.tv_onoff && isOwner) {
				if (dto == null) {
					return;
				}
				byte status = dto.getStatus();
				switch (FreeStuffStatus.fromCode(status)) {
				case OPEN:
					update(false);
					break;
				case CLOSE:
					update(true);
					break;
				default:
					break;
				}

			}
		}
	};

	private void updateUI(byte status) {
		
		// Owners see the action they can take (close or reopen) on the green button, with the
		// selected state set only when the deal is closed. Everyone else sees the state itself (in
		// progress or done) on a plain coloured background. Other codes leave the label untouched.
		switch (FreeStuffStatus.fromCode(status)) {
		case OPEN:
			if(isOwner){
				tvOnoff.setText(context.getString(R.string.deal_close));
				tvOnoff.setBackgroundResource(R.drawable.button_rec_green_light);
				tvOnoff.setTextColor(ContextCompat.getColor(context, R.color.sdk_color_theme));
				tvOnoff.setSelected(false);
			}else{
				tvOnoff.setText(context.getString(R.string.deal_in_progress));
				tvOnoff.setBackgroundResource(R.color.bg_deal_in_progress);
				tvOnoff.setTextColor(ContextCompat.getColor(context, R.color.text_white));
			}
			break;
		case CLOSE:
			if(isOwner){
				tvOnoff.setText(context.getString(R.string.deal_reopen));
				tvOnoff.setBackgroundResource(R.drawable.button_rec_green_light);
				tvOnoff.setTextColor(ContextCompat.getColor(context, R.color.text_white));
				tvOnoff.setSelected(true);
			}else{
				tvOnoff.setText(context.getString(R.string.deal_done));
				tvOnoff.setBackgroundResource(R.color.bg_deal_done);
				tvOnoff.setTextColor(ContextCompat.getColor(context, R.color.text_grey));
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Passing true requests OPEN and false requests CLOSE. The local dto does not change here; it
	 * changes only in onRestComplete.
	 */
	private void update(boolean onoff) {
		FreeStuffCommand cmd = new FreeStuffCommand();
		cmd.setId(post.getPostDTO().getId());

		if (onoff) {
			cmd.setStatus(FreeStuffStatus.OPEN.getCode());
		} else {
			cmd.setStatus(FreeStuffStatus.CLOSE.getCode());
		}

		UpdateFreeStuffRequest request = new UpdateFreeStuffRequest(context, cmd, post);
		if(onoff){
			request.setId(REST_ON);
		} else{
				request.setId(REST_OFF);
		}
		request.setRestCallback(this);
		// Replies arrive through this view's RestCallback methods because of the setRestCallback
		// call above.
		handler.call(request.call());

	}

	@Override
	public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
		return false;
	}

	@Override
	public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
		// The request id set in update says which status the server accepted. For example,
		// REST_OFF stores CLOSE in the dto, restyles the label and shows the deal_closed toast.
		int id = request.getId();
		switch (id) {
		case REST_ON:
			dto.setStatus(FreeStuffStatus.OPEN.getCode());
			updateUI(FreeStuffStatus.OPEN.getCode());
			ToastManager.showToastShort(context, context.getString(R.string.deal_opened));
			break;
		case REST_OFF:
			dto.setStatus(FreeStuffStatus.CLOSE.getCode());
			updateUI(FreeStuffStatus.CLOSE.getCode());
			ToastManager.showToastShort(context, context.getString(R.string.deal_closed));
			break;
		default:
			break;
		}
		return true;
	}

	@Override
	public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
		// RUNNING shows the handler's progress indicator, and both QUIT and DONE hide it.
		switch(state){
		case RUNNING:
			handler.progressShow();
			break;
		case QUIT:
		case DONE:
			handler.progressHide();
			break;
		default:
			break;
		}
	}

}
