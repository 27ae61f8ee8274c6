package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;

import currency.converter.exchange.R;

/**
 * One row of the cash-count table (layout item_cash_count): note, currency, count and total cells.
 */
public final class ItemCashCountBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout root;

  public final TextView denoHeader;

  public final TextView currencyHeader;

  public final TextView quantityHeader;

  public final TextView totalHeader;

  public ItemCashCountBinding(LinearLayout root, TextView denoHeader, TextView currencyHeader,
      TextView quantityHeader, TextView totalHeader) {
    this.root = root;
    this.denoHeader = denoHeader;
    this.currencyHeader = currencyHeader;
    this.quantityHeader = quantityHeader;
    this.totalHeader = totalHeader;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /** Inflates with no parent; the caller adds the row. */
  public static ItemCashCountBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.item_cash_count, null, false);
    int id;
    missingId: {
      id = R.id.denoHeader;
      TextView denoHeader = ViewBindings.findChildViewById(root, id);
      if (denoHeader == null) {
        break missingId;
      }

      id = R.id.currencyHeader;
      TextView currencyHeader = ViewBindings.findChildViewById(root, id);
      if (currencyHeader == null) {
        break missingId;
      }

      id = R.id.quantityHeader;
      TextView quantityHeader = ViewBindings.findChildViewById(root, id);
      if (quantityHeader == null) {
        break missingId;
      }

      id = R.id.totalHeader;
      TextView totalHeader = ViewBindings.findChildViewById(root, id);
      if (totalHeader == null) {
        break missingId;
      }

      return new ItemCashCountBinding((LinearLayout) root, denoHeader, currencyHeader,
          quantityHeader, totalHeader);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
