package com.taltevo.android.sdk.image;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the image edit screens: while one exists it is the ImageApp's current image edit
 * activity, and the bar heights are measured for it.
 */
public abstract class IMGEditBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageApp.init(this);
        ImageApp.setImageEditActivity(this);
    }

    @Override
    protected void onDestroy() {
        if (ImageApp.getImageEditActivity() == this) {
            ImageApp.destroy();
        }
        super.onDestroy();
    }
}
