package com.taltevo.android.vendor.modual.workflow.view;

import android.content.Context;
import android.view.View;

import com.taltevo.util.StringHelper;

/**
 * One row of a case's content: subclasses inflate their view lazily in getView (kept in mView) and
 * fill it from a KeyValue in bindData, so getView must run before bindData.
 */
public abstract class BaseItemView {

    protected Context mContext;
    /**
     * Null until a subclass's getView inflates it; the subclasses shown return this same view on
     * every later call.
     */
    protected View mView;

    public BaseItemView(Context context) {
        mContext = context;
    }

    public abstract View getView();

    /**
     * The subclasses shown ignore a null item and write into text views that getView set up, so
     * bind before getView would fail.
     */
    public abstract void bindData(KeyValue item);

    /** How a KeyValue is shown. */
    public enum KeyValueType {
        TEXT, IMAGE, FILE, MULTI_LINE, KEY_VALUE, UNSUPPORT
    }

    /** A titled value of a case: the key is the title, the value the text, image URL or file list. */
    public static class KeyValue {
        private String key;
        private String value;
        private KeyValueType type;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public KeyValueType getType() {
            return type;
        }

        public void setType(KeyValueType type) {
            this.type = type;
        }

        @Override
        public String toString() {
            // Gives the JSON form of key, value and type.
            return StringHelper.toJsonString(this);
        }
    }
}
