/*
 * Evaluates formula strings against the values in the DataPool registered for this calculator's
 * key. calculate rewrites × and ÷ and collapses math.sum/max/min/avg(${...}) calls over sub-form
 * rows into numbers. It then replaces each remaining ${...} reference with the provider's current
 * text and passes the expression to CalculatorUtils.conversion, parsing the outcome as a
 * BigDecimal. subscribe lists the keys a formula references, in the stripped form formatKey
 * produces. A missing value or a parse failure yields null.
 */
package com.taltevo.android.modual.form.datahelper;

import com.taltevo.android.utils.CalculatorUtils;
import com.taltevo.android.utils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FormCalculator {

    /**
     * Treats a null on either side as equal; max and min strip nulls before sorting anyway.
     */
    private Comparator<BigDecimal> mComparator = (o1, o2) -> {
        if (o1 != null && o2 != null)
            return o1.compareTo(o2);
        return 0;
    };

    private String mKey;
    private DataPool mDataPool;


    public FormCalculator(String key) {
        mKey = key;
        // The pool is looked up once, here, and used by all later calculations.
        mDataPool = DataPoolHelper.register(mKey);
    }


    public String getKey() {
        return mKey;
    }

    /**
     * Changes only the stored key; mDataPool stays the pool registered in the constructor.
     */
    public void setKey(String key) {
        mKey = key;
    }

    /**
     * 提取公式中引用的变量key
     */
    public List<String> subscribe(String content) {
        List<String> keys = new ArrayList<>();

        if (Utils.isNullString(content)) {
            return keys;
        }

        int prev = 0;
        int next;
        String matchKey = null;
        // Each "$" starts a reference that ends at the next "}", and each "$" must have a "}"
        // after it. For example, "${a}+${b.c}" yields ["a", "b.c"].
        while ((prev = content.indexOf("$", prev)) >= 0) {
            next = content.indexOf("}", prev + 1) + 1;
            matchKey = content.substring(prev, next);
            matchKey = formatKey(matchKey);
            keys.add(matchKey);
            prev = next;
        }

        return keys;
    }

    /**
     * Keys not starting with "$" come back unchanged; "${a.b}" becomes "a.b".
     */
    public static String formatKey(String key) {
        if (key.startsWith("$")) {
            key = key.substring(2, key.length() - 1);
        }

        return key;
    }

    /**
     * 计算
     */
    public BigDecimal calculate(String content, Integer index) {
        if (Utils.isNullString(content)) {
            return null;
        }

        // Display operators become * and / before any parsing.
        content = content.replace("×", "*");
        content = content.replace("÷", "/");

        // Functions are reduced first, so their ${...} arguments are consumed before plain
        // variable substitution.
        content = functionCalculate(content);

        int prev = 0;
        int next;
        int start;
        StringBuilder sb = new StringBuilder();
        String matchKey = null;
        while ((start = content.indexOf("$", prev)) >= 0) {
            next = content.indexOf("}", start + 1) + 1;
            matchKey = content.substring(start, next);

            matchKey = formatKey(matchKey);
            // With an index, a sub-form reference gets the row appended: "${order.price}" at index
            // 2 becomes "order.price.2", which DataPool resolves to that row's field, while
            // one-part keys stay as they are.
            if (index != null && matchKey.contains(".")) { //sub form
                matchKey = matchKey + "." + index;
            }

            // Copies the literal text between the previous reference and this one.
            sb.append(content.substring(prev, start));

            //替换公式内的变量
            String dataKey = null;
            // The same lookup runs up to four times; each step must be non-null before the
            // provider's text is used.
            if (mDataPool.getData(matchKey) != null
                                && mDataPool.getData(matchKey).getFormDataProvider() != null
                                && mDataPool.getData(matchKey).getFormDataProvider().getData() != null) {
                dataKey = mDataPool.getData(matchKey).getFormDataProvider().getData();
            }

            if (Utils.isNullString(dataKey)) { //如果有变量的结果没有，则最终结果也没有
                return null;
            }

            sb.append(dataKey);
            prev = next;
        }

        // Appends whatever follows the last reference, such as "*2" in "${a}*2".
        if (prev < content.length()) {
            sb.append(content.substring(prev));
        }

        //公式转成计算表达式
        content = sb.toString();
        content = CalculatorUtils.conversion(content);

        BigDecimal result;
        try {
            // When conversion returns an empty string, the substituted text itself is parsed; a
            // formula of just "${a}" with a = "12.5" gives 12.5.
            if (Utils.isNullString(content)) { //转换失败，代表没有公式
                content = sb.toString();
            }

            // Any text that is not a plain number makes this throw, and the catch returns null.
            result = new BigDecimal(content);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return result;
    }

    /**
     * Walks each "(" and, where isBracketOfMath confirms a math.xxx(...) call whose argument is a
     * single ${...}, swaps the whole call for its computed value while copying the surrounding
     * text. For example, "1+math.sum(${a.b})" with rows 2 and 4 becomes "1+6.0".
     */
    private String functionCalculate(String content) {
        StringBuilder sb = new StringBuilder();
        int prev = 0;
        int last = 0;
        int next;
        int size = content.length();
        String matchKey;
        String functionKey;
        while (prev < size) {
            if (content.charAt(prev) == '(') {
                next = content.indexOf(")", prev + 1);
                if (isBracketOfMath(content, prev, next)) {
                    matchKey = content.substring(prev + 1, next);

                    if (matchKey.startsWith("${") && matchKey.endsWith("}")) {
                        functionKey = formatKey(matchKey);
                        // Row count of the referenced sub-form; each row is then read as
                        // "form.field.i".
                        int length = mDataPool.getDataSize(functionKey);
                        List<BigDecimal> values = new ArrayList<>();
                        for (int i = 0; i < length; i++) {
                            Data data = mDataPool.getData(functionKey + "." + i);
                            if (data != null) {
                                values.add(data.getValue());
                            }
                        }

                        // The three characters before "(" name the function, such as "sum" in
                        // "math.sum(".
                        String funcType = content.substring(prev > 3 ? prev - 3 : 0, prev);
                        BigDecimal result = null;

                        if (funcType.equals("sum")) {
                            result = new BigDecimal(0);
                            for (BigDecimal value : values) {
                                if (value != null) {
                                    result = result.add(value);
                                }
                            }

                        } else if (funcType.equals("max")) {
                            values.removeAll(Collections.singleton(null));
                            Collections.sort(values, mComparator);
                            // max and min drop null values before sorting; an empty list leaves
                            // the result null.
                            result = values.isEmpty() ? null : values.get(values.size() - 1);

                        } else if (funcType.equals("min")) {
                            values.removeAll(Collections.singleton(null));
                            Collections.sort(values, mComparator);
                            result = values.isEmpty() ? null : values.get(0);

                        } else if (funcType.equals("avg")) {
                            BigDecimal total = new BigDecimal(0);
                            for (BigDecimal value : values) {
                                if (value != null) {
                                    total = total.add(value);
                                }
                            }

                            // avg divides by the count including null values but sums only
                            // non-null ones; an empty list leaves the result null.
                            result = values.isEmpty() ? null : new BigDecimal(total.doubleValue() / values.size());
                        }

                        // A null result leaves the call out of sb and last unchanged, so the next
                        // copy starting from last carries the call's original text.
                        if (result != null) {
                            // 追加上一个函数之后到"math."之前的内容
                            if (last == 0) {
                                // prev - 8 is where "math." begins. For example, in
                                // "math.sum(${a.b})+math.max(${a.c})", the first call copies
                                // nothing before index 0 and sets last to 15; the second then
                                // copies index 16 to 17, which is "+".
                                sb.append(content.substring(last, prev - 8));
                            } else if (++last < size && last <= prev - 8) {
                                sb.append(content.substring(last, prev - 8));
                            }
                            // doubleValue always prints a decimal point, so a sum of 6 becomes
                            // "6.0".
                            sb.append(result.doubleValue());
                            prev = next;
                            last = prev;
                        }
                    }
                }
            }

            prev++;
        }

        // No call was replaced, so the content comes back untouched.
        if (sb.length() == 0) {
            return content;
        }

        // last points at the final ")" of the last replaced call, so the copy starts one past it.
        if (last + 1 < size) {
            sb.append(content.substring(last + 1));
        }

        return sb.toString();
    }

    /**
     * Takes the text from eight characters before "(" through ")" and requires all of it to match,
     * such as "math.avg(${a.b})". A "(" within the first eight characters or a missing ")" makes
     * substring throw, and the result stays false.
     */
    private static boolean isBracketOfMath(String content, int left, int right) {
        boolean result = false;
        try {
            String subStr = content.substring(left - 8, right + 1);
            String pattern = "math\\.(sum|max|min|avg)\\((.*?)\\)";
            result = subStr.matches(pattern);
        } catch (Exception e) {
        }
        return result;
    }
}
