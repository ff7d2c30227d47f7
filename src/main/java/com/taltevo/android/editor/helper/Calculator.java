/*
 * Evaluates arithmetic formulas whose operands are numbers or ${name} references, reading names
 * from the DataPool registered under the calculator's key. eval strips blanks, writes bracketed
 * SUM bodies out row by row and resolves innermost brackets through fresh Calculators. It then
 * splits the flat text into mValueKey and mOperator and reduces them: * and / left to right, then
 * every -, then every +. A SUM body goes through sum and calculatorSumResult, which run the same
 * reduction once per row and add the results. bracketsCount and both lists are overwritten by each
 * run, so one instance serves one evaluation at a time.
 */
package com.taltevo.android.editor.helper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 计算器
 *
 * */
public class Calculator {

    /**
     * 计算器唯一标识，用于注册DataPool
     */
    private String mKey;

    /**
     * 计算器订阅的数据源
     */
    private DataPool mDataPool;

    /**
     * Operator i joins operands i and i+1, so a well-formed formula such as a+b*c gives [+, *]
     * here and [a, b, c] in mValueKey.
     */
    private List<String> mOperator = new ArrayList<>(); //运算符
    /**
     * Holds field names with the ${ } wrapper stripped and literal numbers; during reduction,
     * intermediate results are written back here as strings.
     */
    private List<String> mValueKey = new ArrayList<>(); //参与运算的值或key

    /**
     * 括号的数量
     */
    private int bracketsCount;

    /**
     * 构造函数，完成DataPool的订阅
     *
     * @param key 指定计算器和dataPool的唯一标识
     * */
    public Calculator(String key) {
        mDataPool = DataPoolHelper.register(key); //注册DataPool
        mKey = key;
    }

    public String getKey() {
        return mKey;
    }

    /**
     * Changing the key does not re-register: mDataPool stays the pool obtained in the constructor,
     * while bracket sub-calculators are built with the new key.
     */
    public void setKey(String key) {
        mKey = key;
    }
    /**
     * 订阅公式中变更的数据域
     */
    public List<String> subscribe(String formula) {
        // Lists each ${...} reference in order of appearance with its wrapper stripped, keeping
        // duplicates; ${e03}+${e04} gives [e03, e04].
        List<String> fields = new ArrayList<>();
        int start = 0;
        int end = 0;
        while (true) {
            // Each search resumes just after the previous closing brace.
            start = formula.indexOf("$", end);
            if (start < 0) {
                break;
            }
            end = formula.indexOf("}", start + 1);
            end += 1;
            String field = formula.substring(start, end);
            fields.add(formatKey(field));
        }
        return fields;
    }

    /**
     * 去掉公式中的空格
     */
    public String formatString(String source) {
        // Drops every character at or below code 32, so spaces, tabs and line breaks all go; "${a}
        // + 2" becomes "${a}+2".
        char[] formulaArr = source.toCharArray();
        StringBuilder transferredString = new StringBuilder();
        for (char c : formulaArr) {
            if (c > 32) {
                transferredString.append(c);
            }
        }
        return transferredString.toString();
    }

    private BigDecimal sum(String content) {
        // Works like eval without the SUM row expansion: brackets are resolved by
        // bracketsSumCalculator and the flat text is reduced row by row.
        content = formatString(content);

        // Unequal counts of '(' and ')' make the whole sum 0.
        if (!isDouble(content)) {
            return new BigDecimal(0);
        }

        if(bracketsCount != 0) {
            content = bracketsSumCalculator(content);
        }
        parseFunction(content);
        return calculatorSumResult();
    }

    /**
     * Uses the same innermost-first walk as bracketsCalculator, but each bracket body is passed to
     * sum. Inside a SUM body, a bracket therefore contributes its total over the rows.
     */
    private String bracketsSumCalculator(String content) {

        int beginIndex = 0;
        while (bracketsCount > 0) {
            // 找到最内层的"("
            int endIndex = 0;
            beginIndex = content.indexOf('(', beginIndex);

            int nextBeginIndex = content.indexOf('(', beginIndex + 1);
            endIndex = content.indexOf(')', beginIndex + 1);

            while (nextBeginIndex != -1 && (nextBeginIndex == -1 || nextBeginIndex <= endIndex)) {
                beginIndex = nextBeginIndex;
                nextBeginIndex = content.indexOf('(', beginIndex + 1);
            }
            endIndex = content.indexOf(')', beginIndex + 1);

            endIndex = endIndex + 1;
            String temp = content.substring(beginIndex + 1, endIndex - 1);

            // A new Calculator keeps this one's operand, operator and bracket state untouched
            // while the inner text is worked out.
            BigDecimal _result = new Calculator(mKey).sum(temp);
            String head = (beginIndex == 0) ? "" : content.substring(0, beginIndex);
            String tail = (content.length() == endIndex) ? "" : content.substring(endIndex, content.length());
            // The result's decimal text replaces the bracket along with its parentheses, and one
            // fewer pair remains to resolve.
            content = head + _result + tail;
            bracketsCount--;
        }
        return content;
    }


    /**
     * 计算公式，返回计算结果。一个计算器可以多次运行计算
     *
     * @param content 公式内容，如：${e03}+${e04}
     * */
    public BigDecimal eval(String content) {
        content = formatString(content);
        // SUM expansion runs first because it adds brackets, which the count below must include.
        content = sumRows(content);

        // Unbalanced brackets make the result 0 instead of failing.
        if (!isDouble(content)) {
            return new BigDecimal(0);
        }

        if(bracketsCount != 0) {
            // Brackets are resolved before parsing because parseFunction treats '(' and ')' as
            // ordinary operand characters.
            content = bracketsCalculator(content);
        }
        parseFunction(content);
        return calculatorResult();

    }


    /**
     * Row count comes from the first operand the pool reports rows for; if none has rows, no row
     * is evaluated and the sum is 0. For example, if the pool reports two rows of T.a holding 3
     * and 5 and none for 2, then SUM(${T.a}*2) gives 6 + 10 = 16.
     */
    private BigDecimal calculatorSumResult() {
        //  1. 找出第一个变量，确定是几条数据参与计算
        int size = 0;
        for (String key : mValueKey) {
            size = mDataPool.getDataSize(key);
            if (size > 0) {
                break;
            }
        }

        // 2. 需要循环size次，得到最终结果
        ArrayList<BigDecimal> result = new ArrayList<>();
        // Each row works on copies, so the parsed lists stay intact for the next row.
        for (int i = 0; i < size; i++) {
            ArrayList<String> tmpOperator = new ArrayList<>();
            tmpOperator.addAll(mOperator);
            ArrayList<String> tmpValueKey = new ArrayList<>();
            tmpValueKey.addAll(mValueKey);

            int index = 0;
            while (tmpOperator.size() > index && tmpValueKey.size() > 1) {
                String operator = tmpOperator.get(index);
                if ("/".equals(operator)) {
                    String _a = tmpValueKey.remove(index);
                    BigDecimal _b;
                    String _c = tmpValueKey.remove(index);
                    BigDecimal _d;
                    // Operands with rows are read as key.i and the rest as given, so for row 1 T.a
                    // becomes T.a.1 while 2 stays 2.
                    int _as = mDataPool.getDataSize(_a);
                    int _cs = mDataPool.getDataSize(_c);
                    if (_as > 0 && _cs > 0) {
                        _b = getValueByKey(_a + "." + i);
                        _d = getValueByKey(_c + "." + i);
                    } else if (_as == 0 && _cs > 0) {
                        _b = getValueByKey(_a);
                        _d = getValueByKey(_c + "." + i);
                    } else if (_as > 0 && _cs == 0) {
                        _b = getValueByKey(_a + "." + i);
                        _d = getValueByKey(_c);
                    } else {
                        _b = getValueByKey(_a);
                        _d = getValueByKey(_c);
                    }
                    // 除数为0时结果记为0
                    BigDecimal c = _d.floatValue() == 0 ? new BigDecimal(0)
                            : _b.divide(_d, 2, BigDecimal.ROUND_HALF_UP);
                    // Quotients carry two decimals rounded half up, so 7 / 3 gives 2.33.
                    tmpValueKey.add(index, c.toString());
                    tmpOperator.remove(index);
                } else if ("*".equals(operator)) {
                    String _a = tmpValueKey.remove(index);
                    BigDecimal _b;
                    String _c = tmpValueKey.remove(index);
                    BigDecimal _d;
                    int _as = mDataPool.getDataSize(_a);
                    int _cs = mDataPool.getDataSize(_c);
                    if (_as > 0 && _cs > 0) {
                        _b = getValueByKey(_a + "." + i);
                        _d = getValueByKey(_c + "." + i);
                    } else if (_as == 0 && _cs > 0) {
                        _b = getValueByKey(_a);
                        _d = getValueByKey(_c + "." + i);
                    } else if (_as > 0 && _cs == 0) {
                        _b = getValueByKey(_a + "." + i);
                        _d = getValueByKey(_c);
                    } else {
                        _b = getValueByKey(_a);
                        _d = getValueByKey(_c);
                    }

                    BigDecimal c = _b.multiply(_d);
                    tmpValueKey.add(index, String.valueOf(c));
                    tmpOperator.remove(index);
                } else {
                    index++;
                }
            }
            // Subtractions run before additions, each pass left to right; 10-2+3 becomes 8+3 and
            // then 11.
            int index1 = 0;
            while (tmpOperator.size() > index1 && tmpValueKey.size() > 1) {
                String operator = tmpOperator.get(index1);
                if ("-".equals(operator)) {
                    String _a = tmpValueKey.remove(index1);
                    BigDecimal _b;
                    String _c = tmpValueKey.remove(index1);
                    BigDecimal _d;
                    int _as = mDataPool.getDataSize(_a);
                    int _cs = mDataPool.getDataSize(_c);
                    if (_as > 0 && _cs > 0) {
                        _b = getValueByKey(_a + "." + i);
                        _d = getValueByKey(_c + "." + i);
                    } else if (_as == 0 && _cs > 0) {
                        _b = getValueByKey(_a);
                        _d = getValueByKey(_c + "." + i);
                    } else if (_as > 0 && _cs == 0) {
                        _b = getValueByKey(_a + "." + i);
                        _d = getValueByKey(_c);
                    } else {
                        _b = getValueByKey(_a);
                        _d = getValueByKey(_c);
                    }

                    BigDecimal c = _b.subtract(_d);
                    tmpValueKey.add(index1, String.valueOf(c));
                    tmpOperator.remove(index1);
                } else {
                    index1++;
                }
            }

            int index2 = 0;
            while (tmpOperator.size() > index2 && tmpValueKey.size() > 1) {
                String operator = tmpOperator.get(index2);
                if ("+".equals(operator)) {
                    String _a = tmpValueKey.remove(index2);
                    BigDecimal _b;
                    String _c = tmpValueKey.remove(index2);
                    BigDecimal _d;
                    int _as = mDataPool.getDataSize(_a);
                    int _cs = mDataPool.getDataSize(_c);
                    if (_as > 0 && _cs > 0) {
                        _b = getValueByKey(_a + "." + i);
                        _d = getValueByKey(_c + "." + i);
                    } else if (_as == 0 && _cs > 0) {
                        _b = getValueByKey(_a);
                        _d = getValueByKey(_c + "." + i);
                    } else if (_as > 0 && _cs == 0) {
                        _b = getValueByKey(_a + "." + i);
                        _d = getValueByKey(_c);
                    } else {
                        _b = getValueByKey(_a);
                        _d = getValueByKey(_c);
                    }

                    BigDecimal c = _b.add(_d);
                    tmpValueKey.add(index2, String.valueOf(c));
                    tmpOperator.remove(index2);
                } else {
                    index2++;
                }
            }

            // 只剩一个变量时，取其在第i条数据中的值
            if (tmpValueKey.size() == 1) {
                String _a = tmpValueKey.remove(0);
                BigDecimal _b;
                int _as = mDataPool.getDataSize(_a);
                if (_as > 0) {
                    _b = getValueByKey(_a + "." + i);
                } else {
                    _b = getValueByKey(_a);
                }
                tmpValueKey.add(0, String.valueOf(_b));
            }
            BigDecimal ret;
            if (tmpValueKey.size() == 1) {
                ret = getValueByKey(tmpValueKey.get(0));
            } else {
                ret = new BigDecimal(0);
            }
            result.add(ret);
        }

        // 3.对 result 里的每一个结果进行求和
        BigDecimal sum = new BigDecimal(0);
        for (BigDecimal it : result) {
            // A null row result is added as 0.
            if (it == null) {
                it = new BigDecimal(0);
            }
            sum = sum.add(it);
        }

        return sum;
    }

    /**
     * Returns true when the text holds as many '(' as ')', setting bracketsCount to that number;
     * otherwise it sets the count to 0 and returns false. Only the totals after the last character
     * decide.
     */
    private boolean isDouble(String content) {
        char[] strArs = content.toCharArray();
        int beginNum = 0;
        int endNum = 0;
        boolean needPlus = true;
        for (char a : strArs) {
            if ('(' == a) {
                beginNum++;
            } else if (')' == a) {
                endNum++;
            }
            if (beginNum == endNum) {
                bracketsCount = beginNum;
                needPlus = true;
            } else {
                bracketsCount = 0;
                needPlus = false;
            }
        }
        return needPlus;
    }

    /**
     * Resolves one innermost pair per pass, bracketsCount times, splicing each result back into
     * the text.
     */
    private String bracketsCalculator(String content) {

        int beginIndex = 0;
        while (bracketsCount > 0) {
            // 找到最内层的"("
            int endIndex = 0;
            beginIndex = content.indexOf('(', beginIndex);

            int nextBeginIndex = content.indexOf('(', beginIndex + 1);
            endIndex = content.indexOf(')', beginIndex + 1);

            // Moves to the last '(' that opens before the first ')' after it. In (a*(b+c)), the
            // '(' at 3 comes before the ')' at 7, so b+c is worked out first.
            while (nextBeginIndex != -1 && (nextBeginIndex == -1 || nextBeginIndex <= endIndex)) {
                beginIndex = nextBeginIndex;
                nextBeginIndex = content.indexOf('(', beginIndex + 1);
            }
            endIndex = content.indexOf(')', beginIndex + 1);
            // The three characters before the '(' decide whether this pair is a SUM call, matched
            // in any letter case.
            String beforeBeginIndex = content.substring(beginIndex - 3 <0 ? 0:beginIndex -3,beginIndex <0 ? 0:beginIndex);
            boolean isSumAction = false;
            isSumAction = beforeBeginIndex.equalsIgnoreCase("SUM");


            endIndex = endIndex + 1;
            String temp = content.substring(beginIndex + 1, endIndex - 1);


            Calculator calculator = new Calculator(mKey);
            if (isSumAction) {
                BigDecimal _result = calculator.sum(temp);
                // 连同前面的"SUM"一起替换
                String head = (beginIndex == 0) ? "" : content.substring(0, beginIndex - 3);
                String tail = (content.length() == endIndex) ? "" : content.substring(endIndex, content.length());
                content = head + _result + tail;
            } else {
                // A plain bracket goes through eval, including that method's own SUM expansion.
                BigDecimal _result = calculator.eval(temp);
                String head = (beginIndex == 0) ? "" : content.substring(0, beginIndex);
                String tail = (content.length() == endIndex) ? "" : content.substring(endIndex, content.length());
                content = head + _result + tail;
            }
            bracketsCount--;
        }
        return content;
    }

    /**
     * Writes out each SUM whose body holds brackets as one bracket a row, e.g. with two rows
     * SUM((${T.a}+${T.b})*${T.c}) becomes (0+((${T.a.0}+${T.b.0})*${T.c.0})+((${T.a.1}+${T.b.1})*${T.c.1})),
     * so the brackets of its body are worked out for each row, not once over the whole field.
     */
    private String sumRows(String content) {
        int beginIndex = -1;
        while ((beginIndex = content.indexOf('(', beginIndex + 1)) >= 0) {
            if (beginIndex < 3 || !content.substring(beginIndex - 3, beginIndex).equalsIgnoreCase("SUM")) {
                continue;
            }
            // the ")" that closes this "("
            int endIndex = beginIndex;
            int depth = 0;
            do {
                char c = content.charAt(endIndex++);
                depth += (c == '(') ? 1 : (c == ')') ? -1 : 0;
            } while (depth > 0 && endIndex < content.length());
            String body = content.substring(beginIndex + 1, endIndex - 1);
            // Unmatched brackets and bodies without brackets stay as they are; bracketsCalculator
            // later hands those to sum.
            if (depth != 0 || body.indexOf('(') < 0) {
                continue;
            }
            // As in calculatorSumResult, the first multi-row field gives the number of rows.
            int size = 0;
            for (String key : subscribe(body)) {
                size = mDataPool.getDataSize(key);
                if (size > 0) {
                    break;
                }
            }
            // Starting with 0 turns a SUM with no rows into (0) rather than empty brackets.
            StringBuilder rows = new StringBuilder("(0");
            for (int i = 0; i < size; i++) {
                rows.append("+(").append(motifyFormulaPosition(body, i)).append(")");
            }
            // The expanded text replaces SUM and its brackets, and the search goes on from
            // beginIndex+1 in the new text.
            content = content.substring(0, beginIndex - 3) + rows + ")" + content.substring(endIndex);
        }
        return content;
    }

    /**
     * 解析公式
     */
    private void parseFunction(String source) {
        // Clearing first lets one instance parse one formula after another.
        mOperator.clear();
        mValueKey.clear();

        char[] formulaArr = source.toCharArray();
        int currentIndex = 0;
        int beginIndex = 0;
        for (char c : formulaArr) {
            currentIndex++;
            int localCurrentIndex = currentIndex - 1;
            // A character that starts a token is kept as part of it, so a minus at the start or
            // right after an operator acts as a sign: 2*-3 yields operands 2 and -3 with the
            // single operator *.
            if (beginIndex == localCurrentIndex) {
                if (currentIndex == formulaArr.length) {
                    mValueKey.add(formatKey(source.substring(beginIndex, currentIndex).trim()));
                }
                continue;
            } else {
                if (c == '/') {
                    mOperator.add("/");
                    mValueKey.add(formatKey(source.substring(beginIndex, currentIndex - 1).trim()));
                    beginIndex = currentIndex;
                } else if (c == '*') {
                    mOperator.add("*");
                    mValueKey.add(formatKey(source.substring(beginIndex, currentIndex - 1).trim()));
                    beginIndex = currentIndex;
                } else if (c == '+') {
                    mOperator.add("+");
                    mValueKey.add(formatKey(source.substring(beginIndex, currentIndex - 1).trim()));
                    beginIndex = currentIndex;
                } else if (c == '-') {
                    mOperator.add("-");
                    mValueKey.add(formatKey(source.substring(beginIndex, currentIndex - 1).trim()));
                    beginIndex = currentIndex;
                } else {
                    // The last token is closed at the end of the text, since no operator follows
                    // it.
                    if (currentIndex == formulaArr.length) {
                        mValueKey.add(formatKey(source.substring(beginIndex, currentIndex).trim()));
                    }
                }
            }
        }

        // 只有一个数值
        if (formulaArr.length == 1 && mValueKey.isEmpty()) {
            mValueKey.add(source);
        }
    }

    /**
     * 计算公式的运行结果
     */
    private BigDecimal calculatorResult() {

        // For example, ${a}+6/4*2 parses to [a, 6, 4, 2] with [+, /, *]. The first pass skips +
        // and produces 1.50 and then 3.00; the plus pass then adds a to 3.00.
        int index = 0;
        while (mOperator.size() > index && mValueKey.size() > 1) {
            String operator = mOperator.get(index);
            if ("/".equals(operator)) {
                // Here _d is the dividend and _b the divisor.
                BigDecimal _d = getValueByKey(mValueKey.remove(index));
                BigDecimal _b = getValueByKey(mValueKey.remove(index));
                // 除数为0时结果记为0
                BigDecimal x = _b.floatValue() == 0 ? new BigDecimal(0)
                        : _d.divide(_b, 2, BigDecimal.ROUND_HALF_UP);

                mValueKey.add(index, String.valueOf(x));
                mOperator.remove(index);
            } else if ("*".equals(operator)) {
                BigDecimal _b = getValueByKey(mValueKey.remove(index));
                BigDecimal _d = getValueByKey(mValueKey.remove(index));

                BigDecimal x = _b.multiply(_d);
                mValueKey.add(index, String.valueOf(x));
                mOperator.remove(index);
            } else {
                index++;
            }
        }
        int index1 = 0;
        while (mOperator.size() > index1 && mValueKey.size() > 1) {
            String operator = mOperator.get(index1);
            if ("-".equals(operator)) {
                BigDecimal _b = getValueByKey(mValueKey.remove(index1));
                BigDecimal _d = getValueByKey(mValueKey.remove(index1));

                BigDecimal x = _b.subtract(_d);
                mValueKey.add(index1, String.valueOf(x));
                mOperator.remove(index1);
            } else {
                index1++;
            }
        }

        int index2 = 0;
        while (mOperator.size() > index2 && mValueKey.size() > 1) {
            String operator = mOperator.get(index2);
            if ("+".equals(operator)) {
                BigDecimal _b = getValueByKey(mValueKey.remove(index2));
                BigDecimal _d = getValueByKey(mValueKey.remove(index2));

                BigDecimal x = _b.add(_d);
                mValueKey.add(index2, String.valueOf(x));
                mOperator.remove(index2);
            } else {
                index2++;
            }
        }

        // A lone operand, as in the formula ${a}, is read straight from the pool; any other
        // operand count gives 0.
        if (mValueKey.size() == 1) {
            BigDecimal x = getValueByKey(mValueKey.get(0));
            return x;
        }
        return new BigDecimal(0);
    }

    /**
     * 根据fieldName 从DataPool中读取字段对应的值。若没有则直接使用传入的值
     */
    private BigDecimal getValueByKey(String key) {

        // Pool data takes precedence; otherwise the key is read as a number, so "1.50" gives 1.50
        // and an unknown name or other non-numeric text gives 0.
        String valueFromData = "";
        Data data = mDataPool.getData(key);
        if(data != null) {
            return data.getValue();
        } else {
            valueFromData = key;
        }

        try {
            return new BigDecimal(valueFromData);
        } catch (NumberFormatException e) {
            return new BigDecimal(0);
        }
    }

    private String formatKey(String field) {
        String name = field;
        // "${e03}" becomes "e03"; text not starting with $ comes back unchanged, and a $-prefixed
        // field must end with its closing brace.
        if(field.startsWith("$")){
            // 去掉"${"和"}"
            name = name.substring(2, name.length() - 1);
        }

        return name;
    }

    /**
     * 修改包含在引用公式中的坐标
     */
    public String motifyFormulaPosition(String refFormula, int position) {
        List<String> fields = new ArrayList<>();
        int start = 0;
        int end = 0;
        String checkedStr = refFormula;
        while (true) {
            start = checkedStr.indexOf("$", end);
            if (start < 0) {
                break;
            }
            end = checkedStr.indexOf("}", start + 1);
            end += 1;
            String field = checkedStr.substring(start, end);
            // 针对主表的数据不能修改坐标
            if (formatKey(field).split("\\.").length == 1) {
                continue;
            }
            // 如果判断为子表的数据则修改坐标
            String fieldName = formatKey(field);
            fieldName += ("." + position);
            checkedStr = checkedStr.substring(0, start) + "${" + fieldName + "}" + checkedStr.substring(end, checkedStr.length());
            // The rewritten field grew by the dot plus the row digits, so end moves past its new
            // closing brace before the next search.
            end += String.valueOf(position).length();
            end += 1;
        }
        return checkedStr;
    }
}
