package currency.converter.exchange.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.helpers.InputListener;
import currency.converter.exchange.R;
import currency.converter.exchange.model.CurrencyItem;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Number input of every calculator: a box with an optional flag, the number, an optional plain
 * unit and an optional unit box the user taps to pick a currency or months/years, and an error
 * line under it. The screen's InputListener hears the text, the end of input (clear), focus
 * (refresh) and taps on the unit box (attachTo). In a layout, app:actionUnit gives the unit box its
 * first text and android:inputType the number's type ("number": whole amounts only).
 */
public class InputView extends LinearLayout {
    public static final int DEFAULT_VALUE = 0;

    public View bgInput;
    public TextView tvError;
    public EditText edtInput;
    public LinearLayout viewActionUnit;
    private ImageView imgIcon;
    private TextView tvUnit;
    private TextView tvActionUnit;

    /** Set while the view writes its own text, so the text watcher leaves that change alone. */
    public boolean isFormatting;
    /** Money inputs (those given a currency) group thousands while typing. */
    public boolean formatEnabled;
    /** Cursor position taken before a formatted text is written back. */
    public int cursorPosition;
    /** Currency code the grouping is done for. */
    public final AtomicReference<String> formatSettings = new AtomicReference<>("");
    public InputListener inputListener;

    private CurrencyItem currency;
    private String actionUnit = "";

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_input, this, true);
        bgInput = findViewById(R.id.bgInput);
        tvError = findViewById(R.id.tvError);
        edtInput = findViewById(R.id.edtInput);
        viewActionUnit = findViewById(R.id.viewActionUnit);
        imgIcon = findViewById(R.id.imgIcon);
        tvUnit = findViewById(R.id.tvUnit);
        tvActionUnit = findViewById(R.id.tvActionUnit);
        // Typing (thousands grouping) goes to the shared textinput.InputTextWatcher, focus to
        // InputFocusListener(this, 1) and unit-box taps to ViewClickHandler(this, 9).
        edtInput.addTextChangedListener(new textinput.InputTextWatcher(this, 5));
        edtInput.setOnFocusChangeListener(
                new currency.converter.exchange.ui.activity.InputFocusListener(this, 1));
        viewActionUnit.setOnClickListener(new app.helpers.ViewClickHandler(this, 9));
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.InputView);
        String unit = attributes.getString(R.styleable.InputView_actionUnit);
        if (unit != null) {
            setActionUnit(unit);
        }
        edtInput.setInputType(attributes.getInt(R.styleable.InputView_android_inputType, edtInput.getInputType()));
        attributes.recycle();
        if ((edtInput.getInputType() & InputType.TYPE_NUMBER_FLAG_DECIMAL) == 0) {
            // A whole-number box (the money boxes, whose grouping drops any '.', and the terms,
            // read as whole months or years) keeps only the whole part of what is typed or pasted.
            edtInput.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
                int point = TextUtils.indexOf(source, '.', start, end);
                return point < 0 ? null : source.subSequence(start, point);
            }});
        }
    }

    /**
     * The number as typed, without the thousands separators; empty while only the decimal point is
     * typed, which is no number yet.
     */
    public String getText() {
        String text = edtInput.getText().toString().replace(",", "");
        return text.equals(".") ? "" : text;
    }

    /**
     * Writes the text without it counting as typing, and keeps the cursor where it was relative to
     * the digits (a separator put in before it moves it on by one).
     */
    public void setText(String text) {
        int oldLength = edtInput.length();
        isFormatting = true;
        edtInput.setText(text);
        isFormatting = false;
        int position = cursorPosition + edtInput.length() - oldLength;
        edtInput.setSelection(Math.max(0, Math.min(position, edtInput.length())));
    }

    public void setHint(String hint) {
        edtInput.setHint(hint);
    }

    /** Shows the tappable unit box with this text (currency unit or months/years). */
    public void setActionUnit(String unit) {
        actionUnit = unit;
        tvActionUnit.setText(unit);
        viewActionUnit.setVisibility(VISIBLE);
    }

    public String getActionUnit() {
        return actionUnit;
    }

    /** Shows a plain unit label after the number. */
    public void setUnit(String unit) {
        tvUnit.setText(unit);
        tvUnit.setVisibility(VISIBLE);
    }

    /** Makes this a money input of that currency. */
    public void setCurrency(CurrencyItem currency) {
        this.currency = currency;
        formatSettings.set(currency.getCode());
        formatEnabled = true;
    }

    public CurrencyItem getCurrency() {
        return currency;
    }

    public void setIconLeft(Bitmap icon) {
        imgIcon.setImageBitmap(icon);
        imgIcon.setVisibility(VISIBLE);
    }

    public void setDisable(boolean disable) {
        edtInput.setEnabled(!disable);
    }

    public void setInputViewListener(InputListener listener) {
        inputListener = listener;
    }

    public InputListener getInputViewListener() {
        return inputListener;
    }

    public void showError() {
        bgInput.setBackgroundResource(R.drawable.background_error);
        tvError.setVisibility(VISIBLE);
    }

    public void clearError() {
        bgInput.setBackgroundResource(edtInput.hasFocus() ? R.drawable.background_select : R.drawable.background_input);
        tvError.setVisibility(GONE);
    }

    public void hideError() {
        clearError();
    }

    /** Empties the input and drops its error. */
    public void clear() {
        setText("");
        clearError();
    }

    /** Input is over: back to the resting box, then the listener checks the value. */
    public void resetState() {
        bgInput.setBackgroundResource(R.drawable.background_input);
        if (inputListener != null) {
            inputListener.clear();
        }
    }

    /** Before the unit picker opens under the unit box: the keyboard goes away. */
    public void prepareUnitSelection() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edtInput.getWindowToken(), 0);
    }

    public boolean hasValue() {
        return getText().length() > 0;
    }

    public boolean hasText() {
        return hasValue();
    }

    public boolean isValid() {
        return hasValue();
    }

    public boolean isActive() {
        return hasValue();
    }

    /** False, with the error shown, when the input is empty. */
    public static boolean validate(InputView view) {
        if (!view.hasValue()) {
            view.showError();
            return false;
        }
        return true;
    }

    public static boolean isValid(InputView view) {
        return validate(view);
    }

    public static boolean checkNotEmpty(InputView view) {
        return validate(view);
    }
}
