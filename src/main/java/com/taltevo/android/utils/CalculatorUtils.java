package com.taltevo.android.utils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Evaluates the arithmetic expressions of form formulas: numbers with + - * / and brackets.
 */
public class CalculatorUtils {

    /**
     * The value of the expression as plain decimal text, or "" when the text holds no operator or
     * can't be evaluated (then the caller reads the text itself as the number).
     */
    public static String conversion(String expression) {
        // Worked results: "1+2×3" gives "7", "10÷4" gives "2.5", and "-5" gives "" because it has
        // no operator.
        if (expression == null) {
            return "";
        }
        String expr = expression.replace(" ", "").replace("×", "*").replace("÷", "/");
        if (!hasOperator(expr)) {
            return "";
        }
        try {
            List<String> postfix = toPostfix(expr);
            BigDecimal value = evaluate(postfix);
            // stripTrailingZeros turns 10 into 1E+1, so toPlainString is needed to get "10" back.
            // Likewise "2.50" becomes "2.5".
            return value.stripTrailingZeros().toPlainString();
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * "2-3" and "(4)" count as operators. "-3" and "1E-5" do not.
     */
    private static boolean hasOperator(String expr) {
        for (int i = 0; i < expr.length(); i++) {
            char c = expr.charAt(i);
            if (c == '*' || c == '/' || c == '(' || c == ')') {
                return true;
            }
            // a leading sign or one following another operator is part of a number
            if ((c == '+' || c == '-') && i > 0 && !isOperatorChar(expr.charAt(i - 1)) && expr.charAt(i - 1) != 'E' && expr.charAt(i - 1) != 'e') {
                return true;
            }
        }
        return false;
    }

    private static boolean isOperatorChar(char c) {
        return c == '+' || c == '-' || c == '*' || c == '/' || c == '(';
    }

    /**
     * Brackets never reach this method: "(" is checked before every call.
     */
    private static int priority(String op) {
        return "*".equals(op) || "/".equals(op) ? 2 : 1;
    }

    /**
     * Infix to postfix (shunting-yard); unary +/- in front of a number or bracket becomes "0 x -".
     */
    private static List<String> toPostfix(String expr) {
        List<String> out = new ArrayList<>();
        Deque<String> ops = new ArrayDeque<>();
        int i = 0;
        boolean expectOperand = true;
        while (i < expr.length()) {
            char c = expr.charAt(i);
            // A sign belongs to the number only where an operand is expected and a digit or '.'
            // follows. So "-3" is one token, while "2-3" is three.
            if (Character.isDigit(c) || c == '.' || (expectOperand && (c == '-' || c == '+')
                    && i + 1 < expr.length() && (Character.isDigit(expr.charAt(i + 1)) || expr.charAt(i + 1) == '.'))) {
                int start = i;
                i++;
                while (i < expr.length() && (Character.isDigit(expr.charAt(i)) || expr.charAt(i) == '.')) {
                    i++;
                }
                out.add(expr.substring(start, i));
                expectOperand = false;
                continue;
            }
            // After "(", a following sign is unary again, as in "(-2)".
            if (c == '(') {
                ops.push("(");
                expectOperand = true;
            } else if (c == ')') {
                while (!ops.isEmpty() && !"(".equals(ops.peek())) {
                    out.add(ops.pop());
                }
                if (ops.isEmpty()) {
                    throw new IllegalArgumentException("unbalanced bracket");
                }
                ops.pop();
                expectOperand = false;
            } else if (c == '+' || c == '-' || c == '*' || c == '/') {
                String op = String.valueOf(c);
                // A unary sign before a bracket becomes "0 x -". For example, "-(2+3)" is
                // evaluated as 0 - 5.
                if (expectOperand) {
                    if (c == '*' || c == '/') {
                        throw new IllegalArgumentException("operator without operand");
                    }
                    out.add("0");
                }
                // Using >= pops operators of equal priority first, which makes them
                // left-associative: "8-3-2" gives 3, not 7.
                while (!ops.isEmpty() && !"(".equals(ops.peek()) && priority(ops.peek()) >= priority(op)) {
                    out.add(ops.pop());
                }
                ops.push(op);
                expectOperand = true;
            } else {
                throw new IllegalArgumentException("unexpected " + c);
            }
            i++;
        }
        while (!ops.isEmpty()) {
            String op = ops.pop();
            if ("(".equals(op)) {
                throw new IllegalArgumentException("unbalanced bracket");
            }
            out.add(op);
        }
        return out;
    }

    private static BigDecimal evaluate(List<String> postfix) {
        Deque<BigDecimal> stack = new ArrayDeque<>();
        for (String token : postfix) {
            switch (token) {
                case "+":
                case "-":
                case "*":
                case "/": {
                    // The right operand is popped first. Swapping a and b would invert - and /.
                    BigDecimal b = stack.pop();
                    BigDecimal a = stack.pop();
                    switch (token) {
                        case "+":
                            stack.push(a.add(b));
                            break;
                        case "-":
                            stack.push(a.subtract(b));
                            break;
                        case "*":
                            stack.push(a.multiply(b));
                            break;
                        default:
                            // DECIMAL64 rounds to 16 significant digits, so 1/3 gives
                            // 0.3333333333333333 instead of the ArithmeticException of an exact
                            // divide.
                            stack.push(a.divide(b, MathContext.DECIMAL64));
                            break;
                    }
                    break;
                }
                default:
                    stack.push(new BigDecimal(token));
            }
        }
        // Empty brackets "()" leave nothing on the stack and end here.
        if (stack.size() != 1) {
            throw new IllegalArgumentException("malformed expression");
        }
        return stack.pop();
    }
}
