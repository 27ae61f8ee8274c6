/*
 * Binds the source currency screen, whose views match the picker's one for one: inflate builds
 * activity_source_currency, resolves eight required children by id in a fixed order and returns
 * them in one binding, throwing at the first that is absent. The ad container is turned into a
 * NativeAdBinding as soon as it is found. The inflater gets no parent, so the caller attaches
 * getRoot itself.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import currency.converter.exchange.R;

/**
 * Binding of activity_source_currency: a currency list with sections, a search box and an empty view.
 */
public final class SourceCurrencyBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout root;

  public final NativeAdBinding adNativeMediumContainer;

  public final RelativeLayout adsMediumGroup;

  public final ImageView btnBack;

  public final ImageView btnApply;

  public final RecyclerView rvCurrency;

  public final EditText edtSearch;

  public final View emptyView;

  public final View listContainer;

  public SourceCurrencyBinding(LinearLayout root, NativeAdBinding adNativeMediumContainer, RelativeLayout adsMediumGroup, ImageView btnBack, ImageView btnApply, RecyclerView rvCurrency, EditText edtSearch, View emptyView, View listContainer) {
    this.root = root;
    this.adNativeMediumContainer = adNativeMediumContainer;
    this.adsMediumGroup = adsMediumGroup;
    this.btnBack = btnBack;
    this.btnApply = btnApply;
    this.rvCurrency = rvCurrency;
    this.edtSearch = edtSearch;
    this.emptyView = emptyView;
    this.listContainer = listContainer;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * A null parent and attachToRoot false give a tree not yet in any hierarchy, so the root's
   * layout params from XML apply only once a parent adds it; the cast to LinearLayout needs the
   * layout's top element to be one.
   */
  public static SourceCurrencyBinding inflate(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.activity_source_currency, null, false);
    // Each lookup first records its id, so the exception names the first missing view.
    int id = R.id.adNativeMediumContainer;
    View adNativeMediumContainer = ViewBindings.findChildViewById(view, id);
    if (adNativeMediumContainer != null) {
      // Only a found container reaches bind, which is why the null check comes first; the binding
      // keeps the wrapped result.
      NativeAdBinding nativeAd = NativeAdBinding.bind(adNativeMediumContainer);
      id = R.id.adsMediumGroup;
      RelativeLayout adsMediumGroup = ViewBindings.findChildViewById(view, id);
      if (adsMediumGroup != null) {
        id = R.id.btnBack;
        ImageView btnBack = ViewBindings.findChildViewById(view, id);
        if (btnBack != null) {
          id = R.id.btn_apply;
          ImageView btnApply = ViewBindings.findChildViewById(view, id);
          if (btnApply != null) {
            id = R.id.rvCurrency;
            RecyclerView rvCurrency = ViewBindings.findChildViewById(view, id);
            if (rvCurrency != null) {
              id = R.id.edtSearch;
              EditText edtSearch = ViewBindings.findChildViewById(view, id);
              if (edtSearch != null) {
                id = R.id.viewEmpty;
                View emptyView = ViewBindings.findChildViewById(view, id);
                if (emptyView != null) {
                  id = R.id.viewList;
                  View listContainer = ViewBindings.findChildViewById(view, id);
                  if (listContainer != null) {
                    // All eight lookups succeeded by this point, so every view handed to the
                    // constructor is non-null.
                    return new SourceCurrencyBinding((LinearLayout) view, nativeAd, adsMediumGroup, btnBack,
                        btnApply, rvCurrency, edtSearch, emptyView, listContainer);
                  }
                }
              }
            }
          }
        }
      }
    }
    // Every null branch ends here; getResourceName gives a package:type/name string for the last
    // recorded id, so if edtSearch is missing the message ends in id/edtSearch.
    throw new NullPointerException("Missing required view with ID: "
        .concat(view.getResources().getResourceName(id)));
  }
}
