/*
 * Empty type for the dialog's listener; the click handler casts it to ConvertFragment.
 */
package currency.converter.exchange.ui.dialog;

public interface CurrencyDialogHost {
}
