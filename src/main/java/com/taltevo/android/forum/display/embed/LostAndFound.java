/*
 * Shows the status button of a lost-and-found post and lets the post's creator toggle it between
 * open and closed. bindView parses the embedded LostAndFoundDTO and marks the viewer as owner when
 * the creator uid matches the locally stored uid. updateUI then sets the button's text,
 * background, colour and selection for the status and the viewer's role. An owner's tap sends an
 * UpdateLostAndFoundRequest with the opposite status, tagged REST_ON or REST_OFF. onRestComplete
 * uses that tag to write the new status into the DTO and redraw, while the request's state changes
 * show and hide progress through the handler.
 */
package com.taltevo.android.forum.display.embed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.forum.UpdateLostAndFoundRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.LostAndFoundCommand;
import com.taltevo.rest.forum.LostAndFoundDTO;
import com.taltevo.rest.forum.LostAndFoundStatus;

public class LostAndFound extends PostView implements RestCallback {

    /**
     * Request ids that tell onRestComplete which status the finished request set.
     */
    private static final int REST_ON = 1;
    private static final int REST_OFF = 2;

    private TextView tvOnoff;
    private LostAndFoundDTO dto;
    /**
     * Decides both the button labels and whether a tap does anything. It is only updated in
     * bindView.
     */
    private boolean isOwner = false;

    public LostAndFound(Activity context, PostHandler handler, byte viewType) {
        super(context, handler, viewType);
    }

    @Override
    public View newView() {
        View view = View.inflate(context, R.layout.embed_onoff, null);
        tvOnoff = (TextView) view.findViewById(R.id.tv_onoff);
        tvOnoff.setOnClickListener(mMildClickListener);
        return view;
    }

    @Override
    public void bindView() {
        dto = GsonHelper.fromJson(post.getPostDTO().getEmbeddedJson(), LostAndFoundDTO.class);
        if (null == dto) {
            return;
        }
        // The viewer counts as owner only when the post's creator uid equals the uid stored in
        // local preferences.
        isOwner = (post.getPostDTO().getCreatorUid().longValue() == LocalPreferences.getUid(context));
        byte byteValue = dto.getStatus();
        updateUI(byteValue);
    }

    private void updateUI(byte byteValue) {
        // Only OPEN and CLOSE change the button. Any other status leaves it as it was.
        LostAndFoundStatus lostAndFoundStatus = LostAndFoundStatus.fromCode(byteValue);
        switch (lostAndFoundStatus) {
            case OPEN:
                // The owner sees the action to take, for example "closed" on an open post, with
                // the button unselected. Other viewers see the current state instead.
                if (isOwner) {
                    tvOnoff.setText(context.getString(R.string.deal_closed));
                    tvOnoff.setBackgroundResource(R.drawable.button_rec_green_light);
                    tvOnoff.setTextColor(ContextCompat.getColor(context, R.color.sdk_color_theme));
                    tvOnoff.setSelected(false);
                } else {
                    tvOnoff.setText(context.getString(R.string.deal_in_progress));
                    tvOnoff.setBackgroundResource(R.color.bg_deal_in_progress);
                    tvOnoff.setTextColor(ContextCompat.getColor(context, R.color.text_white));
                }
                break;
            case CLOSE:
                if (isOwner) {
                    tvOnoff.setText(context.getString(R.string.deal_reopen));
                    tvOnoff.setBackgroundResource(R.drawable.button_rec_green_light);
                    tvOnoff.setTextColor(ContextCompat.getColor(context, R.color.text_white));
                    tvOnoff.setSelected(true);
                } else {
                    tvOnoff.setText(context.getString(R.string.deal_done));
                    tvOnoff.setBackgroundResource(R.color.bg_deal_done);
                    tvOnoff.setTextColor(ContextCompat.getColor(context, R.color.text_grey));
                }
                break;
            default:
                break;
        }
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // The id check and isOwner mean that taps by non-owners are ignored.
            if (v.getId() == R.id.tv_onoff && isOwner) {
                if (null == dto)
                    return;

                byte byteValue = dto.getStatus();
                // The current status is flipped: OPEN leads to update(false), which asks for
                // CLOSE, and CLOSE leads to update(true), which asks for OPEN.
                switch (LostAndFoundStatus.fromCode(byteValue)) {
                    case OPEN:
                        update(false);
                        break;
                    case CLOSE:
                        update(true);
                        break;
                }
            }
        }
    };

    /**
     * isTurnOn true sends the OPEN code with id REST_ON. False sends the CLOSE code with id
     * REST_OFF.
     */
    private void update(boolean isTurnOn) {
        LostAndFoundCommand command = new LostAndFoundCommand();
        command.setId(post.getPostDTO().getId());
        if (isTurnOn) {
            command.setStatus(LostAndFoundStatus.OPEN.getCode());
        } else {
            command.setStatus(LostAndFoundStatus.CLOSE.getCode());
        }
        UpdateLostAndFoundRequest request = new UpdateLostAndFoundRequest(context, command, post);
        if (isTurnOn)
            request.setId(REST_ON);
        else
            request.setId(REST_OFF);
        request.setRestCallback(this);
        handler.call(request.call());
    }

    @Override
    public boolean onRestError(RestRequestBase request, int i, String s) {
        // On error the DTO and button are left unchanged, and false is returned.
        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The DTO status is updated locally, so the next tap toggles from the new status without a
        // rebind. For example, a successful REST_OFF stores CLOSE, and the next owner tap then
        // requests OPEN.
        switch (request.getId()) {
            case REST_ON:
                dto.setStatus(LostAndFoundStatus.OPEN.getCode());
                updateUI(LostAndFoundStatus.OPEN.getCode());
                ToastManager.showToastShort(context, context.getString(R.string.deal_opened));
                break;
            case REST_OFF:
                dto.setStatus(LostAndFoundStatus.CLOSE.getCode());
                updateUI(LostAndFoundStatus.CLOSE.getCode());
                ToastManager.showToastShort(context, context.getString(R.string.deal_closed));
                break;
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // QUIT hides progress as well as DONE, so the indicator does not stay visible when a
        // request ends without completing.
        switch (state) {
            case RUNNING:
                handler.progressShow();
                break;
            case DONE:
                handler.progressHide();
                break;
            case QUIT:
                handler.progressHide();
                break;
        }
    }
}
