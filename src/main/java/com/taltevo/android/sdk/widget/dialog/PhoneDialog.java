package com.taltevo.android.sdk.widget.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

/**
 * A bottom dialog for a phone number: call it (opens the dialer with the number) or copy it.
 */
public class PhoneDialog extends BottomDialog {

    private static final int ID_CALL = 1;
    private static final int ID_COPY = 2;

    public PhoneDialog(final Activity activity, final String phone) {
        super(activity, items(phone));
        setOnBottomDialogClickListener(new OnBottomDialogClickListener() {
            @Override
            public void onClick(BottomDialogItem item) {
                if (item == null || phone == null) {
                    return;
                }
                if (item.id == ID_CALL) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim()));
                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {
                    }
                } else if (item.id == ID_COPY) {
                    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(ClipData.newPlainText("phone", phone.trim()));
                    }
                }
            }
        });
    }

    private static ArrayList<BottomDialogItem> items(String phone) {
        ArrayList<BottomDialogItem> items = new ArrayList<>();
        items.add(new BottomDialogItem(ID_CALL, "呼叫 " + (phone == null ? "" : phone), 1));
        items.add(new BottomDialogItem(ID_COPY, "复制号码"));
        return items;
    }
}
