package com.taltevo.android.vendor.modual.attachment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.FileUtils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.yellowPage.AttachmentDTO;

/**
 * One attachment: its icon, name and size, and a button that opens the file at its url.
 */
public class AttachmentInfoActivity extends BaseFragmentActivity {

    /**
     * The attachment travels as JSON in the intent and is parsed back in onCreate.
     */
    private static final String KEY_ATTACHMENT_JSON = "attachment_json";
    private static final String KEY_ICON_RES_ID = "icon_res_id";

    /**
     * An iconResId of 0 means no icon; the layout's own image then stays.
     */
    public static void actionActivity(Context context, AttachmentDTO attachmentDTO, int iconResId) {
        Intent intent = new Intent(context, AttachmentInfoActivity.class);
        intent.putExtra(KEY_ATTACHMENT_JSON, GsonHelper.toJson(attachmentDTO));
        intent.putExtra(KEY_ICON_RES_ID, iconResId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attachment_info);
        final AttachmentDTO dto = GsonHelper.fromJson(getIntent().getStringExtra(KEY_ATTACHMENT_JSON), AttachmentDTO.class);
        int iconResId = getIntent().getIntExtra(KEY_ICON_RES_ID, 0);
        ImageView ivIcon = (ImageView) findViewById(R.id.iv_attachment_icon);
        TextView tvName = (TextView) findViewById(R.id.tv_attachment_name);
        TextView tvSize = (TextView) findViewById(R.id.tv_attachment_size);
        TextView tvOpen = (TextView) findViewById(R.id.tv_attachment_open);
        if (iconResId != 0) {
            ivIcon.setImageResource(iconResId);
        }
        // When the attachment can't be read back, name and size stay empty and the open button is
        // disabled.
        if (dto == null) {
            tvOpen.setEnabled(false);
            return;
        }
        setTitle(dto.getName());
        tvName.setText(dto.getName());
        // A missing size shows as empty text.
        tvSize.setText(dto.getFileSize() == null ? "" : FileUtils.getReadableFileSize(dto.getFileSize().intValue()));
        // Without a content url the button stays disabled, so the click handler below never gets
        // an empty url.
        tvOpen.setEnabled(!TextUtils.isEmpty(dto.getContentUrl()));
        tvOpen.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                UrlHandler.redirect(AttachmentInfoActivity.this, dto.getContentUrl(), dto.getName());
            }
        });
    }
}
