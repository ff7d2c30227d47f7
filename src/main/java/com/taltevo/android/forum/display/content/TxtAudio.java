/*
 * Shows a post's text with an audio toggle that plays the first attachment when that attachment is
 * audio. The player comes from the PostHandler at construction. bindView records the attachment
 * URL in resPath and asks the player to preload it, and the click listener starts playback with
 * that path. The toggle's selected state follows playback: it is set when play accepts the path,
 * and cleared on a refused play or when the player reports a stop through onStop.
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

public class TxtAudio extends PostView implements PlayVoice.OnVoiceStatusChanged {

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Without a player from the handler, clicks do nothing and the selected state is left
            // as it is.
            if (play == null) {
                return;
            }
            // play reports whether playback started. This view is passed as the status listener,
            // so a later stop reaches onStop and clears the selection.
            if (!TextUtils.isEmpty(resPath) && play.play(resPath, v, TxtAudio.this)) {
                tvAudio.setSelected(true);
            } else {
                tvAudio.setSelected(false);
            }
        }
    };

    private TextView tvPostContent;
    private TextView tvAudio;
    private PlayVoice play; // 播放音频
    private String resPath; // 微语的音频下载地址

    public TxtAudio(Activity activity, PostHandler handler, byte tag) {
        super(activity, handler, tag);
        this.play = handler.getPlayVoice();
    }

    @Override
    public View newView() {
        View view = View.inflate(context, R.layout.post_item_txt_audio, null);
        tvPostContent = (TextView) view.findViewById(R.id.tv_post_content);
        tvAudio = (TextView) view.findViewById(R.id.tv_voice_control);

        // Only in list mode is the text clipped to the line limit. Detail mode keeps the full text
        // in the larger style.
        if (!inDetail) {
            tvPostContent.setMaxLines(context.getResources().getInteger(R.integer.post_content_lines_limit));
            tvPostContent.setEllipsize(TextUtils.TruncateAt.END);
            tvPostContent.setTextAppearance(context, R.style.Sdk_TextAppearance_Gray_Dark_Normal);
        } else {
            tvPostContent.setTextAppearance(context, R.style.Sdk_TextAppearance_Black_Light_Large);
        }
        return view;
    }

    @Override
    public void bindView() {
        tvPostContent.setText(post.getPostDTO().getContent());
        List<AttachmentDTO> attachmentList = post.getPostDTO().getAttachments();
        // With no attachments, or a first attachment that is not audio, bindView returns before
        // the audio control is shown or wired, so only the text is bound.
        if (attachmentList == null || attachmentList.size() == 0) {
            return;
        }

        AttachmentDTO dto = attachmentList.get(0);
        if (!dto.getContentType().equals(PostContentType.AUDIO.getCode())) {
            return;
        }
        this.resPath = post.getPostDTO().getAttachments().get(0).getContentUrl();
        if (play != null) {
            play.prepareLoad(resPath);
        }
        tvAudio.setVisibility(View.VISIBLE);
        // Selection starts cleared on each bind that reaches this point, before any click.
        tvAudio.setSelected(false);
        tvAudio.setOnClickListener(mMildClickListener);
    }

    @Override
    public void onPrepare(int duration) {
    }

    @Override
    public void onStop() {
        // Called by the player when playback stops, so the toggle drops its playing look.
        tvAudio.setSelected(false);
    }


}
