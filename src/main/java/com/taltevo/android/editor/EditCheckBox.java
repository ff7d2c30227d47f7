package com.taltevo.android.editor;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.taltevo.android.R;

/**
 * A titled on/off option of the post editor (multiple choice, anonymous, all scopes visible).
 * The state is kept across view rebuilds and in drafts ("1"/"0").
 */
public class EditCheckBox extends EditView {

    private final String title;
    private boolean checked;
    private final boolean showDivider;

    private View view;
    private CheckBox checkBox;
    private CompoundButton.OnCheckedChangeListener listener;

    public EditCheckBox(int id, String tagName, String title, boolean checked, boolean showDivider) {
        super(tagName);
        this.id_2 = id;
        this.title = title;
        this.checked = checked;
        this.showDivider = showDivider;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        // Built once and reused; later calls ignore inflater and parent, and setChecked and
        // setVisibility update the same view in place.
        if (view == null) {
            view = inflater.inflate(R.layout.topic_editer_check_box, parent, false);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            checkBox = (CheckBox) view.findViewById(R.id.img_checkable);
            View divider = view.findViewById(R.id.divider);
            tvTitle.setText(title);
            divider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
            checkBox.setChecked(checked);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The field follows every change, by tap or by setChecked, so isChecked and
                    // drafts match the box.
                    checked = isChecked;
                    if (listener != null) {
                        listener.onCheckedChanged(buttonView, isChecked);
                    }
                }
            });
            // A tap anywhere on the row toggles the box, which runs the listener above.
            view.setOnClickListener(v -> checkBox.toggle());
            view.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
        return view;
    }

    /** The built view, or null before the editor laid it out. */
    public View getView() {
        return view;
    }

    @Override
    public void setVisibility(boolean visibility) {
        super.setVisibility(visibility);
        if (view != null) {
            view.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        // Before the view exists only the field changes; once built, the box's change listener
        // also calls the outer listener when the state really changes.
        if (checkBox != null) {
            checkBox.setChecked(checked);
        }
    }

    public void setCheckBoxOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public String getString() {
        return checked ? "1" : "0";
    }

    @Override
    public void saveDraft(String draftId, SparseArray<String> draft) {
        if (tagName != null) {
            // Keyed by the hash of draftId followed by tagName; useDraft reads the same key. A
            // null tagName means the box is never saved or restored.
            draft.put((draftId + tagName).hashCode(), checked ? "1" : "0");
        }
    }

    @Override
    public void useDraft(String draftId, SparseArray<String> draft) {
        if (tagName != null) {
            String value = draft.get((draftId + tagName).hashCode());
            // A missing entry keeps the current state; any value other than "1" unchecks.
            if (value != null) {
                setChecked("1".equals(value));
            }
        }
    }

    @Override
    public boolean checkValid() {
        return true;
    }
}
