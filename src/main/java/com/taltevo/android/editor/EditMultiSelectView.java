/*
 * Provides a form field for picking several values from a list. The options come from
 * setGeneralFormMultiSelectDTO as value/pin-yin pairs. When the field is editable, tapping the
 * content text opens FormMultiSelectListActivity with those options and the current picks, and the
 * returned JSON list is stored in selectedValue and joined with "、" for display. getString
 * serializes selectedValue, while drafts keep only the shown text, which useDraft splits back on
 * "、". setEditable and setSelectedValue touch mTvContent, so getView must run first.
 */
package com.taltevo.android.editor;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.oa.multicheck.activity.FormMultiSelectListActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.general_approval.GeneralFormMultiSelectDTO;
import com.taltevo.rest.general_approval.PostApprovalFormMultiSelectValue;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class EditMultiSelectView extends EditView {

    private static final int REQUEST_CODE_SELECT = 1;

    private View mView;
    private TextView mTvTitle, mTvContent;
    /**
     * False until setEditable(true). Taps, checkValid and isEmpty all depend on it, so a field
     * never made editable cannot be opened, always passes validation and counts as empty.
     */
    private boolean isEditable;

    /**
     * Options for the picker, filled only by setGeneralFormMultiSelectDTO.
     */
    private List<FormMultiSelectListActivity.Item> multiSelectList = new ArrayList<>();
    /**
     * Null until a selection is set, restored from a draft or returned by the picker; getString
     * creates an empty one on demand.
     */
    private PostApprovalFormMultiSelectValue selectedValue;

    public String mTitle;
    public String mContent;
    public String mHint;
    public boolean mIsRequire;

    private String tag;
    private String tagName;

    /**
     * tagName goes both to the parent and to this class's own field; tag is kept for getTag and
     * differs from the tag argument that the draft methods receive.
     */
    public EditMultiSelectView(int id, String tag, String tagName, String title, String hint, String content, boolean isRequire) {
        super(tagName);
        this.id_2 = id;
        this.tag = tag;
        this.tagName = tagName;
        this.mTitle = title;
        this.mContent = content;
        this.mHint = hint;
        this.mIsRequire = isRequire;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.multi_select_editer_view, container, false);
            mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
            mTvContent = (TextView) mView.findViewById(R.id.tv_content);
            mTvTitle.setText(mTitle);
            if (!TextUtils.isEmpty(mContent)) {
                mTvContent.setText(mContent);
            }
            if (!TextUtils.isEmpty(mHint)) {
                mTvContent.setHint(mHint);
            }
            // Applies a visibility recorded earlier by setVisibility, before the view existed.
            mView.setVisibility(visibility ? View.VISIBLE : View.GONE);
            mTvContent.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (isEditable) {
                        List<String> selectList = new ArrayList<>();
                        // The current picks are passed so the picker can show them checked; with
                        // no selection an empty list is sent.
                        if (null != selectedValue && CollectionUtils.isNotEmpty(selectedValue.getSelected())) {
                            selectList = selectedValue.getSelected();
                        }
                        startActivityForResult(FormMultiSelectListActivity.newIntent(mView.getContext(),
                                mTitle,
                                multiSelectList,
                                selectList),
                                REQUEST_CODE_SELECT);
                    }
                }
            });
        }
        return mView;
    }

    @Override
    public void setVisibility(boolean v) {
        super.setVisibility(v);
        if (mView != null) {
            mView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public String getString() {
        // A missing selection is replaced by an empty value object, which is kept, so the JSON is
        // never that of null.
        if (null == selectedValue) {
            selectedValue = new PostApprovalFormMultiSelectValue();
        }
        return GsonHelper.toJson(selectedValue);
    }

    @Override
    public boolean checkValid() {
        if (mIsRequire && isEditable) {
            // Validates the shown text rather than selectedValue, and only for editable fields.
            if (TextUtils.isEmpty(mTvContent.getText().toString().trim())) {
                ToastManager.showToastShort(TaltevoApp.getContext(), mTvTitle.getText() + "必填");
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isEmpty() {
        // Counts as filled only when the view is visible, the text is non-blank and the field is
        // editable.
        return !(mView.getVisibility() == View.VISIBLE && !Utils.isNullString(mTvContent.getText().toString()) && isEditable);
    }

    @Override
    public void useDraft(String tag, SparseArray<String> draft) {
        if (mTvContent == null || tagName == null) {
            return;
        }
        // Restores the shown text and rebuilds selectedValue from it.
        String text = draft.get((tag + tagName).hashCode());
        mTvContent.setText(text);
        if (!TextUtils.isEmpty(text)) {
            if (null == selectedValue) {
                selectedValue = new PostApprovalFormMultiSelectValue();
            }
            selectedValue.setSelected(new ArrayList<>(Arrays.asList(text.split("、"))));
        }
    }

    @Override
    public void saveDraft(String tag, SparseArray<String> draft) {
        if (mTvContent == null || tagName == null) {
            return;
        }
        // Stores only the displayed text, not the JSON of selectedValue.
        draft.put((tag + tagName).hashCode(), mTvContent.getText().toString());
    }

    public String getTag() {
        return this.tag;
    }

    public void setText(String text) {
        // Does nothing before getView; otherwise blank text shows the "none" string on a read-only
        // field and leaves an editable field's text unchanged.
        if (null == mTvContent) {
            return;
        }
        if (!Utils.isNullString(text)) {
            mTvContent.setText(text);
        } else {
            if (!isEditable) {
                mTvContent.setText(R.string.none);
            }
        }
    }

    public TextView getContentTextView() {
        return mTvContent;
    }

    public void setGeneralFormMultiSelectDTO(GeneralFormMultiSelectDTO generalFormMultiSelectDTO) {
        // Options are replaced only when both lists are non-empty and the same size, otherwise the
        // old options stay; value i is paired with pin-yin i.
        if (null != generalFormMultiSelectDTO
                && CollectionUtils.isNotEmpty(generalFormMultiSelectDTO.getSelectValue())
                && CollectionUtils.isNotEmpty(generalFormMultiSelectDTO.getPinYin())
                && generalFormMultiSelectDTO.getSelectValue().size() == generalFormMultiSelectDTO.getPinYin().size()) {
            multiSelectList.clear();
            for (int i = 0; i < generalFormMultiSelectDTO.getSelectValue().size(); i++) {
                FormMultiSelectListActivity.Item item = new FormMultiSelectListActivity.Item();
                item.setValue(generalFormMultiSelectDTO.getSelectValue().get(i));
                item.setPinYin(generalFormMultiSelectDTO.getPinYin().get(i));
                multiSelectList.add(item);
            }
        }
    }

    public void setSelectedValue(PostApprovalFormMultiSelectValue selectedValue) {
        // Keeps the given object itself. ["A","B","C"] joins to "A、B、C": each value is followed by
        // "、" except the last.
        this.selectedValue = selectedValue;
        if (null != selectedValue && CollectionUtils.isNotEmpty(selectedValue.getSelected())) {
            StringBuilder selected = new StringBuilder();
            for (int i = 0; i < selectedValue.getSelected().size(); i++) {
                selected.append(selectedValue.getSelected().get(i));
                if (i < selectedValue.getSelected().size() - 1) {
                    selected.append("、");
                }
            }
            setText(selected.toString());
        } else {
            // An empty selection on an editable field clears the text so the hint shows.
            if (!isEditable) {
                // On a read-only field an empty selection shows the "none" string.
                setText(mTvContent.getContext().getString(R.string.none));
            } else {
                mTvContent.setText("");
            }
        }
    }
    public void setSelectedValue(String jsonString) {
        // Parses the JSON into a value object and then follows the same display path.
        setSelectedValue(GsonHelper.fromJson(jsonString, PostApprovalFormMultiSelectValue.class));
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
        // The right-hand arrow drawable appears only when the field is editable.
        mTvContent.setCompoundDrawablesWithIntrinsicBounds(0,
                0,
                isEditable ? R.drawable.ic_navigation_next : 0,
                0);
    }

    public void setRequire(boolean require) {
        mIsRequire = require;
    }

    @Override
    public int getTitleSize() {
        // Character count of the trimmed title text.
        return mTvTitle.getText().toString().trim().length();
    }

    @Override
    public void setTitleSize(int maxEms) {
        // Limits the title to maxEms wide and ends longer titles with an ellipsis.
        mTvTitle.setMaxEms(maxEms);
        mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SELECT && resultCode == Activity.RESULT_OK) {
            // The picker returns its picks as a JSON string array under "list"; they are stored
            // and then joined into the shown text by setSelectedValue.
            List<String> selected = GsonHelper.fromJson(data.getStringExtra("list"),
                    new TypeToken<List<String>>() {
            }.getType());
            if (null == selectedValue) {
                selectedValue = new PostApprovalFormMultiSelectValue();
            }
            selectedValue.setSelected(selected);
            setSelectedValue(selectedValue);
        }
    }

    /**
     * Holds one option as a plain value with its pin-yin.
     */
    public static class Item {
        private String value;
        private String pinYin;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getPinYin() {
            return pinYin;
        }

        public void setPinYin(String pinYin) {
            this.pinYin = pinYin;
        }
    }
}
