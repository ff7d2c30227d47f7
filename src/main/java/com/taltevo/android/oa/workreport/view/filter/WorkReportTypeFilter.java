package com.taltevo.android.oa.workreport.view.filter;

import android.content.ContentValues;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.tagflow.FlowLayout;
import com.taltevo.android.sdk.widget.tagflow.TagAdapter;
import com.taltevo.android.sdk.widget.tagflow.TagFlowLayout;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter section for choosing one report type (one of the organization's report templates).
 * The types come in as JSON under {@link #KEY_WORKREPORT_TYPE_LIST}; the chosen one goes out as
 * JSON under {@link #KEY_WORKREPORT_TYPE_SELECTED}.
 */
public class WorkReportTypeFilter implements Filter {
    public static final String KEY_WORKREPORT_TYPE_LIST = "workreport_type_list";
    public static final String KEY_WORKREPORT_TYPE_SELECTED = "workreport_type_selected";

    private final Context mContext;
    private final View mView;
    private final TagFlowLayout mTagFlowLayout;
    private final TextView mTvNone;
    private final List<WorkReportType> mTypes = new ArrayList<>();
    private final TagAdapter<WorkReportType> mTagAdapter;
    /**
     * Index into mTypes of the chosen tag, or -1 when none. The adapter's selection callbacks keep
     * it in step.
     */
    private int mPosition = -1;
    private OnTagSelecteChangeListener mOnTagSelecteChangeListener;

    public interface OnTagSelecteChangeListener {
        /**
         * @param i     the tag's position
         * @param view  the tag's view
         * @param select whether the tag is now selected
         * @param pos   how many tags are selected now
         */
        void onChange(int i, View view, boolean select, int pos);
    }

    public WorkReportTypeFilter(Context context) {
        mContext = context;
        mView = LayoutInflater.from(context).inflate(R.layout.filter_workreport_type, null);
        mTagFlowLayout = mView.findViewById(R.id.tfl_filter_workreport_type);
        mTvNone = mView.findViewById(R.id.tv_filter_workreport_type_none);
        mTagAdapter = new TagAdapter<WorkReportType>(mTypes) {
            @Override
            public View getView(FlowLayout parent, int position, WorkReportType type) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.filter_item_workreport_tag, parent, false);
                tv.setText(type.getName());
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                mPosition = position;
                if (mOnTagSelecteChangeListener != null) {
                    // The last argument is the layout's count of selected tags, not a position.
                    mOnTagSelecteChangeListener.onChange(position, view, true, mTagFlowLayout.getSelectedList().size());
                }
            }

            @Override
            public void unSelected(int position, View view) {
                // Any unselect clears the choice. With at most one tag selectable, no other
                // selection can remain.
                mPosition = -1;
                if (mOnTagSelecteChangeListener != null) {
                    mOnTagSelecteChangeListener.onChange(position, view, false, mTagFlowLayout.getSelectedList().size());
                }
            }
        };
        // Single choice: getValues sends one type, so mPosition must name the only selected tag.
        mTagFlowLayout.setMaxSelectCount(1);
        mTagFlowLayout.setAdapter(mTagAdapter);
        // An empty list shows the "none" text instead of the tags.
        updateNone();
    }

    public void setOnTagSelecteChangeListener(OnTagSelecteChangeListener listener) {
        mOnTagSelecteChangeListener = listener;
    }

    @Override
    public View getFilterView() {
        return mView;
    }

    @Override
    public ContentValues getValues() {
        ContentValues values = new ContentValues();
        // Nothing is sent when no tag is chosen. The bounds check keeps get from throwing for any
        // index outside the list.
        if (mPosition >= 0 && mPosition < mTypes.size()) {
            values.put(KEY_WORKREPORT_TYPE_SELECTED, GsonHelper.toJson(mTypes.get(mPosition)));
        }
        return values;
    }

    @Override
    public void setValues(ContentValues values) {
        // Only the list is read. The selected key is never read back, so restoring values always
        // leaves no type chosen.
        String json = values == null ? null : values.getAsString(KEY_WORKREPORT_TYPE_LIST);
        List<WorkReportType> types = json == null ? null
                : GsonHelper.newGson().fromJson(json, new TypeToken<List<WorkReportType>>() {
                }.getType());
        mTypes.clear();
        // A null or missing list empties the tags and shows the "none" text.
        if (types != null) {
            mTypes.addAll(types);
        }
        mPosition = -1;
        // Setting the adapter again redraws the tags from the new list and clears the old
        // selection, matching mPosition = -1.
        mTagFlowLayout.setAdapter(mTagAdapter);
        updateNone();
    }

    @Override
    public void reset() {
        // The list is unchanged, so the "none" text needs no update here.
        mPosition = -1;
        // Setting the adapter again clears the selection.
        mTagFlowLayout.setAdapter(mTagAdapter);
    }

    private void updateNone() {
        mTvNone.setVisibility(mTypes.isEmpty() ? View.VISIBLE : View.GONE);
        mTagFlowLayout.setVisibility(mTypes.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * A report type: the template's name and id and its period (WorkReportType code: day, week,
     * month).
     */
    public static class WorkReportType {
        private String name;
        private Long id;
        /**
         * Boxed types let Gson leave a missing field null instead of zero.
         */
        private Byte type;

        public WorkReportType(String name, Long id, Byte type) {
            this.name = name;
            this.id = id;
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public Long getId() {
            return id;
        }

        public Byte getType() {
            return type;
        }
    }
}
