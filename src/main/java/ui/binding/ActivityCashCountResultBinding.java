/*
 * Holds typed references to the cash-count result screen: the ad area, navigation buttons, image
 * preview, two currency inputs, the loading view, four header text views, the table body and a
 * summary. inflate creates the layout without a parent, looks up fifteen views in field order, and
 * wraps the included ad view in a nested NativeAdBinding. The first view not found stops the
 * lookups and throws a NullPointerException carrying that view's resource name. The constructor
 * stores the views and points each alias field at the same object as its partner.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;

import currency.converter.exchange.R;
import currency.converter.exchange.utils.InputView;

/**
 * Views of the cash-count result screen (layout activity_cash_count_result). The Kotlin screen and
 * its Java helpers name three views differently; each pair below is one view:
 * btnCurrencyExchangeFrom = fromInput, btnCurrencyExchangeTo = toInput, viewLoading = loadingView.
 */
public final class ActivityCashCountResultBinding implements androidx.viewbinding.ViewBinding {
  public final FrameLayout root;

  public final View adsGroup;

  /**
   * Kept as a nested binding rather than the raw view, wrapping the view found under
   * adNativeContainer.
   */
  public final NativeAdBinding adNativeContainer;

  public final View btnBack;

  public final View btnHome;

  public final View btnExchange;

  public final ImageView imagePreview;

  public final InputView btnCurrencyExchangeFrom;

  public final InputView fromInput;

  public final InputView btnCurrencyExchangeTo;

  public final InputView toInput;

  public final View viewLoading;

  public final View loadingView;

  public final TextView denoHeader;

  public final TextView currencyHeader;

  public final TextView quantityHeader;

  public final TextView totalHeader;

  public final LinearLayout tableContent;

  public final TextView summary;

  /**
   * Views arrive in the order inflate finds them, and no argument is checked for null.
   */
  public ActivityCashCountResultBinding(FrameLayout root, View adsGroup,
      NativeAdBinding adNativeContainer, View btnBack, View btnHome, View btnExchange,
      ImageView imagePreview, InputView btnCurrencyExchangeFrom, InputView btnCurrencyExchangeTo,
      View viewLoading, TextView denoHeader, TextView currencyHeader, TextView quantityHeader,
      TextView totalHeader, LinearLayout tableContent, TextView summary) {
    this.root = root;
    this.adsGroup = adsGroup;
    this.adNativeContainer = adNativeContainer;
    this.btnBack = btnBack;
    this.btnHome = btnHome;
    this.btnExchange = btnExchange;
    this.imagePreview = imagePreview;
    this.btnCurrencyExchangeFrom = btnCurrencyExchangeFrom;
    this.fromInput = btnCurrencyExchangeFrom;
    this.btnCurrencyExchangeTo = btnCurrencyExchangeTo;
    this.toInput = btnCurrencyExchangeTo;
    this.viewLoading = viewLoading;
    this.loadingView = viewLoading;
    this.denoHeader = denoHeader;
    this.currencyHeader = currencyHeader;
    this.quantityHeader = quantityHeader;
    this.totalHeader = totalHeader;
    this.tableContent = tableContent;
    this.summary = summary;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static ActivityCashCountResultBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent and never attached here, so the root's XML layout params are dropped
    // until it is added to a parent.
    View root = inflater.inflate(R.layout.activity_cash_count_result, null, false);
    int id;
    // A labelled block: any break leaves it with id still holding the view that was not found,
    // which skips the return and reaches the throw.
    missingId: {
      id = R.id.adsGroup;
      View adsGroup = ViewBindings.findChildViewById(root, id);
      if (adsGroup == null) {
        break missingId;
      }

      id = R.id.adNativeContainer;
      // Found as a plain View first, so the null check runs before NativeAdBinding.bind receives
      // it.
      View adNativeView = ViewBindings.findChildViewById(root, id);
      if (adNativeView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so it happens even when a later view is missing and
      // inflate then throws.
      NativeAdBinding adNativeContainer = NativeAdBinding.bind(adNativeView);

      id = R.id.btnBack;
      View btnBack = ViewBindings.findChildViewById(root, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnHome;
      View btnHome = ViewBindings.findChildViewById(root, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnExchange;
      View btnExchange = ViewBindings.findChildViewById(root, id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.imagePreview;
      ImageView imagePreview = ViewBindings.findChildViewById(root, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.btnCurrencyExchangeFrom;
      // The generic lookup returns the view as InputView, so the layout must use that class at
      // this id or the assignment throws ClassCastException.
      InputView btnCurrencyExchangeFrom = ViewBindings.findChildViewById(root, id);
      if (btnCurrencyExchangeFrom == null) {
        break missingId;
      }

      id = R.id.btnCurrencyExchangeTo;
      InputView btnCurrencyExchangeTo = ViewBindings.findChildViewById(root, id);
      if (btnCurrencyExchangeTo == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(root, id);
      if (viewLoading == null) {
        break missingId;
      }

      // The four header text views are looked up one after another; if several are missing, only
      // the first, denoHeader, is reported.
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

      id = R.id.tableContent;
      // Typed as LinearLayout, so the view at tableContent must be one, or the assignment throws
      // ClassCastException.
      LinearLayout tableContent = ViewBindings.findChildViewById(root, id);
      if (tableContent == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(root, id);
      if (summary == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root cast needs a FrameLayout at the
      // top of the layout.
      return new ActivityCashCountResultBinding((FrameLayout) root, adsGroup, adNativeContainer,
          btnBack, btnHome, btnExchange, imagePreview, btnCurrencyExchangeFrom,
          btnCurrencyExchangeTo, viewLoading, denoHeader, currencyHeader, quantityHeader,
          totalHeader, tableContent, summary);
    }
    // The message ends with the full resource name, for example one ending in id/summary when that
    // view is absent.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
