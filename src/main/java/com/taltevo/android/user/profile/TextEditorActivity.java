/*
 * Shows a single-field text editor that a caller opens with one of the buildIntent overloads and
 * reads back through the activity result. onCreate runs parseArgument, which copies the intent
 * extras into fields, and then initViews, which sets up the EditText and the counter and calls
 * setEditorConfig to attach a length filter and its error text. A TextWatcher records whether the
 * text differs from the starting text and refreshes the options menu, so Save is enabled only for
 * changed, non-empty text. Save runs validator and then returns the text under "result" with
 * RESULT_OK. Back returns RESULT_CANCELED.
 */
package com.taltevo.android.user.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.utils.manager.ToastManager;

public class TextEditorActivity extends BaseFragmentActivity {

    public static final String KEY_EDITOR_KEY = "editor_key";
    public static final String KEY_EDITOR_TITLE = "editor_title";
    public static final String KEY_EDITOR_INPUT_TYPE = "editor_input_type";
    public static final String KEY_EDITOR_HINT = "editor_hint";
    public static final String KEY_EDITOR_INPUT_HINT = "editor_input_hint";     // 输入框hint
    public static final String KEY_EDITOR_ERROR = "editor_error";
    public static final String KEY_EDITOR_DEFAULT = "editor_default";    // 输入框默认文本
    public static final String KEY_EDITOR_TXT_LIMIT = "editor_txt_limit";   // 输入框文本长度限制
    public static final String KEY_EDITOR_TXT_LINES = "editor_txt_lines";  // 输入行数
    public static final String KEY_EDITOR_IS_SHOW_TEXTNUM = "editor_is_show_textnum";  //文本框下方是否显示文本的长度
    public static final String KEY_EDITOR_IS_SHOW_ERROR = "editor_is_show_error";  // 是否显示错误提示
    public static final String KEY_EMPTY_CHECK = "editor_empty_check_flag";     // 是否进行空字符串校验,如果为空字符串,仍提示为空

    /**
     * This is only the starting value of txtLimit; parseArgument overwrites it with the intent
     * extra, which reads as 0 when the extra is absent.
     */
    public static final int COUNT_LIMIT = 16;

    private TextView mEditorHint;
    private EditText mEditor;

    /**
     * The value is -1 when the extra is absent. -1 selects the generic hint and error in
     * setEditorConfig and makes validator accept any non-skipped input.
     */
    private int key;
    private int desc;
    private int txtLimit = COUNT_LIMIT;
    private int lines = 1;
    private int inputType;
    private int hintId;
    private int errId;
    private int inputHintId;  //输入框hint
    private String etDefault;
    private boolean emptyCheck = false;
    private TextView showLeftNum;//显示文本长度
    private boolean isShowTextNum = false;//标志时否显示文本长度
    /**
     * The text watcher updates this flag, and onPrepareOptionsMenu reads it to decide whether Save
     * is enabled.
     */
    private boolean isTextChanged = false;  //标志文本是否发生改变
    private boolean isShowError = true;  // 标志是否显示错误提示

    /**
     * Each shorter overload fills in one more default and delegates down the chain: one line,
     * error shown, no input hint, then TYPE_CLASS_TEXT.
     */
    public static Intent buildIntent(Context context, int key, int desc, int hintId, int errId, String etDefault,  int txtLimit,boolean emptycheck, boolean isShowTextnum) {
        return buildIntent(context, key, desc, hintId, errId, etDefault, txtLimit, 1, emptycheck, isShowTextnum, true);
    }

    public static Intent buildIntent(Context context, int key, int desc, int hintId, int errId, String etDefault, int txtLimit,int inputlines,boolean emptycheck, boolean isShowTextnum,boolean isShowError) {
        return buildIntent(context, key, desc, hintId, errId, etDefault, txtLimit, inputlines, emptycheck, isShowTextnum, isShowError,0);
    }

    public static Intent buildIntent(Context context, int key, int desc, int hintId, int errId, String etDefault, int txtLimit,int inputlines,boolean emptycheck, boolean isShowTextnum,boolean isShowError,int inputHintId) {
        return buildIntent(context, key, desc, hintId, errId, etDefault, txtLimit, inputlines, emptycheck, isShowTextnum, isShowError,inputHintId,InputType.TYPE_CLASS_TEXT);
    }

    /**
     * Every other overload ends up here. The desc, hintId, errId and inputHintId arguments are
     * string resource ids, and 0 means "not set" for hintId, errId and inputHintId.
     */
    public static Intent buildIntent(Context context, int key, int desc, int hintId, int errId, String etDefault, int txtLimit,int inputlines,boolean emptycheck, boolean isShowTextnum,boolean isShowError,int inputHintId , int inputType) {
        Intent intent = new Intent();
        intent.putExtra(KEY_EDITOR_KEY, key);
        intent.putExtra(KEY_EDITOR_TITLE, desc);
        intent.putExtra(KEY_EDITOR_HINT, hintId);
        intent.putExtra(KEY_EDITOR_ERROR, errId);
        intent.putExtra(KEY_EDITOR_DEFAULT, etDefault);
        intent.putExtra(KEY_EDITOR_INPUT_TYPE, inputType);
        intent.putExtra(KEY_EDITOR_TXT_LIMIT, txtLimit);
        intent.putExtra(KEY_EDITOR_TXT_LINES, inputlines);
        intent.putExtra(KEY_EMPTY_CHECK, emptycheck);
        intent.putExtra(KEY_EDITOR_IS_SHOW_TEXTNUM, isShowTextnum);
        intent.putExtra(KEY_EDITOR_IS_SHOW_ERROR, isShowError);
        intent.putExtra(KEY_EDITOR_INPUT_HINT, inputHintId);
        intent.setClass(context, TextEditorActivity.class);
        return intent;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_editor);
        parseArgument();
        initViews();
    }

    private void parseArgument() {
        Bundle bundle = getIntent().getExtras();
        key = bundle.getInt(KEY_EDITOR_KEY, -1);
        desc = bundle.getInt(KEY_EDITOR_TITLE);
        inputType = bundle.getInt(KEY_EDITOR_INPUT_TYPE);
        hintId = bundle.getInt(KEY_EDITOR_HINT);
        inputHintId = bundle.getInt(KEY_EDITOR_INPUT_HINT);
        errId = bundle.getInt(KEY_EDITOR_ERROR);
        etDefault = bundle.getString(KEY_EDITOR_DEFAULT);
        txtLimit = bundle.getInt(KEY_EDITOR_TXT_LIMIT);
        lines = bundle.getInt(KEY_EDITOR_TXT_LINES);
        // When the extra is missing, the empty-string check stays on.
        emptyCheck = bundle.getBoolean(KEY_EMPTY_CHECK,true);
        isShowTextNum = bundle.getBoolean(KEY_EDITOR_IS_SHOW_TEXTNUM, false);  // 默认不显示
        isShowError = bundle.getBoolean(KEY_EDITOR_IS_SHOW_ERROR, true);  // 默认显示
        // An absent default is turned into "" so the later length() and equals() calls have a
        // string to work on.
        if (null == etDefault) {
            etDefault = "";
        }
        // desc is passed to setTitle as a string resource id.
        setTitle(desc);
    }

    private void initViews() {
        mEditor = (EditText) findViewById(R.id.editor_text);
        // The text is set before the watcher is attached, so loading the default does not mark the
        // text as changed or refresh the menu.
        mEditor.setText(etDefault);
        showLeftNum = (TextView) findViewById(R.id.leftnum_text);
        mEditor.setInputType(inputType);
        if (inputHintId != 0) {
            mEditor.setHint(inputHintId);
            mEditor.setVisibility(View.VISIBLE);
        }
        // Puts the cursor after the default text.
        if (etDefault != null) {
            mEditor.setSelection(etDefault.length());
        }
        // A missing extra reads as 0, so both 0 and 1 give a single-line field.
        if (lines <= 1) {
            mEditor.setSingleLine(true);
            mEditor.setLines(1);
        } else {
            mEditor.setSingleLine(false);
            mEditor.setLines(lines);
            mEditor.setGravity(Gravity.LEFT| Gravity.TOP);   // 设置文本从顶部开始显示（默认居中）
        }
        mEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    updateTextLimitHint(s.toString().length());
                }
                // Example: with default "abc", typing "abcd" sets the flag to true, and deleting
                // back to "abc" sets it to false again, so Save is disabled once more.
                isTextChanged = etDefault != null && s != null && !etDefault.equals(s.toString()); //判断文本是否被修改
                // This makes onPrepareOptionsMenu run again, so the Save state follows every edit.
                invalidateOptionsMenu();
            }
        });
        if (isShowTextNum)
        {
            showLeftNum.setVisibility(View.VISIBLE);
            // The counter starts at the default text's length. For example, "abc" with a limit of
            // 16 formats "3" and "16".
            updateTextLimitHint(etDefault != null ? etDefault.length() : 0);
        }
        else
        {
            showLeftNum.setVisibility(View.GONE);
        }
        mEditorHint = (TextView) findViewById(R.id.editor_hint);
        setEditorConfig();
    }

    /**
     * Does nothing while the counter is hidden, so the watcher can call it on every edit.
     */
    private void updateTextLimitHint(int inputTextLen) {
        if (isShowTextNum) {
            showLeftNum.setText(getString(R.string.formater_text_limit,
                    String.valueOf(inputTextLen), String.valueOf(txtLimit)));
        }
    }

    private void setEditorConfig() {
        // When key is -1, a fixed hint and the default error are used. Otherwise the caller's hint
        // is shown only if it is nonzero, and errId 0 falls back to the default error. When
        // isShowError is false, the filter gets an empty message.
        if (-1 == key) {
            mEditorHint.setText(R.string.info_editor_hint);
            ValidatorUtil.lengthFilterIgnoreChineseOrEnglish(this, mEditor, txtLimit,
                    isShowError ? getString(R.string.info_editor_error):"");
        }
        else{
        	if(hintId != 0){
        		mEditorHint.setText(hintId);
        		mEditorHint.setVisibility(View.VISIBLE);
        	}
            ValidatorUtil.lengthFilterIgnoreChineseOrEnglish(this, mEditor, txtLimit,
                    isShowError ? getString(0 == errId ? R.string.info_editor_error : errId):"");
        }
    }

    /**
     * 校验用户输入
     */
    private boolean validator(String value) {
        // The checks run in order: the empty skip, then key -1 accepting anything, then the email
        // format for key 4, then the non-empty rule. Example: emptyCheck false with "" gives true,
        // while emptyCheck true with key 2 and "" shows a toast and gives false.
        if(!emptyCheck && Utils.isNullString(value)){
            return true;
        }
        if (-1 == key) {
            return true;
        }else if (key == 4) {  // 邮箱编辑
            if (!ValidatorUtil.isEmail(value)) {
                ToastManager.showToastShort(this, R.string.info_editor_email_error);
                return false;
            }
        }
        // This also applies to key 4 after an email check passes, and to every key other than -1.
        if (Utils.isNullString(value)) {
            ToastManager.showToastShort(this, R.string.no_empty_please);
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Sets an explicit cancel result so the caller can tell a back press apart from a save.
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is cleared and inflated again on every call; without clear() each
        // invalidateOptionsMenu would add another Save item.
        menu.clear();
        this.getMenuInflater().inflate(R.menu.menu_save, menu);
        // Save is enabled only when the text differs from the default and Utils.isNullString
        // reports it as not empty.
        menu.findItem(R.id.menu_action_save).setEnabled(isTextChanged && !Utils.isNullString(mEditor.getText().toString()));
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_action_save:
                String editorString = mEditor.getText().toString();
                // On failure the screen stays open; validator has already shown the reason as a
                // toast.
                if (!validator(editorString)) {
                    return false;
                }
                Intent intent = new Intent();
                // Callers read the edited text from the "result" extra in their activity result.
                intent.putExtra("result", editorString);
                setResult(Activity.RESULT_OK, intent);
                finish();
                return true;
        }
        return super.onOptionsItemMildSelected(item);
    }
}
