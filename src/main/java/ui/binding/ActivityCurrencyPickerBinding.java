package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import androidx.viewbinding.ViewBindings;

import currency.converter.exchange.R;

/** Views of the currency picker (layout activity_currency_picker). */
public final class ActivityCurrencyPickerBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout root;

  public final ImageView btnBack;

  public final ListView listCurrency;

  public ActivityCurrencyPickerBinding(LinearLayout root, ImageView btnBack, ListView listCurrency) {
    this.root = root;
    this.btnBack = btnBack;
    this.listCurrency = listCurrency;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static ActivityCurrencyPickerBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_currency_picker, null, false);
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(root, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.listCurrency;
      ListView listCurrency = ViewBindings.findChildViewById(root, id);
      if (listCurrency == null) {
        break missingId;
      }

      return new ActivityCurrencyPickerBinding((LinearLayout) root, btnBack, listCurrency);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
