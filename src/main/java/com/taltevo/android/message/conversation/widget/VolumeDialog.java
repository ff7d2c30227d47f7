package com.taltevo.android.message.conversation.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import com.taltevo.android.R;

/**
 * Shown while a voice message is recorded: tells the user to slide up to cancel, and, once the
 * finger is up in the cancel area (setRecordState(true)), that letting go cancels.
 */
public class VolumeDialog extends Dialog {

    private TextView hintView;
    private boolean cancel;

    public VolumeDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which fixes the window features; requesting one
        // afterward throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        hintView = new TextView(getContext());
        int padding = (int) (24 * getContext().getResources().getDisplayMetrics().density);
        hintView.setPadding(padding, padding, padding, padding);
        hintView.setGravity(Gravity.CENTER);
        hintView.setTextColor(Color.WHITE);
        setContentView(hintView);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(0xB0000000));
        }
        // Touching outside does not dismiss the dialog in the middle of a recording.
        setCanceledOnTouchOutside(false);
        // Shows a state that was set before onCreate ran.
        update();
    }

    /**
     * true: releasing now cancels the recording; false: releasing sends it.
     */
    public void setRecordState(boolean isCancel) {
        this.cancel = isCancel;
        update();
    }

    public boolean isCancelState() {
        return cancel;
    }

    private void update() {
        // hintView is null before onCreate. The state is kept and shown when onCreate calls
        // update.
        if (hintView != null) {
            hintView.setText(cancel ? R.string.volume_dialog_cancel : R.string.volume_dialog_recording);
            hintView.setBackgroundColor(cancel ? 0x80E53935 : Color.TRANSPARENT);
        }
    }
}
