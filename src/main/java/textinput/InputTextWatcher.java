/*
 * One TextWatcher serves several screens, and kind decides both what it does and which type target
 * is cast to. afterTextChanged handles kinds 0 and 1 on a TextInputLayout: showing the clear-text
 * end icon, or refreshing the label, counter and placeholder. onTextChanged handles the rest: kind
 * 2 switches the send button's enabled background, kinds 3 and 4 rebuild a sectioned currency list
 * filtered by the search box and give it to adapterCurrency, and any other kind reformats an
 * InputView's number and passes the text to its inputListener.
 */
package textinput;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import app.currency.adapter.CurrencySelectAdapter;
import app.helpers.InputListener;
import currency.converter.exchange.R;
import currency.converter.exchange.model.CurrencyItem;
import currency.converter.exchange.ui.activity.FeedbackActivity;
import currency.converter.exchange.ui.activity.SelectCurrentActivity;
import currency.converter.exchange.ui.activity.SourceCurrencyActivity;
import currency.converter.exchange.utils.CurrencyFormatter;
import currency.converter.exchange.utils.InputView;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;
import ui.binding.FeedbackBinding;
import ui.binding.SelectCurrentBinding;
import ui.binding.SourceCurrencyBinding;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Locale;

public final class InputTextWatcher implements TextWatcher {

    // Selects which screen or widget this watcher serves.
    public final int kind;
    /**
     * Its runtime type must match kind: TextInputLayout for 0 and 1, FeedbackActivity for 2,
     * SelectCurrentActivity for 3, SourceCurrencyActivity for 4 and InputView for every other
     * value, or a cast throws ClassCastException.
     */
    public final Object target;

    public InputTextWatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only kinds 0 and 1 act here; every other kind returns without touching target, so a watcher
     * for kind 2 or above never casts it in this callback.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        // Starts true and is cleared when the icon should be hidden, so it ends true only for a
        // focused, non-empty field.
        boolean showIcon = true;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                // The clear-text end icon of a TextInputLayout.
                TextInputLayout endIconLayout = (TextInputLayout) target;
                // While suffix text is set, the end icon is left in whatever state it already has.
                if (endIconLayout.getSuffixText() != null) {
                    return;
                }
                // Example: focused with "5" shows the icon; focused after deleting the last
                // character, or unfocused with text, hides it.
                if (!endIconLayout.hasFocus() || editable.length() <= 0) {
                    showIcon = false;
                }
                endIconLayout.setEndIconVisible(showIcon);
                return;
            case 1:
                TextInputLayout textInputLayout = (TextInputLayout) target;
                // The layout's own watcher: the label state, then the counter and the placeholder,
                // each only when its feature is on, follow the text after the edit.
                textInputLayout.refreshDrawableState();
                if (textInputLayout.isCounterEnabled()) {
                    // The current maximum is written back unchanged, so the limit itself never
                    // changes here.
                    textInputLayout.setCounterMaxLength(textInputLayout.getCounterMaxLength());
                }
                // The placeholder is likewise written back unchanged; a layout without one skips
                // this step.
                if (textInputLayout.getPlaceholderText() != null) {
                    textInputLayout.setPlaceholderText(textInputLayout.getPlaceholderText());
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Empty for every kind; all work runs in onTextChanged or afterTextChanged.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    /**
     * Ignores charSequence and the positions: each branch reads the text from the target's own
     * views, so it sees the whole current text rather than the changed span.
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
            // Kinds 0 and 1 are handled only in afterTextChanged.
            case 1:
                break;
            case 2: {
                FeedbackActivity feedbackActivity = (FeedbackActivity) target;
                // Any one of the five option flags counts as a selection; for example, empty text
                // with only premiumSelected set still enables the send button, while empty text
                // with no flag set disables it.
                boolean anySelected = feedbackActivity.bugsSelected || feedbackActivity.distortionSelected || feedbackActivity.faceDetailsSelected || feedbackActivity.poorEffectSelected || feedbackActivity.premiumSelected;
                ViewBinding viewBinding = feedbackActivity.binding;
                // A null binding throws NullPointerException here, so this watcher must not fire
                // while the activity's binding is unset.
                Intrinsics.checkNotNull(viewBinding);
                // The button is enabled once there is text or a selected option.
                if (String.valueOf(((FeedbackBinding) viewBinding).input.getText()).length() <= 0 && !anySelected) {
                    ViewBinding disabledBinding = feedbackActivity.binding;
                    Intrinsics.checkNotNull(disabledBinding);
                    ((FeedbackBinding) disabledBinding).imgBtnSend.setBackgroundResource(R.drawable.bg_btn_disable);
                    break;
                }
                ViewBinding enabledBinding = feedbackActivity.binding;
                Intrinsics.checkNotNull(enabledBinding);
                ((FeedbackBinding) enabledBinding).imgBtnSend.setBackgroundResource(R.drawable.bg_btn_enable);
                break;
            }
            case 3: {
                SelectCurrentActivity selectCurrentActivity = (SelectCurrentActivity) target;
                SelectCurrentBinding selectCurrentBinding = (SelectCurrentBinding) selectCurrentActivity.binding;
                EditText searchInput;
                // A null binding or a missing edtSearch both yield null text, which selects the
                // unfiltered list below.
                Editable text = (selectCurrentBinding == null || (searchInput = selectCurrentBinding.edtSearch) == null) ? null : searchInput.getText();
                // Without a search field the list is rebuilt unfiltered: a header, every entry of
                // currencies, a second header, then every entry of filteredCurrencies. Example: 2
                // selected and 150 other currencies give 154 rows.
                if (text == null) {
                    selectCurrentActivity.displayList = new ArrayList();
                    ArrayList selectedList = selectCurrentActivity.displayList;
                    String selectedTitle = selectCurrentActivity.getResources().getString(R.string.selected);
                    Intrinsics.checkNotNullExpressionValue(selectedTitle, "resources.getString(R.string.selected)");
                    // Section headers are CurrencyItems built from a resource title and sit in
                    // displayList alongside the currencies, so the adapter receives headers and
                    // items in one list.
                    selectedList.add(new CurrencyItem(selectedTitle, "", null, 0, 28));
                    // currencies is never filtered; both branches add it whole.
                    selectCurrentActivity.displayList.addAll(selectCurrentActivity.currencies);
                    ArrayList allList = selectCurrentActivity.displayList;
                    String allTitle = selectCurrentActivity.getResources().getString(R.string.all_currencies);
                    Intrinsics.checkNotNullExpressionValue(allTitle, "resources.getString(R.string.all_currencies)");
                    allList.add(new CurrencyItem(allTitle, "", null, 0, 28));
                    // This assigns the same list object, not a copy, so availableCurrencies and
                    // filteredCurrencies share changes until the search branch replaces
                    // availableCurrencies.
                    selectCurrentActivity.availableCurrencies = selectCurrentActivity.filteredCurrencies;
                    selectCurrentActivity.displayList.addAll(selectCurrentActivity.availableCurrencies);
                    CurrencySelectAdapter currencyAdapter = selectCurrentActivity.adapterCurrency;
                    // A null adapter raises Kotlin's UninitializedPropertyAccessException naming
                    // adapterCurrency, so the search text must not change before the adapter is
                    // assigned.
                    if (currencyAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapterCurrency");
                        throw null;
                    }
                    ArrayList listCurrency = selectCurrentActivity.displayList;
                    Intrinsics.checkNotNullParameter(listCurrency, "listCurrency");
                    // The adapter keeps a reference to displayList itself, and
                    // notifyDataSetChanged reports the whole list as changed.
                    currencyAdapter.currencies = listCurrency;
                    currencyAdapter.notifyDataSetChanged();
                    return;
                }
                // The text is read again from the binding; the branch above has already returned
                // when it was null, so checkNotNull passes on the same binding.
                SelectCurrentBinding currentBinding = (SelectCurrentBinding) selectCurrentActivity.binding;
                if (currentBinding == null || (searchInput = currentBinding.edtSearch) == null) {
                    text = null;
                } else {
                    text = searchInput.getText();
                }
                Intrinsics.checkNotNull(text);
                String query = text.toString();
                selectCurrentActivity.displayList = new ArrayList();
                ArrayList selectedList = selectCurrentActivity.displayList;
                String selectedTitle = selectCurrentActivity.getResources().getString(R.string.selected);
                Intrinsics.checkNotNullExpressionValue(selectedTitle, "resources.getString(R.string.selected)");
                selectedList.add(new CurrencyItem(selectedTitle, "", null, 0, 28));
                selectCurrentActivity.displayList.addAll(selectCurrentActivity.currencies);
                ArrayList allList = selectCurrentActivity.displayList;
                String allTitle = selectCurrentActivity.getResources().getString(R.string.all_currencies);
                Intrinsics.checkNotNullExpressionValue(allTitle, "resources.getString(R.string.all_currencies)");
                allList.add(new CurrencyItem(allTitle, "", null, 0, 28));
                // Only filteredCurrencies is searched; both sides are lowercased with Locale.ROOT
                // so the result does not depend on the device language.
                Iterable candidates = selectCurrentActivity.filteredCurrencies;
                ArrayList matchingCurrencies = new ArrayList();
                // Keep currencies whose name or code contains the query, ignoring case.
                for (Object element : candidates) {
                    CurrencyItem currencyItem = (CurrencyItem) element;
                    String name = currencyItem.getName();
                    Locale locale = Locale.ROOT;
                    String nameLower = name.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(nameLower, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                    String queryLower = query.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(queryLower, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                    boolean matches = true;
                    // Example: query "dol" matches the name "US Dollar"; query "usd" misses the
                    // name but matches the code "USD"; an empty query matches every item, because
                    // every string contains the empty string.
                    if (!nameLower.contains(queryLower)) {
                        String codeLower = currencyItem.getCode().toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(codeLower, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                        String codeQueryLower = query.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(codeQueryLower, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                        if (!codeLower.contains(codeQueryLower)) {
                            matches = false;
                        }
                    }
                    if (matches) {
                        matchingCurrencies.add(element);
                    }
                }
                // availableCurrencies now holds only the matches, in a fresh list, and the empty
                // check below reads it.
                selectCurrentActivity.availableCurrencies = matchingCurrencies;
                selectCurrentActivity.displayList.addAll(matchingCurrencies);
                CurrencySelectAdapter currencyAdapter = selectCurrentActivity.adapterCurrency;
                if (currencyAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterCurrency");
                    throw null;
                }
                ArrayList listCurrency = selectCurrentActivity.displayList;
                Intrinsics.checkNotNullParameter(listCurrency, "listCurrency");
                currencyAdapter.currencies = listCurrency;
                currencyAdapter.notifyDataSetChanged();
                // The empty view shows only for a non-empty query with no matches; the unfiltered
                // currencies section does not count. Example: "zzz" with no match shows the empty
                // view and hides the list, while an empty query always shows the list.
                if (!selectCurrentActivity.availableCurrencies.isEmpty() || query.length() <= 0) {
                    SelectCurrentBinding hideEmptyBinding = (SelectCurrentBinding) selectCurrentActivity.binding;
                    // A null binding or view is skipped, so a missing view keeps its current
                    // visibility.
                    View emptyView = hideEmptyBinding != null ? hideEmptyBinding.emptyView : null;
                    if (emptyView != null) {
                        emptyView.setVisibility(View.GONE);
                    }
                    SelectCurrentBinding showListBinding = (SelectCurrentBinding) selectCurrentActivity.binding;
                    View listContainer = showListBinding != null ? showListBinding.listContainer : null;
                    if (listContainer != null) {
                        listContainer.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                // No match for a non-empty query: the empty view replaces the list.
                SelectCurrentBinding showEmptyBinding = (SelectCurrentBinding) selectCurrentActivity.binding;
                View emptyView = showEmptyBinding != null ? showEmptyBinding.emptyView : null;
                if (emptyView != null) {
                    emptyView.setVisibility(View.VISIBLE);
                }
                SelectCurrentBinding hideListBinding = (SelectCurrentBinding) selectCurrentActivity.binding;
                View listContainer = hideListBinding != null ? hideListBinding.listContainer : null;
                if (listContainer != null) {
                    listContainer.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            case 4: {
                SourceCurrencyActivity sourceCurrencyActivity = (SourceCurrencyActivity) target;
                SourceCurrencyBinding sourceCurrencyBinding = (SourceCurrencyBinding) sourceCurrencyActivity.binding;
                EditText searchInput;
                // Same null rule as kind 3: a missing binding or edtSearch means the unfiltered
                // list.
                Editable text = (sourceCurrencyBinding == null || (searchInput = sourceCurrencyBinding.edtSearch) == null) ? null : searchInput.getText();
                // Unfiltered layout: suggested header, all of suggestedCurrencies, all-currencies
                // header, then all of allCurrencyList; both section fields are pointed at those
                // same lists, not copies.
                if (text == null) {
                    sourceCurrencyActivity.displayList = new ArrayList();
                    ArrayList suggestedList = sourceCurrencyActivity.displayList;
                    String suggestedTitle = sourceCurrencyActivity.getResources().getString(R.string.suggested_currencies);
                    Intrinsics.checkNotNullExpressionValue(suggestedTitle, "resources.getString(R.string.suggested_currencies)");
                    suggestedList.add(new CurrencyItem(suggestedTitle, "", null, 0, 28));
                    sourceCurrencyActivity.suggestedSection = sourceCurrencyActivity.suggestedCurrencies;
                    sourceCurrencyActivity.displayList.addAll(sourceCurrencyActivity.suggestedSection);
                    ArrayList allList = sourceCurrencyActivity.displayList;
                    String allTitle = sourceCurrencyActivity.getResources().getString(R.string.all_currencies);
                    Intrinsics.checkNotNullExpressionValue(allTitle, "resources.getString(R.string.all_currencies)");
                    allList.add(new CurrencyItem(allTitle, "", null, 0, 28));
                    sourceCurrencyActivity.allSection = sourceCurrencyActivity.allCurrencyList;
                    sourceCurrencyActivity.displayList.addAll(sourceCurrencyActivity.allSection);
                    CurrencySelectAdapter currencyAdapter = sourceCurrencyActivity.adapterCurrency;
                    if (currencyAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapterCurrency");
                        throw null;
                    }
                    ArrayList listCurrency = sourceCurrencyActivity.displayList;
                    Intrinsics.checkNotNullParameter(listCurrency, "listCurrency");
                    currencyAdapter.currencies = listCurrency;
                    currencyAdapter.notifyDataSetChanged();
                    return;
                }
                SourceCurrencyBinding currentBinding = (SourceCurrencyBinding) sourceCurrencyActivity.binding;
                if (currentBinding == null || (searchInput = currentBinding.edtSearch) == null) {
                    text = null;
                } else {
                    text = searchInput.getText();
                }
                Intrinsics.checkNotNull(text);
                String query = text.toString();
                sourceCurrencyActivity.displayList = new ArrayList();
                ArrayList suggestedList = sourceCurrencyActivity.displayList;
                String suggestedTitle = sourceCurrencyActivity.getResources().getString(R.string.suggested_currencies);
                Intrinsics.checkNotNullExpressionValue(suggestedTitle, "resources.getString(R.string.suggested_currencies)");
                CurrencyItem suggestedHeader = new CurrencyItem(suggestedTitle, "", null, 0, 28);
                suggestedList.add(suggestedHeader);
                // Unlike kind 3, both sections are filtered here, each with the same
                // case-insensitive name-or-code test.
                Iterable suggestedCandidates = sourceCurrencyActivity.suggestedCurrencies;
                ArrayList matchingSuggested = new ArrayList();
                // Keep currencies whose name or code contains the query, ignoring case.
                for (Object element : suggestedCandidates) {
                    CurrencyItem currencyItem = (CurrencyItem) element;
                    String name = currencyItem.getName();
                    Locale locale = Locale.ROOT;
                    String nameLower = name.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(nameLower, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                    String queryLower = query.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(queryLower, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                    boolean matches = true;
                    if (!nameLower.contains(queryLower)) {
                        String codeLower = currencyItem.getCode().toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(codeLower, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                        String codeQueryLower = query.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(codeQueryLower, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                        if (!codeLower.contains(codeQueryLower)) {
                            matches = false;
                        }
                    }
                    if (matches) {
                        matchingSuggested.add(element);
                    }
                }
                // The section fields are replaced by fresh lists of matches; the empty check below
                // reads both.
                sourceCurrencyActivity.suggestedSection = matchingSuggested;
                sourceCurrencyActivity.displayList.addAll(sourceCurrencyActivity.suggestedSection);
                ArrayList allList = sourceCurrencyActivity.displayList;
                String allTitle = sourceCurrencyActivity.getResources().getString(R.string.all_currencies);
                Intrinsics.checkNotNullExpressionValue(allTitle, "resources.getString(R.string.all_currencies)");
                CurrencyItem allHeader = new CurrencyItem(allTitle, "", null, 0, 28);
                allList.add(allHeader);
                // An item held in both source lists that matches the query appears in both
                // sections.
                Iterable allCandidates = sourceCurrencyActivity.allCurrencyList;
                ArrayList matchingAll = new ArrayList();
                for (Object element : allCandidates) {
                    CurrencyItem currencyItem = (CurrencyItem) element;
                    String name = currencyItem.getName();
                    Locale locale = Locale.ROOT;
                    String nameLower = name.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(nameLower, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                    String queryLower = query.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(queryLower, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                    boolean matches = true;
                    if (!nameLower.contains(queryLower)) {
                        String codeLower = currencyItem.getCode().toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(codeLower, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                        String codeQueryLower = query.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(codeQueryLower, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                        if (!codeLower.contains(codeQueryLower)) {
                            matches = false;
                        }
                    }
                    if (matches) {
                        matchingAll.add(element);
                    }
                }
                sourceCurrencyActivity.allSection = matchingAll;
                sourceCurrencyActivity.displayList.addAll(sourceCurrencyActivity.allSection);
                // Same adapter rule as above: it must be assigned before the search text changes.
                CurrencySelectAdapter currencyAdapter = sourceCurrencyActivity.adapterCurrency;
                if (currencyAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterCurrency");
                    throw null;
                }
                ArrayList listCurrency = sourceCurrencyActivity.displayList;
                Intrinsics.checkNotNullParameter(listCurrency, "listCurrency");
                currencyAdapter.currencies = listCurrency;
                currencyAdapter.notifyDataSetChanged();
                // The empty view shows only when a non-empty query leaves both sections without
                // matches; a match in either section keeps the list visible. Example: "eur"
                // matching one suggested currency and nothing else still shows the list.
                if ((!sourceCurrencyActivity.suggestedSection.isEmpty()) || (!sourceCurrencyActivity.allSection.isEmpty()) || query.length() <= 0) {
                    SourceCurrencyBinding hideEmptyBinding = (SourceCurrencyBinding) sourceCurrencyActivity.binding;
                    View emptyView = hideEmptyBinding != null ? hideEmptyBinding.emptyView : null;
                    if (emptyView != null) {
                        emptyView.setVisibility(View.GONE);
                    }
                    SourceCurrencyBinding showListBinding = (SourceCurrencyBinding) sourceCurrencyActivity.binding;
                    View listContainer = showListBinding != null ? showListBinding.listContainer : null;
                    if (listContainer != null) {
                        listContainer.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                // Both sections empty for a non-empty query: the empty view replaces the list.
                SourceCurrencyBinding showEmptyBinding = (SourceCurrencyBinding) sourceCurrencyActivity.binding;
                View emptyView = showEmptyBinding != null ? showEmptyBinding.emptyView : null;
                if (emptyView != null) {
                    emptyView.setVisibility(View.VISIBLE);
                }
                SourceCurrencyBinding hideListBinding = (SourceCurrencyBinding) sourceCurrencyActivity.binding;
                View listContainer = hideListBinding != null ? hideListBinding.listContainer : null;
                if (listContainer != null) {
                    listContainer.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            default: {
                // Any kind outside 0 to 4, negative values included, treats target as an
                // InputView.
                InputView inputView = (InputView) target;
                // While isFormatting is set the whole callback is skipped, so an edit made during
                // formatting neither restyles the field nor reaches inputListener.
                if (!inputView.isFormatting) {
                    View bgInput = inputView.bgInput;
                    if (bgInput == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bgInput");
                        throw null;
                    }
                    // Every edit that gets past the isFormatting check resets the background and
                    // hides the error text, clearing any earlier error display.
                    bgInput.setBackgroundResource(R.drawable.background_select);
                    View tvError = inputView.tvError;
                    if (tvError == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvError");
                        throw null;
                    }
                    tvError.setVisibility(View.GONE);
                    if (inputView.formatEnabled) {
                        // Example: "1,234" yields "1234" and is reformatted; "12.5" contains a dot
                        // and is left as typed; "12a" fails the parse below and is left as typed.
                        String digits = inputView.getText().replace(",", "");
                        // Empty digits, or a typed fraction, skip formatting, but the text is still
                        // copied to inputListener below.
                        if (digits.length() > 0 && !digits.contains(".")) {
                            boolean isNumber = false;
                            try {
                                // BigDecimal also parses a leading sign or an exponent such as
                                // "1E3", so such input passes this test and is formatted too.
                                new BigDecimal(digits);
                                isNumber = true;
                            } catch (NumberFormatException unused) {
                            }
                            if (isNumber) {
                                TextView textView = inputView.edtInput;
                                if (textView == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("edtInput");
                                    throw null;
                                }
                                // The caret position is recorded before setText replaces the text.
                                inputView.cursorPosition = textView.getSelectionStart();
                                // Only the comma-free digits are formatted, so commas in the old
                                // text play no part in the result.
                                inputView.setText(CurrencyFormatter.format(new BigDecimal(digits), inputView.formatSettings.get(), false, false));
                            }
                        }
                        // inputListener is optional; when present it receives the text after any
                        // formatting.
                        InputListener inputListener = inputView.inputListener;
                        if (inputListener != null) {
                            // edtInput must be assigned whenever inputListener is set, or
                            // UninitializedPropertyAccessException is raised naming edtInput.
                            EditText editText = inputView.edtInput;
                            if (editText == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("edtInput");
                                throw null;
                            }
                            inputListener.setText(editText.getText().toString());
                            return;
                        }
                        return;
                    }
                    // With formatting disabled, the raw text is copied to inputListener.
                    InputListener inputListener = inputView.inputListener;
                    if (inputListener != null) {
                        // Same edtInput requirement as in the formatting path.
                        EditText editText = inputView.edtInput;
                        if (editText == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("edtInput");
                            throw null;
                        }
                        inputListener.setText(editText.getText().toString());
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
