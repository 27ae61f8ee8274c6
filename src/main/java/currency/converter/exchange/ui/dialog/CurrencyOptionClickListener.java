/*
 * Handles clicks in the currency options dialog, where $action chooses between closing the dialog,
 * opening the currency picker for its item, or removing that item from the host's list. The host
 * comes from dialog.listener and is cast to ConvertFragment, so any other host type throws
 * ClassCastException. A null host skips the work, but the dialog is still dismissed.
 */
package currency.converter.exchange.ui.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;
import currency.converter.exchange.data.CurrencyCatalog;

import androidx.fragment.app.Fragment;

import currency.converter.exchange.R;
import currency.converter.exchange.model.CurrencyItem;
import currency.converter.exchange.ui.activity.SelectCurrentActivity;
import currency.converter.exchange.ui.fragment.ConvertFragment;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class CurrencyOptionClickListener implements View.OnClickListener {
   public final int $action;
   public final CurrencyDialog dialog;

   public CurrencyOptionClickListener(CurrencyDialog dialog, int action) {
      this.$action = action;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      int action = this.$action;
      CurrencyDialog dialog = this.dialog;
      // 0: close, 1: pick another currency, otherwise: remove the currency
      switch(action) {
      case 0:
         dialog.dismiss();
         return;
      case 1: {
         CurrencyDialogHost listener = dialog.listener;
         if (listener != null) {
            CurrencyItem currencyItem = dialog.currencyItem;
            Fragment fragment = (ConvertFragment) listener;
            Intent intent = new Intent(fragment.requireActivity(), SelectCurrentActivity.class);
            // The picker receives the dialog's currency code under the key CurrencyCode.
            intent.putExtra("CurrencyCode", currencyItem.getCode());
            fragment.startActivity(intent);
         }

         dialog.dismiss();
         return;
      }
      default: {
         CurrencyDialogHost listener = dialog.listener;
         if (listener != null) {
            CurrencyItem currencyItem = dialog.currencyItem;
            ConvertFragment fragment = (ConvertFragment) listener;
            // Linear scan for the first entry whose code equals the dialog item's code, leaving
            // position at -1 when none matches; with codes USD, EUR, JPY and item EUR, the loop
            // ends at 1.
            Iterator iterator = fragment.currencyList.iterator();
            int position = 0;
            while (true) {
               if (!iterator.hasNext()) {
                  position = -1;
                  break;
               }
               if (Intrinsics.areEqual(((CurrencyItem) iterator.next()).getCode(), currencyItem.getCode())) {
                  break;
               }
               position++;
            }

            if (position != -1) {
               if (position >= 0 && position < fragment.currencyList.size()) {
                  Object item = fragment.currencyList.get(position);
                  CurrencyCatalog.toggleSavedCurrency((CurrencyItem) item);
                  // The list entry is removed before the adapter is told, so the adapter sees the
                  // new size for that position.
                  fragment.currencyList.remove(position);
                  fragment.adapterConvert.notifyItemRemoved(position);
               }

               // Shown only when a match was found; duration 0 is Toast.LENGTH_SHORT.
               Toast.makeText(fragment.requireContext(), R.string.deleted_successfully, 0).show();
            }
         }

         dialog.dismiss();
         return;
      }
      }
   }
}
