/*
 * A composite search bar that inflates the search layout into this FrameLayout. It keeps
 * references to the SearchView, the EditText found inside it, and the right-hand button. The
 * constructor expands the SearchView and sets its default hint. The remaining methods forward to
 * one of those three views and do nothing when the reference is null.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 搜索框
 */
public class NavigatorSearchView extends FrameLayout {

    //搜索框
    private SearchView searchView;
    //输入框
    private EditText editText;
    //右侧按钮，默认取消
    private Button btnCancel;

    public NavigatorSearchView(Context context) {
        this(context, null);
    }

    public NavigatorSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigatorSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // attachToRoot true makes the inflated views children of this layout, so findViewById on
        // this finds them.
        LayoutInflater.from(context).inflate(R.layout.layout_search, this, true);
        searchView = (SearchView) findViewById(R.id.searchView);
        // 获取输入框
        editText = (EditText) searchView.findViewById(R.id.search_src_text);
        btnCancel = (Button) findViewById(R.id.btn_cancel);
        //展开SearchView
        searchView.setIconified(false);
        //设置默认展开
        searchView.onActionViewExpanded();
        // 搜索框提示
        searchView.setQueryHint(context.getString(R.string.search));
    }

    public void setImeOptions(int imeOpt) {
        if (null != editText) {
            editText.setImeOptions(imeOpt);
        }
    }

    /**
     * 设置搜索框的背景颜色
     */
    public void setColorFilter(int color, PorterDuff.Mode mode) {
        if (null != searchView) {
            // Tints the background drawable of the search_plate child; that child is looked up on
            // every call and must have a background.
            searchView.findViewById(R.id.search_plate).getBackground().setColorFilter(
                    color, mode);
        }
    }

    public void setQueryHint(CharSequence hint) {
        if (null != searchView) {
            searchView.setQueryHint(hint);
        }
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener l) {
        if (null != editText) {
            editText.setOnEditorActionListener(l);
        }
    }

    public void addTextChangedListener(TextWatcher watcher) {
        if (null != editText) {
            // Adds rather than replaces, so each call registers one more watcher.
            editText.addTextChangedListener(watcher);
        }
    }

    /**
     * 设置右侧按钮监听
     */
    public void setButtonOnClickListener(View.OnClickListener l) {
        if (null != btnCancel) {
            btnCancel.setOnClickListener(l);
        }
    }

    public void setInputText(CharSequence input) {
        if (null != editText) {
            editText.setText(input);
        }
    }

    public void setSelection(int selection) {
        if (null != editText) {
            // The position must lie within the current text, for example 0 to 3 after
            // setInputText("abc"); EditText throws otherwise.
            editText.setSelection(selection);
        }
    }

    public void setButtonText(CharSequence title) {
        if (null != btnCancel) {
            btnCancel.setText(title);
        }
    }

    public void showButton(boolean show) {
        if (null != btnCancel) {
            // GONE also removes the button's space from the layout.
            btnCancel.setVisibility(show ? VISIBLE : GONE);
        }
    }

    public SearchView getSearchView() {
        return searchView;
    }

    public EditText getEditText() {
        return editText;
    }

    public Button getButton() {
        return btnCancel;
    }

    public Editable getInputText() {
        if (null != editText) {
            // Returns the live Editable, so edits to it change the field; the result is null only
            // when no EditText was found.
            return editText.getText();
        }
        return null;
    }

}
