/*
 * Static checks for user input: email and mobile-number formats, a name rule that reports failures
 * by toast, and two EditText length limits that replace any existing filters. The weighted limit
 * relies on getCharacterCount, which adds one extra unit for every match found by getChineseCount,
 * so a Chinese character or Chinese punctuation mark counts as two. No method keeps state between
 * calls, and the patterns are compiled anew on each call.
 */
package com.taltevo.android.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Patterns;
import android.widget.EditText;

import com.taltevo.android.utils.manager.ToastManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidatorUtil {

    /** 验证邮箱 */
    public static final boolean isEmail(CharSequence emailStr) {
        Pattern pattern = Patterns.EMAIL_ADDRESS;
        // matches() requires the whole sequence to fit the platform email pattern, so leading or
        // trailing spaces fail.
        return pattern.matcher(emailStr).matches();
    }

    /** 校验手机号格式 */
    public static boolean isPhoneNumber(String phoneNumber) {
        // Exactly eleven digits with the first being 1; for example 13800000000 passes while a
        // leading +86 fails.
        Pattern pattern = Pattern.compile("^1\\d{10}$");
        Matcher matcher = pattern.matcher(phoneNumber);
        return matcher.matches();
    }

    /**
     * EditText 输入法限制长度
     * 汉字及中文标点算两个，其他字符算一个，超出时显示toast并拒绝本次输入
     * @param context
     * @param editText
     * @param max
     * @param err_msg 错误信息
     */
    public static void lengthFilter(Context context, EditText editText, int max, String err_msg) {
        // setFilters replaces every filter already on the field, so this call and
        // lengthFilterIgnoreChineseOrEnglish undo each other.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Weighted length after the edit is the current text, minus the span being
                // replaced, plus the inserted text; with max 10 and dest "abcd", typing "中文" gives
                // 4 - 0 + 4 = 8 and is kept.
                if (getCharacterCount(dest.toString()) - getCharacterCount(dest.subSequence(dstart, dend).toString()) + getCharacterCount(source.toString()) > max) {
                    ToastManager.showToastShort(context, err_msg);
                    // Returning an empty string rejects the whole insertion rather than trimming
                    // it to fit.
                    source = "";
                }
                return source;
            }
        }});
    }

    public static void lengthFilterIgnoreChineseOrEnglish(Context context, EditText editText, int max, String err_msg) {

        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                //source是输入的字符，例如abcd
                //dest是输入之前EditText中的内容，例如原来是123
                //要输入了end是4,start是0,dstart是3,dend是3
                int nowLenght = dest.length() - (dend-dstart);
                // Counts plain chars; with max 5, dest "123" and source "abcd", 5 - 3 = 2 < 4, so
                // the toast shows and super keeps only "ab". An empty err_msg suppresses only the
                // toast, not the trimming.
                if (max - nowLenght < (end -start) && !Utils.isNullString(err_msg)) {
                    ToastManager.showToastShort(context, err_msg);
                }
                return super.filter(source, start, end, dest, dstart, dend);
            }
        }});
    }

    /**
     * 获取输入字符串的长度，汉字及中文标点占两个字符，其他字符占一个字符
     * @param content
     * @return
     */
    public static int getCharacterCount(String content) {
        int count = 0;
        if (null == content || "".equals(content)) {
            return 0;
        }
        count = content.length() + getChineseCount(content);
        return count;

    }

    /**
     * 统计字符串中汉字及中文标点的个数
     * @param content
     * @return
     */
    private static int getChineseCount(String content) {
        int count = 0;
        String regEx = "[\\u4e00-\\u9fa5]|[。；，：“”（）、？《》]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(content);
        while (m.find()) {
            // The pattern has no capturing groups, so groupCount() is 0 and each match adds
            // exactly one.
            for (int i = 0; i <= m.groupCount(); i++) {
                count = count + 1;
            }
        }
        return count;

    }

    /**
     * 只允许输入汉字或者字母或空格,且必须包含一个字母或汉字()
     * @param name 姓名
     */
    public static boolean checkNameFormat(Context context, String name){
        Pattern pattern=Pattern.compile("[^\\sA-Za-z\u4E00-\u9FA5]");
        // find() succeeds on any single character outside whitespace, ASCII letters and the CJK
        // range, which fails the check.
        boolean flg = pattern.matcher(name).find();
        if (flg) {
            ToastManager.show(context,"姓名中仅允许汉字、字母或空格（）" );
            return false;
        }

        Pattern regex = Pattern.compile("^[\\s]*$");
        // An empty name also matches here, so it gets the second toast rather than passing.
        boolean blankFlag = regex.matcher(name).matches();
        if (blankFlag) {
            ToastManager.show(context,"姓名中须包含至少一个字母或汉字" );
            return false;
        }

        return true;
    }

}
