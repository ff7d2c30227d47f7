/*
 * Filter panel that shows people-spec strings as tags and reports the chosen one. setValues parses
 * the list from JSON under KEY_PEOPLE_SPEC_LIST, refills the tags list the adapter wraps, and
 * switches between the tag layout and the empty-state text. The adapter callbacks set mPosition to
 * the latest selected index, and getValues turns that index back into tag text under
 * KEY_PEOPLE_SPEC_SELECTED. A value of -1 means no selection, and setValues, reset and unSelected
 * all restore it.
 */
package com.taltevo.android.vendor.modual.resourcereservation.view;

import android.content.ContentValues;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.oa.workreport.view.filter.Filter;
import com.taltevo.android.sdk.widget.tagflow.FlowLayout;
import com.taltevo.android.sdk.widget.tagflow.TagAdapter;
import com.taltevo.android.sdk.widget.tagflow.TagFlowLayout;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class PeopleSpecFilter implements Filter {
    private static final String TAG = PeopleSpecFilter.class.getSimpleName();

    public static final String KEY_PEOPLE_SPEC_LIST = "key_people_spec_list";
    public static final String KEY_PEOPLE_SPEC_SELECTED = "key_people_spec_selected";

    private View mView;
    private TextView mTvTip;
    private TagFlowLayout mTagFlowLayout;
    private ArrayList<String> tags = new ArrayList<>(6);

    //flowlayout adapter
    private TagAdapter<String> mTagAdapter;

    /**
     * Index into tags of the selected tag, or -1 for none; getValues reads it to find the selected
     * text.
     */
    private int mPosition = -1;

    private Context mContext;

    private OnTagSelectChangeListener mOnTagSelectChangeListener;
    private TextView mTvNone;

    public PeopleSpecFilter(Context context) {
        mContext = context;
        mView = LayoutInflater.from(context).inflate(R.layout.filter_resource_people_spec, null);
        mTvTip = (TextView) mView.findViewById(R.id.choose_people_spec_tip_tv);
        mTagFlowLayout = (TagFlowLayout) mView.findViewById(R.id.tag_flow_people_spec);
        mTvNone = (TextView) mView.findViewById(R.id.tv_none);

        // The adapter is built over the tags list itself, so changes that setValues makes show up
        // once notifyDataChanged is called.
        mTagAdapter = new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String resourceItem) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.filter_item_resource, mTagFlowLayout, false);
                tv.setText(resourceItem);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                mPosition = position;
                if (null != mOnTagSelectChangeListener) {
                    // The listener receives the size of the layout's selected list as it stands
                    // when the callback runs.
                    mOnTagSelectChangeListener.onTagSelectChange(position, view, true, mTagFlowLayout.getSelectedList().size());
                }
            }

            @Override
            public void unSelected(int position, View view) {
                mPosition = -1;
                if (null != mOnTagSelectChangeListener) {
                    mOnTagSelectChangeListener.onTagSelectChange(position, view, false, mTagFlowLayout.getSelectedList().size());
                }

                // When nothing is left selected, reset also refreshes the adapter.
                if (mTagFlowLayout.getSelectedList().size() == 0) {
                    reset();
                }
            }
        };
        mTagFlowLayout.setAdapter(mTagAdapter);

    }

    @Override
    public View getFilterView() {
        return mView;
    }

    public void setTipText(String text) {
        mTvTip.setText(text);
    }

    /**
     * Estimates the height of three tag rows from the first tag's layout parameters; for example,
     * a height of 30 with margins of 5 and 5 gives (30+5+5)*3 = 120. It needs at least one tag,
     * and the item layout must supply margin layout parameters with a fixed height.
     */
    public int getTagFlowLayoutHeight() {
        mTagFlowLayout.measure(0, 0);
        View child0 = mTagAdapter.getView(mTagFlowLayout, 0, mTagAdapter.getItem(0));
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) child0.getLayoutParams();
        return (layoutParams.height+ layoutParams.topMargin+ layoutParams.bottomMargin)*3;
    }

    @Override
    public ContentValues getValues() {
        ContentValues contentValues = new ContentValues();
        // The key is added only when a tag is selected; with mPosition at -1 the returned values
        // are empty.
        if (mPosition != -1) {
            String selectText = tags.get(mPosition);
            contentValues.put(KEY_PEOPLE_SPEC_SELECTED, selectText);
        }else {
            contentValues.remove(KEY_PEOPLE_SPEC_SELECTED);
        }
        return contentValues;
    }

    @Override
    public void setValues(ContentValues values) {
        String json = values.getAsString(KEY_PEOPLE_SPEC_LIST);
        // The list is rebuilt from scratch. A null or empty parse leaves tags empty and shows
        // mTvNone instead of the tag layout.
        List<String> data = GsonHelper.newGson().fromJson(json, new TypeToken<List<String>>() {}.getType());
        tags.clear();
        // The selection is cleared because an old index would point into the previous list.
        mPosition = -1;
        if (CollectionUtils.isNotEmpty(data)) {
            tags.addAll(data);
        }
        if (tags.size() <= 0) {
            mTagFlowLayout.setVisibility(View.GONE);
            mTvNone.setVisibility(View.VISIBLE);
        }else {
            mTvNone.setVisibility(View.GONE);
            mTagFlowLayout.setVisibility(View.VISIBLE);
        }

        mTagAdapter.notifyDataChanged();
    }

    @Override
    public void reset() {
        mPosition = -1;
        mTagAdapter.notifyDataChanged();
    }

    public interface OnTagSelectChangeListener {
        public void onTagSelectChange(int position, View view, boolean isSelect, int selectedTagSize);
    }

    public void setOnTagSelectChangeListener(OnTagSelectChangeListener onTagSelectChangeListener) {
        mOnTagSelectChangeListener = onTagSelectChangeListener;
    }

    public int getSelectPosition() {
        return mPosition;
    }

    /**
     * Sets both the stored index and the layout's own selection, so getValues and the layout
     * agree.
     */
    public void setSelectPosition(int selectPosition) {
        mPosition = selectPosition;
        mTagFlowLayout.setSelectPosition(selectPosition);
    }
}
