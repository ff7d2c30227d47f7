/*
 * Builds and sends receipt text for a 32-column printer through WorkService.workThread. The print
 * methods share one pattern: skip empty text, fill Bundles with fixed parameters, then call
 * handleCmd in a fixed order ending with 100110, which carries the text and the charset name GBK.
 * They differ only in parameter values and in whether 100118 is sent. The splicing methods only
 * return strings: they pad or wrap a label so numbers land at fixed columns, measuring width with
 * ValidatorUtil.getCharacterCount. PrinterController passes their results to the print methods.
 */
package com.taltevo.android.vendor.modual.printer;

import android.os.Bundle;
import android.text.TextUtils;

import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.vendor.modual.printer.common.WorkService;

/**
 * 打印工具类
 */
public class PrinterUtil {

    /**
     * Line width in the units of ValidatorUtil.getCharacterCount; half of it, 16, is the label
     * column in splicingTwoNum.
     */
    private static final int MAX_CHAR_EACH_LINE = 32;

    /**
     * 打印标题
     */
    public static void printTitle(String title) {

        // Each print method uses WorkService.workThread without a null check, so it must be set
        // before non-empty text is passed; empty or null text sends nothing.
        if (TextUtils.isEmpty(title))
            return;
        Bundle data = new Bundle();
        data.putInt("intpara4", 0);
        data.putInt("intpara2", 0);
        data.putInt("intpara3", 1);
        data.putInt("intpara5", 8);
        data.putString("strpara1", title);
        data.putString("strpara2", "GBK");
        Bundle data3 = new Bundle();
        data3.putInt("intpara1", 0x0f);
        data3.putInt("intpara2", 0xff);
        Bundle data2 = new Bundle();
        data2.putInt("intpara1", 1);
        // Unlike printContent, 100118 is not sent, 100112 gets intpara1 = 1, and the text command
        // has intpara3 = 1 and intpara5 = 8.
        WorkService.workThread.handleCmd(100112, data2);
        WorkService.workThread.handleCmd(100110, data);
    }

    /**
     * 居中的内容
     */
    public static void printContentMiddle(String msg) {
        if (TextUtils.isEmpty(msg))
            return;
        Bundle data = new Bundle();
        data.putInt("intpara4", 0);
        data.putInt("intpara2", 0);
        data.putInt("intpara3", 0);
        data.putInt("intpara5", 0);
        data.putString("strpara1", msg);
        data.putString("strpara2", "GBK");
        Bundle data3 = new Bundle();
        data3.putInt("intpara1", 0x0f);
        data3.putInt("intpara2", 0xff);
        Bundle data2 = new Bundle();
        data2.putInt("intpara1", 1);
        Bundle data1 = new Bundle();
        data1.putInt("intpara1", 40);
        // Same sequence as printContent except that 100112 gets intpara1 = 1.
        WorkService.workThread.handleCmd(100118, data3);
        WorkService.workThread.handleCmd(100112, data2);
        WorkService.workThread.handleCmd(100110, data);
    }

    /**
     * 普通的内容
     */
    public static void printContent(String content) {
        if (TextUtils.isEmpty(content))
            return;
        Bundle data = new Bundle();
        data.putInt("intpara4", 0);
        data.putInt("intpara2", 0);
        data.putInt("intpara3", 0);
        data.putInt("intpara5", 0);
        data.putString("strpara1", content);
        data.putString("strpara2", "GBK");
        Bundle data3 = new Bundle();
        data3.putInt("intpara1", 0x0f);
        data3.putInt("intpara2", 0xff);
        Bundle data2 = new Bundle();
        data2.putInt("intpara1", 0);
        Bundle data1 = new Bundle();
        data1.putInt("intpara1", 32);
        // The baseline sequence the other print methods vary: 100118 with data3, 100112 with
        // intpara1 = 0, then the text with intpara3 and intpara5 both 0.
        WorkService.workThread.handleCmd(100118, data3);
        WorkService.workThread.handleCmd(100112, data2);
        WorkService.workThread.handleCmd(100110, data);
    }

    /**
     * 普通的内容加高显示
     */
    public static void printHighlightedContent(String content) {

        if (TextUtils.isEmpty(content))
            return;
        Bundle data = new Bundle();
        data.putInt("intpara4", 0);
        data.putInt("intpara2", 0);
        data.putInt("intpara3", 0);
        data.putInt("intpara5", 8);
        data.putString("strpara1", content);
        data.putString("strpara2", "GBK");
        Bundle data3 = new Bundle();
        data3.putInt("intpara1", 0x0f);
        data3.putInt("intpara2", 0xff);
        Bundle data2 = new Bundle();
        data2.putInt("intpara1", 0);
        // Differs from printContent only by intpara5 = 8 on the text command.
        WorkService.workThread.handleCmd(100118, data3);
        WorkService.workThread.handleCmd(100112, data2);
        WorkService.workThread.handleCmd(100110, data);
    }

    /**
     * 普通的内容加高加粗显示
     */
    public static void printHighlightedBigContent(String content) {

        if (TextUtils.isEmpty(content))
            return;
        Bundle data = new Bundle();
        data.putInt("intpara4", 0);
        data.putInt("intpara2", 0);
        data.putInt("intpara3", 1);
        data.putInt("intpara5", 8);
        data.putString("strpara1", content);
        data.putString("strpara2", "GBK");
        Bundle data3 = new Bundle();
        data3.putInt("intpara1", 0x0f);
        data3.putInt("intpara2", 0xff);
        Bundle data2 = new Bundle();
        data2.putInt("intpara1", 0);
        // Differs from printHighlightedContent only by intpara3 = 1, which matches printTitle's
        // text parameters.
        WorkService.workThread.handleCmd(100118, data3);
        WorkService.workThread.handleCmd(100112, data2);
        WorkService.workThread.handleCmd(100110, data);
    }


    /**
     * 返回左右两侧数字对齐字符串
     */
    public static String splicingTwoNum(String content, String amount, String money) {

        // Empty content returns null; an empty amount or money is printed as 0.
        if (TextUtils.isEmpty(content))
            return null;
        if (TextUtils.isEmpty(amount))
            amount = "0";
        if (TextUtils.isEmpty(money))
            money = "0";
        StringBuffer stringBuffer = new StringBuffer();
        //      如果不够一行
        if (ValidatorUtil.getCharacterCount(content) <= MAX_CHAR_EACH_LINE / 2) {
            // A short label is padded to column 16, or to 15 when its width is odd. Example: width
            // 10 gets 6 spaces; amount 2 adds 6 spaces plus 2 (7 columns) and money 12.5 adds 5
            // spaces plus 12.5 (9 columns), so 16 + 7 + 9 = 32.
            stringBuffer.append(content);
            int beking = ValidatorUtil.getCharacterCount(content);
            int kongge = 0;
            if (beking % 2 == 0) {
                kongge = (MAX_CHAR_EACH_LINE / 2) - beking;
            } else {
                kongge = (MAX_CHAR_EACH_LINE / 2) - beking - 1;
            }

            for (int i = 0; i < kongge; i++) {
                stringBuffer.append(" ");
            }
            // The str argument only guards against empty input; the padding depends on the
            // number's length alone.
            String mid = appendMiddleNum(stringBuffer.toString(), amount);
            stringBuffer.append(mid == null ? "" : mid);
            String last = appendLastNum(stringBuffer.toString(), money);
            stringBuffer.append(last == null ? "" : last);
            stringBuffer.append("\n");
            //      如果超过一行
        } else {
            // A long label is cut into pieces about half a line wide, with end growing one char at
            // a time from 8. A piece is emitted at width 16, or at width 15 when the next char
            // would make it 17, so a char counted as 2 moves to the next piece. Only the first
            // piece carries amount and money.
            int start = 0;
            int end = 8;//截取结束位置从8开始
            while (end <= content.length()) {
                String str = content.substring(start, end);
                int l = ValidatorUtil.getCharacterCount(str);
                //保证截取半行后换行
                if (l == (MAX_CHAR_EACH_LINE / 2) - 1 && (end + 1) <= content.length() && ValidatorUtil.getCharacterCount(content.substring(start, end + 1)) == (MAX_CHAR_EACH_LINE / 2) + 1) {
                    stringBuffer.append(str);
                    if (start == 0) {
                        String mid = appendMiddleNum(stringBuffer.toString(), amount);
                        stringBuffer.append(mid == null ? "" : mid);
                        String last = appendLastNum(stringBuffer.toString(), money);
                        stringBuffer.append(last == null ? "" : last);
                    }
                    stringBuffer.append("\n");
                    start = end;
                } else if (l == (MAX_CHAR_EACH_LINE / 2)) {
                    stringBuffer.append(str);
                    if (start == 0) {
                        String mid = appendMiddleNum(stringBuffer.toString(), amount);
                        stringBuffer.append(mid == null ? "" : mid);
                        String last = appendLastNum(stringBuffer.toString(), money);
                        stringBuffer.append(last == null ? "" : last);
                    }
                    stringBuffer.append("\n");
                    start = end;
                }
                //特殊情况 如果不是刚好被整除
                if (end == content.length() && start != content.length()) {
                    // When end reaches the content length, any tail left is flushed; if a piece
                    // was just emitted, start equals the length and nothing repeats.
                    stringBuffer.append(str);
                    stringBuffer.append("\n");
                }
                end++;
            }
        }
        return stringBuffer.toString();
    }


    /**
     * 返回左右对齐字符串
     */
    public static String splicingNum(String content, String amount) {

        // Empty content returns null and an empty amount becomes 0; kongge is the width left on a
        // 32-column line after label and amount.
        if (TextUtils.isEmpty(content))
            return null;
        if (TextUtils.isEmpty(amount))
            amount = "0";
        int kongge = MAX_CHAR_EACH_LINE - ValidatorUtil.getCharacterCount(content + amount);
        StringBuffer stringBuffer = new StringBuffer();
        //如果不够一行
        if (kongge >= 0) {
            stringBuffer.append(content);
            // An odd gap is cut by one, so the line ends one column short: combined width 21
            // leaves 11 and gets 10 spaces, while width 20 gets 12.
            if (kongge % 2 != 0)
                kongge = kongge - 1;
            for (int i = 0; i < kongge; i++) {
                stringBuffer.append(" ");
            }
            stringBuffer.append(amount + "\n");
            //如果超过一行
        } else {
            // For a label too long for one line, it grows from empty until label width + 4 +
            // amount width reaches 32, then is padded so the amount ends at column 32. For
            // example, an amount of width 4 closes the first line at label width 24 with 4 spaces.
            int l = ValidatorUtil.getCharacterCount(amount);
            int start = 0;
            int end = 0;
            int fristLineLength = 0;//第一行字符长度
            while (end <= content.length()) {
                String str = content.substring(start, end);
                //第一行
                if (start == 0) {
                    int strl = ValidatorUtil.getCharacterCount(str);
                    if (strl + 4 + l >= MAX_CHAR_EACH_LINE) {
                        int kongge2 = MAX_CHAR_EACH_LINE - ValidatorUtil.getCharacterCount(str) - l;
                        stringBuffer.append(str);
                        for (int k = 0; k < kongge2; k++) {
                            stringBuffer.append(" ");
                        }
                        stringBuffer.append(amount + "\n");
                        fristLineLength = ValidatorUtil.getCharacterCount(str);//记录第一行字符长度
                        start = end;
                    }
                    // 从第二行开始
                } else {
                    // Later lines break when their width equals the first line's width or one
                    // less, then are padded to 32 columns; the amount is not repeated.
                    if (ValidatorUtil.getCharacterCount(str) == fristLineLength - 1 || ValidatorUtil.getCharacterCount(str) == fristLineLength) {
                        stringBuffer.append(str);
                        int kongge2 = MAX_CHAR_EACH_LINE - ValidatorUtil.getCharacterCount(str);
                        for (int k = 0; k < kongge2; k++) {
                            stringBuffer.append(" ");
                        }
                        stringBuffer.append("\n");
                        start = end;
                    }
                }
                //特殊情况 如果不是刚好被整除
                if (end == content.length() && start != content.length()) {
                    // Same tail flush as in splicingTwoNum: leftover text shorter than a line is
                    // added without padding.
                    stringBuffer.append(str);
                    stringBuffer.append("\n");
                }
                end++;
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Right-aligns the number in a 7-column field: lengths 1 to 7 get 7 minus length spaces, so 3
     * becomes 6 spaces plus 3; longer numbers get 4 spaces and run past the field.
     */
    private static String appendMiddleNum(String str, String num) {
        if (TextUtils.isEmpty(str))
            return null;
        if (TextUtils.isEmpty(num))
            num = "0";
        StringBuffer stringBuffer = new StringBuffer();
        switch (num.length()) {
            case 1:
                stringBuffer.append("      ");
                break;
            case 2:
                stringBuffer.append("     ");
                break;
            case 3:
                stringBuffer.append("    ");
                break;
            case 4:
                stringBuffer.append("   ");
                break;
            case 5:
                stringBuffer.append("  ");
                break;
            case 6:
                stringBuffer.append(" ");
                break;
            case 7:

                break;
            default:
                stringBuffer.append("    ");
                break;
        }
        stringBuffer.append("" + num);
        return stringBuffer.toString();
    }

    /**
     * Same with a 9-column field: lengths 1 to 8 get 9 minus length spaces, e.g. 12.5 gets 5;
     * longer numbers get 3. With the 16-column label and the 7-column middle field this fills the
     * 32-column line.
     */
    private static String appendLastNum(String str, String num) {
        if (TextUtils.isEmpty(str))
            return null;
        if (TextUtils.isEmpty(num))
            num = "0";
        StringBuffer stringBuffer = new StringBuffer();
        switch (num.length()) {
            case 1:
                stringBuffer.append("        ");
                break;
            case 2:
                stringBuffer.append("       ");
                break;
            case 3:
                stringBuffer.append("      ");
                break;
            case 4:
                stringBuffer.append("     ");
                break;
            case 5:
                stringBuffer.append("    ");
                break;
            case 6:
                stringBuffer.append("   ");
                break;
            case 7:
                stringBuffer.append("  ");
                break;
            case 8:
                stringBuffer.append(" ");
                break;
            default:
                stringBuffer.append("   ");
                break;
        }
        stringBuffer.append(num);
        return stringBuffer.toString();
    }
}
