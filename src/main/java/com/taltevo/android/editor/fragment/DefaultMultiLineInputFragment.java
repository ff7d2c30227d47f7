/*
 * Hosts a multi-line text editor that returns the edited text to its caller. buildIntent packs
 * title, character limit, hint, initial text and an editable flag under fixed keys. onCreate reads
 * them from the fragment's arguments through parseArguments, before onViewCreated uses them in
 * initViews. A limit above zero and below Integer.MAX_VALUE caps the input length and shows a live
 * counter. The done action hands the text back as the "result" extra with RESULT_OK, while the
 * home action first asks whether to save if the text differs from the starting text.
 */
package com.taltevo.android.editor.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.utils.Utils;

public class DefaultMultiLineInputFragment extends BaseFragment {

    private EditText mEtInput;
    private String mHint;
    private String mInput;

    /**
     * Replaced in parseArguments, where a missing key reads as 0 and so turns off both the cap and
     * the counter.
     */
    private int mTextNumLimit = Integer.MAX_VALUE;
    private TextView mTvTextNumLimit;
    /**
     * Defaults to true when the argument is absent.
     */
    private boolean mIsEditable;

    public DefaultMultiLineInputFragment() {
    }

    /**
     * The extra keys must match those read in parseArguments; fragmentName carries this class's
     * name for the launching activity.
     */
    public static Intent buildIntent(Context context, String displayName, int textNumLimit, String hint,
                                     String initialText, boolean isEditable) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", DefaultMultiLineInputFragment.class.getName());
        intent.putExtra("displayName", displayName);
        intent.putExtra("text_num_limit", textNumLimit);
        intent.putExtra("hint", hint);
        intent.putExtra("input", initialText);
        intent.putExtra("isEditable", isEditable);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists, so initViews can rely on the parsed fields; the fragment
        // needs its arguments set.
        parseArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_default_multiline_input, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_action_done, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        // Done returns the text at once, while the toolbar home button goes through the
        // unsaved-changes check instead of closing directly.
        if (item.getItemId() == R.id.menu_action_done) {
            saveTextAndFinish();
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            showConfirm();
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    private void parseArguments() {
        Bundle bundle = getArguments();
        mTextNumLimit = bundle.getInt("text_num_limit");
        mHint = bundle.getString("hint");
        mInput = bundle.getString("input");
        mIsEditable = bundle.getBoolean("isEditable", true);
    }

    private void initViews() {
        if (!Utils.isNullString(mActionBarTitle)) {
            setTitle(mActionBarTitle);
        }

        mEtInput = (EditText) findViewById(R.id.et_content);
        mTvTextNumLimit = (TextView) findViewById(R.id.tv_text_limit);

        mEtInput.setHint(mHint);
        if (!Utils.isNullString(mInput)) {

            int currentInputLength = mInput.length();//获取当前文字长度
            // Starting text longer than the limit is cut: 150 characters with a limit of 100 keep
            // the first 100. The cut is needed because setText runs before the length filter is
            // installed. mInput takes the cut text, so showConfirm later compares against it.
            if (mTextNumLimit > 0 && currentInputLength > mTextNumLimit) {
                mInput = mInput.substring(0, mTextNumLimit);
            }
            mEtInput.setText(mInput);
            // Places the cursor after the last character.
            mEtInput.setSelection(mInput.length());
        }
        // A read-only field cannot take focus, so no keyboard appears, yet done still returns its
        // text.
        if (!mIsEditable) {//不可编辑
            mEtInput.setFocusable(false);
            mEtInput.setFocusableInTouchMode(false);
        }

        // Integer.MAX_VALUE and values of zero or below both mean no limit, so there is no
        // counter, filter or watcher.
        if (mTextNumLimit > 0 && mTextNumLimit < Integer.MAX_VALUE) {
            mTvTextNumLimit.setVisibility(View.VISIBLE);
            updateInputTextNum();

            // From here on the LengthFilter rejects typed or pasted text beyond the limit.
            mEtInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mTextNumLimit)});
            mEtInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Keeps the counter in step with each edit, deletions included.
                    updateInputTextNum();
                }
            });
        }
    }

    private void updateInputTextNum() {
        // Fills formater_text_limit with the current length and the limit, for example "12" and
        // "100".
        String string = TaltevoApp.getContext().getString(R.string.formater_text_limit,
                String.valueOf(mEtInput.getText().length()),
                String.valueOf(mTextNumLimit));
        mTvTextNumLimit.setText(string);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    private void showConfirm() {
        // Compares with mInput, which holds the starting text after any cut; unchanged text closes
        // the screen without a prompt.
        if (!mEtInput.getText().toString().equals(mInput)) {
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.prompt_dialog_title)
                    .setMessage(R.string.dialog_msg_save_edit)
                    .setNegativeButton(R.string.dialog_not_save, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Discards the edits and closes without setting a result here.
                            getActivity().finish();
                        }
                    })
                    .setPositiveButton(R.string.dialog_save, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            saveTextAndFinish();
                        }
                    })
                    .create().show();
        } else {
            getActivity().finish();
        }
    }

    /**
     * The caller receives the whole current text under the "result" key with RESULT_OK.
     */
    private void saveTextAndFinish() {
        Intent data = new Intent();
        data.putExtra("result", mEtInput.getText().toString());
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }
}
