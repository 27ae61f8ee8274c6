/*
 * Drives a currency conversion screen: an amount entered on an on-screen calculator is committed
 * to a list adapter that also holds, for each saved currency, a rate computed by RateConverter
 * from the base currency set in AppPreferences. createBinding inflates the layout and checks every
 * required view. onViewCreated wires the keys, the currency list and the LiveData observers, and
 * onResume reloads the saved currencies, the base currency's header and flag, and each rate. Key
 * presses reach onClick, which sends editing keys to ConvertViewModel for a live calculation. On
 * equal or ok, onClick runs a final calculation, hides the calculator and commits a validated
 * amount. moneySource, showsResult, lastInput and adapterConvert are the state these callbacks
 * share, and adapterConvert and viewModel exist only after onViewCreated has run.
 */
package currency.converter.exchange.ui.fragment;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import currency.converter.exchange.data.CurrencyCatalog;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import currency.converter.exchange.R;
import currency.converter.exchange.ads.AdUnits;
import currency.converter.exchange.model.CurrencyItem;
import currency.converter.exchange.ui.dialog.CurrencyDialogHost;
import currency.converter.exchange.utils.CurrencyFormatter;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import views.ViewLookup;
import app.currency.adapter.CurrencyListAdapter;
import app.currency.adapter.NoOpClickHandler;
import adpools.AdHelper;
import adpools.NativeAdPool;
import app.helpers.CalculatorTouchListener;
import app.helpers.ConvertViewModel;
import ui.binding.ConvertBinding;
import ui.binding.ViewCalculatorBinding;
import prefs.AppPreferences;
import rates.RateConverter;
import store.ConvertRateStore;

// Currency conversion screen with a built-in calculator keypad.
public final class ConvertFragment extends ViewBindingFragment<ConvertBinding>
    implements CurrencyDialogHost, View.OnClickListener {
  /**
   * Position value passed as the fourth constructor argument of the placeholder CurrencyItem
   * below.
   */
  public static final int DEFAULT_POSITION = 0;
  /**
   * Created in onViewCreated; onClick and onResume dereference it without a null check, so they
   * depend on the view having been created. Its amount and currencies fields are written directly,
   * each write followed by notifyDataSetChanged.
   */
  public CurrencyListAdapter adapterConvert;
  /**
   * Placeholder until onViewCreated and onResume replace it with the catalogue entry whose code
   * equals the base currency.
   */
  public CurrencyItem selectedCurrency = new CurrencyItem(null, null, null, DEFAULT_POSITION, 31);

  /**
   * Set true just before an equal/ok calculation and false before each live recalculation. It is
   * passed to the view model's input() on every other key press.
   * input() reads it as afterResult: after a result, a digit starts a new expression.
   */
  public boolean showsResult;
  /**
   * Last committed amount as a plain decimal string without commas. Apart from its initial value
   * it is only assigned after passing the BigDecimal check in onClick, so onResume can parse it
   * with new BigDecimal without guarding against NumberFormatException.
   */
  public String moneySource = "0";
  /**
   * When non-empty at an equal or ok press, this text is validated and committed in place of the
   * displayed text.
   */
  public String lastInput = "";
  /**
   * Supplies the time shown in the tv_update label; it holds the moment this fragment instance was
   * constructed.
   */
  public Calendar updateCalendar = Calendar.getInstance();
  /**
   * Passed as the rate table to RateConverter.convertRate for every saved currency in onResume; it
   * starts empty.
   */
  public ArrayList latestRates = new ArrayList();
  /**
   * Reloaded from CurrencyCatalog.savedCurrencies in both onViewCreated and onResume and handed to
   * the adapter each time, so after a reload the adapter and this field refer to the same list.
   */
  public ArrayList<CurrencyItem> currencyList = new ArrayList<>();
  /**
   * Obtained through ViewModelProvider scoped to this fragment; it holds inputText, resultText and
   * the two counters that the Clean key resets.
   */
  public ConvertViewModel viewModel;

  /**
   * Inflates fragment_convert without attaching it to a parent, then resolves every required view
   * by id and throws on the first one that is absent, so a layout change fails here when the
   * binding is created rather than later as a null field. inputConvert and the five view_line rows
   * are only checked for presence and are not kept. The calculator keys are looked up under
   * view_calculator, and the inflated root is cast to RelativeLayout for ConvertBinding.
   */
  @Override
  public final ConvertBinding createBinding() {
    View view = getLayoutInflater().inflate(R.layout.fragment_convert, null, false);
    LinearLayout bgInput = (LinearLayout) ViewLookup.findChildView(R.id.bg_input, view);
    if (bgInput == null) {
      throw missingView(view, R.id.bg_input);
    }
    LinearLayout btnAdd = (LinearLayout) ViewLookup.findChildView(R.id.btnAdd, view);
    if (btnAdd == null) {
      throw missingView(view, R.id.btnAdd);
    }
    com.rey.material.widget.LinearLayout btnSelect =
        (com.rey.material.widget.LinearLayout) ViewLookup.findChildView(R.id.btnSelect, view);
    if (btnSelect == null) {
      throw missingView(view, R.id.btnSelect);
    }
    TextView codeConvert = (TextView) ViewLookup.findChildView(R.id.codeConvert, view);
    if (codeConvert == null) {
      throw missingView(view, R.id.codeConvert);
    }
    RelativeLayout contentCalculator =
        (RelativeLayout) ViewLookup.findChildView(R.id.content_calculator, view);
    if (contentCalculator == null) {
      throw missingView(view, R.id.content_calculator);
    }
    ImageView imgConvert = (ImageView) ViewLookup.findChildView(R.id.imgConvert, view);
    if (imgConvert == null) {
      throw missingView(view, R.id.imgConvert);
    }
    if ((LinearLayout) ViewLookup.findChildView(R.id.inputConvert, view) == null) {
      throw missingView(view, R.id.inputConvert);
    }
    TextView nameConvert = (TextView) ViewLookup.findChildView(R.id.nameConvert, view);
    if (nameConvert == null) {
      throw missingView(view, R.id.nameConvert);
    }
    CircularProgressIndicator progressTime =
        (CircularProgressIndicator) ViewLookup.findChildView(R.id.progress_time, view);
    if (progressTime == null) {
      throw missingView(view, R.id.progress_time);
    }
    RecyclerView rvConvert = (RecyclerView) ViewLookup.findChildView(R.id.rvConvert, view);
    if (rvConvert == null) {
      throw missingView(view, R.id.rvConvert);
    }
    TextView tvTime = (TextView) ViewLookup.findChildView(R.id.tv_time, view);
    if (tvTime == null) {
      throw missingView(view, R.id.tv_time);
    }
    TextView tvUpdate = (TextView) ViewLookup.findChildView(R.id.tv_update, view);
    if (tvUpdate == null) {
      throw missingView(view, R.id.tv_update);
    }
    TextView tvValueMoney = (TextView) ViewLookup.findChildView(R.id.tv_value_money, view);
    if (tvValueMoney == null) {
      throw missingView(view, R.id.tv_value_money);
    }
    View calculatorView = ViewLookup.findChildView(R.id.view_calculator, view);
    if (calculatorView == null) {
      throw missingView(view, R.id.view_calculator);
    }
    Button clean = (Button) ViewLookup.findChildView(R.id.Clean, calculatorView);
    if (clean == null) {
      throw missingView(calculatorView, R.id.Clean);
    }
    Button add = (Button) ViewLookup.findChildView(R.id.add, calculatorView);
    if (add == null) {
      throw missingView(calculatorView, R.id.add);
    }
    Button delete = (Button) ViewLookup.findChildView(R.id.delete, calculatorView);
    if (delete == null) {
      throw missingView(calculatorView, R.id.delete);
    }
    Button div = (Button) ViewLookup.findChildView(R.id.div, calculatorView);
    if (div == null) {
      throw missingView(calculatorView, R.id.div);
    }
    Button dot = (Button) ViewLookup.findChildView(R.id.dot, calculatorView);
    if (dot == null) {
      throw missingView(calculatorView, R.id.dot);
    }
    Button eight = (Button) ViewLookup.findChildView(R.id.eight, calculatorView);
    if (eight == null) {
      throw missingView(calculatorView, R.id.eight);
    }
    Button equal = (Button) ViewLookup.findChildView(R.id.equal, calculatorView);
    if (equal == null) {
      throw missingView(calculatorView, R.id.equal);
    }
    Button five = (Button) ViewLookup.findChildView(R.id.five, calculatorView);
    if (five == null) {
      throw missingView(calculatorView, R.id.five);
    }
    Button four = (Button) ViewLookup.findChildView(R.id.four, calculatorView);
    if (four == null) {
      throw missingView(calculatorView, R.id.four);
    }
    Button mul = (Button) ViewLookup.findChildView(R.id.mul, calculatorView);
    if (mul == null) {
      throw missingView(calculatorView, R.id.mul);
    }
    Button nine = (Button) ViewLookup.findChildView(R.id.nine, calculatorView);
    if (nine == null) {
      throw missingView(calculatorView, R.id.nine);
    }
    Button ok = (Button) ViewLookup.findChildView(R.id.ok, calculatorView);
    if (ok == null) {
      throw missingView(calculatorView, R.id.ok);
    }
    Button one = (Button) ViewLookup.findChildView(R.id.one, calculatorView);
    if (one == null) {
      throw missingView(calculatorView, R.id.one);
    }
    Button percentage = (Button) ViewLookup.findChildView(R.id.percentage, calculatorView);
    if (percentage == null) {
      throw missingView(calculatorView, R.id.percentage);
    }
    Button seven = (Button) ViewLookup.findChildView(R.id.seven, calculatorView);
    if (seven == null) {
      throw missingView(calculatorView, R.id.seven);
    }
    Button six = (Button) ViewLookup.findChildView(R.id.six, calculatorView);
    if (six == null) {
      throw missingView(calculatorView, R.id.six);
    }
    Button sub = (Button) ViewLookup.findChildView(R.id.sub, calculatorView);
    if (sub == null) {
      throw missingView(calculatorView, R.id.sub);
    }
    Button three = (Button) ViewLookup.findChildView(R.id.three, calculatorView);
    if (three == null) {
      throw missingView(calculatorView, R.id.three);
    }
    Button two = (Button) ViewLookup.findChildView(R.id.two, calculatorView);
    if (two == null) {
      throw missingView(calculatorView, R.id.two);
    }
    // The cast happens before the row checks, so a view_calculator that is not a ConstraintLayout
    // throws ClassCastException rather than the missing-view error.
    ConstraintLayout calculatorRoot = (ConstraintLayout) calculatorView;
    if ((LinearLayout) ViewLookup.findChildView(R.id.view_line1, calculatorView) == null) {
      throw missingView(calculatorView, R.id.view_line1);
    }
    if ((LinearLayout) ViewLookup.findChildView(R.id.view_line2, calculatorView) == null) {
      throw missingView(calculatorView, R.id.view_line2);
    }
    if ((LinearLayout) ViewLookup.findChildView(R.id.view_line3, calculatorView) == null) {
      throw missingView(calculatorView, R.id.view_line3);
    }
    if ((LinearLayout) ViewLookup.findChildView(R.id.view_line4, calculatorView) == null) {
      throw missingView(calculatorView, R.id.view_line4);
    }
    if ((LinearLayout) ViewLookup.findChildView(R.id.view_line5, calculatorView) == null) {
      throw missingView(calculatorView, R.id.view_line5);
    }
    Button zero = (Button) ViewLookup.findChildView(R.id.zero, calculatorView);
    if (zero == null) {
      throw missingView(calculatorView, R.id.zero);
    }
    // Arguments are positional, so their order must match the ViewCalculatorBinding constructor:
    // root first, then clean, and zero last.
    ViewCalculatorBinding viewCalculator = new ViewCalculatorBinding(calculatorRoot, clean, add,
        delete, div, dot, eight, equal, five, four, mul, nine, ok, one, percentage, seven, six,
        sub, three, two, zero);
    // Same positional rule as above; swapping two arguments of the same view type would still
    // compile and silently bind the wrong view.
    return new ConvertBinding((RelativeLayout) view, bgInput, btnAdd, btnSelect, codeConvert,
        contentCalculator, imgConvert, nameConvert, progressTime, rvConvert, tvTime, tvUpdate,
        tvValueMoney, viewCalculator);
  }

  /**
   * Builds the exception but does not throw it; each caller throws. getResourceName turns the
   * numeric id into its package:type/name form for the message, and itself throws
   * Resources.NotFoundException for an id with no resource.
   */
  private static NullPointerException missingView(View parent, int id) {
    String resourceName = parent.getResources().getResourceName(id);
    return new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Sends the key's clicks to this fragment's onClick and gives each key its own
   * CalculatorTouchListener; setting a click listener also makes the button clickable.
   */
  public final void setupCalculatorButton(Button button) {
    button.setOnClickListener(this);
    button.setOnTouchListener(new CalculatorTouchListener(button));
  }

  /**
   * Shows the remaining time as text and as the ring's progress. onViewCreated sets the ring's
   * maximum to the update interval times 60, so with an interval of 5 the maximum is 300 and a
   * timeLeft of 150 fills half the ring. Nothing happens while the fragment is not added, and each
   * view is skipped when the binding is gone.
   */
  public final void updateProgress(int timeLeft) {
    if (this.isAdded()) {
      ConvertBinding current = (ConvertBinding) binding;
      ProgressBar progress = null;
      TextView timeView;
      if (current != null) {
        timeView = current.tvTime;
      } else {
        timeView = null;
      }

      if (timeView != null) {
        timeView.setText(String.valueOf(timeLeft));
      }

      current = (ConvertBinding) binding;
      if (current != null) {
        progress = current.progressTime;
      }

      if (progress != null) {
        progress.setProgress(timeLeft);
      }
    }
  }

  /**
   * Handles every calculator key. The current display text, with grouping commas removed, is the
   * input for the view model. Editing keys update it and then trigger a live, non-final
   * calculation. Equal and ok run a final calculation, close the calculator and commit an amount
   * to the adapter. Any exception along the way ends with an attempt to empty the display.
   */
  @Override
  public final void onClick(View view) {
    ConvertBinding current = (ConvertBinding) binding;
    TextView valueView;
    CharSequence text;
    if (current != null && (valueView = current.tvValueMoney) != null) {
      text = valueView.getText();
    } else {
      text = null;
    }

    // String.valueOf turns a null text into the string null rather than an empty string; removing
    // commas sends 1,234.5 to the view model as 1234.5.
    String input = String.valueOf(text).replace(",", "");

    try {
      // Only keys other than equal and ok enter this branch; every id test checks view for null,
      // so a null view falls through to input().
      if (!(view != null && view.getId() == R.id.equal)
          && !(view != null && view.getId() == R.id.ok)) {
        if (view != null && view.getId() == R.id.Clean) {
          ConvertViewModel model = viewModel;
          // Clean empties both LiveData texts and zeroes both counters directly on the view model
          // rather than through a method of it.
          model.inputText.setValue("");
          model.resultText.setValue("");
          model.inputCounter = 0;
          model.resultCounter = 0;
        } else if (view != null && view.getId() == R.id.delete) {
          ConvertViewModel model = viewModel;
          model.delete(input);
        } else {
          ConvertViewModel model = viewModel;
          model.input(input, view, showsResult);
        }
      } else if (input.length() > 0) {
        showsResult = true;
        ConvertViewModel model = viewModel;
        // The true argument marks this as the final calculation, unlike the false passed for the
        // live preview at the end of this method.
        model.calculate(input, true, this.getString(R.string.bigNum),
            this.getString(R.string.formatError));
        current = (ConvertBinding) binding;
        if (current != null) {
          // The input strip gets its bg_input_convert background back and the calculator panel is
          // hidden with View.GONE (8), the same closing steps as the empty-input branch further
          // down.
          View bgInput = current.bgInput;
          if (bgInput != null) {
            bgInput.setBackgroundResource(R.drawable.bg_input_convert);
          }
        }

        current = (ConvertBinding) binding;
        View contentCalculator;
        if (current != null) {
          contentCalculator = current.contentCalculator;
        } else {
          contentCalculator = null;
        }

        if (contentCalculator != null) {
          contentCalculator.setVisibility(8);
        }

        // lastInput takes precedence; the displayed text is used only when lastInput is empty.
        if (lastInput.length() > 0) {
          String amount = lastInput.replace(",", "");
          boolean isNumber = false;

          try {
            // A throwaway parse serves as the test, because BigDecimal rejects anything that is
            // not a plain decimal, such as 2+3 or an empty string, with NumberFormatException;
            // exponent forms like 1E5 pass.
            new BigDecimal(amount);
            isNumber = true;
          } catch (NumberFormatException e) {
            // not a plain decimal number
          }

          if (isNumber) {
            // Amounts below 1e-10 are refused with the number_small toast: 0.00000000005 fails, as
            // do 0 and any negative value such as -3, while 0.0000000001 itself passes because
            // compareTo returns 0.
            if (new BigDecimal(amount).compareTo(new BigDecimal("0.0000000001")) < 0) {
              Toast.makeText(this.requireContext(),
                  this.getResources().getString(R.string.number_small), 0).show();
            } else {
              // Commit: moneySource, the adapter's amount and the display all receive the same
              // comma-free amount, with the display re-formatted for the base currency; 1,234.5 is
              // stored as 1234.5.
              moneySource = amount;
              CurrencyListAdapter adapter = adapterConvert;
              adapter.amount = amount;
              adapter.notifyDataSetChanged();
              current = (ConvertBinding) binding;
              TextView moneyView;
              if (current != null) {
                moneyView = current.tvValueMoney;
              } else {
                moneyView = null;
              }

              if (moneyView != null) {
                moneyView.setText(
                    CurrencyFormatter.formatText(amount, AppPreferences.getBaseCurrency()));
              }
            }
          } else {
            // A non-numeric amount leaves moneySource, the adapter and the display unchanged and
            // only shows a toast.
            Toast.makeText(this.requireContext(),
                this.getResources().getString(R.string.number_not_supported), 0)
                .show();
          }
        } else {
          current = (ConvertBinding) binding;
          TextView moneyView;
          CharSequence shown;
          if (current != null && (moneyView = current.tvValueMoney) != null) {
            shown = moneyView.getText();
          } else {
            shown = null;
          }

          // The display is read once to test for emptiness and again for the value; with a null
          // binding String.valueOf yields null, which is non-empty and then fails the BigDecimal
          // check.
          if (String.valueOf(shown).length() > 0) {
            current = (ConvertBinding) binding;
            if (current != null && (moneyView = current.tvValueMoney) != null) {
              shown = moneyView.getText();
            } else {
              shown = null;
            }

            String amount = String.valueOf(shown).replace(",", "");
            boolean isNumber = false;

            try {
              new BigDecimal(amount);
              isNumber = true;
            } catch (NumberFormatException e) {
              // not a plain decimal number
            }

            if (isNumber) {
              // Same lower bound and same commit steps as in the lastInput branch above.
              if (new BigDecimal(amount).compareTo(new BigDecimal("0.0000000001")) < 0) {
                Toast.makeText(this.requireContext(),
                    this.getResources().getString(R.string.number_small), 0)
                    .show();
              } else {
                moneySource = amount;
                CurrencyListAdapter adapter = adapterConvert;
                adapter.amount = amount;
                adapter.notifyDataSetChanged();
                current = (ConvertBinding) binding;
                if (current != null) {
                  moneyView = current.tvValueMoney;
                } else {
                  moneyView = null;
                }

                if (moneyView != null) {
                  moneyView.setText(
                      CurrencyFormatter.formatText(amount, AppPreferences.getBaseCurrency()));
                }
              }
            } else {
              Toast.makeText(this.requireContext(),
                  this.getResources().getString(R.string.number_not_supported), 0)
                  .show();
            }
          } else {
            current = (ConvertBinding) binding;
            if (current != null) {
              moneyView = current.tvValueMoney;
            } else {
              moneyView = null;
            }

            if (moneyView != null) {
              // An empty display stays empty and nothing is committed.
              moneyView.setText("");
            }
          }
        }
      } else {
        // Equal or ok with an empty display only closes the calculator, without a calculation, a
        // commit or a toast.
        current = (ConvertBinding) binding;
        if (current != null) {
          View bgInput = current.bgInput;
          if (bgInput != null) {
            bgInput.setBackgroundResource(R.drawable.bg_input_convert);
          }
        }

        current = (ConvertBinding) binding;
        View contentCalculator;
        if (current != null) {
          contentCalculator = current.contentCalculator;
        } else {
          contentCalculator = null;
        }

        if (contentCalculator != null) {
          contentCalculator.setVisibility(8);
        }
      }

      current = (ConvertBinding) binding;
      TextView expressionView;
      CharSequence expressionText;
      if (current != null && (expressionView = current.tvValueMoney) != null) {
        expressionText = expressionView.getText();
      } else {
        expressionText = null;
      }

      // The display is read again after the branch instead of reusing input, and keeps its commas,
      // so the live calculation below uses the display as it stands after the key was handled.
      String expression = String.valueOf(expressionText);
      current = (ConvertBinding) binding;
      TextView displayView;
      if (current != null) {
        displayView = current.tvValueMoney;
      } else {
        displayView = null;
      }

      String display = displayView.getText().toString();
      SpannableString spannable = new SpannableString(display);

      // Grey out operator characters in the expression
      for (int index = 0; index < display.length(); index++) {
        char charAt = display.charAt(index);
        // -7829368 is the ARGB value 0xFF888888, the same int as Color.GRAY.
        ForegroundColorSpan span = new ForegroundColorSpan(-7829368);
        // A span object is created for every character, but it is attached only for the five
        // operator characters: +, -, ×, ÷ and ^.
        if (charAt == '+' || charAt == '-' || charAt == '\u00d7' || charAt == '\u00f7'
            || charAt == '^') {
          // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE, and each span covers one character; in
          // 12×3+4 the × at index 2 and the + at index 4 turn grey while the digits keep their
          // colour.
          spannable.setSpan(span, index, index + 1, 17);
        }
      }

      // The spannable holds the same characters as before, so only the colouring of the display
      // changes.
      displayView.setText(spannable);
      // The live preview runs for every key except equal and ok, including Clean and delete, and
      // only when the display is non-empty.
      if (!(view != null && view.getId() == R.id.equal)
          && !(view != null && view.getId() == R.id.ok) && expression.length() > 0) {
        showsResult = false;
        ConvertViewModel model = viewModel;
        // Passes the display text with its commas, unlike the final calculation above, which
        // received the comma-free input.
        model.calculate(expression, false, this.getString(R.string.bigNum),
            this.getString(R.string.formatError));
      }
    } catch (Exception e) {
      // Exceptions from the view model, from parsing or from the display handling all end here;
      // the money display is emptied if it still exists, while moneySource and the adapter keep
      // their previous values.
      current = (ConvertBinding) binding;
      TextView moneyView;
      if (current != null) {
        moneyView = current.tvValueMoney;
      } else {
        moneyView = null;
      }

      if (moneyView != null) {
        moneyView.setText("");
      }
    }
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
  }

  /**
   * Refreshes state that may have changed while the screen was away: the saved currency list, the
   * base currency's code, name and flag, each saved currency's rate from latestRates, and the
   * adapter's list and amount. The binding is dereferenced here without null checks, so this
   * depends on the view existing, as it does from onViewCreated until the view is destroyed.
   */
  @Override
  public final void onResume() {
    super.onResume();
    this.currencyList = CurrencyCatalog.savedCurrencies();
    Iterable allCurrencies = CurrencyCatalog.allCurrencies();
    ArrayList matching = new ArrayList();

    // Collects every catalogue entry whose code equals the base currency. CollectionsKt.first
    // takes the earliest one and throws NoSuchElementException when there is none, so the base
    // currency must be present in the catalogue.
    for (Object item : allCurrencies) {
      if (Objects.equals(((CurrencyItem) item).getCode(), AppPreferences.getBaseCurrency())) {
        matching.add(item);
      }
    }

    this.selectedCurrency = (CurrencyItem) CollectionsKt.first(CollectionsKt.toList(matching));
    Context context = this.requireContext();
    // Flag images are PNG assets named by currency code, so code EUR reads flags/EUR.png.
    String flagPath = "flags/" + this.selectedCurrency.getCode() + ".png";
    AssetManager assets = context.getAssets();
    TextView moneyView = null;

    InputStream stream;
    try {
      // A missing asset is logged and becomes a null stream. BitmapFactory.decodeStream returns
      // null for a null stream, so the flag image is cleared instead of the method failing.
      stream = assets.open(flagPath);
    } catch (IOException e) {
      e.printStackTrace();
      stream = null;
    }

    Bitmap bitmap = BitmapFactory.decodeStream(stream);
    try {
      // Closed right after decoding, because the decoded bitmap no longer reads from the stream.
      if (stream != null) stream.close();
    } catch (IOException closeError) {
      closeError.printStackTrace();
    }
    ((ConvertBinding) binding).imgConvert.setImageBitmap(bitmap);
    ((ConvertBinding) binding).codeConvert.setText(this.selectedCurrency.getCode());
    ((ConvertBinding) binding).nameConvert.setText(this.selectedCurrency.getName());

    for (CurrencyItem item : (ArrayList<CurrencyItem>) this.currencyList) {
      String baseCurrency = AppPreferences.getBaseCurrency();
      Double rate = RateConverter.convertRate(baseCurrency, item.getCode(),
          this.latestRates);
      // A null rate is stored as 0.0, so that currency still stays in the list.
      item.setValueConvert(rate != null ? rate.doubleValue() : 0.0D);
    }

    CurrencyListAdapter adapter = this.adapterConvert;
    // The adapter receives the list just reassigned from the catalogue; without this it would keep
    // showing the previous list.
    adapter.currencies = this.currencyList;
    adapter.notifyDataSetChanged();
    adapter = this.adapterConvert;
    // The committed amount is applied again as well, with one notifyDataSetChanged call for each
    // field written.
    adapter.amount = this.moneySource;
    adapter.notifyDataSetChanged();
    ConvertBinding current = (ConvertBinding) binding;
    if (current != null) {
      moneyView = current.tvValueMoney;
    }

    if (moneyView != null) {
      // moneySource parses here because onClick assigns it only after the BigDecimal check and it
      // starts as 0.
      moneyView.setText(CurrencyFormatter.format(new BigDecimal(this.moneySource),
          AppPreferences.getBaseCurrency(), false, true));
    }
  }

  @Override
  public final void onStart() {
    super.onStart();
    // Requests a native ad for the currency pool on every start, but only while AppPreferences
    // reports ads as enabled.
    if (AppPreferences.isAdsEnabled()) {
      NativeAdPool pool = AdUnits.nativeCurrencyPool;
      Context context = this.requireContext();
      AdHelper.loadAd(pool, context, 25000L, 2, null);
    }
  }

  /**
   * Sets up the view in order: view model, then the currency header, click listeners, adapter,
   * progress maximum, layout manager, update label, rates observer, the calculator keys and
   * finally the input and result observers. The view model and the adapter exist before any
   * observer or key listener is registered, so callbacks that reach onClick or the adapter find
   * both fields set.
   */
  @Override
  public final void onViewCreated(View view, Bundle bundle) {
    super.onViewCreated(view, bundle);
    // The provider is keyed to this fragment, so the same ConvertViewModel instance comes back
    // when the view is rebuilt and its texts and counters carry over.
    this.viewModel = new ViewModelProvider(this).get(ConvertViewModel.class);
    this.currencyList = CurrencyCatalog.savedCurrencies();
    Iterable allCurrencies = CurrencyCatalog.allCurrencies();
    ArrayList matching = new ArrayList();

    // Same base-currency lookup as onResume, with the same NoSuchElementException when no
    // catalogue entry matches.
    for (Object item : allCurrencies) {
      if (Objects.equals(((CurrencyItem) item).getCode(), AppPreferences.getBaseCurrency())) {
        matching.add(item);
      }
    }

    this.selectedCurrency = (CurrencyItem) CollectionsKt.first(CollectionsKt.toList(matching));
    Context context = this.requireContext();
    String flagPath = "flags/" + this.selectedCurrency.getCode() + ".png";
    AssetManager assets = context.getAssets();
    ViewCalculatorBinding lastCalculator = null;

    InputStream stream;
    try {
      stream = assets.open(flagPath);
    } catch (IOException e) {
      e.printStackTrace();
      stream = null;
    }

    Bitmap bitmap = BitmapFactory.decodeStream(stream);
    try {
      if (stream != null) stream.close();
    } catch (IOException closeError) {
      closeError.printStackTrace();
    }
    ((ConvertBinding) binding).imgConvert.setImageBitmap(bitmap);
    ((ConvertBinding) binding).codeConvert.setText(this.selectedCurrency.getCode());
    ((ConvertBinding) binding).nameConvert.setText(this.selectedCurrency.getName());
    View btnAdd = ((ConvertBinding) binding).btnAdd;
    // Three listeners of the same class, told apart only by the index argument 0, 1 and 2.
    btnAdd.setOnClickListener(new ConvertFragmentClickListener(this, 0));
    com.rey.material.widget.LinearLayout btnSelect = ((ConvertBinding) binding).btnSelect;
    btnSelect.setOnClickListener(new ConvertFragmentClickListener(this, 1));
    View tvValueMoney = ((ConvertBinding) binding).tvValueMoney;
    tvValueMoney.setOnClickListener(new ConvertFragmentClickListener(this, 2));
    ConvertBinding current = (ConvertBinding) binding;
    if (current != null) {
      View contentCalculator = current.contentCalculator;
      if (contentCalculator != null) {
        // Setting a click listener makes the calculator panel clickable, so taps on its background
        // are consumed by the panel rather than reaching views beneath it.
        contentCalculator.setOnClickListener(new NoOpClickHandler());
      }
    }

    Context adapterContext = this.requireContext();
    // The adapter starts with the same list object as currencyList; onResume later reassigns both.
    this.adapterConvert = new CurrencyListAdapter(adapterContext, this.currencyList);
    this.adapterConvert.listener = new ConvertListListener(this);
    ((ConvertBinding) binding).rvConvert.setAdapter(this.adapterConvert);
    ((ConvertBinding) binding).rvConvert.setHasFixedSize(true);
    current = (ConvertBinding) binding;
    ProgressBar progress;
    if (current != null) {
      progress = current.progressTime;
    } else {
      progress = null;
    }

    if (progress != null) {
      // The update interval from preferences times 60 gives the ring's maximum, against which
      // updateProgress sets values; an interval of 10 gives 600.
      progress.setMax(AppPreferences.getUpdateInterval() * 60);
    }

    // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
    LinearLayoutManager manager = new LinearLayoutManager(this.requireContext(), 1, false);
    ((ConvertBinding) binding).rvConvert.setLayoutManager(manager);
    current = (ConvertBinding) binding;
    TextView updatedView;
    if (current != null) {
      updatedView = current.tvUpdate;
    } else {
      updatedView = null;
    }

    if (updatedView != null) {
      String updatedFormat = this.getResources().getString(R.string.updated);
      // The updated string is formatted with a single argument: updateCalendar's time in dd MMM
      // yyyy HH:mm, formatted with the default locale because no locale is passed.
      String updatedText = String.format(updatedFormat, Arrays.copyOf(new Object[]{
          new SimpleDateFormat("dd MMM yyyy HH:mm").format(this.updateCalendar.getTime())}, 1));
      updatedView.setText(updatedText);
    }

    MutableLiveData rateItems = ConvertRateStore.rateItems;
    LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
    CurrencyListUpdater onRates = new CurrencyListUpdater(this);
    // Observed with the view lifecycle owner, so the rates callback is dropped when the view is
    // destroyed and a new one is registered on the next onViewCreated without duplicates.
    rateItems.observe(viewLifecycleOwner, new LiveDataObserver(onRates));

    ViewCalculatorBinding calculator;
    Button key;

    current = (ConvertBinding) binding;
    calculator = current != null ? current.viewCalculator : null;
    // Every key is wired the same way, and the binding is read again before each one.
    key = calculator.div;
    this.setupCalculatorButton(key);

    current = (ConvertBinding) binding;
    calculator = current != null ? current.viewCalculator : null;
    key = calculator.mul;
    this.setupCalculatorButton(key);

    current = (ConvertBinding) binding;
    calculator = current != null ? current.viewCalculator : null;
    key = calculator.sub;
    this.setupCalculatorButton(key);

    current = (ConvertBinding) binding;
    calculator = current != null ? current.viewCalculator : null;
    key = calculator.add;
    this.setupCalculatorButton(key);

    current = (ConvertBinding) binding;
    calculator = current != null ? current.viewCalculator : null;
    key = calculator.seven;
    this.setupCalculatorButton(key);

    current = (ConvertBinding) binding;
    calculator = current != null ? current.viewCalculator : null;
    key = calculator.eight;
    this.setupCalculatorButton(key);

    current = (ConvertBinding) binding;
    calculator = current != null ? current.viewCalculator : null;
    key = calculator.nine;
    this.setupCalculatorButton(key);

    current = (ConvertBinding) binding;
    calculator = current != null ? current.viewCalculator : null;
    key = calculator.ok;
    this.setupCalculatorButton(key);

    current = (ConvertBinding) binding;
    calculator = current != null ? current.viewCalculator : null;
    key = calculator.four;
    this.setupCalculatorButton(key);

    current = (ConvertBinding) binding;
    calculator = current != null ? current.viewCalculator : null;
    key = calculator.five;
    this.setupCalculatorButton(key);

    current = (ConvertBinding) binding;
    calculator = current != null ? current.viewCalculator : null;
    key = calculator.six;
    this.setupCalculatorButton(key);

    current = (ConvertBinding) binding;
    calculator = current != null ? current.viewCalculator : null;
    key = calculator.percentage;
    this.setupCalculatorButton(key);

    current = (ConvertBinding) binding;
    calculator = current != null ? current.viewCalculator : null;
    key = calculator.delete;
    this.setupCalculatorButton(key);

    current = (ConvertBinding) binding;
    calculator = current != null ? current.viewCalculator : null;
    key = calculator.three;
    this.setupCalculatorButton(key);

    current = (ConvertBinding) binding;
    calculator = current != null ? current.viewCalculator : null;
    key = calculator.two;
    this.setupCalculatorButton(key);

    current = (ConvertBinding) binding;
    calculator = current != null ? current.viewCalculator : null;
    key = calculator.one;
    this.setupCalculatorButton(key);

    current = (ConvertBinding) binding;
    calculator = current != null ? current.viewCalculator : null;
    key = calculator.dot;
    this.setupCalculatorButton(key);

    current = (ConvertBinding) binding;
    calculator = current != null ? current.viewCalculator : null;
    key = calculator.zero;
    this.setupCalculatorButton(key);

    current = (ConvertBinding) binding;
    calculator = current != null ? current.viewCalculator : null;
    key = calculator.equal;
    this.setupCalculatorButton(key);

    current = (ConvertBinding) binding;
    if (current != null) {
      lastCalculator = current.viewCalculator;
    }

    // Clean is wired last; with it, all 20 buttons of ViewCalculatorBinding have gone through
    // setupCalculatorButton, so each one reaches onClick.
    key = lastCalculator.Clean;
    this.setupCalculatorButton(key);
    ConvertViewModel model = this.viewModel;
    // The input and result observers are bound to the view lifecycle owner, like the rates above,
    // so they follow the current view rather than the fragment instance.
    MutableLiveData inputText = model.inputText;
    LifecycleOwner inputOwner = this.getViewLifecycleOwner();
    ConvertInputTextUpdater onInput = new ConvertInputTextUpdater(this);
    // While the view is started, LiveData delivers each setValue to these observers, including the
    // empty strings the Clean key writes in onClick.
    inputText.observe(inputOwner, new LiveDataObserver(onInput));
    model = this.viewModel;
    MutableLiveData resultText = model.resultText;
    LifecycleOwner resultOwner = this.getViewLifecycleOwner();
    LastInputTracker onResult = new LastInputTracker(this);
    resultText.observe(resultOwner, new LiveDataObserver(onResult));
  }
}
