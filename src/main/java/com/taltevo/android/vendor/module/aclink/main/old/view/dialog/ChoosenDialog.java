package com.taltevo.android.vendor.module.aclink.main.old.view.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.aclink.rest.aclink.DoorLinglingAuthStoreyInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice dialog over a key's floors: the floor marked choosen starts selected, and picking
 * a floor reports its storey info to the listener and closes the dialog.
 */
public class ChoosenDialog {

    public interface OnScrollItemChangeListener {
        void onScrollItemChange(DoorLinglingAuthStoreyInfo info);
    }

    /** One floor row: the storey, whether it is the one chosen now, and the key it belongs to. */
    public static class ChoosenItem {
        private DoorLinglingAuthStoreyInfo storeyInfo;
        private boolean choosen;
        private Object obj;

        public DoorLinglingAuthStoreyInfo getStoreyInfo() {
            return storeyInfo;
        }

        public void setStoreyInfo(DoorLinglingAuthStoreyInfo storeyInfo) {
            this.storeyInfo = storeyInfo;
        }

        public boolean isChoosen() {
            return choosen;
        }

        public void setChoosen(boolean choosen) {
            this.choosen = choosen;
        }

        public Object getObj() {
            return obj;
        }

        public void setObj(Object obj) {
            this.obj = obj;
        }

        /** The floor's display name, else its storey number. */
        public String getTitle() {
            if (storeyInfo == null) {
                // No storey info gives "", so the dialog never gets a null title.
                return "";
            }
            if (storeyInfo.getDisplayName() != null) {
                return storeyInfo.getDisplayName();
            }
            // The storey number becomes text, so storey 12 gives "12". If both name and number are
            // missing the title is "".
            return storeyInfo.getStorey() == null ? "" : String.valueOf(storeyInfo.getStorey());
        }
    }

    private final AlertDialog mDialog;

    public ChoosenDialog(Context context, String title, final List<ChoosenItem> data, final OnScrollItemChangeListener listener) {
        // A null list gives a dialog with no rows. Titles are read once here, but a pick reads the
        // caller's list as it is at that moment.
        final List<ChoosenItem> items = data == null ? new ArrayList<>() : data;
        String[] titles = new String[items.size()];
        // -1 tells AlertDialog that no row starts checked.
        int checked = -1;
        for (int i = 0; i < items.size(); i++) {
            titles[i] = items.get(i).getTitle();
            if (items.get(i).isChoosen()) {
                // If several items are marked choosen, the last one is checked.
                checked = i;
            }
        }
        mDialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(titles, checked, (DialogInterface dialog, int which) -> {
                    if (listener != null) {
                        // The storey info is passed as it is and may be null.
                        listener.onScrollItemChange(items.get(which).getStoreyInfo());
                    }
                    // Any pick closes the dialog, including picking the row already checked.
                    // Cancel closes it without calling the listener.
                    dialog.dismiss();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
