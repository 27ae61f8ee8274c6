/*
 * Holds the converter keypad's expression and its computed value as LiveData for the screen. input
 * and delete take the current text and publish a new one; input first checks the key against the
 * expression's last character and last number. calculate prepares the text, evaluates it, and
 * publishes either the number or a message. The two counters grow by one for each accepted key and
 * each evaluated value.
 */
package app.helpers;

import android.view.View;
import android.widget.Button;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The converter keypad's state: the expression being typed (inputText) and its value
 * (resultText), worked out with ExpressionEvaluator. Values are set on the calling (main) thread,
 * so observers have seen them when a call returns.
 */
public final class ConvertViewModel extends ViewModel {

    /**
     * The four binary operators as they are typed; "%" is handled on its own, as a postfix on a
     * number.
     */
    private static final String OPERATORS = "+-×÷";

    public final MutableLiveData<String> inputText = new MutableLiveData<>();
    public final MutableLiveData<String> resultText = new MutableLiveData<>();
    /** Keys taken into the expression since the last Clean. */
    public int inputCounter;
    /** Values worked out since the last Clean. */
    public int resultCounter;

    /**
     * Appends the pressed key's text (a digit, ".", an operator or "%") to current. Right after a
     * result (afterResult) a digit or "." starts a new expression, while an operator goes on from
     * the result. An operator replaces an operator before it; only "-" may start an expression;
     * "%" follows a digit only; a number takes one ".".
     */
    public void input(String current, View key, boolean afterResult) {
        String keyText = ((Button) key).getText().toString();
        boolean isOperator = OPERATORS.contains(keyText);
        // For example, after the result "12", key "5" gives "5", while "+" gives "12+" and "%"
        // gives "12%".
        if (afterResult && !isOperator && !"%".equals(keyText)) {
            current = "";
        }
        // A space stands for an empty expression, so the digit test for "%" fails on it.
        char last = current.isEmpty() ? ' ' : current.charAt(current.length() - 1);
        String next;
        if (isOperator) {
            if (current.isEmpty()) {
                if (!"-".equals(keyText)) {
                    return;
                }
                next = keyText;
            } else if (OPERATORS.indexOf(last) >= 0) {
                // A second operator replaces the first: "5+" then "×" gives "5×".
                next = current.substring(0, current.length() - 1) + keyText;
            } else {
                next = current + keyText;
            }
        } else if ("%".equals(keyText)) {
            if (!Character.isDigit(last)) {
                return;
            }
            next = current + keyText;
        } else if (".".equals(keyText)) {
            String number = lastNumber(current);
            // A number already ending in "%" takes no ".", so "5%" stays as it is.
            if (number.contains(".") || number.contains("%")) {
                return;
            }
            // An empty number gets a leading zero: "3+" then "." gives "3+0.".
            next = current + (number.isEmpty() ? "0." : ".");
        } else {
            next = current + keyText;
        }
        // Refused keys return before this line, so they are not counted.
        inputCounter++;
        inputText.setValue(next);
    }

    /** Drops the last character of current. */
    public void delete(String current) {
        if (current.isEmpty()) {
            return;
        }
        inputText.setValue(current.substring(0, current.length() - 1));
    }

    /**
     * Works out expression ("," ignored, "n%" read as n÷100) into resultText as a plain decimal
     * number. A value too large to work out (ExpressionEvaluator's null) gives bigNumMessage and a
     * malformed expression formatErrorMessage when commit is set; a live preview (commit unset)
     * gives "" for both.
     */
    public void calculate(String expression, boolean commit, String bigNumMessage, String formatErrorMessage) {
        // For example "1,200+50%" becomes "1200+50÷100" before evaluation.
        String prepared = expression.replace(",", "").replace("%", "÷100");
        android.icu.math.BigDecimal result;
        try {
            result = ExpressionEvaluator.evaluate(prepared);
        } catch (RuntimeException e) {
            resultText.setValue(commit ? formatErrorMessage : "");
            return;
        }
        if (result == null) {
            resultText.setValue(commit ? bigNumMessage : "");
            return;
        }
        // Counted for previews too, but never for an error or a too-large result.
        resultCounter++;
        // Converts to java.math.BigDecimal; stripping zeros and then printing without an exponent
        // turns 2.500 into "2.5" and 1E+3 into "1000".
        resultText.setValue(result.toBigDecimal().stripTrailingZeros().toPlainString());
    }

    /** The number being typed: what follows the last operator. */
    private static String lastNumber(String expression) {
        // The start moves past every operator it meets, so "12+3.4" gives "3.4", and a text with
        // no operator is returned whole.
        int start = 0;
        for (int i = 0; i < expression.length(); i++) {
            if (OPERATORS.indexOf(expression.charAt(i)) >= 0) {
                start = i + 1;
            }
        }
        return expression.substring(start);
    }
}
