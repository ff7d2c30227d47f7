package com.taltevo.android.vendor.modual.card;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.support.qrcode.Encoder;

/**
 * The barcode of the smart card shown large across a landscape screen; a tap closes it.
 */
public class SmartCardBarCodeLandscapeActivity extends BaseFragmentActivity {

    /**
     * This key has the same value as in the QR code screen.
     */
    public static final String KEY_CARD_MODEL = "card_model_json";
    public static final String KEY_CODE = "code";

    public static void actionActivityForResult(Context context, String cardModelJson, String code, int requestCode) {
        Intent intent = new Intent(context, SmartCardBarCodeLandscapeActivity.class);
        intent.putExtra(KEY_CARD_MODEL, cardModelJson);
        intent.putExtra(KEY_CODE, code);
        // A result comes back only when started from an Activity. Any other context needs
        // FLAG_ACTIVITY_NEW_TASK, and then no result is delivered.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is forced to landscape, so the wide barcode gets the long side.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_smart_card_landscape);
        final ImageView imgCode = (ImageView) findViewById(R.id.img_landscape_code);
        final String code = getIntent().getStringExtra(KEY_CODE);
        // post runs after layout, so the view has its real width and height. Before layout both
        // are 0.
        imgCode.post(new Runnable() {
            @Override
            public void run() {
                // Without a code the image stays empty.
                if (code == null || code.isEmpty()) {
                    return;
                }
                Bitmap bitmap = Encoder.createBarcode(code, imgCode.getWidth(), imgCode.getHeight(), true);
                if (bitmap != null) {
                    imgCode.setImageBitmap(bitmap);
                }
            }
        });
        findViewById(R.id.layout_landscape_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere closes the screen with RESULT_OK.
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }
}
