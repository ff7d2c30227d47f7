/*
 * Defines the base for editor form items: each subclass builds its view, validates its input and
 * moves values to and from a draft SparseArray, while the base keeps a name, its hash code, a
 * visibility flag and a request callback. Items never start screens themselves.
 * startActivityForResult hands the intent to the OnRequest set by the host, and the host feeds
 * results back through onActivityResult.
 */
package com.taltevo.android.editor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.base.OnRequest;

/**
 * 编辑组件
 */
public abstract class EditView implements OnRequest.OnRequestListener {

    public int id_2;
    /**
     * Subclasses read this flag when they build or refresh their view.
     */
    public boolean visibility = true;

    protected OnRequest onRequest;
    private int tagCode;
    protected String tagName;

    public EditView(String tagName) {
        // A null name becomes "NO_ID", and tagCode is computed only here, so a later change to the
        // protected tagName does not update it.
        this.tagName = (null == tagName) ? "NO_ID" : tagName;
        this.tagCode = this.tagName.hashCode();
    }

    public int getTagCode() {
        return tagCode;
    }

    public String getTagName() {
        return tagName;
    }

    public void setVisibility(boolean visibility) {
        this.visibility = visibility;
    }

    public void setOnEditViewRequest(OnRequest onRequest) {
        this.onRequest = onRequest;
    }

    public void onInterrupt() {
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        // Without a host listener set through setOnEditViewRequest the request is silently
        // dropped.
        if (null != onRequest) {
            onRequest.onRequest(EditView.this, intent, requestCode);
        }
    }

    public View getHeaderView(LayoutInflater inflater, ViewGroup parent) {
        return null;
    }

    public View getFooterView(LayoutInflater inflater, ViewGroup parent) {
        return null;
    }

    public abstract View getView(LayoutInflater inflater, ViewGroup parent);

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public String getString() {
        return "";
    }

    /**
     * By default an item reports itself as empty unless a subclass overrides this.
     */
    public boolean isEmpty() {
        return true;
    }

    public void destroy() {
    }

    public abstract void saveDraft(String draftId, SparseArray<String> draft);

    public abstract void useDraft(String draftId, SparseArray<String> draft);

    public abstract boolean checkValid();

    public int getTitleSize() {
        return 0;
    }

    public void setTitleSize(int size) {
    }

    protected void showDialogTip(Context context, String value) {
        // The dialog has a single acknowledgement button with no action and also closes on a tap
        // outside it.
        AlertDialog dialog = new AlertDialog.Builder(context).setMessage(value).setPositiveButton(R.string.known, null).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
