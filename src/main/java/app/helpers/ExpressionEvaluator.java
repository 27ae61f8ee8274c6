/*
 * Evaluates a calculator expression string to an ICU BigDecimal. Function names are first replaced
 * by one-letter codes, so every operator is a single character. A shunting-yard pass then turns
 * the infix tokens into postfix order, with each function code emitted after its bracketed
 * argument. The postfix list is reduced with a stack: functions work in double, the four
 * arithmetic operators in BigDecimal, and powers choose exact or double math by exponent. A null
 * result means an exponent of 1000 or more.
 */
package app.helpers;

import android.icu.math.BigDecimal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public final class ExpressionEvaluator {

    /**
     * This list and functionNames are parallel: the name at index i becomes the code at index i.
     * "sin⁻¹" comes before "sin" so it is replaced whole, not turned into "s⁻¹". The same holds
     * for the other inverse functions.
     */
    public static final List<String> functionCodes = Arrays.asList("l", "g", "i", "a", "n", "v", "s", "c", "t", "e", "o");
    public static final List<String> functionNames = Arrays.asList("ln", "log", "sin⁻¹", "cos⁻¹", "tan⁻¹", "cot⁻¹", "sin", "cos", "tan", "exp", "cot");
    /**
     * This list and precedences are parallel. Functions rank 5, "^" ranks 4, "×" and "÷" rank 3,
     * "+" and "-" rank 2, and brackets rank 1. Every operator outranks "(", so no precedence pop
     * ever removes it from the stack.
     */
    public static final List<String> operators = Arrays.asList("l", "g", "i", "a", "n", "v", "s", "c", "t", "e", "o", "^", "×", "÷", "+", "-", "(", ")");
    public static final List<Integer> precedences = Arrays.asList(5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 4, 3, 3, 2, 2, 1, 1);

    // Converts the infix expression to postfix order, then evaluates the postfix tokens with a stack.
    public static BigDecimal evaluate(String expression) {
        for (int i = 0; i < functionNames.size(); i++) {
            expression = expression.replace(functionNames.get(i), functionCodes.get(i));
        }

        List<String> output = new ArrayList<>();
        List<String> operatorStack = new ArrayList<>();
        String temp;
        // Spaces are removed after the names are replaced, so the names must appear with the
        // spacing shown in functionNames.
        expression = expression.replace(" ", "");

        int i = 0;
        while (i < expression.length()) {
            temp = expression.substring(i, i + 1);
            StringBuilder sb = new StringBuilder();
            // Gathers a run of non-operator characters into one operand, so "12.5" becomes a
            // single token. The substring call throws past the end of the string, and the catch
            // ends the run there.
            while (!operators.contains(temp)) {
                sb.append(temp);
                i++;
                try {
                    temp = expression.substring(i, i + 1);
                } catch (Exception e) {
                    break;
                }
            }
            if (!sb.toString().isEmpty()) {
                output.add(sb.toString());
            }

            // A leading minus or one right after "(" is treated as 0 - x.
            if (i == 0 && "-".equals(temp)) {
                output.add("0");
            } else if (i != 0 && "-".equals(temp) && expression.charAt(i - 1) == '(') {
                output.add("0");
            }

            // At the end of the string temp is still the last non-operator character, so i is not
            // advanced here and the outer loop ends.
            if (operators.contains(temp)) {
                if (operatorStack.isEmpty()) {
                    operatorStack.add(temp);
                } else if ("(".equals(temp)) {
                    operatorStack.add(temp);
                } else if (")".equals(temp)) {
                    // This needs a matching "(" on the stack. Operators are popped to the output
                    // until it is found.
                    String end = operatorStack.get(operatorStack.size() - 1);
                    while (!"(".equals(end)) {
                        output.add(operatorStack.get(operatorStack.size() - 1));
                        operatorStack.remove(operatorStack.size() - 1);
                        end = operatorStack.get(operatorStack.size() - 1);
                    }
                    operatorStack.remove(operatorStack.size() - 1);
                    // Once "(" is removed, a function code left on top belongs to this bracket, so
                    // it is emitted after its argument. For example "s(0)" gives postfix 0 s. The
                    // catch covers an empty stack.
                    try {
                        if (functionCodes.contains(operatorStack.get(operatorStack.size() - 1))) {
                            output.add(operatorStack.get(operatorStack.size() - 1));
                            operatorStack.remove(operatorStack.size() - 1);
                        }
                    } catch (Exception ignored) {
                    }
                } else {
                    // Pops while the incoming operator ranks at or below the stack top. For
                    // "2×3+4", the "+" pops "×" and the postfix is 2 3 × 4 + = 10. Equal ranks
                    // also pop, so "2^3^2" groups as (2^3)^2 = 64.
                    int lastOperatorIdx = operators.indexOf(operatorStack.get(operatorStack.size() - 1));
                    int operatorPrecedence = precedences.get(lastOperatorIdx);
                    int currentOperatorPrecedence = precedences.get(operators.indexOf(temp));
                    if (currentOperatorPrecedence <= operatorPrecedence) {
                        while (currentOperatorPrecedence <= operatorPrecedence) {
                            output.add(operatorStack.get(operatorStack.size() - 1));
                            operatorStack.remove(operatorStack.size() - 1);
                            if (operatorStack.isEmpty()) {
                                break;
                            }
                            String lastOperatorOfStack = operatorStack.get(operatorStack.size() - 1);
                            operatorPrecedence = precedences.get(operators.indexOf(lastOperatorOfStack));
                        }
                        operatorStack.add(temp);
                    } else {
                        operatorStack.add(temp);
                    }
                }
                i++;
            }
        }
        // Leftover operators go out from the top of the stack down.
        while (!operatorStack.isEmpty()) {
            output.add(operatorStack.get(operatorStack.size() - 1));
            operatorStack.remove(operatorStack.size() - 1);
        }

        // Used as a stack: push and pop both work at the head.
        LinkedList<String> postFixStack = new LinkedList<>();
        for (String token : output) {
            if (operators.contains(token)) {
                BigDecimal result;
                if (functionCodes.contains(token)) {
                    // Function arguments and results are doubles, and trigonometric functions use
                    // radians. "v" is π/2 − atan(x) and "o" is 1/tan(x).
                    double x = Double.parseDouble(postFixStack.pop());
                    double fx;
                    switch (token) {
                        case "l": fx = Math.log(x); break;
                        case "g": fx = Math.log10(x); break;
                        case "i": fx = Math.asin(x); break;
                        case "a": fx = Math.acos(x); break;
                        case "n": fx = Math.atan(x); break;
                        case "o": fx = 1 / Math.tan(x); break;
                        case "s": fx = Math.sin(x); break;
                        case "c": fx = Math.cos(x); break;
                        case "t": fx = Math.tan(x); break;
                        case "v": fx = Math.PI / 2 - Math.atan(x); break;
                        case "e": fx = Math.exp(x); break;
                        default: fx = 0; break;
                    }
                    // ICU BigDecimal cannot hold NaN or infinity, so cases like ln(0) or sin⁻¹(2)
                    // throw NumberFormatException here.
                    result = BigDecimal.valueOf(fx);
                } else {
                    // The right operand is on top and is popped first. For "5-2", b is 2 and a is
                    // 5, giving 3.
                    BigDecimal b = new BigDecimal(postFixStack.pop());
                    BigDecimal a = new BigDecimal(postFixStack.pop());
                    result = a;
                    switch (token) {
                        case "×": result = result.multiply(b); break;
                        // Quotients keep 15 decimal places, rounded half up, so 1÷3 gives
                        // 0.333333333333333. A zero divisor throws ArithmeticException.
                        case "÷": result = result.divide(b, 15, BigDecimal.ROUND_HALF_UP); break;
                        case "+": result = result.add(b); break;
                        case "-": result = result.subtract(b); break;
                        // An exponent of 0 gives 1 and an exponent of 1 keeps a. Exponents below
                        // 1, including negatives and fractions, go through Math.pow. Exponents
                        // from above 1 up to below 1000 are exact when whole and use double
                        // otherwise. Any larger exponent yields null.
                        case "^":
                            if (b.compareTo(BigDecimal.ZERO) == 0) {
                                result = BigDecimal.ONE;
                                break;
                            } else if (b.compareTo(BigDecimal.ONE) == 0) {
                                break;
                            } else if (b.compareTo(BigDecimal.ONE) < 0) {
                                double doubleA = a.doubleValue();
                                double doubleB = b.doubleValue();
                                Double dou = Math.pow(doubleA, doubleB);
                                result = BigDecimal.valueOf(dou);
                                break;
                            } else if (b.compareTo(BigDecimal.valueOf(1000)) < 0) {
                                // Stripping trailing zeros lets "3.00" count as whole: scale 0 or
                                // less means no fractional digits. So 2^3.00 gives an exact 8,
                                // while 2^2.5 gives about 5.657 through double.
                                BigDecimal big = new BigDecimal(new java.math.BigDecimal(b.toBigDecimal().toPlainString()).stripTrailingZeros().toPlainString());
                                if (big.scale() <= 0) {
                                    result = a.pow(b);
                                } else {
                                    double doubleA = a.doubleValue();
                                    double doubleB = b.doubleValue();
                                    Double dou = Math.pow(doubleA, doubleB);
                                    result = BigDecimal.valueOf(dou);
                                }
                                break;
                            } else {
                                result = null;
                                break;
                            }
                        default: result = BigDecimal.ZERO;
                    }
                }
                // A null from the power case ends evaluation at once, so callers must handle a
                // null return.
                if (result == null) return null;
                // Stored as plain text with no exponent notation, so both Double.parseDouble and
                // new BigDecimal can read it back later.
                postFixStack.push(result.toBigDecimal().toPlainString());
            } else {
                postFixStack.push(token);
            }
        }

        // The last value left is the answer. An empty expression leaves the stack empty, and pop
        // then throws NoSuchElementException.
        String resultText = postFixStack.pop();
        return new BigDecimal(resultText);
    }
}
