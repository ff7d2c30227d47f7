package com.taltevo.android.scan.upload;

import android.os.Bundle;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;

/**
 * Short form of the file upload screen: asks where the file comes from (phone or PC, as the
 * business allows), adds it and returns the whole file list at once ("jsonString", RESULT_OK).
 */
public class FileUploadDialogActivity extends FileUploadBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_upload_dialog);
        View phone = findViewById(R.id.phone_upload);
        View pc = findViewById(R.id.pc_upload);
        // PC_TYPE hides the phone choice and PHONE_TYPE hides the PC choice; any other type shows
        // both.
        phone.setVisibility(mSupportType == UploadSupportType.PC_TYPE ? View.GONE : View.VISIBLE);
        pc.setVisibility(mSupportType == UploadSupportType.PHONE_TYPE ? View.GONE : View.VISIBLE);
        MildClickListener listener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (v.getId() == R.id.phone_upload) {
                    phoneUpload();
                } else if (v.getId() == R.id.pc_upload) {
                    pcUpload();
                } else if (v.getId() == R.id.btn_cancel) {
                    // Cancel still goes through the base finish, which returns RESULT_OK with the
                    // current list.
                    finish();
                }
            }
        };
        phone.setOnClickListener(listener);
        pc.setOnClickListener(listener);
        findViewById(R.id.btn_cancel).setOnClickListener(listener);
    }

    /**
     * Called after a successful phone upload, so each pick closes this screen.
     */
    @Override
    protected void updateUploadFiles() {
        // a file was added: hand the list back
        finish();
    }

    @Override
    protected void uploadFailed() {
        // stays open so the user can try again or cancel
    }
}
