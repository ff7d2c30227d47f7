package com.taltevo.android.oa.base.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.taltevo.android.oa.base.view.workflow.OAFlowCaseMultiTextView;
import com.taltevo.android.vendor.modual.workflow.view.BaseItemView;
import com.taltevo.rest.general_approval.GeneralFormFieldDTO;

import java.util.List;

/**
 * The values of a form (first version) shown read-only: one titled row per field. A field value
 * stored as JSON shows its "text" (or its "content"); any other value shows as it is.
 */
public class OACaseInfoViewGroup {

    private final Context mContext;
    private final LinearLayout mContainer;

    public OACaseInfoViewGroup(Context context) {
        mContext = context;
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        mContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public View getView() {
        return mContainer;
    }

    public void bindData(List<GeneralFormFieldDTO> fields) {
        mContainer.removeAllViews();
        if (fields == null) {
            return;
        }
        for (GeneralFormFieldDTO field : fields) {
            // Null fields are skipped, so there can be fewer rows than fields.
            if (field == null) {
                continue;
            }
            BaseItemView.KeyValue kv = new BaseItemView.KeyValue();
            kv.setKey(field.getFieldName());
            kv.setValue(displayValue(field.getFieldValue()));
            // Every field shows as a multi-line entry, whatever its kind.
            kv.setType(BaseItemView.KeyValueType.MULTI_LINE);
            OAFlowCaseMultiTextView itemView = new OAFlowCaseMultiTextView(mContext);
            mContainer.addView(itemView.getView());
            itemView.bindData(kv);
        }
    }

    /**
     * A null or empty value gives "". A JSON object yields the first of "text", "content" or
     * "displayName" that is present and not null: a primitive gives its string, anything else its
     * JSON text. So {"text":"A","content":"B"} gives "A", and {"content":{"x":1}} gives {"x":1}.
     */
    static String displayValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        String trimmed = value.trim();
        if (trimmed.startsWith("{")) {
            try {
                JsonElement json = JsonParser.parseString(trimmed);
                for (String key : new String[]{"text", "content", "displayName"}) {
                    JsonElement e = json.getAsJsonObject().get(key);
                    if (e != null && !e.isJsonNull()) {
                        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
                    }
                }
            } catch (RuntimeException e) {
                return value;
            }
        }
        // This also covers an object that has none of the three keys.
        return value;
    }
}
