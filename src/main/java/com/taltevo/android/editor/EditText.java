/*
 * Wraps an Android text field as a form editor item whose look and rules depend on a TextStyle:
 * titles are required, bold, given a 60 length filter and stripped of line breaks, while content
 * shows five to ten lines under a 2000 length filter. The widget is inflated lazily in getView,
 * and text and visibility set before that are held in fields and applied then. setTitle,
 * setTextNumLimit and getEditText only act on the built view. checkValid shows a dialog for empty
 * or all-whitespace input, and drafts go into a shared SparseArray keyed by string hash codes.
 */
package com.taltevo.android.editor;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ValidatorUtil;

public class EditText extends EditView {

    private android.widget.EditText editText;
    private TextView tvTitle;
    /**
     * A value of -1 keeps the layout's own input type; any other value is applied in getView and
     * also forces multi-line wrapping.
     */
    public int inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE;
    /**
     * When false, checkValid accepts anything. getView sets it to true for TITLE, SUB_TITLE and
     * the default branch, which overwrites a setRequire(false) made before the view was built.
     */
    private boolean isRequire = false;

    private String tag;
    private TextView tvTextLimit;

    public EditText(int id, String tagName, String hint, TextStyle style, int inputType) {
        super(tagName);
        this.id_2 = id;
        this.hint = hint;
        this.textStyle = style;
        this.inputType = inputType;
    }

    /**
     * Uses -1 for inputType, so the layout's input type is left untouched.
     */
    public EditText(int id, String tagName, String hint, TextStyle style) {
        super(tagName);
        this.id_2 = id;
        this.hint = hint;
        this.textStyle = style;
        this.inputType = -1;
    }

    private View view;

    public static enum TextStyle {
        TITLE,
        SUB_TITLE,
        CONTENT
    }

    public String hint;
    public TextStyle textStyle;
    public String text;

    /**
     * Defaults to the CONTENT style, which does not turn isRequire on.
     */
    public EditText(int id, String tagName, String hint) {
        this(id, tagName, hint, TextStyle.CONTENT, -1);
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        // Only the first call builds and styles the view, so changes made afterwards to textStyle,
        // hint or inputType are not applied.
        if (null == view) {
            view = inflater.inflate(R.layout.topic_editer_text, parent, false);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            editText = (android.widget.EditText) view.findViewById(R.id.et_edit_text);
            tvTextLimit = (TextView) view.findViewById(R.id.tv_text_limit);

            // override attr
            ViewGroup.LayoutParams lp = editText.getLayoutParams();
            // Forcing WRAP_CONTENT lets the minimum height and line counts set below govern the
            // field's size.
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            editText.setLayoutParams(lp);

            switch (textStyle) {
                case TITLE:
                    isRequire = true;
                    editText.setTextAppearance(editText.getContext(),
                            R.style.Sdk_TextAppearance_Black_Light_Large_Bold);
                    editText.setHintTextColor(editText.getContext().getResources().getColor(R.color.sdk_color_black_light_opaque_more));
                    editText.setLineSpacing(0, 1.4f);
                    editText.setTypeface(Typeface.DEFAULT_BOLD);
                    editText.setMinHeight(StaticUtils.dpToPixel(48));
                    editText.setGravity(Gravity.CENTER_VERTICAL);
                    ValidatorUtil.lengthFilter(TaltevoApp.getContext(), editText, 60,TaltevoApp.getContext().getResources().getString(R.string.forum_editor_post_title_limit_hint));
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Calling setText re-enters this listener, but the cleaned text has no
                            // line break, so it stops after one pass; e.g. pasting "ab\ncd" leaves
                            // "abcd" with the cursor at the end.
                            String textTmp = s.toString();
                            //回车自动删除
                            if (textTmp.contains("\n")) {
                                textTmp = textTmp.replaceAll("\n", "");
                                editText.setText(textTmp);
                                editText.setSelection(textTmp.length());
                            }
                        }
                    });
                    break;
                case SUB_TITLE:
                    isRequire = true;
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, editText.getResources()
                            .getDimensionPixelSize(R.dimen.sdk_text_size_large));
                    editText.setTypeface(Typeface.DEFAULT);
                    editText.setMinHeight(StaticUtils.dpToPixel(48));

                    break;
                case CONTENT:
                    editText.setSingleLine(false);
                    editText.setTextAppearance(editText.getContext(), R.style.Sdk_TextAppearance_Black_Light_Large);
                    editText.setHintTextColor(editText.getContext().getResources().getColor(R.color.sdk_color_black_light_opaque_more));
                    editText.setTypeface(Typeface.DEFAULT);

                    editText.setMinLines(5);
                    editText.setMaxLines(10);
                    editText.setLineSpacing(0, 1.2f);
                    ValidatorUtil.lengthFilter(TaltevoApp.getContext(), editText, 2000,TaltevoApp.getContext().getResources().getString(R.string.forum_editor_post_content_limit_hint));
                    break;
                default:
                    isRequire = true;
                    editText.setSingleLine(false);
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, editText.getResources()
                            .getDimensionPixelSize(R.dimen.sdk_text_size_large));
                    editText.setTypeface(Typeface.DEFAULT);
                    break;
            }

            // This runs after the style switch, so multi-line wrapping is restored even if
            // setInputType or the style made the field single-line.
            if (-1 != inputType) {
                editText.setInputType(inputType);
                editText.setSingleLine(false);
                editText.setHorizontallyScrolling(false);
            }

            // check hint length
            if (!Utils.isNullString(hint)) {
                hint = hint.trim();

                // A hint is trimmed first, and anything longer than 30 characters is cut; e.g. a
                // 35-character hint shows its first 30 characters followed by "...".
                if (hint.length() > 30) {
                    editText.setHint(hint.substring(0, 30) + "...");
                } else {
                    editText.setHint(hint);
                }

            } else {
                // The fallback hints are used only when no hint was given, and only for these two
                // tag names.
                if ("remark".equals(tagName)) {
                    editText.setHint("请输入备注");
                } else if ("show_content".equals(tagName)) {
                    editText.setHint("请输入显示内容");
                }
            }

            // 设置数据
            setText(text);

            // Applies a visibility flag that was stored before the view was built.
            view.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }

        return view;
    }

    @Override
    public void setVisibility(boolean visibility) {
        // If the view is not built yet, only the flag is stored, and getView applies it later.
        super.setVisibility(visibility);
        if (view != null) {
            view.setVisibility(this.visibility ? View.VISIBLE : View.GONE);
        }
    }

    public String getString() {
        // Returns an empty string until getView has run.
        if (editText != null) {
            return editText.getText().toString();
        }

        return "";
    }

    @Override
    public boolean checkValid() {
        // Before getView runs there is no field to check, so the item counts as valid.
        if (null != editText) {

            if (!isRequire) {
                return true;
            }

            // TITLE and SUB_TITLE have no break, so a title that passes its two checks falls
            // through to the generic checks, which test the same two conditions.
            switch (textStyle) {
                case TITLE:
                case SUB_TITLE:
                    // 不可以为空
                    if (TextUtils.isEmpty(editText.getText())) {
                        showDialogTip(editText.getContext(), "请输入标题");
                        return false;
                    }
                    // 检查是否全部是空白符
                    if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                        showDialogTip(editText.getContext(), "该格式的标题被禁止");
                        return false;
                    }

                case CONTENT:
                default:
                    // 不可以为空
                    if (TextUtils.isEmpty(editText.getText())) {
                        showDialogTip(editText.getContext(), editText.getResources().getString(R.string.toast_input_null_content));

                        return false;
                    }

                    // 检查是否全部是空白符
                    if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                        showDialogTip(editText.getContext(), editText.getResources().getString(R.string.toast_input_format_forbidden));

                        return false;
                    }

                    break;
            }
        }

        return true;
    }

    public android.widget.EditText getEditText() {
        return editText;
    }

    @Override
    public void useDraft(String draftId, SparseArray<String> draft) {
        if (null != editText && null != tagName) {
            // Reads the entry keyed by the hash of the fixed prefix joined to tagName, so draftId
            // does not select the entry, and an empty value leaves the field unchanged.
            String text = draft.get(("cachemainkey_link_content" + tagName).hashCode());
            if (!Utils.isNullString(text)) {
                this.editText.setText(text);
                this.editText.setSelection(text.length());
            }
        }
    }

    @Override
    public void saveDraft(String draftId, SparseArray<String> draft) {
        if (null != editText && null != tagName) {
            // The key is the hash of draftId joined to tagName; e.g. draftId "d1" with tagName
            // "title" uses "d1title".hashCode().
            draft.put((draftId + tagName).hashCode(), editText.getText().toString());
        }
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        // Does nothing before getView; an empty title hides the label rather than showing blank
        // space.
        if (null == tvTitle) {
            return;
        }

        if (Utils.isNullString(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
    }

    public void setText(String text) {
        // A null argument is ignored and keeps the previous text; otherwise the text is stored for
        // getView and, once built, shown with the cursor at its end.
        if (text != null) {
            this.text = text;
            if (null != editText) {
                editText.setText(text);
                // set selection
                editText.setSelection(text.length());
            }
        }
    }

    /**
     * Call this after getView for title styles, because getView sets isRequire to true for them.
     */
    public void setRequire(boolean isRequire) {
        this.isRequire = isRequire;
    }

    public void setTextNumLimit(final int textNumLimit) {
        // Needs getView to have run, since tvTextLimit and editText are dereferenced directly.
        // Each call adds another watcher that rewrites the counter with
        // ValidatorUtil.getCharacterCount over the limit.
        tvTextLimit.setVisibility(View.VISIBLE);
        tvTextLimit.setText(TaltevoApp.getContext().getString(R.string.formater_text_limit, "0", String.valueOf(textNumLimit)));
        ValidatorUtil.lengthFilterIgnoreChineseOrEnglish(TaltevoApp.getContext(), editText, textNumLimit, "最多输入" + textNumLimit + "个字");
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvTextLimit.setText(TaltevoApp.getContext().getString(R.string.formater_text_limit, String.valueOf(ValidatorUtil.getCharacterCount(s.toString())), String.valueOf(textNumLimit)));
            }
        });
    }
}
