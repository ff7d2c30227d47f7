package com.taltevo.android.support.selector;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * A titled single-choice list dialog. Each item is shown by its name: a {@link Data}'s name, else
 * the item's getDisplayName()/getName()/getAddress() when it has one, else its text. Picking an
 * item tells the select listener (with its position); backing out tells the cancel listener.
 */
public class SelectorDialog<T> {

    /**
     * A pickable item with its own id and name and the object it stands for.
     */
    public static class Data<D> {
        public Long id;
        public String name;
        public D dataObject;

        @Override
        public String toString() {
            // May return null when no name was set. nameOf shows that as "".
            return name;
        }
    }

    public interface OnItemSelectListener<T> {
        void onItemSelect(int position, T model);
    }

    public interface OnCancelSelectListener {
        void onCancel();
    }

    private static final String[] NAME_GETTERS = {"getDisplayName", "getName", "getAddress"};

    private final Context mContext;
    private final String mTitle;
    private final List<T> mList;
    private final OnItemSelectListener<T> mOnItemSelectListener;
    private final OnCancelSelectListener mOnCancelSelectListener;
    private AlertDialog mDialog;

    public SelectorDialog(Context context, String title, List<T> list, OnItemSelectListener<T> onItemSelectListener) {
        this(context, title, list, onItemSelectListener, null);
    }

    public SelectorDialog(Context context, String title, List<T> list, OnItemSelectListener<T> onItemSelectListener,
                          OnCancelSelectListener onCancelSelectListener) {
        mContext = context;
        mTitle = title;
        // A null list shows an empty dialog rather than failing.
        mList = list == null ? new ArrayList<T>() : list;
        mOnItemSelectListener = onItemSelectListener;
        mOnCancelSelectListener = onCancelSelectListener;
    }

    public void show() {
        // The dialog and its names are built on the first show only. Later calls reshow the same
        // dialog.
        if (mDialog == null) {
            CharSequence[] names = new CharSequence[mList.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = nameOf(mList.get(i));
            }
            mDialog = new AlertDialog.Builder(mContext)
                    .setTitle(mTitle)
                    .setItems(names, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (mOnItemSelectListener != null) {
                                // which is the index into names, and so the same index into mList.
                                mOnItemSelectListener.onItemSelect(which, mList.get(which));
                            }
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        // Called when the dialog is backed out of. Picking an item dismisses the
                        // dialog without calling this.
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            if (mOnCancelSelectListener != null) {
                                mOnCancelSelectListener.onCancel();
                            }
                        }
                    })
                    .create();
        }
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    /**
     * Order: null, Data, text, then the getters in NAME_GETTERS order, then toString. Never
     * returns null.
     */
    static String nameOf(Object item) {
        if (item == null) {
            return "";
        }
        if (item instanceof Data) {
            String name = ((Data<?>) item).name;
            return name == null ? "" : name;
        }
        if (item instanceof CharSequence) {
            return item.toString();
        }
        for (String getter : NAME_GETTERS) {
            try {
                // getMethod finds only public methods with no parameters, inherited ones included.
                // A null or empty result falls through to the next getter.
                Method method = item.getClass().getMethod(getter);
                Object value = method.invoke(item);
                if (value != null && value.toString().length() > 0) {
                    return value.toString();
                }
            } catch (Exception ignored) {
                // no such getter: try the next
            }
        }
        // String.valueOf never returns null.
        return String.valueOf(item);
    }
}
