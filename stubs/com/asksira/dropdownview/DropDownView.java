// Stand-in for DropDownView (com.asksira.dropdownview): not on Maven Central. Written from the app's callers.
package com.asksira.dropdownview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A bar showing the selected item (or the placeholder while none is selected). A tap opens the
 * items in a list below it; picking one selects it and tells the listener.
 */
public class DropDownView extends LinearLayout {

    private final TextView selectionText;
    private final TextView arrow;
    private final List<String> items = new ArrayList<>();
    private String placeholderText = "";
    private int selectingPosition = -1;
    private OnDropDownSelectionListener listener;
    private ListPopupWindow popup;

    public DropDownView(Context context) {
        this(context, null);
    }

    public DropDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        selectionText = new TextView(context);
        addView(selectionText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        arrow = new TextView(context);
        arrow.setText("\u25BE");
        addView(arrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
        refreshText();
    }

    public void setDropDownListItem(List<String> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        if (selectingPosition >= items.size()) {
            selectingPosition = -1;
        }
        refreshText();
    }

    /** Shown while nothing is selected. */
    public void setPlaceholderText(String text) {
        placeholderText = text == null ? "" : text;
        refreshText();
    }

    /** Selects an item without telling the listener (-1: none). */
    public void setSelectingPosition(int position) {
        selectingPosition = position >= 0 && position < items.size() ? position : -1;
        refreshText();
    }

    public int getSelectingPosition() {
        return selectingPosition;
    }

    public void setOnSelectionListener(OnDropDownSelectionListener listener) {
        this.listener = listener;
    }

    private void refreshText() {
        selectionText.setText(selectingPosition >= 0 ? items.get(selectingPosition) : placeholderText);
    }

    private void toggle() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
            return;
        }
        if (items.isEmpty()) {
            return;
        }
        popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        popup.setModal(true);
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popup.dismiss();
                setSelectingPosition(position);
                if (listener != null) {
                    listener.onItemSelected(DropDownView.this, position);
                }
            }
        });
        popup.show();
    }
}
