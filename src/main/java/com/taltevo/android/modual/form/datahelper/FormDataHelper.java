/*
 * Turns a template string into display text using values from the DataPool registered under a form
 * key. transform runs two passes. mathCalculate replaces each math.sum/max/min/avg(${...}) call
 * with a number computed over that sub-form's rows. replaceVariable then substitutes one level of
 * ${...} references with the providers' current text. If the passes leave the string unchanged,
 * the caller's fallback is returned instead.
 */
package com.taltevo.android.modual.form.datahelper;

import com.taltevo.android.utils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormDataHelper {

    private static Comparator<BigDecimal> mComparator = (o1, o2) -> {
        if (o1 != null && o2 != null)
            return o1.compareTo(o2);
        return 0;
    };

    public static String transform(String formKey, String str, String failureDefaultValue) {
        if (Utils.isNullString(str)) {
            return failureDefaultValue;
        }

        String result = mathCalculate(formKey, str);
        // A null or empty formKey makes this return "", which differs from str and so is returned
        // instead of the fallback.
        result = replaceVariable(formKey, result);

        //未成功替换变量值时，则需要返回失败的默认值
        if (str.equals(result)) {
            result = failureDefaultValue;
        }

        return result;
    }

    /**
     * 步骤一：替换math函数
     */
    private static String mathCalculate(String formKey, String str) {

        // The matcher keeps scanning the original text while str is reassigned. replace then swaps
        // every identical call at once, and later matches of the same call find nothing left to
        // replace.
        Matcher matcher = Pattern.compile("math\\.(sum|max|min|avg)\\((.*?)\\)").matcher(str);
        DataPool dataPool = DataPoolHelper.register(formKey);
        BigDecimal result;
        while (matcher.find()) {
            String target = matcher.group(0);
            String function = matcher.group(1);
            // Group 2 such as "${order.price}" becomes "order.price", whose rows are then read as
            // "order.price.0", "order.price.1" and so on.
            String matchKey = FormCalculator.formatKey(matcher.group(2));

            int length = dataPool.getDataSize(matchKey);
            List<BigDecimal> values = new ArrayList<>();
            for (int i = 0; i < length; i++) {
                Data data = dataPool.getData(matchKey + "." + i);
                if (data != null) {
                    values.add(data.getValue());
                }
            }

            // Starting at 0 means max, min and avg over no usable rows print "0" rather than
            // leaving the call in place.
            result = new BigDecimal(0);
            if (function.equals("sum")) {
                for (BigDecimal value : values) {
                    if (value != null) {
                        result = result.add(value);
                    }
                }

            } else if (function.equals("max")) {
                values.removeAll(Collections.singleton(null));
                Collections.sort(values, mComparator);
                if (!values.isEmpty()) {
                    result = values.get(values.size() - 1);
                }

            } else if (function.equals("min")) {
                values.removeAll(Collections.singleton(null));
                Collections.sort(values, mComparator);
                if (!values.isEmpty()) {
                    result = values.get(0);
                }

            } else if (function.equals("avg")) {
                BigDecimal total = new BigDecimal(0);
                for (BigDecimal value : values) {
                    if (value != null) {
                        total = total.add(value);
                    }
                }

                if (!values.isEmpty()) {
                    // Divides by every row that had Data, nulls included; rows 2, 4 and null give
                    // 6 / 3 = 2.
                    result = new BigDecimal(total.doubleValue() / values.size());
                }
            }

            // Whole values print without decimals, so 6 gives "6" and 2.5 gives "2.5".
            if (result.intValue() == result.doubleValue()) { //无精度丢失
                str = str.replace(target, String.valueOf(result.intValue()));
            } else {
                str = str.replace(target, String.valueOf(result.doubleValue()));
            }
        }

        return str;
    }

    /**
     * 步骤二：只替换一层变量的值
     */
    private static String replaceVariable(String formKey, String str) {
        if (Utils.isNullString(formKey) || Utils.isNullString(str)){
            return "";
        }

        // The non-greedy group splits "${a}+${b}" into two matches, "a" and "b".
        Matcher matcher = Pattern.compile("\\$\\{(.*?)\\}").matcher(str);
        while (matcher.find()) {
            String target = matcher.group(0);
            String matchKey = matcher.group(1);
            // References with no entry or no text stay as written. Substituted text is not
            // rescanned, so a value that itself holds ${...} stays literal.
            Data data = DataPoolHelper.register(formKey).getData(matchKey);
            if (data != null && data.getFormDataProvider() != null && data.getFormDataProvider().getData() != null) {
                str = str.replace(target, data.getFormDataProvider().getData());
            }
        }

        return str;
    }
}
