package com.taltevo.android.modual.form.ui;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.utils.manager.ToastManager;

/**
 * Debug page reached from FormDebugFragment: looks up a filled-in form value by its id and opens
 * it in the form viewer.
 */
public class SearchGeneralFormValuesFragment extends BaseFragment {

    private EditText mEtValueId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = getResources().getDimensionPixelOffset(R.dimen.margin_xl);
        root.setPadding(padding, padding, padding, padding);

        mEtValueId = new EditText(getContext());
        // With fixed ids these views can be found and restore their state when the page is
        // recreated.
        mEtValueId.setId(R.id.edit_text);
        mEtValueId.setHint("formValueId");
        // The number keyboard limits input, but search() still parses the text and checks it.
        mEtValueId.setInputType(InputType.TYPE_CLASS_NUMBER);
        root.addView(mEtValueId, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Button btnSearch = new Button(getContext());
        btnSearch.setId(R.id.btn_search);
        btnSearch.setText(R.string.menu_search);
        btnSearch.setOnClickListener(v -> search());
        root.addView(btnSearch, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("查询表单值");
    }

    private void search() {
        String text = mEtValueId.getText().toString().trim();
        long formValueId;
        try {
            // Empty text, or a number outside the long range, fails here and shows a hint instead
            // of opening the viewer.
            formValueId = Long.parseLong(text);
        } catch (NumberFormatException e) {
            ToastManager.show(getContext(), "请输入表单值ID");
            return;
        }
        FormViewerFragment.actionActivity(getContext(), formValueId, false);
    }
}
