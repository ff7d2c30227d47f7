/*
 * Renders a post's first attachment as a voice control when that attachment is audio, and plays it
 * through the PlayVoice taken from the post handler. bindView() stores the URL and asks the player
 * to preload it. A tap asks the player to play, and the control's selected state shows whether
 * play was accepted until onStop() clears it.
 */
package com.taltevo.android.forum.display.content;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.forum.PostContentType;

import java.util.List;

/**
 *
 * 音频附件
 *
 */
public class Audio extends PostView implements PlayVoice.OnVoiceStatusChanged {

    private PlayVoice play;
    private TextView tvAudio;
    private String resPath;
    /**
     * With no player a tap does nothing. With an empty URL, or when play() returns false, the
     * control is shown unselected.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if(play == null) {
                return;
            }

            if (!TextUtils.isEmpty(resPath) && play.play(resPath, v, Audio.this)) {
                tvAudio.setSelected(true);
            }else {
                tvAudio.setSelected(false);
            }
        }
    };

    public Audio(Activity context, PostHandler post, byte style) {
        super(context, post, style);
        play = post.getPlayVoice();
    }

    @Override
    public View newView() {
        View contentView = View.inflate(context, R.layout.post_item_audio, null);
        tvAudio = (TextView)contentView.findViewById(R.id.tv_voice_control);
        return contentView;
    }

    @Override
    public void bindView() {
        List<AttachmentDTO> attachments = post.getPostDTO().getAttachments();
        // Returns early unless the first attachment's content type equals the audio code. The
        // control is then left untouched and gets no click listener.
        if (attachments == null || attachments.size() == 0 || !attachments.get(0).getContentType().equals(PostContentType.AUDIO.getCode())) {
            return;
        }

        resPath = post.getPostDTO().getAttachments().get(0).getContentUrl();
        if (play!= null){
            play.prepareLoad(resPath);
        }

        tvAudio.setVisibility(View.VISIBLE);
        tvAudio.setSelected(false);
        tvAudio.setOnClickListener(mMildClickListener);
    }


    /**
     * Callback from PlayVoice, reached because this view is passed as the listener to play(). It
     * resets the control to its idle look.
     */
    @Override
    public void onStop() {
        tvAudio.setSelected(false);
    }

    @Override
    public void onPrepare(int status) {

    }
}
