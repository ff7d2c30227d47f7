package com.taltevo.android.forum.display.embed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.FreeStuffDTO;
import com.taltevo.rest.forum.FreeStuffStatus;

/**
 * Deal status of a used-goods / rental post (same open/close status as free stuff), shown as a
 * read-only label; the tree has no request that toggles it.
 */
public class UsedAndRental extends PostView {

    private TextView tvOnoff;

    public UsedAndRental(Activity context, PostHandler handler, byte type) {
        super(context, handler, type);
    }

    @Override
    public View newView() {
        View view = View.inflate(context, R.layout.embed_onoff, null);
        tvOnoff = (TextView) view.findViewById(R.id.tv_onoff);
        return view;
    }

    @Override
    public void bindView() {
        FreeStuffDTO dto = GsonHelper.fromJson(post.getPostDTO().getEmbeddedJson(), FreeStuffDTO.class);
        // A null DTO, or a null result from fromCode, hides the label.
        FreeStuffStatus status = dto == null ? null : FreeStuffStatus.fromCode(dto.getStatus());
        if (status == null) {
            tvOnoff.setVisibility(View.GONE);
            return;
        }
        tvOnoff.setVisibility(View.VISIBLE);
        // OPEN gets the in-progress style, and every other status shows as done. Each branch sets
        // the text, background and text colour, so a reused label carries nothing over.
        if (status == FreeStuffStatus.OPEN) {
            tvOnoff.setText(context.getString(R.string.deal_in_progress));
            tvOnoff.setBackgroundResource(R.color.bg_deal_in_progress);
            tvOnoff.setTextColor(ContextCompat.getColor(context, R.color.text_white));
        } else {
            tvOnoff.setText(context.getString(R.string.deal_done));
            tvOnoff.setBackgroundResource(R.color.bg_deal_done);
            tvOnoff.setTextColor(ContextCompat.getColor(context, R.color.text_grey));
        }
    }
}
